/*
 * Reports a word click in a nested list as parent and chid indices.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CollectionFatherClick {
    void onClickWord(int parent, int chid);
}
