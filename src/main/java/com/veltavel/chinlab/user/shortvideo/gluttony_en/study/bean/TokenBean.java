/*
 * Holds one access token string, null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A renewed access token.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
