/*
 * Plays a bundled raw video full-screen once, with no player controls, and then leaves for the
 * login screen or the main screen depending on whether PublicResource holds a user id. onCreate
 * builds a SimpleExoPlayer whose media source reads R.raw.boss through a cache-wrapping data
 * source factory. It shows a loading image until the player reports ready and starts playback at
 * once. Both the skip button and the end-of-playback listener go through goNext, whose has_go_next
 * flag allows only one navigation and finish. Analytics events go through toJson, the back key is
 * swallowed, and the player is released in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Video2Activity extends BaseActivity {
    @BindView(R.id.exo_player_view)
    PlayerView exo_player_view;
    @BindView(R.id.progress_bar)
    ImageView progress_bar;
    @BindView(R.id.btn)
    TextView btn;
    SimpleExoPlayer player;
    /**
     * Defaults to false and is set by the first goNext call, so a later call (for example
     * STATE_ENDED arriving after the skip tap but before teardown) returns without starting a
     * second activity.
     */
    private boolean has_go_next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        long startTime=System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_2);
        ButterKnife.bind(this);
        // VideoActivity's button reads this flag through getIsPlay1. Once it is true, that screen
        // no longer routes back here for the same activity name.
        PublicResource.getInstance().setIsPlay1(true);
        // Each time this screen is created, the string "1" is stored under key "first" in the
        // ACCOUNT preferences.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "1");
        immersionBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        PublicResource.getInstance().setIsPlay1(true);
        
        btn.setOnClickListener(v -> {
            // goNext runs first, but finish() only schedules teardown, so the player has not been
            // released yet when its position is read below.
            goNext();
            float percentage= (float) player.getCurrentPosition()/player.getDuration();
            // Rounds the played fraction to two decimals. For example, 3456 ms of 10000 ms gives
            // 0.3456, Math.round(34.56) is 35, and the result is 0.35.
            float res= (float) (Math.round(percentage * 100)) / 100;
            toJson("play_percentage",res,"guest_video_skip");
        });

        TrackSelector trackSelector = new DefaultTrackSelector();
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector) ;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "gluttony"));
        SimpleCache cache = VideoCache.getInstance(this);
        // The raw resource is read through a CacheDataSourceFactory, which wraps the default
        // factory around the SimpleCache that VideoCache returns.
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache,dataSourceFactory);
        RawResourceDataSource rawResourceDataSource=null;
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.boss));
        rawResourceDataSource = new RawResourceDataSource(this);
        try {
            // The source is opened only so that getUri below returns the android.resource URI for
            // R.raw.boss. If opening fails, the exception is only printed and the media source is
            // still built from whatever getUri returns.
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        MediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(rawResourceDataSource.getUri());
        try {
            rawResourceDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        // The loading drawable is decoded at 200dp by 200dp, converted with dip2px, with hardware
        // bitmaps disallowed. It stays visible until the player reaches STATE_READY.
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .format(DecodeFormat.DEFAULT)
                                .disallowHardwareConfig())
                .load(R.drawable.loading)
                .apply(RequestOptions.overrideOf(
                        com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util.dip2px(this, 200.0F),
                        com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util.dip2px(this, 200.0F)))
                .into(progress_bar);
        exo_player_view.setPlayer(player);
        // With the controller off, the skip button and the end of playback are the only ways
        // forward.
        exo_player_view.setUseController(false);
        player.prepare(videoSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    goNext();
                    // The finish event is logged whenever playback ends.
                    toJson("","","guest_video_finish");
                }else if (playbackState== Player.STATE_READY){
                    // INVISIBLE rather than GONE keeps the image's layout space.
                    progress_bar.setVisibility(View.INVISIBLE);
                }
            }
        });
        player.setPlayWhenReady(true);
        // The cast requires the layout's PlayerView to use a SurfaceView. Any other surface type
        // throws ClassCastException here.
        SurfaceView surfaceView = (SurfaceView) exo_player_view.getVideoSurfaceView();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (player != null && holder == surfaceView.getHolder()) {
                    if (player != null) {
                        // When a new surface is created for this view's holder, it is handed back
                        // to the player so video keeps rendering.
                        player.setVideoSurfaceHolder(holder);
                    }
                }

            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (player != null && surfaceView != null && holder == surfaceView.getHolder()) {
                    if (player != null) {
                        // Playback pauses when the surface goes away. onResume sets playWhenReady
                        // back to true.
                        player.setPlayWhenReady(false);
                    }
                }
            }
        });
    }

    /**
     * Builds a single-entry JSONObject and passes it to DataFinderUtil.trigger. If put throws
     * (Android's JSONObject rejects NaN or infinite numbers), the event is still triggered with an
     * empty object.
     */
    private void toJson(String key,Object val, String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(eventName, jsonObject);
    }

    private void goNext() {
        if (has_go_next) return;
        has_go_next=true;
        // An empty user id sends the user to LoginFirstActivity. Any other id goes straight to
        // MainActivity.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            Intent intent = new Intent(Video2Activity.this, LoginFirstActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(Video2Activity.this, NewMainActivity.class));
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
    /**
     * Consuming KEYCODE_BACK means the skip button and the end of playback are the only exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its decoders. Afterwards the view reference is dropped.
        if (player != null) {
            player.release();
        }
        if (exo_player_view!=null){
            exo_player_view.removeAllViews();
            exo_player_view=null;
        }
    }
}
