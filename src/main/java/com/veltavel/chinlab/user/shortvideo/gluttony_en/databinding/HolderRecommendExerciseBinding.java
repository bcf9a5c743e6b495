/*
 * Declares the typed binding for the holder_recommend_exercise layout. It exposes five views
 * (three ImageViews, a LinearLayout and a RecyclerView) and one bindable ExerciseEntity whose
 * setter a concrete subclass provides. The inflate overloads create the views from that layout,
 * and bind wraps an existing view. Both reach ViewDataBinding with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;

public abstract class HolderRecommendExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionView;

  @NonNull
  public final ImageView ivLikeJoinPractice;

  @NonNull
  public final ImageView ivLikeTypeIcon;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * getData returns this field; the subclass's setData is expected to assign it.
   */
  @Bindable
  protected ExerciseEntity mData;

  /**
   * The subclass passes the views positionally, so their order must match this parameter list.
   */
  protected HolderRecommendExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectionView, ImageView ivLikeJoinPractice,
      ImageView ivLikeTypeIcon, LinearLayout lineLayout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionView = collectionView;
    this.ivLikeJoinPractice = ivLikeJoinPractice;
    this.ivLikeTypeIcon = ivLikeTypeIcon;
    this.lineLayout = lineLayout;
    this.recycler = recycler;
  }

  @Nullable
  public ExerciseEntity getData() {
    return mData;
  }

  public abstract void setData(@Nullable ExerciseEntity data);

  @NonNull
  public static HolderRecommendExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<HolderRecommendExerciseBinding>inflateInternal(inflater, R.layout.holder_recommend_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecommendExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<HolderRecommendExerciseBinding>inflateInternal(inflater, R.layout.holder_recommend_exercise, null, false, component);
  }

  public static HolderRecommendExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from holder_recommend_exercise.
    return (HolderRecommendExerciseBinding)bind(component, view, R.layout.holder_recommend_exercise);
  }
}
