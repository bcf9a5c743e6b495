/*
 * Reports a text selection change as its start and end offsets.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface selectionChangedLisenter {
    void onSelectionChanged(int selStart, int selEnd);

}
