/*
 * Plays one URL with ExoPlayer in a TextureView, reading through the same VideoCache that
 * PreloadManager writes ahead into, so a preloaded start can come from disk. Each start() releases
 * any earlier player and builds a new one. A listener maps ExoPlayer's playback states onto the
 * STATE_ values and passes them through setPlayState to the attached StandardVideoController,
 * which relays them to its components. Looping and the scale type live on this view, so they
 * outlast player rebuilds. Every getter answers 0 or false while no player exists.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.StandardVideoController;

/**
 * The feed's video view: plays one URL through the shared video cache (which PreloadManager
 * fills ahead), scales the picture by the chosen screen scale type and reports its state to the
 * controller on top.
 */
public class IjkVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final AspectRatioFrameLayout container;
    private final TextureView textureView;
    private SimpleExoPlayer player;
    private StandardVideoController controller;
    private String url;
    /**
     * Kept so that start() can apply it to each new player, since setLooping only reaches a player
     * that already exists.
     */
    private boolean looping;

    /**
     * The texture sits in an AspectRatioFrameLayout, centered, whose ratio onVideoSizeChanged
     * sets, so the picture is fitted or cropped rather than stretched.
     */
    public IjkVideoView(@NonNull Context context) {
        super(context);
        container = new AspectRatioFrameLayout(context);
        textureView = new TextureView(context);
        container.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    /** SCREEN_SCALE_CENTER_CROP fills the view and crops; anything else fits the whole picture. */
    public void setScreenScaleType(int type) {
        container.setResizeMode(type == SCREEN_SCALE_CENTER_CROP
                ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            // A view can have only one parent, so the controller is taken out of any earlier one
            // before addView; setMediaPlayer wraps this view and attaches the controller's
            // components to it.
            Utils.removeViewFormParent(controller);
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Prepares the URL set last and plays it as soon as it can. */
    public void start() {
        // With no URL nothing is built and no state is reported.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Without this release the old player would keep decoding alongside the new one.
        releasePlayer();
        Context context = getContext();
        CacheDataSource.Factory dataSource = new CacheDataSource.Factory()
                .setCache(VideoCache.getInstance(context))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context));
        player = new SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSource))
                .build();
        player.setVideoTextureView(textureView);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // The anonymous listener reads the player field, so after a rebuild it sees the newest
        // player, and after release it sees null.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    setPlayState(STATE_BUFFERING);
                } else if (state == Player.STATE_READY) {
                    // READY alone means either playing or paused, and playWhenReady tells which.
                    setPlayState(player.getPlayWhenReady() ? STATE_PLAYING : STATE_PAUSED);
                } else if (state == Player.STATE_ENDED) {
                    setPlayState(STATE_PLAYBACK_COMPLETED);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Pause and resume only become PLAYING or PAUSED once READY; while buffering, the
                // BUFFERING state stays.
                if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                    setPlayState(playWhenReady ? STATE_PLAYING : STATE_PAUSED);
                }
            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                setPlayState(STATE_ERROR);
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // The height check keeps a zero height out of the division; 1080x1920 with pixel
                // ratio 1.0 gives 0.5625.
                if (videoSize.height > 0) {
                    container.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
                }
            }
        });
        // PREPARING reaches the controller before prepare, so it comes before any state the
        // listener sends.
        setPlayState(STATE_PREPARING);
        player.setMediaItem(MediaItem.fromUri(url));
        // Set before prepare so that playback begins as soon as READY arrives, which the listener
        // reports as PLAYING.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    public void pause() {
        if (player != null) {
            // The listener turns this into PAUSED once the player is READY.
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /** Stops playing and frees the player; start() builds a new one. */
    public void release() {
        releasePlayer();
        // IDLE makes the controller stop its progress and fade-out timers.
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        // False while buffering, so ControlWrapper.togglePlay then calls resume.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    public long getDuration() {
        // ExoPlayer reports an unknown duration as a negative constant, which clamps to 0 here.
        return player == null ? 0 : Math.max(player.getDuration(), 0);
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setPlayState(int state) {
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
