/*
 * Fills a notebook row from a NoteBookEntity. setData stores the entity and raises dirty bit 0x1.
 * executeBindings then reads userImage, userNikename, userTarget, totalExperience and outputCount
 * and turns them into a logo URL, display strings and a visibility value. It writes these to the
 * logo and four text views. Both sides share mDirtyFlags under synchronized(this), and 0x2
 * requests a full rebind, which the constructor sets through invalidateAll. Every write runs when
 * either bit is set, so a data change and a full rebind do the same work.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderNotebookBindingImpl extends HolderNotebookBinding { 

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // logoName and recycler are found by id into slots 6 and 7; slots 0 to 5 hold the root,
        // the logo and the four text views.
        sViewsWithIds.put(R.id.logo_name, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The four text views are kept privately here rather than in the superclass; only
     * executeBindings in this class writes to them.
     */
    @NonNull
    private final android.widget.TextView nicknameView;
    @NonNull
    private final android.widget.TextView targetView;
    @NonNull
    private final android.widget.TextView experienceView;
    @NonNull
    private final android.widget.TextView outputView;

    public HolderNotebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, matching indexes 0 to 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderNotebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Tags on each written view and on the root are cleared before setRootTag links the root
        // to this binding.
        this.logo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.targetView = (android.widget.TextView) bindings[3];
        this.targetView.setTag(null);
        this.experienceView = (android.widget.TextView) bindings[4];
        this.experienceView.setTag(null);
        this.outputView = (android.widget.TextView) bindings[5];
        this.outputView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. A pending 0x1 is still covered, because every
                // write below checks 0x3.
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
        // Only id 3 is accepted. A value that is not a NoteBookEntity fails the cast, and other
        // ids return false.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity Data) {
        // Assigned before the flag and the rebind request, so the next pass sees this entity.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no fields are observed, so no field change marks the row
        // dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags in one lock, so later setData calls raise a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserImage = null;
        int dataOutputCount = 0;
        int userTargetInt0NumInt8Int0 = 0;
        java.lang.String userTargetInt0NumInt8Int0String8Num = null;
        java.lang.String javaLangStringDataOutputCount = null;
        boolean userTargetInt0 = false;
        java.lang.String dataUserNikename = null;
        java.lang.String dataUserTarget = null;
        java.lang.String javaLangStringDataTotalExperience = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity data = mData;
        int dataTotalExperience = 0;

        // Worked example for the derivations below. outputCount 12 becomes the text 12, and
        // totalExperience 0 becomes 0. A null or empty userTarget makes userTargetInt0 true and
        // the visibility value 8; otherwise it is 0. The logo URL is Config.DOWNLOAD_BASE_URL
        // followed by userImage. A null userImage, as with null data, is appended as the text null
        // by Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every read keeps its default: null strings and counts of 0.
                if (data != null) {
                    // read data.userImage
                    dataUserImage = data.userImage;
                    // read data.outputCount
                    dataOutputCount = data.outputCount;
                    // read data.userNikename
                    dataUserNikename = data.userNikename;
                    // read data.userTarget
                    dataUserTarget = data.userTarget;
                    // read data.totalExperience
                    dataTotalExperience = data.totalExperience;
                }


                // read com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL + (data.userImage)
                userTargetInt0NumInt8Int0String8Num = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL + (dataUserImage);
                // read String.valueOf(data.outputCount)
                javaLangStringDataOutputCount = java.lang.String.valueOf(dataOutputCount);
                // read android.text.TextUtils.isEmpty(data.userTarget)
                userTargetInt0 = android.text.TextUtils.isEmpty(dataUserTarget);
                // read String.valueOf(data.totalExperience)
                javaLangStringDataTotalExperience = java.lang.String.valueOf(dataTotalExperience);
            if((dirtyFlags & 0x3L) != 0) {
                if(userTargetInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (android.text.TextUtils.isEmpty(data.userTarget)) ? (8) : (0)
                userTargetInt0NumInt8Int0 = ((userTargetInt0) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // BindingMethods.loadUrl receives the joined URL string for the logo.
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.logo, userTargetInt0NumInt8Int0String8Num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, dataUserNikename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetView, dataUserTarget);
            // Passes the 8 or 0 chosen above straight to setVisibility.
            this.targetView.setVisibility(userTargetInt0NumInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.experienceView, javaLangStringDataTotalExperience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outputView, javaLangStringDataOutputCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(data.userTarget) ? 8 : 0
        flag 3 (0x8L): android.text.TextUtils.isEmpty(data.userTarget) ? 8 : 0
    flag mapping end*/
}
