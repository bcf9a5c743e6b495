/*
 * Shows a vertical, page-at-a-time feed of short videos handed over by another screen, plays the
 * page on screen, and overlays tappable word-by-word captions timed against playback. The starting
 * list and paging values come from the intent. Scrolling near the end fetches more pages of a
 * user's works, a user's picks or a task. Each page change reloads that video's like, comment and
 * follow data before playing it. A 200 ms timer shows and hides captions through shared index and
 * time fields. Item actions send signed-out users to login, and EventBus messages keep the shown
 * comment count and follow icon current.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AttentionViewAnimator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CaptionClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.GuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.VideoAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This activity is passed several times to VideoAdapter in initData and to
 * CaptionClickListener in showCaption, which is how the overrides below are reached from
 * the item views.
 */
public class UserVideoActivity extends BaseActivity implements PlaybackCallback, GuideListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Only ever hidden, in initData.
     */
    @BindView(R.id.fl_zong)
    FrameLayout flZong;

    /**
     * Every video loaded so far, in feed order; positions in this list are the adapter positions
     * held in currentIndex. Pages are only appended, and single entries are replaced in place by
     * fresher detail.
     */
    private List<VideoDetailBean.ResultBean> videoItems = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private ViewPagerLayoutManager pagerLayoutManager;
    /**
     * Adapter position of the page on screen: first the "nowVideoIndex" extra, then whatever
     * position the pager listener reports.
     */
    private int currentIndex = 0;
    /**
     * Page last requested. It starts from the "videoListPageCount" extra (default 1), is raised
     * before each scroll-triggered load and is lowered again when that load fails.
     */
    private int pageNumber;
    /**
     * listType picks the source for further pages: 1 is the user's works, 2 the user's picks,
     * anything else the task list.
     */
    private int listType, startIndex;
    /**
     * userId is the profile whose videos are listed; taskId is used only when listType is neither
     * 1 nor 2.
     */
    private String userId, taskId;
    /**
     * The page most recently added to videoItems; it is cleared and replaced on each new page.
     */
    private List<VideoDetailBean.ResultBean> pageVideos;
    /**
     * At most one caption timer runs; it is cancelled on release, on restart, in finish and in
     * onDestroy.
     */
    private Timer captionTimer;
    /**
     * Index of the next caption to show, shared between timer ticks; it is reset only while
     * playback is within its first 800 ms.
     */
    int captionIndex = 0;
    /**
     * captionStartMs is when the next caption appears and captionEndMs is when the shown one
     * hides, both in milliseconds of playback.
     */
    long captionStartMs = 0, captionEndMs = 0;
    /**
     * True while a caption is on screen and the timer is waiting for captionEndMs.
     */
    boolean captionSegmentDone = false;

    /**
     * 请求对象
     */
    Observable<BaseResult<VideoDetailBean>> pendingRequest;

    /**
     * initData must run first: it creates pagerLayoutManager, which initPagerListener uses, and
     * fills videoItems and currentIndex, which loadVideoDetail reads.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_video);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        initData();
        initPagerListener();
        // Starts the first playback; the matching first onResume is skipped through
        // skipNextResume.
        if (!videoItems.isEmpty())
            loadVideoDetail(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5555 is the request code used when showMoreDialog opens ReportListActivity; the toast
        // appears only when that screen returns 3333.
        if (requestCode == 5555 && resultCode == 3333) {
            ToastUtils.show((Context) this, R.string.report_success);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every return from another screen, and EventBus refuses to
        // register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the caption timer and the player before the activity is torn down.
        releaseVideo(0);
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销订阅者
        if(captionTimer!=null)
            captionTimer.cancel();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // pageVideos is still null on the first call, so this guard skips the clear.
        if (pageVideos != null)
            pageVideos.clear();
        // The caller's list becomes the first content of the feed.
        pageVideos = (List<VideoDetailBean.ResultBean>) getIntent().getSerializableExtra("videoList");
        videoItems.addAll(pageVideos);
        userId = getIntent().getStringExtra("userId");
        taskId = getIntent().getStringExtra("task_id");
        // Without extras: page 1, start at position 0, list type 1.
        pageNumber = getIntent().getIntExtra("videoListPageCount", 1);
        startIndex = getIntent().getIntExtra("nowVideoIndex", 0);
        currentIndex = startIndex;
        listType = getIntent().getIntExtra("type", 1);
        // With nothing passed in, the first page is fetched from the server instead.
        if (videoItems.size() <= 0)
            loadMoreVideos();
        flZong.setVisibility(View.GONE);
        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(pagerLayoutManager);
        // Fetches more once the user stops scrolling near the end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView1, int newState) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView1.getLayoutManager();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int totalItemCount = lm.getItemCount();
                //到达底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 2) {
                    pageNumber++;
                    loadMoreVideos();
                }
            }
        });
        videoAdapter = new VideoAdapter(this, this, videoItems, this, this, true);
        recyclerView.setAdapter(videoAdapter);
        // Opens the feed on the video the user picked on the previous screen.
        recyclerView.scrollToPosition(startIndex);
    }

    /**
     * 翻页监听
     */
    private void initPagerListener() {
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isSliding, int dy) {
                // Uses attached-child indexes, not adapter positions: child 0 while sliding, child
                // 1 otherwise.
                releaseVideo(isSliding ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Repeated reports for the same page are ignored, so details are not reloaded and
                // playback is not restarted.
                if (currentIndex == position)
                    return;
                currentIndex = position;
                loadVideoDetail(true);
            }

            @Override
            public void onInitComplete() {

            }
        });
    }

    /**
     * 通过服务器获取点赞和评论数信息
     *
     * @param notifyPlay 获取后是否播放当前视频
     */
    private void loadVideoDetail(boolean notifyPlay) {
        final int requestIndex = currentIndex;
        // Signed out, details are requested by video id alone through g; signed in, m also gets
        // the author id and the viewer id, so viewer-specific flags such as is_like can come back.
        Observable<BaseResult<VideoDetailBean>> objectW = TextUtils.isEmpty(PublicResource.getInstance().getUserId()) ?
                RetrofitClient.apiService.getVideoDetail(videoItems.get(currentIndex).getVideo_id(), PublicResource.getInstance().getUserId()) :
                RetrofitClient.apiService.getUserVideoPro(videoItems.get(currentIndex).getUser_id(), PublicResource.getInstance().getUserId(), videoItems.get(currentIndex).getVideo_id());
        RetrofitClient.getInstance(this).HttpPost(objectW, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult result) {
                // Playback still starts when the detail request fails, using the data already in
                // the list.
                if (notifyPlay) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(currentIndex);
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                // The entry is replaced only on state 0 with data, using the first result;
                // otherwise the old entry stays.
                if (result.getState() == 0 && result.getData() != null) {
                    videoItems.set(requestIndex, result.getData().getResult().get(0));
                }
                videoAdapter.setData(videoItems);
                // Child 0 is taken as the page on screen; its like count, comment count, follow
                // icon and like icon are updated directly.
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null) {
                    TextView tvHeart = childAt.findViewById(R.id.tv_like);
                    TextView tvComment = childAt.findViewById(R.id.tv_comment);
                    ImageView ivAtten = childAt.findViewById(R.id.iv_atten);
                    ImageView ivLike = childAt.findViewById(R.id.iv_like);
                    tvHeart.setText(String.valueOf(videoItems.get(currentIndex).getLike()));
                    tvComment.setText(String.valueOf(videoItems.get(currentIndex).getComment()));
                    // The follow icon shows only when user_per is 0 or 2 and the author is not the
                    // signed-in user; for example, user_per 1 always hides it.
                    if (videoItems.get(currentIndex).getUser_per() == 0 || videoItems.get(currentIndex).getUser_per() == 2) {
                        if (PublicResource.getInstance().getUserId().equals(videoItems.get(currentIndex).getUser_id())) {//自己
                            ivAtten.setVisibility(View.INVISIBLE);
                        } else {
                            ivAtten.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivAtten.setVisibility(View.INVISIBLE);
                    }
                    // is_like 1 shows the filled icon; any other value shows the empty one.
                    if (videoItems.get(currentIndex).getIs_like() == 1)
                        ivLike.setImageResource(R.mipmap.student_kit_click);
                    else
                        ivLike.setImageResource(R.mipmap.student_kit_unclick);
                }
                // Playback is queued on the main thread to run after this callback returns, rather
                // than inside it.
                if (notifyPlay) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(currentIndex);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取用户的作品或精选， 加载更多
     */
    private void loadMoreVideos() {
        // For works, the third argument is "1" when the signed-in user owns the profile and "2"
        // otherwise. Task lists go through loadTaskVideos, which has its own callback, so this
        // method returns there.
        if (listType == 1) {
            pendingRequest = RetrofitClient.apiService.getUserVideoWorks(userId, "" + pageNumber, PublicResource.getInstance().getUserId().equals(userId) ? "1" : "2");
        } else if (listType == 2) {//用户精选
            pendingRequest = RetrofitClient.apiService.getUserPickVideo(userId, "" + pageNumber);
        } else {//任务
            loadTaskVideos();
            return;
        }
        RetrofitClient.getInstance(this).HttpPost(pendingRequest, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult result) {
                pageNumber--;
                if (listType == 1) {
                    Logs.e("onFailure:Comment_GetUserVideoWorks");
                } else {
                    Logs.e("onFailure:Comment_GetUserPickVideo");
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                // Only a non-empty page is appended; an empty page leaves the feed unchanged, so
                // reaching the end adds nothing.
                if (result.getState() == 0 && result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                    if (pageVideos != null)
                        pageVideos.clear();
                    pageVideos = result.getData().getResult();
                    videoItems.addAll(pageVideos);
                    videoAdapter.setData(videoItems);
                    // Reloads details for the current page and restarts its playback after the
                    // adapter gets the longer list.
                    loadVideoDetail(true);
                }
            }
        });
    }

    /**
     * 任务视频
     */
    private void loadTaskVideos() {
        // The task page is fetched by taskId and the same pageNumber counter the other list types
        // use.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getTaskVideo(taskId, "" + pageNumber), new HttpCallBack<TaskDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TaskDetailBean> result) {
                if (result.getState() == 0) {
                    if (pageVideos != null) pageVideos.clear();
                    pageVideos = result.getData().getResult();
                    videoItems.addAll(pageVideos);
                    videoAdapter.setData(videoItems);
                    loadVideoDetail(true);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult<TaskDetailBean> result) {
                pageNumber--;
            }
        });
    }

    /**
     * 释放该条item的播放并还原界面
     *
     * @param positon
     */
    private void releaseVideo(int positon) {
        // The timer is cancelled first so no tick redraws captions on a view that is being reset.
        if (captionTimer != null) captionTimer.cancel();
        try {
            // positon is an index among attached child views. Any exception, including a missing
            // child, is swallowed, so releasing an absent page does nothing.
            View itemView = recyclerView.getChildAt(positon);
            ImageView ivThumb = itemView.findViewById(R.id.iv_thumb);//视频封面图
            ivThumb.setVisibility(View.VISIBLE);
            MyVideoPlay mVideo = itemView.findViewById(R.id.player);//视频
            // Releases the player, shows the cover again, empties and hides the caption box, and
            // stops the follow icon animation.
            mVideo.release();
            FrameLayout userCaption = itemView.findViewById(R.id.fb_user_caption);
            userCaption.removeAllViews();
            userCaption.setVisibility(View.GONE);
            ImageView ivAtten = itemView.findViewById(R.id.iv_atten);//关注
            ivAtten.clearAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * 视频可见时播放
     *
     * @param positon
     */
    private void playVideo(final int positon) {
        try {
            // The view is always child 0; positon only chooses which list entry supplies the video
            // data.
            View itemView = recyclerView.getChildAt(0);//当前可视区域里的view
            //获取当前播放的视频
            final MyVideoPlay mVideo = itemView.findViewById(R.id.player);
            // The source is Config.DOWNLOAD_BASE_URL followed by the entry's video_name.
            mVideo.setUpLazy(Config.DOWNLOAD_BASE_URL + videoItems.get(positon).getVideo_name(), true, null, null, null);
            //渐隐浮层消失
            ImageView ivStop = itemView.findViewById(R.id.iv_stop);
            if (ivStop != null && ivStop.getVisibility() == View.VISIBLE) {
                ivStop.setVisibility(View.GONE);
            }
            mVideo.startPlayLogic();
            // Captions start only when srt_results and a non-empty captions list are present.
            if (videoItems.get(currentIndex).getSrt_results() != null && videoItems.get(currentIndex).getSrt_results().getCaptions() != null
                    && !videoItems.get(currentIndex).getSrt_results().getCaptions().isEmpty()) {
                startCaptionTimer(mVideo, videoItems.get(currentIndex).getSrt_results().getCaptions());
                // Set after scheduling, yet before the first tick's body runs: ticks go through
                // runOnUiThread, and playVideo itself always runs on the main thread, so the
                // posted work waits until this returns.
                captionStartMs = parseSecondsToMillis(videoItems.get(currentIndex).getSrt_results().getCaptions().get(0).getSt());
            }
        } catch (Exception e) {
            Logs.e(e.toString());
        }
    }

    /**
     * 字幕设置
     */
    private void startCaptionTimer(MyVideoPlay mVideo, List<CaptionsBean> captionList) {
        // The caption box is looked up once here, and every tick of this timer keeps using that
        // same view.
        View itemView = recyclerView.getChildAt(0);
        FrameLayout userCaption = itemView.findViewById(R.id.fb_user_caption);
        // A cancelled Timer cannot be scheduled again, so a new one is created each time.
        if (captionTimer != null) captionTimer.cancel();
        captionTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Playback position is read on the main thread, where the tick body runs.
                        long currentTime = mVideo.getCurrentPosition();
                        if (captionList != null) {          //字幕显示[st,et]
                            // Whenever playback is back within (0, 800) ms, the caption state
                            // restarts from the first caption, with no caption counted as shown.
                            if (currentTime > 0 && currentTime < 800) {
                                captionIndex = 0;
                                captionStartMs = parseSecondsToMillis(captionList.get(0).getSt());
                                Logs.e(captionIndex + "startTime:" + captionStartMs);
                                captionEndMs = 0;
                                captionSegmentDone = false;
                            }
                            if (!captionSegmentDone) {      //显示字幕
                                // Example with captions (st 1.0, et 2.5) and (st 3.0, et 4.0): at
                                // 1000 ms caption 0 shows, the end becomes 2500, the index becomes
                                // 1 and the start 3000; at 2600 it hides; at 3000 caption 1 shows,
                                // the end becomes 4000, and since 2 + 1 > 2 the start becomes
                                // 103000; at 4000 it hides.
                                if (currentTime >= captionStartMs) {//视频开始位置
                                    try {
                                        // If drawing fails, the state below still advances, so the
                                        // faulty caption is skipped and not retried.
                                        showCaption(captionList, captionIndex);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    captionSegmentDone = true;
                                    // Guards the end time when captionIndex has run past the list.
                                    if (captionIndex < captionList.size()) {
                                        captionEndMs = parseSecondsToMillis(captionList.get(captionIndex).getEt());
                                    }
                                    Logs.e(captionIndex + "endTime:" + captionStartMs);
                                    captionIndex++;
                                    if (captionIndex + 1 <= captionList.size()) {
                                        captionStartMs = parseSecondsToMillis(captionList.get(captionIndex).getSt());
                                    } else {
                                        captionStartMs += 100000;   //最后一句之后推迟下一次显示
                                    }
                                    Logs.e(captionIndex + "startTime:" + captionStartMs);
                                }
                            } else {                        //隐藏字幕
                                // Hides the caption once playback reaches its end time, then waits
                                // for the next start time.
                                if (currentTime >= captionEndMs) {//视频结束位置
                                    userCaption.setVisibility(View.GONE);
                                    captionSegmentDone = false;
                                }
                            }
                        }
                    }
                });
            }
        };
        // The first tick fires at once and then one every 200 ms, so caption changes can lag
        // playback by up to about 200 ms.
        captionTimer.schedule(timerTask, 0, 200);
    }

    /**
     * 设置单个字幕可点击和显示
     *
     * @param list
     * @param captionIndex
     */
    private void showCaption(List<CaptionsBean> list, int captionIndex) {
        View itemView = recyclerView.getChildAt(0);
        FrameLayout userCaption = itemView.findViewById(R.id.fb_user_caption);
        // The box is emptied and hidden first, so a caption with no segments leaves it blank and
        // hidden.
        userCaption.removeAllViews();
        userCaption.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout = new FlexboxLayout(this);
        // Words flow left to right, wrap onto new lines and are centred on each line.
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        if (list.get(captionIndex).getSgmt() == null) {
            return;
        }
        for (int i = 0; i < list.get(captionIndex).getSgmt().size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(18f);
            //单词间合并修改
            if (list.get(captionIndex).getSgmt().get(i).getSymbol() == 1) {//合并
                textView.setPadding(0, 0, 0, 0);
            } else {
                textView.setPadding(12, 0, 0, 0);//单词间间距
            }
            textView.setShadowLayer(2f, 3f, 3f, getResources().getColor(R.color.black40));
            textView.setTextColor(getResources().getColor(R.color.white));
            //点击字幕事件
            if (!list.get(captionIndex).getSgmt().get(i).getDes().isEmpty()) {
                linearLayout.setOnClickListener(new CaptionClickListener(this, list.get(captionIndex).getSgmt().get(i), i, linearLayout, videoItems.get(currentIndex).getVideo_id(), this));
            }
            String world = list.get(captionIndex).getSgmt().get(i).getWord();
            textView.setText(world);
            linearLayout.addView(textView);
            // Adding at index i keeps the words in caption order.
            flexboxLayout.addView(linearLayout, i);
            // Caption status 1 shows the word text and 2 hides it; any other value leaves the
            // default visibility. The word's layout is added either way.
            switch (PublicResource.getInstance().getCaptionStatus()) {
                case 1://显示
                    textView.setVisibility(View.VISIBLE);
                    break;
                case 2://隐藏
                    textView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // The box is shown only after every word has been added.
        userCaption.addView(flexboxLayout);
        userCaption.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the caption timer as soon as the screen finishes, not only at onDestroy.
        if (captionTimer != null) captionTimer.cancel();
    }

    /**
     * 单词查询时暂停视频
     *
     * @param word
     * @param meaning
     */
    @Override
    public void onWordPaused(String word, String meaning) {
        // Pauses the player on the page on screen, child 0, while a word is being looked up.
        MyVideoPlay mVideo = recyclerView.getChildAt(0).findViewById(R.id.player);//当前可视区域里的视频
        mVideo.onVideoPause();//暂停
        mVideo.setPlay(false);
    }

    @Override
    public void onSearchDismissed() {

    }

    /**
     * 搜索页面
     */
    @Override
    public void openSearch() {
        startActivity(new Intent(this, NewSearchActivity.class));
        GSYVideoManager.onPause();
    }

    @Override
    public void showLevelPanel() {
    }

    @Override
    public void markSubTextPosted(int position) {

    }

    @Override
    public void sendVideoRequest(String userId) {
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(this, LoginFirstActivity.class));
        // The login screen slides in from the bottom using the bottom_in and bottom_silent
        // animations.
        Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 更多操作（举报、拉黑）
     *
     * @param position
     */
    @Override
    public void onMoreClicked(int position) {
        // Signed-out users get the login screen with can_close set, and the action stops there;
        // the next three handlers use the same check.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
            Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return;
        }
        showMoreDialog(position);
    }

    /**
     * 查看主页
     *
     * @param userId
     */
    @Override
    public void openUserAccount(String userId) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
            Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return;
        }
        // Tapping the owner of the listed videos opens no new screen, since this feed already
        // belongs to them.
        if (userId.equals(this.userId)) return;//防止本页跳转
        startActivity(new Intent(this, OtherAccountActivity.class).putExtra("user_id", userId));
    }

    /**
     * 关注
     *
     * @param userId
     */
    @Override
    public void onFollowClicked(String userId) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
            Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return;
        }
        followUser(userId);
    }

    /**
     * 评论
     *
     * @param position
     */
    @Override
    public void onCommentClicked(int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
            Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return;
        }
        // The comment target and its author are stored in PublicResource before the dialog is
        // created and shown.
        PublicResource.getInstance().setNowCommentByVideo(videoItems.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoItems.get(position).getUser_id());
        assert getFragmentManager() != null;
        CommentNewFragment commentDialog =
                CommentNewFragment.newInstance(2, videoItems.get(position).getUser_image(), videoItems.get(position).getUser_nikename(), null, false,
                        null, null, null, videoItems.get(position).getUser_id(), "1", videoItems.get(position).getCn_topic_name(), 1);
        commentDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 关注或者取消不需要修改页面
     *
     * @param userId
     * @param isFollow
     */
    @Override
    public void onLikeClicked(String userId, boolean isFollow) {
        // Unlike the other handlers, this login intent carries no can_close extra.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
            Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return;
        }
        // The first argument is always "1"; otype is "1" when following and "3" when not.
        followOrCancel("1", userId, PublicResource.getInstance().getUserId(), isFollow ? "1" : "3");
    }

    /**
     * 接收其他页面回传的值
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Child 0 is assumed to be the page on screen, and the current entry is changed to match
        // it.
        View view = recyclerView.getChildAt(0);
        // Message 11 with b() equal to 2 adds one to the shown comment count, parsed from the
        // TextView text, and to the stored count, then refreshes the adapter.
        if (message.getId() == 11) {
            if ((int) message.getMsg() == 2) {//视频二级评论
                TextView tvComment = view.findViewById(R.id.tv_comment);
                tvComment.setText(String.valueOf(Integer.valueOf(tvComment.getText().toString()) + 1));
                VideoDetailBean.ResultBean resultBean = videoItems.get(currentIndex);
                resultBean.setComment(resultBean.getComment() + 1);
                videoItems.set(currentIndex, resultBean);
                videoAdapter.setData(videoItems);
            }
        } else if (message.getId() == 15) {//关注状态更新
            // Reloads details without restarting playback; followUser posts this message after a
            // successful follow, so the follow icon updates.
            loadVideoDetail(false);
        } else if (message.getId() == 28) {//删除评论更新评论列表
            // Message 28 with b() equal to 2 takes one off both the shown and the stored comment
            // counts.
            if ((int) message.getMsg() == 2) {//视频评论
                TextView tvComment = view.findViewById(R.id.tv_comment);
                tvComment.setText(String.valueOf(Integer.valueOf(tvComment.getText().toString()) - 1));
                VideoDetailBean.ResultBean resultBean = videoItems.get(currentIndex);
                resultBean.setComment(resultBean.getComment() - 1);
                videoItems.set(currentIndex, resultBean);
                videoAdapter.setData(videoItems);
            }
        }
    }

    /**
     * 关注
     *
     * @param athorId
     * @param isfollow
     * @param userId
     * @param otype
     */
    private void followOrCancel(String athorId, String isfollow, String userId, String otype) {
        // On state 0 a BusMessage 10 is posted; this class has no case for 10, so only other
        // subscribers act on it.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.commentPickStepOn(athorId, isfollow, userId, otype, ""), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (result.getState() == 0)
                    EventBus.getDefault().post(new BusMessage(10, ""));
            }

            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult result) {

            }
        });
    }

    /**
     * 关注
     *
     * @param userId
     */
    private void followUser(String userId) {
        // The signed-in user follows userId; failures are ignored and nothing on screen changes.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, "1"), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (result.getState() == 0) {
                    // After success: post event 10, animate the follow icon of child 0, then post
                    // 15, which this activity receives and uses to reload details.
                    EventBus.getDefault().post(new BusMessage(10, ""));
                    View view = recyclerView.getChildAt(0);
                    ImageView follow = view.findViewById(R.id.iv_atten);
                    AttentionViewAnimator attentionViewAnimator = new AttentionViewAnimator(follow);
                    attentionViewAnimator.animator();
                    EventBus.getDefault().post(new BusMessage(15, ""));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult result) {
            }
        });
    }

    private void showMoreDialog(int position) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.report_bottom_view_1, null);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        TextView tvBlackList = contentView.findViewById(R.id.tv_black);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        //视频举报
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String vName = videoItems.get(position).getVideo_name();
                String vMeseage = videoItems.get(position).getUser_id();
                String vId = videoItems.get(position).getVideo_id();
                startActivityForResult(new Intent(UserVideoActivity.this, ReportListActivity.class)
                        .putExtra("impeach_id", vMeseage)
                        .putExtra("im_video_name", vName)
                        .putExtra("im_video_id", vId), 5555);
            }
        });
        tvBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the block request is sent.
                addToBlackList();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        //吧宽度变全屏
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Together with the full-width params, this makes the dialog a bottom sheet across the
        // screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        dialog.show();
    }

    /**
     * 加入黑名单
     */
    private void addToBlackList() {
        // The block request takes no arguments; success on state 0 shows a toast and failures are
        // silent.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    ToastUtils.show((Context) UserVideoActivity.this, R.string.do_success);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean logout, BaseResult result) {
            }
        });
    }

    /***
     * 分割字符串逐个返回
     * @param text
     */
    public static String[] splitCharacters(String text) {
        // Null or empty input returns null, not an empty array. Example: "ab" gives {"a", "b"},
        // one entry per UTF-16 char.
        if (text != null && text.length() > 0) {
            char[] array = text.toCharArray();
            String[] strArray = new String[array.length];
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = String.valueOf(array[i]);
            }
            return strArray;
        }
        return null;
    }

    /***
     * 转为毫秒数
     * @param sec   服务器返回的秒数
     * @return
     */
    public static long parseSecondsToMillis(String sec) {
        // Example: "1.5" becomes 1500.0, whose text up to the dot is "1500", so 1500 ms; "2" gives
        // 2000. Null or unparsable input prints a stack trace and returns 0.
        Long newSec = 0L;
        try {
            newSec = Long.valueOf(String.valueOf(Double.valueOf(sec) * 1000).substring(0, String.valueOf(Double.valueOf(sec) * 1000).indexOf(".")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newSec;
    }

    /**
     * True only until the first onResume, whose playback is already started by onCreate through
     * loadVideoDetail.
     */
    private boolean skipNextResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipNextResume) {
            try {
                // Later resumes call playVideo again, which sets up the source and restarts the
                // caption timer.
                playVideo(currentIndex);//播放当前视频
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            skipNextResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pauses the player on child 0; if no page is attached, the exception is only printed.
            MyVideoPlay mVideo = recyclerView.getChildAt(0).findViewById(R.id.player);
            mVideo.onVideoPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
