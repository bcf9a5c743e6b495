/*
 * Declares the date row binding for the moments list: eight public views that callers can read or
 * change directly, a bindable MomentDateEntity and factories tied to R.layout.holder_moment_date.
 * A subclass supplies the views through the protected constructor and implements setData. getData
 * returns the last value stored in mData, or null before any setData call. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity;

/**
 * Binding for the date row of the moments list: the day, the month, the check-in mark and the day's
 * results.
 */
public abstract class HolderMomentDateBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it keeps pointing to the same
   * view for the binding's life.
   */
  @NonNull
  public final TextView getView;

  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final TextView spokenView;

  @NonNull
  public final TextView superNum;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvTop;

  /**
   * Set by the subclass's setData and read back by getData; it stays null until the first setData
   * call.
   */
  @Bindable
  protected MomentDateEntity mData;

  /**
   * The view parameters follow the field names in alphabetical order, and several share the
   * TextView type, so a subclass that swaps two of them would still compile but wire the wrong
   * views.
   */
  protected HolderMomentDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getView, LinearLayout llAchievement, LinearLayout llCheckIn, TextView spokenView,
      TextView superNum, TextView tvDay, TextView tvMouth, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getView = getView;
    this.llAchievement = llAchievement;
    this.llCheckIn = llCheckIn;
    this.spokenView = spokenView;
    this.superNum = superNum;
    this.tvDay = tvDay;
    this.tvMouth = tvMouth;
    this.tvTop = tvTop;
  }

  /**
   * Implementations store the entity in mData; the views reflect it only after the resulting
   * rebind.
   */
  public abstract void setData(@Nullable MomentDateEntity data);

  @Nullable
  public MomentDateEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMomentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMomentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMomentDateBinding>inflateInternal(inflater, R.layout.holder_moment_date, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMomentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMomentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned detached for the caller to add to a container.
    return ViewDataBinding.<HolderMomentDateBinding>inflateInternal(inflater, R.layout.holder_moment_date, null, false, component);
  }

  public static HolderMomentDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMomentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_moment_date layout, or the cast to this type cannot
    // hold.
    return (HolderMomentDateBinding)bind(component, view, R.layout.holder_moment_date);
  }
}
