/*
 * Maps the four slots of the video list layout to the parent's handles and keeps the nested feeds
 * binding in step. The root FrameLayout holds the include directly, so slot 0 is both the root and
 * the include's container. Invalidation, pending checks, the lifecycle owner and each rebind pass
 * are passed on to result. Bit 0 records changes reported by result, and bit 1 records a full
 * invalidate.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateVideoListBindingImpl extends DelegateVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the included feeds layout, 2 videoTop and 3 showDraw.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Include index 0 places the feeds layout directly inside the root view.
    sIncludes.setIncludes(0,
        new String[]{"delegate_feeds"},
        new int[]{1},
        new int[]{R.layout.delegate_feeds});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_top, 2);
    sViewsWithIds.put(R.id.showDraw, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public DelegateVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DelegateVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, result, which is why onFieldChange handles case 0.
    super(bindingComponent,root,1
        , (DelegateFeedsBinding) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 1 set, so a pending rebind is reported until the next pass.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, because this class's pass only forwards to it.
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
    // Work pending in the feeds binding counts as pending here, since it is flushed through this
    // binding's executeBindings.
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
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the nested binding, so both observe against one lifecycle.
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
  private boolean onChangeResult(DelegateFeedsBinding Result, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // fieldId 0 reports a change to the whole nested binding and sets bit 0; any other
                // fieldId returns false.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock keeps a bit set at the same moment from being lost
      // between passes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work in a pass: running result's pending bindings.
    executeBindingsOn(result);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): result
      flag 1 (0x2L): null
    flag mapping end*/
}
