/*
 * Holds a single string, assist_content, through a getter and setter; it reads null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class AssistContentBean {
    private String assist_content;

    public String getAssist_content() {
        return assist_content;
    }

    public void setAssist_content(String assist_content) {
        this.assist_content = assist_content;
    }
}
