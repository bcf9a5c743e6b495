/*
 * Exposes the empty-works row layout, R.layout.holder_empty_sofas, as a typed binding that
 * publishes its join button. Callers create it with inflate or bind, then attach click handling to
 * btnJoin directly, since the binding carries no data variables. The non-deprecated factories
 * supply the default binding component before delegating to the deprecated ones.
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
 * Binding for the "no works yet" row with its join button.
 */
public abstract class HolderEmptySofasBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; callers register click listeners on it themselves.
   */
  @NonNull
  public final TextView btnJoin;

  /**
   * Receives the button from the subclass after the layout's views have been mapped.
   */
  protected HolderEmptySofasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
  }

  /**
   * Adds the default component and delegates, so all inflate paths use this layout.
   */
  @NonNull
  public static HolderEmptySofasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderEmptySofasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptySofasBinding>inflateInternal(inflater, R.layout.holder_empty_sofas, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEmptySofasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates without a parent or attaching; the caller must place the
   * root.
   */
  @Deprecated
  @NonNull
  public static HolderEmptySofasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptySofasBinding>inflateInternal(inflater, R.layout.holder_empty_sofas, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of creating a new one.
   */
  public static HolderEmptySofasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because bind is asked for this layout's id.
   */
  @Deprecated
  public static HolderEmptySofasBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEmptySofasBinding)bind(component, view, R.layout.holder_empty_sofas);
  }
}
