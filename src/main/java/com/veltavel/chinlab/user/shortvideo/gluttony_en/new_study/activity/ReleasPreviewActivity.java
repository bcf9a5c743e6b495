/*
 * Shows a recorded clip full screen and closes when the user touches it. The intent extra fileType
 * chooses the mode. With 3, an audio file plays through a looping MediaPlayer over a rotating
 * avatar. Any other value plays a video in the VideoView. In audio mode the caption from
 * CaptionListUtils decides which of two layouts is shown and which of two rotation animators runs.
 * onDestroy reads fileType again to stop whichever player the mode started.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CaptionListUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.io.IOException;

public class ReleasPreviewActivity extends BaseActivity {

    @BindView(R.id.vv_player)
    VideoView vvPlayer;
    @BindView(R.id.iv_record_image)
    ImageView ivRecordImage;
    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.round_image_view_small)
    RoundImageView roundImageViewSmall;
    @BindView(R.id.fl_image_small)
    FrameLayout flImageSmall;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.rl_have_prompt)
    RelativeLayout rlHavePrompt;
    @BindView(R.id.fl_luyin)
    FrameLayout flLuyin;
    @BindView(R.id.rl_no_prompt)
    RelativeLayout rlNoPrompt;

    /**
     * Both animators turn a frame once every 20 seconds without end; they are only created in
     * audio mode and stay null otherwise.
     */
    private ObjectAnimator mAnimator;
    private ObjectAnimator mAnimatorSmall;

    /**
     * Only created when fileType is 3; in the other mode playback belongs to vvPlayer.
     */
    private MediaPlayer mediaPlayer;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releas_preview);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // A missing extra defaults to 0, which takes the video branch.
        int type = getIntent().getIntExtra("fileType", 0);
        if (type == 3) {
            vvPlayer.setVisibility(View.GONE);
            flLuyin.setVisibility(View.VISIBLE);
            // The animators are built before the caption check because that check starts one of
            // them at once.
            initAnimator(flImage);
            initAnimatorSmall(flImageSmall);

            tvPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The same avatar URL, Config.DOWNLOAD_BASE_URL plus the user image path, feeds both
            // the large and the small round image, with default_head as the fallback.
            GlideUtil.displayImg(this, roundImageView, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            GlideUtil.displayImg(this, roundImageViewSmall, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);

            // A non-empty caption shows the prompt layout with scrollable caption text and spins
            // the small avatar; a null or empty caption shows the no-prompt layout and spins the
            // large one.
            if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {
                rlHavePrompt.setVisibility(View.VISIBLE);
                rlNoPrompt.setVisibility(View.GONE);
                tvPrompt.setText(CaptionListUtils.getInstance().getAudioCaption());
                if (mAnimatorSmall != null)
                    mAnimatorSmall.start();
            } else {
                rlHavePrompt.setVisibility(View.GONE);
                rlNoPrompt.setVisibility(View.VISIBLE);
                if (mAnimator != null)
                    mAnimator.start();
            }

            mediaPlayer = new MediaPlayer();
            // prepare() is synchronous, so start() runs only once the file is ready; on an
            // IOException the stack trace is printed and the screen stays open with nothing
            // playing.
            try {
                mediaPlayer.setDataSource(getIntent().getStringExtra("videoPath"));
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returning true consumes the whole gesture: a press alone does nothing, and any move
            // or the release closes the preview.
            flLuyin.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            finish();
                            break;
                        case MotionEvent.ACTION_UP:
                            finish();
                            break;
                    }
                    return true;
                }
            });
            // The record image is replaced only when imgPath is present and non-empty; otherwise
            // the layout's own image stays.
            if (getIntent().getStringExtra("imgPath") != null && !getIntent().getStringExtra("imgPath").isEmpty()) {
                GlideUtil.disPlayTansform(this, ivRecordImage, getIntent().getStringExtra("imgPath"), R.drawable.record_back_iamge);
            }
        } else {
            vvPlayer.setVisibility(View.VISIBLE);
            flLuyin.setVisibility(View.GONE);
            initVideo();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVideo() {
        vvPlayer.setMediaController(new MediaController(this));
        Uri uri = Uri.parse(getIntent().getStringExtra("videoPath"));
        //设置视频控制器
        MediaController controller = new MediaController(this);
        controller.setVisibility(View.GONE);
        vvPlayer.setMediaController(controller);

        //设置视频路径
        vvPlayer.setVideoURI(uri);

        //开始播放视频
        vvPlayer.start();

        // Same touch rule as in audio mode: any move or the release closes the preview.
        vvPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        finish();
                        break;
                    case MotionEvent.ACTION_UP:
                        finish();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same extra as in onCreate decides which player to stop, so both methods must test
        // the same value.
        int type = getIntent().getIntExtra("fileType", 0);
        if (type == 3) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            if (mAnimatorSmall != null) {
                mAnimatorSmall.cancel();
            }
        } else {
            vvPlayer.stopPlayback();
        }

    }

    /**
     * A linear interpolator with RESTART keeps the speed constant, and each pass starts again from
     * 0 after reaching 360, the same angle.
     */
    private void initAnimator(FrameLayout targetView) {
        mAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0, 360);
        mAnimator.setDuration(20000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Same settings as initAnimator, applied to the small frame and kept in a separate field so
     * that each animator can be started on its own.
     */
    private void initAnimatorSmall(FrameLayout targetView) {
        mAnimatorSmall = ObjectAnimator.ofFloat(targetView, "rotation", 0, 360);
        mAnimatorSmall.setDuration(20000);
        mAnimatorSmall.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSmall.setRepeatMode(ValueAnimator.RESTART);
        mAnimatorSmall.setInterpolator(new LinearInterpolator());
    }
}
