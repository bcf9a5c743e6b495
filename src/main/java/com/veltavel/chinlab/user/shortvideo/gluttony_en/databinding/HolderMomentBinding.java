/*
 * Declares the moment card binding: four public view fields, a bindable MomentEntity and factories
 * tied to R.layout.holder_moment. A subclass supplies the views through the protected constructor
 * and implements setMoment, which stores the entity and schedules an update of the card text.
 * getMoment returns whatever was last stored, or null before any setMoment call. Every factory
 * overload ends in ViewDataBinding.inflateInternal or bind, with
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

/**
 * Binding for a moment card: the cover, the title line, the text and the word and sentence counts.
 */
public abstract class HolderMomentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the binding's life.
   */
  @NonNull
  public final LinearLayout bottomCount;

  @NonNull
  public final AsyncImageView ivImage;

  @NonNull
  public final ExpandableTextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the entity read when views are rebound; it stays null until setMoment runs.
   */
  @Bindable
  protected MomentEntity mMoment;

  /**
   * The view arguments are stored in the same-named fields, and a subclass must pass them in this
   * order.
   */
  protected HolderMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCount, AsyncImageView ivImage, ExpandableTextView tvText, TextView tvTitle)
      {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCount = bottomCount;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the entity in mMoment and request a rebind so the displayed text follows
   * it.
   */
  public abstract void setMoment(@Nullable MomentEntity moment);

  @Nullable
  public MomentEntity getMoment() {
    return mMoment;
  }

  @NonNull
  public static HolderMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the card is not added to
    // it.
    return ViewDataBinding.<HolderMomentBinding>inflateInternal(inflater, R.layout.holder_moment, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMomentBinding>inflateInternal(inflater, R.layout.holder_moment, null, false, component);
  }

  public static HolderMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_moment layout for the cast to this type to hold.
    return (HolderMomentBinding)bind(component, view, R.layout.holder_moment);
  }
}
