/*
 * Hosts a vertically paged short-video study feed in which each page of a ViewPager2 shows one
 * entry of videoDetailList and the page callback drives what plays. onCreate builds the share
 * clients, and onActivityCreated then runs initView and initAnimation once, only for a fresh
 * start. initView reads the arguments from getInstance, posts adapter creation and the first list
 * load until the progress view is laid out, and registers the page-change callback that pauses the
 * old video, resets per-video state, preloads more data and plays the new one. The finished-video
 * result arrives later through mHandler, which adds to the study totals and experience held in
 * fields that the whole fragment shares.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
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
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideCamera;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import java.util.Iterator;
import org.json.JSONException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.text.TextUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LevelKnowledgeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import permissions.dispatcher.NeedsPermission;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ImitateListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.xs.utils.AiUtil;
import java.io.File;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DubHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.FindNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import permissions.dispatcher.OnNeverAskAgain;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import io.reactivex.Observable;
import java.util.TimerTask;
import android.graphics.Typeface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import android.view.animation.LinearInterpolator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import java.util.Map;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    @BindView(R.id.iv_level_guide)
    ImageView iv_level_guide;
    /**
     * Despite its name, this is a ViewPager2 that shows one video per page. Its page index matches
     * the index in videoDetailList.
     *
     * Bound by ButterKnife, so it is null until binding has run; getVideoDetail checks it before
     * touching the list in its success callback.
     *
     * The pager holding one page per entry of videoDetailList; a page's position is the tag that
     * reaches onAttached and initPlayer.
     *
     * Filled in by ButterKnife when the view is bound; onRecordStop turns its swiping back on once
     * recording stops.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_download)
    RelativeLayout rl_download;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.iv_Level_add)
    ImageView ivLevelAdd;
    @BindView(R.id.iv_Level_minus)
    ImageView ivLevelMinus;
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;
    @BindView(R.id.progress_bar)
    LinearLayout progressBar;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    @BindView(R.id.rl_level)
    FrameLayout rlLevel;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @BindView(R.id.fl_no_video)
    FrameLayout rl_no_video;
    /**
     * onResult posts its caption redraw and toast through this view's post so they run on the main
     * thread.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_level_tips_slip)
    TextView tvLevelTipsSlip;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_sentence_num)
    TextView tv_sentence_num;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_word_num)
    TextView tv_word_num;
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;

    /**
     * Indexed by nowPosition; every caption lookup below reads the entry for the page on screen.
     *
     * Backing list shared by the adapter and by every index-based lookup here, so positions like
     * nowPosition must stay within its bounds.
     *
     * Backing list for the feed. Most event branches read get(nowPosition) without a size check,
     * so they need at least one entry to be loaded.
     *
     * Every read in this class indexes this list with the nowPosition field; when it is empty,
     * playCount returns early.
     *
     * Items backing the adapter. getLinkUrl edits an entry and hands the whole list back through
     * setData.
     *
     * Videos indexed by nowPosition; each entry supplies the captions with start times, the
     * Chinese content with audio URLs, and the video id used in recording file names.
     *
     * Each handler indexes this list with nowPosition, so nowPosition must stay within its bounds
     * whenever a handler runs.
     *
     * The one feed list shared by the adapter and every callback; positions from the adapter index
     * into it, and network callbacks change its entries in place.
     *
     * Indexed by the position passed to playVideo and pauseVideo, and by nowPosition inside
     * delayed runnables and timer ticks, so those indexes must stay within the list.
     *
     * Feed items are indexed by nowPosition, and every lookup in this class assumes nowPosition is
     * inside this list.
     *
     * Source of each page's video name, ratio and captions; initPlayer and startPlay index it by
     * page position, so it must hold an entry for every tag they receive.
     *
     * Holds one entry per pager page; nowPosition indexes into it to reach the current video's
     * captions and combos.
     */
    // ================= 数据列表 =================
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>(); //视频数据源
    /**
     * Only videoDetailList is handed to the adapter and indexed by nowPosition, so this second
     * list does not feed the pager.
     *
     * Holds the latest page returned by the server, which is then appended to videoDetailList or
     * replaces its contents.
     *
     * clickSubTextIcon writes and the share sheet reads sub_text_post in videoDetailList, not
     * in this list.
     */
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();
    @BindView(R.id.rl_show_guide)
    RelativeLayout rl_show_guide;
    @BindView(R.id.iv_show_guide_2)
    ImageView iv_show_guide_2;
    @BindView(R.id.iv_show_guide_1)
    ImageView iv_show_guide_1;
    Unbinder unbinder;

    /**
     * Read from PublicResource in initView and turned into a string as the level argument of every
     * list request made through getListData.
     *
     * Read from PublicResource and passed as text to getVideoList, which turns it into a stage
     * string.
     */
    private float userLevel;
    // 当前显示的 RecyclerView
    /**
     * Inner RecyclerView whose attached children are searched by tag to find item views.
     */
    private RecyclerView nowRecyclerView;


    /**
     * nowView, nowType and nowRecyclerView are the references the page callback keeps to the page
     * that is showing now.
     *
     * The current page's item view. Event handlers look up counters and icons in it with
     * findViewById, so it must belong to the page at nowPosition.
     *
     * View of the current page. getLinkUrl and playAgain look up the share count and play button
     * inside it, and startDownload uses a fixed duration when it is null.
     *
     * Item view of the video now on screen; every findViewById in this class goes through it, so
     * it must belong to the video at nowPosition.
     *
     * Root view of the current page; the comment-count callback finds tv_comment inside it to
     * update the count without a full rebind.
     *
     * Must be set before playVideo, which returns early when it is null; timerManager looks up its
     * views from it.
     *
     * Root view of the current page; createCaption and createChineseCaption look up the caption
     * frame inside it, so it must be set before either runs.
     *
     * nowView is the fragment's current page view; initPlayer's parameter of the same name shadows
     * it, so that method's listener reaches this field through HomeFragment.this.
     *
     * Root view of the current page; callbacks look up record controls inside it and do nothing
     * when it is null.
     */
    private View nowView; //当前页面
    private int nowType; //1-短视频 2-配音
    private MyThread myThread;
    private HomeAdapter adapter;
    /**
     * The guide check in initPlayer compares against this start mode: the guide appears after the
     * second finished play in mode 1, and after the first in modes 0 and 3.
     *
     * Stays 0 in this class; playCount takes a separate path when it is 3, and model_type starts
     * from the same value.
     *
     * Mode that learnAgain restores; model_type below is the live mode and may change during
     * study.
     */
    // 模式类型
    private int start_model_type = 0;//起始播放模式
    /**
     * Chooses which map pair an evaluation result goes into: 1 writes to the Type1 maps, 2 and 3
     * write to the Type2 maps. It also decides which buttons onRecordStop shows.
     *
     * Field initialisers run while start_model_type is still 0, so this is only correct after
     * initView copies the argument value into it.
     *
     * Working mode for the current video; resetData sets it back to start_model_type, which also
     * picks the tt_playMode reported in action posts.
     *
     * Starts from the inherited start_model_type; playAgain sets play_type to 1 when this is 2 or
     * 3.
     *
     * Read as 1, 2 or 3 below: 1 and 2 are shadow-reading states that lastOrnext folds back to 1,
     * and 3 mutes the video and plays a Chinese audio clip per caption.
     *
     * Branched on as 1, 2 or 3: 1 selects the "type1.wav" recording names and the hint value 1; 2
     * and 3 make nextStep delegate to nextSub; 3 makes learnAgain mute the video and play Chinese
     * audio.
     *
     * Starts at 0, which makes dismiss always resume. complete reads the value 3 and then switches
     * it to 4.
     *
     * Compared against 0, 1, 2, 3 and 4 throughout; it decides whether captions run straight
     * through or pause at each boundary, and which caption map showCaption reads.
     *
     * Field initializers run in declaration order, so model_type starts equal to start_model_type,
     * which is 0. Values 0 to 4 select the scoring, panel and caption-visibility branches below.
     *
     * Current mode: 2 and 3 play a video once and stop, 1 stops after its first loop, and any
     * other value loops without end.
     */
    private int model_type = start_model_type;// 1=句子  2=过关 3=重温
    private boolean show_caption_guide = false;
    private MyResult myResult;
    /**
     * At most one timer is kept; each new start or pause cancels the previous one.
     */
    private Timer userTimer;
    /**
     * Index into videoDetailList of the page being shown; it starts at 0 so that the first
     * onPageSelected(0) counts as the same page and does not trigger the pause, reset and play
     * path.
     *
     * Index of the item treated as current; probe parameters, action posts and the neighbour
     * lookups in changeUI and setPlayer are all relative to it.
     *
     * Index of the current item, used both into videoDetailList and for getNowPlayer, so both must
     * stay aligned.
     *
     * Index of the page now on screen; lickClick and the comment-count callback use this rather
     * than a passed position, so it must be kept in step with paging.
     *
     * Delayed runnables and timer ticks read this rather than their captured position, so they act
     * on whichever item is current when they fire.
     *
     * Index of the current page in videoDetailList; every callback reads the current captions
     * through it.
     */
    private int nowPosition=0; //当前播放视频序号
    private AnimationSet animationSet;
    /**
     * When true, onRecordStop does not replay the video after a recording in modes 2 and 3.
     */
    private boolean isPause = false;
    /**
     * Set to true by the StaggerDelegate callback; after that, the wrong-subtitle entry only shows
     * a toast.
     */
    private boolean isClick;
    /**
     * Set from the player's play-when-ready flag in captionClick, then read in dismiss so that
     * playback resumes only if it was already running.
     */
    private boolean need_play;  //判断是否需要播放
    /**
     * Mirrors the share-sheet checkbox and is reset to true each time the sheet opens.
     *
     * Subtitle flag, passed straight to the download and sent as "1" for true and "2" for false
     * with share requests.
     */
    private boolean add_sub = true;
    private CommentNewFragment commentFragment;


    /**
     * Slots filled by initPlayer from tag modulo 3: tags 0, 3, 6 use player1, tags 1, 4 use
     * player2, tags 2, 5 use player3, and a later tag in the same slot replaces the reference.
     */
    // ================= 视频播放 =================
    private SimpleExoPlayer player1; //当前播放器的实例
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    /**
     * Whole seconds of playback position: 2500 ms gives 2.
     *
     * Reported by onDestroy through sendUserDataPlay and then reset to 0.
     *
     * Start position in seconds; startPlay multiplies it by 1000 for seekTo, so 12 seeks to 12000
     * ms.
     */
    int now_play_time;
    private boolean played = false;
    /**
     * captionClick makes this visible and dismiss hides it again; both calls tolerate it being
     * null.
     *
     * Pause indicator made visible when event 80 stops playback.
     *
     * Pause indicator for the current page; made visible when the comment sheet opens and hidden
     * again when it closes with playback resumed.
     */
    private ImageView stop; //长按显示

    private AnimationSet animationSet2;
    /**
     * Both values are read once, when the fragment object is built; mHandler then raises now_exp
     * locally rather than reading it again.
     *
     * Read once from PublicResource when the fragment is constructed. setUlpProgress lowers it on
     * a level-up and always writes it back.
     *
     * Read from PublicResource once when the fragment is constructed, then raised locally each
     * time experience is sent, with setUlpProgress called after every raise.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();

    // ================= 探针参数 =================
    /**
     * Per-video fields reused by every event; events add their own keys and remove them after
     * triggering.
     */
    private JSONObject probeParams;
    /**
     * Set to false after the first page selection, so the finish probe is only sent when the user
     * leaves a page that was really shown.
     */
    private boolean probe_first_in = true;

    // 当前体验入口类型（数字）
    /**
     * Only read in stopRecord: the hint is 1 when entrance is not 1 and the mode is 1, otherwise
     * 2.
     */
    private int entrance;
    /**
     * Scratch object rebuilt after each trigger, so each event starts from only the keys that
     * mergeParams copies in.
     *
     * Extra probe fields written just before placeProbe or studyPlaceProbe, with keys such as
     * share_destination, this_sentence, last_sentence and times.
     *
     * Probe extras shared by every action; keys are only added or overwritten here, so a key put
     * by one action stays in place for later probes.
     *
     * Holds extra probe parameters. It must be non-null before toShoot or changeSub add keys to it
     * ahead of placeProbe.
     *
     * Extra parameters for probe events; attention adds "button" = "1" to it before it places its
     * probe.
     */
    private JSONObject expandProbeParams;

    private ShareUtils shareUtils;
    private int bonus_score;
    /**
     * complete sets this to 1 when it starts MyThread for a video whose second experience has not
     * been sent yet.
     */
    private int videoLook=0; //单个视频的观看标记
    /**
     * Set to true when a request starts. Both callbacks set it back to false, but only while the
     * activity is still alive.
     */
    private boolean is_get_list = false;
    /**
     * Counts attempts after an empty response. For example, with a signed-in user and repeated
     * empty replies it goes 0→1 (postVideoMessage or an immediate refetch), 1→2 and 2→3 (each a
     * retry after 3 s), then 3 shows the no-video panel. It is reset to 0 whenever the list is
     * non-empty.
     */
    private int push_num = 0;
    /**
     * Decides how the first empty result is handled: true calls postVideoMessage before
     * refetching, false refetches directly. Event 21 sets it to true and event 93 sets it to
     * false.
     */
    private boolean send_message = true;
    /**
     * Starts at -1 and is restored to -1 by resetData.
     *
     * Starts at -1 so the first call with playNum 0 counts as a new value and can show a tip;
     * afterwards it holds 0 and blocks repeats.
     */
    private int last_count = -1;

    /**
     * Set to 1 by rePlayChinese and reset to 0 by playMyRecord, learnAgain and by rePlayChinese
     * when it hides the caption frame.
     *
     * Read only in the pausing branch for modes 2 and 3: a value of 1 is reset to 0 once and that
     * pause skips hiding the overlay and showing the tips.
     */
    private int play_type = 0; //是否播放句子（影子模仿下）

    // ================= 学习统计 =================
    /**
     * video_num, word_num and sentence_num are only accumulated, by getLearnData's background
     * thread.
     */
    private int video_num;          // 视频数
    private int sentence_num;       // 句子数
    private int word_num;           // 单词数

    /**
     * With model_type 1, any non-zero value makes onClickPlay ignore taps.
     *
     * realNum counts loops restarted by the looping branch, while realNumPost counts every
     * STATE_ENDED; realNum stays 0 in modes 2 and 3, which keeps the loading image and the READY
     * timeline update active there.
     *
     * learnAgain sets realNum to 0 when the start mode is 1 and to 1 otherwise; realNumPost is set
     * to 1 when a MyThread is started.
     *
     * While realNumPost is below 3, every tick calls playCount; a change in realNum resets the
     * caption state, and while realNum is 0 captions don't advance unless model_type is 3.
     */
    private int realNum;//获取字幕点击数量，用来跟踪

    /**
     * complete sets this and realNum to 1 when it leaves model type 3.
     */
    private int realNumPost;//获取长按字幕的数量
    /**
     * Kept equal to nextStartTime whenever a seek target is computed, and zeroed by learnAgain.
     *
     * Marks the last caption boundary already paused at; a tick pauses only while this is below
     * nextStartTime and then sets it equal, so one boundary pauses once.
     */
    //保存下个字幕开始时间
    private long next_time_record;//下一跟读时间（记录）

    // ================= 字幕 =================
    /**
     * Draft comment text kept across comment sheets: passed into each new sheet and replaced with
     * whatever text the sheet hands back on dismiss.
     */
    private String old_text = "";
    private boolean first_in = true;
    /**
     * Declared volatile so that a write from one thread is seen by reads on another.
     *
     * 处理字幕比用
     *
     * Declared volatile, so a write from one thread is seen by any other thread that reads it. The
     * buttons treat it as the caption after the one now playing, and as the current caption while
     * paused.
     *
     * Caption cursor shared by all actions; volatile makes a write visible to any other thread
     * that reads it. Example: while playing with value 4, the sentence being acted on is index 3.
     *
     * Declared volatile so that a write made on one thread is seen by others; complete reads it
     * for the probe and then resets it to 0.
     *
     * Shared by the timer ticks, playType3 and showCaption; it counts from the first caption and
     * is reset to 0 whenever realNum changes.
     *
     * volatile, so a write made on one thread is seen at once by any other thread reading the
     * index.
     *
     * Volatile, so a write on one thread is visible to evaluation callbacks on another;
     * onRecordStop compares it with the caption count to pick the last-sentence buttons.
     */
    //数组下标
    volatile int nextCaptionIndex = 0;//下一个跟读字幕位置
    /**
     * Player seek position of the sentence last selected, computed by timerManager from the
     * caption's start time.
     *
     * Start time of the next caption as returned by timerManager; the looping branch resets it to
     * 0 when a play ends.
     */
    //视频播放时间
    long nextStartTime = 0L;  //下一个跟读字幕的时间
    long nextEndTime = 0L;

    //是否显示字幕
    boolean isShowCaption = false; //第一次点击进入到播放第一句字幕的时候触发

    /**
     * Key is a caption index; each value keeps one copied word list per attempt, in arrival order.
     *
     * The four maps are keyed by Integer and hold caption segment lists and result lists, kept
     * separately for two type groups.
     *
     * These four maps are cleared together in resetData, so they hold data for the current video
     * only.
     *
     * The four maps are keyed by Integer and are cleared together by learnAgain; the two result
     * maps are handed to MyThread before that clear.
     *
     * Keyed by caption index; showCaption uses only the last segment list stored for a key and
     * falls back to the caption's own segments when no entry exists.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>(); // 本句评分集合，过关-句子
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();// 本句评分集合，重温，第三模式
    /**
     * Both maps go to every MyThread that complete creates, together with start_model_type.
     *
     * Parallel to hashMapType1 but stores the raw parsed results; MyThread reads the first two
     * entries of each list when scoring.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();//已学音频

    /**
     * Keyed by caption index; nextSub shows the complete and again buttons on the last caption
     * only when this map has a non-empty result list for it.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();// model_type=2的要评测的判断（句子）
    /**
     * Index of the caption being evaluated; onResult clamps it to the last caption before using
     * it.
     */
    //模式3记录上次退出时候的句子
    private int model_3_index = 0;//重温
    /**
     * Tag of the last attached page; -1 until the first attach, which lets that first call build
     * its player at once.
     */
    int tag_index = -1;

    private AuthInfo authInfo;
    private Tencent mTencent;

    /**
     * Set by showChinese; while true, rePlayChinese leaves the caption frame visible.
     */
    private boolean show_chinese = false; //是否显示中文

    private boolean show_sub; //是否显示字幕
    private SubPopupWindow subPopupWindow;


    /**
     * 评分模块
     */
    private XSEngine mEngine; //公有云实例
    /**
     * Destroyed in pauseVideo whenever it has been created.
     */
    private SpeechSynthesizerUtils instance;
    /**
     * Action sheet that is dismissed after a download starts and after most share targets.
     */
    private Dialog bottomDialog;
    private WbShareHandler shareHandler;
    //分享
    private IWXAPI api;
    /**
     * Kept as fields and cleared at the start of each onPlayTimeLine, so a pass that matches no
     * scoring branch sends nothing.
     */
    private int score = 0;
    /**
     * changeSub clears this the first time subtitles are turned on, and nothing here sets it back
     * to true.
     *
     * Within playVideo this is only ever cleared, when show_sub is true.
     *
     * Holds the subtitle state for the coming play, because each pass ends with it set to the
     * inverse of show_sub. The next pass reads it to grant the subtitle bonus. Example: if
     * subtitles stayed off and realNumPost becomes 2, the score is getSecond() plus
     * getSubtitleBonus().
     */
    private boolean no_subtitle = true;
    /**
     * Set when the first subtitle tip is shown and cleared in animalFinish, so a second tip cannot
     * start while one is still animating.
     */
    private boolean isShowingSubtitleTips;
    /**
     * Together with isPause, this gates both the immediate start in playVideo and its 800 ms
     * retry.
     *
     * isNoNewPlayer, set by onPause on MIUI, makes the next resume or unhide call startPlay;
     * isPause makes onHiddenChanged ignore hide and show changes while paused.
     */
    private boolean onHidden = false;
    private LevelUpDialog levelUpDialog;
    /**
     * Last realNum seen by a tick; a difference triggers the caption reset.
     */
    private int last_num;
    /**
     * When true, setPlayer initialises players for the current item and its neighbours;
     * initAdapter clears it afterwards.
     */
    private boolean isNoNewPlayer = false;
    /**
     * While true, dismiss returns at once, so the stop icon and the player are left as they are.
     *
     * When true, closing the share sheet leaves the video paused; tap-to-pause and the
     * wrong-subtitle flow set it.
     *
     * When true, closing the comment sheet leaves the player paused instead of resuming it.
     *
     * When true, dismissing the subtitle dialog leaves playback paused.
     */
    private boolean click_pause;  //长按标记

    /**
     * Key is the caption index and the value is how many recordings were started for it; a key is
     * present once that caption has been recorded at least once.
     */
    private HashMap<Integer, Integer> probeAudioCountMap; //每句字幕的录音次数
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    //用于保存句子的探针指标集合，key是句子下标，value是个数
    private HashMap<Integer, Integer> probeSOLOCountMap;
    /**
     * The four counter maps are created lazily on first use and count actions per caption index,
     * so each sentence keeps its own totals until the fragment is discarded.
     */
    private HashMap<Integer, Integer> probeMyCountMap;

    // 收到一条视频学完的结算结果：arg1 为学习单词数，obj 为获得的总分
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int learnWord = msg.arg1;
            float total_score = (Float) msg.obj;
            Logs.e("最后计算：收到learnWord：" + learnWord);
            Logs.e("最后计算：收到total_score：" + total_score);
            Logs.e("最后计算：收到学习的句子数" + videoDetailList.get(nowPosition).getSrt_results().getCaptions().size());
            video_num++;
            // A video counts as many sentences as it has captions; a video with 8 captions adds 8
            // to sentence_num.
            sentence_num = sentence_num + videoDetailList.get(nowPosition).getSrt_results().getCaptions().size();
            word_num = word_num + learnWord;
            now_exp = (long) (now_exp + total_score);
            setLearnData();
            setUlpProgress();
            sendUserData(nowPosition, 5, (int) total_score, 0);
            // Marks the video as settled after the data is sent, so code that checks this flag can
            // tell that the experience for this video was already given.
            videoDetailList.get(nowPosition).setHas_send_experience_2(true);
        }
    };

    /**
     * Puts both values in the arguments Bundle so that they come back when the system re-creates
     * the fragment; initView reads them with the defaults 0 and 1.
     */
    public static HomeFragment getInstance(int model_type, int entrance) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("model_type", model_type);
        bundle.putInt("entrance", entrance);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any inflate or bind failure is only printed and the method returns null, so the fragment
        // then has no view and the bound fields stay unset.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, view);
            // The isRegistered check keeps a second onCreateView from registering the same
            // subscriber twice, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    // 根据 AdapterPosition 获取对应播放器
    private SimpleExoPlayer getNowPlayer(int adapterPosition) {
        switch (adapterPosition % 3) {
            case 0:
                return player1;
            case 1:
                return player2;
            case 2:
                return player3;
            default:
                return player3;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every share client is built here and passed to ShareUtils, so all sharing in the
        // fragment goes through that one object; getActivity() must be attached at this point or
        // these calls throw.
        super.onCreate(savedInstanceState);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        authInfo = new AuthInfo(getActivity().getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://m.app.example/share.html", "all");
        WbSdk.install(getActivity().getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffFFCC00);
        api = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(getActivity(), api, mTencent, shareHandler);
    }


    /**
     * The list request always uses the level stored in userLevel, which is why initView must set
     * userLevel before the posted first load runs.
     */
    private void getListData(boolean first_int) {
        getVideoList(String.valueOf(userLevel), first_int);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView, initAnimation and the refresh listener run on a fresh start and on a restore,
        // so the adapter, page callback and animations are set up for every new view.
        initView();
        initAnimation();
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The refresh button loads the list again with the first-load flag set to
                // true, the same way the first load is made.
                getListData(true);
            }
        });
    }


    private void initAnimation() {
        // Both values are ABSOLUTE, so the view moves from y 1 to y -400 px, which is about 400 px
        // upward, while the alpha fades from 1 to 0 over the same 2000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 1f, Animation.ABSOLUTE
                , 1f, Animation.ABSOLUTE, 1f, Animation.ABSOLUTE, -400f);
        translateAnimation.setDuration(2000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(2000);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // fillAfter keeps the faded, moved end state; without it the bonus view would jump back to
        // full view for a moment before the end listener hides it.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE removes the first bonus view from layout, while the second set below uses
                // INVISIBLE, which keeps its space in the layout.
                ll_bonus_point.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The second bonus animation is the same as the first except that it rises 500 px instead
        // of 400 px.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.ABSOLUTE, 1f, Animation.ABSOLUTE
                , 1f, Animation.ABSOLUTE, 1f, Animation.ABSOLUTE, -500f);
        translateAnimation2.setDuration(2000);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1f, 0f);
        alphaAnimation2.setDuration(2000);
        animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(translateAnimation2);
        animationSet2.addAnimation(alphaAnimation2);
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


    // 初始化界面
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // 获取入口类型
        start_model_type = getArguments().getInt("model_type", 0);
        // An argument that is missing falls back to model 0 and entrance 1.
        entrance = getArguments().getInt("entrance", 1);
        expandProbeParams = new JSONObject();
        placeProbe("play_contributor_video");
        // The post delays this work until ulp has been laid out. By the time it runs, initView has
        // returned and model_type already holds start_model_type, so the adapter gets the value
        // from the arguments.
        ulp.post(new Runnable() {
            @Override
            public void run() {
                // The level is shown as text, and both experience counts are cast from long to int
                // for the progress view.
                ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel())
                        , (int) now_level_exp, (int) now_exp);
                adapter = new HomeAdapter(getActivity(), getActivity(), videoDetailList,
                        HomeFragment.this, false, "a", HomeFragment.this
                        , model_type, HomeFragment.this);
                recyclerView.setAdapter(adapter);
                getListData(true);
                if (adapter != null)
                    adapter.setStagger(list -> {
                        // The stagger page opens once per video: its callback marks the current
                        // item as clicked, so a later tap on the same video only shows the toast.
                        if (adapter.setVideoList().get(nowPosition).isClickStagger()) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.stagger_toast), Toast.LENGTH_SHORT).show();
                        } else {
                            NavigationUtils.enterNewFragment(getParentFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(list, s -> {
                                adapter.setVideoList().get(nowPosition).setClickStagger(true);
                            })));
                        }
                    });
            }
        });

        // 模式不为 0 时需要初始化评测引擎
        model_type = start_model_type;
        // Only models other than 0 use the engine, so in model 0 mEngine is never set up here.
        if (model_type != 0) {
            initEngine();
        }
        iv_back.setOnClickListener(v -> getActivity().finish());
        // 显示加载进度
        progressBar.setVisibility(View.VISIBLE);
        iv_level_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                iv_level_guide.setVisibility(View.GONE);
            }
        });
        userLevel = PublicResource.getInstance().getUserLevel();
        // ViewPager2 holds its pages in an inner RecyclerView as child 0, and this line takes a
        // reference to that view.
        nowRecyclerView = (RecyclerView) recyclerView.getChildAt(0);

        // 设置 ViewPager2 滑动监听
        recyclerView.setOffscreenPageLimit(1);
        recyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset
                    , int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logs.e("显示：onPageSelected" + position);
                // 首次进入时不上报上一条视频的结束探针
                if (!probe_first_in) {
                    placeProbe("finish_contributor_video");
                } else
                    probe_first_in = false;
                // 第一条视频被选中时标记已看并上报
                if (position == nowPosition && position == 0) {
                    setWatched(nowPosition);
                    postServiceDetail(nowPosition);
                }
                // 获取当前 itemView
                getNowView(position);
                // 如果与上次显示的位置一致
                if (nowPosition == position) {
                    // 设置探针公共参数
                    initVideoProbePublicParams(videoDetailList.get(nowPosition));
                    return;
                }
                // 暂停当前播放器
                pauseVideo(nowPosition);
                // 更新上一页旧信息
                setBackData(nowPosition, position);
                // 重置数据状态
                resetData();
                nowPosition = position;
                postServiceDetail(nowPosition);

                // 预加载判断：是否需要加载下一页视频列表数据
                if (position >= videoDetailList.size() - 2) {
                    getMore();
                }
                // 开始播放
                playVideo(nowPosition);
                // 设置探针公共参数
                initVideoProbePublicParams(videoDetailList.get(nowPosition));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // 滑动进入惯性阶段时隐藏引导和字幕弹窗
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    if (rl_show_guide != null) {
                        rl_show_guide.setVisibility(View.GONE);
                        // setDuide2(true) records that the second guide was dismissed, so it is
                        // stored even though the layout is only hidden here.
                        PublicResource.getInstance().setDuide2(true);
                    }
                    if (subPopupWindow != null && subPopupWindow.isShowing()) {
                        subPopupWindow.dismiss();
                    }
                }
            }
        });
        // Returning true uses up every touch on the download overlay, so taps and swipes do not
        // reach the pager under it while it is shown.
        rl_download.setOnTouchListener((v, event) -> true);

    }

    /*
     * Drives a vertically paged short-video feed and reports what the viewer does with it. A
     * ViewPager2 pages through videoDetailList, and helpers find the on-screen item views by their tag
     * so they can load players, show a camera guide or toggle overlays on the current item and its
     * neighbours. Analytics work in two layers: probeParams holds per-video public fields, and each
     * event copies them into expandProbeParams before DataFinderUtil.trigger, then drops its
     * event-only keys. Separately, UserNewActionBean records are serialised to JSON and posted to the
     * server. resetData and initAdapter return the per-video state to its defaults and rebuild the
     * pager when the list changes.
     *
     * The fragment implements every callback interface the adapter and guide code need, so it can pass
     * itself to HomeAdapter several times as listener.
     */

    /**
     * Fields are put again on each call, so existing keys are overwritten in place instead of the
     * object being rebuilt.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean resultBean) {

        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频ID
            probeParams.put("video_ID", resultBean.getVideo_id());
            //视频作者ID
            probeParams.put("author_ID", resultBean.getUser_id());
            // 发帖人昵称
            probeParams.put("author_nickname", resultBean.getUser_nikename());
            //视频难度
            probeParams.put("video_difficulty", resultBean.getDifficulty());
            //是否关注作者
            probeParams.put("if_follow_author", resultBean.getUser_per());
            //点赞
            probeParams.put("like", resultBean.getLike());
            //评论
            probeParams.put("comment", resultBean.getComment());
            //分享
            probeParams.put("share", resultBean.getShare_num());
            //收藏
            probeParams.put("save", resultBean.getCollection_num());
            //推荐来源
            probeParams.put("recommend_category", resultBean.getPlaylist_type());
            // Unlike the fields above, the reason comes from the list item at nowPosition rather
            // than from resultBean, and it is written only when that name is non-null.
            if (videoDetailList.get(nowPosition).getPlaylist_name() != null) {
                //推荐指示语
                probeParams.put("recommend_reason", videoDetailList.get(nowPosition).getPlaylist_name());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 视频上报
     *
     * @param type
     */
    private void placeProbe(String type) {
        // Creates the object if needed, so an event can be sent before the public parameters are
        // filled.
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            // For play events only entrance is added; every other event also gets the playback
            // figures below.
            if (!type.equals("play_contributor_video")) {
                //完整播放次数
                probeParams.put("finish_times", realNumPost);
                //完播率
                probeParams.put("play_percentage", (1000 * (float) now_play_time / videoDetailList.get(nowPosition).getAudio_duration()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeParams();
        DataFinderUtil.trigger(type, expandProbeParams);
        // Removes the event-only keys so they do not carry into the next event built from
        // probeParams.
        if (!type.equals("play_contributor_video")) {
            probeParams.remove("finish_times");
            probeParams.remove("play_percentage");
        }
        expandProbeParams = new JSONObject();
    }

    /**
     * Copies every key of probeParams into expandProbeParams, overwriting any key already there.
     */
    private void mergeParams() {
        Iterator<String> iterator = probeParams.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                expandProbeParams.put(key, probeParams.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a sentence-level study event with the sentence order, English and Chinese text added
     * on top of the public parameters.
     */
    private void studyPlaceProbe(String type, int sentence_seq, String sentence_eng, String sentence_chi) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentence_seq);
            probeParams.put("sentence_Eng", sentence_eng);
            probeParams.put("sentence_Chi", sentence_chi);
            probeParams.put("words_of_sentence", sentence_eng.split(" ").length);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mergeParams();
        DataFinderUtil.trigger(type, expandProbeParams);
        // The sentence keys are removed after triggering, leaving only entrance and the public
        // fields in probeParams.
        probeParams.remove("sentence_seq");
        probeParams.remove("sentence_Eng");
        probeParams.remove("sentence_Chi");
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    /**
     * 获取正在播放的item
     *
     * @param position
     */
    private void getNowView(int position) {
        try {
            int msg = position;
            int count = nowRecyclerView.getChildCount();
            View view = null;
            for (int i = 0; i < count; i++) {
                view = nowRecyclerView.getChildAt(i);
                // Tags are expected to be Integer item positions; a missing or different tag
                // throws, and the catch below swallows it.
                int index = (int) view.getTag();
                if (index == msg) {
                    nowView = view;
                    break;
                }

            }
            // If no child matched, nowView keeps the view from the last successful lookup and stop
            // is read from that view.
            stop = nowView.findViewById(R.id.iv_stop);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the attached child tagged with position, or null when none matches or the lookup
     * throws; callers use the null to skip items not yet laid out.
     */
    private View getLastView(int position) {
        try {
            int msg = position;
            View lastView = null;
            int count = nowRecyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = nowRecyclerView.getChildAt(i);
                int index = (int) view.getTag();
                if (index == msg)
                    return view;
            }
            return lastView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 显示摄像头引导
     */
    private void showCameraGuide() {
        // Returns without showing anything when there is no current view or its layout has no
        // camera block.
        if (nowView == null) return;
        LinearLayout ll_camera = nowView.findViewById(R.id.ll_camera);
        if (ll_camera == null) return;
        GuideBuilder builder = new GuideBuilder();
        // Highlights the camera block with padding 20 over an overlay of alpha 170; touches
        // outside are blocked and the guide closes on its own.
        builder.setTargetView(ll_camera)
                .setHighTargetGraphStyle(1)
                .setAlpha(170).setHighTargetPadding(20)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new HomeGuideCamera());
        Guide guide = builder.createGuide();
        // Window-position checking is switched off before show.
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * The home page's first-run guide (the camera block), asked for by the main screen once the
     * update check is over; it is marked as seen first, so it shows only once.
     */
    public void showNewGuide() {
        PublicResource.getInstance().setDuide1(true);
        showCameraGuide();
    }

    /**
     * The main drawer's level button: opens the level overview.
     */
    public void openLevel() {
        startActivity(new Intent(getContext(), LevelKnowledgeActivity.class));
    }

    /**
     * True while paging is switched off for a recording (startXSPermission until onRecordStop);
     * the main screen then keeps this page in front.
     */
    public boolean isPageLocked() {
        return recyclerView != null && !recyclerView.isUserInputEnabled();
    }

    /**
     * 设置当前及相邻item右侧和底部控件的可见性
     *
     * @param visible
     */
    private void changeUI(int visible) {
        if (nowView != null) {
            LinearLayout ll_right_interact = nowView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = nowView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
        View lastView = getLastView(nowPosition + 1);
        if (lastView != null) {
            LinearLayout ll_right_interact = lastView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = lastView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
        lastView = getLastView(nowPosition - 1);
        if (lastView != null) {
            LinearLayout ll_right_interact = lastView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = lastView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
    }

    /**
     * 滑动切换视频后的上报
     *
     * @param targetPosition 当前视频
     * @param oldPosition    上一个视频
     */
    private void setBackData(int targetPosition, int oldPosition) {

        try {
            // Targets beyond the end of the list are ignored, so nothing is reported for them.
            if (targetPosition > videoDetailList.size() - 1)
                return;
            try {
                // A lower target index is reported as swipe up with action 320, any other case as
                // swipe down with 321, including equal positions.
                if (targetPosition < oldPosition) {
                    //上滑
                    UserActionPost.getInstance(getContext()).sendPost(320, 1);
                    placeProbe("swipe_up_contributor_video");
                } else {
                    //下滑
                    UserActionPost.getInstance(getContext()).sendPost(321, 1);
                    placeProbe("swipe_down_contributor_video");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setLearnData();
            //切换视频发送动态
            sendUserDataPlay(targetPosition, realNumPost, now_play_time);
            // Marks the target video once at least one full play was counted in start mode 0.
            if (realNumPost > 0 && start_model_type == 0) videoDetailList.get(targetPosition).setHas_send_experience_1(true);

            // setWatched runs on a background thread, and only when the position actually changed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (oldPosition != targetPosition) {
                        setWatched(oldPosition);
                    }
                }
            }).start();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the score animation first, then posts an action record whose score is the sum of both
     * scores; any exception is silently dropped.
     */
    private void sendUserData(int position, int experience_type, int score_new, int socre_morning) {
        try {
            int p = position;//pager position
            showAnimation(score_new, socre_morning);
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setExperience_type(experience_type);
            // Mode 3 is reported as 2 and every other start mode as itself.
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setPlaylist_id(videoDetailList.get(p).getPlaylist_id());
            bean.setScore(score_new + socre_morning);
            // User level divided by ten and truncated, so level 37 gives difficulty 3.
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            bean.setPlaylist_id(videoDetailList.get(p).getPlaylist_id());
            bean.setVideo_id(videoDetailList.get(p).getVideo_id());
            bean.setPlaylist_type(videoDetailList.get(p).getPlaylist_type());
            bean.setVideo_length(videoDetailList.get(p).getAudio_duration());
            String toJson = GsonUtils.getInstance().toJson(bean);
            sendAction(toJson);

            Logs.e("动态：" + toJson);

        } catch (Exception e) {
        }

    }

    /**
     * 用户播放动态上报
     *
     * @param position 当前视频
     */
    private void sendUserDataPlay(int position, int end, int time) {
        try {
            long start = System.currentTimeMillis();
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setComplete(end);
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setExperience_type(6);
            bean.setVideoLook(videoLook);
            bean.setPlaylist_id(videoDetailList.get(position).getPlaylist_id());
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            //播放时长 毫秒
            bean.setVideo_during(videoDetailList.get(position).getAudio_duration() * end + time * 1000);
            bean.setPlaylist_id(videoDetailList.get(position).getPlaylist_id());
            bean.setVideo_id(videoDetailList.get(position).getVideo_id());
            bean.setPlaylist_type(videoDetailList.get(position).getPlaylist_type());
            bean.setVideo_length(videoDetailList.get(position).getAudio_duration());
            String toJson = GsonUtils.getInstance().toJson(bean);
            sendAction(toJson);
            long end_time = (System.currentTimeMillis() - start);

            Logs.e("动态：" + toJson + "时间：" + end_time);

        } catch (Exception ignored) {
        }

    }

    /**
     * Sends a serialised action record; both callbacks are empty, so the outcome is ignored.
     */
    private void sendAction(String info) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userAction(info), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult t) {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, BaseResult t) {

            }
        });
    }

    /**
     * 未上报过的视频上报推荐计数
     */
    private void postServiceDetail(int position) {
        try {
            final VideoDetailBean.ResultBean bean = videoDetailList.get(position);
            // The post_service flag is set to 1 before the request, so later calls skip the video
            // whether or not the request succeeds.
            if (bean.getPost_service() == 0) {
                bean.setPost_service(1);
                videoDetailList.set(position, bean);
                postService(bean.getVideo_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报视频推荐计数
     *
     * @param video_id 视频ID
     */
    private void postService(String video_id) {
        // Fire-and-forget post of one recommend count, using the application context for the
        // client.
        Logs.e("postService:video_id:" + video_id);
        RetrofitClient.getInstance(getActivity().getApplicationContext()).HttpPost(RetrofitClient.apiService.videoRecommendCount(video_id), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult t) {
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, BaseResult t) {
            }
        });
    }

    /**
     * Runs only when isNoNewPlayer is set and the list is non-empty, and loads the current item
     * plus up to two attached neighbours.
     */
    private void setPlayer() {
        try {
            if (isNoNewPlayer && videoDetailList != null && videoDetailList.size() > 0) {
                // The current item is the only one loaded with the true flag; neighbours get
                // false.
                initPlayer(nowPosition, nowView, true);
                // At the first item only the next one exists, so it alone is loaded beside the
                // current one.
                if (nowPosition == 0) {
                    //下一个视频
                    View lastView = getLastView(nowPosition + 1);
                    if (lastView != null) {
                        initPlayer(nowPosition + 1, lastView, false);
                    }
                } else {
                    // In the middle of the list both the next and previous items are loaded.
                    if (videoDetailList.size() > nowPosition + 1) {
                        //下一个视频
                        View lastView = getLastView(nowPosition + 1);
                        if (lastView != null) {
                            initPlayer(nowPosition + 1, lastView, false);
                        }
                        //上一个视频
                        lastView = getLastView(nowPosition - 1);
                        if (lastView != null) {
                            initPlayer(nowPosition - 1, lastView, false);
                        }
                    } else {
                        //上二个视频
                        View lastView = getLastView(nowPosition - 2);
                        if (lastView != null) {
                            initPlayer(nowPosition - 2, lastView, false);
                        }
                        //上一个视频
                        lastView = getLastView(nowPosition - 1);
                        if (lastView != null) {
                            initPlayer(nowPosition - 1, lastView, false);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_get_list guards against starting a list fetch while one is marked as running.
     */
    private void getMore() {
        if (!is_get_list)
            getListData(false);
    }

    /**
     * Clears all playback, subtitle, scoring and probe-timing state for the new video and drops
     * the cached comment fragment.
     */
    private void resetData() {
        now_play_time = 0;
        isNoNewPlayer = false;
        show_sub = false;
        played = false;
        realNum = 0;
        realNumPost = 0;
        last_count = -1;
        show_chinese = false;
        last_num = 0;
        isShowingSubtitleTips = false;
        old_text = "";
        score = 0;
        videoLook = 0;
        bonus_score = 0;
        play_type = 0;
        no_subtitle = true;
        click_pause = false;
        isPause = false;
        onHidden = false;
        commentFragment = null;
        next_time_record = 0;
        nextStartTime = 0;
        nextCaptionIndex = 0;
        hashMapType1.clear();
        hashMapType2.clear();
        hashMapResultType1.clear();
        hashMapResultType2.clear();
        // model_type goes back to the starting mode, undoing any in-video switch.
        model_type = start_model_type;
    }

    /**
     * 刷新RecyclerView
     *
     * @param isSetPlayer 是否回到当前位置
     */
    private void initAdapter(boolean isSetPlayer) {
        try {
            // The position is saved first so the pager can return to it once the new adapter is
            // set.
            int newPosition = nowPosition;
            setPlayer();
            adapter = new HomeAdapter(getActivity(), getActivity(), videoDetailList, this, false, "a", this, model_type, this);
            recyclerView.setAdapter(adapter);
            if (isSetPlayer) {
                // Jumps back without smooth scrolling, so no page-change animation plays.
                recyclerView.setCurrentItem(newPosition, false);
            }
            // Cleared so later calls do not load players again until the flag is set once more.
            isNoNewPlayer = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Runs a vertically paged short-video feed. It fetches recommended videos into videoDetailList and
     * gives that list to HomeAdapter for a ViewPager2. It keeps the shown page's counters and icons in
     * step with events posted on the EventBus. Event handling in onMessageEvent either patches the
     * entry at nowPosition and the widgets in nowView, or passes the change to helpers that patch
     * nearby entries. getVideoList's callbacks decide whether to append, replace, retry after a delay
     * or send the user to the login screen, and they coordinate through the shared fields nowPosition,
     * push_num and send_message.
     *
     * The permissions-dispatcher annotation processor generates a companion helper class for this
     * fragment's permission-guarded methods. The fragment itself is the listener for caption, share,
     * adapter-view, subtitle, bubble-guide, touch and probe callbacks.
     */


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so views can be changed directly. It
     * branches on the message id. Most branches compare the id carried by the message with the
     * entry at nowPosition: a match updates nowView and that entry, and anything else goes to a
     * helper for nearby entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 11) {
            // The cast unboxes the message, so a message that is not an Integer throws
            // ClassCastException. Only the value 1 changes the count.
            if ((Integer) messageEvent.getMsg() == 1) {
                int position = nowPosition;
                VideoDetailBean.ResultBean data = videoDetailList.get(position);
                // For example, a comment count of 9 becomes 10, and the label shows
                // DateUtil.getLikeNum(10).
                int n = data.getComment() + 1;
                data.setComment(n);
                TextView tv_comment = nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(n));
                }
                // The updated list is handed to the adapter so that a rebound page shows the new
                // count, not the old one.
                videoDetailList.set(nowPosition, data);
                adapter.setData(videoDetailList);
            }
        } else if (messageEvent.getId() == 14) {
            // Marks that no new player should be made before releasing all players.
            isNoNewPlayer = true;
            releaseAll();
        } else if (messageEvent.getId() == 31) {
            // The message carries a video id string. A match with the current page is handled
            // here, and any other id goes to changeListLike.
            String dataId = (String) messageEvent.getMsg();
            if (dataId.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                int position = nowPosition;
                VideoDetailBean.ResultBean dataBean = videoDetailList.get(position);
                // For example, 5 likes become 6. The icon switches to the liked drawable, and
                // is_like is set to 1.
                int like = dataBean.getLike() + 1;
                TextView tvLike = nowView.findViewById(R.id.tv_like);
                ImageView ivLike = nowView.findViewById(R.id.iv_like);
                if (tvLike != null) {
                    tvLike.setText(DateUtil.getLikeNum(like));
                    ivLike.setImageResource(R.drawable.icon_like_new);
                }
                //改变当前的数据中的
                dataBean.setLike(like);
                dataBean.setIs_like(1);
                dataBean.setLike(like);
                videoDetailList.set(nowPosition, dataBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListLike(dataId, 1);
            }
        } else if (messageEvent.getId() == 32) {
            String dataId = (String) messageEvent.getMsg();
            // Unlike event 31, this branch returns early when the list is empty, before it calls
            // get(nowPosition).
            if (videoDetailList.size() == 0) {
                return;
            }
            if (dataId.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                int position = nowPosition;
                VideoDetailBean.ResultBean dataBean = videoDetailList.get(position);
                // For example, 6 likes become 5. The icon switches to the unliked drawable, and
                // is_like is set to 0.
                int like = dataBean.getLike() - 1;
                TextView tvLike = nowView.findViewById(R.id.tv_like);
                ImageView ivLike = nowView.findViewById(R.id.iv_like);
                if (tvLike != null) {
                    tvLike.setText(DateUtil.getLikeNum(like));
                    ivLike.setImageResource(R.drawable.icon_unlike_new);
                }
                //改变当前的数据中的行
                dataBean.setLike(like);
                dataBean.setIs_like(0);
                dataBean.setLike(like);
                videoDetailList.set(nowPosition, dataBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListLike(dataId, 0);
            }
        } else if (messageEvent.getId() == 99) {
            // The message carries a whole ResultBean whose collection_num was already set by the
            // sender, so the count is shown as given and not incremented.
            VideoDetailBean.ResultBean ResultBean = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (ResultBean.getVideo_id().equals(videoDetailList.get(nowPosition).getVideo_id())) {
                TextView tvCollect = nowView.findViewById(R.id.tv_collect);
                ImageView ivCollect = nowView.findViewById(R.id.iv_collect);
                if (tvCollect != null) {
                    int collection = ResultBean.getCollection_num();
                    tvCollect.setText(DateUtil.getLikeNum(collection));
                    ivCollect.setImageResource(R.drawable.icon_home_collect);
                }
                // Uses ResultBean.equals to find the entry. A result of -1 leaves the list
                // unchanged, whereas the branch for event 98 writes straight to nowPosition.
                int position = videoDetailList.indexOf(ResultBean);
                if (position != -1) {
                    videoDetailList.set(position, ResultBean);
                    adapter.setData(videoDetailList);
                }
            } else {
                //判断如果不是当前页面
                changeListCollect(ResultBean);
            }
        } else if (messageEvent.getId() == 98) {
            // Same as event 99, except the icon switches to the uncollected drawable and the bean
            // is stored at nowPosition.
            VideoDetailBean.ResultBean ResultBean = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (ResultBean.getVideo_id().equals(videoDetailList.get(nowPosition).getVideo_id())) {
                TextView tvCollect = nowView.findViewById(R.id.tv_collect);
                ImageView ivCollect = nowView.findViewById(R.id.iv_collect);
                if (tvCollect != null) {
                    int collection = ResultBean.getCollection_num();
                    tvCollect.setText(DateUtil.getLikeNum(collection));
                    ivCollect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoDetailList.set(nowPosition, ResultBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListCollect(ResultBean);
            }
        } else if (messageEvent.getId() == 21) {
            // Loads only when the feed is empty. Resetting push_num and send_message makes the
            // empty-result path start again with postVideoMessage. It loads in append mode.
            if (videoDetailList.size() == 0) {
                userLevel = PublicResource.getInstance().getUserLevel();
                push_num = 0;
                send_message = true;
                getVideoList(userLevel + "", false);
            }
        } else if (messageEvent.getId() == 28) {
            // Mirrors event 11, taking one off the comment count of the current entry.
            if ((Integer) messageEvent.getMsg() == 1) {
                int position = nowPosition;
                VideoDetailBean.ResultBean data = videoDetailList.get(position);
                int n = data.getComment() - 1;
                data.setComment(n);
                TextView tv_comment = nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(n));
                }
                videoDetailList.set(nowPosition, data);
                adapter.setData(videoDetailList);
            }
        } else if (messageEvent.getId() == 39) {
            RelationBean relationBean = (RelationBean) messageEvent.getMsg();
            if (null != relationBean) {
                int type = relationBean.getType();
                String userId = relationBean.getUser_id();
                // The page's icon is updated only when the user owns the current video.
                // changeListAttion below still runs for every message that is not null.
                if (userId.equals(videoDetailList.get(nowPosition).getUser_id())) {
                    ImageView iv_attention = nowView.findViewById(R.id.iv_attention);
                    // Types 0, 2 and 4 show the attention icon, and types 1 and 3 hide it. Any
                    // other type leaves the icon as it is.
                    if (type == 0 || type == 2 || type == 4) {
                        if (iv_attention != null) {
                            iv_attention.setVisibility(View.VISIBLE);
                        }
                    } else if (type == 1 || type == 3) {
                        if (iv_attention != null) {
                            iv_attention.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                changeListAttion(userId, type);
            }
        } else if (messageEvent.getId() == 80) {
            // Records the pause in isPause, then stops the current player without releasing it and
            // shows the stop indicator.
            if (!isPause) {
                isPause = true;
            }
            //暂停当前视频
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.setPlayWhenReady(false);
                if (stop != null) {
                    stop.setVisibility(View.VISIBLE);
                }
            }
        } else if (messageEvent.getId() == 93) {
            //清空数据并重新加载列表
            rl_no_net.setVisibility(View.GONE);
            // Full reload: the current player is released and all state is reset. send_message is
            // false so that a first empty reply refetches directly. The request then runs in
            // refresh mode, which rebuilds the adapter.
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.setPlayWhenReady(false);
                player.release();
            }
            resetData();
            releaseAll();
            send_message = false;
            videoDetailList.clear();
            nowPosition = 0;
            push_num = 0;
            show_sub = false;
            progressBar.setVisibility(View.VISIBLE);
            isPause = false;
            click_pause = false;
            userLevel = PublicResource.getInstance().getUserLevel();
            // The adapter can be null if this event arrives before the adapter was built.
            if (adapter != null) {
                adapter.setData(videoDetailList);
                adapter.notifyDataSetChanged();
            }
            getVideoList(userLevel + "", true);
        } else if (messageEvent.getId() == 107) {
            // Resets the progress view to the current experience level and the total needed for
            // the next level. Event 108 then sets the blue progress to the current experience.
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()), (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (messageEvent.getId() == 108) {
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());
        }
    }


    /**
     * 修改附近条目中该用户的关注状态
     */
    private void changeListAttion(String userId, int type) {
        // Only entries in the half-open window [nowPosition-2, nowPosition+2) are updated. For
        // example, with nowPosition 5 and size 6 the loop covers indexes 3 to 5. Entries further
        // away keep their old status.
        int startPosition = nowPosition;
        startPosition = startPosition - 2 <= 0 ? 0 : startPosition - 2;
        int endPosition = nowPosition + 2;
        endPosition = endPosition >= videoDetailList.size() ? videoDetailList.size() : endPosition;
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).getUser_id().equals(userId)) {
                videoDetailList.get(i).setUser_per(type);
            }
        }
        adapter.setData(videoDetailList);
    }


    /**
     * 修改从操作之后修改收藏状态
     */
    private void changeListCollect(VideoDetailBean.ResultBean resultBean) {
        // Uses the same clamped window as changeListAttion. Entries are matched with equals, and
        // each match is pushed through adapter.setUpdate for its index, not through a full
        // setData.
        int startPosition = nowPosition;
        startPosition = Math.max(startPosition - 2, 0);
        int endPosition = nowPosition + 2;
        endPosition = Math.min(endPosition, videoDetailList.size());
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).equals(resultBean)) {
                videoDetailList.set(i, resultBean);
                adapter.setUpdate(i, resultBean);
            }
        }
    }

    /**
     * 修改从操作之后修改点赞状态
     */
    private void changeListLike(String videoId, int isLike) {
        // Changes only the is_like flag on matching entries in the window. Their like counts stay
        // as they were.
        int startPosition = nowPosition;
        startPosition = Math.max(startPosition - 2, 0);
        int endPosition = nowPosition + 2;
        endPosition = Math.min(endPosition, videoDetailList.size());
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).getVideo_id().equals(videoId)) {
                videoDetailList.get(i).setIs_like(isLike);
            }
        }
        adapter.setData(videoDetailList);
    }


    /**
     * 获取视频列表
     */
    private void getVideoList(String level, boolean is_refresh) {
        is_get_list = true;
        // Turns the level into a stage string. For example, userLevel 20.0f gives "20.0" and then
        // "2.0"; 10, 30 and 40 give "1.0", "3.0" and "4.0", and any other value gives "0". Text
        // that is not a number makes parseFloat throw NumberFormatException.
        String user_stage = Float.parseFloat(level) == 10.0f ? "1.0" : Float.parseFloat(level) == 20.0f ? "2.0" : Float.parseFloat(level) == 30.0f ? "3.0" : Float.parseFloat(level) == 40.0f ? "4.0" : "0";
        String mode = "1";//1登录 2未登录
        // Mode "1" sends the stored user id. Mode "2" is used when there is no user id and sends
        // an empty id.
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            mode = "2";
        } else {
            mode = "1";
        }
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getPushUserVideo(mode.equals("1") ? PublicResource.getInstance().getUserId() : "", user_stage, mode, PublicResource.getInstance().getUserPlaybackMode() + ""), new HttpCallBack<VideoDetailBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult errorResult) {
                        Logs.e("onFailure" + e.getMessage());
                        // Both callbacks skip all work once the activity is gone or destroyed,
                        // which also keeps is_get_list from being reset.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            is_get_list = false;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Network-type failures show the no-network panel only when nothing is
                            // loaded, so a feed that is already showing stays on screen.
                            if (e instanceof ConnectException
                                    || e instanceof TimeoutException
                                    || e instanceof SocketTimeoutException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
                                //网络异常，展示网络加载失败的界面
                                if (videoDetailList.size() == 0) {
                                    rl_no_net.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A state of 10049 or 50000 opens the login screen with the
                                // cant_not_close extra, finishes the activity and clears the
                                // stored preferences.
                                if (errorResult != null && (errorResult.getState() == 10049 || errorResult.getState() == 50000)) {
                                    //重新登录
                                    startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                                    getActivity().finish();
                                    PublicResource.getInstance().cleanSharedPreference();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> response) {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            is_get_list = false;
                            if (response.getState() == 0) {
                                videoDetail = response.getData().getResult();
                                // An empty page while the user is on the last loaded item shows
                                // the "no more videos" snackbar.
                                if (videoDetail.size() == 0) {
                                    if (videoDetailList.size() > 0 && nowPosition == videoDetailList.size() - 1) {
                                        //没有数据了，最后一个了
                                        SnackBarUtils.showError(getActivity(), R.string.no_more_new_video);
                                    }
                                }
                                if (videoDetail != null && videoDetail.size() > 0) {
                                    // Sets the guide-4 flag once if the level panel is visible
                                    // when videos arrive.
                                    if (rlLevel != null && rlLevel.getVisibility() == View.VISIBLE && !PublicResource.getInstance().getDuide4()) {
                                        PublicResource.getInstance().setDuide4(true);
                                    }
                                    // Append mode adds to the end and keeps the position. Refresh
                                    // mode replaces the list, goes back to index 0 and rebuilds
                                    // the adapter with initAdapter(false).
                                    if (!is_refresh) {
                                        videoDetailList.addAll(videoDetail);
                                        adapter.setData(videoDetailList);
                                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                        if (player != null) {
                                            player.setPlayWhenReady(true);
                                        }
                                    } else {
                                        videoDetailList.clear();
                                        videoDetailList.addAll(videoDetail);
                                        nowPosition = 0;
                                        show_sub = false;
                                        initAdapter(false);
                                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                        if (player != null) {
                                            player.setPlayWhenReady(true);
                                        }
                                    }
                                }

                                if (videoDetailList.size() > 0) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // A non-empty feed resets the retry counter, so a later empty
                                    // reply starts again from the first-attempt path.
                                    push_num = 0;
                                    //显示当前界面
                                    if (recyclerView == null) {
                                        return;
                                    }
                                    recyclerView.setVisibility(View.VISIBLE);
                                    rl_no_net.setVisibility(View.GONE);
                                    rl_no_video.setVisibility(View.GONE);
                                } else {
                                    // Reached only for an empty feed. Above 2 the no-video panel
                                    // is shown. Values 1 and 2 move the counter on and schedule
                                    // another refresh-mode request after 3 seconds.
                                    if (push_num > 2) {
                                        //没有推荐视频
                                        if (progressBar == null) {
                                            return;
                                        }
                                        progressBar.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                        rl_no_net.setVisibility(View.GONE);
                                        rl_no_video.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else if (push_num > 0) {
                                        //小于等于2时，加载
                                        push_num = push_num + 1;
                                        if (recyclerView != null) {
                                            recyclerView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getVideoList(userLevel + "", true);
                                                }
                                            }, 3 * 1000);
                                        }
                                    }
                                }
                            }


                            // Checked outside the state-0 block, so a 10049 reply goes to login
                            // whatever data came with it.
                            if (response.getState() == 10049) {
                                //重新登录
                                startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                                getActivity().finish();
                                PublicResource.getInstance().cleanSharedPreference();
                                return;
                            }

                            if (videoDetailList.size() > 0) {

                                if (first_in) {
                                    first_in = false;
                                }

                                // The first page starts on its own. If its captions are already
                                // loaded it plays after 500 ms, and otherwise getVideoDetail is
                                // called for it first.
                                if (nowPosition == 0) {

                                    if (videoDetailList.get(0).getSrt_results() != null && videoDetailList.get(0).getSrt_results().getCaptions() != null) {
                                        recyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                playVideo(0);
                                            }
                                        }, 500);
                                    } else {
                                        getVideoDetail(true, nowPosition);
                                    }
                                }

                            } else {
                                // Runs only once per cycle (push_num 0) and only for a signed-in
                                // user. Without a user id an empty feed schedules no retry.
                                if (push_num == 0 && !TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                                    push_num = push_num + 1;
                                    if (send_message) {
                                        postVideoMessage(PublicResource.getInstance().getUserId());
                                    } else {
                                        getVideoList(userLevel + "", true);
                                    }
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Posts setPushVideoIds for the user, then refetches in refresh mode 2 seconds later whether
     * the post succeeded or failed. Both callbacks do this only while the activity is alive and
     * the pager view is bound.
     */
    private void postVideoMessage(String userId) {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.setPushVideoIds(userId), new HttpCallBack(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult errorResult) {
                        if (getActivity() != null && !getActivity().isDestroyed() && recyclerView != null) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getVideoList(userLevel + "", true);
                                }
                            }, 2 * 1000);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult response) {
                        if (getActivity() != null && !getActivity().isDestroyed() && recyclerView != null) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getVideoList(userLevel + "", true);
                                }
                            }, 2 * 1000);
                        }
                    }
                });
    }

    /*
     * Handles the per-video interactions of the home feed: tapping to pause or resume the current
     * player, one-time subtitle and detail guide popups driven by play counts, and a bottom share
     * sheet. The methods share state. nowPosition and nowView pick the current item in videoDetailList
     * and its layout. model_type and realNum decide whether a tap may toggle playback. click_pause
     * decides whether closing the share sheet resumes playback. Each guide popup sets its
     * PublicResource flag before it is shown, so it appears once, and animalFinish chains the second
     * popup after the first.
     *
     * PermissionsDispatcher generates HomeFragmentPermissionsDispatcher from this annotation, and the
     * download button goes through that class.
     */

    @Override
    public void toLogin() {
        // The extra tells the login screen that it may be closed.
        startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
    }

    @Override
    public void clickSubTextIcon(int pos) {
        try {
            // An out-of-range pos throws here, and the catch swallows it, so the list stays
            // unchanged.
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(pos);
            resultBean.setSub_text_post(1);
            videoDetailList.set(pos, resultBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void feedBackSub(String video_id) {
        try {
            // An empty id skips the request; a null id throws and is caught below. Both callbacks
            // are empty, so the server's answer is ignored.
            if (!video_id.isEmpty()){
                RetrofitClient.getInstance(getContext())
                        .HttpPost(RetrofitClient.apiService.videoSrtFeedback(video_id, PublicResource.getInstance().getUserId()), new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult result) {
                                
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides which one-time guide to show from playNum and playCount. Example: playNum 0,
     * playCount 1, start_model_type 0, model_type 0 and the flag not yet set: last_count becomes
     * 0, the model-0 subtitle tip pops up over iv_stop, and later calls with playNum 0 skip
     * because last_count already equals 0.
     */
    public void playCount(int playNum, ImageView iv_stop, int playCount) {
        try {
            if (videoDetailList.size() == 0)
                return;

                // Items without subtitle results never trigger any guide.
                if (videoDetailList.get(nowPosition).getSrt_results() == null) {
                    return;
                }

                if (playNum == 0) {
                    if (start_model_type != 3) {
                        if (playCount >= 1) {
                            if (!isShowingSubtitleTips && last_count != playNum) {
                                last_count = playNum;
                                isShowingSubtitleTips = true;
                                if (model_type == 1) {
                                    if (!PublicResource.getInstance().getUserGuideSubModel2()) {
                                        PublicResource.getInstance().setUserGuideSubModel2(true);
                                        showPop(R.string.subtitle_tips_model_1, iv_stop, 0);
                                    }
                                } else if (model_type == 0) {
                                    if (!PublicResource.getInstance().getUserGuideSubModel1()) {
                                        PublicResource.getInstance().setUserGuideSubModel1(true);
                                        showPop(R.string.subtitle_tips_model_0, iv_stop, 0);
                                    }
                                }
                            }
                        }
                    }else {
                        // With start_model_type 3, a first play only records whether the caption
                        // guide is still pending and shows no popup.
                        if (!PublicResource.getInstance().getUserNewGuideSub()) {
                            show_caption_guide = true;
                        }else {
                            show_caption_guide = false;
                        }
                    }
                }

                // On the second play, show_caption_guide is refreshed; in mode 3 the detail tip is
                // also anchored to ll_add inside nowView, and a null nowView throws into the
                // catch.
                if (playNum == 1 ) {
                    if (!PublicResource.getInstance().getUserNewGuideSub()) {
                        show_caption_guide = true;
                    }else {
                        show_caption_guide = false;
                    }
                    if (start_model_type == 3) {
                        if (!PublicResource.getInstance().getShowVideoDetailPop()) {
                            LinearLayout ll_add = nowView.findViewById(R.id.ll_add);
                            PublicResource.getInstance().setShowVideoDetailPop(true);
                            showPop(R.string.video_detail_tips, ll_add, 1);
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content view is measured before show so the popup knows its size when it positions
     * itself against the anchor with the given offset.
     */
    private void showPop(int res, View view, int offset) {
        subPopupWindow = new SubPopupWindow(getContext(), res, this, offset);

        subPopupWindow.getContentView().measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()),
                makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(view);
    }

    /**
     * WRAP_CONTENT turns into UNSPECIFIED so the content takes its natural size; any other value
     * is treated as an exact size, keeping only its size bits.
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

    //第一次提示的动画结束时继续弹出第二层
    @Override
    public void animalFinish() {
        // Clearing the flag lets playCount show tips again; the detail tip follows straight away
        // if it has not been shown yet.
        isShowingSubtitleTips = false;
        if (!PublicResource.getInstance().getShowVideoDetailPop()) {
            LinearLayout ll_add = nowView.findViewById(R.id.ll_add);
            PublicResource.getInstance().setShowVideoDetailPop(true);
            showPop(R.string.video_detail_tips, ll_add, 1);
        }
    }


    /*播放 事件*/
    @Override
    public void onClickPlay(ImageView iv_stop, int nowPosition) {
            // The parameter nowPosition hides the field of the same name, so the player comes from
            // the position the adapter passed in.
            SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
            if (exoPlayer != null) {
                if (exoPlayer.getPlayWhenReady()) {
                    // Modes 2 and 3, and mode 1 with a non-zero realNum, ignore taps in both
                    // directions, so those modes control playback themselves.
                    if (model_type == 2 || model_type == 3)
                        return;
                    if (model_type == 1 && realNum != 0)
                        return;
                    // Recording a user pause stops the share-sheet dismiss listener from resuming
                    // this video.
                    click_pause = true;
                    isPause = true;
                    iv_stop.setVisibility(View.VISIBLE);
                    Logs.e("stop:4");
                    exoPlayer.setPlayWhenReady(false);
                    placeProbe("pause_contributor_video");
                } else {
                    if (model_type == 2 || model_type == 3)
                        return;
                    if (model_type == 1 && realNum != 0)
                        return;
                    click_pause = false;
                    isPause = false;
                    iv_stop.setVisibility(View.GONE);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
            // Cleared on every tap, even when no player was found.
            if (isNoNewPlayer) {
                isNoNewPlayer = false;
            }

    }

    /*分享 事件*/
    @Override
    public void share(VideoDetailBean.ResultBean resultBean) {
        try {
            // The video is paused before the sheet opens; whether it resumes depends on
            // click_pause when the sheet is dismissed.
            SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(false);
            showBottomShare(resultBean);
            placeProbe("share_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享dialog
    private void showBottomShare(final VideoDetailBean.ResultBean res) {

        // A new dialog is built on every call and replaces the field; the click listeners below
        // dismiss whichever dialog the field holds.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        //相当于get的xml文件的所有布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_home, null);
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        final TextView wechat = contentView.findViewById(R.id.tv_share_wechat);
        final CheckBox checkBox = contentView.findViewById(R.id.checkbox);
        // The checkbox is checked before its listener is attached further down, so this reset
        // posts no tracking event.
        add_sub = true;
        checkBox.setChecked(true);
        final TextView  moments = (TextView) contentView.findViewById(R.id.tv_share_moment);
        final TextView webo = (TextView) contentView.findViewById(R.id.tv_share_webo);
        final TextView qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        final TextView qqZore = (TextView) contentView.findViewById(R.id.tv_share_qqZ);

        final TextView download = (TextView) contentView.findViewById(R.id.tv_share_download);
        final TextView line = (TextView) contentView.findViewById(R.id.tv_share_line);
        TextView share_wrong = (TextView) contentView.findViewById(R.id.tv_share_wrong);
        TextView share_report = (TextView) contentView.findViewById(R.id.tv_share_report);
        TextView share_noInterest = (TextView) contentView.findViewById(R.id.tv_share_no);


        // A sub_text_post of 1 shows share_icon_11 and makes the entry do nothing; any other value
        // shows icon_sub_wrong and opens the stagger page.
        if (videoDetailList.get(nowPosition).getSub_text_post() != 1) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_sub_wrong);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_wrong.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.share_icon_11);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_wrong.setCompoundDrawables(null, drawable, null, null);
        }
        share_wrong.setOnClickListener(new BaseOnClickListener(45,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                if (videoDetailList.get(nowPosition).getSub_text_post() != 1) {
                    // click_pause is set before dismissing so the dismiss listener keeps the video
                    // paused while the stagger page is shown.
                    click_pause = true;
                    bottomDialog.dismiss();
                    if (isClick) {
                        Toast.makeText(getContext(), getResources().getString(R.string.stagger_toast), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //玩游戏
                    List<StaggerEntity> staggerList = new ArrayList<>();
                    // Builds one StaggerEntity per subjective question of the shared item; a null
                    // question list would throw here.
                    for (VideoDetailBean.ResultBean.Subjective ques : res.getSubjective_questions()) {
                        StaggerEntity staggerEntity = new StaggerEntity();
                        staggerEntity.china = ques.getDesc_zh();
                        staggerEntity.english = ques.getDesc_en();
                        staggerEntity.videoId = res.getVideo_id();
                        staggerList.add(staggerEntity);
                    }
                    // Once the stagger page reports back, isClick blocks a second attempt for the
                    // life of this fragment.
                    StaggerDelegate staggerDelegate = new StaggerDelegate(staggerList, result -> {
                        isClick = true;
                    });
                    NavigationUtils.enterNewFragment(getParentFragmentManager(), PageDelegate.DelegateFragment.newInstance(staggerDelegate));

                }
            }
        }));
        share_noInterest.setOnClickListener(new BaseOnClickListener(47,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                bottomDialog.dismiss();
                postNoInterest();
            }
        }));
        share_report.setOnClickListener(new BaseOnClickListener(46,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                bottomDialog.dismiss();
                String video_name = videoDetailList.get(nowPosition).getVideo_name();
                String user_id = videoDetailList.get(nowPosition).getUser_id();
                String video_id = videoDetailList.get(nowPosition).getVideo_id();
                // Opens the report screen for the current item; the result comes back under
                // request code 5555.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                        .putExtra("impeach_id", user_id)
                        .putExtra("im_video_name", video_name)
                        .putExtra("im_video_id", video_id), 5555);
            }
        }));


        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });

        // Every toggle posts a tracking event first and then copies the checked state into
        // add_sub.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Tracker.onCheckedChanged(compoundButton, b);
                try {
                    UserActionPost.getInstance(getContext()).sendPost(42,1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (b) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }

            }
        });


        wechat.setOnClickListener(new BaseOnClickListener(36,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                // When the app is not installed, a snackbar is shown and no link request is made.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(),  R.string.no_wechat);
                } else {
                    getLinkUrl(res, "1", "1");
                    
                }
            }
        }));


        //分享朋友圈
        moments.setOnClickListener(new BaseOnClickListener(37,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(),  R.string.no_wechat);
                } else {
                    getLinkUrl(res, "1", "2");
                    
                }
            }
        }));



        //分享到微博
        webo.setOnClickListener(new BaseOnClickListener(40,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "3");
            }
        }));


        //qq分享
        qq.setOnClickListener(new BaseOnClickListener(38,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "4");
            }
        }));


        //QQ空间分享
        qqZore.setOnClickListener(new BaseOnClickListener(39,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "5");
            }
        }));

        //下载分享
        download.setOnClickListener(new BaseOnClickListener(41, 1,getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                nowType = 1;
                // nowType is set before the permission-gated call; the generated dispatcher calls
                // startDownload only after the storage permission is granted.
                HomeFragmentPermissionsDispatcher.startDownloadWithPermissionCheck(HomeFragment.this, res);

            }
        }));

        //line分享
        line.setOnClickListener(new BaseOnClickListener(44, 1,getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "6");
                // Of the link shares, only this one dismisses the sheet itself.
                bottomDialog.dismiss();
            }
        }));

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resumes only when the user did not pause and a current item view exists, and
                // hides that view's pause icon.
                if (!click_pause && nowView!=null) {
                    SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    }
                    ImageView iv_stop = nowView.findViewById(R.id.iv_stop);

                    if (iv_stop != null)
                        iv_stop.setVisibility(View.GONE);
                }
            }
        });


        // setContentView gives the inflated view window layout params, so getLayoutParams is
        // non-null here and the width can be widened to the full screen.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Tapping outside also dismisses the sheet, which runs the same resume logic in the
        // dismiss listener.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /*
     * Handles the actions a viewer takes on the current video item: saving it with or without
     * subtitles, sharing it, stepping back one caption, and replaying the current caption's audio.
     * Every action works on the item at nowPosition and the player from getNowPlayer, so nowView and
     * nowPosition must match the visible page. Caption actions move the shared nextCaptionIndex and
     * seek the player to a start time that timerManager derives from that caption. They also reset
     * isShowCaption and nextStartTime so caption tracking restarts from the new point. Actions log
     * probe events by filling expandProbeParams and then calling placeProbe or studyPlaceProbe.
     */


    /**
     * Shows the download overlay, works out the clip length and starts VideoDownloadUtil. Its
     * callbacks update the progress bar and tip text and hide the overlay when the download
     * finishes or fails.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startDownload(VideoDetailBean.ResultBean resultBean) {
        FileUtil.CreatePath(getActivity());
        rl_download.setVisibility(View.VISIBLE);
        int duration;
        // The length is taken in seconds from the current player, so a duration of 65400 ms gives
        // 65. With no current page, 20 is used instead.
        if (nowView != null) {
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            duration = (int) (nowPlayer.getDuration() / 1000);
        } else {
            duration = 20;
        }


        try {
            // Progress values from the callbacks are read on a 0 to 100 scale.
            progress_download.setMax(100);
            // The local image path is built from the config folders plus the user image path with
            // its first seven characters removed. An empty user image passes an empty path
            // instead.
            VideoDownloadUtil.startDownloadVideo(getActivity().getApplicationContext(), add_sub, resultBean.getSrt_results(), resultBean.getUser_image(), resultBean.getVideo_name(), resultBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + resultBean.getUser_image().substring(7), "作者：" + resultBean.getUser_nikename(), duration + "", new DownloadInterface() {
                @Override
                public void onProgress(int progress, int type) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (type == 1) {
                                    tv_down_tip.setText("下载中，请稍候...");
                                } else if (type == 2) {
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

                        }
                    });
                }

                @Override
                public void onFinish() {
                    if (rl_download != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rl_download.setVisibility(View.GONE);
                                progress_download.setProgress(0);
                            }
                        });
                    }


                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SnackBarUtils.showSuccess(getActivity(), R.string.download_success);
                                tv_down_tip.setText("下载中，请稍候");
                            }
                        });
                }

                @Override
                public void onFailure() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl_download.setVisibility(View.GONE);
                            progress_download.setProgress(0);
                            SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                        }
                    });

                }
            });
        } catch (Exception e) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                    rl_download.setVisibility(View.GONE);
                    progress_download.setProgress(0);
                    SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                }
            });
        }

        // The sheet is dismissed whatever the outcome of starting the download.
        bottomDialog.dismiss();
    }


    /**
     * 获取视频的分享链接
     */
    private void getLinkUrl(VideoDetailBean.ResultBean resultBean, String share_type, String platform) {
        // Posts the video id, share type, user id, platform and subtitle flag to
        // userNewShareVideo, then acts on the returned share URL in the callback.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userNewShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                // The response can arrive after the screen is gone, so nothing is touched once the
                // activity is null or destroyed.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                // The count is raised on the item at nowPosition, not on resultBean. For example,
                // share_num 7 becomes 8 and is written to both the adapter and the visible share
                // TextView so they agree.
                VideoDetailBean.ResultBean bean = videoDetailList.get(nowPosition);

                //设置数目+1
                bean.setShare_num(bean.getShare_num() + 1);
                videoDetailList.set(nowPosition, bean);
                adapter.setData(videoDetailList);

                if (nowView != null) {
                    TextView tv_share_num = nowView.findViewById(R.id.tv_share);
                    if (tv_share_num != null)
                        tv_share_num.setText("" + bean.getShare_num());
                }


                // Only a response with state 0 and share_type "1" opens a share target. Platform
                // "1" calls shareToWechat, "2" shareToMonent, "3" shareToWeibo, "4" shareToQQ and
                // "5" shareToQQZ; any other value copies the share URL to the clipboard.
                if (baseResult.getState() == 0 && share_type.equals("1")) {
                    if (platform.equals("1")) {
                        //分享到微信
                        try {
                            expandProbeParams.put("share_destination", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("2")) {
                        //分享到朋友圈
                        try {
                            expandProbeParams.put("share_destination", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("3")) {
                        //分享到微博
                        try {
                            expandProbeParams.put("share_destination", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("4")) {
                        try {
                            expandProbeParams.put("share_destination", "4");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For this target the success message comes only from doComplete in the
                        // listener. The error and cancel overrides add nothing to the base
                        // behaviour.
                        shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                            @Override
                            protected void doComplete(JSONObject values) {
                                super.doComplete(values);

                                SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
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

                                SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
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
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (getActivity() != null) {
                        try {
                            // Copies the returned URL as plain text and confirms with a message,
                            // with any exception printed and ignored.
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                            clipboard.setPrimaryClip(clip);

                            SnackBarUtils.showSuccess(getActivity(), R.string.copy_suceess);
                            if (bottomDialog != null) {
                                bottomDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Placed on every response that reaches this point, whichever branch ran and even
                // when no share target was opened.
                placeProbe("finish_share_contributor_video");
            }

            // Failed requests are ignored, so the share count and the views stay unchanged.
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * 上一条字幕
     */
    @Override
    public void lastSub(VideoDetailBean.ResultBean resultBean) {
        // Moves nextCaptionIndex back, seeks to that caption's start and resumes playback, then
        // logs the target sentence and the one before it.
        try {
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // When no caption is showing, the index steps back one, so 5 becomes 4. When one is
            // showing it steps back two, so 5 becomes 3. Both are floored at 0.
            if (!isShowCaption) {
                // With no caption showing and the index already 0, there is nothing earlier, so
                // playback restarts from 0 and nothing is logged.
                if (nextCaptionIndex == 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.from_begaining);
                    nowPlayer.seekTo(0);
                    return;
                }
                nextCaptionIndex = Math.max(nextCaptionIndex - 1, 0);
            } else {
                nextCaptionIndex = Math.max(nextCaptionIndex - 2, 0);
            }

            long br = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            // Caption state is reset so the display is worked out again from the new position.
            isShowCaption = false;
            nextStartTime = 0;

            // A caption starting at time 0 is sought to 5 instead.
            if (br==0) {
                br = 5;
            }
            if (nowPlayer != null) {
                nowPlayer.seekTo(br);
                nowPlayer.setPlayWhenReady(true);
            }


            SnackBarUtils.show(getContext().getApplicationContext(), R.string.last_subtitle, 1000);
            // this_sentence is the caption sought to. last_sentence is the one before it, or the
            // same caption when the index is 0.
            expandProbeParams.put("this_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            if (nextCaptionIndex == 0) {
                expandProbeParams.put("last_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            } else {
                expandProbeParams.put("last_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
            }
            placeProbe("roll_back_sentence");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 声音播放控制
     */
    @Override
    public void playAgain(VideoDetailBean.ResultBean resultBean, int type) {
        // Acts as a replay-or-pause toggle for the current caption. Type 0 also counts how many
        // times each caption was replayed and logs it.
        try {
            if (model_type == 3 || model_type == 2) {
                play_type = 1; //全局播放设置为1
            }
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            if (nowPlayer == null) {
                return;
            }

            //改变图标
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            // Tapping while the player is running steps the index back one, as long as it is above
            // 0, and flips the play state. If the volume is not zero the player pauses and the
            // method returns; at volume zero the caption is replayed instead.
            if (nowPlayer.getPlayWhenReady()) {
                if (nextCaptionIndex > 0) {
                    nextCaptionIndex--;
                }
                changePlayState();
                if (nowPlayer.getVolume() != 0.0f) {
                    nowPlayer.setPlayWhenReady(false);
                    return;
                }
            }

            isShowCaption = false;
            // Clamps the index into the caption list. With 10 captions an index of 12 becomes 9.
            // With no captions the result is 0 and the lookup below throws into the catch.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            //开始播放时间
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            // The start time is kept in next_time_record as well as nextStartTime.
            next_time_record = nextStartTime;
            // Volume is set to a non-zero value here, so the next tap while playing takes the
            // pause path.
            nowPlayer.setVolume(10.0f);
            nowPlayer.seekTo(nextStartTime);
            nowPlayer.setPlayWhenReady(true);
            changePlayState();
            Drawable follow = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
            //原文点击，跟读量+1，SOLO需要探针
            if (type == 0) {
                //原文跟读，进行探针，跟读量
                if (probeSOLOCountMap == null) {
                    probeSOLOCountMap = new HashMap<>();
                }
                // Counts replays per caption index. The first replay of caption 3 stores 1 and the
                // second stores 2; that count is sent as times.
                if (probeSOLOCountMap.containsKey(nextCaptionIndex)) {
                    probeSOLOCountMap.put(nextCaptionIndex, probeSOLOCountMap.get(nextCaptionIndex) + 1);
                } else {
                    probeSOLOCountMap.put(nextCaptionIndex, 1);
                }

                String phrase_text = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                // The meaning is read from getNew_cn_content at the same index, so that list must
                // line up with the captions.
                String phrase_meaning = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


                expandProbeParams.put("times", probeSOLOCountMap.get(nextCaptionIndex));
                // The sentence number is sent one-based, so index 0 is reported as 1.
                studyPlaceProbe("play_raw_english", nextCaptionIndex + 1, phrase_text, phrase_meaning);
            }
            // setCompoundDrawables draws using the drawable's bounds, so they must be set first or
            // the icon will not appear.
            follow.setBounds(0, 0, follow.getMinimumWidth(), follow.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, follow, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Drives a swipeable list of study videos in a ViewPager2, one caption at a time. The previous and
     * next buttons stop any playing clip and reset the overlay through lastOrnext, move
     * nextCaptionIndex, then seek the current ExoPlayer to that caption's start. Tapping a word speaks
     * it with the speech synthesizer and pauses the video meanwhile. Recording goes through the
     * PermissionsDispatcher check before XSEngine scores the caption. Every step reads the shared
     * nowPosition, nowView, model_type and nextCaptionIndex, and logs an analytics event through
     * expandProbeParams and probeAudioCountMap.
     *
     * Because of this annotation, startXS calls the generated HomeFragmentPermissionsDispatcher, which
     * runs startXSPermission only once microphone and storage permission are granted.
     */




    /**
     * 上一句
     */
    @Override
    public void lastNewSub(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            // The whole body sits in a try block, so a null view, an index out of range or a
            // JSONException from the probe just prints a stack trace and leaves the state as it
            // was at that point.
            Logs.e("nextCaptionIndex:" + "lastNewSub");

            // Must run before the index changes: it stops recorded playback and, in mode 2, drops
            // model_type to 1, and the later steps read model_type.
            lastOrnext();

            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);

            isShowCaption = false; //表示可以点击设置点击间隔时间
            boolean playWhenReady = getNowPlayer(nowPosition).getPlayWhenReady();
            // While playing, the index already points one past the current caption, so going back
            // needs two steps. Example: caption 3 playing with index 4 gives 2; paused on index 4
            // gives 3.
            if (playWhenReady) {
                nextCaptionIndex = nextCaptionIndex - 2;
            } else {
                nextCaptionIndex = nextCaptionIndex - 1;
            }

            changePlayState();
            // The index is not clamped yet, so -1 also counts here and hides the previous button
            // on the first caption.
            if (nextCaptionIndex <= 0) {
                iv_last_one.setVisibility(View.INVISIBLE);
            } else {
                iv_last_one.setVisibility(View.VISIBLE);
            }
            iv_next_one.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);

            // Clamp before the caption lookup. Example: playing caption 0 with index 1 gives -1,
            // which becomes 0.
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            long time_next = timerManager(videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = time_next;
            // Keeps a copy of the start time of the caption that was sought to.
            next_time_record = nextStartTime;//保存上一次句子开始的时间

            Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + time_next);
            nowPlayer.seekTo(time_next);
            nowPlayer.setPlayWhenReady(true);
            // Mode 3 mutes the video and plays the caption's Chinese audio from DOWNLOAD_BASE_URL
            // instead; the null listener removes any callback left by an earlier clip.
            if (model_type == 3) {
                nowPlayer.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } else {
                nowPlayer.setVolume(10);
            }

            // probe 埋点
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // Reports whether the caption being moved to already has a recording.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");

            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Captions are sent 1-based, so index 0 is reported as sentence 1.
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, tx, desc_zh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void lastOrnext() {
        try {

            // Clears the flag that marks a sentence as playing in shadow mode, so the jump is not
            // treated as sentence playback.
            play_type = 0;

            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();

            TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
            TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
            TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
            TextView tv_re_listen = nowView.findViewById(R.id.tv_re_listen);
            FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);

            tv_next_step.setVisibility(View.INVISIBLE);
            // Switching sentences ends mode 2 and returns to mode 1, hiding the user's caption,
            // the guide and the re-listen prompt. The stop icon set on tv_original is replaced by
            // changePlayState, which the callers run afterwards.
            if (model_type == 2 || model_type == 1) {
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);

                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_original.setCompoundDrawables(null, null, drawable, null);
            } else if (model_type == 3) {
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 下一句
     */
    @Override
    public void nextSub(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            Logs.e("nextCaptionIndex:" + "nextSub");

            lastOrnext();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // While playing, the index already points at the upcoming caption, so seeking to it
            // moves forward; it only needs incrementing when paused. Math.min stops it at the last
            // caption.
            if (!nowPlayer.getPlayWhenReady()) {
                nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetailBean.getSrt_results().getCaptions().size() - 1);
            }
            // Runs after the index is settled, so the record button reflects the recording file of
            // the caption being moved to.
            changePlayState();
            isShowCaption = false; //表示可以点击设置点击间隔时间
            long time_next = timerManager(videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            iv_last_one.setVisibility(View.VISIBLE);
            // On the last caption the next button hides, and complete and again appear only if
            // this caption has scoring results. Example: 5 captions and index 4 means the last
            // one.
            if (nextCaptionIndex >= videoDetailBean.getSrt_results().getCaptions().size() - 1) {
                nextCaptionIndex = videoDetailBean.getSrt_results().getCaptions().size() - 1;
                iv_next_one.setVisibility(View.INVISIBLE);
                if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                }
            } else {
                iv_next_one.setVisibility(View.VISIBLE);
            }

            nextStartTime = time_next;
            next_time_record = nextStartTime;//保存上一次句子开始的时间

            nowPlayer.seekTo(time_next);
            nowPlayer.setPlayWhenReady(true);
            if (model_type == 3) {
                nowPlayer.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } else {
                nowPlayer.setVolume(10);
            }

            // probe 埋点
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            // Only the next-sentence event sets button to 1; lastNewSub leaves whatever value is
            // already in the shared params.
            expandProbeParams.put("button", "1");

            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence", nextCaptionIndex + 1, tx, desc_zh);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 弹窗里面的接口方法
     */
    @Override
    public void changeSub(boolean show_sub) {
        // Only stores the flag; nothing here redraws the captions.
        this.show_sub = show_sub;
    }

    @Override
    public void gotoCamero(VideoDetailBean.ResultBean videoDetailBean) {
        // Hands the whole video bean to ImitateListActivity as the data extra.
        startActivity(new Intent(getContext(), ImitateListActivity.class).putExtra("data", videoDetailBean));
    }

    @Override
    public void clickWord(String word) {
        // The player and the stop icon are captured now, so the callbacks below act on the page
        // that was visible when the word was tapped, even if the user swipes later.
        SimpleExoPlayer player = getNowPlayer(nowPosition);

        ImageView finalStop = nowView != null ? nowView.findViewById(R.id.iv_stop) : null;
        // Click handler that resumes this player and hides its stop icon. Both are captured when
        // the listener is built.
        if (finalStop != null) {
            finalStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the Tracker before acting, so it is logged even when both captures
                    // are null.
                    Tracker.onClick(v);
                    // Either capture may be null; each step is skipped on its own.
                    if (player != null)
                        player.setPlayWhenReady(true);
                    if (finalStop != null)
                        finalStop.setVisibility(View.GONE);
                }
            });
        }
        instance = SpeechSynthesizerUtils.getInstance(getContext());
        instance.speak(word, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                // Pauses the video only once speech actually starts, not when it is queued.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                if (finalStop != null) {
                    finalStop.setVisibility(View.VISIBLE);
                }
                Logs.e("stop:" + 5);
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Also runs when synthesis ends with an error, so the video resumes either way
                // unless click_pause marks a pause made by the user.
                if (!click_pause) {
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    if (finalStop != null) {
                        finalStop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }

        });
    }


    @Override
    public void changePlaybackMode() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clears data and releases the players before fetching, so the new list is not mixed with
        // the old players. The level is sent as its string form, for example 2.5f becomes 2.5.
        resetData();
        releaseAll();
        getVideoList(userLevel + "", true);
    }

    /**
     * 权限
     */
    @Override
    public void startXS(VideoDetailBean.ResultBean videoDetailBean) {
        HomeFragmentPermissionsDispatcher.startXSPermissionWithPermissionCheck(this, videoDetailBean);
    }


    /**
     * 点击开始录音
     */
    @NeedsPermission({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void startXSPermission(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            play_type = 0;
            // Stops paging while recording so the page under nowView stays the one being recorded.
            recyclerView.setUserInputEnabled(false); //禁止recyclerview 滑动


            show_chinese = false;
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // If the video was playing, step back one so the recording targets the caption just
            // heard rather than the upcoming one. Mode 2 keeps the index because it already names
            // the caption being scored. Example: playing with index 3 records caption 2.
            if (nowPlayer.getPlayWhenReady() && model_type != 2) {
                nextCaptionIndex = Math.max(0, nextCaptionIndex - 1);
                Logs.e("startXSPermission:" + "--");
                Logs.e("startXSPermission:" + nextCaptionIndex);
            }


            //记录暂停的句子索引
            model_3_index = nextCaptionIndex;


            // Both the video and any recorded clip are stopped so the microphone does not pick
            // them up.
            nowPlayer.setPlayWhenReady(false);
            SimpleRecordUtil.getInstance(getActivity().getApplication()).stopPlayer();
            ConstraintLayout cons_record_ing = nowView.findViewById(R.id.cons_record_ing);
            View cons_record = nowView.findViewById(R.id.cons_record);
            FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            SiriWaveView view_stop_record = (SiriWaveView) nowView.findViewById(R.id.view_stop_record);
            // Starts the waveform animation of the recording view.
            view_stop_record.setRun(true);
            changePlayState();
            TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
            tv_light_tips.setVisibility(View.INVISIBLE);
            cons_record_ing.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);

            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);

            // Modes 2 and 3 hide the user caption and the guide while recording; mode 1 leaves
            // them as they are.
            if (model_type == 2 || model_type == 3) {
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
            }


            // Clamped again in case the index went past the end before the text lookup below.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetailBean.getSrt_results().getCaptions().size() - 1);
            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


            if (mEngine != null) {
                // The engine gets the caption text, mode, video id and caption index. The count
                // and the probe below are updated only when an engine exists.
                mEngine.start(tx, model_type, videoDetailList.get(nowPosition).getVideo_id(), nextCaptionIndex);

                // probe 埋点
                if (probeAudioCountMap == null) {
                    probeAudioCountMap = new HashMap<>();
                }

                if (probeAudioCountMap.containsKey(nextCaptionIndex)) {
                    // Counts attempts per caption: the first recording stores 1 and each retry
                    // adds 1, and record_times reports the new total.
                    probeAudioCountMap.put(nextCaptionIndex, probeAudioCountMap.get(nextCaptionIndex) + 1);
                } else {
                    probeAudioCountMap.put(nextCaptionIndex, 1);
                }
                expandProbeParams.put("record_times", probeAudioCountMap.get(nextCaptionIndex));
                // Reports hint 2 when entrance is 1 or the mode is not 1, and 1 otherwise.
                expandProbeParams.put("hint", entrance == 1 || model_type != 1 ? 2 : 1);

                studyPlaceProbe("start_recording_in_video", nextCaptionIndex + 1, tx, desc_zh);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断字幕够不够一句
     */
    private void checkOneSentence(ImageView imageView) {
        try {
            // The image shows only when the video has at least two captions, so a one-caption
            // video never gets sentence navigation. An empty list hides it.
            if (videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() > 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换句子 与 播放模式修改 之后，修改播放 播放录音按钮，播放原唱按钮 的状态
     */
    private void changePlayState() {
        try {
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            TextView tv_record_me = nowView.findViewById(R.id.tv_record_me);

            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
            // Mode 1 looks for the type1 recording file; every other mode, including 3, looks for
            // type2.
            int model_type_ = model_type;

            //根据用户录音文件是否存在，设置播放录音按钮的状态
            String url = (model_type_ == 1 ? AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + nextCaptionIndex + "type1.wav"
                    : AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + nextCaptionIndex + "type2.wav");
            Drawable drawable = null;
            // An existing file gives a white play-record icon; without one the button is dimmed
            // with white65 and the unplayable icon.
            if (new File(url).exists()) {
                drawable = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {
                drawable = getActivity().getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_record_me.setCompoundDrawables(drawable, null, null, null);

            // The original-audio button is always reset to the play icon, overriding the stop icon
            // that lastOrnext set earlier in the same switch.
            drawable = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Drives the per-sentence study controls layered over the current video's player: playing back the
     * user's recording of a caption, ending a recording, moving to the next sentence with Chinese
     * audio, showing the Chinese translation, replaying that audio, and restarting the whole lesson.
     * Every action reads the shared caption cursor nextCaptionIndex, the current video index
     * nowPosition and the item view nowView. While the player is playing, nextCaptionIndex is one
     * ahead of the sentence being handled, so most actions subtract one when getPlayWhenReady() is
     * true. Each action bumps a per-sentence counter, puts keys into the shared expandProbeParams
     * object and reports through studyPlaceProbe with a 1-based sentence number.
     *
     * The annotation marks the class for the PermissionsDispatcher annotation processor, which
     * generates a permission-request helper class for it.
     */


    /**
     * Toggles playback of the user's saved recording for the current sentence. The path is built
     * from the app files dir, the video id, the sentence index and a mode suffix, e.g. video id
     * 12, index 3, mode 1 gives ".record_temp/12_3type1.wav". If no such file exists nothing
     * happens; otherwise a playing recording is stopped and the play icon restored, or a new one
     * is started with the stop icon, counted and reported, and in both cases the video is paused.
     */
    @Override
    public void playMyRecord() {
        try {
            isShowCaption = false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            int currentSelectIndex = nextCaptionIndex;
            // Step back to the sentence just heard, since the cursor is already one ahead while
            // the video plays.
            if (player.getPlayWhenReady()) {
                currentSelectIndex -= 1;
            }
            String fileName;
            // Any mode other than 1 uses the "type2.wav" names.
            if (model_type == 1)
                fileName = AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + currentSelectIndex + "type1.wav";
            else fileName = AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + currentSelectIndex + "type2.wav";
            if (new File(fileName).exists()) {
                // isPlaying is a static flag on SimpleRecordUtil, so this tests whatever that
                // utility is playing, not only recordings started here.
                if (SimpleRecordUtil.isPlaying) {
                    changePlayState();
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).stopPlayer();
                    TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first or it would not be drawn.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_play_record.setCompoundDrawables(nav_up, null, null, null);
                } else {
                    // When network audio is flagged as playing, the two tip views are shown before
                    // the switch to the recording.
                    if (SimpleRecordUtil.isPlayingNet) {
                        TextView textView1 = nowView.findViewById(R.id.tv_light_tips);
                        TextView textView2 = nowView.findViewById(R.id.tv_say_tips);
                        textView2.setVisibility(View.VISIBLE);
                        textView1.setVisibility(View.VISIBLE);
                    }
                    changePlayState();
                    TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
                    if (probeMyCountMap == null)
                        probeMyCountMap = new HashMap<>();
                    if (probeMyCountMap.containsKey(nextCaptionIndex)) {
                        // Counts how many times this sentence's recording was played; the count is
                        // sent as "times".
                        probeMyCountMap.put(nextCaptionIndex, probeMyCountMap.get(nextCaptionIndex) + 1);
                    } else {
                        probeMyCountMap.put(nextCaptionIndex, 1);
                    }
                    expandProbeParams.put("times", probeMyCountMap.get(nextCaptionIndex));

                    VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
                    String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                    String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                    // The probe sentence number is 1-based, so index 0 is reported as 1.
                    studyPlaceProbe("play_my_recording", nextCaptionIndex + 1, Origintext, cnContent);

                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_play_record.setCompoundDrawables(nav_up, null, null, null);
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).playMicFile(new File(fileName));
                    // The listener keeps the play icon and this view so it can restore the icon
                    // when playback ends.
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).setPlayCompleteListener(new MyPlayListener(nowView, getResources().getDrawable(R.drawable.icon_play_record)));
                }
                play_type = 0;
                // This check must run before the pause below; once paused, getPlayWhenReady() is
                // false, so the other actions stop adjusting the cursor and rely on this decrement
                // having already happened.
                if (player.getPlayWhenReady()) {
                    nextCaptionIndex -= 1;
                }
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            // Any failure, such as an index past the caption list, is printed and the action is
            // dropped.
            e.printStackTrace();
        }
    }

    /**
     * Stops the recording engine if one exists, then counts and reports the end of recording for
     * the current sentence with "hint" and "record_times". Example: entrance 0 in mode 1 sends
     * hint 1; entrance 1 sends hint 2 in any mode.
     */
    @Override
    public void stopRecord(VideoDetailBean.ResultBean resultBean) {
        if (mEngine != null) {
            mEngine.stop();
        }
        try {
            if (probeAudioEndCountMap == null)
                probeAudioEndCountMap = new HashMap<>();
            if (probeAudioEndCountMap.containsKey(nextCaptionIndex)) {
                probeAudioEndCountMap.put(nextCaptionIndex, probeAudioEndCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioEndCountMap.put(nextCaptionIndex, 1);
            }
            String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            expandProbeParams.put("hint", entrance != 1 && model_type == 1 ? 1 : 2);
            expandProbeParams.put("record_times", probeAudioEndCountMap.get(nextCaptionIndex));
            studyPlaceProbe("end_recording_in_video", nextCaptionIndex + 1, Origintext, cnContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * In modes 2 and 3 the work is delegated to nextSub. From any other mode it switches to mode
     * 2, so the next call delegates, then replays the current sentence with the video muted and
     * its Chinese audio playing, resets the controls and reports "next_sentence".
     */
    @Override
    public void nextStep() {
        try {
            if (model_type == 2 || model_type == 3) {
                nextSub(videoDetailList.get(nowPosition));
            } else {
                model_type = 2;
                SimpleExoPlayer player = getNowPlayer(nowPosition);
                // Clamped at 0 so a cursor of 0 while playing does not go negative.
                if (player.getPlayWhenReady()) {
                    Logs.e("zjj: --");
                    nextCaptionIndex -= 1;
                    nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                }
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
                changePlayState();
                TextView textView2 = nowView.findViewById(R.id.tv_say_tips);
                ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
                ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
                TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
                TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
                TextView tv_re_listen = nowView.findViewById(R.id.tv_re_listen);
                FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                tv_next_step.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                tv_listen_play.setVisibility(View.VISIBLE);
                tv_re_listen.setVisibility(View.VISIBLE);
                ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
                // The next arrow is hidden on the last sentence, e.g. index 4 of 5 captions.
                if (nextCaptionIndex == videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                    iv_next_one.setVisibility(View.INVISIBLE);
                } else {
                    checkOneSentence(iv_next_one);
                }
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                if (player != null) {
                    long time = timerManager(videoDetailList.get(nowPosition).getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                    next_time_record = time;
                    nextStartTime = time;
                    player.seekTo(time);
                    player.setPlayWhenReady(true);
                    // The video is muted so only the Chinese audio played through SimpleRecordUtil
                    // is heard; a null listener means no icon is restored when it ends.
                    player.setVolume(0f);
                    SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                    SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
                }
                if (probeAudioCountMap == null)
                    probeAudioCountMap = new HashMap<>();
                // "if_record" is "1" only when probeAudioCountMap already has this sentence's
                // index.
                expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
                expandProbeParams.put("button", "2");
                VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
                String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                studyPlaceProbe("next_sentence", nextCaptionIndex + 1, Origintext, cnContent);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the probe with the unadjusted cursor, marks the translation as shown, and fills the
     * caption frame with the Chinese caption of the current sentence, stepping back one (clamped
     * at 0) while the video plays.
     */
    @Override
    public void showChinese() {
        try {
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation", nextCaptionIndex + 1, Origintext, cnContent);
            show_chinese = true;
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption.setVisibility(View.VISIBLE);
            // Cleared first so repeated taps do not stack copies of the caption.
            fb_user_caption.removeAllViews();
            tv_listen_play.setVisibility(View.INVISIBLE);
            int currentIndex = nextCaptionIndex;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null && player.getPlayWhenReady()) {
                currentIndex -= 1;
                currentIndex = Math.max(currentIndex, 0);
            }
            createChineseCaption(videoDetailList.get(nowPosition).getNew_cn_content(), currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重听中文语音
    @Override
    public void rePlayChinese() {
        try {
            play_type = 1;
            if (!getNowPlayer(nowPosition).getPlayWhenReady()) {
                nextCaptionIndex -= 1;
            } else {
                nextCaptionIndex -= 2;
            }
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            nextCaptionIndex = Math.min((nextCaptionIndex + 1), (resultBean.getSrt_results().getCaptions().size() - 1));
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            changePlayState();
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            // The caption frame is hidden only if it is showing something other than the Chinese
            // translation, and play_type returns to 0.
            if (fb_user_caption.getVisibility() == View.VISIBLE && !show_chinese) {
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            // The video seeks to the chosen sentence's start and plays muted, while the Chinese
            // audio for the same index plays over it.
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            player.seekTo(nextStartTime);
            player.setPlayWhenReady(true);
            player.setVolume(0);
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            if (probeAudioReplayCountMap == null)
                probeAudioReplayCountMap = new HashMap<>();

            if (probeAudioReplayCountMap.containsKey(nextCaptionIndex)) {
                probeAudioReplayCountMap.put(nextCaptionIndex, probeAudioReplayCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioReplayCountMap.put(nextCaptionIndex, 1);
            }
            // "replay_times" counts replays of this one sentence.
            expandProbeParams.put("replay_times", probeAudioReplayCountMap.get(nextCaptionIndex));
            VideoDetailBean.ResultBean resultBean1 = videoDetailList.get(nowPosition);
            String Origintext = resultBean1.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean1.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("replay_chinese_voice", nextCaptionIndex + 1, Origintext, cnContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新学习
    @Override
    public void learnAgain() {
        try {
            if (!videoDetailList.get(nowPosition).isHas_send_experience_2()) {
                videoLook = 1;
                realNumPost = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst(), videoDetailList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            fb_user_caption.removeAllViews();
            fb_user_caption.setVisibility(View.INVISIBLE);
            iv_guide_sub.setVisibility(View.INVISIBLE);
            iv_last_one.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            show_sub = false;
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            // The mode is restored before the branch below, which tests model_type.
            model_type = start_model_type;
            play_type = 0;
            if (start_model_type == 1) {
                realNum = 0;
            } else {
                realNum = 1;
            }
            now_play_time = 0;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            hashMapResultType2.clear();
            hashMapResultType1.clear();
            hashMapType1.clear();
            hashMapType2.clear();
            player.seekTo(0);
            player.setPlayWhenReady(true);
            if (model_type != 3) {
                player.setVolume(10f);
                adapter.setFirstPlay(videoDetailList.get(nowPosition), nowView);
            } else {
                tv_listen_play.setVisibility(View.VISIBLE);
                player.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            }
            // Deleting the recordings directory means playMyRecord finds no file for any sentence
            // until the user records again.
            File file = new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/");
            FileUtil.deleteFile(file);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    //听录音回掉


    //播放监听
    class MyPlayListener implements PlayCompleteListener {
        /**
         * This item view and icon are captured when playback starts, so completion updates that
         * item even if the outer nowView has since moved on.
         */
        private View nowView;
        private Drawable nav_up;

        public MyPlayListener(View nowView, Drawable nav_up) {
            this.nowView = nowView;
            this.nav_up = nav_up;
        }

        /**
         * Called when the recording finishes; restores the captured icon to the record button,
         * with bounds set for the same reason as in playMyRecord.
         */
        @Override
        public void playComplete() {
            final TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_play_record.setCompoundDrawables(nav_up, null, null, null);
        }
    }

    /*
     * Runs a vertical feed of captioned short videos and reacts to taps on the current item. Handlers
     * read the current video through videoDetailList.get(nowPosition), and find its widgets through
     * nowView. complete() resets caption tracking and replays the video from the start, sometimes
     * starting MyThread. captionClick records whether the player was playing so that dismiss can
     * restore that state. Entering practice mode goes through the generated permission dispatcher to
     * callCamera, which fills the CameraNeedData singleton before starting the dub or shoot activity.
     * The menu opens a bottom sheet for reporting a video or marking it not interesting.
     */

    /**
     * Logs the end-of-video probe for the caption at nextCaptionIndex, then prepares a second pass
     * over the same video. Any exception, including an index past the end of the captions or of
     * the Chinese content, is caught and stops every step that follows.
     */
    @Override
    public void complete(){
        try {
            VideoDetailBean.ResultBean resultBean=videoDetailList.get(nowPosition);
            String tx=resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String tx_cn=resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // The probe numbers captions from 1, so index 0 is reported as 1.
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex+1,tx,tx_cn);

                // When leaving model 3, the caption frame is forced visible and both counters
                // start at 1 before the mode becomes 4.
                if (model_type==3){
                    realNumPost=1;
                    realNum=1;
                    show_sub=true;
                FrameLayout sub=nowView.findViewById(R.id.fb_user_caption);
                sub.setVisibility(View.VISIBLE);
            }
            // The reset comes after the probe because the probe still needs the old index. It
            // makes the replay track captions from the first one again.
            model_type=4;
            nextCaptionIndex=0;
            next_time_record=0;
            nextStartTime=0;
            isShowCaption=false;
            TextView again=nowView.findViewById(R.id.tv_again);
            TextView complete=nowView.findViewById(R.id.tv_complete);
            ImageView sub_icon=nowView.findViewById(R.id.iv_sub);
            sub_icon.setImageResource(R.drawable.has_sub_icon);
            again.setVisibility(View.INVISIBLE);
            complete.setVisibility(View.INVISIBLE);
            FrameLayout frameLayout1=nowView.findViewById(R.id.fb_user_caption);
            // Removes the caption views left from the first pass so the replay starts with an
            // empty frame.
            frameLayout1.removeAllViews();
            //第二个引导浮层尚未展示过时显示引导
            if (!PublicResource.getInstance().getDuide2()){
                if (rl_show_guide !=null){
                    rl_show_guide.setVisibility(View.VISIBLE);
                }
                startImaGuideAnimation();
            }

            // The flag stops MyThread from starting twice for a video that has already sent this
            // experience. The first XP value is passed as a float.
            if (!videoDetailList.get(nowPosition).isHas_send_experience_2()){
                videoLook=1;
                myThread=new MyThread(hashMapResultType1,hashMapResultType2,start_model_type,(float) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst(),videoDetailList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            // Seeks to 0 before setting play-when-ready, so the replay starts at the beginning.
            // setSecondPlay then updates the item's view for the second pass.
            SimpleExoPlayer player=getNowPlayer(nowPosition);
            player.seekTo(0);
            player.setVolume(10);
            player.setPlayWhenReady(true);
            adapter.setSecondPlay(videoDetailList.get(nowPosition),nowView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //经验值达到时的等级提升UI
    private void setUlpProgress(){
        //判断是否已经获得当前等级的全部经验
        if (now_exp>=PublicResource.getInstance().getUserNextExperienceTotal()){
            int level=PublicResource.getInstance().getUserExperienceLevel()+1;
            PublicResource.getInstance().setUserExperienceLevel(level);
            now_exp-= PublicResource.getInstance().getUserNextExperienceTotal();
            // Promotes the stored next-next total to be the new next-level threshold, after the
            // old threshold has already been subtracted.
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107,null));
            showLevelDialog(level);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108,null));
    }

    //显示升级弹框
    private void showLevelDialog(int level){
        // The dialog is built on every call with that call's level.
        levelUpDialog=new LevelUpDialog(getActivity(),level);
        levelUpDialog.show();
    }

    //计算单词量
    private int getCount(int count, List<CaptionsBean> captionsBeans){
        for (int i=0;i<captionsBeans.size();i++){
            String []arr=captionsBeans.get(i).getTx().split(" ");
            for (int j=0;j<arr.length;j++){
                String string=arr[j];
                String reg = "[\\p{P}*]"; //排除标点
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(string);
                if (string.trim().isEmpty() || m.matches()){
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    //设置学习数据
    private void setLearnData(){
        // Needs the bound TextViews, so it can only run after the view has been bound.
        tv_video_num.setText(String.valueOf(video_num));
        tv_sentence_num.setText(String.valueOf(sentence_num));
        tv_word_num.setText(String.valueOf(word_num));
    }

    @Override
    public void toShoot(int type, VideoDetailBean.ResultBean resultBean){
        HomeFragmentPermissionsDispatcher.callCameraWithPermissionCheck(HomeFragment.this,type,resultBean);
        if (type==1){
            try {
                expandProbeParams.put("practice_type","3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type==2){
            try {
                expandProbeParams.put("practice_type","4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                expandProbeParams.put("practice_type","5");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        placeProbe("enter_practice_mode_from_video");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void callCamera(int type,VideoDetailBean.ResultBean resultBean){
        FileUtil.CreatePath(getActivity());
        int playlist_ype=type==2?6:type==1?5:7;
        String caption=""; //音频-中文
        String captionEn=""; //音频-英文

        try {
            if (type==1){
                for (int i=0;i<resultBean.getNew_cn_content().size();i++){
                    caption+=resultBean.getNew_cn_content().get(i).getDesc_zh();
                }
            }else {
                List<CaptionsBean> captionsBeanList = resultBean.getSrt_results().getCaptions();
                for (int i=0;i<captionsBeanList.size();i++){
                    captionEn+= captionsBeanList.get(i).getTx();
                }
            }

            // The singleton is filled before any activity starts. The user level is divided by 10,
            // so 35 becomes "3.5". A playlist type of 0 becomes an empty string. A null or empty
            // topic falls back to the playlist name, and an empty playlist name falls back to
            // cn_name.
            CameraNeedData.getInstance().setData(null,
                    playlist_ype,
                    resultBean.getPlaylist_name(),
                    0,  //打卡id为0
                    resultBean.getVideo_id(),
                    resultBean.getVideo_name(),
                    resultBean.getVideo_img(),
                    type==1?caption:captionEn,//中文或英文字幕
                    true,
                    resultBean.getPlaylist_type()!=0?String.valueOf(resultBean.getPlaylist_type()):"",
                    String.valueOf(PublicResource.getInstance().getUserLevel()/10.0f), //等级需要除10
                    resultBean.getPlaylist_id(),
                    "",
                    resultBean.getUser_id(),  //用户id
                    2,
                    resultBean.getUser_nikename(),   //用户昵称
                    resultBean.getCn_topic_name()!=null&&!resultBean.getCn_topic_name().isEmpty()?resultBean.getCn_topic_name():resultBean.getPlaylist_name(),
                    resultBean.getAudio_duration(),
                    resultBean.getPlaylist_name()!=null&&!resultBean.getPlaylist_name().isEmpty()?resultBean.getPlaylist_name():resultBean.getCn_name()
            );
            // The caption list is set only when srt_results is present.
            if (resultBean.getSrt_results()!=null){
                CameraNeedData.getInstance().setCaptionsBeanList(resultBean.getSrt_results().getCaptions());
            }
            CameraNeedData.getInstance().setVideo_ratio(resultBean.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(resultBean.getVideo_id());
            if (type==2){
                startActivity(new Intent(getActivity(), DubHomeActivity.class));
            }else {
                startActivity(new Intent(getActivity(), ShortHomeActivity.class));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(HomeFragment.this,requestCode,grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera(){
        new PermissionDialog(getContext(), nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForXS(){
        new PermissionDialog(getContext(), 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead(){
        new PermissionDialog(getContext(), nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    //切换字幕显示状态
    @Override
    public void changeSub() {
        try {
            show_sub=!show_sub;
            FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
            ImageView sub_icon=nowView.findViewById(R.id.iv_sub);
            ImageView guide=nowView.findViewById(R.id.iv_guide_sub);
            if (!show_sub){
                frameLayout.setVisibility(View.GONE);
                sub_icon.setImageResource(R.drawable.no_sub_icon);
                placeProbe("subtitle_off");
                if (guide !=null){
                    guide.setVisibility(View.GONE);
                }
            }else {
                frameLayout.setVisibility(View.VISIBLE);
                sub_icon.setImageResource(R.drawable.has_sub_icon);

                try {
                    expandProbeParams.put("if_success",1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_on");
                no_subtitle = false;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void captionClick(String caption,String caption_cn) {
        if (nowView!=null){
            if (stop !=null){
                stop.setVisibility(View.VISIBLE);
            }
            show_caption_guide=false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player!=null){
                need_play=player.getPlayWhenReady();
            }
        }
        try {
            UserActionPost.getInstance(getContext()).sendPost(7,1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void dismiss() {
        if (click_pause){
            return;
        }
        if (stop !=null){
            stop.setVisibility(View.GONE);
        }

        SimpleExoPlayer player = getNowPlayer(nowPosition);
        if (player==null || model_type==0){
            if (player!=null)
                player.setPlayWhenReady(true);
            return;
        }
        if (need_play){
            player.setPlayWhenReady(true);
        }
    }

    //跳转到搜索页面
    @Override
    public void searchClick() {
        // Marks guide 7 as seen before the search page opens, so the flag is set even if the user
        // backs out straight away.
        if (!PublicResource.getInstance().getDuide7()){
            PublicResource.getInstance().setDuide7(true);
        }
        startActivity(new Intent(getContext(), FindNewActivity.class));
    }

    @Override
    public void menuClick(int position) {
        // A user with an empty id goes to login, which is told it may be closed. Everyone else
        // gets the bottom sheet for that position.
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())){
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close",true));
        }else {
            showBottom(position);
        }
    }

    /**
     * Cannot be cancelled by touching outside. The negative button sends empty feedback. The
     * positive button marks the current video's sub_text_post as 1, refreshes the icon, sends the
     * video id and shows a confirmation.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.subtext_wrong);
        builder.setNegativeButton(R.string.btn_no_problem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                feedBackSub("");
            }
        });
        builder.setPositiveButton(R.string.btn_sub_wrong, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                videoDetailList.get(nowPosition).setSub_text_post(1);
                clickSubTextIcon(nowPosition);
                feedBackSub(videoDetailList.get(nowPosition).getVideo_id());
                SnackBarUtils.showSuccess(getActivity(),R.string.we_get);
            }
        });
        AlertDialog dialog1 = builder.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();

    }

    /**
     * A full-width bottom sheet for the item at position. Its list entry is read when the tap
     * happens, not when the sheet opens. Report starts ReportListNewActivity for result 5555 with
     * the uploader id, video name and video id. The other entry calls postNoInterest, and cancel
     * only closes the sheet.
     */
    private void showBottom(int position){
        Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report=contentView.findViewById(R.id.tv_report);
        TextView tv_black=contentView.findViewById(R.id.tv_black);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                String im_video_name=videoDetailList.get(position).getVideo_name();
                String impeach_id=videoDetailList.get(position).getUser_id();
                String im_video_id=videoDetailList.get(position).getVideo_id();
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class).putExtra("impeach_id",impeach_id)
                        .putExtra("im_video_name",im_video_name).putExtra("im_video_id",im_video_id),5555);
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                postNoInterest();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView because a view inflated with a null parent has no layout
        // params until it is attached to the dialog window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the window to the bottom, and the sheet width was already set to the screen width
        // in pixels.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /*
     * Runs a paged video feed in a ViewPager2 and handles the adapter's actions on the current video:
     * open the author's page, follow, like, comment, favorite and record a view. Each action that
     * needs an account first checks whether the shared PublicResource user id is empty and, if it is,
     * opens LoginFirstActivity instead. Server calls go through RetrofitClient.HttpPost with an
     * HttpCallBack. On success the callback updates the shared videoDetailList in place and posts an
     * EventBus BusMessage so other screens can follow. nowPosition marks the current page, and
     * getVideoDetail fetches missing captions for the current and next videos, merges them, then
     * refreshes and optionally plays.
     */

    /**
     * Reports the current video as uninterested; a success toast shows only for state 0, and
     * failures are ignored.
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult result) {
                // The response can arrive after the activity is gone, so no snackbar is shown
                // then.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (result.getState() == 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.do_success);
                }
            }


            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

            }
        });
    }


    /**
     * Share SDK results are forwarded first so the Tencent and Weibo handlers get their callbacks
     * (this fragment is the WbShareCallback), then specific request/result code pairs are matched.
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
        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getActivity(), R.string.report_success);
        } else if (requestCode == 3222 && resultCode == 3223) {
            // nothing to do for this result
        } else if (requestCode == 321 && resultCode == 4321) {
            // Marks the video on the current page with sub_text_post = 1; getVideoDetail keeps
            // that flag when it merges fresh caption data later.
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            resultBean.setSub_text_post(1);
            videoDetailList.set(nowPosition, resultBean);
        }
    }

    @Override
    public void userIconClick(String user_id) {
        startActivity(new Intent(getActivity(), MineActivity.class).putExtra("user_id", user_id));
        // The probe is placed right after the activity starts, whatever happens on the next
        // screen.
        placeProbe("enter_contributor_page_from_video");
    }

    /**
     * An empty user id means no one is logged in; the login screen opens with can_close set and
     * the follow request is not sent.
     */
    @Override
    public void attentionClick(String user_id, int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
            return;
        }
        // The adapter's position value is passed on as user_per, which attention turns into a
        // relation code.
        attention(user_id, position);
    }

    /**
     * isLike maps to operation "1" and false maps to "3"; the row used is nowPosition, not a
     * passed index. Any exception is logged and swallowed.
     */
    @Override
    public void lickClick(String videoId, boolean isLike) {
        try {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
                return;
            }
            commentPickStepOn(videoId, PublicResource.getInstance().getUserId(), isLike ? "1" : "3", nowPosition);
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    @Override
    public void commentClick(final int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
            return;
        }
        // Records the target video id, author id and video name in the shared PublicResource
        // before the sheet is built.
        PublicResource.getInstance().setNowCommentByVideo(videoDetailList.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoDetailList.get(position).getUser_id());
        PublicResource.getInstance().setNowVideoByName(videoDetailList.get(position).getVideo_name());
        // Returns quietly if the fragment is detached, though the PublicResource values above are
        // already set.
        if (getFragmentManager() == null) {
            return;
        }
        commentFragment = CommentNewFragment.newInstance(1, videoDetailList.get(position).getUser_image(), videoDetailList.get(position).getUser_nikename(), null, false, "a", old_text,
                new CommentDismiss() {
                    @Override
                    public void onDismiss(String text) {
                        old_text = text;
                        if (!click_pause) {
                            SimpleExoPlayer simpleExoPlayer = getNowPlayer(position);
                            if (simpleExoPlayer != null) {
                                simpleExoPlayer.setPlayWhenReady(true);
                            }
                            if (stop != null) {
                                stop.setVisibility(View.GONE);
                            }
                            if (nowView != null) {
                                if (isNoNewPlayer) {
                                    isNoNewPlayer = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss(String text, ArrayList<InputBean> pathImagesList) {
                    }
                }, videoDetailList.get(position).getUser_id(), "1", videoDetailList.get(position).getCn_topic_name(), 1);
        commentFragment.setCaptionAndProbeInterface(this);
        commentFragment.setResultBean(videoDetailList.get(position));
        // The count is applied only when the callback's video_id matches the video now on screen;
        // counts for any other video are dropped.
        commentFragment.setCommentCallBack((comment_num, video_id) -> {
            try {
                if (video_id != null && video_id.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                    // Only a changed count updates the visible TextView (formatted by
                    // DateUtil.getLikeNum), the list entry and the adapter data.
                    if (videoDetailList != null && videoDetailList.get(nowPosition).getComment() != comment_num) {
                        if (nowView != null) {
                            TextView comment = nowView.findViewById(R.id.tv_comment);
                            if (comment != null) {
                                comment.setText(DateUtil.getLikeNum(comment_num));
                            }
                        }
                        videoDetailList.get(nowPosition).setComment(comment_num);
                        adapter.setData(videoDetailList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // DialogFragment.show after the state is saved throws IllegalStateException, so the sheet
        // is skipped then; in that case the video also keeps playing, since the pause steps sit
        // inside this branch.
        if (!getActivity().isDestroyed() && !getFragmentManager().isStateSaved()) {
            commentFragment.show(getFragmentManager(), null);
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }
            Logs.e("stop:8");
        }

    }

    /**
     * is_collection 1 means the video is already a favorite, so its stored collection_id is used
     * to cancel it; any other value creates a favorite. The probe fires at once, before the server
     * replies.
     */
    @Override
    public void collectVideo(String videoId, int position, int is_collection) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
            return;
        }
        if (is_collection == 1) {
            unCollectVideo(videoDetailList.get(position).getCollection_id(), position, videoId);
        } else {
            collectV(videoId, position);
        }
        placeProbe(is_collection == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");
    }

    /**
     * Creates a favorite with type "4", passing the video id for both id arguments; the list
     * changes only on state 0.
     */
    private void collectV(String videoId, int position) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), videoId, "4", videoId, "", ""), new HttpCallBack<CombosBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> result) {
                if (result.getState() == 0) {
                    // Stores the server's collection_id so a later cancel can name it, and raises
                    // the count by one (for example 5 becomes 6) before posting BusMessage 99 with
                    // the bean.
                    videoDetailList.get(position).setIs_collection(1);
                    videoDetailList.get(position).setCollection_id(result.getData().getCollection_id());
                    videoDetailList.get(position).setCollection_num(videoDetailList.get(position).getCollection_num() + 1);
                    EventBus.getDefault().post(new BusMessage(99, videoDetailList.get(position)));
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<CombosBean> result) {

            }
        });
    }

    /**
     * Cancels a favorite by its collection id; on state 0 it clears the id, sets the flag to 0 and
     * lowers the count by one.
     */
    private void unCollectVideo(String collectionId, int position, String videoId) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(collectionId, "4"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    videoDetailList.get(position).setCollection_id("");
                    videoDetailList.get(position).setIs_collection(0);
                    videoDetailList.get(position).setCollection_num(videoDetailList.get(position).getCollection_num() - 1);
                    // Two messages go out: code 49 with the bare video id, then code 98 with the
                    // updated bean.
                    EventBus.getDefault().post(new BusMessage(49, videoId));
                    EventBus.getDefault().post(new BusMessage(98, videoDetailList.get(position)));
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * 关注视频作者
     *
     * @param attention_user_id
     * @param user_per
     */
    private void attention(String attention_user_id, int user_per) {
        // Sends a follow request with type "1"; on state 0 it places a probe, then posts
        // BusMessage 37 and BusMessage 39 with a RelationBean.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), attention_user_id, "1"), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (result.getState() == 0) {
                            try {
                                expandProbeParams.put("button", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            placeProbe("follow_contributor_from_video");
                            EventBus.getDefault().post(new BusMessage(37, ""));
                            // The relation code comes from user_per: 2 gives 3, and any other
                            // value, including 0, gives 1.
                            int relation = 1;
                            if (user_per != 0) {
                                if (user_per == 2) {
                                    relation = 3;
                                }
                            }
                            EventBus.getDefault().post(new BusMessage(39, new RelationBean(relation, attention_user_id)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }


    /**
     * 操作视频踩或赞
     *
     * @param videoId
     * @param userId
     * @param operation
     */
    private void commentPickStepOn(String videoId, String userId, String operation, int position) {
        // Sends the like operation; on state 0 with a non-empty list, the probe is the like event
        // only for "1" and the cancel event for any other operation.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.conPickStepOn(videoId, userId, operation), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (result.getState() == 0) {
                            if (videoDetailList.size() > 0) {
                                placeProbe(operation.equals("1") ? "like_contributor_video" : "cancel_like_contributors_video");
                                // Operation "2" only places a probe. "1" stores the server's
                                // nowtime as pick_time and posts 35, and others such as "3" post
                                // 36.
                                if (!operation.equals("2")) {
                                    try {
                                        VideoDetailBean.ResultBean resultBean = videoDetailList.get(position);
                                        if (operation.equals("1")) {
                                            // Long.parseLong throws if nowtime is not numeric; the
                                            // catch below absorbs it, and the message is then not
                                            // posted.
                                            resultBean.setPick_time(Long.parseLong(result.getNowtime()));
                                            EventBus.getDefault().post(new BusMessage(35, resultBean));
                                        } else {
                                            EventBus.getDefault().post(new BusMessage(36, videoDetailList.get(position)));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }

    /**
     * 观看视频记录
     *
     * @param videoId
     * @param userId
     */
    private void watch(String videoId, String userId, String playlist_id, int playListType) {
        // The user level is divided by 10 as a float and sent as text, so level 25 is sent as
        // "2.5"; the response is ignored.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.userWatchVideoRecord(videoId, userId, PublicResource.getInstance().getUserLevel() / 10f + "", playlist_id, String.valueOf(playListType)), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }

    /**
     * View record used when no user id is set; the result is read but not acted on.
     */
    private void setYouKe(String video_id) {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.setYouKeJL(video_id), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        result.getState();
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }


    /**
     * Sends a view record for index j, as a visitor if the user id is empty and otherwise with the
     * video's playlist id and type; j must be a valid index.
     */
    private void setWatched(int j) {
        if (videoDetailList.size() == 0) {
            return;
        }
        VideoDetailBean.ResultBean resultBean = videoDetailList.get(j);
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            setYouKe(resultBean.getVideo_id());
        } else {
            watch(resultBean.getVideo_id(), PublicResource.getInstance().getUserId(), resultBean.getPlaylist_id(), resultBean.getPlaylist_type());
        }
    }


    /**
     * 获取视频list详情
     */
    private void getVideoDetail(boolean isPlay, int position) {
        // Works only for the page on screen: an empty list, an index out of range or a page that
        // is no longer current returns at once.
        if (videoDetailList.size() == 0) {
            return;
        }
        if (position >= videoDetailList.size()) {
            return;
        }
        if (position != nowPosition) {
            return;
        }
        VideoDetailBean.ResultBean.SrtResultsBean srt_results = videoDetailList.get(position).getSrt_results();
        Observable<BaseResult<VideoDetailBean>> observable;
        String videoids = "";
        // The id list names the current video only if it lacks captions, then adds the next video
        // if it lacks them too.
        if (srt_results == null || srt_results.getCaptions() == null) {
            try {
                videoids = videoDetailList.get(position).getVideo_id() + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For example, with ids 12 and 13 both lacking captions the list is "12,13"; if only 12
        // lacks them it is "12,", and if only 13 does it is "13".
        if (videoDetailList.size() > (position + 1)) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_results1 = videoDetailList.get(position + 1).getSrt_results();
                if (srt_results1 == null || srt_results1.getCaptions() == null) {
                    videoids += videoDetailList.get(position + 1).getVideo_id();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When nothing is missing no request is sent, and the method returns without playing even
        // if isPlay is true.
        if (videoids.isEmpty()) {
            return;
        }
        Logs.e("onFailure:" + videoids);
        observable = RetrofitClient.apiService.getVideoDetailNew(videoids, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(observable, new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // The user may have swiped while the request ran, so a late answer for an earlier
                // page is dropped.
                if (position != nowPosition) {
                    return;
                }
                if (videoDetailList.size() == 0) {
                    return;
                }
                if (result.getState() == 0) {
                    if (recyclerView == null) {
                        return;
                    }
                    for (int j = 0; j < result.getData().getResult().size(); j++) {
                        // Each returned bean is matched to a list entry by indexOf, that is by the
                        // bean's equals; entries not found (-1) are skipped.
                        int index = videoDetailList.indexOf(result.getData().getResult().get(j));
                        if (index != -1) {
                            VideoDetailBean.ResultBean resultBean = result.getData().getResult().get(j);
                            VideoDetailBean.ResultBean resultBean1 = videoDetailList.get(index);
                            if (videoDetailList.get(index).getSub_text_post() == 1) {
                                resultBean1.setSub_text_post(1);
                            }
                            if (videoDetailList.get(index).getPost_service() == 1) {
                                resultBean1.setPost_service(1);
                            }
                            // Only the caption fields are copied from the response; every other
                            // local field, such as counts and flags, stays as it was.
                            resultBean1.setSrt_results(resultBean.getSrt_results());
                            resultBean1.setSrt_centent(resultBean.getSrt_centent());
                            videoDetailList.set(index, resultBean1);
                        }
                    }
                }
                // This check runs whatever the state was. If the current video is unpublished
                // (isPublish 2) or deleted, it is removed and the adapter is rebuilt without
                // playback.
                if (videoDetailList.get(nowPosition).getIsPublish() == 2 || videoDetailList.get(nowPosition).getIs_delete() == 1) {
                    videoDetailList.remove(nowPosition);
                    // If the removed video was the last one the index steps back: size 3 with
                    // nowPosition 2 leaves size 2, and nowPosition becomes 1.
                    if (videoDetailList.size() <= nowPosition && nowPosition > 0) {
                        nowPosition--;
                    }
                    initAdapter(false);
                } else {
                    // The adapter is created on the first load and only given new data afterwards;
                    // playback starts only when the caller asked for it.
                    if (adapter != null) {
                        adapter.setData(videoDetailList);
                    } else {
                        initAdapter(false);
                    }
                    if (isPlay) {
                        playVideo(nowPosition);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                if (getActivity().isDestroyed()) {
                    return;
                }
                // Even on failure the requested page still plays; post defers playVideo until the
                // pager's current layout pass is done, and it uses the captured position.
                if (isPlay) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(position);
                        }
                    });
                }
                Logs.e("onFailure:" + error.getMessage());
            }
        });
    }

    /*
     * Drives playback of the video detail entries shown through HomeAdapter: pauseVideo resets the
     * item being left, playVideo starts the current item's player, and a 200 ms timer steps through
     * that item's captions. playVideo gets or creates the player, sets the subtitle and attention
     * icons and starts playback. It then hands the caption list to timerManager, which owns
     * nextCaptionIndex, nextStartTime, nextEndTime and isShowCaption from then on. pauseVideo undoes
     * this: it cancels the timer, rewinds and stops the player, clears the caption overlay, deletes
     * temporary recordings and destroys the speech instance. model_type picks the caption behaviour: 0
     * and 4 run straight through, other values pause at caption boundaries, and 3 also mutes the video
     * and plays a Chinese audio clip per caption.
     */


    /**
     * Converts a seconds string to whole milliseconds by multiplying and cutting the text at the
     * decimal point, so the fraction is dropped, not rounded: "2.5" gives 2500.0, then 2500;
     * non-numeric text throws NumberFormatException.
     */
    public static long timerManager(String time) {
        String s = String.valueOf(Double.parseDouble(time) * 1000); //10.12->10120.0
        return Long.parseLong(s.substring(0, s.indexOf("."))); //10120

    }


    /**
     * Gets the shared XSEngine with the application context and registers a fresh MyResult as its
     * result listener; the field keeps that listener referenced.
     */
    private void initEngine() {
        mEngine = XSEngine.getInstance(getActivity().getApplicationContext());
        myResult = new MyResult();
        mEngine.setXSResultListener(myResult);
    }


    private void pauseVideo(int position) {
        // The timer is cancelled first so no tick touches the view while it is being reset.
        if (userTimer != null) {
            userTimer.cancel();
        }
        View lastView = getLastView(position);
        if (lastView != null) {
            FrameLayout fb_user_caption = (FrameLayout) lastView.findViewById(R.id.fb_user_caption);
            ImageView shoot = (ImageView) lastView.findViewById(R.id.iv_shoot);
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                // Rewinding to 0 makes the item start from the beginning when it becomes current
                // again.
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
            fb_user_caption.removeAllViews();
            fb_user_caption.setVisibility(View.GONE);
            shoot.clearAnimation();
            TextView lightTips = (TextView) lastView.findViewById(R.id.tv_light_tips);
            TextView sayTips = (TextView) lastView.findViewById(R.id.tv_say_tips);
            // Outside mode 3 the adapter restores the item's first-play look; in mode 3 the record
            // icon is reset, the finish and navigation controls are hidden, and checkOneSentence
            // decides nextOne's state.
            if (model_type != 3) {
                adapter.setFirstPlay(videoDetailList.get(position), lastView);
                lightTips.setVisibility(View.INVISIBLE);
            } else {
                TextView complete = (TextView) lastView.findViewById(R.id.tv_complete);
                TextView again = (TextView) lastView.findViewById(R.id.tv_again);
                ImageView lastOne = (ImageView) lastView.findViewById(R.id.iv_last_one);
                ImageView nextOne = (ImageView) lastView.findViewById(R.id.iv_next_one);
                TextView original = (TextView) lastView.findViewById(R.id.tv_original);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                original.setCompoundDrawables(null, null, drawable, null);
                complete.setVisibility(View.INVISIBLE);
                again.setVisibility(View.INVISIBLE);
                lastOne.setVisibility(View.INVISIBLE);
                checkOneSentence(nextOne);
                lightTips.setVisibility(View.VISIBLE);
            }
            sayTips.setVisibility(View.INVISIBLE);
        }
        //删除录音临时文件
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
        // instance may never have been created, hence the null check before destroySpeech.
        if (instance != null) {
            instance.destroySpeech();
        }
    }


    /**
     * @param position 当前播放的position
     */
    private void playVideo(final int position) {
        // Any exception thrown during setup is logged and the remaining steps for this call are
        // skipped.
        try {
            if (nowView == null) {
                return;
            }
            // stop is looked up from nowView once and then reused by later calls.
            if (stop == null) {
                stop = (ImageView) nowView.findViewById(R.id.iv_stop);
            }


                SimpleExoPlayer player = getNowPlayer(position);
                // A player is created lazily through initPlayer the first time a position is
                // played.
                if (player == null) {
                    initPlayer(position, nowView, false);
                    player = getNowPlayer(position);
                }
                // 100 / 10 is integer division, so 10 is passed as the volume.
                player.setVolume(100 / 10);
                ImageView attention = (ImageView) nowView.findViewById(R.id.iv_attention);
                ImageView subIcon = (ImageView) nowView.findViewById(R.id.iv_sub);
                int subtitleTips1 = PublicResource.getInstance().getSubtitleTips1();
                // The detail tip shows at most once: the flag is set before the 200 ms delayed
                // showPop is posted, so later calls skip this block.
                if (subtitleTips1 >= 1 && PublicResource.getInstance().getShowVideoDetailPop() == false) {
                    PublicResource.getInstance().setShowVideoDetailPop(true);
                    LinearLayout ll_add = (LinearLayout) nowView.findViewById(R.id.ll_add);
                    ll_add.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPop(R.string.video_detail_tips, ll_add,1);
                        }
                    }, 200);
                }
                if (attention != null) {
                    // The attention icon shows only for user_per values 0, 2 and 4.
                    if (videoDetailList.get(position).getUser_per() == 0
                            || videoDetailList.get(position).getUser_per() == 2
                            || videoDetailList.get(position).getUser_per() == 4) {
                        attention.setVisibility(View.VISIBLE);
                    } else {
                        attention.setVisibility(View.INVISIBLE);
                    }
                }
                if (subIcon != null) {
                    if (!show_sub) {
                        subIcon.setImageResource(R.drawable.no_sub_icon);
                    } else {
                        subIcon.setImageResource(R.drawable.has_sub_icon);
                        no_subtitle=false;
                    }
                }

            if(player!=null){
                // Playback starts only when neither paused nor hidden; 800 ms later the runnable
                // restarts the current player if playWhenReady is still false, also calling
                // playType3 and hiding stop.
                if (!isPause && onHidden == false) {
                    player.setPlayWhenReady(true);
                    if (stop != null) {
                        stop.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                SimpleExoPlayer player = getNowPlayer(nowPosition);
                                if (player != null) {
                                    if (!isPause && onHidden == false) {
                                        if (player.getPlayWhenReady() == false) {
                                            player.setPlayWhenReady(true);
                                            player.setVolume(100 / 10);
                                            playType3(player);
                                            if (stop != null) {
                                                stop.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 800);
                    }
                    Logs.e("播放时候nowPlayer" + position + "不为null");
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                        ImageView iv_guide_sub = (ImageView)nowView.findViewById(R.id.iv_guide_sub);
                        if (iv_guide_sub != null){
                            iv_guide_sub.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // When paused or hidden, the player stays stopped and the stop icon is shown.
                    player.setPlayWhenReady(false);
                    if (stop != null) {
                        stop.setVisibility(View.VISIBLE);
                        Logs.e("stop:9");
                    }
                }
            }else {
                Logs.e("播放时候nowView为null");
            }
                // Captions are handled only when both the srt results and their caption list
                // exist.
                if (videoDetailList.get(position).getSrt_results() != null && videoDetailList.get(position).getSrt_results().getCaptions() != null) {
                    // Mode 3 mutes the video and plays the caption audio 300 ms later; playType3
                    // then copies nextStartTime, which is set below, into next_time_record, so the
                    // first boundary is treated as already paused at.
                    if (model_type == 3) {
                        player.setVolume(0);
                        final SimpleExoPlayer finalPlayer = player;
                        tv_video_num.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playType3(finalPlayer);
                            }
                        }, 300);
                    }
                    // The timer starts before nextStartTime is set to the first caption's start; a
                    // tick that runs earlier sees whatever value the field held before.
                    timerManager(videoDetailList.get(position).getSrt_results().getCaptions());
                    nextStartTime = timerManager(videoDetailList.get(position).getSrt_results().getCaptions().get(0).getSt());
                }

        } catch (Exception e) {
            Logs.e(e.toString());
            Logs.e("播放时候nowPlayer为null");
        }

    }


    /**
     * Only in mode 3: it records the current boundary, mutes the video and plays the Chinese audio
     * of caption nextCaptionIndex for nowPosition from DOWNLOAD_BASE_URL. Exceptions, such as an
     * index past new_cn_content, are only printed.
     */
    private void playType3(SimpleExoPlayer player) {
        if (model_type == 3) {
            try {
                next_time_record = nextStartTime;
                player.setVolume(0);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Ticks every 200 ms and posts each tick to the UI thread. In modes 0 and 4, with captions
     * 1.0–2.5 s and 3.0–4.0 s, caption 0 shows at 1000 ms and is marked ended at 2500 ms. Caption
     * 1 shows at 3000 ms and the start moves 100 s ahead.
     */
    private void timerManager(final List<CaptionsBean> caption) {
        if (caption == null) {
            return;
        }
        if (userTimer != null) {
            userTimer.cancel();
        }
        userTimer = new Timer();
        // These views are looked up once from the current nowView and used for the whole life of
        // this timer.
        final ImageView iv_sub = (ImageView) nowView.findViewById(R.id.iv_sub);
        final FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
        final ImageView iv_guide_sub = (ImageView) nowView.findViewById(R.id.iv_guide_sub);
        TimerTask task = new TimerTask() {
            public void run() {
                if(getActivity()!=null){
                    getActivity().runOnUiThread(() -> {
                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                // Ticks do nothing while the player is missing or not set to play.
                                if (player != null && player.getPlayWhenReady()) {
                                    long currentPosition = player.getCurrentPosition();
                                    now_play_time = (int) (currentPosition/1000);
                                    if(realNumPost<3){
                                        playCount(realNumPost, iv_sub,now_play_time);
                                    }



                                    if (model_type != 3 && realNum == 0) {
                                        return;
                                    }
                                    if (caption != null && !caption.isEmpty()) {
                                        // A new recording count restarts caption tracking from the
                                        // first caption and hides the user caption overlay.
                                        if (last_num != realNum) {
                                            last_num = realNum;
                                            fb_user_caption.setVisibility(View.GONE);
                                            nextCaptionIndex = 0;
                                            nextStartTime = 0;
                                            next_time_record = 0;
                                            nextEndTime = 0;
                                            isShowCaption = false;
                                        }
                                        if (isShowCaption == false) {
                                            Logs.e("nextCaptionIndex:" + "CurrentPosition:" + currentPosition);
                                            Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                            if (currentPosition >= nextStartTime) {
                                                Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + currentPosition + "nextStartTime" + nextStartTime);
                                                // Only modes other than 0 and 4 pause, and only at a
                                                // boundary not yet recorded in next_time_record.
                                                if (next_time_record < nextStartTime && model_type != 0 && model_type != 4) {
                                                    Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                                    player.setPlayWhenReady(false);
                                                    // Stepping back makes the index refer to the caption
                                                    // that just ended, clamped at 0 so the first
                                                    // boundary keeps index 0.
                                                    nextCaptionIndex--;
                                                    nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                                                    TextView original = (TextView) nowView.findViewById(R.id.tv_original);
                                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                    original.setCompoundDrawables(null, null, drawable, null);
                                                    next_time_record = nextStartTime;
                                                    // Modes 2 and 3 show the Chinese caption when
                                                    // show_chinese is set; otherwise they hide the
                                                    // overlay and show both tips unless play_type is 1.
                                                    // isShowCaption stays false here.
                                                    if(model_type==2||model_type==3){
                                                        FrameLayout fb_user_caption1 = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
                                                        TextView lightTips = (TextView) nowView.findViewById(R.id.tv_light_tips);
                                                        TextView sayTips = (TextView) nowView.findViewById(R.id.tv_say_tips);
                                                        if(show_chinese){
                                                            lightTips.setVisibility(View.INVISIBLE);
                                                            sayTips.setVisibility(View.VISIBLE);
                                                            createChineseCaption(videoDetailList.get(nowPosition).getNew_cn_content(), nextCaptionIndex);
                                                        }else {
                                                            if(play_type==1){
                                                                play_type=0;
                                                            }else {
                                                                fb_user_caption1.setVisibility(View.INVISIBLE);
                                                                ((ImageView) nowView.findViewById(R.id.iv_guide_sub)).setVisibility(View.INVISIBLE);
                                                                lightTips.setVisibility(View.VISIBLE);
                                                                sayTips.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }else {
                                                        // Other pausing modes redisplay the caption that
                                                        // just ended and mark it shown.
                                                        showCaption(caption, nextCaptionIndex);
                                                        isShowCaption = true;
                                                    }
                                                } else {
                                                        try {
                                                            // In modes 2 and 3 nothing is drawn when a caption
                                                            // starts; they only draw at pauses.
                                                            if(model_type==2||model_type==3){

                                                            }else {
                                                                showCaption(caption, nextCaptionIndex);
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    isShowCaption = true;
                                                    // The end time is read only while the index is
                                                    // inside the list.
                                                    if (nextCaptionIndex < caption.size()) {
                                                        nextEndTime = timerManager(caption.get(nextCaptionIndex).getEt());
                                                    }
                                                    Logs.e("zjj: ++");
                                                    nextCaptionIndex++;
                                                    // Modes 0 and 4 wait for the next caption's start.
                                                    // Past the last caption, the start is pushed 100 s
                                                    // ahead and the index stays on the last caption.
                                                    if (model_type == 0 || model_type == 4) {

                                                        if (nextCaptionIndex + 1 <= caption.size()) {
                                                            nextStartTime = timerManager(caption.get(nextCaptionIndex).getSt());
                                                        } else {
                                                            nextStartTime += 100 * 1000;
                                                            nextCaptionIndex = caption.size() - 1;
                                                        }
                                                    } else {
                                                        // Pausing modes use the end of the caption just
                                                        // shown as the next boundary. For the last caption,
                                                        // the end is capped at audio_duration minus 200 when
                                                        // the duration is positive: 29.9 s with 30000 gives
                                                        // 29800.
                                                        if ((nextCaptionIndex - 1) < (caption.size() - 1)) {
                                                            nextStartTime = timerManager(caption.get(nextCaptionIndex - 1).getEt());
                                                        } else {
                                                            nextStartTime = timerManager(caption.get(caption.size() - 1).getEt());
                                                            int visDuration = videoDetailList.get(nowPosition).getAudio_duration();
                                                            if (visDuration > 0 && nextStartTime >= visDuration - 200) {
                                                                nextStartTime = visDuration - 200;
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        } else {

                                            // Once the end time passes, the next tick can look for
                                            // the following start.
                                            if (currentPosition >= nextEndTime) {
                                                isShowCaption = false;
                                            }
                                        }
                                    }
                                }
                            });

                }
            }
        };
        // A delay of 0 makes the first tick immediate; later ticks follow every 200 ms.
        userTimer.schedule(task, 0, 200);
    }

    /**
     * Adds up the segment counts of all earlier captions to get a running segment offset for
     * createCaption: 3 and 2 segments before index 2 give 5. Mode 1 uses the last list stored in
     * hashMapType1 for this index, and other non-0/4 modes use hashMapType2.
     */
    private void showCaption(List<CaptionsBean> caption, int nextCaptionIndex) {
        Logs.e("showCaption:" + "nextCaptionIndex:" + nextCaptionIndex);
        int index = 0;
        if (nextCaptionIndex > 0) {
            for (int i = 0; i < nextCaptionIndex; i++) {
                index += caption.get(i).getSgmt().size();
            }
        }
        if (model_type != 0 && model_type != 4) {
            if (model_type == 1) {
                if (hashMapType1.get(nextCaptionIndex) != null) {
                    List<List<CaptionsBean.SgmtBean>> arrayList = hashMapType1.get(nextCaptionIndex);
                    CaptionsBean captionsBean = caption.get(nextCaptionIndex);
                    CaptionsBean captionsBean1 = new CaptionsBean();
                    List<CaptionsBean.SgmtBean> sentences = arrayList.get(arrayList.size() - 1);
                    captionsBean1.setSgmt(sentences);
                    createCaption(sentences, captionsBean1, index);
                } else {
                    createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
                }
            } else {
                if (hashMapType2.get(nextCaptionIndex) != null) {
                    List<List<CaptionsBean.SgmtBean>> arrayList = hashMapType2.get(nextCaptionIndex);
                    CaptionsBean captionsBean = caption.get(nextCaptionIndex);
                    CaptionsBean captionsBean1 = new CaptionsBean();
                    List<CaptionsBean.SgmtBean> sentences = arrayList.get(arrayList.size() - 1);
                    captionsBean1.setSgmt(sentences);
                    createCaption(sentences, captionsBean1, index);
                } else {
                    createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
                }
            }
        } else {
            createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
        }
    }

    /*
     * Runs a video study feed page by page. For each finished play it awards experience points,
     * chooses whether subtitles show on the next play, rebuilds tappable word-by-word captions
     * coloured by evaluation result, and reports analytics probes. onPlayTimeLine receives the current
     * page view and reads the play counters realNum and realNumPost, model_type and the global
     * subtitle mode from PublicResource. It leaves show_sub and no_subtitle set, and createCaption and
     * the next scoring pass read those values. Probe callbacks write into the shared expandProbeParams
     * before calling placeProbe, and teardown is split between onDestroyView and onDestroy.
     *
     * The fragment implements several click and probe interfaces so it can pass itself as the
     * listener, as createCaption does when it hands this to PlayerCaptionClick twice.
     */

    /**
     * Called with the page view after a play completes. Scoring happens first, then panel changes
     * for models 1 to 3, then the subtitle decision, and finally the subtitle button listener is
     * rebound.
     */
    private void onPlayTimeLine(View view) {
        try {
            ImageView iv_sub = view.findViewById(R.id.iv_sub);
            TextView tv_original = view.findViewById(R.id.tv_original);
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            LinearLayout rl_1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            View mConsRecord = view.findViewById(R.id.cons_record);
            score = 0;
            bonus_score = 0;
            // Per-play experience is only computed in model 0 for items whose
            // has_send_experience_1 flag is unset. realNumPost 1, 2 and 3 pick the first, second
            // and third XP values; 0 or anything above 3 leaves score at 0.
            if ((!videoDetailList.get(nowPosition).isHas_send_experience_1())) {
                if (model_type == 0) {
                    if (realNumPost == 0) {
                        score = 0;
                        no_subtitle = true;
                    } else if (realNumPost == 1) {
                        videoLook = 1;
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                        // Learning statistics are gathered once, on the first counted play, and
                        // only when the fragment started in model 0.
                        if (start_model_type == 0) {
                            getLearnData(nowPosition);
                        }
                    } else if (realNumPost == 2) {
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSecond();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                    } else if (realNumPost == 3) {
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getThird();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                    }
                }
            }
            // Reset so the steps below re-derive the subtitle state from scratch.
            no_subtitle = true;
            //有经验分并且用户已登录  才会发送经验分
            if (score > 0 && !PublicResource.getInstance().getUserId().isEmpty()) {
                sendUserData(nowPosition, realNumPost, score, bonus_score);
                now_exp = now_exp + score + bonus_score;
                setUlpProgress();
                if (model_type == 1) {
                    videoDetailList.get(nowPosition).setHas_send_experience_1(true);
                }
                // The global total gets the same sum as now_exp, and a BusMessage with code 56 is
                // posted for other subscribers.
                PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);
                EventBus.getDefault().post(new BusMessage(56, ""));
            }
            // A zero realNum forces the no-subtitle icon and state, and the model 1 to 3 branch
            // below is skipped.
            if (realNum == 0) {
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                show_sub = false;
                no_subtitle = true;
            } else if ((model_type == 2 || model_type == 3 || model_type == 1)) {
                ll_right_bottom.setVisibility(View.INVISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                rl_1.setVisibility(View.INVISIBLE);
                mConsRecord.setVisibility(View.VISIBLE);
                if (model_type == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, drawable, null);
                }
                // Outside the model 0 scoring path, an item earns its first XP value once, sent
                // with type 4. The flag set here stops it being sent again for the same item.
                if (!videoDetailList.get(nowPosition).isHas_send_experience_1()) {
                    int score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst();
                    sendUserData(nowPosition, 4, score, 0);
                    now_exp = now_exp + score;
                    setUlpProgress();
                    videoDetailList.get(nowPosition).setHas_send_experience_1(true);
                }
            }
            // Subtitle mode 0 turns subtitles on only when realNumPost is 1. Mode 2 alternates on
            // realNumPost parity: 2 gives off and 3 gives on. Any other mode keeps the earlier
            // decision.
            if (PublicResource.getInstance().getSubModel() == 0) {
                if (realNumPost == 1) {
                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                    show_sub = true;
                    no_subtitle = false;
                }
            } else if (PublicResource.getInstance().getSubModel() == 2) {
                if (realNumPost % 2 == 0) {
                    iv_sub.setImageResource(R.drawable.no_sub_icon);
                    show_sub = false;
                    no_subtitle = true;
                } else {
                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                    show_sub = true;
                    no_subtitle = false;
                }
            }
            // Model 1 always ends with subtitles hidden, overriding the mode checks above.
            if (model_type == 1) {
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                show_sub = false;
            }
            // no_subtitle is now the inverse of show_sub, and the next call's bonus check relies
            // on exactly that.
            if (show_sub) {
                no_subtitle = false;
            } else {
                no_subtitle = true;
            }
            // setSecondPlay runs after the first play in model 0, and after any later play in
            // model 4.
            if (model_type == 0 && realNum == 1) {
                adapter.setSecondPlay(videoDetailList.get(nowPosition), view);
            } else if (realNum > 1 && model_type == 4) {
                adapter.setSecondPlay(videoDetailList.get(nowPosition), view);
            }
            // The new-guide-header flag is set once the user reaches feed index 3.
            if (nowPosition == 3) {
                if (!PublicResource.getInstance().getUserNewGuideHeader()) {
                    PublicResource.getInstance().setUserNewGuideHeader(true);
                }
            }
            //去除或加上字幕
            ll_sub.setOnClickListener(new BaseOnClickListener(21, 1, getContext(), new BaseInterface() {
                @Override
                public void onClick(int id) {
                    // In subtitle mode 2 the button only shows the dialog. Otherwise, before any
                    // counted play (realNumPost 0), it shows the dialog and sends a subtitle_on
                    // probe with if_success 0; after that it toggles subtitles through changeSub.
                    if (PublicResource.getInstance().getSubModel() == 2) {
                        showSubDialog(view);
                    } else {
                        if (realNumPost == 0) {
                            showSubDialog(view);
                            try {
                                expandProbeParams.put("if_success", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            placeProbe("subtitle_on");
                        } else {
                            changeSub();
                        }
                    }

                }
            }));
        } catch (Exception e) {
            // Any exception, such as nowPosition out of range, is printed and ends the pass,
            // leaving the remaining steps undone.
            e.printStackTrace();
        }
    }


    /**
     * 获取用户学习模式下学习视频的统计数据
     */
    private void getLearnData(int i) {
        // Counts captions as sentences and space-separated tokens as words. A token counts only if
        // it is not blank and is not one punctuation or '*' character. Example: "Hello , world."
        // gives tokens "Hello", "," and "world."; the comma is dropped and 2 words are counted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CaptionsBean> sgmt = videoDetailList.get(i).getSrt_results().getCaptions();
                //获取制定视频的句子数量
                sentence_num = sentence_num + sgmt.size();
                //统计视频数量
                video_num = video_num + 1;
                int word_count = 0;
                for (int j = 0; j < sgmt.size(); j++) {
                    //获取当前视频每句的单词数量
                    String[] words = sgmt.get(j).getTx().split(" ");
                    for (int k = 0; k < words.length; k++) {
                        // The class matches a single character, and matches() tests the whole
                        // token, so punctuation attached to a word still counts as a word.
                        String regexp = "[\\p{P}*]";
                        String regExp = words[k];
                        Pattern p = Pattern.compile(regexp);
                        Matcher m = p.matcher(regExp);
                        if (!regExp.trim().isEmpty() && !m.matches()) {
                            word_count = word_count + 1;
                        }
                    }
                }
                //统计单词数量
                word_num = word_num + word_count;
            }
        }).start();
    }

    /**
     * 经验动画展示
     */
    private void showAnimation(int score, int bonus_score) {
        // Nothing animates for a zero or negative score, and the bonus row animates only when
        // bonus_score is positive.
        if (score <= 0) {
            return;
        }
        // The bound views are null-checked, so a call after ButterKnife has unbound them does
        // nothing.
        if (tv_add_count != null) {
            tv_add_count.setText(String.valueOf(score));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }
        if (bonus_score > 0 && tv_add_count_2 != null) {
            tv_add_count_2.setText(String.valueOf(bonus_score));
            ll_bonus_point_2.setVisibility(View.VISIBLE);
            ll_bonus_point_2.startAnimation(animationSet2);
        }
    }



    /**
     * Pauses the player for the page and shows the stop icon while the subtitle notice is open.
     * The view's tag must be an Integer page index for getNowPlayer.
     */
    private void showSubDialog(View view) {
        ImageView stop = view.findViewById(R.id.iv_stop);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.subtext_dialog);
        builder.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
            }
        });
        final AlertDialog dialog = builder.create();
        //对话框关闭后, 如果不是用户主动暂停, 则恢复播放
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Playback resumes on dismiss only if the user had not paused it themselves.
                if (!click_pause) {
                    SimpleExoPlayer player = getNowPlayer((Integer) view.getTag());
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Touches outside do not close the notice, so it closes only through its button or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SimpleExoPlayer player = getNowPlayer((Integer) view.getTag());
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (stop != null) {
            stop.setVisibility(View.VISIBLE);
        }
        Logs.e("stop:10");
    }

    /**
     * 创建字幕
     */
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean captionsBean, int i) {
        // A null segment list returns before the existing caption is touched.
        if (sgmt == null) {
            return;
        }
        FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
        View view_sub_sim = nowView.findViewById(R.id.view_sub_sim);
        ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
        // The old caption is cleared and hidden while the new one is built, and it becomes visible
        // only if the visibility rules at the end allow it.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.INVISIBLE);
        com.google.android.flexbox.FlexboxLayout flexboxLayout = new com.google.android.flexbox.FlexboxLayout(getActivity());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        // setTextSize without a unit uses scaled pixels.
        int TEXTSIZE = 20;
        for (int j = 0; j < sgmt.size(); j++) {
            TextView text = new TextView(getActivity());
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextSize(TEXTSIZE);
//            设置字体
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "simsun.ttc");
            text.setTypeface(typeface);
            int Evaluation = 0;
            //如果当前目标是标点, 则标点的评测标红判断依赖于上一个目标
            CaptionsBean.SgmtBean sgmtBean = sgmt.get(j);
            // Punctuation takes its colour from the previous token, and punctuation at index 0
            // stays at 0, which is white. Words get 12 px of left padding and punctuation none, so
            // punctuation sits against the preceding word.
            if (sgmtBean.getSymbol() == 1) {
                if (j - 1 >= 0) {
                    Evaluation = sgmt.get(j - 1).getEvaluationXS();
                }
                text.setPadding(0, 15, 0, 15);
            } else {
                Evaluation = 0;
                text.setPadding(12, 15, 0, 15);
            }
            text.setShadowLayer(3, 1, 1, getResources().getColor(R.color.black50));
            if (sgmtBean.getSymbol() == 1) {
                setTextColor(text, Evaluation);
            } else {
                setTextColor(text, sgmtBean.getEvaluationXS());
            }
            text.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            // Only non-punctuation tokens get a click listener. It indexes captionsBean.getSgmt()
            // with j, so that list must match sgmt in order.
            if (sgmt.get(j).getSymbol() != 1) {
                //标点符号不能点击
                text.setOnClickListener(new PlayerCaptionClick(getActivity(), captionsBean, videoDetailList.get(nowPosition).getSrt_results().getCombos(), captionsBean.getSgmt().get(j), j, text, videoDetailList.get(nowPosition).getVideo_id(),
                        this, view_sub_sim, flexboxLayout, true, iv_guide_sub, 1, i, this));
            }
            text.setText(sgmt.get(j).getWord());
            flexboxLayout.addView(text, j);
        }
        frameLayout.addView(flexboxLayout);
        // && binds tighter than ||. The caption shows in model 0 with subtitles on, in model 4, in
        // model 1 after a play, and in models 2 and 3; in every other case the caption and its
        // guide are hidden.
        if (model_type == 0 && show_sub || model_type == 4) {
            frameLayout.setVisibility(View.VISIBLE);
            if (show_caption_guide) {
                iv_guide_sub.setVisibility(View.VISIBLE);
            }
        } else if (model_type == 1 && realNum > 0 || model_type == 2 || model_type == 3) {
            frameLayout.setVisibility(View.VISIBLE);
            if (show_caption_guide) {
                iv_guide_sub.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView iv_guide_sub_new = nowView.findViewById(R.id.iv_guide_sub);
            frameLayout.setVisibility(View.INVISIBLE);
            iv_guide_sub_new.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void probeClickCaption(String words) {
        // The word is left in the shared expandProbeParams, so later probes from this fragment
        // carry it too unless it is overwritten.
        try {
            expandProbeParams.put("words", words);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String words) {
        try {
            expandProbeParams.put("words", words);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    @Override
    public void probeClickReason() {
        placeProbe("click_recommend_reason");
    }

    /**
     * Evaluation 1 maps to color_22d750, -1 to e54525, and any other value to white.
     */
    private void setTextColor(TextView text, int evaluationXS) {
        if (evaluationXS == 1) {
            text.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (evaluationXS == -1) {
            text.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            text.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void probeClickComment(String type, String content) {
        // Builds a fresh JSON object rather than using expandProbeParams, and sends it straight
        // through DataFinderUtil.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_ID", videoDetailList.get(nowPosition).getVideo_id());
            jsonObject.put("author_ID", videoDetailList.get(nowPosition).getUser_id());
            jsonObject.put("author_nickname", videoDetailList.get(nowPosition).getUser_nikename());
            jsonObject.put("comment_or_reply", type);
            jsonObject.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void probeClickDetail() {
        placeProbe("checkout_video_detail");
    }

    /**
     * 创建中文字幕
     */
    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> cn_content, int i) {
        // Replaces the caption with a single centred line from cn_content at index i and hides the
        // caption guide. If anything fails, such as i being out of range, the frame stays cleared
        // and hidden.
        try {
            FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.INVISIBLE);
            TextView chineseSub = new TextView(getActivity());
            chineseSub.setGravity(Gravity.CENTER);
            chineseSub.setTextSize(20);
//            设置字体
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "simsun.ttc");
            chineseSub.setTypeface(typeface);
            chineseSub.setText(cn_content.get(i).getDesc_zh());
            chineseSub.setTextColor(getResources().getColor(R.color.white));
            chineseSub.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            frameLayout.addView(chineseSub);
            iv_guide_sub.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        // Errors are caught so super.onDestroyView always runs.
        try {
            releaseAll();
            unbinder.unbind();
            placeProbe("finish_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Play time is reported before now_play_time and realNum are reset below.
            sendUserDataPlay(nowPosition, realNumPost, now_play_time);
            if (userTimer != null) {
                userTimer.cancel();
                userTimer = null;
            }
            SimpleRecordUtil simpleRecordUtil = SimpleRecordUtil.getInstance(getActivity().getApplicationContext());
            simpleRecordUtil.stopPlayer();
            // The engine is cancelled and its listener removed only when a result listener is
            // registered, and myResult is cleared afterwards.
            if (myResult != null) {
                mEngine.cancel();
                mEngine.removeXSResultListener(myResult);
                myResult = null;
            }
            // Deletes the temporary recording folder under the AiUtil files directory.
            FileUtil.deleteFile(new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
            realNum = 0;
            now_play_time = 0;
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // releaseAll runs again here after running in onDestroyView. An exception earlier in
            // this block skips the remaining steps.
            releaseAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Plays a vertically paged feed of videos with ExoPlayer, building one player per page as pages
     * attach and keeping at most three live players in slots chosen by page index modulo 3. onAttached
     * hands the attached page to initPlayer. Its listener loops or stops the video according to
     * model_type, counts finished plays, hides the loading image, and after the first or second
     * finished play shows an animated swipe guide once. onPause, onResume and onHiddenChanged pause
     * playback, update the stop icon and caption index, and rebuild players through setPlayer and
     * startPlay when isNoNewPlayer is set. releaseAll frees all three players and detaches their views
     * from the pager's current children.
     */


    /**
     * Releases every slot player and nulls it so later null checks skip it, then removes the
     * PlayerView from each visible page's layout_player_view, leaving those containers empty for
     * initPlayer to add a fresh one.
     */
    private void releaseAll(){
        if(player1!=null){
            player1.release();
            player1 = null;
        }
        if(player2!=null){
            player2.release();
            player2 = null;
        }
        if(player3!=null){
            player3.release();
            player3 = null;
        }
        // With no recorded pager, only the players are released.
        if(nowRecyclerView==null){
            return;
        }
        int childCount = nowRecyclerView.getChildCount();
        for(int x=0; x<childCount; x++){
            View childView = nowRecyclerView.getChildAt(x);
            if(childView!=null){
                FrameLayout player_view = childView.findViewById(R.id.layout_player_view);
                if(player_view!=null){
                    // The container's first child is the PlayerView that initPlayer added;
                    // getChildAt returns null on an empty container, which the next check covers.
                    PlayerView view = (PlayerView) player_view.getChildAt(0);
                    if(view!=null){
                        view.removeAllViews();
                    }
                    player_view.removeAllViews();
                }


            }
        }
    }


    public void setOnHidden(boolean onHidden) {
        this.onHidden = onHidden;
    }

    @Override
    public void onPause() {
        // Set first so hide and show calls arriving while paused return early.
        isPause = true;
        if (RomUtil.isMiui()) {
            // On MIUI the player is rebuilt on return: onResume calls startPlay, and
            // onHiddenChanged calls setPlayer and startPlay.
            isNoNewPlayer = true;
        }
        SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();

        if (nowView != null) {
            ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
            SiriWaveView stop_record = nowView.findViewById(R.id.view_stop_record);
            if (iv_stop != null) {
                SimpleExoPlayer now_player = getNowPlayer(nowPosition);
                // In follow modes 2 and 3, or in mode 1 after the first loop, the stop icon is
                // hidden, the engine is cancelled and changePlayState runs; otherwise the stop
                // icon is shown over the paused video.
                if (model_type == 2 || model_type == 3 ||
                        (model_type == 1 && realNum > 0)) {
                    iv_stop.setVisibility(View.INVISIBLE);
                    if (now_player != null && now_player.getPlayWhenReady()) {
                        // While playing, the caption index steps back by one, clamped at zero: 3
                        // becomes 2, and 0 stays 0 instead of -1.
                        nextCaptionIndex--;
                        nextCaptionIndex = Math.max(0, nextCaptionIndex);
                    }
                    if (mEngine != null) {
                        mEngine.cancel();
                    }
                    changePlayState();
                } else {
                    iv_stop.setVisibility(View.VISIBLE);
                }
                if (now_player != null) {
                    // The current player is paused in every mode, after the icon update.
                    now_player.setPlayWhenReady(false);
                }
            }
        }

        super.onPause();
    }

    /**
     * Prepares the current page without playing: seeks to now_play_time seconds, keeps
     * playWhenReady false, and stores in nextStartTime the first caption's start converted by
     * timerManager. Any exception, such as an out-of-range nowPosition or an empty caption list,
     * is printed and ignored.
     */
    private void startPlay(){
        try{
            SimpleExoPlayer value = getNowPlayer(nowPosition);
            if(value!=null){
                value.seekTo(now_play_time * 1000);
                value.setPlayWhenReady(false);//首页视频默认先不播放 等真正开启播放后才开始播放
            }

            // onHidden is cleared before the test below, so that branch depends only on the
            // caption data being present.
            onHidden = false;

            if (!onHidden && videoDetailList.get(nowPosition).getSrt_results() != null && videoDetailList.get(nowPosition).getSrt_results().getCaptions() != null) {
                String st = videoDetailList.get(nowPosition).getSrt_results().getCaptions().get(0).getSt();
                nextStartTime = timerManager(st);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 字幕的点击事件
     */
    @Override
    public void onClickSrt() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While paused, onPause has already stopped playback, so changes are ignored until
        // onResume clears isPause.
        if (isPause) {
            return;
        }
        if (hidden) {
            onHidden = true;
        }
        // On hide: pause the player, show the stop icon and close the subtitle popup. On show:
        // rebuild and reposition the player only when the MIUI flag is set, then clear the flag.
        if (hidden) {
            SimpleExoPlayer now_player = getNowPlayer(nowPosition);
            if (now_player != null) {
                now_player.setPlayWhenReady(false);
            }
            if (nowView != null) {
                ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
                iv_stop.setVisibility(View.VISIBLE);
                Logs.e("stop:1");
            }
            if (subPopupWindow != null && subPopupWindow.isShowing()) {
                subPopupWindow.dismiss();
            }
        } else {
            if (isNoNewPlayer) {
                setPlayer();
                startPlay();
                isNoNewPlayer = false;
            }
            onHidden = false;
        }
    }


    @Override
    public void showGuideBubble() {
    }

    @Override
    public void dismissGuideBubble() {
    }


    /**
     * Marks the guide as shown in PublicResource first, so the end-of-play check in initPlayer
     * never starts it again. iv_show_guide_1 fades from 0.1 to 1, and iv_show_guide_2 fades while
     * moving 300 px up, each repeating every 1500 ms. After 4000 ms, about 2.7 cycles, both are
     * cleared and rl_show_guide is hidden.
     */
    private void startImaGuideAnimation() {
        try {
            PublicResource.getInstance().setDuide2(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(1500);
            alphaAnimation.setRepeatMode(Animation.RESTART);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setInterpolator(new LinearInterpolator());

            // true makes both animations in the set share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation1.setDuration(1500);
            alphaAnimation1.setRepeatMode(Animation.RESTART);
            alphaAnimation1.setRepeatCount(Animation.INFINITE);
            alphaAnimation1.setInterpolator(new LinearInterpolator());

            TranslateAnimation translateAnimation = new TranslateAnimation(0.f, 0f, 0f, -300f);
            translateAnimation.setDuration(1500);
            translateAnimation.setRepeatMode(Animation.RESTART);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setInterpolator(new LinearInterpolator());
            animationSet.addAnimation(alphaAnimation1);
            animationSet.addAnimation(translateAnimation);

            iv_show_guide_1.startAnimation(alphaAnimation);
            iv_show_guide_2.startAnimation(animationSet);

            iv_show_guide_2.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    iv_show_guide_1.clearAnimation();
                                                    iv_show_guide_2.clearAnimation();
                                                    rl_show_guide.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                    , 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful share gives feedback; cancel and failure do nothing.
     */
    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    @Override
    public void onViewGone() {
    }


    @Override
    public void read(String animalId, String lessonId) {
    }

    @Override
    public void onAttached(final int tag) {
        if(tag_index==-1){
            //第一次初始化*
            tag_index = tag;
            View nowView = getLastView(tag);
            initPlayer(tag, nowView,false);
        }else{
            tag_index = tag;
            if(this.recyclerView!=null){
                // Later attaches wait 800 ms on the pager's handler before looking up the page
                // view and building its player; with a null pager, no player is built.
                this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View nowView = getLastView(tag);
                        initPlayer(tag, nowView,false);
                    }
                },800);

            }
        }

    }

    /**
     * Streams Config.DOWNLOAD_BASE_URL plus the video name through the shared VideoCache, inflates
     * a PlayerView into the page's layout_player_view, chooses the resize mode from video_ratio,
     * prepares at position 0, adds listeners, and stores the player in slot tag % 3. Any
     * exception, such as a non-numeric ratio or a tag past the list's end, is printed and leaves
     * the slot unchanged.
     */
    private void initPlayer(int tag, View nowView, boolean autoPlay){
        try{
            FrameLayout player_view = nowView.findViewById(R.id.layout_player_view);
            final ImageView progress_bar = nowView.findViewById(R.id.progress_bar);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();

            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            DefaultDataSourceFactory gluttony = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "gluttony"));
            SimpleCache cache = VideoCache.getInstance(getContext());
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache, gluttony);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoDetailList.get(tag).getVideo_name()));

            PlayerView own_player_view = (PlayerView) LayoutInflater.from(getContext()).inflate(R.layout.playview, null);
            //获取原视频的宽,高。
            String video_ratio = videoDetailList.get(tag).getVideo_ratio();
            if (video_ratio != null && !video_ratio.isEmpty() && video_ratio.contains("x")) {
                //已知有宽高
                String[] split = video_ratio.split("x");

                // Integer division is at least 1 exactly when width is at least height:
                // "1920x1080" gives 1 and fits the whole frame, "1080x1920" gives 0 and zooms to
                // fill; a ratio without "x" also zooms.
                if ((Integer.parseInt(split[0]) / Integer.parseInt(split[1])) >= 1) {
                    //横屏

                    own_player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else {
                    //竖屏
                    own_player_view.setResizeMode(
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
            } else {
                //未知宽高
                own_player_view.setResizeMode(
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }

            own_player_view.setPlayer(player);
            player_view.removeAllViews();
            player_view.addView(own_player_view);

            player.prepare(videoSource);
            player.setVolume(10f);
            player.seekTo(0);
            // Reacts only while playWhenReady is true, except that a paused player reaching READY
            // still hides the loading image.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playWhenReady) {
                        if(playbackState == Player.STATE_READY){
                            //可以开始播放了
                            progress_bar.setVisibility(View.GONE);
                            // The timeline updates on READY only before the first loop; after
                            // that, the looping branch updates it.
                            if(realNum==0){
                                onPlayTimeLine(nowView);
                            }
                        } else if(playbackState == Player.STATE_ENDED){
                            //播放完毕
                            realNumPost++;
                            // In follow modes the video stops after one play and tv_original gets
                            // the record icon on its right; bounds are set because
                            // setCompoundDrawables draws with the bounds the drawable already has.
                            if (model_type == 2 || model_type == 3) {
                                //如果是跟读模型，只播放一次视频
                                TextView tv_original = HomeFragment.this.nowView.findViewById(R.id.tv_original);
                                player.setPlayWhenReady(false);
                                Drawable play_record = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                                play_record.setBounds(0, 0, play_record.getMinimumWidth(),
                                        play_record.getMinimumHeight());
                                tv_original.setCompoundDrawables(null, null, play_record, null);
                                show_sub = true;
                            } else {
                                // Mode 1 stops the same way once it has looped at least once.
                                if (model_type == 1 && realNum > 0) {

                                    TextView tv_original = HomeFragment.this.nowView.findViewById(R.id.tv_original);
                                    player.setPlayWhenReady(false);
                                    Drawable play_record = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                                    play_record.setBounds(0, 0, play_record.getMinimumWidth(),
                                            play_record.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, play_record, null);
                                    show_sub = true;
                                } else {
                                    // Clears caption timing, counts the loop, may show the guide,
                                    // refreshes the timeline and restarts from 0. With
                                    // start_model_type 0, the first end makes realNumPost 1, so
                                    // the guide shows unless getDuide2 is already true or the
                                    // overlay is visible.
                                    nextStartTime = 0;//一轮循环结束后，就置为0。
                                    next_time_record = 0;
                                    realNum++;
                                    if (
                                            (realNumPost==2&& start_model_type==1)||
                                                     (realNumPost==1&&(start_model_type==0||start_model_type==3))
                                            ) {
                                        if(PublicResource.getInstance().getDuide2()||rl_show_guide.getVisibility()==View.VISIBLE){
                                        }else{
                                            if (rl_show_guide != null) {
                                                rl_show_guide.setVisibility(View.VISIBLE);
                                            }
                                            startImaGuideAnimation();
                                        }

                                    }
                                    //更新时间轴，还有字幕
                                    onPlayTimeLine(nowView);
                                    if (player != null) {
                                        player.seekTo(0);
                                        player.setPlayWhenReady(true);
                                    }

                                }
                            }
                        } else {
                            // Buffering shows the loading image only during the first play; later
                            // rebuffers do not.
                            if(realNum==0){
                                //播放首次 才显示加载中的动画
                                progress_bar.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if(playbackState == Player.STATE_READY){
                            progress_bar.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Both calls in onAttached pass false, so these players start paused until another
            // path sets playWhenReady.
            player.setPlayWhenReady(autoPlay);

            SimpleExoPlayer oldPlayer = getNowPlayer(tag);
            if (oldPlayer != null && oldPlayer != player) {
                oldPlayer.release();
            }
            if(tag%3==0){
                player1 = player;
            }else if(tag%3==1){
                player2 = player;
            }else{
                player3 = player;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showGuideSlide() {

    }

    @Override
    public void commentNow(int pos) {

    }


    @Override
    public void onPreparedOver(int now_index) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Clears isPause, always calls setPlayer and closes the bottom dialog, and calls startPlay
     * only when the MIUI flag is set; the flag stays set here until onHiddenChanged clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            isPause = false;
            setPlayer();
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            if (isNoNewPlayer) {
                startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void animalDetailFinish() {

    }

    @Override
    public void animalTopicFinish() {

    }

    @Override
    public void levelClick() {

    }

    @Override
    public void hideMakeVideoTips() {

    }

    @Override
    public void shareLearn(UserVideoMsgBean msgBean) {

    }

    @Override
    public void collection(String animalId, String lessonId) {

    }

    @Override
    public void unCollection(String animalId, String lessonId) {

    }

    /**
     * Does nothing with position; no method in this class assigns model_type after construction,
     * so it keeps start_model_type's value.
     */
    @Override
    public void changeModel(int position) {

    }

    /*
     * Drives a paged video study screen in which a ViewPager2 shows the entries of videoDetailList,
     * while nowPosition and nowView track the current page. MyResult receives speech-evaluation
     * callbacks: it parses each scoring JSON, copies the current caption's words with per-word scores,
     * and files every attempt by caption index into one of two map pairs chosen by model_type. When
     * recording ends it restores the record controls on the current page. MyThread snapshots the
     * result maps and caption list, computes a total score and a word count off the main thread, and
     * sends both as a Message to mHandler. nowPosition, model_3_index and nextCaptionIndex must
     * already point at the current page and caption when a result arrives.
     *
     * desc   : 主界面
     */




    //语音评测
    class MyResult implements XSResultListener {

        /**
         * Converts one evaluation JSON into scored copies of the current caption's words and files
         * the attempt. Any exception, such as a missing result or an empty caption list that
         * clamps the index to -1, is caught and only printed.
         */
        @Override
        public void onResult(JSONObject jsonObject) {
            Logs.e("XS:onResult:"+jsonObject.toString());

            //解析单词
            try {
                XSResultBean xsResultBean = GsonUtils.getInstance().fromJson(jsonObject.toString(), XSResultBean.class);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                List<CaptionsBean> captions = videoDetailList.get(nowPosition).getSrt_results().getCaptions();
                // Keeps the index inside the caption list, e.g. with 4 captions an index of 7
                // becomes 3.
                model_3_index = Math.min(model_3_index, captions.size() - 1);
                List<CaptionsBean.SgmtBean> sgmt = captions.get(model_3_index).getSgmt();//获取单词
                List<CombosBean> combos = videoDetailList.get(nowPosition).getSrt_results().getCombos();//词组

                // Each word goes through a Gson round trip, so scores set below land on new
                // objects and the caption's own SgmtBean objects stay unchanged between attempts.
                List<CaptionsBean.SgmtBean> list = new ArrayList<>();//复制本句单词
                for (int i = 0; i < sgmt.size(); i++) {
                    CaptionsBean.SgmtBean sgmtBean = sgmt.get(i);
                    String json = GsonUtils.getInstance().toJson(sgmtBean);
                    CaptionsBean.SgmtBean sgmtBean1 = GsonUtils.getInstance().fromJson(json, CaptionsBean.SgmtBean.class);
                    list.add(sgmtBean1);
                }

                // Matches each evaluated unit to a caption word. The search for detail i starts at
                // caption word i and stops at the first exact match.
                for (int i = 0; i < details.size(); i++) {
                    XSResultBean.ResultBean.DetailsBean detailsBean = details.get(i);
                    String charX = detailsBean.getCharX();//评测单词
                    for (int j = i; j < list.size(); j++) {
                        CaptionsBean.SgmtBean sgmtBean = list.get(j);
                        String word = sgmtBean.getWord();//获取字幕单词
                        if (charX.equals(word)) {
                            sgmtBean.setScore(detailsBean.getScore());
                            // Below 60 marks the word -1 and 80 or more marks it 1. Scores from 60
                            // to 79 keep the copied evaluation value, so a score of 72 is stored
                            // but leaves the mark as it was.
                            if (detailsBean.getScore() < 60) {
                                sgmtBean.setEvaluationXS(-1);
                            } else if (detailsBean.getScore() >= 80) {
                                sgmtBean.setEvaluationXS(1);
                            }
                            break;
                        } else if (charX.contains(word)) {//字幕单词是评测词组的一部分
                            Logs.e("词组");
                            if (combos == null) {
                                break;
                            }
                            for (int k = 0; k < combos.size(); k++) {//词组高亮包含该位置就给加上分数
                                CombosBean combosBean = combos.get(k);
                                List<Integer> combosBeanHighlight = combosBean.getHighlight();
                                if (combosBeanHighlight.indexOf(i) != -1) {
                                    Logs.e("词组:给加上了");
                                    sgmtBean.setScore(detailsBean.getScore());
                                    if (detailsBean.getScore() < 60) {
                                        sgmtBean.setEvaluationXS(-1);
                                    } else if (detailsBean.getScore() >= 80) {
                                        sgmtBean.setEvaluationXS(1);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Called on the freshly parsed captions of the current page before the attempt is
                // filed.
                getCount(0,videoDetailList.get(nowPosition).getSrt_results().getCaptions());

                if (model_type == 1) { // 闯关模式完整句子模式,一句句的算,分-本句模式
                    // Existing attempt lists are fetched, or created when absent, and the new copy
                    // and result are appended. The second attempt for a caption is what MyThread
                    // adds to the first.
                    List<List<CaptionsBean.SgmtBean>> write = hashMapType1.get(model_3_index);
                    List<XSResultBean> resultBeans = hashMapResultType1.get(model_3_index);
                    if (resultBeans == null) {
                        resultBeans = new ArrayList<>();
                    }
                    if (write == null) {
                        write = new ArrayList<>();
                    }
                    write.add(list);
                    resultBeans.add(xsResultBean);
                    hashMapType1.put(model_3_index, write);//本句评分集合
                    hashMapResultType1.put(model_3_index, resultBeans);//结果
                } else if (model_type == 2 || model_type == 3) { //闯关模式单词，总模式,一单词，全算,总分-第三模式（重温）
                    // Modes 2 and 3 read and write under model_3_index, so repeated recordings of
                    // one caption build up in a single list.
                    List<List<CaptionsBean.SgmtBean>> write = hashMapType2.get(model_3_index);
                    List<XSResultBean> resultBeans = hashMapResultType2.get(model_3_index);
                    if (resultBeans == null) {
                        resultBeans = new ArrayList<>();
                    }
                    if (write == null) {
                        write = new ArrayList<>();
                    }
                    write.add(list);
                    resultBeans.add(xsResultBean);
                    hashMapType2.put(model_3_index, write);//本句评分集合,第三模式
                    hashMapResultType2.put(model_3_index, resultBeans);//结果，第三模式
                }

                // The redraw and toast go through View.post so they run on the main thread.
                // captions and xsResultBean are effectively final, which lets the Runnable capture
                // them.
                tvLeft.post(new Runnable() {
                    @Override
                    public void run() {
                        showCaption(captions,model_3_index);
                        ToastUtils.showToast(getContext().getApplicationContext(), xsResultBean.getResult());
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onRecordStop() {
            Logs.e("XS:onRecordStop");
            if (recyclerView != null) {
                recyclerView.setUserInputEnabled(true);
            }
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConstraintLayout cons_record_ing = nowView.findViewById(R.id.cons_record_ing);
                            View cons_record = nowView.findViewById(R.id.cons_record);
                            TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
                            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
                            TextView tv_again = nowView.findViewById(R.id.tv_again);
                            SiriWaveView view_stop_record = nowView.findViewById(R.id.view_stop_record);
                            view_stop_record.setRun(false);

                            TextView tv_record_me = nowView.findViewById(R.id.tv_record_me);
                            // setCompoundDrawables draws the drawable using its existing bounds,
                            // so the bounds are set to its minimum size first or the icon would
                            // not show.
                            Drawable nav_up = getResources().getDrawable(R.drawable.icon_play_record);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(nav_up, null, null, null);

                            if (model_type == 1) { //闯关模式-句子,立刻显示下一步按钮
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE); //重来按钮
                                tv_complete.setVisibility(View.INVISIBLE);//完成按钮
                            } else {//闯关模式-单词，重温模式第三模式-句子
                                TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
                                TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
                                ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
                                ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
                                tv_next_step.setVisibility(View.INVISIBLE);//下一步按钮
                                tv_light_tips.setVisibility(View.INVISIBLE); // 高亮提示文案
                                tv_again.setVisibility(View.INVISIBLE); //重来按钮
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                checkOneSentence(iv_next_one);
                                // The previous-sentence button is hidden only on the first
                                // caption.
                                if (nextCaptionIndex == 0) {
                                    iv_last_one.setVisibility(View.INVISIBLE);//上一句按钮
                                } else {
                                    iv_last_one.setVisibility(View.VISIBLE);//上一句按钮
                                }
                                // On the last caption, e.g. index 4 of 5 (4 + 1 >= 5), retry and
                                // complete are shown and next-sentence is hidden. At index 3 the
                                // next-sentence button stays.
                                if (nextCaptionIndex + 1 >= videoDetailList.get(nowPosition).getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE); //重来按钮
                                    tv_complete.setVisibility(View.VISIBLE);//完成按钮
                                    iv_next_one.setVisibility(View.INVISIBLE);//下一句按钮
                                }
                            }

                            cons_record_ing.setVisibility(View.INVISIBLE);//正在录音布局
                            cons_record.setVisibility(View.VISIBLE);// 录音布局
                            // In modes 2 and 3 without a pause the video replays and the next-step
                            // button comes back labelled for the next sentence unless this is the
                            // last caption. This overrides the INVISIBLE set above.
                            if (model_type == 3 || model_type == 2) { //未暂停时自动再播放，并显示下一句按钮
                                if (!isPause) {
                                    playAgain(videoDetailList.get(nowPosition),1);
                                    if (nextCaptionIndex < videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                                        tv_next_step.setVisibility(View.VISIBLE);
                                        tv_next_step.setText("下一句");
                                    }
                                } else {
                                    tv_next_step.setText("下一步");
                                }
                            } else { //其他情况都是下一步啦
                                tv_next_step.setText("下一步");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void onUpdateVoice(int voice) {
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        SiriWaveView view_stop_record = nowView.findViewById(R.id.view_stop_record);
                        view_stop_record.setRun(true);
                        view_stop_record.setWaveLevel(voice);
                    }
                });
            }
        }

        @Override
        public void onError() {
            SnackBarUtils.showError(getContext().getApplicationContext(), R.string.record_error);
        }
    }

    //计算分数
    class MyThread extends Thread {

        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>(); //结果，过关-句子
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
        private int start_model_type;
        private float video_default_score;
        private final float test_score;
        private List<CaptionsBean> captionsBeanList;

        /**
         * putAll copies only the map entries, so later keys added by the fragment do not reach the
         * thread, but the attempt lists themselves are shared. The base score is test_score × 6
         * when start_model_type is 1, otherwise × 9, e.g. 10 gives 60 or 90.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapResultType1, HashMap<Integer, List<XSResultBean>> hashMapResultType2, int start_model_type, float test_score, List<CaptionsBean> captionsBeanList) {
            this.hashMapResultType1.clear();
            this.hashMapResultType2.clear();
            this.hashMapResultType1.putAll(hashMapResultType1);
            this.hashMapResultType2.putAll(hashMapResultType2);
            this.start_model_type = start_model_type;
            this.test_score = test_score;
            if (start_model_type == 1) {
                this.video_default_score = test_score * 6;
            } else {
                this.video_default_score = test_score * 9;
            }
            this.captionsBeanList = captionsBeanList;
        }

        private boolean checkString(String str) {
            Pattern p = Pattern.compile("[\\p{P}*]");
            Matcher m = p.matcher(str);
            return m.matches();
        }

        @Override
        public void run() {
            int count = 0;
            count = getCount(count);
            Logs.e("最后计算：count：" + count);
            float total_score = 0; //总分
            float word_score = 0; //每个词的分数
            if (start_model_type == 1) {
                // Mode 1 splits the base score over twice the word count, e.g. 60 / 20 / 2 = 1.5
                // points per word.
                word_score = video_default_score / count / 2;
                for (Map.Entry<Integer, List<XSResultBean>> entry : hashMapResultType1.entrySet()) { //句子
                    List<XSResultBean> xsResultBeanList = entry.getValue();
                    XSResultBean xsResultBean = xsResultBeanList.get(0);
                    List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                    int overall = 0;
                    // With two attempts the overall scores are added and capped at 100, e.g. 50 +
                    // 40 = 90, which earns rate 1. Only the first attempt's details and fluency
                    // are used.
                    if (xsResultBeanList.size() >= 2) {
                        overall = Math.min(100, xsResultBean.getResult().getOverall() + xsResultBeanList.get(1).getResult().getOverall());
                    } else {
                        overall = xsResultBean.getResult().getOverall();
                    }
                    float zhengquelv = 0;
                    // The rate is 1 from 80, 0.8 from 60, 0.6 from 40 and 0 below that. E.g.
                    // overall 70 with 5 details at 1.5 per word adds 5 × 1.5 × 0.8 = 6.
                    if (overall >= 80) {
                        zhengquelv = 1;
                    } else if (overall >= 60 && overall < 80) {
                        zhengquelv = 0.8f;
                    } else if (overall >= 40 && overall < 60) {
                        zhengquelv = 0.6f;
                    } else {
                        zhengquelv = 0;
                    }
                    // Fluency above 80 together with integrity above 50 lifts the rate to 1
                    // whatever the overall score.
                    if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) { //连读和完整度
                        zhengquelv = 1;
                    }
                    total_score += details.size() * word_score * zhengquelv;
                }
            } else {
                // Outside mode 1 each word gets the full share, e.g. 90 / 30 = 3 points.
                word_score = video_default_score / count;
            }
            Logs.e("最后计算：word_score：" + word_score);
            for (Map.Entry<Integer, List<XSResultBean>> entry : hashMapResultType2.entrySet()) {//单词
                List<XSResultBean> xsResultBeanList = entry.getValue();
                XSResultBean xsResultBean = xsResultBeanList.get(0);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                int overall = 0;
                if (xsResultBeanList.size() >= 2) {
                    overall = Math.min(100, xsResultBean.getResult().getOverall() + xsResultBeanList.get(1).getResult().getOverall());
                } else {
                    overall = xsResultBean.getResult().getOverall();
                }
                float zhengquelv = 0;
                if (overall >= 80) {
                    zhengquelv = 1;
                } else if (overall >= 60 && overall < 80) {
                    zhengquelv = 0.8f;
                } else if (overall >= 40 && overall < 60) {
                    zhengquelv = 0.6f;
                } else {
                    zhengquelv = 0;
                }
                if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) { //连读和完整度
                    zhengquelv = 1;
                }
                total_score += details.size() * word_score * zhengquelv;
            }

            hashMapResultType1.clear();
            hashMapResultType2.clear();

            Logs.e("最后计算：learnWord：" + count);
            Logs.e("最后计算：total_score：" + total_score);


            // The total is boxed into obj as a Float and the word count goes into arg1, then the
            // message is sent to mHandler.
            Message message = Message.obtain();
            message.obj = total_score;
            message.arg1 = count;
            mHandler.sendMessage(message);
        }

        /**
         * Splits each caption's text on single spaces and counts tokens that are neither blank nor
         * a single punctuation mark or asterisk. E.g. "Hi , there !" yields Hi, ",", there and
         * "!", which counts 2, while "there!" counts as a word.
         */
        private int getCount(int count) {
            for (int i = 0; i < captionsBeanList.size(); i++) {
                CaptionsBean captionsBean = captionsBeanList.get(i);
                String oldTx = captionsBean.getTx();
                String[] split = oldTx.split(" ");
                for (int j = 0; j < split.length; j++) {
                    String word = split[j];
                    Pattern p = Pattern.compile("[\\p{P}*]");
                    Matcher m = p.matcher(word);
                    if (!word.trim().isEmpty()) {
                        if (!m.matches()) {
                            count++;
                        }
                    }
                }
            }
            return count;
        }

    }

}
