/*
 * Builds the short-home binding from an inflated tree and drives its rebind cycle through a single
 * dirty-flag word. The static block numbers 37 view ids as slots 1 to 37, and mapBindings walks
 * the tree into a 38-entry array with the root in slot 0. The private constructor casts each slot
 * to its widget type and passes the slots to the parent in field order, keeps the root privately,
 * tags the root with this binding and marks it dirty. There are no variables or observed fields,
 * so executeBindings only resets the flags.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class DelegateShortHomeBindingImpl extends DelegateShortHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry links a view id to its slot in the bindings array, and the slots run 1 to 37
        // without gaps. For example, R.id.fl_image maps to 18, so bindings[18] is cast to
        // FrameLayout and becomes flImage.
        sViewsWithIds.put(R.id.liveWindow, 1);
        sViewsWithIds.put(R.id.imageAutoFocusRect, 2);
        sViewsWithIds.put(R.id.fl_record, 3);
        sViewsWithIds.put(R.id.rl_record, 4);
        sViewsWithIds.put(R.id.tv_shoot_time, 5);
        sViewsWithIds.put(R.id.rl_short_all, 6);
        sViewsWithIds.put(R.id.iv_short_prepare, 7);
        sViewsWithIds.put(R.id.ll_switch_fx, 8);
        sViewsWithIds.put(R.id.ll_switch_beauty, 9);
        sViewsWithIds.put(R.id.ll_old_video, 10);
        sViewsWithIds.put(R.id.ll_prompt, 11);
        sViewsWithIds.put(R.id.rl_short, 12);
        sViewsWithIds.put(R.id.scp_progress, 13);
        sViewsWithIds.put(R.id.iv_stop_icon, 14);
        sViewsWithIds.put(R.id.rl_top, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.iv_switch_camera, 17);
        sViewsWithIds.put(R.id.fl_image, 18);
        sViewsWithIds.put(R.id.round_image_view, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.rl_prompt, 21);
        sViewsWithIds.put(R.id.tv_show_prompt, 22);
        sViewsWithIds.put(R.id.iv_close_prompt, 23);
        sViewsWithIds.put(R.id.tv_prompt, 24);
        sViewsWithIds.put(R.id.rl_bottom_model, 25);
        sViewsWithIds.put(R.id.tv_import, 26);
        sViewsWithIds.put(R.id.tv_video, 27);
        sViewsWithIds.put(R.id.tv_audio, 28);
        sViewsWithIds.put(R.id.rl_bottom_desktop, 29);
        sViewsWithIds.put(R.id.ll_play_last, 30);
        sViewsWithIds.put(R.id.tv_play_last, 31);
        sViewsWithIds.put(R.id.ll_del_last, 32);
        sViewsWithIds.put(R.id.tv_del_last, 33);
        sViewsWithIds.put(R.id.ll_next, 34);
        sViewsWithIds.put(R.id.tv_next, 35);
        sViewsWithIds.put(R.id.fl_video, 36);
        sViewsWithIds.put(R.id.vv_player, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DelegateShortHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length: slot 0 for the root plus slots 1 to 37 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DelegateShortHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so flImage comes
        // first from slot 18, then flRecord from slot 3 and flVideo from slot 36; a slot holding
        // another widget type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.meicam.sdk.NvsLiveWindow) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView) bindings[19]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.VideoView) bindings[37]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit; requestRebind schedules executeBindings, which resets the
                // word to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as every write to mDirtyFlags.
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
        // No observable fields were registered, because 0 was passed as the local field count, so
        // no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step so that an invalidateAll running
            // alongside is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
