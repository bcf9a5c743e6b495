/*
 * Finds each @BindView field of InvitePlaybillActivity by its id in a view tree and assigns it,
 * and unbind sets them all back to null. The one-argument constructor uses the window's decor view
 * as the root. That is why onCreate sets the content view before calling ButterKnife.bind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class InvitePlaybillActivity_ViewBinding implements Unbinder {
  private InvitePlaybillActivity target;

  @UiThread
  public InvitePlaybillActivity_ViewBinding(InvitePlaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePlaybillActivity_ViewBinding(InvitePlaybillActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so the layout and these fields must be changed together.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llPlaybill = Utils.findRequiredViewAsType(source, R.id.ll_playbill, "field 'llPlaybill'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePlaybillActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.tvWechat = null;
    target.tvMoment = null;
    target.tvQq = null;
    target.tvSave = null;
    target.llBottom = null;
    target.tvUserName = null;
    target.ivQrCode = null;
    target.llPlaybill = null;
  }
}
