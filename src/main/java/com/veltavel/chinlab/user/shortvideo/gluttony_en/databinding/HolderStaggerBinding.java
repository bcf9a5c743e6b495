/*
 * Abstract binding for the holder_stagger layout. It exposes its CheckBox and a StaggerEntity data
 * variable, whose setter a subclass supplies. All inflate overloads end in inflateInternal with
 * this layout, and the bind overloads wrap an existing view of it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;

public abstract class HolderStaggerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox staggerCheck;

  /**
   * getData returns this field, which is null until a subclass's setData stores a value.
   */
  @Bindable
  protected StaggerEntity mData;

  protected HolderStaggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox staggerCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staggerCheck = staggerCheck;
  }

  public abstract void setData(@Nullable StaggerEntity data);

  @Nullable
  public StaggerEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<HolderStaggerBinding>inflateInternal(inflater, R.layout.holder_stagger, root, attachToRoot, component);
  }

  @NonNull
  public static HolderStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view is returned detached.
    return ViewDataBinding.<HolderStaggerBinding>inflateInternal(inflater, R.layout.holder_stagger, null, false, component);
  }

  public static HolderStaggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderStaggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated holder_stagger layout for the cast to succeed.
    return (HolderStaggerBinding)bind(component, view, R.layout.holder_stagger);
  }
}
