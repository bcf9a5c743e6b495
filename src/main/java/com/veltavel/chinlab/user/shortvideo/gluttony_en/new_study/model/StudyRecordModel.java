/*
 * Holds the observable state of a study-record screen: study time, practice count and a
 * DayDateBean, each in its own LiveData and each given a starting value so observers get one when
 * they attach. The goal labels and their second counts come from a StudyRecordRepository built in
 * the constructor, which receives this model as its listener.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.StudyRecordListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.repository.StudyRecordRepository;

import java.util.List;

public class StudyRecordModel extends AndroidViewModel implements StudyRecordListener {
    private final StudyRecordRepository studyRecordRepository;
    private Context context;
    private MutableLiveData<Integer> studyTime;     //当前学习时长
    private MutableLiveData<Integer> practiceCount; //当前练习次数

    public StudyRecordModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        // The repository fills its lists while it is being constructed, so getContentList and
        // getTypeList return populated lists as soon as the model exists.
        studyRecordRepository = new StudyRecordRepository(application,this);
        studyTime = new MutableLiveData<>();
        studyTime.setValue(0);
        practiceCount = new MutableLiveData<>();
        dayDateBeanMutableLiveData = new MutableLiveData<>();
        dayDateBeanMutableLiveData.setValue(new DayDateBean());
        practiceCount.setValue(0);
    }

    private MutableLiveData<DayDateBean> dayDateBeanMutableLiveData;

    public List<String>getContentList(){

        return studyRecordRepository.getStrings();
    }
    public List<Integer>getTypeList(){

        return studyRecordRepository.getDayTimes();
    }

    public MutableLiveData<Integer> getStudyTime() {
        return studyTime;
    }
    public MutableLiveData<Integer> getPracticeCount() {
        return practiceCount;
    }

    public void setStudyTime(Integer str){
        studyTime.setValue(str);

    }
    public void setPracticeCount(Integer str){
        practiceCount.setValue(str);

    }

    public void setDayDateBeanMutableLiveData(DayDateBean dayDateBean) {
        // postValue can be called from any thread and delivers the value on the main thread later;
        // the study time and practice count setters use setValue, so they must be called on the
        // main thread.
        dayDateBeanMutableLiveData.postValue(dayDateBean);
    }

    public MutableLiveData<DayDateBean> getDayDateBeanMutableLiveData() {
        return dayDateBeanMutableLiveData;
    }

    /**
     * Swaps the whole LiveData object, so observers already attached to the previous one keep
     * watching it and miss values set on the new one.
     */
    public void setDayDateBeanMutableLiveData(MutableLiveData<DayDateBean> dayDateBeanMutableLiveData) {
        this.dayDateBeanMutableLiveData = dayDateBeanMutableLiveData;
    }

    @Override
    public void onSelected(int i) {

    }
}
