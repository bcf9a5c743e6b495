/*
 * Fills the moment card from a MomentEntity: the three TextViews at bindings 1 to 3 show its
 * words, sentence and experience strings. setMoment stores the entity, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock and rewrites all three texts when either bit is set. The views at slots 4 to 7
 * are handed to the parent as its public fields and are not updated here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderMomentBindingImpl extends HolderMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        // Slots 4 to 7 are for views with ids and slots 0 to 3 for views located by their binding
        // tags, so mapBindings allocates 8 slots.
        sViewsWithIds.put(R.id.bottom_count, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HolderMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (bottomCount, ivImage, tvText, tvTitle),
        // which is why slot 7 comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[4]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 3 are the three text views that executeBindings writes; their tags are
        // cleared once they are captured.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; executeBindings tests the mask 0x3, so this bit alone
                // is enough to refresh the text.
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
        // 14 is the id this binding handles as its moment variable. For example, setVariable(14,
        // m) calls setMoment(m) and returns true, while setVariable(3, m) returns false and
        // changes nothing. A value under id 14 that is not a MomentEntity fails the cast.
        if (14 == variableId) {
            setMoment((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoment(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            // OR keeps any bit that is already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 14 that setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(14);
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
        java.lang.String momentWords = null;
        java.lang.String momentSentence = null;
        java.lang.String momentExperience = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity moment = mMoment;

        // After setMoment alone the flags are 0x1 and 0x1 & 0x3 = 0x1, so the texts update; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null entity the three strings stay null and are written as such, so a reused
            // card does not keep the previous entity's text.
            if (moment != null) {
                // read moment.words
                momentWords = moment.words;
                // read moment.sentence
                momentSentence = moment.sentence;
                // read moment.experience
                momentExperience = moment.experience;
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same entity costs no layout pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, momentWords);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, momentSentence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, momentExperience);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): null
    flag mapping end*/
}
