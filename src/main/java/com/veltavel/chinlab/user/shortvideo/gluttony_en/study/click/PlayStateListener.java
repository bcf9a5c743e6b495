/*
 * Reports playback state changes as an int state code.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface PlayStateListener {
    void onStateChanged(int playbackState);
}
