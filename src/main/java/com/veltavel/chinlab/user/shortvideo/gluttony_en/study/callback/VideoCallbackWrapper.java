/*
 * Adapts the player library's VideoAllCallBack to the smaller VideoStateListener. The player calls
 * this wrapper, which forwards five kinds of event: start of preparation, preparation done, pause
 * and resume by a tap (in normal and fullscreen modes alike), and the natural end of play. Every
 * other event has an empty body. The only state is the listener and the type value, both fixed at
 * construction.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Passes the player's callbacks on to a VideoStateListener: loading, prepared, paused or resumed
 * by a tap, and played to the end. The other callbacks are ignored.
 */
public class VideoCallbackWrapper implements VideoAllCallBack {

    /**
     * Must not be null: each forwarded call uses it without a check.
     */
    private final VideoStateListener listener;
    /**
     * Handed back with every onPrepared.
     */
    private final int type;

    public VideoCallbackWrapper(VideoStateListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        // onStartLoading is a default no-op in VideoStateListener, so a listener that does not
        // override it sees nothing here.
        listener.onStartLoading();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // The url and extra arguments are dropped and only type goes on, so one listener shared by
        // several wrappers tells them apart by the type each was built with.
        listener.onPrepared(type);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        // Tap pause in normal and fullscreen modes both map to onPause, so the listener cannot
        // tell the two modes apart.
        listener.onPause();
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        listener.onPause();
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        // Resume is forwarded the same way as pause: both modes reach onResume.
        listener.onResume();
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        listener.onResume();
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Only the natural end of play reaches onComplete; onPlayError is empty, so a failed video
        // reports nothing through this wrapper.
        listener.onComplete();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }
}
