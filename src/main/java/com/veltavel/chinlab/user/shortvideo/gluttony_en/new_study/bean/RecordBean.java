/*
 * Holds one user record of ints and longs with getters and setters; nothing is computed or checked
 * between calls. Two accessor pairs use names that differ from their fields, and max_time is
 * declared after its accessors, which Java permits.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class RecordBean {

    private String user_id;
    private int user_target_duration;
    private int total_time;
    private int day_time;
    /**
     * create_time, update_time and date_time are longs, so values beyond int range are kept; this
     * class fixes no unit for them.
     */
    private long create_time;
    private long update_time;
    private long date_time;
    private int user_upload_video_count;
    private int contributor_video_watch_count;

    public long getMax_time() {
        return max_time;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }

    private long max_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Reads user_target_duration; a mapper keyed on field names sees user_target_duration, while
     * one keyed on accessors sees target_duration.
     */
    public int getTarget_duration() {
        return user_target_duration;
    }

    public void setTarget_duration(int target_duration) {
        this.user_target_duration = target_duration;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    /**
     * Works on day_time, so field name and accessor name differ here the same way, as today_time
     * against day_time.
     */
    public int getToday_time() {
        return day_time;
    }

    public void setToday_time(int today_time) {
        this.day_time = today_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public int getContributor_video_watch_count() {
        return contributor_video_watch_count;
    }

    public void setContributor_video_watch_count(int contributor_video_watch_count) {
        this.contributor_video_watch_count = contributor_video_watch_count;
    }

    public int getUser_upload_video_count() {
        return user_upload_video_count;
    }

    public void setUser_upload_video_count(int user_upload_video_count) {
        this.user_upload_video_count = user_upload_video_count;
    }

}
