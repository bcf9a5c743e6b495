package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Payload of a push message.
 */
public class PushBackBean {
    private String content;

    public String getContent() {
        return content;
    }
}
