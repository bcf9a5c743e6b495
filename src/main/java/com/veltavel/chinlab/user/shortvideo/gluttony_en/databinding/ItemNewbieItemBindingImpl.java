/*
 * Binds one task-info bean to a row that shows a title, a progress count and a status icon, using
 * the Android data binding runtime. The constructor finds the four views of the inflated layout
 * and then marks everything dirty. setNewbie stores the bean, sets a dirty bit and asks for a
 * rebind, which leads the runtime to call executeBindings. That method reads the bean and writes
 * text and a drawable into the views. The bean field and the mDirtyFlags bit mask are the only
 * state shared between these steps, and the mask is always touched under the object's lock.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemNewbieItemBindingImpl extends ItemNewbieItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 4 sizes the array that mapBindings fills from the layout. Both lookup tables are
     * null, so every slot comes from the layout's own binding tags.
     */
    public ItemNewbieItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewbieItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are the icon, the count and the title, in the order the base class
        // expects. A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivNewbieToGo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewbieItemCount.setTag(null);
        this.tvNewbieItemTitle.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2 and schedules the first pass, so the row is filled even if no
        // bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. setNewbie uses 0x1, and executeBindings tests
                // both through the mask 0x3.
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
        // Id 4 is the newbie variable. Any other id leaves the binding untouched and returns
        // false, so the caller knows the value was not consumed.
        if (4 == variableId) {
            setNewbie((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewbie(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean Newbie) {
        this.mNewbie = Newbie;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Reads and clears in one locked step, so any bit set after this point triggers a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean newbie = mNewbie;
        java.lang.String newbieTaskName = null;
        java.lang.String progress = null;
        int newbieIs_complete = 0;
        boolean iconFlag = false;
        android.graphics.drawable.Drawable iconIconFlag = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title and count null and is_complete at 0, so the row
                // shows empty text and the to_enter icon.
                if (newbie != null) {
                    // read newbie.taskName
                    newbieTaskName = newbie.getTaskName();
                    // read newbie.is_complete
                    newbieIs_complete = newbie.getIs_complete();
                    // read newbie.progress
                    progress = newbie.getProgress();
                }


                // read newbie.is_complete == 1
                iconFlag = (newbieIs_complete) == (1);
            // Records the chosen branch in the local copy only: 0x8 when complete, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(iconFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read iconFlag ? @drawable/over_finish : @drawable/to_enter
                iconIconFlag = iconFlag ? getDrawableFromResource(ivNewbieToGo, R.drawable.over_finish) : getDrawableFromResource(ivNewbieToGo, R.drawable.to_enter);
        }
        // Whenever the bean changed or everything was invalidated, all three views are written
        // together. Only is_complete equal to exactly 1 gives over_finish; 0, 2 or any other value
        // gives to_enter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNewbieToGo, iconIconFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewbieItemCount, progress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewbieItemTitle, newbieTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
