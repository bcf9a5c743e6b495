/*
 * Connects ChooseCoverActivity's title, complete button, toolbar, album and camera views to its
 * fields by resource id, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view. findRequiredViewAsType fails when a view is missing or has another
 * type, and its message names the field.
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

public class ChooseCoverActivity_ViewBinding implements Unbinder {
  private ChooseCoverActivity target;

  @UiThread
  public ChooseCoverActivity_ViewBinding(ChooseCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCoverActivity_ViewBinding(ChooseCoverActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCoverActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets the check above catch a repeated call.
    this.target = null;

    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvThumb = null;
    target.tvCamera = null;
  }
}
