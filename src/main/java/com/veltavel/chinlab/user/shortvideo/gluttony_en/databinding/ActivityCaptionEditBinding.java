/*
 * Typed holder for the activity_caption_edit layout: two ImageViews and a RecyclerView fixed at
 * construction, with no bindable variables. The static inflate and bind overloads all route
 * through ViewDataBinding with this layout id and either the default or a given component,
 * producing the concrete subclass that maps these views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class ActivityCaptionEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow the order in which the subclass passes its bindings array entries.
   * _localFieldCount is zero there, since nothing is observed.
   */
  protected ActivityCaptionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptionEditBinding>inflateInternal(inflater, R.layout.activity_caption_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptionEditBinding>inflateInternal(inflater, R.layout.activity_caption_edit, null, false, component);
  }

  /**
   * The view must be the root of an activity_caption_edit inflation, since the result is cast to
   * this type.
   */
  public static ActivityCaptionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaptionEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCaptionEditBinding)bind(component, view, R.layout.activity_caption_edit);
  }
}
