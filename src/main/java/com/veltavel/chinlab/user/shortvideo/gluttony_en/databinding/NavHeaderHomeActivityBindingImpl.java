/*
 * Maps the navigation header's 27 views into the base binding and keeps a MainViewModel, but binds
 * no values into the views. The constructor resolves slots 1 to 26 by view id and slot 0 as the
 * NestedScrollView root, then clears the root's tag and calls invalidateAll. setData only stores
 * the model: it sets no dirty bit and requests no rebind. executeBindings just consumes the
 * pending flags, so nothing on screen changes when a new model is set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NavHeaderHomeActivityBindingImpl extends NavHeaderHomeActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 26 are looked up by id; slot 0 has no entry and holds the root view, whose
        // tag the constructor clears.
        sViewsWithIds.put(R.id.rl_personal_info, 1);
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.left_circularProgressBar2, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_day_left, 5);
        sViewsWithIds.put(R.id.tv_nick_name, 6);
        sViewsWithIds.put(R.id.tv_left_to_mine, 7);
        sViewsWithIds.put(R.id.rl_color, 8);
        sViewsWithIds.put(R.id.tv_listen_left, 9);
        sViewsWithIds.put(R.id.tv_speak_left, 10);
        sViewsWithIds.put(R.id.rl_plan, 11);
        sViewsWithIds.put(R.id.tv_plan, 12);
        sViewsWithIds.put(R.id.view_progress, 13);
        sViewsWithIds.put(R.id.rl_level, 14);
        sViewsWithIds.put(R.id.tv_level, 15);
        sViewsWithIds.put(R.id.view_level, 16);
        sViewsWithIds.put(R.id.tv_collection, 17);
        sViewsWithIds.put(R.id.tv_achive, 18);
        sViewsWithIds.put(R.id.rl_integral, 19);
        sViewsWithIds.put(R.id.tv_integral, 20);
        sViewsWithIds.put(R.id.view_integral, 21);
        sViewsWithIds.put(R.id.rl_invite, 22);
        sViewsWithIds.put(R.id.tv_invite, 23);
        sViewsWithIds.put(R.id.view_invite, 24);
        sViewsWithIds.put(R.id.tv_setting, 25);
        sViewsWithIds.put(R.id.tv_feedback, 26);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NavHeaderHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NavHeaderHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the base constructor's parameter order; for example, slot 4
        // becomes ivHead and slot 3 the progress bar. The 0 means no observable field is tracked.
        super(bindingComponent, root, 0
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and requests a rebind whose pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's initial all-ones value, so after construction only bit
                // 0x2 is pending.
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
        // 3 is the variable id accepted for the model here. Other ids return false, and a
        // non-MainViewModel value for id 3 fails the cast.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel Data) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings is unchanged by this
        // write.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view writes follow, so a pass only turns
        // hasPendingBindings back to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
