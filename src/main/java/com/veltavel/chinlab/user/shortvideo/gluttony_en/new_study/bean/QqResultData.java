package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * The QQ account that the QQ sign-in screen hands to the login screen.
 */
public class QqResultData {
    private String openid;
    private String nickname;

    public QqResultData(String openid, String nickname) {
        this.openid = openid;
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
