/*
 * Wraps a single int, is_redDot, with a getter and setter; nothing limits it to 0 or 1.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class MessageRed {

    private int is_redDot;

    public int getIs_redDot() {
        return is_redDot;
    }

    public void setIs_redDot(int is_redDot) {
        this.is_redDot = is_redDot;
    }
}
