/*
 * Callbacks for a search history list: clear all entries, delete one position, or pick a keyword.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface SearchHistoryClaerClick{


    void clearAll();

    void onDelete(int pos);

    void onClickWord(String key);

}
