/*
 * Declares the typed binding for the holder_recommend_favoriter layout and exposes its id-bearing
 * views as public final fields. It holds one bindable variable, a VideoEntity. The static inflate
 * and bind overloads all end in the data binding library's inflateInternal or bind with this
 * layout's resource id. The concrete subclass supplies setVideo and the logic that fills the
 * views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.SingleMediaView;

/**
 * Callers reach the layout's views through these fields rather than through findViewById; they are
 * filled once, in the constructor, and never reassigned.
 */
public abstract class HolderRecommendFavoriterBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView async;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final TextView collectionView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final ImageView ivCollectUser;

  @NonNull
  public final ImageView ivLikeJoinPractice;

  @NonNull
  public final ImageView ivLikeTypeIcon;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout logoName;

  @NonNull
  public final SingleMediaView mediaView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ExpandableTextView tvLikeCaption;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Holds the current video; it is written only by the subclass's setVideo and read back by
   * getVideo and the subclass's bind step.
   */
  @Bindable
  protected VideoEntity mVideo;

  /**
   * Takes every view already cast to its type; the subclass constructor supplies them from the
   * slot array built by mapBindings.
   */
  protected HolderRecommendFavoriterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView async, CardView cardBack, TextView collectionView, FrameLayout container,
      TextView favoriteView, ImageView ivCollectUser, ImageView ivLikeJoinPractice,
      ImageView ivLikeTypeIcon, LinearLayout llCollect, LinearLayout logoName,
      SingleMediaView mediaView, TextView shareView, TextView tvComment,
      ExpandableTextView tvLikeCaption, TextView tvLikeCount, LinearLayout videoLayout) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.async = async;
    this.cardBack = cardBack;
    this.collectionView = collectionView;
    this.container = container;
    this.favoriteView = favoriteView;
    this.ivCollectUser = ivCollectUser;
    this.ivLikeJoinPractice = ivLikeJoinPractice;
    this.ivLikeTypeIcon = ivLikeTypeIcon;
    this.llCollect = llCollect;
    this.logoName = logoName;
    this.mediaView = mediaView;
    this.shareView = shareView;
    this.tvComment = tvComment;
    this.tvLikeCaption = tvLikeCaption;
    this.tvLikeCount = tvLikeCount;
    this.videoLayout = videoLayout;
  }

  /**
   * Implementations are expected to store the video and schedule a rebind; null is accepted.
   */
  public abstract void setVideo(@Nullable VideoEntity video);

  @Nullable
  public VideoEntity getVideo() {
    return mVideo;
  }

  /**
   * Inflates with no parent and with the default binding component that DataBindingUtil holds.
   */
  @NonNull
  public static HolderRecommendFavoriterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendFavoriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root view, so layout params from a
    // parent are not applied.
    return ViewDataBinding.<HolderRecommendFavoriterBinding>inflateInternal(inflater, R.layout.holder_recommend_favoriter, null, false, component);
  }

  @NonNull
  public static HolderRecommendFavoriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and forwards parent and attachToParent unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendFavoriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HolderRecommendFavoriterBinding>inflateInternal(inflater, R.layout.holder_recommend_favoriter, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HolderRecommendFavoriterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendFavoriterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from holder_recommend_favoriter, which is the layout
    // id passed to the library's bind.
    return (HolderRecommendFavoriterBinding)bind(component, view, R.layout.holder_recommend_favoriter);
  }
}
