/*
 * Notifies the implementer when a tips popup is shown and when it is dismissed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface PopTipsInterface {
    void onShow();
    void onDissmiss();
}
