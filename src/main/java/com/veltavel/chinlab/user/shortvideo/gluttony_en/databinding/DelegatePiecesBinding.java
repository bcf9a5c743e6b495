/*
 * Declares the one public field of the delegate_pieces layout, the included feed binding. It also
 * provides the static entry points that inflate or bind the layout with R.layout.delegate_pieces.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it.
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
 * Binding for the list of pieces, which is the feed list alone.
 */
public abstract class DelegatePiecesBinding extends ViewDataBinding {
  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * The included binding is stored before setContainedBinding is called on the field, so the child
   * is linked to this binding as its container.
   */
  protected DelegatePiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    setContainedBinding(this.result);
  }

  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegatePiecesBinding>inflateInternal(inflater, R.layout.delegate_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<DelegatePiecesBinding>inflateInternal(inflater, R.layout.delegate_pieces, null, false, component);
  }

  public static DelegatePiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated delegate_pieces layout.
    return (DelegatePiecesBinding)bind(component, view, R.layout.delegate_pieces);
  }
}
