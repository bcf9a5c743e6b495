/*
 * Binds a topic label entity and a type string to a search-result row with seven views. Setting
 * either variable sets a dirty bit (entity 0x1, type 0x2) and requests a rebind. executeBindings
 * later takes a copy of the bits under the lock, clears them, and updates only the views whose
 * inputs changed. The entity sets the "#"-prefixed label, the plain name text, and two views shown
 * only when isCreate is true. The type string only chooses which of two FrameLayouts is visible.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderSearchResultBindingImpl extends HolderSearchResultBinding {

    /**
     * Both tables are null, so there are no included layouts and no views found only by id;
     * mapBindings fills the seven slots from the views' binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public HolderSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has seven slots. Slot 2 is the resultContent view handed to
        // the superclass; the other six slots become the mboundView fields with the same numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the tag used to find it is not
        // left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.resultContent.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first rebind can fill all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit but falls inside both masks, 0x5 and 0x6, that
                // executeBindings tests. Setting it therefore runs every branch. It is assigned,
                // not or-ed, so it replaces any bits already set.
                mDirtyFlags = 0x4L;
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
        // Id 17 routes to setEntity and id 9 to setType. Any other id returns false so the caller
        // knows the variable was not taken. A value of the wrong class fails at the cast.
        if (17 == variableId) {
            setEntity((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity) variable);
        }
        else if (9 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity Entity) {
        // The field is stored before the dirty bit is set, so a rebind triggered by requestRebind
        // reads the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter call that lands during
        // the binding pass sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean EntityIsCreate = false;
        java.lang.String entityCnName = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity entity = mEntity;
        java.lang.String type = mType;
        boolean boolTrue1 = false;
        int viewVISIBLEViewGONE1 = 0;
        int viewGONEViewVISIBLE1 = 0;
        boolean boolTrue2 = false;
        java.lang.String entityLabelName = null;
        java.lang.String entityCtLabelExpression = null;
        int viewVISIBLEViewGONE4 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity, isCreate stays false and cnName stays null, so both views
                // tied to isCreate are hidden.
                if (entity != null) {
                    // read Entity.isCreate
                    EntityIsCreate = entity.isCreate;
                    // read Entity.cnName
                    entityCnName = entity.cnName;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(EntityIsCreate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Entity.isCreate ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE4 = ((EntityIsCreate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read TextUtils.isEmpty(Entity.cnName)
                boolTrue2 = android.text.TextUtils.isEmpty(entityCnName);
            // 0x40 marks that cnName is empty, null included, and it is the only condition under
            // which labelName is read further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(boolTrue2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read TextUtils.isEmpty(Type)
                boolTrue1 = android.text.TextUtils.isEmpty(type);
            if((dirtyFlags & 0x6L) != 0) {
                if(boolTrue1) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(Type) ? View.VISIBLE : View.GONE
                viewGONEViewVISIBLE1 = ((boolTrue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read TextUtils.isEmpty(Type) ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE1 = ((boolTrue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // labelName is read only when cnName is empty, so it serves as the fallback.
        if ((dirtyFlags & 0x40L) != 0) {



                if (entity != null) {
                    // read Entity.labelName
                    entityLabelName = entity.labelName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read "#" + (TextUtils.isEmpty(Entity.cnName) ? Entity.labelName : Entity.cnName)
                entityCtLabelExpression = ("#") + ((boolTrue2) ? (entityLabelName) : (entityCnName));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(viewGONEViewVISIBLE1);
            this.mboundView4.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView3 and mboundView6 share one visibility value, so both are visible exactly
            // when isCreate is true.
            this.mboundView3.setVisibility(viewVISIBLEViewGONE4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityCtLabelExpression);
            this.mboundView6.setVisibility(viewVISIBLEViewGONE4);
            // resultContent always gets the raw cnName, even when the label above fell back to
            // labelName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultContent, entityCnName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): type
    flag mapping end*/
}
