/*
 * Callbacks for an edit tap and for a play request that carries an int time value.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CaptionEditInterfaces {
    void clickEdit();
    void clickPlay(int time);
}
