/*
 * Binding for the popuwindow_shooting layout, with static factories that either inflate that
 * layout or attach to a view already inflated from it. Each short overload fills in
 * DataBindingUtil's default component and forwards to a longer one, which passes the layout id to
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class PopuwindowShootingBinding extends ViewDataBinding {
  
  /**
   * Forwards the component, root view and count of observed local fields unchanged; the subclass
   * supplies the field count.
   */
  protected PopuwindowShootingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopuwindowShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopuwindowShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopuwindowShootingBinding>inflateInternal(inflater, R.layout.popuwindow_shooting, root, attachToRoot, component);
  }

  @NonNull
  public static PopuwindowShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopuwindowShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopuwindowShootingBinding>inflateInternal(inflater, R.layout.popuwindow_shooting, null, false, component);
  }

  public static PopuwindowShootingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuwindowShootingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from popuwindow_shooting and casts it to this type.
    return (PopuwindowShootingBinding)bind(component, view, R.layout.popuwindow_shooting);
  }
}
