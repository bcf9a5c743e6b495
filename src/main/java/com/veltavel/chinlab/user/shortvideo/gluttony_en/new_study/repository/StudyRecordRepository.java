/*
 * Supplies the daily study-goal choices as two parallel lists built once in the constructor: label
 * strings and their durations in seconds.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.repository;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.StudyRecordListener;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordRepository {



    private  String [] strs={"每日学习15分钟","每日学习30分钟","每日学习45分钟","每日学习60分钟"};
    /**
     * Matches strs by index, e.g. 900 s = 15 × 60 for the 15-minute label, so the two arrays must
     * keep the same length and order.
     */
    private  int datTimes[]={900,1800,2700,3600};
    private Context context;
    private  StudyRecordListener studyRecordListener;

    private List<String>strings=new ArrayList<>();
    private List<Integer>datTimesArr=new ArrayList<>();
    /**
     * Returns the internal list, not a copy, so changes a caller makes are seen by later callers.
     */
    public List<String> getStrings() {
        return strings;
    }
    public List<Integer> getDayTimes() {
        return datTimesArr;
    }
    public StudyRecordRepository(Context context,StudyRecordListener studyRecordListener) {
        this.studyRecordListener=studyRecordListener;
        this.context=context;
        for (int i=0;i<strs.length;i++){


            strings.add(strs[i]);
            datTimesArr.add(datTimes[i]);



        }


    }



}
