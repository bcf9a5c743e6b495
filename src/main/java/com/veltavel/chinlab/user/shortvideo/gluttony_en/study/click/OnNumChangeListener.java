/*
 * Callbacks to refresh and to report a new count.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface OnNumChangeListener {
    void refresh();

    void onNumChange(int num);
}
