/*
 * Declares the typed binding for item_recommend_pieces. It exposes eight views as public final
 * fields: an AsyncImageView, a CardView, an AsyncCircleImageView, an ImageView and four TextViews.
 * It also holds two bindable values, a label string and a VideoEntity. A subclass supplies the
 * setters and fills the view fields through the protected constructor, whose argument order fixes
 * which resolved view lands in which field. The static factories inflate or bind
 * item_recommend_pieces through ViewDataBinding, falling back to DataBindingUtil's default
 * component when none is given.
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

public abstract class ItemRecommendPiecesBinding extends ViewDataBinding {
  @NonNull
  public final com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView async;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final TextView descView;

  @NonNull
  public final AsyncCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  /**
   * Both bindable fields stay null until the subclass setters store a value, and the getters
   * return them as stored.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected VideoEntity mData;

  /**
   * Views arrive in this parameter order, not in the order of their array slots. Passing two
   * same-typed views in swapped positions would put the wrong TextView into a field without any
   * cast failing.
   */
  protected ItemRecommendPiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView async, CardView cardBack,
      TextView descView, AsyncCircleImageView ivAvatar, ImageView ivPlay, TextView tvLabel,
      TextView tvLike, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.async = async;
    this.cardBack = cardBack;
    this.descView = descView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setData(@Nullable VideoEntity data);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public VideoEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendPiecesBinding>inflateInternal(inflater, R.layout.item_recommend_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, so callers with no parent get the same unattached inflation
    // as the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendPiecesBinding>inflateInternal(inflater, R.layout.item_recommend_pieces, null, false, component);
  }

  public static ItemRecommendPiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendPiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under item_recommend_pieces to this type.
    return (ItemRecommendPiecesBinding)bind(component, view, R.layout.item_recommend_pieces);
  }
}
