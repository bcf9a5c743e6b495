/*
 * Declares the public view fields of the delegate_exercise layout and the static ways to obtain a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.delegate_exercise, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * Binding for a practice topic's list of works: a title, the feed list and the join button shown
 * when the list is empty.
 */
public abstract class DelegateExerciseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views that the subclass pulled from its bindings array. The included feed binding
   * is assigned before setContainedBinding is called on the field, so the call sees the real child
   * and links it to this binding as its container.
   */
  protected DelegateExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnJoin, LinearLayout llNoData, DelegateFeedsBinding result, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.llNoData = llNoData;
    this.result = result;
    setContainedBinding(this.result);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DelegateExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateExerciseBinding>inflateInternal(inflater, R.layout.delegate_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<DelegateExerciseBinding>inflateInternal(inflater, R.layout.delegate_exercise, null, false, component);
  }

  public static DelegateExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated delegate_exercise layout.
    return (DelegateExerciseBinding)bind(component, view, R.layout.delegate_exercise);
  }
}
