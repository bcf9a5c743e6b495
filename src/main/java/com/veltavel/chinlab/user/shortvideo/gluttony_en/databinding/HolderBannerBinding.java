/*
 * Exposes the banner row layout, R.layout.holder_banner, as a typed binding that publishes one
 * SliderView from the autoimageslider library. Callers create it with inflate or bind, then
 * configure the slider field directly, because the binding carries no data variables. The
 * non-deprecated factories supply the default binding component before delegating.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the banner row of the recommend feed.
 */
public abstract class HolderBannerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views; callers attach adapters and settings to it
   * directly.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * Receives the slider from the subclass after view mapping has run.
   */
  protected HolderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView imageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
  }

  /**
   * Adds the default component and delegates, so all paths inflate the same layout.
   */
  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderBannerBinding>inflateInternal(inflater, R.layout.holder_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attaching, so the caller must add the root to a container.
   */
  @Deprecated
  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderBannerBinding>inflateInternal(inflater, R.layout.holder_banner, null, false, component);
  }

  /**
   * Wraps a banner view that is already inflated instead of creating a new one.
   */
  public static HolderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderBannerBinding)bind(component, view, R.layout.holder_banner);
  }
}
