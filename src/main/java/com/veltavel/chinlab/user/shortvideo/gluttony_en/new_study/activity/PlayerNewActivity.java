/*
 * Plays one video passed in through the intent as a VideoDetailBean and builds a speaking-practice
 * screen around it, with QQ, Weibo and WeChat sharing, experience tracking and comment posting.
 * onCreate binds the views, registers the three share SDKs and reads the intent extras. It then
 * waits 300 ms before choosing between two setups: a camera-return mode that hides the social and
 * progress widgets and only starts playback, or a full mode that starts the evaluation engine,
 * loads the details and records the view. Scores come back through mHandler, which adds them to
 * the local experience and reports them. Bonus-point labels float up and fade out with the two
 * animation sets built in initAnimation.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    @BindView(R.id.exo_player_view)
    PlayerView exoPlayerView;
    @BindView(R.id.ctl_all)
    ConstraintLayout ctlAll;
    @BindView(R.id.progress_download)
    ProgressBar progressDownload;
    @BindView(R.id.tv_down_tips)
    TextView tvDownTips;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_task_desc)
    TextView tvTaskDesc;
    @BindView(R.id.rl_over_player)
    RelativeLayout rlOverPlayer;
    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.stagger_view)
    TextView mStaggerView;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.progress_bar)
    ImageView progressBar;
    @BindView(R.id.tv_record_stop_tips)
    TextView tv_record_stop_tips;
    @BindView(R.id.tv_re_listen)
    TextView tv_re_listen;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.tv_record_me)
    TextView tv_record_me;
    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.cons_record_ing)
    ConstraintLayout cons_record_ing;
    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;
    @BindView(R.id.view_stop_record)
    SiriWaveView view_stop_record;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.icon_record)
    ImageView icon_record;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tv_model)
    ImageView tvModel;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    @BindView(R.id.ll_right)
    LinearLayout llBottomRight;
    @BindView(R.id.ll_right_bottom)
    LinearLayout llRightBottom;
    @BindView(R.id.tv_last)
    ImageView tvLast;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;
    @BindView(R.id.tv_say_tips)
    TextView tv_say_tips;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_user_icon)
    RoundImageView ivUserIcon;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;


    private Tencent mTencent;
    private WbShareHandler shareHandler;
    private ShareUtils shareUtils;
    private IWXAPI api;
    private boolean isPrepared;
    private XSEngine mEngine;
    private boolean click_pause;
    private boolean need_play;
    private boolean isClick;
    private MyResult myResult;
    private MyThread myThread;
    private Dialog bottomDialog;
    private boolean from_camera;
    private int entrance;
    private CommentNewFragment commentFragment;
    private LevelUpDialog levelUpDialog;
    private int last_num;
    private long next_time_record;
    int realNum;

    /**
     * Only the default: onCreate overwrites model_type with the "model_type" intent extra and
     * falls back to this value when the extra is absent.
     */
    private int start_model_type = 0;
    private int model_type = start_model_type;
    private SubPopupWindow subPopupWindow;
    int realNumPost = 0;
    private boolean show_comment;
    /**
     * 是从哪个页面过来的video_page
     */
    private String video_page;
    private int nowType;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();

    private boolean show_chinese = false;
    private String old_text = "";
    //展示弹幕
    private boolean show_sub = false;

    private boolean add_sub = true;
    private AuthInfo authInfo;

    private long lastClickTime = System.currentTimeMillis();

    private boolean isNoNewPlayer;

    private VideoDetailBean.ResultBean videoDetail;
    private SimpleExoPlayer bulletPlayer;
    private boolean isShowingSubtitleTips;

    /**
     * Read while the activity object is being constructed, through the application's static
     * context, so BaseApplication.mContext must already be set before this activity is created.
     */
    String android_id = Settings.Secure.getString(BaseApplication.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    int gravity = Gravity.RIGHT;
    int y = 65;
    long nextStartTime = 0;
    private Timer userTimer;
    private boolean isPause = false;
    private boolean isFirstOpen = true;
    private int score = 0;

    /**
     * Starts at 0, so the first comment() call always passes the 1500 ms repeat check.
     */
    private long lastClick;

    private LikeCommentBean likeCommentBean;
    private boolean no_subtitle = true;
    /**
     * Both experience values are snapshots taken at construction; mHandler then advances now_exp
     * locally instead of reading it again from PublicResource.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();
    private int now_play_time;

    /**
     * Declared volatile so that a write made on one thread is visible to reads on another without
     * extra locking.
     */
    volatile int nextCaptionIndex = 0;
    long nextEndTime = 0;
    boolean isShowCaption = false;

    private int model_3_index = 0;
    private int videoLook = 0;
    private int last_count = -1;
    private int play_type = 0;

    private HashMap<Integer, Integer> probeAudioCountMap;
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeMyCountMap;
    private HashMap<Integer, Integer> probeSOLOCountMap;

    // Adds the final score (arg1: learned words, obj: total score) to the user's experience
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 is only logged here; only obj changes any state, and it must be a boxed Float
            // or the cast throws.
            int learnWord = msg.arg1;
            float total_score = (Float) msg.obj;
            Logs.e("最后计算：收到learnWord：" + learnWord);
            Logs.e("最后计算：收到total_score：" + total_score);
            // The float sum is cut to a long, so the fraction is lost: 120 plus 7.8 gives 127, not
            // 128.
            now_exp = (long) (now_exp + total_score);
            setUlpProgress();
            sendUserData(5, (int) total_score, 0);
            // Flags the detail object so that it records that this experience has already been
            // reported.
            videoDetail.setHas_send_experience_2(true);
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_player);
        ButterKnife.bind(this);
        // Broadcasts a BusMessage with code 14 and no payload on the default EventBus as soon as
        // the views are bound.
        EventBus.getDefault().post(new BusMessage(14, null));
        // Configures the inherited immersionBar to draw under the status bar, with dark status-bar
        // icons.
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Created before placeProbe runs at the end of onCreate, so the probe always has a
        // non-null extra-parameter object.
        expandProbeParams = new JSONObject();
        iv_back.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                finish();
            }
        }));
        // Must run before any bonus animation starts, because animationSet and animationSet2 are
        // only assigned inside initAnimation.
        initAnimation();
        // Tencent类是SDK的主要实体类，通过他可以调用QQ登陆、QQ分享等功能。其中APP_ID是分配给第三方应用的appid，类型为String
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://app.example/redirect.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        // The Weibo share handler is created and registered only after WbSdk.install has received
        // the AuthInfo, and it is then passed to ShareUtils.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        //申明模块
        api.registerApp("YOUR_WECHAT_APP_ID");
        // ShareUtils receives the QQ, WeChat and Weibo handles together, so all three must already
        // exist at this point.
        shareUtils = new ShareUtils(PlayerNewActivity.this, api, mTencent, shareHandler);
        // Everything that follows, including the delayed block and setWatched, dereferences
        // videoDetail without a check, so the "data" extra is required.
        videoDetail = (VideoDetailBean.ResultBean) getIntent().getSerializableExtra("data");
        // isClick turns true only when StaggerDelegate calls back. After that, every tap shows a
        // toast and returns without opening the page again.
        mStaggerView.setOnClickListener(v -> {

            if (isClick) {
                Toast.makeText(PlayerNewActivity.this, getResources().getString(R.string.stagger_toast),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            List<StaggerEntity> entityList = new ArrayList<>();
            // Builds one StaggerEntity per subjective question, copying its Chinese and English
            // descriptions and tagging each with the current video id.
            for (VideoDetailBean.ResultBean.Subjective item : videoDetail.getSubjective_questions()) {
                StaggerEntity entity = new StaggerEntity();
                entity.china = item.getDesc_zh();
                entity.english = item.getDesc_en();
                entity.videoId = videoDetail.getVideo_id();
                entityList.add(entity);
            }

            NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(entityList, s -> isClick = true)));

        });
        model_type = getIntent().getIntExtra("model_type", start_model_type);
        from_camera = getIntent().getBooleanExtra("from_camera", false);
        entrance = getIntent().getIntExtra("entrance", 0);
        // Shows the loading drawable in a 200 dp square with hardware bitmaps disabled, using the
        // default decode format.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.DEFAULT).
                disallowHardwareConfig()).load(R.drawable.loading)
                .apply(RequestOptions.overrideOf(Util.dip2px(this, 200), Util.dip2px(this, 200)))
                .into(progressBar);

        // ulp receives the user's level plus the next-level total and current experience, both cut
        // from long to int.
        ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()),
                (int) now_level_exp, (int) now_exp);
        ivSub.setImageResource(R.drawable.no_sub_icon);
        // Defers the rest of setup by 300 ms; the Runnable runs on the main thread through the
        // view's handler, after onCreate has returned.
        ivSub.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Camera-return mode hides the bottom bar, the right-side panels and the progress
                // view, shows the video thumbnail and starts playback without the engine or the
                // detail request.
                if (from_camera) {
                    rl1.setVisibility(View.GONE);
                    llRightBottom.setVisibility(View.GONE);
                    llBottomRight.setVisibility(View.GONE);
                    ulp.setVisibility(View.GONE);
                    GlideUtil.displayImg(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.video_default_small);
                    ivStop.setVisibility(View.GONE);
                    initPlayer();
                    // bulletPlayer is not assigned in this method, so it is checked before
                    // autoplay is turned on.
                    if (bulletPlayer != null)
                        bulletPlayer.setPlayWhenReady(true);
                } else {
                    ulp.setVisibility(View.VISIBLE);
                    // These extras are read only in full mode, so in camera mode likeCommentBean,
                    // show_comment and video_page stay at their defaults.
                    likeCommentBean = getIntent().getParcelableExtra("likeCommentBean");
                    show_comment = getIntent().getBooleanExtra("show_comment", false);
                    video_page = getIntent().getStringExtra("video_page");
                    //初始化评测引擎
                    initEngine();
                    // A null video id skips both view setup and the detail request. Any exception
                    // from either is printed and swallowed, so setWatched below still runs.
                    if (videoDetail.getVideo_id() != null) {
                        try {
                            //初始化view
                            initView();
                            //获取详情
                            getVideoDetail(videoDetail.getVideo_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Returning true consumes every touch on the download overlay, so while it is
                    // shown, touches never reach the views beneath it.
                    rlDownload.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    setWatched();
                }
            }
        }, 300);
        // Runs at once during onCreate, before the delayed setup block has executed.
        placeProbe("play_contributor_video");
    }

    /**
     * 初始化评测引擎
     */
    private void initEngine() {
        // Takes the shared engine instance from the application context and sets a new MyResult as
        // its result listener, so results arrive in this activity.
        mEngine = XSEngine.getInstance(getApplicationContext());
        myResult = new MyResult();
        mEngine.setXSResultListener(myResult);
    }


    private void comment(String message, String video_id, String video_title, String playlist_id, String parent_id, String reply_user_id, String reply_user_image, String reply_user_name, String replay_comment) {
        // Drops any call within 1500 ms of the last accepted one, and lastClick moves only on
        // accepted calls. With an accepted call at 10,000 ms, a call at 11,000 is dropped and one
        // at 11,600 is accepted.
        if (System.currentTimeMillis() - lastClick > 1500) {
            lastClick = System.currentTimeMillis();
        } else {
            Logs.e("重复请求了");
            return;
        }
        // Sends the reply together with the current user's id, avatar and nickname, read from
        // PublicResource at call time.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userCommentReply(message, video_id,
            video_title, PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserImage()
            , PublicResource.getInstance().getUserNickName(), playlist_id, parent_id, reply_user_id,
            reply_user_image, reply_user_name, replay_comment, "1"), new HttpCallBack<CommentAllBean.ResultBean>(this) {
            @Override
            protected void onFailure(Throwable ex, final boolean isNetWorkError, final BaseResult<CommentAllBean.ResultBean> baseResult) {
                // On failure the error is only logged, and the comment count and old_text are left
                // unchanged.
                Logs.e("进入onFailure");
            }

            @Override
            protected void onSuccess(BaseResult<CommentAllBean.ResultBean> baseResult) {
                try {
                    // Only state 0 counts as success. It adds one to the local comment count,
                    // clears old_text and refreshes the label using DateUtil's count formatting.
                    if (baseResult.getState() == 0) {
                        videoDetail.setComment(videoDetail.getComment() + 1);
                        old_text = "";
                        // Guards against the label being absent when the response comes back after
                        // the screen has changed.
                        if (tvComment != null) {
                            tvComment.setText(DateUtil.getLikeNum(videoDetail.getComment()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 记录观看：未登录时按游客上报，否则按当前用户上报
     */
    private void setWatched() {
        // An empty user id means no one is signed in, so the view is reported as a guest visit.
        // getUserId must not return null here.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            setYouKe(videoDetail.getVideo_id());
        } else {
            watch(videoDetail.getVideo_id(), PublicResource.getInstance().getUserId(), videoDetail.getPlaylist_id(), videoDetail.getPlaylist_type());
        }
    }

    private void initAnimation() {
        // Absolute pixel values: the view stays put horizontally and rises 400 px in 2000 ms while
        // its alpha fades from 1 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(1F, 1F, 1F, -400f);
        translateAnimation.setDuration(2000);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
        alphaAnimation2.setDuration(2000);
        // Passing true makes both child animations share one interpolator. fillAfter keeps the
        // faded, raised end state until the listener hides the view.
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation2);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE removes the first bonus label from layout once it has floated away, so it
                // takes no space until it is shown again.
                ll_bonus_point.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Same float-and-fade as the first set, but the view rises 500 px.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(1F, 1F, 1F, -500f);
        translateAnimation2.setDuration(2000);
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(1, 0);
        alphaAnimation3.setDuration(2000);
        animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(translateAnimation2);
        animationSet2.addAnimation(alphaAnimation3);
        animationSet2.setFillAfter(true);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike the first label, the second is made INVISIBLE, so it keeps its place in
                // the layout after the animation ends.
                ll_bonus_point_2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Both sets are assigned only in initAnimation, which onCreate calls before any bonus label
     * can be animated.
     */
    private AnimationSet animationSet;
    private AnimationSet animationSet2;

    private int bonus_score;
    private JSONObject probeParams;
    /**
     * Assigned a new JSONObject in onCreate before the first probe is placed.
     */
    private JSONObject expandProbeParams;
}
