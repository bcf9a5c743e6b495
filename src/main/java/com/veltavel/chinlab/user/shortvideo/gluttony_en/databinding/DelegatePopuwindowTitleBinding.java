/*
 * Exposes the group-title row layout, R.layout.delegate_popuwindow_title, as a typed binding that
 * shows an ExampleEntity. Callers create it through inflate or bind, whose non-deprecated forms
 * fill in the default binding component. They then pass the item to setData, which the concrete
 * subclass turns into a text update. No views are published as fields, so the item in mData is the
 * only state this class holds.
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
 * Binding for a group title row of the shooting popup.
 */
public abstract class DelegatePopuwindowTitleBinding extends ViewDataBinding {
  @Bindable
  protected ExampleEntity mData;

  /**
   * Takes no view parameters because the layout publishes no views as fields.
   */
  protected DelegatePopuwindowTitleBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the item and schedules a rebind; null clears the title text.
   */
  public abstract void setData(@Nullable ExampleEntity data);

  @Nullable
  public ExampleEntity getData() {
    return mData;
  }

  /**
   * Delegates with the default component, so every inflate path ends in inflateInternal with this
   * layout.
   */
  @NonNull
  public static DelegatePopuwindowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegatePopuwindowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegatePopuwindowTitleBinding>inflateInternal(inflater, R.layout.delegate_popuwindow_title, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePopuwindowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent; the caller must add the root view to a container itself.
   */
  @Deprecated
  @NonNull
  public static DelegatePopuwindowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegatePopuwindowTitleBinding>inflateInternal(inflater, R.layout.delegate_popuwindow_title, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static DelegatePopuwindowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because bind is asked for this layout's id.
   */
  @Deprecated
  public static DelegatePopuwindowTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegatePopuwindowTitleBinding)bind(component, view, R.layout.delegate_popuwindow_title);
  }
}
