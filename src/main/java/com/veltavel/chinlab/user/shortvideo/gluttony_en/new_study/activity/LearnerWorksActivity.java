/*
 * Plays a vertically swiped feed of learner-made videos or audio clips, one page at a time, in a
 * ViewPager2 backed by LearnerWorksAdapter. The first items come from DataHolder, and more are
 * fetched from one of five list endpoints, chosen by the intent's type, as the user nears the end.
 * Three ExoPlayer instances are reused by position modulo 3, so the current page and its two
 * neighbours each own one. A page change pauses the old player, reports its watch time, clears
 * per-video state, loads missing details for the new window and starts playback. A 100 ms Timer
 * drives the seek bar, clock and captions, a 3-second RxJava timer hides the overlays, and
 * EventBus messages keep like, comment and follow counters in step with other screens.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NetWorkUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoFinalDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.LearnerWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UpdateUserVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.LearnerVideoViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is passed to LearnerWorksAdapter as several of these listeners, so taps, attach
 * events and prepare events from every page are routed back into the methods below.
 */
public class LearnerWorksActivity extends BaseActivity implements CaptionClick,  VideoAdapterViewClick, WbShareCallback,
        LearnerVideoViewTouchListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Despite the field name, this is the ViewPager2 that pages the feed. Its first child is the
     * internal RecyclerView, whose children are searched by tag to find a page's view.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    /**
     * A single play overlay in the activity layout, shared by all pages. It is shown whenever the
     * current video is paused and hidden when playback resumes.
     */
    @BindView(R.id.iv_stop)
    ImageView stop;
    /**
     * Overlay shown while a video file downloads for caption editing. It swallows touches (see
     * initView) and the back key (see onKeyDown) until the download ends.
     */
    @BindView(R.id.rl_download)
    RelativeLayout rl_download;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;
    Observable<BaseResult<VideoDetailBean>> userVideoWorks;
    private LearnerWorksAdapter adapter;
    private FrameLayout fl;
    /**
     * Spins the cover frame of an audio item. It is created per page in playVideo, then paused and
     * dropped in pauseVideo.
     */
    private ObjectAnimator mAnimator;
    private IWXAPI api;
    private AuthInfo authInfo;
    /**
     * Backing list for the pager, where the index equals the page position. Entries are replaced
     * in place when details arrive and new items are only appended, so the position of an existing
     * item never shifts.
     */
    private List<UserVideoMsgBean> videoList=new ArrayList<>();
    /**
     * The most recent batch of items, either the DataHolder contents or a server page. It is
     * cleared and replaced on every successful load, while videoList keeps its own references.
     */
    private List<UserVideoMsgBean> videoDetail=new ArrayList<>();
    /**
     * 100 ms progress ticker for the current page, created by timerManager. It is cancelled on
     * page change, finish and destroy.
     */
    private Timer userTimer;
    /**
     * Cursor for the time-based list endpoints (types 3 and 4): the create or update time of the
     * last loaded item, or 0 when the list is empty.
     */
    private long time=0;
    /**
     * userId is the owner whose works are listed. Comparing it with the logged-in id picks the
     * "1"/"2" flag sent with list and detail requests.
     */
    private String userId,playlist_id,video_page,word,contributor_video_id;
    /**
     * Handle of the pending 3-second overlay auto-hide. timerMethod will not start another while
     * this one is live, so every path that needs a fresh countdown disposes it first.
     */
    private Disposable subscribe;
    private WbShareHandler shareHandler;
    private String task_id;
    private Tencent mTencent;
    private ShareUtils shareUtils;
    private int type;
    /**
     * page is the page number for the page-based endpoints (types 1, 2 and 5). It is bumped each
     * time the user comes within two items of the end while no batch is pending.
     */
    private int page,last_num;
    private boolean isLoadingList;
    /**
     * Position of the selected page. Besides indexing videoList, it picks the player slot through
     * getNowPlayer.
     */
    private int nowPosition=0;
    private RecyclerView nowRecyclerView;
    /**
     * Item view of the selected page, found by matching its tag to the position. Most UI updates
     * for the current video go through it.
     */
    private View nowView;
    private CommentNewFragment commentFragment;
    /**
     * False while the user drags the seek bar. This stops the ticker from overwriting the thumb
     * position during the drag.
     */
    private boolean play_dismiss=true;
    /**
     * Whether the control overlays of the current page are visible; onClickScreen flips it.
     */
    private boolean show_view=true;
    private SubPopupWindow subPopupWindow;
    private Dialog shareDialog;
    /**
     * Player pool indexed by position % 3. A slot is null until initPlayer fills it, and again
     * after releaseAll empties it.
     */
    private SimpleExoPlayer player1,player2,player3;
    /**
     * Unsent comment text and helper input, kept between openings of the comment sheet for the
     * same video. resetData clears them on page change.
     */
    private String old_text = "";
    private String old_help_text = "";
    private ArrayList<InputBean> inputBeans = new ArrayList<>();
    /**
     * Set when the players were released (message 14, or onPause on MIUI). onResume then rebuilds
     * them through setPlayer and restores the saved position in startPlay.
     */
    private boolean isNoNewPlayer = false;
    private ImageView ivPause;
    /**
     * Tag of the last page reported by onAttached. -1 marks that no page has attached yet, which
     * lets the first player be built without delay.
     */
    private int tag_index=-1;
    private int last_count=-1;
    /**
     * Whole seconds played in the current video, written by the ticker. It is used to resume after
     * the comment sheet or a player rebuild, and for the watch report.
     */
    private int now_play_time;
    private boolean add_sub=true;
    private boolean show_sub;
    /**
     * True after the user paused with the play button. It stops the delayed auto-start in
     * playVideo and the resume when the comment sheet closes.
     */
    private boolean click_pause;
    private Dialog bottomDialog;
    /**
     * Lets the first onResume, which directly follows onCreate, skip the player rebuild.
     */
    private boolean isFirstOpen=true;
    private boolean isPause=false;
    /**
     * Page number reported in every watch event; it defaults to 5 when the intent has no value.
     */
    private int from_page;
    /**
     * Start index passed in the intent; the pager opens on it.
     */
    private int nowVideoIndex;
    /**
     * Number of times the current video reached its end and looped. It is reset to 0 on page
     * change and reported as completions.
     */
    private int realNum;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_words_video);
        ButterKnife.bind(this);
        // TextureView, which the inflated PlayerView renders into, only draws in a
        // hardware-accelerated window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true,0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The back arrow only calls finish(), which also stops the progress ticker.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, (index) -> finish()));
        // Each share SDK is created and registered here, then handed to ShareUtils. The QQ and
        // Weibo handles are kept in fields because onActivityResult forwards share results to
        // them.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://share.example/redirect.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);
        // Any exception from setup is only printed, and the activity stays open with whatever
        // state was reached.
        try{
            initView();
            // The first detail request is posted 500 ms later, after the pager has had a chance to
            // lay out its pages. playVideo and setViewData find views by tag and get null for
            // pages not yet laid out.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHotVideoList(true, nowPosition);
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onStart runs every time the screen returns, and registering an already registered subscriber
     * makes EventBus throw, hence the check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Reports the page still on screen before anything is torn down, while realNum and
            // now_play_time still describe it.
            sendUserData(nowPosition,realNum,now_play_time);
            EventBus.getDefault().unregister(this);
            // All three players and their views are released and the ticker is stopped, so no
            // later tick writes to this activity's views.
            releaseAll();
            if (userTimer!=null){
                userTimer.cancel();
                userTimer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        if (videoDetail!=null){
            videoDetail.clear();
        }
        // Items prepared by the previous screen are taken from the DataHolder singleton. videoList
        // gets its own copy of the references, so clearing videoDetail later does not empty the
        // pager.
        videoDetail.addAll(DataHolder.getInstance().getData());
        videoList.addAll(videoDetail);
        userId = getIntent().getStringExtra("userId");
        playlist_id = getIntent().getStringExtra("playlist_id");
        contributor_video_id = getIntent().getStringExtra("contributor_video_id");
        word = getIntent().getStringExtra("word");
        // Defaults: page 1, from_page 5, start index 0, and type 1, which selects the getUserWorks
        // endpoint in getListData.
        page = getIntent().getIntExtra("videoListPageCount",1);
        from_page = getIntent().getIntExtra("from_page",5);
        nowVideoIndex = getIntent().getIntExtra("nowVideoIndex",0);
        nowPosition = nowVideoIndex;
        type = getIntent().getIntExtra("type",1);
        // When the previous screen supplied nothing, the first page is requested at once. Its
        // items are appended to videoList and pushed to the adapter when they arrive.
        if(videoList.size() <= 0){
            try {
                getListData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Keeping one page bound on each side lets getLastView find the neighbours' views, so
        // their players can be prepared before the user swipes.
        recyclerView.setOffscreenPageLimit(1);
        // ViewPager2 hosts its pages in an internal RecyclerView at child 0. Page views are found
        // by scanning its children for the matching tag.
        nowRecyclerView =  (RecyclerView) recyclerView.getChildAt(0);
        recyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // nowView is refreshed even when the position did not change, so the first
                // selection still binds the page's view and pause icon.
                getNowView(position);
                if (nowPosition == position) {
                    return;
                }
                // Order matters. The old page is paused and its watch data reported while realNum
                // and now_play_time still hold its values; only then does resetData zero them and
                // nowPosition move.
                pauseVideo(nowPosition);
                setBackData(nowPosition,position,realNum,now_play_time);
                resetData();
                nowPosition = position;
                // Prefetch when two or fewer pages remain. With 10 items, landing on position 8
                // bumps page and requests the next batch.
                if ( position >= videoList.size() - 2 && !isLoadingList) {
                    isLoadingList = true;
                    page++;
                    getListData();
                }
                // A page without details is fetched first and played from the callback. A page
                // that already has them starts at once, and the call with play=false only loads
                // its neighbours' missing details.
                if (!videoList.get(nowPosition).isGet_detail()){
                    getHotVideoList(true, nowPosition);
                }else {
                    playVideo(nowPosition);
                    getHotVideoList(false, nowPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Once a swipe starts settling on a page, the caption popup of the old page is
                // closed.
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    if (subPopupWindow != null) {
                        if (subPopupWindow.isShowing()) {
                            subPopupWindow.dismiss();
                        }
                    }
                }
            }
        });
        // The adapter holds the same videoList object, so in-place edits made here reach it on the
        // next setData or setVideoList.
        adapter = new LearnerWorksAdapter(this, videoList, this, this,true,video_page,this);
        recyclerView.setAdapter(adapter);
        // Jumps without animation to the tapped item. Any onPageSelected for this position returns
        // early after binding nowView, because nowPosition already equals nowVideoIndex.
        recyclerView.setCurrentItem(nowVideoIndex,false);
        // Returning true consumes every touch on the download overlay, blocking swipes and taps on
        // the pages underneath.
        rl_download.setOnTouchListener((v, event) -> true);
    }

    /**
     * Finds the bound page whose tag equals position, then re-reads ivPause from nowView. If no
     * child matches, nowView keeps its previous view. Any exception, such as unboxing a missing
     * tag, is printed and leaves the fields as they were.
     */
    private void getNowView(int position){
        try {
            int childCount = nowRecyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = nowRecyclerView.getChildAt(i);
                if ((Integer)(view.getTag()) == position){
                    nowView = view;
                    break;
                }
            }
            ivPause = nowView.findViewById(R.id.iv_pause);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one action id for a forward swipe and another for a backward one, chosen by comparing
     * the old and new positions. It then reports the watch data of the page being left.
     */
    private void setBackData(int oldPosition, int position, int realNum, int nowTime){
        try{
            if (oldPosition < position){
                UserActionPost.getInstance(getApplicationContext()).sendPost(320,6);
            }else {
                UserActionPost.getInstance(getApplicationContext()).sendPost(321,6);
            }
            sendUserData(oldPosition,realNum,nowTime);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds players only after they were released (isNoNewPlayer): always the current page,
     * plus the bound neighbours. At position 0 only the next page is built; in the middle, next
     * and previous; on the last page, the two before it. Example: with 5 items at position 4,
     * pages 4, 2 and 3 are rebuilt into slots 1, 2 and 0. These never collide because any three
     * consecutive positions have different remainders mod 3.
     */
    private void setPlayer() {
        try {
            if (isNoNewPlayer && videoList != null && videoList.size() > 0) {
                initPlayer(nowPosition, nowView, true);
                if (nowPosition == 0) {
                    View lastView1 = getLastView(nowPosition + 1);
                    if (lastView1 != null) {
                        initPlayer(nowPosition + 1, lastView1, false);
                    }
                } else {
                    if (videoList.size() > nowPosition + 1) {
                        View lastView1 = getLastView(nowPosition + 1);
                        if (lastView1 != null) {
                            initPlayer(nowPosition + 1, lastView1, false);
                        }
                        View lastView2 = getLastView(nowPosition - 1);
                        if (lastView2 != null) {
                            initPlayer(nowPosition - 1, lastView2, false);
                        }
                    } else {
                        View lastView2 = getLastView(nowPosition - 2);
                        if (lastView2 != null) {
                            initPlayer(nowPosition - 2, lastView2, false);
                        }
                        View lastView1 = getLastView(nowPosition - 1);
                        if (lastView1 != null) {
                            initPlayer(nowPosition - 1, lastView1, false);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears everything that belongs to one video, so the next page starts fresh: caption flags,
     * counters, comment drafts and overlay state.
     */
    private void resetData() {
        isShowingSubtitleTips = false;
        last_count = -1;
        now_play_time = 0;
        show_sub = false;
        isNoNewPlayer = false;
        played = false;
        realNum = 0;
        last_num = 0;
        old_text = "";
        old_help_text = "";
        inputBeans.clear();
        commentFragment = null;
        // Disposing the auto-hide timer stops a countdown started on the old page from firing
        // after the switch.
        if (subscribe != null) {
            subscribe.dispose();
        }
        show_view = true;
        click_pause = false;
        play_dismiss = true;
    }

    /**
     * Requests details, as one comma-separated id list, for those of the current page and its
     * neighbours that lack them. Example at position 5 with 4, 5 and 6 all unloaded: "id5,"
     * becomes "id5,id6", then "id4,id5,id6". If all three are loaded, nothing is sent. With play
     * set, the current page starts once a response or a failure arrives.
     */
    private void getHotVideoList(boolean play,int position){
        // Calls for a position other than the current one, or one not yet in the list, are dropped.
        if (position != nowPosition || position >= videoList.size()){
            return;
        }
        String ids="";
        if (!videoList.get(position).isGet_detail()){
            try{
                ids = videoList.get(position).getVideo_id()+",";
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (videoList.size()-1 > position){
            try {
                if (!videoList.get(position+1).isGet_detail()){
                    ids = ids + videoList.get(position+1).getVideo_id();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (position != 0){
            try{
                if (!videoList.get(position-1).isGet_detail()){
                    ids = videoList.get(position-1).getVideo_id()+","+ ids;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (ids.isEmpty()){
            return;
        }
        // The last parameter is "1" when the viewer owns these works and "2" otherwise.
        Observable<BaseResult<UserVideoMsgListBean>> userVideoMsgAll = RetrofitClient.apiService.getUserVideoMsgAll(PublicResource.getInstance().getUserId(), ids,userId.equals(PublicResource.getInstance().getUserId())?"1":"2");
        RetrofitClient.getInstance(this).HttpPost(userVideoMsgAll, new HttpCallBack<UserVideoMsgListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> baseResult) {
                // Responses that arrive after the activity was destroyed are ignored, so no view
                // of a finished activity is touched.
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                if (baseResult.getState() == 0){
                    for (int i = 0; i < baseResult.getData().getResult().size(); i++) {
                        // Each returned bean is located in videoList through indexOf, that is
                        // through the bean's equals. Results that match no entry are skipped.
                        int indexOf = videoList.indexOf(baseResult.getData().getResult().get(i));
                        if (indexOf != -1){
                            // The server copy replaces the stored entry. When the entry had no
                            // details yet, the copy is marked as loaded, so later page changes do
                            // not request it again.
                            if (!videoList.get(indexOf).isGet_detail()){
                                UserVideoMsgBean resultBean = baseResult.getData().getResult().get(i);
                                resultBean.setGet_detail(true);
                                videoList.set(indexOf,resultBean);
                            }else {
                                videoList.set(indexOf,baseResult.getData().getResult().get(i));
                            }
                            // Counters and buttons are refreshed at once if that page is bound.
                            setViewData(indexOf);
                        }
                    }
                }
                // The adapter gets the list, and the current page starts even when the state was
                // not 0, so an unsuccessful lookup does not hold back playback.
                adapter.setData(videoList);
                if (play){
                    playVideo(nowPosition);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UserVideoMsgListBean> bean) {
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                // On failure the page is still played with the data it has, posted to the pager's
                // message queue.
                if (play){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(nowPosition);
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes the like count, comment count, follow button and like icon for one bound page.
     * Nothing happens when the page is not bound, when is_publish is 2 or when is_delete is 1. The
     * comment label shows comment + assist_num + 1: 3 comments and 2 assists show 6. The event
     * handlers below keep to the same formula.
     */
    private void setViewData(final int position){
        View lastView = getLastView(position);
        if (lastView == null){
            return;
        }
        if (videoList.get(position).getIs_publish() == 2 || videoList.get(position).getIs_delete() == 1){
            return;
        }
        TextView tv_like = lastView.findViewById(R.id.tv_like);
        TextView tv_comment = lastView.findViewById(R.id.tv_comment);
        TextView tv_attetion = lastView.findViewById(R.id.tv_attention);
        tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
        tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()+videoList.get(position).getAssist_num()+1));
        // No follow button is shown on the viewer's own videos.
        if (videoList.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())){
            tv_attetion.setVisibility(View.GONE);
        }else {
            tv_attetion.setVisibility(View.VISIBLE);
            int user_per = videoList.get(position).getUser_per();
            // user_per 0, 2 and 4 show the "+ 关注" label on yellow. 1 shows R.string.has_attention
            // and 3 shows R.string.attention_each, both on white. attention() moves 0 to 1, 2 to
            // 3, 1 to 0 and 3 to 2.
            if (user_per==0||user_per==2||user_per==4){
                tv_attetion.setText("+ 关注");
                // Message 38 is posted every time a follow button is drawn in this state.
                EventBus.getDefault().post(new BusMessage(38,""));
                tv_attetion.setTextColor(getResources().getColor(R.color.white));
                tv_attetion.setBackgroundResource(R.drawable.attention_back_yellow);
            }else if (user_per==1||user_per==3){
                if (user_per==1){
                    tv_attetion.setText(R.string.has_attention);
                }else if (user_per==3){
                    tv_attetion.setText(R.string.attention_each);
                }
                tv_attetion.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_attetion.setBackgroundResource(R.drawable.attention_back_white);
            }
        }
        // is_like 1 draws the red icon. setBounds is required because setCompoundDrawables, unlike
        // its WithIntrinsicBounds variant, does not size the drawable itself.
        if (videoList.get(position).getIs_like() == 1){
            Drawable drawable= getResources().getDrawable(R.drawable.icon_like_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null,drawable,null,null);
            tv_like.setTextColor(getResources().getColor(R.color.e54525));
        }else {
            Drawable drawable= getResources().getDrawable(R.drawable.icon_unlike_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null,drawable,null,null);
            tv_like.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Appends the next batch from the endpoint chosen by type. Type 1 pages through getUserWorks
     * for userId, 2 searches by word, 4 walks a playlist by the last item's create_time, 3 asks
     * getUserWorks by the last item's update_time, and 5 pages through imitations of
     * contributor_video_id. Only a successful, non-empty result is appended; empty or failed loads
     * leave the list as it is.
     */
    private void getListData() {
        if (type == 1 || type==2 || type==4) {
            Observable userWorks ;
            if (type == 1){
                // Page-based request: page is sent as text, and onPageSelected bumps it before
                // each later call.
                userWorks = RetrofitClient.apiService.getUserWorks(userId, page + "",PublicResource.getInstance().getUserId().equals(userId)?"1":"2");
            }else if (type==2){
                userWorks = RetrofitClient.apiService.getSearchParamPlaylist(word, page + "", PublicResource.getInstance().getUserId());
            }else {
                // Cursor-based request: an empty list starts from 0, otherwise from the last
                // entry's create_time.
                if (videoList.size()==0){
                    time = 0;
                }else {
                    time = videoList.get(videoList.size()-1).getCreate_time();
                }
                userWorks = RetrofitClient.apiService.getPlaylistVideo(playlist_id,time+"", PublicResource.getInstance().getUserId());
            }
            RetrofitClient.getInstance(this).HttpPost(userWorks, new HttpCallBack<UserVideoMsgListBean>(this) {
                @Override
                protected void onSuccess(BaseResult<UserVideoMsgListBean> baseResult) {
                    if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                        return;
                    }
                    isLoadingList = false;
                    // A batch is appended only when the state is 0 and the result is non-empty.
                    if (baseResult.getState() == 0 && baseResult.getData().getResult() != null && baseResult.getData().getResult().size() > 0) {
                        if (videoDetail != null) {
                            videoDetail.clear();
                        }
                        // Clearing the previous batch does not empty the pager, because videoList
                        // holds its own references. The response list becomes the new batch.
                        videoDetail = baseResult.getData().getResult();
                        videoList.addAll(videoDetail);
                        adapter.setVideoList(videoList, false);
                    }
                }

                @Override
                protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UserVideoMsgListBean> bean) {
                    isLoadingList = false;
                    page--;
                    if (type == 1) {
                        Logs.e("onFailure:Comment_GetUserVideoWorks");
                    } else {
                        Logs.e("onFailure:Comment_GetUserPickVideo");
                    }
                }
            });
        } else if (type==3){
            // Type 3 uses the last entry's update_time as its cursor, or 0 for an empty list.
            if (videoList.size()==0){
                time = 0;
            }else {
                time = videoList.get(videoList.size()-1).getUpdate_time();
            }
            Observable<BaseResult<CommunityBean>> userWorks = RetrofitClient.apiService.getUserWorks(time+"",PublicResource.getInstance().getUserId());
            RetrofitClient.getInstance(this).HttpPost(userWorks, new HttpCallBack<CommunityBean>(this) {
                @Override
                protected void onSuccess(BaseResult<CommunityBean> baseResult) {
                    isLoadingList = false;
                    if (baseResult.getState()==0){
                        List<UserVideoMsgBean> result = baseResult.getData().getResult();
                        if (result != null && result.size() > 0) {
                            if (videoDetail != null) {
                                videoDetail.clear();
                            }
                            videoDetail = result;
                            videoList.addAll(videoDetail);
                            adapter.setVideoList(videoList, false);
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<CommunityBean> bean) {
                    isLoadingList = false;

                }
            });
        }else if (type == 5){
            // Type 5 pages through imitation videos of contributor_video_id; failures are silent.
            Observable<BaseResult<UserVideoMsgListBean>> userVideoCopy = RetrofitClient.apiService.getImitateVideo(PublicResource.getInstance().getUserId(),contributor_video_id,page+"");
            RetrofitClient.getInstance(this).HttpPost(userVideoCopy, new HttpCallBack<UserVideoMsgListBean>(this) {
                @Override
                protected void onSuccess(BaseResult<UserVideoMsgListBean> baseResult) {
                    isLoadingList = false;
                    if (baseResult.getState()==0){
                        List<UserVideoMsgBean> result = baseResult.getData().getResult();
                        if (result != null && result.size() > 0) {
                            if (videoDetail != null) {
                                videoDetail.clear();
                            }
                            videoDetail = result;
                            videoList.addAll(videoDetail);
                            adapter.setVideoList(videoList, false);
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UserVideoMsgListBean> bean) {
                    isLoadingList = false;
                    page--;
                }
            });
        }
    }

    /**
     * Stops everything tied to the page being left: the ticker, the caption popup and the cover
     * animation. Its player is rewound to 0 and paused, so swiping back starts the video from the
     * top, and its overlays are made visible again for that return. The shared stop icon is hidden
     * because it belongs to whichever page is current.
     */
    private void pauseVideo(int position) {
        if (userTimer != null){
            userTimer.cancel();
            userTimer = null;
        }
        if (subPopupWindow != null){
            if (subPopupWindow.isShowing()){
                subPopupWindow.dismiss();
            }
        }
        View lastView = getLastView(position);
        if (lastView != null) {
            SimpleExoPlayer nowPlayer = getNowPlayer(position);
            if (nowPlayer != null) {
                nowPlayer.seekTo(0);
                nowPlayer.setPlayWhenReady(false);
            }
            RelativeLayout rl_control = lastView.findViewById(R.id.rl_control);
            RelativeLayout rl_bottom = lastView.findViewById(R.id.rl_bottom);
            LinearLayout ll_detail = lastView.findViewById(R.id.ll_detail);
            rl_control.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.VISIBLE);
            stop.setVisibility(View.GONE);
        }
        // The animator is dropped after pausing; playVideo creates a new one for the next audio
        // page.
        if (mAnimator != null){
            mAnimator.pause();
            mAnimator = null;
        }
    }

    /**
     * Maps a position to its player slot by remainder: 0 to player1, 1 to player2, 2 to player3.
     * Position 7 gives 7 % 3 = 1, so player2. Returns null when that slot was never filled or has
     * been released.
     */
    private SimpleExoPlayer getNowPlayer(int nowPosition) {
        SimpleExoPlayer nowPlayer;
        if (nowPosition % 3 == 0) {
            nowPlayer = player1;
        } else if (nowPosition % 3 == 1) {
            nowPlayer = player2;
        } else {
            nowPlayer = player3;
        }
        return nowPlayer;
    }

    /**
     * Wires the seek bar and tap area of the current page to the player that owns its slot at call
     * time. It runs from the player listener when that player becomes ready, so the wiring is
     * rebound whenever those ready events occur.
     */
    private void canClick() {
        try {
            if (nowView == null) return;
            SimpleExoPlayer bulletPlayer = getNowPlayer(nowPosition);
            SeekBar seekBar = nowView.findViewById(R.id.seek_bar);
            RelativeLayout rl_over_player = nowView.findViewById(R.id.rl_over_player);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek. Progress is in milliseconds because playVideo sets the
                    // maximum to the duration in ms. A drag also cancels the auto-hide.
                    if (fromUser) {
                        bulletPlayer.seekTo(progress);
                        if (subscribe != null) {
                            subscribe.dispose();
                        }
                    }
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (subscribe != null) {
                        subscribe.dispose();
                    }
                    // While dragging, the ticker stops writing, so the thumb follows the finger.
                    play_dismiss = false;
                    Logs.e("开始拖动");
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (subscribe != null) {
                        subscribe.dispose();
                    }
                    play_dismiss = true;
                    Logs.e("结束拖动");
                    // After the drag, the auto-hide countdown restarts only if the video is
                    // playing.
                    if (bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {
                        timerMethod(nowView);
                    }
                }
            });
            // A tap on a playing video toggles the overlays. A tap on a paused one resumes it,
            // switches the icons, restarts the hide countdown and resumes the cover animation.
            rl_over_player.setOnClickListener(v -> {
                if (bulletPlayer != null) {
                    if (bulletPlayer.getPlayWhenReady()) {
                        onClickScreen(nowView);
                    } else {
                        if (ivPause!=null){
                            ivPause.setImageResource(R.drawable.icon_pause);
                        }else {
                            if (nowView!=null){
                                ivPause = nowView.findViewById(R.id.iv_pause);
                                ivPause.setImageResource(R.drawable.icon_pause);
                            }
                        }
                        if (stop!=null){
                            stop.setVisibility(View.GONE);
                        }
                        if (bulletPlayer != null ){
                            bulletPlayer.setPlayWhenReady(true);
                        }
                        timerMethod(nowView);
                        if (mAnimator != null) {
                            mAnimator.resume();
                        }
                    }
                }
            });
            // If playback is already running when the controls are wired, the overlays start their
            // 3-second countdown.
            if (bulletPlayer.getPlayWhenReady()) {
                timerMethod(nowView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hiding cancels any countdown. Showing cancels it and starts a new one, so overlays shown by
     * a tap disappear 3 s later.
     */
    private void onClickScreen(View view) {
        if (show_view) {
            showOrHide(View.GONE, view);
            show_view = false;
            if (subscribe != null) {
                subscribe.dispose();
            }
        } else {
            showOrHide(View.VISIBLE, view);
            show_view = true;
            if (subscribe != null) {
                subscribe.dispose();
            }
            timerMethod(view);
        }
    }

    /**
     * At most one countdown runs; a live one is kept rather than restarted. Observable.timer emits
     * on RxJava's computation scheduler, which is why showOrHide switches to the UI thread. After
     * 3 s, the given page's overlays are hidden and show_view becomes false.
     */
    private void timerMethod(View view) {
        if (subscribe != null && !subscribe.isDisposed()) {
            return;
        }
        subscribe = Observable.timer(3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Logs.e("timerMethod:三秒后");
                show_view = false;
                showOrHide(View.GONE, view);
            }
        });
    }

    /**
     * Looks up the three overlay groups and applies the visibility on the UI thread, so it can be
     * called from timer threads. A null view throws inside the try, and the exception is only
     * printed.
     */
    private void showOrHide(int visible, View view) {
        try {
            RelativeLayout rl_control = view.findViewById(R.id.rl_control);
            RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);
            LinearLayout ll_detail = view.findViewById(R.id.ll_detail);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_control.setVisibility(visible);
                    rl_bottom.setVisibility(visible);
                    ll_detail.setVisibility(visible);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the bottom share sheet for one item and decides which actions appear from ownership,
     * media type, subtitles, secret and is_work. Share buttons call getLinkUrl with type "1" and a
     * platform code from "1" to "5", whose meanings are noted in getLinkUrl. Owner actions act on
     * the videoList entry at nowPosition.
     */
    private void showShare(final UserVideoMsgBean resultBean) {
        shareDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_new, null);
        TextView tv_share_wechat = (TextView) inflate.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = (TextView) inflate.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = (TextView) inflate.findViewById(R.id.tv_share_webo);
        TextView tv_share_qq = (TextView) inflate.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = (TextView) inflate.findViewById(R.id.tv_share_qqZ);
        LinearLayout ll_bottom = inflate.findViewById(R.id.ll_bottom);
        TextView tv_share_report = inflate.findViewById(R.id.tv_share_report);
        TextView tv_set_private = inflate.findViewById(R.id.tv_set_private);
        TextView tv_to_work = inflate.findViewById(R.id.tv_to_work);
        TextView tv_to_delete = inflate.findViewById(R.id.tv_to_delete);
        TextView tv_updata_caption = inflate.findViewById(R.id.tv_updata_caption);
        TextView tv_downlog_video = inflate.findViewById(R.id.tv_downlog_video);
        // Caption editing is offered only to the owner of an item that has subtitles.
        if (resultBean.getVideo_subtitle()==null||resultBean.getVideo_subtitle().size()<=0){
            tv_updata_caption.setVisibility(View.GONE);
        }else if(!resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())){
            tv_updata_caption.setVisibility(View.GONE);
        }
        // The download option is only for the owner's items whose media_type is not 2, the type
        // that playVideo shows as audio with a spinning cover.
        if (!resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())||resultBean.getMedia_type()==2){
            tv_downlog_video.setVisibility(View.GONE);
        }
        // Non-owners get only the report action. Owners get privacy, to-work and delete instead of
        // report.
        if (!resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())){
            tv_set_private.setVisibility(View.GONE);
            tv_to_work.setVisibility(View.GONE);
            tv_to_delete.setVisibility(View.GONE);
        }else {
            tv_share_report.setVisibility(View.GONE);
            // to-work is visible only when secret is 1, is_work is not 1 and media_type is not 2;
            // each later check can only hide it.
            if (resultBean.getSecret() == 1){//私密
                tv_set_private.setText("设为私密");
                tv_to_work.setVisibility(View.VISIBLE);
            }else {//公开
                tv_set_private.setText("设为公开");
                tv_to_work.setVisibility(View.GONE);
            }
            if (resultBean.getIs_work()==1){
                tv_to_work.setVisibility(View.GONE);
            }
            if (resultBean.getMedia_type()==2){
                tv_to_work.setVisibility(View.GONE);
            }
        }
        tv_share_wechat.setOnClickListener(new BaseOnClickListener(68, 6,this, index -> {
            // WeChat and Moments sharing need the WeChat app. Without it, a message is shown and
            // no link is requested.
            if (!api.isWXAppInstalled()){
                SnackBarUtils.showSuccess(getApplicationContext(),R.string.no_wechat);
                return;
            }
            getLinkUrl(resultBean,"1","1");
        }));
        tv_share_moment.setOnClickListener(new BaseOnClickListener(69, 6,this, index -> {
            if (!api.isWXAppInstalled()){
                SnackBarUtils.showSuccess(getApplicationContext(),R.string.no_wechat);
                return;
            }
            getLinkUrl(resultBean,"1","2");
        }));
        tv_share_webo.setOnClickListener(new BaseOnClickListener(72, 6,this, index -> {
            getLinkUrl(resultBean,"1","3");
        }));
        tv_share_qq.setOnClickListener(new BaseOnClickListener(70, 6, this,index -> {
            getLinkUrl(resultBean,"1","4");
        }));
        tv_share_qqZ.setOnClickListener(new BaseOnClickListener(71, 6, this,index -> {
            getLinkUrl(resultBean,"1","5");
        }));
        tv_set_private.setOnClickListener(new BaseOnClickListener(74, 6, this,index -> {
            shareDialog.dismiss();
            // The privacy button flips secret: an entry with secret 1 is sent "2", and any other
            // value is sent "1". The media type decides the extra flag inside updateVideoState.
            if (videoList.get(nowPosition).getSecret()==1){
                updateVideoState(resultBean.getVideo_id(),"2",nowPosition,videoList.get(nowPosition).getMedia_type()==2?true:false);
            }else {
                updateVideoState(resultBean.getVideo_id(),"1",nowPosition,videoList.get(nowPosition).getMedia_type()==2?true:false);
            }
        }));
        tv_share_report.setOnClickListener(new BaseOnClickListener(73, 6,this, index -> {
            shareDialog.dismiss();
            // Reporting opens ReportListNewActivity with request code 5555. onActivityResult only
            // forwards results to the share SDKs.
            startActivityForResult(new Intent(this, ReportListNewActivity.class).putExtra("impeach_id", videoList.get(nowPosition).getUser_id()).putExtra("im_video_name", videoList.get(nowPosition).getVideo_name())
                    .putExtra("im_video_id", videoList.get(nowPosition).getVideo_id()), 5555);
        }));
        tv_to_work.setOnClickListener(new BaseOnClickListener(75, 6, this,index -> {
            // Moving an item to the work area first checks the daily quota in getUserWorkLimit.
            getUserWorkLimit(resultBean.getVideo_id(), nowPosition);
            shareDialog.dismiss();
        }));
        tv_to_delete.setOnClickListener(new BaseOnClickListener(76, 6, this,index -> {
            shareDialog.dismiss();
            deleteVideo(nowPosition);
        }));
        tv_updata_caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items without editable subtitles are turned away. Otherwise the video file is
                // downloaded before the caption editor opens.
                if (resultBean.getVideo_subtitle()==null||resultBean.getVideo_subtitle().size()<=0){
                    Toast.makeText(LearnerWorksActivity.this,"此视频字幕不可编辑...",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The blocking overlay appears before the sheet closes, so the user cannot swipe
                // away during the download.
                rl_download.setVisibility(View.VISIBLE);
                tv_down_tip.setText("下载中，请稍候...");
                shareDialog.dismiss();
                // The local file name is the part of video_name after the first slash:
                // "video/abc.mp4" becomes "abc.mp4" under the shoot cache folder. Without a slash,
                // indexOf gives -1, start becomes 0 and the whole name is used.
                int start = resultBean.getVideo_name().indexOf("/") + 1;
                FileUtil fileUtil = new FileUtil();
                String fileMp4 = fileUtil.getLocalPath(LearnerWorksActivity.this) + Config.SHOOTCACHEPATH + "/" + resultBean.getVideo_name().substring(start);
                VideoFinalDownloadUtil.startDownloadVideo(LearnerWorksActivity.this, resultBean.getUser_image(), resultBean.getVideo_name(), fileMp4, new DownloadInterface() {
                    @Override
                    public void onProgress(int progress, int max) {
                        // Download callbacks update views only through runOnUiThread, so progress
                        // and results are drawn on the UI thread.
                        runOnUiThread(()->{
                            progress_download.setProgress(progress);
                        });
                    }

                    @Override
                    public void onFinish() {
                        runOnUiThread(()->{
                            if (rl_download!=null){
                                rl_download.setVisibility(View.GONE);
                                progress_download.setProgress(0);
                                SnackBarUtils.showSuccess(LearnerWorksActivity.this, R.string.download_success);
                                Intent intent = new Intent(LearnerWorksActivity.this, NewCaptionActivity.class);
                                VoiceRecognitonBean voiceRecognitonBean = new VoiceRecognitonBean();
                                List<VoiceRecognitonBean.ResultBean> result = new ArrayList<>();
                                // Each subtitle line becomes one VoiceRecognitonBean entry. Times
                                // pass through Double, so "2" becomes "2.0". Only the first line
                                // gets type 1; the rest get 0. The original subtitles are used
                                // when the edited ones are empty.
                                if (resultBean.getVideo_subtitle()==null||resultBean.getVideo_subtitle().size()<=0){
                                    for (int i = 0; i < resultBean.getVideo_original_subtitle().size(); i++) {
                                        VoiceRecognitonBean.ResultBean resultBean1 = new VoiceRecognitonBean.ResultBean();
                                        resultBean1.setDec(resultBean.getVideo_original_subtitle().get(i).dec);
                                        resultBean1.setStart_time(String.valueOf(Double.parseDouble(resultBean.getVideo_original_subtitle().get(i).startTime)));
                                        resultBean1.setEnd_time(String.valueOf(Double.parseDouble(resultBean.getVideo_original_subtitle().get(i).endTime)));
                                        if (i==0){
                                            resultBean1.setType(1);
                                        }else {
                                            resultBean1.setType(0);
                                        }
                                        result.add(resultBean1);
                                    }
                                }else {
                                    for (int i = 0; i < resultBean.getVideo_subtitle().size(); i++) {
                                        VoiceRecognitonBean.ResultBean resultBean1 = new VoiceRecognitonBean.ResultBean();
                                        resultBean1.setDec(resultBean.getVideo_subtitle().get(i).dec);
                                        resultBean1.setStart_time(String.valueOf(Double.parseDouble(resultBean.getVideo_subtitle().get(i).startTime)));
                                        resultBean1.setEnd_time(String.valueOf(Double.parseDouble(resultBean.getVideo_subtitle().get(i).endTime)));
                                        if (i==0){
                                            resultBean1.setType(1);
                                        }else {
                                            resultBean1.setType(0);
                                        }
                                        result.add(resultBean1);
                                    }
                                }
                                voiceRecognitonBean.setResult(result);
                                // The editor receives the caption bean, the video id, the
                                // duration, status 1 and the path of the downloaded file.
                                intent.putExtra("locationCaption",voiceRecognitonBean);
                                intent.putExtra("videoId", resultBean.getVideo_id());
                                intent.putExtra("duration", resultBean.getDuration());
                                intent.putExtra("status", 1);
                                intent.putExtra("resultVideoPath", fileMp4);
                                startActivity(intent);
                            }
                        });
                    }
                    @Override
                    public void onFailure() {
                        runOnUiThread(()->{
                            rl_download.setVisibility(View.GONE);
                            progress_download.setProgress(0);
                            // On failure the overlay is removed and the progress reset, so the
                            // screen responds to touches and the back key again.
                            SnackBarUtils.showSuccess(LearnerWorksActivity.this, R.string.download_failed);
                        });
                    }
                });
            }
        });
        // The sheet spans the full screen width at the bottom and closes on an outside tap.
        shareDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置可以点击外部窗口退出
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();
    }

    /**
     * Checks the daily quota before an item moves to the work area. State 0 goes on to
     * updateVideoState with type "1". State 10100, whether it arrives as success or failure, shows
     * the limit toast. Other states do nothing.
     */
    private void getUserWorkLimit(String video_id, int position) {
        RetrofitClient.getInstance(this.getApplicationContext()).HttpPost(RetrofitClient.apiService.getUploadUserWorkLimit(PublicResource.getInstance().getUserId()), new HttpCallBack(this){

            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0){
                    updateVideoState(video_id,"1",position,videoList.get(position).getMedia_type()==2?true:false);
                }else if(baseResult.getState()==10100){
                    Toast.makeText(LearnerWorksActivity.this,"每天只能最多三个作品上传至作品区哦~",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult bean) {
                if (bean.getState()==10100){
                    Toast.makeText(LearnerWorksActivity.this,"每天只能最多三个作品上传至作品区哦~",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server for a share link, then builds the share card and hands it to the chosen SDK.
     * Only type "1" leads to a share. Platforms "1" to "5" select the branches below, as their
     * comments name them.
     */
    private void getLinkUrl(UserVideoMsgBean resultBean, String type, String platform) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.learnUserShareVideo(resultBean.getVideo_id(),type, PublicResource.getInstance().getUserId(),platform), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                // The share count is raised locally and written to the current page before the
                // state check, so the label changes on any response that reaches onSuccess.
                resultBean.setShare_num(resultBean.getShare_num()+1);
                videoList.set(nowPosition,resultBean);
                adapter.setData(videoList);
                if (nowView!=null){
                    TextView iv_set = nowView.findViewById(R.id.iv_set);
                    if (iv_set!=null){
                        iv_set.setText(""+resultBean.getShare_num());
                    }
                }
                // The card title is the user's own description when present; otherwise it is a
                // default text that depends on whether the item is audio (media_type 2).
                String title = resultBean.getMedia_type()==2?"我在示例录了一个音频":"我在示例口语拍了一个视频";
                final String first_title = resultBean.getUser_desc()!=null&&!resultBean.getUser_desc().isEmpty()?resultBean.getUser_desc():title;
                String s = "";
                // The second line is a hashtag chosen by shoot_type. Type 1 uses the Chinese topic
                // name, falling back to the playlist name; type 2 prefixes the playlist name; type
                // 3 leaves it empty; types 5 and 6 use fixed tags.
                if (resultBean.getShoot_type() == 1){
                    String cn_topic_name = resultBean.getCn_topic_name();//后台返回的中文话题
                    s = "#"+(cn_topic_name==null||cn_topic_name.isEmpty()?resultBean.getPlaylist_name():cn_topic_name);
                }else if (resultBean.getShoot_type() == 2){
                    s = "造句#"+resultBean.getPlaylist_name();
                }else if (resultBean.getShoot_type() == 3){
                    s = "";
                }else if (resultBean.getShoot_type() == 5){
                    s = "#复述大意#";
                }else if (resultBean.getShoot_type() == 6){
                    s = "#配音模仿#";
                }else if (resultBean.getShoot_type() == 6){
                    s = "#原文朗读#";
                }
                final String second_title = s;
                // Items without a cover image get a default image path, relative to
                // DOWNLOAD_BASE_URL like real covers.
                if(resultBean.getVideo_img().isEmpty()){
                    resultBean.setVideo_img("avatar/audio_defult_back.png");
                }
                if (baseResult.getState() == 0 && type.equals("1")) {
                    if (platform.equals("1")) {//微信
                        // WeChat and Moments shares run on a new thread, and the sheet closes at
                        // once. Weibo, QQ and Qzone are called directly.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, second_title);
                            }
                        }).start();
                        shareDialog.dismiss();
                    } else if (platform.equals("2")) {//朋友圈
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, second_title);
                            }
                        }).start();
                        shareDialog.dismiss();
                    } else if (platform.equals("3")) {//微博
                        shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, second_title);
                        shareDialog.dismiss();
                    } else if (platform.equals("4")) {//QQ
                        // QQ reports completion through BaseUiListener, which shows the success
                        // message; error and cancel keep the base behaviour.
                        shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, second_title, new BaseUiListener() {
                            @Override
                            protected void doComplete(JSONObject values) {
                                super.doComplete(values);
                                SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                            }

                            @Override
                            protected void error() {
                                super.error();
                            }

                            @Override
                            protected void cancel() {
                                super.cancel();
                            }
                        });
                    } else if (platform.equals("5")) {//QQ空间
                        shareDialog.dismiss();
                        shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, second_title, new BaseUiListener() {
                            @Override
                            protected void doComplete(JSONObject values) {
                                super.doComplete(values);
                                SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                            }

                            @Override
                            protected void error() {
                                super.error();
                            }

                            @Override
                            protected void cancel() {
                                super.cancel();
                            }
                        });
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ShareBean> bean) {
            }
        });
    }

    /**
     * Deletes the item at position. Any success callback shows the success message, posts message
     * 48 and closes the screen; a failure does nothing.
     */
    private void deleteVideo(int position) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.delUserVideo(videoList.get(position).getVideo_id()), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                SnackBarUtils.showSuccess(LearnerWorksActivity.this,R.string.delete_video_success);
                EventBus.getDefault().post(new BusMessage(48,""));
                finish();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult bean) {

            }
        });
    }

    /**
     * Sends the new state with an extra ws flag. Audio always sends 2; a video sends 1 for type
     * "1" and 2 otherwise. Example: the request with "1" sends ws 1 for a video and ws 2 for
     * audio. On state 0, the stored entry takes is_work and secret from the response, so the next
     * share sheet reflects the change.
     */
    private void updateVideoState(String video_id, String type, int position,boolean isAudio) {
        int ws = 2;
        if (!isAudio){
            if ((type.equals("1"))){
                ws = 1;
            }else {
                ws = 2;
            }
        }

        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.updateUserVideo(video_id, type,ws+""), new HttpCallBack<UpdateUserVideoBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UpdateUserVideoBean> baseResult) {
                if (baseResult.getState()==0){
                    UserVideoMsgBean userVideoMsgBean = videoList.get(position);
                    userVideoMsgBean.setIs_work(baseResult.getData().getIs_work());
                    userVideoMsgBean.setSecret(baseResult.getData().getSecret());
                    videoList.set(position,userVideoMsgBean);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UpdateUserVideoBean> bean) {

            }
        });
    }

    /**
     * Starts the page at nowPosition. It binds the page's view if needed, creates its player when
     * the slot is empty, starts playback, resets the time labels and seek bar, shows the overlays,
     * spins the cover for audio and starts the progress ticker. Any exception is only logged.
     */
    private void playVideo(int nowPosition) {
        try{
            // nowView may still be unset on the first call, before any page change has bound it.
            if (nowView == null) {
                nowView = getLastView(nowPosition);
            }
            if (ivPause!=null){
                ivPause.setImageResource(R.drawable.icon_pause);
            }else {
                ivPause = nowView.findViewById(R.id.iv_pause);
                ivPause.setImageResource(R.drawable.icon_pause);
            }
            // A missing slot is filled by initPlayer and then read back through getNowPlayer,
            // since initPlayer stores the player rather than returning it.
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            if (nowPlayer == null) {
                initPlayer(nowPosition, nowView, false);
                nowPlayer = getNowPlayer(nowPosition);
            }
            nowPlayer.setPlayWhenReady(true);
            if (stop!=null){
                // 800 ms later, playback is forced on again unless the user paused on purpose. The
                // runnable reads the nowPosition field, so after a quick swipe it acts on
                // whichever page is current by then.
                stop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SimpleExoPlayer nowPlayer = getNowPlayer(LearnerWorksActivity.this.nowPosition);
                            if (nowPlayer != null) {
                                if (!click_pause) {
                                    if (!nowPlayer.getPlayWhenReady()) {
                                        nowPlayer.setPlayWhenReady(true);
                                        if(stop!=null){
                                            stop.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },800);
            }
            TextView tv_time_all = nowView.findViewById(R.id.tv_time_all);
            SeekBar seekBar = nowView.findViewById(R.id.seek_bar);
            FrameLayout fl_image_small = nowView.findViewById(R.id.fl_image_small);
            FrameLayout fl_image = nowView.findViewById(R.id.fl_image);
            // Durations are in milliseconds: 75,000 shows "01:15" and becomes the seek bar
            // maximum, matching the player positions the ticker writes.
            tv_time_all.setText(getTime(videoList.get(nowPosition).getDuration()));
            seekBar.setMax(videoList.get(nowPosition).getDuration());
            seekBar.setProgress(0);
            showOrHide(View.VISIBLE, nowView);
            // media_type 2 is shown as a rotating cover: the small frame when the item has content
            // text, the large one otherwise.
            if (videoList.get(this.nowPosition).getMedia_type() == 2) {
                if (videoList.get(this.nowPosition).getContent() != null && !videoList.get(this.nowPosition).getContent().isEmpty()) {
                    fl = fl_image_small;
                } else {
                    fl = fl_image;
                }
                // A new animator replaces mAnimator each time an audio page starts.
                initAnimator(fl);
                if (mAnimator!=null){
                    mAnimator.start();
                }
            }
            timerManager(nowPlayer);
        }catch (Exception e){
            Logs.e(e.toString());
        }
    }

    /**
     * Redraws the caption area from scratch on every tick. The old views are removed, and a
     * centred, wrapping FlexboxLayout gets one TextView for each subtitle whose start ≤ time <
     * end, with times in ms. Example: at 2,500 ms a line spanning "2000" to "4000" is shown. A
     * null subtitle list leaves the previous captions on screen. A line whose times are not whole
     * numbers fails Long.parseLong and is skipped.
     */
    @SuppressLint("NewApi")
    private void initSub(long time) {
        FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
        UserVideoMsgBean item = videoList.get(nowPosition);
        Optional.ofNullable(item.getVideo_subtitle()).ifPresent(v -> {
            fb_user_caption.removeAllViews();
            FlexboxLayout flexboxLayout = new FlexboxLayout(this);
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            flexboxLayout.setJustifyContent(JustifyContent.CENTER);
                for (int j = 0; j < item.getVideo_subtitle().size(); j++) {
                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextSize(20);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "simsun.ttc");
                    textView.setTypeface(typeface);
                    textView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.black50));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextAppearance(this, R.style.TabLayoutTextStyle);
                    try {
                        if (time >= Long.parseLong(item.getVideo_subtitle().get(j).startTime) && time < Long.parseLong(item.getVideo_subtitle().get(j).endTime)) {
                            textView.setText(item.getVideo_subtitle().get(j).dec);
                            flexboxLayout.addView(textView);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            fb_user_caption.addView(flexboxLayout);
        });
    }

    /**
     * Replaces any previous ticker with one that fires every 100 ms, starting at once. The views
     * and the player are captured when it starts, so it keeps updating that page until it is
     * cancelled.
     */
    private void timerManager(SimpleExoPlayer nowPlayer) {
        if (userTimer != null) {
            userTimer.cancel();
        }
        userTimer = new Timer();
        TextView tv_time_now = nowView.findViewById(R.id.tv_time_now);
        SeekBar seekBar = nowView.findViewById(R.id.seek_bar);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Updates pause while the seek bar is being dragged.
                        if (!play_dismiss) return;
                        long currentPosition = nowPlayer.getCurrentPosition();
                        // now_play_time keeps whole seconds only: 12,850 ms becomes 12.
                        now_play_time = (int) (currentPosition / 1000);
                        seekBar.setProgress((int) currentPosition);
                        tv_time_now.setText(getTime((int) currentPosition));
                        initSub(currentPosition);
                    }
                });
            }
        };
        userTimer.schedule(task, 0, 100);
    }

    /**
     * Formats milliseconds as mm:ss with two-digit padding: 75,000 gives 1 min 15 s, shown as
     * "01:15". Minutes are not folded into hours, so 3,700,000 gives "61:40".
     */
    private String getTime(int time) {
        int s = (time / 1000) % 60;
        int m = (time / 1000) / 60;
        String x;
        String y;
        if (s >= 10) {
            x = String.valueOf(s);
        } else {
            x = "0" + s;
        }
        if (m >= 10) {
            y = String.valueOf(m);
        } else {
            y = "0" + m;
        }
        return y + ":" + x;
    }

    /**
     * Cancelling here stops ticks as soon as the screen starts closing, before onDestroy runs.
     */
    @Override
    public void finish() {
        super.finish();
        if (userTimer!=null){
            userTimer.cancel();
        }
    }

    /**
     * Set by onPreparedOver for the current page and cleared by resetData on page change.
     */
    private boolean played = false;
    /**
     * Called by the adapter when a page's media can play; only a report for the current page
     * counts.
     */
    @Override
    public void onPreparedOver(int tag) {//视频可以播放
        if (tag == nowPosition) {
            played = true;
        }
    }

    @Override
    public void searchClick() {
        startActivity(new Intent(this,NewSearchActivity.class));
    }

    /**
     * Logged-out users are sent to login. Others get a local action record with id "33" before the
     * report sheet opens; a failure while recording does not stop the sheet.
     */
    @Override
    public void menuClick(int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        try {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setVideo_id(videoList.get(nowPosition).getVideo_id());
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("33");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showBottom(position);
    }

    /**
     * Tapping the avatar of the user whose works are already listed does nothing; any other user's
     * profile opens.
     */
    @Override
    public void userIconClick(String userId) {
        if (userId.equals(this.userId)){
            return;
        }
        startActivity(new Intent(this, MineActivity.class).putExtra("user_id",userId));
    }

    @Override
    public void attentionClick(String userId, int type) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        attention(userId,type);
    }

    /**
     * isLick selects "1" or "3" for the like request, always for the current page.
     */
    @Override
    public void lickClick(String videoId, boolean isLick) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class));
            return;
        }
        commentPickStepOn(videoId,PublicResource.getInstance().getUserId(),isLick?"1":"3",nowPosition);
    }


    /**
     * Opens the comment sheet for the item at position and pauses it. The sheet reads the video,
     * author and name stored in PublicResource. The saved drafts are passed back in, so unsent
     * text survives closing and reopening.
     */
    @Override
    public void commentClick(final int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        PublicResource.getInstance().setNowCommentByVideo(videoList.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoList.get(position).getUser_id());
        PublicResource.getInstance().setNowVideoByName(videoList.get(position).getVideo_name());
        if (getSupportFragmentManager() == null) {
            return;
        }
        commentFragment = CommentNewFragment.newInstance(2, videoList.get(position).getUser_image(), videoList.get(position).getUser_nikename(), null, false, video_page, old_text, new CommentDismiss() {
            @Override
            public void onDismiss(String text) {
                old_text = text;
                SimpleExoPlayer nowPlayer = getNowPlayer(position);
                // On close, the video resumes unless the user had paused it. After a player
                // rebuild it first seeks to the saved second: now_play_time 12 seeks to 12,000 ms.
                if (!click_pause) {//未点击暂停，则播放
                    if (isNoNewPlayer) {
                        if (nowPlayer != null) {
                            nowPlayer.seekTo(now_play_time*1000);
                            nowPlayer.setPlayWhenReady(true);
                            if(stop!=null){
                                stop.setVisibility(View.GONE);
                            }
                            if (ivPause!=null){
                                ivPause.setImageResource(R.drawable.icon_pause);
                            }
                            isNoNewPlayer = false;
                        }
                    } else {
                        if (nowPlayer != null){
                            nowPlayer.setPlayWhenReady(true);
                        }
                        if(stop!=null){
                            stop.setVisibility(View.GONE);
                        }
                        if (ivPause!=null){
                            ivPause.setImageResource(R.drawable.icon_pause);
                        }
                    }
                }
            }

            @Override
            public void onDismiss(String text, ArrayList<InputBean> text2) {
                old_help_text = text;//输入框数据
                inputBeans = text2;
            }
        }, videoList.get(position).getUser_id(), "2",videoList.get(position).getCn_topic_name(),6,old_help_text,inputBeans,videoList.get(position).getAssist_content());
        // The sheet reports its new total. The label shows assist_num + total + 1, as in
        // setViewData, but only while that video is still the current one.
        commentFragment.setCommentCallBack((total, videoId) -> {
            try {
                if (videoId != null && videoId.equals(videoList.get(nowPosition).getVideo_id())) {
                    if (videoList != null) {
                        TextView textView = nowView.findViewById(R.id.tv_comment);
                        if (textView != null) {
                            textView.setText(DateUtil.getLikeNum(videoList.get(nowPosition).getAssist_num()+total+1));
                        }
                        videoList.get(nowPosition).setComment(total);
                        adapter.setData(videoList);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // Showing a DialogFragment after the state was saved throws IllegalStateException, so the
        // sheet is skipped then, and also when the activity is gone.
        if(LearnerWorksActivity.this.isDestroyed()){
            return;
        }
        if (getSupportFragmentManager().isStateSaved()){
            return;
        }
        commentFragment.show(getSupportFragmentManager(), null);
        if (ivPause!=null){
            ivPause.setImageResource(R.drawable.icon_play);
        }
        if (stop!=null){
            stop.setVisibility(View.VISIBLE);
        }
        SimpleExoPlayer nowPlayer = getNowPlayer(position);
        if (nowPlayer!=null){
            nowPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Releases all three players and empties their slots, then strips the player views from every
     * bound page so initPlayer can add fresh ones. Until rebuilt, getNowPlayer returns null for
     * every position.
     */
    private void releaseAll(){
        if (player1 != null) {
            player1.release();
            player1=null;
        }
        if (player2 != null) {
            player2.release();
            player2=null;
        }
        if (player3 != null) {
            player3.release();
            player3=null;
        }
        int childCount = nowRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = nowRecyclerView.getChildAt(i);
            if (view==null){
                continue;
            }
            FrameLayout childAt = view.findViewById(R.id.layout_player_view);
            if (childAt==null){
                continue;
            }
            PlayerView playerView = (PlayerView) childAt.getChildAt(0);
            if (playerView!=null){
                playerView.removeAllViews();
            }
            childAt.removeAllViews();
        }
    }

    /**
     * Handles messages from other screens by id. For the counter messages, msg 2 marks events
     * meant for this screen. Each counter branch edits the current entry, redraws its label with
     * the comment + assist + 1 formula and pushes the list to the adapter.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getId() == 11) {//评论成功之后更新评论数
            if ((int) event.getMsg() == 2) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int comment = resultBean.getComment();
                int assist_num = resultBean.getAssist_num();
                resultBean.setComment(comment + 1);
                TextView textView = nowView.findViewById(R.id.tv_comment);
                if (textView!=null){
                    // comment is the old value, so comment + 2 + assist_num equals the new comment
                    // + assist_num + 1. With 3 comments and 2 assists, the label goes from 6 to 7.
                    textView.setText(DateUtil.getLikeNum(comment+2+assist_num));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }
        } else if (event.getId() == 85) {//助力成功
            if ((int) event.getMsg() == 2) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int comment = resultBean.getComment();
                int assist_num = resultBean.getAssist_num();
                resultBean.setAssist_num(assist_num + 1);
                TextView textView = nowView.findViewById(R.id.tv_comment);
                if (textView!=null){
                    // Same formula after one more assist: the old values plus 2.
                    textView.setText(DateUtil.getLikeNum(comment+2+assist_num));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }
        }else if (event.getId() == 28) {//删除评论
            if ((int) event.getMsg() == 2) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int comment = resultBean.getComment();
                int assist_num = resultBean.getAssist_num();
                resultBean.setComment(comment - 1);
                TextView textView = nowView.findViewById(R.id.tv_comment);
                if (textView!=null){
                    // After a deleted comment, the new count plus one equals the old comment +
                    // assist_num: 3 and 2 show 5.
                    textView.setText(DateUtil.getLikeNum(comment+assist_num));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }
        }else if (event.getId() == 86) {//删除助力
            if ((int) event.getMsg() == 2) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int comment = resultBean.getComment();
                int assist_num = resultBean.getAssist_num();
                resultBean.setAssist_num(assist_num - 1);
                TextView textView = nowView.findViewById(R.id.tv_comment);
                if (textView!=null){
                    // Removing an assist likewise shows the old comment + assist_num.
                    textView.setText(DateUtil.getLikeNum(comment+assist_num));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }
        }else if (event.getId() == 14) {//清除所有player
            // Message 14 releases every player. isNoNewPlayer makes onResume rebuild them and
            // return to the saved second.
            isNoNewPlayer = true;
            if (userTimer!=null){
                userTimer.cancel();
            }
            releaseAll();
        }
        else if (event.getId() == 31) {//视频点赞
            String s = (String) event.getMsg();
            // A like on the current video updates its count, icon and colour on screen. A like for
            // another video only sets is_like in the nearby window through changeListLike, leaving
            // counts alone.
            if (s.equals(videoList.get(nowPosition).getVideo_id())) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int add = resultBean.getLike() + 1;
                resultBean.setLike(add);
                resultBean.setIs_like(1);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_like_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView textView = nowView.findViewById(R.id.tv_like);
                textView.setText(DateUtil.getLikeNum(add));
                textView.setCompoundDrawables(null,drawable,null,null);
                textView.setTextColor(getResources().getColor(R.color.e54525));
                resultBean.setLike(add);
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }else {
                changeListLike(s,1);
            }
        }else if (event.getId() == 32) {//视频取消点赞
            String s = (String) event.getMsg();
            if (s.equals(videoList.get(nowPosition).getVideo_id())) {
                UserVideoMsgBean resultBean = videoList.get(nowPosition);
                int del = resultBean.getLike() - 1;
                resultBean.setLike(del);
                resultBean.setIs_like(0);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_unlike_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView textView = nowView.findViewById(R.id.tv_like);
                textView.setText(DateUtil.getLikeNum(del));
                textView.setCompoundDrawables(null,drawable,null,null);
                textView.setTextColor(getResources().getColor(R.color.white));
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);
            }
            else {
                changeListLike(s,0);
            }
        }else if (event.getId() == 39) {
            // A follow change for the current author redraws the button with the same states as
            // setViewData. The window around the current page then takes the new user_per.
            RelationBean bean = (RelationBean) event.getMsg();
            if (bean != null) {
                int type = bean.getType();
                String user_id = bean.getUser_id();
                if (user_id.equals(videoList.get(nowPosition).getUser_id())) {
                    TextView tv_attetion = nowView.findViewById(R.id.tv_attention);
                    if (type==0||type==2||type==4){
                        tv_attetion.setText("+ 关注");
                        EventBus.getDefault().post(new BusMessage(38,""));
                        tv_attetion.setTextColor(getResources().getColor(R.color.white));
                        tv_attetion.setBackgroundResource(R.drawable.attention_back_yellow);
                    }else if (type==1||type==3){
                        if (type==1){
                            tv_attetion.setText(R.string.has_attention);
                        }else if (type==3){
                            tv_attetion.setText(R.string.attention_each);
                        }
                        tv_attetion.setTextColor(getResources().getColor(R.color.colorAccent));
                        tv_attetion.setBackgroundResource(R.drawable.attention_back_white);
                    }
                }
                changeListAttion(user_id,type);
            }
        }
    }

    /**
     * Sets user_per on every entry by that author in a window around the current page. The window
     * runs from max(0, nowPosition − 2) up to, but not including, min(size, nowPosition + 2). At
     * position 5 of 10 items, that is indices 3 to 6.
     */
    private void changeListAttion(String user_id, int type){
        int startPosition;
        int endPosition;
        if ((nowPosition-2) <= 0){
            startPosition = 0;
        }else {
            startPosition = nowPosition-2;
        }
        if ((nowPosition+2) >= videoList.size()){
            endPosition = videoList.size();
        }else {
            endPosition = nowPosition+2;
        }
        for (int i = startPosition; i < endPosition; i++) {
            if (videoList.get(i).getUser_id().equals(user_id)){
                videoList.get(i).setUser_per(type);
            }
        }
        adapter.setData(videoList);
    }

    /**
     * Sets is_like for the matching video id in the same window as changeListAttion, then
     * refreshes the adapter with both setData and a full notifyDataSetChanged.
     */
    private void changeListLike(String s,int type) {
        int startPosition;
        int endPosition;
        if ((nowPosition-2) <= 0){
            startPosition = 0;
        }else {
            startPosition = nowPosition-2;
        }
        if ((nowPosition+2) >= videoList.size()){
            endPosition = videoList.size();
        }else {
            endPosition = nowPosition+2;
        }
        for (int i = startPosition; i < endPosition; i++) {
            if (videoList.get(i).getVideo_id().equals(s)){
                videoList.get(i).setIs_like(type);
            }
        }
        adapter.setData(videoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void captionClick(String word, String videoId) {
    }

    @Override
    public void changeModel(int model) {
    }

    @Override
    public void changePlaybackMode() {
    }

    @Override
    public void changeSub() {
    }

    @Override
    public void clickSubTextIcon(int position) {
    }

    @Override
    public void toLogin() {
        startActivity(new Intent(this,LoginFirstActivity.class));
    }

    /**
     * Sends subtitle feedback for a non-empty video id. The response is ignored, and any exception
     * is printed.
     */
    @Override
    public void feedBackSub(String video_id) {
        try {
            if (!video_id.isEmpty()) {
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(video_id, PublicResource.getInstance().getUserId()), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult bean) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a layout size into a MeasureSpec: WRAP_CONTENT gives UNSPECIFIED and anything else
     * gives EXACTLY, each keeping the size part that View.MeasureSpec.getSize reads from the
     * value.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    private boolean isShowingSubtitleTips = false;
    @Override
    public void nextStep() {
    }

    @Override
    public void showChinese() {
    }

    @Override
    public void playAgain(VideoDetailBean.ResultBean resultBean, int index) {
    }

    @Override
    public void rePlayChinese() {
    }

    @Override
    public void playMyRecord() {
    }

    @Override
    public void gotoCamero(VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void learnAgain() {
    }

    @Override
    public void levelClick() {
    }

    @Override
    public void nextSub(VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void lastSub(VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void lastNewSub(VideoDetailBean.ResultBean resultBean) {
    }

    /**
     * Ends the subtitle tip state that resetData also clears on page change.
     */
    @Override
    public void animalFinish() {
        isShowingSubtitleTips = false;
    }

    @Override
    public void animalDetailFinish() {
    }

    @Override
    public void animalTopicFinish() {
    }

    @Override
    public void clickWord(String word) {
    }

    @Override
    public void complete() {
    }

    @Override
    public void stopRecord(VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void hideMakeVideoTips() {
    }

    @Override
    public void startXS(VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void commentNow(int position) {
    }

    @Override
    public void collectVideo(String video_id, int tag, int position) {
    }

    @Override
    public void toShoot(int task_type, VideoDetailBean.ResultBean resultBean) {
    }

    @Override
    public void dismiss() {
    }

    /**
     * Toggles playback for the player of the given position. Pausing cancels the auto-hide, shows
     * the overlays, sets click_pause so nothing restarts playback on its own, and pauses the cover
     * spin. Resuming clears click_pause and restores the icons. Either way, isNoNewPlayer is
     * cleared, so a later onResume will not seek back to the saved second.
     */
    @Override
    public void onClickPlay(ImageView ivPause,int nowPosition) {//暂停，播放
        SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
        if (nowPlayer != null) {
            if (nowPlayer.getPlayWhenReady()) {
                if (subscribe != null){
                    subscribe.dispose();
                }
                click_pause = true;
                showOrHide(View.VISIBLE, nowView);
                nowPlayer.setPlayWhenReady(false);
                ivPause.setImageResource(R.drawable.icon_play);
                stop.setVisibility(View.VISIBLE);
                if (mAnimator != null) {
                    mAnimator.pause();
                }
            } else {
                click_pause = false;
                nowPlayer.setPlayWhenReady(true);
                ivPause.setImageResource(R.drawable.icon_pause);
                stop.setVisibility(View.GONE);
                if (mAnimator != null) {
                    mAnimator.resume();
                }
            }
        }
        if (isNoNewPlayer) {
            isNoNewPlayer = false;
        }
    }

    /**
     * For a logged-in user this only pauses the current player.
     */
    @Override
    public void share(VideoDetailBean.ResultBean resultBean) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
        if (nowPlayer!=null){
            nowPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Login is required before the share sheet opens.
     */
    @Override
    public void shareLearn(UserVideoMsgBean resultBean) {
        if (PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        showShare(resultBean);
    }

    /**
     * Stores the caption visibility choice; resetData clears it on page change.
     */
    @Override
    public void changeSub(boolean show) {
        show_sub = show;
    }

    /**
     * Sends the like ("1") or unlike ("3") request. On state 0, it posts message 63 or 64 with the
     * entry at position so other screens can follow.
     */
    private void commentPickStepOn(String videoId, String user_id, String zan, int position) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.learnPickVideo(user_id,videoId, zan), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                if (baseResult.getState() == 0) {
                    if (zan.equals("1")){
                        UserVideoMsgBean resultBean = videoList.get(position);
                        EventBus.getDefault().post(new BusMessage(63,resultBean));
                    }else if (zan.equals("3")){
                        UserVideoMsgBean resultBean = videoList.get(position);
                        EventBus.getDefault().post(new BusMessage(64,resultBean));
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<VideoListBean> bean) {
            }
        });
    }

    /**
     * Sends follow ("1") when type is 0 or 2, and unfollow ("2") otherwise. It then stores the
     * resulting relation on the current entry: 0 becomes 1 and 2 becomes 3 after following; 1
     * becomes 0 and any other value becomes 2 after unfollowing. Message 39 with the new value
     * lets onMessageEvent, here and on other screens, redraw follow buttons.
     */
    private void attention(String user_id, int type) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), user_id,type==0||type==2?"1":"2"), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                if (baseResult.getState() == 0) {
                    int per = 1;
                    if (type==0||type==2){
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        per = 1;
                        if (type==2){
                           per = 3;
                        }
                    }else {
                        if (type==1){
                            per = 0;
                        }else {
                            per = 2;
                        }
                        EventBus.getDefault().post(new BusMessage(38, ""));
                    }
                    videoList.get(nowPosition).setUser_per(per);
                    EventBus.getDefault().post(new BusMessage(39, new RelationBean(per, user_id)));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<VideoListBean> bean) {

            }
        });
    }

    /**
     * Shows the report sheet for the item at finalI. Report records action "35" and opens the
     * report screen with request code 5555. The second option records "34" and posts the
     * not-interested request. Cancel only closes the sheet.
     */
    private void showBottom(int finalI) {
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = inflate.findViewById(R.id.tv_report);
        TextView tv_black = inflate.findViewById(R.id.tv_black);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id( videoList.get(nowPosition).getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bottomDialog.dismiss();
                String video_name = videoList.get(finalI).getVideo_name();
                String user_id = videoList.get(finalI).getUser_id();
                String video_id = videoList.get(finalI).getVideo_id();
                startActivityForResult(new Intent(LearnerWorksActivity.this, ReportListNewActivity.class).putExtra("impeach_id", user_id).putExtra("im_video_name", video_name)
                        .putExtra("im_video_id", video_id), 5555);
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id( videoList.get(nowPosition).getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bottomDialog.dismiss();
                postNoInterest();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置可以点击外部窗口退出
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    // 不感兴趣
    private void postNoInterest() {
        // The request carries no parameters; on state 0 a success message appears.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (LearnerWorksActivity.this == null || LearnerWorksActivity.this.isDestroyed()) {//activity已销毁时不再处理
                    return;
                }
                if (baseResult.getState() == 0) {
                    SnackBarUtils.showSuccess(LearnerWorksActivity.this, R.string.do_success);
                }
            }
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult bean) {
            }
        });
    }

    /**
     * Splits a string into one-character strings: "你好" gives ["你", "好"]. It works on UTF-16 chars,
     * so a character outside the Basic Multilingual Plane yields two entries. Null or empty input
     * returns null.
     */
    public static String[] getFormatHanzi(String string) {
        if (string != null && string.length() > 0) {
            char[] chars = string.toCharArray();
            String[] string1 = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                StringBuilder append = new StringBuilder().append("");
                string1[i] = append.append(chars[i]).toString();
            }
            return string1;
        }
        return null;
    }

    /**
     * Converts a seconds string to whole milliseconds: it multiplies, prints the double and cuts
     * at the dot, so "1.5" gives 1500.0 and then 1500. Unparseable input is printed and returns 0.
     */
    public static long timerManager(String start_time) {
        Long timer = 0L;
        try {
            timer = Long.valueOf(String.valueOf(Double.valueOf(start_time) * 1000).substring(0, String.valueOf(Double.valueOf(start_time) * 1000).indexOf(".")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timer;
    }

    /**
     * Every pause stops the current page and cancels the auto-hide. On MIUI the players are also
     * marked for rebuild, so onResume recreates them and seeks back to the saved second.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        try {
            pausePlay();
            if (subscribe != null){
                subscribe.dispose();
            }
            if (RomUtil.isMiui()){
                isNoNewPlayer = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the overlays, pauses the current player, switches to the play icons and pauses the
     * cover spin; exceptions, such as a missing stop view, are only printed.
     */
    private void pausePlay() {
        try {
            if (recyclerView != null) {
                showOrHide(View.VISIBLE, nowView);
                if (nowView != null) {
                    SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
                    showOrHide(View.VISIBLE, nowView);
                    if (nowPlayer != null) {
                        nowPlayer.setPlayWhenReady(false);
                    }
                    if (ivPause!=null){
                        ivPause.setImageResource(R.drawable.icon_play);
                    }
                    stop.setVisibility(View.VISIBLE);
                }
            }
            if (mAnimator != null) {
                mAnimator.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The first call after onCreate only clears isFirstOpen, since loading is already scheduled
     * there. Later calls rebuild released players, return the current one to its saved second in a
     * paused state, and close the bottomDialog field if it is still showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstOpen){
            setPlayer();
            if (isNoNewPlayer){
                startPlay();
            }
            try {
                if (bottomDialog!=null&&bottomDialog.isShowing()){
                    bottomDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            isFirstOpen = false;
        }
    }

    /**
     * Returns a rebuilt player to now_play_time seconds, leaves it paused with the play icons
     * shown, and restarts the ticker so the seek bar and captions match that position.
     */
    private void startPlay() {
        try {
        SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
        if (nowPlayer != null) {
            nowPlayer.seekTo(now_play_time*1000);
            nowPlayer.setPlayWhenReady(false);
            ivPause.setImageResource(R.drawable.icon_play);
            stop.setVisibility(View.VISIBLE);
        }
            timerManager(nowPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records a local action for a word of the video only when a user is logged in: "4" here, "5"
     * for unCollection and "6" for read, with the same parameters.
     */
    @Override
    public void collection(String word, String videoId) {
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("4");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    @Override
    public void unCollection(String word, String videoId) {
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("5");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    @Override
    public void read(String word, String videoId) {
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("6");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    /**
     * Weibo reports a finished share here; cancel and failure show nothing.
     */
    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(this, R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * QQ and Weibo learn the outcome of a share only through this forwarding; their listeners then
     * show the success message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * Back is swallowed while the download overlay is up, so the screen cannot be left halfway
     * through a download.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rl_download!=null){
                if (rl_download.getVisibility()==View.VISIBLE){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Builds the player for the page at nowPosition and files it in slot nowPosition % 3. Media is
     * read through the shared VideoCache, so replays and rebuilds reuse downloaded data.
     * media_type 1 gets a PlayerView inside the page; other types have the container emptied. A
     * load error is left to the player, which retries the load itself. Exceptions are printed, and
     * the slot keeps its old value.
     */
    private void initPlayer(final int nowPosition, final View view, final boolean isPublic) {
        try {
        FrameLayout layout_player_view = view.findViewById(R.id.layout_player_view);
        ImageView progress_bar = view.findViewById(R.id.progress_bar);
        if (layout_player_view != null) {
            final SimpleExoPlayer nowPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "gluttony"));
            SimpleCache instance = VideoCache.getInstance(this);
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(instance, defaultDataSourceFactory);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoList.get(nowPosition).getVideo_name()));
            if (videoList.get(nowPosition).getMedia_type() == 1) {
                PlayerView playView = (PlayerView) LayoutInflater.from(this).inflate(R.layout.playview, null);
                playView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                playView.setPlayer(nowPlayer);
                layout_player_view.addView(playView);
                ((TextureView) playView.getVideoSurfaceView()).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    private Surface surface1;
                    // Once the TextureView's texture exists, a Surface is built from it and given
                    // to the player, so frames reach this page's view.
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        //创建Surface来关联TextureView与播放器
                        if (nowPlayer != null) {
                            surface1 = new Surface(surface);
                            nowPlayer.setVideoSurface(surface1);
                        }
                    }
                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    }
                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        if (surface1 != null) {
                            nowPlayer.clearVideoSurface(surface1);
                            surface1.release();
                            surface1 = null;
                        }
                        return true;
                    }
                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }else {
                layout_player_view.removeAllViews();
            }
            nowPlayer.prepare(videoSource);
            nowPlayer.seekTo(0);
            nowPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean isplay, int playbackState) {
                    Logs.e("onPlayerStateChanged:" + playbackState + isplay);
                    if (isplay) {
                        // On the first pass, the spinner hides and the controls are wired when
                        // playback becomes ready; later loops skip this.
                        if (playbackState == Player.STATE_READY) {
                            if (realNum == 0) {
                                progress_bar.setVisibility(View.GONE);
                            }
                            if (realNum == 0) {
                                canClick();
                            }
                        } else if (playbackState == Player.STATE_ENDED) {
                            // Each end counts one completion and restarts from 0, so videos loop
                            // until the page changes.
                            realNum++;
                            if (nowPlayer != null){
                                nowPlayer.seekTo(0);
                                nowPlayer.setPlayWhenReady(true);
                            }
                        } else if (realNum == 0) {
                            // Buffering on the first pass shows the spinner; later loops do not.
                            progress_bar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ready while not playing also wires the controls and hides the spinner,
                        // which covers players prepared for neighbour pages.
                        if (playbackState == Player.STATE_READY) {
                            canClick();
                            progress_bar.setVisibility(View.GONE);
                        }
                    }
                }
            });
            if (nowPosition % 3 == 0) {
                player1 = nowPlayer;
            } else if (nowPosition % 3 == 1) {
                player2 = nowPlayer;
            } else {
                player3 = nowPlayer;
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One full turn every 20 s, repeating without end (-1) at constant speed thanks to the linear
     * interpolator.
     */
    private void initAnimator(FrameLayout fl) {
        mAnimator = ObjectAnimator.ofFloat(fl, "rotation", 0f, 360.0f);
        mAnimator.setDuration(20000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimator.setInterpolator(lin);
    }

    /**
     * The adapter reports each attached page. The first page gets its player at once; later pages
     * wait 800 ms so the pager has placed the view and getLastView can find it by tag.
     */
    @Override
    public void onAttached(int tag) {
        if (tag_index == -1) {
            tag_index = tag;
            initPlayer(tag, getLastView(tag), false);
        } else {
            tag_index = tag;
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View lastView = getLastView(tag);
                        initPlayer(tag, lastView, false);
                    }
                },800);
            }
        }
    }

    /**
     * Returns the bound page view whose tag equals the position, or null when that page is not
     * bound. Exceptions while scanning are printed and also give null.
     */
    private View getLastView(int nowPosition) {
        View nowView = null;
        try{
        int childCount = nowRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = nowRecyclerView.getChildAt(i);
            if ((Integer)(view.getTag()) == nowPosition){
                nowView = view;
                break;
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        return nowView;
    }

    /**
     * Builds watch event 400 for the item at position. video_during adds the full loops and the
     * current partial play: duration 15,000 ms, 2 loops and 4 s give 30,000 + 4,000 = 34,000 ms.
     * Any exception, such as a position outside videoList, is printed and nothing is sent.
     */
    private void sendUserData(int position, int realNum, int now_play_time) {//发送新埋点
        try{
            UserNewActionBean userNewActionBean = new UserNewActionBean();
            userNewActionBean.setPage_num(from_page);
            userNewActionBean.setAction_id(400);
            userNewActionBean.setComplete(realNum);
            userNewActionBean.setVideo_during(videoList.get(position).getDuration()*realNum+now_play_time*1000);
            userNewActionBean.setNetwork_type(NetWorkUtils.getNetworkState(this));
            userNewActionBean.setPlaylist_id(videoList.get(position).getPlaylist_id());
            userNewActionBean.setVideo_id(videoList.get(position).getVideo_id());
            userNewActionBean.setShoot_type(videoList.get(position).getShoot_type());
            userNewActionBean.setVideo_source_type(videoList.get(position).getVideo_source_type());
            userNewActionBean.setVideo_length(videoList.get(position).getDuration());
            sendAction(GsonUtils.getInstance().toJson(userNewActionBean));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the JSON; success only logs the payload, and failure is ignored.
     */
    private void sendAction(String data) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {

                Logs.e("新埋点:"+data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult bean) {

            }
        });
    }
}
