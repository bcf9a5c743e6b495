/*
 * Plain holder for a user id, an access key secret and three long values (max_time, day_time,
 * total_time), read and written only through getters and setters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class AccessTokenAli {
    private String user_id;
    private String accessKeySecret;
    private long max_time;
    public long getMax_time() {
        return max_time;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getDay_time() {
        return day_time;
    }

    public void setDay_time(long day_time) {
        this.day_time = day_time;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    /**
     * day_time and total_time are declared after their accessors; until set, all three long fields
     * read 0 and both strings read null.
     */
    private long day_time;
    private long total_time;

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
