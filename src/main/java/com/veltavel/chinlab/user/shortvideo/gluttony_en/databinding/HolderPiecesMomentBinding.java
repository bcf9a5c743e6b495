/*
 * Declares the eight views of the holder_pieces_moment layout, from a card and thumbnail to the
 * title, label, like and nickname texts. It also holds two bindable values: a VideoEntity and a
 * label string. The constructor only stores the views it is handed. The static inflate and bind
 * factories forward the default component to ViewDataBinding.inflateInternal or bind with
 * R.layout.holder_pieces_moment. setData and setLabel are abstract, so the object these factories
 * return belongs to a subclass that implements them.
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

public abstract class HolderPiecesMomentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final AsyncCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AsyncImageView ivThumb;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned as-is by getData; it stays null until the subclass's setData assigns it.
   */
  @Bindable
  protected VideoEntity mData;

  @Bindable
  protected String mLabel;

  /**
   * Each view argument is stored as given, and _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the subclass tracks.
   */
  protected HolderPiecesMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, AsyncCircleImageView ivAvatar, ImageView ivPlay, AsyncImageView ivThumb,
      TextView tvLabel, TextView tvLike, TextView tvNickName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides how the new VideoEntity reaches the views.
   */
  public abstract void setData(@Nullable VideoEntity data);

  @Nullable
  public VideoEntity getData() {
    return mData;
  }

  /**
   * Declared abstract like setData, with the label string as its value.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static HolderPiecesMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPiecesMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<HolderPiecesMomentBinding>inflateInternal(inflater, R.layout.holder_pieces_moment, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPiecesMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPiecesMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<HolderPiecesMomentBinding>inflateInternal(inflater, R.layout.holder_pieces_moment, null, false, component);
  }

  public static HolderPiecesMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPiecesMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_pieces_moment.
    return (HolderPiecesMomentBinding)bind(component, view, R.layout.holder_pieces_moment);
  }
}
