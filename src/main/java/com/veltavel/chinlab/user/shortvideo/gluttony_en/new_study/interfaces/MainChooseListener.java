/*
 * Asks the implementer to mark the given page index as chosen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface MainChooseListener {
    void setBottomChoose(int page);
}
