/*
 * Exposes typed, final references to the views of activity_share_daily, together with one bindable
 * data slot of type ShareDailyViewModel. The static factories route through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout id. Overloads without
 * a component argument add DataBindingUtil's default component. A subclass supplies setData, while
 * getData only reads back mData. The views are fixed at construction and never change.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ShareDailyViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
 * Abstract because setData has no body here; a concrete class decides how the model is stored and
 * applied.
 */
public abstract class ActivityShareDailyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the app's own RoundImageView from new_study.view rather than a framework ImageView,
   * so code reading ivHead gets that class's members.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivMa;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Starts null; getData returns whatever a subclass's setData has stored here.
   */
  @Bindable
  protected ShareDailyViewModel mData;

  /**
   * Thirty-one views follow in alphabetical field order, and a subclass must pass them in exactly
   * this order. The run from tvDay through tvWechat is all TextView, so swapped arguments there
   * would still compile.
   */
  protected ActivityShareDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ImageView ivBack, RoundImageView ivHead, ImageView ivMa,
      LinearLayout llBottom, ScrollView scrollView, TextView textView29, TextView textView30,
      TextView textView31, TextView textView33, TextView textView36, Toolbar toolbar, TextView tvDay,
      TextView tvLearn, TextView tvModel, TextView tvMoment, TextView tvMonth, TextView tvName,
      TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvQq, TextView tvSave,
      TextView tvTitle, TextView tvToday, TextView tvWechat, View view3, View view4) {
    // Hands the local field count to ViewDataBinding, which sizes its observer slots from it; each
    // view reference is then set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMa = ivMa;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView36 = textView36;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvLearn = tvLearn;
    this.tvModel = tvModel;
    this.tvMoment = tvMoment;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvQq = tvQq;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvWechat = tvWechat;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ActivityShareDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDailyBinding>inflateInternal(inflater, R.layout.activity_share_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the detached overload, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDailyBinding>inflateInternal(inflater, R.layout.activity_share_daily, null, false, component);
  }

  public static ActivityShareDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_daily.
    return (ActivityShareDailyBinding)bind(component, view, R.layout.activity_share_daily);
  }

  /**
   * May return null, because mData stays null until something assigns it.
   */
  @Nullable
  public ShareDailyViewModel getData() {
    return mData;
  }

  /**
   * Has no body here; the concrete binding supplies it, and the annotation allows null to be
   * passed.
   */
  public abstract void setData(@Nullable ShareDailyViewModel data);
}
