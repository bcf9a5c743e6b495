/*
 * Holds three integer counters as LiveData, each starting at 0 and updated through setters that
 * use postValue.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ShareDailyViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> dayDuration = new MutableLiveData<>();
    private MutableLiveData<Integer> daySentence = new MutableLiveData<>();
    private MutableLiveData<Integer> dayTotal = new MutableLiveData<>();

    public ShareDailyViewModel(@NonNull Application application) {
        super(application);
        // setValue makes the zeros visible at once, but it must run on the main thread, unlike the
        // setters below.
        dayDuration.setValue(0);
        daySentence.setValue(0);
        dayTotal.setValue(0);
    }

    public MutableLiveData<Integer> getDayDuration() {
        return dayDuration;
    }

    /**
     * The setters use postValue, so they work from background threads but take effect later, and a
     * null argument is stored as null.
     */
    public void setDayDuration(Integer dayDuration) {
        this.dayDuration.postValue(dayDuration);
    }

    public MutableLiveData<Integer> getDaySentence() {
        return daySentence;
    }

    public void setDaySentence(Integer daySentence) {
        this.daySentence.postValue(daySentence);
    }

    public MutableLiveData<Integer> getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(Integer dayTotal) {
        this.dayTotal.postValue(dayTotal);
    }
}
