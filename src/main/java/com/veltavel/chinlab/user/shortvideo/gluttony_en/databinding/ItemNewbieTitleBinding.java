/*
 * Declares the typed binding for the item_newbie_title layout. It exposes the tvNewbieTitle text
 * view and holds a nullable TaskHomeBean as its bindable title, whose setter a subclass supplies.
 * Every static inflate and bind factory hands the layout resource to ViewDataBinding, using
 * DataBindingUtil's default component unless the caller passes one, so callers get an object whose
 * views are already resolved. getTitle returns only what setTitle last stored and never reads the
 * view.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean;

public abstract class ItemNewbieTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewbieTitle;

  @Bindable
  protected TaskHomeBean mTitle;

  protected ItemNewbieTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNewbieTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewbieTitle = tvNewbieTitle;
  }

  public abstract void setTitle(@Nullable TaskHomeBean title);

  @Nullable
  public TaskHomeBean getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemNewbieTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload, so both paths inflate the
    // layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbieTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewbieTitleBinding>inflateInternal(inflater, R.layout.item_newbie_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbieTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbieTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached to nothing and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemNewbieTitleBinding>inflateInternal(inflater, R.layout.item_newbie_title, null, false, component);
  }

  public static ItemNewbieTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewbieTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewbieTitleBinding)bind(component, view, R.layout.item_newbie_title);
  }
}
