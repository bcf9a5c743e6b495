/*
 * Declares the views and the bindable NoteBookEntity of the holder_notebook layout, with static
 * inflate and bind factories. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its sibling, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.holder_notebook. setData is abstract, so
 * the object returned belongs to a subclass that implements it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;

public abstract class HolderNotebookBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView logo;

  @NonNull
  public final LinearLayout logoName;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected NoteBookEntity mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views are stored exactly as passed.
   */
  protected HolderNotebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView logo, LinearLayout logoName, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logoName = logoName;
    this.recycler = recycler;
  }

  /**
   * HolderNotebookBindingImpl implements this by storing the value in mData, marking the binding
   * dirty and requesting a rebind.
   */
  public abstract void setData(@Nullable NoteBookEntity data);

  @Nullable
  public NoteBookEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HolderNotebookBinding>inflateInternal(inflater, R.layout.holder_notebook, root, attachToRoot, component);
  }

  @NonNull
  public static HolderNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated and left unattached.
    return ViewDataBinding.<HolderNotebookBinding>inflateInternal(inflater, R.layout.holder_notebook, null, false, component);
  }

  public static HolderNotebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderNotebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_notebook.
    return (HolderNotebookBinding)bind(component, view, R.layout.holder_notebook);
  }
}
