/*
 * A plain record filled through setters and written to JSON by Gson in NotificationService; msg_id
 * alone decides which stored record a new one replaces. Gson names the JSON keys after the fields,
 * so renaming a field changes the stored format, and records saved earlier would lose that value.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

/**
 * One shown push notification as it is kept on the device.
 */
public class XGNotification {
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    private String update_time;

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
