/*
 * Binding for the holder_job_card layout that declares no view fields and no bindable variables.
 * It only offers static helpers that inflate that layout or wrap a view already inflated from it.
 * Each helper ends in ViewDataBinding.inflateInternal or bind with R.layout.holder_job_card.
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

public abstract class HolderJobCardBinding extends ViewDataBinding {
  /**
   * Passes the local field count on unchanged; there are no views to store.
   */
  protected HolderJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflation; with true, the layout's root is added to root
    // immediately.
    return ViewDataBinding.<HolderJobCardBinding>inflateInternal(inflater, R.layout.holder_job_card, root, attachToRoot, component);
  }

  @NonNull
  public static HolderJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<HolderJobCardBinding>inflateInternal(inflater, R.layout.holder_job_card, null, false, component);
  }

  public static HolderJobCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderJobCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from holder_job_card.
    return (HolderJobCardBinding)bind(component, view, R.layout.holder_job_card);
  }
}
