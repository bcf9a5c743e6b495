package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay over an IjkVideoView: holds the control components, passes every player state on to
 * them, feeds them the play position every second while progress runs, and hides them a few
 * seconds after a fade-out starts.
 */
public class StandardVideoController extends FrameLayout {

    private static final int FADE_OUT_MS = 4000;

    private final List<IControlComponent> components = new ArrayList<>();
    private IjkVideoView player;
    private ControlWrapper wrapper;
    private boolean progressRunning;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && progressRunning) {
                int duration = (int) player.getDuration();
                int position = (int) player.getCurrentPosition();
                for (IControlComponent c : components) {
                    c.setProgress(duration, position);
                }
                postDelayed(this, 1000);
            }
        }
    };

    private final Runnable fadeOutTask = () -> {
        for (IControlComponent c : components) {
            c.onVisibilityChanged(false, null);
        }
    };

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    /**
     * Adds a component; a private one is not put into this layout (it places its view itself).
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.add(component);
        if (wrapper != null) {
            component.attach(wrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    /** Called by the player it is set on. */
    public void setMediaPlayer(IjkVideoView player) {
        this.player = player;
        wrapper = new ControlWrapper(player, this);
        for (IControlComponent c : components) {
            c.attach(wrapper);
        }
    }

    /** Called by the player on each play state change. */
    public void setPlayState(int playState) {
        for (IControlComponent c : components) {
            c.onPlayStateChanged(playState);
        }
        if (playState == IjkVideoView.STATE_IDLE || playState == IjkVideoView.STATE_ERROR
                || playState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
            stopProgress();
            stopFadeOut();
        }
    }

    /** Called by the player when it enters or leaves full screen. */
    public void setPlayerState(int playerState) {
        for (IControlComponent c : components) {
            c.onPlayerStateChanged(playerState);
        }
    }

    int getCutoutHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return insets.getDisplayCutout().getSafeInsetTop();
            }
        }
        return 0;
    }

    void startProgress() {
        if (!progressRunning) {
            progressRunning = true;
            post(progressTask);
        }
    }

    void stopProgress() {
        progressRunning = false;
        removeCallbacks(progressTask);
    }

    void startFadeOut() {
        removeCallbacks(fadeOutTask);
        postDelayed(fadeOutTask, FADE_OUT_MS);
    }

    void stopFadeOut() {
        removeCallbacks(fadeOutTask);
    }
}
