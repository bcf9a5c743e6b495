/*
 * Holds direct references to the views of the dubbing home layout and provides the standard ways
 * to create them. inflate builds activity_dub_home through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from the same layout. Both return a binding whose public
 * final fields screen code uses instead of looking views up by id. The class declares no bindable
 * variable or setter of its own.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress;

public abstract class ActivityDubHomeBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so it points at the same view for
   * the lifetime of the binding.
   */
  @NonNull
  public final FrameLayout fbUserCaption;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flDub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseDubbing;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivShortPrepare;

  @NonNull
  public final ImageView ivStopIcon;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llDelLast;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llOldVideo;

  @NonNull
  public final LinearLayout llPlayLast;

  @NonNull
  public final ProgressBar progressDownload;

  /**
   * The RecyclerView arrives as a plain reference; setting its adapter and layout manager is left
   * to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewSub;

  @NonNull
  public final RelativeLayout rlBottomDesktop;

  @NonNull
  public final RelativeLayout rlBottomModel;

  @NonNull
  public final RelativeLayout rlShort;

  @NonNull
  public final RelativeLayout rlShortAll;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the app's own SplitCircleProgress widget, so the view supplied for this slot must be
   * of that class.
   */
  @NonNull
  public final SplitCircleProgress scpProgress;

  @NonNull
  public final TextView tvDelLast;

  @NonNull
  public final TextView tvDubbingSub;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvPlayLast;

  @NonNull
  public final TextView tvShootTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Parameters must arrive in this fixed order, because each view is assigned to the field in the
   * same position. _localFieldCount is forwarded to ViewDataBinding as the number of observable
   * slots.
   */
  protected ActivityDubHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fbUserCaption, FrameLayout flDownload, FrameLayout flDub, ImageView ivClose,
      ImageView ivCloseDubbing, ImageView ivPause, ImageView ivShortPrepare, ImageView ivStopIcon,
      ImageView ivSwitchCamera, LinearLayout llDelLast, LinearLayout llNext, LinearLayout llOldVideo,
      LinearLayout llPlayLast, ProgressBar progressDownload, RecyclerView recyclerViewSub,
      RelativeLayout rlBottomDesktop, RelativeLayout rlBottomModel, RelativeLayout rlShort,
      RelativeLayout rlShortAll, RelativeLayout rlTop, SplitCircleProgress scpProgress,
      TextView tvDelLast, TextView tvDubbingSub, TextView tvNext, TextView tvPer,
      TextView tvPlayLast, TextView tvShootTime, TextView tvTitle, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbUserCaption = fbUserCaption;
    this.flDownload = flDownload;
    this.flDub = flDub;
    this.ivClose = ivClose;
    this.ivCloseDubbing = ivCloseDubbing;
    this.ivPause = ivPause;
    this.ivShortPrepare = ivShortPrepare;
    this.ivStopIcon = ivStopIcon;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llDelLast = llDelLast;
    this.llNext = llNext;
    this.llOldVideo = llOldVideo;
    this.llPlayLast = llPlayLast;
    this.progressDownload = progressDownload;
    this.recyclerViewSub = recyclerViewSub;
    this.rlBottomDesktop = rlBottomDesktop;
    this.rlBottomModel = rlBottomModel;
    this.rlShort = rlShort;
    this.rlShortAll = rlShortAll;
    this.rlTop = rlTop;
    this.scpProgress = scpProgress;
    this.tvDelLast = tvDelLast;
    this.tvDubbingSub = tvDubbingSub;
    this.tvNext = tvNext;
    this.tvPer = tvPer;
    this.tvPlayLast = tvPlayLast;
    this.tvShootTime = tvShootTime;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  /**
   * Default component, no parent, not attached; delegates to the two-argument overload below.
   */
  @NonNull
  public static ActivityDubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, its layout parameters apply to the root; attachToRoot true also adds the root
   * view to that parent.
   */
  @NonNull
  public static ActivityDubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.activity_dub_home, so all overloads
    // produce a binding for the same layout.
    return ViewDataBinding.<ActivityDubHomeBinding>inflateInternal(inflater, R.layout.activity_dub_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, but with an explicit
    // component.
    return ViewDataBinding.<ActivityDubHomeBinding>inflateInternal(inflater, R.layout.activity_dub_home, null, false, component);
  }

  /**
   * Intended for a view that is already inflated; the cast assumes the view came from
   * activity_dub_home.
   */
  public static ActivityDubHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDubHomeBinding bind(@NonNull View none, @Nullable Object component) {
    return (ActivityDubHomeBinding)ViewDataBinding.bind(component, none, R.layout.activity_dub_home);
  }
}
