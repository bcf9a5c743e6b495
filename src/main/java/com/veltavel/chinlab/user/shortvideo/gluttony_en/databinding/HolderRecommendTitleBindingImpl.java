/*
 * Renders a section title and at most one action view from the title and type strings. setTitle
 * raises bit 0x1, setType raises 0x2 and invalidateAll sets 0x4. executeBindings swaps the flags
 * to zero under the lock before applying them. Any set bit rewrites the title and both action
 * views together, so a title-only change also reapplies the action visibility.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderRecommendTitleBindingImpl extends HolderRecommendTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HolderRecommendTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all tagged views: the root, the title, the link text and the refresh text.
        // sViewsWithIds is null because no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderRecommendTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes refreshView and slot 2 becomes tvAllTopic, following the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAllTopic.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 8 and 9 match the ids setTitle and setType pass to notifyPropertyChanged. A
        // non-String value fails the cast.
        if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String type = mType;

        if ((dirtyFlags & 0x7L) != 0) {
            // At most one of the two flags can be true, since the three strings differ; a null
            // type makes both false.
            boolean typeRefresh = "换一批".equals(type);
            boolean typeLink = "全部话题".equals(type) || "查看更多".equals(type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            // Example: type "查看更多" makes typeLink true. tvAllTopic then shows that text and is
            // VISIBLE, while refreshView gets null text and GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllTopic, typeLink ? type : null);
            this.tvAllTopic.setVisibility(typeLink ? android.view.View.VISIBLE : android.view.View.GONE);
            // Each action view's text is cleared as well as hidden, so a reused row never keeps
            // the previous label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refreshView, typeRefresh ? type : null);
            this.refreshView.setVisibility(typeRefresh ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
