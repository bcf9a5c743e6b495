/*
 * Abstract binding for the item_change_level layout. It exposes a no-data frame, an image view and
 * a player container as public fields, plus a bindable VideoDetailBean.ResultBean. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.item_change_level, and the subclass
 * returned there implements setData and its view updates.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public abstract class ItemChangeLevelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout layoutPlayerView;

  /**
   * Null until setData runs; getData returns this reference directly.
   */
  @Bindable
  protected VideoDetailBean.ResultBean mData;

  /**
   * The three views arrive already resolved from the layout; the constructor only stores them
   * after passing the local field count up.
   */
  protected ItemChangeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNoData, ImageView ivImage, FrameLayout layoutPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.ivImage = ivImage;
    this.layoutPlayerView = layoutPlayerView;
  }

  @Nullable
  public VideoDetailBean.ResultBean getData() {
    return mData;
  }

  public abstract void setData(@Nullable VideoDetailBean.ResultBean data);

  @NonNull
  public static ItemChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; only the deprecated overloads call into
    // ViewDataBinding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeLevelBinding>inflateInternal(inflater, R.layout.item_change_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ItemChangeLevelBinding>inflateInternal(inflater, R.layout.item_change_level, null, false, component);
  }

  public static ItemChangeLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so this holds only for a view from item_change_level.
    return (ItemChangeLevelBinding)bind(component, view, R.layout.item_change_level);
  }
}
