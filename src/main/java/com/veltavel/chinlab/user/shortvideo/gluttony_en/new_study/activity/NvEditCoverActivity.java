/*
 * Lets the user pick a cover frame from the video whose path arrives in the resultVideoPath extra.
 * onCreate binds the views, then initView sizes the thumbnail strip and the preview and wires the
 * buttons. createTimeLine then builds a one-track timeline shown in liveWindow and fills the strip
 * with six frames. The seek bar turns its progress into fmInTime and seeks the preview there;
 * confirm grabs the frame at fmInTime, saves it as a PNG and returns its path with result code
 * 6611. initView must run first, since the thumbnails use the sWidth and sHeight it computes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.ParameterSettingValues;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 剪辑封面
 */
public class NvEditCoverActivity extends BaseActivity implements
        NvsStreamingContext.PlaybackCallback {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;
    @BindView(R.id.sequence_view_linear_layout)
    LinearLayout sequenceViewLinearLayout;
    /**
     * Despite its name this is a SeekBar; its progress is read as a percentage of the timeline
     * duration.
     */
    @BindView(R.id.ll_in_m_scroolview)
    SeekBar llInMScroolview;
    @BindView(R.id.fl_fm)
    FrameLayout flFm;

    /**
     * Taken from getInstance in onCreate and shared by the preview, seeking and frame grabs.
     * onDestroy stops it and sets this field to null.
     */
    private NvsStreamingContext nvsStreamingContext;//全局上下文对象
    private NvsTimeline nvsTimeline;//时间线

    /**
     * Directory under the app's local path where saveBitmap writes the chosen cover.
     */
    private File captureDir;//帧，生成图片路径

    private String videoPath;
    private String localPath;

    /**
     * One sixth of the strip width, because the strip shows six thumbnails side by side.
     */
    private int sWidth;//封面一个图片宽
    /**
     * Also the height of the whole strip; initView and the thumbnail loop both use it.
     */
    private int sHeight;//封面一个图片高

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nvsStreamingContext = NvsStreamingContext.getInstance();
        setContentView(R.layout.activity_nv_edit_cover);
        // Binding must come before initView, which reads flFm and liveWindow.
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        videoPath = getIntent().getStringExtra("resultVideoPath");

        // Order matters: createTimeLine ends in coverShowTimeLine, which sizes the thumbnails with
        // the sWidth and sHeight set by initView.
        initView();
        createTimeLine();
    }

    private void initView() {
        FileUtil fileUtil = new FileUtil();
        localPath = fileUtil.getLocalPath(this);
        captureDir = new File(localPath, "taotie" + File.separator + "svVideo");
        captureDir.mkdirs();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flFm.getLayoutParams();
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        // Example on a 1080-pixel-wide screen: the strip width is 984 and sWidth is 164. The
        // height is 164 / 9 * 16 = 291.55, truncated to 291, so each thumbnail is 9:16.
        lp.width = width - 96;
        sWidth = lp.width / 6;
        lp.height = (int) ((lp.width / 6f) / 9 * 16);
        sHeight = lp.height;
        flFm.setLayoutParams(lp);

        // 获取视频分辨率、旋转角度来换算liveWindow的宽高
        NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(videoPath);
        // Without file info the method returns before the preview is resized and before the back
        // and confirm listeners are attached.
        if (avFileInfo == null) {
            return;
        }
        NvsSize videoRes = avFileInfo.getVideoStreamDimension(0);
        int videoRotation = avFileInfo.getVideoStreamRotation(0);
        // Rotation values 1 and 3 are quarter turns, so width and height are swapped to give the
        // orientation as displayed.
        if (videoRotation == 1 || videoRotation == 3) {
            int temp = videoRes.width;
            videoRes.width = videoRes.height;
            videoRes.height = temp;
        }
        // Videos wider than tall get type 1 (16:9 landscape); square and portrait videos get type
        // 4 (9:16 portrait).
        NvsVideoResolution editRes = getVideoEditResolution(videoRes.width > videoRes.height ? 1 : 4);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveWindow.getLayoutParams();
        layoutParams.width = width - 96;
        // The preview fills the strip width and keeps the edit aspect ratio. With a compile
        // resolution of 720 and type 4 (720x1280), a width of 984 gives a height of 984 * 1280 /
        // 720 = 1749.
        layoutParams.height = layoutParams.width * editRes.imageHeight / editRes.imageWidth;
        // The height is capped at the screen height minus 90, two thumbnail heights and two
        // 30-pixel gaps. On a 1920-pixel screen with sHeight 291 the cap is 1920 - 90 - 582 - 60 =
        // 1188, so 1749 becomes 1188 and the width becomes 1188 * 720 / 1280 = 668.
        if (layoutParams.height > height - 90 - lp.height * 2 - 30 - 30) {//预览宽高不能过高
            layoutParams.height = height - 90 - lp.height * 2 - 30 - 30;
            layoutParams.width = layoutParams.height * editRes.imageWidth / editRes.imageHeight;
        }
        liveWindow.setLayoutParams(layoutParams);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        tvRight.setOnClickListener(new BaseOnClickListener(251, 57, this, new BaseInterface() {
            @Override
            public void onClick(int mPosition) {
                // saveBitmap returns "1" on failure; in that case the activity stays open and no
                // result is set.
                String path = saveBitmap(getFm());
                if (!path.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("imgPath", path);
                    setResult(6611, intent);//6611用户识别改页面
                    finish();
                }
            }
        }));
    }

    /**
     * Cover position on the timeline, written by the seek bar and read by seekTimeline and getFm.
     * It starts at 0, so the first frame is the default cover.
     */
    private float fmInTime = 0;

    private void createTimeLine() {
        // 获取视频分辨率、旋转角度
        NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(videoPath);
        if (avFileInfo == null) {
            return;
        }
        //视频宽高
        NvsSize videoRes = avFileInfo.getVideoStreamDimension(0);
        int videoRotation = avFileInfo.getVideoStreamRotation(0);
        if (videoRotation == 1 || videoRotation == 3) {
            int temp = videoRes.width;
            videoRes.width = videoRes.height;
            videoRes.height = temp;
        }
        NvsVideoResolution editRes = getVideoEditResolution(videoRes.width > videoRes.height ? 1 : 4);

        //创建时间线
        editRes.imagePAR = new NvsRational(1, 1);
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 48000;
        audioRes.channelCount = 2;
        nvsTimeline = nvsStreamingContext.createTimeline(editRes,
                new NvsRational(25, 1), audioRes);
        // The timeline is connected to liveWindow before any seek, so that seeks render into the
        // preview.
        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, liveWindow);

        nvsStreamingContext.setPlaybackCallback(this);

        // The track holds the whole video as its single clip, so the timeline duration equals the
        // clip's duration.
        m_VideoTrack = nvsTimeline.appendVideoTrack();//视频轨道
        m_VideoTrack.appendClip(videoPath);//使用绝对路径形式
        seekTimeline();
        coverShowTimeLine();
    }

    /**
     * Maps a layout type to an edit size built from the compile resolution. With 720 that gives
     * 1280x720 for type 1, 720x720 for 2, 720x1280 for 4, 720x960 for 16 and 960x720 for 8; any
     * other type falls back to 1280x720.
     */
    public static NvsVideoResolution getVideoEditResolution(int type) {
        int res = ParameterSettingValues.instance().getCompileVideoRes();
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        Point point = new Point();
        if (type == 1) {
            point.set(res * 16 / 9, res);
        } else if (type == 2) {
            point.set(res, res);
        } else if (type == 4) {
            point.set(res, res * 16 / 9);
        } else if (type == 16) {
            point.set(res, res * 4 / 3);
        } else if (type == 8) {
            point.set(res * 4 / 3, res);
        } else {
            point.set(1280, 720);
        }
        videoEditRes.imageWidth = point.x;
        videoEditRes.imageHeight = point.y;
        Log.e("getVideoEditResolution", videoEditRes.imageWidth + "     " + videoEditRes.imageHeight);
        return videoEditRes;
    }

    /**
     * Grabs the frame at the current cover position; this is the image confirm saves.
     */
    private Bitmap getFm() {
        return nvsStreamingContext.grabImageFromTimeline(nvsTimeline, (long) fmInTime, new NvsRational(9, 16));
    }

    //Save the picture
    public String saveBitmap(Bitmap bm) {
        // Files are named by the current time in milliseconds, and an existing file with that name
        // is deleted first.
        File file = new File(captureDir, System.currentTimeMillis() + ".png");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "1" is the failure marker the confirm handler checks for. It is returned when the file
        // cannot be opened or written.
        return "1";
    }

    /**
     * Set in createTimeLine; it holds the single clip appended there.
     */
    private NvsVideoTrack m_VideoTrack;//视频轨道

    //轨道移到当前位置
    private void seekTimeline() {
        //seek已经建立的timeline
        nvsStreamingContext.seekTimeline(nvsTimeline, (long) fmInTime,
                1, 6);
    }

    /**
     * 显示多图封面
     */
    private void coverShowTimeLine() {
        // Progress is treated as a percentage of the duration, and 100 is pulled back to 99% so
        // the seek target stays before the end. With a duration of 10,000,000, progress 50 gives
        // 5,000,000 and progress 100 gives 9,900,000.
        llInMScroolview.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 100) {
                    fmInTime = nvsTimeline.getDuration() * 99 / 100;
                } else {
                    fmInTime = nvsTimeline.getDuration() * progress / 100;
                }
                // This seek only updates the preview; the saved cover is grabbed separately at
                // fmInTime.
                nvsStreamingContext.seekTimeline(nvsTimeline, (long) fmInTime,
                        1,
                        0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
            }
        });
        // Six frames are spread over five equal intervals, from just after the start up to the
        // end.
        for (int i = 0; i < 6; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(sWidth, sHeight);
            imageView.setLayoutParams(ll);
            // Example: a duration of 10,000,000 gives ds = 2,000,000. Frames come from 100,000,
            // then 2,000,000 up to 8,000,000. For i = 5 the product 10,000,000 reaches the
            // duration, so 9,900,000 is used instead.
            long ds = nvsTimeline.getDuration() / 5;
            if (i == 0) {
                imageView.setImageBitmap(nvsStreamingContext.grabImageFromTimeline(nvsTimeline, 0 + 100000, new NvsRational(9, 16)));
            } else {
                // Only the last thumbnail can reach the duration. If the duration is not divisible
                // by 5, ds * 5 falls short of it and that time is used as is.
                if (ds * i >= nvsTimeline.getDuration())
                    imageView.setImageBitmap(nvsStreamingContext.grabImageFromTimeline(nvsTimeline, nvsTimeline.getDuration() - 100000, new NvsRational(9, 16)));
                else
                    imageView.setImageBitmap(nvsStreamingContext.grabImageFromTimeline(nvsTimeline, ds * i, new NvsRational(9, 16)));
            }
            // Each thumbnail is sWidth by sHeight, so the six together span the strip width set in
            // initView, less any truncation.
            sequenceViewLinearLayout.addView(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recording, capture effects and the streaming engine are stopped, and the reference is
        // dropped so nothing in this activity uses it afterwards.
        if (nvsStreamingContext != null) {
            nvsStreamingContext.setPlaybackCallback(null);
            nvsStreamingContext.stopRecording();
            nvsStreamingContext.removeAllCaptureVideoFx();
            nvsStreamingContext.stop();
            nvsStreamingContext = null;
        }
    }

    /**
     * The playback callbacks registered in createTimeLine do nothing in this activity.
     */
    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {

    }

    @Override
    public void onPlaybackStopped(NvsTimeline nvsTimeline) {

    }

    @Override
    public void onPlaybackEOF(NvsTimeline nvsTimeline) {

    }
}
