/*
 * Binds a study-record screen layout to a StudyRecordModel, showing a study-time number and six
 * per-day counts as text. The constructor maps 24 view slots, passes them to the abstract parent
 * and schedules a first full bind. Two LiveData values of the model are observed through local
 * slots 0 and 1: StudyTime and a LiveData holding a DayDateBean. Their changes, setData and
 * invalidateAll each set one bit of mDirtyFlags. executeBindings takes a snapshot of those bits
 * under the lock, clears them, and then rewrites only the text views whose mask overlaps them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ActivityStudyRecordBindingImpl extends ActivityStudyRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 23 hold views with no binding expression. Slots 0 to 7 are the root and the seven
     * bound text views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.btn_complete, 10);
        sViewsWithIds.put(R.id.tv_mouth, 11);
        sViewsWithIds.put(R.id.tv_help, 12);
        sViewsWithIds.put(R.id.calendarView, 13);
        sViewsWithIds.put(R.id.tv_day, 14);
        sViewsWithIds.put(R.id.textView12, 15);
        sViewsWithIds.put(R.id.textView16, 16);
        sViewsWithIds.put(R.id.textView15, 17);
        sViewsWithIds.put(R.id.textView18, 18);
        sViewsWithIds.put(R.id.textView20, 19);
        sViewsWithIds.put(R.id.textView22, 20);
        sViewsWithIds.put(R.id.textView24, 21);
        sViewsWithIds.put(R.id.textView25, 22);
        sViewsWithIds.put(R.id.textView27, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStudyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the bindings array size, one entry for each slot 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityStudyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable slots, matching the two cases in onFieldChange. Each
        // cast's slot must match sViewsWithIds or the bound-view slots 1 to 7, otherwise a
        // ClassCastException follows.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (com.haibin.calendarview.CalendarView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the mapping tags of the root and the seven bound views; setRootTag then ties this
        // binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView13.setTag(null);
        this.textView17.setTag(null);
        this.textView19.setTag(null);
        this.textView21.setTag(null);
        this.textView23.setTag(null);
        this.textView26.setTag(null);
        this.textView28.setTag(null);
        setRootTag(root);
        // Starts the first bind with only the full-refresh bit 0x8 set.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x8. Both masks in executeBindings contain 0x8, so every
     * bound text is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change or setData until executeBindings clears the flags.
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
     * Accepts only variable id 3, the id also passed to notifyPropertyChanged in setData; other
     * ids return false. Passing an object that is not a StudyRecordModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.StudyRecordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the model before setting bit 0x4, so the requested rebind reads it. A null model
     * makes every bound text show "0".
     */
    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.StudyRecordModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches by local slot, as registered in executeBindings: slot 0 is StudyTime and slot 1
     * is the DayDateBean LiveData. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStudyTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataDayDateBeanMutableLiveData((androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a LiveData value change, sets bit 0x1; other ids return false. Bit 0x1 is
     * in mask 0xd, which drives textView13 alone.
     */
    private boolean onChangeDataStudyTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataStudyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only mask 0xe contains. A new DayDateBean therefore refreshes the six
     * count texts but not textView13.
     */
    private boolean onChangeDataDayDateBeanMutableLiveData(androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean> DataDayDateBeanMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags in one locked step, so a change arriving mid-bind sets a new
     * bit and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStudyTimeJavaLangObjectNullGetValueJavaLangString = null;
        java.lang.Integer dataStudyTimeJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataStudyTime = null;
        androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean> dataDayDateBeanMutableLiveData = null;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_wor = null;
        // These int defaults of 0 remain whenever the DayDateBean is null, so all six counts then
        // read "0".
        int dataDayDateBeanMutableLiveDataGetValueOutput_wor = 0;
        int dataDayDateBeanMutableLiveDataGetValueListened_sentence = 0;
        int dayvideo0 = 0;
        int dataDayDateBeanMutableLiveDataGetValueOral_practice = 0;
        int dataStudyTimeJavaLangObjectNullGetValue = 0;
        int dataDayDateBeanMutableLiveDataGetValueOutput_sent = 0;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueLearnVideo = null;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueListene2 = null;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueListene = null;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueListene1 = null;
        java.lang.String intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_sen = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean dataDayDateBeanMutableLiveData1 = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.StudyRecordModel data = mData;
        int dataDayDateBeanMutableLiveDataGetValueListened_word = 0;

        // 0xd is 0x8 | 0x4 | 0x1: the study time is recomputed on a full refresh, on a new model,
        // or when StudyTime changes.
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.StudyTime
                    dataStudyTime = data.getStudyTime();
                }
                // Moves observer slot 0 to the current StudyTime LiveData, or to null when the
                // model is null, dropping the old registration.
                updateLiveDataRegistration(0, dataStudyTime);


                if (dataStudyTime != null) {
                    // read data.StudyTime.getValue()
                    dataStudyTimeJavaLangObjectNull = dataStudyTime.getValue();
                }



                // safeUnbox turns a null Integer into 0; a StudyTime of 45 becomes the text "45".
                dataStudyTimeJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataStudyTimeJavaLangObjectNull);


                // read String.valueOf(data.StudyTime.getValue())
                dataStudyTimeJavaLangObjectNullGetValueJavaLangString = java.lang.String.valueOf(dataStudyTimeJavaLangObjectNullGetValue);
        }
        // 0xe is 0x8 | 0x4 | 0x2: the counts are recomputed on a full refresh, on a new model, or
        // when the DayDateBean LiveData changes.
        if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.DayDateBeanMutableLiveData
                    dataDayDateBeanMutableLiveData = data.getDayDateBeanMutableLiveData();
                }
                // Slot 1 here must match case 1 of onFieldChange, or changes to the DayDateBean
                // are never seen.
                updateLiveDataRegistration(1, dataDayDateBeanMutableLiveData);


                if (dataDayDateBeanMutableLiveData != null) {
                    // read data.DayDateBeanMutableLiveData.getValue()
                    dataDayDateBeanMutableLiveData1 = dataDayDateBeanMutableLiveData.getValue();
                }


                // With no DayDateBean, the six getters are skipped and all six ints keep 0.
                if (dataDayDateBeanMutableLiveData1 != null) {


                    // read data.DayDateBeanMutableLiveData.getValue().getListened_word()
                    dataDayDateBeanMutableLiveDataGetValueListened_word = dataDayDateBeanMutableLiveData1.getListened_word();
                    // read data.DayDateBeanMutableLiveData.getValue().getOutput_word()
                    dataDayDateBeanMutableLiveDataGetValueOutput_wor = dataDayDateBeanMutableLiveData1.getOutput_word();
                    // read data.DayDateBeanMutableLiveData.getValue().getListened_sentence()
                    dataDayDateBeanMutableLiveDataGetValueListened_sentence = dataDayDateBeanMutableLiveData1.getListened_sentence();
                    // read data.DayDateBeanMutableLiveData.getValue().getOutput_sentence()
                    dataDayDateBeanMutableLiveDataGetValueOutput_sent = dataDayDateBeanMutableLiveData1.getOutput_sentence();
                    // read data.DayDateBeanMutableLiveData.getValue().getOral_practice()
                    dataDayDateBeanMutableLiveDataGetValueOral_practice = dataDayDateBeanMutableLiveData1.getOral_practice();
                    // read data.DayDateBeanMutableLiveData.getValue().getLearn_video()
                    dayvideo0 = dataDayDateBeanMutableLiveData1.getLearn_video();
                }


                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getOutput_word())
                intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_wor = java.lang.String.valueOf(dataDayDateBeanMutableLiveDataGetValueOutput_wor);
                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getListened_sentence())
                intValueOfDataDayDateBeanMutableLiveDataGetValueListene = java.lang.String.valueOf(dataDayDateBeanMutableLiveDataGetValueListened_sentence);
                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getListened_word())
                intValueOfDataDayDateBeanMutableLiveDataGetValueListene2 = java.lang.String.valueOf(dataDayDateBeanMutableLiveDataGetValueListened_word);
                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getOutput_sentence())
                intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_sen = java.lang.String.valueOf(dataDayDateBeanMutableLiveDataGetValueOutput_sent);
                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getLearn_video())
                intValueOfDataDayDateBeanMutableLiveDataGetValueLearnVideo = java.lang.String.valueOf(dayvideo0);
                // read String.valueOf(data.DayDateBeanMutableLiveData.getValue().getOral_practice())
                intValueOfDataDayDateBeanMutableLiveDataGetValueListene1 = java.lang.String.valueOf(dataDayDateBeanMutableLiveDataGetValueOral_practice);
        }
        // Each write uses the same mask its string was built under, so no text is set from a block
        // that did not run.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, dataStudyTimeJavaLangObjectNullGetValueJavaLangString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Despite the variable names, the pairing by getter is as follows. textView17 gets
            // learn_video and textView19 gets oral_practice. textView21 gets listened_word and
            // textView23 gets output_word. textView26 gets listened_sentence and textView28 gets
            // output_sentence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, intValueOfDataDayDateBeanMutableLiveDataGetValueLearnVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, intValueOfDataDayDateBeanMutableLiveDataGetValueListene1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, intValueOfDataDayDateBeanMutableLiveDataGetValueListene2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_wor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, intValueOfDataDayDateBeanMutableLiveDataGetValueListene);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, intValueOfDataDayDateBeanMutableLiveDataGetValueOutput_sen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.StudyTime
        flag 1 (0x2L): data.DayDateBeanMutableLiveData
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
