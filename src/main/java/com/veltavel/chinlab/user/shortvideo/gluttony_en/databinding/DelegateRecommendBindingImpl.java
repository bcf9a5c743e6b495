/*
 * Concrete recommend binding that resolves the layout's views into a 7-slot array, where slot 2
 * holds the binding for the included delegate_feeds layout. It forwards invalidation, pending
 * checks and the lifecycle owner to that child. Its single local field is the child binding: a
 * change with field id 0 from the child sets dirty bit 0x1. executeBindings then clears the flags
 * and has the child run its own pending bindings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateRecommendBindingImpl extends DelegateRecommendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots. Slot 0 is the root FrameLayout, slot 1 is the LinearLayout that hosts
    // the include, slot 2 is the feeds binding, and slots 3 to 6 are the views with ids.
    // setIncludes(1, ...) places the include inside slot 1 and its binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
      new String[] {"delegate_feeds"},
      new int[] {2},
      new int[] {com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_feeds});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_search, 3);
    sViewsWithIds.put(R.id.rl_download, 4);
    sViewsWithIds.put(R.id.tv_down_tips, 5);
    sViewsWithIds.put(R.id.progress_download, 6);
  }
  /**
   * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2, while 0x1
   * is the bit that onChangeResult sets.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public DelegateRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DelegateRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 gives a single slot, local field 0, which onFieldChange maps to the child
    // binding.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[6]
        , (DelegateFeedsBinding) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind refreshes the included layout as well as this
    // one.
    result.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work is pending if this binding has dirty bits or the child has its own, so callers also see
    // the state of the included layout.
    if (result.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to the child, so both bindings use the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    result.setLifecycleOwner(lifecycleOwner);
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeResult((DelegateFeedsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 from the child marks this binding dirty; any other id returns false and leaves
   * the flags alone.
   */
  private boolean onChangeResult(DelegateFeedsBinding Result, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    // Runs the child's pending bindings after this binding's flags are cleared; this layout has no
    // expressions of its own, so delegating to the child is the whole pass.
    executeBindingsOn(result);
  }
}
