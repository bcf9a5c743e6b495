/*
 * Exposes the empty-list row layout, R.layout.holder_empty, as a typed binding driven by one
 * String. Callers create it with inflate or bind, then pass text to setMessage, which the concrete
 * subclass writes into the row on its next pass. No views are published as fields, so mMessage is
 * the only state here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for an empty-list row that shows a message.
 */
public abstract class HolderEmptyBinding extends ViewDataBinding {
  @Bindable
  protected String mMessage;

  protected HolderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the text and schedules a rebind; null clears the shown message.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * Adds the default component and delegates, so every inflate path uses this layout.
   */
  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptyBinding>inflateInternal(inflater, R.layout.holder_empty, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent; the caller places the root view.
   */
  @Deprecated
  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptyBinding>inflateInternal(inflater, R.layout.holder_empty, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating.
   */
  public static HolderEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEmptyBinding)bind(component, view, R.layout.holder_empty);
  }
}
