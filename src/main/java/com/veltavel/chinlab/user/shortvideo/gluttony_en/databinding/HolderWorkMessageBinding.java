/*
 * Abstract binding for the holder_work_message layout. It exposes a nickname TextView, a time
 * TextView and a WorkMessageEntity data variable, and leaves setData to a subclass. The inflate
 * overloads all pass this layout to inflateInternal, and the bind overloads wrap a view that is
 * already inflated.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity;

public abstract class HolderWorkMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Starts null; getData returns whatever the subclass's setData last stored.
   */
  @Bindable
  protected WorkMessageEntity mData;

  protected HolderWorkMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable WorkMessageEntity data);

  @Nullable
  public WorkMessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only borrows root's layout
    // parameters.
    return ViewDataBinding.<HolderWorkMessageBinding>inflateInternal(inflater, R.layout.holder_work_message, root, attachToRoot, component);
  }

  @NonNull
  public static HolderWorkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the view is returned detached.
    return ViewDataBinding.<HolderWorkMessageBinding>inflateInternal(inflater, R.layout.holder_work_message, null, false, component);
  }

  public static HolderWorkMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderWorkMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated holder_work_message layout for the cast to succeed.
    return (HolderWorkMessageBinding)bind(component, view, R.layout.holder_work_message);
  }
}
