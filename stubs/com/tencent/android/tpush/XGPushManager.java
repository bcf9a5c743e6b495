// Stand-in for the Tencent XG push SDK (not served): no push service runs here, so registration and binding report failure.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

public class XGPushManager {

    private static final int ERROR_NO_SERVICE = -1;
    private static final String NO_SERVICE = "push service not available";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(context, ERROR_NO_SERVICE, NO_SERVICE);
        }
    }

    /**
     * Binds the user's account to this device's push token; there is no token without registration.
     */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(account, ERROR_NO_SERVICE, NO_SERVICE);
        }
    }

    /**
     * Tags this device on the push service; without a registered device there is nothing to tag.
     */
    public static void setTag(Context context, String tag) {
    }

    /**
     * Describes the push service this app talks to.
     */
    public static String getServiceTag(Context context) {
        return NO_SERVICE;
    }

    /**
     * Clears the app's notifications from the status bar.
     */
    public static void cancelAllNotifaction(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
