/*
 * Abstract binding for the holder_seek_video layout. It exposes nine views and two nested bindings
 * for included layouts as public final fields, plus a VideoEntity data variable whose setter a
 * subclass supplies. The static inflate overloads all end in inflateInternal with this layout. The
 * bind overloads wrap a view that is already inflated. Callers reach the player view, the user
 * info views and the two included bindings through these fields, not by searching for them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.IjkMediaView;

public abstract class HolderSeekVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutDownloadBinding downView;

  @NonNull
  public final FrameLayout fbUserCaption;

  @NonNull
  public final AsyncCircleImageView iconView;

  @NonNull
  public final IjkMediaView mediaView;

  @NonNull
  public final LayoutPlayerBottomBinding rlBottom;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Holds whatever the subclass's setData last stored. getData returns null until setData is
   * called.
   */
  @Bindable
  protected VideoEntity mData;

  protected HolderSeekVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutDownloadBinding downView, FrameLayout fbUserCaption,
      AsyncCircleImageView iconView, IjkMediaView mediaView, LayoutPlayerBottomBinding rlBottom,
      TextView tvAttention, TextView tvContent, TextView tvNickName, TextView tvTopic,
      LinearLayout userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.downView = downView;
    // This links the included binding to this one, so its rebind requests go through the
    // containing binding and are not scheduled on their own.
    setContainedBinding(this.downView);
    this.fbUserCaption = fbUserCaption;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.rlBottom = rlBottom;
    setContainedBinding(this.rlBottom);
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTopic = tvTopic;
    this.userInfoLayout = userInfoLayout;
  }

  public abstract void setData(@Nullable VideoEntity data);

  @Nullable
  public VideoEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderSeekVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderSeekVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<HolderSeekVideoBinding>inflateInternal(inflater, R.layout.holder_seek_video, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSeekVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderSeekVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is always null and attachToRoot false here, so the view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<HolderSeekVideoBinding>inflateInternal(inflater, R.layout.holder_seek_video, null, false, component);
  }

  public static HolderSeekVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSeekVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated holder_seek_video layout for the cast to succeed.
    return (HolderSeekVideoBinding)bind(component, view, R.layout.holder_seek_video);
  }
}
