/*
 * Four no-argument choice callbacks: Nan, Nv, cancel and no-show.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface PersonalInfoInface {
    void clickNan();
    void clickNv();
    void clickCancel();
    void clickNoShow();

}
