/*
 * Abstract binding for the imitate_item layout. It holds the card, avatar, play icon, thumbnail
 * and three text views as public final fields, plus a bindable UserVideoMsgBean. The static
 * inflate and bind methods all route through ViewDataBinding with R.layout.imitate_item, and the
 * subclass created there decides how setData updates the views.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public abstract class ImitateItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setData is called; getData returns this reference as is.
   */
  @Bindable
  protected UserVideoMsgBean mData;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the
   * implementation passes 0. The seven views arrive already resolved and are only stored here.
   */
  protected ImitateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, RoundImageView ivAvatar, ImageView ivPlay, ImageView ivThumb,
      TextView tvLike, TextView tvNickName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public UserVideoMsgBean getData() {
    return mData;
  }

  public abstract void setData(@Nullable UserVideoMsgBean data);

  @NonNull
  public static ImitateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below is the one that actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImitateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImitateItemBinding>inflateInternal(inflater, R.layout.imitate_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImitateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and has
    // no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImitateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImitateItemBinding>inflateInternal(inflater, R.layout.imitate_item, null, false, component);
  }

  public static ImitateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImitateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.imitate_item.
    return (ImitateItemBinding)bind(component, view, R.layout.imitate_item);
  }
}
