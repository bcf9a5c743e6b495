/*
 * Binds one work-message row: a root LinearLayout, an avatar image and two text views, filled from
 * a WorkMessageEntity. The public constructor resolves the four views through mapBindings and then
 * calls invalidateAll, so a first rebind is always queued. setData, or setVariable with id 3,
 * stores the entity, raises dirty bit 0x1 and requests a rebind. executeBindings later copies and
 * clears mDirtyFlags under the object lock and, when bit 0x1 or 0x2 is set, pushes the avatar URL,
 * the nickname and the time into the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class HolderWorkMessageBindingImpl extends HolderWorkMessageBinding {

    /**
     * Both tables stay null, so mapBindings can locate the four views only through their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView avatarView;

    public HolderWorkMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root. The private constructor below casts
        // slot 0 to the root layout and slot 1 to the avatar, and hands slots 2 and 3 to the
        // superclass as the nickname and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderWorkMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping removes the binding marker so the view's tag is free.
        // The two text views stored by the superclass are cleared the same way.
        this.linearLayout.setTag(null);
        this.avatarView = (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings runs the full
        // 0x3 branch even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped; 0x2 alone
                // already satisfies the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged, while a non-null value of another type throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed; the property notification and the rebind
            // request follow outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a setData arriving during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCreateTime = 0;
        java.lang.String dataSendImage = null;
        java.lang.String dataSendNickname = null;
        java.lang.String stringValueOfConfigDOWNLOAD_BASE_URLDataSendImage = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the locals keep their defaults: nickname null, time 0 and
                // image null. String concatenation then turns the null image into the text "null"
                // after DOWNLOAD_BASE_URL.
                if (data != null) {
                    // read data.sendImage
                    dataSendImage = data.sendImage;
                    // read data.sendNikename
                    dataSendNickname = data.sendNikename;
                    // read data.createTime
                    dataCreateTime = data.createTime;
                }


                // read Config.DOWNLOAD_BASE_URL + data.sendImage
                stringValueOfConfigDOWNLOAD_BASE_URLDataSendImage = Config.DOWNLOAD_BASE_URL + dataSendImage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.avatarView, stringValueOfConfigDOWNLOAD_BASE_URLDataSendImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, dataSendNickname);
            // createTime is handed over as an int of seconds to renderTimestampForSec, which
            // decides the text format.
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.renderTimestampForSec(this.tvTime, dataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
