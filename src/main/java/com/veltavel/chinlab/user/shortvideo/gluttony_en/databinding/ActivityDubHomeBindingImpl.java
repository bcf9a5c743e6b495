/*
 * Binds the dub-home screen's view tree. A static table pairs 29 view ids with slots in a 30-entry
 * array, the public constructor has mapBindings fill that array from the root view, and the
 * private constructor hands each slot, cast to its widget type, up to ActivityDubHomeBinding. The
 * binding holds no variables and observes nothing. Its dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only sets and clears a single bit and never
 * writes to a view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ActivityDubHomeBindingImpl extends ActivityDubHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array. Slot 0 is absent
        // from the table because it holds the root RelativeLayout, kept as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_dub, 1);
        sViewsWithIds.put(R.id.fb_user_caption, 2);
        sViewsWithIds.put(R.id.recycler_view_sub, 3);
        sViewsWithIds.put(R.id.iv_close_dubbing, 4);
        sViewsWithIds.put(R.id.tv_dubbing_sub, 5);
        sViewsWithIds.put(R.id.tv_shoot_time, 6);
        sViewsWithIds.put(R.id.rl_short_all, 7);
        sViewsWithIds.put(R.id.iv_short_prepare, 8);
        sViewsWithIds.put(R.id.ll_old_video, 9);
        sViewsWithIds.put(R.id.rl_short, 10);
        sViewsWithIds.put(R.id.scp_progress, 11);
        sViewsWithIds.put(R.id.iv_stop_icon, 12);
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.iv_switch_camera, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.rl_bottom_model, 17);
        sViewsWithIds.put(R.id.tv_video, 18);
        sViewsWithIds.put(R.id.rl_bottom_desktop, 19);
        sViewsWithIds.put(R.id.ll_play_last, 20);
        sViewsWithIds.put(R.id.tv_play_last, 21);
        sViewsWithIds.put(R.id.ll_del_last, 22);
        sViewsWithIds.put(R.id.tv_del_last, 23);
        sViewsWithIds.put(R.id.ll_next, 24);
        sViewsWithIds.put(R.id.tv_next, 25);
        sViewsWithIds.put(R.id.fl_download, 26);
        sViewsWithIds.put(R.id.tv_per, 27);
        sViewsWithIds.put(R.id.progress_download, 28);
        sViewsWithIds.put(R.id.iv_pause, 29);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDubHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 30-slot array, one past the highest index 29 in
        // sViewsWithIds. sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityDubHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change. The slots are cast in the order of the superclass constructor's parameters, so
        // reordering either side pairs views with the wrong fields or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so hasPendingBindings reports true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding has and means
                // everything is stale.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will run executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock that invalidateAll uses means an
        // invalidate arriving during the pass stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
