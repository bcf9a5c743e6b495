package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Page changes of the full-screen feed.
 */
public interface CommentListener {
    void onPageRefreshed();

    void onFirstPageSettled();

    void onPageReleased();

    void onPageHidden();
}
