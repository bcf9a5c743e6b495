/*
 * Gives typed, final references to the views of the activity_new_caption layout, plus static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Every bind overload ends in ViewDataBinding.bind. The shorter overloads only add
 * DataBindingUtil's default component. The data binding runtime builds the concrete instance and
 * fills every field through the protected constructor, so callers can read the public fields as
 * soon as a factory returns.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Abstract, so only a subclass can be built; every field is assigned once in the constructor and
 * never reassigned.
 */
public abstract class ActivityNewCaptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWindow;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters follow field order, and a subclass must pass views in exactly this sequence.
   * Neighbouring parameters share a type, so a swap would still compile; for example, ivCancel and
   * ivEdit are both ImageView.
   */
  protected ActivityNewCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWindow, ImageView ivCancel, ImageView ivEdit, ImageView ivPlay,
      ImageView ivRetry, NvsLiveWindow liveWindow, LinearLayout llCaption, LinearLayout llError,
      LinearLayout llProgress, RecyclerView recyclerView, RelativeLayout rlTop, TextView tvCancel,
      TextView tvProgress, TextView tvQuit, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWindow = flWindow;
    this.ivCancel = ivCancel;
    this.ivEdit = ivEdit;
    this.ivPlay = ivPlay;
    this.ivRetry = ivRetry;
    this.liveWindow = liveWindow;
    this.llCaption = llCaption;
    this.llError = llError;
    this.llProgress = llProgress;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvQuit = tvQuit;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityNewCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewCaptionBinding>inflateInternal(inflater, R.layout.activity_new_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the view comes back detached from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewCaptionBinding>inflateInternal(inflater, R.layout.activity_new_caption, null, false, component);
  }

  public static ActivityNewCaptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCaptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_caption; a binding for any other
    // layout would not be this type.
    return (ActivityNewCaptionBinding)bind(component, view, R.layout.activity_new_caption);
  }
}
