/*
 * Fills a recommended-exercise row from an ExerciseEntity with three outputs: its name, a line of
 * play and participant counts, and a collect icon. setData stores the entity, raises dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 alone. executeBindings later reads and
 * clears the flags under the instance lock. If either bit was set, it rewrites the two text views
 * and the icon together. The day-task layout and the recycler are only mapped by id, so no
 * expression here writes to them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderRecommendTaskBindingImpl extends HolderRecommendTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 in the bindings array come from these id lookups. The private constructor
        // must read the same indexes when it passes the recycler and the day-task layout to the
        // base.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_day_task, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderRecommendTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 6 slots: 0 to 3 are tagged views and 4 to 5 are
        // the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderRecommendTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used these tags to find the views, so clearing them leaves each
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivDayCollect.setTag(null);
        setRootTag(root);
        // Runs a first bind so the row shows the entity fields, or the null and zero defaults if
        // no entity is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 is dropped, because 0x2 alone
                // already makes executeBindings rewrite every view.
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
        // Only id 3 is accepted, the same id setData reports to notifyPropertyChanged. Any other
        // id returns false, and a value that is not an ExerciseEntity fails the cast.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to take and clear the
            // flags, so a change made during a bind stays pending.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCnName = null;
        int dataClickNum = 0;
        int dataJoinUserCount = 0;
        int dataIsCollection = 0;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the name stays null and all counters stay 0. The row then shows
            // no title, "0次播放 · 0人参与" and the uncollected icon.
            if (data != null) {
                // read data.cnName
                dataCnName = data.cnName;
                // read data.clickNum
                dataClickNum = data.clickNum;
                // read data.joinUserCount
                dataJoinUserCount = data.joinUserCount;
                // read data.isCollection
                dataIsCollection = data.isCollection;
            }
            // Example: clickNum 1200 and joinUserCount 35 give "1200次播放 · 35人参与". The ints are
            // appended raw, with no digit grouping.
            java.lang.String dataCounts = (dataClickNum) + ("次播放 · ") + (dataJoinUserCount) + ("人参与");
            // Only the value 1 selects the collected drawable; 0 or any other value shows the
            // uncollected one.
            android.graphics.drawable.Drawable dataCollectIcon = (dataIsCollection == 1) ? getDrawableFromResource(this.ivDayCollect, R.drawable.icon_search_collect) : getDrawableFromResource(this.ivDayCollect, R.drawable.icon_search_uncollect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCounts);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDayCollect, dataCollectIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
