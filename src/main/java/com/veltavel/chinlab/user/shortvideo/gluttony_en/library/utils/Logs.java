package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.util.Log;

/**
 * The app's logger: every message goes to logcat under one tag, so a filter on it shows them all.
 */
public class Logs {
    private static final String TAG = "gluttony_en";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
