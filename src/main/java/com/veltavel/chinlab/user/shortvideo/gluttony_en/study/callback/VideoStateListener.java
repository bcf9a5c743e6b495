package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Player state changes, as VideoCallbackWrapper passes them on from the player.
 */
public interface VideoStateListener {
    /**
     * The video is prepared; type is the value the wrapper was built with.
     */
    void onPrepared(int type);

    void onPause();

    void onResume();

    default void onStartLoading() {
    }

    default void onComplete() {
    }
}
