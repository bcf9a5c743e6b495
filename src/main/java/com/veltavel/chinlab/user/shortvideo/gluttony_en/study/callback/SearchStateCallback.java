package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Search field and result playback changes of the search screen.
 */
public interface SearchStateCallback {
    void onSearchTextChanged(String keyword);

    void onPlayStateChanged(boolean shouldPlay, String videoUrl);
}
