/*
 * Typed view holder for item_task_title exposing one text view and one bindable variable, a
 * TaskHomeBean held in mTitle. The static factories inflate or bind R.layout.item_task_title and
 * cast the library's result to this type. Each non-deprecated factory forwards to its deprecated
 * counterpart with the default DataBindingComponent. A concrete subclass implements setTitle.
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

@SuppressWarnings("unchecked")
public abstract class ItemTaskTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTaskTitle;

  @Bindable
  protected TaskHomeBean mTitle;

  protected ItemTaskTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskTitle = tvTaskTitle;
  }

  /**
   * Abstract here; the subclass decides how the bean's fields reach tvTaskTitle.
   */
  public abstract void setTitle(@Nullable TaskHomeBean title);

  @Nullable
  public TaskHomeBean getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTitleBinding>inflateInternal(inflater, R.layout.item_task_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to any container.
   */
  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTitleBinding>inflateInternal(inflater, R.layout.item_task_title, null, false, component);
  }

  /**
   * For a view tree already inflated from item_task_title; the view must be its root.
   */
  public static ItemTaskTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTaskTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps item_task_title to a subclass of this type.
    return (ItemTaskTitleBinding)bind(component, view, R.layout.item_task_title);
  }
}
