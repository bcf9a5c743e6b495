/*
 * Binds the delegate_shooting_popuwindow layout to two typed view references, a LinearLayout and a
 * RecyclerView, held in final public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already inflated from
 * it. The overloads that take no component pass DataBindingUtil.getDefaultComponent(), and the
 * concrete subclass supplies both views to the protected constructor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class DelegateShootingPopuwindowBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the view the subclass passes in, so it points at the
   * same RecyclerView for the life of the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments are positional: the subclass passes the LinearLayout first and the RecyclerView
   * second, and super keeps the component, the root view and the count of observed fields.
   */
  protected DelegateShootingPopuwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineLayout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLayout = lineLayout;
    this.recycler = recycler;
  }

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public static DelegateShootingPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; with attachToRoot true and a
    // non-null root, LayoutInflater adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateShootingPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateShootingPopuwindowBinding>inflateInternal(inflater, R.layout.delegate_shooting_popuwindow, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateShootingPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateShootingPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is not inside any container until
    // the caller adds it.
    return ViewDataBinding.<DelegateShootingPopuwindowBinding>inflateInternal(inflater, R.layout.delegate_shooting_popuwindow, null, false, component);
  }

  public static DelegateShootingPopuwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateShootingPopuwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from delegate_shooting_popuwindow.
    return (DelegateShootingPopuwindowBinding)bind(component, view, R.layout.delegate_shooting_popuwindow);
  }
}
