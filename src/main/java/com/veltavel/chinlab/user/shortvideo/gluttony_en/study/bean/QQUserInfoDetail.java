/*
 * Holds the one profile field read from a QQ user's profile: the nickname.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * The QQ user profile.
 */
public class QQUserInfoDetail {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
