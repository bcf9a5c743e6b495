/*
 * Assigns SetTargetActivity's six view fields from the views with matching ids and clears them in
 * unbind. The single-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if any id is missing from the layout or belongs to another view
 * type, so the layout and these fields must change together.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SetTargetActivity_ViewBinding implements Unbinder {
  private SetTargetActivity target;

  @UiThread
  public SetTargetActivity_ViewBinding(SetTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetActivity_ViewBinding(SetTargetActivity target, View source) {
    this.target = target;

    target.targetBack = Utils.findRequiredViewAsType(source, R.id.target_back, "field 'targetBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTargetActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw rather than run
    // twice; @CallSuper requires any subclass that overrides unbind to call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetBack = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvTarget = null;
    target.tvEdit = null;
  }
}
