/*
 * Exposes the views of the delegate_recommend layout, including a nested binding for an included
 * feeds layout, and provides static inflate and bind factories for that layout. The overloads
 * without a component fetch the default component from DataBindingUtil and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.delegate_recommend.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateRecommendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ProgressBar progressDownload;

  /**
   * A child binding rather than a view: it owns the views of the included feeds layout and tracks
   * its own pending state.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvDownTips;

  protected DelegateRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearch, ProgressBar progressDownload, DelegateFeedsBinding result,
      RelativeLayout rlDownload, TextView tvDownTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearch = flSearch;
    this.progressDownload = progressDownload;
    this.result = result;
    // Records this binding as the container of result, so rebind requests raised by the child are
    // routed through this parent.
    setContainedBinding(this.result);
    this.rlDownload = rlDownload;
    this.tvDownTips = tvDownTips;
  }

  /**
   * Uses the default component, which may be null, and forwards to the four-argument overload.
   */
  @NonNull
  public static DelegateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateRecommendBinding>inflateInternal(inflater, R.layout.delegate_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateRecommendBinding>inflateInternal(inflater, R.layout.delegate_recommend, null, false, component);
  }

  /**
   * Wraps an already inflated delegate_recommend view using the default component; the cast in the
   * overload below assumes the view came from that layout.
   */
  public static DelegateRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateRecommendBinding)bind(component, view, R.layout.delegate_recommend);
  }
}
