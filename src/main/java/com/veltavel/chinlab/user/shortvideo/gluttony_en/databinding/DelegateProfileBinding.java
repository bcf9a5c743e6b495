/*
 * Holds a direct reference to each view with an id in the delegate_profile layout, so callers can
 * reach these views without findViewById. It also offers static factories that inflate that layout
 * or wrap a view already inflated from it. Each inflate or bind overload without a component
 * argument fetches the default component from DataBindingUtil and forwards to its deprecated
 * sibling. That sibling passes R.layout.delegate_profile to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields are final and are set once, in the protected constructor, which
 * a concrete subclass calls after resolving the views from the layout tree.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.BreatheView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract because the subclass supplies the binding work, such as executeBindings and dirty
 * tracking; this type only exposes the view references and the factory methods that callers
 * program against.
 */
public abstract class DelegateProfileBinding extends ViewDataBinding {
  @NonNull
  public final BreatheView breatheView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHandIcon;

  @NonNull
  public final AsyncCircleImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivToFinishCard;

  @NonNull
  public final LinearLayout llAddup;

  @NonNull
  public final LinearLayout llPattern;

  @NonNull
  public final LinearLayout llSlander;

  @NonNull
  public final ProgressBar pbSlander;

  @NonNull
  public final CircularProgressBar progressTodayInteger;

  @NonNull
  public final CircularProgressBar progressTodayStudy;

  @NonNull
  public final RelativeLayout rlAddup;

  @NonNull
  public final RelativeLayout rlProgressInteger;

  @NonNull
  public final RelativeLayout rlProgressStudy;

  @NonNull
  public final RelativeLayout rlSlander;

  @NonNull
  public final RelativeLayout rlTodayStudy;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTwoProgress;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final ThreeProgressView threeProgressView;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tvAddupProAgo;

  @NonNull
  public final TextView tvAddupProLater;

  @NonNull
  public final TextView tvAddupTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvIntegerAgo;

  @NonNull
  public final TextView tvIntegerLater;

  @NonNull
  public final TextView tvJt;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNowLevel;

  @NonNull
  public final TextView tvSlanderProAgo;

  @NonNull
  public final TextView tvSlanderProLater;

  @NonNull
  public final TextView tvSlanderTip;

  @NonNull
  public final TextView tvStudyAgo;

  @NonNull
  public final TextView tvStudyLater;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTk;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvTodayInteger;

  @NonNull
  public final TextView tvTodayLevel;

  @NonNull
  public final TextView tvTodayStudy;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
   * fields from it. The view arguments follow the alphabetical order of the fields, not the order
   * of the layout, so a subclass must match this parameter list position by position or views land
   * in the wrong fields.
   */
  protected DelegateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreatheView breatheView, ImageView ivCollect, ImageView ivHandIcon,
      AsyncCircleImageView ivHead, ImageView ivSetting, ImageView ivToFinishCard,
      LinearLayout llAddup, LinearLayout llPattern, LinearLayout llSlander, ProgressBar pbSlander,
      CircularProgressBar progressTodayInteger, CircularProgressBar progressTodayStudy,
      RelativeLayout rlAddup, RelativeLayout rlProgressInteger, RelativeLayout rlProgressStudy,
      RelativeLayout rlSlander, RelativeLayout rlTodayStudy, RelativeLayout rlTop,
      RelativeLayout rlTwoProgress, RelativeLayout rlUser, ThreeProgressView threeProgressView,
      TextView tv20, TextView tvAddupProAgo, TextView tvAddupProLater, TextView tvAddupTip,
      TextView tvDay, TextView tvGd, TextView tvIntegerAgo, TextView tvIntegerLater,
      TextView tvJt, TextView tvLine, TextView tvNowLevel, TextView tvSlanderProAgo,
      TextView tvSlanderProLater, TextView tvSlanderTip, TextView tvStudyAgo, TextView tvStudyLater,
      TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTips, TextView tvTk,
      TextView tvToHome, TextView tvTodayInteger, TextView tvTodayLevel, TextView tvTodayStudy,
      TextView tvUserName) {
    // The root view and the component are recorded by the parent before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.breatheView = breatheView;
    this.ivCollect = ivCollect;
    this.ivHandIcon = ivHandIcon;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ivToFinishCard = ivToFinishCard;
    this.llAddup = llAddup;
    this.llPattern = llPattern;
    this.llSlander = llSlander;
    this.pbSlander = pbSlander;
    this.progressTodayInteger = progressTodayInteger;
    this.progressTodayStudy = progressTodayStudy;
    this.rlAddup = rlAddup;
    this.rlProgressInteger = rlProgressInteger;
    this.rlProgressStudy = rlProgressStudy;
    this.rlSlander = rlSlander;
    this.rlTodayStudy = rlTodayStudy;
    this.rlTop = rlTop;
    this.rlTwoProgress = rlTwoProgress;
    this.rlUser = rlUser;
    this.threeProgressView = threeProgressView;
    this.tv20 = tv20;
    this.tvAddupProAgo = tvAddupProAgo;
    this.tvAddupProLater = tvAddupProLater;
    this.tvAddupTip = tvAddupTip;
    this.tvDay = tvDay;
    this.tvGd = tvGd;
    this.tvIntegerAgo = tvIntegerAgo;
    this.tvIntegerLater = tvIntegerLater;
    this.tvJt = tvJt;
    this.tvLine = tvLine;
    this.tvNowLevel = tvNowLevel;
    this.tvSlanderProAgo = tvSlanderProAgo;
    this.tvSlanderProLater = tvSlanderProLater;
    this.tvSlanderTip = tvSlanderTip;
    this.tvStudyAgo = tvStudyAgo;
    this.tvStudyLater = tvStudyLater;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTips = tvTips;
    this.tvTk = tvTk;
    this.tvToHome = tvToHome;
    this.tvTodayInteger = tvTodayInteger;
    this.tvTodayLevel = tvTodayLevel;
    this.tvTodayStudy = tvTodayStudy;
    this.tvUserName = tvUserName;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null, and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new view tree is added to root; with false, root only supplies
   * layout parameters for the new root view. A null root is allowed by the annotation.
   */
  @NonNull
  @Deprecated
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateProfileBinding>inflateInternal(inflater, R.layout.delegate_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view gets no layout
   * parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateProfileBinding>inflateInternal(inflater, R.layout.delegate_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from delegate_profile, using the default component.
   */
  public static DelegateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is a DelegateProfileBinding,
    // which only holds for a view taken from delegate_profile.
    return (DelegateProfileBinding)bind(component, view, R.layout.delegate_profile);
  }
}
