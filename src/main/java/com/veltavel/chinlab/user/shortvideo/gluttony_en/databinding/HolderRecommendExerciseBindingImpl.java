/*
 * Binds one exercise record to a row layout that shows a name, a play-and-participant line and a
 * sample-video count. The constructor maps the inflated view tree into an indexed slot array,
 * hands the id-bearing views to the superclass and keeps the three text views that have no id.
 * setData stores the record, marks a dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the lock and, if the data bit or the full-rebind bit was set,
 * recomputes all three strings from the record and pushes them into the text views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderRecommendExerciseBindingImpl extends HolderRecommendExerciseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its slot in the bindings array; slot 0 is the root
        // and slots 1 to 3 are the bound text views, which have no id here and are located by
        // mapBindings on their own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_like_type_icon, 4);
        sViewsWithIds.put(R.id.collection_view, 5);
        sViewsWithIds.put(R.id.iv_like_join_practice, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HolderRecommendExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, cover the root, the three bound text views and the four
        // id-bearing views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderRecommendExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass constructor expects, so slot 5
        // (collection_view) comes first even though its index is higher than slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Tags are cleared once mapping is done, so they no longer appear on the views at run
        // time.
        this.lineLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the text views are filled even
        // before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind with no variable change; executeBindings
                // tests the mask 0x3, so this bit alone is enough to rewrite every text view.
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
        // Variable id 3 is the only one this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 (0x1) marks the data variable as changed; notifyPropertyChanged then tells
            // observers of property 3 before the rebind is requested.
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
            // The flags are copied and reset inside the lock, so a setData that runs during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCnName = null;
        int dataClickNum = 0;
        java.lang.String dataClickNumDot = null;
        java.lang.String dataVideoCountStrGe = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity data = mData;
        java.lang.String dataVideoCountStrYou = null;
        int dataVideoCount = 0;
        java.lang.String dataJoinUserCountStrRen = null;
        int dataJoinUserCount = 0;
        java.lang.String dataJoinUserCountStrCi = null;

        // Both computing and applying depend on the same 0x3 mask, so a bind either rewrites all
        // three views or none of them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the name stays null and every count stays 0, so the views show an
                // empty name, "0次播放 · 0人参与" and "有0个样例视频"; for example, clickNum 12 and
                // joinUserCount 3 give "12次播放 · 3人参与".
                if (data != null) {
                    // read data.cnName
                    dataCnName = data.cnName;
                    // read data.clickNum
                    dataClickNum = data.clickNum;
                    // read data.joinUserCount
                    dataJoinUserCount = data.joinUserCount;
                    // read data.videoCount
                    dataVideoCount = data.videoCount;
                }


                // read (data.clickNum + "次播放 · ")
                dataClickNumDot = (dataClickNum) + ("次播放 · ");
                // read ("有" + data.videoCount)
                dataVideoCountStrYou = ("有") + (dataVideoCount);
                // read ((data.clickNum + "次播放 · ") + data.joinUserCount)
                dataJoinUserCountStrCi = (dataClickNumDot) + (dataJoinUserCount);
                // read ((("有" + data.videoCount) + "个样例视频"))
                dataVideoCountStrGe = (dataVideoCountStrYou) + ("个样例视频");
                // read (((data.clickNum + "次播放 · ") + data.joinUserCount) + "人参与")
                dataJoinUserCountStrRen = (dataJoinUserCountStrCi) + ("人参与");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the three tag-mapped text views are written; the image views and the
            // RecyclerView are exposed through the superclass fields and left to other code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataJoinUserCountStrRen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataVideoCountStrGe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
