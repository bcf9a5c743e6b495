/*
 * Declares the binding for the recommend pieces row, which exposes one RecyclerView for callers to
 * set up. The inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.holder_recommend_pieces. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No variables are bound, so the RecyclerView's contents
 * come only from whatever the caller attaches to it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the recommend feed's grid of pieces.
 */
public abstract class HolderRecommendPiecesBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the caller gives it a layout manager and adapter, since
   * the binding sets neither.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass takes this view from slot 1 of its bindings array, the slot mapped to the
   * recycler id.
   */
  protected HolderRecommendPiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static HolderRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The chosen component is used for this binding instance; the non-deprecated overloads pass
    // the default one.
    return ViewDataBinding.<HolderRecommendPiecesBinding>inflateInternal(inflater, R.layout.holder_recommend_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is returned unattached and its root's layout attributes
    // are not resolved.
    return ViewDataBinding.<HolderRecommendPiecesBinding>inflateInternal(inflater, R.layout.holder_recommend_pieces, null, false, component);
  }

  public static HolderRecommendPiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendPiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a holder_recommend_pieces layout; anything else cannot be cast to
    // this type.
    return (HolderRecommendPiecesBinding)bind(component, view, R.layout.holder_recommend_pieces);
  }
}
