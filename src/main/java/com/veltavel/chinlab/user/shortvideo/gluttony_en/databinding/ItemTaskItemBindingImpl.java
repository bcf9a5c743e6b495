/*
 * Concrete binding for item_task_item that copies a task's name and tip into two text views.
 * setTask stores the bean, sets dirty bit 0x1, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears the flags under the lock. When either bit of 0x3 is set,
 * it reads taskTip and taskName and writes them with TextViewBindingAdapter. Bit 0x2 stands for a
 * full invalidation, so invalidateAll also causes both texts to be rewritten.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemTaskItemBindingImpl extends ItemTaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image needs an id entry here. mapBindings fills the root and the two
        // bound text views into slots 0, 1 and 2 without table entries, giving an array of 4.
        sViewsWithIds.put(R.id.iv_task_item_to_go, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two bound text views have their tags cleared, as the root does, once mapBindings has
        // located them.
        this.tvTaskAddIntegral.setTag(null);
        this.tvTaskItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag, so the next pass passes the 0x3 test even if
                // no task was ever set.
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
        // 15 is the binding id of the "task" variable
        if (15 == variableId) {
            // The cast throws ClassCastException if a caller passes an object of another type
            // under id 15.
            setTask((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean) variable);
        }
        else {
            // Any id other than 15 is rejected by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean Task) {
        this.mTask = Task;
        synchronized(this) {
            // Only the task bit is set. requestRebind schedules executeBindings rather than
            // running it here, so the text views change on the later pass, not during this call.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable 15, the task, changed.
        notifyPropertyChanged(15);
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
        java.lang.String taskTaskTip = null;
        // mTask is read once into a local, so both getters see the same bean even if setTask runs
        // meanwhile.
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean.InfoBean task = mTask;
        java.lang.String taskTaskName = null;

        // Example: after setTask the flags are 0x1, and 0x1 & 0x3 is non-zero, so both getters
        // run. With a null task, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (task != null) {
                    // read task.taskTip
                    taskTaskTip = task.getTaskTip();
                    // read task.taskName
                    taskTaskName = task.getTaskName();
                }
        }
        // Both texts are rewritten together whenever either the task bit or the full-invalidation
        // bit is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskAddIntegral, taskTaskTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskItemTitle, taskTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
