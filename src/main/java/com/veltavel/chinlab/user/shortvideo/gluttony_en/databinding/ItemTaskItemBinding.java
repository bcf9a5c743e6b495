/*
 * Typed view holder for item_task_item with one bindable variable, a TaskInfoBean.InfoBean kept in
 * mTask. Callers get an instance from the inflate or bind factories, which resolve
 * R.layout.item_task_item and cast the result to this type. A subclass implements setTask, which
 * stores the bean and schedules a binding pass that writes its fields into the two text views. The
 * arrow image and both text views are exposed as final fields.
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

@SuppressWarnings("unchecked")
public abstract class ItemTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskItemToGo;

  @NonNull
  public final TextView tvTaskAddIntegral;

  @NonNull
  public final TextView tvTaskItemTitle;

  /**
   * The subclass writes this in setTask and reads it in executeBindings. getTask returns it and
   * may return null.
   */
  @Bindable
  protected TaskInfoBean.InfoBean mTask;

  protected ItemTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskItemToGo, TextView tvTaskAddIntegral, TextView tvTaskItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskItemToGo = ivTaskItemToGo;
    this.tvTaskAddIntegral = tvTaskAddIntegral;
    this.tvTaskItemTitle = tvTaskItemTitle;
  }

  /**
   * null is accepted: the getters are then skipped and null text is passed to both text views on
   * the next pass.
   */
  public abstract void setTask(@Nullable TaskInfoBean.InfoBean task);

  @Nullable
  public TaskInfoBean.InfoBean getTask() {
    return mTask;
  }

  /**
   * The returned binding holds a null task until setTask is called.
   */
  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskItemBinding>inflateInternal(inflater, R.layout.item_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskItemBinding>inflateInternal(inflater, R.layout.item_task_item, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from item_task_item instead of inflating a new one.
   */
  public static ItemTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps item_task_item to a subclass of this type.
    return (ItemTaskItemBinding)bind(component, view, R.layout.item_task_item);
  }
}
