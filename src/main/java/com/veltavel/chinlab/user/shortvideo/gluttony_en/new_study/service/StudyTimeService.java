/*
 * Counts study seconds while the app is in the foreground and reports them to the server in
 * batches. onCreate starts a one-second, self-rescheduling TimeRunnable at once and, two seconds
 * later, fetches today's time, which sets startTime, thisTime and todayMaxTime through the binder.
 * Every 30 ticks, sendPost uploads those seconds plus any unsent errorTime; only a successful
 * upload advances startTime and posts the new total as BusMessage 90. BusMessage 91 stops or
 * restarts the ticking, and reaching the cap flushes the rest, resets the counters and posts
 * BusMessage 92.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.StudyTimeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习时长统计服务
 */

public class StudyTimeService extends Service {
    private final String TAG="StudyTimeService";
    /**
     * Advances only when an upload succeeds, so it moves in uploaded batches rather than once per
     * tick.
     */
    private long startTime;//当前累计的今日学习时长（秒）。
    private long sendMaxTiem=30;//每多少秒上传一次服务器。
    /**
     * stopTime does not reset it, so seconds counted before the app went to the background are
     * kept and sent after the timer restarts.
     */
    private int count;//计数累加，用来计算前后台花费时常。
    /**
     * Holds the seconds from the last failed upload, which the next upload adds: a failed 30 makes
     * the next post 30 + 30 = 60, and a success clears it.
     */
    private long errorTime;//累计出错时候的时间。
    private long todayMaxTime=86400;//最大值
    private RunBinder runBinder;
    private Handler timeHandler;
    private TimeRunnable timeRunnable;
    /**
     * Baseline for the cap check, so the cap limits the seconds uploaded since the server value,
     * not the whole day total.
     */
    private long thisTime=0;//服务器返回的今日学习时长。
    /**
     * Main-looper handler for the retries, so onDestroy can drop any pending retry with one call.
     */
    private Handler retryHandler=new Handler(Looper.getMainLooper());


    public void setTodayMaxTime(long todayMaxTime) {
        this.todayMaxTime = todayMaxTime;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return runBinder;
    }
    private class TimeRunnable implements Runnable {
        @Override
        public void run() {
            timeHandler.postDelayed(this, 1000);
            count++;
            // Example: the server returns day_time 1200, and max_time minus nowtime is 600, so
            // thisTime = startTime = 1200 and todayMaxTime = 600; after 600 more uploaded seconds
            // startTime is 1800, and 1800 - 1200 >= 600 triggers the reset.
            if (startTime-thisTime >= todayMaxTime) {
                sendPost(count + errorTime);
                count = 0;
                startTime = 0;
                errorTime = 0;
                // sendTodayMaxTime(86400) below overwrites this, so the cap goes back to 86400
                // while thisTime keeps the server value.
                todayMaxTime=0;
                PublicResource.getInstance().setUserTodayStudyTime(0);
                runBinder.sendTodayMaxTime(86400);
                EventBus.getDefault().post(new BusMessage(92,""));




            }
            // The cap branch has already set count to 0, so a tick that reaches the cap never also
            // sends this regular batch.
            if (count == sendMaxTiem) {
                count = 0;
                sendPost(sendMaxTiem + errorTime);

            }
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        Log.e(TAG,"通知计时服务从"+startTime+"秒开始计时。");

    }

