/*
 * Declares the typed binding for item_recommend_example. It exposes the root LinearLayout as
 * lineLayout and keeps a nullable string as the bindable url, with the setter supplied by a
 * subclass. The inflate overloads inflate that layout through ViewDataBinding, with or without a
 * parent, and bind wraps a view already inflated from it. Each overload without a component
 * argument forwards DataBindingUtil's default component.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class ItemRecommendExampleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineLayout;

  /**
   * Written only by the subclass setter. getUrl returns whatever was last stored, or null before
   * any call.
   */
  @Bindable
  protected String mUrl;

  protected ItemRecommendExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLayout = lineLayout;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemRecommendExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendExampleBinding>inflateInternal(inflater, R.layout.item_recommend_example, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemRecommendExampleBinding>inflateInternal(inflater, R.layout.item_recommend_example, null, false, component);
  }

  public static ItemRecommendExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against this layout id and casts it to this type.
    return (ItemRecommendExampleBinding)bind(component, view, R.layout.item_recommend_example);
  }
}
