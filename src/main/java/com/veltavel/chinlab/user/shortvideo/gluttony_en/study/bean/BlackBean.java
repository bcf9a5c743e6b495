/*
 * Holds only the user id, as a string, with its getter and setter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A blocked user.
 */
public class BlackBean {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
