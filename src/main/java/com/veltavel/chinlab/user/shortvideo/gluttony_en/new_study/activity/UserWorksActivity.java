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
import android.content.Intent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskDetailBean;
import android.graphics.drawable.Drawable;
import android.widget.Toast;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import java.util.TimerTask;
import me.add1.iris.PageDelegate;
import android.graphics.Typeface;
import android.view.Gravity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import java.util.Map;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import org.json.JSONException;
import permissions.dispatcher.NeedsPermission;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import permissions.dispatcher.OnNeverAskAgain;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import android.widget.Button;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import java.util.Iterator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runtime permissions are generated per annotated method, and the activity is also the callback
 * target for caption taps, adapter view clicks, share results, touches on works and probe
 * parameters.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback,
        WorksViewTouchListener, CaptionAndProbeInterface {
    //分享所需
    /**
     * Compared in userIconClick so that tapping the avatar of the user this page already shows
     * opens nothing.
     */
    private String userId;
    /**
     * The three share SDK clients are created in onCreate and handed together to ShareUtils, which
     * performs the actual sharing.
     */
    private Tencent mTencent;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    /**
     * Sends the share link to each platform in getLinkUrl and is dereferenced there without a null
     * check.
     */
    private ShareUtils shareUtils;

    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    /**
     * Progress view for the user's level and experience, refreshed only by events 107 and 108
     * below.
     */
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    /**
     * Also used as a post target, so caption refreshes run on the thread that owns the view's
     * queue.
     */
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Index requested by the launching intent; it seeds nowPosition and the first setCurrentItem
     * call.
     */
    private int nowVideoIndex;

    /**
     * playVideo looks these up only while they are null, so they are not refreshed when posModel
     * changes unless they are cleared first.
     *
     * Item view of the current position; caption containers and the comment counter text are
     * looked up inside it.
     *
     * View of the current item; all in-place text and icon updates look up their child views here.
     *
     * getLinkUrl checks it for null before updating tv_share, but lastNewSub calls findViewById on
     * it directly.
     *
     * Page view of the current item; every handler finds its child views in it, so it must be set
     * before any of them runs.
     *
     * Page view of the video being studied; every callback looks up its controls here with
     * findViewById. It must be set before any callback runs, and learnAgain has no try/catch, so a
     * null view there throws out of the method.
     *
     * Root view of the page on screen; changeSub finds the caption views inside it.
     *
     * View of the current item; the end-of-play handler reads the caption overlay and record icon
     * from it rather than from the player's own item view.
     *
     * Page whose recording controls are looked up by id; onRecordStop checks it for null before
     * use.
     */
    private View nowView;
    /**
     * Subtitle icon of the current page, swapped between has_sub_icon and no_sub_icon by
     * changeSub.
     */
    ImageView iv_sub;

    //奖励飘分动画
    /**
     * Bonus rows and counters animated by showAnimation; the second row carries the subtitle
     * bonus.
     */
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    /**
     * Built once in initAnimation and reused for every bonus popup, so each new score restarts the
     * same set.
     *
     * Passed straight to startAnimation in showAnimation, so they must be built before it is
     * called.
     */
    private AnimationSet animationSet;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    private AnimationSet animationSet2;

    /**
     * Playback time handed to sendUserDataPlay when a page is left and in onDestroy.
     *
     * Whole seconds of the current position, e.g. 4730 ms becomes 4.
     *
     * Playback position in seconds; startPlay multiplies it by 1000 because ExoPlayer seeks in
     * milliseconds.
     */
    int now_play_time;
    private int bonus_score;
    private int total_score;
    /**
     * Looked up again from nowView in startXSPermission and lastOrNext, so it always refers to the
     * current page's caption frame.
     *
     * Looked up again from nowView in each callback before use, so it always points at the current
     * page's caption frame.
     *
     * Caption container of the current page, looked up again from nowView on every changeSub call.
     */
    FrameLayout fb_user_caption;

    /**
     * Hidden when the share dialog closes and playback resumes, if it is not null.
     */
    //播放暂停按钮
    private ImageView stop;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Holds the most recent share dialog; every showBottomShare replaces it, and its buttons
     * dismiss it through this field.
     *
     * Checked in onResume and dismissed there if it is showing on any resume after the first.
     */
    private Dialog bottomDialog;
    /**
     * While true, dismiss and the comment dismiss callback keep the video paused.
     */
    private boolean click_pause;
    /**
     * Set to true by the callback passed to StaggerDelegate from the subtitle-feedback button.
     */
    private boolean isClick;
    /**
     * Cleared by animalFinish.
     */
    private boolean isShowingSubtitleTips;
    /**
     * Remembers whether the player was playing when a caption tap paused it, so dismiss restores
     * only that state.
     */
    private boolean need_play;
    /**
     * realNum is compared against last_num on each timer tick, and any change resets the caption
     * cursor; realNumPost picks the experience tier in onPlayTimeLine.
     *
     * Used only by pausePlay: in mode 1, a value above zero selects the full pause path.
     */
    private int realNum = 0;//当前播放视频所在循环序号
    private int realNumPost = 0;//完成次数
    private MyThread myThread;
    /**
     * Extra probe fields such as share_destination, this_sentence and if_record are put here
     * before a probe call, on the main thread.
     *
     * One JSON object reused by every probe. Handlers put keys into it just before
     * studyPlaceProbe, and nothing here removes them, so a key such as "times" from playAgain is
     * still present on later probes.
     *
     * Each callback puts its extra fields here (words, if_record, button, replay_times) just
     * before firing its probe.
     *
     * Shared, mutable probe payload: each action puts its own keys before calling placeProbe, so
     * keys from earlier actions stay in it.
     *
     * Per-event copy that mergeParams writes into; it is replaced with a new empty object after
     * every trigger, so it must be non-null before the first probe call.
     */
    private JSONObject expandProbeParams;
    // probe 参数一览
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

    /**
     * Stopped in pausePlay when present; a null engine is skipped.
     */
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
        SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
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
     *
     * Every video loaded so far, in pager order; pages are only appended, and getHotVideoList
     * swaps entries in place when fuller details arrive.
     *
     * Indexed directly by posModel and nowPosition, so the entry must exist before playVideo or
     * onPlayTimeLine runs for that position.
     *
     * Backing list for the adapter; every handler indexes it with nowPosition, so it must hold at
     * least nowPosition + 1 items when events arrive.
     *
     * Indexed by nowPosition, and entries are written back with set after the share count is
     * incremented.
     *
     * Videos shown in the pager; nowPosition indexes into this list to get the current item.
     *
     * Study list indexed by nowPosition; captions and Chinese content of one entry are read with
     * the same sentence index, so both lists must be at least as long as that index.
     *
     * Backing list for the pager; positions passed to the network callbacks and the report sheet
     * index into it.
     *
     * Video data indexed by pager position; initPlayer, the probes and onActivityResult all read
     * it by position.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * The last page received; clearing the old list before reassigning leaves videoList intact
     * because addAll has already copied its elements.
     *
     * Read only by probeClickComment, using the same nowPosition as videoList, so the two lists
     * must stay aligned by position.
     */
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();
    /**
     * A ViewPager2 holding one page per video; startXSPermission turns off swiping so the page
     * cannot change while recording.
     *
     * The pager holding one page per entry of videoList; pausePlay only touches the player when it
     * is bound.
     *
     * Pager whose postDelayed schedules player setup for every attach after the first; its null
     * check means a missing pager silently skips that setup.
     *
     * Swiping is switched back on in onRecordStop through setUserInputEnabled(true).
     */
    @BindView(R.id.recycler_view) ViewPager2 recyclerView;

    /**
     * Receives the whole videoList through setData after most edits, or single items through
     * setUpdate from changeListCollect.
     *
     * After a share count changes, it is given the whole videoList again through setData.
     */
    private UserWorksAdapter adapter;
    /**
     * Used only in the "hint" probe value, which is 1 when entrance is not 1 and model_type is 1,
     * and 2 otherwise.
     *
     * Set by toShoot to 4 for type 111 and 5 for type 222; other types leave it as it was.
     */
    private int entrance;//位置埋点
    /**
     * Download overlay: shown when a download starts and hidden on finish or on any exception.
     */
    @BindView(R.id.rl_download) RelativeLayout rl_download;
    private int type;
    private String cn_topic_name;
    private String playlist_id;//剧集id
    private int playlist_type_come;
    private String task_id;
    /**
     * Sent as a string page number for the task and playlist requests.
     */
    private int page;
    private CommentNewFragment commentFragment;
    /**
     * Index of the page now shown; it changes only in onPageSelected, after the page being left
     * has been reported.
     *
     * Index of the page on screen; getHotVideoList ignores any call for a different index.
     *
     * The delayed retry, the caption timer and the stagger click read this field rather than the
     * posModel they were started with, so they follow whichever page is current when they fire.
     *
     * Index of the current video in videoList; nowView must be the item view for this same index.
     *
     * Index of the page now on screen. It picks the player in pausePlay and startPlay and the
     * video logged for report and not-interested actions.
     *
     * Index into videoList; it picks which captions and combos a result is matched against.
     *
     * nowPosition indexes videoList and selects the player for the visible item; realNum decides
     * caption visibility when model_type is 1.
     */
    private int nowPosition = 0;//当前滚动的position
    /**
     * Holds the request most recently built by getListData; it is replaced on every call, so it
     * never refers to an earlier page.
     */
    Observable<BaseResult<VideoDetailBean>> userVideoWorks;
    /**
     * Stops playlist paging in getTaskList once set; nothing shown here sets it.
     */
    private boolean no_more;
    /**
     * Created once with the level of the first level-up; later calls show the same instance.
     */
    private LevelUpDialog levelUpDialog;

    /**
     * Sent as video_page in the user-action records for sharing and closing the dialog.
     *
     * Page tag copied into every UserActionBean this activity records.
     */
    private String video_page;

    /**
     * sendUserData maps this value to the reported play mode, so 3 becomes 2 and any other value
     * is sent unchanged.
     *
     * Mode picked by changeModel; learnAgain returns model_type to it.
     */
    private int start_model_type = 0;
    /**
     * Copies start_model_type when the object is built, so it starts at 0; resetData returns both
     * fields to 0.
     *
     * In modes 0 and 4 captions play straight through; in the other modes playback pauses at
     * caption boundaries, and modes 2 and 3 show hint views instead of the caption text.
     *
     * Selects the caption visibility rule in createCaption and the resume rule in dismiss.
     *
     * Starts at the inherited start_model_type; in onClickPlay the values 1, 2 and 3 block both
     * pausing and resuming.
     *
     * In lastNewSub, a value of 3 mutes the player and plays the caption's audio_zn_url clip
     * through SimpleRecordUtil, while any other value plays the video at volume 10.
     *
     * Mode switch with values 1, 2 or 3. Modes 2 and 3 hide the user caption while recording, mode
     * 3 mutes the video and plays Chinese audio in nextSub, and lastOrNext turns mode 2 into 1.
     *
     * Current mode: changeModel sets 1 (original sound) or 3 (muted video with Chinese audio),
     * nextStep sets 2, and complete sets 4.
     *
     * Play mode read by pausePlay: modes 2 and 3, or mode 1 once realNum is above zero, take the
     * full pause path.
     *
     * Takes start_model_type's value when the activity is built; later branches treat 1 as one
     * storage mode and 2 or 3 as the other.
     */
    private int model_type = start_model_type;

    /**
     * Per-key caches of caption segments and scoring results; resetData empties all four so one
     * video's data is never shown on the next.
     *
     * The four maps are cleared together in learnAgain so a new pass starts empty; the two result
     * maps are passed to MyThread together with start_model_type.
     *
     * Keyed by caption index; showCaption uses only the last segment list stored for a key, and
     * the same goes for hashMapType2.
     *
     * For each caption index, every scored copy of that caption's segments, one list entry per
     * recording attempt.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Raw scoring results stored beside the segment copies in the same order; MyThread reads only
     * the first two entries of each list.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    /**
     * Per-caption result lists; nextSub shows the complete and again buttons at the last caption
     * only when its list is non-empty.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    /**
     * Set to 1 just before a download is requested from the share dialog.
     *
     * Passed to PermissionDialog so the never-ask dialog knows which feature asked; toShoot sets
     * it to 6 before requesting camera permissions.
     */
    private int nowType;
    /**
     * Snapshot taken when the activity object is built; setUlpProgress subtracts the level
     * threshold from it and writes it back.
     *
     * Read once when the activity is created; the Handler adds each score to it, so the bar and
     * the stored value can drift apart until the next read.
     *
     * Seeded once when the activity is created, then raised by every award so the progress display
     * can be updated without reading the stored total again.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();//用户当前经验
    /**
     * The last boundary at which playback was paused, so each boundary pauses only once even
     * though the poll keeps seeing the position past it.
     *
     * Kept equal to nextStartTime whenever lastNewSub sets a new caption start.
     *
     * Copied from nextStartTime each time playAgain or nextSub seeks the player.
     *
     * Both time fields hold the player position for the current sentence start, as returned by
     * timerManager, and are reset to 0 whenever a pass starts or ends.
     *
     * Reset to 0 together with nextStartTime each time the video restarts for another loop.
     */
    private long next_time_record;
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();

    /**
     * Selected by getNowPlayer; a slot stays null until initPlayer fills it.
     *
     * Three player slots, filled by initPlayer according to position % 3, so this method never
     * keeps more than three players alive at once.
     *
     * Player instances released together in releaseAll.
     */
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;

    /**
     * Stops the "finish" probe on the first onPageSelected, which comes from the initial
     * setCurrentItem rather than from a swipe.
     */
    private boolean probe_first_in = true;
    /**
     * Both are recomputed from zero on every onPlayTimeLine call.
     */
    private int score = 0;
    /**
     * The subtitle bonus is granted only while this is true; it is re-derived from show_sub at the
     * end of each onPlayTimeLine.
     *
     * Starts true and is cleared the first time the viewer turns subtitles off; turning them back
     * on does not restore it.
     */
    private boolean no_subtitle = true;
    /**
     * Set to 1 whenever complete or learnAgain starts a MyThread.
     */
    private int videoLook = 0;
    /**
     * Paging cursor for types 1 and 2: it starts at 1 and then becomes the last loaded video's
     * first_check_time or pick_time, sent as a string.
     */
    private Long times = 1L;
    /**
     * Volatile, so a write from one thread is visible to reads on another.
     *
     * Caption cursor: the index of the caption to handle next, the start and end times compared
     * against the player position, and whether the poll is waiting for a start or for an end.
     *
     * Index of the caption to show next, moved back by lastSub and lastNewSub; volatile makes each
     * write visible to other threads that read it.
     *
     * Zero-based cursor into the current video's captions, shared by every handler; probes send it
     * as index + 1. volatile makes writes from one thread visible to reads on another.
     *
     * Index of the current caption sentence, shared by all sentence callbacks; volatile so writes
     * from one thread are visible to reads on another.
     *
     * Volatile because it is read from callbacks and posted runnables outside the code that sets
     * it, so each sees the latest write.
     */
    //上次运行到字幕的位置
    volatile int nextCaptionIndex = 0;
    /**
     * Start position of the next caption as returned by timerManager and passed to seekTo; lastSub
     * clears it to 0 and lastNewSub sets it to the target caption's start.
     *
     * Seek target derived from the caption's st value through timerManager.
     *
     * Start time used by the caption timeline; reset to 0 when the video loops.
     */
    long nextStartTime = 0L;
    long nextEndTime = 0L;
    /**
     * When true, lastSub steps back two indices instead of one; both caption-back methods reset it
     * to false.
     *
     * Reset to false by complete and changeModel.
     */
    boolean isShowCaption = false;
    /**
     * -1 marks that no index has been recorded yet; resetData restores this value.
     *
     * Starts at -1 so the first timer tick always differs from realNum and resets the cursor.
     *
     * Set to 1 by changeModel.
     */
    private int last_num = -1;
    /**
     * Set by showChinese and read by rePlayChinese to decide whether to keep the caption frame
     * shown.
     */
    private boolean show_chinese = false;
    /**
     * Set to 1 by rePlayChinese, and back to 0 by learnAgain or when rePlayChinese hides the
     * frame.
     *
     * In modes 2 and 3 a value of 1 skips hiding the caption once and is then reset to 0.
     */
    private int play_type = 0;//播放类型，0为正常字幕，1为中文配音
    /**
     * Set only when the player for the current position reports that it is prepared.
     */
    private boolean played = false;
    /**
     * Draft comment text carried between comment sheets and cleared after a successful post.
     */
    private String old_text = "";
    /**
     * Set by event 14 just before releaseAll, and cleared again by the next onClickPlay call.
     *
     * Set in onPause on MIUI only; while it is true, onResume calls startPlay to restore the saved
     * position.
     */
    private boolean isNoNewPlayer = false;
    private int last_count = -1;
    /**
     * Mirrors the share dialog's checkbox; it starts true because the dialog checks the box before
     * attaching its listener.
     *
     * Passed to startDownloadVideo and sent to the share endpoint as "1" when true and "2" when
     * false.
     */
    private boolean add_sub = true;
    /**
     * Caption visibility switch used only when model_type is 0.
     *
     * Set by complete when a mode-3 pass ends.
     *
     * Current subtitle visibility, flipped by changeSub; it starts false, so the first toggle
     * shows the subtitles.
     */
    private boolean show_sub = false;
    /**
     * Caption being scored; onResult clamps it to the last caption index before use.
     */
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
    /**
     * Lets onResume skip the dialog dismissal on the very first resume.
     */
    private boolean isFirstOpen = true;
    /**
     * isPause stops playVideo from starting playback; click_pause also blocks the 800 ms retry.
     *
     * Set in onPause and cleared in onResume.
     *
     * While true, onRecordStop leaves the video paused instead of replaying it.
     */
    private boolean isPause = false;
    /**
     * -1 until the first attach, which is how onAttached tells the first item (set up at once)
     * from later ones (set up after a delay).
     */
    int tag_index = -1;

    /**
     * Time in milliseconds of the last accepted comment send, used for the 1500 ms debounce.
     */
    private long lastClick;
    private boolean isVideoClick;

    /**
     * Counts playbacks of the user's own recording per caption index and is sent as "times" with
     * play_my_recording.
     */
    private HashMap<Integer, Integer> probeMyCountMap;
    /**
     * Counts hint-0 replays of the original sentence per caption index and is sent as "times" with
     * play_raw_english.
     */
    private HashMap<Integer, Integer> probeSOLOCountMap;
    /**
     * Keyed by caption index and created on first use in lastNewSub, where a key being present
     * turns if_record into "1".
     *
     * Lazily created map from caption index to recording starts. The first start stores 1 and
     * later ones add 1, so starting caption 4 three times leaves {4=3}; nextSub also reads it to
     * fill "if_record".
     *
     * Created lazily in nextStep; a key present for a sentence index makes the probe report
     * if_record as "1".
     */
    private HashMap<Integer, Integer> probeAudioCountMap;
    /**
     * Per-sentence replay counter, created lazily by rePlayChinese.
     */
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    /**
     * Counts recording stops per caption index and is sent as "record_times" with
     * end_recording_in_video.
     */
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
            if (videoList.size() > 0) {
                times = videoDetail.get(videoList.size() - 1).getPick_time();
            }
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
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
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

    /**
     * Rebuilt on every showPop call, so only the latest popup is referenced.
     */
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
                    iv_sub = childAt.findViewById(R.id.iv_sub);
                    if (iv_sub != null) {
                        iv_sub.setImageResource(R.drawable.no_sub_icon);
                    }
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

    /*
     * Shows a vertically paged feed of short videos drawn from a user's works (type 1), a user's picks
     * (type 2), a task (type 3) or a playlist (type 4). getListData and getTaskList fetch pages and
     * append them to videoList, which the adapter renders and whose indexes match the pager pages.
     * getHotVideoList then fetches full details for the current page and its neighbours when they lack
     * captions, replaces those entries, refreshes their views through setViewData and starts playback.
     * setPlayer prepares players for the current page and up to two nearby pages, and resetData clears
     * the per-video playback, subtitle and scoring state. Most methods share nowPosition, nowView,
     * videoList and type, and sendUserDataPlay reports what was watched.
     *
     * Marks the class for the PermissionsDispatcher annotation processor, which generates a companion
     * class that wraps this activity's permission-annotated methods.
     */

    /**
     * Builds an action record for the video at before_num and posts it as JSON. Any exception,
     * including an index outside videoList, is swallowed so that reporting can never interrupt
     * playback.
     */
    private void sendUserDataPlay(int before_num, int real_num, int real_num_post) {
        try {
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setComplete(real_num);
            // Play mode 3 is reported as 2, and every other mode passes through unchanged, so 0
            // gives 0 and 1 gives 1.
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setVideoLook(videoLook);
            bean.setExperience_type(6);
            bean.setPlaylist_id(videoList.get(before_num).getPlaylist_id());
            // The user level is divided by ten and truncated, so level 37 becomes 3.7 and is sent
            // as 3.
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            // Combines the completed plays with the extra part in thousands: audio_duration 15000,
            // real_num 2 and real_num_post 3 give 15000*2 + 3*1000 = 33000.
            bean.setVideo_during(videoList.get(before_num).getAudio_duration() * real_num + real_num_post * 1000);
            bean.setPlaylist_id(videoList.get(before_num).getPlaylist_id());
            bean.setVideo_id(videoList.get(before_num).getVideo_id());
            bean.setPlaylist_type(videoList.get(before_num).getPlaylist_type());
            bean.setVideo_length(videoList.get(before_num).getAudio_duration());
            String jsonObject = GsonUtils.getInstance().toJson(bean);
            sendAction(jsonObject);
            Logs.e("动态：" + jsonObject);
        } catch (Exception ignored) {
        }
    }

    private void sendAction(String action) {
        // Fire and forget: both callbacks are empty, so a failed report is neither retried nor
        // shown.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(action), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
            }
        });
    }

    //设置播放器
    private void setPlayer() {
        try {
            // Runs only once isNoNewPlayer is set and at least one video exists; the current page
            // is initialised with true and its neighbours with false.
            if (isNoNewPlayer && videoList != null && videoList.size() > 0) {
                initPlayer(nowPosition, nowView, true);
                // On the first page there is no previous video, so only the next one is prepared,
                // if its view exists.
                if (nowPosition == 0) {
                    View finalViewNext = getLastView(nowPosition + 1);
                    if (finalViewNext != null) {
                        initPlayer(nowPosition + 1, finalViewNext, false);
                    }
                } else {
                    // A later page still exists, so both the next and the previous neighbours are
                    // prepared.
                    if (videoList.size() > (nowPosition + 1)) {
                        View finalViewNext = getLastView(nowPosition + 1);
                        if (finalViewNext != null) {
                            initPlayer(nowPosition + 1, finalViewNext, false);
                        }
                        // 初始化上一个
                        View finalViewBefore = getLastView(nowPosition - 1);
                        if (finalViewBefore != null) {
                            initPlayer(nowPosition - 1, finalViewBefore, false);
                        }
                    } else {
                        // On the last page the two pages before it are prepared instead; with five
                        // videos and nowPosition 4, pages 2 and 3 are initialised.
                        View finalViewBefore = getLastView(nowPosition - 2);
                        if (finalViewBefore != null) {
                            initPlayer(nowPosition - 2, finalViewBefore, false);
                        }
                        View finalViewNext = getLastView(nowPosition - 1);
                        if (finalViewNext != null) {
                            initPlayer(nowPosition - 1, finalViewNext, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while preparing players is only logged, and the current video may be
            // left without a player.
            e.printStackTrace();
        }

    }

    //重置数据
    private void resetData() {
        // Returns all per-video state to its starting values. Note that no_subtitle ends false
        // here even though the field starts as true.
        isShowingSubtitleTips = false;
        last_count = -1;
        now_play_time = 0;
        show_sub = false;
        isNoNewPlayer = false;
        played = false;
        realNum = 0;
        realNumPost = 0;
        last_num = -1;
        old_text = "";
        show_chinese = false;
        score = 0;
        videoLook = 0;
        play_type = 0;
        no_subtitle = false;
        // Drops the reference to the comment fragment, so the next video builds a new one.
        commentFragment = null;
        click_pause = false;
        total_score = 0;
        nextEndTime = 0;
        next_time_record = 0;
        nextStartTime = 0;
        nextCaptionIndex = 0;
        hashMapType1.clear();
        hashMapType2.clear();
        hashMapResultType1.clear();
        hashMapResultType2.clear();
        model_type = 0;
        //重置模式
        start_model_type = 0;
    }

    //获取当前及相邻缺少字幕的视频详情
    private void getHotVideoList(boolean play, int num) {
        // Responses and calls that arrive after the user has paged elsewhere are ignored.
        if (num != nowPosition || num >= videoList.size()) {
            return;
        }
        VideoDetailBean.ResultBean.SrtResultsBean srt_results = videoList.get(num).getSrt_results();
        // Collects the ids, in the order previous, current, next, of videos whose srt_results or
        // captions are null.
        String video_ids = "";
        if (srt_results == null || srt_results.getCaptions() == null) {
            try {
                video_ids = videoList.get(num).getVideo_id() + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (videoList.size() - 1 > num) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_resultsNext = videoList.get(num + 1).getSrt_results();
                if (srt_resultsNext == null || srt_resultsNext.getCaptions() == null) {
                    video_ids += videoList.get(num + 1).getVideo_id();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Previous ids are added in front. If the previous video (11) and the current one (12)
        // lack captions but the next does not, the result is "11,12,". If only the previous and
        // next lack them, it is "11,13".
        if (num != 0) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_resultsBefore = videoList.get(num - 1).getSrt_results();
                if (srt_resultsBefore == null || srt_resultsBefore.getCaptions() == null) {
                    video_ids = videoList.get(num - 1).getVideo_id() + "," + video_ids;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every nearby video already has captions, so playback starts at once, posted to the
        // view's message queue.
        if (video_ids.isEmpty()) {
            if (play) {
                tv_down_tip.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideo(nowPosition);
                    }
                });
            }
            return;
        }
        Observable<BaseResult<VideoDetailBean>> userVideoWorkNew = RetrofitClient.apiService.getVideoDetailNew(video_ids, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(this).HttpPost(userVideoWorkNew, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(final BaseResult<VideoDetailBean> result) {
                // The activity may have been destroyed while the request was in flight, so no
                // views are touched then.
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() == 0) {
                    for (int i = 0; i < result.getData().getResult().size(); i++) {
                        //替换播放数据
                        int index = videoList.indexOf(result.getData().getResult().get(i));
                        if (index != -1) {
                            // A sub_text_post flag of 1 is copied onto the fresh bean, because the
                            // replacement would otherwise lose it.
                            if (videoList.get(index).getSub_text_post() == 1) {
                                VideoDetailBean.ResultBean bean = result.getData().getResult().get(i);
                                bean.setSub_text_post(1);
                                videoList.set(index, bean);
                            } else {
                                videoList.set(index, result.getData().getResult().get(i));
                            }
                            setViewData(index);
                        }
                    }
                }
                adapter.setData(videoList);
                // nowView is read right after getNowView(nowPosition), and its nickname label gets
                // an @ prefix, so "abc" becomes "@abc".
                getNowView(nowPosition);
                TextView textView = nowView.findViewById(R.id.tv_nick_name);
                textView.setText("@" + videoList.get(nowPosition).getUser_nikename());
                // Playback starts only when the current video is not marked isPublish 2 and is not
                // deleted.
                if (videoList.get(nowPosition).getIsPublish() != 2 && videoList.get(nowPosition).getIs_delete() != 1) {
                    if (play) {
                        playVideo(nowPosition);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                // On failure the current video still plays with the data already held, provided
                // the activity is alive.
                if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                    if (play) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                playVideo(nowPosition);
                            }
                        });
                    }
                }
            }
        });
    }

    //设置view数据
    private void setViewData(int position) {
        View finalView = getLastView(position);
        // Returns when no view is found for the position, for example a page the pager has not
        // created.
        if (finalView == null) {
            return;
        }
        TextView tv_share = finalView.findViewById(R.id.tv_share);
        TextView tv_like = finalView.findViewById(R.id.tv_like);
        TextView tv_comment = finalView.findViewById(R.id.tv_comment);
        TextView tv_task_desc = finalView.findViewById(R.id.tv_task_desc);
        TextView tv_loction = finalView.findViewById(R.id.tv_location);
        TextView tv_task = finalView.findViewById(R.id.tv_task);
        TextView tv_collect = finalView.findViewById(R.id.tv_collect);
        ImageView iv_attention = finalView.findViewById(R.id.iv_attention);
        ImageView iv_like = finalView.findViewById(R.id.iv_like);
        ImageView iv_collect = finalView.findViewById(R.id.iv_collect);
        // Videos marked isPublish 2 or deleted leave their counts and labels untouched.
        if (videoList.get(position).getIsPublish() == 2 || videoList.get(position).getIs_delete() == 1) {
            return;
        }
        tv_share.setText(DateUtil.getLikeNum(videoList.get(position).getShare_num()));
        // A zero collection count shows the 收藏 label instead of the number.
        if (videoList.get(position).getCollection_num() == 0) {
            tv_collect.setText("收藏");
        } else {
            tv_collect.setText(DateUtil.getLikeNum(videoList.get(position).getCollection_num()));
        }
        tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
        tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
        // The follow icon appears only when user_per is 0 or 2 and the author is not the signed-in
        // user.
        if (videoList.get(position).getUser_per() == 0 || videoList.get(position).getUser_per() == 2) {
            if (PublicResource.getInstance().getUserId().equals(videoList.get(position).getUser_id())) {
                iv_attention.setVisibility(View.INVISIBLE);
            } else {
                iv_attention.setVisibility(View.VISIBLE);
            }
        } else {
            iv_attention.setVisibility(View.INVISIBLE);
        }
        if (videoList.get(position).getIs_like() == 0) {
            iv_like.setImageResource(R.drawable.icon_unlike_new);
        } else {
            iv_like.setImageResource(R.drawable.icon_like_new);
        }
        if (videoList.get(position).getIs_collection() == 0) {
            iv_collect.setImageResource(R.drawable.icon_home_uncollect);
        } else {
            iv_collect.setImageResource(R.drawable.icon_home_collect);
        }
        if (videoList.get(position).getVideo_title() != null && !videoList.get(position).getVideo_title().isEmpty()) {
            tv_task_desc.setText(videoList.get(position).getVideo_title());
            tv_task_desc.setVisibility(View.VISIBLE);
        } else {
            tv_task_desc.setVisibility(View.GONE);
        }
        String loc = "";
        // Joins location and city with a space. Location alone keeps a trailing space, and if both
        // are empty the label is hidden.
        if (videoList.get(position).getVideo_location() != null && !videoList.get(position).getVideo_location().isEmpty()) {
            loc += videoList.get(position).getVideo_location() + " ";
        }
        if (videoList.get(position).getVideo_city() != null && !videoList.get(position).getVideo_city().isEmpty()) {
            loc += videoList.get(position).getVideo_city();
        }
        if (loc.isEmpty()) {
            tv_loction.setVisibility(View.GONE);
        } else {
            tv_loction.setText(loc);
            tv_loction.setVisibility(View.VISIBLE);
        }
        // The topic tag is filled only when the activity's own cn_topic_name is empty.
        if (cn_topic_name.isEmpty()) {
            if (videoList.get(position).getPlaylist_name() != null && !videoList.get(position).getPlaylist_name().isEmpty()) {
                tv_task.setVisibility(View.VISIBLE);
                // Playlists of type 2 prefer their Chinese topic name and fall back to the
                // playlist name; both are wrapped in #, for example #name#.
                if (videoList.get(position).getPlaylist_type() == 2) {
                    String cn = videoList.get(position).getCn_topic_name();
                    if (cn != null && !cn.isEmpty()) {
                        tv_task.setText("#" + videoList.get(position).getCn_topic_name() + "#");
                    } else {
                        tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
                    }
                } else {
                    tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
                }
                // The listener reads videoList at click time, so it sees any replacement made by
                // getHotVideoList. Playlist types 3 and 4 open CollectionDetailNewActivity with
                // the name, and other types open PlaylistDetailActivity with the id.
                tv_task.setOnClickListener(new BaseOnClickListener(20, 2, UserWorksActivity.this.getApplicationContext(), new BaseInterface() {
                    @Override
                    public void onClick(int num) {
                        if (videoList.get(position).getPlaylist_type() == 3 || videoList.get(position).getPlaylist_type() == 4) {
                            startActivity(new Intent(getApplicationContext(), CollectionDetailNewActivity.class).putExtra("word", videoList.get(position).getPlaylist_name()));
                        } else {
                            startActivity(new Intent(getApplicationContext(), PlaylistDetailActivity.class).putExtra("playlist_id", videoList.get(position).getPlaylist_id()));
                        }
                    }
                }));
            } else {
                tv_task.setVisibility(View.GONE);
            }
        }
    }

    //获取用户首页数据
    private void getListData() {
        // The cursor moves to the last loaded video: first_check_time for type 1 and pick_time
        // otherwise. An empty list keeps the current value, 1 at first.
        if (videoList.size() > 0) {
            if (type == 1) {
                times = videoList.get(videoList.size() - 1).getFirst_check_time();
            } else {
                times = videoList.get(videoList.size() - 1).getPick_time();
            }
        }
        // Only types 1 and 2 use the user endpoints; every other type is handed to getTaskList.
        if (type == 1) {
            userVideoWorks = RetrofitClient.apiService.getUserVideoWorks(userId, times + "");
        } else if (type == 2) {
            userVideoWorks = RetrofitClient.apiService.getUserPickVideo(userId, times + "");
        } else {
            getTaskList();
            return;
        }
        RetrofitClient.getInstance(this).HttpPost(userVideoWorks, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() != 0) {
                    return;
                }
                if (result.getData().getResult() != null) {
                    if (result.getData().getResult().size() > 0) {
                        // For type 2 the cursor also moves to the response's last pick_time,
                        // although the next call recomputes it from videoList anyway.
                        if (type == 2) {
                            times = result.getData().getResult().get(result.getData().getResult().size() - 1).getPick_time();
                        }
                        if (videoDetail != null) {
                            videoDetail.clear();
                        }
                        videoDetail = result.getData().getResult();
                        videoList.addAll(videoDetail);
                        // New pages are appended with a false flag. Unlike getTaskList, this path
                        // does not call getHotVideoList or start playback.
                        adapter.setVideoList(videoList, false);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                // Failures are only logged, so the list stays as it was and a later call can retry
                // with the same cursor.
                if (type == 1) {
                    Logs.e("onFailure:Comment_GetUserVideoWorks");
                } else {
                    Logs.e("onFailure:Comment_GetUserPickVideo");
                }
            }
        });
    }


    private void getTaskList() {
        Observable taskVideoPro = null;
        // Type 3 loads task videos. Type 4 loads playlist videos unless no_more is set, and any
        // other type returns without a request.
        if (type == 3) {
            taskVideoPro = RetrofitClient.apiService.getTaskVideoPro(task_id, page + "");
        } else {
            if (type != 4 || no_more) {
                return;
            }
            taskVideoPro = RetrofitClient.apiService.getPlayListVideoMsg(playlist_id, page + "");
        }
        RetrofitClient.getInstance(this).HttpPost(taskVideoPro, new HttpCallBack<TaskDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TaskDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() != 0) {
                    return;
                }
                if (videoDetail != null) {
                    videoDetail.clear();
                }
                videoDetail = result.getData().getResult();
                // Records whether this is the first page before appending, and the adapter
                // receives that flag.
                boolean first = videoList.size() == 0;
                // An empty playlist page while the last video is on screen shows the no-more
                // message.
                if (type == 4 && videoDetail.size() == 0 && nowPosition == videoList.size() - 1) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_more);
                }
                videoList.addAll(videoDetail);
                adapter.setVideoList(videoList, first);
                try {
                    // After appending, caption details for the current and nearby videos are
                    // fetched and the current video is played; exceptions there are only logged.
                    getHotVideoList(true, nowPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult<TaskDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                page--;
                // A result with state 10090 while the last playlist video is on screen shows the
                // no_more_video message; any other failure is ignored.
                if (result != null && result.getState() == 10090) {
                    if (type == 4 && nowPosition == videoList.size() - 1) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_more_video);
                    }
                }
            }
        });
    }

    /*
     * Plays a paged list of user video works and times their captions, reusing three ExoPlayers in
     * turn by position. playVideo starts the player for a page, schedules an 800 ms retry to start
     * playback, and starts a 200 ms polling timer in timerManager. That timer reads the player
     * position on the UI thread to show captions. In modes other than 0 and 4 it also pauses at
     * caption boundaries for recording. pauseVideo undoes all of this: it cancels the timer, rewinds
     * the player, restores the overlays and deletes temporary recordings. onPlayTimeLine awards
     * experience points from realNumPost and model_type and reports them; all of these methods share
     * the caption cursor fields and nowPosition.
     */

    /**
     * Cancels the timer first so the polling task cannot show a caption again after the page has
     * been reset.
     */
    private void pauseVideo(int posModel) {
        if (userTimer != null) {
            userTimer.cancel();
            userTimer = null;
        }
        if (subPopupWindow != null && subPopupWindow.isShowing()) {
            subPopupWindow.dismiss();
        }
        // When no view exists for posModel, the player is left untouched, but the temporary
        // recordings are still deleted.
        View lastView = getLastView(posModel);
        if (lastView != null) {
            fb_user_caption = lastView.findViewById(R.id.fb_user_caption);
            SimpleExoPlayer player = getNowPlayer(posModel);
            if (player != null) {
                // Rewinding means the page starts from the beginning when it is played again.
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
            fb_user_caption.removeAllViews();
            LinearLayout rl1 = lastView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = lastView.findViewById(R.id.ll_right);
            View cons_record = lastView.findViewById(R.id.cons_record);
            TextView tv_re_listen = lastView.findViewById(R.id.tv_re_listen);
            TextView tv_complete = lastView.findViewById(R.id.tv_complete);
            TextView tv_again = lastView.findViewById(R.id.tv_again);
            ImageView iv_last_one = lastView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = lastView.findViewById(R.id.iv_next_one);
            TextView tv_light_tips = lastView.findViewById(R.id.tv_light_tips);
            ((ImageView) lastView.findViewById(R.id.iv_stop)).setVisibility(View.GONE);
            rl1.setVisibility(View.VISIBLE);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            iv_last_one.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            fb_user_caption.setVisibility(View.INVISIBLE);
        }
        // remove the temporary recordings
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
    }

    // the three players are reused in turn by position
    private SimpleExoPlayer getNowPlayer(int posModel) {
        // For example, posModel 4 gives 4 % 3 = 1 and so player2; a negative remainder such as -1
        // falls through to player3.
        int index = posModel % 3;
        if (index == 0) {
            return player1;
        }
        if (index == 1) {
            return player2;
        }
        return player3;
    }

    @SuppressLint("NewApi")
    private void playVideo(final int posModel) {
        // Any exception is only logged, and the remaining steps for this page are skipped.
        try {
            if (nowView == null) {
                nowView = getLastView(posModel);
            }
            if (stop == null) {
                stop = nowView.findViewById(R.id.iv_stop);
            }

            if (stop != null && stop.getVisibility() == View.VISIBLE) {
                stop.setVisibility(View.GONE);
            }
            SimpleExoPlayer player = getNowPlayer(posModel);
            if (null == player) {
                // Creates the missing player for this slot and then reads it back, because the
                // local reference is still null.
                initPlayer(posModel, nowView, false);
                player = getNowPlayer(posModel);//获取播放器实例
            }
            if (!isPause) {
                player.setPlayWhenReady(true);//播放
            }

            if (null != stop) {
                // A second attempt 800 ms later starts playback only if it has not started and the
                // user has not paused, reading the player for nowPosition at that moment.
                stop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SimpleExoPlayer player = getNowPlayer(nowPosition);
                            if (player != null) {
                                if (!isPause && !click_pause && null != player && !player.getPlayWhenReady()) {
                                    player.setPlayWhenReady(true);//播放
                                    player.setVolume(10);
                                    if (stop != null) {
                                        stop.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 800);
            }

            ImageView iv_attention = nowView.findViewById(R.id.iv_attention);
            // The user_per values 0, 2 and 4 show the attention icon; every other value hides it.
            if (videoList.get(posModel).getUser_per() == 0 || videoList.get(posModel).getUser_per() == 2 || videoList.get(posModel).getUser_per() == 4) {
                iv_attention.setVisibility(View.VISIBLE);
            } else {
                iv_attention.setVisibility(View.INVISIBLE);
            }
            player.setVolume(10);
            // The timer is started first and nextStartTime is then set to the first caption's
            // start, so the poll waits for that time. An empty caption list makes get(0) throw,
            // which the outer catch logs.
            if (videoList.get(posModel).getSrt_results() != null && videoList.get(posModel).getSrt_results().getCaptions() != null) {
                timerManager(videoList.get(posModel).getSrt_results().getCaptions());
                nextStartTime = timerManager(videoList.get(posModel).getSrt_results().getCaptions().get(0).getSt());//下一个字幕的开始时间
            }

            TextView staggerView = nowView.findViewById(R.id.stagger_view);
            // Once the StaggerDelegate callback has set isClick, taps only show a toast; before
            // that, each tap builds an entry from every subjective question of the current video
            // and opens the delegate.
            staggerView.setOnClickListener(v -> {
                if (isClick) {
                    Toast.makeText(UserWorksActivity.this, getResources().getString(R.string.stagger_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<StaggerEntity> stagger = new ArrayList<>();
                for (VideoDetailBean.ResultBean.Subjective question : videoList.get(nowPosition).getSubjective_questions()) {
                    StaggerEntity staggerEntity = new StaggerEntity();
                    staggerEntity.china = question.getDesc_zh();
                    staggerEntity.english = question.getDesc_en();
                    staggerEntity.videoId = videoList.get(nowPosition).getVideo_id();
                    stagger.add(staggerEntity);
                }
                NavigationUtils.enterNewFragment(getSupportFragmentManager(),
                        PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(stagger, it -> isClick = true)));
            });
        } catch (Exception ex) {
            Logs.e(ex.toString());
        }
    }

    /**
     * Cancelling the previous timer keeps only one polling task alive, which matters because every
     * task shares the caption cursor fields.
     */
    private void timerManager(final List<CaptionsBean> captions) {
        if (userTimer != null) {
            userTimer.cancel();
        }

        userTimer = new Timer();

        ImageView iv_sub = nowView.findViewById(R.id.iv_sub);

        fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        //获取播放器实例
                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                        // Nothing is updated while the player is set not to play, so the cursor
                        // stays frozen during a pause.
                        if (player != null && player.getPlayWhenReady()) {
                            long CurrentPosition = player.getCurrentPosition();//Unit:millisecond.
                            now_play_time = (int) (CurrentPosition / 1000);
                            if (captions != null && !captions.isEmpty()) {
                                // A change of realNum rewinds the cursor to the first caption and
                                // hides the caption frame.
                                if (last_num != realNum) {
                                    last_num = realNum;
                                    fb_user_caption.setVisibility(View.GONE);
                                    nextCaptionIndex = 0;
                                    nextStartTime = timerManager(captions.get(0).getSt());
                                    nextEndTime = 0;
                                    isShowCaption = false;
                                }
                                if (!isShowCaption) {
                                    Logs.e("nextCaptionIndex:" + "CurrentPosition:" + CurrentPosition);
                                    Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                    // The position has reached the next boundary; what happens
                                    // depends on whether this boundary has already caused a pause.
                                    if (CurrentPosition >= nextStartTime) {
                                        Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + CurrentPosition + "nextStartTime" + nextStartTime);
                                        // Pause only at a boundary not yet recorded, and only in
                                        // modes other than 0 and 4.
                                        if (next_time_record < nextStartTime && model_type != 0 && model_type != 4) {
                                            Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                            // 暂停播放
                                            player.setPlayWhenReady(false);
                                            // Steps back one index, but never below 0, so the
                                            // caption just finished is the one shown again while
                                            // paused.
                                            nextCaptionIndex = Math.max(nextCaptionIndex - 1, 0);
                                            TextView tv_original = (TextView) nowView.findViewById(R.id.tv_original);
                                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                            /** 这一步必须要做,否则不会显示. */
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_original.setCompoundDrawables(null, null, drawable, null);

                                            next_time_record = nextStartTime;
                                            // Modes 2 and 3 show the Chinese caption or the tip
                                            // views instead of the English caption, and
                                            // isShowCaption stays false.
                                            if (model_type == 2 || model_type == 3) {
                                                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                                                TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
                                                TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
                                                if (show_chinese) {
                                                    tv_light_tips.setVisibility(View.INVISIBLE);
                                                    tv_say_tips.setVisibility(View.VISIBLE);
                                                    createChineseCaption(videoList.get(nowPosition).getNew_cn_content(), nextCaptionIndex);
                                                } else {
                                                    if (play_type == 1) {
                                                        play_type = 0;
                                                    } else {
                                                        fb_user_caption.setVisibility(View.INVISIBLE);
                                                        tv_light_tips.setVisibility(View.VISIBLE);
                                                        tv_say_tips.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                showCaption(captions, nextCaptionIndex);
                                                isShowCaption = true;
                                            }

                                        } else {
                                            // Normal advance: show the caption, take its end time,
                                            // then move the index forward.
                                            try {
                                                if (model_type != 2 && model_type != 3) {
                                                    showCaption(captions, nextCaptionIndex);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            isShowCaption = true;
                                            if (nextCaptionIndex < captions.size()) {
                                                nextEndTime = timerManager(captions.get(nextCaptionIndex).getEt());//此段字幕结束时间,准备播放下一句字幕
                                            }
                                            nextCaptionIndex++;
                                            // In modes 0 and 4 the next start is the following
                                            // caption's start. With 3 captions the index becomes
                                            // 3, 3 + 1 <= 3 fails, so the start is pushed 100000
                                            // ahead and the index is pinned to 2.
                                            if (model_type == 0 || model_type == 4) {
                                                if (nextCaptionIndex + 1 <= captions.size()) {
                                                    nextStartTime = timerManager(captions.get(nextCaptionIndex).getSt());
                                                } else {
                                                    nextStartTime += 100000;//下一次播放时间
                                                    nextCaptionIndex = captions.size() - 1;
                                                }
                                            } else {
                                                // In the other modes the next boundary is the end of
                                                // the caption just shown, so playback pauses after
                                                // each sentence. At the last caption the end is
                                                // clamped 200 ms before audio_duration, e.g. 4900
                                                // becomes 4800 when audio_duration is 5000.
                                                if ((nextCaptionIndex - 1) < captions.size() - 1) {
                                                    nextStartTime = timerManager(captions.get(nextCaptionIndex - 1).getEt());
                                                } else {
                                                    nextStartTime = timerManager(captions.get(captions.size() - 1).getEt());
                                                    int audio_duration = videoList.get(nowPosition).getAudio_duration();
                                                    if (audio_duration > 0) {
                                                        if (nextStartTime >= audio_duration - 200) {
                                                            nextStartTime = audio_duration - 200;
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                } else {
                                    // While a caption is shown, the poll only waits for its end
                                    // before looking for the next start again.
                                    if (CurrentPosition >= nextEndTime) {
                                        isShowCaption = false;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };
        // Runs at once and then every 200 ms on the timer's own thread, which is why each tick
        // posts its work to the UI thread.
        userTimer.schedule(task, 0, 200);
    }

    /**
     * Scores one pass of the current video, switches the overlay in recording modes, and sets up
     * the subtitle toggle.
     */
    private void onPlayTimeLine(View view) {
        try {
            score = 0;
            bonus_score = 0;
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            ImageView iv_sub = view.findViewById(R.id.iv_sub);
            TextView tv_original = view.findViewById(R.id.tv_original);
            LinearLayout rl1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            View cons_record = view.findViewById(R.id.cons_record);
            score = 0;
            bonus_score = 0;
            // Tiered experience is given only in mode 0 and only while the video's
            // first-experience flag is unset. realNumPost 1, 2 and 3 choose the first, second and
            // third values; 0 and any other value give no score.
            if (!videoList.get(nowPosition).isHas_send_experience_1() && model_type == 0) {

                if (realNumPost == 0) {
                    score = 0;
                    no_subtitle = true;
                } else if (realNumPost == 1) {
                    videoLook = 1;
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getFirst();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 2) {
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSecond();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 3) {
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getThird();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                }

            }
            // Reset here, but overwritten from show_sub further down before this method returns.
            no_subtitle = true;

            // The flag is set before the popup is shown, so the guide appears only once; it
            // anchors on nowView, not on the view passed in.
            if (realNum == 0 && !PublicResource.getInstance().getUserGuideLearnMode()) {
                ImageView tv_model = (ImageView) nowView.findViewById(R.id.tv_model);
                PublicResource.getInstance().setUserGuideLearnMode(true);
                showPop(R.string.guide_model, tv_model);
            }

            // With first 10 and bonus 5, both now_exp and the stored total rise by 15, and message
            // 56 is posted.
            if (score > 0 && !PublicResource.getInstance().getUserId().isEmpty()) {

                sendUserData(nowPosition, realNumPost, score, bonus_score);

                now_exp = now_exp + score + bonus_score;

                setUlpProgress();

                PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);

                EventBus.getDefault().post(new BusMessage(56, ""));

            }

            // After the first pass in modes 1, 2 and 3, the controls are hidden and the recording
            // panel is shown.
            if(realNum > 0 && (model_type == 2 || model_type == 3 || model_type == 1)){
                ll_right_bottom.setVisibility(View.INVISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                rl1.setVisibility(View.INVISIBLE);
                cons_record.setVisibility(View.VISIBLE);
                if(model_type == 1){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    /** 这一步必须要做,否则不会显示. */
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, drawable, null);
                }

                // Awards the first-tier value once per video, reported with tier 4; setting the
                // flag stops both this block and the mode 0 block from paying it again.
                if(!videoList.get(nowPosition).isHas_send_experience_1()){
                    int first = (int) videoList.get(nowPosition).getSrt_results().getXp().getFirst();

                    now_exp = now_exp + first;

                    setUlpProgress();

                    sendUserData(nowPosition,4, first, 0);
                    videoList.get(nowPosition).setHas_send_experience_1(true);
                }
            }

            // Records whether subtitles were on during this pass, so the next call can decide the
            // bonus.
            if(show_sub){
                no_subtitle = false;
            }else{
                no_subtitle = true;
            }

            // Each tap on the subtitle area calls changeSub through BaseOnClickListener.
            ll_sub.setOnClickListener(new BaseOnClickListener(21,2, this, new BaseInterface() {
                @Override
                public void onClick(final int id) {
                    changeSub();
                }
            }));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing is shown for a zero or negative score; the second row appears only when there is a
     * bonus, and either row is skipped when its counter view is unbound.
     */
    private void showAnimation(int score, int bonus_score) {
        if(score <= 0){
            return;
        }
        if (tv_add_count != null) {
            tv_add_count.setText(String.valueOf(score));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }
        if(bonus_score > 0){
            if (tv_add_count_2 != null) {
                tv_add_count_2.setText(String.valueOf(bonus_score));
                ll_bonus_point_2.setVisibility(View.VISIBLE);
                ll_bonus_point_2.startAnimation(animationSet2);
            }
        }

    }

    /*
     * Runs a vertically paged feed of a user's videos, kept in videoList and indexed by nowPosition,
     * with nowView holding the item view currently on screen. For each item it builds a word-by-word
     * caption row coloured by each word's evaluation score, and shows or hides that row by model_type.
     * Caption taps and comment sheets pause the current player; their dismiss callbacks resume it
     * unless click_pause is set. Collect, uncollect and comment requests update the matching videoList
     * entry in place, and collection changes are announced through EventBus. Likes, follows and menus
     * log a user action and then delegate to inherited helpers.
     *
     * The permissions-dispatcher annotation generates a companion helper class; the interfaces let the
     * adapter, caption views, comment fragment and Weibo share flow call back into this activity.
     */

    // 创建内容显示
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean box, int captionPosition) {
        // With no segments the method returns at once, leaving any caption already shown
        // untouched.
        if (sgmt == null)
            return;
        // The container is cleared and hidden before rebuilding, so old words never appear beside
        // new ones.
        fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
        fb_user_caption.removeAllViews();
        fb_user_caption.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout = new FlexboxLayout(getApplicationContext());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        // Carries the previous word's score so punctuation can reuse it; it stays 0 if the first
        // segment is punctuation, which renders white.
        int score = 0;
        for (int i = 0; i < sgmt.size(); i++) {
            TextView textView = new TextView(getApplicationContext());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(20);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "simsun.ttc"));
            CaptionsBean.SgmtBean bean = sgmt.get(i);
            // A symbol value of 1 marks punctuation, as the colour rule below confirms.
            if (bean.getSymbol() == 1) {
                if (i - 1 >= 0) {
                    score = sgmt.get(i - 1).getEvaluationXS();
                }
                // Punctuation gets no left padding so it sits against the preceding word, while
                // words get 12 px of spacing.
                textView.setPadding(0, 15, 0, 15);
            } else {
                textView.setPadding(12, 15, 0, 15);
            }
            textView.setShadowLayer(3f, 1f, 1f, getResources().getColor(R.color.black50));
            // 标点沿用前一个词的评分颜色
            if (bean.getSymbol() == 1) {
                setTextColor(textView, score);
            } else {
                setTextColor(textView, bean.getEvaluationXS());
            }

            textView.setTextAppearance(getApplication(), R.style.TabLayoutTextStyle);
            // Only real words get a click handler; punctuation is never tappable.
            if (sgmt.get(i).getSymbol() != 1) {
                // The handler receives the segment, its index, the whole caption box and the
                // current video's combos, so a tap can act on that single word within its line.
                textView.setOnClickListener(new PlayerCaptionClick(this,box,videoList.get(nowPosition).getSrt_results().getCombos(), sgmt.get(i), i, textView, videoList.get(nowPosition).getVideo_id(), this, flexboxLayout, true, 2, captionPosition, this));
            }
            textView.setText(sgmt.get(i).getWord());
            // Inserting at index i keeps the views in segment order.
            flexboxLayout.addView(textView, i);
        }
        fb_user_caption.addView(flexboxLayout);
        // Visibility by mode: 0 follows show_sub, 1 shows only when realNum is above 0, 2, 3 and 4
        // always show, anything else hides. For example, model_type 1 with realNum 0 gives
        // INVISIBLE. INVISIBLE keeps the layout space, unlike GONE.
        if (model_type == 0) {
            if (!show_sub) {
                fb_user_caption.setVisibility(View.INVISIBLE);
            } else {
                fb_user_caption.setVisibility(View.VISIBLE);
            }
        } else if (model_type == 4) {
            fb_user_caption.setVisibility(View.VISIBLE);
        } else if (model_type == 1) {
            if (realNum > 0) {
                fb_user_caption.setVisibility(View.VISIBLE);
            } else {
                fb_user_caption.setVisibility(View.INVISIBLE);
            }
        } else if (model_type == 2 || model_type == 3) {
            fb_user_caption.setVisibility(View.VISIBLE);
        } else {
            fb_user_caption.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Score 1 paints green, -1 paints red, and every other value, including 0, paints white.
     */
    private void setTextColor(TextView textView,int score) {
        if (score == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (score == -1) {
            textView.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The timer is cancelled when the activity finishes so its tasks stop running afterwards.
        if (userTimer != null) {
            userTimer.cancel();
        }
    }

    @Override
    public void captionClick(String video_id,String video_page) {
        if (nowView != null) {
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }
            Logs.e("stop:7");
            // The play state is saved before pausing so dismiss can tell a video that was playing
            // from one the user had already paused.
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                need_play = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
            }
        }

        // Action reporting is wrapped so a failure there cannot break the pause.
        try {
            UserActionPost.getInstance(getApplicationContext()).sendPost(7,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // In model_type 0 the player always resumes, while other modes resume only if need_play
        // was true. For example, model_type 2 with need_play false stays paused.
        if (!click_pause) {
            if (stop != null) {
                stop.setVisibility(View.GONE);
            }
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null && model_type != 0) {
                if (need_play) {
                    player.setPlayWhenReady(true);
                }
            } else if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPreparedOver(int position) {
        // Prepared callbacks for neighbouring items are ignored, so played reflects only the
        // visible video.
        if (position == nowPosition) {
            played = true;
        }
    }

    @Override
    public void searchClick() {
        startActivity(new Intent(this,NewSearchActivity.class));
    }

    @Override
    public void menuClick(int position) {
        // An empty user id means nobody is signed in, so the login screen opens with can_close set
        // and nothing else runs.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }

        // Action 33 is logged with the current page and the video at nowPosition, not at the
        // position argument; a logging failure does not stop the menu from opening.
        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setVideo_id(videoList.get(nowPosition).getVideo_id());
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("33");
            UserActionUtils.getInstance(this).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showBottom(position);
    }

    // ================================下面开始监听者来看到各种点击事件================
    @Override
    public void userIconClick(String userId) {
        if (userId.equals(this.userId)) {
            return;
        }
        // Action 36 is recorded before navigation, and the probe is placed after the contributor
        // page is started.
        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setUser_id(userId);
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("36");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this,MineActivity.class).putExtra("user_id",userId));
        placeProbe("enter_contributor_page_from_video");
    }
    @Override
    public void attentionClick(String userId,int userPer) {
        // Following requires a signed-in user; action 37 is logged before the follow request is
        // delegated.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }

        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setUser_id(userId);
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("37");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        attention(userId,userPer);

    }
    @Override
    public void lickClick(String videoId,boolean isZan) {
        // The login screen here opens without the can_close extra, unlike the other login gates.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
            return;
        }
        // A like sends "1" and a removal sends "3", always for the video at nowPosition.
        commentPickStepOn(videoId,PublicResource.getInstance().getUserId(),isZan ? "1" : "3",nowPosition);
    }

    @Override
    public void commentClick(final int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        // The video, author and name are published to the shared resource before the fragment is
        // built, presumably for the comment screen to read.
        PublicResource.getInstance().setNowCommentByVideo(videoList.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoList.get(position).getUser_id());
        PublicResource.getInstance().setNowVideoByName(videoList.get(position).getVideo_name());
        if (getSupportFragmentManager() != null) {
            // The fragment receives the saved draft, so text typed earlier reappears when it is
            // reopened.
            commentFragment = CommentNewFragment.newInstance(
                    2,
                    videoList.get(position).getUser_image(),
                    videoList.get(position).getUser_nikename(),
                    null,false,
                    video_page,
                    old_text, new CommentDismiss() {
                        @Override
                        public void onDismiss(String s) {
                            // The draft is saved on every dismiss; playback resumes for the
                            // position captured when the sheet opened, not the current
                            // nowPosition.
                            old_text = s;
                            if (!click_pause) {
                                if (stop != null) {
                                    stop.setVisibility(View.GONE);
                                }
                                SimpleExoPlayer player = getNowPlayer(position);
                                if (player != null) {
                                    player.setPlayWhenReady(true);
                                }
                                if (isNoNewPlayer) {
                                    isNoNewPlayer = false;
                                }
                            }
                        }

                        @Override
                        public void onDismiss(String s, ArrayList<InputBean> inputBeans) {

                        }
                    }, videoList.get(position).getUser_id(),"1",videoList.get(position).getCn_topic_name(),2);
            commentFragment.setCaptionAndProbeInterface(this);
            commentFragment.setCommentCallBack((count, commentObjectId) -> {
                try {
                    // Count updates for any other video are ignored, and an unchanged count causes
                    // no redraw.
                    if ((commentObjectId != null
                            && commentObjectId.equals(videoList.get(nowPosition).getVideo_id()))) {
                        if (videoList != null && videoList.get(nowPosition).getComment() != count) {
                            TextView textView = nowView.findViewById(R.id.tv_comment);
                            if (textView != null) {
                                textView.setText(DateUtil.getLikeNum(count));
                            }
                            videoList.get(nowPosition).setComment(count);
                            adapter.setData(videoList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            commentFragment.setResultBean(videoList.get(nowPosition));
            // Showing a fragment after state is saved would throw, so the method returns early,
            // leaving playback running and the stop icon hidden.
            if (isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                return;
            }
            commentFragment.show(getSupportFragmentManager(), null);
            // The player is paused only after the fragment is shown, and the stop icon signals the
            // paused state.
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void commentNow(final int position) {
        BottomSheetBar sheetBar = BottomSheetBar.delegation(this, videoList.get(position).getVideo_id(),
                "", "", "", "", "", videoList.get(position).getUser_id(),"1", new CommentInterface() {
                    @Override
                    public void sendComment(Map<String, String> data) {
                        // A comment is forwarded only when its target object id matches this
                        // position's video id.
                        if (data.get("commend_obiect_id").equals(videoList.get(position).getVideo_id())) {
                            // 正常评论
                            comment(data.get("commend_obiect_id"),data.get("comment"),data.get("comment_id"),data.get("reply_id"),
                                    data.get("reply_type"),data.get("to_uid"),data.get("to_image"),data.get("to_nickname"),data.get("type"),position);
                        }
                    }

                    @Override
                    public void getEdittextStr(String s) {
                        old_text = s;
                    }

                    @Override
                    public void getEdittextStr(String s,List<InputBean> inputBeans) {
                    }

                    @Override
                    public void sendHelpComment(Map<String, String> data, int upperid) {

                    }
                }, old_text,4);
        sheetBar.show("说点什么，让更多的人记住你");
    }

    @Override
    public void collectVideo(final String videoId, final int collectionId, final int is_collection) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
            return;
        }

        // collectionId is used as an index into videoList. When the video is already collected,
        // its stored collection id is sent to remove it; otherwise a new collection is created.
        if (is_collection == 1) {
            unCollectVideo(videoList.get(collectionId).getCollection_id(),collectionId, videoId);
        } else {
            collectV(videoId,collectionId);
        }

        // The probe is placed right away, before the request result is known.
        placeProbe(is_collection == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");
    }

    private void collectV(String videoId, final int collectionId) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .createUserCollection(PublicResource.getInstance().getUserId(), videoId, "4", videoId,
                                "", ""),
                new HttpCallBack<CombosBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        // On state 0 the server's collection id is stored, the flag is set to 1,
                        // the count rises by one, and the updated bean is broadcast with code 99.
                        // A failed call leaves the entry unchanged.
                        if (baseResult.getState() == 0) {
                            videoList.get(collectionId).setCollection_id(baseResult.getData().getCollection_id());
                            videoList.get(collectionId).setIs_collection(1);
                            videoList.get(collectionId).setCollection_num(videoList.get(collectionId).getCollection_num() + 1);
                            EventBus.getDefault().post(new BusMessage(99, videoList.get(collectionId)));
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult<CombosBean> baseResult) {

                    }
                });
    }

    private void unCollectVideo(String collectionId, final int position, final String videoId) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .userCancelCollectionInfo(collectionId, "4"),
                new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // On success the collection id is cleared and the count drops by one, for
                        // example from 5 to 4. Code 49 carries the video id and code 98 carries
                        // the updated bean.
                        if (baseResult.getState() == 0) {
                            videoList.get(position).setCollection_id("");
                            videoList.get(position).setIs_collection(0);
                            videoList.get(position).setCollection_num(videoList.get(position).getCollection_num() - 1);
                            EventBus.getDefault().post(new BusMessage(49, videoId));
                            EventBus.getDefault().post(new BusMessage(98, videoList.get(position)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
    }

    //评论的请求
    private void comment(String commend_obiect_id, String comment, String comment_id, String reply_id,
                         String reply_type, String to_uid, String to_image,
                         String to_nickname,String type, final int position) {
        long nowTime = System.currentTimeMillis();
        // Sends within 1500 ms of the last accepted one are dropped; for example, lastClick 10000
        // and nowTime 11200 give a gap of 1200, so the send is skipped.
        if (nowTime - lastClick <= 1500) {
            Logs.e("重复请求了"); // 保护多次点击
            return;
        }
        // The timestamp is set before the request, so even a failed send blocks repeats for the
        // window.
        lastClick = nowTime;
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .userCommentReply(commend_obiect_id, comment, comment_id,
                        PublicResource.getInstance().getUserId(),
                        PublicResource.getInstance().getUserImage(),
                        PublicResource.getInstance().getUserNickName(),
                        reply_id, reply_type,to_uid,to_image,to_nickname,type,"1"),
                new HttpCallBack<CommentAllBean.ResultBean>(this) {
                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult<CommentAllBean.ResultBean> resultBaseResult) {
                        Logs.e("进入onFailure");
                    }

                    @Override
                    protected void onSuccess(BaseResult<CommentAllBean.ResultBean> resultBaseResult) {
                        try {
                            if (resultBaseResult.getState() == 0) {
                                // The local count is incremented rather than reloaded, and the
                                // draft is cleared only on success.
                                videoList.get(position).setComment(videoList.get(position).getComment() + 1);
                                old_text = "";

                                // The counter is redrawn from nowView, so a success after
                                // scrolling away still writes into the current item's view.
                                TextView textView = nowView.findViewById(R.id.tv_comment);
                                if (textView != null) {
                                    textView.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Each player is released and set to null so later player lookups find nothing to reuse.
     */
    private void releaseAll() {
        if (player1 != null) {
            player1.release();
            player1 = null;
        }
        if (player2 != null) {
            player2.release();
            player2 = null;
        }
        if (player3 != null) {
            player3.release();
            player3 = null;
        }
        // nowRecyclerView must be set before this runs. Only attached children are visited; each
        // one's PlayerView is expected as the first child of its container, and both are emptied.
        int childCount = nowRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = nowRecyclerView.getChildAt(i);
            if (view != null) {
                FrameLayout playerContainer = view.findViewById(R.id.layout_player_view);
                if (playerContainer != null) {
                    PlayerView playerView = (PlayerView) playerContainer.getChildAt(0);
                    if (playerView != null) {
                        playerView.removeAllViews();
                    }
                    playerContainer.removeAllViews();
                }
            }
        }

    }

    /*
     * Drives a list of videos, one of which is current, and keeps each item's counters, icons and
     * follow button in step with EventBus messages posted elsewhere in the app. onMessageEvent edits
     * the ResultBean at nowPosition and the views inside nowView directly, then hands videoList back
     * to the adapter. Events about other videos go to the changeList helpers, which only scan a small
     * window around nowPosition. onClickPlay toggles the current player, and share pauses it and
     * builds a bottom dialog whose buttons lead to sharing, download, report, subtitle feedback and
     * not-interested actions. nowPosition, nowView and videoList must all describe the same current
     * item for these paths to work.
     *
     * RuntimePermissions makes PermissionsDispatcher provide UserWorksActivityPermissionsDispatcher,
     * which the download button uses to run startDownLoad only after the needed permission check.
     */

    /**
     * EventBus delivers on the main thread, so the views found in nowView can be changed directly.
     * Each branch is chosen by message id, and most also check the payload or the video id before
     * touching anything.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 11) {
            // The payload is cast to int, so for ids 11 and 28 the message must carry an Integer
            // or the cast throws.
            int comment = (int) messageEvent.getMsg();
            // Only a payload of 2 changes anything. The count is read, raised by one, stored back
            // on the bean and shown with DateUtil.getLikeNum: a bean with 4 comments becomes 5.
            if (comment == 2) {
                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer comment_number = resultBean.getComment();
                comment_number += 1;
                resultBean.setComment(comment_number);
                // The text is updated in place so the visible item changes right away, while
                // setData below keeps the adapter's copy in step.
                TextView tv_comment = (TextView) nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(comment_number));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);

            }
        } else if (messageEvent.getId() == 28) {//减少评论
            int comment = (int) messageEvent.getMsg();
            // Same path as id 11 but lowers the count by one; nothing stops the count from going
            // below zero.
            if (comment == 2) {
                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer comment_number = resultBean.getComment();
                comment_number -= 1;
                resultBean.setComment(comment_number);
                TextView tv_comment = (TextView) nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(comment_number));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);

            }
        } else if (messageEvent.getId() == 14) {
            // The flag is raised before releaseAll so the next onClickPlay can see that the
            // players were released; it resets the flag after toggling.
            isNoNewPlayer = true;
            releaseAll();
        } else if (messageEvent.getId() == 31) {//点赞
            String video_id = (String) messageEvent.getMsg();
            // Only the current video gets its count changed. Another video in the nearby window
            // only has its is_like flag set, and its like count is left as it was.
            if (video_id.equals(videoList.get(nowPosition).getVideo_id())) {

                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer likeNum = resultBean.getLike();
                // Worked example: like 9 becomes 10, is_like becomes 1, and the current item shows
                // getLikeNum(10) with the liked icon.
                likeNum += 1;
                resultBean.setLike(likeNum);
                resultBean.setIs_like(1);
                TextView tv_like = (TextView) nowView.findViewById(R.id.tv_like);
                ImageView iv_like = (ImageView) nowView.findViewById(R.id.iv_like);
                // The icon is changed inside the same null check as the text, so both update
                // together or not at all.
                if (tv_like != null) {
                    tv_like.setText(DateUtil.getLikeNum(likeNum));
                    iv_like.setImageResource(R.drawable.icon_like_new);
                }
                resultBean.setLike(likeNum);
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);


            } else {

                // The payload is a video id that is not current, so only the is_like flag of
                // matching nearby items is set.
                changeListLike(video_id, 1);
            }

        } else if (messageEvent.getId() == 32) {//取消点赞
            String video_id = (String) messageEvent.getMsg();
            if (video_id.equals(videoList.get(nowPosition).getVideo_id())) {

                VideoDetailBean.ResultBean data = videoList.get(nowPosition);
                Integer likeNum = data.getLike();
                // Mirror of the like branch: the count drops by one and is_like goes to 0, and
                // other videos only get their flag cleared.
                likeNum -= 1;
                data.setLike(likeNum);
                data.setIs_like(0);
                TextView tv_like = (TextView) nowView.findViewById(R.id.tv_like);
                ImageView iv_like = (ImageView) nowView.findViewById(R.id.iv_like);
                if (tv_like != null) {
                    tv_like.setText(DateUtil.getLikeNum(likeNum));
                    iv_like.setImageResource(R.drawable.icon_unlike_new);
                }
                data.setLike(likeNum);
                videoList.set(nowPosition, data);
                adapter.setData(videoList);

            } else {
                changeListLike(video_id, 0);

            }
        } else if (messageEvent.getId() == 99) {//收藏
            // Here the payload is a full ResultBean rather than an id. For the current video it
            // replaces the list entry, and its collection_num is shown as the new count.
            VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) messageEvent.getMsg();

            if (data.getVideo_id().equals(videoList.get(nowPosition).getVideo_id())) {
                TextView tv_collect = (TextView) nowView.findViewById(R.id.tv_collect);
                ImageView iv_collect = (ImageView) nowView.findViewById(R.id.iv_collect);
                if (tv_collect != null) {
                    tv_collect.setText(DateUtil.getLikeNum(data.getCollection_num()));
                    iv_collect.setImageResource(R.drawable.icon_home_collect);
                }
                // The bean from the event takes the place of the list entry, so any field it
                // carries overrides the local copy.
                videoList.set(nowPosition, data);
                adapter.setData(videoList);
            } else {
                // A bean for any other video goes to changeListCollect, which only looks at items
                // near nowPosition.
                changeListCollect(data);
            }
        } else if (messageEvent.getId() == 98) {//取消收藏

            VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (data.getVideo_id().equals(videoList.get(nowPosition).getVideo_id())) {
                TextView tv_collect = (TextView) nowView.findViewById(R.id.tv_collect);
                ImageView iv_collect = (ImageView) nowView.findViewById(R.id.iv_collect);
                if (tv_collect != null) {
                    tv_collect.setText(DateUtil.getLikeNum(data.getCollection_num()));
                    iv_collect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoList.set(nowPosition, data);
                adapter.setData(videoList);
            } else {
                changeListCollect(data);
            }
        } else if (messageEvent.getId() == 39) {//关注
            RelationBean relationBean = (RelationBean) messageEvent.getMsg();
            // A null relation payload ends the handler before any view lookup.
            if (relationBean == null) {
                return;
            }

            int type = relationBean.getType();
            String user_id = relationBean.getUser_id();
            ImageView iv_attention = (ImageView) nowView.findViewById(R.id.iv_attention);
            if (user_id.equals(videoList.get(nowPosition).getUser_id())) {
                // For the current item's author, types 0, 2 and 4 show the follow button and 1 and
                // 3 hide it; any other type leaves its visibility unchanged.
                if (type == 0 || type == 2 || type == 4) {
                    iv_attention.setVisibility(View.VISIBLE);
                } else if (type == 1 || type == 3) {
                    iv_attention.setVisibility(View.GONE);
                }
            }
            // Called for every relation event, current author or not, so nearby items by the same
            // user also store the new type.
            changeListAttion(user_id, type);
        } else if (messageEvent.getId() == 107) {//新的总等级获取
            // Resets the progress view to the stored level and next-level total, with 0 as the
            // starting progress.
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()),
                    (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (messageEvent.getId() == 108) {//只更新总经验
            // Moves only the progress bar to the current experience, leaving level and total
            // unchanged.
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());
        }
    }

    /**
     * Replaces matching beans in the window from nowPosition - 2 up to, but not including,
     * nowPosition + 2, clamped to the list. Example: nowPosition 5 and size 10 scan indices 3 to
     * 6. Matching relies on ResultBean.equals, and each hit goes to the adapter one item at a time
     * through setUpdate.
     */
    private void changeListCollect(VideoDetailBean.ResultBean videoEntitiesBean) {
        int num = Math.max(nowPosition - 2, 0);
        int num2 = Math.min(nowPosition + 2, videoList.size());
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).equals(videoEntitiesBean)) {
                videoList.set(i, videoEntitiesBean);
                adapter.setUpdate(i, videoEntitiesBean);
            }
        }

    }

    /**
     * Uses the same clamped window as changeListCollect. Each item whose author matches user_id
     * gets type stored as user_per, and then the full list is handed to the adapter once.
     */
    private void changeListAttion(String user_id, int type) {
        int num = (nowPosition - 2) <= 0 ? 0 : (nowPosition - 2);
        int num2 = (nowPosition + 2) >= videoList.size() ? videoList.size() : (nowPosition + 2);
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).getUser_id().equals(user_id)) {
                videoList.get(i).setUser_per(type);
            }
        }
        adapter.setData(videoList);
    }

    /**
     * Uses the same window and sets is_like on items whose video id matches, then calls both
     * setData and notifyDataSetChanged so the adapter redraws.
     */
    private void changeListLike(String video_id, int is_like) {
        int num = (nowPosition - 2) <= 0 ? 0 : (nowPosition - 2);
        int num2 = (nowPosition + 2) >= videoList.size() ? videoList.size() : (nowPosition + 2);
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).getVideo_id().equals(video_id)) {
                videoList.get(i).setIs_like(is_like);
            }
        }
        adapter.setData(videoList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens LoginFirstActivity.
     */
    @Override
    public void toLogin() {
        startActivity(new Intent(UserWorksActivity.this, LoginFirstActivity.class));
    }


    /**
     * Sends non-empty feedback text together with the current user id. Both callbacks do nothing,
     * and the catch keeps any exception from building the request inside this method.
     */
    @Override
    public void feedBackSub(String text) {
        try {
            // An empty string sends nothing; a null text throws at isEmpty and is caught below.
            if (!text.isEmpty()) {
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(text, PublicResource.getInstance().getUserId()),
                        new HttpCallBack(UserWorksActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult result) {

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isFilter, BaseResult result) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a popup width or height into a measure spec for measuring its content. WRAP_CONTENT
     * becomes UNSPECIFIED so the content takes its natural size; a pixel size becomes EXACTLY that
     * size.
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

    /**
     * Measures the popup's content with specs from the popup's own width and height before show,
     * so the content already has measured dimensions when it is anchored to imageView.
     */
    private void showPop(int resId, ImageView imageView) {
        subPopupWindow = new SubPopupWindow(this, resId, this, 0);

        View contentView = subPopupWindow.getContentView();
        contentView.measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()),
                makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(imageView);
    }

    @Override
    public void animalFinish() {
        isShowingSubtitleTips = false;
    }

    /**
     * Toggles the player for pos. In model_type 1, 2 or 3 both directions return early and nothing
     * changes. click_pause records a pause made by the user, which stops the share dialog from
     * resuming playback on dismiss.
     */
    @Override
    public void onClickPlay(ImageView view, int pos) {
        SimpleExoPlayer nowPlayer = getNowPlayer(pos);
        if (nowPlayer != null) {
            if (nowPlayer.getPlayWhenReady()) {
                if (model_type == 2) {
                    return;
                }
                if (model_type == 3) {
                    return;
                }
                if (model_type == 1) {
                    return;
                }
                click_pause = true;

                // The view passed in is shown while paused and hidden while playing; a null view
                // is skipped and the player is still toggled.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                nowPlayer.setPlayWhenReady(false);
                placeProbe("pause_contributor_video");

            } else {
                if (model_type == 2) {
                    return;
                }
                if (model_type == 3) {
                    return;
                }
                if (model_type == 1) {
                    return;
                }
                click_pause = false;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                nowPlayer.setPlayWhenReady(true);
            }
        }
        // Cleared even when no player was found or a mode check returned early.
        if (isNoNewPlayer) {
            isNoNewPlayer = false;
        }
    }


    /**
     * Pauses the current player before the dialog opens. The dialog's dismiss listener resumes it
     * only if the user had not already paused it.
     */
    @Override
    public void share(VideoDetailBean.ResultBean resultBean) {
        SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
        if (nowPlayer != null) {
            nowPlayer.setPlayWhenReady(false);
        }
        showBottomShare(resultBean);
        try {
            // Records user action "17" with the video id and video_page, then sends a probe; any
            // failure here is caught and printed, and the dialog is already showing.
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(resultBean.getVideo_id());
            actionParamsBean.setVideo_page(video_page);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("17");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
            placeProbe("share_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new bottom dialog on every call. Each button's handler closes over resultBean,
     * while the report, wrong-subtitle and icon choices read the item at nowPosition when they
     * run.
     */
    private void showBottomShare(final VideoDetailBean.ResultBean resultBean) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_home, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_share_wechat = (TextView) contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = (TextView) contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = (TextView) contentView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);

        // Checked before the listener is attached, so setting the default does not send the post;
        // add_sub is reset here to match the checked box.
        checkbox.setChecked(true);
        add_sub = true;
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = (TextView) contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_download = (TextView) contentView.findViewById(R.id.tv_share_download);
        TextView tv_share_line = (TextView) contentView.findViewById(R.id.tv_share_line);
        TextView tv_share_wrong = (TextView) contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = (TextView) contentView.findViewById(R.id.tv_share_report);
        TextView tv_share_no = (TextView) contentView.findViewById(R.id.tv_share_no);
        // A sub_text_post value other than 1 shows icon_sub_wrong and enables the feedback flow
        // below; a value of 1 shows share_icon_11 and that button's own handler does nothing.
        if (videoList.get(nowPosition).getSub_text_post() != 1) {
            Drawable icon15 = getResources().getDrawable(R.drawable.icon_sub_wrong);
            // setCompoundDrawables needs explicit bounds, so the drawable gets its minimum size
            // before it is placed above the text.
            icon15.setBounds(0, 0, icon15.getMinimumWidth(), icon15.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, icon15, null, null);
        } else {
            Drawable icon15 = getResources().getDrawable(R.drawable.share_icon_11);
            icon15.setBounds(0, 0, icon15.getMinimumWidth(), icon15.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, icon15, null, null);
        }


        tv_share_wrong.setOnClickListener(new BaseOnClickListener(45, 2, this, new BaseInterface() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(int pos) {
                // Each subjective question of the current video becomes a StaggerEntity with its
                // Chinese text, English text and video id. The list then opens a StaggerDelegate
                // page, whose callback sets isClick.
                if (videoList.get(nowPosition).getSub_text_post() != 1) {
                    List<StaggerEntity> data0 = new ArrayList<>();
                    for (VideoDetailBean.ResultBean.Subjective position_item : videoList.get(nowPosition).getSubjective_questions()) {
                        StaggerEntity data = new StaggerEntity();
                        data.china = position_item.getDesc_zh();
                        data.english = position_item.getDesc_en();
                        data.videoId = videoList.get(nowPosition).getVideo_id();
                        data0.add(data);
                    }
                    NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(data0, s -> isClick = true)));
                    bottomDialog.dismiss();
                }
            }
        }));
        tv_share_no.setOnClickListener(new BaseOnClickListener(47, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                bottomDialog.dismiss();
                // The dialog is closed before postNoInterest runs.
                postNoInterest();

            }
        }));
        tv_share_report.setOnClickListener(new BaseOnClickListener(46, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                bottomDialog.dismiss();
                // The report screen gets the current item's user id as impeach_id, along with its
                // name and video id, and opens with request code 5555.
                String im_video_name = videoList.get(nowPosition).getVideo_name();
                String im_user_id = videoList.get(nowPosition).getUser_id();
                String im_video_id = videoList.get(nowPosition).getVideo_id();
                startActivityForResult(new Intent(UserWorksActivity.this, ReportListNewActivity.class)
                        .putExtra("impeach_id", im_user_id)
                        .putExtra("im_video_name", im_video_name)
                        .putExtra("im_video_id", im_video_id), 5555);
            }
        }));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker.onClick is called first so the tap is logged even if the action record
                // below fails. The close then records action "18".
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(resultBean.getVideo_id());
                    actionParamsBean.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(UserWorksActivity.this).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                try {
                    // Every toggle sends post 42 with 2, and add_sub follows the new checked
                    // state.
                    UserActionPost.getInstance(UserWorksActivity.this).sendPost(42, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }
            }
        });
        tv_share_wechat.setOnClickListener(new BaseOnClickListener(36, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // If the WeChat app is missing, both WeChat buttons show no_wechat and stop before
                // getLinkUrl is called.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.no_wechat);
                    return;
                }
                // All share targets call getLinkUrl with "1" and a target code from "1" to "6".
                // These handlers leave the dialog open, except tv_share_line, which dismisses it
                // afterwards.
                getLinkUrl(resultBean, "1", "1");
            }
        }));
        tv_share_moment.setOnClickListener(new BaseOnClickListener(37, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "2");
            }
        }));
        tv_share_webo.setOnClickListener(new BaseOnClickListener(40, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "3");
            }
        }));
        tv_share_qq.setOnClickListener(new BaseOnClickListener(38, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "4");
            }
        }));
        tv_share_qqZ.setOnClickListener(new BaseOnClickListener(39, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "5");
            }
        }));
        tv_share_download.setOnClickListener(new BaseOnClickListener(41, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // nowType is set before the permission-checked download starts, so it already
                // holds 1 when startDownLoad runs.
                nowType = 1;
                UserWorksActivityPermissionsDispatcher.startDownLoadWithPermissionCheck(UserWorksActivity.this, resultBean);

            }
        }));
        tv_share_line.setOnClickListener(new BaseOnClickListener(44, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "6");
                bottomDialog.dismiss();
            }
        }));

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Playback resumes on dismiss only when the user did not pause it with
                // onClickPlay, so a manual pause survives opening and closing the dialog.
                if (!click_pause) {
                    SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
                    if (nowPlayer != null) {
                        nowPlayer.setPlayWhenReady(true);
                    }
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The content view is set before getLayoutParams because a view inflated with a null
        // parent has no layout params until the dialog adds it; the width is then stretched to the
        // full screen.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        // Gravity BOTTOM places the window at the screen's bottom, and touching outside it closes
        // it, which also fires the dismiss listener.
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗的动画，在theme中
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window2 = bottomDialog.getWindow();
        window2.setWindowAnimations(R.style.BottomDialog_Animation);
        // show comes after the content, gravity and animation are all set, so the dialog opens
        // fully configured.
        bottomDialog.show();
    }

    /*
     * Plays a list of user works and handles the actions on the current one: downloading it with
     * subtitles, sharing it through a server-issued link, reporting wrong subtitles, and jumping back
     * to earlier captions. The current item is identified by nowPosition, which indexes videoList and
     * selects the player from getNowPlayer, and by nowView, whose child views are updated in place.
     * Caption navigation shares nextCaptionIndex, isShowCaption and nextStartTime. Analytics go
     * through expandProbeParams, which each action fills before calling placeProbe or studyPlaceProbe.
     * A download first records a share of type "2" through getLinkUrl, while platform shares use type
     * "1".
     *
     * PermissionsDispatcher generates a companion class for this annotation, whose WithPermissionCheck
     * wrapper runs startDownLoad only once storage write permission is granted, so callers go through
     * that wrapper instead of calling startDownLoad directly.
     */

    /**
     * Records the download as a share, shows the overlay, then hands subtitles, image, name,
     * author line and duration to VideoDownloadUtil, whose callbacks drive the progress bar from 0
     * to 100.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startDownLoad(VideoDetailBean.ResultBean videoListBean) {
        FileUtil.CreatePath(this);
        // Share type "2" only increments the share count in getLinkUrl; no platform share is
        // triggered.
        getLinkUrl(videoListBean, "2", "1");
        rl_download.setVisibility(View.VISIBLE);
        SimpleExoPlayer player = getNowPlayer(nowPosition);
        // Sent when there is no player for nowPosition, for example when the item's view is not
        // bound yet.
        int duration = 20;//默认20s
        if (player != null) {
            // getDuration is in milliseconds, so 65300 becomes 65 seconds, passed on as the string
            // "65".
            duration = (int) (player.getDuration() / 1000);
        }
        progress_download.setMax(100);
        try {
            // A non-empty user_image has its first seven characters dropped before the local temp
            // prefix is added, so "avatar/x.png" becomes LOCAL_PATH + TEMP_PATH + "x.png"; an
            // empty one yields an empty path.
            VideoDownloadUtil.startDownloadVideo(this, add_sub, videoListBean.getSrt_results(), videoListBean.getUser_image(), videoListBean.getVideo_name(), videoListBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + videoListBean.getUser_image().substring(7), "作者：" + videoListBean.getUser_nikename(), duration + "", new DownloadInterface() {
                @Override
                public void onProgress(int progress, int isClip) {
                    // Progress can arrive off the main thread, so the text and bar updates are
                    // posted with runOnUiThread.
                    runOnUiThread(() -> {
                        try {
                            // isClip 1 shows the downloading tip, 2 shows the processing tip, and
                            // any other value shows the nearly-done tip.
                            if (isClip == 1) {
                                tv_down_tip.setText("下载中，请稍候...");
                            } else if (isClip == 2) {
                                tv_down_tip.setText("下载完毕，正在处理中...");
                            } else {
                                tv_down_tip.setText("即将完成！");
                            }
                            progress_download.setProgress(progress);
                        } catch (Exception e) {
                            e.printStackTrace();
                            rl_download.setVisibility(View.GONE);
                            progress_download.setProgress(0);
                        }
                    });

                }

                @Override
                public void onFinish() {
                    runOnUiThread(() -> {
                        rl_download.setVisibility(View.GONE);
                        progress_download.setProgress(0);
                        SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.download_success);
                    });

                }

                @Override
                public void onFailure() {
                    // Resets the tip and the bar, hides the overlay and shows the error snackbar.
                    runOnUiThread(() -> {
                        tv_down_tip.setText("下载中，请稍候");
                        rl_download.setVisibility(View.GONE);
                        SnackBarUtils.showError(UserWorksActivity.this, R.string.down_error);
                        progress_download.setProgress(0);
                    });
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously by startDownloadVideo, for example from a
            // null user_image, by hiding the overlay and showing the download_failed message.
            runOnUiThread(() -> {
                e.printStackTrace();
                rl_download.setVisibility(View.GONE);
                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.download_failed);
            });

        }

        // Runs whether or not the download started, and expects bottomDialog to be set.
        bottomDialog.dismiss();
    }

    /**
     * Asks whether the subtitles are wrong. The negative button sends feedBackSub with an empty
     * id; the positive one marks the current item with sub_text_post 1, refreshes its subtitle
     * icon and sends its video id.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.subtext_wrong);
        builder.setNegativeButton(R.string.btn_no_problem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                feedBackSub("");
            }
        });
        builder.setPositiveButton(R.string.btn_sub_wrong, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                videoList.get(nowPosition).setSub_text_post(1);
                clickSubTextIcon(nowPosition);
                feedBackSub(videoList.get(nowPosition).getVideo_id());
                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.we_get);
            }
        });

        AlertDialog dialog = builder.create();
        // Outside touches do not close the dialog, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }








    /**
     * Posts a share record for the video, with add_sub sent as "1" or "2". For share_type "1", the
     * platform code picks the target: "1" and "2" start threads calling shareToWechat and
     * shareToMonent, "3" is Weibo, "4" is QQ, "5" is QQZ, and any other code copies the link to
     * the clipboard.
     */
    private void getLinkUrl(VideoDetailBean.ResultBean resultBean, String share_type, String platform) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userNewShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                // Stops early when the response arrives after the activity is destroyed, so no
                // views or dialogs are touched.
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                // State 0 is treated as success. The count incremented is that of the item at
                // nowPosition when the response arrives, and the same number is written into the
                // visible tv_share.
                if (baseResult.getState() == 0) {
                    TextView tv = null;
                    VideoDetailBean.ResultBean videoListBean = videoList.get(nowPosition);
                    videoListBean.setShare_num(videoListBean.getShare_num() + 1);
                    videoList.set(nowPosition, videoListBean);
                    adapter.setData(videoList);
                    if (nowView != null) {
                        tv = nowView.findViewById(R.id.tv_share);
                        if (tv != null) {
                            tv.setText(""+videoListBean.getShare_num());
                        }
                    }


                    // Only share type "1" sends anything to a platform; the download's type "2"
                    // stops after the count update.
                    if (share_type.equals("1")) {
                        if (platform.equals("1")) {
                            // The WeChat and Moments shares run on a new thread, while the sheet
                            // is dismissed immediately on the callback's thread.
                            try {
                                expandProbeParams.put("share_destination", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();

                        } else if (platform.equals("2")) {
                            try {
                                expandProbeParams.put("share_destination", "2");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();

                        } else if (platform.equals("3")) {
                            try {
                                expandProbeParams.put("share_destination", "3");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                            bottomDialog.dismiss();

                        } else if (platform.equals("4")) {
                            try {
                                expandProbeParams.put("share_destination", "4");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // In the QQ branch, a completed share shows share_success, and
                            // bottomDialog is not dismissed here, unlike the other branches.
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.share_success);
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
                        } else if (platform.equals("5")) {
                            try {
                                expandProbeParams.put("share_destination", "5");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.share_success);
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
                            bottomDialog.dismiss();

                        } else {
                            // Fallback for unknown platform codes: the share URL goes to the
                            // clipboard under the label "Label".
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                            cm.setPrimaryClip(mClipData);
                            SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.copy_suceess);
                            bottomDialog.dismiss();

                        }
                    }
                }
                // Fires after every response that reaches here, including a non-zero state, but
                // not after a network failure, since onFailure is empty.
                placeProbe("finish_share_contributor_video");
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<ShareBean> result) {

            }

        });
    }


    @Override
    public void lastSub(VideoDetailBean.ResultBean videoListBean) {
        try {

            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean paramsBean = new ActionParamsBean();
            paramsBean.setVideo_id(videoListBean.getVideo_id());
            paramsBean.setVideo_page(video_page);
            actionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
            actionBean.setAction_id("16");
            UserActionUtils.getInstance(this).insertAction(actionBean);

            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);

            int lastCaptionsIndex = 0;
            // With no caption showing and nextCaptionIndex at 0, there is nothing earlier, so
            // playback restarts from 0 and no probe is sent.
            if (!isShowCaption) {
                if (nextCaptionIndex == 0) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.from_begaining);
                    if (nowPlayer != null) {
                        nowPlayer.seekTo(0);
                    }
                    return;
                } else {
                    // Steps back one index, and clamps to 0 instead of going negative: an index of
                    // 3 gives 2, and 1 gives 0.
                    if (nextCaptionIndex - 1 > 0) {
                        lastCaptionsIndex = nextCaptionIndex - 1;
                    }
                }
            } else {
                // While a caption shows, nextCaptionIndex already points past it, so it steps back
                // two: 5 gives 3, and 2 or 1 gives 0.
                if (nextCaptionIndex - 2 > 0) {
                    lastCaptionsIndex = nextCaptionIndex - 2;
                }
            }

            nextCaptionIndex = lastCaptionsIndex;

            // timerManager turns the caption's st string into the position given to seekTo.
            String last_time = videoListBean.getSrt_results().getCaptions().get(lastCaptionsIndex).getSt();

            long nextStartTimeLong = timerManager(last_time);
            isShowCaption = false;
            nextStartTime = 0;
            if (nowPlayer != null) {
                nowPlayer.seekTo(nextStartTimeLong);
                nowPlayer.setPlayWhenReady(true);
            }
            SnackBarUtils.show(getApplicationContext(), R.string.last_subtitle, 1000L);
            expandProbeParams.put("this_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            // At the first caption there is no earlier sentence, so last_sentence repeats
            // this_sentence.
            if (nextCaptionIndex == 0) {
                expandProbeParams.put("last_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            } else {
                expandProbeParams.put("last_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
            }
            placeProbe("roll_back_sentence");
        } catch (Exception e) {
            // Any exception, including a caption index out of range or a null expandProbeParams,
            // is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void lastNewSub(VideoDetailBean.ResultBean videoListBean) {
        Logs.e("nextCaptionIndex:lastNewSub");
        try {
            lastOrNext();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            isShowCaption = false;
            // The play state is read before changePlayState is called: playing with
            // nextCaptionIndex 4 gives 2, and paused gives 3.
            if (getNowPlayer(nowPosition).getPlayWhenReady()) {
                nextCaptionIndex -= 2;
            } else {
                nextCaptionIndex -= 1;
            }
            changePlayState();
            // The previous button is hidden only at index 0. The next button is always shown, and
            // the again and complete labels are hidden.
            if (nextCaptionIndex == 0) {
                iv_last_one.setVisibility(View.INVISIBLE);
            } else {
                iv_last_one.setVisibility(View.VISIBLE);
            }
            iv_next_one.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            // A negative result from the subtraction, such as 1 - 2 while playing, is clamped to
            // the first caption.
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            long time_next = timerManager(videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = time_next;
            next_time_record = nextStartTime;
            Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + time_next);
            if (nowPlayer != null) {
                nowPlayer.seekTo(time_next);
                if (model_type == 3) {
                    nowPlayer.setVolume(0);
                    // Plays the audio clip for this caption index from new_cn_content, and clears
                    // the completion listener so no earlier listener runs when it ends.
                    SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                    SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
                } else {
                    nowPlayer.setVolume(10);
                }
                nowPlayer.setPlayWhenReady(true);
            }
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // Reports "1" when the map already has an entry for this caption index.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            // The sentence number passed is 1-based, so index 2 is reported as 3, together with
            // the caption text and its desc_zh.
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx(), videoListBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Runs a per-video speaking-practice page where the user hears a caption sentence, records
     * themselves saying it, and plays that recording back. A shared cursor, nextCaptionIndex, picks
     * the current caption. Handlers step it back by one while the player is running, so the sentence
     * being heard counts as current. A recording request goes through the generated permission
     * dispatcher into startXSPermission, which passes the caption text to mEngine; stopRecord ends it.
     * playAgain, nextSub and playMyRecord seek the player or replay the saved .wav for that caption.
     * Each action bumps a per-caption counter, writes it into expandProbeParams, and then calls
     * studyPlaceProbe.
     *
     * The PermissionsDispatcher annotation processor reads this annotation and generates
     * UserWorksActivityPermissionsDispatcher, which startXS calls to run the permission check.
     */

    /**
     * Runs only once the generated dispatcher confirms RECORD_AUDIO and WRITE_EXTERNAL_STORAGE. It
     * pauses audio, locks swiping, switches the page to its recording layout, and starts mEngine
     * on the chosen caption. If the player was running outside mode 2, the caption being played is
     * recorded: an index of 5 while playing records caption 4.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startXSPermission(VideoDetailBean.ResultBean resultBean) {
        play_type = 0;
        recyclerView.setUserInputEnabled(false);
        show_chinese = false;
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        // The playing state must be read here, before setPlayWhenReady(false) further down clears
        // it.
        SimpleExoPlayer player = getNowPlayer(nowPosition);
        //需要判断当前是否正在播放
        if(player.getPlayWhenReady() && model_type != 2){
            //正在播放的字幕为准
            nextCaptionIndex = Math.max(0,nextCaptionIndex - 1);
        }

        // Starts the wave animation that is shown during recording.
        SiriWaveView siriWaveView = (SiriWaveView)nowView.findViewById(R.id.view_stop_record);
        siriWaveView.setRun(true);

        // Saved before the clamp below, so it can hold an index past the last caption.
        model_3_index = nextCaptionIndex;
        player.setPlayWhenReady(false);
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        ConstraintLayout cons_record_ing = (ConstraintLayout)nowView.findViewById(R.id.cons_record_ing);
        View cons_record = nowView.findViewById(R.id.cons_record);
        fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);

        // Refreshes the play icons for the current index before the recording layout is shown.
        changePlayState();
        cons_record_ing.setVisibility(View.VISIBLE);
        cons_record.setVisibility(View.INVISIBLE);
        if(model_type == 2 || model_type == 3){
            fb_user_caption.setVisibility(View.INVISIBLE);
        }

        // Clamps to the last caption: with 3 captions an index of 7 becomes 2. With an empty
        // caption list this gives -1, and the get calls below would throw.
        nextCaptionIndex = Math.min(nextCaptionIndex,resultBean.getSrt_results().getCaptions().size()-1);

        // new_cn_content is indexed in step with the captions list, so both must have an entry at
        // this index.
        String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
        String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
        // Without an engine the layout still switches to recording, but nothing is recorded,
        // counted or probed.
        if(mEngine != null){
            mEngine.start(
                    tx,
                    model_type,videoList.get(nowPosition).getVideo_id(),nextCaptionIndex);
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            if(probeAudioCountMap.containsKey(nextCaptionIndex)){
                probeAudioCountMap.put(nextCaptionIndex,probeAudioCountMap.get(nextCaptionIndex) + 1);
            }else{
                probeAudioCountMap.put(nextCaptionIndex,1);
            }

            try {
                expandProbeParams.put("record_times",probeAudioCountMap.get(nextCaptionIndex));
                // For example, entrance 0 in mode 1 sends hint 1, while entrance 1 or any other
                // mode sends 2.
                expandProbeParams.put("hint",entrance!=1 && model_type == 1?1:2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The probe takes a one-based sentence number along with the English text and its
            // Chinese description.
            studyPlaceProbe("start_recording_in_video",nextCaptionIndex + 1,tx,desc_zh);
        }


    }


    /**
     * Stops any recording playback and speech, then styles tv_record_me from whether a recording
     * exists for this video and caption. Mode 1 looks for the "type1" file and every other mode
     * the "type2" file; video 42 at index 3 in mode 1 gives .../.record_temp/42_3type1.wav.
     * tv_original is always reset to the play icon.
     */
    private void changePlayState(){
        try{
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);
            TextView tv_record_me = (TextView)nowView.findViewById(R.id.tv_record_me);
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
            String path = model_type == 1?AiUtil.getFilesDir(getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type1"  + ".wav"  :
                    AiUtil.getFilesDir(getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type2"  + ".wav" ;
            // An existing file gets the play icon and white text; a missing one gets the unplay
            // icon and dimmed white65 text.
            if(new File(path).exists()){
                Drawable drawable= getResources().getDrawable(R.drawable.icon_play_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_me.setCompoundDrawables(drawable,null,null,null);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            }else {
                Drawable drawable= getResources().getDrawable(R.drawable.icon_unplay_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_me.setCompoundDrawables(drawable,null,null,null);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            Drawable drawable= getResources().getDrawable(R.drawable.icon_play_record);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null,null,drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Entry point for a recording request: the generated dispatcher checks the two permissions and
     * calls startXSPermission with the same bean once they are granted.
     */
    @Override
    public void startXS(VideoDetailBean.ResultBean resultBean) {
        UserWorksActivityPermissionsDispatcher.startXSPermissionWithPermissionCheck(UserWorksActivity.this, resultBean);
    }

    /**
     * Called when the user has denied the permissions with "never ask again"; the dialog's confirm
     * action opens this app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForXS() {
        PermissionDialog dialog = new PermissionDialog(UserWorksActivity.this, 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The dialog is built with the application context, so the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package:" URI built from this app's own package name selects its details
                // page.
                intent.setData(Uri.fromParts("package", UserWorksActivity.this.getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Toggles playback of the original sentence. If the player is running and audible, the index
     * steps back one (never below 0), the player pauses, and the method returns. If it is running
     * muted (volume 0, as in mode 3), speech stops and playback falls through to a replay.
     * Otherwise the index is clamped to the caption range, and the player seeks to the caption
     * start and plays.
     */
    @Override
    public void playAgain(VideoDetailBean.ResultBean resultBean, int hint) {
        try{
            boolean isPayWhenReady = isVideoClick;
            // Only modes 2 and 3 set play_type to 1; nextSub, lastOrNext and playMyRecord set it
            // back to 0.
            if(model_type == 3 || model_type == 2){
                play_type = 1;
            }
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);

            if(player.getPlayWhenReady()){
                //正在播放 停止,索引回退一位
                if(nextCaptionIndex > 0){
                    nextCaptionIndex --;
                }
                changePlayState();
                // Volume 0 means the video was muted for the Chinese audio, so the English
                // sentence is replayed instead of paused.
                if(player.getVolume() == 0){
                    SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
                }else{
                    player.setPlayWhenReady(false);
                    return;
                }

            }

            isShowCaption = false;
            // min first and then max, so an empty caption list yields 0 rather than -1; the get
            // below then throws, and the outer catch absorbs it.
            nextCaptionIndex = Math.min(nextCaptionIndex,videoList.get(nowPosition).getSrt_results().getCaptions().size()-1);
            nextCaptionIndex = Math.max(nextCaptionIndex,0);
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;


            // Restores sound in case nextSub muted the player in mode 3.
            player.setVolume(10);
            player.seekTo(nextStartTime);
            player.setPlayWhenReady(true);
            changePlayState();
            Drawable drawable= getResources().getDrawable(R.drawable.icon_stop_play);

            // Only hint 0 replays are counted and probed; any other hint value just plays.
            if(hint == 0){
                if(probeSOLOCountMap == null){
                    probeSOLOCountMap = new HashMap<>();
                }
                if(probeSOLOCountMap.containsKey(nextCaptionIndex)){
                    probeSOLOCountMap.put(nextCaptionIndex,probeSOLOCountMap.get(nextCaptionIndex) + 1);
                }else{
                    probeSOLOCountMap.put(nextCaptionIndex,1);
                }
                String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                expandProbeParams.put("times",probeSOLOCountMap.get(nextCaptionIndex));
                studyPlaceProbe("play_raw_english",nextCaptionIndex+1,tx,desc_zh);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null,null,drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    //听听我的,人声
    @Override
    public void playMyRecord() {
        // Toggles playback of the user's own recording of the current caption, doing nothing if no
        // .wav exists. While the player runs, the file for nextCaptionIndex - 1 is used. A
        // playback in progress is stopped; otherwise the file plays and the tip views appear if
        // SimpleRecordUtil.isPlayingNet is set. Either way the player is then paused.
        try{
            isShowCaption = false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            int nowIndex = nextCaptionIndex;
            if(player.getPlayWhenReady()){
                nowIndex = nextCaptionIndex -1;
            }

            String path = model_type == 1?AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nowIndex+"type1"  + ".wav"  :
                    AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nowIndex+"type2"  + ".wav" ;
            if(new File(path).exists()){

                // A static flag on SimpleRecordUtil; while it is true, this call acts as a stop
                // button instead of starting playback.
                if(SimpleRecordUtil.isPlaying){
                    changePlayState();
                    //停止录音回放
                    SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
                    TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_record_me.setCompoundDrawables(drawable, null, null, null);
                }else {
                    if(SimpleRecordUtil.isPlayingNet){
                        TextView tv_light_tips = (TextView)nowView.findViewById(R.id.tv_light_tips);
                        TextView tv_say_tips = (TextView)nowView.findViewById(R.id.tv_say_tips);
                        tv_say_tips.setVisibility(View.VISIBLE);
                        tv_light_tips.setVisibility(View.VISIBLE);
                    }
                    changePlayState();
                    TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    if(probeMyCountMap == null){
                        probeMyCountMap = new HashMap<>();
                    }
                    if(probeMyCountMap.containsKey(nextCaptionIndex)){
                        probeMyCountMap.put(nextCaptionIndex,probeMyCountMap.get(nextCaptionIndex) + 1);
                    }else{
                        probeMyCountMap.put(nextCaptionIndex,1);
                    }
                    expandProbeParams.put("times",probeMyCountMap.get(nextCaptionIndex));
                    VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                    String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                    String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                    studyPlaceProbe("play_my_recording",nextCaptionIndex+1,tx,desc_zh);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_record_me.setCompoundDrawables(drawable, null, null, null);
                    //正常路径播放录音
                    SimpleRecordUtil.getInstance(getApplication()).playMicFile(new File(path));
                    // Registered after playback starts and replaces any earlier listener; on
                    // completion it only restores the play icon on tv_record_me.
                    SimpleRecordUtil.getInstance(getApplication()).setPlayCompleteListener(new PlayCompleteListener() {
                        @Override
                        public void playComplete() {
                            TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);
                        }
                    });

                }

                play_type = 0;
                // Must run before the pause on the next line, because afterwards getPlayWhenReady
                // would be false and the index would not step back.
                if(player.getPlayWhenReady()) {
                    nextCaptionIndex--;
                }
                getNowPlayer(nowPosition).setPlayWhenReady(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stops the engine if there is one, then counts and probes end_recording_in_video even when
     * mEngine is null. It uses nextCaptionIndex as it stands now, so the end probe names the same
     * caption as the start probe only if the cursor has not moved since.
     */
    @Override
    public void stopRecord(VideoDetailBean.ResultBean resultBean) {
        if(mEngine != null){
            mEngine.stop();
        }

        try{
            if(probeAudioEndCountMap == null){
                probeAudioEndCountMap = new HashMap<>();
            }
            if(probeAudioEndCountMap.containsKey(nextCaptionIndex)){
                probeAudioEndCountMap.put(nextCaptionIndex,probeAudioEndCountMap.get(nextCaptionIndex) + 1);
            }else{
                probeAudioEndCountMap.put(nextCaptionIndex,1);
            }
            String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Same hint rule as the recording-start probe.
            expandProbeParams.put("hint",entrance!=1 && model_type == 1?1:2);
            expandProbeParams.put("record_times",probeAudioEndCountMap.get(nextCaptionIndex));
            studyPlaceProbe("end_recording_in_video",nextCaptionIndex+1,tx,desc_zh);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Moves to the following caption and plays it. lastOrNext resets the page first. If the player
     * was paused, the index advances by one, capped at the last caption; if it was playing, the
     * index already names the next sentence. With 5 captions, a paused index of 3 becomes 4, the
     * last one, so the next button is hidden.
     */
    @Override
    public void nextSub(VideoDetailBean.ResultBean resultBean) {
        Logs.e("nextCaptionIndex:nextSub");
        try{
            lastOrNext();

            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if(!player.getPlayWhenReady()){
                nextCaptionIndex = Math.min(nextCaptionIndex + 1,resultBean.getSrt_results().getCaptions().size()-1);
            }
            changePlayState();
            isShowCaption = false;

            long startTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            ImageView iv_last_one = (ImageView)nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = (ImageView)nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = (TextView)nowView.findViewById(R.id.tv_complete);
            TextView tv_again = (TextView) nowView.findViewById(R.id.tv_again);
            iv_last_one.setVisibility(View.VISIBLE);
            // The >= test plus the reassignment also pull an out-of-range index back to the last
            // caption.
            if(nextCaptionIndex>=resultBean.getSrt_results().getCaptions().size()-1){
                nextCaptionIndex = resultBean.getSrt_results().getCaptions().size() - 1;
                iv_next_one.setVisibility(View.INVISIBLE);
                if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                }
            }else {
                // checkOneSentence decides the next button's state for captions before the last
                // one.
                checkOneSentence(iv_next_one);
            }

            nextStartTime = startTime;
            next_time_record = nextStartTime;
            // Mode 3 mutes the video and streams the caption's Chinese audio from
            // Config.DOWNLOAD_BASE_URL plus its relative path, clearing any completion listener
            // left by playMyRecord.
            if(model_type == 3){
                player.setVolume(0);
                String audio_path = videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url();
                SimpleRecordUtil.getInstance(getApplicationContext())
                        .playNetUri(Config.DOWNLOAD_BASE_URL + audio_path);
                SimpleRecordUtil.getInstance(getApplicationContext())
                        .setPlayCompleteListener(null);
            }else{
                player.setVolume(10);
            }
            player.seekTo(startTime);
            player.setPlayWhenReady(true);
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            // "1" if a recording of this caption was ever started, which is taken from the
            // recording-start counter map.
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","1");
            String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence",nextCaptionIndex+1,tx,desc_zh);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared reset run before changing sentence: sets play_type to 0, stops recording playback and
     * hides the next-step view. Mode 2 falls back to 1 here and hides its tips, caption and
     * re-listen views. Mode 3 clears show_chinese and shows the light tip. Any other mode gets
     * only the common reset.
     */
    private void lastOrNext(){
        try{
            play_type = 0;
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            TextView tv_say_tips = (TextView)nowView.findViewById(R.id.tv_say_tips);
            TextView tv_light_tips = (TextView)nowView.findViewById(R.id.tv_light_tips);
            TextView tv_re_listen = (TextView)nowView.findViewById(R.id.tv_re_listen);
            fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);
            TextView tv_next_step = (TextView)nowView.findViewById(R.id.tv_next_step);
            tv_next_step.setVisibility(View.INVISIBLE);
            if(model_type == 2 || model_type == 1){
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);
                Drawable drawable= getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_original.setCompoundDrawables(null,null,drawable,null);
            }else if(model_type == 3){
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only stores the flag; nothing in these handlers reads show_sub.
     */
    @Override
    public void changeSub(boolean show) {
        show_sub = show;
    }

    /**
     * Opens ImitateListActivity and passes the current video bean as the "data" extra.
     */
    @Override
    public void gotoCamero(VideoDetailBean.ResultBean resultBean) {
        Intent intent  = new Intent(this, ImitateListActivity.class);
        intent.putExtra("data",resultBean);
        startActivity(intent);
    }

    /*
     * Runs a sentence-by-sentence study pass over the current video in a paged list. The callbacks
     * share nowView, nowPosition, model_type and nextCaptionIndex. changeModel sets the starting mode
     * and rewinds. nextStep, rePlayChinese and showChinese move to a sentence or show it again,
     * seeking the muted player to that sentence and playing its Chinese audio through
     * SimpleRecordUtil. complete and learnAgain end or restart the pass and may start a MyThread with
     * the stored result maps. Most callbacks catch every Exception and only print it, so a failure
     * partway through leaves the screen partly updated.
     *
     * Implements the caption, adapter-view, share, touch and probe callbacks, so all UI events for the
     * current page reach the shared fields below.
     */

    @Override
    public void nextStep() {
        try {
            // In modes 2 and 3 the sentence view is already set up, so the call only advances
            // through nextSub and skips the setup below.
            if(model_type == 2 || model_type == 3){//两个模式下直接下一句
                nextSub(videoList.get(nowPosition));
                return;
            }
            // First entry from another mode switches to mode 2.
            model_type = 2;
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            // While the video is still playing, the index steps back by one, floored at 0. For
            // example, index 3 while playing replays sentence 2, and index 0 stays 0.
            if (simpleExoPlayerList.getPlayWhenReady()){
                nextCaptionIndex --;
                nextCaptionIndex = Math.max(nextCaptionIndex,0);
            }
            // Stops any Chinese audio that is still playing before the state change and the new
            // seek.
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            changePlayState();
            TextView tv_say = nowView.findViewById(R.id.tv_say_tips);
            ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            TextView tv_next = nowView.findViewById(R.id.tv_next_step);
            TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

            tv_next.setVisibility(View.INVISIBLE);
            tv_say.setVisibility(View.INVISIBLE);
            tv_light_hint.setVisibility(View.VISIBLE);
            tv_listend.setVisibility(View.VISIBLE);
            checkOneSentence(iv_next);
            fb_user_caption.setVisibility(View.INVISIBLE);

            TextView tv_play_me = nowView.findViewById(R.id.tv_record_me);
            Drawable leftDrawable, leftDrawable2 = null;
            Drawable nav_up0 = getResources().getDrawable(R.drawable.icon_play_record);
            // Recording path for this video and sentence, e.g. video id 57 at index 2 gives
            // filesDir + "/.record_temp/57_2type2.wav". If the file exists, the play-recording
            // icon and white text are shown; otherwise the unplay icon and dimmer text are used.
            String path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/" + videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type2.wav";
            File files = new File(path);
            if (files.exists()) {
                leftDrawable2 = this.getResources().getDrawable(R.drawable.icon_play_record);
                tv_play_me.setTextColor(getResources().getColor(R.color.white));
            } else {
                leftDrawable2 = this.getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_play_me.setTextColor(getResources().getColor(R.color.white65));
            }
            leftDrawable = leftDrawable2;
            // Bounds always come from icon_play_record's minimum size, so either icon is drawn at
            // the same size.
            leftDrawable.setBounds(0, 0, nav_up0.getMinimumWidth(), nav_up0.getMinimumHeight());
            tv_play_me.setCompoundDrawables(leftDrawable, null, null, null);

            if (simpleExoPlayerList != null) {
                // Seeks to the sentence start, then plays the video with no sound while the
                // sentence's Chinese audio plays from Config.DOWNLOAD_BASE_URL plus its audio
                // path; clearing the listener means the end of the audio triggers nothing.
                nextStartTime = next_time_record = UserWorksActivity.this.timerManager(videoList.get(nowPosition).getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                simpleExoPlayerList.seekTo(next_time_record);
                simpleExoPlayerList.setPlayWhenReady(true);
                simpleExoPlayerList.setVolume(0);//设置声音关闭
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            // if_record is "1" only when probeAudioCountMap holds this sentence index; button is
            // fixed at "2" for this action.
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","2");
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Probe sentence numbers are 1-based, so index 2 is reported as 3.
            studyPlaceProbe("next_sentence",nextCaptionIndex + 1,sentence,translation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChinese() {
        try {
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation",nextCaptionIndex + 1,sentence,translation);
            // Stays set so that rePlayChinese keeps the caption frame visible instead of hiding
            // it.
            show_chinese = true;
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption.setVisibility(View.VISIBLE);
            fb_user_caption.removeAllViews();
            tv_light_hint.setVisibility(View.INVISIBLE);
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            int position = nextCaptionIndex;
            // Same step-back rule as nextStep: while playing, the sentence just passed is
            // translated (index minus 1, floored at 0).
            if (simpleExoPlayerList != null && simpleExoPlayerList.getPlayWhenReady()){
                position  = nextCaptionIndex -1;
                position = Math.max(position,0);
            }
            createChineseCaption(videoList.get(nowPosition).getNew_cn_content(),position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> srt_results_cn,int positon) {
        try {
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            fb_user_caption.removeAllViews();
            // The frame is hidden while it is rebuilt; if the lookup below throws, for example on
            // an out-of-range position, it stays GONE.
            fb_user_caption.setVisibility(View.GONE);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            // The font is loaded from assets on every call.
            Typeface fontFace = Typeface.createFromAsset(UserWorksActivity.this.getAssets(), "simsun.ttc");
            tv.setTypeface(fontFace);
            tv.setText(srt_results_cn.get(positon).getDesc_zh());
            tv.setTextColor(getResources().getColor(R.color.white));
            // Applied after the size and colour above, so any size or colour the style defines
            // replaces them.
            tv.setTextAppearance(this, R.style.TabLayoutTextStyle);
            fb_user_caption.addView(tv);
            fb_user_caption.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rePlayChinese() {
        try {
            if(probeAudioReplayCountMap == null){
                probeAudioReplayCountMap = new HashMap<>();
            }
            // Counts replays per sentence: the first replay stores 1, and the third replay of the
            // same sentence stores 3.
            if(probeAudioReplayCountMap.containsKey(nextCaptionIndex)){
                probeAudioReplayCountMap.put(nextCaptionIndex,probeAudioReplayCountMap.get(nextCaptionIndex)+1);
            }else {
                probeAudioReplayCountMap.put(nextCaptionIndex,1);
            }
            expandProbeParams.put("replay_times",probeAudioReplayCountMap.get(nextCaptionIndex));
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // The probe uses the index before it is adjusted below.
            studyPlaceProbe("replay_chinese_voice",nextCaptionIndex + 1,sentence,translation);
            // Marks Chinese audio playback; reset to 0 below when the caption frame is hidden.
            play_type = 1;
            // Net effect with the +1 below: when paused the index is unchanged, and while playing
            // it goes back one. It is then clamped to 0..size-1. For example, index 5 while
            // playing gives 4, index 0 while playing gives -1 and then 0, and index 10 with 8
            // captions gives 7.
            if (!getNowPlayer(nowPosition).getPlayWhenReady()){
                nextCaptionIndex --;
            }else {
                nextCaptionIndex-=2;
            }
            VideoDetailBean.ResultBean videoBean = videoList.get(nowPosition);
            nextCaptionIndex = Math.min(nextCaptionIndex+1,videoBean.getSrt_results().getCaptions().size() -1);
            nextCaptionIndex = Math.max(nextCaptionIndex,0);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            // A frame shown by something other than showChinese is hidden, and play_type returns
            // to normal captions.
            if (fb_user_caption.getVisibility() == View.VISIBLE&&!show_chinese){
                fb_user_caption.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            changePlayState();
            // Seeks the muted video to the chosen sentence and replays its Chinese audio, the same
            // as nextStep.
            next_time_record = UserWorksActivity.this.timerManager(videoBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = next_time_record;
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            simpleExoPlayerList.seekTo(next_time_record);
            simpleExoPlayerList.setPlayWhenReady(true);
            simpleExoPlayerList.setVolume(0);//设置声音关闭
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击完成后的处理
     */
    @Override
    public void complete() {
        try {
            VideoDetailBean.ResultBean resultTo = videoList.get(nowPosition);
            // Clamps only from above so the probe lookup cannot pass the last caption: 8 captions
            // with index 9 gives 7. An empty caption list gives -1, and the get throws into the
            // catch.
            if (nextCaptionIndex > resultTo.getSrt_results().getCaptions().size()-1){nextCaptionIndex = resultTo.getSrt_results().getCaptions().size()-1;}
            String sentence = resultTo.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultTo.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex + 1,sentence,translation);
            // A mode-3 pass ends with subtitles on and the caption frame visible.
            if (model_type == 3){
                realNumPost = 1;
                realNum = 1;
                show_sub = true;
                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                fb_user_caption.setVisibility(View.VISIBLE);
            }
            // Mode 4 marks the pass as finished; the index and times return to the start for the
            // full replay below.
            model_type = 4;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            isShowCaption = false;
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            // Only when has_send_experience_2 is false, a MyThread is started with the result
            // maps, the starting mode, the video's first xp value as a float and its captions.
            if (!videoList.get(nowPosition).isHas_send_experience_2()) {
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2,start_model_type,(float)videoList.get(nowPosition).getSrt_results().getXp().getFirst(),videoList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            // Replays the video from the start with sound restored.
            SimpleExoPlayer simpleExoPlayer = getNowPlayer(nowPosition);
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.setVolume(10); // 恢复音量
            simpleExoPlayer.setPlayWhenReady(true);
            // Restores the side panels and hides the record panel, undoing what changeModel set.
            LinearLayout rl1 = nowView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = nowView.findViewById(R.id.ll_right);
            View cons_record = nowView.findViewById(R.id.cons_record);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户经验等级处理
     */
    private void setUlpProgress() {
        // Only one level-up per call. For example, 120 xp against a threshold of 100 raises the
        // level by 1, keeps 20, and replaces the threshold with the following total. Event 107 is
        // posted on a level-up, and 108 is always posted after the stored xp is updated.
        if(now_exp>=PublicResource.getInstance().getUserNextExperienceTotal()) {
            int userLevel= PublicResource.getInstance().getUserExperienceLevel()+1;
            PublicResource.getInstance().setUserExperienceLevel(userLevel);//用户等级
            now_exp= now_exp-PublicResource.getInstance().getUserNextExperienceTotal();
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107,null));
            showLevelDialog(userLevel);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108,null));
    }
    private void showLevelDialog(int userLevel) {
        levelUpDialog = new LevelUpDialog(this,userLevel);
        levelUpDialog.show();
    }

    @Override
    public void probeClickCaption(String words) {
        try {
            // A JSONException is only printed, and the probe still fires without the word.
            expandProbeParams.put("words", words);
        }catch (JSONException e){
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String search_word) {
        try {
            // Same as probeClickCaption: the probe fires even if the word could not be stored.
            expandProbeParams.put("words", search_word);
        }catch (JSONException e){
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    @Override
    public void probeClickReason() {
        placeProbe("click_recommend_reason");
    }

    @Override
    public void probeClickComment(String commentOrReply,String content) {
        // Uses a fresh object instead of expandProbeParams and triggers DataFinderUtil directly.
        // Because the trigger is inside the try, a JSONException means no event is sent.
        JSONObject probeParams = new JSONObject();
        try {
            probeParams.put("video_ID", videoList.get(nowPosition).getVideo_id());
            probeParams.put("author_ID", videoList.get(nowPosition).getUser_id());
            probeParams.put("author_nickname", videoList.get(nowPosition).getUser_nikename());
            probeParams.put("comment_or_reply", commentOrReply);
            probeParams.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", probeParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void probeClickDetail() {
        placeProbe("checkout_video_detail");
    }

    /**
     * 再次学习
     */
    @Override
    public void learnAgain() {
        // Same experience step as complete, run before the state is reset.
        if (!videoList.get(nowPosition).isHas_send_experience_2()) {
            videoLook = 1;
            myThread = new MyThread(hashMapResultType1, hashMapResultType2,start_model_type,(float)videoList.get(nowPosition).getSrt_results().getXp().getFirst(),videoList.get(nowPosition).getSrt_results().getCaptions());
            myThread.start();
        }
        // Returns to the mode picked by changeModel and rewinds the index, times and play type to
        // the first sentence.
        model_type= start_model_type;
        realNum =1;
        now_play_time = 0;
        nextCaptionIndex = 0;
        next_time_record = 0;
        nextStartTime = 0;
        play_type = 0;
        hashMapResultType2.clear();
        hashMapResultType1.clear();
        hashMapType1.clear();
        hashMapType2.clear();
        TextView tv_again = nowView.findViewById(R.id.tv_again);
        TextView tv_complete = nowView.findViewById(R.id.tv_complete);
        TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
        TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
        ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
        ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
        checkOneSentence(iv_next);
        tv_again.setVisibility(View.INVISIBLE);
        iv_last.setVisibility(View.INVISIBLE);
        tv_complete.setVisibility(View.INVISIBLE);
        SimpleExoPlayer nowSimpleExoPlayer = getNowPlayer(nowPosition);
        nowSimpleExoPlayer.seekTo(0);
        // Mode 3 restarts with the video muted and the Chinese audio of sentence 0. Any other mode
        // plays with sound and hides the listen-again and hint views.
        if(model_type == 3) {
            tv_light_hint.setVisibility(View.VISIBLE);
            nowSimpleExoPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        }else {
            nowSimpleExoPlayer.setVolume(10);
            tv_listend.setVisibility(View.INVISIBLE);
            tv_light_hint.setVisibility(View.INVISIBLE);
        }
        nowSimpleExoPlayer.setPlayWhenReady(true);
        // Deletes the whole .record_temp directory, so nextStep will show every sentence's
        // recording as absent.
        File manyFile = new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/");
        FileUtil.deleteFile(manyFile);
    }

    @Override
    public void changeModel(int model) {

        try {
            // Both counters restart at 1 for the new mode.
            realNum = 1;
            last_num = 1;
            SimpleExoPlayer nowSimpleExoPlayer = getNowPlayer(nowPosition);
            LinearLayout rl1 = nowView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = nowView.findViewById(R.id.ll_right);
            View cons_record = nowView.findViewById(R.id.cons_record);
            TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
            ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

            // Hides the playback panels and shows the record panel, the reverse of what complete
            // sets.
            ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
            iv_stop.setVisibility(View.GONE);
            rl1.setVisibility(View.INVISIBLE);
            ll_right_bottom.setVisibility(View.INVISIBLE);
            ll_right.setVisibility(View.INVISIBLE);
            cons_record.setVisibility(View.VISIBLE);
            iv_last.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next);
            fb_user_caption.setVisibility(View.INVISIBLE);

            // Rewinds and pauses first; playback resumes below once the mode fields are reset.
            if (nowSimpleExoPlayer != null) {
                nowSimpleExoPlayer.seekTo(0);
                nowSimpleExoPlayer.setPlayWhenReady(false);

            }
            // The chosen mode becomes both the starting and the current mode, so learnAgain
            // returns to it.
            start_model_type = model;
            model_type = start_model_type;
            isShowCaption = false;

            next_time_record = 0; nextCaptionIndex = 0; nextStartTime = 0;
            nowSimpleExoPlayer.setPlayWhenReady(true);
            // Mode 1 puts the stop icon on the right of tv_original and turns sound on. Mode 3
            // mutes the video and plays sentence 0's Chinese audio. Other values only restart
            // playback at the current volume.
            if(model_type == 1) {
                TextView tv_stop_play_video = nowView.findViewById(R.id.tv_original);
                Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_stop_play);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tv_stop_play_video.setCompoundDrawables(null, null, leftDrawable, null);
                if (nowSimpleExoPlayer != null) {
                    nowSimpleExoPlayer.setVolume(10);
                }
                tv_listend.setVisibility(View.INVISIBLE);
            } else if(model_type == 3) {
                nowSimpleExoPlayer.setVolume(0);
                tv_listend.setVisibility(View.VISIBLE);
                tv_light_hint.setVisibility(View.VISIBLE);
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Shows a vertical ViewPager2 of contributors' videos and handles what the viewer can do on the
     * current page: pause and resume, subtitle toggling, likes, follows, the report or not-interested
     * sheet, and jumping into a practice (shoot or dub) screen. The current item is always
     * videoList.get(nowPosition), and page views are reached through nowView. Network actions go
     * through RetrofitClient; on a successful result (state 0) while the activity is alive, they log a
     * probe via placeProbe using the shared expandProbeParams and broadcast a BusMessage on EventBus.
     * The practice path runs toShoot, then the generated permission dispatcher, then callCamera or a
     * never-ask dialog, with onRequestPermissionsResult feeding results back. onPause and onResume
     * pause the player and restore its position.
     */

    /**
     * Records which practice mode was chosen and opens the practice screen. Mapping: 111 gives
     * practice_type "1" and entrance 4, 222 gives "2" and entrance 5, 7 gives "5", 6 gives "4",
     * and anything else gives "3". The probe is always placed, but the camera path starts only for
     * types other than 111, 222 and 0; for example, type 6 logs "4" and then asks for permissions.
     */
    @Override
    public void toShoot(int type, VideoDetailBean.ResultBean resultBean) {
        if (type == 111) {
            try {
                entrance = 4;
                expandProbeParams.put("practice_type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 222) {
            try {
                entrance = 5;
                expandProbeParams.put("practice_type", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 7) {
            try {
                expandProbeParams.put("practice_type", "5");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            try {
                expandProbeParams.put("practice_type", "4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                expandProbeParams.put("practice_type", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        placeProbe("enter_practice_mode_from_video");

        // nowType must be set before the permission check so a never-ask dialog shown during that
        // check gets the value 6.
        if (type != 111 && type != 222 && type != 0) {
            nowType = 6;
            UserWorksActivityPermissionsDispatcher.callCameraWithPermissionCheck(this, type, resultBean);
        }
    }

    /**
     * Runs only once storage, camera and audio are all granted, invoked by the generated
     * dispatcher. It builds the Chinese text from the video, fills the CameraNeedData singleton,
     * then opens DubHomeActivity for type 6 and ShortHomeActivity otherwise. Any exception, for
     * example a null caption list, is printed and no screen opens.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void callCamera(int type, VideoDetailBean.ResultBean resultBean) {
        //打开相机
        try {
            String cn_zimu = "";
            // Type 5 joins the desc_zh of every new_cn_content entry; other types join the tx of
            // every SRT caption. Both are joined with no separator.
            if (type == 5) {
                for (int i = 0; i < resultBean.getNew_cn_content().size(); i++) {
                    cn_zimu += resultBean.getNew_cn_content().get(i).getDesc_zh();
                }
            } else {
                List<CaptionsBean> captions = resultBean.getSrt_results().getCaptions();
                for (int i = 0; i < captions.size(); i++) {
                    cn_zimu += captions.get(i).getTx();
                }
            }
            // The user level is sent divided by 10 as a float string, so level 25 becomes "2.5". A
            // playlist_type of 0 is sent as an empty string. The topic falls back to playlist_name
            // and the name falls back to cn_name when the first choice is null or empty.
            CameraNeedData.getInstance().setData(null,
                    type, resultBean.getPlaylist_name(), 0,
                    resultBean.getVideo_id(), resultBean.getVideo_name(), resultBean.getVideo_img(),
                    cn_zimu, true,
                    resultBean.getPlaylist_type() != 0 ? String.valueOf(resultBean.getPlaylist_type()) : "",
                    String.valueOf(PublicResource.getInstance().getUserLevel() / (float) 10),
                    resultBean.getPlaylist_id(), "", resultBean.getUser_id(), 2, resultBean.getUser_nikename()
                    , (resultBean.getCn_topic_name() != null && !resultBean.getCn_topic_name().isEmpty()) ? resultBean.getCn_topic_name() : resultBean.getPlaylist_name(),
                    resultBean.getAudio_duration()
                    , (resultBean.getPlaylist_name() != null && !resultBean.getPlaylist_name().isEmpty()) ? resultBean.getPlaylist_name() : resultBean.getCn_name());
            // These setters run after setData, so the target screen finds captions, ratio and
            // contributor id already in the singleton when it starts.
            CameraNeedData.getInstance().setCaptionsBeanList(resultBean.getSrt_results().getCaptions());
            CameraNeedData.getInstance().setVideo_ratio(resultBean.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(resultBean.getVideo_id());
            if (type == 6) {
                startActivity(new Intent(UserWorksActivity.this, DubHomeActivity.class));
            } else
                startActivity(new Intent(UserWorksActivity.this, ShortHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when any of the three camera-path permissions is permanently denied. "Select all"
     * opens this app's system settings page; cancel does nothing.
     */
    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void showNeverAskForCamera() {
        PermissionDialog dialog = new PermissionDialog(this,
                nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // NEW_TASK lets the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Same settings dialog, used when only storage is permanently denied.
     */
    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(this,
                nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Forwarding to the generated dispatcher is what runs callCamera or a never-ask handler after
     * the system permission prompt; without it, nothing happens once the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserWorksActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Flips the subtitle state of the page on screen. Hidden subtitles become visible with
     * if_success 1 and probe "subtitle_on"; visible ones become GONE with if_success 0 and probe
     * "subtitle_off". A null nowView throws inside the try, and nothing changes.
     */
    @Override
    public void changeSub() {
        try {
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            iv_sub = nowView.findViewById(R.id.iv_sub);
            if (!show_sub) {
                fb_user_caption.setVisibility(View.VISIBLE);
                iv_sub.setImageResource(R.drawable.has_sub_icon);
                show_sub = true;
                try {
                    expandProbeParams.put("if_success", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_on");
            } else {
                fb_user_caption.setVisibility(View.GONE);
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                no_subtitle = false;
                show_sub = false;
                try {
                    expandProbeParams.put("if_success", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_off");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like ("1") or a step-on ("3") for the video at position. On state 0, a non-empty
     * list logs the like or cancel-like probe; for "1" the bean's pick_time is set from the
     * server's nowtime and BusMessage 35 is posted, and for "3" BusMessage 36 is posted. Failures
     * are ignored.
     */
    private void commentPickStepOn(String userId, String content, String picked,
                                   int position) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.conPickStepOn(userId, content, picked), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                        // The callback can arrive after the activity has been closed; the
                        // isDestroyed check keeps it from touching the list and probes then.
                        if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                            if (result.getState() == 0) {

                                if (result.getState() == 0 && videoList.size(

                                ) > 0) {
                                    if (picked.equals("1")) {
                                        placeProbe("like_contributor_video");
                                    } else {
                                        placeProbe("cancel_like_contributors_video");
                                    }
                                }
                                if (picked.equals("1")) {
                                    VideoDetailBean.ResultBean bean = videoList.get(position);
                                    bean.setPick_time(Long.parseLong(result.getNowtime()));
                                    EventBus.getDefault().post(new BusMessage(35, bean));
                                } else if (picked.equals("3")) {
                                    EventBus.getDefault().post(new BusMessage(36, videoList.get(position)));
                                }
                            }
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Follows a user. On success it logs button "1" with the follow probe, posts BusMessage 37,
     * then posts 39 with a RelationBean. The relation maps user_per 2 to 3 and every other value
     * to 1; for example, user_per 0 gives RelationBean(1, id). Failures are ignored.
     */
    private void attention(String follow_be_passive_id, int user_per) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), follow_be_passive_id, "1"),
                        new HttpCallBack<VideoListBean>(this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoListBean> result) {

                                if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                                    if (result.getState() == 0) {
                                        //关注成功
                                        try {
                                            expandProbeParams.put("button", "1");
                                        } catch (JSONException jsonException) {
                                            jsonException.printStackTrace();
                                        }
                                        placeProbe("follow_contributor_from_video");
                                        EventBus.getDefault().post(new BusMessage(37, ""));
                                        int fin = 0;
                                        if (user_per == 0) {
                                            fin = 1;
                                        } else if (user_per == 2) {
                                            fin = 3;
                                        } else {
                                            fin = 1;
                                        }
                                        EventBus.
                                                getDefault().post(new BusMessage(39, new RelationBean(fin, follow_be_passive_id)));
                                    }
                                }

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                            }

                        });
    }

    //视频下面按钮点击事件，不喜欢，举报
    private void showBottom(int position) {
        // Bottom sheet for the current video. Report logs action 35 and opens
        // ReportListNewActivity for result 5555; "Not interested" logs action 34 and calls
        // postNoInterest. The logged video comes from nowPosition, while the report extras come
        // from position.
        final Dialog bottomDialog = new Dialog(UserWorksActivity.this, R.style.BottomDialog);
        // The view is inflated without a parent, so it has no layout params until setContentView
        // attaches it; the width change below depends on that order.
        final View contentView = LayoutInflater.from(UserWorksActivity.this).inflate(R.layout.report_bottom_view_1, null);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        TextView tvBlack = contentView.findViewById(R.id.tv_black);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                //举报参数埋点
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id(videoList.get(nowPosition).getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    bean.setAction_id("35");
                    // A failure while recording the action is printed and the dialog still closes
                    // and continues.
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                bottomDialog.dismiss();
                //举报
                String im_video_name = videoList.get(position).getVideo_name();
                String impeach_id = videoList.get(position).getUser_id();
                String im_video_id = videoList.get(position).getVideo_id();
                startActivityForResult(new Intent(UserWorksActivity.this, ReportListNewActivity.class)
                        .putExtra("impeach_id", impeach_id)
                        .putExtra("im_video_name", im_video_name)
                        .putExtra("im_video_id", im_video_id), 5555);
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id(videoList.get(nowPosition).getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    bean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                bottomDialog.dismiss();
                //不感兴趣
                postNoInterest();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Forces the sheet to the full screen width so it spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Touching outside closes the sheet; the animation style gives its enter and exit motion.
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * Records that a video was viewed. Guests (empty user id) go through setYouKe with the video
     * at nowPosition. Logged-in users go through watch with the bean at position.
     */
    private void setWatched(int position) {
        if (position >= videoList.size()) {
            return;
        }
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            setYouKe(videoList.get(nowPosition).getVideo_id());
        } else {
            VideoDetailBean.ResultBean bean = videoList.get(position);
            watch(bean.getVideo_id(),
                    PublicResource.getInstance().getUserId(), bean.getPlaylist_id(), bean.getPlaylist_type());
        }
    }

    //看过的请求接口
    private void watch(String video_id, String user_id, String playlist_id, int playlist_type) {
        // Reports the view with the user level divided by 10, like callCamera; the response is not
        // used.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.userWatchVideoRecord
                        (video_id, user_id, String.valueOf(PublicResource.getInstance().getUserLevel() / (float) 10),
                                playlist_id, String.valueOf(playlist_type)), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Guest view record keyed only by video id; both callbacks are empty.
     */
    private void setYouKe(String videoId) {
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.setYouKeJL
                        (videoId), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    //提交不感兴趣数据给后台
    private void postNoInterest() {
        // The request carries no video or user arguments; on state 0 it shows a success snackbar
        // if the activity is still alive.
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                            if (result.
                                    getState() == 0) {
                                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.do_success);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Splits a string into one-element strings, one per Java char, in order; for example "ab"
     * gives {"a","b"}. A null or empty input returns null, not an empty array.
     */
    public static String[] getFormatHanzi(String hanziStr) {
        if (hanziStr != null && hanziStr.length() > 0) {
            char[] chars = hanziStr.toCharArray();
            String[] hanzi = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                hanzi[i] = chars[i] + "";
            }
            return hanzi;
        } else
            return null;
    }

    /**
     * Turns a seconds string into whole milliseconds by scaling it by 1000, printing the Double,
     * and cutting at the decimal point: "1.5" becomes 1500.0, then "1500.0", then 1500. Any parse
     * failure is printed and the result is 0.
     */
    public static long timerManager(String time) {
        Long value = 0L;
        try {
            value = Long.valueOf(String.valueOf((Double) (Double.valueOf(time) * 1000)).
                    substring(0, String.valueOf((Double) (Double.valueOf(time) * 1000)).indexOf(".")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Pauses the video and also stops SimpleRecordUtil's player, so no audio keeps running in the
     * background. Exceptions are printed so that the pause callback itself always finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        try {
            pausePlay();
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            if (RomUtil.isMiui()) {
                isNoNewPlayer = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops playback on the current page. In the active modes it hides the stop icon, stops the
     * engine and calls changePlayState; if the player was playing, nextCaptionIndex steps back one
     * (for example 3 becomes 2, and 0 stays 0). Other modes just show the stop icon. The player is
     * always left not playing.
     */
    private void pausePlay() {
        try {
            if (recyclerView != null) {
                SimpleExoPlayer player = getNowPlayer(nowPosition);
                if (stop != null) {
                    if (model_type == 2 || model_type == 3 || (model_type == 1 && realNum > 0)) {
                        stop.setVisibility(View.INVISIBLE);
                        if (mEngine != null)
                            mEngine.stop();
                        changePlayState();
                        if (player != null && player.getPlayWhenReady()) {
                            nextCaptionIndex--;
                            nextCaptionIndex = Math.max(0, nextCaptionIndex);
                        }
                    } else {
                        stop.setVisibility(View.VISIBLE);
                    }
                }
                if (player != null)
                    player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setPlayer runs on every resume. Only after a MIUI pause does startPlay restore the position,
     * and a showing bottom sheet is dismissed on every resume except the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //播放器设置
        isPause = false;
        setPlayer();
        if (isNoNewPlayer) {
            startPlay();
        }

        if (!isFirstOpen) {
            try {
                if (bottomDialog != null && bottomDialog.isShowing())
                    bottomDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            isFirstOpen = false;
    }

    /**
     * Seeks the current player to the saved second, for example 12 to 12000 ms, and leaves it
     * paused; a null player is skipped.
     */
    private void startPlay() {
        try {
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.seekTo(now_play_time * 1000);
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放次数和播放时间埋点
    private void recordCounts(int nowPosition, int playNum, int now_play_time) {
        // Nothing is recorded for an empty list. The work runs on a new thread, and the parameters
        // are captured at call time, so later changes to the fields do not affect this record.
        if (videoList.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoDetailBean.ResultBean video = videoList.get(nowPosition);
                        //埋点上传开始
                        UserActionBean bean = new UserActionBean();
                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                        actionParamsBean.setVideo_id(video.getVideo_id());
                        actionParamsBean.setAudio_duration(video.getAudio_duration());
                        actionParamsBean.setVideo_page(video_page);
                        actionParamsBean.setPlay_count(playNum);
                        actionParamsBean.setPlay_time(now_play_time);
                        bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                        // Action id "2" marks a play-count and play-time record; reports use 35,
                        // not-interested uses 34, and collection uses 4.
                        bean.setAction_id("2");
                        UserActionUtils.getInstance(UserWorksActivity.this).insertAction(bean);
                        Logs.e("UserActionUtils:时间：" + bean.getCreate_time() + "播放次数：" + playNum + "播放时间：" + now_play_time);
                        //埋点上传结束
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Records a word collection only for logged-in users; guests produce no record. The word id
     * and video id go into an action with id "4".
     */
    @Override
    public void collection(String word_id, String videoId) {
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            {
                //收藏参数埋点
                UserActionBean bean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoId);
                actionParamsBean.setVideo_page(video_page);
                actionParamsBean.setWord(word_id);
                bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                bean.setAction_id("4");
                UserActionUtils.getInstance(this).insertAction(bean);
            }
        }


    }

    /*
     * Plays a vertically paged list of user videos, creating an ExoPlayer for each item as it is
     * attached and reusing three player slots in turn. onAttached finds the item's view by its
     * position tag and passes it to initPlayer. initPlayer streams the video through a cache, loops
     * it, and when a play finishes it either pauses or restarts, depending on model_type and the loop
     * counters. The probe methods share one JSONObject of common video fields and copy it into a fresh
     * per-event object before each trigger. Collect and read clicks are stored as user actions only
     * when a user id is present.
     *
     * Plays user works in a paged list: attaches players to items, builds captions, and reports
     * probe and user action data.
     */

    @Override
    public void onAttached(int tag) {
        if (tag>=10000){
            model_type = tag/1000;
        }
        // The first attach sets up its player at once; later attaches wait 800 ms before looking
        // up the child view, and they use the tag current when the runnable runs.
        if (tag_index == -1) {
            tag_index = tag;
            initPlayer(tag, getLastView(tag), false);
        } else {
            tag_index = tag;
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view_last = getLastView(tag);
                        initPlayer(tag, view_last, false);
                    }
                }, 800);

            }
        }
    }



    /**
     * Returns the child of nowRecyclerView whose Integer tag equals position. Returns null when no
     * child matches, or when any exception occurs, such as a null list or a tag that is not an
     * Integer.
     */
    private View getLastView(int position) {
        View convertView = null;
        try{
            int childCount = nowRecyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = nowRecyclerView.getChildAt(i);
                int positionTag = (int) childAt.getTag();
                if (positionTag == position) {
                    convertView = childAt;
                    return convertView;
                }
            }
            return convertView;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new player for the item at index and puts its view into the item's
     * layout_player_view. When itemView is null, or anything in the setup throws, the catch below
     * logs the error and the item gets no player. isDownload is not read here.
     */
    private void initPlayer(int index, View itemView, boolean isDownload) {
        try{
            FrameLayout fl = itemView.findViewById(R.id.layout_player_view);
            ImageView progress_bar = itemView.findViewById(R.id.progress_bar);
            if (fl != null) {
                SimpleExoPlayer nowPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
                // Reads go through the shared VideoCache first and use the default HTTP source
                // only for data not yet cached.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(UserWorksActivity.this, Util.getUserAgent(UserWorksActivity.this, "gluttony"));
                CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(VideoCache.getInstance(UserWorksActivity.this), defaultDataSourceFactory);
                //创建数据源
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoList.get(index).getVideo_name()));
                PlayerView player = (PlayerView) LayoutInflater.from(this).inflate(R.layout.playview, null);
                String video_ratio = videoList.get(index).getVideo_ratio();
                // video_ratio is expected as "WxH". Both parts are parsed as ints, and a part that
                // does not parse throws into the outer catch.
                if (video_ratio != null && !video_ratio.isEmpty() && video_ratio.contains("x")) {
                    String[] split = video_ratio.split("x");

                    // This is integer division, so any landscape or square ratio gives at least 1
                    // and uses FIT. For example, 1280x720 gives 1 and is fitted, while 720x1280
                    // gives 0 and is zoomed to fill.
                    if ((Integer.parseInt(split[0]) / Integer.parseInt(split[1])) >= 1) {
                        player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    } else {
                        player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    }
                } else {
                    player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
                player.setPlayer(nowPlayer);
                fl.addView(player);
                Logs.e("layout_player_view:addView" + index);
                ((TextureView) player.getVideoSurfaceView()).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (nowPlayer != null) {
                            Surface mSurface = new Surface(surface);
                            nowPlayer.setVideoSurface(mSurface);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // Returning false leaves the SurfaceTexture for the framework to release.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                    }
                });


                //加载视频资源
                nowPlayer.prepare(videoSource);
                // Each new player always starts from the beginning, even if an earlier player on
                // the same position had moved further.
                nowPlayer.seekTo(0);
                nowPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        Logs.e("onPlayerStateChanged:" + playbackState + playWhenReady);
                        // Events matter only while playWhenReady is true, except that a READY
                        // state with playback paused still hides the spinner below.
                        if (playWhenReady) {
                            if (playbackState == Player.STATE_READY) {//准备就绪
                                // The caption timeline starts when the player first becomes ready,
                                // but only in the first loop. Later loops start it from the
                                // end-of-play branch instead.
                                if (realNum == 0) {
                                    onPlayTimeLine(itemView);
                                }
                                progress_bar.setVisibility(View.GONE);
                            } else if (playbackState == Player.STATE_ENDED) {//播放一次完成
                                // Counts every finished play, including automatic restarts;
                                // placeProbe and studyPlaceProbe report it as finish_times.
                                realNumPost++;
                                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                                iv_sub = nowView.findViewById(R.id.iv_sub);
                                // The caption overlay is shown, and show_sub is set, after every
                                // finished play, whichever branch follows.
                                if (fb_user_caption != null && iv_sub != null) {
                                    fb_user_caption.setVisibility(View.VISIBLE);
                                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                                    show_sub = true;
                                }
                                // Model types 2 and 3 stop after each finished play, and the
                                // original-text label gets the record icon on its right.
                                if (model_type == 2 || model_type == 3) {
                                    TextView tv_original = nowView.findViewById(R.id.tv_original);
                                    nowPlayer.setPlayWhenReady(false);
                                    final Drawable push_circle_drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                    push_circle_drawable.setBounds(0, 0, push_circle_drawable.getMinimumWidth(), push_circle_drawable.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, push_circle_drawable, null);
                                    show_sub = true;
                                } else if (model_type == 1 && realNum > 0) {
                                    show_sub = true;
                                    TextView tv_original = nowView.findViewById(R.id.tv_original);
                                    final Drawable push_circle_drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                    push_circle_drawable.setBounds(0, 0, push_circle_drawable.getMinimumWidth(), push_circle_drawable.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, push_circle_drawable, null);
                                    nowPlayer.setPlayWhenReady(false);
                                } else {
                                    // Every other model type loops forever. Timing state is
                                    // cleared and realNum is incremented before the timeline is
                                    // restarted from 0.
                                    nextStartTime = 0;
                                    next_time_record = 0;
                                    realNum++;
                                    //翻译字幕开始
                                    onPlayTimeLine(itemView);
                                    if (nowPlayer != null) {
                                        nowPlayer.seekTo(0);
                                        nowPlayer.setPlayWhenReady(true);
                                    }
                                }

                            }else {
                                // Buffering or idle states show the spinner only during the first
                                // loop, so replays of cached data don't flash it.
                                if (realNum == 0) {
                                    progress_bar.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (playbackState == Player.STATE_READY) {
                                progress_bar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // 按位置轮换使用三个播放器，替换前释放旧的
                if (index % 3 ==0){
                    if (player1 != null) {
                        player1.release();
                        player1 = null;
                    }
                    player1 = nowPlayer;
                }else if (index % 3 ==1){
                    if (player2 != null) {
                        player2.release();
                        player2 = null;
                    }
                    player2 = nowPlayer;
                }else {
                    if (player3 != null) {
                        player3.release();
                        player3 = null;
                    }
                    player3 = nowPlayer;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the record button only when the current video has two or more captions. If the caption
     * data is missing, the exception is logged and the button keeps its current visibility.
     */
    private void checkOneSentence(ImageView iv_record_btn) {
        try{
            List<CaptionsBean> captions = videoList.get(nowPosition).getSrt_results().getCaptions();
            if (captions.size() > 1) {
                iv_record_btn.setVisibility(View.VISIBLE);
            } else {
                iv_record_btn.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * before counts the segments in all captions ahead of index, so that createCaption can number
     * this caption's segments across the whole video. For example, captions with 3, 2 and 4
     * segments and index 2 give before = 5.
     */
    private void showCaption(List<CaptionsBean> captions, int index) {
        int before = 0;
        if (index > 0) {
            for (int j = 0; j < index; j++) {
                before += captions.get(j).getSgmt().size();
            }
        }
        // Model types 0 and 4 always use the original segments. Type 1 reads hashMapType1, and
        // every other type reads hashMapType2.
        if (model_type == 0 || model_type==4) {
            createCaption(captions.get(index).getSgmt(), captions.get(index), before);
        }  else if (model_type == 1) {
            // When an edited version is stored, its last segment list is wrapped in a new
            // CaptionsBean, so createCaption gets no other fields from the original caption.
            if (hashMapType1.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> sgmtLists = hashMapType1.get(index);
                CaptionsBean captionBeans = captions.get(index);
                CaptionsBean captionsBean = new CaptionsBean();
                List<CaptionsBean.SgmtBean> sgmtBeans = sgmtLists.get(sgmtLists.size() - 1);
                captionsBean.setSgmt(sgmtBeans);
                createCaption(sgmtBeans, captionsBean, before);
            } else {
                createCaption(captions.get(index).getSgmt(), captions.get(index), before);
            }

        } else {
            if (hashMapType2.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> sgmtLists = hashMapType2.get(index);
                CaptionsBean captionBeans = captions.get(index);
                CaptionsBean captionsBean = new CaptionsBean();
                List<CaptionsBean.SgmtBean> sgmtBeans = sgmtLists.get(sgmtLists.size() - 1);
                captionsBean.setSgmt(sgmtBeans);
                createCaption(sgmtBeans, captionsBean, before);
            } else {
                createCaption(captions.get(index).getSgmt(), captions.get(index), before);
            }

        }

    }

    @Override
    public void levelClick() {

    }

    @Override
    public void shareLearn(UserVideoMsgBean gson) {

    }


    /**
     * Stored only for a signed-in user (non-empty user id) as action "5", with the video id, the
     * page and the word serialized to JSON as its param.
     */
    @Override
    public void unCollection(String content,String videoId) {
        if (!(PublicResource.getInstance().getUserId().isEmpty())) {
            UserActionBean userActionBean = new UserActionBean();

            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(content);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("5");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    @Override
    public void read(String content,String videoId) {
        // Same payload as unCollection but recorded as action "6"; nothing is stored when the user
        // id is empty.
        if (!(PublicResource.getInstance().getUserId().isEmpty())) {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(content);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("6");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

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
     * Results always go to the Tencent and Weibo share SDKs first, when they exist, before this
     * activity checks its own request code.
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

        // The 321/4321 pair marks the current video's sub_text_post as 1 in videoList, so the new
        // state is kept in memory without a reload.
        if (requestCode == 321 && resultCode == 4321) {
            //修改视频状态
            VideoDetailBean.ResultBean video = videoList.get(nowPosition);
            video.setSub_text_post(1);
            videoList.set(nowPosition, video);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while rl_download is visible, so the activity can't be left until that
        // overlay is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rl_download != null && rl_download.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Overwrites the common probe fields for one video. playlist_id must be non-null, because its
     * isEmpty check is outside the JSONException catch.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean param) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("video_ID", param.getVideo_id());
            probeParams.put("author_ID", param.getUser_id());
            probeParams.put("author_nickname", param.getUser_nikename());
            probeParams.put("video_difficulty", param.getDifficulty());
            probeParams.put("if_follow_author", param.getUser_per());
            probeParams.put("like", param.getLike());
            probeParams.put("comment", param.getComment());
            probeParams.put("share", param.getShare_num());
            probeParams.put("save", param.getCollection_num());
            probeParams.put("recommend_category", param.getPlaylist_type());
            String recommend_reason = "";
            // A non-empty playlist_id always makes cn_topic_name (the activity field) the
            // recommend_reason. Otherwise the video's own playlist data decides, and the reason
            // stays "" when the video has no playlist name.
            if (!playlist_id.isEmpty()) {
                recommend_reason = cn_topic_name;
            } else {
                if (param.getPlaylist_name() != null && !param.getPlaylist_name().isEmpty()) {
                    // Playlist type 2 prefers the video's cn_topic_name and falls back to its
                    // playlist name only when that is null or empty.
                    if (param.getPlaylist_type() == 2) {
                        String cn_topic_name_d = param.getCn_topic_name();
                        if (cn_topic_name_d != null && !cn_topic_name_d.isEmpty()) {
                            recommend_reason = param.getCn_topic_name();
                        } else {
                            recommend_reason = param.getPlaylist_name();
                        }

                    } else {
                        recommend_reason = param.getPlaylist_name();
                    }
                }
            }
            probeParams.put("recommend_reason", recommend_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 合并probe共有行为
     */
    private void mergeParams() {
        // Copies every common key into expandProbeParams, overwriting keys already there with the
        // same name.
        Iterator<String> keys = probeParams.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                expandProbeParams.put(next, probeParams.get(next));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds entrance to the common fields and triggers eventName with a merged copy. For any event
     * other than play_contributor_video, it also adds finish_times and play_percentage for that
     * one trigger.
     */
    private void placeProbe(String eventName) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            if (!eventName.equals("play_contributor_video")) {
                probeParams.put("finish_times", realNumPost);
                // The value is now_play_time * 1000 over the video's audio duration, in float. For
                // example, now_play_time 3 with a duration of 12000 gives 0.25.
                probeParams.put("play_percentage", now_play_time * 1000.0F / videoList.get(nowPosition).getAudio_duration());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //合并probe参数
        mergeParams();
        DataFinderUtil.trigger(eventName, expandProbeParams);

        // Removing the per-play keys again keeps them from leaking into a later
        // play_contributor_video event. entrance stays in probeParams.
        if (!eventName.equals("play_contributor_video")) {
            probeParams.remove("finish_times");
            probeParams.remove("play_percentage");
        }
        // A fresh object per event means keys added for one event never reach the next through the
        // merge target.
        expandProbeParams = new JSONObject();
    }

    /**
     * Sends a sentence-level event. The sentence keys are added to the shared fields, merged,
     * triggered, then removed. finish_times and play_percentage stay in probeParams until the next
     * call overwrites them.
     */
    private void studyPlaceProbe(String eventName, int sentenceNum, String sentenceEng, String sentenceChi) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentenceNum);
            probeParams.put("sentence_Eng", sentenceEng);
            probeParams.put("finish_times", realNumPost);
            probeParams.put("play_percentage", now_play_time * 1000.0F / videoList.get(nowPosition).getAudio_duration());
            probeParams.put("sentence_Chi", sentenceChi);
            probeParams.put("words_of_sentence", sentenceEng.split(" ").length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //合并probe参数
        mergeParams();
        DataFinderUtil.trigger(eventName, expandProbeParams);
        // Only the four sentence keys are removed; entrance, finish_times and play_percentage
        // remain among the common fields.
        probeParams.remove("sentence_seq");
        probeParams.remove("sentence_Eng");
        probeParams.remove("sentence_Chi");
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    @Override
    public void clickSubTextIcon(int position) {

    }


    @Override
    public void clickWord(String word) {

    }

    @Override
    public void hideMakeVideoTips() {

    }

    @Override
    public void animalDetailFinish() {

    }

    @Override
    public void animalTopicFinish() {

    }

    @Override
    public void changePlaybackMode() {

    }

    /*
     * Hosts a swipeable list of videos in which the user records themselves reading captions and gets
     * per-word pronunciation scores. Each scoring result arrives in MyResult.onResult, which copies
     * the current caption's segments, stamps scores onto them and files the copy and the raw result in
     * per-mode maps keyed by caption index. onRecordStop and onUpdateVoice drive the recording
     * controls on the page in focus, nowView. MyThread later takes a copy of the result maps, turns
     * them into one total score and the caption word count, and hands both to mHandler.
     *
     * Both the nested listener and the nested thread read this activity's fields, so the page and
     * caption indexes must already point at the video being recorded when a result arrives.
     */

    class MyResult implements XSResultListener {

        @Override
        public void onResult(JSONObject result) {
            // Results are ignored unless FinishActivityManager reports this activity as the
            // current one; any parsing or indexing failure below is caught and only printed.
            if (FinishActivityManager.getManager().currentActivity() instanceof UserWorksActivity) {
                try {
                    Logs.e("XS:onResult:" + result.toString());
                    XSResultBean bean = GsonUtils.getInstance().fromJson(result.toString(), XSResultBean.class);
                    List<XSResultBean.ResultBean.DetailsBean> details = bean.getResult().getDetails();
                    List<CaptionsBean> captions = videoList.get(nowPosition).getSrt_results().getCaptions();
                    // For example, with 4 captions an index of 6 becomes 3; with no captions it
                    // becomes -1, and the get below throws into the catch.
                    model_3_index = Math.min(model_3_index, captions.size() - 1);
                    List<CaptionsBean.SgmtBean> sgmts = captions.get(model_3_index).getSgmt();

                    List<CombosBean> combos = videoList.get(nowPosition).getSrt_results().getCombos();

                    // Deep copy of the segments so the scores do not touch the original captions
                    List<CaptionsBean.SgmtBean> newSgmts = new ArrayList<>();
                    for (int i = 0; i < sgmts.size(); i++) {
                        CaptionsBean.SgmtBean sgmtBean = sgmts.get(i);
                        String json = GsonUtils.getInstance().toJson(sgmtBean);
                        CaptionsBean.SgmtBean sgmtBeanNew = GsonUtils.getInstance().fromJson(json, CaptionsBean.SgmtBean.class);
                        newSgmts.add(sgmtBeanNew);
                    }
                    // Each scored character is matched to a segment at or after its own index, so
                    // details are expected to be in the same order as the segments.
                    for (int i = 0; i < details.size(); i++) {
                        XSResultBean.ResultBean.DetailsBean detailsBean = details.get(i);
                        String charX = detailsBean.getCharX();
                        for (int j = i; j < newSgmts.size(); j++) {
                            CaptionsBean.SgmtBean sgmtBean = newSgmts.get(j);
                            String word = sgmtBean.getWord();
                            // An exact match takes the score: under 60 marks the segment -1, 80 or
                            // more marks it 1, and 60 to 79 keeps its existing evaluation.
                            if (charX.equals(word)) {
                                sgmtBean.setScore(detailsBean.getScore());
                                if (detailsBean.getScore() < 60) {//不及格
                                    sgmtBean.setEvaluationXS(-1);
                                } else if (detailsBean.getScore() >= 80) {
                                    sgmtBean.setEvaluationXS(1);
                                }
                                break;
                            } else if (charX.contains(word)) {
                                Logs.e("词组");
                                if (combos != null) {
                                    for (int k = 0; k < combos.size(); k++) {
                                        if (combos.get(k).getHighlight().indexOf(i) != -1) {
                                            Logs.e("词组:给加上了");
                                            sgmtBean.setScore(detailsBean.getScore());
                                            if (detailsBean.getScore() < 60) {//不及格
                                                sgmtBean.setEvaluationXS(-1);
                                            } else if (detailsBean.getScore() >= 80) {
                                                sgmtBean.setEvaluationXS(1);
                                            }
                                            // This break leaves only the combo loop, so the scan
                                            // over segments goes on and later words of the same
                                            // phrase can also take this score.
                                            break;
                                        }
                                    }
                                } else {
                                    // With no combos, a partial match ends the search for this
                                    // detail and leaves the segment unscored.
                                    break;
                                }
                            }
                        }
                    }

                    // The lists are looked up and written back under model_3_index, the caption
                    // that was recorded.
                    if (model_type == 1) {
                        List<List<CaptionsBean.SgmtBean>> listCaptionsBean = hashMapType1.get(model_3_index);
                        List<XSResultBean> listResultBean = hashMapResultType1.get(model_3_index);
                        if (listResultBean == null) {
                            listResultBean = new ArrayList<>();
                        }
                        if (listCaptionsBean == null) {
                            listCaptionsBean = new ArrayList<>();
                        }
                        // Each attempt appends, so after two recordings of caption 2 the entry for
                        // caption 2 holds two segment lists and two results.
                        listCaptionsBean.add(newSgmts);
                        listResultBean.add(bean);
                        hashMapType1.put(model_3_index, listCaptionsBean);
                        hashMapResultType1.put(model_3_index, listResultBean);

                    } else if (model_type == 2 || model_type == 3) {
                        // In modes 2 and 3 the lists are read and written under the same key,
                        // model_3_index.
                        List<List<CaptionsBean.SgmtBean>> listCaptionsBean = hashMapType2.get(model_3_index);
                        List<XSResultBean> listResultBean = hashMapResultType2.get(model_3_index);
                        if (listResultBean == null) {
                            listResultBean = new ArrayList<>();
                        }
                        if (listCaptionsBean == null) {
                            listCaptionsBean = new ArrayList<>();
                        }
                        listCaptionsBean.add(newSgmts);
                        listResultBean.add(bean);
                        hashMapType2.put(model_3_index, listCaptionsBean);
                        hashMapResultType2.put(model_3_index, listResultBean);
                    }

                    // Redraws the caption from the original captions list and shows a toast with
                    // the result, on the thread that owns tv_index's queue.
                    tv_index.post(new Runnable() {
                        @Override
                        public void run() {
                            showCaption(captions, model_3_index);
                            ToastUtils.showToast(getApplicationContext(), bean.getResult());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called when recording ends. It re-enables paging and then, on nowView's queue, swaps the
         * recording panel for the result buttons.
         */
        @Override
        public void onRecordStop() {
            if (recyclerView != null) {
                recyclerView.setUserInputEnabled(true);
            }
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConstraintLayout cons_record_ing = (ConstraintLayout) nowView.findViewById(R.id.cons_record_ing);
                            View viewCons = nowView.findViewById(R.id.cons_record);
                            TextView tv_next_step = (TextView) nowView.findViewById(R.id.tv_next_step);
                            TextView tv_complete = (TextView) nowView.findViewById(R.id.tv_complete);
                            TextView tv_again = (TextView) nowView.findViewById(R.id.tv_again);
                            TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            ((SiriWaveView)nowView.findViewById(R.id.view_stop_record)).setRun(false);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            // setCompoundDrawables draws nothing sensible unless the drawable has
                            // bounds, so its bounds are set to its intrinsic minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);

                            // Mode 1 shows only the next-step button; every other mode shows the
                            // previous and next sentence arrows based on the caption index.
                            if (model_type == 1) {
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_complete.setVisibility(View.INVISIBLE);
                            } else {
                                TextView tv_light_tips = (TextView) nowView.findViewById(R.id.tv_light_tips);
                                TextView tv_say_tips = (TextView) nowView.findViewById(R.id.tv_say_tips);
                                ImageView iv_next_one = (ImageView) nowView.findViewById(R.id.iv_next_one);
                                ImageView iv_last_one = (ImageView) nowView.findViewById(R.id.iv_last_one);
                                tv_next_step.setVisibility(View.INVISIBLE);
                                tv_light_tips.setVisibility(View.INVISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                checkOneSentence(iv_next_one);
                                // The previous arrow is hidden on the first caption.
                                if (nextCaptionIndex == 0) {
                                    iv_last_one.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_last_one.setVisibility(View.VISIBLE);
                                }
                                // On the last caption, the retry and complete buttons replace the
                                // next arrow; with 5 captions this happens at nextCaptionIndex 4.
                                if (nextCaptionIndex + 1 >= videoList.get(nowPosition).getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE);
                                    tv_complete.setVisibility(View.VISIBLE);
                                    iv_next_one.setVisibility(View.INVISIBLE);
                                }
                            }
                            cons_record_ing.setVisibility(View.INVISIBLE);
                            viewCons.setVisibility(View.VISIBLE);
                            // In modes 2 and 3 the video replays unless paused, and the next
                            // button is relabelled for the next sentence unless this is the last
                            // caption; otherwise it reads as next step.
                            if ((model_type == 3 || model_type == 2) && !isPause) {
                                playAgain(videoList.get(nowPosition), 1);
                                if (nextCaptionIndex < videoList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                                    tv_next_step.setVisibility(View.VISIBLE);
                                    tv_next_step.setText("下一句");
                                }
                            } else {
                                tv_next_step.setText("下一步");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Moves the wave view into its running state and sets its level from the reported volume,
         * on nowView's queue.
         */
        @Override
        public void onUpdateVoice(int i) {
            nowView.post(new Runnable() {
                @Override
                public void run() {
                    SiriWaveView view_stop_record = (SiriWaveView) nowView.findViewById(R.id.view_stop_record);
                    view_stop_record.setRun(true);
                    view_stop_record.setWaveLevel(i);
                }
            });
        }

        @Override
        public void onError() {
            SnackBarUtils.showError(getApplicationContext(), R.string.record_error);
        }
    }

    /**
     * Works out the final score off the main thread from a snapshot of the results, then reports
     * it through mHandler.
     */
    class MyThread extends Thread {
        private float video_default_score;
        /**
         * These fields hide the activity's fields of the same names, so run only sees the maps
         * copied in the constructor.
         */
        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
        private int start_model_type = 0;
        private List<CaptionsBean> captionsBeanList;

        /**
         * putAll copies the map entries, but the result lists themselves stay shared with the
         * activity's maps.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapResultType1, HashMap<Integer, List<XSResultBean>> hashMapResultType2, int start_model_type, float Ratio, List<CaptionsBean> captionsBeanList) {
            this.hashMapResultType1.clear();
            this.hashMapResultType2.clear();
            this.hashMapResultType1.putAll(hashMapResultType1);
            this.hashMapResultType2.putAll(hashMapResultType2);
            this.start_model_type = start_model_type;

            // Total available points are 6 times Ratio for starting mode 1 and 9 times Ratio
            // otherwise; with Ratio 1.5 that is 9 or 13.5.
            if (start_model_type == 1) {
                this.video_default_score = 6 * Ratio;
            } else {
                this.video_default_score = 9 * Ratio;
            }
            this.captionsBeanList = captionsBeanList;
        }

        /**
         * Returns true only when the whole string is a single punctuation character or an
         * asterisk.
         */
        private boolean checkString(String str) {
            String regex = "[\\p{P}*]";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(str);
            return m.matches();
        }

        @Override
        public void run() {
            int count = 0;
            count = getCount(count);
            Logs.e("最后计算：count：" + count);
            float total = 0;
            float word_score = 0;

            if (start_model_type == 1) {
                // In mode 1 half of each word's share is used, because both maps add to the total;
                // with 6 points and 30 words that is 0.1 per word. A count of 0 makes the float
                // division give infinity instead of throwing.
                word_score = (video_default_score / count) / 2;
                for (HashMap.Entry<Integer, List<XSResultBean>> entry : hashMapResultType1.entrySet()) {
                    List<XSResultBean> xsResultBeans = entry.getValue();
                    // Only the first attempt's details set how many words the sentence is worth.
                    XSResultBean xsResultBean = xsResultBeans.get(0);
                    List<XSResultBean.ResultBean.DetailsBean> detailsBeansOld = xsResultBean.getResult().getDetails();
                    float score = 0;
                    int res_overall = 0;
                    // Two attempts have their overall scores added and capped at 100, so 50 and 45
                    // give 95 and 70 and 60 give 100.
                    if (xsResultBeans.size() >= 2) {
                        int add_score_all = xsResultBean.getResult().getOverall() + xsResultBeans.get(1).getResult().getOverall();
                        res_overall = Math.min(100, add_score_all);
                    } else {
                        res_overall = xsResultBean.getResult().getOverall();
                    }
                    // Tiers: 80 or more scores 1, 60 to 79 scores 0.8, 40 to 59 scores 0.6 and
                    // anything lower scores 0.
                    if (res_overall >= 80) {
                        score = 1;
                    } else if (res_overall >= 60 && res_overall < 80) {
                        score = 0.8f;
                    } else if (res_overall >= 40 && res_overall < 60) {
                        score = 0.6f;
                    } else {
                        score = 0;
                    }
                    // Fluency above 80 together with integrity above 50, both taken from the first
                    // attempt, raises the factor to 1 whatever the tier.
                    if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) {
                        score = 1;
                    }
                    // For example, 5 details at 0.1 per word with a factor of 0.8 add 0.4.
                    total = total + (detailsBeansOld.size() * word_score * score);
                }
            } else {
                // Outside mode 1 each word takes a full share; with 9 points and 30 words that is
                // 0.3.
                word_score = video_default_score / count;
            }
            Logs.e("最后计算：word_score：" + word_score);
            // The second map is always scored, whatever the starting mode, with the same tier
            // rules as the first loop.
            for (HashMap.Entry<Integer, List<XSResultBean>> entry : hashMapResultType2.entrySet()) {
                List<XSResultBean> xsResultBeans = entry.getValue();
                XSResultBean xsResultBean = xsResultBeans.get(0);
                List<XSResultBean.ResultBean.DetailsBean> detailsBeansOld = xsResultBean.getResult().getDetails();
                float score = 0;
                int res_overall = 0;
                if (xsResultBeans.size() >= 2) {
                    int add_score_all = xsResultBean.getResult().getOverall() + xsResultBeans.get(1).getResult().getOverall();
                    res_overall = Math.min(100, add_score_all);
                } else {
                    res_overall = xsResultBean.getResult().getOverall();
                }
                if (res_overall >= 80) {
                    score = 1;
                } else if (res_overall >= 60 && res_overall < 80) {
                    score = 0.8f;
                } else if (res_overall >= 40 && res_overall < 60) {
                    score = 0.6f;
                } else {
                    score = 0;
                }
                if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) {
                    score = 1;
                }
                total = total + (detailsBeansOld.size() * word_score * score);
            }
            // Only the thread's copied maps are emptied; the activity's maps keep their contents.
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            Logs.e("最后计算：learnWord：" + count);
            Logs.e("最后计算：total_score：" + total);
            // The total goes in obj as a boxed Float and the word count in arg1.
            Message message = Message.obtain();
            message.obj = total;
            message.arg1 = count;
            mHandler.sendMessage(message);

        }

        // Counts the words of all captions, skipping blanks and pure punctuation
        private int getCount(int count) {
            for (int j = 0; j < captionsBeanList.size(); j++) {
                String caption = captionsBeanList.get(j).getTx();
                // Words are split on single spaces, so runs of spaces leave empty tokens, and the
                // trim check below stops those from being counted.
                String[] xsArry = caption.split(" ");
                for (int i = 0; i < xsArry.length; i++) {
                    String word = xsArry[i];
                    String regex = "[\\p{P}*]";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher m = pattern.matcher(word);
                    if (!word.trim().isEmpty() && !m.matches()) {
                        count++;
                    }
                }
            }
            return count;
        }
    }
}
