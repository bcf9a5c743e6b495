/*
 * Binds IdentifyDescActivity's toolbar, button and state text to views found by id under a root
 * view, and clears those fields again in unbind. The one-argument constructor uses the window's
 * decor view as root, and each lookup throws if the view is missing or of another type.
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

public class IdentifyDescActivity_ViewBinding implements Unbinder {
  private IdentifyDescActivity target;

  @UiThread
  public IdentifyDescActivity_ViewBinding(IdentifyDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyDescActivity_ViewBinding(IdentifyDescActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnIdentify = Utils.findRequiredViewAsType(source, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyDescActivity target = this.target;
    // unbind works once: the target is cleared before its fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnIdentify = null;
    target.tvState = null;
  }
}
