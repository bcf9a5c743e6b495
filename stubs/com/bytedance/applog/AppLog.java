// Stand-in for ByteDance AppLog (not served): analytics events go to the device log instead of a collector.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    private static final String TAG = "AppLog";

    private static volatile String userUniqueId = "";

    /**
     * Ties later events to a user; "" or null clears it.
     */
    public static void setUserUniqueID(String id) {
        userUniqueId = id == null ? "" : id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " user=" + userUniqueId + " " + (params == null ? "{}" : params.toString()));
    }
}
