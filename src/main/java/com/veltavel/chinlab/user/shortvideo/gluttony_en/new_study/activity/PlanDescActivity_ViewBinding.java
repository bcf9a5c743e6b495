/*
 * Binds four PlanDescActivity view fields to views in its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup throws, naming the
 * field from its description string, when the id is missing or the view is of another type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class PlanDescActivity_ViewBinding implements Unbinder {
  private PlanDescActivity target;

  @UiThread
  public PlanDescActivity_ViewBinding(PlanDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDescActivity_ViewBinding(PlanDescActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when this lookup fails, so it
    // should keep naming the field it fills.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDescActivity target = this.target;
    // A binding can be unbound only once; a second call finds target already null and throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_day = null;
    target.btnComplete = null;
    target.toolbar = null;
  }
}
