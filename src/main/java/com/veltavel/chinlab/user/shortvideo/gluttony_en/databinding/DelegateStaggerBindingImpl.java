/*
 * Connects the views of the stagger layout to its binding. A static table gives each view with an
 * id, and the one nested delegate_feeds layout, a slot in a nine-slot array, and the constructor
 * passes those slots to the parent class. No variables of its own are bound. A rebind pass only
 * runs the nested feeds binding, held as result, and invalidation, pending checks and the
 * lifecycle owner are all passed on to that binding too.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateStaggerBindingImpl extends DelegateStaggerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the root, 1 the inner LinearLayout, 2 the included feeds layout, and 3 to 8
    // the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits inside the container in slot 1 and lands in slot 2, so its binding can be
    // passed to the parent constructor as result.
    sIncludes.setIncludes(1,
        new String[]{"delegate_feeds"},
        new int[]{2},
        new int[]{R.layout.delegate_feeds});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.submit_view, 5);
    sViewsWithIds.put(R.id.edit_, 6);
    sViewsWithIds.put(R.id.description_text, 7);
    sViewsWithIds.put(R.id.text_count, 8);
  }

  @NonNull
  private final LinearLayout mboundView1;

  public DelegateStaggerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DelegateStaggerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; local field 0 is result, which is why
    // onFieldChange handles case 0.
    super(bindingComponent, root, 1
        , (EditText) bindings[7]
        , (LinearLayout) bindings[6]
        , (DelegateFeedsBinding) bindings[2]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[5]
        , (TextView) bindings[8]
        , (Toolbar) bindings[3]
        , (TextView) bindings[4]
    );
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the tag that mapBindings read to find this view, now that the view is held in a
    // field.
    this.mboundView1.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops earlier bits and leaves only bit 1, so
      // hasPendingBindings reports true until the next pass.
      mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated as well, because this class's rebind pass only forwards to
    // it and would not refresh its views otherwise.
    result.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change pending inside the feeds binding counts as pending here, since it is flushed
    // through this binding's executeBindings.
    if (result.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    result.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeResult((DelegateFeedsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeResult(DelegateFeedsBinding Result, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          // fieldId 0 reports a change to the whole nested binding and sets bit 0; any other
          // fieldId returns false and marks nothing.
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock means a bit set at the same moment by onChangeResult
      // lands either in this pass or in the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(result);
  }

  /**
   * All bits start set, so the first pass treats everything as dirty; bit 0 tracks result and bit
   * 1 a full invalidate.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): result
      flag 1 (0x2L): null
    flag mapping end*/
}
