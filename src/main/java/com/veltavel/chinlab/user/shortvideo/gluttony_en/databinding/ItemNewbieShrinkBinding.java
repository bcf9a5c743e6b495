/*
 * Declares the view-holding base for a shrink/expand toggle layout: two views plus three bindable
 * values, while the concrete subclass supplies the setters and the binding logic. All of the
 * static inflate and bind methods end in the data binding runtime with the item_newbie_shrink
 * layout. The runtime creates the concrete implementation and returns it as this type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class ItemNewbieShrinkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final TextView tvManager;

  @Bindable
  protected String mShou;

  @Bindable
  protected String mZhan;

  /**
   * Boxed so that it can be null; the implementation treats null as false.
   */
  @Bindable
  protected Boolean mShrink;

  /**
   * The subclass has already located the views. _localFieldCount tells the base class how many
   * observable fields are tracked.
   */
  protected ItemNewbieShrinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llManager, TextView tvManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llManager = llManager;
    this.tvManager = tvManager;
  }

  public abstract void setShou(@Nullable String shou);

  @Nullable
  public String getShou() {
    return mShou;
  }

  public abstract void setZhan(@Nullable String zhan);

  @Nullable
  public String getZhan() {
    return mZhan;
  }

  public abstract void setShrink(@Nullable Boolean shrink);

  @Nullable
  public Boolean getShrink() {
    return mShrink;
  }

  @NonNull
  public static ItemNewbieShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so any component set app-wide also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ItemNewbieShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewbieShrinkBinding>inflateInternal(inflater, R.layout.item_newbie_shrink, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbieShrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ItemNewbieShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<ItemNewbieShrinkBinding>inflateInternal(inflater, R.layout.item_newbie_shrink, null, false, component);
  }

  public static ItemNewbieShrinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ItemNewbieShrinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_newbie_shrink instead of inflating a new one.
    return (ItemNewbieShrinkBinding)bind(component, view, R.layout.item_newbie_shrink);
  }
}
