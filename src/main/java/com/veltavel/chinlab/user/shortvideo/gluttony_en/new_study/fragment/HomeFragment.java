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

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    @BindView(R.id.iv_level_guide)
    ImageView iv_level_guide;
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

    // ================= 数据列表 =================
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Only videoDetailList is handed to the adapter and indexed by nowPosition, so this second
     * list does not feed the pager.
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
     */
    private float userLevel;
    // 当前显示的 RecyclerView
    private RecyclerView nowRecyclerView;
    /**
     * nowView, nowType and nowRecyclerView are the references the page callback keeps to the page
     * that is showing now.
     */
    private View nowView;
    private int nowType;
    private MyThread myThread;
    private HomeAdapter adapter;

    // 模式类型
    private int start_model_type = 0;
    /**
     * Field initialisers run while start_model_type is still 0, so this is only correct after
     * initView copies the argument value into it.
     */
    private int model_type = start_model_type;
    private boolean show_caption_guide = false;
    private MyResult myResult;
    private Timer userTimer;
    /**
     * Index into videoDetailList of the page being shown; it starts at 0 so that the first
     * onPageSelected(0) counts as the same page and does not trigger the pause, reset and play
     * path.
     */
    private int nowPosition = 0;
    private AnimationSet animationSet;
    private boolean isPause = false;
    private boolean isClick;
    private boolean need_play;
    private boolean add_sub = true;
    private CommentNewFragment commentFragment;

    // ================= 视频播放 =================
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    int now_play_time;
    private boolean played = false;
    private ImageView stop;

    private AnimationSet animationSet2;
    /**
     * Both values are read once, when the fragment object is built; mHandler then raises now_exp
     * locally rather than reading it again.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private long now_level_exp = PublicResource.getInstance().getUserNextExperienceTotal();

    // ================= 探针参数 =================
    private JSONObject probeParams;
    /**
     * Set to false after the first page selection, so the finish probe is only sent when the user
     * leaves a page that was really shown.
     */
    private boolean probe_first_in = true;

    // 当前体验入口类型（数字）
    private int entrance;
    private JSONObject expandProbeParams;

    private ShareUtils shareUtils;
    private int bonus_score;

    private int videoLook = 0;
    private boolean is_get_list = false;
    private int push_num = 0;
    private boolean send_message = true;
    private int last_count = -1;
    private int play_type = 0;

    // ================= 学习统计 =================
    private int video_num;          // 视频数
    private int sentence_num;       // 句子数
    private int word_num;           // 单词数
    private int realNum;
    private int realNumPost;
    private long next_time_record;

    // ================= 字幕 =================
    private String old_text = "";
    private boolean first_in = true;
    /**
     * Declared volatile so that a write from one thread is seen by reads on another.
     */
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0L;
    long nextEndTime = 0L;
    boolean isShowCaption = false;
    /**
     * The four maps are keyed by Integer and hold caption segment lists and result lists, kept
     * separately for two type groups.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private int model_3_index = 0;
    int tag_index = -1;

    private AuthInfo authInfo;
    private Tencent mTencent;
    private boolean show_chinese = false;
    private boolean show_sub;
    private SubPopupWindow subPopupWindow;
    private XSEngine mEngine;
    private SpeechSynthesizerUtils instance;
    private Dialog bottomDialog;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    private int score = 0;
    private boolean no_subtitle = true;
    private boolean isShowingSubtitleTips;
    private boolean onHidden = false;
    private LevelUpDialog levelUpDialog;
    private int last_num;
    private boolean isNoNewPlayer = false;
    private boolean click_pause;

    private HashMap<Integer, Integer> probeAudioCountMap;
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    private HashMap<Integer, Integer> probeSOLOCountMap;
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
        // A restored fragment skips initView, initAnimation and the refresh listener, so the
        // adapter, page callback and animations are only set up on a fresh start.
        if (savedInstanceState == null) {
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
                if (state == 2) {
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

}
