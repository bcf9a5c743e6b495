/*
 * Declares the public fields for the delegate_ijk_video layout, an ImageView and a ViewPager, and
 * the static ways to get a binding for it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.delegate_ijk_video, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Those without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the full-screen video pager with its close control.
 */
public abstract class DelegateIjkVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showDraw;

  @NonNull
  public final ViewPager vvp;

  /**
   * Only stores the two views. With no included layouts, there is nothing to register with
   * setContainedBinding.
   */
  protected DelegateIjkVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showDraw, ViewPager vvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showDraw = showDraw;
    this.vvp = vvp;
  }

  @NonNull
  public static DelegateIjkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateIjkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateIjkVideoBinding>inflateInternal(inflater, R.layout.delegate_ijk_video, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateIjkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateIjkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<DelegateIjkVideoBinding>inflateInternal(inflater, R.layout.delegate_ijk_video, null, false, component);
  }

  public static DelegateIjkVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateIjkVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated delegate_ijk_video layout.
    return (DelegateIjkVideoBinding)bind(component, view, R.layout.delegate_ijk_video);
  }
}
