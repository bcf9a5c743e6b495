/*
 * Declares the public fields for the delegate_focus layout, which holds two included bindings. It
 * also provides the static entry points that inflate or bind that layout with
 * R.layout.delegate_focus. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * Binding for the followed users' feed: the feed list and the download progress panel over it.
 */
public abstract class DelegateFocusBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDownloadBinding downView;

  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * Subclasses pass both children in from their bindings array. Each included binding is stored
   * before setContainedBinding is called on its field, which links both children to this binding
   * as their container.
   */
  protected DelegateFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDownloadBinding downView, DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downView = downView;
    setContainedBinding(this.downView);
    this.result = result;
    setContainedBinding(this.result);
  }

  @NonNull
  public static DelegateFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The single-argument
    // overloads pass a null root and false.
    return ViewDataBinding.<DelegateFocusBinding>inflateInternal(inflater, R.layout.delegate_focus, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateFocusBinding>inflateInternal(inflater, R.layout.delegate_focus, null, false, component);
  }

  public static DelegateFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated delegate_focus layout.
    return (DelegateFocusBinding)bind(component, view, R.layout.delegate_focus);
  }
}
