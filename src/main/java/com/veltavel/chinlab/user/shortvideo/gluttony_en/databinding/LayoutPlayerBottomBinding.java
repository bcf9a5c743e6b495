/*
 * Exposes the like, comment and settings text views of the player's bottom bar, plus the inflate
 * and bind factories for that layout. It has no binding variables, so callers set text and
 * listeners on the views directly.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the bar under a video: like and comment counts and the settings button.
 */
public abstract class LayoutPlayerBottomBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so the matching view in the layout must stay a TextView or subclass
   * for the constructor casts to hold.
   */
  @NonNull
  public final TextView ivSet;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  protected LayoutPlayerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSet, TextView tvComment, TextView tvLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSet = ivSet;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
  }

  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_player_bottom and returns the binding built for it, cast to this type.
    return ViewDataBinding.<LayoutPlayerBottomBinding>inflateInternal(inflater, R.layout.layout_player_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutPlayerBottomBinding>inflateInternal(inflater, R.layout.layout_player_bottom, null, false, component);
  }

  public static LayoutPlayerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_player_bottom layout for the cast to succeed.
    return (LayoutPlayerBottomBinding)bind(component, view, R.layout.layout_player_bottom);
  }
}
