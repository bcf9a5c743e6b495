/*
 * Describes the activity_new_main layout as a typed holder: each view that the layout exposes
 * becomes a final field, and one MainViewModel is kept as the bindable variable. The static
 * inflate and bind overloads without a component pass the default component to the overloads that
 * take one. Those in turn pass the layout id to ViewDataBinding's inflateInternal or bind, so
 * every entry point builds or attaches to the same layout. Callers first get an instance from one
 * of these methods, then call setData so the views follow the model; the subclass does the actual
 * binding work.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel;

/**
 * Abstract because setData and the binding steps live in ActivityNewMainBindingImpl; the view
 * fields are set once in the constructor and never reassigned.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout frameLayout3;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDownTips;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRedMessage;

  @NonNull
  public final View viewCommunity;

  @NonNull
  public final View viewFind;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewMessage;

  /**
   * Only read through getData here and written by the subclass's setData; it may be null, in which
   * case the subclass binds defaults and tab clicks do nothing.
   */
  @Bindable
  protected MainViewModel mData;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 3, one each for the model's position, full-screen and message-count LiveData. The view
   * arguments are stored as given, with no null checks.
   */
  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout flBack, FrameLayout flBottom, FrameLayout flHome,
      FrameLayout frameLayout, FrameLayout frameLayout2, RelativeLayout frameLayout3,
      Guideline guideline3, ImageView ivAdd, ProgressBar progressDownload,
      RelativeLayout rlDownload, TextView tvCommunity, TextView tvDownTips, TextView tvFind,
      TextView tvHome, TextView tvMessage, TextView tvRedMessage, View viewCommunity, View viewFind,
      View viewHome, View viewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flBack = flBack;
    this.flBottom = flBottom;
    this.flHome = flHome;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.guideline3 = guideline3;
    this.ivAdd = ivAdd;
    this.progressDownload = progressDownload;
    this.rlDownload = rlDownload;
    this.tvCommunity = tvCommunity;
    this.tvDownTips = tvDownTips;
    this.tvFind = tvFind;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvRedMessage = tvRedMessage;
    this.viewCommunity = viewCommunity;
    this.viewFind = viewFind;
    this.viewHome = viewHome;
    this.viewMessage = viewMessage;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setData(@Nullable MainViewModel data);

  @Nullable
  public MainViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null parent and attachToRoot false, so the new view
    // has no parent and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_new_main layout, because the result
   * is cast to this type.
   */
  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }
}
