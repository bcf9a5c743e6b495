/*
 * Passes an updated volume as a float.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface VolumeListener {
    void updateVolume(float volume);
}
