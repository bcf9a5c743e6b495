/*
 * Declares the base binding for the newbie task card: seven views exposed as public fields and one
 * bindable ReceiveInfo value, with setProgress left to the generated implementation. All of the
 * static inflate and bind helpers go to the data binding runtime with the item_newbie_task layout.
 * Callers therefore get this abstract type, while the runtime builds the concrete subclass.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;

public abstract class ItemNewbieTaskBinding extends ViewDataBinding {
  /**
   * In the implementation, ivFlag, llTenTask, llThreeTask, tvActivityTime and viewProgress are
   * only located by id and never receive bound values.
   */
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivTenHave;

  @NonNull
  public final ImageView ivThreeHave;

  @NonNull
  public final LinearLayout llTenTask;

  @NonNull
  public final LinearLayout llThreeTask;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final View viewProgress;

  /**
   * Null is accepted; the implementation then shows the state for zero finished tasks with no
   * rewards received.
   */
  @Bindable
  protected TaskInfoBean.ReceiveInfo mProgress;

  /**
   * Takes views the subclass has already located, in this parameter order. _localFieldCount tells
   * the base class how many observable fields are tracked.
   */
  protected ItemNewbieTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlag, ImageView ivTenHave, ImageView ivThreeHave, LinearLayout llTenTask,
      LinearLayout llThreeTask, TextView tvActivityTime, View viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivTenHave = ivTenHave;
    this.ivThreeHave = ivThreeHave;
    this.llTenTask = llTenTask;
    this.llThreeTask = llThreeTask;
    this.tvActivityTime = tvActivityTime;
    this.viewProgress = viewProgress;
  }

  public abstract void setProgress(@Nullable TaskInfoBean.ReceiveInfo progress);

  @Nullable
  public TaskInfoBean.ReceiveInfo getProgress() {
    return mProgress;
  }

  @NonNull
  public static ItemNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that a globally set component reaches this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ItemNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewbieTaskBinding>inflateInternal(inflater, R.layout.item_newbie_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ItemNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the view is created standalone, without a container's
    // layout params.
    return ViewDataBinding.<ItemNewbieTaskBinding>inflateInternal(inflater, R.layout.item_newbie_task, null, false, component);
  }

  public static ItemNewbieTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ItemNewbieTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_newbie_task.
    return (ItemNewbieTaskBinding)bind(component, view, R.layout.item_newbie_task);
  }
}
