/*
 * Tells the implementer whether a video list is empty or has data.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface VideoNoData {
    void noData();
    void hasData();
}
