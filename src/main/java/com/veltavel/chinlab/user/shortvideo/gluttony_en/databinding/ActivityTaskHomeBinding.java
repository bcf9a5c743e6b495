/*
 * Declares the view references for the task home layout and the static factories that create a
 * binding for it. A subclass passes the views it found to the protected constructor, which stores
 * them once in final fields. The inflate overloads build a new view tree from
 * R.layout.activity_task_home, while bind wraps a tree that already exists. Both hand the work to
 * ViewDataBinding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityTaskHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collaps;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntegerIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIntegerCount;

  @NonNull
  public final TextView tvTopName;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The nine views must
   * arrive in exactly this parameter order, since each is stored by position.
   */
  protected ActivityTaskHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collaps, ImageView ivBack,
      ImageView ivIntegerIcon, ImageView ivSetting, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvIntegerCount, TextView tvTopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collaps = collaps;
    this.ivBack = ivBack;
    this.ivIntegerIcon = ivIntegerIcon;
    this.ivSetting = ivSetting;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvIntegerCount = tvIntegerCount;
    this.tvTopName = tvTopName;
  }

  /**
   * Inflates with the default component. attachToRoot behaves as in LayoutInflater: when true, the
   * new tree is added to root.
   */
  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHomeBinding>inflateInternal(inflater, R.layout.activity_task_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHomeBinding>inflateInternal(inflater, R.layout.activity_task_home, null, false, component);
  }

  /**
   * view should be the root of an activity_task_home tree; the default component is used.
   */
  public static ActivityTaskHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument bind, but with the given component; the result is cast to this
   * binding type.
   */
  @Deprecated
  public static ActivityTaskHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskHomeBinding)bind(component, view, R.layout.activity_task_home);
  }
}
