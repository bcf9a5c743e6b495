/*
 * Looks up the five views that ConfusionSearchActivity marks with @BindView and assigns them to
 * its fields, then clears those fields on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class ConfusionSearchActivity_ViewBinding implements Unbinder {
  private ConfusionSearchActivity target;

  @UiThread
  public ConfusionSearchActivity_ViewBinding(ConfusionSearchActivity target) {
    // The single-argument form searches from the activity window's decor view, so the whole
    // content hierarchy is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfusionSearchActivity_ViewBinding(ConfusionSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and names
    // the field in the message, so a layout mismatch fails at bind time.
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewSearch'", IRecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfusionSearchActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.flSearch = null;
    target.recyclerViewSearch = null;
    target.tvCancel = null;
    target.tv_no_data = null;
    target.etSearch = null;
  }
}
