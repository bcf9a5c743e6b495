/*
 * Declares the public fields for the delegate_moment layout, a TabLayout and a ViewPager2, and the
 * static entry points to inflate or bind it. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.delegate_moment. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the moments page: tabs over a pager of lists.
 */
public abstract class DelegateMomentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the two views that the subclass pulls from its bindings array; there are no
   * included layouts to register.
   */
  protected DelegateMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DelegateMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The single-argument
    // overloads pass a null root and false.
    return ViewDataBinding.<DelegateMomentBinding>inflateInternal(inflater, R.layout.delegate_moment, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateMomentBinding>inflateInternal(inflater, R.layout.delegate_moment, null, false, component);
  }

  public static DelegateMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated delegate_moment layout.
    return (DelegateMomentBinding)bind(component, view, R.layout.delegate_moment);
  }
}
