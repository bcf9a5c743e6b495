/*
 * Provides typed entry points to the no-more-items row layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.holder_load_no_more. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. There are no view fields or variables, so the binding is used only to create or wrap
 * the row.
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

/**
 * Binding for the row that ends a list with nothing more to load.
 */
public abstract class HolderLoadNoMoreBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the parent; the implementation passes 0 since nothing
   * is observed.
   */
  protected HolderLoadNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderLoadNoMoreBinding>inflateInternal(inflater, R.layout.holder_load_no_more, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row comes back unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<HolderLoadNoMoreBinding>inflateInternal(inflater, R.layout.holder_load_no_more, null, false, component);
  }

  public static HolderLoadNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLoadNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a holder_load_no_more layout; the result is cast to this type.
    return (HolderLoadNoMoreBinding)bind(component, view, R.layout.holder_load_no_more);
  }
}
