package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A part of the player's overlay (progress bar, cover, buttons). The controller hands it the
 * player through a ControlWrapper and tells it about every state change.
 */
public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of IjkVideoView's STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of IjkVideoView's PLAYER_ values. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
