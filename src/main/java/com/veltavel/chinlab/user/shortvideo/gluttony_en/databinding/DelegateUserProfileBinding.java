/*
 * Declares typed view handles for the user profile layout, plus static entry points that inflate
 * it or attach to a view that already exists. Each inflate or bind overload without a component
 * argument calls its deprecated twin with the default component from DataBindingUtil. The twin
 * passes R.layout.delegate_user_profile to ViewDataBinding, which builds the matching
 * implementation class. The bound UserInfo is kept in mInfo; subclasses define setInfo and read
 * the field when they rebind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class DelegateUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView companyView;

  /**
   * Handle to the nested header binding rather than to a plain view; the constructor registers it
   * as contained.
   */
  @NonNull
  public final LayoutUserHeaderBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the UserInfo given through setInfo; it is null until set and is returned as is by
   * getInfo.
   */
  @Bindable
  protected UserInfo mInfo;

  protected DelegateUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView companyView, LayoutUserHeaderBinding header,
      ImageView ivBack, TabLayout tabs, LinearLayout toolLine, Toolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.companyView = companyView;
    this.header = header;
    // Links the header to this binding as its container, so the header's rebinds are driven from
    // here.
    setContainedBinding(this.header);
    this.ivBack = ivBack;
    this.tabs = tabs;
    this.toolLine = toolLine;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setInfo(@Nullable UserInfo info);

  @Nullable
  public UserInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static DelegateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil as the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<DelegateUserProfileBinding>inflateInternal(inflater, R.layout.delegate_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<DelegateUserProfileBinding>inflateInternal(inflater, R.layout.delegate_user_profile, null, false, component);
  }

  public static DelegateUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from delegate_user_profile; the layout id tells
    // ViewDataBinding which binding class to create.
    return (DelegateUserProfileBinding)bind(component, view, R.layout.delegate_user_profile);
  }
}
