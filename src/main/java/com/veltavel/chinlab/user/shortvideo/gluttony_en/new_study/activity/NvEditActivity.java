/*
 * Previews media passed in by Intent and turns it into the final file for release. For video modes
 * (fileType 1 and 2) it builds a Meishe timeline, fills its single video track and, in mode 2, its
 * audio track, then shows it in the live window. For audio mode (fileType 3) it loops the first
 * audio file with a MediaPlayer and rotates an avatar frame. Publishing a video compiles the
 * timeline twice through the CompileCallback: first a plain result file, then a watermarked end
 * file. After that, ReleaseVideoActivity opens with both paths. Captions come back from the
 * caption screens via CaptionListUtils and onActivityResult, and setCaption applies them to the
 * timeline.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.ParameterSettingValues;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo.CaptionInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NvCaptionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CaptionListUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 视频预览
 *
 * 预览界面
 */
public class NvEditActivity  extends BaseActivity implements NvsStreamingContext.CompileCallback, NvsStreamingContext.PlaybackCallback {
    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;

    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_cap)
    TextView tvAddCap;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fl_luyin)
    FrameLayout flLuyin;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.fl_image_small)
    FrameLayout flImageSmall;

    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;
    @BindView(R.id.round_image_view_small)
    RoundImageView roundImageViewSmall;

    @BindView(R.id.iv_record_image)
    ImageView ivRecordImage;

    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;

    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    @BindView(R.id.rl_have_prompt)
    RelativeLayout rlHavePrompt;

    @BindView(R.id.rl_no_prompt)
    RelativeLayout rlNoPrompt;

    private boolean m_waitFlag = false;
    private NvsStreamingContext nvsStreamingContext;
    /**
     * Source video files from the Intent; element 0 also sets the edit resolution in both
     * createTimeLine and initView, so it must be non-empty for video modes.
     */
    private ArrayList<String> videoPathList;
    /**
     * Chooses what onCompileFinished does next: true opens the caption editor on the compiled
     * file, false continues the watermark-and-release sequence.
     */
    private boolean isNoCaptionCompound;
    private NvsAudioTrack m_audioTrack;

    private ArrayList<String> audioPathList;
    private NvsVideoTrack m_videoTrack;
    private NvsTimeline nvsTimeline;

    /**
     * Set only by initView for video modes and later read for the watermark size and the release
     * extras; createTimeLine builds its own local resolution instead.
     */
    private NvsVideoResolution videoEditRes;

    /**
     * Captions for the current video, filtered by video name out of CaptionListUtils' location
     * caption list after the caption screen returns.
     */
    private ArrayList<NvCaptionBean> locationCaptionList;
    /**
     * Audio length from the Intent in audio mode, passed on unchanged as the duration to the
     * release and audio-caption screens.
     */
    private long audioTime;
    private ObjectAnimator mAnimator;
    private ObjectAnimator mAnimatorSmall;
    /**
     * Mode from the Intent: 1 video only, 2 video with separate audio, 3 audio only; 0 (missing
     * extra) stops initData before any view wiring.
     */
    private int fileType;
    private MediaPlayer player;
    /**
     * Start offsets for each audio file in mode 2, indexed in step with audioPathList.
     */
    private long[] time_lines;

    /**
     * Absolute path of the watermarked second compile, handed to ReleaseVideoActivity as the
     * "watermark" extra.
     */
    private String endPath;
    private float videoWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The compile callback is registered before initData so that any compile started from the
        // UI reports back here; the playback callback is only registered later in createTimeLine.
        nvsStreamingContext = NvsStreamingContext.getInstance();
        nvsStreamingContext.setCompileCallback(this);
        setContentView(R.layout.activity_nv_edit);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initData();
        initAnimator(flImage);
        initAnimatorSmall(flImageSmall);
    }

    private void initAnimator(FrameLayout imageView) {
        // One full clockwise turn every 20000 ms; repeat count -1 repeats forever, and the linear
        // interpolator keeps the speed constant across the restart at 360 degrees.
        mAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
        mAnimator.setDuration(20000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    private void initAnimatorSmall(FrameLayout imageView) {
        // Same endless 20-second rotation, used for the smaller avatar shown when an audio caption
        // exists.
        mAnimatorSmall = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
        mAnimatorSmall.setDuration(20000);
        mAnimatorSmall.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSmall.setRepeatMode(ValueAnimator.RESTART);
        mAnimatorSmall.setInterpolator(new LinearInterpolator());
    }

    /**
     * 初始化 视频
     */
    private void initData() {
        // Each case reads only the extras its mode needs; modes 1 and 2 must call createTimeLine
        // before filling tracks, because the track fields are created there.
        fileType = getIntent().getIntExtra("fileType", 0);
        switch (fileType) {
            case 1:
                videoPathList = getIntent().getStringArrayListExtra("videoPathList");
                liveWindow.setVisibility(View.VISIBLE);
                flLuyin.setVisibility(View.GONE);
                //对视频进行处理
                createTimeLine();
                initVideoTrack();
                break;
            case 2:
                videoPathList = getIntent().getStringArrayListExtra("videoPathList");
                audioPathList = getIntent().getStringArrayListExtra("audioPathList");
                // Milliseconds per audio clip, later multiplied by 1000 when clips are placed on
                // the timeline.
                time_lines = getIntent().getLongArrayExtra("time_lines");
                liveWindow.setVisibility(View.VISIBLE);
                flLuyin.setVisibility(View.GONE);
                //对视频进行处理
                createTimeLine();
                initVideoTrackFromTwo();
                initAudioTrackFromTwo();
                break;
            case 3:
                audioPathList = getIntent().getStringArrayListExtra("audioPathList");
                audioTime = getIntent().getLongExtra("audioTime", 0);
                liveWindow.setVisibility(View.GONE);
                flLuyin.setVisibility(View.VISIBLE);
                tvTitle.setText("音频编辑");
                break;
        }
        // With no fileType extra nothing was loaded, so the view setup and every click listener
        // are skipped.
        if (fileType == 0){
            return;
        }
        // Any exception from view setup, such as an empty path list, is printed and swallowed,
        // leaving the screen partly wired.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 means the next finished publish compile is the plain pass and triggers the watermark pass;
     * it returns to 1 once release opens or a compile fails, so each publish runs both passes.
     */
    private int releaseCompileCount = 1;

    /**
     * 音频对应的路径
     * */
    private void initAudioTrackFromTwo() {
        try {
            long audioTime = 0;
            // Requires time_lines to have at least as many entries as audioPathList; otherwise the
            // index error is caught silently and later clips are not added.
            for (int i = 0; i < audioPathList.size(); i++) {
                // Each audio clip is placed at its own start offset instead of being appended, so
                // clips may leave gaps or overlap; ×1000 mirrors the /1000f used when durations
                // are reported.
                NvsAudioClip audioClip = m_audioTrack.addClip(audioPathList.get(i), time_lines[i] * 1000);
                long inPoint = audioClip.getInPoint();
                long outPoint = audioClip.getOutPoint();
                // Sums each clip's trimmed length for the log only; this local shadows the
                // audioTime field, which stays unchanged.
                audioTime += (outPoint - inPoint);
            }
            Logs.e("nvEditActivity音频轨道时长:"+audioTime);
        } catch (Exception e) {
        }
    }
    /**
     * 视频 对应的视频路径
     * */
    private void initVideoTrackFromTwo() {
        try {
            // Clears the track first so that rebuilding never stacks duplicate clips.
            m_videoTrack.removeAllClips();
            NvsVideoClip appendVideoClip = null;
            for (int i = 0; i < videoPathList.size(); i++) {
                // Every video is appended, so the clips follow each other in recording order.
                appendVideoClip = m_videoTrack.appendClip(videoPathList.get(i));
                if (fileType == 2) {
                    // This method runs only in mode 2, so each video clip is muted and the
                    // separate audio track supplies the sound.
                    appendVideoClip.setVolumeGain(0, 0);
                }
            }
            if (appendVideoClip != null) {
                seekTimeline();
                // Only the last added clip's length is measured, and only for logging.
                long videoOutPoint = appendVideoClip.getOutPoint();
                long videoInPoint = appendVideoClip.getInPoint();
                long videoTime = (videoOutPoint - videoInPoint);
                Logs.e("nvEditActivity视频轨道时长:"+videoTime);
            }
        } catch (Exception e) {
        }
    }

    /**
     *
     * 初始化视频轨道
     * videoPathList 路径
     */
    private void initVideoTrack() {
        try {
            // If createTimeLine returned early, m_videoTrack is null; the exception that follows
            // is caught here and the track stays empty.
            m_videoTrack.removeAllClips();
            NvsVideoClip appendVideoClip = null;
            for (int i = 0; i < videoPathList.size(); i++) {
                // Clips are appended end to end, so the timeline duration is the sum of the clip
                // lengths.
                appendVideoClip = m_videoTrack.appendClip(videoPathList.get(i));
                if (fileType == 2) {
                    appendVideoClip.setVolumeGain(0, 0);
                }
            }
            if (appendVideoClip != null) {
                seekTimeline();
            }
        } catch (Exception e) {
        }
    }
    /**
     * 将时间线定位到开始位置
     */
    private void seekTimeline() {
        nvsStreamingContext.seekTimeline(nvsTimeline, 0, 1, 6);
    }

    /**
     * 创建时间线
     */
    private void createTimeLine() {
        //创建视频编辑分辨率
        NvsAVFileInfo fileInfo = nvsStreamingContext.getAVFileInfo(videoPathList.get(0));
        // An unreadable first file leaves nvsTimeline and both track fields null; later track
        // setup then fails inside its own try blocks.
        if (fileInfo == null) {
            return;
        }
        // Only stream 0 is examined, so the first video stream of the first file alone decides the
        // orientation.
        NvsSize videoSize = fileInfo.getVideoStreamDimension(0);
        //视频旋转角度
        int videoStreamRotation = fileInfo.getVideoStreamRotation(0);
        //旋转90或270度时调转视频的宽高
        if (videoStreamRotation == 1 || videoStreamRotation == 3) {
            int temp = videoSize.width;
            videoSize.width = videoSize.height;
            videoSize.height = temp;
        }
        // Landscape after rotation picks ratio 1, anything else ratio 4; for example, a 1920×1080
        // stream with rotation 1 becomes 1080×1920 and gets the portrait resolution.
        NvsVideoResolution videoEditRes = getVideoEditResolution(videoSize.width > videoSize.height ? 1 : 4);
        // Square pixels, so image width and height map directly to the displayed aspect.
        videoEditRes.imagePAR = new NvsRational(1, 1);
        //视频帧率 这里是25帧
        NvsRational videoFps = new NvsRational(25,1);
        NvsAudioResolution nvsAudioResolution = new NvsAudioResolution();
        // Fixed stereo at 48000 Hz for the whole timeline, independent of the source files.
        nvsAudioResolution.sampleRate = 48000;
        nvsAudioResolution.channelCount = 2;
        nvsTimeline = nvsStreamingContext.createTimeline(videoEditRes, videoFps, nvsAudioResolution);
        //将时间线连接到 LiveWindow 实时窗口
        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, liveWindow);
        //播放监听
        nvsStreamingContext.setPlaybackCallback(this);
        //音频和视频轨道则可以添加音频和视频剪辑
        m_videoTrack = nvsTimeline.appendVideoTrack();
        m_audioTrack = nvsTimeline.appendAudioTrack();
    }

    /**
     * 设置View 的宽高
     */
    private void initView() {
        // Audio mode has no timeline, so sizing of the live window is skipped and the avatar,
        // prompt and MediaPlayer are set up instead.
        if (fileType == 3) {
            tv_prompt.setMovementMethod(ScrollingMovementMethod.getInstance());

            // The same avatar URL fills both the large and the small round image; the default head
            // drawable covers a missing image.
            GlideUtil.displayImg(this, roundImageView, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            GlideUtil.displayImg(this, roundImageViewSmall, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            // A non-empty audio caption shows the prompt layout with the small spinning avatar;
            // otherwise the layout without a prompt shows the large one.
            if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {
                rlHavePrompt.setVisibility(View.VISIBLE);
                rlNoPrompt.setVisibility(View.GONE);
                tv_prompt.setText(CaptionListUtils.getInstance().getAudioCaption());
                if (mAnimatorSmall != null) {
                    mAnimatorSmall.start();
                }
            } else {
                rlHavePrompt.setVisibility(View.GONE);
                rlNoPrompt.setVisibility(View.VISIBLE);
                if (mAnimator != null) {
                    mAnimator.start();
                }
            }
            // prepare() is synchronous, so start() can follow at once; an IOException is printed
            // and the player stays unstarted but non-null.
            player = new MediaPlayer();
            try {
                player.setDataSource(audioPathList.get(0));
                player.prepare();
                player.start();
                player.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Repeats the orientation check from createTimeLine so the view can be sized to the
            // same aspect as the timeline.
            NvsAVFileInfo fileInfo = nvsStreamingContext.getAVFileInfo(videoPathList.get(0));
            if (fileInfo == null) {
                return;
            }
            NvsSize videoSize = fileInfo.getVideoStreamDimension(0);
            int videoStreamRotation = fileInfo.getVideoStreamRotation(0);
            if (videoStreamRotation == 1 || videoStreamRotation == 3) {
                int temp = videoSize.width;
                videoSize.width = videoSize.height;
                videoSize.height = temp;
            }
            videoEditRes = getVideoEditResolution(videoSize.width > videoSize.height ? 1 : 4);//构建模式
            RelativeLayout.LayoutParams layoutParams1 =  (RelativeLayout.LayoutParams) liveWindow.getLayoutParams();
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            // Width is fixed at screen width minus 96 and the height follows the edit aspect.
            // Example: screen 1080×1920 with a 720×1280 edit: height 984×1280/720 = 1749 exceeds
            // 1920−500 = 1420, so height becomes 1420 and width becomes 1420×720/1280 = 798.
            layoutParams1.height = (screenWidth - 96) * videoEditRes.imageHeight / videoEditRes.imageWidth;
            if (layoutParams1.height > (screenHeight - 500)) {
                layoutParams1.height = screenHeight - 500; //限制播放器的最大高度
                layoutParams1.width = layoutParams1.height * videoEditRes.imageWidth / videoEditRes.imageHeight;
            } else {
                layoutParams1.width = screenWidth - 96;
            }
            liveWindow.setLayoutParams(layoutParams1);
            // flLuyin is given the same size as the live window, so both modes share one frame
            // size.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)flLuyin.getLayoutParams();
            layoutParams2.height = (screenWidth - 96) * videoEditRes.imageHeight / videoEditRes.imageWidth;
            if (layoutParams2.height > (screenHeight - 500)) {
                layoutParams2.height = screenHeight - 500;
                layoutParams2.width = layoutParams2.height * videoEditRes.imageWidth / videoEditRes.imageHeight;
            } else {
                layoutParams2.width = screenWidth - 96;
            }
            flLuyin.setLayoutParams(layoutParams2);
            // Tapping the preview toggles playback through playOrStop.
            liveWindow.setOnClickListener(new BaseOnClickListener(888888888, 55, this, new BaseInterface() {
                @Override
                public void onClick(int viewCount) {
                    playOrStop();
                }
            }));
        }
        // The right button publishes: audio goes straight to release, while video first starts the
        // two-step compile.
        tvRight.setOnClickListener(new BaseOnClickListener(242, 55, this, new BaseInterface() {
                @Override
                public void onClick(int viewCount) {

                    long clickTime = System.currentTimeMillis();
                    // SPACE_TIME is static, so the 500 ms debounce holds across instances of this
                    // screen as well.
                    if (clickTime - lastClickTime > SPACE_TIME) {
                        lastClickTime = clickTime;
                        if (fileType == 3) {//音频
                            // Audio needs no compile; the first audio path itself is passed as the
                            // result, together with a null video list.
                            startActivity(new Intent(NvEditActivity.this, ReleaseVideoActivity.class)
                                            .putExtra("resultVideoPath", audioPathList.get(0))
                                            .putStringArrayListExtra("videoPathList", null)
                                            .putExtra("fileType", fileType).putExtra("duration", String.valueOf(audioTime))
                            );
                        } else {
                            //进行 视频编译
                            isNoCaptionCompound = false;
                            // Leads to onCompileFinished with isNoCaptionCompound false, which
                            // starts the watermark pass.
                            compoundVideo();
                        }
                    }
                }
        }));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        // The caption button opens the audio caption screen in mode 3; for video it needs a
        // compiled file to work on.
        tvAddCap.setOnClickListener(new BaseOnClickListener(236, 55, this, new BaseInterface() {
            @Override
            public void onClick(int viewCount) {
                if (fileType == 3) {
                    Intent intent = new Intent(NvEditActivity.this, NvAudioCaptionActivity.class);
                    intent.putExtra("resultVideoPath", audioPathList.get(0));
                    intent.putExtra("audioTime", audioTime);
                    startActivityForResult(intent, 1004);
                } else {
                    //判断是否需要执行编译
                    if (CameraNeedData.getInstance().isNoRecogntion() && resultVideoPath != null) {
                        onItemClickToActivity(NvCaptionActivity.class, 1003);
                    } else {
                        // The preview is disabled during the compile; onCompileFinished and
                        // onCompileFailed enable it again.
                        liveWindow.setEnabled(false);
                        liveWindow.setClickable(false);
                        isNoCaptionCompound = true;
                        compoundVideo();
                    }
                }
            }
        }));

    }

    /**
     * 上传处理时，处理点击事件
     * @param isClick
     */
    private void UiClickManager(boolean isClick) {
        // Switches the back, publish and caption buttons together; false during compiles, true
        // again on resume or on compile failure.
        ivBack.setEnabled(isClick);
        ivBack.setClickable(isClick);

        tvRight.setEnabled(isClick);
        tvRight.setClickable(isClick);

        tvAddCap.setEnabled(isClick);
        tvAddCap.setClickable(isClick);

        ivBack.setEnabled(isClick);
        ivBack.setClickable(isClick);
    }

    /**
     * Minimum gap in milliseconds between accepted publish taps.
     */
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 from the video caption screen means captions were saved into CaptionListUtils.
        if (requestCode == 1003 && resultCode == 999) {
            if (CaptionListUtils.getInstance().getLocationCaptionList() != null && CaptionListUtils.getInstance().getLocationCaptionList().size() > 0) {
                locationCaptionList = new ArrayList<>();
                for (int i = 0; i < CaptionListUtils.getInstance().getLocationCaptionList().size(); i++) {
                    // Keeps only captions whose video name equals the "videoName" extra, so
                    // captions saved for other videos are ignored.
                    if (CaptionListUtils.getInstance().getLocationCaptionList().get(i).getVideo_name().equals(data.getStringExtra("videoName"))) {
                        locationCaptionList.add(CaptionListUtils.getInstance().getLocationCaptionList().get(i));
                    }
                }
            }
            if (locationCaptionList != null && locationCaptionList.size() > 0) {
                tvRight.setText("完成");
                tvAddCap.setText("修改字幕");
                // Replaces the timeline's non-theme captions with the filtered list; the labels
                // change whether or not applying succeeds.
                boolean result = setCaption(nvsTimeline, locationCaptionList);
                if (!result) {
                    Logs.e("原有字幕安装失败");
                }
            } else {
                // No match yields an empty list instead of null, so later size checks read zero.
                locationCaptionList = new ArrayList<>();
            }
        } else if (requestCode == 1004 && resultCode == 888) {
            String caption = CaptionListUtils.getInstance().getAudioCaption();

            tv_prompt.setVisibility(View.VISIBLE);
            if (caption != null) {
                tv_prompt.setText(caption);
            }
            tvAddCap.setText("修改字幕");
            tvRight.setText("完成");

            if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {
                rlHavePrompt.setVisibility(View.VISIBLE);
                rlNoPrompt.setVisibility(View.GONE);
                tv_prompt.setText(CaptionListUtils.getInstance().getAudioCaption());
            } else {
                rlHavePrompt.setVisibility(View.GONE);
                rlNoPrompt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Path of the latest first-pass compile; null until one runs, which also decides whether the
     * caption button must compile first.
     */
    private String resultVideoPath;

    /**
     *
     * @param clazz
     * @param requestCode 请求点击的码
     */
    private void onItemClickToActivity(Class<? extends Activity> clazz, int requestCode) {
        // Always opens NewCaptionActivity with the latest compiled path; its result returns to
        // onActivityResult under the given request code.
        m_waitFlag = true;
        Intent intent = new Intent(NvEditActivity.this, NewCaptionActivity.class);
        intent.putExtra("resultVideoPath", resultVideoPath);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 正在播放时停止，否则从头播放时间线
     */
    private void playOrStop() {
        // onPlaybackEOF also calls this method, so what happens at the end of the timeline depends
        // on the state the engine reports at that moment.
        int engineState = getCurrentEngineState();
        switch (engineState) {
            case 3:
                nvsStreamingContext.stop();
                break;
            default:
                if (nvsTimeline != null) {
                    // Plays the whole timeline from 0 to its duration.
                    nvsStreamingContext.playbackTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), 1, true, 0);
                }
                break;
        }
    }

    /**
     * 进行视频设置
     */
    private void compoundVideo() {
        // Buttons are locked before the asynchronous compile starts; only onCompileFailed or
        // onResume unlock them again.
        UiClickManager(false);
        // Timeline duration divided by 1000 and truncated, stored as a decimal string for later
        // screens.
        CameraNeedData.getInstance().setVideo_time(String.valueOf((long) (nvsTimeline.getDuration() / 1000f)));
        FileUtil fileUtil = new FileUtil();
        String temp_path = fileUtil.getLocalPath(this);
        File currentPath = new File(temp_path, Config.SHOOTCACHEPATH);
        // File name carries the current Unix time in seconds, placed under the app's shoot cache
        // folder.
        File resultFile = new File(currentPath, "taotie_result_" + String.valueOf(System.currentTimeMillis()/1000) + ".mp4");
        resultVideoPath = resultFile.getAbsolutePath();
        // Returns at once; progress and the result arrive through onCompileProgress,
        // onCompileFinished or onCompileFailed.
        nvsStreamingContext.compileTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), resultFile.getAbsolutePath(), 2, 2, 1);
    }

    /**
     * 获取当前状态
     */
    private int getCurrentEngineState() {
        return nvsStreamingContext.getStreamingEngineState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Buttons are always unlocked on return, including after the caption or release screens.
        UiClickManager(true);
        if (fileType != 3) {
            if (nvsStreamingContext == null) {
                nvsStreamingContext = NvsStreamingContext.getInstance();
                playOrStop();
            }
        } else {
            if (player != null) {
                player.start();
                if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {
                    if (mAnimatorSmall != null) {
                        mAnimatorSmall.start();
                    }
                } else {
                    if (mAnimator != null) {
                        mAnimator.start();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video modes stop the engine and drop the reference, so onDestroy's null check then skips
        // its cleanup; audio mode pauses the player and only the large animator.
        if (fileType != 3) {
            nvsStreamingContext.stop();
            nvsStreamingContext.stopRecording();
            nvsStreamingContext = null;
        } else {
            if (player != null) {
                player.pause();
                if (mAnimator != null) {
                    mAnimator.pause();
                }
            }
        }
    }

    /**
     * 根据画幅比例计算编辑分辨率
     *
     * @param videoRatio 画幅比例
     * @return videoEditRes
     */
    public static NvsVideoResolution getVideoEditResolution(int videoRatio) {
        //获取大小质量
        int qualiyIndex = ParameterSettingValues.instance().getCompileVideoRes();
        // Builds width and height from the quality value. Example with 720: ratio 1 gives
        // 1280×720, 2 gives 720×720, 4 gives 720×1280, 16 gives 720×960, 8 gives 960×720. Integer
        // division truncates, so with 1000 ratio 1 gives 1777×1000.
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        Point tempPadding = new Point();
        //类型判断
        if (videoRatio == 1) {
            tempPadding.set(16 * qualiyIndex / 9, qualiyIndex);
        } else if (videoRatio == 2) {
            tempPadding.set(qualiyIndex, qualiyIndex);
        } else if (videoRatio == 4) {
            tempPadding.set(qualiyIndex, 16 * qualiyIndex / 9);
        } else if (videoRatio == 16) {
            tempPadding.set(qualiyIndex, 4 * qualiyIndex / 3);
        } else if (videoRatio == 8) {
            tempPadding.set(4 * qualiyIndex / 3, qualiyIndex);
        } else {
            // Any other ratio falls back to a fixed 1280×720 that ignores the quality setting.
            tempPadding.set(1280, 720);
        }
        videoEditRes.imageWidth = tempPadding.x;
        videoEditRes.imageHeight = tempPadding.y;
        Log.e("getVideoEditResolution", videoEditRes.imageWidth +"     "+ videoEditRes.imageHeight);
        return videoEditRes;
    }

    /**
     * 设置编辑页面 字幕文件
     *
     * @param nvsTimeline nvsTimeline 生成的字幕文件
     * @param list list
     * @return
     */
    public static boolean setCaption(NvsTimeline nvsTimeline, ArrayList<NvCaptionBean> list) {
        // Without a timeline nothing is changed and false is returned; with one it always returns
        // true, even for an empty list.
        if (nvsTimeline == null) {
            return false;
        }
        // 先将所有的字幕删除
        NvsTimelineCaption nvsTimelineCaption = nvsTimeline.getFirstCaption();
        // removeCaption returns the caption after the removed one, so the loop advances on both
        // branches and visits every caption exactly once.
        while (nvsTimelineCaption != null) {
            int capCategory = nvsTimelineCaption.getCategory();
            Logs.e("capCategory = " + capCategory);
            int capRoleInTheme = nvsTimelineCaption.getRoleInTheme();
            // 保留主题中的字幕
            if (capCategory == 2 && capRoleInTheme != 0) {
                nvsTimelineCaption = nvsTimeline.getNextCaption(nvsTimelineCaption);
            } else {
                nvsTimelineCaption = nvsTimeline.removeCaption(nvsTimelineCaption);
            }
        }
        // An empty list leaves only the kept theme captions.
        for (NvCaptionBean captionInfo : list) {
            long distance = captionInfo.getOutPoint() - captionInfo.getInPoint();
            // Duration is out point minus in point; for example, in 2000000 and out 5000000 gives
            // a 3000000-long caption starting at 2000000.
            NvsTimelineCaption caption_new = nvsTimeline.addCaption(captionInfo.getText(), captionInfo.getInPoint(), distance, null);
            // A failed font size call is ignored so that the other attributes are still applied.
            try {
                caption_new.setFontSize(captionInfo.getCaptionSize());
            }catch (Exception e){

            }
            // Style and attributes are applied after the font size, so values in the style may
            // change it.
            updateCaptionAttribute(caption_new, captionInfo);
        }
        return true;
    }

    /**
     * 根据caption 内容
     * @param caption
     * @param bean
     */
    private static void updateCaptionAttribute(NvsTimelineCaption caption, NvCaptionBean bean) {
        // A null caption or bean leaves the caption as added, with no attributes.
        if (caption == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        int textAlignVal = 0;
        // The style is applied first, so every explicit attribute below overrides what the style
        // set.
        caption.applyCaptionStyle(bean.getCaptionStyleUuid());
        textAlignVal = bean.getAlignVal();
        // A negative alignment leaves the style's alignment in place.
        if (textAlignVal >= 0) {
            caption.setTextAlignment(textAlignVal);
        }
        // Each optional attribute is applied only when its used flag equals ATTRIBUTE_USED_FLAG;
        // other attributes keep the style's values.
        if (bean.getUsedColorFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            NvsColor captionColor = colorStringtoNvsColor(bean.getCaptionColor());
            if (captionColor != null) {
                // Alpha is stored as a percentage, so 50 becomes 0.5; this replaces any alpha
                // parsed from the colour string.
                captionColor.a = bean.getCaptionColorAlpha() / 100.0f;
                caption.setTextColor(captionColor);
            }
        }
        // Scale and rotation share one flag and are always applied together.
        if (bean.getUsedScaleRotationFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            float scaleX = bean.getScaleFactorX();
            float scaleY = bean.getScaleFactorY();
            caption.setScaleX(scaleX);
            caption.setScaleY(scaleY);
            caption.setRotationZ(bean.getRotation());
        }
        // Z value is applied unconditionally, outside any flag.
        caption.setZValue(bean.getCaptionZVal());
        if (bean.getUsedOutlineFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            boolean hasOutline = bean.isHasOutline();
            caption.setDrawOutline(hasOutline);
            if (hasOutline) {
                NvsColor outlineColor = colorStringtoNvsColor(bean.getOutlineColor());
                if (outlineColor != null) {
                    // Outline alpha is a percentage as well, for example 100 → 1.0; width is set
                    // only when the colour parses to a non-null value.
                    outlineColor.a = bean.getOutlineColorAlpha() / 100.0f;
                    caption.setOutlineColor(outlineColor);
                    caption.setOutlineWidth(bean.getOutlineWidth());
                }
            }
        }
        // An empty font path keeps the style's font.
        String font = bean.getCaptionFont();
        if (!(font.isEmpty())) {
            caption.setFontByFilePath(font);
        }
        //加粗
        if (bean.getUsedIsBoldFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            caption.setBold(bean.isBold());
        }
        //斜體
        if (bean.getUsedIsItalicFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            caption.setItalic(bean.isItalic());
        }
        if (bean.getUsedShadowFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            boolean isShadow = bean.isShadow();
            caption.setDrawShadow(isShadow);
            if (isShadow) {
                // Shadow offset and colour are fixed rather than read from the bean: 7 units
                // right, 7 units down in y, black at half opacity.
                PointF shadowOffset = new PointF(7.0f, -7.0f);
                NvsColor shadowColor = new NvsColor(0, 0, 0, 0.5f);
                caption.setShadowOffset(shadowOffset);
                caption.setShadowColor(shadowColor);
            }
        }
        // A null translation leaves the caption where the style placed it.
        if (bean.getUsedTranslationFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            PointF captionTranslation = bean.getTranslation();
            if (captionTranslation != null) {
                caption.setCaptionTranslation(captionTranslation);
            }
        }

        if (bean.getUsedLetterSpacingFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            caption.setLetterSpacing(bean.getLetterSpacing());
        }
    }

    /**
     * 颜色
     * @param string
     * @return
     */
    public static NvsColor colorStringtoNvsColor(String string) {
        // Null or empty input returns null, and callers then skip setting that colour.
        if (string == null || (string != null && string.isEmpty())) {
            return null;
        } else {
            NvsColor nvsColor = new NvsColor(1, 1, 1, 1);
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            int cl = Color.parseColor(string);
            // Unsigned shift keeps alpha positive even with the sign bit set; for example
            // "#80FF0000" gives a = 128/255 ≈ 0.50, r = 1, g = 0, b = 0.
            nvsColor.a = ((cl & 0xFF000000) >>> 24) / 255.0f;//透明度
            nvsColor.r = ((cl & 0x00FF0000) >> 16) / 255.0f;//红
            nvsColor.g = ((cl & 0x0000FF00) >> 8) / 255.0f;//绿
            nvsColor.b = ((cl & 0x000000FF)) / 255.0f;//蓝
            return nvsColor;
        }
    }

    /**
     * 当前编译百分比
     * @param nvsTimeline 视频
     * @param i 百分比
     */
    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int i) {
        // Runs for both compile passes; the progress bar takes the engine's percentage directly.
        llUpload.setVisibility(View.VISIBLE);
        // The first message is shown for the plain pass, the second for the watermark pass.
        if (releaseCompileCount == 1) {
            tvUploadTip.setText("正在处理视频请勿退出");
        } else {
            tvUploadTip.setText("正在合成视频请勿退出");
        }
        pbProgress.setProgress(i);
    }

    /**
     * 在编译完成时调用
     *
     * @param nvsTimeline 编译完成的时间线
     */
    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {
        // Re-enables the preview that the caption path disabled; the upload panel is hidden before
        // the next step runs.
        liveWindow.setEnabled(true);
        liveWindow.setClickable(true);
        llUpload.setVisibility(View.GONE);
        // A compile started by the caption button only produced a file for the caption editor; no
        // watermark or release follows.
        if(isNoCaptionCompound) {
            onItemClickToActivity(NvCaptionActivity.class, 1003);
        } else {
            if (releaseCompileCount == 1) {
                // The watermark is 90/375 of the edit width with a 90:27 shape. Example: width 720
                // gives 90×720/375 = 172 (integer division), height 172×27/90 = 51.6, passed as
                // 51.
                float width = 90 * videoEditRes.imageWidth / 375;
                float height = width * 27 / 90;
                nvsTimeline.addWatermark("assets:/video_water_mark.png", (int) width, (int) height, 1.0f, 3, 24, 44);
                // Incremented before the second compile starts, so its progress and finish are
                // handled as the watermark pass.
                releaseCompileCount++;
                CameraNeedData.getInstance().setVideo_time(String.valueOf((long) (nvsTimeline.getDuration() / 1000f)));
                FileUtil fileUtil = new FileUtil();
                String temp_path = fileUtil.getLocalPath(this);
                File currentPath = new File(temp_path, Config.SHOOTCACHEPATH);
                File resultFile = new File(currentPath, "taotie_end_" + String.valueOf(System.currentTimeMillis()/1000) + ".mp4");
                endPath = resultFile.getAbsolutePath();
                UiClickManager(false);
                // Compiles the same timeline, now watermarked, to a separate end file; the plain
                // result file from the first pass stays as it is.
                nvsStreamingContext.compileTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), resultFile.getAbsolutePath(), 2, 2, 1);
            } else {
                //执行发布，并删除水印
                startActivity(new Intent(this, ReleaseVideoActivity.class)
                        .putExtra("resultVideoPath", resultVideoPath)
                        .putExtra("watermark", endPath)
                        .putStringArrayListExtra("videoPathList", videoPathList)
                        .putExtra("videoWidth", videoEditRes.imageWidth)
                        .putExtra("fileType", fileType).putExtra("videoHeight", videoEditRes.imageHeight)
                        .putExtra("duration", String.valueOf((long) (nvsTimeline.getDuration() / 1000f))));
                // The watermark is removed after the release screen is launched, so any later
                // preview or compile is plain again.
                nvsTimeline.deleteWatermark();
                releaseCompileCount = 1;
            }
        }
    }

    /**
     * 在编译失败时调用
     *
     * @param nvsTimeline 编译失败的时间线
     */
    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        // Unlocks the buttons and preview, hides the upload panel and drops an unfinished
        // watermark pass.
        UiClickManager(true);
        liveWindow.setEnabled(true);
        liveWindow.setClickable(true);
        llUpload.setVisibility(View.GONE);
        if (releaseCompileCount != 1) {
            nvsTimeline.deleteWatermark();
            releaseCompileCount = 1;
        }
    }


    /**
     * 当回放已到时间线的末尾时，将呼叫
     *
     * @param nvsTimeline 回放的时间线
     */
    @Override
    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        // Passes the end of playback to playOrStop.
        playOrStop();
    }

    /**
     * 当回放已执行预加载并且可以连续播放而没有解码延迟时，将调用
     *
     * @param nvsTimeline 预加载的时间线
     */
    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {

    }

    /**
     * 如果回放已停止，将被调用
     *
     * @param nvsTimeline 已停止的时间线
     */
    @Override
    public void onPlaybackStopped(NvsTimeline nvsTimeline) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause may have dropped the reference, so the callbacks are cleared on the shared engine.
        NvsStreamingContext.getInstance().setCompileCallback(null);
        NvsStreamingContext.getInstance().setPlaybackCallback(null);
        // Only video modes own engine state, and only when onPause has not already cleared it.
        if (fileType != 3) {
            if (nvsStreamingContext != null) {
                playOrStop();
                nvsStreamingContext.stopRecording();
                nvsStreamingContext.removeAllCaptureVideoFx();
                nvsStreamingContext.stop();
                nvsStreamingContext = null;
            }
        }
        // The player is released in every mode where it exists; isPlaying is checked first so that
        // stop() is called only on a playing player.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
            if (mAnimator != null) {
                mAnimator.pause();
            }
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mAnimatorSmall != null) {
            mAnimatorSmall.cancel();
        }
    }
}
