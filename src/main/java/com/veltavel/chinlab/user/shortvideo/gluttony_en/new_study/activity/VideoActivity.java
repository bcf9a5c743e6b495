/*
 * Plays a remote video in a loop behind a thumbnail until the user taps the button. The video and
 * thumbnail file names come from intent extras and are appended to Config.DOWNLOAD_BASE_URL. The
 * player is built the same way as in Video2Activity, with a cache-wrapping data source factory, no
 * controller, and surface callbacks that re-attach the surface or pause playback. The button then
 * either chains to Video2Activity with the "1" extras or goes to login or main. That choice
 * depends on the name and flag kept in PublicResource. The back key is swallowed, and the player
 * is released in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.exo_player_view)
    PlayerView exo_player_view;
    @BindView(R.id.btn)
    Button btn;
    SimpleExoPlayer player;
    /**
     * These three extras are kept only for the button click, which forwards them to Video2Activity
     * and compares activity_name1 with PublicResource.
     */
    private String video_name1;
    private String video_img1;
    private String activity_name1;
    private boolean isPlay = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Posts BusMessage(14, null) on the default EventBus as soon as the views are bound.
        EventBus.getDefault().post(new BusMessage(14, null));
        PublicResource.getInstance().setIsPlay(false);
        String video_name = getIntent().getStringExtra("video_name");
        String video_img = getIntent().getStringExtra("video_img");
        video_name1=getIntent().getStringExtra("video_name1");
        video_img1=getIntent().getStringExtra("video_img1");
        activity_name1=getIntent().getStringExtra("activity_name1");
        immersionBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        PublicResource.getInstance().setIsPlay(true);
        // If the "video_img" extra is absent, Java string concatenation appends the text null to
        // the base URL.
        GlideUtil.displayImg(this, ivThumb, Config.DOWNLOAD_BASE_URL + video_img, R.drawable.my_video_stance);

        TrackSelector trackSelector = new DefaultTrackSelector();
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "gluttony"));
        SimpleCache cache = VideoCache.getInstance(this);
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache, dataSourceFactory);
          // The video URL is built the same way as the thumbnail URL, from the "video_name" extra.
          MediaSource videoSource = new ProgressiveMediaSource
                  .Factory(cacheDataSourceFactory)
                  .createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + video_name));


        exo_player_view.setPlayer(player);
        exo_player_view.setUseController(false);
        player.prepare(videoSource);
        // REPEAT_MODE_ALL loops the clip so playback never ends on its own, and only the button
        // leaves this screen.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        SurfaceView surfaceView= (SurfaceView) exo_player_view.getVideoSurfaceView();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // Re-attaches the player only for this view's own holder and only while the player
                // exists.
                if (player!=null&&holder == surfaceView.getHolder()) {
                    if (player!=null){
                        player.setVideoSurfaceHolder(holder);
                        player.setPlayWhenReady(true);
                    }
                }

            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Pausing here is undone by surfaceCreated when the surface comes back.
                if (player!=null&&surfaceView!=null&&holder == surfaceView.getHolder()) {
                    if (player!=null){
                        player.setPlayWhenReady(false);
                    }
                }
            }
        });
        player.setPlayWhenReady(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Disabling the button stops a quick second tap from starting two activities
                // before finish takes effect.
                btn.setClickable(false);
                // Video2Activity opens when activity_name1 is present and either differs from the
                // stored name or the play flag is false. For example, with "X" stored and "A"
                // passed, "A" is saved and Video2Activity opens. Once Video2Activity has set the
                // flag true, the next pass with "A" goes to login or main.
                if (activity_name1!=null&&(!PublicResource.getInstance().getExlpain1().equals(activity_name1)||!PublicResource.getInstance().getIsPlay1())){
                    PublicResource.getInstance().setExlpain1(activity_name1);
                    startActivity(new Intent(VideoActivity.this,Video2Activity.class).putExtra("video_name",video_name1).putExtra("video_img",video_img1));
                }else {
                    if (PublicResource.getInstance().getUserId().isEmpty()) {
                        Intent intent = new Intent(VideoActivity.this, LoginFirstActivity.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(VideoActivity.this, NewMainActivity.class));
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is cleared only when a player exists, which onCreate always creates.
        if (player!=null){
            player.release();
            if (exo_player_view!=null){
                exo_player_view.removeAllViews();
                exo_player_view=null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back leaves the button as the only way off this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
