package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public abstract class DelegateMessageInnerBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  protected DelegateMessageInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView recyclerview, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipe = swipe;
  }

  @NonNull
  public static DelegateMessageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DelegateMessageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DelegateMessageInnerBinding)inflateInternal(inflater, R.layout.delegate_message_inner, root, attachToRoot, component));
  }

  @NonNull
  public static DelegateMessageInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DelegateMessageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DelegateMessageInnerBinding)inflateInternal(inflater, R.layout.delegate_message_inner, null, false, component));
  }

  public static DelegateMessageInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  public static DelegateMessageInnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateMessageInnerBinding)bind(component, view, R.layout.delegate_message_inner);
  }
}
