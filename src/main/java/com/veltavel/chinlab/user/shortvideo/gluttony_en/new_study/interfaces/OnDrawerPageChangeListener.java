/*
 * Reports a page selection with only a boolean telling whether it is the first page.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface OnDrawerPageChangeListener {
    void onPageSelected(boolean isFrist);
}
