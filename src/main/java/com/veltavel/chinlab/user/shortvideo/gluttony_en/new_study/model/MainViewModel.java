/*
 * Holds main-screen state as LiveData: the selected bottom tab, a message count and a fullscreen
 * flag, together with click handlers for the tabs. Each handler posts its tab index, tells the
 * optional MainChooseListener and sends a UserActionPost event. The message tab first requires a
 * non-empty user id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MainChooseListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class MainViewModel extends AndroidViewModel {

    /**
     * The Application passed to the constructor, used for UserActionPost and for starting the
     * login activity.
     */
    private Context context;

    private MutableLiveData<Integer> position = new MutableLiveData<>();

    private MutableLiveData<Integer> message_count = new MutableLiveData<>();

    private MutableLiveData<Boolean> full_screen = new MutableLiveData<>();


    public MainViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        position.setValue(0);
        message_count.setValue(0);
        // postValue delivers later on the main thread, so until then full_screen holds null, while
        // position and message_count already hold 0 through setValue.
        full_screen.postValue(BaseApplication.full_screen);
    }

    public MutableLiveData<Boolean> getFull_screen() {
        return full_screen;
    }

    public MutableLiveData<Integer> getPosition() {
        return position;
    }

    public void setPosition(int position) {
       // postValue can be called from any thread; if several posts happen before the main thread
       // runs, observers receive only the last one.
       this.position.postValue(position);
    }

    public void clickHome(){
        position.postValue(0);
        if (mainChooseListener!=null){
            mainChooseListener.setBottomChoose(0);
        }
        UserActionPost.getInstance(context).sendPost(406,1);
    }

    public void clickFind(){
        position.postValue(1);
        if (mainChooseListener!=null){
            mainChooseListener.setBottomChoose(1);
        }
        UserActionPost.getInstance(context).sendPost(407,1);
    }

    public void clickCommunity(){
        position.postValue(2);
        if (mainChooseListener!=null){
            mainChooseListener.setBottomChoose(2);
        }
        UserActionPost.getInstance(context).sendPost(408,1);
    }

    public MutableLiveData<Integer> getMessage_count() {
        return message_count;
    }

    public void setMessage_count(Integer message_count) {
        this.message_count.postValue(message_count);
    }

    public void clickMessage(){
        if (PublicResource.getInstance().getUserId().isEmpty()){
            // The context is the Application, and starting an activity from a non-Activity context
            // needs FLAG_ACTIVITY_NEW_TASK. In this branch the position and the listener are left
            // unchanged.
            Intent intent = new Intent(context,LoginFirstActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {
            position.postValue(3);
            if (mainChooseListener!=null){
                mainChooseListener.setBottomChoose(3);
            }
            UserActionPost.getInstance(context).sendPost(409,1);
        }
    }

    /**
     * Optional callback; each click handler checks it for null, so it may be set after
     * construction or not at all.
     */
    private MainChooseListener mainChooseListener;

    public void setChooseListener(MainChooseListener mainChooseListener){
        this.mainChooseListener = mainChooseListener;
    }
}
