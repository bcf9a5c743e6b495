/*
 * Holds typed references to the views of the item_sign_in layout so callers can reach them without
 * searching the view tree, and offers static factories that either inflate that layout or attach
 * to an already inflated view. The layout has seven day slots, each with an image, a background
 * row, a day-count text and a have-integral text, plus four guide rows and a header with tip,
 * line, title, activity-time and sign-in-day views. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_sign_in, and the
 * result is cast to this type. The protected constructor only stores the views it receives. No
 * bindable variables are declared, so nothing is pushed into these views by binding expressions.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * 签到布局
 */
@SuppressWarnings("unchecked")
public abstract class ItemSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSignIn1;

  @NonNull
  public final ImageView ivSignIn2;

  @NonNull
  public final ImageView ivSignIn3;

  @NonNull
  public final ImageView ivSignIn4;

  @NonNull
  public final ImageView ivSignIn5;

  @NonNull
  public final ImageView ivSignIn6;

  @NonNull
  public final ImageView ivSignIn7;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llBg3;

  @NonNull
  public final LinearLayout llBg4;

  @NonNull
  public final LinearLayout llBg5;

  @NonNull
  public final LinearLayout llBg6;

  @NonNull
  public final LinearLayout llBg7;

  @NonNull
  public final LinearLayout llGuide1;

  @NonNull
  public final LinearLayout llGuide2;

  @NonNull
  public final LinearLayout llGuide3;

  @NonNull
  public final LinearLayout llGuide4;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvDayCount1;

  @NonNull
  public final TextView tvDayCount2;

  @NonNull
  public final TextView tvDayCount3;

  @NonNull
  public final TextView tvDayCount4;

  @NonNull
  public final TextView tvDayCount5;

  @NonNull
  public final TextView tvDayCount6;

  @NonNull
  public final TextView tvDayCount7;

  @NonNull
  public final TextView tvHaveIntegral1;

  @NonNull
  public final TextView tvHaveIntegral2;

  @NonNull
  public final TextView tvHaveIntegral3;

  @NonNull
  public final TextView tvHaveIntegral4;

  @NonNull
  public final TextView tvHaveIntegral5;

  @NonNull
  public final TextView tvHaveIntegral6;

  @NonNull
  public final TextView tvHaveIntegral7;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSignInDay;

  @NonNull
  public final TextView tvSignInTitle;

  /**
   * Views are assigned by position, so this parameter order must match the argument order in the
   * subclass constructor exactly; swapping two ImageView arguments would compile but wire the
   * wrong day's icon. _localFieldCount is handed to ViewDataBinding for observable-field tracking
   * and is 0 in the subclass.
   */
  protected ItemSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSignIn1, ImageView ivSignIn2, ImageView ivSignIn3, ImageView ivSignIn4,
      ImageView ivSignIn5, ImageView ivSignIn6, ImageView ivSignIn7, ImageView ivTip,
      LinearLayout llBg1, LinearLayout llBg2, LinearLayout llBg3, LinearLayout llBg4,
      LinearLayout llBg5, LinearLayout llBg6, LinearLayout llBg7, LinearLayout llGuide1,
      LinearLayout llGuide2, LinearLayout llGuide3, LinearLayout llGuide4, LinearLayout llTip,
      TextView tvActivityTime, TextView tvDayCount1, TextView tvDayCount2, TextView tvDayCount3,
      TextView tvDayCount4, TextView tvDayCount5, TextView tvDayCount6, TextView tvDayCount7,
      TextView tvHaveIntegral1, TextView tvHaveIntegral2, TextView tvHaveIntegral3,
      TextView tvHaveIntegral4, TextView tvHaveIntegral5, TextView tvHaveIntegral6,
      TextView tvHaveIntegral7, TextView tvLine, TextView tvSignInDay, TextView tvSignInTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSignIn1 = ivSignIn1;
    this.ivSignIn2 = ivSignIn2;
    this.ivSignIn3 = ivSignIn3;
    this.ivSignIn4 = ivSignIn4;
    this.ivSignIn5 = ivSignIn5;
    this.ivSignIn6 = ivSignIn6;
    this.ivSignIn7 = ivSignIn7;
    this.ivTip = ivTip;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBg3 = llBg3;
    this.llBg4 = llBg4;
    this.llBg5 = llBg5;
    this.llBg6 = llBg6;
    this.llBg7 = llBg7;
    this.llGuide1 = llGuide1;
    this.llGuide2 = llGuide2;
    this.llGuide3 = llGuide3;
    this.llGuide4 = llGuide4;
    this.llTip = llTip;
    this.tvActivityTime = tvActivityTime;
    this.tvDayCount1 = tvDayCount1;
    this.tvDayCount2 = tvDayCount2;
    this.tvDayCount3 = tvDayCount3;
    this.tvDayCount4 = tvDayCount4;
    this.tvDayCount5 = tvDayCount5;
    this.tvDayCount6 = tvDayCount6;
    this.tvDayCount7 = tvDayCount7;
    this.tvHaveIntegral1 = tvHaveIntegral1;
    this.tvHaveIntegral2 = tvHaveIntegral2;
    this.tvHaveIntegral3 = tvHaveIntegral3;
    this.tvHaveIntegral4 = tvHaveIntegral4;
    this.tvHaveIntegral5 = tvHaveIntegral5;
    this.tvHaveIntegral6 = tvHaveIntegral6;
    this.tvHaveIntegral7 = tvHaveIntegral7;
    this.tvLine = tvLine;
    this.tvSignInDay = tvSignInDay;
    this.tvSignInTitle = tvSignInTitle;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. If attachToRoot is true, the
   * inflated tree is added to root; otherwise root only supplies layout params and may be null.
   */
  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_sign_in and builds the binding object for it. The
    // result is cast to this type, so that layout must map to a subclass of ItemSignInBinding.
    return ViewDataBinding.<ItemSignInBinding>inflateInternal(inflater, R.layout.item_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignInBinding>inflateInternal(inflater, R.layout.item_sign_in, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from item_sign_in instead of inflating a new
   * one. The view passed in must be that layout's root.
   */
  public static ItemSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes it
    // is this type.
    return (ItemSignInBinding)bind(component, view, R.layout.item_sign_in);
  }
}
