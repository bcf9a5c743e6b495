// Stand-in for the Tencent XG push SDK (not served): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private long msgId;
    private String title;
    private String content;
    private String customContent;
    private String activity;
    private int notificationActionType;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
