/*
 * Holds the views of the change-level screen layout together with the ChangeLevelModel bound to
 * them. There is one final reference for each view that has an id or a binding expression, and the
 * model lives in mData. Callers get an instance from inflate or bind. Both pass the
 * activity_change_level resource to ViewDataBinding and return the concrete subclass it creates.
 * setData is abstract, so the subclass decides how a new model marks views dirty and schedules a
 * rebind. Screen code reads views from the public fields, and getData returns the model last
 * stored.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ChangeLevelModel;

public abstract class ActivityChangeLevelBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it refers to the same view for
   * the lifetime of the binding.
   */
  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final FrameLayout flViewBackCenter;

  @NonNull
  public final FrameLayout flViewBackRight;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llViewCenter;

  @NonNull
  public final ConstraintLayout llViewLeft;

  @NonNull
  public final ConstraintLayout llViewRight;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCefrCenter;

  @NonNull
  public final TextView tvCefrLeft;

  @NonNull
  public final TextView tvCefrRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewBackCenter;

  @NonNull
  public final View viewBackRight;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stays null until setData is called; the subclass's binding pass reads it to fetch the LiveData
   * values and the list shown on screen.
   */
  @Bindable
  protected ChangeLevelModel mData;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must arrive in exactly this order, because each one is assigned to the field in the same
   * position.
   */
  protected ActivityChangeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChoose, Button btnComplete, FrameLayout flViewBackCenter,
      FrameLayout flViewBackRight, FrameLayout frameLayout4, LinearLayout llBottom,
      ConstraintLayout llViewCenter, ConstraintLayout llViewLeft, ConstraintLayout llViewRight,
      TextView textView7, TextView textView8, TextView textView9, Toolbar toolbar,
      TextView tvCefrCenter, TextView tvCefrLeft, TextView tvCefrRight, TextView tvCenter,
      TextView tvDesc, TextView tvGet, TextView tvLeft, TextView tvRight, TextView tvTitle,
      View view1, View view2, View view3, View view4, View viewBackCenter, View viewBackRight,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.btnComplete = btnComplete;
    this.flViewBackCenter = flViewBackCenter;
    this.flViewBackRight = flViewBackRight;
    this.frameLayout4 = frameLayout4;
    this.llBottom = llBottom;
    this.llViewCenter = llViewCenter;
    this.llViewLeft = llViewLeft;
    this.llViewRight = llViewRight;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvCefrCenter = tvCefrCenter;
    this.tvCefrLeft = tvCefrLeft;
    this.tvCefrRight = tvCefrRight;
    this.tvCenter = tvCenter;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewBackCenter = viewBackCenter;
    this.viewBackRight = viewBackRight;
    this.vp2 = vp2;
  }

  /**
   * Implementations store the model and request a rebind. A null model is accepted, and the next
   * pass then binds default values.
   */
  public abstract void setData(@Nullable ChangeLevelModel data);

  /**
   * Returns mData directly, so it reflects the latest setData call even before the pending rebind
   * has run.
   */
  @Nullable
  public ChangeLevelModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component and inflates with no parent and without attaching, through
   * the two-argument overload.
   */
  @NonNull
  public static ActivityChangeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets the inflater apply its layout parameters; attachToRoot true also adds the root
   * view to that parent.
   */
  @NonNull
  public static ActivityChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads all reach inflateInternal through this method or the two-argument
   * variant, each naming the same layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLevelBinding>inflateInternal(inflater, R.layout.activity_change_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLevelBinding>inflateInternal(inflater, R.layout.activity_change_level, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view was built from
   * activity_change_level.
   */
  public static ActivityChangeLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeLevelBinding bind(@NonNull View none, @Nullable Object component) {
    return (ActivityChangeLevelBinding)ViewDataBinding.bind(component, none, R.layout.activity_change_level);
  }
}
