/*
 * Shows a recorded video with subtitle captions drawn on it, and a scrolling list of the caption
 * rows that stays in step with playback. Captions come either from the "locationCaption" intent
 * extra or from a recognition flow: the audio is extracted to MP3, found through the media store,
 * uploaded, and read back from SubRefine once an 8-second progress animation reaches 100. The
 * shared captionBean feeds the list adapter, the timeline captions and the result that is sent.
 * With status 1, Send posts the captions to the server. Any other status returns them to the
 * caller with result code 999.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityNewCaptionBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.ParameterSettingValues;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.TimelineUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.CaptionStrUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CaptionShowAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.FileUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.add1.iris.utilities.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @Description: 字幕识别
 * </pre>
 */

public class NewCaptionActivity extends BaseActivity {

    private ActivityNewCaptionBinding mBinding;
    private NvsStreamingContext nvsStreamingContext;
    private NvsVideoResolution videoEditRes;
    private NvsTimeline nvsTimeline;
    private NvsVideoTrack m_videoTrack;
    private NvsTimelineCaption mCurCaption;
    /**
     * Switched by each tap on the live window, and reset to false when the caption editor opens.
     */
    private boolean isRunPlay;


    private final String PROGRESS_START = "START";
    private final String PROGRESS_RESUME = "RESUME";
    private CaptionShowAdapter adapter;
    private VoiceRecognitonBean captionBean;
    /**
     * These match the values of View.VISIBLE and View.INVISIBLE, so they can be passed straight to
     * setVisibility.
     */
    private final int VISIBLE = 0, INVISIBLE = 4;
    private String mOutputUrl;
    private String resultVideoPath;
    private String DEFAULT_NAME = "tamp_audio_";
    private String outputFilename = "outputAudio";
    /**
     * Read from the intent. A value of 1 selects server upload on Send, takes the caption length
     * limit from the "duration" extra and keeps recognized times unscaled. Any other value divides
     * recognized times by 1000 and returns the captions through setResult.
     */
    private int status;
    private int progress = 0;
    /**
     * Index of the highlighted caption row. The scroll listener and the playback callback both
     * update it, and it is passed to the editor.
     */
    private int nowPosition = 0;
    /**
     * While this holds START, the animator pauses between 89 and 90. refineSub sets RESUME after a
     * successful upload, so the animation can reach 100.
     */
    private String mProgressStatus = PROGRESS_START;

