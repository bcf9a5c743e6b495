/*
 * Plays the part of a video for one recognized sentence at a time while its caption list is
 * edited, then returns the edited captions to the caller. The intent supplies the caption bean, a
 * starting row and the video path. The adapter calls clickPlay with a row index, which seeks to
 * that row's start time and sets nowEndTime. A 200 ms timer posts message 999 to a handler that
 * pauses playback once the position passes nowEndTime, and onDestroy stops the timer and the
 * player.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityCaptionEditBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CaptionEditContextAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionEditInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class CaptionEditActivity extends BaseActivity implements CaptionEditInterfaces {
    private ActivityCaptionEditBinding mBinding;
    private VoiceRecognitonBean bean;
    private MediaPlayer player;
    /**
     * nowPosition is the last row played (first taken from the intent); nowEndTime is that row's
     * end time in milliseconds.
     */
    private int nowPosition, nowEndTime;
    private Timer timer;
    private TimerTask task;
    private Handler mHandler;
    private boolean isStartPlay;//是否开始了播放，解决点击两次
    private String videoPath;
    private CaptionEditContextAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_caption_edit);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initView();
        initDate();
    }

    private void initDate() {
        // Reads the extras "dataBean", "nowPosition" (default 0) and "videoPath"; this must run
        // before initPlayer, which uses videoPath.
        bean = (VoiceRecognitonBean) getIntent().getSerializableExtra("dataBean");
        nowPosition = getIntent().getIntExtra("nowPosition", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter =new CaptionEditContextAdapter(this, bean, this);
        mBinding.recyclerView.setAdapter(adapter);
        initPlayer();
    }

    private void initView() {
        //返回按钮
        mBinding.ivLeft.setOnClickListener(view -> {
            finish();
        });
        //把编辑后的字幕返回给上一页面
        mBinding.ivRight.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Returns the adapter's caption, or the bean from the intent if there is no adapter,
            // under result code 1010 and the extra "captionBean".
            intent.putExtra("captionBean",adapter!=null?adapter.getCaption():bean);
            setResult(1010,intent);
            finish();
        });
    }

    private void initPlayer() {
        // Any exception from setting the source or preparing releases the player and leaves it
        // null; the handler and timer below are set up either way.
        try {
            player = new MediaPlayer();
            player.setDataSource(videoPath);
            player.prepare();
        } catch (Exception e) {
            if (player != null) {
                player.release();
                player = null;
            }
        }
        // The handler uses the thread that runs initPlayer, the main thread when called from
        // onCreate, so all player checks happen there and not on the timer thread.
        mHandler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 999) {
                    if (player != null) {
                        //当前播放进度超过了所选句子的结束时间时
                        if (player.getCurrentPosition() > nowEndTime) {
                            // Example: a row ending at "3.5" gives nowEndTime 3500, and a check at
                            // position 3600 pauses. Checks come every 200 ms, so playback can run
                            // up to about that long past the end.
                            player.pause();
                            isStartPlay = false;
                        }
                    }
                }
            }
        };
        // The timer thread only posts message 999 every 200 ms, starting at once; it never touches
        // the player itself.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(999);
            }
        };
        //time表示多久后开始  period表示间隔多久执行
        timer.schedule(task, 0, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            if (task != null) {
                task.cancel();
            }
        }
        // With player set to null, any 999 message still queued skips its check.
        if (player!=null){
            player.stop();
            player.release();
            player=null;
        }
    }

    /**
     * 点击播放
     *
     * @param position
     */
    @Override
    public void clickPlay(int position) {
        // While playing, a tap on the row already playing is ignored, and a tap on another row
        // pauses the current playback before seeking.
        if (isStartPlay){
            if (nowPosition == position){
                return;
            }
            if (player!=null){
                player.pause();
            }else{
                initPlayer();
            }
        }
        // Times are seconds stored as strings and turned into milliseconds by truncation: "1.25"
        // gives 1250 and "1.2345" gives 1234.
        if (player == null) {
            return;
        }
        nowEndTime = (int) (Float.parseFloat(bean.getResult().get(position).getEnd_time()) * 1000);
        player.seekTo((int) (Float.parseFloat(bean.getResult().get(position).getStart_time()) * 1000));
        player.start();
        isStartPlay = true;
        // Saved so that the same-row check above compares against the row now playing.
        nowPosition=position;
    }

    @Override
    public void clickEdit() {
    }
}
