/*
 * Binds UpdateUserInfoActivity's layout views into the activity's fields and sends clicks on five
 * views to its onViewClicked method. The constructor looks up each id once and stores the view in
 * the target. Where a click is wanted, it also keeps the view in a private field so unbind can
 * detach the listener. A binding is made once and unbound at most once; a second unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private UpdateUserInfoActivity target;

  /**
   * This field and the next four hold the clickable views for iv_icon, btn_complete, rl_nick_name,
   * fl_age and rl_sign, in that order, so unbind can clear their listeners.
   */
  private View view7f090252;

  private View view7f0900a0;

  private View view7f09047e;

  private View view7f090181;

  private View view7f0904a6;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // Searching from the window's decor view finds ids anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the field and method names in the
    // message. A layout that loses this view therefore fails at bind time, not later with a null.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_icon, "field 'ivAvatar'", ImageView.class);
    view7f090252 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All five listeners
    // pass the clicked view on, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvNickNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_icon, "field 'tvNickNameIcon'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeIcon = Utils.findRequiredViewAsType(source, R.id.tv_age_icon, "field 'tvAgeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These rows are bound only for their clicks and get no target field. The private field is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_age, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvNickNameIcon = null;
    target.tvSign = null;
    target.tvSignIcon = null;
    target.tvAge = null;
    target.tvAgeIcon = null;
    target.btnComplete = null;
    target.toolbar = null;

    // Each anonymous listener captures the activity. Leaving the listeners in place would keep the
    // activity reachable through its views.
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
  }
}
