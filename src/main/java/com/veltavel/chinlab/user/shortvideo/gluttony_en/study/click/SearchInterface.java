/*
 * Callbacks to delete the item at a position or to pick a keyword.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface SearchInterface{

    void onDelete(int pos);

    void onClickWord(String key);

}
