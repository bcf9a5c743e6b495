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
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import butterknife.OnClick;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentCountsCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import io.reactivex.Observable;
import org.json.JSONException;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import me.add1.iris.utilities.ThreadUtils;
import android.widget.Button;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ShootingPopupWindow;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.xs.utils.AiUtil;
import java.io.File;
import android.graphics.Typeface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import java.util.TimerTask;
import android.view.KeyEvent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    @BindView(R.id.exo_player_view)
    PlayerView exoPlayerView;
    @BindView(R.id.ctl_all)
    ConstraintLayout ctlAll;
    /**
     * Download panel views: rlDownload is shown while a download runs, progressDownload counts
     * from 0 to 100, and tvDownTips shows the text for the current stage.
     */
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
    TextView tv_re_listen;  //重听
    @BindView(R.id.tv_again)       //再学一遍 文本
            TextView tv_again;
    /**
     * video player ui component
     */
    @BindView(R.id.tv_next_step)   //跳过这句 文本
    TextView tv_next_step;
    @BindView(R.id.tv_record_me)
    TextView tv_record_me;
    /**
     * Recording controls panel, hidden once complete() switches to free viewing.
     */
    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.cons_record_ing)
    ConstraintLayout cons_record_ing;
    @BindView(R.id.tv_light_tips)  //闪动文本
    TextView tv_light_tips;
    @BindView(R.id.view_stop_record)
    SiriWaveView view_stop_record;
    /**
     * Hidden whenever dismissing the share sheet resumes playback.
     *
     * Shown while a caption popup has paused playback, hidden again by dismiss.
     */
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.icon_record)
    ImageView icon_record;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tv_model)
    ImageView tvModel;
    @BindView(R.id.tv_original)    //原声  文本
    TextView tv_original;
    /**
     * Frame that holds the user caption or Chinese translation; showChinese() empties and refills
     * it, while nextStep() and rePlayChinese() hide it.
     *
     * Caption area that createCaption and createChineseCaption clear and refill; the timer hides
     * it whenever a new play-through starts.
     */
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;  //显示的词汇界面
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    /*开启  隐藏内容开始*/
    @BindView(R.id.ll_right)
    LinearLayout llBottomRight;
    /**
     * Bound together with llBottomRight and rl1; complete() makes all three visible again when the
     * whole video has been studied.
     */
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
    @BindView(R.id.tv_complete)    //文本  文本模块完成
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
    @BindView(R.id.iv_sub)        //字幕图标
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
    /**
     * Used here only to ask whether WeChat is installed before the WeChat and Moments shares, so
     * it must be assigned before those buttons can be tapped.
     */
    private IWXAPI api;
    /**
     * isPrepared gates tap-to-pause. show_comment makes the detail callback open a comment sheet
     * on load. When isNoNewPlayer is true, the next resume seeks to now_play_time first and then
     * clears the flag. click_pause records that the user paused by tapping.
     */
    private boolean isPrepared;
    /**
     * Stopped by stopRecord(); checked for null first because it may not exist when recording has
     * never started.
     */
    private XSEngine mEngine;   //叉数评测引擎
    /**
     * When true, closing the share sheet leaves playback paused instead of resuming it.
     *
     * When true, dismiss leaves the stop icon and playback as they are, so a pause the user made
     * is not undone by closing a caption popup.
     */
    private boolean click_pause;
    /**
     * Whether the player was set to play when captionClick paused it; dismiss reads it outside
     * mode 0 to decide whether to resume.
     */
    private boolean need_play;
    /**
     * Set to true by the callback passed to StaggerDelegate from the correction entry.
     */
    private boolean isClick;
    private MyResult myResult;
    private MyThread myThread;
    /**
     * This is the share sheet that most share branches close once the link is in hand.
     *
     * Replaced on every showBottomShare call; startDownLoad dismisses whichever dialog is current,
     * so it expects the sheet to have been shown first.
     *
     * Kept in a field so the click listeners created in showBottom can dismiss the same dialog
     * they belong to.
     */
    private Dialog bottomDialog;
    private boolean from_camera;
    /**
     * Compared with 1 in stopRecord() to choose the "hint" probe value.
     *
     * Practice entry point set in initPopuwindow: 4 for the "脱口而出" entry and 5 for the other
     * practice entry.
     *
     * Affects only the recording hint: a value of 1 forces hint 2 whatever the mode.
     */
    //视频入口
    private int entrance;//页面进入路径
    /**
     * The comment sheet is built once by showComment and then reused, so it keeps its state
     * between openings.
     */
    private CommentNewFragment commentFragment;
    private LevelUpDialog levelUpDialog;
    /**
     * Play count last seen by the timer; it starts at 0, so a realNum of 0 doesn't trigger the
     * reset.
     */
    private int last_num;
    /**
     * Always written together with nextStartTime, to the same seek position.
     *
     * Copy of nextStartTime, updated at every seek in this class.
     */
    private long next_time_record;
    /**
     * Loop counter read by the player listener: while it is 0 the first READY calls onPlayTimeLine
     * and buffering shows the spinner, and once it is above 0 in model 1 an ENDED stops playback
     * instead of looping.
     *
     * Compared against last_num on every timer tick, where a change rewinds the caption walk; in
     * onPlayTimeLine, 0 triggers the one-time guide and any value of 0 or more enables the record
     * panel in modes 1 to 3.
     *
     * Set to 1 by learnAgain() and, with realNumPost, by complete() when finishing from model 3.
     */
    int realNum;

    /**
     * Only the default: onCreate overwrites model_type with the "model_type" intent extra and
     * falls back to this value when the extra is absent.
     *
     * start_model_type is the mode reported by sendUserData; model_type is the current mode and
     * selects caption and pause behaviour.
     *
     * model_type changes with the learner's progress and starts from start_model_type; nextStep()
     * moves to 2, complete() to 4, learnAgain() back to start_model_type, and values 2 and 3 are
     * the ones treated as the follow-along modes.
     */
    // 默认模式
    private int start_model_type = 0;
    /**
     * While this is 1, 2 or 3, taps on rl_over_player neither pause nor resume playback.
     *
     * Field initializers run in order, so this starts at 0, the value start_model_type holds at
     * that point.
     *
     * The code branches on values 0 to 4. Modes 0 and 4 show the plain caption, 1 reads
     * hashMapType1, other values read hashMapType2, 2 falls back to 1 on navigation, and 3 mutes
     * the video and plays separate sentence audio.
     */
    //当前模式
    private int model_type = start_model_type;
    private SubPopupWindow subPopupWindow;
    /**
     * Counts how many times playback reached STATE_ENDED, and is reported as the completion count
     * and used in the watch-time total.
     *
     * Picks the first, second or third reward in onPlayTimeLine; createCaption builds word
     * captions only when it is 2 or more, or show_sub is set.
     */
    //完播次数
    int realNumPost = 0;
    private boolean show_comment;
    /**
     * 是从哪个页面过来的video_page
     *
     * Copied into every logged action's parameters so that the action records which page the video
     * was played from.
     *
     * Page label copied into the logged user actions of the report and block menu.
     *
     * Copied into the parameters of every action built by collection, unCollection and read.
     */
    private String video_page;
    /**
     * This type code is passed to PermissionDialog when the never-ask dialog is built.
     *
     * This value is passed to PermissionDialog when the storage permission is permanently denied.
     *
     * Set to 1 just before the download permission check.
     *
     * Set to 6 just before the camera permission request, for whatever the permission result later
     * needs to know.
     */
    private int nowType;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Keyed by caption index; emptied by learnAgain() so a new pass starts without earlier
     * answers.
     *
     * Key is the caption index. showCaption uses only the last segment list stored for that index.
     *
     * Keyed by caption sentence index; each value gains one annotated segment list per evaluation
     * of that sentence. Type1 holds mode 1 evaluations, Type2 holds modes 2 and 3.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>(); //初始化 用户答案的词封装
    /**
     * Same layout as hashMapType1, read for mode values other than 0, 1 and 4.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Per-caption evaluation results for the two model types; complete() and learnAgain() hand
     * both maps to MyThread when experience has not yet been sent.
     *
     * Parallel to the segment maps above, one parsed evaluation per attempt. These are the maps
     * MyThread scores.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>(); //用户答案的记录
    /**
     * A non-empty result list for the last caption shows the complete and again buttons in
     * nextSub.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();

    /**
     * Reset to false on navigation in mode 3 and at every recording start.
     */
    private boolean show_chinese = false;//默认不显示中文
    private String old_text = "";
    //展示弹幕
    /**
     * Subtitles start hidden. The first tap on ll_sub turns them on.
     */
    private boolean show_sub = false;

    /**
     * This flag is sent to the share endpoint as "1" when true and "2" when false.
     *
     * Starts true to match the sheet's checkbox, which is checked on every show, and is passed as
     * the subtitle flag to VideoDownloadUtil.startDownloadVideo.
     */
    private boolean add_sub = true;
    private AuthInfo authInfo;

    /**
     * Set when the activity is created, so a tap on ll_last within 500 ms, or on rl_over_player
     * within 200 ms, of creation is ignored. Both buttons share it, so a tap on either one also
     * debounces the other.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * When true and no player exists, setPlayer rebuilds the player through initPlayer;
     * otherwise setPlayer does nothing.
     *
     * Set to true only when message 14 releases the player.
     */
    private boolean isNoNewPlayer;
    /**
     * Source of the captions, combos and audio duration read by the evaluation callback and the
     * probes, so it must be set before either runs.
     *
     * This is the first entry of the detail response. It stays null until getVideoDetail succeeds
     * with a non-empty result.
     *
     * This is the video whose share count is raised after each successful share reply, so it must
     * be non-null by then.
     *
     * Guard for showBottomShare and source of the ids, names and subtitle questions that the
     * sheet's listeners read when tapped; commentPickStepOn also updates its pick time.
     *
     * The video currently shown; almost every method here reads it without a null check.
     */
    private VideoDetailBean.ResultBean videoDetail;//视频详情
    /**
     * Every player call in this class checks this field for null first, except the one in the
     * first-sentence branch of ll_last.
     *
     * Resumed when the sheet closes and read for its duration when a download starts, so a
     * download needs it to be non-null.
     *
     * Player for the current video; initVideo only starts playback when this is not null after
     * initPlayer.
     *
     * Created in initPlayer and set to null in onDestroy, so most callers check it for null before
     * use.
     *
     * Released and set to null when message 14 arrives.
     */
    /*开启  隐藏内容结束*/
    private SimpleExoPlayer bulletPlayer;
    private boolean isShowingSubtitleTips;

    /**
     * Read while the activity object is being constructed, through the application's static
     * context, so BaseApplication.mContext must already be set before this activity is created.
     *
     * Read once when the activity object is constructed, so BaseApplication.mContext must already
     * be set by then; initPopuwindow compares it against a few device ids to choose the popup
     * offset.
     */
    String android_id = Settings.Secure.getString(BaseApplication.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    /**
     * Popup anchor and vertical offset. These defaults are overwritten on every initPopuwindow
     * call before the popup is shown.
     */
    int gravity = Gravity.RIGHT;
    int y = 65;
    /**
     * Holds what timerManager returned for the first caption's start time, as set in initVideo.
     */
    long nextStartTime = 0;//获取下一个字幕的时间，用户判断取消字幕的线程
    /**
     * At most one timer runs; timerManager(List) cancels the previous one before creating another.
     */
    private Timer userTimer;
    /**
     * Read in onRecordStop: in modes 2 and 3, a paused video is not replayed after recording.
     *
     * Keeps initVideo from starting playback while the screen is paused.
     */
    private boolean isPause = false;//是否暂停了视频
    private boolean isFirstOpen = true;
    private int score = 0;

    /**
     * Starts at 0, so the first comment() call always passes the 1500 ms repeat check.
     */
    private long lastClick;

    private LikeCommentBean likeCommentBean;
    /**
     * Whether a play earns the subtitle bonus; it is reset at the end of onPlayTimeLine to the
     * opposite of show_sub.
     */
    //字幕标识
    private boolean no_subtitle = true;
    /**
     * Both experience values are snapshots taken at construction; mHandler then advances now_exp
     * locally instead of reading it again from PublicResource.
     *
     * Progress within the current level, read from PublicResource when the activity is created and
     * written back by setUlpProgress.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();
    /**
     * Position in seconds. It is multiplied by 1000 because ExoPlayer's seekTo takes milliseconds.
     *
     * Playback position in seconds; it is multiplied by 1000 for seekTo and for the reported watch
     * time.
     *
     * Numerator of play_percentage in placeProbe, which multiplies it by 1000 and divides by the
     * audio duration.
     */
    private int now_play_time; //当前播放的秒
    /**
     * Index of the caption that comes next, not the one on screen: while the player is playing,
     * the visible sentence is nextCaptionIndex - 1, which is why several methods subtract one when
     * getPlayWhenReady() is true. Declared volatile because it is also read outside the UI thread.
     *
     * Declared volatile so that a write made on one thread is visible to reads on another without
     * extra locking.
     *
     * This is the index of the caption after the one on screen, and the sentence rewind in ll_last
     * is computed from it.
     *
     * Declared volatile so that writes from one thread are seen by reads on another.
     *
     * Index of the caption to show at the next start boundary.
     *
     * Index of the current caption sentence, shared by navigation, recording and changePlayState.
     *
     * Index of the sentence being studied, read inside runnables posted to the UI thread; 0 means
     * the first sentence, which hides the previous-sentence arrow.
     */
    volatile int nextCaptionIndex = 0;//下一个字模
    long nextEndTime = 0;
    /**
     * True while a caption is on screen. It decides whether ll_last steps back two indices or one.
     */
    boolean isShowCaption = false;//当前是否显示字幕

    /**
     * Copies the caption index at the moment recording starts.
     */
    //当前评测的字幕句子下标
    private int model_3_index = 0;
    /**
     * Set to 1 whenever MyThread is started to save the study result.
     */
    private int videoLook = 0;
    private int last_count = -1;
    /**
     * When 1, the next pause in modes 2 and 3 without show_chinese only resets it to 0.
     *
     * Reset to 0 before each navigation or recording.
     */
    private int play_type = 0;//复听标志位，0为正常顺序播放，1为复听中文时的状态，因为复听完毕后状态自动归结0，所以得单独拎出来

    //每句录音次数
    private HashMap<Integer, Integer> probeAudioCountMap;
    //以下属性为埋点所用，map存储topic下的不同id出现的次数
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
     *
     * Animations for the main and bonus point badges, started by showAnimation.
     */
    private AnimationSet animationSet;
    private AnimationSet animationSet2;

    private int bonus_score;
    //基础埋点参数
    private JSONObject probeParams;
    /**
     * Assigned a new JSONObject in onCreate before the first probe is placed.
     *
     * Extra parameters that the click handlers put in just before calling placeProbe, such as
     * this_sentence, if_success and practice_type.
     *
     * Extra parameters for placeProbe; callers put keys such as "button" and "practice_type" here
     * right before the probe, so it must be created before those paths run.
     *
     * Shared by every probe call and never cleared, so a key written for one event, such as
     * "words" or "button", is still present in later events.
     */
    //拓展埋点参数
    private JSONObject expandProbeParams;

    /*
     * Plays one contributor video with subtitles and lets the viewer step back a sentence, toggle
     * subtitles, pause by tapping, comment, share, open the author's page and enter a camera practice
     * mode. getVideoDetail loads the video record into videoDetail, and almost every click handler and
     * callCamera read that field afterwards, so those paths rely on the fetch having succeeded.
     * bulletPlayer, ivStop, click_pause and isNoNewPlayer track playback together. The comment and
     * share screens pause the player and show ivStop, and closing a comment sheet resumes playback
     * unless the user had paused it by tapping. Each user action also fills expandProbeParams and
     * reports a named event through placeProbe.
     *
     * PermissionsDispatcher's annotation processor reads this annotation and generates a companion
     * class. That class requests the three permissions before running callCamera, and it runs
     * showNeverAskForCamera when the user has chosen never to be asked again.
     */

    /**
     * Posts a watch record. The user level is divided by 10 as a float, so a level of 35 is sent
     * as "3.5". The result is ignored both on success and on failure.
     */
    private void watch(String video_id, String user_id, String video_page, int watch_time) {
        //观看
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userWatchVideoRecord(video_id, user_id,
                String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), video_page, String.valueOf(watch_time)), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> t) {
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * Posts a watch record for the video id alone, with no user id. The response is not used.
     */
    private void setYouKe(String video_id) {
        //游客观看记录
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.setYouKeJL(video_id), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> t) {
                t.getState();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration each time onStart runs again, since
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Returns without a callback when apiService has not been set up, so in that case neither
     * initVideo nor the comment sheet runs.
     */
    private void getVideoDetail(String video_id) {
        if (RetrofitClient.apiService == null) {
            return;
        }
        Observable<BaseResult<VideoDetailBean>> call = RetrofitClient.apiService.getVideoDetailNew(video_id, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(this).HttpPost(call, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> t) {
                if (PlayerNewActivity.this == null || PlayerNewActivity.this.isDestroyed()) {
                    return;
                }
                // Only a zero state with at least one result counts. Any other success leaves
                // videoDetail untouched and starts no playback.
                if (t.getState() == 0 && t.getData().getResult().size() > 0) {
                    videoDetail = t.getData().getResult().get(0);
                    initVideoProbePublicParams(videoDetail);
                    // An unpublished state of 2 or a delete flag of 1 shows the no-video overlay
                    // instead of playing.
                    if (videoDetail.getIsPublish() == 2 ||
                            videoDetail.getIs_delete() == 1) {
                        rlNoVideo.setVisibility(View.VISIBLE);
                        // Setting a listener makes the overlay clickable, so it consumes taps and
                        // they never reach the controls beneath it. The listener itself only logs
                        // the tap.
                        rlNoVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Tracker.onClick(view);
                            }
                        });
                    } else {
                        initVideo();
                        // When show_comment is set, a separate comment sheet opens right after
                        // loading. It is not stored in commentFragment, so a later tap on
                        // rl_comment builds a new one.
                        if (show_comment) {
                            if (getFragmentManager() != null) {
                                PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
                                PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
                                PublicResource.getInstance().setNowVideoByName(videoDetail.getVideo_name());
                                // The arguments 3, "1" and 4 match the ones in showComment. The
                                // only difference is the fifth argument, which is true here.
                                CommentNewFragment fragment = CommentNewFragment.newInstance(3, videoDetail.getUser_image(),
                                        videoDetail.getUser_nikename(), likeCommentBean, true, video_page, old_text, new CommentDismiss() {
                                            @Override
                                            public void onDismiss(String text) {
                                                old_text = text;
                                                // A sheet closing after the user paused by tapping
                                                // leaves the video paused. Otherwise the pause
                                                // overlay is hidden and playback resumes.
                                                if (!click_pause) {
                                                    if (ivStop != null) {
                                                        ivStop.setVisibility(View.GONE);
                                                    }
                                                    if (bulletPlayer != null) {
                                                        if (isNoNewPlayer) {
                                                            // For example, a now_play_time of 12 seeks to 12000
                                                            // ms before resuming, and the flag is cleared so
                                                            // later resumes skip the seek.
                                                            bulletPlayer.seekTo(1000 * now_play_time);
                                                            bulletPlayer.setPlayWhenReady(true);
                                                            isNoNewPlayer = false;
                                                        } else {
                                                            if (bulletPlayer != null) {
                                                                bulletPlayer.setPlayWhenReady(true);
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onDismiss(String text, ArrayList<InputBean> inputs) {

                                            }
                                        }, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 4);
                                // Keeps the on-screen comment count in step with the sheet.
                                // Reports for another video id, or for the same count, change
                                // nothing.
                                fragment.setCommentCallBack(new CommentCountsCallback() {
                                    @Override
                                    public void onCallback(int comment_num, String video_id) {
                                        try {
                                            if (video_id == null) {
                                                return;
                                            }
                                            if (video_id.equals(videoDetail.getVideo_id())) {
                                                if (tvComment != null && videoDetail != null) {
                                                    if (videoDetail.getComment() != comment_num) {
                                                        videoDetail.setComment(comment_num);

                                                        tvComment.setText(DateUtil.getLikeNum(comment_num));
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                                fragment.setResultBean(videoDetail);
                                // A fragment transaction committed after the state is saved throws
                                // IllegalStateException. In that case the sheet is skipped and the
                                // player keeps running.
                                if (isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                                    return;
                                }
                                // The player is paused and ivStop shown only after the sheet is
                                // actually shown.
                                fragment.show(getSupportFragmentManager(), null);
                                if (bulletPlayer != null) {
                                    bulletPlayer.setPlayWhenReady(false);
                                }
                                if (ivStop != null) {
                                    ivStop.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:" + t.getMessage());
                // Playback starts even when the detail request fails. In that case videoDetail may
                // still be null.
                initVideo();
            }
        });
    }

    /**
     * Most cases read videoDetail without a null check. They assume the detail has loaded.
     */
    @OnClick({R.id.ll_last, R.id.ll_sub, R.id.rl_over_player,
            R.id.rl_comment, R.id.rl_share, R.id.ll_camera, R.id.iv_user_icon, R.id.tv_nick_name})
    public void onViewClicked(View view) {
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.iv_user_icon:
            case R.id.tv_nick_name:
                startActivity(new Intent(PlayerNewActivity.this, MineActivity.class).putExtra("user_id", videoDetail.getUser_id()));
                placeProbe("enter_contributor_page_from_video");
                break;
            case R.id.ll_last:
                // Taps on the rewind button less than 500 ms apart are dropped. A dropped tap does
                // not reset the timer.
                if (currentTime - lastClickTime <= 500) {
                    return;
                } else {
                    lastClickTime = currentTime;
                }

                // The index is copied once because nextCaptionIndex is volatile and may change
                // while this code works.
                int nowIndex = nextCaptionIndex;
                // If the caption at index 4 is showing, nextCaptionIndex is 5, and subtracting 2
                // targets 3, the sentence before it. Values of 2 or less clamp to 0.
                if (isShowCaption) {
                    //如果正在显示字幕，需要减去2
                    if (nowIndex - 2 > 0) {
                        nowIndex -= 2;
                    } else {
                        nowIndex = 0;
                    }
                } else {
                    //如果为第一句
                    if (nowIndex == 0) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.from_begaining);
                        bulletPlayer.seekTo(5);
                        return;
                    }
                    //如果没有显示字幕，需要减去1
                    if (nowIndex - 1 > 0) {
                        nowIndex -= 1;
                    } else {
                        nowIndex = 0;
                    }
                }
                // The chosen index is written back so the probe below, and the caption display,
                // continue from the rewound sentence.
                nextCaptionIndex = nowIndex;
                if (videoDetail.getSrt_results() != null) {
                    List<CaptionsBean> captionList = videoDetail.getSrt_results().getCaptions();
                    // The caption's start is converted by timerManager into the position given to
                    // seekTo.
                    long st = timerManager(captionList.get(nowIndex).getSt());
                    // The caption state is cleared along with the seek, so the rewound sentence is
                    // treated as not yet shown.
                    isShowCaption = false;
                    nextStartTime = 0;
                    if (ivStop.getVisibility() == View.VISIBLE) {
                        ivStop.setVisibility(View.GONE);
                    }
                    if (bulletPlayer != null) {
                        // Rewinding always resumes playback and hides ivStop, even if the user had
                        // paused.
                        bulletPlayer.seekTo(st);
                        bulletPlayer.setPlayWhenReady(true);
                    }
                    SnackBarUtils.show(getApplicationContext(), R.string.last_subtitle, 1000);
                }


                // this_sentence is the caption at the new index. last_sentence is the one before
                // it, or the same caption at index 0.
                try {
                    expandProbeParams.put("this_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
                    if (nextCaptionIndex == 0) {
                        expandProbeParams.put("last_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
                    } else {
                        expandProbeParams.put("last_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                placeProbe("roll_back_sentence");
                break;

            case R.id.ll_sub:
                // show_sub is the only state this toggle checks. The icon, the caption frame and
                // the probe value of 1 or 0 follow from it.
                if (!show_sub) {
                    ivSub.setImageResource(R.drawable.has_sub_icon);
                    fbUserCaption.setVisibility(View.VISIBLE);
                    // Only the turn-on branch writes no_subtitle, so it stays false after the
                    // first time subtitles are shown.
                    no_subtitle = false;
                    show_sub = true;
                    try {
                        expandProbeParams.put("if_success", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    placeProbe("subtitle_on");
                } else {
                    ivSub.setImageResource(R.drawable.no_sub_icon);
                    fbUserCaption.setVisibility(View.GONE);
                    show_sub = false;
                    try {
                        expandProbeParams.put("if_success", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    placeProbe("subtitle_off");
                }
                break;
            case R.id.ll_camera:
                startActivity(new Intent(getApplicationContext(), ImitateListActivity.class).putExtra("data", videoDetail));

                break;
            case R.id.rl_over_player:

                // The 200 ms window uses the same timer as ll_last, so a fast rewind followed by a
                // tap on the player is ignored.
                if (currentTime - lastClickTime <= 200) {
                    return;
                } else {
                    lastClickTime = currentTime;
                }
                try {
                    // Taps do nothing until the player exists and isPrepared is true.
                    if (bulletPlayer != null && isPrepared) {
                        if (bulletPlayer.getPlayWhenReady()) {
                            // Modes 1, 2 and 3 block pausing and resuming alike, and they leave
                            // click_pause unchanged.
                            if (model_type == 2 || model_type == 3 || model_type == 1) {
                                return;
                            }
                            // click_pause tells the comment-sheet dismiss handlers not to resume a
                            // video the user paused on purpose.
                            click_pause = true;
                            bulletPlayer.setPlayWhenReady(false);
                            placeProbe("pause_contributor_video");
                            ivStop.setVisibility(View.VISIBLE);
                        } else {
                            if (model_type == 2 || model_type == 3 || model_type == 1) {
                                return;
                            }
                            click_pause = false;
                            bulletPlayer.setPlayWhenReady(true);
                            // A manual resume plays from the current position, so the pending seek
                            // to now_play_time is dropped.
                            if (isNoNewPlayer) {
                                isNoNewPlayer = false;
                            }
                            ivStop.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.rl_comment:
                // A user id counts as logged in only when it is non-empty. Otherwise the login
                // screen opens with can_close set, and no sheet is shown.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
                    return;
                }
                showComment();
                break;
            case R.id.rl_share:
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class));
                    return;
                }
                // Sharing pauses playback and shows ivStop before the share sheet opens. Nothing
                // in this class resumes playback after sharing.
                if (bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(false);
                }
                if (ivStop != null) {
                    ivStop.setVisibility(View.VISIBLE);
                }

                showBottomShare(videoDetail);

                placeProbe("share_contributor_video");
                break;
        }
    }


    /**
     * The sheet is created lazily on the first call and shown again on later calls. It always
     * pauses the player and shows ivStop after showing.
     */
    private void showComment() {
        // The current-comment context in PublicResource is set only on the first call. Later
        // openings use whatever it holds at that point.
        if (commentFragment == null) {
            PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
            PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
            PublicResource.getInstance().setNowVideoByName(videoDetail.getVideo_name());
            // If getFragmentManager returns null, nothing is shown and commentFragment stays null,
            // so the next tap tries again.
            if (getFragmentManager() != null) {
                commentFragment = CommentNewFragment.newInstance(3, videoDetail.getUser_image(),
                        videoDetail.getUser_nikename(), likeCommentBean, false, video_page, old_text, new CommentDismiss() {
                            @Override
                            public void onDismiss(String text) {
                                old_text = text;
                                if (!click_pause) {
                                    if (isNoNewPlayer) {
                                        if (bulletPlayer != null) {
                                            bulletPlayer.seekTo(1000 * now_play_time);
                                            bulletPlayer.setPlayWhenReady(true);
                                            isNoNewPlayer = false;
                                        }

                                    } else {
                                        if (bulletPlayer != null) {
                                            bulletPlayer.setPlayWhenReady(true);
                                        }
                                        if (ivStop != null) {
                                            ivStop.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onDismiss(String text, ArrayList<InputBean> inputs) {

                            }
                        }, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 4);

                // Registers this activity as the sheet's CaptionAndProbeInterface. The sheet
                // opened from getVideoDetail does not get this.
                commentFragment.setCaptionAndProbeInterface(this);

                commentFragment.setCommentCallBack((comment_num, video_id) -> {
                    try {
                        if (video_id == null) {
                            return;
                        }
                        if (video_id.equals(videoDetail.getVideo_id())) {
                            if (tvComment != null && videoDetail != null) {
                                if (videoDetail.getComment() != comment_num) {
                                    videoDetail.setComment(comment_num);
                                    tvComment.setText(DateUtil.getLikeNum(comment_num));
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                // Unlike the sheet opened on load, this path checks only isDestroyed and not
                // isStateSaved before showing.
                commentFragment.setResultBean(videoDetail);
                if (isDestroyed()) {
                    return;
                }
                commentFragment.show(getSupportFragmentManager(), null);
                if (bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(false);
                }
                if (ivStop != null) {
                    ivStop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reuses the existing sheet. Its dismiss callback still captures this activity, so
            // old_text and the resume logic keep working.
            if (isDestroyed()) {
                return;
            }
            commentFragment.show(getSupportFragmentManager(), null);
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(false);
            }
            if (ivStop != null) {
                ivStop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called through the generated PermissionsDispatcher helper only after the storage, camera and
     * record-audio permissions are all granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(String model_name) {
        // This local shadows the field of the same name, so choosing a practice mode never changes
        // the tap-to-pause rule.
        int model_type;
        if (model_name.equals("原文朗读")) {
            model_type = 7;
        } else if (model_name.equals("配音模仿")) {
            model_type = 6;
        } else {
            model_type = 5;
        }
        try {
            // Maps the mode to the value sent as practice_type: 5 becomes 3, 6 becomes 4, and 7
            // becomes 5. A model_name of "配音模仿" is sent as 4.
            int probe_model_type;
            if (model_type == 5) {
                probe_model_type = 3;
            } else if (model_type == 6) {
                probe_model_type = 4;
            } else {
                probe_model_type = 5;
            }
            expandProbeParams.put("practice_type", probe_model_type);
            placeProbe("enter_practice_mode_from_video");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // In mode 5 the content is every Desc_zh of new_cn_content joined with no separator. The
        // other modes join every caption's Tx instead. An empty list leaves an empty string.
        try {
            String contentStr = "";
            if (model_type == 5) {
                if (videoDetail.getNew_cn_content() != null && videoDetail.getNew_cn_content().size() > 0) {
                    List<VideoDetailBean.ResultBean.CnContent> contentList = videoDetail.getNew_cn_content();
                    for (int o=0;o<contentList.size();o++) {
                        contentStr += contentList.get(o).getDesc_zh();
                    }
                }
            } else {
                if (videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null &&
                        videoDetail.getSrt_results().getCaptions().size() > 0) {
                    List<CaptionsBean> captionList = videoDetail.getSrt_results().getCaptions();
                    for (int o=0;o<captionList.size();o++) {
                        contentStr += captionList.get(o).getTx();
                    }
                }
            }

            // Passes the whole practice setup to the CameraNeedData singleton, which the next
            // screen reads. A playlist type of 0 becomes "". An empty topic name falls back to the
            // playlist name, and an empty playlist name falls back to cn_name.
            CameraNeedData.getInstance().setData(null, model_type, videoDetail.getPlaylist_name(), 0, videoDetail.getVideo_id(),
                    videoDetail.getVideo_name(), videoDetail.getVideo_img(), contentStr, true, videoDetail.getPlaylist_type() == 0 ? "" : String.valueOf(videoDetail.getPlaylist_type()),
                    String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), videoDetail.getPlaylist_id(), "",
                    videoDetail.getUser_id(), 2, videoDetail.getUser_nikename(),
                    videoDetail.getCn_topic_name() == null || videoDetail.getCn_topic_name().isEmpty() ? videoDetail.getPlaylist_name() : videoDetail.getCn_topic_name(),
                    videoDetail.getAudio_duration(), videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty() ? videoDetail.getPlaylist_name() : videoDetail.getCn_name());
            // Captions are stored only when present, so an earlier video's list may remain in
            // CameraNeedData.
            if (videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null) {
                CameraNeedData.getInstance().setCaptionsBeanList(videoDetail.getSrt_results().getCaptions());
            }
            CameraNeedData.getInstance().setVideo_ratio(videoDetail.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(videoDetail.getVideo_id());
            // Mode 6 opens DubHomeActivity. Modes 5 and 7 open ShortHomeActivity.
            if (model_type == 6) {
                startActivity(new Intent(this, DubHomeActivity.class));
            } else {
                startActivity(new Intent(this, ShortHomeActivity.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Because the user blocked further requests, the dialog can only send them to the app's system
     * settings page to grant access by hand.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(PlayerNewActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                // FLAG_ACTIVITY_NEW_TASK opens settings as its own task. The package URI opens
                // this app's details page.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }

    /*
     * Sends a subtitle feedback request for a video, handles a storage permission that was permanently
     * denied, and shares a video. A share first asks the server for a link. On success it raises the
     * shown share count and passes the link, cover image and title to the chosen platform through
     * shareUtils, or copies the link. Permission results go through
     * PlayerNewActivityPermissionsDispatcher, which routes a permanent denial to showNeverAskForRead.
     * videoDetail, ivShare, bottomDialog and shareUtils must all be set before a share reply arrives,
     * because the success path uses them without checks.
     *
     * This annotation makes the PermissionsDispatcher library supply the
     * PlayerNewActivityPermissionsDispatcher class that onRequestPermissionsResult calls.
     */

    /**
     * The server reply is ignored either way. An empty id sends nothing. A null id throws when
     * isEmpty is called, and that exception is caught and printed like any error from building the
     * request.
     */
    private void feedBackSub(String videoId) {
        try {
            if (!videoId.isEmpty()) {
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(videoId, PublicResource.getInstance().getUserId()), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Permission permanently denied: offer to open the app's settings page
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        // If the user confirms, the system settings page for this app opens. If the user cancels,
        // nothing happens.
        new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The new-task flag starts the settings screen as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // This builds a "package:" URI with this app's package name, so settings opens
                // this app's details page rather than a general list.
                Uri uri = Uri.fromParts("package",
                        getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to the dispatcher is what lets the annotated permission handlers, such as
        // showNeverAskForRead, run when the user answers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlayerNewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * This posts the video id, share_model, user id, share_type and add_sub flag to the server.
     * Only a reply with state 0 counts as success. For example, share_model "1" with share_type
     * "2" raises the count and shares to Moments on a background thread.
     */
    private void getLinkUrl(final VideoDetailBean.ResultBean result, final String share_model, final String share_type) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userNewShareVideo(result.getVideo_id(), share_model, PublicResource.getInstance().getUserId(), share_type, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(final BaseResult<ShareBean> baseResult) {
                // Views and dialogs are touched only while the activity has not been destroyed,
                // since the reply can arrive after the screen is closed.
                if (null != PlayerNewActivity.this && !PlayerNewActivity.this.isDestroyed()) {
                    if (baseResult.getState() == 0) {
                        // The count is read from the videoDetail field, not from result, so shown
                        // 7 becomes 8.
                        videoDetail.setShare_num(videoDetail.getShare_num() + 1);
                        ivShare.setText(videoDetail.getShare_num() + "");
                        // Only share_model "1" goes to a platform. Other models just update the
                        // count and record the probe.
                        if (share_model.equals("1")) {
                            if (share_type.equals("1")) {
                                // The WeChat share runs on a new thread, and the dialog is closed
                                // at once without waiting for it.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_type.equals("2")) {
                                // The Moments share also runs on a new thread, and the dialog
                                // closes right after the thread starts.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_type.equals("3")) {
                                // The Weibo share runs on the callback's own thread. This activity
                                // is the WbShareCallback.
                                shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                bottomDialog.dismiss();
                            } else if (share_type.equals("4")) {
                                // The QQ share shows a success message only when the listener
                                // reports completion. Errors and cancels only go to the base
                                // listener.
                                shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                            } else if (share_type.equals("5")) {
                                // For the QQ Zone share, the dialog closes before the share
                                // starts.
                                bottomDialog.dismiss();
                                shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                            } else {
                                // Any other share_type copies the share URL to the clipboard and
                                // shows a copied message.
                                ClipboardManager cmb = (ClipboardManager) PlayerNewActivity.this.getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", baseResult.getData().getShare_url()));
                                SnackBarUtils.showSuccess(getApplicationContext(), R.string.copy_suceess);
                                bottomDialog.dismiss();
                            }
                        }

                    }
                    // This probe is recorded whenever the activity is alive, even when the state
                    // is not 0 or share_model is not "1".
                    placeProbe("finish_share_contributor_video");
                }
            }

            // If the request fails, nothing happens: the count stays the same and the dialog stays
            // open.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /*
     * Plays a single video and runs its bottom share sheet, whose entries log a user action and then
     * share through a link request, copy a download link, open report or correction screens, mark no
     * interest, or start a download that needs storage permission. showBottomShare builds a new Dialog
     * on each call and keeps it in bottomDialog, which the download path later dismisses. The dialog's
     * dismiss listener resumes bulletPlayer unless click_pause is set. The download reads the subtitle
     * choice in add_sub and the player's duration, and reports progress into the download panel on the
     * UI thread. commentPickStepOn posts a like or unlike and broadcasts the result over EventBus.
     *
     * RuntimePermissions makes PermissionsDispatcher wrap startDownLoad in a WRITE_EXTERNAL_STORAGE
     * check, so the download button calls
     * PlayerNewActivityPermissionsDispatcher.startDownLoadWithPermissionCheck instead of calling
     * startDownLoad itself.
     */

    /**
     * Builds and shows a full-width bottom sheet for data; nothing is shown when the videoDetail
     * field is null, and the listeners read both videoDetail and data when tapped.
     */
    @SuppressLint("NewApi")
    private void showBottomShare(VideoDetailBean.ResultBean data) {
        if (videoDetail == null)
            return;
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_home, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_share_wechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = contentView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        checkbox.setChecked(true);
        add_sub = true;
        TextView tv_share_qq = contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqz = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_download = contentView.findViewById(R.id.tv_share_download);
        TextView tv_share_line = contentView.findViewById(R.id.tv_share_line);
        TextView tv_share_wrong = contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = contentView.findViewById(R.id.tv_share_report);
        TextView tv_share_no = contentView.findViewById(R.id.tv_share_no);

        // The correction entry's icon follows getSub_text_post: any value other than 1, such as 0,
        // shows icon_sub_wrong and a tap opens the correction page, while 1 shows share_icon_11
        // and a tap only closes the sheet.
        if (videoDetail.getSub_text_post() != 1) {
            Drawable drawable_wrong = getResources().getDrawable(R.drawable.icon_sub_wrong);
            drawable_wrong.setBounds(0, 0, drawable_wrong.getMinimumWidth(), drawable_wrong.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_wrong, null, null);
        } else {
            Drawable drawable_wrong = getResources().getDrawable(R.drawable.share_icon_11);
            drawable_wrong.setBounds(0, 0, drawable_wrong.getMinimumWidth(), drawable_wrong.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_wrong, null, null);
        }

        // The sheet is dismissed first, so the dismiss listener may resume playback before the
        // correction page opens.
        tv_share_wrong.setOnClickListener(v -> {
            bottomDialog.dismiss();
            //弹出纠错
            if (videoDetail.getSub_text_post() != 1) {
                // One StaggerEntity per subjective question, carrying its Chinese and English
                // descriptions and the video id; with no questions the delegate gets an empty
                // list.
                List<StaggerEntity> docsArr = new ArrayList<>();
                for (VideoDetailBean.ResultBean.Subjective subjective : videoDetail.getSubjective_questions()) {
                    StaggerEntity docs = new StaggerEntity();
                    docs.china = subjective.getDesc_zh();
                    docs.english = subjective.getDesc_en();
                    docs.videoId = videoDetail.getVideo_id();
                    docsArr.add(docs);
                }
                NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(docsArr, aBoolean -> isClick = true)));
            }
        });
        // Logs the no-interest action and then calls postNoInterest.
        tv_share_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                // Each entry logs its action the same way: the page and video id go into
                // ActionParamsBean, which is serialised to JSON as the action's parameter and
                // stored under a fixed action id. Any exception is printed and swallowed, so a
                // logging failure never stops the entry's real work.
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_page(video_page);
                    action.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                postNoInterest();
            }
        });
        // Logs the report action, then opens ReportListNewActivity for a result with request code
        // 5555.
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_page(video_page);
                    action.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                String video_name = videoDetail.getVideo_name();
                String user_id = videoDetail.getUser_id();
                String video_id = videoDetail.getVideo_id();
                // The extras hold the uploader's user id, the video name and the video id, all
                // read from videoDetail rather than data.
                startActivityForResult(new Intent(PlayerNewActivity.this, ReportListNewActivity.class)
                                .putExtra("impeach_id", user_id)
                                .putExtra("im_video_name", video_name)
                                .putExtra("im_video_id", video_id)
                        , 5555);
            }
        });
        // Close only dismisses the sheet and logs action 18; playback resumes through the dismiss
        // listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                getLinkUrl(data, "1", "6");
                bottomDialog.dismiss();
            }
        });
        // Keeps add_sub in step with the checkbox so that a later download uses the current
        // choice, and logs 26 when checked or 25 when unchecked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    if (isChecked) {
                        userActionBean.setAction_id("26");
                    } else {
                        userActionBean.setAction_id("25");
                    }
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });

        // The share action is logged before the install check, so a tap is recorded even when
        // WeChat is missing and the share is abandoned.
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("19");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                // Without WeChat installed, a no_wechat message is shown and no link is requested;
                // the sheet stays open.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.no_wechat);
                    return;
                }
                // Each share entry passes "1" as the second argument to getLinkUrl and its own
                // third argument: WeChat 1, Moments 2, Weibo 3, QQ 4, QZone 5.
                getLinkUrl(data, "1", "1");
            }
        });

        // Same flow as WeChat: log, check that WeChat is installed, then request the link with
        // "2".
        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("20");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.no_wechat);
                    return;
                } else {
                    getLinkUrl(data, "1", "2");
                }
            }
        });

        // Unlike the WeChat entries, Weibo requests its link without an install check.
        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("21");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "3");
            }
        });

        // QQ and QZone follow the Weibo pattern with no install check, differing only in action id
        // and getLinkUrl argument.
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("22");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "4");
            }
        });

        tv_share_qqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("23");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "5");
            }
        });

        // The sheet stays open here; startDownLoad dismisses it after the download has been
        // launched.
        tv_share_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("24");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                nowType = 1;
                // The download runs only once WRITE_EXTERNAL_STORAGE is granted, which may first
                // prompt the user; if permission is refused, startDownLoad never runs.
                PlayerNewActivityPermissionsDispatcher.startDownLoadWithPermissionCheck(PlayerNewActivity.this, data);
            }
        });

        // Copies Config.DOWNLOAD_BASE_URL followed directly by the video name as plain text; for a
        // video named clip.mp4 the clipboard gets the base URL with clip.mp4 appended. It then
        // confirms with copy_suceess and closes the sheet.
        tv_share_line.setOnClickListener(v -> {
            Tracker.onClick(v);
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + data.getVideo_name());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.copy_suceess);
            bottomDialog.dismiss();
        });

        // Runs on every way the sheet closes, including entry taps, the close icon and touches
        // outside. It resumes the player and hides ivStop unless click_pause is set or there is no
        // player.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!click_pause) {
                    if (bulletPlayer != null) {
                        bulletPlayer.setPlayWhenReady(true);
                        ivStop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // setContentView has to come first so that contentView has layout params, whose width is
        // then stretched to the full screen width in pixels.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the window to the bottom edge; touching outside cancels it, which also triggers the
        // dismiss listener.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Requests the link with "2","1", shows the download panel and starts VideoDownloadUtil. Its
     * progress, finish and failure callbacks each post their view changes to the UI thread,
     * because they may arrive off it. It always ends by dismissing the current share sheet.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE})
    void startDownLoad(VideoDetailBean.ResultBean data) {
        FileUtil.CreatePath(PlayerNewActivity.this);
        getLinkUrl(data, "2", "1");
        rlDownload.setVisibility(View.VISIBLE);
        // ExoPlayer reports milliseconds, so a duration of 125300 ms becomes 125 seconds after
        // integer division; it is passed on as the string "125".
        int duration = (int) (bulletPlayer.getDuration() / 1000);
        // Percents from onProgress are set directly, so the bar runs from 0 to 100.
        progressDownload.setMax(100);
        try {
            // When the user image is empty, an empty local path is passed; otherwise the path is
            // the local temp folder plus the image value with its first seven characters dropped.
            // The author line is "作者：" (Author:) followed by the nickname.
            VideoDownloadUtil.startDownloadVideo(PlayerNewActivity.this
                    , add_sub
                    , data.getSrt_results()
                    , data.getUser_image()
                    , data.getVideo_name()
                    , data.getUser_image().isEmpty() ? "" :
                            Config.LOCAL_PATH + Config.TEMP_PATH + data.getUser_image().substring(7)
                    , "作者：" + data.getUser_nikename()
                    , duration + ""
                    , new DownloadInterface() {
                        @Override
                        public void onProgress(int percent, int isDownload) {
                            PlayerNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Stage 1 shows "downloading, please wait", stage 2 shows
                                        // "download finished, processing", and any other value
                                        // shows "almost done".
                                        if (isDownload == 1) {
                                            tvDownTips.setText("下载中，请稍候...");
                                        } else if (isDownload == 2) {
                                            tvDownTips.setText("下载完毕，正在处理中...");
                                        } else {
                                            tvDownTips.setText("即将完成！");
                                        }
                                        progressDownload.setProgress(percent);
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            PlayerNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the panel, resets the bar to 0 and restores the
                                    // default downloading text so the next download starts clean.
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.download_success);
                                    tvDownTips.setText("下载中，请稍候");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // Hides the panel, restores the default text and resets the bar, then shows down_error.
                            ThreadUtils.postOnUiThread(() -> {
                                rlDownload.setVisibility(View.GONE);
                                tvDownTips.setText("下载中，请稍候");
                                SnackBarUtils.showError(PlayerNewActivity.this, R.string.down_error);
                                progressDownload.setProgress(0);
                            });

                        }
                    });
        } catch (Exception err) {
            // Covers exceptions thrown while starting the download, not later failures, which
            // arrive through onFailure; the panel is hidden and download_failed is shown.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.download_failed);
                    err.printStackTrace();
                }
            });
        }
        // Runs whether or not the download started, and fires the dismiss listener that may resume
        // playback.
        bottomDialog.dismiss();
    }

    /**
     * 点赞与取消点赞，type = 1点赞，0取消点赞
     */
    private void commentPickStepOn(String video_id, String user_id, String type) {
        // The result is handled only when the server state is 0 and the activity is not destroyed.
        // The probe name depends only on whether type is "1", so any other type, even "2", logs
        // the cancel probe; bus messages are posted only for "1" or "0".
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.conPickStepOn(video_id, user_id, type), new HttpCallBack<VideoListBean>(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                // Skips all work once the activity is destroyed, because the callback can arrive
                // after the screen has closed.
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (result.getState() == 0) {
                        placeProbe(type.equals("1") ? "like_contributor_video" : "cancel_like_contributors_video");
                        if (type.equals("1")) {
                            // The server's nowtime is stored as the pick time before the bus
                            // messages are posted, so subscribers see the updated videoDetail;
                            // Long.parseLong throws if nowtime is not a decimal number.
                            videoDetail.setPick_time(Long.parseLong(result.getNowtime()));
                            EventBus.getDefault().post(new BusMessage(35, videoDetail));
                            EventBus.getDefault().post(new BusMessage(103, new ColllectBusBean(2, video_id, 1, "")));
                        } else if (type.equals("0")) {
                            EventBus.getDefault().post(new BusMessage(36, videoDetail));
                            EventBus.getDefault().post(new BusMessage(103, new ColllectBusBean(2, video_id, 0, "")));
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetworkIsConnected, BaseResult result) {

            }
        });
    }

    /*
     * Fills a video player screen from one video detail record: it sizes the cover and player to the
     * video's aspect ratio, sets the author, title, location, counters and icons, and wires every
     * button to a practice, recording, playback or social action. The follow and not-interested
     * requests go through RetrofitClient, and their success callbacks update probe parameters and post
     * EventBus messages so other screens can react. The report and block menu, the collect toggle and
     * the practice-mode popup all read the shared videoDetail field, so it must be set before
     * initVideo, showBottom, attention or initPopuwindow run. expandProbeParams is also shared and
     * written to before each placeProbe call, so it must not be null either. The practice-mode popup
     * opens a mode only when the user's level band is enabled in Config; any other popup entry goes
     * through the runtime camera-permission check.
     */

    /**
     * Follows the user uid for the current user. On state 0 it fires the follow probe, then posts
     * the relation change on the bus with a relation code taken from videoDetail.getUser_per().
     */
    private void attention(String uid) {
        RetrofitClient.getInstance(PlayerNewActivity.this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), uid, "1"), new HttpCallBack<VideoListBean>(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> data) {
                // The response can arrive after the activity is gone, so nothing is touched once
                // it is destroyed.
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (data.getState() == 0) {
                        try {
                            expandProbeParams.put("button", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        placeProbe("follow_contributor_from_video");
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        // The relation defaults to 1. For example, user_per 2 gives relation 3,
                        // while user_per 0 or any other value leaves it at 1.
                        int relation = 1;
                        int userPer = videoDetail.getUser_per();
                        if (userPer == 0) {


                        } else if (userPer == 2) {
                            relation = 3;
                        }
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(relation, uid)));
                        // The raw user_per value is sent as well, not the derived relation, so
                        // listeners get both forms.
                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, uid, userPer, "")));

                    }
                }
            }

            // A failed follow is ignored: no message, no probe and no bus event.
            @Override
            protected void onFailure(Throwable e, boolean isNetWork, BaseResult<VideoListBean> data) {

            }
        });
    }

    /**
     * Builds a fresh bottom sheet on each call, with report, not-interested and cancel rows. Each
     * row dismisses the sheet first and then acts on videoDetail.
     */
    private void showBottom() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        TextView tv_black = contentView.findViewById(R.id.tv_black);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                String videoName = videoDetail.getVideo_name();
                String videoImpeachId = videoDetail.getUser_id();
                String videoId = videoDetail.getVideo_id();
                // The report screen gets the uploader id, video name and video id, and its result
                // comes back under request code 5555.
                startActivityForResult(new Intent(PlayerNewActivity.this, ReportListNewActivity.class).putExtra("impeach_id", videoImpeachId).putExtra("im_video_name", videoName).putExtra("im_video_id", videoId), 5555);
                // Logging happens after the report screen has been started, and any exception is
                // printed rather than thrown, so a logging failure never blocks the report.
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    // Action id "35" marks a report, and "34" below marks not-interested; both
                    // carry the same video_page and video_id parameters.
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                postNoInterest();
                try {

                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params are read only after setContentView, because the view was inflated with
        // a null parent and gets its params only when the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width, then pins it to the bottom with the slide
        // animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Sends the not-interested request with no arguments and shows a success snackbar when the
     * state is 0. Failures are ignored.
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(PlayerNewActivity.this).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult data) {
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (data.getState() == 0) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.do_success);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork, BaseResult data) {

            }
        });
    }

    /**
     * Called where the player may need rebuilding; it only rebuilds when isNoNewPlayer is set.
     */
    private void setPlayer() {
        if (isNoNewPlayer && bulletPlayer == null) {
            initPlayer();
        }
    }

    /**
     * Chooses how the cover and player fill the screen from video_ratio given as "widthxheight". A
     * ratio with no "x" leaves both untouched.
     */
    private void initView() {
        String videoRatio = videoDetail.getVideo_ratio();
        if (videoRatio != null && !videoRatio.isEmpty() && videoRatio.contains("x")) {
            String[] split = videoRatio.split("x");
            float xx = Float.parseFloat(split[0]);
            float yy = Float.parseFloat(split[1]);
            // For example, "1080x1080" gives 1.0, which is at least 0.75, so the video is
            // letterboxed with RESIZE_MODE_FIT and a cached cover. "720x1280" gives 0.5625, which
            // takes the else branch.
            if ((xx / yy) >= 0.75F) {//需要空白底
                GlideUtil.displayImgWithCache(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.my_video_stance);
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams(); //取 thumb 当前的布局参数
                // A value of -1 is MATCH_PARENT, so the cover fills the container and CENTER_CROP
                // trims it to match the zoomed video.
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                thumb.setLayoutParams(linearParams);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (videoDetail.getVideo_img() != null) {
                    GlideUtil.displayImg(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.my_video_stance);
                }
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }
    }

    /**
     * Fills the whole screen from videoDetail. It runs initView first so the cover is sized before
     * the images load, then builds the player and wires the listeners.
     */
    private void initVideo() {
        initView();
        ll_model.setVisibility(View.VISIBLE);
        // The cover is requested again here with the small placeholder, after initView has set its
        // size and scale type.
        GlideUtil.displayImg(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.video_default_small);
        ivStop.setVisibility(View.GONE);
        // The avatar URL gets a query suffix on top of the base URL and image path.
        GlideUtil.displayImg(PlayerNewActivity.this, ivUserIcon, Config.DOWNLOAD_BASE_URL + videoDetail.getUser_image() + "?imageView2/0/h/120", R.drawable.default_head);
        initPlayer();
        // Playback starts right away unless the screen is paused.
        if (bulletPlayer != null && !isPause) bulletPlayer.setPlayWhenReady(true);


        tvNickName.setText("@" + videoDetail.getUser_nikename());


        if (videoDetail.getVideo_title() != null && !videoDetail.getVideo_title().isEmpty()) {
            tvTaskDesc.setText(videoDetail.getVideo_title());
            tvTaskDesc.setVisibility(View.VISIBLE);
        } else {
            tvTaskDesc.setVisibility(View.GONE);
        }
        // For example, location "Park" with city "Haidian" gives "Park Haidian". A location alone
        // keeps its trailing space, a city alone has no leading space, and if both are empty the
        // row is hidden.
        String location = "";
        if (videoDetail.getVideo_location() != null && !videoDetail.getVideo_location().isEmpty()) {
            location = videoDetail.getVideo_location() + " ";
        }
        if (videoDetail.getVideo_city() != null && !videoDetail.getVideo_city().isEmpty()) {
            location = location + videoDetail.getVideo_city();
        }
        if (location.isEmpty()) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(location);
            tvLocation.setVisibility(View.VISIBLE);
        }
        rlCollect.setOnClickListener(v -> {

            // An empty user id means the user is not logged in, so the login screen opens instead.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(this, LoginFirstActivity.class));
            } else {
                if (videoDetail.getIs_collection() == 1) {
                    unCollectVideo(videoDetail.getCollection_id());

                } else {
                    collectV(videoDetail.getVideo_id());
                }
                // The probe name is taken from is_collection as it was before the request, so it
                // names the action that was just sent.
                placeProbe(videoDetail.getIs_collection() == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");

            }
        });


        // Zero comments, likes or shares show a single space instead of a number; the collection
        // count below is always formatted, even at zero.
        if (videoDetail.getComment() == 0) {
            tvComment.setText(" ");
        } else {
            tvComment.setText(DateUtil.getLikeNum(videoDetail.getComment()));
        }
        if (videoDetail.getLike() == 0) {
            tvLike.setText(" ");
        } else {
            tvLike.setText(DateUtil.getLikeNum(videoDetail.getLike()));
        }
        if (videoDetail.getShare_num() == 0) {
            ivShare.setText(" ");
        } else {
            ivShare.setText(DateUtil.getLikeNum(videoDetail.getShare_num()));
        }
        tvCollect.setText(DateUtil.getLikeNum(videoDetail.getCollection_num()));

        if (videoDetail.getIs_like() == 1) {
            ivLike.setImageResource(R.drawable.icon_like_new);
        } else {
            ivLike.setImageResource(R.drawable.icon_unlike_new);
        }
        if (videoDetail.getIs_collection() == 1) {
            ivCollect.setImageResource(R.drawable.icon_home_collect);
        } else {
            ivCollect.setImageResource(R.drawable.icon_home_uncollect);

        }

        // timerManager gets the whole caption list first, then the first caption's start time,
        // whose result becomes nextStartTime; an empty list leaves nextStartTime as it is.
        if (videoDetail != null && videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null) {
            timerManager(videoDetail.getSrt_results().getCaptions());//整个字幕集合
            if (!videoDetail.getSrt_results().getCaptions().isEmpty())
                nextStartTime = timerManager(videoDetail.getSrt_results().getCaptions().get(0).getSt());//第一句字幕
        }


        // The follow icon is hidden for user_per 1 or 3, and for the viewer's own videos.
        if (videoDetail.getUser_per() == 1 || videoDetail.getUser_per() == 3 || videoDetail.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            iv_attention.setVisibility(View.GONE);
        } else {
            iv_attention.setVisibility(View.VISIBLE);
        }

        if (videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty()) {
            tvTask.setVisibility(View.VISIBLE);
            // Playlist type 2 shows the topic name when there is one and falls back to the
            // playlist name; other types always show the playlist name. Both appear as "#name#".
            if (videoDetail.getPlaylist_type() == 2) {
                if (videoDetail.getCn_topic_name() == null || videoDetail.getCn_topic_name().isEmpty()) {
                    tvTask.setText("#" + videoDetail.getPlaylist_name() + "#");
                } else {
                    tvTask.setText('#' + videoDetail.getCn_topic_name() + "#");
                }
            } else {
                tvTask.setText("#" + videoDetail.getPlaylist_name() + "#");
            }
            tvTask.setOnClickListener(new MyClickCap() {
                @Override
                protected void canClick(View view) {
                    startActivity(new Intent(PlayerNewActivity.this, PlaylistDetailActivity.class).putExtra("playlist_id", videoDetail.getPlaylist_id()));
                }
            });
        } else {
            tvTask.setVisibility(View.GONE);
        }
        // Each control below goes through MyClickCap.canClick, and each one calls a single
        // practice or playback action.
        ll_model.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                initPopuwindow();
            }
        });
        iv_next_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                nextSub();
            }
        });
        iv_last_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                lastNewSub();
            }
        });
        icon_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startXS();
            }
        });

        tv_original.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                // Position 0 is passed to playAgain for the original-audio button.
                playAgain(0);
            }
        });

        tv_record_me.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                playMyRecord();
            }
        });

        view_stop_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                stopRecord();
            }
        });

        tv_next_step.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                nextStep();
            }
        });

        tv_light_tips.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                showChinese();
            }
        });
        tv_re_listen.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                rePlayChinese();
            }
        });

        tv_complete.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                complete();
            }
        });

        tv_again.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                learnAgain();
            }
        });


    }

    /**
     * Shows the mode popup above ll_model. Practice entries need caption data and an enabled level
     * band, and any other entry requests the camera.
     */
    private void initPopuwindow() {

        // 个别设备的弹窗位置单独调整
        if (android_id.equals("9102ad48511431fa")) {
            gravity = Gravity.RIGHT;
            y = 100;
        } else if (android_id.equals("8f2805508d046d42")) {
            gravity = Gravity.RIGHT;
            y = -90;
        } else if (android_id.equals("78ea21a64bd06d05")) {
            gravity = Gravity.CENTER;
            y = -50;
        } else {
            // Devices not in the list get the centered popup at offset 80.
            gravity = Gravity.CENTER;
            y = 80;
        }
        ShootingPopupWindow window = new ShootingPopupWindow(PlayerNewActivity.this, "", name -> {
            if (name.equals("脱口而出") || name.contains("新跟读")) {
                // Without srt_results or a non-empty new_cn_content list, the user sees the wait
                // message and nothing else happens.
                if (videoDetail.getSrt_results() == null || videoDetail.getNew_cn_content() == null || videoDetail.getNew_cn_content().size() == 0) {
                    SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                    return;

                }
                boolean canPre = false;
                // The level is divided by 10 and truncated to pick a band: level 25 gives 2.5,
                // then band 2, which checks LEVEL_2_IS_OPEN. Level 40 and above match no case, so
                // canPre stays false and no message is shown.
                switch ((int) (PublicResource.getInstance().getUserLevel() / 10.0F)) {
                    case 0:
                        if (!Config.LEVEL_0_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 1:
                        if (!Config.LEVEL_1_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 2:
                        if (!Config.LEVEL_2_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 3:
                        if (!Config.LEVEL_3_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                }

                // changeModel gets 3 for the "脱口而出" entry and 1 for the other practice entry.
                if (canPre) {
                    changeModel(name.equals("脱口而出") ? 3 : 1);
                }
                // The entrance and the probe are recorded even when the band is closed and no mode
                // change happened; practice_type is 1 or 2 in the same order as the mode.
                try {
                    entrance = name.equals("脱口而出") ? 4 : 5;
                    expandProbeParams.put("practice_type", name.equals("脱口而出") ? 1 : 2);
                    placeProbe("enter_practice_mode_from_video");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // nowType is set before the permission request, so it is already in place when
                    // callCamera runs; any exception from the request is swallowed.
                    nowType = 6;
                    PlayerNewActivityPermissionsDispatcher.callCameraWithPermissionCheck(PlayerNewActivity.this, name);
                } catch (Exception e) {
                }
            }
        });
        // The x offset is fixed at 100; only the gravity and y vary by device.
        window.showAtLocation(ll_model, gravity, 100, y);
    }

    /*
     * Plays one study video in a looping ExoPlayer view and handles the viewer's collect, like, follow
     * and detail actions, and reports viewing statistics when the screen closes. initPlayer builds a
     * cache-backed player whose state listener drives the rest: the first READY wires the click
     * handlers and hides the spinner, and each ENDED either loops or stops depending on model_type and
     * realNum. changeModel resets the shared counters and caption index before switching play mode.
     * Lifecycle callbacks pause and resume the player, and onDestroy sends the collected counters,
     * releases the player and unregisters from EventBus.
     */


    /**
     * Switches to the given play mode, resetting every loop and caption counter and the right-hand
     * and bottom controls first so the new mode starts from the first caption at position 0.
     */
    private void changeModel(int model) {
        // Setting realNum and last_num to 1 means the next ENDED in model 1 takes the stop branch
        // of the player listener rather than the loop branch.
        realNum = 1;
        last_num = 1;
        show_sub = true;
        rl1.setVisibility(View.INVISIBLE);
        llRightBottom.setVisibility(View.INVISIBLE);
        llBottomRight.setVisibility(View.INVISIBLE);
        cons_record.setVisibility(View.VISIBLE);
        iv_last_one.setVisibility(View.INVISIBLE);
        // Passes the next-sentence button, which ends up visible only when the video has more than
        // one caption.
        checkOneSentence(iv_next_one);
        fbUserCaption.setVisibility(View.VISIBLE);
        ivStop.setVisibility(View.GONE);
        if (bulletPlayer != null) {
            bulletPlayer.seekTo(0);
            bulletPlayer.setPlayWhenReady(false);
        }
        // Both fields are updated: start_model_type is what sendUserDataPlay reports, and
        // model_type is what the player listener and onPause branch on.
        start_model_type = model;
        model_type = start_model_type;
        isShowCaption = false;
        next_time_record = 0;
        nextCaptionIndex = 0;
        nextStartTime = 0;
        // Model 1 keeps the video sound on; model 3 mutes it and plays the Chinese audio clip for
        // the caption at nextCaptionIndex, which is 0 here after the reset.
        if (model == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, drawable, null);
            bulletPlayer.setVolume(10);
            tv_re_listen.setVisibility(View.INVISIBLE);
        } else if (model == 3) {
            if (bulletPlayer != null) {
                bulletPlayer.setVolume(0);
            }
            tv_re_listen.setVisibility(View.VISIBLE);
            tv_light_tips.setVisibility(View.VISIBLE);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            // Clears any completion listener so finishing this clip triggers no follow-up action.
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        }
        bulletPlayer.setPlayWhenReady(true);
    }

    /**
     * Shows the given button only when there are at least two captions; a missing detail or
     * caption list throws, is caught and logged, and leaves the visibility unchanged.
     */
    private void checkOneSentence(ImageView last_one) {
        try {
            if (videoDetail.getSrt_results().getCaptions().size() > 1) {
                last_one.setVisibility(View.VISIBLE);
            } else {
                last_one.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 收藏视频
     */
    private void collectV(String video_id) {
        // Sends the collect request with the user id and video id. Only a response with state 0
        // changes local data: the collected flag is set to 1, the server's collection id is
        // stored, the count goes up by one, and EventBus messages carry the change to other
        // screens. Failures are ignored, so the local state stays as it was.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId()
                        , video_id, "4", video_id, "", ""), new HttpCallBack<CombosBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            videoDetail.setIs_collection(1);
                            videoDetail.setCollection_id(baseResult.getData().getCollection_id());
                            videoDetail.setCollection_num(videoDetail.getCollection_num() + 1);
                            EventBus.getDefault().post(new BusMessage(99, videoDetail));
                            EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(2, video_id, 1, baseResult.getData().getCollection_id())));

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canRetry, BaseResult<CombosBean> baseResult) {
                    }
                });

    }

    /**
     * 取消收藏视频
     */
    private void unCollectVideo(final String video_id) {
        // Mirrors collectV: on state 0 it clears the collection id, sets the flag to 0, lowers the
        // count by one and posts three EventBus messages; on failure nothing changes.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.userCancelCollectionInfo(video_id, "4"), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            videoDetail.setCollection_id("");
                            videoDetail.setIs_collection(0);
                            videoDetail.setCollection_num(videoDetail.getCollection_num() - 1);

                            EventBus.getDefault().post(new BusMessage(49, videoDetail.getVideo_id()));
                            EventBus.getDefault().post(new BusMessage(98, videoDetail));
                            EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(2, videoDetail.getVideo_id(), 0, "")));

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canRetry, BaseResult baseResult) {
                    }
                });

    }

    //播放器初始化和设置相关
    private void initPlayer() {
        // Builds the player, which must run after videoDetail is set because the media URI is
        // DOWNLOAD_BASE_URL followed by the video name.
        bulletPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, "gluttony"));
        // The cache factory reads through the shared SimpleCache and falls back to the default
        // network source on a miss, so replays and loops can be served from disk.
        SimpleCache videoCache = VideoCache.getInstance(this);
        CacheDataSourceFactory cacheFactory =
                new CacheDataSourceFactory(videoCache, dataSourceFactory);
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource =
                new ProgressiveMediaSource.Factory(cacheFactory)
                        .createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_name()));
        // Prepare the player with the source.
        exoPlayerView.setPlayer(bulletPlayer);
        // Hides ExoPlayer's built-in controls; the activity's own views drive playback.
        exoPlayerView.setUseController(false);
        bulletPlayer.prepare(videoSource);
        bulletPlayer.setVolume(10);
        // Remains false until the listener sees STATE_READY, whether or not playback was
        // requested.
        isPrepared = false;
        bulletPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // With playback requested, READY wires the click handlers and hides the spinner,
                // and ENDED decides whether to loop. Any other state, such as buffering, shows the
                // spinner only before the first loop.
                if (playWhenReady) {
                    Logs.e("onPlayerStateChanged:" + playbackState);
                    if (playbackState == Player.STATE_READY) {
                        if (realNum == 0) { //第一次时执行
                            onPlayTimeLine();
                        }
                        // Runs on every READY; setOnClickListener replaces earlier listeners, so
                        // repeated calls leave one handler per view, and clicks do nothing until
                        // the video first becomes ready.
                        canClick();
                        isPrepared = true;
                        progressBar.setVisibility(View.GONE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        realNumPost++;
                        ivSub.setImageResource(R.drawable.has_sub_icon);
                        fbUserCaption.setVisibility(View.VISIBLE);
                        no_subtitle = false;
                        show_sub = true;
                        // Models 2 and 3, or model 1 after changeModel has set realNum to 1, stop
                        // at the end and show the replay icon. Otherwise (for example the default
                        // model 0) realNum is increased, the timeline is restarted and the video
                        // seeks to 0 and plays again.
                        if (model_type == 2 || model_type == 3) {
                            bulletPlayer.setPlayWhenReady(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_original.setCompoundDrawables(null, null, drawable, null);
                            show_sub = true;
                        } else if (model_type == 1 && realNum > 0) {
                            show_sub = true;
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_original.setCompoundDrawables(null, null, drawable, null);
                            bulletPlayer.setPlayWhenReady(false);
                        } else {
                            realNum++;
                            onPlayTimeLine();
                            if (bulletPlayer != null) {
                                bulletPlayer.seekTo(0);
                                bulletPlayer.setPlayWhenReady(true);
                            }
                        }
                    } else {
                        if (realNum == 0) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (playbackState == Player.STATE_READY) {
                        isPrepared = true;
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Assumes the PlayerView's video surface is a SurfaceView; the cast fails if it is not.
        surfaceView = (SurfaceView) exoPlayerView.getVideoSurfaceView();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Binds the player to the surface only when the callback is for this view's own
                // holder.
                if (bulletPlayer != null && holder == surfaceView.getHolder()) {
                    if (bulletPlayer != null)
                        bulletPlayer.setVideoSurfaceHolder(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {

            }

            // Pauses playback when the surface goes away so the player is not rendering to a
            // surface that no longer exists.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                //暂停
                if (bulletPlayer != null && surfaceView != null) {
                    if (holder == surfaceView.getHolder()) {
                        if (bulletPlayer != null)
                            bulletPlayer.setPlayWhenReady(false);
                    }
                }
            }
        });
    }
    //点击事件
    private void canClick() {
        iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // An empty user id means nobody is logged in, so the login screen opens instead of
                // sending the follow request.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    attention(videoDetail.getUser_id());
                }
            }
        });
        // Opens the detail screen with the current videoDetail and records the detail-view probe.
        ivAdd.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(PlayerNewActivity.this, VideoDetailActivity.class).putExtra("data", videoDetail));
                placeProbe("checkout_video_detail");
            }
        }));


        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        // Sends "1" when the video is not yet liked and "0" when it is, then flips
                        // is_like locally and posts the matching pair of EventBus messages for
                        // other screens.
                        commentPickStepOn(videoDetail.getVideo_id(), PublicResource.getInstance().getUserId(), videoDetail.getIs_like() == 0 ? "1" : "0");
                        if (videoDetail.getIs_like() == 0) {
                            EventBus.getDefault().post(new BusMessage(31, videoDetail.getVideo_id()));
                            videoDetail.setIs_like(1);
                            EventBus.getDefault().post(new BusMessage(75, videoDetail));
                        } else {
                            EventBus.getDefault().post(new BusMessage(32, videoDetail.getVideo_id()));
                            videoDetail.setIs_like(0);
                            EventBus.getDefault().post(new BusMessage(76, videoDetail));
                        }
                    }
                }
            }
        });
    }

    /**
     * Called when the user presses the Back button.
     */
    @Override
    public void onBackPressed() {
        // When the screen was opened with page "h", the uploader's MineActivity is started before
        // this activity finishes.
        if (video_page != null && video_page.equals("h") && videoDetail != null) {
            startActivity(new Intent(this, MineActivity.class).putExtra("user_id", videoDetail.getUser_id()));
        }
        super.onBackPressed();
    }

    /**
     * Measures the popup's content view before showing it, so its size is known when it is placed
     * against view1.
     */
    private void showPop(int layoutId, ImageView view1) {

        subPopupWindow = new SubPopupWindow(this, layoutId, null, 0);
        subPopupWindow.getContentView().measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()), makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(view1);
    }

    /**
     * Turns a layout width or height into a MeasureSpec: WRAP_CONTENT becomes UNSPECIFIED, and any
     * other value is taken as an exact size, so 300 gives EXACTLY 300.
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

    //停止播放
    @Override
    public void onPause() {
        super.onPause();
        // Any audio clip is stopped and the player is always paused, whichever branch runs.
        isPause = true;
        if (bulletPlayer != null) {
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            // In the modes that stop at the end, the engine is stopped and the caption index is
            // stepped back one if playback was running, clamped at 0, so 4 becomes 3 and 0 stays
            // 0. In the looping mode only the stop overlay is shown.
            if (model_type == 2 || model_type == 3 || (model_type == 1 && realNum > 0)) {
                ivStop.setVisibility(View.INVISIBLE);
                if (mEngine != null)
                    mEngine.stop();
                changePlayState();
                if (bulletPlayer.getPlayWhenReady()) {
                    nextCaptionIndex--;
                    nextCaptionIndex = nextCaptionIndex < 0 ? 0 : nextCaptionIndex;
                }
            } else {
                ivStop.setVisibility(View.VISIBLE);
            }
            bulletPlayer.setPlayWhenReady(false);
        }

    }
    //继续播放
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // When isNoNewPlayer is set, the existing player is returned to the saved position and
        // left paused.
        if (isNoNewPlayer) {
            startPlay();
        }
        // The first onResume, right after creation, only clears isFirstOpen; later resumes call
        // setPlayer and close the bottom dialog if it is still showing.
        if (!isFirstOpen) {
            setPlayer();
            try {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isFirstOpen = false;
        }

    }

    /**
     * Seeks to now_play_time seconds converted to milliseconds, so 12 gives 12000, and keeps
     * playback paused; exceptions are logged and ignored.
     */
    private void startPlay() {
        try {
            if (bulletPlayer != null) {
                bulletPlayer.seekTo(now_play_time * 1000);
                bulletPlayer.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Statistics are sent first, while videoDetail and the counters are still in place; if
        // videoDetail is null, sendUserDataPlay's catch swallows the failure.
        sendUserDataPlay();
        if (userTimer != null) {
            userTimer.cancel();
            userTimer = null;
        }
        if (myResult != null) {
            // myResult being non-null is the signal that the engine listener was registered, so
            // the engine is cancelled and the listener removed together.
            mEngine.cancel();
            mEngine.removeXSResultListener(myResult);
            myResult = null;
        }

        // Deletes the temporary recording folder under the AiUtil files directory.
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
        if (subPopupWindow != null) {
            if (subPopupWindow.isShowing()) {
                subPopupWindow.dismiss();
            }
        }
        if (bulletPlayer != null) {
            bulletPlayer.release();
            bulletPlayer = null;
            if (exoPlayerView != null) {
                exoPlayerView.removeAllViews();
                exoPlayerView = null;
            }
        }
        SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        // Without video detail, EventBus unregistering and the finish probe are both skipped.
        if (videoDetail == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        placeProbe("finish_contributor_video");
    }

    /**
     * Builds the action record from the counters kept during playback, serializes it with Gson and
     * posts it; any exception is swallowed so closing the screen never fails here.
     */
    private void sendUserDataPlay() {
        try {
            UserNewActionBean actionBean = new UserNewActionBean();
            actionBean.setPage_num(0);
            actionBean.setAction_id(0);
            actionBean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            actionBean.setComplete(realNumPost);
            // Play mode 3 is reported as 2 and other modes as they are, so 1 stays 1 and 3 becomes
            // 2.
            actionBean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            actionBean.setExperience_type(6);
            actionBean.setVideoLook(videoLook);
            actionBean.setPlaylist_id(videoDetail.getPlaylist_id());
            // User level divided by ten and truncated, so level 37 gives difficulty 3.
            actionBean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0F));
            // Watch time is full plays times audio duration plus the current position in
            // milliseconds; with duration 30000, realNumPost 2 and now_play_time 5 this gives
            // 60000 + 5000 = 65000.
            actionBean.setVideo_during(videoDetail.getAudio_duration() * realNumPost + now_play_time * 1000);
            actionBean.setPlaylist_id(videoDetail.getPlaylist_id());
            actionBean.setVideo_id(videoDetail.getVideo_id());
            actionBean.setPlaylist_type(videoDetail.getPlaylist_type());
            actionBean.setVideo_length(videoDetail.getAudio_duration());
            String actionJson = GsonUtils.getInstance().toJson(actionBean);
            sendAction(actionJson);
            Logs.e("动态：" + actionJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts the action JSON without waiting on the outcome; both callbacks are empty, so a failed
     * upload is dropped silently.
     */
    private void sendAction(String actionJson) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(
                actionJson
        ), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
            }

            @Override
            protected void onFailure(Throwable e, boolean canRetry, BaseResult baseResult) {
            }
        });

    }

    /*
     * Drives caption display and experience rewards for a video player screen. A 200 ms timer started
     * by timerManager(List) polls the player position on the UI thread and walks the caption list
     * through nextCaptionIndex, nextStartTime, nextEndTime and isShowCaption. In modes 0 and 4 it
     * shows captions in turn; in other modes it pauses playback at each caption boundary.
     * onPlayTimeLine awards experience for the play count in realNumPost through sendUserData,
     * showAnimation and setUlpProgress, which rolls levels over in PublicResource and posts EventBus
     * messages. Caption word taps come back through captionClick, dismiss, collection, unCollection
     * and read, which pause or resume the player and store user actions.
     */

        /**
         * Pauses playback while a word popup is open and keeps the earlier play state so dismiss
         * can restore it; any exception is printed rather than thrown.
         */
        @Override
    public void captionClick(String word, String videoId) {
        try {
            if (ivStop != null) {
                ivStop.setVisibility(View.VISIBLE);
            }
            if (bulletPlayer != null) {
                // Read before pausing, otherwise need_play would always come out false.
                need_play = bulletPlayer.getPlayWhenReady();
                bulletPlayer.setPlayWhenReady(false);
            }
            UserActionPost.getInstance(this).sendPost(7, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the word popup closes and undoes what captionClick did, unless the user paused
     * playback themselves.
     */
    @Override
    public void dismiss() {
        try {
            if (!click_pause) {
                if (ivStop != null) {
                    ivStop.setVisibility(View.GONE);
                }
                // Mode 0 resumes unconditionally; other modes resume only if the player was
                // playing when captionClick paused it.
                if(model_type == 0 && bulletPlayer !=null) {
                    bulletPlayer.setPlayWhenReady(true);
                }else if (need_play&&bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Builds a user action whose parameter is the video id, current video_page and word serialised
     * to JSON, and stores it through UserActionUtils with action id 4; unCollection and read
     * follow the same steps with ids 5 and 6.
     */
    @Override
    public void collection(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();

        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);

            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("4");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    @Override
    public void unCollection(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);

            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("5");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    @Override
    public void read(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("6");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    // Converts a time in seconds to whole milliseconds
    public static long timerManager(String time){
        // Works on the decimal string of the product and keeps only the digits before the point,
        // so any fraction of a millisecond is dropped rather than rounded; e.g. "2.5" gives
        // 2500.0, then "2500", then 2500. Input that isn't a number throws NumberFormatException.
        return Long.valueOf(String.valueOf(Double.valueOf(time) * 1000.0).substring(0,String.valueOf(Double.valueOf(time) * 1000.0).indexOf(".")));
    }
    /**
     * Each tick hops to the UI thread through runOnUiThread, so the caption state and views are
     * only touched there.
     */
    private void timerManager(final List<CaptionsBean> caption){
        if(userTimer!=null){
            userTimer.cancel();
        }
        userTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing advances while paused, so a pause at a caption boundary freezes
                        // the walk until playback resumes.
                        if(bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {

                            long CurrentPosition = bulletPlayer.getCurrentPosition();

                            // Whole seconds, truncated; updated even when there are no captions.
                            now_play_time = (int) (CurrentPosition / 1000);
                            if (caption == null || caption.isEmpty()) {
                                return;
                            }
                            // A new play-through, seen as realNum changing, hides the caption and
                            // rewinds to the first caption's start time.
                            if (last_num != realNum) {
                                last_num = realNum;
                                fbUserCaption.setVisibility(View.GONE);
                                nextCaptionIndex = 0;
                                nextStartTime = timerManager(caption.get(0).getSt());
                                nextEndTime = 0;
                                isShowCaption = false;
                            }
                            // Two phases alternate: wait for nextStartTime and show a caption,
                            // then wait for nextEndTime to clear isShowCaption.
                            if (!isShowCaption) {
                                Logs.e("nextCaptionIndex:" + "CurrentPosition:" + CurrentPosition);
                                Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                if (CurrentPosition >= nextStartTime) {
                                    Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + CurrentPosition + "nextStartTime" + nextStartTime);
                                    // next_time_record holds the last boundary where playback
                                    // paused, so each boundary pauses only once; after resuming,
                                    // the same nextStartTime fails this test and the code falls
                                    // through to advance. Modes 0 and 4 always fall through.
                                    if (next_time_record < nextStartTime) {
                                        //replay
                                        if (model_type != 0 && model_type != 4) {
                                            Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                            // Steps the index back one, clamped at zero, so the
                                            // caption just played is the one shown or prompted for
                                            // again. E.g. caption 0 from 1.0 to 3.0 s in mode 1:
                                            // at 1000 ms it pauses with index 0; after resume it
                                            // shows caption 0 and waits for 3000 ms, then pauses
                                            // again.
                                            bulletPlayer.setPlayWhenReady(false);
                                            nextCaptionIndex -= 1;
                                            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                                            Drawable nav_up = getResources().getDrawable(R.drawable.icon_play_record);
                                            // setCompoundDrawables draws nothing unless bounds are
                                            // set, so they are taken from the drawable's minimum
                                            // size.
                                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                            tv_original.setCompoundDrawables(null, null, nav_up, null);
                                            next_time_record = nextStartTime;
                                            // Modes 2 and 3 never call showCaption here. With
                                            // show_chinese they show the Chinese line for the same
                                            // index; otherwise they hide the caption and show both
                                            // tips. A play_type of 1 is reset to 0 once and leaves
                                            // the views as they are.
                                            if (model_type == 2 || model_type == 3) {
                                                if (show_chinese) {
                                                    tv_light_tips.setVisibility(View.INVISIBLE);
                                                    tv_say_tips.setVisibility(View.VISIBLE);
                                                    createChineseCaption(videoDetail.getNew_cn_content(), nextCaptionIndex);
                                                } else {
                                                    if (play_type == 1) {
                                                        play_type = 0;
                                                    } else {
                                                        fbUserCaption.setVisibility(View.INVISIBLE);
                                                        tv_light_tips.setVisibility(View.VISIBLE);
                                                        tv_say_tips.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                showCaption(caption, nextCaptionIndex);
                                                isShowCaption = true;
                                            }
                                            // Returning skips the advance below; the index moves
                                            // on only after playback resumes and the same boundary
                                            // is met again.
                                            return;
                                        }
                                    }

                                    // Modes 2 and 3 keep the word caption out of view; other modes
                                    // show caption nextCaptionIndex. A failure there is printed
                                    // and the walk still moves on.
                                    try {
                                        //next
                                        if (model_type != 2 && model_type != 3){
                                            showCaption(caption, nextCaptionIndex);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    isShowCaption = true;
                                    // Guards against an index past the list end; nextEndTime then
                                    // keeps its previous value.
                                    if(nextCaptionIndex <caption.size()) {
                                        nextEndTime = timerManager(caption.get(nextCaptionIndex).getEt());
                                    }
                                    nextCaptionIndex += 1;

                                    // Modes 0 and 4 wait for the next caption's start. Once the
                                    // index reaches the list size it is pinned to the last entry
                                    // and the start pushed 100000 ms ahead; e.g. with 3 captions,
                                    // after the third the index 3 becomes 2.
                                    if(model_type == 0 || model_type==4){
                                        if(nextCaptionIndex+1>caption.size()){
                                            nextStartTime = nextStartTime + 100000L;
                                            nextCaptionIndex = caption.size()-1;
                                        }else {
                                            nextStartTime = timerManager(caption.get(nextCaptionIndex).getSt());
                                        }

                                    }else {
                                        // Other modes wait for the end of the caption just shown.
                                        // For the last caption the end is capped at audio_duration
                                        // minus 200 ms when a duration is known, e.g. an end of
                                        // 9950 with duration 10000 becomes 9800, so the pause can
                                        // happen before the audio ends.
                                        if(nextCaptionIndex-1<caption.size()-1) {
                                            nextStartTime = timerManager(caption.get(nextCaptionIndex - 1).getEt());
                                        }else{
                                            nextStartTime = timerManager(caption.get(caption.size()-1).getEt());
                                            int audio_duration = videoDetail.getAudio_duration();
                                            if(audio_duration>0) {
                                                if (nextStartTime >= audio_duration - 200) {
                                                    nextStartTime = audio_duration - 200;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else {
                                // Once the shown caption's end passes, the next tick looks for the
                                // next start again.
                                if(CurrentPosition >= nextEndTime){
                                    isShowCaption = false;
                                }
                            }

                        }
                    }
                });
            }
        };
        // No initial delay, then every 200 ms, so a boundary is caught up to about one period
        // late.
        userTimer.schedule(task, 0,200);
    }

    /**
     * Replaces the caption area with one centred TextView holding the Chinese text at index,
     * hiding the area during the rebuild. If index is out of range or anything else fails, the
     * error is printed and the area stays hidden with its views cleared.
     */
    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> cnContent, int index){
        try {
            fbUserCaption.removeAllViews();
            fbUserCaption.setVisibility(View.GONE);
            TextView tv_chinese = new TextView(getApplicationContext());
            tv_chinese.setGravity(Gravity.CENTER);
            tv_chinese.setTextSize(20);
            tv_chinese.setTypeface(Typeface.createFromAsset(getAssets(),"simsun.ttc"));
            tv_chinese.setText(cnContent.get(index).getDesc_zh());
            tv_chinese.setTextColor(getResources().getColor(R.color.white));
            tv_chinese.setTextAppearance(getApplicationContext(), R.style.TabLayoutTextStyle);
            fbUserCaption.addView(tv_chinese);
            fbUserCaption.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Handles the reward for one play. Camera plays and videos without srt results do nothing.
     * Only while has_send_experience_1 is false and the mode is 0 does realNumPost pick an amount:
     * 1, 2 and 3 take the xp first, second and third values, plus the subtitle bonus when
     * no_subtitle holds.
     */
    private void onPlayTimeLine() {
        if(from_camera){
            return;
        }
        if(videoDetail.getSrt_results()==null){
            return;
        }
        score = 0;
        bonus_score = 0;
        if(!videoDetail.isHas_send_experience_1()){
            if(model_type == 0) {
                score = 0;
                bonus_score = 0;

                if (realNumPost == 0) {
                    score = 0;
                    no_subtitle = true;
                } else if (realNumPost == 1) {
                    videoLook = 1;
                    score = (int) videoDetail.getSrt_results().getXp().getFirst();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 2) {
                    score = (int) videoDetail.getSrt_results().getXp().getSecond();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                }else if (realNumPost == 3) {
                    score = (int) videoDetail.getSrt_results().getXp().getThird();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                }
            }
        }

        no_subtitle = true;
        // Awards go out only for a positive score and a non-empty user id. E.g. second play with
        // xp second 20 and bonus 5: sendUserData gets 20 and 5, now_exp and the total both grow by
        // 25, and level progress is checked.
        if(score>0&&!PublicResource.getInstance().getUserId().isEmpty()) {
            sendUserData(realNumPost, score,bonus_score);
            now_exp = now_exp + score + bonus_score;
            setUlpProgress();
            PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);
            EventBus.getDefault().post(new BusMessage(56, ""));
        }

        if(realNum == 0) {
            // The guide is shown once ever, because the flag in PublicResource is set before it is
            // shown.
            if (!PublicResource.getInstance().getUserGuideLearnMode()) {
                PublicResource.getInstance().setUserGuideLearnMode(true);
                showPop(R.string.guide_model, tvModel);
            }
        }
        if(realNum>=0){
            // Modes 1 to 3 swap the side and bottom controls for the record panel. The first-play
            // experience is granted here once; after that, has_send_experience_1 blocks both this
            // grant and the mode 0 rewards.
            if(model_type == 2 || model_type == 3 || model_type == 1  ){
                llRightBottom.setVisibility(View.INVISIBLE);
                llBottomRight.setVisibility(View.INVISIBLE);
                rl1.setVisibility(View.INVISIBLE);
                cons_record.setVisibility(View.VISIBLE);
                if(model_type == 1) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_stop_play);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, nav_up, null);
                }
                if(!videoDetail.isHas_send_experience_1()){
                    int first = (int) videoDetail.getSrt_results().getXp().getFirst();
                    now_exp = now_exp + first;
                    setUlpProgress();
                    sendUserData(4, first, 0);
                    videoDetail.setHas_send_experience_1(true);
                }
            }
        }

        // Sets the bonus flag for the next play, overriding the reset above.
        if(show_sub){
            no_subtitle = false;
        }else {
            no_subtitle = true;
        }

    }

    /**
     * Rolls over at most one level per call. When now_exp reaches the threshold, the level rises
     * by one, the threshold is subtracted and the next one is taken from
     * getUserNNextExperienceTotal; e.g. 130 against 100 leaves 30. Progress is saved and message
     * 108 posted either way.
     */
    private void setUlpProgress(){
        if(now_exp >= PublicResource.getInstance().getUserNextExperienceTotal()){
            int level = PublicResource.getInstance().getUserExperienceLevel();
            level += 1;
            PublicResource.getInstance().setUserExperienceLevel(level);
            now_exp -= PublicResource.getInstance().getUserNextExperienceTotal();
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107, null));
            showLevelDialog(level);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108, null));
    }

    /**
     * Built on every call with that call's level.
     */
    private void showLevelDialog(int level){
        levelUpDialog = new LevelUpDialog(PlayerNewActivity.this,level);
        levelUpDialog.show();
    }

    /**
     * Plays the points animation, then serialises the play and video details to JSON and passes
     * them to sendAction. cost_type becomes experience_type, and score is points plus bonus.
     */
    private void sendUserData(int cost_type,int get_point,int bonus_point){
        showAnimation(get_point,bonus_point);
        UserNewActionBean userNewActionBean = new UserNewActionBean();
        userNewActionBean.setPage_num(0);
        userNewActionBean.setAction_id(0);
        userNewActionBean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
        // Mode 3 is reported as 2; other modes are reported as they are.
        userNewActionBean.setTt_playMode(start_model_type ==3?2:start_model_type);
        userNewActionBean.setExperience_type(cost_type);
        userNewActionBean.setPlaylist_id(videoDetail.getPlaylist_id());
        userNewActionBean.setScore(get_point+bonus_point);
        // Level divided by 10 and truncated, e.g. 37 gives 3.
        userNewActionBean.setDifficulty((int)(PublicResource.getInstance().getUserLevel()/10f));
        userNewActionBean.setPlaylist_id(videoDetail.getPlaylist_id());
        userNewActionBean.setVideo_id(videoDetail.getVideo_id());
        userNewActionBean.setPlaylist_type(videoDetail.getPlaylist_type());
        userNewActionBean.setVideo_length(videoDetail.getAudio_duration());
        String top = GsonUtils.getInstance().toJson(userNewActionBean);
        sendAction(top);
        Logs.e("动态："+top);
    }
    /**
     * A non-positive main amount shows nothing, not even the bonus; the bonus badge appears only
     * when point2 is positive.
     */
    private void showAnimation(int point,int point2){
        if(point <= 0){
            return;
        }
        if(tv_add_count!=null) {
            tv_add_count.setText(String.valueOf(point));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }

        if(point2 > 0) {
            if (tv_add_count_2 != null) {
                tv_add_count_2.setText(String.valueOf(point2));
                ll_bonus_point_2.setVisibility(View.VISIBLE);
                ll_bonus_point_2.startAnimation(animationSet2);
            }
        }
    }

    /**
     * Rebuilds the caption area as a wrapping row with one TextView per segment, coloured by its
     * evaluation. Nothing changes when sgmt is null, or when realNumPost is below 2 and show_sub
     * is off.
     */
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean captionsBean, final int index){

        if (null != sgmt&&(realNumPost >= 2||show_sub)) {
            fbUserCaption.removeAllViews();
            fbUserCaption.setVisibility(View.GONE);
            FlexboxLayout flexboxLayout = new FlexboxLayout(getApplicationContext());
            // row direction, wrapping lines, centred content
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            flexboxLayout.setJustifyContent(JustifyContent.CENTER);

            for (int i = 0; i <sgmt.size(); i++) {

                TextView filbtv = new TextView(getApplicationContext());
                //设置对齐方式
                filbtv.setGravity(Gravity.CENTER_HORIZONTAL);
                filbtv.setTextSize(20);
                filbtv.setTypeface(Typeface.createFromAsset(getAssets(),"simsun.ttc"));
                CaptionsBean.SgmtBean sgmtlits = sgmt.get(i);
                // punctuation takes the colour of the word before it
                int judgment = 0;
                if(sgmtlits.getSymbol() == 1){
                    // A leading symbol has no word before it, so judgment stays 0 and it shows
                    // white.
                    if(i-1>=0) {
                        judgment = sgmt.get(i - 1).getEvaluationXS();
                    }
                    // Symbols get no left padding so they sit against the word before them; words
                    // get 12 px.
                    filbtv.setPadding(0, 15, 0, 15);
                }else {
                    filbtv.setPadding(12, 15, 0, 15);
                }
                filbtv.setShadowLayer(3,1,1,getResources().getColor(R.color.black50));
                if(sgmtlits.getSymbol() == 1){
                    setTextColor(filbtv,judgment);
                }else {
                    setTextColor(filbtv,sgmtlits.getEvaluationXS());
                }

                filbtv.setTextAppearance(getApplication(), R.style.TabLayoutTextStyle);
                // Only non-symbol segments get a PlayerCaptionClick listener built with this
                // activity and the caption index.
                if (sgmt.get(i).getSymbol() != 1) {
                    final PlayerCaptionClick dismissListener = new PlayerCaptionClick(PlayerNewActivity.this, captionsBean, videoDetail.getSrt_results().getCombos() , sgmt.get(i), i, filbtv, videoDetail.getVideo_id(),  PlayerNewActivity.this, flexboxLayout,true,4,index,PlayerNewActivity.this);
                    filbtv.setOnClickListener(dismissListener);
                }
                filbtv.setText(sgmt.get(i).getWord());
                // Position i equals the current child count, because the views are added in order.
                flexboxLayout.addView(filbtv, i);
            }

            fbUserCaption.addView(flexboxLayout);

            // Visible in mode 0 only with show_sub, always in modes 2, 3 and 4, and in mode 1 when
            // realNum is above 0. Otherwise it is INVISIBLE, so it keeps its layout space.
            if(model_type == 0&&show_sub || model_type==4){
                fbUserCaption.setVisibility(View.VISIBLE);
            }else if(model_type == 1&&realNum>0 || model_type == 2 || model_type == 3 ){
                fbUserCaption.setVisibility(View.VISIBLE);
            }else {
                fbUserCaption.setVisibility(View.INVISIBLE);
            }
        }


    }


    /**
     * Maps an evaluation to a colour: 1 gives color_22d750, -1 gives e54525, and anything else,
     * including 0, gives white.
     */
    private void setTextColor(TextView filbtv,int color){
        if (color == 1) {
            filbtv.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (color == -1) {
            filbtv.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            filbtv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /*
     * Drives a caption-by-caption study screen over a video played by an ExoPlayer: the user steps
     * forward or back through caption sentences, the player seeks to each sentence's start, and
     * recording for scoring starts through a permission-checked entry. The caption index, the mode
     * value and the player are shared by navigation, recording and the record-icon refresh, and each
     * step runs lastOrNext, then changePlayState, then seeks. EventBus messages keep comment, like,
     * collect and follow state and the user level view in step with other screens. Analytics events go
     * out through a shared JSON parameter object that each probe call adds keys to.
     *
     * The PermissionsDispatcher library generates PlayerNewActivityPermissionsDispatcher from this
     * annotation, and startXS goes through that class.
     */


    /**
     * Runs on the main thread, so it may touch views. The payload type depends on the id: Integer
     * for 11 and 28, the video id String for 31 and 32, ResultBean for 98 and 99, and RelationBean
     * for 39.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        /**
         * 评论数量加
         */
        if (message.getId() == 11) {

            int type = (int) message.getMsg();

            // Only type 3 changes this screen's count.
            if (3 == type) {
                // The operands are evaluated left to right, so the integer sum comes before string
                // concatenation: a count of 5 shows "6", not "51".
                tvComment.setText(videoDetail.getComment() + 1 + "");
                videoDetail.setComment(videoDetail.getComment() + 1);
            }

        }
        /**
         * 评论数量减
         */
        else if (message.getId() == 28) {

            int type = (int) message.getMsg();

            if (3 == type) {
                int comment = videoDetail.getComment() - 1;
                // Keeps the shown count from going below zero, so a removal at count 0 stays at 0.
                if (comment <= 0) {
                    comment = 0;
                }
                tvComment.setText(comment + "");
                videoDetail.setComment(comment);
            }

        }
        /**
         * 点赞
         */
        else if (message.getId() == 31) {
            String id = (String) message.getMsg();

            if (id.equals(videoDetail.getVideo_id())) {
                // Increments the local count and flags the video as liked, so the icon and number
                // change without a reload.
                int likeNum = videoDetail.getLike() + 1;

                tvLike.setText(DateUtil.getLikeNum(likeNum));
                videoDetail.setLike(likeNum);
                videoDetail.setIs_like(1);
                ivLike.setImageResource(R.drawable.icon_like_new);
            }

        }
        else if (message.getId() == 98) {
            VideoDetailBean.ResultBean item = (VideoDetailBean.ResultBean) message.getMsg();

            // The whole videoDetail is replaced by the message item, so later count reads use its
            // values.
            if (item.getVideo_id().equals(videoDetail.getVideo_id())) {
                if (tvLike != null) {
                    tvCollect.setText(DateUtil.getLikeNum(item.getCollection_num()));
                    ivCollect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoDetail = item;

            }

        }
        else if (message.getId() == 99) {
            VideoDetailBean.ResultBean item = (VideoDetailBean.ResultBean) message.getMsg();

            // Same replacement as message 98, but it shows the collected icon.
            if (item.getVideo_id().equals(videoDetail.getVideo_id())) {
                if (tvCollect != null) {
                    tvCollect.setText(DateUtil.getLikeNum(item.getCollection_num()));
                    ivCollect.setImageResource(R.drawable.icon_home_collect);
                }
                videoDetail = item;
            }

        }
        /**
         * 取消点赞
         */
        else if (message.getId() == 32) {
            String id = (String) message.getMsg();

            if (id.equals(videoDetail.getVideo_id())) {
                // Mirrors the like branch with a decrement and is_like set to 0.
                int likeNum = videoDetail.getLike() - 1;
                tvLike.setText(DateUtil.getLikeNum(likeNum));
                videoDetail.setLike(likeNum);
                videoDetail.setIs_like(0);
                ivLike.setImageResource(R.drawable.icon_unlike_new);
            }

        }
        /**
         * 关注
         */
        else if (message.getId() == 39) {
            RelationBean attention = (RelationBean) message.getMsg();

            if (attention != null) {

                int type = attention.getType();

                // Types 0, 2 and 4 show the follow button and types 1 and 3 hide it. Only the
                // author of this video counts.
                if (attention.getUser_id().equals(videoDetail.getUser_id())) {
                    if (0 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    } else if (1 == type) {
                        iv_attention.setVisibility(View.GONE);
                    } else if (2 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    } else if (3 == type) {
                        iv_attention.setVisibility(View.GONE);
                    } else if (4 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        /**
         * 停掉自己的播放器
         */
        else if (message.getId() == 14) {
            // Setting the reference to null after release keeps later checks in this handler from
            // reusing a released player.
            isNoNewPlayer = true;
            if (bulletPlayer != null) {
                bulletPlayer.release();
                bulletPlayer = null;
            }
        } else if (message.getId() == 107) {
            //用户等级
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()), (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (message.getId() == 108) {
            //用户进度
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());

        }
    }

    /**
     * The result is handed to the Tencent and Weibo share handlers first, then specific
     * request/result code pairs are checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

        if (shareHandler != null)
            shareHandler.doResultIntent(data, this);

        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getApplicationContext(), R.string.report_success);
        } else if (requestCode == 321 && resultCode == 4321) {
            // Records locally that a subtitle post for this video was sent.
            videoDetail.setSub_text_post(1);
        }
    }

    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
    }


    /**
     * While the download overlay is visible, back is consumed and does nothing. Otherwise the
     * activity finishes and the event still goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlDownload != null && rlDownload.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the tapped text into the shared parameters before the dictionary-popup event is sent.
     */
    @Override
    public void probeClickCaption(String content) {
        try {
            expandProbeParams.put("words", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String content) {
        try {
            expandProbeParams.put("words", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    /**
     * Builds a fresh JSONObject rather than using expandProbeParams, so no leftover keys from
     * other events go with the comment event.
     */
    @Override
    public void probeClickComment(String comment_or_reply, String content) {
        JSONObject expand_params = new JSONObject();
        try {
            expand_params.put("video_ID", videoDetail.getVideo_id());
            expand_params.put("author_ID", videoDetail.getUser_id());
            expand_params.put("author_nickname", videoDetail.getUser_nikename());
            expand_params.put("comment_or_reply", comment_or_reply);
            expand_params.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", expand_params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out how many segments come before this caption and passes it as an offset. For
     * example, if captions 0 and 1 have 3 and 2 segments, index 2 gets offset 5. In modes 1 and 2
     * a stored variant replaces the original segments.
     */
    private void showCaption(List<CaptionsBean> appData, int index) {

        int after_sub_time = 0;
        if (index > 0) {
            for (int i = 0; i < index; i++) {
                after_sub_time += appData.get(i).getSgmt().size();
            }
        }
        if (model_type == 0 || model_type == 4) {
            createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
        } else if (model_type == 1) {
            if (hashMapType1.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> choose_data = hashMapType1.get(index);
                CaptionsBean ori_cap = appData.get(index);
                CaptionsBean cap = new CaptionsBean();
                // Only the newest stored variant is shown, wrapped in a new CaptionsBean that
                // carries just the segments.
                List<CaptionsBean.SgmtBean> final_cap = choose_data.get(choose_data.size() - 1);
                cap.setSgmt(final_cap);
                createCaption(final_cap, cap, after_sub_time);
            } else {
                createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
            }
        } else {
            if (hashMapType2.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> choose_data = hashMapType2.get(index);
                CaptionsBean ori_cap = appData.get(index);
                CaptionsBean cap = new CaptionsBean();
                List<CaptionsBean.SgmtBean> final_cap = choose_data.get(choose_data.size() - 1);
                cap.setSgmt(final_cap);
                createCaption(final_cap, cap, after_sub_time);
            } else {
                createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
            }
        }
    }

    /**
     * Moves to the next sentence, seeks the player to its start and resumes playback, then sends
     * the "next_sentence" event.
     */
    public void nextSub() {
        Logs.e("nextCaptionIndex:" + "nextSub");
        lastOrNext();
        // When paused the index still points at the sentence just played, so it moves ahead by one
        // and is clamped to the last caption. With 10 captions, index 9 stays at 9. When playing,
        // the index is left as it is.
        if (!bulletPlayer.getPlayWhenReady()) {
            nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetail.getSrt_results().getCaptions().size() - 1);
        }
        // Must run after lastOrNext, which may switch mode 2 back to 1 and so change which
        // recording file is checked.
        changePlayState();
        isShowCaption = false;
        long next = timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
        iv_next_one.setVisibility(View.VISIBLE);
        iv_last_one.setVisibility(View.VISIBLE);
        // At the last caption the next arrow is hidden. Complete and again appear only if a mode-2
        // result exists for that caption.
        if (nextCaptionIndex >= videoDetail.getSrt_results().getCaptions().size() - 1) {
            nextCaptionIndex = videoDetail.getSrt_results().getCaptions().size() - 1;
            iv_next_one.setVisibility(View.INVISIBLE);
            if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                tv_complete.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.VISIBLE);
            }
        } else {
            checkOneSentence(iv_next_one);
        }
        nextStartTime = next;
        next_time_record = next;


        // Mode 3 mutes the video and plays the sentence's Chinese audio from the download base URL
        // instead. Other modes restore volume 10.
        if (model_type == 3) {
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } else {
            bulletPlayer.setVolume(10);
        }
        bulletPlayer.seekTo(next);
        bulletPlayer.setPlayWhenReady(true);

        try {
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // "1" if any recording was started for this sentence. The event's sentence number is
            // index + 1, so it is 1-based.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            expandProbeParams.put("button", "1");
            String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence", nextCaptionIndex + 1, cn, en);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears per-sentence state and feedback views before a move. Modes 1 and 2 both end up as 1,
     * and mode 3 shows the light tip again. Any exception is printed and ignored.
     */
    private void lastOrNext() {
        try {


            play_type = 0;
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            tv_next_step.setVisibility(View.INVISIBLE);
            if (model_type == 2 || model_type == 1) {
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fbUserCaption.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);

                Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tv_original.setCompoundDrawables(null, null, drawable, null);
            } else if (model_type == 3) {
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fbUserCaption.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the previous sentence, seeks there and plays, then sends the "previous_sentence"
     * event.
     */
    public void lastNewSub() {
        Logs.e("nextCaptionIndex:" + "lastNewSub");
        lastOrNext();
        isShowCaption = false;
        // While playing, the index has already moved past the sentence on screen, so it goes back
        // two. When paused it goes back one.
        if (bulletPlayer.getPlayWhenReady()) {
            nextCaptionIndex -= 2;
        } else {
            nextCaptionIndex--;
        }
        changePlayState();
        // The arrow check uses the value before clamping. For example, playing at index 1 gives
        // -1, the back arrow is hidden, and the index is then clamped to 0.
        if (nextCaptionIndex <= 0) {
            iv_last_one.setVisibility(View.INVISIBLE);
        } else {
            iv_last_one.setVisibility(View.VISIBLE);
        }
        checkOneSentence(iv_next_one);
        tv_again.setVisibility(View.INVISIBLE);
        tv_complete.setVisibility(View.INVISIBLE);
        nextCaptionIndex = Math.max(nextCaptionIndex, 0);
        long next = timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
        nextStartTime = next;
        next_time_record = next;
        Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + next);
        bulletPlayer.seekTo(next);
        if (model_type == 3) {
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } else {
            bulletPlayer.setVolume(10);
        }
        bulletPlayer.setPlayWhenReady(true);


        try {
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, cn, en);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The generated dispatcher calls startXSPermission only once RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE are granted.
     */
    public void startXS() {
        PlayerNewActivityPermissionsDispatcher.startXSPermissionWithPermissionCheck(this);
    }

    /**
     * Pauses the video, switches to the recording panel and starts the scoring engine on the
     * current caption text. It then counts the attempt and sends the "start_recording_in_video"
     * event.
     */
    @NeedsPermission({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void startXSPermission() {

        play_type = 0;

        show_chinese = false;

        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();

        // While playing, outside mode 2, the index is one ahead of the sentence heard, so it steps
        // back, never below 0. Playing at index 4 records caption 3.
        if (bulletPlayer.getPlayWhenReady() && (model_type != 2)) {
            nextCaptionIndex = Math.max(0, nextCaptionIndex - 1);

        }

        // Turns the wave animation on while recording.
        view_stop_record.setRun(true);

        model_3_index = nextCaptionIndex;

        // Pauses the video so its sound is not picked up by the recording.
        bulletPlayer.setPlayWhenReady(false);

        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();

        changePlayState();
        // Swaps the idle recording panel for the in-progress one.
        cons_record_ing.setVisibility(View.VISIBLE);
        cons_record.setVisibility(View.INVISIBLE);

        if (model_type == 2 || model_type == 3) {
            fbUserCaption.setVisibility(View.INVISIBLE);
        }
        // Clamps to the last caption so the lookups below stay in range.
        nextCaptionIndex = Math.min(nextCaptionIndex, videoDetail.getSrt_results().getCaptions().size() - 1);

        String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
        String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


        // With no engine, nothing is recorded or counted.
        if (mEngine != null) {
            mEngine.start(cn, model_type, videoDetail.getVideo_id(), nextCaptionIndex);
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            if (probeAudioCountMap.containsKey(nextCaptionIndex)) {
                // A second recording on caption 3 turns {3:1} into {3:2}, and record_times becomes
                // 2.
                probeAudioCountMap.put(nextCaptionIndex, probeAudioCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioCountMap.put(nextCaptionIndex, 1);
            }
            try {
                expandProbeParams.put("record_times", probeAudioCountMap.get(nextCaptionIndex));
                // Hint is 2 when entrance is 1 or the mode is not 1, otherwise 1.
                expandProbeParams.put("hint", entrance == 1 || model_type != 1 ? 2 : 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyPlaceProbe("start_recording_in_video", nextCaptionIndex + 1, cn, en);

        }
    }

    /**
     * Stops any recording playback and speech, then picks the "record me" icon and text colour by
     * whether a recording file exists for the current video and caption. The original button
     * always goes back to its play icon.
     */
    private void changePlayState() {
        try {
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();

            String url;
            // The path is the files dir plus "/.record_temp/" plus the video id, "_", the index, a
            // type tag and ".wav". Mode 1 uses "type1" and every other mode uses "type2", so mode
            // 2 at index 3 checks "<id>_3type2.wav".
            if (model_type == 1) {
                url = AiUtil.getFilesDir(getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type1" + ".wav";
            } else {
                url = AiUtil.getFilesDir(getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type2" + ".wav";
            }
            File file = new File(url);
            Drawable drawable = null;
            // The white icon and text mean a recording exists to play back. Otherwise the icon is
            // dimmed and the text uses the white65 colour.
            if (file.exists()) {//有录音
                drawable = getResources().getDrawable(R.drawable.icon_play_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {//没去录音
                drawable = getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tv_record_me.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
            tv_original.setCompoundDrawables(null, null, drawable2, null);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Drives sentence-by-sentence study of one video: an ExoPlayer shows the clip while caption
     * indexes pick which sentence is replayed, dubbed in Chinese, translated or compared with the
     * learner's own recording. Almost every method reads and rewrites the shared nextCaptionIndex,
     * model_type, play_type and the seek times, so the order of those updates decides which sentence
     * plays next. Playback mode is also signalled through the player volume: 10 for original sound, 0
     * while a Chinese audio clip plays over the muted picture. Each user action also bumps a
     * per-sentence counter and reports it through studyPlaceProbe with expandProbeParams.
     *
     * Runtime permission handling is generated from the annotated methods, and showNeverAskForXS is
     * its never-ask-again callback for microphone and storage.
     */

    //权限被永久拒绝时，引导用户去系统设置页
    @OnNeverAskAgain(value = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskForXS() {
        // Dialog type 5; only the confirm branch acts, opening this app's system details page so
        // the learner can grant the permissions by hand, while cancel leaves everything as it is.
        new PermissionDialog(PlayerNewActivity.this, 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The intent starts a settings activity, not one of this app's screens, so it is
                // launched with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI scopes the settings page to this app via getPackageName().
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

   //重新播放
    public void playAgain(final int whereAgain) {
        // Replays the current sentence with the original sound; whereAgain 0 also reports the
        // "play_raw_english" probe.
        try {
            //复听首先会停止播放当前的句子是什么状态，然后自动跳入正常播放状态
            if (model_type == 3 || model_type == 2)
                play_type = 1;
            // While playing, the visible sentence is one behind nextCaptionIndex, so it steps back
            // before anything else.
            if (bulletPlayer.getPlayWhenReady()) {
                if (nextCaptionIndex > 0)
                    nextCaptionIndex--;

                changePlayState();
                // With sound on, the first press only pauses and returns; a second press, now
                // paused, reaches the replay code below.
                if (bulletPlayer.getVolume() != 0) {//当音量不是0时说明为视频播放模式，点击复听后切换成原声播放模式
                    bulletPlayer.setPlayWhenReady(false);
                    return;
                } else {//当音量为0代表跟读模式，中文配音播放，停掉配音重播
                    // Muted video means a Chinese dub is playing; that speech is stopped before
                    // the original sound restarts.
                    SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
                }
            }
            isShowCaption = false;
            // Clamps the index to the caption list, e.g. 12 with 10 captions becomes 9 and -1
            // becomes 0, so the get() below stays in range.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetail.getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            // Seek target is the caption start time converted by timerManager; next_time_record
            // keeps the same value.
            nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            changePlayState();
            Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
            if(whereAgain==0){
                //上传探针 再听一遍
                if (this.probeSOLOCountMap == null) {
                    this.probeSOLOCountMap = new HashMap();
                }
                // First replay of a caption stores 1, later ones add 1, so the "times" sent is the
                // running count for that sentence.
                if (this.probeSOLOCountMap.containsKey(this.nextCaptionIndex)) {
                    this.probeSOLOCountMap.put(this.nextCaptionIndex, this.probeSOLOCountMap.get(this.nextCaptionIndex)+1);
                } else {
                    this.probeSOLOCountMap.put(this.nextCaptionIndex, 1);
                }
                String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
                String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
                this.expandProbeParams.put("times", this.probeSOLOCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
                studyPlaceProbe("play_raw_english", nextCaptionIndex + 1, tx, desc_zh);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            tv_original.setCompoundDrawables(null, null, drawable, null);
            // Restores audible playback after a muted dubbing pass before seeking back.
            bulletPlayer.setVolume(10);
            bulletPlayer.seekTo(nextStartTime);
            // Playback is resumed in a posted Runnable, so it runs after the seek and the icon
            // change made in this call.
            tv_original.post(new Runnable() {
                @Override
                public void run() {
                    bulletPlayer.setPlayWhenReady(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //是否听录音
    public void playMyRecord() {
        isShowCaption = false;
        // realIndex names the sentence the learner sees: one behind nextCaptionIndex while
        // playing, e.g. next 4 while playing gives 3.
        int realIndex = nextCaptionIndex;

        if (bulletPlayer.getPlayWhenReady())//判断当前用户看到的字幕是暂停的还是正在播放的，播放中则减一
            realIndex--;

        String mic_path;
        // Recordings are files named <video_id>_<index>type1.wav in model 1 and ...type2.wav in
        // all other modes; if the file is missing the whole method does nothing.
        if (model_type == 1) {
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + realIndex + "type1.wav";
        } else {
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + realIndex + "type2.wav";
        }
        if (new File(mic_path).exists()) {
            // Acts as a toggle: a playing recording is stopped and the icon goes back to "play",
            // otherwise the recording starts.
            if (SimpleRecordUtil.isPlaying) {
                changePlayState();
                SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
                tv_record_me.setCompoundDrawables(drawable2, null, null, null);
            } else {
                // While a network clip is playing the tip texts are shown again.
                if (SimpleRecordUtil.isPlayingNet) {
                    tv_say_tips.setVisibility(View.VISIBLE);
                    tv_light_tips.setVisibility(View.VISIBLE);
                }
                changePlayState();
                Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                //记录我的录音的播放次数
                try {
                    if (this.probeMyCountMap == null) {
                        this.probeMyCountMap = new HashMap();
                    }
                    // The probe counter is keyed by nextCaptionIndex, not by realIndex used for
                    // the file name.
                    if (this.probeMyCountMap.containsKey(this.nextCaptionIndex)) {
                        this.probeMyCountMap.put(this.nextCaptionIndex, this.probeMyCountMap.get(this.nextCaptionIndex) + 1);
                    } else {
                        this.probeMyCountMap.put(this.nextCaptionIndex, 1);
                    }
                    this.expandProbeParams.put("times", this.probeMyCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
                    String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
                    String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
                    studyPlaceProbe("play_my_recording", this.nextCaptionIndex + 1, tx, desc_zh);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
                tv_record_me.setCompoundDrawables(drawable, null, null, null);
                SimpleRecordUtil.getInstance(getApplication()).playMicFile(new File(mic_path));
                // When the recording ends by itself, the listener switches the icon back from
                // "stop" to "play".
                SimpleRecordUtil.getInstance(getApplication()).setPlayCompleteListener(new PlayCompleteListener() {
                    @Override
                    public void playComplete() {
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
                        tv_record_me.setCompoundDrawables(drawable2, null, null, null);
                    }
                });

            }
            // After either branch the replay flag is cleared and the video is paused, stepping the
            // index back if it was playing so the same sentence stays current.
            play_type = 0;
            if (bulletPlayer.getPlayWhenReady()) {
                nextCaptionIndex--;
            }
            bulletPlayer.setPlayWhenReady(false);

        }
    }

    //复听声音
    public void rePlayChinese() {

        // Replays the Chinese dub of a sentence over the muted video after reporting a
        // "replay_chinese_voice" probe with the replay count.
        try {
            if (this.probeAudioReplayCountMap == null) {
                this.probeAudioReplayCountMap = new HashMap();
            }
            if (this.probeAudioReplayCountMap.containsKey(this.nextCaptionIndex)) {
                this.probeAudioReplayCountMap.put(this.nextCaptionIndex, this.probeAudioReplayCountMap.get(this.nextCaptionIndex) + 1);
            } else {
                this.probeAudioReplayCountMap.put(this.nextCaptionIndex, 1);
            }
            this.expandProbeParams.put("replay_times", this.probeAudioReplayCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
            String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
            String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("replay_chinese_voice", this.nextCaptionIndex + 1, tx, desc_zh);

            play_type = 1;
            // Net effect with the +1 below: paused keeps the index, playing moves it back one.
            // E.g. next 5 while playing: 5-2=3, then 3+1=4; paused: 5-1=4, then 5.
            if (!bulletPlayer.getPlayWhenReady()) {//如果当前是暂停状态，则播放的是上一个句子
                nextCaptionIndex--;
            } else  //如果当前是播放状态，则当前的下一个句子是当前播放的句子
                nextCaptionIndex = nextCaptionIndex - 2;
            // Also clamps the result to the caption range, so at the last caption the upper bound
            // applies.
            nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetail.getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            // If an English caption frame is open without the Chinese translation, it is hidden
            // and the replay flag is cleared.
            if (fbUserCaption.getVisibility() == View.VISIBLE && !show_chinese) {
                fbUserCaption.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            changePlayState();
            nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            bulletPlayer.seekTo(nextStartTime);
            bulletPlayer.setPlayWhenReady(true);
            // Volume 0 marks dubbing mode for playAgain(), and the Chinese clip is streamed from
            // Config.DOWNLOAD_BASE_URL plus the caption's audio path.
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            // Replaces any listener set by playMyRecord() with null for this clip.
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳过这句
    public void nextStep() {
        try {
            // In modes 2 and 3 skipping just advances to the next sentence through nextSub().
            if (model_type == 2 || model_type == 3) {
                nextSub();
                return;
            }

            // From any other mode, skipping switches to mode 2 and replays the current sentence as
            // a Chinese dub.
            model_type = 2;
            if (bulletPlayer.getPlayWhenReady()) {
                nextCaptionIndex--;
                nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            }
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            changePlayState();
            tv_next_step.setVisibility(View.INVISIBLE);
            tv_say_tips.setVisibility(View.INVISIBLE);
            tv_light_tips.setVisibility(View.VISIBLE);
            tv_re_listen.setVisibility(View.VISIBLE);

            tv_next_step.setVisibility(View.INVISIBLE);
            //检查是否是最后一句话
            if (nextCaptionIndex == videoDetail.getSrt_results().getCaptions().size() - 1) {
                iv_next_one.setVisibility(View.INVISIBLE);
            } else {
                checkOneSentence(iv_next_one);
            }

            fbUserCaption.setVisibility(View.INVISIBLE);
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
            String mic_path;

            // Mode 2 always uses the type2 recording, so the icon and text colour show whether the
            // learner has already recorded this sentence.
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type2.wav";
            Drawable drawable1;
            if (new File(mic_path).exists()) {
                drawable1 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {

                drawable1 = getResources().getDrawable(R.drawable.icon_unplay_record);// 设置图标大小
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            // Bounds come from the icon_play_record drawable, so both icon variants are drawn at
            // that size.
            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            tv_record_me.setCompoundDrawables(drawable1, null, null, null);

            if (bulletPlayer != null) {
                // Seeks to the sentence start and plays it muted while the Chinese audio streams,
                // the same way rePlayChinese() does.
                next_time_record = nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                bulletPlayer.seekTo(nextStartTime);
                bulletPlayer.setPlayWhenReady(true);
                bulletPlayer.setVolume(0);

                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }

            //上传埋点数据
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","2");
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence",nextCaptionIndex+1,originEn,originCh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //中文字幕
    public void showChinese() {
        // Reports the probe, then fills the caption frame with the Chinese translation of the
        // visible sentence.
        try {
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation",nextCaptionIndex+1,originEn,originCh);  //看中文翻译数据上传

            show_chinese = true;
            fbUserCaption.setVisibility(View.VISIBLE);
            fbUserCaption.removeAllViews();
            tv_light_tips.setVisibility(View.INVISIBLE);
            //当前句子如果在播放，则显示当前的，如果是暂停则显示下一句
            int l = nextCaptionIndex;
            if (bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {
                l = Math.max(nextCaptionIndex - 1, 0);
            }
            createChineseCaption(videoDetail.getNew_cn_content(), l);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //学习整个视频完毕
    public void complete() {
        // Finishes the study pass: reports the probe, resets the caption tracking and replays the
        // whole video from the start with sound.
        try {
            // The probe uses nextCaptionIndex before it is reset to 0 below, kept within the
            // caption list as playAgain does, since the timer may have moved it one past the end.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetail.getSrt_results().getCaptions().size() - 1);
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex+1,originEn,originCh);  //点击完成按钮数据上传


            // Finishing from model 3 turns on subtitles and shows the caption frame for the free
            // replay.
            if (model_type == 3) {
                realNum = realNumPost = 1;
                show_sub = true;
                fbUserCaption.setVisibility(View.VISIBLE);
            }
            //重置学习状态
            model_type = 4;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            isShowCaption = false;
            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            ivSub.setImageResource(R.drawable.has_sub_icon);
            // Experience is only saved once: MyThread gets both result maps, the start mode, the
            // first XP value and the caption list.
            if (!videoDetail.isHas_send_experience_2()) {//若尚未发放经验则保存
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetail.getSrt_results().getXp().getFirst(), videoDetail.getSrt_results().getCaptions());
                myThread.start();
            }
            bulletPlayer.seekTo(0);
            bulletPlayer.setVolume(10);
            bulletPlayer.setPlayWhenReady(true);
            llBottomRight.setVisibility(View.VISIBLE);
            llRightBottom.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //再学一遍
    public void learnAgain() {
        // Restarts the whole exercise: deletes every recording under .record_temp, so
        // playMyRecord() finds no file for any sentence, then resets indexes, times and answer
        // maps.
        try {
            FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));

            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            iv_last_one.setVisibility(View.INVISIBLE);

            // The result maps passed to MyThread here are cleared further down in this method.
            if (!videoDetail.isHas_send_experience_2()) {
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetail.getSrt_results().getXp().getFirst(), videoDetail.getSrt_results().getCaptions());
                myThread.start();
            }

            model_type = start_model_type;
            isShowCaption = false;
            now_play_time = 0;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            play_type = 0;
            realNum = 1;
            hashMapResultType2.clear();
            hashMapResultType1.clear();
            hashMapType1.clear();
            hashMapType2.clear();
            bulletPlayer.seekTo(0);
            fbUserCaption.setVisibility(View.INVISIBLE);
            changePlayState();
            // After the reset, model 3 starts muted with the Chinese clip of caption 0; other
            // modes use the original sound and hide the relisten and tip texts. Either way the
            // video stays paused.
            if (model_type != 3) {
                bulletPlayer.setVolume(10);
                tv_re_listen.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
            } else {

                tv_light_tips.setVisibility(View.VISIBLE);
                bulletPlayer.setVolume(0);
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
            bulletPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止录音
    public void stopRecord() {
        // Stops the evaluation engine, then counts and reports how many times recording ended for
        // this caption.
        if (mEngine != null) {
            mEngine.stop();
        }
        try {
            if (this.probeAudioEndCountMap == null) {
                this.probeAudioEndCountMap = new HashMap();
            }
            if (this.probeAudioEndCountMap.containsKey(this.nextCaptionIndex)) {
                this.probeAudioEndCountMap.put(this.nextCaptionIndex, this.probeAudioEndCountMap.get(this.nextCaptionIndex) + 1);
            } else {
                this.probeAudioEndCountMap.put(this.nextCaptionIndex, 1);
            }
            String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
            String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
            // "hint" is 1 only in model 1 when entrance is not 1, and 2 in every other case.
            this.expandProbeParams.put("hint", this.entrance != 1 && this.model_type == 1 ? 1 : 2);
            this.expandProbeParams.put("record_times", this.probeAudioEndCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
            studyPlaceProbe("end_recording_in_video", this.nextCaptionIndex + 1, tx, desc_zh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Runs a video study screen that scores the learner's spoken caption sentences and reports
     * analytics events. Evaluation callbacks in MyResult parse each speech result, copy the current
     * sentence's caption segments, mark them with word scores, and store both under the sentence index
     * in maps picked by model_type. MyThread later takes copies of the result maps, turns them into
     * one total score, and posts the total and the word count to mHandler. Analytics use probeParams
     * as the base set of video fields. Per-event fields are added to it and removed again around each
     * trigger, and everything is merged into expandProbeParams, which is replaced after every event.
     *
     * PermissionsDispatcher generates a companion helper class for this annotated activity, used to
     * dispatch runtime-permission requests for methods annotated with its other annotations.
     */


    /**
     * Fills the base analytics fields once per video; later events reuse them through mergeParams.
     * recommend_reason is read from the videoDetail field, not from the argument, so that field
     * must be set first.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean videoData) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }

        try {
            //视频 ID
            probeParams.put("video_ID", videoData.getVideo_id());
            //用户ID
            probeParams.put("author_ID", videoData.getUser_id());
            //用户昵称
            probeParams.put("author_nickname", videoData.getUser_nikename());
            //视频难度
            probeParams.put("video_difficulty", videoData.getDifficulty());
            //是否关注该作者
            probeParams.put("if_follow_author", videoData.getUser_per());
            //点赞总数
            probeParams.put("like", videoData.getLike());
            //评论总数
            probeParams.put("comment", videoData.getComment());
            //分享总数
            probeParams.put("share", videoData.getShare_num());
            //收藏数
            probeParams.put("save", videoData.getCollection_num());
            //所属频道
            probeParams.put("recommend_category", videoData.getPlaylist_type());
            //推荐原因
            String recommend_reason = "";
            // Reason rule: with no playlist name the reason stays empty. For playlist type 2 with
            // a topic name the topic is used, and in every other case the playlist name is used.
            if (videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty()) {
                if (videoDetail.getPlaylist_type() == 2) {
                    if (videoDetail.getCn_topic_name() != null && !videoDetail.getCn_topic_name().isEmpty())
                        recommend_reason = videoDetail.getCn_topic_name();
                    else recommend_reason = videoDetail.getPlaylist_name();
                }
                else recommend_reason = videoDetail.getPlaylist_name();
            }
            probeParams.put("recommend_reason", recommend_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every base key into expandProbeParams, overwriting any key of the same name.
     * expandProbeParams must already exist when this runs.
     */
    private void mergeParams() {
        for (Iterator<String> iterator = probeParams.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            try {
                expandProbeParams.put(key, probeParams.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * XS评分用
     */
    class MyThread extends Thread {

        /**
         * Multiplied total score budget for the video, set in the constructor from the mode.
         */
        private float video_default_score;
        private int start_model_type;
        private List<CaptionsBean> captionsBeanList;
        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();

        /**
         * putAll copies the map entries into this thread's own maps, so later additions to the
         * activity's maps do not change this run. The inner result lists are still shared.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapType1, HashMap<Integer, List<XSResultBean>> hashMapType2,
                        int start_model_type, float videoScore, List<CaptionsBean> captionsBeanList) {
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            hashMapResultType1.putAll(hashMapType1);
            hashMapResultType2.putAll(hashMapType2);
            this.start_model_type = start_model_type;
            // Mode 1 budget is six times the video score and other modes nine times. For example,
            // a score of 10 gives 60 or 90.
            if (start_model_type == 1) {
                video_default_score = videoScore * 6;
            }
            else video_default_score = videoScore * 9;
            this.captionsBeanList = captionsBeanList;
        }

        /**
         * The pattern is a single-character class, so it only matches a string of exactly one
         * punctuation character or one asterisk.
         */
        private boolean checkString(String trim) {
            return trim.matches("[\\p{P}*]");
        }

        /**
         * Mode 1 spreads half of the per-word budget over each of its two maps. Other modes give
         * the full per-word budget to map 2 only.
         */
        @Override
        public void run() {
            float word_score;
            int learnWord = getCount(0);
            float total_score = 0;
            Logs.e("最后计算：count：" + learnWord);
            if (start_model_type == 1) {
                // Example: budget 60 and 20 counted words give 60 / 20 / 2 = 1.5 per word.
                word_score = video_default_score / learnWord / 2;
                Iterator<Map.Entry<Integer, List<XSResultBean>>> iterator1 = hashMapResultType1.entrySet().iterator();
                while (iterator1.hasNext()) {
                    List<XSResultBean> xsResultBeanList = iterator1.next().getValue();
                    XSResultBean xsResultBeanFirst = xsResultBeanList.get(0);
                    float level = 0.0F;
                    int score;
                    //两次录音得分之和，最高100
                    if (xsResultBeanList.size() >= 2) {
                        // Only the first two attempts count. For example, 45 + 50 gives 95 and so
                        // level 1, while 70 + 60 is capped at 100.
                        score = Math.min(100, xsResultBeanFirst.getResult().getOverall() + xsResultBeanList.get(1).getResult
                                ().getOverall());
                    }
                    else score = xsResultBeanFirst.getResult().getOverall();

                    List<XSResultBean.ResultBean.DetailsBean> details = xsResultBeanFirst.getResult().getDetails();
                    //0-39，不得分 40-59，得0.6分 60-79，得0.8分 80-100，得1分
                    if (score >= 80)
                        level = 1;
                    else if (score >= 60 && score < 80) {
                        level = 0.8F;
                    }
                    else if (score >= 40 && score < 60) {
                        level = 0.6F;
                    }
                    // Fluency above 80 and integrity above 50 on the first attempt raise the level
                    // to 1 whatever the combined score.
                    if (xsResultBeanFirst.getResult().getFluency().getOverall() > 80 && xsResultBeanFirst.getResult().getIntegrity() >
                            50) {
                        //流畅度>80，完整度>50分不丢分
                        level = 1;
                    }
                    // Sentence points are the number of scored words in the first attempt times
                    // the per-word value times the level. For example, 5 words × 1.5 × 0.8 = 6.
                    float thisScore = details.size() * word_score * level;
                    total_score = total_score + thisScore;
                }
            }
            else {
                // Example: budget 90 and 30 counted words give 3 per word.
                word_score = video_default_score / learnWord;
            }
            Logs.e("最后计算：word_score：" + word_score);

            // Runs in every mode, so in mode 1 the sentences from both maps add to one total.
            Iterator<Map.Entry<Integer, List<XSResultBean>>> iterator2 = hashMapResultType2.entrySet().iterator();
            while (iterator2.hasNext()) {
                List<XSResultBean> xsResultBeanList = iterator2.next().getValue();
                XSResultBean xsResultBeanFirst = xsResultBeanList.get(0);
                float level = 0.0F;
                int score;
                //两次录音得分之和，最高100
                if (xsResultBeanList.size() >= 2) {
                    score = Math.min(100, xsResultBeanFirst.getResult().getOverall() + xsResultBeanList.get(1).getResult()
                            .getOverall());
                }
                else score = xsResultBeanFirst.getResult().getOverall();

                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBeanFirst.getResult().getDetails();
                //0-39，不得分 40-59，得0.6分 60-79，得0.8分 80-100，得1分
                if (score >= 80)
                    level = 1;
                else if (score >= 60 && score < 80) {
                    level = 0.8F;
                }
                else if (score >= 40 && score < 60) {
                    level = 0.6F;
                }
                if (xsResultBeanFirst.getResult().getFluency().getOverall() > 80 && xsResultBeanFirst.getResult().getIntegrity() >
                        50) {
                    //流畅度>80，完整度>50分不丢分
                    level = 1;
                }
                float thisScore = details.size() * word_score * level;
                total_score = total_score + thisScore;
            }
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            Logs.e("最后计算：learnWord：" + learnWord);
            Logs.e("最后计算：total_score：" + total_score);
            // The total is boxed into obj as a Float and the word count goes in arg1 for mHandler.
            Message message = Message.obtain();
            message.obj = total_score;
            message.arg1 = learnWord;
            mHandler.sendMessage(message);
        }


        /**
         * Counts space-separated tokens across all captions, starting from the given count and
         * skipping blank tokens and lone punctuation. For example, "Hello , world!" counts 2
         * because "world!" is longer than one character.
         */
        private int getCount(int count) {
            for (int i = 0; i < captionsBeanList.size(); i++) {
                CaptionsBean captionsBean = captionsBeanList.get(i);
                String trim = captionsBean.getTx();
                String[] split = trim.split(" ");
                for (int j = 0; j < split.length; j++) {
                    String trim1 = split[j];
                    Pattern p = Pattern.compile("[\\p{P}*]");
                    Matcher m = p.matcher(trim1);
                    if (trim1.trim().isEmpty() || m.matches())
                        continue;
                    count++;
                }
            }
            return count;
        }
    }


    /**
     * 语音评测结果回调
     */
    class MyResult implements XSResultListener {
        /**
         * Runs on the recorder's callback thread, so UI changes are posted. Any exception, such as
         * a parse failure, is printed and the result is dropped.
         */
        @Override
        public void onResult(JSONObject result) {
            try {
                Logs.e("XS:onResult:" + result.toString());

                XSResultBean xsResultBean = GsonUtils.getInstance().fromJson(result.toString(), XSResultBean.class);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                List<CaptionsBean> captionsBeanList = videoDetail.getSrt_results().getCaptions();
                // Clamps the stored sentence index to the last caption. With no captions it
                // becomes -1 and get throws into the catch.
                model_3_index = Math.min(model_3_index, captionsBeanList.size() - 1);
                List<CaptionsBean.SgmtBean> sgmtBeans = captionsBeanList.get(model_3_index).getSgmt();
                List<CombosBean> combos = videoDetail.getSrt_results().getCombos();
                // A Gson round trip gives each evaluation its own segment objects, so scores are
                // not written onto the caption's shared segments.
                List<CaptionsBean.SgmtBean> copy_sgmtBeans = new ArrayList<>();
                for (int j = 0; j < sgmtBeans.size(); j++) {
                    CaptionsBean.SgmtBean sgmtBean = sgmtBeans.get(j);
                    String jsonString = GsonUtils.getInstance().toJson(sgmtBean);
                    CaptionsBean.SgmtBean copy_sgmtBean = GsonUtils.getInstance().fromJson(jsonString, CaptionsBean.SgmtBean.class);
                    copy_sgmtBeans.add(copy_sgmtBean);
                }

                // Detail i is matched only against segments from index i on. An exact word match
                // takes the score and stops the scan for that detail.
                for (int i = 0; i < details.size(); i++) {
                    XSResultBean.ResultBean.DetailsBean detailBean = details.get(i);
                    String word = detailBean.getCharX();
                    // After a phrase match the scan does not stop, so later segments whose word is
                    // inside the detail can also take the score.
                    for (int j = i; j < copy_sgmtBeans.size(); j++) {
                        CaptionsBean.SgmtBean bean = copy_sgmtBeans.get(j);
                        String sgmt_word = bean.getWord();
                        if (word.equals(sgmt_word) || word.contains(sgmt_word)) {
                            if (word.equals(sgmt_word)) {
                                //单词
                                bean.setScore(detailBean.getScore());
                                // Below 60 marks the word -1 and 80 or more marks it 1. Scores
                                // from 60 to 79 keep the evaluation the segment already had.
                                if (detailBean.getScore() < 60) {
                                    bean.setEvaluationXS(-1);
                                }
                                else if (detailBean.getScore() >= 80) {
                                    bean.setEvaluationXS(1);
                                }
                                break;
                            }
                            else if (word.contains(sgmt_word)) {
                                CaptionsBean.SgmtBean beanOne = copy_sgmtBeans.get(j);
                                //词组
                                Logs.e("词组");
                                if (combos == null) break;
                                for (int k = 0; k < combos.size(); k++) {
                                    CombosBean combosBean = combos.get(k);
                                    // indexOf receives the detail index i boxed as an Integer. The
                                    // phrase score applies only when some combo highlights that
                                    // index, and a null combos list ends the scan.
                                    int index = combosBean.getHighlight().indexOf(i);
                                    if (index != -1) {
                                        Logs.e("词组:给加上了");
                                        beanOne.setScore(detailBean.getScore());
                                        if (detailBean.getScore() < 60) {
                                            beanOne.setEvaluationXS(-1);
                                            break;
                                        }
                                        else if (detailBean.getScore() >= 80) {
                                            beanOne.setEvaluationXS(1);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Each call appends, so re-recording a sentence adds a further attempt, of which
                // MyThread uses only the first two. Model types other than 1, 2 or 3 store
                // nothing.
                // Stores the attempt, redraws the sentence with its new marks and shows the result
                // toast on the UI thread.
                tv_index.post(new Runnable() {
                    @Override
                    public void run() {
                        if (model_type == 1) {
                            List<List<CaptionsBean.SgmtBean>> sgmt_type1 = hashMapType1.get(model_3_index);
                            List<XSResultBean> xsResultBeans1 = hashMapResultType1.get(model_3_index);
                            if (xsResultBeans1 == null)
                                xsResultBeans1 = new ArrayList<>();
                            if (sgmt_type1 == null) {
                                sgmt_type1 = new ArrayList<>();
                            }
                            sgmt_type1.add(copy_sgmtBeans);
                            xsResultBeans1.add(xsResultBean);
                            hashMapType1.put(model_3_index, sgmt_type1);
                            hashMapResultType1.put(model_3_index, xsResultBeans1);
                        }
                        else if (model_type == 2 || model_type == 3) {
                            List<List<CaptionsBean.SgmtBean>> sgmt_type2 = hashMapType2.get(model_3_index);
                            List<XSResultBean> xsResultBeans2 = hashMapResultType2.get(model_3_index);
                            if (xsResultBeans2 == null)
                                xsResultBeans2 = new ArrayList<>();
                            if (sgmt_type2 == null) {
                                sgmt_type2 = new ArrayList<>();
                            }
                            sgmt_type2.add(copy_sgmtBeans);
                            xsResultBeans2.add(xsResultBean);
                            hashMapType2.put(model_3_index, sgmt_type2);
                            hashMapResultType2.put(model_3_index, xsResultBeans2);
                        }
                        showCaption(captionsBeanList, model_3_index);
                        ToastUtils.showToast(getApplicationContext(), xsResultBean.getResult());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //录音结束回调
        @Override
        public void onRecordStop() {
            Logs.e("XS:onRecordStop");
            // In mode 1 only the next-step button is shown. Other modes hide the tips, stop the
            // wave, and set the arrows by position, showing again and complete on the last
            // sentence.
            if (rl1 != null)
                rl1.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);
                            if (model_type == 1) {
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_complete.setVisibility(View.INVISIBLE);
                            }
                            else {
                                tv_next_step.setVisibility(View.INVISIBLE);
                                tv_light_tips.setVisibility(View.INVISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                view_stop_record.setRun(false);
                                checkOneSentence(iv_next_one);
                                // The previous arrow is hidden only on the first sentence.
                                if (nextCaptionIndex == 0)
                                    iv_last_one.setVisibility(View.INVISIBLE);
                                else iv_last_one.setVisibility(View.VISIBLE);
                                // The last sentence is reached when nextCaptionIndex + 1 reaches
                                // the caption count. For example, index 4 of 5 captions.
                                if ((nextCaptionIndex + 1) >= videoDetail.getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE);
                                    tv_complete.setVisibility(View.VISIBLE);
                                    iv_next_one.setVisibility(View.INVISIBLE);
                                }
                            }
                            cons_record_ing.setVisibility(View.INVISIBLE);
                            cons_record.setVisibility(View.VISIBLE);
                            // In modes 2 and 3, an unpaused video is replayed through
                            // playAgain(1), and the next-sentence label appears except on the last
                            // sentence.
                            if (model_type == 3 || model_type == 2) {
                                if (isPause) {
                                    tv_next_step.setText("下一步");
                                } else {
                                    playAgain(1);
                                    if (!(nextCaptionIndex >= videoDetail.getSrt_results().getCaptions().size() - 1)) {
                                        tv_next_step.setVisibility(View.VISIBLE);
                                        tv_next_step.setText("下一句");
                                    }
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

        @Override
        public void onUpdateVoice(int size) {
            // The reported size sets the wave view's level on the UI thread while recording.
            rl1.post(new Runnable() {
                @Override
                public void run() {
                    view_stop_record.setRun(true);
                    view_stop_record.setWaveLevel(size);
                }
            });
        }

        @Override
        public void onError() {
            // Shows the record_error string as an error snackbar.
            SnackBarUtils.showError(getApplicationContext(), R.string.record_error);
        }
    }

    /**
     * Every event adds entrance to the base fields. Except for play_contributor_video, it also
     * adds the finish count and play percentage.
     */
    private void placeProbe(String event) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频入口
            probeParams.put("entrance", entrance);
            if (!event.equals("play_contributor_video")) {
                probeParams.put("finish_times", realNumPost);//完播次数
                // Example: now_play_time 30 and audio duration 60000 give 30 × 1000 / 60000 = 0.5.
                probeParams.put("play_percentage", now_play_time * 1000f / videoDetail.getAudio_duration());//播放进度百分比 播放好的时间除以总时长
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mergeParams();
        DataFinderUtil.trigger(event, expandProbeParams);
        // Per-event keys are removed after the trigger so they do not travel with later events,
        // while entrance stays in the base fields.
        if (!event.equals("play_contributor_video")) {
            probeParams.remove("finish_times");//完播次数
            probeParams.remove("play_percentage");//播放进度百分比 播放好的时间除以总时长
        }
        // Replacing expandProbeParams means extended fields last for one event only.
        expandProbeParams = new JSONObject();
    }

    /**
     * Sends one sentence-level event built from the base fields plus four sentence fields, then
     * removes those fields again. sentence_Eng must not be null.
     */
    private void studyPlaceProbe(String event, int sentence_seq, String sentence_Eng, String sentence_Chi
    ) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频入口
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentence_seq);//句子序列
            probeParams.put("sentence_Eng", sentence_Eng);//句子内容-英
            probeParams.put("sentence_Chi", sentence_Chi);//句子内容-中
            probeParams.put("words_of_sentence", sentence_Eng.split(" ").length);//本句包含单词数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeParams();
        DataFinderUtil.trigger(event, expandProbeParams);
        probeParams.remove("sentence_seq");//句子序列
        probeParams.remove("sentence_Eng");//句子内容-英
        probeParams.remove("sentence_Chi");//句子内容-中
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    /**
     * The interface callbacks below have empty bodies, so these events cause no action in this
     * class.
     */
    @Override
    public void probeClickDetail() {
    }

    @Override
    public void probeClickReason() {

    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    @Override
    public void onPreparedOver(int num) {
    }
}
