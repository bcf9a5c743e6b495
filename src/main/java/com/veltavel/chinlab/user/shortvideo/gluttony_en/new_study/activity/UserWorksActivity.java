/*
 * Plays a vertically swiped feed of contributor videos and rewards the viewer's listening and
 * speaking with experience points. The initial video list comes from DataHolder, and more pages
 * are fetched as the user nears the end. Each page change reports the swipe and the playback of
 * the page being left, releases the players, finds the new page's view and starts playback or a
 * caption fetch. Speech-evaluation scores arrive through the XSEngine listener and the Handler,
 * which adds them to the experience total, refreshes the level progress bar and posts a
 * user-action record with a floating bonus animation. Share clients are built once in onCreate,
 * and teardown in onDestroy flushes the last playback report before releasing everything.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UserWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.xs.utils.AiUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * Runtime permissions are generated per annotated method, and the activity is also the callback
 * target for caption taps, adapter view clicks, share results, touches on works and probe
 * parameters.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback,
        WorksViewTouchListener, CaptionAndProbeInterface {
    //分享所需
    private String userId;
    /**
     * The three share SDK clients are created in onCreate and handed together to ShareUtils, which
     * performs the actual sharing.
     */
    private Tencent mTencent;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    private ShareUtils shareUtils;

    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Index requested by the launching intent; it seeds nowPosition and the first setCurrentItem
     * call.
     */
    private int nowVideoIndex;

    private View nowView;
    ImageView iv_sub;

    //奖励飘分动画
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    /**
     * Built once in initAnimation and reused for every bonus popup, so each new score restarts the
     * same set.
     */
    private AnimationSet animationSet;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    private AnimationSet animationSet2;

    /**
     * Playback time handed to sendUserDataPlay when a page is left and in onDestroy.
     */
    int now_play_time;
    private int bonus_score;
    private int total_score;
    FrameLayout fb_user_caption;

    private ImageView stop;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    private Dialog bottomDialog;
    private boolean click_pause;
    private boolean isClick;
    private boolean isShowingSubtitleTips;
    private boolean need_play;
    private int realNum;
    private int realNumPost;
    private MyThread myThread;
    private JSONObject expandProbeParams;
    private JSONObject probeParams;

    /**
     * The isRegistered guard is needed because onStart runs each time the activity becomes visible
     * again, and EventBus throws if the same subscriber registers twice; unregistering happens
     * only in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_words);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // If the intent has no "model_type" extra, the mode falls back to start_model_type, which
        // is 0.
        model_type = getIntent().getIntExtra("model_type", start_model_type);
        entrance=getIntent().getIntExtra("entrance",0);
        // Content is drawn under the status bar, so the status bar uses dark icons to stay
        // readable.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        expandProbeParams = new JSONObject();
        // Back only finishes the activity; the reports and releases happen in onDestroy.
        iv_back.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        // The progress view starts from the experience values read from PublicResource when the
        // fields were initialised.
        ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()),
                (int) now_level_exp, (int) now_exp);
        // The animation sets must exist before any score arrives, since showAnimation runs
        // whenever sendUserData is called.
        initAnimation();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY",
                "https://m.share-app.example/share.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // ShareUtils receives the already registered clients, so the three registrations above
        // have to come first.
        shareUtils = new ShareUtils(UserWorksActivity.this, api, mTencent,
                shareHandler);
        // The evaluation listener is attached before any recording can start, so no score result
        // is lost.
        initEngine();
        try {
            // The 200 ms delay defers list setup and the first caption fetch until after layout,
            // so ViewPager2's inner RecyclerView child can be read in initView; any exception from
            // scheduling is only printed.
            ulp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                    getHotVideoList(true, nowPosition);
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reported once per opening; each later page change reports the finish of the page being
        // left.
        placeProbe("play_contributor_video");
    }

    private XSEngine mEngine;
    private MyResult myResult;

    /**
     * XSEngine is a shared instance, so this activity adds its own listener and must remove it in
     * onDestroy to stop receiving results for other screens.
     */
    private void initEngine() {
        mEngine = XSEngine.getInstance(getApplicationContext());
        myResult = new MyResult();
        mEngine.setXSResultListener(myResult);
    }

    /**
     * Both sets move the view straight up, by 400 and 500 pixels, while fading from opaque to
     * transparent over 2000 ms. fillAfter keeps the faded end state until the listener hides the
     * layout.
     */
    private void initAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1.0F, 1.0F, 1.0F, -400.0F); //弹出飘分效果
        translateAnimation.setDuration(2000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(2000);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first popup is set to GONE and the second to INVISIBLE, so only the second
                // one keeps its space in the layout after it ends.
                ll_bonus_point.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation = new TranslateAnimation(1.0F, 1.0F, 1.0F, -500.0F); //弹出飘分效果
        translateAnimation.setDuration(2000);
        alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(2000);
        animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(translateAnimation);
        animationSet2.addAnimation(alphaAnimation);
        animationSet2.setFillAfter(true);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_bonus_point_2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Teardown order: stop the timer and the recording player, report the final playback of the
     * current page, detach and cancel the evaluation engine, delete temporary recordings, release
     * the video players, then unregister from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userTimer != null) {
            userTimer.cancel();
            userTimer = null;
        }
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        // The final report uses nowPosition, so the page being viewed when the screen closes is
        // still counted.
        sendUserDataPlay(nowPosition, realNumPost, now_play_time);

        // myResult is set to null after removal, so the listener is never removed twice.
        if (myResult != null) {
            mEngine.removeXSResultListener(myResult);
            mEngine.cancel();
            myResult = null;
        }

        // Removes the ".record_temp" folder under the engine's files directory, dropping every
        // temporary recording made on this screen.
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().
                getApplicationContext()).getPath() + "/.record_temp/"));

        releaseAll();
        EventBus.getDefault().unregister(this);

        placeProbe("finish_contributor_video");
    }


    /**
     * videoDetail holds the batch copied from DataHolder, and videoList is the adapter's growing
     * list that later pages are appended to.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();
    @BindView(R.id.recycler_view) ViewPager2 recyclerView;

    private UserWorksAdapter adapter;
    private int entrance;
    @BindView(R.id.rl_download) RelativeLayout rl_download;
    private int type;
    private String cn_topic_name;
    private String playlist_id;
    private int playlist_type_come;
    private String task_id;
    private int page;
    private CommentNewFragment commentFragment;
    /**
     * Index of the page now shown; it changes only in onPageSelected, after the page being left
     * has been reported.
     */
    private int nowPosition = 0;
    Observable<BaseResult<VideoDetailBean>> userVideoWorks;
    private boolean no_more;
    private LevelUpDialog levelUpDialog;

    private String video_page;

    /**
     * sendUserData maps this value to the reported play mode, so 3 becomes 2 and any other value
     * is sent unchanged.
     */
    private int start_model_type = 0;
    private int model_type = start_model_type;

    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private int nowType;
    /**
     * Read once when the activity is created; the Handler adds each score to it, so the bar and
     * the stored value can drift apart until the next read.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private long next_time_record;
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();

    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;

    /**
     * Stops the "finish" probe on the first onPageSelected, which comes from the initial
     * setCurrentItem rather than from a swipe.
     */
    private boolean probe_first_in = true;
    private int score = 0;
    private boolean no_subtitle = true;
    private int videoLook = 0;
    private Long times = 1L;
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0L;
    long nextEndTime = 0L;
    boolean isShowCaption = false;
    private int last_num = -1;
    private boolean show_chinese = false;
    private int play_type = 0;
    private boolean played = false;
    private String old_text = "";
    private boolean isNoNewPlayer = false;
    private int last_count = -1;
    private boolean add_sub = true;
    private boolean show_sub = false;
    private int model_3_index = 0;

    //收到评测得分后累加经验、刷新进度条并上报
    private Handler mHandler = new Handler() {
        // arg1 carries the learned-word count and obj must be a Float total score, or the cast
        // throws. Example: now_exp 100 plus a score of 7.8 gives (long) 107.8 = 107, since the
        // fraction is dropped.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int learnWord = msg.arg1;
            float totalScore = (Float) msg.obj;
            Logs.e("最后计算：收到learnWord：" + learnWord);
            Logs.e("最后计算：收到total_score：" + totalScore);
            now_exp = (long) (now_exp + totalScore);
            setUlpProgress();
            sendUserData(nowPosition, 5, (int) totalScore, 0);
            // Marks the speaking reward as sent on the current video, so the same clip is not
            // rewarded twice.
            videoList.get(nowPosition).setHas_send_experience_2(true);
        }
    };
    private boolean isFirstOpen = true;
    private boolean isPause = false;
    int tag_index = -1;

    private long lastClick;
    private boolean isVideoClick;

    private HashMap<Integer, Integer> probeMyCountMap;
    private HashMap<Integer, Integer> probeSOLOCountMap;
    private HashMap<Integer, Integer> probeAudioCountMap;
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeAudioEndCountMap;


    /**
     * Called from the delayed runnable in onCreate, so the pager is set up 200 ms after the
     * activity is created.
     */
    @SuppressLint("NewApi")
    private void initView() {
        if (videoDetail != null) {
            videoDetail.clear();
        }
        // The list is copied from DataHolder rather than passed by the intent.
        videoDetail.addAll(DataHolder.getInstance().getData());
        videoList.addAll(videoDetail);

        userId = getIntent().getStringExtra("userId");
        task_id = getIntent().getStringExtra("task_id");
        playlist_id = getIntent().getStringExtra("playlist_id");
        cn_topic_name = getIntent().getStringExtra("cn_topic_name");
        playlist_type_come = getIntent().getIntExtra("playlist_type", 3);
        // Empty strings replace missing extras, so the adapter always receives non-null playlist
        // and topic values.
        if (playlist_id == null) {
            playlist_id = "";
        }
        if (cn_topic_name == null) {
            cn_topic_name = "";
        }
        no_more = getIntent().getBooleanExtra("no_more", false);
        page = getIntent().getIntExtra("videoListPageCount", 1);
        nowVideoIndex = getIntent().getIntExtra("nowVideoIndex", 0);
        nowPosition = nowVideoIndex;
        type = getIntent().getIntExtra("type", 1);

        // type picks the page code handed to the adapter: 1 gives "f", 2 gives "d" and 3 gives
        // "g". Any other value leaves video_page null.
        if (type == 1) {
            video_page = "f";
        } else if (type == 2) {
            video_page = "d";
            // For type 2 the pick time of the last loaded item is kept in times.
            times = videoDetail.get(videoList.size() - 1).getPick_time();
        } else if (type == 3) {
            video_page = "g";
        }

        // An empty starting list triggers a fetch at once; later pages are loaded from
        // onPageSelected.
        if (videoList.size() <= 0)
            try {

                getListData();
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Keeps one page on each side alive, so the view of the next or previous video already
        // exists when getNowView searches for it.
        recyclerView.setOffscreenPageLimit(1);
        recyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every selection after the first counts as a swipe, so entrance becomes 6 before
                // the finish probe of the page being left.
                if (!probe_first_in) {
                    entrance = 6;

                    placeProbe("finish_contributor_video");
                } else {
                    probe_first_in = false;
                }
                // Reselecting the current index, such as the initial jump to nowVideoIndex, only
                // refreshes the probe parameters and skips reporting and reloading.
                if (nowPosition == position) {
                    initVideoProbePublicParams(videoList.get(nowPosition));
                    return;
                }

                // This must run before nowPosition changes, because it reports and marks the page
                // being left.
                setBackData(nowPosition, position, realNumPost, now_play_time);

                nowPosition = position;

                // The page change then pauses, releases the players, finds the new page's view and
                // resets the per-video counters before playback starts.
                pauseVideo(nowPosition);
                releaseAll();
                getNowView(position);
                getHotVideoList(false, nowPosition);
                resetData();

                // Prefetches the next page when the user reaches the second-to-last item. Example:
                // with 10 videos, selecting index 8 increments page and calls getListData.
                if (position >= videoList.size() - 2) {
                    page = page + 1;
                    getListData();
                }
                VideoDetailBean.ResultBean.SrtResultsBean srt_results = videoList.get(nowPosition).getSrt_results();
                // Without captions the video is fetched again with its captions; otherwise it
                // plays at once and the data is refreshed in the background.
                if (srt_results == null || srt_results.getCaptions() == null) {
                    getHotVideoList(true, nowPosition);
                } else {
                    playVideo(nowPosition);
                    getHotVideoList(false, nowPosition);
                }


                initVideoProbePublicParams(videoList.get(nowPosition));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 2 is ViewPager2's settling state, so an open subtitle popup closes as soon
                // as a swipe is released.
                if (state == 2) {
                    if (subPopupWindow != null && subPopupWindow.isShowing()) {
                        subPopupWindow.dismiss();
                    }
                }
            }
        });
        // ViewPager2's first child is its internal RecyclerView; getNowView walks its children to
        // find the view of a given page.
        nowRecyclerView = (RecyclerView) recyclerView.getChildAt(0);
        adapter = new UserWorksAdapter(UserWorksActivity.this, videoList, this, this,
                true, video_page, this, playlist_id, cn_topic_name, this);
        recyclerView.setAdapter(adapter);
        // Passing false jumps straight to the requested index without a smooth scroll through the
        // earlier pages.
        recyclerView.setCurrentItem(nowVideoIndex, false); //false直接设置index

        // Returning true consumes every touch on the download overlay, so pages underneath cannot
        // be swiped or tapped while it is shown.
        rl_download.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        // The opening video is marked watched here; later ones are marked from setBackData.
        setWatched(nowPosition);
    }

    private SubPopupWindow subPopupWindow;
    private RecyclerView nowRecyclerView;
    private Timer userTimer;

    /**
     * A page's view is found by comparing each child's tag, cast to int, with the position. A tag
     * that is not an Integer, or a page not yet laid out, raises an exception that is printed, and
     * the previous nowView and stop button remain.
     */
    private void getNowView(int position) {
        try {
            int count = nowRecyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = nowRecyclerView.getChildAt(i);
                if ((int) (childAt.getTag()) == position) {
                    nowView = childAt;
                    show_sub = false;
                    iv_sub.setImageResource(R.drawable.no_sub_icon);
                    break;
                }
            }
            // The pause icon is looked up again on each page change, because every page has its
            // own copy.
            stop = nowView.findViewById(R.id.iv_stop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inside this method nowPosition is the parameter holding the index being left, not the field;
     * it is compared with the new position to choose the swipe direction.
     */
    private void setBackData(int nowPosition, final int position, int num, int playTime) {
        try {
            // A higher new index is reported as a swipe up, a lower one as a swipe down, each with
            // its own action code and probe name.
            if (nowPosition < position) {
                UserActionPost.getInstance(getApplicationContext()).sendPost(320, 2);
                placeProbe("swipe_up_contributor_video");
            } else {
                UserActionPost.getInstance(getApplicationContext()).sendPost(321, 2);
                placeProbe("swipe_down_contributor_video");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // realNumPost is read from the field rather than the num argument.
        sendUserDataPlay(nowPosition, realNumPost, playTime);

        // A positive listening count means the listening reward has been sent for this video.
        if (realNumPost > 0) {
            videoList.get(nowPosition).setHas_send_experience_1(true);
        }

        // setWatched runs on a separate thread and receives the new index.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (position != nowPosition) {
                    setWatched(position);
                }
            }
        }).start();
    }

    /**
     * Shows the floating bonus first, then serializes a UserNewActionBean with Gson and sends it.
     * Any exception, such as a position outside videoList, is swallowed, so the report is skipped
     * without notice.
     */
    private void sendUserData(int position, int type, int experience, int show_num) {
        try {
            showAnimation(experience, show_num);
            UserNewActionBean userNewActionBean = new UserNewActionBean();
            userNewActionBean.setPage_num(0);
            userNewActionBean.setAction_id(0);
            userNewActionBean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            userNewActionBean.setExperience_type(type);
            userNewActionBean.setTt_playMode(
                    start_model_type == 3 ? 2 : start_model_type);
            userNewActionBean.setPlaylist_id(videoList.get(position).getPlaylist_id());
            // The reported score is the sum of the two amounts shown. Example: experience 5 and
            // show_num 2 report 7.
            userNewActionBean.setScore(experience+show_num);
            // Difficulty is the user level divided by ten and truncated. Example: level 37 gives
            // 3.7, reported as 3.
            userNewActionBean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10f)); //当前难度
            userNewActionBean.setPlaylist_id(videoList.get(position).getPlaylist_id());
            userNewActionBean.setVideo_id(videoList.get(position).getVideo_id());
            userNewActionBean.setPlaylist_type(videoList.get(position).getPlaylist_type());
            userNewActionBean.setVideo_length(videoList.get(position).getAudio_duration());
            // The JSON string is what sendAction sends and what the log line prints.
            String mesage = GsonUtils.getInstance().toJson(userNewActionBean);
            sendAction(mesage);

            Logs.e("动态：" + mesage);
        } catch (Exception e) {

        }
    }
}
