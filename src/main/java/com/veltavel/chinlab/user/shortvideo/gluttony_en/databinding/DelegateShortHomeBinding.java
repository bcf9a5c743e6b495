/*
 * Declares typed handles for the views of the delegate_short_home layout: an NvsLiveWindow, a
 * VideoView, a RoundImageView and a SplitCircleProgress, plus frame, linear and relative layouts,
 * image views and text views. A subclass finds each view and passes all 37 of them to the
 * protected constructor, which stores them in final public fields. Callers get an instance through
 * the inflate overloads, which inflate R.layout.delegate_short_home via
 * ViewDataBinding.inflateInternal, or through bind for a view already inflated from that layout.
 * No variables are declared, so the binding only caches view references.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress;
import com.meicam.sdk.NvsLiveWindow;

public abstract class DelegateShortHomeBinding extends ViewDataBinding {

  /**
   * The three FrameLayouts come from slots 18, 3 and 36 of the view map in
   * DelegateShortHomeBindingImpl, in field order flImage, flRecord, flVideo.
   */
  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imageAutoFocusRect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePrompt;

  @NonNull
  public final ImageView ivShortPrepare;

  @NonNull
  public final ImageView ivStopIcon;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * Typed as the SDK's NvsLiveWindow rather than a plain View, so callers can hand it to that SDK
   * without a cast; it fills slot 1, the first id registered in the map.
   */
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final LinearLayout llDelLast;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llOldVideo;

  @NonNull
  public final LinearLayout llPlayLast;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final LinearLayout llSwitchBeauty;

  @NonNull
  public final LinearLayout llSwitchFx;

  @NonNull
  public final RelativeLayout rlBottomDesktop;

  @NonNull
  public final RelativeLayout rlBottomModel;

  @NonNull
  public final RelativeLayout rlPrompt;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlShort;

  @NonNull
  public final RelativeLayout rlShortAll;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Both custom widget types are stored as found in slots 19 and 13; the binding calls nothing on
   * them.
   */
  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final SplitCircleProgress scpProgress;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDelLast;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayLast;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvShootTime;

  @NonNull
  public final TextView tvShowPrompt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Comes from slot 37, the highest index, which is why the view map needs 38 entries once the
   * root is counted.
   */
  @NonNull
  public final VideoView vvPlayer;

  /**
   * Every argument is positional and many share a type, so swapping two of them, say tvNext and
   * tvPlayLast, still compiles but wires the wrong view; this order must stay identical to the
   * casts in the subclass's super call.
   */
  protected DelegateShortHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flImage, FrameLayout flRecord, FrameLayout flVideo,
      ImageView imageAutoFocusRect, ImageView ivClose, ImageView ivClosePrompt,
      ImageView ivShortPrepare, ImageView ivStopIcon, ImageView ivSwitchCamera,
      NvsLiveWindow liveWindow, LinearLayout llDelLast, LinearLayout llNext,
      LinearLayout llOldVideo, LinearLayout llPlayLast, LinearLayout llPrompt,
      LinearLayout llSwitchBeauty, LinearLayout llSwitchFx, RelativeLayout rlBottomDesktop,
      RelativeLayout rlBottomModel, RelativeLayout rlPrompt, RelativeLayout rlRecord,
      RelativeLayout rlShort, RelativeLayout rlShortAll, RelativeLayout rlTop,
      RoundImageView roundImageView, SplitCircleProgress scpProgress, TextView tvAudio,
      TextView tvDelLast, TextView tvImport, TextView tvNext, TextView tvPlayLast, TextView tvPrompt,
      TextView tvShootTime, TextView tvShowPrompt, TextView tvTitle, TextView tvVideo,
      VideoView vvPlayer) {
    // The subclass passes 0 for _localFieldCount, so the parent tracks no observable fields for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.flImage = flImage;
    this.flRecord = flRecord;
    this.flVideo = flVideo;
    this.imageAutoFocusRect = imageAutoFocusRect;
    this.ivClose = ivClose;
    this.ivClosePrompt = ivClosePrompt;
    this.ivShortPrepare = ivShortPrepare;
    this.ivStopIcon = ivStopIcon;
    this.ivSwitchCamera = ivSwitchCamera;
    this.liveWindow = liveWindow;
    this.llDelLast = llDelLast;
    this.llNext = llNext;
    this.llOldVideo = llOldVideo;
    this.llPlayLast = llPlayLast;
    this.llPrompt = llPrompt;
    this.llSwitchBeauty = llSwitchBeauty;
    this.llSwitchFx = llSwitchFx;
    this.rlBottomDesktop = rlBottomDesktop;
    this.rlBottomModel = rlBottomModel;
    this.rlPrompt = rlPrompt;
    this.rlRecord = rlRecord;
    this.rlShort = rlShort;
    this.rlShortAll = rlShortAll;
    this.rlTop = rlTop;
    this.roundImageView = roundImageView;
    this.scpProgress = scpProgress;
    this.tvAudio = tvAudio;
    this.tvDelLast = tvDelLast;
    this.tvImport = tvImport;
    this.tvNext = tvNext;
    this.tvPlayLast = tvPlayLast;
    this.tvPrompt = tvPrompt;
    this.tvShootTime = tvShootTime;
    this.tvShowPrompt = tvShowPrompt;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.vvPlayer = vvPlayer;
  }

  @NonNull
  public static DelegateShortHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true and a non-null root, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateShortHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding for it; component may
    // be null.
    return ViewDataBinding.<DelegateShortHomeBinding>inflateInternal(inflater, R.layout.delegate_short_home, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateShortHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateShortHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.<DelegateShortHomeBinding>inflateInternal(inflater, R.layout.delegate_short_home, null, false, component);
  }

  public static DelegateShortHomeBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateShortHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from delegate_short_home.
    return (DelegateShortHomeBinding)bind(component, view, R.layout.delegate_short_home);
  }
}
