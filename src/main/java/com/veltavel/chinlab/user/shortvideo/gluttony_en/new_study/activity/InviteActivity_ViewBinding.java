/*
 * Looks up the seven views of the invite screen by id in a root view and stores them in
 * InviteActivity's fields, and unbind sets those fields back to null. Every lookup is required, so
 * a layout lacking one of the ids, or holding a different view type under one, fails at binding
 * time with a message naming the field rather than later at first use.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // The decor view root means the content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivNowInvite = Utils.findRequiredViewAsType(source, R.id.iv_now_invite, "field 'ivNowInvite'", ImageView.class);
    target.ivSendInvite = Utils.findRequiredViewAsType(source, R.id.iv_send_invite, "field 'ivSendInvite'", ImageView.class);
    target.ivMianInvite = Utils.findRequiredViewAsType(source, R.id.iv_mian_invite, "field 'ivMianInvite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlTop = null;
    target.ivNowInvite = null;
    target.ivSendInvite = null;
    target.ivMianInvite = null;
  }
}
