/*
 * Drives a progress card from one ReceiveInfo value. Two reward icons and two labels switch when
 * the finished count reaches three and nine, and each icon's image shows whether that reward was
 * received. setProgress stores the value and sets a dirty bit. executeBindings then reads
 * finished_num and the two receive flags, derives four visibilities and two drawables, and writes
 * them all in one block. Views that have no expressions are found through an id table and only
 * handed to the base class.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;

public class ItemNewbieTaskBindingImpl extends ItemNewbieTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the untagged views to array slots 5 to 9, after the tagged slots 0 to 4 that
     * mapBindings fills from the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_time, 5);
        sViewsWithIds.put(R.id.view_progress, 6);
        sViewsWithIds.put(R.id.iv_flag, 7);
        sViewsWithIds.put(R.id.ll_three_task, 8);
        sViewsWithIds.put(R.id.ll_ten_task, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemNewbieTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: 0 to 4 come from layout tags and 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNewbieTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 7 ivFlag, 4 ivTenHave, 2 ivThreeHave, 9 llTenTask, 8 llThreeTask,
        // 5 tvActivityTime and 6 viewProgress.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared only on the tagged, bound views. The views found by id carry no binding
        // tag.
        this.ivTenHave.setTag(null);
        this.ivThreeHave.setTag(null);
        // The root and the labels in slots 1 and 3 receive bound values but are not public, so
        // this class keeps them privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. setProgress sets 0x1, and executeBindings checks
                // both through 0x3.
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
        // Id 16 is the progress variable; any other id returns false.
        if (16 == variableId) {
            setProgress((TaskInfoBean.ReceiveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable TaskInfoBean.ReceiveInfo Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Always false because the local field count is 0, so changes inside a ReceiveInfo are not
     * seen until setProgress is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock that setProgress also takes, so an update made
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.ReceiveInfo progress = mProgress;
        int progressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLE = 0;
        int progressVISIBILITYGONEProgressVISIBILITYVISIBLE = 0;
        boolean flag = false;
        android.graphics.drawable.Drawable ivThreeHaveYesHaveClickHave = null;
        boolean progressFinished_numInt3 = false;
        android.graphics.drawable.Drawable ivTenHaveYesHaveClickHave = null;
        boolean flag0 = false;
        int progressFinished_num = 0;
        int progressVISIBILITYVISIBLEProgressVISIBILITYGONE = 0;
        boolean progressFinished_numInt9 = false;
        int progressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null progress, both receive flags stay false and finished_num stays 0, so
            // both icons show click_have and are hidden, and both labels are visible.
            if (progress != null) {
                // read progress.three_receive
                flag = progress.getThree_receive();
                // read progress.nine_receive
                flag0 = progress.getNine_receive();
                // read progress.finished_num
                progressFinished_num = progress.getFinished_num();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Branch markers in the local copy only: 0x80 or 0x40 for flag, and 0x800 or 0x400
                // for flag0. The writes below test only 0x3.
                if(flag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // flag comes from three_receive and sets ivThreeHave's image; flag0 comes from
            // nine_receive and sets ivTenHave's image. In both cases true gives yes_have and false
            // gives click_have.
            if((dirtyFlags & 0x3L) != 0) {
                if(flag0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read flag ? @drawable/yes_have : @drawable/click_have
                ivThreeHaveYesHaveClickHave = flag ? getDrawableFromResource(ivThreeHave, R.drawable.yes_have) : getDrawableFromResource(ivThreeHave, R.drawable.click_have);
                // read flag0 ? @drawable/yes_have : @drawable/click_have
                ivTenHaveYesHaveClickHave = flag0 ? getDrawableFromResource(ivTenHave, R.drawable.yes_have) : getDrawableFromResource(ivTenHave, R.drawable.click_have);


                // read progress.finished_num >= 3
                progressFinished_numInt3 = (progressFinished_num) >= (3);
                // read progress.finished_num >= 9
                progressFinished_numInt9 = (progressFinished_num) >= (9);
            // A count of 3 or more shows ivThreeHave and hides the slot-1 label; 9 or more does
            // the same for ivTenHave and the slot-3 label. Example: finished_num 5 shows
            // ivThreeHave and the slot-3 label and hides the rest, while 9 shows both icons and
            // hides both labels.
            if((dirtyFlags & 0x3L) != 0) {
                if(progressFinished_numInt3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(progressFinished_numInt9) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read progress.finished_num >= 3 ? View.GONE : View.VISIBLE
                progressVISIBILITYGONEProgressVISIBILITYVISIBLE = ((progressFinished_numInt3) ? (View.GONE) : (View.VISIBLE));
                // read progress.finished_num >= 3 ? View.VISIBLE : View.GONE
                progressVISIBILITYVISIBLEProgressVISIBILITYGONE = ((progressFinished_numInt3) ? (View.VISIBLE) : (View.GONE));
                // read progress.finished_num >= 9 ? View.GONE : View.VISIBLE
                progressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLE = ((progressFinished_numInt9) ? (View.GONE) : (View.VISIBLE));
                // read progress.finished_num >= 9 ? View.VISIBLE : View.GONE
                progressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONE = ((progressFinished_numInt9) ? (View.VISIBLE) : (View.GONE));
        }
        // All six writes share one 0x3 test, so each visibility and each image is refreshed
        // together on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTenHave.setVisibility(progressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTenHave, ivTenHaveYesHaveClickHave);
            this.ivThreeHave.setVisibility(progressVISIBILITYVISIBLEProgressVISIBILITYGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivThreeHave, ivThreeHaveYesHaveClickHave);
            this.mboundView1.setVisibility(progressVISIBILITYGONEProgressVISIBILITYVISIBLE);
            this.mboundView3.setVisibility(progressVISIBILITYGONEProgressVISIBILITYVISIBLEProgressVISIBILITYGONEProgressVISIBILITYVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
