/*
 * Declares the daily task card binding: an ImageView, a RecyclerView and a RelativeLayout exposed
 * as public fields, plus a bindable ExerciseEntity. A subclass passes the views in through the
 * protected constructor and implements setData. getData returns the last value stored in mData, or
 * null before setData runs. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.holder_recommend_task, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;

/**
 * Binding for the daily task card: the playlist name, its counts, the collect icon and the example
 * images.
 */
public abstract class HolderRecommendTaskBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers can keep references to
   * them for the binding's life.
   */
  @NonNull
  public final ImageView ivDayCollect;

  /**
   * Given no adapter by this class; the caller sets one up before the list shows any items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlDayTask;

  /**
   * Written by the subclass's setData and returned by getData; it stays null until data is first
   * set.
   */
  @Bindable
  protected ExerciseEntity mData;

  /**
   * The three views are stored in the same-named fields, and a subclass must pass them in this
   * order.
   */
  protected HolderRecommendTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDayCollect, RecyclerView recycler, RelativeLayout rlDayTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDayCollect = ivDayCollect;
    this.recycler = recycler;
    this.rlDayTask = rlDayTask;
  }

  /**
   * Implementations store the entity in mData; the views pick it up only on the rebind that
   * follows.
   */
  public abstract void setData(@Nullable ExerciseEntity data);

  @Nullable
  public ExerciseEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the card is added to root; with false, root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderRecommendTaskBinding>inflateInternal(inflater, R.layout.holder_recommend_task, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecommendTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the card is returned detached for the caller to place.
    return ViewDataBinding.<HolderRecommendTaskBinding>inflateInternal(inflater, R.layout.holder_recommend_task, null, false, component);
  }

  public static HolderRecommendTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_recommend_task layout for the cast to this type to
    // hold.
    return (HolderRecommendTaskBinding)bind(component, view, R.layout.holder_recommend_task);
  }
}
