/*
 * Lets the user pick a local video from a three-column grid and passes its path on through
 * EventBus. onCreate reads the maxTime extra, then a background thread loads the video list and
 * signals mHandler, which builds the adapter on the main thread and hides the progress bar.
 * Tapping an item opens PreviewVideoActivity for a result. When that returns with result code 200,
 * the video is accepted only if its length lies between 3000 ms and maxTime; it is then posted as
 * bus message 100 and the activity finishes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyGridLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.VideoSelectAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoLocationInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoSelectClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoSelectActivity extends BaseActivity implements VideoSelectClick {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Written by the loader thread and read on the main thread once message 0 arrives; it stays
     * null until then.
     */
    private List<VideoLocationInfo> videoList;
    private VideoSelectAdapter adapter;
    /**
     * onCreate replaces this default with the "maxTime" intent extra, which onActivityResult
     * parses as a long count of milliseconds.
     */
    private String maxTime = "60000";//最大时长 毫秒
    /**
     * onActivityResult reads this position rather than anything from the returned intent.
     */
    private int nowPosition;//当前位置

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The spinner stays visible until message 0 is handled.
        pb.setVisibility(View.VISIBLE);
        maxTime = getIntent().getStringExtra("maxTime");
        initView();
        getVideoData();
    }

    private void initView() {
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
    }

    private void getVideoData() {
        // The query runs off the main thread and hands its list over only through the handler, so
        // views are touched on the main thread; if loading throws, the error is logged, the
        // spinner is hidden and a toast is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    videoList = VideoUtils.getAllVideo(getApplicationContext());
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    Logs.e(e.getMessage());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pb.setVisibility(View.GONE);
                            Toast.makeText(VideoSelectActivity.this, "视频加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Created with the constructing thread's looper, which is the main thread for an activity
     * field, so both cases update views there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter = new VideoSelectAdapter(videoList, VideoSelectActivity.this, VideoSelectActivity.this);
                    recyclerview.setAdapter(adapter);
                    pb.setVisibility(View.GONE);
                    break;
                case 1:
                    // Case 1 refreshes the adapter only when the list is idle or not in the middle
                    // of a layout pass.
                    if (recyclerview.getScrollState() == 0 || !recyclerview.isComputingLayout()) {
                        adapter.setData(videoList);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing by default.
            return false;
        }
    });

    //点击
    @Override
    public void videoClick(int position) {
        nowPosition = position;
        // Request code 100 links the preview's result back to onActivityResult.
        startActivityForResult(new Intent(this, PreviewVideoActivity.class).putExtra("videoPath", videoList.get(position).getFilePath()), 100);
    }

    //接收跳转后数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must match; any other result, including a cancelled preview, only reaches the
        // superclass.
        if (resultCode == 200 && requestCode == 100) {
            long select_time = videoList.get(nowPosition).getVideo_time();
            // Both bounds are inclusive: with maxTime "60000", lengths of 3000 and 60000 ms pass
            // while 2999 ms shows the toast.
            if (select_time <= Long.valueOf(maxTime) && select_time >= 3000) {
                EventBus.getDefault().post(new BusMessage(100, videoList.get(nowPosition).getFilePath()));
                finish();
            } else {
                // maxTime is divided by 1000.0f, so "60000" appears in the message as 60.0
                // seconds.
                Toast.makeText(this, "视频时长需要在3秒到" + Long.valueOf(maxTime) / 1000.0f + "秒之间", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
