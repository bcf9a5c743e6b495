/*
 * Binds a ChangeLevelModel to the change-level layout and updates only the views whose inputs
 * changed. setData and the four LiveData observers each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then takes the flags and clears them under the lock, re-reads only the
 * model values those bits cover, and re-registers observers on them. It pushes the results through
 * LevelVMBindAdapter or TextViewBindingAdapter. Bit 16 (new model) and bit 32 (full invalidation)
 * appear in every mask, so either one refreshes all view groups.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ChangeLevelModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.LevelVMBindAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

public class ActivityChangeLevelBindingImpl extends ActivityChangeLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six views that have ids but no expressions to bindings indices 24 to 29; these are
     * not retagged below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 has_get_start, 2 current_position, 4 currentGet, 8 currentDesc, 16 data variable, 32
     * invalidate-all. Every read and write happens inside synchronized(this), so a bit set during
     * a pass is either consumed or left for the next one.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 30-slot array (indices 0 to 29) that the private
     * constructor then casts.
     */
    public ActivityChangeLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityChangeLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots registered in executeBindings. Each index must
        // match where mapBindings placed that view, for example vp2 at 1 and btnChoose at 23.
        super(bindingComponent, root, 4, (Button)bindings[23], (Button)bindings[26], (FrameLayout)bindings[9], (FrameLayout)bindings[14], (FrameLayout)bindings[28], (LinearLayout)bindings[27], (ConstraintLayout)bindings[29], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[13], (TextView)bindings[12], (TextView)bindings[17], (TextView)bindings[8], (Toolbar)bindings[24], (TextView)bindings[19], (TextView)bindings[18], (TextView)bindings[20], (TextView)bindings[11], (TextView)bindings[21], (TextView)bindings[22], (TextView)bindings[7], (TextView)bindings[16], (TextView)bindings[25], (View)bindings[2], (View)bindings[3], (View)bindings[4], (View)bindings[5], (View)bindings[10], (View)bindings[15], (ViewPager2)bindings[1]);
        // invalidateAll below replaces this with 32, so the first pass still refreshes every view.
        this.mDirtyFlags = -1L;
        // Each view that an expression writes to, and the root, has its tag reset to null once it
        // has been captured.
        this.btnChoose.setTag((String)null);
        this.flViewBackCenter.setTag((String)null);
        this.flViewBackRight.setTag((String)null);
        this.llViewLeft.setTag((String)null);
        this.llViewRight.setTag((String)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((String)null);
        this.textView7.setTag((String)null);
        this.textView8.setTag((String)null);
        this.textView9.setTag((String)null);
        this.tvCefrCenter.setTag((String)null);
        this.tvCefrLeft.setTag((String)null);
        this.tvCefrRight.setTag((String)null);
        this.tvCenter.setTag((String)null);
        this.tvDesc.setTag((String)null);
        this.tvGet.setTag((String)null);
        this.tvLeft.setTag((String)null);
        this.tvRight.setTag((String)null);
        this.view1.setTag((String)null);
        this.view2.setTag((String)null);
        this.view3.setTag((String)null);
        this.view4.setTag((String)null);
        this.viewBackCenter.setTag((String)null);
        this.viewBackRight.setTag((String)null);
        this.vp2.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any partial bits. Because 32 is in every mask,
            // the next pass recomputes everything.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setData((ChangeLevelModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable ChangeLevelModel Data) {
        // The model is stored before bit 16 is set, so the later pass reads the new reference.
        // With null, all four LiveData slots are registered as null and the views get false, 0,
        // null text and a null list.
        this.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slots 0 to 3 are the
        // four LiveData fields. An unknown slot returns false, meaning nothing needs rebinding.
        switch(localFieldId) {
        case 0:
            return this.onChangeDataHasGetStart((MutableLiveData)object, fieldId);
        case 1:
            return this.onChangeDataCurrentPosition((MutableLiveData)object, fieldId);
        case 2:
            return this.onChangeDataCurrentGet((MutableLiveData)object, fieldId);
        case 3:
            return this.onChangeDataCurrentDesc((MutableLiveData)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeDataHasGetStart(MutableLiveData<Boolean> DataHasGetStart, int fieldId) {
        // Only fieldId 0 sets a bit; returning true lets the base class schedule the rebind. The
        // three handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 is in masks 51 and 50, so a position change refreshes both the two-argument adapter
     * group and the position-only group.
     */
    private boolean onChangeDataCurrentPosition(MutableLiveData<Integer> DataCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is only in mask 52, so a new currentGet string touches tvGet alone; bit 8 likewise
     * touches only tvDesc.
     */
    private boolean onChangeDataCurrentGet(MutableLiveData<String> DataCurrentGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDataCurrentDesc(MutableLiveData<String> DataCurrentDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives afterwards
            // sets a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int dataCurrentPosition = 0;
        String dataCurrentDesc = null;
        String dataCurrentGet = null;
        MutableLiveData<Boolean> dataHasGetStart = null;
        ChangeLevelModel data = this.mData;
        boolean dataHasGetStartGetValue = false;
        MutableLiveData<Integer> dataCurrentPosition1 = null;
        List<VideoDetailBean.ResultBean> dataData = null;
        MutableLiveData<String> dataCurrentGet1 = null;
        MutableLiveData<String> dataCurrentDesc1 = null;
        // 63 is the union of all six bits. Each inner mask adds 16|32 to its own bits, for example
        // 51 = 1|2|16|32 and 52 = 4|16|32.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 51L) != 0L) {
                if (data != null) {
                    dataHasGetStart = data.getHas_get_start();
                    dataCurrentPosition1 = data.getCurrent_position();
                }

                // Registering again on each pass moves observation to the new model's LiveData
                // after setData.
                this.updateLiveDataRegistration(0, dataHasGetStart);
                this.updateLiveDataRegistration(1, dataCurrentPosition1);
                Boolean hasGetStartValue = dataHasGetStart != null ? dataHasGetStart.getValue() : null;
                Integer currentPositionValue = dataCurrentPosition1 != null ? dataCurrentPosition1.getValue() : null;
                // A null LiveData or a null value falls back to false and 0, so the unboxing never
                // sees null.
                dataHasGetStartGetValue = hasGetStartValue != null ? hasGetStartValue : false;
                dataCurrentPosition = currentPositionValue != null ? currentPositionValue : 0;
            }

            // The list is not observed, so it is re-read only on bit 16 or 32; changes inside the
            // same list instance do not trigger a pass.
            if ((dirtyFlags & 48L) != 0L && data != null) {
                dataData = data.getData();
            }

            if ((dirtyFlags & 52L) != 0L) {
                if (data != null) {
                    dataCurrentGet1 = data.getCurrentGet();
                }

                this.updateLiveDataRegistration(2, dataCurrentGet1);
                dataCurrentGet = dataCurrentGet1 != null ? (String)dataCurrentGet1.getValue() : null;
            }

            if ((dirtyFlags & 56L) != 0L) {
                if (data != null) {
                    dataCurrentDesc1 = data.getCurrentDesc();
                }

                this.updateLiveDataRegistration(3, dataCurrentDesc1);
                dataCurrentDesc = dataCurrentDesc1 != null ? (String)dataCurrentDesc1.getValue() : null;
            }
        }

        // Both values are re-read together, so even a has_get_start change (bit 1 alone) passes a
        // freshly read position.
        if ((dirtyFlags & 51L) != 0L) {
            LevelVMBindAdapter.btnState(this.btnChoose, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.centerFl(this.flViewBackCenter, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.rightFl(this.flViewBackRight, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.rightLL(this.llViewRight, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.viewCurrentShow1(this.textView7, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.viewCurrentShow2(this.textView8, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.viewCurrentShow(this.textView9, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.smallTextCenter(this.tvCenter, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.smallTextLeft(this.tvLeft, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.smallTexRight(this.tvRight, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.lineShow2(this.view2, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.lineShow3(this.view3, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.lineShow3(this.view4, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.smallViewCenter(this.viewBackCenter, dataCurrentPosition, dataHasGetStartGetValue);
            LevelVMBindAdapter.smallViewRight(this.viewBackRight, dataCurrentPosition, dataHasGetStartGetValue);
        }

        // Mask 50 is a subset of 51, so dataCurrentPosition has always been computed above. For
        // example, flags 2 pass both checks, while flags 1 passes only the 51 check.
        if ((dirtyFlags & 50L) != 0L) {
            LevelVMBindAdapter.leftLL(this.llViewLeft, dataCurrentPosition);
            LevelVMBindAdapter.showCenter(this.tvCefrCenter, dataCurrentPosition);
            LevelVMBindAdapter.showLeft(this.tvCefrLeft, dataCurrentPosition);
            LevelVMBindAdapter.showLeft(this.tvCefrRight, dataCurrentPosition);
            LevelVMBindAdapter.lineShow1(this.view1, dataCurrentPosition);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDesc, dataCurrentDesc);
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.tvGet, dataCurrentGet);
        }

        // vp2 receives the list, possibly null, only when the model reference changes or on full
        // invalidation.
        if ((dirtyFlags & 48L) != 0L) {
            LevelVMBindAdapter.setAdapter(this.vp2, dataData);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.btn_complete, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
        sViewsWithIds.put(R.id.frameLayout4, 28);
        sViewsWithIds.put(R.id.ll_view_center, 29);
    }
}
