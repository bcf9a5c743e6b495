/*
 * Hands its url string to BindingMethods.loadUrl for the AsyncCircleImageView at index 1, while
 * the root LinearLayout at index 0 serves as lineLayout. setUrl stores the value, sets dirty bit
 * 0x1, notifies listeners with id 12 and requests a rebind, whereas invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the lock and calls loadUrl whenever
 * either bit was set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRecommendExampleBindingImpl extends ItemRecommendExampleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView mboundView1;

  /**
   * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x2. The first
   * pass therefore always calls loadUrl, even with a null url.
   */
  private long mDirtyFlags = -1L;
  public ItemRecommendExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRecommendExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.lineLayout.setTag(null);
    this.mboundView1 = (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[1];
    // Clears the layout-assigned tag now that mapBindings has found the view.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 12, the number setUrl also passes to notifyPropertyChanged. Other ids return
    // false without changing anything.
    if (12 == variableId) {
      setUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUrl(@Nullable java.lang.String Url) {
    this.mUrl = Url;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String url = mUrl;

    // For example, a setUrl call after a pass leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero,
    // loadUrl runs with the new value, while a pass with flags 0 skips the call.
    if ((dirtyFlags & 0x3L) != 0) {

      com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.mboundView1, url);
    }
  }
  /* flag mapping
      flag 0 (0x1L): url
      flag 1 (0x2L): null
    flag mapping end*/
}
