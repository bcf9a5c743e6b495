/*
 * Declares the binding for the holder_focus layout, with sixteen non-null view references and one
 * bindable VideoEntity. The views include a SingleMediaView, a FrameLayout container, several
 * LinearLayouts and several TextViews. The static helpers inflate or bind R.layout.holder_focus
 * and return the concrete subclass, which implements setVideo and fills the views. That subclass
 * also holds the root and two text views that are not exposed here.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.SingleMediaView;

public abstract class HolderFocusBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCon;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AsyncCircleImageView logo;

  @NonNull
  public final LinearLayout logoName;

  /**
   * Only a reference is kept. No binding expression writes this view, so callers drive it
   * themselves.
   */
  @NonNull
  public final SingleMediaView mediaView;

  @NonNull
  public final RelativeLayout rlToComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDoComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Written by the subclass's setVideo and read back through getVideo; the subclass reads it again
   * in each binding pass.
   */
  @Bindable
  protected VideoEntity mVideo;

  /**
   * The parameter order must match the subclass's super call, which passes the views by array
   * position.
   */
  protected HolderFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, FrameLayout container, ImageView ivCon, LinearLayout llLike,
      AsyncCircleImageView logo, LinearLayout logoName, SingleMediaView mediaView,
      RelativeLayout rlToComment, TextView tvComment, TextView tvCommentNum, TextView tvDoComment,
      TextView tvLike, TextView tvLikeNum, TextView tvShare, TextView tvTime,
      LinearLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.container = container;
    this.ivCon = ivCon;
    this.llLike = llLike;
    this.logo = logo;
    this.logoName = logoName;
    this.mediaView = mediaView;
    this.rlToComment = rlToComment;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDoComment = tvDoComment;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.videoLayout = videoLayout;
  }

  /**
   * The subclass stores the entity and schedules a rebind. Passing null makes the next pass show
   * default values.
   */
  public abstract void setVideo(@Nullable VideoEntity Video);

  @Nullable
  public VideoEntity getVideo() {
    return mVideo;
  }

  @NonNull
  public static HolderFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through; with true, the layout's root is added to root at once.
    return ViewDataBinding.<HolderFocusBinding>inflateInternal(inflater, R.layout.holder_focus, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<HolderFocusBinding>inflateInternal(inflater, R.layout.holder_focus, null, false, component);
  }

  public static HolderFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from holder_focus.
    return (HolderFocusBinding)bind(component, view, R.layout.holder_focus);
  }
}
