/*
 * Plays the video whose path arrives in the "videoPath" intent extra and returns the user's accept
 * or reject choice to the caller as a result code. onCreate binds the views, sets up the status
 * bar and reads the extra, then initView wires the player and both buttons.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;

public class PreviewVideoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.vv_player)
    VideoView vvPlayer;

    @BindView(R.id.iv_submit)
    ImageView ivSubmit;

    private String videoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Read before initView, which parses it into the playback URI, so callers must supply this
        // extra.
        videoPath = getIntent().getStringExtra("videoPath");

        initView();
    }

    private void initView() {
        vvPlayer.setMediaController(new MediaController(this));

        Uri uri = Uri.parse(videoPath);
        vvPlayer.setVideoURI(uri);
        vvPlayer.start();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Back returns code 400 with no data, distinct from the 200 sent by submit.
                setResult(400, null);
                finish();
            }
        });

        // The numeric arguments are passed to BaseOnClickListener as they stand; it invokes the
        // callback below.
        ivSubmit.setOnClickListener(new BaseOnClickListener(226, 54, this, new BaseInterface() {
            @Override
            public void onClick(int index) {
                setResult(200, null);
                finish();
            }
        }));
    }
}
