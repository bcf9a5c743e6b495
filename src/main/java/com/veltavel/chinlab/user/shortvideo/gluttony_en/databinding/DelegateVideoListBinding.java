/*
 * Declares the handles for the video list layout: the nested feeds binding, the showDraw image and
 * the videoTop container, plus static inflate and bind entry points. Overloads without a component
 * use the default component from DataBindingUtil and call deprecated twins. Those pass
 * R.layout.delegate_video_list to ViewDataBinding. No bindable variable is declared, so the layout
 * carries only views and the nested binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateVideoListBinding extends ViewDataBinding {
  /**
   * Handle to the nested binding for the included feeds layout, not to a plain view.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final ImageView showDraw;

  @NonNull
  public final LinearLayout videoTop;

  protected DelegateVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, ImageView showDraw, LinearLayout videoTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    // Registers result as contained, so its rebinds are driven by this binding.
    setContainedBinding(this.result);
    this.showDraw = showDraw;
    this.videoTop = videoTop;
  }

  @NonNull
  public static DelegateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<DelegateVideoListBinding>inflateInternal(inflater, R.layout.delegate_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached.
    return ViewDataBinding.<DelegateVideoListBinding>inflateInternal(inflater, R.layout.delegate_video_list, null, false, component);
  }

  public static DelegateVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from delegate_video_list; the layout id selects the
    // binding class.
    return (DelegateVideoListBinding)bind(component, view, R.layout.delegate_video_list);
  }
}
