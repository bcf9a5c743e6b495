/*
 * Declares the typed binding for the holder_recommend_menu layout, exposing five text views as
 * public final fields. It has no bindable variable. The static inflate and bind overloads resolve
 * to the data binding library with this layout's resource id, using the default component when
 * none is given.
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

public abstract class HolderRecommendMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  /**
   * Receives the five text views already cast by the subclass, which decides which mapped slot
   * becomes each field.
   */
  protected HolderRecommendMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName1, TextView tvName2, TextView tvName3, TextView tvName4, TextView tvName5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
  }

  @NonNull
  public static HolderRecommendMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root.
    return ViewDataBinding.<HolderRecommendMenuBinding>inflateInternal(inflater, R.layout.holder_recommend_menu, null, false, component);
  }

  @NonNull
  public static HolderRecommendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HolderRecommendMenuBinding>inflateInternal(inflater, R.layout.holder_recommend_menu, parent, attachToParent, component);
  }

  public static HolderRecommendMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_recommend_menu, the layout id passed to
    // bind.
    return (HolderRecommendMenuBinding)bind(component, view, R.layout.holder_recommend_menu);
  }
}
