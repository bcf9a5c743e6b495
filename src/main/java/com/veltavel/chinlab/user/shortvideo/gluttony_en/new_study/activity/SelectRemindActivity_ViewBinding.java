/*
 * ButterKnife binder for SelectRemindActivity. It looks up each required view by id under a source
 * view and assigns it to the activity's package-visible fields. unbind clears them again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class SelectRemindActivity_ViewBinding implements Unbinder {
  private SelectRemindActivity target;

  @UiThread
  public SelectRemindActivity_ViewBinding(SelectRemindActivity target) {
    // The window's decor view is the default source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRemindActivity_ViewBinding(SelectRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted field name appears
    // in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRemindActivity target = this.target;
    // A second unbind throws. The binder drops its own reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the activity must not touch them after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.et = null;
    target.ivDelete = null;
    target.rlSearch = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
