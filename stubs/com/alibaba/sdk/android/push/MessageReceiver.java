// Stand-in for the Aliyun EMAS push SDK (not served): the receiver the push service reports to; no push service runs here, so no broadcast carries a push.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * Only the push service sends this receiver pushes, and it does not run here: any other
     * broadcast is not a push and is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onNotification(Context context, String title, String content, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String content, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String content, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String content, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
