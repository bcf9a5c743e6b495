/*
 * Binds IdentifyActivity's annotated view fields to views looked up by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root, and unbind may be called only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  private IdentifyActivity target;

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, naming the quoted field in the message. A layout change therefore fails here at bind
    // time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvIdentityStr = Utils.findRequiredViewAsType(source, R.id.tv_identity_str, "field 'tvIdentityStr'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyActivity target = this.target;
    // A second unbind throws, because the target reference is cleared first and checked on entry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvState = null;
    target.tvIdentityStr = null;
    target.btnPay = null;
    target.tvUploadTip = null;
    target.pbProgress = null;
    target.llUpload = null;
  }
}
