/*
 * Shows a StaggerEntity's english and china strings in two TextViews of holder_stagger. setData
 * sets bit 0x1 and requests a rebind. executeBindings then copies both strings whenever bit 0x1 or
 * the full-refresh bit 0x2 is set. The CheckBox is found only by id and is never bound here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;

public class HolderStaggerBindingImpl extends HolderStaggerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // stagger_check fills slot 3, the only slot found by id. Slots 0 to 2 are the root and the two
    // text views, found by their tags.
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.stagger_check, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public HolderStaggerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HolderStaggerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
    // matches no case.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is not the data bit but falls in the 0x3 mask, so it forces both text views to
            // refresh.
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
    // Id 3 routes to setData; any other id returns false.
    if (3 == variableId) {
      setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StaggerEntity Data) {
    // The entity is stored before the bit is set, so the rebind reads the new value.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataEnglish = null;
    com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity data = mData;
    java.lang.String dataChina = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null and are passed to the two text views as
                // null.
                if (data != null) {
                    // read data.english
                    dataEnglish = data.english;
                    // read data.china
                    dataChina = data.china;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataEnglish);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataChina);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
