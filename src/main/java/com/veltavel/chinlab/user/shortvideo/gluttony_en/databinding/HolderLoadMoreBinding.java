/*
 * Provides typed entry points to the load-more row layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.holder_load_more, and the result is cast
 * to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so callers
 * normally use the shorter forms.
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
 * Binding for the loading row at the end of a list.
 */
public abstract class HolderLoadMoreBinding extends ViewDataBinding {
  /**
   * The local field count is passed unchanged to the parent; the implementation passes 0 because
   * it observes no fields.
   */
  protected HolderLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and its root's layout attributes are not
    // resolved against a container.
    return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, null, false, component);
  }

  public static HolderLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated holder_load_more layout, or the cast to this type
    // cannot hold.
    return (HolderLoadMoreBinding)bind(component, view, R.layout.holder_load_more);
  }
}
