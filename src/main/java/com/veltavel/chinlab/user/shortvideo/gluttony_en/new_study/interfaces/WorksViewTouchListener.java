/*
 * Single callback reporting an int position through onAttached.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface WorksViewTouchListener {
    void onAttached(int position);

}
