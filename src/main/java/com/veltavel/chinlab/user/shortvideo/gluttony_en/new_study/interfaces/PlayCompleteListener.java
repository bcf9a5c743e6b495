/*
 * Single callback signalling that playback has completed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface PlayCompleteListener {
    void playComplete();
}
