/*
 * Holds two int values from the update answer, is_work and secret, with no setter for either.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the POST v2api/user_UpdateUserVideo.php answer.
 */
public class UpdateUserVideoBean {
    private int is_work;
    private int secret;

    public int getIs_work() {
        return is_work;
    }

    public int getSecret() {
        return secret;
    }
}
