/*
 * Single no-argument callback fired when an audio record control is clicked.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface OnClickRecordAudio {
    void clickAudio();
}
