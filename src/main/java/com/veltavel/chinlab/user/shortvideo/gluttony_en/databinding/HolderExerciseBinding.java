/*
 * Declares the binding for the holder_exercise layout: six non-null view references, two bindable
 * values (a label string and a VideoEntity) and static helpers that inflate or bind that layout.
 * Every helper ends in ViewDataBinding.inflateInternal or bind with R.layout.holder_exercise. Each
 * returns an instance of the concrete subclass that the data binding library pairs with the
 * layout. That subclass implements the setters and pushes mData into the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public abstract class HolderExerciseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final AsyncCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AsyncImageView ivThumb;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  /**
   * Read by getLabel and written only by the subclass's setLabel.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected VideoEntity mData;

  /**
   * Views arrive already located and cast by the subclass. They are stored once and never
   * reassigned, so callers may keep references to them.
   */
  protected HolderExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, AsyncCircleImageView ivAvatar, ImageView ivPlay, AsyncImageView ivThumb,
      TextView tvLike, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
  }

  /**
   * Implemented by the subclass, which decides whether a new value triggers a rebind.
   */
  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setData(@Nullable VideoEntity Data);

  @Nullable
  public VideoEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderExerciseBinding>inflateInternal(inflater, R.layout.holder_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static HolderExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<HolderExerciseBinding>inflateInternal(inflater, R.layout.holder_exercise, null, false, component);
  }

  public static HolderExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from holder_exercise.
    return (HolderExerciseBinding)bind(component, view, R.layout.holder_exercise);
  }
}
