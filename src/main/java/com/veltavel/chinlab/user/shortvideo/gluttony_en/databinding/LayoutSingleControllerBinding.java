/*
 * Declares a binding for layout_single_controller that has no view fields and no variables. It
 * only offers factories to inflate or bind the layout, so the root view is the single handle
 * callers get.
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
 * Binding for the cover of a feed video; the media view inflates the layout itself and finds the
 * cover by id.
 */
public abstract class LayoutSingleControllerBinding extends ViewDataBinding {
  protected LayoutSingleControllerBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    // Passes the values straight to ViewDataBinding; no view references are stored here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSingleControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_single_controller and returns the binding built for it, cast to this type.
    return ViewDataBinding.<LayoutSingleControllerBinding>inflateInternal(inflater, R.layout.layout_single_controller, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutSingleControllerBinding>inflateInternal(inflater, R.layout.layout_single_controller, null, false, component);
  }

  public static LayoutSingleControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_single_controller layout for the cast to succeed.
    return (LayoutSingleControllerBinding)bind(component, view, R.layout.layout_single_controller);
  }
}
