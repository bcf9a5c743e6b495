/*
 * Single no-argument callback notifying the implementer of a close.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface OnClosePush {
    void onClose();
}
