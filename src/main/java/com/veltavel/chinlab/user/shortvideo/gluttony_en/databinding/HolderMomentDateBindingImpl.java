/*
 * Keeps one row's views in step with a MomentDateEntity. setData stores the entity and raises
 * dirty bit 0x1, and executeBindings later copies inputScore into tvTop and shows or hides
 * llCheckIn based on superNum. mDirtyFlags is the state both sides share, guarded by
 * synchronized(this). Bit 0x2 asks for a full rebind, and the constructor sets it through
 * invalidateAll so the row is filled even before any data arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderMomentDateBindingImpl extends HolderMomentDateBinding { 

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get slots 4 to 8 of the bindings array; slots 0 to 3 hold the root and
        // the views read at bindings[1] to bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.tv_mouth, 5);
        sViewsWithIds.put(R.id.ll_achievement, 6);
        sViewsWithIds.put(R.id.get_view, 7);
        sViewsWithIds.put(R.id.spoken_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HolderMomentDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one for each index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderMomentDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views this class writes to and on the root. setRootTag then links
        // the root to this binding, and invalidateAll schedules the first pass.
        this.llCheckIn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.superNum.setTag(null);
        this.tvTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is folded into the full
                // rebind that 0x2 requests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the gap between setData and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the id setData reports through notifyPropertyChanged. Any other id returns false
        // so the caller knows it was not taken, and a value of another type fails the cast.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity Data) {
        // The field is written before the flag, so the pass started by requestRebind reads the new
        // entity.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the superclass was given a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setData arriving during this
            // pass raises a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInputScore = null;
        int dataSuperNum = 0;
        boolean dataSuperNumInt0 = false;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stand: inputScore is null and superNum is 0, so
                // dataSuperNumInt0 is true and llCheckIn is hidden.
                if (data != null) {
                    // read data.inputScore
                    dataInputScore = data.inputScore;
                    // read data.superNum
                    dataSuperNum = data.superNum;
                }


                // read (data.superNum) == (0)
                dataSuperNumInt0 = (dataSuperNum) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSuperNumInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: superNum 3 gives dataSuperNumInt0 false and VISIBLE, while superNum 0 gives
            // GONE.
            this.llCheckIn.setVisibility((dataSuperNumInt0) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop, dataInputScore);
        }
        // The constant +1 is written only on a full rebind. After a plain setData the flags are
        // 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superNum, "+1");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): (data.superNum) == (0) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): (data.superNum) == (0) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
