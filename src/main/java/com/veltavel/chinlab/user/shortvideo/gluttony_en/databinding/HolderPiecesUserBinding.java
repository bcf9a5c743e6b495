/*
 * Declares the typed binding for the holder_pieces_user layout. It holds public references to six
 * views and two bindable variables, a VideoEntity and a label string, and leaves their setters to
 * a concrete subclass. The inflate overloads build the views from that layout, and bind wraps a
 * view that is already inflated. Both end in ViewDataBinding calls with the layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public abstract class HolderPiecesUserBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AsyncImageView ivThumb;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  /**
   * getData returns this field; the subclass's setData assigns it before requesting a rebind.
   */
  @Bindable
  protected VideoEntity mData;

  @Bindable
  protected String mLabel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * must arrive in this exact order because the subclass casts them positionally.
   */
  protected HolderPiecesUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, ImageView ivPlay, AsyncImageView ivThumb, TextView tvLabel,
      TextView tvLike, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public VideoEntity getData() {
    return mData;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setData(@Nullable VideoEntity data);

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static HolderPiecesUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPiecesUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderPiecesUserBinding>inflateInternal(inflater, R.layout.holder_pieces_user, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPiecesUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderPiecesUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root view's XML layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<HolderPiecesUserBinding>inflateInternal(inflater, R.layout.holder_pieces_user, null, false, component);
  }

  public static HolderPiecesUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPiecesUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_pieces_user.
    return (HolderPiecesUserBinding)bind(component, view, R.layout.holder_pieces_user);
  }
}
