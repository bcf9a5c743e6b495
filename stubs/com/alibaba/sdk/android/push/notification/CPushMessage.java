// Stand-in for the Aliyun EMAS push SDK (not served): a pass-through push message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
