/*
 * Connects an ImitateViewModel to the imitate screen. setData stores the model, and two LiveData
 * values inside it, a no-data Boolean and a video ResultBean, are observed through local field
 * slots 0 and 1. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes the bits and recomputes only the groups they touch: mask 0xd drives the empty-state versus
 * list visibility, and mask 0xe drives the video texts, images and count. LiveData registration
 * happens inside executeBindings, so swapping the model or its LiveData re-subscribes on the next
 * pass.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateMVAdapter;

public class ActivityImitateLayoutBindingImpl extends ActivityImitateLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the id-bearing views with their slots 9 to 24. Slots 1 to 8 hold views without ids
        // that mapBindings places by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.collaps, 11);
        sViewsWithIds.put(R.id.csl, 12);
        sViewsWithIds.put(R.id.ll_user, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_top_name, 16);
        sViewsWithIds.put(R.id.iv_share, 17);
        sViewsWithIds.put(R.id.swipe, 18);
        sViewsWithIds.put(R.id.iv_icon, 19);
        sViewsWithIds.put(R.id.tv_no, 20);
        sViewsWithIds.put(R.id.iv_camera, 21);
        sViewsWithIds.put(R.id.rl_download, 22);
        sViewsWithIds.put(R.id.tv_down_tips, 23);
        sViewsWithIds.put(R.id.progress_download, 24);
    }
    /**
     * These are bound views that have no public field: the root, the imitation-count text and the
     * empty-state layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    public ActivityImitateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 25 slots, one past the highest index 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityImitateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observed slots that updateLiveDataRegistration uses: 0 for noData
        // and 1 for videoData.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[24]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // Tags on bound views are cleared once mapBindings has used them to place the views.
        this.ivBackMine.setTag(null);
        this.ivUserIcon.setTag(null);
        this.ivVideoBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        // Flag 0x8 marks everything stale, so the first pass runs both recompute groups even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any partial bits, which the full refresh covers
                // anyway.
                mDirtyFlags = 0x8L;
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateViewModel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateViewModel Data) {
        // The field is written before the flag is set, so the next pass reads the new model.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model recomputes every bound view.
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's own property listeners that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataVideoData((androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataNoData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0x1 set, and returning true
        // makes the binding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVideoData(androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean> DataVideoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a new video value refreshes the texts,
                    // images and count but not the list visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works on one instance, even if setData runs
        // meanwhile.
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateViewModel data = mData;
        java.lang.String dataVideoDataUserNikename = null;
        java.lang.String dataVideoDataUserImage = null;
        java.lang.String dataVideoDataVideoName = null;
        java.lang.String dataVideoDataVideoImg = null;
        java.lang.String tv1Text = null;
        java.lang.String tv2Text = null;
        java.lang.String mboundView6Text = null;
        // Visibilities default to 0, which is View.VISIBLE, but each is applied only by the group
        // that computes it.
        int mboundView6Visibility = 0;
        int mboundView8Visibility = 0;
        int recyclerViewVisibility = 0;

        // 0xf covers the four tracked bits. The bits from 0x10 to 0x200 set below go only into
        // this local copy and fall outside 0xd and 0xe, so they never change which groups run.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd means noData, model or full refresh. For example, a noData post sets 0x1:
            // 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only this block and its matching
            // write at the end run.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataNoData = null;
                if (data != null) {
                    dataNoData = data.getNo_data();
                }
                // Switches slot 0 to the current LiveData and drops the old one; a null model
                // leaves the slot unregistered.
                updateLiveDataRegistration(0, dataNoData);

                java.lang.Boolean dataNoDataGetValue = null;
                if (dataNoData != null) {
                    dataNoDataGetValue = dataNoData.getValue();
                }
                // A null model, LiveData or value counts as false, so the list shows and the
                // empty-state layout hides.
                boolean noData = dataNoDataGetValue != null && dataNoDataGetValue;
                if (noData) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                // the empty-state layout and the list are shown alternately
                mboundView8Visibility = noData ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = noData ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean> dataVideoData = null;
                if (data != null) {
                    dataVideoData = data.getVideoData();
                }
                // Slot 1 follows the current videoData the same way slot 0 follows noData.
                updateLiveDataRegistration(1, dataVideoData);

                com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean dataVideoDataGetValue = null;
                if (dataVideoData != null) {
                    dataVideoDataGetValue = dataVideoData.getValue();
                }

                // Stays 0 when there is no value, which hides the count view below.
                int dataVideoDataImitateNum = 0;
                if (dataVideoDataGetValue != null) {
                    dataVideoDataUserImage = dataVideoDataGetValue.getUser_image();
                    dataVideoDataVideoName = dataVideoDataGetValue.getVideo_name();
                    dataVideoDataUserNikename = dataVideoDataGetValue.getUser_nikename();
                    dataVideoDataImitateNum = dataVideoDataGetValue.getImitate_num();
                    dataVideoDataVideoImg = dataVideoDataGetValue.getVideo_img();
                }

                // With no video value the nickname is null, and Java string concatenation writes
                // it as null before the suffix string.
                tv1Text = dataVideoDataUserNikename + tv1.getResources().getString(R.string.text1_bind_end);
                tv2Text = dataVideoDataUserNikename + tv2.getResources().getString(R.string.text2_bind_end);

                boolean javaLangStringDataVideoDataImitateNumEquals0 = dataVideoDataImitateNum == 0;
                if (javaLangStringDataVideoDataImitateNumEquals0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // For example, imitate_num 12 gives "12" followed by the text3_bind_end string,
                // with the view visible. A count of 0 still builds the text but hides the view.
                mboundView6Text = java.lang.String.valueOf(dataVideoDataImitateNum) + mboundView6.getResources().getString(R.string.text3_bind_end);
                mboundView6Visibility = javaLangStringDataVideoDataImitateNumEquals0 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Video-derived values are pushed only when 0xe matched. Otherwise they are still null
            // here, and writing them would blank the views.
            ImitateMVAdapter.urlTansform(this.ivBackMine, dataVideoDataVideoImg);
            ImitateMVAdapter.url(this.ivUserIcon, dataVideoDataUserImage);
            ImitateMVAdapter.urlViewImage(this.ivVideoBack, dataVideoDataVideoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.mboundView6.setVisibility(mboundView6Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, tv1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only when 0xd matched, so default visibilities from a skipped group never
            // reach the views.
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.noData
        flag 1 (0x2L): data.videoData
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.noData.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.noData.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.videoData.getValue().imitate_num == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.videoData.getValue().imitate_num == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): data.noData.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): data.noData.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
