/*
 * Full-screen viewer that shows an image and, when a video path is passed, plays that video on a
 * loop. It is driven entirely by the intent extras image, video, iv_avatar and is_local. Avatars
 * load into a plain ImageView through GlideUtil. Other images are downloaded to a file on a worker
 * thread and shown in a zoomable SubsamplingScaleImageView. Tapping either image finishes the
 * activity. The player and the downloaded file are kept in fields so that onDestroy can release
 * the one and delete the other.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class ImageVideoActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_image_big)
    SubsamplingScaleImageView iv_image_big;
    @BindView(R.id.exo_player_view)
    PlayerView exo_player_view;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Created only when a non-empty video extra is present, and null otherwise.
     */
    private SimpleExoPlayer player;
    /**
     * Written on the download thread once Glide has the file, then read on the UI thread to
     * display it and in onDestroy to delete it.
     */
    private File imageFile;
    /**
     * Set in onDestroy; guarded by this activity's lock together with imageFile.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_video);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        String image = getIntent().getStringExtra("image");
        String video = getIntent().getStringExtra("video");
        boolean isAvatar = getIntent().getBooleanExtra("iv_avatar",false);
        boolean isLocal = getIntent().getBooleanExtra("is_local",false);
        ivImage.setOnClickListener(view -> {
            finish();
        });
        iv_image_big.setOnClickListener(view -> {
            finish();
        });
        if (isAvatar){
            ivImage.setVisibility(View.VISIBLE);
            iv_image_big.setVisibility(View.GONE);
            // A local avatar path is given to Glide as is; a remote one is prefixed with
            // DOWNLOAD_BASE_URL and falls back to default_head.
            if (isLocal){
                GlideUtil.displayImgWith(this,ivImage,image);
            }else {
                GlideUtil.displayImgWith(this, ivImage, Config.DOWNLOAD_BASE_URL + image,R.drawable.default_head);
            }
        }else {
            ivImage.setVisibility(View.GONE);
            iv_image_big.setVisibility(View.VISIBLE);
            // Download the full image off the main thread, then show it in the zoomable view
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // get() blocks this worker until Glide has the file on disk. Any exception
                        // is only printed, which leaves the zoomable view without an image.
                        final FutureTarget<File> future = Glide.with(ImageVideoActivity.this)
                                .asFile()
                                .load(Config.DOWNLOAD_BASE_URL+image)
                                .submit();
                        File file = future.get();
                        synchronized (ImageVideoActivity.this) {
                            if (destroyed) {
                                file.delete();
                                return;
                            }
                            imageFile = file;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Opens at scale 1 with the state's center point at (0, 0) and
                                // orientation 0.
                                iv_image_big.setImage(ImageSource.uri(Uri.fromFile(imageFile)),new ImageViewState(1, new PointF(0, 0), 0));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // The back arrow and the player view appear only in this branch, so a plain image has no
        // back arrow.
        if (video != null&&!TextUtils.isEmpty(video)){
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    onBackPressed();
                }
            });
            exo_player_view.setVisibility(View.VISIBLE);
            player = ExoPlayerFactory.newSimpleInstance(this,new DefaultTrackSelector());
            // Data comes from the shared VideoCache SimpleCache when present and otherwise through
            // the default source, with a user agent built from "gluttony".
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "gluttony"));
            SimpleCache simpleCache = VideoCache.getInstance(this);
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, defaultDataSourceFactory);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
                    .Factory(cacheDataSourceFactory)
                    .createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL+video));
            exo_player_view.setPlayer(player);
            // The controller is hidden, and REPEAT_MODE_ALL replays the single clip endlessly.
            exo_player_view.setUseController(false);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // The cast requires the PlayerView's video surface to be a SurfaceView; the callback
            // ties the player's output to that surface's lifecycle.
            SurfaceView surfaceView = (SurfaceView) exo_player_view.getVideoSurfaceView();
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if(player != null &&
                            holder == surfaceView.getHolder() &&
                            player != null) {
                        // Each time the surface is created, the player is attached again to the
                        // holder, but only when it is this view's own holder.
                        player.setVideoSurfaceHolder(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if(player != null && surfaceView != null &&
                            holder == surfaceView.getHolder() &&
                            player != null) {
                        // Losing the surface pauses playback; recreating it attaches the holder
                        // again but does not resume.
                        player.setPlayWhenReady(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Release ends playback and frees the player; the view's children are then removed and
            // the field is cleared.
            player.release();
            if (exo_player_view != null) {
                exo_player_view.removeAllViews();
                exo_player_view = null;
            }
        }
        synchronized (this) {
            destroyed = true;
            if (imageFile != null){
                // Deletes the file Glide downloaded for the zoomable view; the boolean result of
                // delete is ignored.
                imageFile.delete();
            }
        }
    }
}
