/*
 * Declares typed handles for the share dialog layout: two LinearLayout containers and eleven
 * TextView actions, assigned once in the constructor and final after that. Static inflate and bind
 * methods create the binding for R.layout.dialog_share_new or attach it to an existing view.
 * Overloads without a component use the default component from DataBindingUtil. No bindable
 * variable or nested binding is declared, so callers use the handles directly.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class DialogShareNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDownlogVideo;

  @NonNull
  public final TextView tvSetPrivate;

  @NonNull
  public final TextView tvShareMoment;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqZ;

  @NonNull
  public final TextView tvShareReport;

  @NonNull
  public final TextView tvShareWebo;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvToDelete;

  @NonNull
  public final TextView tvToWork;

  @NonNull
  public final TextView tvUpdataCaption;

  /**
   * A subclass must pass the views in exactly this parameter order; each one is stored unchanged
   * in the field of the same name.
   */
  protected DialogShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutShare, LinearLayout llBottom, TextView tvDownlogVideo,
      TextView tvSetPrivate, TextView tvShareMoment, TextView tvShareQq, TextView tvShareQqZ,
      TextView tvShareReport, TextView tvShareWebo, TextView tvShareWechat, TextView tvToDelete,
      TextView tvToWork, TextView tvUpdataCaption) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShare = layoutShare;
    this.llBottom = llBottom;
    this.tvDownlogVideo = tvDownlogVideo;
    this.tvSetPrivate = tvSetPrivate;
    this.tvShareMoment = tvShareMoment;
    this.tvShareQq = tvShareQq;
    this.tvShareQqZ = tvShareQqZ;
    this.tvShareReport = tvShareReport;
    this.tvShareWebo = tvShareWebo;
    this.tvShareWechat = tvShareWechat;
    this.tvToDelete = tvToDelete;
    this.tvToWork = tvToWork;
    this.tvUpdataCaption = tvUpdataCaption;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil as the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the dialog view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<DialogShareNewBinding>inflateInternal(inflater, R.layout.dialog_share_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout params.
    return ViewDataBinding.<DialogShareNewBinding>inflateInternal(inflater, R.layout.dialog_share_new, null, false, component);
  }

  public static DialogShareNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dialog_share_new; the layout id selects the binding
    // class.
    return (DialogShareNewBinding)bind(component, view, R.layout.dialog_share_new);
  }
}
