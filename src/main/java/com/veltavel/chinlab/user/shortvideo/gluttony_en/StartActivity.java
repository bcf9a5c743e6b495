/*
 * Launch screen that sets up per-launch state and then sends the user to the next screen. onCreate
 * resets the Config counters and takes push data from the intent or from OpenInstall wake-up and
 * install data, passing it to DataHolder. It then moves the daily session counters forward, stores
 * the IMEI and requests the explain data. That result, or null when the request fails or its state
 * is non-zero, goes to goTo. goTo uses toGo and the stored first-start flag to open the login,
 * main or video screen, copies server settings into Config and finishes this activity. onDestroy
 * drops the wake-up adapter and clears InputMethodManager view fields that point at this activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DeviceUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.Video2Activity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.OpeninstallBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service.StudyTimeService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoSingleBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import java.lang.reflect.Field;
import java.util.TimeZone;
import java.util.UUID;

public class StartActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated StartActivity_ViewBinding, so
     * it is null before that call.
     */
    @BindView(R.id.coordinator)
    RelativeLayout coordinator;

    /**
     * Push data for this launch. It comes first from the push_data intent extra and is then
     * replaced by any wake-up or install share data; each time it is set, it is also handed to
     * DataHolder.
     */
    private PushBean pushBean;

    /**
     * Receives OpenInstall wake-up data in onCreate and onNewIntent. The data string is parsed as
     * JSON into an OpeninstallBean, and a null bean ends the callback without touching the push
     * data.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            String channelCode = appData.getChannel();
            //获取自定义参数
            String bindData = appData.getData();
            OpeninstallBean installBean = GsonUtils.getInstance().fromJson(bindData, OpeninstallBean.class);
            Logs.e("OpenInstall getWakeUp : wakeupData = " + bindData);
            Logs.e("OpenInstall channelCode = " + channelCode);
            if (installBean == null) {
                return;
            }

            PushBean pushBean = new PushBean();
            // Maps the share type to an action id: "1" gives 31 with a video id, "2" gives 30 with
            // a video id, and "3" gives 32 with a user id. Other types set nothing here.
            switch (installBean.getShare_type()) {
                case "1":
                    pushBean.setAction_id(String.valueOf(31));
                    pushBean.setVideo_id(installBean.getVideo_id());
                    break;
                case "2":
                    pushBean.setAction_id(String.valueOf(30));
                    pushBean.setVideo_id(installBean.getVideo_id());
                    break;
                case "3":
                    pushBean.setAction_id(String.valueOf(32));
                    pushBean.setUser_id(installBean.getUser_id());
                    break;
            }

            // The held push data is replaced only when the action id is non-empty, as each of the
            // three cases above makes it.
            if (pushBean.getAction_id() != null && !pushBean.getAction_id().isEmpty()) {
                Logs.e("走了分享参数：" + bindData);
                StartActivity.this.pushBean = new PushBean();
                StartActivity.this.pushBean = pushBean;

                DataHolder.getInstance().setPushBean(StartActivity.this.pushBean);
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        // Per-launch tracking state: both sequence counters restart at 0, a new random UNIQUE_ID
        // is made and TRIGGER_COUNT is cleared, all before action 99 is recorded further down.
        Config.sequence_id = 0;
        Config.sequence_new_id = 0;
        Config.UNIQUE_ID = UUID.randomUUID().toString();
        Config.TRIGGER_COUNT = 0;

        // Parcelable push data under the push_data extra. When it is absent this is null and the
        // DataHolder call below is skipped.
        pushBean = getIntent().getParcelableExtra("push_data");

        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        Logs.e("ScreenUtils" + ScreenUtils.getScreenHeight(this));
        // full_screen is true for screen heights below 1280, so a height of 1200 gives true and
        // 1920 gives false. It is computed again below from the application context.
        BaseApplication.full_screen = ScreenUtils.getScreenHeight(this) < 1280;

        if (pushBean != null) {
            DataHolder.getInstance().setPushBean(pushBean);
        }

        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        BaseApplication.full_screen = ScreenUtils.getScreenHeight(getApplicationContext()) < 1280;

        /*
        	获取app的安装数据
         */

        OpenInstall.getInstall(new AppInstallAdapter() {
            // Install data always writes the invite user id: "" when the data string gives no
            // bean, otherwise the bean's user id.
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取自定义参数
                String bindData = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());

                OpeninstallBean installBean = GsonUtils.getInstance().fromJson(bindData, OpeninstallBean.class);
                if (installBean == null) {
                    PublicResource.getInstance().setInviteUserId("");
                    return;
                }
                Logs.e("OpenInstall getWakeUp : wakeupData = " + bindData);
                Logs.e("OpenInstall channelCode = " + channelCode);
                PublicResource.getInstance().setInviteUserId(installBean.getUser_id());

                // The stored flag lets the share-type routing below run only once. The first
                // install callback sets it to true, and later ones return here after updating only
                // the invite user id.
                if(PublicResource.getInstance().getIsNoOpenInstall()){
                    return;
                }
                //是否使用过
                PublicResource.getInstance().setIsNoOpenInstall(true);

                PushBean pushBean = new PushBean();
                switch (installBean.getShare_type()) {
                    case "1":
                        pushBean.setAction_id(String.valueOf(31));
                        pushBean.setVideo_id(installBean.getVideo_id());
                        break;
                    case "2":
                        pushBean.setAction_id(String.valueOf(30));
                        pushBean.setVideo_id(installBean.getVideo_id());
                        break;
                    case "3":
                        pushBean.setAction_id(String.valueOf(32));
                        pushBean.setUser_id(installBean.getUser_id());
                        break;
                }

                if (pushBean.getAction_id() != null && !pushBean.getAction_id().isEmpty()) {
                    Logs.e("走了安装参数：" + bindData);
                    StartActivity.this.pushBean = new PushBean();
                    StartActivity.this.pushBean = pushBean;
                    DataHolder.getInstance().setPushBean(StartActivity.this.pushBean);
                }
            }
        });

        // Session counters are kept per day. Each stored count carries on when its stored time
        // falls on today in the default time zone and restarts otherwise: a stored count of 4 from
        // earlier today gives 5, while a time from yesterday gives 1.
        Long lon = PublicResource.getInstance().getSessionIdTime();
        Long longCur = PublicResource.getInstance().getSessionIdTimeNew();
        int apiId = PublicResource.getInstance().getSessionIdCount();
        int apiId1 = PublicResource.getInstance().getSessionIdCountNew();
        Config.session_id = apiId;
        Config.session_new_id = apiId1;

        long ls = System.currentTimeMillis();
        boolean isSame = DateUtil.isSameDay(lon, ls, TimeZone.getDefault());
        boolean isSame1 = DateUtil.isSameDay(longCur, ls, TimeZone.getDefault());

        if (!isSame) {
            Config.session_id = 1;
        } else {
            Config.session_id += 1;
        }

        if (!isSame1) {
            Config.session_new_id = 1;
        } else {
            Config.session_new_id += 1;
        }

        // Both stored times become now, so the next launch compares its day against this one.
        PublicResource.getInstance().setSessionIdTime(ls);
        PublicResource.getInstance().setSessionIdTimeNew(ls);

        // Binds coordinator. The OpenInstall and session steps above use no views, so they can run
        // before this.
        ButterKnife.bind(this);

        // A launcher MAIN intent that arrives while this activity is not the root of its task
        // finishes it at once, bringing the existing task forward instead of a second start
        // screen. In that case postData, routing, action 99 and the study service below are all
        // skipped.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        // Creates the UserActionUtils instance for the application context, then calls postData
        // before routing starts.
        UserActionUtils.getInstance(getApplicationContext());
        UserActionUtils.getInstance(getApplicationContext()).postData();
        startTo();

        // Records action 99 for this launch. A failure is only printed and does not stop onCreate.
        try {
            UserActionBean bean = new UserActionBean();
            bean.setAction_id("99");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getTodayStudyStartTime();
    }

    /**
     * 获取今日开始学习时间
     */
    private void getTodayStudyStartTime() {
        // Needs a logged-in user. With an empty user id, StudyTimeService is not started and no
        // AppLog user id is set.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            return;
        }

        startService(new Intent(StartActivity.this, StudyTimeService.class));
        AppLog.setUserUniqueID(PublicResource.getInstance().getUserId());
    }

    /**
     * A new intent sent to the running activity is checked for wake-up data with the same adapter,
     * so share data can replace the push data after onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
        // Clears the InputMethodManager fields that still point at views created with this
        // activity as their context.
        fixInputMethodManagerLeak(this);
    }

    /**
     * Requests the explain data through apiService.explainVideo. Every path ends in goTo: with the
     * result when the state is 0, and with null on a non-zero state or a failure.
     */
    private void getExplain() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.explainVideo(), new HttpCallBack<VideoSingleBean>(StartActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoSingleBean> t) {
                // A non-zero state continues with no result.
                if (t.getState() != 0) {
                    goTo(null);
                    return;
                }
                // Sets QUESTION_INVESTIGATION and INVITATION_LINK from the data. An exception
                // here, such as from null data, is printed and the steps below still run.
                try {
                    Config.QUESTION_INVESTIGATION = t.getData().getQuestion_investigation();
                    Config.INVITATION_LINK = t.getData().getInvitation_link();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each recommended video mode with difficulty 0 to 3 marks that level closed. For
                // example, difficulties [1, 3] set LEVEL_1_IS_OPEN and LEVEL_3_IS_OPEN to false
                // and leave the other flags as they were. Any exception in the loop is ignored and
                // goTo still runs.
                try {
                    for (int i = 0; i < t.getData().getRecommend_video_mode().size(); i++) {
                        if (t.getData().getRecommend_video_mode().get(i).getDifficulty() == 0) {
                            Config.LEVEL_0_IS_OPEN = false;
                        }

                        if (t.getData().getRecommend_video_mode().get(i).getDifficulty() == 1) {
                            Config.LEVEL_1_IS_OPEN = false;
                        }

                        if (t.getData().getRecommend_video_mode().get(i).getDifficulty() == 2) {
                            Config.LEVEL_2_IS_OPEN = false;
                        }

                        if (t.getData().getRecommend_video_mode().get(i).getDifficulty() == 3) {
                            Config.LEVEL_3_IS_OPEN = false;
                        }
                    }
                } catch (Exception e) {

                }
                goTo(t);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, BaseResult<VideoSingleBean> baseResult) {
                // A network or other failure goes on as if no data came back.
                goTo(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * With no result and an empty first-start flag, the video screen opens and this activity
     * finishes. In every other case toGo opens the login or main screen and writes "1". With a
     * result, server settings are then copied before finishing.
     */
    private void goTo(BaseResult<VideoSingleBean> t) {
        // The value is read before toGo writes "1", so the checks further down still see the value
        // from before this launch.
        String isfirstStart = SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "first");
        if (t == null && (!isfirstStart.equals("1"))) {
            if (TextUtils.isEmpty(isfirstStart)) {
                startActivity(new Intent(this, Video2Activity.class));
                finish();
            } else {
                toGo();
            }
        } else {
            toGo();
        }

        // no server result to read further
        if (t == null) {
            finish();
            return;
        }

        PublicResource.getInstance().getExlpain();

        // A user action number of 0 from the server keeps the current Config value.
        int aa = t.getData().getUser_action_num();
        if (aa != 0) {
            Config.USER_ACTION_NUM = aa;
        }

        if (t.getData().getActivity_name1() != null && !t.getData().getActivity_name1().isEmpty()) {
            String oldActivity = PublicResource.getInstance().getExlpain1();
            // The activity video is shown over the entry screen that toGo opened above when the
            // activity name changed or the stored play flag is false. The new name is saved first.
            if (t.getData().getActivity_name1() != null && (!oldActivity.equals(t.getData().getActivity_name1()) || !PublicResource.getInstance().getIsPlay1())) {
                PublicResource.getInstance().setExlpain1(t.getData().getActivity_name1());
                // Only a launch whose flag, read above, was not "1" opens the activity video, with
                // the video_name and video_img extras from the result. Later launches only save
                // the new name.
                if (!isfirstStart.equals("1")) {
                    startActivity(new Intent(this, Video2Activity.class)
                            .putExtra("video_name", t.getData().getVideo_name1())
                            .putExtra("video_img", t.getData().getVideo_img1()));
                }
            }
        }

        // Closes the start screen after the next screens have been started.
        finish();
    }

    /**
     * Marks the first start as done, then opens the login screen when no user id is stored and the
     * main screen otherwise. The caller finishes this activity.
     */
    private void toGo() {
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "1");
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
        } else {
            startActivity(new Intent(this, NewMainActivity.class));
        }
    }

    void startTo() {
        goNext();
    }


    /**
     * An empty IMEI leaves the stored value unchanged. The explain request starts in either case.
     */
    private void goNext() {
        String imei = DeviceUtils.getIMEI(getApplicationContext());
        if (!imei.isEmpty()) {
            PublicResource.getInstance().setDeviceIMEI(imei);
        }
        getExplain();
    }

    /**
     * Reads the InputMethodManager fields mCurRootView, mServedView and mNextServedView by
     * reflection and sets each one to null when it holds a View whose context is destContext.
     */
    private void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;

        // Fields are checked in the order listed. A field holding a View from another context
        // stops the loop, leaving the later fields as they are, while null or non-View values are
        // skipped. A missing field or blocked access throws, is printed, and the loop moves on to
        // the next name.
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
