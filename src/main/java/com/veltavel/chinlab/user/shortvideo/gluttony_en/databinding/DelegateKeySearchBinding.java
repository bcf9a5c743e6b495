package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateKeySearchBinding extends ViewDataBinding {
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView searchTip;

  protected DelegateKeySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, SearchView search, TextView searchTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    setContainedBinding(this.result);
    this.search = search;
    this.searchTip = searchTip;
  }

  @NonNull
  public static DelegateKeySearchBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DelegateKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DelegateKeySearchBinding)inflateInternal(inflater, R.layout.delegate_key_search, root, attachToRoot, component));
  }

  @NonNull
  public static DelegateKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DelegateKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DelegateKeySearchBinding)inflateInternal(inflater, R.layout.delegate_key_search, null, false, component));
  }

  public static DelegateKeySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  public static DelegateKeySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateKeySearchBinding)bind(component, view, R.layout.delegate_key_search);
  }
}
