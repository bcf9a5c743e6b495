/*
 * Declares the single text view and the bindable content string of the holder_page_empty layout,
 * with static inflate and bind factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.holder_page_empty.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class HolderPageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * Holds the text for text1. HolderPageEmptyBindingImpl writes it in setContent and reads it in
   * executeBindings.
   */
  @Bindable
  protected String mContent;

  protected HolderPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * HolderPageEmptyBindingImpl implements this by storing the string, marking the binding dirty
   * and requesting a rebind.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<HolderPageEmptyBinding>inflateInternal(inflater, R.layout.holder_page_empty, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays unattached.
    return ViewDataBinding.<HolderPageEmptyBinding>inflateInternal(inflater, R.layout.holder_page_empty, null, false, component);
  }

  public static HolderPageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_page_empty.
    return (HolderPageEmptyBinding)bind(component, view, R.layout.holder_page_empty);
  }
}
