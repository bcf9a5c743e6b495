/*
 * Builds an editing preview from recorded clips passed in the launching Intent, then compiles the
 * result and hands it to ReleaseVideoActivity. The Intent's fileType picks the path. Type 1 joins
 * the videos end to end on one timeline track. Type 2 lays muted videos at time zero and places
 * audio clips at given offsets. Type 3 skips the timeline and loops the first audio file in a
 * MediaPlayer while an avatar rotates. Tapping next compiles a plain file into resultVideoPath;
 * onCompileFinished then runs a second, watermarked pass into endPath before opening the publish
 * screen. Captions come back from NewCaptionActivity through onActivityResult and are placed by
 * addCaption, and state is shared through the CameraNeedData and CaptionListUtils singletons.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.ParameterSettingValues;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.CaptionStrUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CaptionListUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 美摄视频编辑
 */
public class NewNvEditActivity extends BaseActivity implements NvsStreamingContext.CompileCallback,
        NvsStreamingContext.PlaybackCallback {

    /**
     * 传过来的数据类型  :  视频或音频
     */
    private int fileType;

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;
    @BindView(R.id.ll_add_caption)
    LinearLayout llAddCaption;
    @BindView(R.id.iv_next_icon)
    ImageView ivNextIcon;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.iv_record_image)
    ImageView ivRecordImage;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;
    @BindView(R.id.rl_no_prompt)
    RelativeLayout rlNoPrompt;
    @BindView(R.id.fl_image_small)
    FrameLayout flImageSmall;
    @BindView(R.id.round_image_view_small)
    RoundImageView roundImageViewSmall;
    @BindView(R.id.rl_have_prompt)
    RelativeLayout rlHavePrompt;
    @BindView(R.id.fl_luyin)
    FrameLayout flLuyin;
    @BindView(R.id.iv_add_caption)
    ImageView ivAddCaption;
    @BindView(R.id.tv_add_caption)
    TextView tvAddCaption;
    @BindView(R.id.rl_bottom_model)
    RelativeLayout rlBottomModel;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * 点击间隔时间
     */
    private static final int SPACE_TIME = 500;
    /**
     * 上次点击的时间
     */
    private static long lastClickTime = 0;
    /**
     * 视频、音频路径
     */
    private ArrayList<String> videoPathList, audioPathList;
    /**
     * 合成结果视频路径
     */
    private String resultVideoPath;
    /**
     * 美摄上下文
     */
    private NvsStreamingContext nvsStreamingContext;
    /**
     * 美摄视频时间轴
     */
    private NvsTimeline nvsTimeline;
    /**
     * 视频分辨率
     */
    private int distinguishabilityWidth = 720, distinguishabilityHeight = 1080;

    /**
     * 美摄视频分辨率    eg:360p、 480p
     */
    private NvsVideoResolution videoEditRes;

    /**
     * 当前编辑的字幕
     */
    private NvsTimelineCaption mCurCaption;
    /**
     * 美摄音频轨道
     */
    private NvsAudioTrack m_audioTrack;
    /**
     * 美摄视频轨道
     */
    private NvsVideoTrack m_videoTrack;
    //语音播放动画
    private ObjectAnimator mAnimator, mAnimatorSmall;
    //播放语音
    private MediaPlayer player;
    /**
     * 音频的时间
     */
    private long audioTime;
    /**
     * 时间轴集合 毫秒级
     */
    private long[] time_lines;

    /**
     * 语音转字幕返回的数据
     */
    private VoiceRecognitonBean locationCaption;
    /**
     * Counts compile passes. While it is 1, a finished compile is the plain one and starts the
     * watermark pass; watermarkCompile raises it, so the next finished compile opens the publish
     * screen. It also picks the progress text, and the next button sets it back to 1.
     */
    private int releaseCompileCount = 1;
    /**
     * Path of the watermarked output, set by watermarkCompile and sent to ReleaseVideoActivity as
     * the "watermark" extra.
     */
    private String endPath;
    /**
     * True when the add-caption button started the compile, so onCompileFinished opens the caption
     * screen instead of continuing the release chain; the next button sets it back to false.
     */
    private boolean isNoCaptionCompound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The compile callback is registered before initData so that compiles started later report
        // to this activity; setContentView and bind must also come before initData, because it
        // touches views.
        nvsStreamingContext = NvsStreamingContext.getInstance();
        nvsStreamingContext.setCompileCallback(this);
        setContentView(R.layout.activity_new_nv_edit);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initData();
        // The animators are built only after initData has run, so onResume, which follows
        // onCreate, is where the rotation actually starts.
        initAnimator(flImage);
        initAnimatorSmall(flImageSmall);
    }

    /**
     * Reads fileType and the path lists from the Intent. For types 1 and 2, createTimeLine must
     * run before the track setup, because it creates m_videoTrack and m_audioTrack. Any exception
     * from initView is printed and swallowed, so listeners set at its end by viewClick may be
     * missing if it fails earlier.
     */
    private void initData() {
        Intent intent = getIntent();
        fileType = intent.getIntExtra("fileType", 0);
        switch (fileType) {
            case 1:
                videoPathList = intent.getStringArrayListExtra("videoPathList");
                //先设置显示视频
                liveWindow.setVisibility(View.VISIBLE);
                flLuyin.setVisibility(View.GONE);
                createTimeLine();
                initVideoTrack();
                break;
            case 2:
                videoPathList = intent.getStringArrayListExtra("videoPathList");
                audioPathList = intent.getStringArrayListExtra("audioPathList");
                time_lines = intent.getLongArrayExtra("time_lines");
                liveWindow.setVisibility(View.VISIBLE);
                flLuyin.setVisibility(View.GONE);
                createTimeLine();
                initVideoTrackFromTwo();
                initAudioTrackFromTwo();
                break;
            case 3:
                audioPathList = intent.getStringArrayListExtra("audioPathList");
                audioTime = intent.getLongExtra("audioTime", 0);
                liveWindow.setVisibility(View.GONE);
                flLuyin.setVisibility(View.VISIBLE);
                break;
        }
        // Only a missing extra, which defaults to 0, stops here; every other value goes on to
        // initView and the analytics event.
        if (fileType == 0)
            return;
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeProbe("finish_filming");
    }

    /**
     * Builds the JSON payload for DataFinderUtil.trigger. A JSONException is printed, and the
     * event still fires with whatever fields were put before the failure.
     */
    private void placeProbe(String event) {
        JSONObject object = new JSONObject();
        try {
            // source is 3 when there is no input video; otherwise it is 2 for audio (fileType 3)
            // and 1 for video. For example, fileType 3 with isNoInputVideo false gives 2.
            object.put("source", CameraNeedData.getInstance().isNoInputVideo() ? 3 : (fileType == 3 ? 2 : 1));
            object.put("entrance", CameraNeedData.getInstance().getEntrance());
            object.put("film_label", CameraNeedData.getInstance().getFilm_label());
            //拍摄入口为5、6、7、8时才传视频id,否则传0
            object.put("related_videoID", (CameraNeedData.getInstance().getEntrance() == 5 ||
                    CameraNeedData.getInstance().getEntrance() == 7 ||
                    CameraNeedData.getInstance().getEntrance() == 6 ||
                    CameraNeedData.getInstance().getEntrance() == 8)
                    ? CameraNeedData.getInstance().getVideo_id() : "0");
            //音频带字幕
            if (fileType == 3) {
                object.put("subtitle", CameraNeedData.getInstance().getAudio_caption());
            } else {
                //视频无字幕-删除
                object.put("subtitle", CameraNeedData.getInstance().getVideo_subtitle().equals("-1") ? "" :
                        CameraNeedData.getInstance().getVideo_subtitle());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(event, object);
    }

    /**
     * 判断 上传类型 （ 视频、音频）
     */
    private void initView() {
        // For video types, derives the edit resolution from the first clip and sizes the preview.
        // If the file info is null, it returns before viewClick, so no button listeners are set.
        if (fileType != 3) {
            // 获取第一个视频文件的信息
            NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(videoPathList.get(0));
            if (avFileInfo == null) {
                return;
            }
            // Example: a 1920x1080 stream with rotation 1 becomes 1080x1920. Width is not greater
            // than height, so the aspect code is 4 (portrait).
            NvsSize videoStreamDimension = avFileInfo.getVideoStreamDimension(0);
            // 获取视频旋转角度
            int videoStreamRotation = avFileInfo.getVideoStreamRotation(0);
            // 旋转90度或270度时，交换宽高
            if (videoStreamRotation == 1 || videoStreamRotation == 3) {
                int temp = videoStreamDimension.width;
                videoStreamDimension.width = videoStreamDimension.height;
                videoStreamDimension.height = temp;
            }
            // 横屏16:9，竖屏9:16
            videoEditRes = getVideoEditResolution(videoStreamDimension.width > videoStreamDimension.height ? 1 : 4);
            // These fields and the videoEditRes field feed caption wrapping, caption offset, the
            // watermark size and the publish extras. createTimeLine builds its own local
            // resolution and does not set them.
            distinguishabilityWidth = videoEditRes.imageWidth;
            distinguishabilityHeight = videoEditRes.imageHeight;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveWindow.getLayoutParams();
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            // Both the live window and the audio frame get the full screen width and the screen
            // height less 348 pixels, so the two modes share one size.
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight() - 48 - 300;
            params.height = screenHeight;
            params.width = screenWidth;
            liveWindow.setLayoutParams(params);
            //录音story的尺寸,跟视频一样
            RelativeLayout.LayoutParams paramsLuyin = (RelativeLayout.LayoutParams) flLuyin.getLayoutParams();
            paramsLuyin.height = screenHeight;
            paramsLuyin.width = screenWidth;
            flLuyin.setLayoutParams(paramsLuyin);
            //暂停 播放按钮点击
            liveWindow.setOnClickListener(new BaseOnClickListener(888888888, 55, NewNvEditActivity.this, (view) -> playOrStop()));
        } else {
            // Audio mode. The avatar is loaded into both the large and the small image, because
            // either layout may be shown.
            tvPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
            //设置用户头像,语音story页面
            GlideUtil.displayImg(this, roundImageView, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            GlideUtil.displayImg(this, roundImageViewSmall, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            //判断是否有字幕
            if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {//有字幕
                // With audio caption text, the small-avatar layout shows the scrolling prompt;
                // otherwise the large-avatar layout is used. The animator checks here still find
                // null, since the animators are built later.
                rlHavePrompt.setVisibility(View.VISIBLE);
                rlNoPrompt.setVisibility(View.GONE);
                tvPrompt.setText(CaptionListUtils.getInstance().getAudioCaption());
                if (mAnimatorSmall != null) {
                    mAnimatorSmall.start();
                }
            } else {//没有字幕
                rlHavePrompt.setVisibility(View.GONE);
                rlNoPrompt.setVisibility(View.VISIBLE);
                if (mAnimator != null) {
                    mAnimator.start();
                }
            }
            // prepare is synchronous, and looping is set after start. An IOException is only
            // printed, and the player field stays set.
            player = new MediaPlayer();
            try {
                player.setDataSource(audioPathList.get(0));
                player.prepare();
                player.start();
                player.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        viewClick();
    }

    /**
     * 按钮点击事件
     */
    private void viewClick() {
        //下一步按钮点击
        llNext.setOnClickListener(new BaseOnClickListener(242, 55, NewNvEditActivity.this, (view) -> {
            // When the isNoRecogntion flag is set on a video, copies the locationCaption entries
            // into SubTextEntity objects. It also records the word and sentence coverage that
            // SubRefine reports.
            if (CameraNeedData.getInstance().isNoRecogntion() && fileType != 3) {
                List<SubTextEntity> subTextEntityList = new ArrayList<>();
                for (int i = 0; locationCaption != null && i < locationCaption.getResult().size(); i++) {
                    SubTextEntity subText = new SubTextEntity();
                    subText.startTime = locationCaption.getResult().get(i).getStart_time();
                    subText.endTime = locationCaption.getResult().get(i).getEnd_time();
                    subText.dec = locationCaption.getResult().get(i).getDec();
                    subTextEntityList.add(subText);
                }
                SubRefine subRefine = new SubRefine(SubRefine.SubType.VIDEO);
                CameraNeedData.getInstance().setWords_coverage(String.valueOf(subRefine.getSubCount()));
                CameraNeedData.getInstance().setSentence_coverage(String.valueOf(subRefine.getSubSentence()));
                List<SubTextEntity> texts = subRefine.getSubTexts();
                //压缩后数据传入
                CameraNeedData.getInstance().setCaptionBean(subTextEntityList.size() > 0 ? subTextEntityList : texts);
                //压缩后数据传入
                CameraNeedData.getInstance().setVideo_subtitle(GsonUtils.getInstance().toJson(subTextEntityList.size() > 0 ? subTextEntityList : texts));
                // The texts are fetched again and their times divided by 1000 before being saved
                // as the original subtitle. For example, "2500" becomes "2.5".
                texts = subRefine.getSubTexts();
                for (int i = 0; i < texts.size(); i++) {
                    texts.get(i).startTime = String.valueOf(Double.parseDouble(texts.get(i).startTime) / 1000);
                    texts.get(i).endTime = String.valueOf(Double.parseDouble(texts.get(i).endTime) / 1000);
                }
                CameraNeedData.getInstance().setVideo_original_subtitle(GsonUtils.getInstance().toJson(texts));
            }
            // Cleared so that the compile started here follows the release chain in
            // onCompileFinished rather than opening the caption screen.
            isNoCaptionCompound = false;
            releaseCompileCount = 1;
            //跳转下一步
            if (fileType == 3) {
                // Audio needs no compile; the audio file itself is sent as the result path, along
                // with its duration string.
                startActivity(new Intent(this, ReleaseVideoActivity.class)
                        .putExtra("resultVideoPath", audioPathList.get(0))
                        .putStringArrayListExtra("videoPathList", null)
                        .putExtra("fileType", fileType)
                        .putExtra("duration", String.valueOf(audioTime)));//音频时长
            } else {
                //暂停播放
                playOrStop();
                // playOrStop toggles, so it stops the preview only if it is playing at this
                // moment. If an earlier caption compile already set resultVideoPath, the plain
                // pass is skipped and the watermark pass runs directly.
                if(CameraNeedData.getInstance().isNoRecogntion()){
                    if (resultVideoPath != null&&!resultVideoPath.isEmpty()) {
                        watermarkCompile();
                    }else{
                        compoundVideo();
                    }
                }else{
                    compoundVideo();
                }
            }
            placeProbe("enter_publish_page");
        }));
        // Back only finishes this screen; a compile already running is not cancelled here.
        ivBack.setOnClickListener(view -> finish());
        //添加字幕的点击
        llAddCaption.setOnClickListener(new BaseOnClickListener(236, 55, NewNvEditActivity.this, (view) -> {
            //添加字幕
            if (fileType == 3) {//语音添加字幕
                // Audio captions are edited in NvAudioCaptionActivity, and the result returns
                // under request 1004.
                Intent intent = new Intent(this, NvAudioCaptionActivity.class);
                intent.putExtra("resultVideoPath", audioPathList.get(0));
                intent.putExtra("audioTime", audioTime);
                startActivityForResult(intent, 1004);
            } else {
                // With a compiled file already present, the caption screen opens at once.
                // Otherwise, live-window taps are blocked and a plain compile runs first;
                // onCompileFinished then opens the caption screen with the new resultVideoPath.
                if (CameraNeedData.getInstance().isNoRecogntion() && resultVideoPath != null) {
                    onItemClickToActivity(NewCaptionActivity.class, 1003);
                } else {
                    liveWindow.setEnabled(false);
                    liveWindow.setClickable(false);
                    isNoCaptionCompound = true;
                    compoundVideo();
                }

            }
            placeProbe("add_subtitle");
        }));
    }

    /**
     * 添加字幕 --》 跳转到添加字幕页
     * 传递参数
     *
     * @param clazz       添加字幕activity
     * @param requestCode activity中回调参数
     */
    private void onItemClickToActivity(Class<? extends Activity> clazz, int requestCode) {
        // Sends the current compiled path and any captions recognised so far, which may be null on
        // the first visit. The result comes back as 1003 in onActivityResult.
        Intent intent = new Intent(this, NewCaptionActivity.class);
        intent.putExtra("resultVideoPath", resultVideoPath);
        intent.putExtra("locationCaption", locationCaption);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 语音暂停
     */
    @Override
    protected void onStop() {
        // Only the audio player is paused here; the timeline preview is restarted by playOrStop in
        // onResume.
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 添加字幕返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Caption times arrive as strings in seconds and are turned into timeline microseconds.
        // For example, "1.5" becomes 1500000. Captions already on the timeline are removed first,
        // and each entry is then added as a new caption.
        if (requestCode == 1003 && resultCode == 999) {
            //获取字幕数据
            locationCaption = (VoiceRecognitonBean) data.getSerializableExtra("captionBean");
            NvsTimelineCaption oldCaption = nvsTimeline.getFirstCaption();
            while (oldCaption != null) {
                oldCaption = nvsTimeline.removeCaption(oldCaption);
            }
            //利用时间轴添加字幕
            for (int j = 0; j < locationCaption.getResult().size(); j++) {
                // Text is wrapped by CaptionStrUtils against distinguishabilityWidth, which keeps
                // its default of 720 if initView never set it.
                String str = CaptionStrUtils.strManager(locationCaption.getResult().get(j).getDec(), 18, distinguishabilityWidth);
                long startTime = (long) (Float.parseFloat(locationCaption.getResult().get(j).getStart_time()) * 1000000);
                long endTime = (long) (Float.parseFloat(locationCaption.getResult().get(j).getEnd_time()) * 1000000);
                addCaption(str, startTime, endTime);
            }
        } else if (requestCode == 1004 && resultCode == 888) {//语音添加字幕
            // The caption text itself is read from CameraNeedData, not from the returned Intent;
            // the layout switches between the prompt and no-prompt views to match.
            String audioCaption = CameraNeedData.getInstance().getAudio_caption();
            tvPrompt.setVisibility(View.VISIBLE);
            if (audioCaption != null) {
                tvPrompt.setText(audioCaption);
            }
            if (CameraNeedData.getInstance().getAudio_caption() != null && !CameraNeedData.getInstance().getAudio_caption().isEmpty()) {//有字幕
                rlHavePrompt.setVisibility(View.VISIBLE);
                rlNoPrompt.setVisibility(View.GONE);
            } else {//没有字幕
                rlHavePrompt.setVisibility(View.GONE);
                rlNoPrompt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加一个字幕
     */
    private void addCaption(String curText, long inPoint, long outPoint) {
        Logs.e("开始添加字幕" + curText);
        // Clamps a caption that runs past the timeline end. With a 10 s timeline, a caption from
        // 9.5 to 11 s has 0.5 s left, so it becomes 9 to 10 s. One from 5 to 12 s keeps its start
        // and lasts 5 s. On a 0.6 s timeline, it starts at 0 and lasts 0.6 s. A caption wholly
        // inside the timeline is untouched.
        long duration = outPoint - inPoint;
        long totalDuration = nvsTimeline.getDuration();
        // 超出时间轴时，把字幕收进时间轴末尾，最短1秒
        if (outPoint > totalDuration) {
            long tempDuration = totalDuration - inPoint;
            duration = 1000000;
            if (tempDuration <= 1000000) {
                inPoint = totalDuration - duration;
                if (totalDuration <= duration) {
                    inPoint = 0;
                    duration = totalDuration;
                }
            } else {
                duration = tempDuration;
            }
        }
        // 添加字幕
        mCurCaption = nvsTimeline.addCaption(curText, inPoint, duration, null);
        // addCaption can return null, in which case no styling is applied and mCurCaption holds
        // null.
        if (mCurCaption == null) {
            Logs.e("addCaption:  添加字幕失败！");
            return;
        }
        //字幕排版
        float zVal = getCurCaptionZVal();
        mCurCaption.setZValue(zVal);
        float MIN_CAPTION_TEXT_SIZE = 36;
        mCurCaption.setFontSize(MIN_CAPTION_TEXT_SIZE);
        mCurCaption.setDrawShadow(true);
        // Offset by minus a quarter of the edit height. For example, a height of 1280 gives a y
        // offset of -320.
        mCurCaption.setCaptionTranslation(new PointF(0, -(distinguishabilityHeight / 2F / 2F)));
    }

    /**
     * 获取字幕的zValue
     */
    private float getCurCaptionZVal() {
        // Walks the timeline's caption list for the highest z value. The maximum starts at 0, so
        // an empty timeline gives 1, negative values never raise it, and captions at 1 and 3 give
        // 4.
        float zVal = 0.0f, maxZVal = 0.0f;
        NvsTimelineCaption nvsCaption = nvsTimeline.getFirstCaption();
        while (null != nvsCaption) {
            zVal = nvsCaption.getZValue();
            if (zVal > maxZVal)
                maxZVal = zVal;

            nvsCaption = nvsTimeline.getNextCaption(nvsCaption);
        }

        return maxZVal + 1;
    }

    /**
     * 美摄暂停播放或继续播放
     */
    private void playOrStop() {
        // When the engine is playing, this stops it; in any other state it plays the whole
        // timeline from 0. It does nothing without a timeline, as in audio mode or after
        // createTimeLine returned early.
        int state = getCurrentEngineState();
        if (state == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            nvsStreamingContext.stop();
        } else {
            if (null != nvsTimeline) {
                nvsStreamingContext.playbackTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, true, 0);
            }
        }
    }

    /**
     * Reads the shared engine state, which also reflects compiling or seeking, not only playback.
     */
    private int getCurrentEngineState() {
        return nvsStreamingContext.getStreamingEngineState();
    }

    /**
     * 按时间轴把音频逐个放进音频轨道
     */
    private void initAudioTrackFromTwo() {
        // Each audio path i is placed at time_lines[i] milliseconds, converted to microseconds.
        // For example, 1500 becomes 1500000. time_lines must have an entry per path, and any
        // exception ends the loop silently. addDuration is only logged.
        long addDuration = 0;
        try {
            for (int i = 0; i < audioPathList.size(); i++) {
                NvsAudioClip nvsAudioClip = m_audioTrack.addClip(audioPathList.get(i), time_lines[i] * 1000);
                addDuration += nvsAudioClip.getOutPoint() - nvsAudioClip.getInPoint();
            }
            Logs.e("nvEditActivity音频轨道时长:" + addDuration);
        } catch (Exception e) {
        }
    }

    /**
     * 把视频逐个放进视频轨道  从0开始  并静音
     */
    private void initVideoTrackFromTwo() {
        // All videos are added at time 0 instead of being appended. In this path fileType is 2, so
        // each clip is muted and only the audio track is heard.
        long addDuration = 0;
        NvsVideoClip nvsVideoClip = null;
        try {
            m_videoTrack.removeAllClips();
            for (int i = 0; i < videoPathList.size(); i++) {
                nvsVideoClip = m_videoTrack.addClip(videoPathList.get(i), 0);
                if (fileType == 2) {
                    nvsVideoClip.setVolumeGain(0, 0);
                }
            }
            // After the loop, the logged duration covers the last clip added only. The seek shows
            // the first frame in the live window before playback starts.
            if (nvsVideoClip != null) {
                seekTimeline();
                addDuration = nvsVideoClip.getOutPoint() - nvsVideoClip.getInPoint();
                Logs.e("nvEditActivity视频轨道时长:" + addDuration);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 初始化视频轨道  一个个连接起来
     */
    private void initVideoTrack() {
        // appendClip places each video after the previous one, so the timeline length is the sum
        // of the clips. Exceptions, for example from missing tracks, are swallowed.
        NvsVideoClip nvsVideoClip = null;
        try {
            m_videoTrack.removeAllClips();
            for (int i = 0; i < videoPathList.size(); i++) {
                nvsVideoClip = m_videoTrack.appendClip(videoPathList.get(i));
                if (fileType == 2) {
                    nvsVideoClip.setVolumeGain(0, 0);
                }
            }
            if (nvsVideoClip != null) {
                seekTimeline();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Renders the frame at time 0 into the live window at the live window's size.
     */
    private void seekTimeline() {
        nvsStreamingContext.seekTimeline(nvsTimeline, 0, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 6);
    }

    /**
     * 创建时间轴
     */
    private void createTimeLine() {
        // 获取第一个视频文件的信息
        NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(videoPathList.get(0));
        // If the first file gives no info, this returns with nvsTimeline and the tracks null;
        // later track setup then throws inside its own try and adds nothing.
        if (avFileInfo == null) {
            return;
        }
        NvsSize videoStreamDimension = avFileInfo.getVideoStreamDimension(0);
        // 获取视频旋转角度
        int videoStreamRotation = avFileInfo.getVideoStreamRotation(0);
        // 旋转90度或270度时，交换宽高
        if (videoStreamRotation == 1 || videoStreamRotation == 3) {
            int temp = videoStreamDimension.width;
            videoStreamDimension.width = videoStreamDimension.height;
            videoStreamDimension.height = temp;
        }
        // 分辨率设置 横屏16:9，竖屏9:16
        NvsVideoResolution videoEditRes = getVideoEditResolution(videoStreamDimension.width > videoStreamDimension.height ? 1 : 4);
        //视频编辑项目,像素尺寸比例设置为1:1
        videoEditRes.imagePAR = new NvsRational(1, 1);
        //帧率
        NvsRational videoFps = new NvsRational(25, 1);
        //音频
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        // The timeline is 25 fps with 48 kHz stereo audio and square pixels. The playback callback
        // set below is what lets onPlaybackEOF loop the preview.
        audioEditRes.sampleRate = 48000;//采样率
        audioEditRes.channelCount = 2;//通道数
        // 创建时间轴
        nvsTimeline = nvsStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        //绑定播放器和时间轴
        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, liveWindow);
        //添加美摄回调监听
        nvsStreamingContext.setPlaybackCallback(this);
        // 向时间轴上添加一条视频轨道
        m_videoTrack = nvsTimeline.appendVideoTrack();
        // 向时间轴上添加一条音频轨道
        m_audioTrack = nvsTimeline.appendAudioTrack();
    }

    /**
     * 无字幕语音 播放动画
     */
    private void initAnimator(FrameLayout imageView) {
        // One full turn every 20 seconds at a constant speed, repeating without end until it is
        // paused.
        mAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
        mAnimator.setDuration(20000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE); //无限重复
        mAnimator.setRepeatMode(ValueAnimator.RESTART);  //重复模式
        mAnimator.setInterpolator(new LinearInterpolator());//插值器，设置匀速动画
    }

    /**
     * 字幕语音，播放动画
     */
    private void initAnimatorSmall(FrameLayout imageView) {
        // Same rotation as the large avatar, for the layout shown when an audio caption exists.
        mAnimatorSmall = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
        mAnimatorSmall.setDuration(20000);
        mAnimatorSmall.setRepeatCount(ValueAnimator.INFINITE); //无限重复
        mAnimatorSmall.setRepeatMode(ValueAnimator.RESTART);  //重复模式
        mAnimatorSmall.setInterpolator(new LinearInterpolator());//插值器，设置匀速动画
    }

    /**
     * 获取视频宽高
     *
     * @param aspectRatio 视频比例（1:16:9 2:1:1 4:9:16 16:3:4 8:4:3）
     * @return 视频宽高
     */
    public static NvsVideoResolution getVideoEditResolution(int aspectRatio) {
        // videoRes from ParameterSettingValues is the short side. With 720: code 1 gives 1280x720,
        // 4 gives 720x1280, 2 gives 720x720, 16 gives 720x960 and 8 gives 960x720. Integer
        // division truncates, so 480 with code 1 gives 853x480.
        int videoRes = ParameterSettingValues.instance().getCompileVideoRes();
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        Point size = new Point();
        if (aspectRatio == 1) {
            size.set(videoRes * 16 / 9, videoRes);
        } else if (aspectRatio == 2) {
            size.set(videoRes, videoRes);
        } else if (aspectRatio == 4) {
            size.set(videoRes, videoRes * 16 / 9);
        } else if (aspectRatio == 16) {
            size.set(videoRes, videoRes * 4 / 3);
        } else if (aspectRatio == 8) {
            size.set(videoRes * 4 / 3, videoRes);
        } else {
            // Any unknown code falls back to a fixed 1280x720, whatever videoRes is.
            size.set(1280, 720);
        }
        videoEditRes.imageWidth = size.x;
        videoEditRes.imageHeight = size.y;
        Log.e("getVideoEditResolution", videoEditRes.imageWidth + "     " + videoEditRes.imageHeight);
        return videoEditRes;
    }

    /**
     * 美摄合成回调
     *
     * @param nvsTimeline       美摄时间轴
     * @param compileProgress   美摄合成进度
     */
    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int compileProgress) {
        // The progress panel is shown on every update. Its text depends on whether this is the
        // first pass or a later pass.
        llUpload.setVisibility(View.VISIBLE);
        if (releaseCompileCount == 1) {
            tvUploadTip.setText("正在处理视频请勿退出");
        } else {
            tvUploadTip.setText("正在合成视频请勿退出");
        }
        pbProgress.setProgress(compileProgress);
    }

    /**
     * 合成视频
     */
    private void compoundVideo() {
        //设置视频时长
        CameraNeedData.getInstance().setVideo_time(String.valueOf((long) (nvsTimeline.getDuration() / 1000f)));
        //生成视频
        File videoDir = new File(new FileUtil().getLocalPath(this), Config.SHOOTCACHEPATH);
        // Names the file by Unix seconds, so two compiles within one second share a name.
        // resultVideoPath is set before compiling so later steps can find the file;
        // compileTimeline reports back through the compile callbacks.
        File videoFile = new File(videoDir, "taotie_result_" + System.currentTimeMillis() / 1000 + ".mp4");
        // The recorded duration is in milliseconds. For example, 12345678 µs is stored as "12345".
        resultVideoPath = videoFile.getAbsolutePath();
        //以720p、高码率导出
        nvsStreamingContext.compileTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), videoFile.getAbsolutePath(),
                2, 2, 1);
    }

    /**
     * 美摄添加水印合成
     */
    private void watermarkCompile() {
        // The watermark is 90/375 of the image width, with height at 27/90 of that. A 720-wide
        // image gives 172 by 51. It uses the videoEditRes field set by initView.
        float wh = (float) (videoEditRes.imageWidth * 90 / 375);
        //添加水印
        if (!nvsTimeline.addWatermark("assets:/video_water_mark.png", (int) wh, (int) (wh * 27 / 90), 1.0f, 3, 24, 44)) {
            // A failed watermark is only logged; the counter still rises and the compile still
            // runs.
            Logs.e("美摄合成添加水印失败");
        }
        //合成不带水印和带水印两个视频
        releaseCompileCount++;
        //设置视频时长
        CameraNeedData.getInstance().setVideo_time(String.valueOf((long) (nvsTimeline.getDuration() / 1000f)));
        //生成视频
        File videoDir = new File(new FileUtil().getLocalPath(this), Config.SHOOTCACHEPATH);
        File videoFile = new File(videoDir, "taotie_end_" + String.valueOf(System.currentTimeMillis() / 1000) + ".mp4");
        // The watermark stays on the timeline until onCompileFinished deletes it after opening the
        // publish screen, or until onCompileFailed drops it.
        endPath = videoFile.getAbsolutePath();
        //以720p、高码率导出
        nvsStreamingContext.compileTimeline(nvsTimeline, 0, nvsTimeline.getDuration(), videoFile.getAbsolutePath(),
                2, 2, 1);

    }

    /**
     * 美摄合成完成
     *
     * @param nvsTimeline 美摄时间轴
     */
    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {
        //取消全局加载,设置点击事件生效
        liveWindow.setEnabled(true);
        // Re-enables preview taps and hides the progress panel before deciding the next step.
        liveWindow.setClickable(true);
        llUpload.setVisibility(View.GONE);
        // A compile from the add-caption button leads to the caption screen. Otherwise, the first
        // pass starts the watermark pass, and a later pass opens the publish screen with both
        // files.
        if (isNoCaptionCompound) {
            onItemClickToActivity(NewCaptionActivity.class, 1003);
        } else {
            if (releaseCompileCount == 1) {
                watermarkCompile();
            } else {
                // releaseCompileCount goes back to 1 when next is tapped again, so a later release
                // repeats both passes. Removing the watermark afterwards keeps
                // later previews and compiles free of it.
                startActivity(new Intent(this, ReleaseVideoActivity.class)
                        .putExtra("resultVideoPath", resultVideoPath)
                        .putExtra("watermark", endPath)
                        .putStringArrayListExtra("videoPathList", videoPathList)
                        .putExtra("videoWidth", videoEditRes.imageWidth)
                        .putExtra("fileType", fileType)
                        .putExtra("locationCaption", locationCaption)
                        .putExtra("videoHeight", videoEditRes.imageHeight)
                        .putExtra("duration", String.valueOf((long) (nvsTimeline.getDuration() / 1000f))));//时长单位ms
                //删除水印
                nvsTimeline.deleteWatermark();
            }
        }

    }

    /**
     * 美摄合成失败
     *
     * @param nvsTimeline 美摄时间轴
     */
    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        //取消全局加载,设置点击事件生效
        liveWindow.setEnabled(true);
        // Taps are restored and the progress panel is hidden; no navigation happens. An
        // unfinished watermark pass is dropped.
        liveWindow.setClickable(true);
        llUpload.setVisibility(View.GONE);
        Toast.makeText(this, "视频合成失败", Toast.LENGTH_SHORT).show();
        if (releaseCompileCount != 1) {
            nvsTimeline.deleteWatermark();
            releaseCompileCount = 1;
        }
    }

    /**
     * 美摄播放停止回调
     *
     * @param nvsTimeline 美摄时间轴
     */
    @Override
    public void onPlaybackStopped(NvsTimeline nvsTimeline) {
    }

    /**
     * 美摄播放结束后的回调
     *
     * @param nvsTimeline 美摄时间轴
     */
    @Override
    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        // At the end of the timeline the engine is no longer playing, so the toggle starts again
        // from 0 and the preview loops.
        playOrStop();
    }


    /**
     * 播放预加载完成后
     *
     * @param nvsTimeline 美摄时间轴
     */
    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video modes restart the preview with the toggle. Audio mode resumes the player and
        // starts whichever animator matches the caption state.
        if (fileType != 3) {
            playOrStop();
        } else {
            if (player != null) {
                player.start();
                if (CaptionListUtils.getInstance().getAudioCaption() != null && !CaptionListUtils.getInstance().getAudioCaption().isEmpty()) {//有字幕
                    if (mAnimatorSmall != null) {
                        mAnimatorSmall.start();
                    }
                } else {//没有字幕
                    if (mAnimator != null) {
                        mAnimator.start();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nvsStreamingContext != null) {
            nvsStreamingContext.setCompileCallback(null);
            nvsStreamingContext.setPlaybackCallback(null);
        }
        // The preview is toggled and the engine stopped before the context reference is cleared.
        if (fileType != 3) {
            if (nvsStreamingContext != null) {
                playOrStop();
                nvsStreamingContext.stopRecording();
                nvsStreamingContext.removeAllCaptureVideoFx();
                nvsStreamingContext.stop();
                nvsStreamingContext = null;
            }
        }
        // Whether it was playing or not, the player is released and cleared.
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
