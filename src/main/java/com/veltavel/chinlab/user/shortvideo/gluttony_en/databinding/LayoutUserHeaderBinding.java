/*
 * Declares typed handles for the views of layout_user_header, the inflate and bind entry points,
 * and a UserInfo slot whose binding work is left to a subclass. Each inflate overload ends in
 * inflateInternal with R.layout.layout_user_header, and each bind overload wraps an existing view;
 * both return the subclass instance cast to this type. The caller then hands a UserInfo to
 * setInfo, and the subclass copies its fields into these views on the next rebind. The view fields
 * are final and are set once by the constructor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

/**
 * Abstract so that setInfo's dirty tracking and the view writes live in the subclass; this level
 * only holds view references and lookup helpers.
 */
public abstract class LayoutUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView ivBackMine;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final AsyncCircleImageView ivImage;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llThx;

  @NonNull
  public final HorizontalScrollView nested;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlPersonalInfo;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvChangeMineBack;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvThx;

  @NonNull
  public final TextView tvTodayLevel;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * The user shown by the header; only the subclass's setInfo assigns it, and null is accepted, in
   * which case the counts bind as zero.
   */
  @Bindable
  protected UserInfo mInfo;

  /**
   * Each view argument is stored in its same-named final field; the subclass passes them from the
   * array its mapBindings call builds, so any reorder here must be mirrored in its super call.
   */
  protected LayoutUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView ivBackMine, ImageView ivDesc, AsyncCircleImageView ivImage, ImageView ivSex,
      LinearLayout llAttention, LinearLayout llContainer, LinearLayout llFans,
      LinearLayout llMedal, LinearLayout llPic, LinearLayout llSex, LinearLayout llThx,
      HorizontalScrollView nested, RecyclerView recyclerView, LinearLayout rlPersonalInfo,
      TextView tvAttention, TextView tvChangeMineBack, TextView tvFans, TextView tvListen,
      TextView tvLocation, TextView tvName, TextView tvPic, TextView tvRelationship, TextView tvSign,
      TextView tvSpeak, TextView tvTarget, TextView tvThx, TextView tvTodayLevel,
      TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackMine = ivBackMine;
    this.ivDesc = ivDesc;
    this.ivImage = ivImage;
    this.ivSex = ivSex;
    this.llAttention = llAttention;
    this.llContainer = llContainer;
    this.llFans = llFans;
    this.llMedal = llMedal;
    this.llPic = llPic;
    this.llSex = llSex;
    this.llThx = llThx;
    this.nested = nested;
    this.recyclerView = recyclerView;
    this.rlPersonalInfo = rlPersonalInfo;
    this.tvAttention = tvAttention;
    this.tvChangeMineBack = tvChangeMineBack;
    this.tvFans = tvFans;
    this.tvListen = tvListen;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvRelationship = tvRelationship;
    this.tvSign = tvSign;
    this.tvSpeak = tvSpeak;
    this.tvTarget = tvTarget;
    this.tvThx = tvThx;
    this.tvTodayLevel = tvTodayLevel;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * The subclass stores the user, marks it dirty and requests a rebind; null is allowed.
   */
  public abstract void setInfo(@Nullable UserInfo info);

  /**
   * Returns whatever setInfo last stored, or null before any call.
   */
  @Nullable
  public UserInfo getInfo() {
    return mInfo;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
   * layout params, and the caller adds the returned root view itself.
   */
  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_user_header and returns the binding tied to it, cast to this
    // type.
    return ViewDataBinding.<LayoutUserHeaderBinding>inflateInternal(inflater, R.layout.layout_user_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view starts detached and has no layout params derived
   * from a parent.
   */
  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserHeaderBinding>inflateInternal(inflater, R.layout.layout_user_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_user_header instead of inflating a new one, using
   * the default component.
   */
  public static LayoutUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static LayoutUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view comes from layout_user_header, since the runtime picks the
    // binding class by that layout id.
    return (LayoutUserHeaderBinding)bind(component, view, R.layout.layout_user_header);
  }
}
