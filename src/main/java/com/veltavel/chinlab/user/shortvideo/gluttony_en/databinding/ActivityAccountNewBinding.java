/*
 * Declares the typed view holder for the activity_account_new layout: sixteen view references
 * fixed at construction, one bindable AccountViewModel slot, and static factories that inflate or
 * bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, which yields the concrete subclass. setAccount is left abstract for that subclass, which
 * owns the dirty tracking and rebind logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel;

public abstract class ActivityAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQuit;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlQuit;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Holds the model read by getAccount; it may be null, in which case clicks do nothing and bound
   * values fall back to their defaults.
   */
  @Bindable
  protected AccountViewModel mAccount;

  /**
   * The parameter order must match the order in which the subclass passes views from its bindings
   * array. _localFieldCount is the number of observable slots the subclass registers, which is
   * three for the account screen.
   */
  protected ActivityAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, ImageView ivFacebook, ImageView ivPhone, ImageView ivQuit,
      ImageView ivWechat, RelativeLayout rlPhone, RelativeLayout rlQq, RelativeLayout rlQuit,
      RelativeLayout rlWechat, Toolbar toolbar, TextView tvId, TextView tvPhone, TextView tvQq,
      TextView tvQuit, TextView tvTitle, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivFacebook = ivFacebook;
    this.ivPhone = ivPhone;
    this.ivQuit = ivQuit;
    this.ivWechat = ivWechat;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlQuit = rlQuit;
    this.rlWechat = rlWechat;
    this.toolbar = toolbar;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  public abstract void setAccount(@Nullable AccountViewModel account);

  @Nullable
  public AccountViewModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ActivityAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountNewBinding>inflateInternal(inflater, R.layout.activity_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountNewBinding>inflateInternal(inflater, R.layout.activity_account_new, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must come from activity_account_new, since the
   * overload below casts the result to this type.
   */
  public static ActivityAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountNewBinding)bind(component, view, R.layout.activity_account_new);
  }
}
