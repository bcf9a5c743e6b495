/*
 * Declares typed handles for the delegate_stagger layout: a Toolbar and a title TextView, an
 * EditText with a count TextView and an ImageView, two LinearLayouts, and a nested
 * DelegateFeedsBinding for an included layout. The protected constructor stores all eight
 * references and links the nested binding to this one. The inflate overloads inflate
 * R.layout.delegate_stagger through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from it; overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateStaggerBinding extends ViewDataBinding {

  @NonNull
  public final EditText descriptionText;

  @NonNull
  public final LinearLayout edit;

  /**
   * A binding object, not a View: the included layout's views are reached through result's own
   * fields.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView submitView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected DelegateStaggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descriptionText, LinearLayout edit, DelegateFeedsBinding result, LinearLayout root,
      ImageView submitView, TextView textCount, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.edit = edit;
    this.result = result;
    // Registers result as contained in this binding, so rebind requests from the included binding
    // go through this one; it must come after the assignment, since it reads this.result.
    setContainedBinding(this.result);
    this.root = root;
    this.submitView = submitView;
    this.textCount = textCount;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DelegateStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true and a non-null root, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding for it; component may
    // be null.
    return ViewDataBinding.<DelegateStaggerBinding>inflateInternal(inflater, R.layout.delegate_stagger, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<DelegateStaggerBinding>inflateInternal(inflater, R.layout.delegate_stagger, null, false, component);
  }

  public static DelegateStaggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateStaggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from delegate_stagger.
    return (DelegateStaggerBinding)bind(component, view, R.layout.delegate_stagger);
  }
}