    public StudyTimeService() {
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG,"开启学习时间计时服务。");
        EventBus.getDefault().register(this);
        runBinder=new RunBinder();
        // Ticking starts before this fetch returns, so early uploads add to startTime 0 until
        // sendStartTime replaces it with the server value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                getuserLearnTime();
            }
        },2000);

        runBinder.startTime();


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage){

        // Message 91 carries a boolean: true stops the ticking; false restarts it only when
        // timeRunnable is null, since a second runnable on the handler would count each second
        // twice.
        if(busMessage.getId()==91){
            if((boolean)busMessage.getMsg()){
                runBinder.stopTime();
                Log.e(TAG,"app进入后台");

            }else{
                if(timeRunnable!=null){

                }else{
                    runBinder.startTime();
                    Log.e(TAG,"app回到前台");
                }



            }



        }






    }
    private void getuserLearnTime(){

        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserLearnTime(PublicResource.getInstance().getUserId()), new HttpCallBack<StudyTimeBean>(this) {


            @Override
            protected void onSuccess(BaseResult<StudyTimeBean> value) {
                if(value.getState()==0){
                    Logs.e("bssssss:"+value.getData().getResult().getDay_time());
                    // The cap becomes max_time minus the server's nowtime, which is parsed with
                    // Long.valueOf, so a non-numeric nowtime throws NumberFormatException here.
                    runBinder.sendTodayMaxTime(value.getData().getResult().getMax_time()-Long.valueOf(value.getNowtime()));
                    runBinder.sendStartTime(value.getData().getResult().getDay_time());
                    thisTime=value.getData().getResult().getDay_time();
                    PublicResource.getInstance().setUserTodayStudyTime(value.getData().getResult().getDay_time());
                    PublicResource.getInstance().setUserTotalStudyTime(value.getData().getResult().getTotal_time());
                    EventBus.getDefault().post(new BusMessage(90,value.getData().getResult().getDay_time()));

                }else if(value.getState()==10000||value.getState()==10001){
                    //状态10000、10001时不再重试

                }else{
                    retryUserLearnTime();
                }



            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkConnected, BaseResult<StudyTimeBean> result) {

                // Any state other than 10000 or 10001 retries every two seconds with no limit on
                // attempts, until onDestroy clears retryHandler.
                if(result.getState()==10000||result.getState()==10001){
                    //状态10000、10001时不再重试

                }else{

                    retryUserLearnTime();

                }
            }
        });




    }
    private void retryUserLearnTime(){
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getuserLearnTime();
            }
        },2000);
    }
    private  void sendPost(long time){

        UserNewActionBean userAction=new UserNewActionBean();
        userAction.setAction_id(666);
        userAction.setIncrease_duration((int)time);
        String data = GsonUtils.getInstance().toJson(userAction);

        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(this) {

            @Override
            protected void onSuccess(BaseResult value) {

                Logs.e("埋点：onSuccess"+data);
                // The new total is startTime plus the uploaded seconds, e.g. startTime 1800 and
                // time 30 post and store 1830.
                EventBus.getDefault().post(new BusMessage(90,startTime+time));
                Log.e(TAG,"告知后台："+(startTime+time));
                PublicResource.getInstance().setUserTodayStudyTime(startTime+time);
                PublicResource.getInstance().setUserTotalStudyTime(PublicResource.getInstance().getUserTotalStudyTime()+time);
                startTime=startTime+time;
                errorTime=0;
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkConnected, BaseResult result) {
                Logs.e("埋点：onFailure"+data);
                // Replaces rather than adds, because time already included any earlier errorTime.
                errorTime=time;
            }

        });




    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG,"关闭计时服务器。");
        BaseApplication.isNoRunTimeService=false;
        runBinder.stopTime();
        retryHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {




        // With START_NOT_STICKY, a service killed by the system is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    public class RunBinder extends Binder{
        //初始化计时器
        public void startTime() {
            Log.e(TAG,"计时服务计时开始。");
            BaseApplication.isNoRunTimeService=true;
            BaseApplication.isNoFirstRun=false;
            // new Handler() uses the calling thread's looper; the calls from onCreate and from the
            // MAIN-thread EventBus subscriber run the ticks on the main thread.
            timeHandler =new Handler();
            timeRunnable=new TimeRunnable();
            timeHandler.postDelayed(timeRunnable, 0);
        }
        //停止计时
        public void stopTime(){
            Log.e(TAG,"计时服务计时结束。");
            if(timeHandler!=null){
                timeHandler.removeCallbacks(timeRunnable);

            }
            if(timeRunnable!=null){
                timeRunnable=null;
            }

        }

        public void sendStartTime(long time){
            setStartTime(time);
        }

        public void sendTodayMaxTime(long time){
            setTodayMaxTime(time);
        }

    }

}
