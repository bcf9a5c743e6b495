/*
 * Binds a daily-share screen layout to a ShareDailyViewModel and shows three day counts and the
 * user nickname as text. The constructor locates the 32 view slots of the inflated tree, hands
 * them to the abstract parent and schedules a first full bind. The model's daySentence,
 * dayDuration and dayTotal LiveData values are watched through local slots 0 to 2. A change in one
 * of them sets its own bit in mDirtyFlags; setData and invalidateAll set two more bits.
 * executeBindings takes a snapshot of those bits under the instance lock, clears them, and
 * recomputes only the texts whose mask overlaps them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ActivityShareDailyBindingImpl extends ActivityShareDailyBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array.
     * Slots 6 to 31 are these plain views. Slots 0 to 5 hold the root and the five text views that
     * do get expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_complete, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.constraintLayout1, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.tv_day, 13);
        sViewsWithIds.put(R.id.tv_month, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.textView30, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.textView31, 18);
        sViewsWithIds.put(R.id.constraintLayout2, 19);
        sViewsWithIds.put(R.id.textView33, 20);
        sViewsWithIds.put(R.id.tv_learn, 21);
        sViewsWithIds.put(R.id.tv_today, 22);
        sViewsWithIds.put(R.id.constraintLayout, 23);
        sViewsWithIds.put(R.id.tv_model, 24);
        sViewsWithIds.put(R.id.textView36, 25);
        sViewsWithIds.put(R.id.iv_ma, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
        sViewsWithIds.put(R.id.tv_wechat, 28);
        sViewsWithIds.put(R.id.tv_moment, 29);
        sViewsWithIds.put(R.id.tv_qq, 30);
        sViewsWithIds.put(R.id.tv_save, 31);
    }
    /**
     * Root LinearLayout from slot 0; it is kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 32 is the size of the bindings array, one entry for each slot index 0 to 31 used below.
     */
    public ActivityShareDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The leading 3 is the number of local observable slots, matching the three LiveData cases in
     * onFieldChange. Each cast's slot number must agree with sViewsWithIds or with the bound-view
     * slots 1 to 5, or the cast fails at runtime.
     */
    private ActivityShareDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            );
        // Clears the tags of the root and of each bound view now that they are mapped; setRootTag
        // then attaches this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView29.setTag(null);
        this.tvName.setTag(null);
        this.tvNum1.setTag(null);
        this.tvNum2.setTag(null);
        this.tvNum3.setTag(null);
        setRootTag(root);
        // Forces the first bind: only the full-refresh bit 0x10 is set, and a rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, every pending bit with 0x10. Every mask in executeBindings
     * includes 0x10, so this still refreshes all five texts. It is also the only path that rereads
     * the nickname.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change or setData until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the same id setData passes to notifyPropertyChanged, is accepted. Any
     * other id returns false and leaves the binding unchanged. A non-ShareDailyViewModel object
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ShareDailyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x8, so the rebind it requests reads the new model. Null
     * is allowed and makes all three counts show "0". The nickname is not reread here, because 0x8
     * is outside the 0x10-only mask.
     */
    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ShareDailyViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an object observed in local slot 0, 1 or 2 reports a change. These slot numbers
     * match the first argument of updateLiveDataRegistration in executeBindings. An unknown slot
     * returns false, so the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataDaySentence((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataDayDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataDayTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change a LiveData reports; any other id returns false. It sets
     * bit 0x1, which only the tvNum1 mask 0x19 contains.
     */
    private boolean onChangeDataDaySentence(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataDaySentence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for daySentence, but it sets bit 0x2, which only the tvNum3 mask 0x1a contains.
     */
    private boolean onChangeDataDayDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataDayDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, setting bit 0x4, which only the tvNum2 mask 0x1c contains.
     */
    private boolean onChangeDataDayTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataDayTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags in one locked step. A change that arrives during binding
     * therefore sets a fresh bit and causes another pass, instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataDaySentenceJavaLangObjectNullGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataDayDuration = null;
        java.lang.Integer dataDayDurationJavaLangObjectNullGetValue = null;
        java.lang.String dataDayDurationJavaLangObjectNullGetValueJavaLangString = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ShareDailyViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataDaySentence = null;
        java.lang.String userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangString = null;
        java.lang.Integer dataDayTotalJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataDayTotal = null;
        java.lang.String dataDaySentenceJavaLangObjectNullGetValueJavaLangString = null;
        java.lang.String userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangStringDataDayDurationJavaLangObjectNullGetValueJavaLangStringDataDaySentenceJavaLangObjectNullGetValueJavaLangString = null;
        int dataDayTotalJavaLangObjectNullGetValue = 0;
        int dataDaySentenceJavaLangObjectNullGetValueGetValue = 0;
        int dataDayDurationJavaLangObjectNullGetValueGetValue = 0;

        // 0x19 is 0x10 | 0x8 | 0x1: the sentence count is recomputed on a full refresh, on a new
        // model, or when daySentence changes.
        if ((dirtyFlags & 0x19L) != 0) {

                if (data != null) {
                    // read data.daySentence
                    dataDaySentence = data.getDaySentence();
                }
                // Re-points observer slot 0 at the current LiveData. With a null model it receives
                // null, so the previous model's LiveData stops being watched.
                updateLiveDataRegistration(0, dataDaySentence);


                if (dataDaySentence != null) {
                    // read data.daySentence.getValue()
                    dataDaySentenceJavaLangObjectNullGetValue = dataDaySentence.getValue();
                }



                // safeUnbox maps a null Integer to 0, so a missing model, a missing LiveData or an
                // unset value all display "0". A value of 12 displays "12".
                dataDaySentenceJavaLangObjectNullGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataDaySentenceJavaLangObjectNullGetValue);

            // read String.valueOf(data.daySentence.getValue())
            dataDaySentenceJavaLangObjectNullGetValueJavaLangString = java.lang.String.valueOf(dataDaySentenceJavaLangObjectNullGetValueGetValue);
        }
        // 0x1a is 0x10 | 0x8 | 0x2, the same three triggers for dayDuration; its slot 1 matches
        // case 1 of onFieldChange.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (data != null) {
                    // read data.dayDuration
                    dataDayDuration = data.getDayDuration();
                }
                updateLiveDataRegistration(1, dataDayDuration);


                if (dataDayDuration != null) {
                    // read data.dayDuration.getValue()
                    dataDayDurationJavaLangObjectNullGetValue = dataDayDuration.getValue();
                }



                dataDayDurationJavaLangObjectNullGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataDayDurationJavaLangObjectNullGetValue);

            // read String.valueOf(data.dayDuration.getValue())
            dataDayDurationJavaLangObjectNullGetValueJavaLangString = java.lang.String.valueOf(dataDayDurationJavaLangObjectNullGetValueGetValue);
        }
        // 0x1c is 0x10 | 0x8 | 0x4, for dayTotal through slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (data != null) {
                    // read data.dayTotal
                    dataDayTotal = data.getDayTotal();
                }
                updateLiveDataRegistration(2, dataDayTotal);


                if (dataDayTotal != null) {
                    // read data.dayTotal.getValue()
                    dataDayTotalJavaLangObjectNull = dataDayTotal.getValue();
                }



                // Despite its long name, the string variable built from this value holds only the
                // dayTotal text, which goes to tvNum2.
                dataDayTotalJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataDayTotalJavaLangObjectNull);

            // read String.valueOf(data.dayTotal.getValue())
            userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangString = java.lang.String.valueOf(dataDayTotalJavaLangObjectNullGetValue);
        }
        // Only the full-refresh bit reads the nickname from the PublicResource singleton. A new
        // model or a LiveData change leaves both name views as they were.
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserNickName()
                userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangStringDataDayDurationJavaLangObjectNullGetValueJavaLangStringDataDaySentenceJavaLangObjectNullGetValueJavaLangString = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserNickName();
        }
        // The same nickname string is written to both textView29 and tvName.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangStringDataDayDurationJavaLangObjectNullGetValueJavaLangStringDataDaySentenceJavaLangObjectNullGetValueJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangStringDataDayDurationJavaLangObjectNullGetValueJavaLangStringDataDaySentenceJavaLangObjectNullGetValueJavaLangString);
        }
        // Each setText runs under the same mask its value was computed under. A view is therefore
        // never written with a value left at its null default by a skipped block.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum1, dataDaySentenceJavaLangObjectNullGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum2, userUtilsGetUserNickNameDataDayTotalJavaLangObjectNullGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum3, dataDayDurationJavaLangObjectNullGetValueJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.daySentence
        flag 1 (0x2L): data.dayDuration
        flag 2 (0x4L): data.dayTotal
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
