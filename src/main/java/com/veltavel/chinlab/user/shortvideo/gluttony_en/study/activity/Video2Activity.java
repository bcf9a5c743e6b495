/*
 * Plays one video whose address is Config.DOWNLOAD_BASE_URL plus the "video_name" extra, with a
 * thumbnail from "video_img" laid over it until onPrepared hides it. The activity registers itself
 * as the player's callback target. onPrepared marks playback started, onClickBlankFullscreen
 * toggles a stop icon and pauses or resumes GSYVideoManager at most once a second, and
 * onAutoComplete reveals a button that opens HomeActivity and closes this
 * screen. The back key is swallowed, so leaving takes that button. The lifecycle methods show or
 * hide the stop icon and release the player on destroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class Video2Activity extends BaseActivity implements VideoAllCallBack {

    @BindView(R.id.player)
    MyVideoPlay player;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.btn)
    Button btn;


    /**
     * Starts true, so the first toggle in onClickBlankFullscreen after playback begins shows the stop icon.
     */
    private boolean isPlaying = true;
    /**
     * Set by b. Until then v only advances its timer, so early callbacks cannot show the stop
     * icon.
     */
    private boolean isStarted = false;
    /**
     * Time of the last call accepted by v. It is set at construction, so no toggle happens in the
     * first second.
     */
    private long lastProgressTime = System.currentTimeMillis();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_2);
        ButterKnife.bind(this);
        PublicResource.getInstance().setIsPlay1(true);
        String videoName = getIntent().getStringExtra("video_name");
        String videoImg = getIntent().getStringExtra("video_img");

        GSYVideoType.setShowType(4);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();

        PublicResource.getInstance().setIsPlay1(true);
        GlideUtil.displayImg(this, ivThumb, Config.DOWNLOAD_BASE_URL + videoImg, R.mipmap.my_video_stance);

        player.setUpLazy(Config.DOWNLOAD_BASE_URL + videoName, true, null, null, null);

        player.setIfCurrentIsFullscreen(false);
        player.setAutoFullWithSize(false);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
        player.setLooping(false);

        // Registered before startPlayLogic, so b, v and k are in place when playback begins.
        player.setVideoAllCallBack(this);

        player.startPlayLogic();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes this screen, so returning from HomeActivity does not land back on
                // the video.
                startActivity(new Intent(Video2Activity.this, HomeActivity.class));
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true makes back presses do nothing. Every other key falls through to the base
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Marks playback as started, which enables the toggle in onClickBlankFullscreen, and removes the thumbnail so
        // the video shows.
        isStarted = true;
        ivThumb.setVisibility(View.GONE);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Marks playback as stopped, shows the button, and puts R.mipmap.android_default back over
        // the player.
        isPlaying = false;
        if (null != btn) {
            btn.setVisibility(View.VISIBLE);
        }
        ivThumb.setImageResource(R.mipmap.android_default);
        ivThumb.setVisibility(View.VISIBLE);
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
        long current = System.currentTimeMillis();
        // Strictly more than 1000 ms must pass. E.g. with the mark at 5000, a call at 5800 is
        // ignored and leaves the mark unchanged, while a call at 6100 is accepted and moves the
        // mark to 6100.
        if (current - lastProgressTime > 1000) {
            lastProgressTime = current;
            // Before onPrepared has run, an accepted call only moves the timer mark and toggles nothing.
            if (isStarted) {
                if (isPlaying) {
                    ivStop.setVisibility(View.VISIBLE);
                    GSYVideoManager.onPause();
                    isPlaying = false;
                } else {
                    ivStop.setVisibility(View.GONE);
                    isPlaying = true;
                    GSYVideoManager.onResume();
                }
            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();

        // The stop icon is shown while paused; onResume hides it again.
        if (ivStop.getVisibility() != View.VISIBLE) {
            ivStop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();

        if (ivStop.getVisibility() != View.GONE) {
            ivStop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity ends; the null check skips release when the field
        // was never bound.
        if (null != player) {
            player.release();
        }
    }
}
