/*
 * Reports an item click in nested lists as a parent and child index pair.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CaptionTextEditInterfaces {
    void onItemClick(int parent, int child);
}
