/*
 * Holds one video detail bean and a no_data flag for the screen to observe; setting a video clears
 * the flag.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public class ImitateViewModel extends AndroidViewModel {

    private MutableLiveData<VideoDetailBean.ResultBean> videoData = new MutableLiveData<>();
    private MutableLiveData<Boolean> no_data = new MutableLiveData<>();

    public ImitateViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<VideoDetailBean.ResultBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(VideoDetailBean.ResultBean bean) {
        // A null bean keeps the previous value, yet no_data is still set to false.
        if(bean != null){
            this.videoData.setValue(bean);
        }
        no_data.setValue(false);
    }

    public MutableLiveData<Boolean> getNo_data() {
        return no_data;
    }

    public void setNo_data(boolean no_data) {
        // postValue lets this be called from a background thread; the value is applied later on
        // the main thread, after any setValue made in between.
        this.no_data.postValue(no_data);
    }
}
