package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

import java.io.Serializable;

/**
 * The envelope of every backend answer: state 0 is success, any other value is an error code the
 * callers test for; message is the server's text; nowtime the server time in Unix seconds, kept as
 * the string the server sends; data the payload.
 */
public class BaseResult<T> implements Serializable {

    private int state;
    private String message;
    private String nowtime;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNowtime() {
        return nowtime;
    }

    public void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