    /**
     * True while playback is paused, so that scrolling the list seeks the timeline. False during
     * playback, so that scrolls caused by the playback callback do not seek.
     */
    private boolean isNeedRecycler = true;
    /**
     * Defaults only; createTimeLine replaces both with the timeline resolution. The width controls
     * line wrapping in strManager and the height sets the caption offset.
     */
    private int distinguishabilityHeight = 1080;
    private int distinguishabilityWidth = 720;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nvsStreamingContext = NvsStreamingContext.getInstance();
        mBinding = DataBindingUtil.setContentView(NewCaptionActivity.this, R.layout.activity_new_caption);
        immersionBar.fitsSystemWindows(false)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true, 0.2f)
                .init();
        resultVideoPath = getIntent().getStringExtra("resultVideoPath");
        status = getIntent().getIntExtra("status", 0);
        // Only the progress panel shows at first; initDate or the animator switches to the caption
        // panel once captions exist.
        setControllerVisible(VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        initView();
        // createTimeLine must run before initVideoTrack and before any caption is added.
        // setSubAnimator must run before initDate, which may call start on mValueAnimator, and
        // that animator only exists after setSubAnimator.
        createTimeLine();
        initVideoTrack();
        setSubAnimator();
        initDate();
    }

    private void initView() {

        NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(resultVideoPath);
        if (avFileInfo == null)
            return;
        NvsSize vdSize = avFileInfo.getVideoStreamDimension(0);
        // Swapping the sides for rotated streams makes the orientation test use the size as
        // displayed.
        int rotation = avFileInfo.getVideoStreamRotation(0);
        // rotation 1 = 90°, 3 = 270°
        if (rotation == 1 || rotation == 3) {
            int tmp = vdSize.width;
            vdSize.width = vdSize.height;
            vdSize.height = tmp;
        }
        // A landscape clip picks ratio 1, which is wider than tall; anything else picks ratio 4,
        // which is taller than wide.
        videoEditRes = getVideoEditResolution(vdSize.width > vdSize.height ? 1 : 4);


        int w = getWindowManager().getDefaultDisplay().getWidth();
        int h = getWindowManager().getDefaultDisplay().getHeight();


        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mBinding.flWindow.getLayoutParams();
        // Frame height is the screen height less fixed margins of 48, 90 and 400 pixels; a
        // 2340-pixel screen gives 1802.
        rl.height = h - 48 - 90 - 400;
        mBinding.flWindow.setLayoutParams(rl);


        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) mBinding.liveWindow.getLayoutParams();

        // For a landscape resolution the window fills the screen width less 48 and keeps the
        // aspect ratio: a 1080-wide screen with 1280x720 gives 1032x580. Otherwise it fills the
        // frame height less 64 and its width follows the aspect ratio.
        if (videoEditRes.imageWidth > videoEditRes.imageHeight) {

            fl.width = w - 48;
            fl.height = fl.width * videoEditRes.imageHeight / videoEditRes.imageWidth;

        } else {

            fl.height = rl.height - 64;
            fl.width = fl.height * videoEditRes.imageWidth / videoEditRes.imageHeight;
        }


        mBinding.liveWindow.setLayoutParams(fl);

        mBinding.liveWindow.setOnClickListener(view -> {

            mBinding.ivPlay.setVisibility(View.GONE);
            if (!isRunPlay) {

                isRunPlay = true;
                // Plays from wherever the timeline currently sits to its end, so a paused position
                // or a seek from the list is kept.
                long currentPosition = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
                long mLastClipOutPoint = nvsTimeline.getDuration();
                // Turned off before playback starts, so that the playback callback's
                // scrollToPosition does not set off seeks from the scroll listener.
                isNeedRecycler = false;
                nvsStreamingContext.playbackTimeline(nvsTimeline, currentPosition, mLastClipOutPoint, 1, true, 0);

            } else {
                isRunPlay = false;
                if (nvsStreamingContext != null) {
                    mBinding.ivPlay.setVisibility(View.VISIBLE);
                    nvsStreamingContext.pausePlayback();
                    isNeedRecycler = true;
                }
            }

        });


        mBinding.tvSend.setOnClickListener(view -> {
            // With status 1 the rows are copied into SubTextEntity with their times unchanged and
            // stored in CameraNeedData. They are then posted through updataCaption, which finishes
            // the activity only when the server answers with state 0.
            if (status == 1) {

                List<SubTextEntity> subTexts = new ArrayList<>();
                for (int i = 0; i < captionBean.getResult().size(); i++) {
                    SubTextEntity subTextEntity = new SubTextEntity();
                    subTextEntity.startTime = captionBean.getResult().get(i).getStart_time();
                    subTextEntity.endTime = captionBean.getResult().get(i).getEnd_time();
                    subTextEntity.dec = captionBean.getResult().get(i).getDec();
                    subTexts.add(subTextEntity);
                }

                CameraNeedData.getInstance().setCaptionBean(subTexts);
                CameraNeedData.getInstance().setSub_edit_delete(1);

                updataCaption(getIntent().getStringExtra("videoId"), subTexts);
                nvsStreamingContext.stop();
            } else {
                // Stays true only when every row's text is null, empty or a single space. In that
                // case the flag saved is 0; it is 1 as soon as any row has real text.
                boolean sub_delete = true;
                if (captionBean != null) {
                    for (int i = 0; i < captionBean.getResult().size(); i++) {
                        if (captionBean.getResult().get(i).getDec() != null) {
                            if (!captionBean.getResult().get(i).getDec().equals("") &&
                                    !captionBean.getResult().get(i).getDec().equals(" ")) {
                                sub_delete = false;
                            }
                        }
                    }
                }
                CameraNeedData.getInstance().setSub_edit_delete(sub_delete ? 0 : 1);
                nvsStreamingContext.stop();
                // The timeline is released before finishing; after this point nvsTimeline is null,
                // so nothing may use it.
                removeTimeline();
                Intent intent = new Intent();
                intent.putExtra("captionBean", captionBean);
                // The caller receives the current captionBean under "captionBean" with result code
                // 999.
                setResult(999, intent);
                placeProbe("save_recognized_subtitle");
                finish();
            }
        });

        mBinding.ivEdit.setOnClickListener(view -> {
            Intent intent = new Intent(this, CaptionEditActivity.class);
            intent.putExtra("dataBean", captionBean);
            intent.putExtra("nowPosition", nowPosition);
            intent.putExtra("videoPath", resultVideoPath);
            // onActivityResult accepts this request code only together with result code 0x3F2.
            startActivityForResult(intent, 0x3FD);
            // Playback is paused and list-driven seeking turned back on, so the list and the
            // timeline agree while the editor is open.
            if (nvsStreamingContext != null) {
                mBinding.ivPlay.setVisibility(View.VISIBLE);
                nvsStreamingContext.pausePlayback();
                isNeedRecycler = true;
                isRunPlay = false;
            }
        });

        mBinding.ivRetry.setOnClickListener(view -> {

            // initDate reads the intent extra again. When that extra is absent, it restarts the
            // animator and audio extraction from scratch.
            progress = 0;
            setControllerVisible(VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            initDate();

        });

        mBinding.tvQuit.setOnClickListener(view -> finish());

        mBinding.ivCancel.setOnClickListener(view -> {

            finish();
            placeProbe("cancel_subtitle_recognizing");
        });

        mBinding.tvCancel.setOnClickListener(view -> finish());


    }


    /**
     * Builds an analytics payload from CameraNeedData and sends it through DataFinderUtil.trigger.
     * A JSONException is only printed, and the event is still triggered with whatever fields were
     * set.
     */
    private void placeProbe(String event) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The source is 3 when there is no input video and 1 otherwise. related_videoID
            // carries the video id only for entrances 5 to 8, and "0" for all other entrances.
            jsonObject.put("source", CameraNeedData.getInstance().isNoInputVideo() ? 3 : 1);
            jsonObject.put("entrance", CameraNeedData.getInstance().getEntrance());
            jsonObject.put("film_label", CameraNeedData.getInstance().getFilm_label());
            jsonObject.put("related_videoID", CameraNeedData.getInstance().getEntrance() == 5
                    || CameraNeedData.getInstance().getEntrance() == 7
                    || CameraNeedData.getInstance().getEntrance() == 6
                    || CameraNeedData.getInstance().getEntrance() == 8 ? CameraNeedData.getInstance().getVideo_id() : "0");

            // The two event names checked first add no subtitle. The success event serializes
            // SubRefine's texts. Every other event attaches captionBean, when it is not null.
            if (event.equals("cancelSubtitleRecognition") || event.equals("subtitleRecognitionFail")) {

            } else if (event.equals("subtitle_recognizing_success")) {

                SubRefine subRefine = new SubRefine(SubRefine.SubType.VIDEO);
                jsonObject.put("subtitle", GsonUtils.getInstance().toJson(subRefine.getSubTexts()));
            } else {
                if (captionBean != null)
                    jsonObject.put("subtitle", GsonUtils.getInstance().toJson(captionBean));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(event, jsonObject);
    }


    /**
     * 移除字幕
     */
    private void removeCaption() {
        try {
            // Starts at the first caption and removes one caption per bean row; the value each
            // removeCaption call returns becomes the next caption to remove. Any exception stops
            // the loop quietly.
            NvsTimelineCaption caption = nvsTimeline.getFirstCaption();
            for (int i = 0; i < captionBean.getResult().size(); i++) {
                caption = nvsTimeline.removeCaption(caption);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x3FD && resultCode == 0x3F2) {
            // The old captions must be removed while captionBean still has the old row count,
            // before the edited bean replaces it.
            removeCaption();
            captionBean = null;
            captionBean = (VoiceRecognitonBean) data.getSerializableExtra("captionBean");
            adapter.setData(captionBean);
            for (int i = 0; i < captionBean.getResult().size(); i++) {
                // Times are stored as strings and multiplied into timeline units: "2.5" becomes
                // 2,500,000.
                addCaption(CaptionStrUtils.strManager(captionBean.getResult().get(i).getDec(),
                        18, distinguishabilityWidth),
                        (long) (Float.parseFloat(captionBean.getResult().get(i).getStart_time()) * 1000000), (long) (Float.parseFloat(captionBean.getResult().get(i).getEnd_time()) * 1000000));

            }
        }
    }

    private void initDate() {
        // When this extra exists, recognition is skipped and the saved captions are shown at once.
        captionBean = (VoiceRecognitonBean) getIntent().getSerializableExtra("locationCaption");


        if (captionBean != null) {

            initRecycleview(captionBean);
            addCaptionData(captionBean);
            setControllerVisible(INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
        } else {
            // The animator and the audio extraction run side by side. The animator stops at about
            // 89 until refineSub reports a successful upload.
            mValueAnimator.start();
            refineAudio();
        }

    }


    /**
     * Converts recognized entries into result rows. With status 1 the times are copied unchanged.
     * Otherwise they are divided by 1000, so "2500" becomes "2.5". Only the first row gets type 1.
     */
    private void initCaption(List<SubTextEntity> captions) {

        captionBean = new VoiceRecognitonBean();
        List<VoiceRecognitonBean.ResultBean> results = new ArrayList<>();
        for (int i = 0; i < captions.size(); i++) {
            VoiceRecognitonBean.ResultBean resultBean = new VoiceRecognitonBean.ResultBean();
            resultBean.setDec(captions.get(i).dec);
            if (status == 1) {
                resultBean.setStart_time(captions.get(i).startTime);
                resultBean.setEnd_time(captions.get(i).endTime);
            } else {
                resultBean.setStart_time(String.valueOf(Double.parseDouble(captions.get(i).startTime) / 1000));
                resultBean.setEnd_time(String.valueOf(Double.parseDouble(captions.get(i).endTime) / 1000));
            }
            resultBean.setType(i == 0 ? 1 : 0);
            results.add(resultBean);
        }

        captionBean.setResult(results);
        setControllerVisible(INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);

        initRecycleview(captionBean);
        addCaptionData(captionBean);
        placeProbe("subtitle_recognizing_success");
    }


    private void addCaptionData(VoiceRecognitonBean captionBean) {
        for (int i = 0; i < captionBean.getResult().size(); i++) {
            addCaption(CaptionStrUtils.strManager(captionBean.getResult().get(i).getDec(), 18, distinguishabilityWidth),
                    (long) (Float.parseFloat(captionBean.getResult().get(i).getStart_time()) * 1000000), (long) (Float.parseFloat(captionBean.getResult().get(i).getEnd_time()) * 1000000));
        }
    }

    private void initRecycleview(VoiceRecognitonBean captionBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CaptionShowAdapter(this, captionBean);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNeedRecycler) {
                    // When the last row is fully visible it becomes current; otherwise the first
                    // fully visible row does. When no row is fully visible, LinearLayoutManager
                    // returns -1, and the range check below skips it.
                    int visibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (visibleItemPosition == linearLayoutManager.getItemCount() - 1) {
                        nowPosition = visibleItemPosition;

                    } else {
                        int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        nowPosition = firstPosition;
                    }
                    if (nowPosition >= 0 && nowPosition < captionBean.getResult().size()) {
                        adapter.setPosition(nowPosition);
                        // Seeks to the selected row's start, for example "3.2" seconds becomes
                        // 3,200,000.
                        seekTimeline((long) (Float.parseFloat(captionBean.getResult().get(nowPosition).getStart_time()) * 1000000));
                    }
                }
            }
        });

        // The position l is divided by 1,000,000 and compared with each row's start and end. When
        // ranges overlap, the last matching row wins, because the loop does not stop.
        nvsStreamingContext.setPlaybackCallback2((nvsTimeline1, l) -> {
            for (int i = 0; i < captionBean.getResult().size(); i++) {
                if (Float.parseFloat(captionBean.getResult().get(i).getStart_time()) <= l / 1000000f && Float.parseFloat(captionBean.getResult().get(i).getEnd_time()) >= l / 1000000f) {
                    mBinding.recyclerView.scrollToPosition(i);
                    adapter.setPosition(i);
                    nowPosition = i;
                }
            }
        });

        nvsStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
            }

            @Override
            public void onPlaybackStopped(NvsTimeline nvsTimeline) {
            }

            @Override
            public void onPlaybackEOF(NvsTimeline nvsTimeline) {
            }
        });
    }


    private void refineSub() {
        // The callback receives an array of [url, duration, size]; an empty array shows the error
        // panel and ends the flow.
        FileUtils.searchAudio(getContentResolver(), mOutputUrl, fileInfo -> {
            List<String> fileArr = Arrays.asList(fileInfo);
            if (fileArr.size() == 0) {
                ThreadUtils.postOnUiThread(() -> {
                    setControllerVisible(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                    placeProbe("subtitle_recognizing_fail");
                });
                return;
            }

            String originUrl = fileArr.get(0);
            String audioDura = fileArr.get(1);
            String size = fileArr.get(2);

            // The upload result is handled on the UI thread. A failure shows the error panel and
            // logs the failure event. Success resumes the paused animator toward 100.
            SpokenBackend.getInstance().uploadResource(mOutputUrl, originUrl, audioDura, size, isOK -> ThreadUtils.postOnUiThread(() -> {
                if (!isOK) {
                    setControllerVisible(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                    placeProbe("subtitle_recognizing_fail");
                    return;
                }
                mProgressStatus = PROGRESS_RESUME;
                mValueAnimator.resume();
            }));
        });
    }

    private void refineAudio() {
        // The same file name is used on every run, so each extraction replaces the previous MP3.
        mOutputUrl = FileUtil.getPath() + "/" + outputFilename + ".mp3";
        EpEditor.demuxer(resultVideoPath, mOutputUrl, EpEditor.Format.MP3, new OnEditorListener() {
            @Override
            public void onSuccess() {
                Uri uri = Uri.fromFile(new File(mOutputUrl));
                // A media scan request is broadcast for the new file; refineSub runs one second
                // later on the UI thread and searches the media store for it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ThreadUtils.postOnUiThread(() -> new Handler().postDelayed(() -> refineSub(), 1000));
            }

            @Override
            public void onFailure() {
                setControllerVisible(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                placeProbe("subtitle_recognizing_fail");
            }

            @Override
            public void onProgress(float v) {
            }
        });
    }

    /**
     * @param text         字幕内容
     * @param inPointTime  显示起始点
     * @param outPointTime 结束点时间
     */
    private void addCaption(String text, long inPointTime, long outPointTime) {
        //在输入点位置添加字幕
        Logs.e("开始添加字幕" + text);
        // The limit is the intent's "duration" extra for status 1, and the timeline duration
        // otherwise.
        long duration = outPointTime - inPointTime;
        long mLastClipOutPoint;
        if (status == 1) {
            mLastClipOutPoint = getIntent().getLongExtra("duration", 0);
        } else {
            mLastClipOutPoint = nvsTimeline.getDuration();
        }
        // Take a limit of 10,000,000 and in-point 9,500,000. Less than 1,000,000 remains, so the
        // caption moves to 9,000,000 with length 1,000,000. With in-point 8,000,000 it is only
        // trimmed, to 2,000,000.
        if (outPointTime > mLastClipOutPoint) {

            if ((mLastClipOutPoint - inPointTime) > 1000000) {
                duration = mLastClipOutPoint - inPointTime;
            } else {
                duration = 1000000;
                inPointTime = mLastClipOutPoint - 1000000;

                //短视频时针对inPointTime为负数的处理
                if (mLastClipOutPoint <= 1000000) {
                    duration = mLastClipOutPoint;
                    inPointTime = 0;
                }
            }
        }

        mCurCaption = nvsTimeline.addCaption(text, inPointTime, duration, null);
        // A null return means nothing was added, so the styling steps are skipped.
        if (mCurCaption == null) {
            Logs.e("addCaption:  添加字幕失败！");
            return;
        }
        //设置字幕Z值
        float fZval = getCurCaptionZVal();
        mCurCaption.setZValue(fZval);
        mCurCaption.setFontSize(36);
        mCurCaption.setDrawShadow(true);
        // The caption is offset by minus a quarter of the timeline height; a height of 1280 gives
        // -320.
        mCurCaption.setCaptionTranslation(new PointF(0, -(distinguishabilityHeight / 2f / 2f)));
    }

    /**
     * 将当前字幕的默认z值设为时间线上所有字幕中最大的z值+1
     *
     * @return z值
     */
    private float getCurCaptionZVal() {
        // The scan starts at 0, so the result is at least 1. The caption that was just added is
        // already on the timeline and takes part in the scan.
        float fZval = 0;

        NvsTimelineCaption curCaption = nvsTimeline.getFirstCaption();
        while (curCaption != null) {
            float dCurZval = curCaption.getZValue();
            if (dCurZval > fZval) {
                fZval = dCurZval;
            }
            curCaption = nvsTimeline.getNextCaption(curCaption);
        }
        return fZval + 1;
    }

    private void createTimeLine() {


        NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(resultVideoPath);
        // If the file cannot be read, nvsTimeline stays null and the later timeline calls have
        // nothing to work on.
        if (avFileInfo == null)
            return;

        NvsSize vdSize = avFileInfo.getVideoStreamDimension(0);

        int rotation = avFileInfo.getVideoStreamRotation(0);
        // rotation 1 = 90°, 3 = 270°
        if (rotation == 1 || rotation == 3) {
            int tmp = vdSize.width;
            vdSize.width = vdSize.height;
            vdSize.height = tmp;
        }

        // Uses the same orientation rule as initView, so the window and the timeline share one
        // resolution.
        makeRatio = vdSize.width > vdSize.height ? 1 : 4;

        NvsVideoResolution mNvsTl = getVideoEditResolution(makeRatio);
        distinguishabilityWidth = mNvsTl.imageWidth;
        distinguishabilityHeight = mNvsTl.imageHeight;
        // Square pixels, 25 frames per second and 48 kHz stereo audio.
        mNvsTl.imagePAR = new NvsRational(1, 1);

        NvsRational pr = new NvsRational(25, 1);
        NvsAudioResolution nvsAudio = new NvsAudioResolution();
        nvsAudio.sampleRate = 48000;
        nvsAudio.channelCount = 2;
        nvsTimeline = nvsStreamingContext.createTimeline(mNvsTl, pr, nvsAudio);

        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, mBinding.liveWindow);
        // The video track starts empty; initVideoTrack adds the clip to it.
        m_videoTrack = nvsTimeline.appendVideoTrack();

    }


    private void removeTimeline() {
        TimelineUtil.removeTimeline(nvsTimeline);
        // Set to null so that nothing can use the released timeline afterward.
        nvsTimeline = null;
    }


    private int makeRatio;


    private void initVideoTrack() {


        try {
            // Clearing the track first means that running this again does not stack the clip
            // twice.
            m_videoTrack.removeAllClips();
            //这是原视频
            if (m_videoTrack.appendClip(resultVideoPath) != null) {
                // The first frame is shown only when appending succeeded; exceptions, for example
                // from a null track, are swallowed.
                seekTimeline();

            }
        } catch (Exception ex) {

        }
    }


    private void seekTimeline() {
        nvsStreamingContext.seekTimeline(nvsTimeline, 0, 1, 6);

    }


    public void seekTimeline(long timestamp) {
        // Called from the scroll listener with a row start already converted into timeline units.
        nvsStreamingContext.seekTimeline(nvsTimeline, timestamp, 1, 2);

    }


    /**
     * Arguments in order: progress panel, error panel, caption panel, cancel button, send button.
     */
    private void setControllerVisible(int progress, int error, int videoFilter, int cancel, int send) {
        mBinding.llProgress.setVisibility(progress);
        mBinding.llError.setVisibility(error);
        mBinding.llCaption.setVisibility(videoFilter);
        mBinding.tvCancel.setVisibility(cancel);
        mBinding.tvSend.setVisibility(send);
    }

    float mProgress = 0f;
    @Nullable
    private ValueAnimator mValueAnimator;

    private void setSubAnimator() {
        // mProgress is 0 here, so the animation runs linearly from 0 to 100 over 8 seconds. That
        // is 12.5 per second, reaching 89 after about 7.1 seconds.
        mValueAnimator = ValueAnimator.ofFloat(mProgress, 100f);
        mValueAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            mBinding.tvProgress.setText("字幕识别中..." + (int) mProgress + "%");
            int anim = (int) mProgress;
            // Comparing references works because mProgressStatus is only ever assigned the two
            // constants.
            if (mProgressStatus == PROGRESS_START && anim >= 89 && anim <= 90) {
                mValueAnimator.pause();
            }
            // At 100 the caption panel shows, the no-recognition flag is set, and captions are
            // built from SubRefine's result.
            if (anim >= 100) {

                setControllerVisible(INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
                SubRefine nSubRefine = new SubRefine(SubRefine.SubType.VIDEO);
                CameraNeedData.getInstance().setNoRecogntion(true);
                initCaption(nSubRefine.getSubTexts());
            }
        });

        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(8 * 1000);

    }

    public static NvsVideoResolution getVideoEditResolution(int ratio) {

        // With a resolution of 720, ratio 1 gives 1280x720, 2 gives 720x720, 4 gives 720x1280, 16
        // gives 720x960 and 8 gives 960x720. Any other ratio gives a fixed 1280x720. The integer
        // division is exact for 720.
        int resolution = ParameterSettingValues.instance().getCompileVideoRes();
        NvsVideoResolution videoEditRes = new NvsVideoResolution();

        Point point = new Point();
        if (ratio == 1) {

            point.set(resolution * 16 / 9, resolution);
        } else if (ratio == 2) {
            point.set(resolution, resolution);

        } else if (ratio == 4) {

            point.set(resolution, resolution * 16 / 9);
        } else if (ratio == 16) {

            point.set(resolution, resolution * 4 / 3);
        } else if (ratio == 8) {

            point.set(resolution * 4 / 3, resolution);
        } else {
            point.set(1280, 720);
        }
        videoEditRes.imageWidth = point.x;
        videoEditRes.imageHeight = point.y;

        Log.e("getVideoEditResolution", videoEditRes.imageWidth +
                "     " + videoEditRes.imageHeight);
        return videoEditRes;
    }


    private void updataCaption(String videoId, List<SubTextEntity> captions) {
        // Sends the user id, the video id, the captions as JSON and two "1" fields.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.updataCaption(
                (PublicResource.getInstance().getUserId()),
                videoId,
                GsonUtils.getInstance().toJson(captions),
                "1",
                "1"), new HttpCallBack(NewCaptionActivity.this) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkAvaliable, BaseResult baseResult) {
                Toast.makeText(NewCaptionActivity.this, "字幕修改失败...", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                // Any state other than 0 leaves the activity open without a message.
                if (baseResult.getState() == 0) {
                    CameraNeedData.getInstance().setCaptionBean(captions);
                    NewCaptionActivity.this.finish();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (nvsStreamingContext != null) {
            // Stops streaming when the activity goes away; the timeline is released below.
            nvsStreamingContext.stop();
            nvsStreamingContext.setPlaybackCallback(null);
            nvsStreamingContext.setPlaybackCallback2(null);
        }
        if (nvsTimeline != null) {
            removeTimeline();
        }
    }


}
