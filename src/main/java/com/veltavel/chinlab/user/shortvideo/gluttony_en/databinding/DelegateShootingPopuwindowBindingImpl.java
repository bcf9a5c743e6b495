/*
 * Builds the shooting popup binding from an inflated view tree and keeps a dirty-flag word that
 * controls rebinding. The public constructor has mapBindings walk the tree into a two-slot array,
 * with slot 0 the root and slot 1 the view tagged R.id.recycler, and then hands both to the parent
 * constructor. No variables or observed fields are declared, so executeBindings only resets the
 * flags.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class DelegateShootingPopuwindowBindingImpl extends DelegateShootingPopuwindowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 must match the bindings[1] cast in the private constructor; slot 0 is the root
        // and needs no entry.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public DelegateShootingPopuwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DelegateShootingPopuwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // view can later be traced back to its binding.
        this.lineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, and requestRebind then schedules executeBindings, which
                // brings the word back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // All reads and writes of mDirtyFlags hold the lock on this binding, so this check
            // sees an invalidateAll made on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, after which hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
