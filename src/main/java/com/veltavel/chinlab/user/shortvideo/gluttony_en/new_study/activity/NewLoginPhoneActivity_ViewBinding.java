/*
 * Connects a login activity's fields to the views of its inflated layout, and later disconnects
 * them. The constructor runs every lookup at once and writes each view straight into the activity,
 * so the fields are usable when it returns. unbind clears the same fields and the kept target, so
 * it succeeds only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds NewLoginPhoneActivity's 11 views by id. Each view must be in the layout, or binding
 * throws.
 */
public class NewLoginPhoneActivity_ViewBinding implements Unbinder {
  private NewLoginPhoneActivity target;

  /**
   * Searches under the window's decor view, so it must run after the activity has set its content
   * view; before that the first lookup throws.
   */
  @UiThread
  public NewLoginPhoneActivity_ViewBinding(NewLoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that holds all the ids. Lookups run in field order, so a failure
   * stops at the first missing id and later fields stay unset.
   */
  @UiThread
  public NewLoginPhoneActivity_ViewBinding(NewLoginPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhoneFrom = Utils.findRequiredViewAsType(source, R.id.tv_phone_from, "field 'tvPhoneFrom'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // Looked up as an ImageView, so the layout's view with this id must be an ImageView or a
    // subclass; any other class fails the type check, which names the field by the description
    // string.
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", ImageView.class);
    target.rlFacebook = Utils.findRequiredViewAsType(source, R.id.rl_facebook, "field 'rlFacebook'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleBelow = Utils.findRequiredViewAsType(source, R.id.tv_title_below, "field 'tvTitleBelow'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super. The target is read and cleared before the
   * fields are nulled, so a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewLoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhoneFrom = null;
    target.etPhone = null;
    target.btnPhone = null;
    target.btnComplete = null;
    target.rlWechat = null;
    target.rlFacebook = null;
    target.tvTitle = null;
    target.tvTitleBelow = null;
    target.tvXieyi = null;
    target.rl_back = null;
  }
}
