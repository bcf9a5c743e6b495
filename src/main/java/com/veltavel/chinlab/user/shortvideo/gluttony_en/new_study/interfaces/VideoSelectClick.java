/*
 * Reports a video selection by its list position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface VideoSelectClick {
    void videoClick(int position);
}
