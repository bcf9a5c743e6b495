/*
 * Holds a sign-in day count and a view_type. Only view_type has a setter, so code can overwrite it
 * while sign_day stays as read.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET api/v1/sign_in/sign_in_info/{user_id} answer.
 */
public class SignInBean {
    private int sign_day;
    private int view_type;

    public int getSign_day() {
        return sign_day;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getView_type() {
        return view_type;
    }
}
