/*
 * Shows a looping video whose file and thumbnail names come from the intent, both resolved against
 * Config.DOWNLOAD_BASE_URL. The thumbnail stays visible until onPrepared hides it. onAutoComplete
 * shows the thumbnail and btn again. btn is the only way out because the back key is consumed; it
 * opens MainActivity and finishes this screen. The player is released in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoActivity extends BaseActivity implements VideoAllCallBack {

	@BindView(R.id.player)
	MyVideoPlay player;
	@BindView(R.id.iv_thumb)
	ImageView ivThumb;
	@BindView(R.id.btn)
	Button btn;
	private boolean isPlaying = true;
	private boolean isStarted = false;
	/**
	 * Set when the instance is created, so the first call to v measures from construction time.
	 */
	private long lastUpdateTime;

	{
		lastUpdateTime=System.currentTimeMillis();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		ButterKnife.bind(this);
		PublicResource.getInstance().setIsPlay(false);
		// A missing extra is concatenated as the text "null", so the URLs built below would end in
		// null rather than fail here.
		String videoName = getIntent().getStringExtra("video_name");
		String videoImg = getIntent().getStringExtra("video_img");

		GSYVideoType.setShowType(4);

		immersionBar.fitsSystemWindows(false).transparentStatusBar().init();

		PublicResource.getInstance().setIsPlay(true);
		GlideUtil.displayImg(this, ivThumb,
				Config.DOWNLOAD_BASE_URL + videoImg,
				R.mipmap.my_video_stance);
		// Looping is enabled below, so playback repeats until the screen is left.
		player.setUpLazy(Config.DOWNLOAD_BASE_URL + videoName, true,
				null, null, null);
		player.setIfCurrentIsFullscreen(false);
		player.setAutoFullWithSize(true);
		player.setReleaseWhenLossAudio(false);
		player.setShowFullAnimation(true);
		player.setIsTouchWiget(false);
		player.setLooping(true);
		// Registering this activity sends the player's callbacks to the VideoAllCallBack methods below.
		// Only onPrepared, onAutoComplete and onClickBlankFullscreen do anything.
		player.setVideoAllCallBack(this);
		player.startPlayLogic();
		// MainActivity is started before finish, so the new screen is launched before this one
		// leaves the back stack.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(VideoActivity.this, MainActivity.class));
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player after the activity's own teardown.
		if (player != null) {
			player.release();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so this screen can only be left through btn.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStartPrepared(String url, Object... objects) {

	}

	@Override
	public void onPrepared(String url, Object... objects) {
		// Records that playback started and removes the thumbnail so the video shows.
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
		// Shows the exit button and brings the thumbnail back over the player.
		isPlaying = false;
		if (btn != null) {
			btn.setVisibility(View.VISIBLE);
		}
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
		// Advances lastUpdateTime at most once per second. Example: with the last update at 5000
		// ms, a call at 5800 ms changes nothing, and a call at 6001 ms stores 6001.
		long time = System.currentTimeMillis();
		if (time - lastUpdateTime > 1000) {
			lastUpdateTime=time;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		GSYVideoManager.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		GSYVideoManager.onResume();

	}
}
