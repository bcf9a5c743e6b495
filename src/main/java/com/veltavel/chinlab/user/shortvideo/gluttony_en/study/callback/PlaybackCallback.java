package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Playback hooks while a caption word is open: the video pauses when a word is tapped and resumes
 * when its bubble closes. The bubble's other actions are reported for the action log.
 */
public interface PlaybackCallback {
    /**
     * A caption word was tapped; the player on screen should pause.
     */
    void onWordPaused(String word, String videoId);

    /**
     * The word bubble was closed; playback may resume.
     */
    void onSearchDismissed();

    default void onWordSearched(String word, String videoId) {
    }

    default void onWordSaved(String word, String videoId) {
    }

    default void onWordRead(String word, String videoId) {
    }
}
