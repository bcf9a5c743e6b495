/*
 * Single no-argument callback asking the implementer to change the playback mode.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface ChangePlaybackModeInter {
    void changePlaybackMode();
}
