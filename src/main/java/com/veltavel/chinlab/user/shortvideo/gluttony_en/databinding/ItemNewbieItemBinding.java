/*
 * Abstract binding for the item_newbie_item layout. It holds one image view and two text views as
 * public final fields, plus a bindable TaskInfoBean.InfoBean named newbie. The static inflate and
 * bind overloads all resolve through ViewDataBinding with R.layout.item_newbie_item, and the
 * concrete subclass returned there implements setNewbie and decides which views it updates.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;

public abstract class ItemNewbieItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewbieToGo;

  @NonNull
  public final TextView tvNewbieItemCount;

  @NonNull
  public final TextView tvNewbieItemTitle;

  /**
   * Null until setNewbie runs; getNewbie hands back this reference directly.
   */
  @Bindable
  protected TaskInfoBean.InfoBean mNewbie;

  /**
   * The three views arrive already resolved from the layout; this constructor only stores them.
   */
  protected ItemNewbieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewbieToGo, TextView tvNewbieItemCount, TextView tvNewbieItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewbieToGo = ivNewbieToGo;
    this.tvNewbieItemCount = tvNewbieItemCount;
    this.tvNewbieItemTitle = tvNewbieItemTitle;
  }

  @Nullable
  public TaskInfoBean.InfoBean getNewbie() {
    return mNewbie;
  }

  /**
   * Abstract, so the concrete binding decides which dirty bit to raise and when the views refresh.
   */
  public abstract void setNewbie(@Nullable TaskInfoBean.InfoBean newbie);

  @NonNull
  public static ItemNewbieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewbieItemBinding>inflateInternal(inflater, R.layout.item_newbie_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root to add where needed.
    return ViewDataBinding.<ItemNewbieItemBinding>inflateInternal(inflater, R.layout.item_newbie_item, null, false, component);
  }

  public static ItemNewbieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewbieItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_newbie_item.
    return (ItemNewbieItemBinding)bind(component, view, R.layout.item_newbie_item);
  }
}
