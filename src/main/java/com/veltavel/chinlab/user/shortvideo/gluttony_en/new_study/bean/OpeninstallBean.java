/*
 * Carries five string fields: a user id, sec, a share type, a video id and a from value. They have
 * plain getters and setters with no checks or conversion, so each field stays null until set and
 * any text, including an empty string, is kept exactly as passed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class OpeninstallBean {

    private String user_id;
    private String sec;
    private String share_type;
    private String video_id;
    private String from;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
