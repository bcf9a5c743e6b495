package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Reports the list position whose video has been prepared.
 */
public interface VideoPlayListener {
    void onPageFocus(int position);
}
