/*
 * Declares the view references and the data variable for the activity_imitate_layout screen. The
 * constructor receives already-located widgets and stores them in public final fields, and an
 * ImitateViewModel is held in mData behind an abstract setter. Static inflate and bind factories
 * create an instance, either by inflating R.layout.activity_imitate_layout or by attaching to an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * ones that take one, and those call ViewDataBinding's inflateInternal or bind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityImitateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collaps;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackMine;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundImageView ivUserIcon;

  @NonNull
  public final ImageFilterView ivVideoBack;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDownTips;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTopName;

  @Bindable
  protected ImitateViewModel mData;

  protected ActivityImitateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collaps, ConstraintLayout csl, ImageView ivBack,
      ImageView ivBackMine, ImageView ivCamera, ImageView ivIcon, ImageView ivShare,
      RoundImageView ivUserIcon, ImageFilterView ivVideoBack, LinearLayout llUser,
      CoordinatorLayout mainContent, ProgressBar progressDownload, SwipeRecyclerView recyclerView,
      RelativeLayout rlDownload, SwipeRefreshLayout swipe, Toolbar toolbar, TextView tv1,
      TextView tv2, TextView tvDownTips, TextView tvNo, TextView tvTopName) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
    // widgets are stored without checks, so callers must pass them non-null as the annotations
    // require.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collaps = collaps;
    this.csl = csl;
    this.ivBack = ivBack;
    this.ivBackMine = ivBackMine;
    this.ivCamera = ivCamera;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivUserIcon = ivUserIcon;
    this.ivVideoBack = ivVideoBack;
    this.llUser = llUser;
    this.mainContent = mainContent;
    this.progressDownload = progressDownload;
    this.recyclerView = recyclerView;
    this.rlDownload = rlDownload;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDownTips = tvDownTips;
    this.tvNo = tvNo;
    this.tvTopName = tvTopName;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable ImitateViewModel data);

  @Nullable
  public ImitateViewModel getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static ActivityImitateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and neither gives the inflated tree a parent nor attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImitateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout gets no layout params from a
    // parent, and the caller must add getRoot() to a view itself.
    return ViewDataBinding.<ActivityImitateLayoutBinding>inflateInternal(inflater, R.layout.activity_imitate_layout, null, false, component);
  }

  @NonNull
  public static ActivityImitateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated tree; attachToRoot true also adds
    // the tree to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImitateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the overload above, but with an explicit component.
    return ViewDataBinding.<ActivityImitateLayoutBinding>inflateInternal(inflater, R.layout.activity_imitate_layout, root, attachToRoot, component);
  }

  public static ActivityImitateLayoutBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_imitate_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImitateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, since bind looks up the binding by
    // R.layout.activity_imitate_layout.
    return (ActivityImitateLayoutBinding)bind(component, view, R.layout.activity_imitate_layout);
  }
}
