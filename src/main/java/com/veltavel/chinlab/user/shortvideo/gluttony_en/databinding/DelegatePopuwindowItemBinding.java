/*
 * Exposes the practice-mode row layout, R.layout.delegate_popuwindow_item, as a typed binding.
 * Callers obtain an instance through the static inflate or bind methods, all of which resolve to
 * the deprecated overloads carrying a binding component. They then hand it an ExampleEntity
 * through setData, which the concrete subclass turns into text updates. The divider is the only
 * view published as a field, and the current item stays in mData for getData to read back.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ExampleEntity;

/**
 * Binding for one practice mode row of the shooting popup: its name and the experience it earns.
 */
public abstract class DelegatePopuwindowItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view array and never reassigned.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected ExampleEntity mData;

  protected DelegatePopuwindowItemBinding(Object _bindingComponent, View _root, int
      _localFieldCount, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLine = viewLine;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind; null is accepted
   * and clears the bound texts.
   */
  public abstract void setData(@Nullable ExampleEntity data);

  @Nullable
  public ExampleEntity getData() {
    return mData;
  }

  /**
   * Non-deprecated entry point: it fills in the default component and delegates, so both paths
   * inflate the same layout.
   */
  @NonNull
  public static DelegatePopuwindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegatePopuwindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegatePopuwindowItemBinding>inflateInternal(inflater, R.layout.delegate_popuwindow_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and the view is not attached.
   */
  @NonNull
  public static DelegatePopuwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegatePopuwindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegatePopuwindowItemBinding>inflateInternal(inflater, R.layout.delegate_popuwindow_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static DelegatePopuwindowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePopuwindowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegatePopuwindowItemBinding)bind(component, view, R.layout.delegate_popuwindow_item);
  }
}
