package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAssetManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: holds the process-wide context and the flags the screens and services share,
 * and keeps FinishActivityManager's stack in step with the activities that are open. Bus message
 * 91 tells the study timer when the app goes to the background (true) and comes back (false).
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    public static Context context;
    public static Context mContext;
    /** Set by StartActivity from the start-up settings; read by the main screen's view model. */
    public static boolean full_screen;
    public static boolean isNoRunTimeService;
    public static boolean isNoFirstRun;
    /** The push channel; the main tabs bind the signed-in account to it, logout unbinds it. */
    public static CloudPushService pushService;
    private int startedActivities;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: PublicResource reads context when it is built.
        sInstance = this;
        context = mContext = getApplicationContext();
        pushService = PushServiceFactory.getCloudPushService();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                FinishActivityManager.getManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                FinishActivityManager.getManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    EventBus.getDefault().post(new BusMessage(91, false));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    EventBus.getDefault().post(new BusMessage(91, true));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // The recorder and the editors read the video engine's packages (filters) from here.
        NvAssetManager.init(this);
    }
}
