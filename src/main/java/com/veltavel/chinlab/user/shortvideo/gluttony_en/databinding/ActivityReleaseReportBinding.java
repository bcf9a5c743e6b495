/*
 * Holds typed, final references to the fifteen views of activity_release_report, plus static
 * factories that create or attach the binding. Every inflate call reaches
 * ViewDataBinding.inflateInternal with that layout id, and every bind call reaches
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A factory returns only after the protected constructor
 * has filled all fields, so callers can use them at once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class ActivityReleaseReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditCaption;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvJCount;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Argument order is alphabetical by field name, not by position in the layout. Eight TextView
   * parameters sit next to each other, so a misordered caller still compiles but wires the wrong
   * views, for example swapping tvQq and tvTip.
   */
  protected ActivityReleaseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose, ImageView ivEditCaption, ImageView ivVideoIcon,
      LinearLayout llBottom, LinearLayout llCaption, RelativeLayout rlImg, TextView tvCaption,
      TextView tvExp, TextView tvJCount, TextView tvMoment, TextView tvQq, TextView tvTip,
      TextView tvWechat, TextView tvWordCount) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivEditCaption = ivEditCaption;
    this.ivVideoIcon = ivVideoIcon;
    this.llBottom = llBottom;
    this.llCaption = llCaption;
    this.rlImg = rlImg;
    this.tvCaption = tvCaption;
    this.tvExp = tvExp;
    this.tvJCount = tvJCount;
    this.tvMoment = tvMoment;
    this.tvQq = tvQq;
    this.tvTip = tvTip;
    this.tvWechat = tvWechat;
    this.tvWordCount = tvWordCount;
  }

  @NonNull
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view; a non-null root with true adds
    // the view to that parent.
    return ViewDataBinding.<ActivityReleaseReportBinding>inflateInternal(inflater, R.layout.activity_release_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, because root is fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityReleaseReportBinding>inflateInternal(inflater, R.layout.activity_release_report, null, false, component);
  }

  public static ActivityReleaseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_release_report.
    return (ActivityReleaseReportBinding)bind(component, view, R.layout.activity_release_report);
  }
}
