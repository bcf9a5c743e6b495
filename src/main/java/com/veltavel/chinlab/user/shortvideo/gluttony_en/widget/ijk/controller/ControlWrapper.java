package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.IjkVideoView;

/**
 * What an overlay component may do with the player and its controller.
 */
public class ControlWrapper {

    private final IjkVideoView player;
    private final StandardVideoController controller;

    ControlWrapper(IjkVideoView player, StandardVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Pauses a playing video, plays a paused one. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.resume();
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    /** Whether the screen has a display cutout; the player screens ask for none. */
    public boolean hasCutout() {
        return controller.getCutoutHeight() > 0;
    }

    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
