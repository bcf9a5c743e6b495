package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the process-wide context and the flags the screens and services share.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    public static Context context;
    public static Context mContext;
    /** Set by StartActivity from the start-up settings; read by the main screen's view model. */
    public static boolean full_screen;
    public static boolean isNoRunTimeService;
    public static boolean isNoFirstRun;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        context = mContext = getApplicationContext();
    }
}
