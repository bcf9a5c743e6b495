/*
 * Single callback reporting the selected index p.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface StudyRecordListener {
    void onSelected(int p);

}
