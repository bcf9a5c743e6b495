/*
 * Wraps the GSY standard player with the same empty control layout and the same touch limits as
 * BulletPlayer, but without captions. Its playing flag is only stored and read back; a listener
 * set with setPlayStateListener is told each state the player enters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player;

import android.content.Context;
import android.util.AttributeSet;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayStateListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideoPlay extends StandardGSYVideoPlayer {

    private boolean playing = true;
    private PlayStateListener playStateListener;

    public long getCurrentPosition() {
        return getGSYVideoManager().getCurrentPosition();
    }

    public boolean isPlaying() {
        // Returns the flag last passed to setPlay, not the state of the underlying player.
        return playing;
    }

    public void setPlay(boolean playing) {
        this.playing = playing;
    }

    /** Told each state the player enters (the GSY CURRENT_STATE_* values). */
    public void setPlayStateListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (playStateListener != null) {
            playStateListener.onStateChanged(state);
        }
    }

    public MyVideoPlay(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlay(Context context) {
        super(context);
    }

    public MyVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {

        // Runs first so the flags cleared below take effect, blocking drag-to-seek, volume and
        // brightness changes.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下面
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下面
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下面
        mBrightness = false;
    }

}
