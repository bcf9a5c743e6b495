/*
 * Declares the two action views and the title and type strings of the recommend section-title
 * layout, along with the inflate and bind entry points for that layout. Callers set both strings
 * through the abstract setters, which HolderRecommendTitleBindingImpl overrides to mark itself
 * dirty and schedule a rebind. The getters only return the stored fields.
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

/**
 * Binding for a section title of the recommend feed. The type names the action on the right: "全部话题"
 * or "查看更多" is shown as a link, "换一批" shows the refresh control, anything else shows neither.
 */
public abstract class HolderRecommendTitleBinding extends ViewDataBinding {
  /**
   * HolderRecommendTitleBindingImpl shows this view only for the refresh type; for any other type
   * it sets the view to GONE with null text.
   */
  @NonNull
  public final TextView refreshView;

  @NonNull
  public final TextView tvAllTopic;

  @Bindable
  protected String mTitle;

  /**
   * Compared by exact string equality when bound, so null or any unlisted text hides both action
   * views.
   */
  @Bindable
  protected String mType;

  protected HolderRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshView, TextView tvAllTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.tvAllTopic = tvAllTopic;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static HolderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. The root only supplies layout params
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates holder_recommend_title and returns the binding built for it, cast
    // to this type.
    return ViewDataBinding.<HolderRecommendTitleBinding>inflateInternal(inflater, R.layout.holder_recommend_title, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<HolderRecommendTitleBinding>inflateInternal(inflater, R.layout.holder_recommend_title, null, false, component);
  }

  public static HolderRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_recommend_title layout for this cast to hold.
    return (HolderRecommendTitleBinding)bind(component, view, R.layout.holder_recommend_title);
  }
}
