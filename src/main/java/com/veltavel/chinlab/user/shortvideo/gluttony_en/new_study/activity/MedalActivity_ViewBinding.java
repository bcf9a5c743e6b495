/*
 * Assigns MedalActivity's package-visible view fields from views found by id, and clears them in
 * unbind. ButterKnife.bind(this) in MedalActivity.onCreate leads to the one-argument constructor,
 * which searches the window's decor view. Every lookup is required: a missing id or a view of
 * another type throws, naming the quoted field, so the layout and this field list must match.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class MedalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private MedalActivity target;

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target) {
    // The decor view holds the whole hierarchy from setContentView, so binding must happen after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;
    // Each found view is cast to the field's declared type; R.id.iv_user_icon, for example, has to
    // be a RoundImageView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundImageView.class);
    target.tvMedalQ = Utils.findRequiredViewAsType(source, R.id.tv_medal_q, "field 'tvMedalQ'", TextView.class);
    target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tvMedalCount'", TextView.class);
    target.tvAllTl = Utils.findRequiredViewAsType(source, R.id.tv_all_tl, "field 'tvAllTl'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", LinearLayout.class);
    target.tvAllKy = Utils.findRequiredViewAsType(source, R.id.tv_all_ky, "field 'tvAllKy'", TextView.class);
    target.tvCzTip = Utils.findRequiredViewAsType(source, R.id.tv_cz_tip, "field 'tvCzTip'", TextView.class);
    target.tvCzLine = Utils.findRequiredViewAsType(source, R.id.tv_cz_line, "field 'tvCzLine'", TextView.class);
    target.tvJbTip = Utils.findRequiredViewAsType(source, R.id.tv_jb_tip, "field 'tvJbTip'", TextView.class);
    target.tvJbLine = Utils.findRequiredViewAsType(source, R.id.tv_jb_line, "field 'tvJbLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalActivity target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fires on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.ivUserIcon = null;
    target.tvMedalQ = null;
    target.tvMedalCount = null;
    target.tvAllTl = null;
    target.cv = null;
    target.tvAllKy = null;
    target.tvCzTip = null;
    target.tvCzLine = null;
    target.tvJbTip = null;
    target.tvJbLine = null;
    target.recyclerView = null;
  }
}
