/*
 * Runs a dubbing screen where the user records their own voice over a muted source video, one
 * caption segment at a time. onCreate clears shared CameraNeedData fields, then initView downloads
 * the video to a local mp4, builds a silent ExoPlayer, fills the caption list and wires the
 * buttons. Each start/stop pair writes one mp3, appends its path to audioFiles, and pushes the
 * player position and caption index onto the parallel recordStopTimes and captionIndexes lists,
 * which play-last and delete-last read back or pop. A 100 ms timer moves the caption highlight as
 * the video passes each caption's end time, and tvNext hands the local video, the audio paths and
 * their computed start offsets to NewNvEditActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityDubHomeBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.DubbingSubAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.CenterLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.EnterDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.NvBottomDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own PlayCompleteListener so SimpleRecordUtil can report when replay of a recorded
 * clip ends, and as the NvBottomDialogInterface for the close-button sheet; the delete-last dialog
 * uses a separate anonymous handler instead.
 */
public class DubHomeActivity extends BaseActivity implements PlayCompleteListener, NvBottomDialogInterface {
    /**
     * Absolute path of the local mp4 the download writes to; initView sets it with a seconds
     * timestamp, so each initView call picks a new file name, and tvNext checks that this file
     * exists before leaving the screen.
     */
    private String DUBBING_LOCAL_VIDEO;
    /**
     * True while a segment is being recorded; rlShort toggles on it, and the player listener stops
     * recording at video end only when it is set.
     */
    private boolean isRunShoot;
    private boolean isNoDownloadVideo;
    /**
     * Set only by the download listener; initPlayer reads it at build time to choose between the
     * local file and the remote URL.
     */
    private boolean isNoDownloadSuccess;
    private NvBottomDialog bottomDialog;
    private EnterDialog enterDialog;
    ActivityDubHomeBinding mBinding;
    /**
     * Total recordable time in ms; it starts as the stored video duration and is replaced by the
     * player's real duration on first ready, and the countdown subtracts the remaining time from
     * it to get elapsed time.
     */
    private long maxShootTime;
    /**
     * Remaining recordable time in ms, static and so shared by all instances; each countdown
     * starts from it, onTick lowers it, and delete-last resets it to the duration minus the
     * restored position.
     */
    public static long surplusTime;
    private SimpleRecordUtil simpleRecordUtil;
    private boolean record_finish;
    /**
     * Elapsed time in ms shown in tvShootTime, counted over all segments rather than just the
     * current one.
     */
    private long record_time = 0;
    DubbingSubAdapter dubbingSubAdapter;
    private CountDownTimer shootCountDownTimer;
    /**
     * Timestamp used to name the current mp3; startRecord and stopRecord both read it, so the path
     * stopRecord adds to audioFiles matches the file the recorder was told to write.
     */
    private long currentTimeMillis;
    /**
     * Caption-advance timer, created at the first recording; timerManager cancels any earlier
     * instance before scheduling a new one.
     */
    private Timer userTimer;
    private String DEFAULT_NAME = "tamp_audio_";
    SimpleExoPlayer bulletPlayer;
    CenterLayoutManager linearLayoutManager;
    /**
     * Gate for the caption-advance timer; it stays false until the three-step lead-in finishes or
     * fails, so captions do not advance before the first one is highlighted.
     */
    private boolean do_next;
    private List<CaptionsBean> captionsBeanList;
    /**
     * Recorded mp3 paths in recording order; audioFiles.get(audio_index - 1) is taken as the
     * newest segment.
     */
    ArrayList<String> audioFiles = new ArrayList<>();
    /**
     * Adapter position of the caption to read next, from 0 up to captionsBeanList.size(); the
     * timer reads the caption at nextCaptionIndex - 1, so it runs one ahead of the list index.
     */
    int nextCaptionIndex;
    /**
     * Latches after the first READY state reached while paused, so durations are copied from the
     * player only once.
     */
    private boolean is_prared = false;
    /**
     * Player positions in ms where each segment stopped, kept parallel to captionIndexes;
     * delete-last pops both together and seeks back to the new last value.
     */
    List<Long> recordStopTimes;
    List<Integer> captionIndexes = new ArrayList<>();
    /**
     * Incremented in startRecord and decremented on delete, while audioFiles grows in stopRecord.
     */
    int audio_index = 0; // 音频文件的编号


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The stored duration is read before initView because the progress ring and the first
        // countdown both need it; initCaptionData runs first so leftovers from an earlier session
        // are cleared before the UI reads them.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dub_home);
        maxShootTime = CameraNeedData.getInstance().getVideo_duration();
        surplusTime = CameraNeedData.getInstance().getVideo_duration();
        initCaptionData();
        initView();
        CameraNeedData.getInstance().setNoRecogntion(false);
    }


    /**
     * Builds the session's output path, player, caption list and click handlers; the
     * download-error dialog calls it again to retry, which rebuilds all of these.
     */
    private void initView() {
        FileUtil.CreatePath(this.getApplicationContext());
        new FileUtil();
        String localPath = FileUtil.getLocalPath(this);
        File shootFiles = new File(localPath, Config.SHOOTCACHEPATH);
        // The name uses seconds, not milliseconds, so two calls within the same second produce the
        // same path.
        File shootFile = new File(shootFiles, "taotie_" + System.currentTimeMillis() / 1000 + ".mp4");
        DUBBING_LOCAL_VIDEO = shootFile.getAbsolutePath();
        CameraNeedData.getInstance().setVideo_source_type(3);


        linearLayoutManager = new CenterLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerViewSub.setLayoutManager(linearLayoutManager);
        recordStopTimes = new ArrayList<>();

        // The ring is sized to the stored duration, while maxShootTime is later reset from the
        // player.
        mBinding.scpProgress.setDuration(CameraNeedData.getInstance().getVideo_duration());

        simpleRecordUtil = SimpleRecordUtil.getInstance(this);
        // Registering this activity means playComplete runs when replay of a recorded clip ends.
        simpleRecordUtil.setPlayCompleteListener(this);


        // Starts in the initial layout: prepare button and original-video link shown, record
        // toggle hidden.
        managerViewInit();

        // 下载视频到本地
        downloadVideo();
        // 初始化视频
        initPlayer();
        // 初始化字幕片段
        setAdapter();

        initClick();

        // 埋点
        placeProbe("enter_filming_mode");

    }

    /**
     * Sends an analytics event of the given type with fixed entrance and label properties plus the
     * video id, and also stores entrance and label on CameraNeedData so later screens see the same
     * values; a JSONException is only logged and the event is still sent with whatever was put.
     */
    private void placeProbe(String type) {
        JSONObject props = new JSONObject();
        try {
            props.put("entrance", 6);
            props.put("film_label", "配音模仿");
            props.put("related_videoID", CameraNeedData.getInstance().getVideo_id());
            CameraNeedData.getInstance().setEntrance(6);
            CameraNeedData.getInstance().setFilm_label("配音模仿");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(type, props);
    }

    private void initClick() {
        // The start button stays disabled for the first 2000 ms; the Handler posts to the main
        // looper because initClick runs on the UI thread.
        mBinding.ivShortPrepare.setClickable(false);
        mBinding.ivShortPrepare.setEnabled(false);
        new Handler().postDelayed(() -> {
            mBinding.ivShortPrepare.setClickable(true);
            mBinding.ivShortPrepare.setEnabled(true);
        }, 2000);
        // First-segment start: switch to the recording layout, then begin recording and the ring.
        mBinding.ivShortPrepare.setOnClickListener(view -> {
            managerViewRun();
            // startRecord turns the controls clickable again straight away when captions exist, so
            // this false lasts only when startRecord refuses with a toast.
            managerViewclick(false);
            startRecord();
            // 开始转圈圈
            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.START);
        });

        // After the first segment, rlShort toggles between stopping the current segment and
        // starting the next from where the video paused.
        mBinding.rlShort.setOnClickListener(view -> {
            if (isRunShoot) {
                //停止
                mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.PAUSE);
                isRunShoot = false;
                stopRecord();
            } else {
                mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.START);
                // 开始转圈圈
                isRunShoot = true;
                // 开始倒计时
                startRecord();
            }
        });


        mBinding.llOldVideo.setOnClickListener(view -> {
            // 跳转到原视频页面
            VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
            bean.setVideo_id(CameraNeedData.getInstance().getVideo_id());
            bean.setVideo_name(CameraNeedData.getInstance().getVideo_name());
            bean.setVideo_img(CameraNeedData.getInstance().getVideo_image());
            Intent intent = new Intent(this, PlayerNewActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("from_camera", true);
            startActivity(intent);

            // Posts a BusMessage with code 14 on the default EventBus for subscribers elsewhere in
            // the app.
            EventBus.getDefault().post(new BusMessage(14, ""));
        });

        //上一句，直接停止，回到上一个停留的时间点
        mBinding.tvPlayLast.setOnClickListener(view -> {
            // An index of 0 means nothing has been recorded yet, so there is nothing to replay.
            if (audio_index == 0) {
                return;
            } else {
                if (simpleRecordUtil != null) {
                    simpleRecordUtil.playMicFile(audioFiles.get(audio_index - 1));
                }
                mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
                mBinding.rlBottomModel.setVisibility(View.INVISIBLE);
                mBinding.rlShort.setVisibility(View.INVISIBLE);
                mBinding.llOldVideo.setVisibility(View.INVISIBLE);
                mBinding.ivShortPrepare.setVisibility(View.INVISIBLE);
                Long aLong;
                if (recordStopTimes.size() - 2 >= 0) {
                    aLong = recordStopTimes.get(recordStopTimes.size() - 2);
                    nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 2);
                } else {
                    aLong = 0L;
                    // With only one segment, replay starts from the video's beginning at caption
                    // position 1.
                    nextCaptionIndex = 1;
                }
                if (bulletPlayer != null) {
                    bulletPlayer.seekTo(aLong);
                    bulletPlayer.setPlayWhenReady(true);
                }
                // 滚动到下一句字幕
                linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                // 当前要读的字幕和背景高亮
                dubbingSubAdapter.setHighLiseData(nextCaptionIndex);
                mBinding.ivPause.setVisibility(View.VISIBLE);

            }

        });

        // Stops a replay: returns to the stopped layout and halts both the video and the
        // recorder's playback.
        mBinding.ivPause.setOnClickListener(view -> {
            mBinding.ivPause.setVisibility(View.GONE);
            // 开始时，隐藏播放/暂停按钮
            managerViewStop();
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(false);
            }
            if (simpleRecordUtil != null) {
                simpleRecordUtil.stopPlayer();
            }
            seekToLastStop();
        });


        // Asks for confirmation, then deletes the newest mp3 and rolls the session back one
        // segment.
        mBinding.tvDelLast.setOnClickListener(view -> {
            NvBottomDialog dialog = new NvBottomDialog(this, R.layout.dialog_enter, new NvBottomDialogInterface() {
                @Override
                public void clickReselect() {

                }

                @Override
                public void clickExitShoot() {

                }

                @Override
                public void clickCance() {
                    UserActionPost.getInstance(DubHomeActivity.this).sendPost(230, 54);

                }

                @Override
                public void clickEnterEnter() {
                    File file = new File(audioFiles.get(audio_index - 1)); // 声明路径
                    // Session state rolls back only if the file is really deleted; otherwise a
                    // toast is shown and nothing changes.
                    if (file.delete()) {//执行删除动作
                        audioFiles.remove(audio_index - 1);
                        audio_index--;
                        // Stop times and caption indexes are popped together so the two lists stay
                        // parallel.
                        if (recordStopTimes.size() > 0) {
                            recordStopTimes.remove(recordStopTimes.size() - 1);
                        }
                        if (captionIndexes.size() > 0) {
                            captionIndexes.remove(captionIndexes.size() - 1);
                        }
                        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.ROLLBACK);

                        // The new last stop becomes the resume point. Example: stops [4000, 9000]
                        // become [4000], so the video seeks to 4000 and surplusTime becomes
                        // duration minus 4000.
                        Long time = 0L;
                        if (recordStopTimes.size() > 0) {
                            int size = recordStopTimes.size();
                            time = recordStopTimes.get(size - 1);
                            if (captionIndexes.size() > 0) {
                                nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 1);
                            }
                        } else {
                            // With no segments left, the screen returns to its initial layout and
                            // the ring is cleared.
                            nextCaptionIndex = 0;
                            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.DELETE);

                            managerViewInit();
                            managerViewclick(true);
                        }
                        // The video is left paused at the resume point, so the next start
                        // continues from there.
                        if (bulletPlayer != null) {
                            bulletPlayer.seekTo(time);
                            bulletPlayer.setPlayWhenReady(false);
                        }
                        linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                        if (nextCaptionIndex == 0) {
                            dubbingSubAdapter.setHighLiseData(nextCaptionIndex, -1L);
                        } else {
                            dubbingSubAdapter.setHighLiseData(nextCaptionIndex, 2L);
                        }
                        surplusTime = CameraNeedData.getInstance().getVideo_duration() - time;

                        UserActionPost.getInstance(DubHomeActivity.this).sendPost(231, 54);
                    } else {
                        Toast.makeText(DubHomeActivity.this, "删除音频失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void clickEnterCancel() {

                }
            }, Gravity.CENTER);
            dialog.setContext("确认删除上一段音频？");
            dialog.show();

        });


        // Moves the highlight past the last caption and, only if the downloaded mp4 exists, builds
        // each audio clip's start offset and opens the editor.
        mBinding.tvNext.setOnClickListener(view -> {
            // 滚动到下一句字幕
            nextCaptionIndex = captionsBeanList.size();
            linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
            // 当前要读的字幕和背景高亮
            dubbingSubAdapter.setHighLiseData(nextCaptionIndex, 2L);

            if (new File(DUBBING_LOCAL_VIDEO).exists()) {
                ArrayList<String> videoPathList = new ArrayList<>();
                videoPathList.add(DUBBING_LOCAL_VIDEO);
                Logs.e("音频视频时长：" + "视频" + bulletPlayer.getDuration());
                // Offsets are cumulative: clip i starts at the summed durations of clips 0 to i-1,
                // with 10 added for each gap, using getTime's units. Example: durations 3000,
                // 2000, 4000 give [0, 3010, 5020].
                long[] time_lines = new long[audioFiles.size()];
                int a = 0;
                long init = 0;
                for (int i = 0; i < audioFiles.size(); i++) {
                    int stime = SimpleRecordUtil.getInstance(this).getTime(audioFiles.get(i));
                    // The running total a is only logged next to the video duration.
                    a = a + stime;
                    if (i == 0) {
                        time_lines[i] = 0;
                    } else {
                        int ftime = SimpleRecordUtil.getInstance(this).getTime(audioFiles.get(i - 1)) + 10;
                        init = ftime + init;
                        time_lines[i] = init;

                    }
                }
                Logs.e("音频视频时长：" + "音频" + a);
                startActivity(new Intent(this, NewNvEditActivity.class)
                        .putExtra("videoPathList", videoPathList)
                        .putExtra("audioPathList", audioFiles)
                        .putExtra("time_lines", time_lines)
                        .putExtra("fileType", 2)
                );

            } else {
                Logs.e("视频文件下载失败");
            }
        });

        // Opens the bottom sheet and hides its reselect option when nothing has been recorded; the
        // user's choice comes back through clickReselect, clickExitShoot or clickCance on this
        // activity.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog = new NvBottomDialog(DubHomeActivity.this, R.layout.nv_bottom_dialog, DubHomeActivity.this, Gravity.BOTTOM);
                bottomDialog.setTvreselectName("重新拍摄");
                bottomDialog.setTvexitshoot("退出拍摄");
                if (audioFiles == null || audioFiles.size() <= 0) {
                    bottomDialog.noShowreselect();
                }
                bottomDialog.show();
            }
        });

        // Closing and opening the caption list only swap visibility between the list, its close
        // icon and the show-captions label.
        mBinding.ivCloseDubbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                promptGone();
            }
        });

        mBinding.tvDubbingSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                promptShow();
            }
        });
    }


    /**
     * Counts down from the remaining time in 100 ms ticks and shows elapsed time as maxShootTime
     * minus remaining. Example: maxShootTime 60000 and dealtime 45000; after 5000 ms, 40000
     * remain, so record_time is 20000 and the label reads 00:20. On finish it zeroes surplusTime
     * and stops the segment.
     */
    private void shootCountDown(long dealtime) {
        shootCountDownTimer = new CountDownTimer(dealtime, 100) {// 每隔100ms调用一次onTick方法
            @Override
            public void onTick(long millisUntilFinished) {
                record_time = maxShootTime - millisUntilFinished;
                mBinding.tvShootTime.setText(stringForTime((int) record_time));
                surplusTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                cancel();
                surplusTime = 0;
                stopRecord();
            }
        }.start();
    }


    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour on, dropping any leftover
     * milliseconds. Example: 65000 gives 01:05, and 3725000 gives 3725 s, which is 1:02:05.
     */
    public String stringForTime(int timeMs) {
        int seconds = timeMs / 1000;
        int s = seconds % 60;
        int m = (seconds / 60) % 60;
        int h = seconds / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);
        if (h > 0) {
            return mFormatter.format("%d:%02d:%02d", h, m, s).toString();
        } else {
            return mFormatter.format("%02d:%02d", m, s).toString();
        }
    }

    /**
     * Ends the current segment: stops the recorder, shows the stopped layout, adds the mp3 path
     * built from startRecord's timestamp, pauses the video and countdown, then saves the video
     * position and caption index as this segment's stop point.
     */
    private void stopRecord() {
        isRunShoot = false;
        if (simpleRecordUtil != null) {
            simpleRecordUtil.stopRecorder();
        }
        // 开始时，隐藏播放/暂停按钮
        managerViewStop();
        managerViewclick(true);

        // The path is rebuilt from recPath, the prefix and currentTimeMillis, so it must match the
        // name given to startRecorder.
        audioFiles.add(SimpleRecordUtil.recPath + DEFAULT_NAME + currentTimeMillis + ".mp3");
        if (bulletPlayer != null) {
            bulletPlayer.setPlayWhenReady(false);
        }
        if (shootCountDownTimer != null) {
            shootCountDownTimer.cancel();
        }
        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.PAUSE); // 停息在原处
        // 暂停时，需要记录时间点
        if (recordStopTimes.size() > 0) {
            if (!record_finish) {
                captionIndexes.add(nextCaptionIndex);
                recordStopTimes.add(bulletPlayer.getContentPosition());
            }
        } else {
            recordStopTimes.add(bulletPlayer.getContentPosition());
            captionIndexes.add(nextCaptionIndex);

        }
    }

    /**
     * Refuses to start without captions and shows a toast; otherwise it counts the segment,
     * resumes the video, starts a timestamped mp3 and restarts the countdown from what remains.
     */
    private void startRecord() {
        if (captionsBeanList != null && captionsBeanList.size() > 0) {
            audio_index++;
            isRunShoot = true;
            managerViewclick(true);
            // 开始倒计时

            if (recordStopTimes.size() == 0) {
                // 第一次录制，需要加个高亮（不为0,时长满足200）
                threePointDis();
                // timer开始启动
                timerManager(bulletPlayer);
            }
            bulletPlayer.setPlayWhenReady(true);
            //MediaRecorder
            if (simpleRecordUtil != null) {
                currentTimeMillis = System.currentTimeMillis();
                simpleRecordUtil.startRecorder(DEFAULT_NAME + currentTimeMillis + ".mp3");
            }
            shootCountDown(surplusTime);
        } else {
            Toast.makeText(this, "字幕文件有问题", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Every 100 ms, on the UI thread, moves to the next caption once the video is within 200 ms of
     * the end time of the caption at nextCaptionIndex - 1. Example: if caption 0 ends at "2.5"
     * (2500 ms), then at position 2300 the list scrolls to and highlights position 2, and
     * nextCaptionIndex becomes 2. Once the index reaches the list size, each tick returns without
     * changes.
     */
    private void timerManager(SimpleExoPlayer myVideoPlay) {
        if (userTimer != null) {
            userTimer.cancel();
        }
        userTimer = new Timer();
        TimerTask task = new TimerTask() {// 定时任务
            @Override
            public void run() {
                DubHomeActivity.this.runOnUiThread(new Runnable() {// 在UI线程运行的方法
                    @Override
                    public void run() {
                        if (!do_next) {
                            return;
                        }
                        long currentVideoPosition = myVideoPlay.getCurrentPosition();
                        if (nextCaptionIndex < captionsBeanList.size()) {

                            // Position 0 is treated as 1, so the first check reads caption 0.
                            if (nextCaptionIndex == 0) {
                                nextCaptionIndex = 1;
                            }
                            long startTime = timerManager(captionsBeanList.get(nextCaptionIndex - 1).getEt());
                            if (currentVideoPosition + 200 >= startTime) {
                                // 滚动到下一句字幕
                                if (mBinding.recyclerViewSub != null) {
                                    linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), nextCaptionIndex+1);

                                }
                                // 当前要读的字幕和背景高亮
                                if (dubbingSubAdapter != null) {
                                    dubbingSubAdapter.setHighLiseData(nextCaptionIndex + 1);

                                }
                                nextCaptionIndex++;
                            }
                        } else {
                            return;
                        }


                    }
                });
            }
        };
        userTimer.schedule(task, 0, 100);// 立即开启任务,每隔100毫秒执行一次

    }

    /**
     * Plays a three-step lead-in before the first caption: the first caption's start time is split
     * into three equal steps, and emissions 0, 1 and 2 go to the adapter's point marker. Example:
     * st "1.5" is 1500 ms, a step of 500, so emissions come at 0, 500 and 1000 ms. A start time of
     * 0 uses a step of 33 ms (100 / 3 in long arithmetic).
     */
    private void threePointDis() {
        long step;
        long startTime = timerManager(captionsBeanList.get(0).getSt());
        if (startTime != 0) {
            step = startTime / 3;
        } else {
            step = 100 / 3;
        }
        // Observable.interval emits on RxJava's computation scheduler, which is why every UI
        // change below goes through runOnUiThread.
        Observable.interval(0, step, TimeUnit.MILLISECONDS).take(3)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long along) {
                        DubHomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dubbingSubAdapter != null) {
                                    dubbingSubAdapter.setPointPosition(along);

                                }
                            }
                        });
                    }

                    // Errors are handled the same as completion, so the caption gate opens either
                    // way.
                    @Override
                    public void onError(Throwable e) {
                        // 直接跳转
                        DubHomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mBinding.recyclerViewSub != null) {
                                    linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), 1);

                                }
                                if (dubbingSubAdapter != null) {
                                    dubbingSubAdapter.setHighLiseData(1);

                                }
                                nextCaptionIndex = 1;
                            }
                        });
                        do_next = true;
                    }

                    @Override
                    public void onComplete() {
                        DubHomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mBinding.recyclerViewSub != null) {
                                    linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), 1);
                                }
                                if (dubbingSubAdapter != null) {
                                    dubbingSubAdapter.setHighLiseData(1);
                                }
                                nextCaptionIndex = 1;
                            }
                        });
                        do_next = true;
                    }
                });


    }


    /**
     * Builds a muted player over a cache-backed data source, sizes its view from the stored ratio,
     * and leaves it prepared but paused.
     */
    private void initPlayer() {
        if (bulletPlayer != null) {
            bulletPlayer.release();
        }
        bulletPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        ProgressiveMediaSource audioSource;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "gluttony"));
        SimpleCache simpleCache = VideoCache.getInstance(this);
        CacheDataSourceFactory videoCacheFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory);
        if (isNoDownloadSuccess) {
            Uri uri;
            // From Android N on, the local file is wrapped in a FileProvider content Uri; below
            // that, the path is parsed directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk";
                uri = FileProvider.getUriForFile(this, authority, new File(DUBBING_LOCAL_VIDEO));
            } else {
                uri = Uri.parse(DUBBING_LOCAL_VIDEO);
            }
            audioSource = new ProgressiveMediaSource.Factory(videoCacheFactory).createMediaSource(uri);
        } else {
            // Without a finished download, the video streams from the base URL plus the video
            // name, through the shared cache.
            audioSource = new ProgressiveMediaSource.Factory(videoCacheFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + CameraNeedData.getInstance().getVideo_name()));
        }

        PlayerView playerView = (PlayerView) LayoutInflater.from(this).inflate(R.layout.playview, null);
        String video_ratio = CameraNeedData.getInstance().getVideo_ratio();
        if (video_ratio != null && !video_ratio.isEmpty()) {
            if (video_ratio.contains("x")) {
                String[] s = video_ratio.split("x");
                // The check uses integer division, so "1920x1080" gives 1 and fits the view, while
                // "1080x1920" gives 0 and zooms.
                if (Integer.parseInt(s[0]) / Integer.parseInt(s[1]) >= 1) {
                    //横屏
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else {
                    //竖屏
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

                }
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }

        playerView.setPlayer(bulletPlayer);
        // The player has no controls; only the screen's buttons start, pause and seek it.
        playerView.setUseController(false);
        mBinding.fbUserCaption.addView(playerView);

        bulletPlayer.prepare(audioSource);
        // 静音
        bulletPlayer.setVolume(0);
        bulletPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // While playing, READY makes the controls clickable again, and ENDED during
                // recording stops the segment with no time left. While paused, the first READY
                // copies the real media duration into surplusTime and maxShootTime.
                if (playWhenReady) {
                    Logs.e("onPlayerStateChanged:" + playbackState);  // 是否开始播放视频
                    if (Player.STATE_READY == playbackState) {
                        managerViewclick(true);
                    } else if (Player.STATE_ENDED == playbackState) {
                        if (isRunShoot) {
                            surplusTime = 0;
                            stopRecord();
                        }

                    }
                } else {
                    // 第一次准备完成
                    if (Player.STATE_READY == playbackState && !is_prared) {
                        managerViewclick(true);
                        is_prared = true;
                        surplusTime = bulletPlayer.getDuration();
                        maxShootTime = bulletPlayer.getDuration();
                    }
                }
            }
        });

        // The player starts paused; the first start button press begins playback.
        bulletPlayer.setPlayWhenReady(false);

    }

    //下载视频
    private void downloadVideo() {
        // Downloads the source video to DUBBING_LOCAL_VIDEO with a progress overlay; on error it
        // deletes the partial file and offers a retry through initView or closes the screen.
        FileDownloader.setup(this);
        Logs.e("下载：" + CameraNeedData.getInstance().getVideo_name());
        Logs.e("下载：" + "DUBBING_LOCAL_VIDEO" + DUBBING_LOCAL_VIDEO);
        mBinding.flDownload.setVisibility(View.VISIBLE);
        FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + CameraNeedData.getInstance().getVideo_name())
                .setPath(DUBBING_LOCAL_VIDEO)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        isNoDownloadVideo = true;
                        if (mBinding.progressDownload != null && totalBytes > 0) {
                            mBinding.progressDownload.setMax(totalBytes);
                            mBinding.progressDownload.setProgress(soFarBytes);
                            // The percentage uses integer arithmetic. Example: 512000 of 2048000
                            // bytes shows 25/100.
                            int i = (int) (soFarBytes * 100L / totalBytes);
                            mBinding.tvPer.setText(i + "/100");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Logs.e("下载：" + "completed");
                        // Completion clears the progress flag and removes the overlay; the player
                        // built earlier is not rebuilt here.
                        isNoDownloadSuccess = true;
                        isNoDownloadVideo = false;
                        mBinding.flDownload.setVisibility(View.GONE);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Logs.e("下载：" + e.getMessage());
                        isNoDownloadSuccess = false;
                        mBinding.flDownload.setVisibility(View.GONE); // 隐藏进度条
                        new File(DUBBING_LOCAL_VIDEO).delete();
                        enterDialog = new EnterDialog(DubHomeActivity.this, R.layout.dialog_enter, view -> {
                            enterDialog.dismiss();
                            // Retry runs initView, which makes a new file path, a new player and a
                            // new download.
                            initView();
                            // 重新下载
                        }, view -> {
                            enterDialog.dismiss();
                            DubHomeActivity.this.finish();
                        });
                        enterDialog.setContext("视频资源加载失败，请重新加载");
                        enterDialog.show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }


    private void promptShow() {
        mBinding.recyclerViewSub.setVisibility(View.VISIBLE);
        mBinding.ivCloseDubbing.setVisibility(View.VISIBLE);
        mBinding.tvDubbingSub.setVisibility(View.GONE);
    }

    private void promptGone() {
        mBinding.recyclerViewSub.setVisibility(View.GONE);
        mBinding.ivCloseDubbing.setVisibility(View.GONE);
        mBinding.tvDubbingSub.setVisibility(View.VISIBLE);
    }

    /**
     * Makes all six controls clickable or not together; visibility and enabled state are left
     * unchanged.
     */
    final void managerViewclick(boolean clickable) {
        mBinding.ivShortPrepare.setClickable(clickable);
        mBinding.llOldVideo.setClickable(clickable);
        mBinding.rlShort.setClickable(clickable);
        mBinding.tvNext.setClickable(clickable);
        mBinding.tvDelLast.setClickable(clickable);
        mBinding.tvPlayLast.setClickable(clickable);
    }

    /**
     * Initial layout: the model bar with the prepare button and original-video link, with the
     * record toggle, timer and stop icon hidden.
     */
    final void managerViewInit() {
        mBinding.rlBottomModel.setVisibility(View.VISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.VISIBLE);
        mBinding.rlShort.setVisibility(View.INVISIBLE);
        mBinding.llOldVideo.setVisibility(View.VISIBLE);
        mBinding.tvShootTime.setVisibility(View.GONE);
        mBinding.ivStopIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Recording layout: the record toggle, elapsed-time label and stop icon show, and the prepare
     * button and original-video link are hidden.
     */
    private void managerViewRun() {
        mBinding.rlBottomModel.setVisibility(View.VISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.INVISIBLE);
        mBinding.rlShort.setVisibility(View.VISIBLE);
        mBinding.llOldVideo.setVisibility(View.INVISIBLE);
        mBinding.tvShootTime.setVisibility(View.VISIBLE);
        mBinding.ivStopIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Stopped layout: the model bar is swapped for the desktop bar, the record toggle stays
     * visible to resume, and the timer is hidden.
     */
    private void managerViewStop() {
        mBinding.rlBottomModel.setVisibility(View.INVISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.VISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.INVISIBLE);
        mBinding.rlShort.setVisibility(View.VISIBLE);
        mBinding.llOldVideo.setVisibility(View.VISIBLE);
        mBinding.tvShootTime.setVisibility(View.GONE);
        mBinding.ivStopIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * The adapter is made only when captions exist; otherwise dubbingSubAdapter stays null, and
     * startRecord refuses to run.
     */
    private void setAdapter() {
        captionsBeanList = CameraNeedData.getInstance().getCaptionsBeanList();
        if (captionsBeanList != null && captionsBeanList.size() > 0) {
            dubbingSubAdapter = new DubbingSubAdapter(this, captionsBeanList);
            mBinding.recyclerViewSub.setAdapter(dubbingSubAdapter);
        }
    }

    /**
     * Converts seconds text into whole milliseconds by cutting at the decimal point. Example:
     * "2.5" becomes 2500.0, then "2500.0", then 2500; "1.2345" becomes 1234.5, then 1234.
     */
    public static long timerManager(String time) {
        Double aDouble = Double.valueOf(time);
        String longString = String.valueOf(aDouble * 1000);
        String subString = longString.substring(0, longString.indexOf("."));

        return Long.valueOf(subString);
    }

    /**
     * Blanks caption, coverage and label fields on the shared CameraNeedData singleton so values
     * from a previous session do not carry into this one.
     */
    private void initCaptionData() {
        CameraNeedData.getInstance().setNoRecogntion(false);
        CameraNeedData.getInstance().setIs_show_add_topic(false);
        CameraNeedData.getInstance().setVideo_subtitle("");
        CameraNeedData.getInstance().setVideo_original_subtitle("");

        CameraNeedData.getInstance().setWords_coverage("0");
        CameraNeedData.getInstance().setSentence_coverage("0");
        CameraNeedData.getInstance().setShoot_label("");
        CameraNeedData.getInstance().setCaptionBean(null);
        CameraNeedData.getInstance().setAudio_caption("");
        CameraNeedData.getInstance().setVideo_experience("");
        CameraNeedData.getInstance().setSub_edit_delete(0);

    }

    @Override
    public void playComplete() {
        mBinding.ivPause.setVisibility(View.GONE);
        // 开始时，隐藏播放/暂停按钮
        managerViewStop();
        if (bulletPlayer != null) {
            bulletPlayer.setPlayWhenReady(false);
        }
        if (simpleRecordUtil != null) {
            simpleRecordUtil.stopPlayer();
        }
        seekToLastStop();

    }

    /**
     * Returns the video and caption index to the last saved stop point after a replay ends.
     */
    private void seekToLastStop() {
        if (bulletPlayer != null && recordStopTimes.size() > 0 && captionIndexes.size() > 0) {
            bulletPlayer.seekTo(recordStopTimes.get(recordStopTimes.size() - 1));
            nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 1);
        }
    }

    /**
     * Stops a segment that is still recording, together with its countdown.
     */
    private void stopRunningRecord() {
        if (shootCountDownTimer != null) {
            shootCountDownTimer.cancel();
        }
        if (isRunShoot && simpleRecordUtil != null) {
            simpleRecordUtil.stopRecorder();
        }
        isRunShoot = false;
    }

    @Override
    public void clickReselect() {
        stopRunningRecord();
        managerViewInit();
        if (audioFiles != null) {
            audioFiles.clear();
        }
        maxShootTime = CameraNeedData.getInstance().getVideo_duration();
        surplusTime = CameraNeedData.getInstance().getVideo_duration();
        nextCaptionIndex =1;
        isRunShoot = false;
        mBinding.tvShootTime.setText(stringForTime(0));
        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.DELETE);

        record_time = 0;
        if (recordStopTimes != null) {
            recordStopTimes.clear();
        }
        if (captionIndexes != null) {
            captionIndexes.clear();
        }
        audio_index = 0;

        if (bulletPlayer != null) {
            bulletPlayer.seekTo(0L);
            bulletPlayer.setPlayWhenReady(false);
        }
        linearLayoutManager.smoothScrollToPosition(mBinding.recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
        dubbingSubAdapter.setHighLiseData(nextCaptionIndex, -1L);
        // 重置播放重置
        bottomDialog.dismiss();
    }

    @Override
    public void clickExitShoot() {
        stopRunningRecord();
        bottomDialog.dismiss();
        finish();
        UserActionPost.getInstance(DubHomeActivity.this).sendPost(234, 54);

    }

    @Override
    public void clickCance() {
        UserActionPost.getInstance(this).sendPost(235, 54);

    }

    @Override
    public void clickEnterEnter() {

        managerViewInit();
        if (audioFiles != null) {
            audioFiles.clear();
        }
        nextCaptionIndex = 0;
        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.DELETE);

        UserActionPost.getInstance(DubHomeActivity.this).sendPost(216, 53);

    }

    @Override
    public void clickEnterCancel() {

    }

    @Override
    public void finish() {
        if (isTopActivity()){
            placeProbe("quit_filming_mode");
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopRunningRecord();
        if (simpleRecordUtil != null) {
            simpleRecordUtil.setPlayCompleteListener(null);
        }
        if (userTimer != null) {
            userTimer.cancel();
        }
        if (bulletPlayer != null) {
            bulletPlayer.release();
            bulletPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * getRunningTasks(1) returns the most recent task, and the check matches the class name of
     * that task's top activity.
     */
    private boolean isTopActivity() {
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName().contains("DubHomeActivity");
    }
}
