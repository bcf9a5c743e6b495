/*
 * Declares the generated binding for delegate_example, holding its one view with an id,
 * addProgress, as a TextView. The static inflate and bind factories work like those of the other
 * generated bindings and resolve through DataBindingUtil's default component and
 * R.layout.delegate_example.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the example screen, exposing the button that starts refining the audio.
 */
public abstract class DelegateExampleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so callers may attach listeners without
   * a null check.
   */
  @NonNull
  public final TextView addProgress;

  /**
   * No binding variables are declared, so this binding has nothing to set beyond its view.
   */
  protected DelegateExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProgress = addProgress;
  }

  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateExampleBinding>inflateInternal(inflater, R.layout.delegate_example, root, attachToRoot, component);
  }

  /**
   * Inflates unattached; the caller adds getRoot() to a parent.
   */
  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateExampleBinding>inflateInternal(inflater, R.layout.delegate_example, null, false, component);
  }

  /**
   * Works only on a view inflated from delegate_example, since the cast in the component overload
   * depends on that layout.
   */
  public static DelegateExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateExampleBinding)bind(component, view, R.layout.delegate_example);
  }
}
