/*
 * Copies the task title of its TaskHomeBean into tvNewbieTitle. Setting the title, or calling
 * invalidateAll, sets a bit in mDirtyFlags and asks the base class to rebind. executeBindings
 * later takes and clears those bits under the object's lock, and it updates the text only when the
 * title bit or the full-refresh bit is set. The layout holds two views: the root LinearLayout at
 * index 0 and the text view at index 1.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewbieTitleBindingImpl extends ItemNewbieTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a changed title and 0x2 a full refresh. The all-ones start value is replaced by
   * 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ItemNewbieTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemNewbieTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout gave the view once mapBindings has located it.
    this.mboundView0.setTag(null);
    this.tvNewbieTitle.setTag(null);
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
    // Only id 8 is accepted, the same number setTitle passes to notifyPropertyChanged. Any other
    // id leaves state untouched and returns false.
    if (8 == variableId) {
      setTitle((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      // Snapshot and clear under the lock, so bits that a setter sets during this pass survive for
      // the next one.
      mDirtyFlags = 0;
    }
    java.lang.String titleTaskTitle = null;
    com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean title = mTitle;

    // Mask 0x3 covers both bits. After setTitle the flags are 0x1, after invalidateAll they are
    // 0x2, and either gives a nonzero result. A null title leaves titleTaskTitle null, so the view
    // receives null text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (title != null) {
          titleTaskTitle = title.getTaskTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewbieTitle, titleTaskTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
