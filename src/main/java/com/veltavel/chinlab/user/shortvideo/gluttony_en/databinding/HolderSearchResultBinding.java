/*
 * Declares the result text view and the entity and type variables of the search-result layout,
 * plus the factories that inflate or bind it. The setters are abstract. The getters return the
 * last stored field, which is null until something assigns it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity;

/**
 * Binding for a search result row: a topic label and the kind of result it is.
 */
public abstract class HolderSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView resultContent;

  @Bindable
  protected TopicLabelEntity mEntity;

  @Bindable
  protected String mType;

  protected HolderSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resultContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultContent = resultContent;
  }

  public abstract void setEntity(@Nullable TopicLabelEntity entity);

  /**
   * Returns the field as stored. It does not trigger or wait for a rebind.
   */
  @Nullable
  public TopicLabelEntity getEntity() {
    return mEntity;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static HolderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds. The root only supplies layout
    // params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The holder_search_result layout id ties this binding to its XML. inflateInternal returns the
    // binding for that layout, cast to this type.
    return ViewDataBinding.<HolderSearchResultBinding>inflateInternal(inflater, R.layout.holder_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<HolderSearchResultBinding>inflateInternal(inflater, R.layout.holder_search_result, null, false, component);
  }

  public static HolderSearchResultBinding bind(@NonNull View view) {
    // The view must be the root of a holder_search_result layout for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSearchResultBinding)bind(component, view, R.layout.holder_search_result);
  }
}
