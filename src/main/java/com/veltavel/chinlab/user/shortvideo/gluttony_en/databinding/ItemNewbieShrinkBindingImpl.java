/*
 * Turns a shrink flag and two strings into the label text and the end drawable of a toggle
 * TextView. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later reads the accumulated bits once and updates only what those bits affect.
 * The label depends on all three values, but the drawable depends only on the flag, so changing a
 * string never reloads the drawable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemNewbieShrinkBindingImpl extends ItemNewbieShrinkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemNewbieShrinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout and the label TextView. No id table is needed because
        // both views carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNewbieShrinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // llManager sits in slot 0 and is itself the root, which is why there is no separate root
        // field.
        this.llManager.setTag(null);
        this.tvManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It sits above the three per-variable bits: 0x1
                // for shou, 0x2 for zhan and 0x4 for shrink.
                mDirtyFlags = 0x8L;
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
            // Ids 13, 2 and 5 route to shou, zhan and shrink, and an unknown id returns false. A
            // value of the wrong type fails at the cast with a ClassCastException.
            if (13 == variableId) {
                setShou((String) variable);
            }
            else if (2 == variableId) {
                setZhan((String) variable);
            }
            else if (5 == variableId) {
                setShrink((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setShou(@Nullable String Shou) {
        this.mShou = Shou;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setZhan(@Nullable String Zhan) {
        this.mZhan = Zhan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShrink(@Nullable Boolean Shrink) {
        this.mShrink = Shrink;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
        java.lang.String shou = mShou;
        java.lang.String zhan = mZhan;
        java.lang.Boolean shrink = mShrink;
        java.lang.String tvManagerAndroidStringSzhanTvManagerAndroidStringSshou = null;
        boolean shrinkShrink = false;
        android.graphics.drawable.Drawable iconShrink = null;

        // 0xf covers all four bits, so any setter or invalidateAll starts the computation.
        if ((dirtyFlags & 0xfL) != 0) {



                // read shrink
                shrinkShrink = shrink != null ? shrink : false;
            // These bits mark the chosen branch in the local copy only: 0x20 or 0x10 for the
            // drawable, 0x80 or 0x40 for the text.
            if((dirtyFlags & 0xcL) != 0) {
                if(shrinkShrink) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(shrinkShrink) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read shrink ? shou : zhan
                tvManagerAndroidStringSzhanTvManagerAndroidStringSshou = shrinkShrink ? shou : zhan;
            // Only the flag bit 0x4 or the invalidate bit 0x8 reloads a drawable. If only setShou
            // ran, dirty is 0x1 and 0x1 & 0xc is 0, so iconShrink stays null.
            if((dirtyFlags & 0xcL) != 0) {
                // read shrink ? @drawable/to_gary_top : @drawable/to_bottom
                iconShrink = shrinkShrink ? getDrawableFromResource(tvManager, R.drawable.to_gary_top) : getDrawableFromResource(tvManager, R.drawable.to_bottom);
            }
        }
        // Example: with shrink true, shou "A" and zhan "B", the label becomes "A"; with shrink
        // null it becomes "B".
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManager, tvManagerAndroidStringSzhanTvManagerAndroidStringSshou);
        }
        // The same 0xc test guards this write, so the null drawable from a text-only pass never
        // reaches the view. A true flag shows to_gary_top; false or null shows to_bottom.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvManager, iconShrink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
