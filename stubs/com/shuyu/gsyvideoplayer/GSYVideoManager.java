// Stand-in for GSYVideoPlayer (not served): the one engine shared by all player views; the view that last started playing owns it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager implements Player.Listener {

    private static GSYVideoManager instance;

    private Exo2PlayerManager playManager;
    private StandardGSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Ends what played before and starts preparing url for view, which gets the events from now on. */
    public void prepare(StandardGSYVideoPlayer view, String url, boolean looping) {
        if (listener != null && listener != view) listener.onCompletion();
        releaseMediaPlayer();
        listener = view;
        playManager = PlayerFactory.getPlayManager();
        playManager.initVideoPlayer(view.getContext(), url, looping, this);
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    /** The engine, or null when nothing is loaded. */
    public Exo2PlayerManager getPlayer() {
        return playManager;
    }

    public void releaseMediaPlayer() {
        if (playManager != null) {
            playManager.release();
            playManager = null;
        }
    }

    /** Forgets view as the owner, releasing the engine, if it owns it. */
    public void releaseFor(StandardGSYVideoPlayer view) {
        if (listener == view) {
            releaseMediaPlayer();
            listener = null;
        }
    }

    public long getCurrentPosition() {
        return playManager == null ? 0 : playManager.getCurrentPosition();
    }

    public long getDuration() {
        return playManager == null ? 0 : playManager.getDuration();
    }

    public static void onPause() {
        StandardGSYVideoPlayer view = instance().listener;
        if (view != null) view.onVideoPause();
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer view = instance().listener;
        if (view != null) view.onVideoResume(seek);
    }

    /** Stops and releases whatever plays; its view goes back to the normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer view = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (view != null) view.onCompletion();
    }

    /**
     * Leaves a player shown over the whole window, returning true if there was one. Players here
     * stay in their own layouts (no call enters a full window), so there is never one to leave.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (listener == null) return;
        if (state == Player.STATE_READY) listener.onPrepared();
        else if (state == Player.STATE_BUFFERING) listener.onBuffering();
        else if (state == Player.STATE_ENDED) listener.onAutoCompletion();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (listener != null) listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
    }
}
