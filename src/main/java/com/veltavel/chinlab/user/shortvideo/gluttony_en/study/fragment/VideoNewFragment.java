/*
 * Runs a vertically paged short-video feed: it fetches video lists from the server, hands them to
 * a VideoNewAdapter shown in a ViewPager2, and for the page in view starts the player, fetches
 * fresh details and draws word-by-word subtitles on a 200 ms timer. The list `videos`, the index
 * `currentIndex` and the position-keyed `viewHolders` map are shared by most methods, so any path
 * that replaces the list also resets the index and clears the holder map. There are two feed
 * sources. loadVideos asks for the saved level, while loadVideosForLevel pages through the level
 * picked in the slide-down difficulty panel using the random nowPage/targetPage pair. Closing the
 * panel either reloads the saved level or saves the new one through submitLevelChange and then
 * reloads. User actions are logged through UserActionUtils, EventBus messages from other screens
 * patch counts and flags on nearby items, and guide overlays and tips are gated by flags kept in
 * PublicResource.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AttentionViewAnimator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent2;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent3;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar.IndicatorSeekBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar.OnSeekChangeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar.SeekParams;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CaptionClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoActionCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoPlayListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoShareCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.listener.VideoFragmentCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GuideOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.HomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.ReportListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.SearchNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.VideoNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoNewFragment extends BaseFragment implements VideoActionCallback, VideoShareCallback, PlaybackCallback, VideoPlayListener, VideoFragmentCallback, WbShareCallback {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    /**
     * Caption index last passed to onSubtitleProgress; each time a different index arrives,
     * pageSwitchCount goes up. resetPlaybackState sets it back to 0.
     */
    private int lastPage;
    /**
     * Set once a subtitle tip has been handled for the current video, which blocks a second tip.
     * It is cleared by resetSubtitleTip and resetPlaybackState.
     */
    private boolean subtitleTipShown;
    /**
     * Caption index whose tip counter was last increased. The start value -1 lets index 0 qualify
     * on a fresh video.
     */
    private int lastSubtitleIndex = -1;
    /**
     * Whether the caption strip is visible. renderSubtitles and playVideoAt read it to pick the
     * strip visibility and the subtitle icon. Every list replacement sets it back to false.
     */
    private boolean subtitleOn;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    @BindView(R.id.rl_download)
    RelativeLayout rl_download;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @BindView(R.id.rl_no_video)
    RelativeLayout rl_no_video;
    @BindView(R.id.fl_zong)
    FrameLayout flZong;
    @BindView(R.id.ll_left)
    public RelativeLayout ll_left;
    /**
     * Backing list of the pager. The same instance is given to each VideoNewAdapter, so in-place
     * edits show after adapter.setData or notify. A refresh in loadVideos swaps the reference and
     * therefore must rebuild the adapter.
     */
    private List<VideoDetailBean.ResultBean> videos = new ArrayList<>();
    /**
     * The QQ, Weibo and WeChat handles are created in onCreate. shareHelper wraps all three, and
     * onActivityResult forwards results to the first two.
     */
    private Tencent tencent;
    private IWXAPI wxApi;
    private AuthInfo weiboAuthInfo;
    /**
     * 微博分享接口实例
     */
    private WbShareHandler weiboShareHandler;
    // 当前选择的等级。
    private float currentLevel = 2f;
    // 列表中视频的难度；难度列表请求失败时面板回到它。
    private float listLevel;
    // 网络请求获取到的当前视频列表。
    private List<VideoDetailBean.ResultBean> fetchedVideos;
    // recyclerView的Adapter。
    private VideoNewAdapter adapter;
    /**
     * Share helper built in onCreate. shareVideo uses it only after the server has returned a
     * share URL.
     */
    private ShareUtils shareHelper;
    /**
     * Bottom share sheet from showShareDialog. It is kept in a field so the share callbacks and
     * onResume can dismiss it.
     */
    private Dialog shareDialog;
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    @BindView(R.id.iv_Level_add)
    ImageView ivLevelAdd;
    @BindView(R.id.iv_Level_minus)
    ImageView ivLevelMinus;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_back)
    TextView tvLevelBack;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.iv_level)
    public ImageView level;
    @BindView(R.id.iv_search)
    public ImageView search;
    @BindView(R.id.tv_change_level_remind)
    public TextView tv_change_level_remind;
    @BindView(R.id.iv_show_guide_1)
    ImageView iv_show_guide_1;
    @BindView(R.id.iv_show_guide_2)
    ImageView iv_show_guide_2;
    @BindView(R.id.rl_show_guide)
    RelativeLayout rl_show_guide;
    @BindView(R.id.seekbar)
    IndicatorSeekBar seekbar;
    /**
     * Width of the default display in pixels, read once in setupListeners.
     */
    private int screenWidth;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    // 显示和隐藏难度选择组件的动画。
    private TranslateAnimation slideInAnim;
    private TranslateAnimation slideOutAnim;

    // 用户已保存的难度。
    private float userLevel;

    /**
     * Last popup created by showSubPopup. It is dismissed when a page starts settling and when the
     * fragment is hidden.
     */
    private SubPopupWindow subPopup;
    /**
     * Index of the next caption the subtitle timer will draw. After a caption is drawn it already
     * points one past that caption, which seekToPreviousSubtitle relies on.
     */
    int subtitleIndex = 0;
    /**
     * Start time in milliseconds of the caption at subtitleIndex. The timer draws it once the
     * player position reaches this value.
     */
    long subtitleStartMs = 0;
    /**
     * End time in milliseconds of the caption currently on screen. The timer hides the strip once
     * the position passes it.
     */
    long subtitleEndMs = 0;
    /**
     * True while a caption is on screen. It decides whether a timer tick waits for the next start
     * or for the current end.
     */
    boolean subtitleShown = false;
    /**
     * At most one timer runs at a time: startSubtitleTimer cancels the old one before it schedules
     * a new one, and releaseViewHolder cancels it on page change.
     */
    private Timer subtitleTimer;

    /**
     * Cleared when a video starts and set by markPlayerReady. The comment-sheet dismiss callback
     * resumes playback only while it is false.
     */
    private boolean playerReady;

    // 上次点击的时间戳。
    private long lastClickTime = 0;

    private com.binioter.guideview.Guide guideView;
    private com.binioter.guideview.Guide searchGuideView;

    // 起始页，1到15之间的随机值。
    private int targetPage;
    // 当前请求的页码。
    private int nowPage;
    // 翻页回到起始页后不再继续加载。
    private boolean pageAvailable = true;
    // 防止重复请求数据。
    private boolean loading = false;
    // 请求数据失败的重试次数。
    private int retryCount = 0;

    /**
     * Picks the retry path in loadVideos when a logged-in user gets an empty list: true calls
     * loadUserVideos first, false reloads directly. Closing the panel with a changed level sets it
     * false; message 21 sets it true again.
     */
    private boolean useUserFeed = true;

    /**
     * Number of caption changes seen on the current video. recordPlayStats sends it as play_count.
     */
    private int pageSwitchCount = 0;
    /**
     * State of the subtitle checkbox in the share sheet. Each opening of the sheet resets it to
     * true. Share requests send it as "1"/"2", and the download uses it to pick one-part or
     * two-part progress.
     */
    private boolean includeSubtitle = true;

    private boolean onCurrentPage = false;
    // 当前选择的视频索引，与 viewPage2.getCurrentItem() 相同。
    private int currentIndex = 0;

    /**
     * True while the difficulty panel is open. It switches loadNextPage to level paging, hides the
     * item actions in the adapter, and stops view records and tips.
     */
    private boolean levelPanelShown=false;
    /**
     * Guards for the once-per-instance scheduling of the search and like guides in playVideoAt.
     */
    private boolean searchGuideShown;
    private boolean likeGuideShown;

    /**
     * playCount and playSeconds both take the count passed to onSubtitleProgress. playCount is
     * logged as play_time, and playSeconds × 1000 is the seek position in milliseconds when
     * playback restarts.
     */
    int playCount;
    int playSeconds;

    /**
     * Counts touch starts on the slider since the last progress change; onSeeking sets it back to
     * 0. A value of 2 or more at release means several touches began with no movement between
     * them.
     */
    private int seekDragCount = 0;
    /**
     * When true, the next start, either onVideoStart or the comment dismiss callback, restarts the
     * player seeking to playSeconds instead of resuming. onPause and message 14 set it; each
     * restart and rebuildAdapter clear it.
     */
    private boolean resumeSeekPending;

    private int pausedIndex = 0;

    /**
     * Starts true, so the first onResume after creation does not call resumePlayer. pausePlayer
     * and hiding set it false, so later resumes prepare the player again.
     */
    private boolean needsReload = true;
    /**
     * Holders keyed by adapter position. onHolderAttached fills it, onHolderDetached empties it
     * unless the fragment is hidden, and it is cleared whenever the list is replaced so that stale
     * positions do not point at old items.
     */
    private HashMap<Integer, VideoNewAdapter.ViewHodler> viewHolders = new HashMap<>();

    /**
     * Set in pausePlayer, which runs from onPause, and cleared in onResume. While it is set,
     * playVideoAt and onHiddenChanged do nothing.
     */
    private boolean pausedByUser = false;

    Unbinder unbinder;

    /**
     * True between hiding and showing the fragment. While it is set, detached holders stay in the
     * map, onPause skips pausePlayer and onResume skips resumePlayer.
     */
    private boolean hiddenState = false;

    /**
     * Inflates the layout, binds the views and registers for EventBus. The isRegistered check
     * matters because a recreated view runs this again while onDestroy unregisters only once, and
     * EventBus throws on a second registration of the same subscriber.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_video_new,container,false);
        unbinder = ButterKnife.bind(this, view);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Builds the two 600 ms panel slides, one from one own-height above into place and one back
     * out, plus the share SDK objects. This work runs once per fragment, not per view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideInAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideInAnim.setDuration(600);
        slideOutAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        slideOutAnim.setDuration(600);

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        weiboAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://redirect.example/callback.html",
                "all");
        WbSdk.install(getActivity(), weiboAuthInfo);
        weiboShareHandler = new WbShareHandler(getActivity());
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(0xffffcc00);

        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The helper takes the three handles above, so it must be built after all of them.
        shareHelper = new ShareUtils(getActivity(), wxApi, tencent, weiboShareHandler);
    }

    /**
     * Picks a random start page only on first creation. A restored fragment keeps the page state
     * from its saved fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            pickRandomPage();
        }
        // 初始化界面和监听器。
        setupListeners();

        // The retry button in the error view reloads the saved level with refresh=true, so a
        // successful answer replaces the list.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos(String.valueOf(userLevel), true);
            }
        });
    }

    // 初始化界面和监听器。
    private void setupListeners() {
        // Only 10, 20, 30 and 40 are accepted. Any other stored value is replaced by 10 and
        // written back, so every later level mapping gets a known value.
        userLevel = PublicResource.getInstance().getUserLevel();
        if (userLevel == 10 || userLevel == 20 || userLevel == 30 || userLevel == 40) {

        } else {
            userLevel = 10;
            PublicResource.getInstance().setUserLevel(userLevel);
        }

        // Panel choice, list level and saved level start equal. They diverge only while the panel
        // is open.
        currentLevel = userLevel;
        listLevel = userLevel;
        showLevelText(currentLevel);

        // 进度条拖动。
        seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Any progress change while dragging sets the touch counter back to 0, so action "31"
            // below is logged only when two or more touches began without movement in between.
            @Override
            public void onSeeking(SeekParams seekParams, boolean fromUser) {
                seekDragCount = 0;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                seekDragCount++;
            }

            // Releasing the slider applies the new level: icons, label, a fresh random page, and a
            // replacing load for that level, followed by a log entry.
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                // 使用相同的逻辑来映射进度条到难度。
                int newLevel = seekBar.getProgress();
                // Slider positions 0–3 map to levels 10–40; for example, progress 2 gives 30.
                if (newLevel == 0) {
                    newLevel = 10;
                } else if (newLevel == 1) {
                    newLevel = 20;
                } else if (newLevel == 2) {
                    newLevel = 30;
                } else if (newLevel == 3) {
                    newLevel = 40;
                }
                // Releasing on the current level does nothing, so no request or log is made.
                if (newLevel == currentLevel) {
                    return;
                }
                // The end icons change at 10 and 40, and the progress is set again at the ends to
                // snap the thumb there.
                if (newLevel == 10) {
                    ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus_top);
                    ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
                    seekbar.setProgress(0, false);
                } else if (newLevel == 20) {
                    ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
                    ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
                } else if (newLevel == 30) {
                    ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
                    ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
                } else if (newLevel == 40) {
                    ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add_top);
                    ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
                    seekbar.setProgress(3, true);
                }
                currentLevel = newLevel;

                // 显示当前选择的难度。
                showLevelText(currentLevel);

                // 随机新的页码。
                pickRandomPage();
                // 根据当前难度加载语料库。
                loadVideosForLevel(String.valueOf(currentLevel), true);

                // Logging failures are swallowed so they never block the level change above.
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setDifficulty("" + currentLevel);
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    if (seekDragCount >= 2) {
                        actionBean.setAction_id("31");
                    } else {
                        actionBean.setAction_id("30");
                    }
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //得到屏幕宽度
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Deprecated Display.getWidth gives the raw width in pixels.
        screenWidth = display.getWidth();
        BigDecimal bigDecimal2 = new BigDecimal((double) ((screenWidth - 80) / 3));

        // 增加难度按钮。
        ivLevelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastClickTime is shared with the minus button, so any two level changes less
                // than one second apart are reduced to the first. It is written only after a
                // change goes through, so a blocked tap at the limit does not restart the window.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 1 * 1000) {

                    // The plus button stops at 30: with currentLevel 20 a tap gives 30, and at 30
                    // or above it only shows the limit icon. Level 40 can be reached only with the
                    // slider.
                    if (currentLevel >= 30) {
                        ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add_top);
                        return;
                    } else {
                        ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
                    }
                    // Progress is (level / 10) - 1, so 30 puts the thumb at index 2.
                    currentLevel += 10;
                    if (currentLevel >= 30) {
                        ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add_top);
                        seekbar.setProgress((currentLevel / 10) - 1, true);
                    } else {
                        ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
                        seekbar.setProgress((currentLevel / 10) - 1, false);

                    }
                    ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);

                    // 显示当前选择的难度。
                    showLevelText(currentLevel);

                    // 随机新的页码。
                    pickRandomPage();
                    // 根据当前难度加载语料库。
                    loadVideosForLevel(String.valueOf(currentLevel), true);

                    lastClickTime = currentTime;

                    try {
                        UserActionBean actionBean = new UserActionBean();
                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                        actionParamsBean.setVideo_page("a");
                        actionParamsBean.setDifficulty("" + currentLevel);
                        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                        actionBean.setAction_id("29");
                        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 当前难度图标。
        level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the panel stops the blinking reminder and sets the PublicResource flag
                // that keeps it from starting again.
                if (tv_change_level_remind != null) {
                    tv_change_level_remind.clearAnimation();
                    tv_change_level_remind.setVisibility(View.GONE);
                    PublicResource.getInstance().setDuide3(true);
                }
                // The panel opens only once the adapter exists, since the adapter must be told to
                // hide the item actions.
                if (adapter != null) {
                    ll_left.setVisibility(View.GONE);
                    showLevelPanel();
                    levelPanelShown = true;
                    adapter.setHideActions(levelPanelShown);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // 搜索按钮。
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
                // The log entry reads the current item, so it is skipped while the list is empty.
                if (videos.size() > 0) {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videos.get(currentIndex).getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("8");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);

                    if (!PublicResource.getInstance().getDuide7()) {
                        PublicResource.getInstance().setDuide7(true);
                    }
                }
            }
        });
        // 降低难度按钮。
        ivLevelMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                long currentTime = System.currentTimeMillis();
                // Same one-second window as the plus button. The floor is 10, and a step from 20
                // to 10 shows the bottom-limit icon with the thumb at index 0.
                if (currentTime - lastClickTime > 1 * 1000) {
                    if (currentLevel <= 10) {
                        ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus_top);
                        return;
                    } else {
                        ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
                    }
                    currentLevel -= 10;

                    if (currentLevel <= 10) {
                        ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus_top);
                        seekbar.setProgress((currentLevel / 10) - 1, false);
                    } else {
                        ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
                        seekbar.setProgress((currentLevel / 10) - 1, true);
                    }
                    ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);


                    // 显示当前选择的难度。
                    showLevelText(currentLevel);

                    // 随机新的页码。
                    pickRandomPage();
                    // 根据当前难度加载语料库。
                    loadVideosForLevel(String.valueOf(currentLevel), true);
                    lastClickTime = currentTime;
                    try {
                        UserActionBean actionBean = new UserActionBean();
                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                        actionParamsBean.setVideo_page("a");
                        actionParamsBean.setDifficulty("" + currentLevel);
                        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                        actionBean.setAction_id("28");
                        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // 关闭难度面板。
        tvLevelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).setBottomBarVisibility(View.VISIBLE);
                // Closing the panel brings back the bottom bar and the left controls and lets the
                // items show their actions again.
                ll_left.setVisibility(View.VISIBLE);
                flZong.startAnimation(slideOutAnim);
                flZong.setVisibility(View.GONE);
                levelPanelShown = false;
                adapter.setHideActions(levelPanelShown);
                adapter.notifyDataSetChanged();
                ToastUtils.show(getActivity(), R.string.we_papare);

                // Playback counters are zeroed because the list is about to be replaced.
                resetPlaybackState();

                // If the panel level equals the saved one, the saved-level feed is reloaded.
                // Otherwise the new level is first sent to the server and useUserFeed is turned
                // off, so an empty answer later retries with a reload rather than loadUserVideos.
                if (userLevel == currentLevel) {
                    loadVideos("" + userLevel, true);
                } else {
                    useUserFeed = false;
                    // 更新用户设置的难度。
                    submitLevelChange();
                }
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setDifficulty("" + currentLevel);
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("32");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // recyclerView的滚动监听器，用来在滑动过程中动态增加语料库。
        recyclerView.setOffscreenPageLimit(1);
        // ViewPager2 reports page changes here; most of the feed flow starts from onPageSelected.
        recyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A view is recorded without a page change only when position is 0 and
                // currentIndex is still 0, as on the first selection of a fresh list. The check
                // below would otherwise drop that case.
                if (position == currentIndex && position == 0) {
                    recordVideoView(position);
                }
                // Selecting the page already current does nothing more.
                if (currentIndex == position) {
                    return;
                }

                // The old page's player is released and its subtitle timer cancelled before the
                // index moves.
                releaseViewHolder(currentIndex);
                // This must run before resetPlaybackState and before currentIndex changes. The old
                // page's counters are logged, and recordVideoView compares the new position with
                // the old index, so only forward moves are recorded.
                loadPageInBackground(currentIndex, position, pageSwitchCount, playCount);
                // 上一个视频消失，新的视频即刻出场，重置状态。
                resetPlaybackState();

                currentIndex = position;

                // The display mode is global in GSYVideoType, so it is recomputed for each newly
                // selected video.
                updateVideoRatio();

                // The next batch is requested when the user reaches one of the last two items.
                // With 10 items, positions 8 and 9 trigger it.
                if (position >= videos.size() - 2) {
                    loadNextPage();
                }

                // An item that already has captions can play at once. Otherwise refreshVideoAt
                // fetches its details first and starts playback itself, since replay is true.
                if (videos.get(currentIndex).getSrt_results() != null && videos.get(currentIndex).getSrt_results().getCaptions() != null) {
                    playVideoAt(currentIndex);
                } else {
                    refreshVideoAt(true, currentIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // When a swipe starts settling, the first-time swipe guide is closed for good, the
                // level reminder may start, and any subtitle tip is dismissed.
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    if (rl_show_guide.getVisibility() == View.VISIBLE) {
                        rl_show_guide.setVisibility(View.GONE);
                        PublicResource.getInstance().setDuide2(true);
                        if (!PublicResource.getInstance().getDuide3()) {
                            startLevelRemindAnimation();
                        }
                    }
                    if (subPopup != null && subPopup.isShowing()) {
                        subPopup.dismiss();
                    }

                }
            }
        });

        // The adapter shares the `videos` instance and gets this fragment for several of its
        // callback roles.
        adapter = new VideoNewAdapter(getActivity(), getActivity(), videos, this, this, false, "a", this);
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        //显示正在加载。
        progress_bar.setVisibility(View.VISIBLE);
        // The first load uses refresh=false, so its results are appended to the empty list and the
        // existing adapter is only notified.
        loadVideos(String.valueOf(userLevel), false);

        // 拦截下载中的触屏事件。
        rl_download.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the download overlay, so views under it
            // cannot be used while a download runs.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Copies the arguments into locals for the Runnable. The old page's stats are written off the
     * main thread, and the new page's view record is sent from the calling thread.
     */
    private void loadPageInBackground(int old, int news, int ii, int iii) {
        int oldIndex = old;
        int newIndex = news;
        int pageSwitchCount = ii;
        int playCount = iii;
        new Thread(new Runnable() {
            @Override
            public void run() {
                recordPlayStats(oldIndex, pageSwitchCount, playCount);
            }
        }).start();
        recordVideoView(newIndex);
    }

    /**
     * Chooses the player display mode from the current item's "WxH" ratio string. Integer division
     * means 1920x1080 gives 1, which selects the default mode, while 1080x1920 or 1000x1001 give
     * 0, which selects full mode. A missing or empty ratio also selects full. Unparsable numbers
     * or a zero height throw, and the catch leaves the previous mode in place. Nothing changes
     * while the list is empty.
     */
    private void updateVideoRatio() {
        // 根据当前视频尺寸调整视频的呈现模式。
        try {
            if (videos != null && videos.size() > 0) {
                String ratio = videos.get(currentIndex).getVideo_ratio();
                if (ratio != null && !ratio.isEmpty()) {
                    if (ratio.contains("x")) {
                        String[] viewsize = ratio.split("x");
                        int width = Integer.parseInt(viewsize[0]);
                        int height = Integer.parseInt(viewsize[1]);
                        if (width / height >= 1){
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                        } else {
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                        }
                    } else {
                        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                    }
                } else {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the next batch for whichever feed is active.
     */
    private void loadNextPage() {
        if (levelPanelShown) {
            // Panel paging walks 1 to 16 and wraps from 17 back to 1. It stops once it would reach
            // targetPage again. For example, with target 5 it requests 6…16, then 1…4, and then
            // stops. The step back leaves nowPage on the last page that was actually requested,
            // and pageAvailable=false stops all later calls until pickRandomPage runs.
            nowPage += 1;
            if (nowPage == 17) {
                nowPage = 1;
            }
            if (nowPage == targetPage || !pageAvailable) {
                nowPage -= 1;
                pageAvailable = false;
                return;
            } else {
                loadVideosForLevel(String.valueOf(currentLevel), false);
            }
        } else {
            // The saved-level feed skips a call while a loadVideos request is still running.
            // loadVideos sets the flag when it starts and clears it on either callback.
            if (loading == true) {
                return;
            } else {
                loadVideos(String.valueOf(userLevel), false);
            }
        }
    }

    /**
     * The request reads the nowPage field, not the argument, and appends to the list because
     * refresh is false.
     */
    private void refreshCurrentLevel(int nowPage) {
        loadVideosForLevel(String.valueOf(currentLevel), false);
    }

    // 重置当前视频的播放状态。
    private void resetPlaybackState() {
        // Zeroes the per-video counters and tip state. Anything that logs or passes these counters
        // must read them before this runs.
        subtitleTipShown = false;
        lastSubtitleIndex = -1;
        pageSwitchCount = 0;
        lastPage = 0;
        playSeconds = 0;
        resumeSeekPending = false;
        playCount = 0;
        subtitleOn = false;
        onCurrentPage = false;
    }

    // 显示当前难度（HSK等级）。
    private void showLevelText(float level) {
        // 0, 10, 20 and 30 each have their own label pair. Every other value, including 40, falls
        // to the last pair.
        if (level == 0) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_1));
            tvLevelDesc.setText(getResources().getString(R.string.num_hsk_1_desc));
        } else if (level == 10) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_2));
            tvLevelDesc.setText(getResources().getString(R.string.num_hsk_2_desc));
        } else if (level == 20) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_3));
            tvLevelDesc.setText(getResources().getString(R.string.num_hsk_3_desc));
        } else if (level == 30) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_4));
            tvLevelDesc.setText(getResources().getString(R.string.num_hsk_4_desc));
        } else {
            tvLevel.setText(getResources().getString(R.string.num_hsk_5));
            tvLevelDesc.setText(getResources().getString(R.string.num_hsk_5_desc));
        }
    }

    // 随机选择起始页。
    private void pickRandomPage() {
        // nextInt(16)+1 gives 1..16, and 16 is drawn again, so the start page lands in 1..15. Only
        // if all 100000 draws were 16 would 16 remain.
        int random = 9;
        for (int count = 0; count < 100000; count++) {
            random = new Random().nextInt(16) + 1;
            if (random != 16) {
                break;
            }
        }
        // The start page and the current page begin equal, and paging is enabled again.
        targetPage = random;
        nowPage = random;
        pageAvailable = true;
    }

    // 重新创建Adapter，可选地恢复到当前位置。
    private void rebuildAdapter(boolean autoScroll, boolean levelChanged) {
        // Builds a new adapter around the current `videos` and sets it on the pager. autoScroll
        // moves the pager back to the index saved before the swap, without animation. levelChanged
        // carries the panel state so the new items keep their actions hidden. Exceptions are
        // caught and printed.
        try {
            // 记住当前视频的索引。
            int index = currentIndex;

            // 根据当前视频尺寸调整视频的呈现模式。
            updateVideoRatio();

            adapter = new VideoNewAdapter(getActivity(), getActivity(), videos, this, this, false, "a", this);
            adapter.setItemListener(this);
            // 设置当前显示状态
            if (levelChanged) adapter.setHideActions(true);
            // The level reminder starts only after the first two guides have been seen and before
            // the level button has been used.
            if (PublicResource.getInstance().getDuide1() &&
                    PublicResource.getInstance().getDuide2() &&
                    !PublicResource.getInstance().getDuide3()) {
                startLevelRemindAnimation();
            }
            recyclerView.setAdapter(adapter);

            if (autoScroll) recyclerView.setCurrentItem(index, false);
            // Cleared here, so an earlier pause does not turn the next start into a seek.
            resumeSeekPending = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the level reminder visible and pulses it between 10% and full opacity every second,
     * reversing, with no end. The level button's clearAnimation is what stops it.
     */
    private void startLevelRemindAnimation(){
        tv_change_level_remind.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation1.setDuration(1000);
        alphaAnimation1.setRepeatMode(Animation.REVERSE);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setInterpolator(new AccelerateInterpolator());//加速器
        tv_change_level_remind.startAnimation(alphaAnimation1);
    }

    /**
     * Handles bus messages on the main thread. The holder is looked up for the current index
     * before the id is read; the comment, like and relation branches write to it, so those
     * branches expect the current page to be bound. Integer payloads are cast with (int), so ids
     * 11 and 28 must carry an Integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        // Id 11 with payload 1 raises the current item's comment count by one and shows it in
        // compact form through DateUtil.getLikeNum1.
        if (event.getId() == 11) {
            if ((int) event.getMsg() == 1) {
                VideoDetailBean.ResultBean bean = videos.get(currentIndex);
                int oldvalue = bean.getComment();
                ++oldvalue;
                bean.setComment(oldvalue);
                viewHodler.tv_comment.setText(DateUtil.getLikeNum1(oldvalue));
                videos.set(currentIndex, bean);
                adapter.setData(videos);
            }
        } else if (event.getId() == 14) {
            // Id 14 only marks that the next start must seek to playSeconds.
            resumeSeekPending = true;
        } else if (event.getId() == 31) {
            // Ids 31 and 32 carry a video id. For the current item they change the like count by
            // +1 or -1 and switch the icon. For any other id the flag is set on nearby items
            // through updateLikeState, and counts there stay as they are.
            String v_id = (String) event.getMsg();
            if (v_id.equals(videos.get(currentIndex).getVideo_id())) {
                VideoDetailBean.ResultBean bean = videos.get(currentIndex);
                int oldvalue = bean.getLike();
                ++oldvalue;
                viewHodler.tv_like.setText(DateUtil.getLikeNum1(oldvalue));
                bean.setLike(oldvalue);
                bean.setIs_like(1);
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_click);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.tv_like.setCompoundDrawables(drawable, null, null, null);
                bean.setLike(oldvalue);
                videos.set(currentIndex, bean);
                adapter.setData(videos);
            } else {
                updateLikeState(v_id, 1);
            }

        } else if (event.getId() == 32) {
            String v_id = (String) event.getMsg();
            if (v_id.equals(videos.get(currentIndex).getVideo_id())) {
                VideoDetailBean.ResultBean bean = videos.get(currentIndex);
                int oldvalue = bean.getLike();
                --oldvalue;
                viewHodler.tv_like.setText(DateUtil.getLikeNum1(oldvalue));
                bean.setLike(oldvalue);
                bean.setIs_like(0);
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_unclick);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.tv_like.setCompoundDrawables(drawable, null, null, null);
                bean.setLike(oldvalue);
                videos.set(currentIndex, bean);
                adapter.setData(videos);
            } else
                updateLikeState(v_id, 0);
        } else if (event.getId() == 22) {
            // Id 22 reads the saved level again and applies the same 10/20/30/40 rule as
            // setupListeners. The list itself is not reloaded.
            userLevel = PublicResource.getInstance().getUserLevel();
            if (userLevel == 10 || userLevel == 20 || userLevel == 30 || userLevel == 40) {

            } else {
                userLevel = 10;
                PublicResource.getInstance().setUserLevel(userLevel);
            }

            currentLevel = userLevel;
        } else if (event.getId() == 21) {
            // Id 21 starts a full reload from the saved level, but only while nothing is loaded
            // yet. The retry counter and the feed choice are reset first.
            if (videos.size() == 0) {
                userLevel = PublicResource.getInstance().getUserLevel();
                currentLevel = userLevel;
                retryCount = 0;
                useUserFeed = true;
                loadVideos("" + userLevel, false);
            }
        } else if (event.getId() == 28) {
            // Id 28 with payload 1 lowers the current item's comment count by one.
            if ((int) event.getMsg() == 1) {
                VideoDetailBean.ResultBean bean = videos.get(currentIndex);
                int oldvalue = bean.getComment();
                --oldvalue;
                bean.setComment(oldvalue);
                viewHodler.tv_comment.setText(DateUtil.getLikeNum1(oldvalue));
                videos.set(currentIndex, bean);
                adapter.setData(videos);
            }
        } else if (event.getId() == 39) {
            // Id 39 carries a RelationBean. followUser posts it too, so a follow made here comes
            // back through this branch.
            RelationBean relation = (RelationBean) event.getMsg();
            if (relation != null) {
                int type = relation.getType();
                String uid = relation.getUser_id();
                if (uid.equals(videos.get(currentIndex).getUser_id())) {
                    // For the current author, types 0, 2 and 4 show the follow button. Types 1 and
                    // 3 play AttentionViewAnimator when HomeActivity is on top and otherwise hide
                    // the button straight away.
                    if (type == 0 || type == 2 || type == 4) {
                        viewHodler.attention.setImageResource(R.mipmap.user_add);
                        viewHodler.attention.setVisibility(View.VISIBLE);
                    } else if (type == 1 || type == 3) {
                        if (FinishActivityManager.getManager().currentActivity() instanceof HomeActivity) {
                            new AttentionViewAnimator(viewHodler.attention).animator();
                        } else {
                            viewHodler.attention.setImageResource(R.mipmap.pick_already);
                            viewHodler.attention.setVisibility(View.GONE);
                        }
                    }
                }
                // 无论是否为当前视频作者，都更新附近视频的关注状态。
                updateUserPer(uid, type);
            }
        }
    }

    /**
     * Sets user_per on items by the same author in the window from currentIndex-2 up to, but not
     * including, currentIndex+2, clamped to the list. For index 5 in a list of 20, items 3 to 6
     * are checked.
     */
    private void updateUserPer(String uid, int per) {
        int index = currentIndex;
        int start = index - 2 <= 0 ? 0 : index - 2;
        int end = index + 2 >= videos.size() ? videos.size() : index + 2;
        for (int i = start; i < end; i++) {
            if (videos.get(i).getUser_id().equals(uid)) {
                videos.get(i).setUser_per(per);
            }
        }
        // setData pushes the changed list so items rebound later show the new state.
        adapter.setData(videos);
    }

    /**
     * Same window as updateUserPer. Only the is_like flag changes; counts are left as they are.
     */
    private void updateLikeState(String v_id, int state) {
        int j = currentIndex;
        int start = j - 2 <= 0 ? 0 : j - 2;
        int end = j + 2 >= videos.size() ? videos.size() : j + 2;
        for (int i = start; i < end; i++) {
            if (videos.get(i).getVideo_id().equals(v_id)) {
                videos.get(i).setIs_like(state);
            }
        }
        // A full notify is added here so that bound nearby pages redraw their like state at once.
        adapter.setData(videos);
        adapter.notifyDataSetChanged();
    }

    // 加载视频列表。
    private void loadVideos(String curLevel, boolean refresh) {
        // Loads the saved-level feed. The level string is matched as a float, so "10.0" and "10"
        // both map to "1.0" and 40 maps to "4.0"; any other number maps to "1.0", and a
        // non-numeric string throws NumberFormatException before the request.
        loading = true;
        String level = "1.0";
        if (Float.parseFloat(curLevel) == 10) {
            level = "1.0";
        } else if (Float.parseFloat(curLevel) == 20) {
            level = "2.0";
        } else if (Float.parseFloat(curLevel) == 30) {
            level = "3.0";
        } else if (Float.parseFloat(curLevel) == 40) {
            level = "4.0";
        }

        // Logged-in users send their id with type "1". Guests send an empty id with type "2".
        String userType;
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            userType = "2";
        } else {
            userType = "1";
        }
        // HttpCallBack is built with the activity and delivers results on the callback thread used
        // by RetrofitClient. The fields below are also touched from view code.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getVideoList(userType.equals("1") ? PublicResource.getInstance().getUserId() : "", level, userType), new HttpCallBack<VideoDetailBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> baseResult) {
                        // Cleared before any branch, so loadNextPage can ask again even if this
                        // response is empty or fails.
                        loading = false;
                        if (baseResult.getState() == 0) {
                            fetchedVideos = baseResult.getData().getResult();

                            // Shows the "no more" toast only when the server returned an empty
                            // batch while the user is on the last item.
                            if (fetchedVideos != null && fetchedVideos.size() == 0 && videos.size() > 0 && currentIndex == videos.size() - 1) {
                                ToastUtils.show(getActivity(), R.string.no_more_new_video);
                            }
                            if (fetchedVideos != null && fetchedVideos.size() > 0) {
                                // Getting videos while the panel is visible marks the fourth guide
                                // flag as done.
                                if (flZong != null && flZong.getVisibility() == View.VISIBLE && !PublicResource.getInstance().getDuide4()) {
                                    PublicResource.getInstance().setDuide4(true);
                                }
                                // 刷新时替换当前数据。
                                if (refresh) {
                                    // The old list is cleared, then the fetched list becomes
                                    // `videos`. Because the adapter still holds the old instance,
                                    // a rebuild is required, and the index and holder map are
                                    // reset to match.
                                    videos.clear();
                                    videos = fetchedVideos;
                                    currentIndex = 0;
                                    viewHolders.clear();
                                    subtitleOn = false;
                                    rebuildAdapter(false, levelPanelShown);

                                    // 显示新手指引。
                                    if (!PublicResource.getInstance().getDuide1()) {
                                        PublicResource.getInstance().setDuide1(true);
                                        onFirstVideoReady();
                                    }
                                } else {
                                    // Paging appends, so the current position and holders stay
                                    // valid and a notify is enough.
                                    videos.addAll(fetchedVideos);

                                    // Same reminder condition as in rebuildAdapter.
                                    if (PublicResource.getInstance().getDuide1() &&
                                            PublicResource.getInstance().getDuide2() &&
                                            !PublicResource.getInstance().getDuide3()) {
                                        startLevelRemindAnimation();
                                    }

                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // 显示新手指引。
                                    if (!PublicResource.getInstance().getDuide1()) {
                                        onFirstVideoReady();
                                    }
                                }

                                // 显示难度指引。
                                if (PublicResource.getInstance().getDuide1() && !PublicResource.getInstance().getDuide2()) {
                                    rl_show_guide.setVisibility(View.VISIBLE);
                                    startGuideAnimation();
                                }
                            }
                            // Any non-empty list hides the spinner and the error views and resets
                            // the retry counter. The null check returns early once the views are
                            // unbound after onDestroyView.
                            if (videos.size() > 0) {
                                if (progress_bar != null) {
                                    progress_bar.setVisibility(View.GONE);
                                }
                                retryCount = 0;
                                if (recyclerView == null) {
                                    return;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                rl_no_net.setVisibility(View.GONE);
                                rl_no_video.setVisibility(View.GONE);
                            } else {
                                // 重试到一定次数。
                                if (retryCount > 2) {
                                    // With an empty list, a retry count above 2 shows the
                                    // empty-state view. Counts 1 and 2 add one and reload after 3
                                    // s.
                                    if (progress_bar == null) {
                                        return;
                                    }
                                    progress_bar.setVisibility(View.GONE);
                                    tv_desc.setText(R.string.no_more_new_video);
                                    rl_no_net.setVisibility(View.GONE);
                                    rl_no_video.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else if (retryCount > 0) {
                                    // recyclerView.postDelayed serves as a main-thread timer.
                                    // Traced for a logged-in user who keeps getting empty lists:
                                    // the first answer sets the count to 1 via the branch below,
                                    // then the requests at counts 1 and 2 retry, and the fourth
                                    // answer, at count 3, shows the empty state.
                                    retryCount++;
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadVideos(String.valueOf(userLevel), true);
                                        }
                                    }, 3 * 1000);
                                }
                            }
                        }

                        // Runs whatever the state. State 10049 sends the user to a login screen
                        // that is marked as not closable, finishes the host, releases all players
                        // and clears the stored preferences.
                        if (baseResult.getState() == 10049) {
                            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                            getActivity().finish();
                            GSYVideoManager.releaseAllVideos();
                            PublicResource.getInstance().cleanSharedPreference();
                        } else if (videos.size() > 0) {
                            // With items present, the current item's details are fetched and
                            // playback starts.
                            refreshVideoAt(true, currentIndex);
                        } else if (retryCount == 0 && !TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                            // The first empty answer for a logged-in user starts the retry chain.
                            // Guests get no retry from here.
                            retryCount++;
                            if (useUserFeed) loadUserVideos(PublicResource.getInstance().getUserId());
                            else loadVideos(String.valueOf(userLevel), true);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoDetailBean> result) {
                        // Network-type errors show the no-network view only when nothing is loaded
                        // yet. Other errors are checked for state 10049 and then handled like the
                        // success path.
                        loading = false;
                        if (progress_bar != null) {
                            progress_bar.setVisibility(View.GONE);
                        }
                        if (error instanceof ConnectException || error instanceof TimeoutException || error instanceof NetworkErrorException || error instanceof UnknownHostException) {
                            if (videos.size() == 0) {
                                rl_no_net.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (result.getState() == 10049) {
                                startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                                getActivity().finish();
                                GSYVideoManager.releaseAllVideos();
                                PublicResource.getInstance().cleanSharedPreference();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Sends the user id to setPushVideoIds, then reloads the saved-level feed after 3 s with
     * refresh on. A failure is ignored, which ends the retry chain.
     */
    private void loadUserVideos(String uid) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.setPushVideoIds(uid), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideos(String.valueOf(userLevel), true);
                    }
                }, 3 * 1000);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
            }
        });
    }

    // 根据难度加载视频列表。
    private void loadVideosForLevel(String curLevel, boolean refresh) {
        // Loads one page for the panel level. 10, 20 and 30 map to "1.0", "2.0" and "3.0", 40 also
        // maps to "3.0", and any other value maps to "1.0". The "3.0" start value is always
        // replaced.
        String level = "3.0";
        if (Float.parseFloat(curLevel) == 10) {
            level = "1.0";
        } else if (Float.parseFloat(curLevel) == 20) {
            level = "2.0";
        } else if (Float.parseFloat(curLevel) == 30) {
            level = "3.0";
        } else if (Float.parseFloat(curLevel) == 40) {
            level = "3.0";
        } else {
            level = "1.0";
        }
        Logs.e("nowPage:" + nowPage);
        // nowPage is sent as the page number. loadNextPage and the failure branch below move it
        // forward and back.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.setLevel(level, "" + nowPage), new HttpCallBack<VideoDetailBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> bean) {
                        // Only a state-0 answer with videos changes the list. An empty page leaves
                        // everything as it is.
                        if (bean.getState() == 0) {
                            fetchedVideos = bean.getData().getResult();

                            if (fetchedVideos != null && fetchedVideos.size() > 0) {
                                if (flZong != null && flZong.getVisibility() == View.VISIBLE && !PublicResource.getInstance().getDuide4()) {
                                    PublicResource.getInstance().setDuide4(true);
                                }

                                // 清除当前数据。
                                if (refresh) {
                                    // listLevel follows the requested level only after the server
                                    // has returned videos for it, so a failed change can fall back
                                    // to it.
                                    listLevel = Float.parseFloat(curLevel);
                                    resetPlaybackState();
                                    videos.clear();
                                    viewHolders.clear();
                                }

                                // Paging calls append. Refresh calls append to the list that was
                                // just cleared.
                                videos.addAll(fetchedVideos);

                                // The adapter is rebuilt even for appends, and autoScroll keeps
                                // the pager on currentIndex. The refresh below then fetches
                                // details and replays the current item.
                                rebuildAdapter(true, levelPanelShown);
                                refreshVideoAt(true, currentIndex);

                                // 显示指引。
                                if (PublicResource.getInstance().getDuide1() && !PublicResource.getInstance().getDuide2()) {
                                    rl_show_guide.setVisibility(View.VISIBLE);
                                    startGuideAnimation();
                                }
                            }
                        }
                        // Pager visibility follows the list size even when the state is not 0.
                        if (videos.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoDetailBean> t) {
                        // A failed page step moves nowPage back one, from 1 to 16, so the next
                        // loadNextPage asks for the same page again. This is skipped when nowPage
                        // is already the target.
                        if (!refresh && nowPage != targetPage) {
                            nowPage = nowPage == 1 ? 16 : nowPage - 1;
                        }
                        // A failed level change puts back the last level that loaded. For example,
                        // if listLevel is 20 and 30 was picked, the label shows 20 again and the
                        // thumb goes to index 1.
                        if (refresh && seekbar != null) {
                            currentLevel = listLevel;
                            showLevelText(currentLevel);
                            seekbar.setProgress((currentLevel / 10) - 1, false);
                            ToastUtils.show(getActivity(), R.string.level_error);
                        }
                    }
                }
        );
    }

    // 提交难度变化到服务器，保存到用户信息，并加载对应难度的语料。
    private void submitLevelChange() {
        // Same level mapping as loadVideosForLevel: 40 also maps to "3.0".
        String tempLevel = "3.0";
        if (currentLevel == 10) {
            tempLevel = "1.0";
        } else if (currentLevel == 20) {
            tempLevel = "2.0";
        } else if (currentLevel == 30) {
            tempLevel = "3.0";
        } else if (currentLevel == 40) {
            tempLevel = "3.0";
        } else {
            tempLevel = "1.0";
        }

        String userType;
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            userType = "2";
        } else {
            userType = "1";
        }
        // The user id is sent even when empty, with type "2" marking a guest.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.setUserLevel(PublicResource.getInstance().getUserId(), tempLevel, userType), new HttpCallBack<VideoListBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> bean) {
                // State 0 makes the panel level the saved level, both in the field and in
                // PublicResource.
                if (bean.getState() == 0) {
                    userLevel = currentLevel;
                    PublicResource.getInstance().setUserLevel(currentLevel);
                    // Logged-in users see the spinner while every player is released and the list,
                    // index, counter and holders are cleared, and the reload waits 5 s. Guests
                    // reload at once.
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        progress_bar.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        GSYVideoManager.releaseAllVideos();
                        videos.clear();
                        currentIndex = 0;
                        retryCount = 0;
                        viewHolders.clear();
                        subtitleOn = false;
                        rl_no_net.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 更新视频库。
                                loadVideos("" + userLevel, true);
                            }
                        }, 5 * 1000);
                    } else {
                        // 更新视频库。
                        loadVideos("" + userLevel, true);
                    }
                } else {
                    // A non-zero state or a failure puts back the saved level. Only the failure
                    // shows a toast.
                    currentLevel = userLevel;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult bean) {
                ToastUtils.show(getActivity(), R.string.level_error);
                currentLevel = userLevel;
            }
        });
    }

    /**
     * Logs the opening, hides the bottom bar and sets the slider thumb drawable and the end icons
     * for the current level. It then slides the panel in, fetches a random page of that level to
     * append, and after 500 ms starts the current video again at playSeconds.
     */
    @Override
    public void showLevelPanel() {
        try {
            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_page("a");
            actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            actionBean.setAction_id("27");
            UserActionUtils.getInstance(getContext()).insertAction(actionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((HomeActivity) getActivity()).setBottomBarVisibility(View.GONE);
        // 根据当前难度设置滑块和按钮。
        if ((currentLevel / 10) - 1 == 0) {
            // (currentLevel / 10) - 1 maps 10, 20, 30 and 40 to slider positions 0 to 3, and each
            // position has its own thumb drawable.
            Drawable drawable = getResources().getDrawable(R.drawable.chidou2);
            seekbar.setThumbDrawable(drawable);
            seekbar.setProgress(0, false);
            ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus_top);
            ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
        } else if ((currentLevel / 10) - 1 == 1) {
            ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
            ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
            Drawable drawable = getResources().getDrawable(R.drawable.chidou3);
            seekbar.setThumbDrawable(drawable);
            seekbar.setProgress(1, false);
        } else if ((currentLevel / 10) - 1 == 2) {
            ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
            ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add);
            Drawable drawable = getResources().getDrawable(R.drawable.chidou4);
            seekbar.setThumbDrawable(drawable);
            seekbar.setProgress(2, false);
        } else if ((currentLevel / 10) - 1 == 3) {
            ivLevelMinus.setImageResource(R.mipmap.adjust_ic_minus);
            ivLevelAdd.setImageResource(R.mipmap.adjust_ic_add_top);
            Drawable drawable = getResources().getDrawable(R.drawable.chidou5_left);
            seekbar.setThumbDrawable(drawable);
            seekbar.setProgress(3, true);
        }

        // The listener has empty bodies. It is set again on every opening, which replaces the
        // previous one.
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        flZong.startAnimation(slideInAnim);
        flZong.setVisibility(View.VISIBLE);
        levelPanelShown = true;
        if (!PublicResource.getInstance().getDuide3()) {
            startLevelRemindAnimation();
        }
        // A new random page is picked, so each opening pages from a different start.
        pickRandomPage();
        refreshCurrentLevel(nowPage);
        // Playback starts again 500 ms after the slide-in starts, through playVideoAt, which does
        // nothing while pausedByUser is set.
        flZong.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideoAt(currentIndex);
            }
        }, 500);
    }

    /**
     * Reports whether the difficulty panel is open to callers outside the fragment.
     */
    public boolean isLevelPanelShown() {
        return levelPanelShown;
    }

    /**
     * Opens the login screen with the "can_close" extra set. The forced login after state 10049
     * uses a different extra.
     */
    @Override
    public void openLogin() {
        startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
    }

    /**
     * Marks the item as having had its subtitles reported. The share sheet then shows the other
     * icon and ignores more reports, and refreshVideoAt keeps the flag when it replaces the item.
     */
    @Override
    public void markSubTextPosted(int index) {
        try {
            // index is a position in videos; an index outside it is swallowed by the catch.
            VideoDetailBean.ResultBean video = videos.get(index);
            // The same bean is written back; set() only matters if the list holds a different
            // instance at that index.
            video.setSub_text_post(1);
            videos.set(index, video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends subtitle feedback only for a non-empty id, so the "no problem" button, which passes
     * "", sends nothing. The response and failures are ignored.
     */
    @Override
    public void reportSubtitle(String videoId) {
        try {
            if (!videoId.isEmpty()) {
                RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.videoSrtFeedback(videoId, PublicResource.getInstance().getUserId()), new HttpCallBack(getActivity()) {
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

    /**
     * Called with the caption index and a running count from the playing item. It counts caption
     * changes, stores the count for logging and seeking, and shows up to two kinds of subtitle
     * tips.
     */
    @Override
    public void onSubtitleProgress(int index, int count, TextView textView) {
        // Going from caption 2 to 3 adds one switch. Repeated calls for the same index add
        // nothing.
        if (lastPage != index) {
            lastPage = index;
            ++pageSwitchCount;
        }
        // The same count feeds play_time in the log and, multiplied by 1000, the seek position
        // when playback restarts.
        playCount = count;
        playSeconds = count;

        // Tips need a loaded list and an item with subtitle results.
        if (videos.size() == 0) {
            return;
        }
        if (videos.get(currentIndex).getSrt_results() == null) {
            return;
        }

        // Each tip counter is capped at 5 showings in PublicResource. Once all three counters
        // reach 5, tips stop for good.
        if (PublicResource.getInstance().getSubtitleTips1() >= 5 &&
                PublicResource.getInstance().getSubtitleTips2() >= 5 &&
                PublicResource.getInstance().getSubtitleTips3() >= 5) {
            return;
        }

        // Tip 1 applies at caption 0 once the count reaches 2. The counter goes up even when the
        // popup stays hidden because the panel is open or the subtitle mode is not 0.
        if (index == 0 && PublicResource.getInstance().getSubtitleTips1() < 5 && count >= 2 && !subtitleTipShown && lastSubtitleIndex != index) {
            int value = PublicResource.getInstance().getSubtitleTips1();
            PublicResource.getInstance().setSubtitleTips1(++value);
            lastSubtitleIndex = index;

            if (!levelPanelShown && PublicResource.getInstance().getSubModel() == 0) {
                subtitleTipShown = true;
                showSubPopup(R.string.subtitle_tips_1, textView);
            }
        }
        // Tip 2 is the same rule at caption 1.
        if (index == 1 && PublicResource.getInstance().getSubtitleTips2() < 5 && count >= 2 && !subtitleTipShown && lastSubtitleIndex != index) {
            int value = PublicResource.getInstance().getSubtitleTips2();
            PublicResource.getInstance().setSubtitleTips2(++value);
            lastSubtitleIndex = index;

            // Unlike tip 1, this marks the tip handled even when no popup is shown, so tip 1 is
            // not tried again on this video.
            subtitleTipShown = true;
            if (!levelPanelShown && PublicResource.getInstance().getSubModel() == 0) {
                subtitleTipShown = true;
                showSubPopup(R.string.subtitle_tips_2, textView);
            }
        }
    }

    /**
     * A new popup is created each time. The content is measured before show(), so the window knows
     * its size when placed against the anchor.
     */
    private void showSubPopup(int id, TextView textView) {
        subPopup = new SubPopupWindow(getContext(), id, null, 0);
        subPopup.getContentView().measure(makeMeasureSpecFor(subPopup.getWidth()),
                makeMeasureSpecFor(subPopup.getHeight()));
        subPopup.show(textView);
    }

    /**
     * Turns a layout dimension into a measure spec: WRAP_CONTENT becomes UNSPECIFIED, and any
     * other value becomes EXACTLY with that size. For example, 300 gives an EXACTLY spec of 300
     * px.
     */
    private static int makeMeasureSpecFor(int dimension) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension),
                dimension == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
    }

    /**
     * Lets the item allow a new tip on the same video.
     */
    @Override
    public void resetSubtitleTip() {
        subtitleTipShown = false;
    }

    /**
     * Records that the item's player reported ready. The comment dismiss callback checks this
     * flag.
     */
    @Override
    public void markPlayerReady() {
        playerReady = true;
    }

    /**
     * Hides the stop icon and marks the player as playing. A pending seek restarts from
     * playSeconds × 1000 ms, so 7 gives 7000 ms, and the flag is then cleared so the next start
     * only resumes.
     */
    @Override
    public void onVideoStart(MyVideoPlay player, ImageView stopIcon) {
        playerReady = false;
        // 立即隐藏UI
        stopIcon.setVisibility(View.GONE);

        player.setPlay(true);

        if (resumeSeekPending) {
            player.setSeekOnStart(playSeconds * 1000);
            player.startPlayLogic();
            player.setPlay(true);
            resumeSeekPending = false;
        } else {
            player.onVideoResume(false);
        }
    }

    /**
     * Opens the share sheet for the given item and then logs action 17 with its id.
     */
    @Override
    public void showShare(VideoDetailBean.ResultBean bean) {
        showShareDialog(bean);
        try {
            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(bean.getVideo_id());
            actionParamsBean.setVideo_page("a");
            actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            actionBean.setAction_id("17");
            UserActionUtils.getInstance(getContext()).insertAction(actionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new bottom sheet on each call and wires each share target to a log entry plus
     * shareVideo. Share requests pass "1" as the first code with channels 1–5 for the social
     * targets and 6 for copying the link; saving uses code "2" with channel 1. Every way of
     * closing it resumes the current player through the dismiss listener.
     */
    private void showShareDialog(final VideoDetailBean.ResultBean bean) {
        shareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_video_weixin = inflate.findViewById(R.id.tv_share_wechat);

        CheckBox check_box = (CheckBox) inflate.findViewById(R.id.checkbox);
        // The subtitle checkbox starts checked on every opening, whatever was chosen last time.
        includeSubtitle = true;
        check_box.setChecked(includeSubtitle);

        TextView tv_share_moment = inflate.findViewById(R.id.tv_share_moment);
        TextView tv_share_weibo = inflate.findViewById(R.id.tv_share_webo);
        TextView tv_share_qq = inflate.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZone = inflate.findViewById(R.id.tv_share_qqZ);
        TextView tv_saveVideo = inflate.findViewById(R.id.tv_share_download);
        TextView tv_copyLink = inflate.findViewById(R.id.tv_share_line);
        TextView tv_SubtitleWrong = inflate.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = inflate.findViewById(R.id.tv_share_report);
        TextView tv_share_no = inflate.findViewById(R.id.tv_share_no);

        // The report icon reads the flag from the current item, not from the bean passed in.
        if (videos.get(currentIndex).getSub_text_post() != 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.share_icon_8);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_SubtitleWrong.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.share_icon_11);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_SubtitleWrong.setCompoundDrawables(null, drawable, null, null);
        }

        // A subtitle report can be made only once per item. Later taps leave the sheet open and do
        // nothing.
        tv_SubtitleWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videos.get(currentIndex).getSub_text_post() != 1) {
                    showSubtitleWrongDialog();
                    shareDialog.dismiss();
                }
            }
        });
        // Logs action 34 and then sends the videoUninterested request.
        tv_share_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setVideo_id(videos.get(currentIndex).getVideo_id());
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("34");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                submitSubtitleReport();
            }
        });
        // Opens ReportListActivity with request code 5555. onActivityResult shows a toast when it
        // returns 3333.
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 举报内容
                shareDialog.dismiss();
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setVideo_id(videos.get(currentIndex).getVideo_id());
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("35");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String videoName = videos.get(currentIndex).getVideo_name();
                String userId = videos.get(currentIndex).getUser_id();
                String videoId = videos.get(currentIndex).getVideo_id();
                startActivityForResult(new Intent(getContext(), ReportListActivity.class).putExtra("impeach_id", userId).putExtra("im_video_name", videoName).putExtra("im_video_id", videoId), 5555);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("18");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each toggle updates includeSubtitle and logs 26 when checked and 25 when unchecked.
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) includeSubtitle = true;
                else includeSubtitle = false;
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    if (includeSubtitle) {
                        actionBean.setAction_id("26");
                    } else {
                        actionBean.setAction_id("25");
                    }
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // WeChat and Moments first check that the WeChat app is installed and show a toast instead
        // of sharing.
        tv_video_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("19");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show(getActivity(), R.string.no_wechat);
                    return;
                }
                // Code "1" asks for a share link, and channel "1" sends it to a WeChat chat once
                // the server answers.
                shareVideo(bean, "1", "1");
            }
        });

        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("20");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show(getActivity(), R.string.no_wechat);
                    return;
                }
                shareVideo(bean, "1", "2");
            }
        });

        // Weibo, QQ and QZone skip the install check and use channels 3, 4 and 5.
        tv_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("21");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareVideo(bean, "1", "3");
            }
        });

        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("22");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareVideo(bean, "1", "4");
            }
        });

        tv_share_qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("23");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareVideo(bean, "1", "5");
            }
        });

        tv_saveVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(bean.getVideo_id());
                    actionParamsBean.setVideo_page("a");
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("24");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Code "2" only records the share; shareVideo acts on the result only for code
                // "1". The local download below runs separately.
                shareVideo(bean, "2", "1");

                // The overlay blocks touches and the bottom bar is hidden until the download
                // finishes or fails.
                rl_download.setVisibility(View.VISIBLE);
                VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                // The duration in seconds comes from the current player; if no holder is bound, 20
                // is used.
                int duration = 20;
                if (viewHodler != null) {
                    duration = (int) (viewHodler.player.getGSYVideoManager().getDuration() / 1000);
                }
                ((HomeActivity) getActivity()).setBottomBarVisibility(View.GONE);
                try {
                    // The local avatar path is built from user_image, or left empty when there is
                    // no image. The author label and the duration are passed as text.
                    VideoDownloadUtil.startDownloadVideo(getActivity(), includeSubtitle, bean.getSrt_results(), bean.getUser_image(),
                            bean.getVideo_name(), bean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + ".temp/" + bean.getUser_image().substring(7),
                            "作者：" + bean.getUser_nikename(),
                            "" + duration,
                            new DownloadInterface() {
                                @Override
                                public void onProgress(int currentLength, int part) {
                                    // VideoDownloadUtil reports the part (1 = video, 2 = subtitles) with the length.
                                    boolean firstPart = part == 1;
                                    try {
                                        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                                        if (viewHodler != null) {
                                            MyVideoPlay videoAdvance = viewHodler.player;
                                            long duration = videoAdvance.getGSYVideoManager().getDuration();
                                            // Without subtitles, the bar counts raw progress
                                            // against the duration. With subtitles, each part
                                            // fills half of 100. For example, a duration of 20000
                                            // with a length of 10000 in part 2 gives 10000 × 50 /
                                            // 20000 + 50 = 75.
                                            if (!includeSubtitle) {
                                                progress_download.setMax((int) duration);
                                                progress_download.setProgress(currentLength);
                                            } else {
                                                progress_download.setMax(100);
                                                if (firstPart) {
                                                    progress_download.setProgress((int) ((currentLength * 50) / duration));
                                                } else {
                                                    progress_download.setProgress((int) ((currentLength * 50) / duration) + 50);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        rl_download.setVisibility(View.GONE);
                                        progress_download.setProgress(0);
                                    }
                                }

                                // Both outcomes hide the overlay, set the bar to 0, show a toast
                                // and bring back the bottom bar.
                                @Override
                                public void onFinish() {
                                    rl_download.setVisibility(View.GONE);
                                    progress_download.setProgress(0);
                                    ToastUtils.show(getActivity(), R.string.download_success);
                                    ((HomeActivity) getActivity()).setBottomBarVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onFailure() {
                                    rl_download.setVisibility(View.GONE);
                                    progress_download.setProgress(0);
                                    ToastUtils.show(getActivity(), R.string.download_failed);
                                    ((HomeActivity) getActivity()).setBottomBarVisibility(View.VISIBLE);
                                }
                            });
                } catch (Exception e) {
                    // A throw while starting the download gets the same cleanup and failure toast
                    // as onFailure.
                    e.printStackTrace();
                    rl_download.setVisibility(View.GONE);
                    progress_download.setProgress(0);
                    ToastUtils.show(getActivity(), R.string.download_failed);
                    ((HomeActivity) getActivity()).setBottomBarVisibility(View.VISIBLE);
                }
                shareDialog.dismiss();
            }
        });

        // Channel "6" falls to the last branch in shareVideo, which copies the share URL to the
        // clipboard.
        tv_copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVideo(bean, "1", "6");
                shareDialog.dismiss();
            }
        });

        // 对话框关闭后继续播放视频
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs for every dismiss, including the ones that follow a share, so playback of the
            // current page resumes.
            @Override
            public void onDismiss(DialogInterface dialog) {
                VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                if (viewHodler != null) {
                    viewHodler.player.onVideoResume(false);
                    viewHodler.stop.setVisibility(View.GONE);
                }
            }
        });

        shareDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // The sheet is widened to the full screen and placed at the bottom with the slide
        // animation style.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();
    }

    /**
     * Records a share or download on the server. Whatever the state, the current item's share
     * count goes up by one in the list and in the bound holder. Only a state-0 answer for code "1"
     * then sends the returned URL to the channel.
     */
    private void shareVideo(VideoDetailBean.ResultBean bean, String dowland, String channel) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userShareVideo(bean.getVideo_id(), dowland, PublicResource.getInstance().getUserId(), channel, includeSubtitle ? "1" : "2"), new HttpCallBack<ShareBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                VideoDetailBean.ResultBean b = videos.get(currentIndex);
                b.setShare_num(b.getShare_num() + 1);
                videos.set(currentIndex, b);
                adapter.setData(videos);
                viewHodler.iv_share.setText(b.getShare_num() + "");
                // Channels 1, 2 and 3 call the helper on a new thread each. Channels 4 and 5 call
                // it directly with a BaseUiListener that shows a toast on completion.
                if (baseResult.getState() == 0 && dowland.equals("1")) {
                    if (channel.equals("1")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                shareHelper.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                            }
                        }).start();
                        shareDialog.dismiss();
                    } else if (channel.equals("2")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                shareHelper.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                            }
                        }).start();
                        shareDialog.dismiss();
                    } else if (channel.equals("3")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                shareHelper.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                            }
                        }).start();
                        shareDialog.dismiss();
                    } else if (channel.equals("4")) {
                        shareHelper.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(),
                                String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc),
                                new BaseUiListener() {
                                    @Override
                                    protected void doComplete(JSONObject json) {
                                        super.doComplete(json);
                                        ToastUtils.show(getActivity(), R.string.share_success);
                                    }

                                    @Override
                                    protected void cancel() {
                                        super.cancel();
                                    }

                                    @Override
                                    protected void error() {
                                        super.error();
                                    }
                                });
                    } else if (channel.equals("5")) {
                        shareHelper.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(),
                                String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc),
                                new BaseUiListener() {
                                    @Override
                                    protected void doComplete(JSONObject json) {
                                        super.doComplete(json);
                                        ToastUtils.show(getActivity(), R.string.share_success);
                                    }

                                    @Override
                                    protected void cancel() {
                                        super.cancel();
                                    }

                                    @Override
                                    protected void error() {
                                        super.error();
                                    }
                                });
                        shareDialog.dismiss();
                    } else {
                        // Any other channel, used here for "6", copies the share URL to the
                        // primary clip.
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                        cm.setPrimaryClip(clipData);
                        ToastUtils.show(getActivity(), R.string.copy_suceess);
                        shareDialog.dismiss();
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean netAvailable, BaseResult<ShareBean> result) {
            }
        });
    }

    /**
     * Logs action 16, then steps the caption index back and seeks there. When no caption is
     * showing, subtitleIndex already points at the next caption, so one step back reaches the most
     * recent one. When a caption is showing, the index is already past it, so two steps back are
     * needed: with caption 4 on screen, subtitleIndex 5 becomes 3.
     */
    @Override
    public void seekToPreviousSubtitle(VideoDetailBean.ResultBean bean, MyVideoPlay player) {
        try {
            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(bean.getVideo_id());
            actionParamsBean.setVideo_page("a");
            actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            actionBean.setAction_id("16");
            UserActionUtils.getInstance(getContext()).insertAction(actionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!subtitleShown) {
            // At index 0 with nothing showing, it shows the "from beginning" toast and seeks to 5
            // ms.
            if (subtitleIndex == 0) {
                ToastUtils.show(getActivity(), R.string.from_begaining);
                player.seekTo(5);
                return;
            }
            subtitleIndex = subtitleIndex - 1 > 0 ? subtitleIndex - 1 : 0;
        } else {
            subtitleIndex = subtitleIndex - 2 > 0 ? subtitleIndex - 2 : 0;
        }
        // Caption start times are decimal second strings, turned into milliseconds.
        long previousMs = parseTimeMs(bean.getSrt_results().getCaptions().get(subtitleIndex).getSt());
        // With subtitleStartMs at 0, the next timer tick draws the caption at the new index
        // straight away.
        subtitleShown = false;
        subtitleStartMs = 0;
        player.onVideoResume(false);
        player.seekTo(previousMs);
        SnackBarUtils.show(getContext(), R.string.last_subtitle, 1000);
    }

    /**
     * Sets the caption strip state from the item without changing any views.
     */
    @Override
    public void setSubtitleOn(boolean state) {
        subtitleOn = state;
    }

    /**
     * Flips the strip state and shows or hides the current holder's caption area with the matching
     * icon. A missing holder throws, and the catch swallows it.
     */
    @Override
    public void toggleSubtitle() {
        try {
            subtitleOn = !subtitleOn;
            VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);

            if (!subtitleOn) {
                viewHodler.fb_user_caption.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_nofp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.iv_sub.setCompoundDrawables(null, drawable, null, null);
            } else {
                viewHodler.fb_user_caption.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_fp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.iv_sub.setCompoundDrawables(null, drawable, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing on a word stops the current player, shows the stop icon and logs action 3 with the
     * word id.
     */
    @Override
    public void onWordPaused(String wordId, String videoId) {
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        viewHodler.stop.setVisibility(View.VISIBLE);
        viewHodler.player.onVideoPause();
        viewHodler.player.setPlay(false);
        UserActionBean actionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
        actionParamsBean.setVideo_page("a");
        actionParamsBean.setWord(wordId);
        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
        actionBean.setAction_id("3");
        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
    }

    /**
     * Logs a word lookup as action 4 with the word and video ids.
     */
    @Override
    public void onWordSearched(String wordId, String videoId) {
        UserActionBean actionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
        actionParamsBean.setVideo_page("a");
        actionParamsBean.setWord(wordId);
        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
        actionBean.setAction_id("4");
        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
    }

    /**
     * Logs a saved word as action 5.
     */
    @Override
    public void onWordSaved(String wordId, String videoId) {
        UserActionBean actionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
        actionParamsBean.setVideo_page("a");
        actionParamsBean.setWord(wordId);
        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
        actionBean.setAction_id("5");
        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
    }

    /**
     * Logs a word read aloud as action 6.
     */
    @Override
    public void onWordRead(String wordId, String videoId) {
        UserActionBean actionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
        actionParamsBean.setVideo_page("a");
        actionParamsBean.setWord(wordId);
        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
        actionBean.setAction_id("6");
        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
    }

    /**
     * Hides the stop icon and resumes the current player after the word lookup closes.
     */
    @Override
    public void onSearchDismissed() {
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        viewHodler.stop.setVisibility(View.GONE);
        viewHodler.player.onVideoResume(false);
        viewHodler.player.setPlay(true);
    }

    /**
     * Sets onCurrentPage only when the reported item is the current one and the host's tab 0 is
     * selected. A host that is not HomeActivity throws and is caught.
     */
    @Override
    public void onPageFocus(int currentItem) {
        try {
            if (currentItem == currentIndex && ((HomeActivity) getActivity()).getCurrentTab() == 0) {
                onCurrentPage = true;
                Logs.e("当前页面:0");
            } else {
                Logs.e("当前页面:其他");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the search guide as done, so playVideoAt will not schedule it, and opens the search
     * screen.
     */
    @Override
    public void openSearch() {
        if (!PublicResource.getInstance().getDuide7()) {
            PublicResource.getInstance().setDuide7(true);
        }
        startActivity(new Intent(getContext(), SearchNewActivity.class));
    }

    /**
     * Guests are sent to login. Logged-in users log action 33 and get the report sheet for the
     * given index.
     */
    @Override
    public void showReport(int index) {
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            try {
                UserActionBean actionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_page("a");
                actionParamsBean.setVideo_id(videos.get(currentIndex).getVideo_id());
                actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                actionBean.setAction_id("33");
                UserActionUtils.getInstance(getContext()).insertAction(actionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showReportDialog(index);
        }
    }

    /**
     * Asks whether the subtitles are wrong; outside taps do not close it. "No problem" passes an
     * empty id, so nothing is sent.
     */
    private void showSubtitleWrongDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.subtext_wrong);
        builder.setNegativeButton(R.string.btn_no_problem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                reportSubtitle("");
            }
        });
        // Confirming marks the current item as reported, sends the feedback with its id and shows
        // a toast.
        builder.setPositiveButton(R.string.btn_sub_wrong, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set on the visible list, here and again through markSubTextPosted.
                videos.get(currentIndex).setSub_text_post(1);
                markSubTextPosted(currentIndex);
                reportSubtitle(videos.get(currentIndex).getVideo_id());
                ToastUtils.show(getActivity(), R.string.we_get);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The sheet acts on the item at the given position, not on currentIndex, so it stays on its
     * item even if the page changes while it is open.
     */
    private void showReportDialog(final int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = (TextView) contentView.findViewById(R.id.tv_report);
        TextView tv_black = (TextView) contentView.findViewById(R.id.tv_black);
        Button bt_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setVideo_id(videos.get(position).getVideo_id());
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("35");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                //举报内容
                String videoName = videos.get(position).getVideo_name();
                String userId = videos.get(position).getUser_id();
                String videoId = videos.get(position).getVideo_id();
                startActivityForResult(new Intent(getContext(), ReportListActivity.class).putExtra("impeach_id", userId).putExtra("im_video_name", videoName).putExtra("im_video_id", videoId), 5555);
            }
        });

        // Logs action 34 and sends the videoUninterested request.
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UserActionBean actionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page("a");
                    actionParamsBean.setVideo_id(videos.get(position).getVideo_id());
                    actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    actionBean.setAction_id("34");
                    UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                submitSubtitleReport();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Sends the videoUninterested request with no arguments and shows a toast on state 0. Failures
     * are ignored.
     */
    private void submitSubtitleReport() {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    ToastUtils.show(getActivity(), R.string.do_success);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

            }
        });
    }

    /**
     * Results go first to the QQ SDK and then to the Weibo handler, so their share callbacks run,
     * including onWbShareSuccess here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (tencent != null) tencent.onActivityResult(requestCode, resultCode, data);

        if (weiboShareHandler != null) weiboShareHandler.doResultIntent(data, this);

        // 5555/3333 comes back from ReportListActivity. 3222/3223 comes back from GuideOneActivity
        // and starts the swipe guide.
        if (requestCode == 5555 && resultCode == 3333) {
            ToastUtils.show(getActivity(), R.string.report_success);
        } else if (requestCode == 3222 && resultCode == 3223) {
            rl_show_guide.setVisibility(View.VISIBLE);
            startGuideAnimation();
        }
    }

    /**
     * Guests are sent to login. Logged-in users log action 36 and open the other user's account
     * screen.
     */
    @Override
    public void openUserProfile(String userId) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            try {
                UserActionBean actionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_page("a");
                actionParamsBean.setUser_id(userId);
                actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                actionBean.setAction_id("36");
                UserActionUtils.getInstance(getContext()).insertAction(actionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(getActivity(), OtherAccountActivity.class);
            intent.putExtra("user_id", userId);
            startActivity(intent);
        }
    }

    /**
     * Guests are sent to login. Logged-in users log action 37 and send the follow request.
     */
    @Override
    public void onFollowClick(String userId, int userPer) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            try {
                UserActionBean actionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_page("a");
                actionParamsBean.setUser_id(userId);
                actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                actionBean.setAction_id("37");
                UserActionUtils.getInstance(getContext()).insertAction(actionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            followUser(userId, userPer);
        }
    }

    /**
     * Guests are sent to login. A like sends stat "1" and an unlike sends stat "3", both using the
     * current index; the log records action 14 or 15.
     */
    @Override
    public void onLikeClick(String videoId, boolean pick) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            recordPickAction("1", videoId, PublicResource.getInstance().getUserId(), pick ? "1" : "3", "", currentIndex);
            try {
                UserActionBean actionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videos.get(currentIndex).getVideo_id());
                actionParamsBean.setVideo_page("a");
                actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                if (pick) {
                    actionBean.setAction_id("14");
                } else {
                    actionBean.setAction_id("15");
                }
                UserActionUtils.getInstance(getContext()).insertAction(actionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the item and its author in PublicResource, opens the comment sheet and pauses the
     * current player. The sheet's dismiss callback resumes playback, and setCommentCallBack
     * updates the count.
     */
    @Override
    public void onCommentClick(int index) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videos.get(index).getVideo_id());
            actionParamsBean.setVideo_page("a");
            actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            actionBean.setAction_id("9");
            UserActionUtils.getInstance(getContext()).insertAction(actionBean);
            PublicResource.getInstance().setNowCommentByVideo(videos.get(index).getVideo_id());
            PublicResource.getInstance().setNowVideoByAuthor(videos.get(index).getUser_id());
            // Without a fragment manager the sheet cannot be shown, so the method returns before
            // pausing the player.
            if (getFragmentManager() == null) return;
            CommentNewFragment commentFragment = CommentNewFragment.newInstance(1, videos.get(index).getUser_image(), videos.get(index).getUser_nikename(), null, false, "a",
                    null, new CommentDismiss() {
                @Override
                public void onDismiss(String text, ArrayList<InputBean> list) {
                }

                @Override
                public void onDismiss(String text) {
                    // Playback resumes only while playerReady is false. A pending seek restarts at
                    // playSeconds; otherwise the player resumes and the stop icon is hidden.
                    if (!playerReady) {
                        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                        if (viewHodler == null) return;

                        if (resumeSeekPending) {
                            viewHodler.player.setSeekOnStart(playSeconds * 1000);
                            viewHodler.player.startPlayLogic();
                            viewHodler.player.setPlay(true);
                            resumeSeekPending = false;
                        } else {
                            viewHodler.player.onVideoResume(false);
                            viewHodler.player.setPlay(true);
                            viewHodler.stop.setVisibility(View.GONE);
                        }
                    }
                }
            }, videos.get(index).getUser_id(), "1", videos.get(index).getCn_topic_name(), 1);
            // Count changes from the sheet pass through updateCommentCount, which applies them
            // only to the current item.
            commentFragment.setCommentCallBack(this::updateCommentCount);

            commentFragment.show(getFragmentManager(), null);

            VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
            viewHodler.player.onVideoPause();
            viewHodler.player.setPlay(false);
            viewHodler.stop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the comment count when the id matches the current item and the count has changed. A
     * null holder or an unchanged count leaves everything as it is.
     */
    private void updateCommentCount(int count, String videoId) {
        try {
            if (videoId != null && videoId.equals(videos.get(currentIndex).getVideo_id())) {
                VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                if (viewHodler == null || videos == null || videos.get(currentIndex).getComment() == count) {
                    return;
                }
                viewHodler.tv_comment.setText(DateUtil.getLikeNum1(count));
                videos.get(currentIndex).setComment(count);
                adapter.setData(videos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the follow request with "1" as the third argument. On state 0 it posts bus message 37
     * and then 39, which this fragment handles in onMessageEvent.
     */
    private void followUser(String otherId, int type) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), otherId, "1"), new HttpCallBack<VideoListBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                if (baseResult.getState() == 0) {
                    EventBus.getDefault().post(new BusMessage(37, ""));
                    int state = 1;
                    // Only a previous type of 2 gives the new state 3; every other type gives 1.
                    if (type != 0 && type == 2) {
                        state = 3;
                    }
                    EventBus.getDefault().post(new BusMessage(39, new RelationBean(state, otherId)));
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoListBean> bean) {
            }
        });
    }

    /**
     * Sends a like, unlike or view record. An empty tag string is replaced by "123" before
     * sending.
     */
    private void recordPickAction(String type, String videoId, String userId, String stat, String tags, int index) {
        String temptags = tags;
        if (TextUtils.isEmpty(temptags)) {
            temptags = "123";
        }
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.commentPickStepOn(type, videoId, userId, stat, temptags), new HttpCallBack<VideoListBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                if (baseResult.getState() == 0) {
                    // Only type "1" posts follow-up messages. Stat "1" stamps pick_time from the
                    // server time and posts 35; stat "3" posts 36; stat "2", the view record,
                    // posts nothing.
                    if (type.equals("1")) {
                        if (!stat.equals("2")) {
                            if (stat.equals("1")) {
                                VideoDetailBean.ResultBean bean = videos.get(index);
                                bean.setPick_time(Long.parseLong(baseResult.getNowtime()));
                                EventBus.getDefault().post(new BusMessage(35, bean));
                            } else {
                                // index is read when the response arrives, so it points at
                                // whatever item sits there at that moment.
                                EventBus.getDefault().post(new BusMessage(36, videos.get(index)));
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoListBean> bean) {
            }
        });
    }

    /**
     * Guest view record by video id. The response is not used.
     */
    private void recordVideoViewGuest(String video_id) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.setYouKeJL(video_id),
                new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                        baseResult.getState();
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoListBean> bean) {

                    }
                });
    }

    /**
     * Marks the first guide as done and opens GuideOneActivity with request code 3222, unless the
     * host's update dialog is showing. A host of another type throws and is caught.
     */
    public void showGuideOne() {
        try {

            if (((HomeActivity) getActivity()).getUpdateDialog() == null || !((HomeActivity) getActivity()).getUpdateDialog().isShowing()) {
                PublicResource.getInstance().setDuide1(true);
                startActivityForResult(new Intent(getActivity(), GuideOneActivity.class), 3222);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-in view is sent through recordPickAction with stat "2" and the id of the first tag
     * whose type is "screen", or an empty tag when there is none.
     */
    private void recordVideoView(int position) {
        // 向上翻页或难度面板打开时不记录。
        if (position <= currentIndex && position != 0) {
            return;
        }
        if (levelPanelShown) {
            return;
        }
        // Guests use the separate guest endpoint.
        VideoDetailBean.ResultBean bean = videos.get(position);
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            recordVideoViewGuest(bean.getVideo_id());
        } else {
            String screenType = "";
            try {
                // A missing tag list throws here and is caught, leaving screenType empty.
                for (int i = 0; i < bean.getTag().size(); i++) {
                    if (bean.getTag().get(i).getTag_type().equals("screen")) {
                        screenType = bean.getTag().get(i).getTag_id();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            recordPickAction("1", bean.getVideo_id(), PublicResource.getInstance().getUserId(), "2", screenType, position);
        }
    }

    // 刷新指定位置视频的详情，已下架或删除的视频从列表移除。
    private void refreshVideoAt(boolean replay, int index) {
        // Runs only for the current page. A request whose index is no longer current when the
        // answer comes is dropped.
        if (videos.size() == 0) {
            return;
        }
        if (index != currentIndex) {
            return;
        }
        // Logged-in users with a known author use the per-user detail endpoint. All others use the
        // plain detail endpoint.
        Observable<BaseResult<VideoDetailBean>> request = !TextUtils.isEmpty(PublicResource.getInstance().getUserId())
                && videos.get(index).getUser_id() != null
                ? RetrofitClient.apiService.getUserVideoPro(videos.get(index).getUser_id(),
                PublicResource.getInstance().getUserId(), videos.get(index).getVideo_id())
                : RetrofitClient.apiService.getVideoDetail(videos.get(index).getVideo_id(), PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(request, new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> baseResult) {
                // The user may have swiped away while the request was running.
                if (index != currentIndex) {
                    return;
                }
                if (videos.size() == 0) {
                    return;
                }
                if (baseResult.getState() == 0) {
                    if (recyclerView == null) {
                        return;
                    }
                    if (baseResult.getData() != null) {
                        // The server item replaces the local one, but a subtitle-report flag
                        // already set locally is carried over.
                        if (videos.get(currentIndex).getSub_text_post() == 1) {
                            VideoDetailBean.ResultBean bean = baseResult.getData().getResult().get(0);
                            bean.setSub_text_post(1);
                            videos.set(currentIndex, bean);
                        } else {
                            videos.set(currentIndex, baseResult.getData().getResult().get(0));
                        }
                    }
                }
                // This check runs even on a non-zero state, using the item already in the list.
                // Any item with isPublish other than 2 and is_delete other than 1 is kept and
                // redrawn.
                if (videos.get(currentIndex).getIsPublish() != 2 && videos.get(currentIndex).getIs_delete() != 1) {
                    if (adapter != null) {
                        adapter.setData(videos);
                    } else {
                        rebuildAdapter(false, levelPanelShown);
                    }
                    VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
                    if (viewHodler != null) {
                        viewHodler.iv_share.setText(DateUtil.getLikeNum1(videos.get(currentIndex).getShare_num()));
                        viewHodler.tv_like.setText(DateUtil.getLikeNum1(videos.get(currentIndex).getLike()));
                        viewHodler.tv_comment.setText(DateUtil.getLikeNum1(videos.get(currentIndex).getComment()));
                        // The follow button shows only for relation states 0 and 2 and never on
                        // the user's own videos.
                        if (videos.get(currentIndex).getUser_per() != 0 && videos.get(currentIndex).getUser_per() != 2) {
                            viewHodler.attention.setVisibility(View.INVISIBLE);
                        } else if (PublicResource.getInstance().getUserId().equals(videos.get(currentIndex).getUser_id())) {
                            viewHodler.attention.setVisibility(View.INVISIBLE);
                        } else {
                            viewHodler.attention.setVisibility(View.VISIBLE);
                        }
                        if (videos.get(currentIndex).getIs_like() == 1) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_click);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            viewHodler.tv_like.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_unclick);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            viewHodler.tv_like.setCompoundDrawables(drawable, null, null, null);
                        }
                    }
                    // Posting to the pager runs the replay after the adapter change above has been
                    // processed.
                    if (replay) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                playVideoAt(currentIndex);
                            }
                        });
                    }
                } else {
                    // Removed items drop out of the list. If the last one was removed, the index
                    // steps back, so with 5 items and index 4 the index becomes 3, and the adapter
                    // is rebuilt without moving the pager.
                    videos.remove(currentIndex);
                    if (videos.size() <= currentIndex) {
                        currentIndex = currentIndex - 1;
                    }
                    rebuildAdapter(false, levelPanelShown);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean netAvailable, BaseResult<VideoDetailBean> result) {
            }
        });
    }

    // 停止并清理指定位置的播放器。
    private void releaseViewHolder(int position) {
        // The subtitle timer is cancelled first, so no tick can draw into a holder that is being
        // released.
        if (subtitleTimer != null)
            subtitleTimer.cancel();
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(position);
        // An Observable without a scheduler runs subscribe and onNext at once on the calling
        // thread. The release therefore ends before the caller goes on.
        Observable.create(new ObservableOnSubscribe<VideoNewAdapter.ViewHodler>() {
            @Override
            public void subscribe(ObservableEmitter<VideoNewAdapter.ViewHodler> emitter) throws Exception {
                emitter.onNext(viewHodler);
            }
        }).subscribe(new Observer<VideoNewAdapter.ViewHodler>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VideoNewAdapter.ViewHodler t) {
                releaseHolder(t);
            }

            // Releases the player, empties and hides the caption area and stops the follow button
            // animation. A null holder is skipped, and errors are swallowed.
            private void releaseHolder(VideoNewAdapter.ViewHodler t) {
                try {
                    if (t != null) {
                        t.player.release();
                        t.fb_user_caption.removeAllViews();
                        t.fb_user_caption.setVisibility(View.GONE);
                        t.attention.clearAnimation();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                releaseHolder(viewHodler);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Starts the current item from playSeconds. After resetPlaybackState that is 0, so a new page
     * starts at the beginning. The argument shadows the field: the URL and captions come from the
     * field, while the guide checks compare the two.
     */
    private void playVideoAt(int currentIndex) {
        // Nothing plays between onPause and onResume.
        if (pausedByUser)
            return;
        try {
            VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
            // The stream URL is the download base URL followed by the item's video_name.
            viewHodler.player.setUpLazy(Config.DOWNLOAD_BASE_URL + videos.get(this.currentIndex).getVideo_name(), true, null, null, null);
            viewHodler.player.setSeekOnStart(playSeconds * 1000);
            viewHodler.player.startPlayLogic();
            if (viewHodler.stop != null)
                viewHodler.stop.setVisibility(View.GONE);
            // The subtitle icon shows the current strip state.
            if (subtitleOn) {
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_fp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.iv_sub.setCompoundDrawables(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.student_kit_nofp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHodler.iv_sub.setCompoundDrawables(null, drawable, null, null);
            }

            // Items with captions start the subtitle timer. Items without captions show a "no
            // subtitle" tip on the icon unless the panel is open.
            if (videos.get(this.currentIndex).getSrt_results() != null &&
                    videos.get(this.currentIndex).getSrt_results().getCaptions() != null) {
                startSubtitleTimer(viewHodler.player, videos.get(this.currentIndex).getSrt_results().getCaptions());
                subtitleStartMs = parseTimeMs(videos.get(this.currentIndex).getSrt_results().getCaptions().get(0).getSt());
            } else {
                if (viewHodler.iv_sub != null && !levelPanelShown)
                    showSubPopup(R.string.no_subtitle, viewHodler.iv_sub);
            }

            // The like guide is scheduled once per instance, from the tenth item on, while the
            // panel is closed and the guide flag is unset.
            if (!PublicResource.getInstance().getDuide5() && currentIndex >= 9 && flZong.getVisibility() != View.VISIBLE && !likeGuideShown) {
                likeGuideShown = true;
                if (viewHodler.ll_like_comment != null) {
                    viewHodler.ll_like_comment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The guide shows only if the user is still on the same page after 500
                            // ms.
                            if (currentIndex == VideoNewFragment.this.currentIndex)
                                showLikeGuide(viewHodler.ll_like_comment);
                        }
                    }, 500L);
                }
            }

            // The search guide follows the same pattern from the fifteenth item on, and only after
            // the like guide is done.
            if (!PublicResource.getInstance().getDuide7() && currentIndex >= 14 && flZong.getVisibility() != View.VISIBLE &&
                    PublicResource.getInstance().getDuide5() && !searchGuideShown) {
                searchGuideShown = true;
                if (search != null) {
                    search.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentIndex == VideoNewFragment.this.currentIndex)
                                showSearchGuide(search);
                        }
                    }, 500L);
                }
            }
        } catch (Exception e) {
            Logs.e(e.toString());
        }
    }

    /**
     * Converts a decimal seconds string to whole milliseconds by cutting the digits after the
     * point. For example, "12.345" gives 12345 and "1.0005" gives 1000. Values must stay below
     * 10,000 seconds, where Double still prints plain decimal notation. Null or non-numeric input
     * throws.
     */
    public static long parseTimeMs(String time) {
        String subString = String.valueOf(Double.valueOf(time) * 1000d);
        String second = subString.substring(0, subString.indexOf("."));
        return Long.valueOf(second);
    }

    /**
     * Every 200 ms it reads the player position on the UI thread and shows or hides captions in
     * order. For captions 1.5–2.5 s and 3.0–4.0 s: at 1600 ms caption 0 is drawn with end 2500 and
     * next start 3000; at 2600 it is hidden; at 3000 caption 1 is drawn with end 4000. After the
     * last caption the next start becomes 103000.
     */
    private void startSubtitleTimer(MyVideoPlay player, List<CaptionsBean> captions) {
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        // One timer per fragment: the old one must stop before a new one is scheduled, or two
        // timers would move the shared index.
        if (subtitleTimer != null) subtitleTimer.cancel();
        subtitleTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so view changes are posted to the
                // activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long playerMs = player.getCurrentPosition();
                        if (captions != null) {
                            // A position between 0 and 1300 ms sets the state back to the first
                            // caption. This also covers a video that loops back to its start.
                            if (playerMs > 0 && playerMs < 1300 && !captions.isEmpty()) {
                                if (!subtitleShown)
                                    viewHodler.fb_user_caption.setVisibility(View.GONE);
                                subtitleIndex = 0;
                                subtitleStartMs = parseTimeMs(captions.get(subtitleIndex).getSt());
                                subtitleEndMs = 0;
                                subtitleShown = false;
                            }
                            // When nothing is showing, the next caption is drawn once the position
                            // reaches its start, and its end becomes the hide time.
                            if (!subtitleShown) {
                                if (playerMs >= subtitleStartMs) {
                                    try {
                                        renderSubtitles(captions, subtitleIndex);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    subtitleShown = true;
                                    if (subtitleIndex < captions.size())
                                        subtitleEndMs = parseTimeMs(captions.get(subtitleIndex).getEt());
                                    ++subtitleIndex;
                                    // When no caption is left, the start is pushed 100000 ms
                                    // further so the draw branch stays idle.
                                    if (subtitleIndex + 1 <= captions.size()) {
                                        subtitleStartMs = parseTimeMs(captions.get(subtitleIndex).getSt());
                                    } else {
                                        subtitleStartMs += 100000;
                                    }
                                }
                            } else {
                                // When a caption is showing, the strip is hidden once its end time
                                // passes.
                                if (playerMs >= subtitleEndMs) {
                                    viewHodler.fb_user_caption.setVisibility(View.GONE);
                                    subtitleShown = false;
                                }
                            }
                        }
                    }
                });
            }
        };
        subtitleTimer.schedule(timerTask, 0, 200);
    }

    // 按词渲染一条字幕，非标点的词可点击。
    private void renderSubtitles(List<CaptionsBean> captions, int index) {
        // Clears and hides the strip first, so an item whose caption has no segments ends up empty
        // and hidden.
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        viewHodler.fb_user_caption.removeAllViews();
        viewHodler.fb_user_caption.setVisibility(View.GONE);

        // The flex row wraps and centres, so long captions break across lines.
        FlexboxLayout flexboxLayout = new FlexboxLayout(getActivity());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);

        if (captions.get(index).getSgmt() == null) return;
        for (int j = 0; j < captions.get(index).getSgmt().size(); j++) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(18);
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "simsun.ttc"));
            // Segments with symbol 1 get no left padding and no click listener. All other segments
            // get a CaptionClickListener with the segment, its position, the video id and this
            // fragment as callback.
            if (captions.get(index).getSgmt().get(j).getSymbol() == 1) {
                textView.setPadding(0, 15, 0, 15);
            } else {
                textView.setPadding(12, 15, 0, 15);
            }
            textView.setShadowLayer(2, 3, 3, getResources().getColor(R.color.black40));
            textView.setTextColor(getResources().getColor(R.color.white));
            if (captions.get(index).getSgmt().get(j).getSymbol() != 1) {
                layout.setOnClickListener(new CaptionClickListener(getActivity(), captions.get(index).getSgmt().get(j), j, layout, videos.get(currentIndex).getVideo_id(), this, viewHodler.view_sub_sim));
            }
            textView.setText(captions.get(index).getSgmt().get(j).getWord());
            layout.addView(textView);
            flexboxLayout.addView(layout, j);
        }
        viewHodler.fb_user_caption.addView(flexboxLayout);
        // The strip is shown only when subtitles are on. The caption is still built when they are
        // off, so toggling shows it at once.
        if (subtitleOn) {
            viewHodler.fb_user_caption.setVisibility(View.VISIBLE);
        } else {
            viewHodler.fb_user_caption.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set before the guide is shown, so it is never shown again. The overlay ignores
     * outside touches and does not close by itself; only the button in SimpleComponent2 dismisses
     * it.
     */
    private void showLikeGuide(View view) {
        PublicResource.getInstance().setDuide5(true);
        com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
        builder.setTargetView(view)
                .setHighTargetGraphStyle(0).setAlpha(220).setHighTargetPadding(0)
                .setHighTargetCorner(38).setOverlayTarget(false).setAutoDismiss(false).setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });

        builder.addComponent(new SimpleComponent2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) guideView.dismiss();
            }
        }));
        guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(false);
        guideView.show(getActivity());
    }

    /**
     * guide_1 pulses from 10% to full opacity every 1.5 s. guide_2 fades in while moving 300 px up
     * over the same time. Both restart forever.
     */
    private void startGuideAnimation() {
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation1.setDuration(1500);
        alphaAnimation1.setRepeatMode(Animation.RESTART);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation2.setDuration(1500);
        alphaAnimation2.setRepeatMode(Animation.RESTART);
        alphaAnimation2.setRepeatCount(Animation.INFINITE);
        alphaAnimation2.setInterpolator(new LinearInterpolator());

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -300);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new LinearInterpolator());

        animationSet.addAnimation(alphaAnimation2);
        animationSet.addAnimation(translateAnimation);

        iv_show_guide_1.startAnimation(alphaAnimation1);
        iv_show_guide_2.startAnimation(animationSet);
    }

    /**
     * Reached through the handler's doResultIntent call in onActivityResult.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtils.show(getActivity(), R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    /**
     * Same pattern as the like guide, with a different highlight style and 3 px padding. The flag
     * is set before showing.
     */
    private void showSearchGuide(View view) {
        PublicResource.getInstance().setDuide7(true);
        com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
        builder.setTargetView(view)
                .setHighTargetGraphStyle(1).setAlpha(220).setHighTargetPadding(3)
                .setOverlayTarget(false).setAutoDismiss(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });

        builder.addComponent(new SimpleComponent3(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchGuideView != null) searchGuideView.dismiss();
            }
        }));
        searchGuideView = builder.createGuide();
        searchGuideView.setShouldCheckLocInWindow(false);
        searchGuideView.show(getActivity());
    }

    @Override
    public void onPanelClosed() {
    }

    @Override
    public void onShareClosed() {
    }

    @Override
    public void onCommentClosed() {
    }

    @Override
    public void onDialogClosed() {
    }

    /**
     * Holders are stored by adapter position, and a later holder for the same position replaces
     * the earlier one.
     */
    @Override
    public void onHolderAttached(VideoNewAdapter.ViewHodler holder) {
        viewHolders.put(holder.getPosition(), holder);
    }

    /**
     * While the fragment is hidden, detached holders stay in the map so the paused player can
     * still be reached when it is shown again.
     */
    @Override
    public void onHolderDetached(VideoNewAdapter.ViewHodler holder) {
        if (!hiddenState) {
            Logs.e("onDetached:" + holder.getPosition());
            viewHolders.remove(holder.getPosition());
        }
    }

    /**
     * Pauses the current player when the fragment pauses. It records the page, sets pausedByUser
     * so nothing restarts playback, and sets needsReload false so the next onResume prepares the
     * player again. A player that reports state 5 is not paused again.
     */
    private void pausePlayer() {
        try {
            if (recyclerView == null)
                return;
            needsReload = false;
            VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
            if (viewHodler != null) {
                pausedIndex = currentIndex;
                pausedByUser = true;
                if (viewHodler.player.getCurrentState() != 5) {
                    viewHodler.player.onVideoPause();
                    viewHodler.stop.setVisibility(View.VISIBLE);
                    viewHodler.player.setPlay(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the current holder up again with the stream URL and the seek position, and clears
     * hiddenState. It does not call startPlayLogic itself.
     */
    private void resumePlayer() {
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        if (viewHodler != null) {
            try {
                viewHodler.player.setUpLazy(Config.DOWNLOAD_BASE_URL + videos.get(currentIndex).getVideo_name(), true, null, null, null);
                viewHodler.player.setSeekOnStart(playSeconds * 1000);
                hiddenState = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the given item, which is the page being left, as action 2 on a new thread, with
     * pageSwitch as play_count and playCount as play_time. Nothing is logged while the list is
     * empty.
     */
    private void recordPlayStats(final int currentIndex, final int pageSwitch, final int playCount) {
        if (videos.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoDetailBean.ResultBean videoDetailBean = videos.get(currentIndex);
                        UserActionBean actionBean = new UserActionBean();
                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                        actionParamsBean.setVideo_id(videoDetailBean.getVideo_id());
                        actionParamsBean.setAudio_duration(videoDetailBean.getAudio_duration());
                        actionParamsBean.setVideo_page("a");
                        actionParamsBean.setPlay_count(pageSwitch);
                        actionParamsBean.setPlay_time(playCount);
                        actionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                        actionBean.setAction_id("2");
                        UserActionUtils.getInstance(getContext()).insertAction(actionBean);
                        Logs.e("UserActionUtils:" + "时间：" + actionBean.getCreate_time() + "播放次数：" + pageSwitch + "播放时间：" + playCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * The player must be released while the bound views still exist. unbind clears the bound
     * fields.
     */
    @Override
    public void onDestroyView() {
        releaseViewHolder(currentIndex);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Releases the player, logs the final counters for the last page and zeroes them, then
     * unregisters from EventBus and drops all holders.
     */
    @Override
    public void onDestroy() {
        releaseViewHolder(currentIndex);
        recordPlayStats(currentIndex, pageSwitchCount, playCount);
        pageSwitchCount = 0;
        playCount = 0;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (viewHolders != null) viewHolders.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The display mode is global, so it is set again for the current item.
        updateVideoRatio();

        // A share sheet still open when the user comes back is closed. Its dismiss listener
        // resumes the current player.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        // Lets playVideoAt run again.
        pausedByUser = false;

        // The player is prepared only after an earlier pause and only while the fragment is
        // visible.
        if (!needsReload && !hiddenState) {
            resumePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The next start seeks back to playSeconds instead of resuming in place.
        resumeSeekPending = true;
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        if (viewHodler != null) {
            viewHodler.stop.setVisibility(View.VISIBLE);
            viewHodler.player.setPlay(false);
        }

        // A hidden fragment was already paused in onHiddenChanged.
        if (hiddenState)
            return;

        pausePlayer();
    }

    /**
     * Does nothing while paused by onPause or when no holder is bound. Hiding pauses the current
     * player and closes any tip. Showing only clears hiddenState and does not resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pausedByUser) return;
        VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
        if (viewHodler == null) return;
        if (hidden) {
            needsReload = false;
            hiddenState = true;
            pausedIndex = currentIndex;
            viewHodler.player.onVideoPause();
            viewHodler.player.setPlay(false);
            viewHodler.stop.setVisibility(View.VISIBLE);
            if (subPopup != null && subPopup.isShowing()) subPopup.dismiss();
        } else {
            hiddenState = false;
        }
    }

    /**
     * Splits a string into one-character strings, for example "ab" gives ["a","b"]. Null or empty
     * input returns null. A surrogate pair is split into its two char halves.
     */
    public static String[] splitChars(String s) {
        if (s != null && s.length() > 0) {
            char[] charAry = s.toCharArray();
            String[] spcChars = new String[charAry.length];
            for (int i = 0; i < charAry.length; i++) {
                spcChars[i] = charAry[i] + "";
            }
            return spcChars;
        } else {
            return null;
        }
    }

    /**
     * Opens the first guide screen, then pauses the first video behind it and shows the stop icon,
     * which resumes playback on tap. A holder not bound yet throws, and the catch swallows it.
     */
    @Override
    public void onFirstVideoReady() {
        showGuideOne();
        try {
            VideoNewAdapter.ViewHodler viewHodler = viewHolders.get(currentIndex);
            if (currentIndex == 0 && viewHodler.stop != null) {
                viewHodler.stop.setVisibility(View.VISIBLE);
                if (viewHodler.player != null) {
                    viewHodler.player.onVideoPause();
                    viewHodler.player.setPlay(false);
                }
                if (viewHodler.stop != null) {
                    viewHodler.stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (viewHodler.player != null) {
                                viewHodler.player.onVideoResume();
                            }
                            if (viewHodler.stop != null) {
                                viewHodler.stop.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets outside code show or hide the left controls.
     */
    public void setLeftVisibility(int visibility) {
        ll_left.setVisibility(visibility);
    }
}
