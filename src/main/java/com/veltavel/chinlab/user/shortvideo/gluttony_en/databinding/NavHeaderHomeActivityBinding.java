/*
 * Holds typed references to the views of nav_header_home_activity, the inflate and bind helpers
 * that produce them, and a MainViewModel slot for the subclass. Each inflate overload ends in
 * inflateInternal with that layout id, and the bind overloads wrap an existing view; both paths
 * return the subclass instance cast to this type. The view fields are final and set once by the
 * constructor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract so that setData and the binding pass are supplied by the subclass.
 */
public abstract class NavHeaderHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final CircularProgressBar leftCircularProgressBar2;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlIntegral;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvAchive;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLeftToMine;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvListenLeft;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSpeakLeft;

  @NonNull
  public final View viewIntegral;

  @NonNull
  public final View viewInvite;

  @NonNull
  public final View viewLevel;

  @NonNull
  public final View viewProgress;

  /**
   * Model returned by getData; only the subclass's setData writes it, and null is allowed.
   */
  @Bindable
  protected MainViewModel mData;

  /**
   * Arguments are stored in the same-named final fields; the subclass passes them from its mapped
   * bindings array, so any reorder here must be mirrored in its super call.
   */
  protected NavHeaderHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivHead, CircularProgressBar leftCircularProgressBar2, RelativeLayout rlColor,
      RelativeLayout rlHeader, RelativeLayout rlIntegral, RelativeLayout rlInvite,
      RelativeLayout rlLevel, RelativeLayout rlPersonalInfo, RelativeLayout rlPlan,
      TextView tvAchive, TextView tvCollection, TextView tvDayLeft, TextView tvFeedback,
      TextView tvIntegral, TextView tvInvite, TextView tvLeftToMine, TextView tvLevel,
      TextView tvListenLeft, TextView tvNickName, TextView tvPlan, TextView tvSetting,
      TextView tvSpeakLeft, View viewIntegral, View viewInvite, View viewLevel, View viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.leftCircularProgressBar2 = leftCircularProgressBar2;
    this.rlColor = rlColor;
    this.rlHeader = rlHeader;
    this.rlIntegral = rlIntegral;
    this.rlInvite = rlInvite;
    this.rlLevel = rlLevel;
    this.rlPersonalInfo = rlPersonalInfo;
    this.rlPlan = rlPlan;
    this.tvAchive = tvAchive;
    this.tvCollection = tvCollection;
    this.tvDayLeft = tvDayLeft;
    this.tvFeedback = tvFeedback;
    this.tvIntegral = tvIntegral;
    this.tvInvite = tvInvite;
    this.tvLeftToMine = tvLeftToMine;
    this.tvLevel = tvLevel;
    this.tvListenLeft = tvListenLeft;
    this.tvNickName = tvNickName;
    this.tvPlan = tvPlan;
    this.tvSetting = tvSetting;
    this.tvSpeakLeft = tvSpeakLeft;
    this.viewIntegral = viewIntegral;
    this.viewInvite = viewInvite;
    this.viewLevel = viewLevel;
    this.viewProgress = viewProgress;
  }

  /**
   * The subclass only stores the model, and its binding pass writes no view from it.
   */
  public abstract void setData(@Nullable MainViewModel data);

  @Nullable
  public MainViewModel getData() {
    // Null until setData is called.
    return mData;
  }

  /**
   * Passes the default component. attachToRoot decides whether the inflated root is added to root
   * at once, and root may be null.
   */
  @NonNull
  public static NavHeaderHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static NavHeaderHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nav_header_home_activity and returns the binding tied to it, cast
    // to this type.
    return ViewDataBinding.<NavHeaderHomeActivityBinding>inflateInternal(inflater, R.layout.nav_header_home_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root starts detached.
   */
  @NonNull
  public static NavHeaderHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static NavHeaderHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the layout gets no layout params derived from a parent.
    return ViewDataBinding.<NavHeaderHomeActivityBinding>inflateInternal(inflater, R.layout.nav_header_home_activity, null, false, component);
  }

  /**
   * Binds an already inflated header view instead of inflating again, using the default component.
   */
  public static NavHeaderHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static NavHeaderHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from nav_header_home_activity, since the runtime
    // picks the binding class by that layout id.
    return (NavHeaderHomeActivityBinding)bind(component, view, R.layout.nav_header_home_activity);
  }
}
