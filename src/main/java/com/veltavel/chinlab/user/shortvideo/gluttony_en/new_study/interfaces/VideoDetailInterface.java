/*
 * Callbacks for video detail actions: camera, collect, uncollect and search each pass a position,
 * while clickAllWords takes none.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface VideoDetailInterface {
    void clickCamera(int position);
    void clickCollection(int position);
    void clickunCollection(int position);
    void clickSearch(int position);
    void clickAllWords();
}
