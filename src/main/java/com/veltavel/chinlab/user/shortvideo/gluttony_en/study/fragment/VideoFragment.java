/*
 * Shows a vertically paged feed of short videos, plays the page on screen and draws timed,
 * clickable subtitle words over it. loadVideos fills videoList with the home list for userLevel,
 * and loadLevelVideos fills it with a page of the level list for selectedLevel while the level
 * panel is open. Each page change sets currentIndex and calls loadVideoDetail, which replaces that
 * row with fresh details and then posts startPlayer; startPlayer starts the player and
 * scheduleCaptions. The first child of the RecyclerView is treated as the current page by almost
 * every method, and the caption fields are shared between timer ticks. The lifecycle callbacks use
 * paused, hiddenState, needsResume and pendingRefresh to pause playback and to rebuild the adapter
 * on return.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AttentionViewAnimator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent2;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.VideoLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.VideoAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GuideOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.ReportListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.BulletGuide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CaptionClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CommentListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.GuideListener;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the adapter as listener and callback, and to each CaptionClickListener, so row
 * buttons, subtitle words and guide requests all come back to the methods below.
 */
public class VideoFragment extends BaseFragment implements BulletGuide, PlaybackCallback, CommentListener, GuideListener {


    /**
     * Paged vertically by the layout manager set in initViews; child 0 is taken as the page being
     * played.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown only when a network-type failure arrives while the list is still empty, so an existing
     * feed stays visible after a failed load-more.
     */
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    /**
     * Shown after the empty-list retries in loadVideos run out.
     */
    @BindView(R.id.rl_no_video)
    RelativeLayout rl_no_video;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.iv_Level_add)
    ImageView ivLevelAdd;
    /**
     * Overlay whose width is level times itemWidth, so its length shows the selected level.
     */
    @BindView(R.id.iv_level_top)
    ImageView ivTop;
    @BindView(R.id.iv_Level_minus)
    ImageView ivLevelMinus;
    @BindView(R.id.tv_level_back)
    TextView tvLevelBack;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.fl_level)
    FrameLayout flLevel;
    /**
     * The level panel; its visibility also decides the background change in the load callbacks and
     * blocks the level guide in startPlayer.
     */
    @BindView(R.id.fl_zong)
    FrameLayout flZong;
    /**
     * Swipe guide overlay, hidden by the first scroll that settles while it is visible.
     */
    @BindView(R.id.rl_show_guide)
    RelativeLayout rl_show_guide;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_show_guide_2)
    ImageView iv_show_guide_2;
    @BindView(R.id.iv_show_guide_1)
    ImageView iv_show_guide_1;
    /**
     * Built once in onCreate and reused every time the level panel opens or closes.
     */
    private TranslateAnimation slideOutAnimation;
    private TranslateAnimation slideInAnimation;

    private ViewPagerLayoutManager pagerLayoutManager;
    private VideoAdapter videoAdapter;
    /**
     * The adapter keeps this list, but a pull-down refresh points the field at a different list,
     * so refreshAdapter must then build a new adapter around it.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * Holds the most recent fetch. markSubTextPosted writes into videoList, not into this list.
     * The entries match only while the two lists share the same objects.
     */
    private List<VideoDetailBean.ResultBean> fetchedVideos;
    /**
     * Position of the page being played; reset to 0 when a refresh or a new level replaces the
     * list.
     */
    private int currentIndex;
    Unbinder unbinder;

    private int screenWidth;
    /**
     * One third of the screen width less the 80 pixels of side margins, so the three level steps
     * fill the panel.
     */
    private int itemWidth;
    /**
     * Level stored in PublicResource; it changes only on a successful sync or when event 21 or 22
     * reads it back.
     */
    private float userLevel;
    /**
     * Level picked in the panel; the default is replaced in initViews before any use.
     */
    private float selectedLevel = 2;
    /**
     * Level of the videos the list holds. The panel returns to it when a level change fails.
     */
    private float listLevel;
    /**
     * Page of the level list to request next, in 1..15.
     */
    private int randomIndex;
    /**
     * Page where the current level sequence started; load-more stops before returning to it.
     */
    private int randomLimit;
    private ViewGroup.MarginLayoutParams ivTopLayoutParams;
    /**
     * Decides which list load-more reads from and whether forward swipes report watch records.
     */
    private boolean levelPanelOpen = false;
    /**
     * Shared by both level buttons, so a plus and a minus within one second also count as a double
     * click.
     */
    private long lastClickTime = 0;
    /**
     * 0 means no visitor has been created yet; the empty-list path counts it up and gives up once
     * it passes 2.
     */
    private int retryCount = 0;
    /**
     * Caption state read and written only from timer ticks run on the UI thread: the next caption
     * index, its start, the shown caption's end, and whether one is showing.
     */
    int captionIndex = 0;
    long captionStartTime = 0;
    long captionEndTime = 0;
    boolean captionActive = false;
    /**
     * True while the fragment is hidden, so onPause skips saving and refreshOnResume defers its
     * rebuild.
     */
    private boolean hiddenState = false;
    /**
     * Set by event 14 or a deferred resume; the next time the fragment is shown it rebuilds the
     * adapter instead of resuming the player.
     */
    private boolean pendingRefresh = false;
    private int savedIndex = 0;
    /**
     * Starts true; the first pause or hide sets it false, so onResume rebuilds the list only after
     * the fragment has been paused or hidden once.
     */
    private boolean needsResume = true;
    /**
     * Set in savePlaybackState and cleared in onResume; while set, startPlayer and onHiddenChanged
     * do nothing.
     */
    private boolean paused = false;
    /**
     * Keeps the level guide to one showing per fragment instance, on top of the stored Duide5
     * flag.
     */
    private boolean levelGuideShown;
    private Guide guideController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment while onDestroy unregisters only once,
        // so registration is checked first to avoid a double-registration error.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the panel down from one own height above its place to its place; the matching
        // slide-out reverses it.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(600);

        slideOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideOutAnimation.setDuration(600);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on a fresh start and after restoration, so views, listeners and adapter are always
        // set up here.
        // Must be picked before the first load-more of the level list reads randomIndex.
        pickRandomIndex();
        initViews();
        initPagerListener();
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole home list, which also hides the empty and no-net screens on
                // success.
                loadVideos(String.valueOf(userLevel), true);
            }
        });
    }

    private void initViews() {
        // Obtain user difficulty and load vocabulary video
        userLevel = PublicResource.getInstance().getUserLevel();
        // Clamp the level to difficulty 1.2.3
        if (userLevel > 3) {
            userLevel = 3;
            PublicResource.getInstance().setUserLevel(userLevel);
        }
        selectedLevel = userLevel;
        listLevel = userLevel;
        updateLevelText(selectedLevel);
        // Difficulty algorithm
        //1. Get the screen width
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = defaultDisplay.getWidth();
        //2. Divide the screen width into 3 parts [Basis 1.2.3]
        double subLevelWidth = (screenWidth - 80) / 3;
        //3. Take the most close integer
        BigDecimal b1 = new BigDecimal(subLevelWidth);
        BigDecimal b2 = b1.setScale(0, BigDecimal.ROUND_HALF_UP); // Retain 0 decimal places
        itemWidth = (int) b2.doubleValue();
        //4. Set the width of the overlay according to the width of the difficulty picture -- initial value
        ivTopLayoutParams = (ViewGroup.MarginLayoutParams) ivTop.getLayoutParams();
        // The cast applies to userLevel before the multiply, so level 2.0 with itemWidth 333 gives
        // 666 pixels.
        ivTopLayoutParams.width = (int) userLevel * itemWidth;
        ivTop.setLayoutParams(ivTopLayoutParams);
        //5. Set the spacing on both sides of the difficulty pictures to 40
        ViewGroup.MarginLayoutParams flLevelLayoutParams = (ViewGroup.MarginLayoutParams)
                flLevel.getLayoutParams();
        // These 40-pixel margins on each side are the 80 pixels taken from the width above.
        flLevelLayoutParams.leftMargin = 40;
        flLevelLayoutParams.rightMargin = 40;
        flLevel.setLayoutParams(flLevelLayoutParams);

        // Add difficulty
        ivLevelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // A click at most 1000 ms after the previous counted click is ignored.
                if (now - lastClickTime > 1000) {//ignore clicks within one second of the last one
                    // At the top level the click returns before lastClickTime is updated, so it
                    // does not delay the next click.
                    if (selectedLevel == 3) return;
                    selectedLevel = selectedLevel + 1;
                    ivTopLayoutParams.width = (int) selectedLevel * itemWidth;
                    ivTop.setLayoutParams(ivTopLayoutParams);
                    updateLevelText(selectedLevel);
                    //Randomly obtain 1-15. This is used in the difficulty request interface
                    pickRandomIndex();
                    // Passed as a refresh, so success restarts the list and records listLevel, and
                    // failure sets the panel back to listLevel.
                    loadLevelVideos(String.valueOf(selectedLevel), true);
                    lastClickTime = now;
                }
            }
        });
        //Subtract difficulty
        ivLevelMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime > 1000) {//ignore clicks within one second of the last one
                    // Level 1 is the bottom; the same early return as the plus button applies.
                    if (selectedLevel == 1) return;
                    selectedLevel = selectedLevel - 1;
                    ivTopLayoutParams.width = (int) selectedLevel * itemWidth;
                    ivTop.setLayoutParams(ivTopLayoutParams);
                    updateLevelText(selectedLevel);
                    //Randomly obtain 1-15. This is used in the difficulty request interface
                    pickRandomIndex();
                    loadLevelVideos(String.valueOf(selectedLevel), true);
                    lastClickTime = now;
                }
            }
        });
        //Pack up the difficulty level panel
        tvLevelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flZong.startAnimation(slideOutAnimation);
                flZong.setVisibility(View.GONE);
                levelPanelOpen = false;
                // A full rebind drops the level controls from every bound row.
                videoAdapter.setShowLevels(false);
                videoAdapter.notifyDataSetChanged();
                // The panel's choice becomes userLevel only when the server accepts it.
                syncUserLevel();
            }
        });
        // Its pager listener is attached in initPagerListener, which therefore has to run after
        // this method.
        pagerLayoutManager = new VideoLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(pagerLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int videoCount = linearLayoutManager.getItemCount();
                    //Whether the current difficulty panel is open
                    if (levelPanelOpen) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Near the end: with 10 items and item 8 the last visible, 8 >= 10 -
                            // 2, so more are loaded.
                            if (lastPosition >= videoCount - 2) {//load more near the end of the list
                                // Work out the next page first and then check it. Reaching
                                // randomLimit means the counter has wrapped through all 15 pages,
                                // so nothing is loaded and the counter stays where it is.
                                int nextIndex = randomIndex + 1;
                                // Example with randomLimit 7: after page 15 the next is 1, and
                                // once page 6 has loaded the next would be 7, so loading stops.
                                if (nextIndex == 16)//wrap the index back to 1
                                    nextIndex = 1;
                                if (nextIndex == randomLimit)
                                    return;
                                randomIndex = nextIndex;
                                loadLevelVideos(String.valueOf(selectedLevel), false);
                            }
                        }
                    } else {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (lastPosition >= videoCount - 2) {//load more near the end of the list
                                // Appends to the home list, keeping the row being played.
                                loadVideos(String.valueOf(userLevel), false);
                            }
                        }
                    }

                    // Any settled scroll marks Duide2, so the swipe guide is no longer offered
                    // after the user has swiped once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        PublicResource.getInstance().setDuide2(true);
                    }
                    //Hide the swipe guide
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (rl_show_guide.getVisibility() == View.VISIBLE) {
                            rl_show_guide.setVisibility(View.GONE);
                            PublicResource.getInstance().setDuide2(true);
                            // The adapter's own guide is turned on only while Duide3 is still
                            // unset; showLevelPanel sets it.
                            if (videoAdapter != null && !PublicResource.getInstance().getDuide3()) {
                                videoAdapter.setShowGuide(true);
                                videoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //Setting adapter
        videoAdapter = new VideoAdapter(getActivity(), getActivity(), videoList, this, this, false);
        videoAdapter.setCallback(this);
        recyclerView.setAdapter(videoAdapter);
        // Stays visible until a load succeeds with rows or fails.
        progress_bar.setVisibility(View.VISIBLE);
        //Start loading data
        loadVideos(String.valueOf(userLevel), false);
    }

    private void updateLevelText(float selectedLevel) {
        // Any value other than 1 or 2 is shown as level three.
        if (selectedLevel == 1) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_1));//one
        } else if (selectedLevel == 2) {
            tvLevel.setText(getResources().getString(R.string.num_hsk_2));//two
        } else {
            tvLevel.setText(getResources().getString(R.string.num_hsk_3));//Three
        }
    }

    /**
     * Randomly obtain 1-15. This is used in the difficulty request interface
     */
    private void pickRandomIndex() {
        // nextInt(16) + 1 yields 1..16; the loop draws again whenever 16 comes up, leaving a value
        // in 1..15.
        int random = 9;
        for (int i = 0; i < 100000; i++) {
            random = new Random().nextInt(16) + 1;//retry until the value is within 1-15
            if (random != 16) {
                break;
            }
        }
        // Index and limit start equal, so the wrap check in the scroll listener stops one page
        // before the sequence would reach its start again.
        randomLimit = random;
        randomIndex = random;
    }

    /**
     * Refresh the adapter
     *
     * @param isLocation   Whether to scroll to the current video first
     * @param isShowLevels Whether to display the difficulty selection panel
     */
    private void refreshAdapter(boolean isLocation, boolean isShowLevels) {
        try {
            // Scrolls before the new adapter is set, so the rebuilt list opens at the page being
            // played.
            if (isLocation) recyclerView.scrollToPosition(currentIndex);
            // A new adapter is built, not notified, because videoList may now be a different list
            // object.
            videoAdapter = new VideoAdapter(getActivity(), getActivity(), videoList, this, this, false);
            videoAdapter.setCallback(this);
            if (isShowLevels) videoAdapter.setShowLevels(true);
            // The adapter guide needs both earlier guides done (Duide1, Duide2) and Duide3 still
            // unset.
            if (videoAdapter != null && PublicResource.getInstance().getDuide1() &&
                    PublicResource.getInstance().getDuide2() && !PublicResource.getInstance().getDuide3()) {
                videoAdapter.setShowGuide(true);
            }
            recyclerView.setAdapter(videoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it touches views; child 0 is the page the message refers to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        View itemView;
        itemView = recyclerView != null ? recyclerView.getChildAt(0) : null;
        if (messageEvent.getId() == 11) {
            // Updates both the shown count and the bean, so a later rebind shows the same number.
            if ((int) messageEvent.getMsg() == 1) {//Comment added
                TextView tv_comment = itemView.findViewById(R.id.tv_comment);
                tv_comment.setText(Integer.valueOf(tv_comment.getText().
                        toString()) + 1 + "");
                VideoDetailBean.ResultBean resultBean = videoList.get(currentIndex);
                resultBean.setComment(resultBean.getComment() + 1);
                // The bean is changed in place; writing it back and calling setData hands the list
                // to the adapter.
                videoList.set(currentIndex, resultBean);
                videoAdapter.setData(videoList);
            }
        } else if (messageEvent.getId() == 14) {
            // The rebuild waits until the fragment is next shown, in onHiddenChanged.
            pendingRefresh = true;
        } else if (messageEvent.getId() == 15) {//Reload the current video details
            // Refreshes counts and follow state without restarting playback.
            loadVideoDetail(false);
        } else if (messageEvent.getId() == 22) {//Take over the stored difficulty level
            userLevel = PublicResource.getInstance().getUserLevel();
            selectedLevel = userLevel;
        } else if (messageEvent.getId() == 21) {//Reload the video page if it is still empty
            // Only an empty feed reloads, so a running feed is not reset.
            if (videoList.size() == 0) {
                userLevel = PublicResource.getInstance().getUserLevel();
                selectedLevel = userLevel;
                loadVideos(userLevel + "", false);
            }
        } else if (messageEvent.getId() == 28) {//Comment removed: update the count
            if ((int) messageEvent.getMsg() == 1) {
                VideoDetailBean.ResultBean resultBean = videoList.get(currentIndex);
                // Mirrors id 11 with a minus one, changing the bean before the shown text.
                resultBean.setComment(resultBean.getComment() - 1);
                TextView tv_comment = itemView.findViewById(R.id.tv_comment);
                tv_comment.setText(Integer.valueOf(tv_comment.getText().
                        toString()) - 1 + "");
                videoList.set(currentIndex, resultBean);
                videoAdapter.setData(videoList);
            }
        }
    }


    /**
     * Loads the home video list
     *
     * @param captionLevel difficulty level
     * @param isRefresh    whether to replace the current list
     */
    private void loadVideos(String captionLevel, boolean isRefresh) {
        // "1" when a user id is stored, which is then sent; "2" for a guest, with an empty id.
        String userState = TextUtils.isEmpty(PublicResource.getInstance().getUserId()) ? "2"
                : "1";
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getVideoList(userState.equals("1") ?
                PublicResource.getInstance().getUserId() : "", captionLevel, userState),
                new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                // The null check covers a response arriving after the views were unbound.
                if (progress_bar != null)
                    progress_bar.setVisibility(View.GONE);
                if (e instanceof ConnectException || e instanceof TimeoutException
                        || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                    if (videoList.size() == 0) {
                        rl_no_net.setVisibility(View.VISIBLE);
                    }
                } else {
                    // This also ends the host activity, stops all players and clears stored
                    // preferences.
                    if (baseResult.getState() == 10049) {//Not logged in: force the login page
                        startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                                .putExtra("cant_not_close", true));
                        getActivity().finish();
                        GSYVideoManager.releaseAllVideos();
                        PublicResource.getInstance().cleanSharedPreference();
                    }
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> videoDetailBeanBaseResult) {
                // Taken before the list changes, so the end of the callback knows whether this was
                // the first fill.
                final boolean wasEmpty = videoList.size() == 0;
                if (videoDetailBeanBaseResult.getState() == 0) {
                    //Prompt when there is no new video while watching the last one
                    fetchedVideos = videoDetailBeanBaseResult.getData().getResult();
                    if (fetchedVideos != null && fetchedVideos.size() == 0 && videoList.size() > 0 &&
                            currentIndex == videoList.size() - 1) {
                        ToastUtils.show(getActivity(), R.string.no_more_new_video);
                    }
                    if (fetchedVideos != null && fetchedVideos.size() > 0) {
                        // The first fill while the panel is open marks Duide4 and makes the panel
                        // background transparent for later openings.
                        if (flZong.getVisibility() == View.VISIBLE) {
                            if (!PublicResource.getInstance().getDuide4()) {
                                flZong.setBackgroundColor(getResources().getColor(R.color.trans));
                                PublicResource.getInstance().setDuide4(true);
                            }
                        }
                        if (!isRefresh) {
                            //Not pull-down refresh
                            videoList.addAll(fetchedVideos);
                            if (videoAdapter != null && PublicResource.getInstance().getDuide1() &&
                                    PublicResource.getInstance().getDuide2() && !PublicResource.getInstance().getDuide3()) {
                                videoAdapter.setShowGuide(true);
                            }
                            // Only the new rows are bound, so the playing row keeps its player.
                            if (videoAdapter != null)
                                videoAdapter.notifyItemRangeInserted(videoList.size() - fetchedVideos.size(), fetchedVideos.size());
                            // Until Duide1 is set, every successful load opens the guide activity.
                            if (!PublicResource.getInstance().getDuide1()) {
                                onGuideRequested();
                            }
                        } else {
                            //Pull-down refresh
                            videoList.clear();
                            videoList = fetchedVideos;
                            currentIndex = 0;
                            refreshAdapter(false, levelPanelOpen);
                            if (!PublicResource.getInstance().getDuide1()) {
                                onGuideRequested();
                            }
                        }
                        // After the first guide is done and before any swipe, the swipe guide
                        // overlay is shown and animated.
                        if (PublicResource.getInstance().getDuide1() && !PublicResource.getInstance().getDuide2()) {
                            rl_show_guide.setVisibility(View.VISIBLE);
                            startGuideAnimation();
                        }

                    }
                    if (videoList.size() > 0) {
                        //Hidden progress bar
                        if (progress_bar != null)
                            progress_bar.setVisibility(View.GONE);
                        // A non-empty list resets the retry count and hides both empty screens.
                        retryCount = 0;
                        recyclerView.setVisibility(View.VISIBLE);
                        rl_no_net.setVisibility(View.GONE);
                        rl_no_video.setVisibility(View.GONE);
                    } else {
                        // After createVisitor sets retryCount to 1, the next empty reload
                        // schedules a retry and makes it 2, the one after makes it 3, and the
                        // third empty reload shows the no-video screen.
                        if (retryCount > 2) {
                            if (progress_bar != null)
                                progress_bar.setVisibility(View.GONE);
                            tv_desc.setText(R.string.no_more_new_video);
                            rl_no_net.setVisibility(View.GONE);
                            rl_no_video.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        } else if (retryCount > 0) {
                            retryCount++;
                            // Each retry waits 3000 ms and reloads as a refresh with the current
                            // userLevel.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadVideos(userLevel + "", true);
                                }
                            }, 3000);
                            return;
                        }
                    }
                }
                // Checked apart from state 0, so this result leads to the login page even with an
                // empty body.
                if (videoDetailBeanBaseResult.getState() == 10049) {
                    startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                            .putExtra("cant_not_close", true));
                    getActivity().finish();
                    GSYVideoManager.releaseAllVideos();
                    PublicResource.getInstance().cleanSharedPreference();
                } else {
                    if (videoList.size() > 0) {
                        // After a first load or a refresh, the current row's details and subtitles
                        // are fetched and playback starts; an append leaves the playing row alone.
                        if (isRefresh || wasEmpty) loadVideoDetail(true);
                    } else {
                        //When the list is empty for the first time, create a visitor
                        if (retryCount == 0 && !TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                            retryCount++;
                            createVisitor(PublicResource.getInstance().getUserId());
                        }
                    }

                }
            }
        });
    }

    //Create a visitor
    private void createVisitor(String userId) {
        // On failure the homepage video is loaded again, so the empty-list retries still run.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createVisitor(userId),
                new HttpCallBack(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                // The reload is immediate here; since retryCount is already 1, an empty result
                // goes into the delayed retries.
                loadVideos(userLevel + "", true);
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                //Creation is complete --- after 3s, load the homepage video again
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideos(userLevel + "", true);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Difficulty video list
     *
     * @param new_capt_level difficulty level
     * @param refresh        whether to start the list over
     */
    private void loadLevelVideos(String new_capt_level, boolean refresh) {
        // The level and randomIndex are sent together, so the page requested is the one
        // randomIndex names at call time.
        RetrofitClient.getInstance(getActivity()).HttpPost(
                RetrofitClient.apiService.setLevel(new_capt_level, randomIndex + ""),
                new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                // A failed load-more steps the page back, 1 wrapping to 15, so the next settled
                // scroll asks for the same page again.
                if (!refresh && randomIndex != randomLimit) {
                    randomIndex = randomIndex == 1 ? 15 : randomIndex - 1;
                }
                // A failed level change puts the panel, overlay and label back to the level the
                // list still holds; the null check covers a response after unbinding.
                if (refresh && ivTop != null) {
                    selectedLevel = listLevel;
                    ivTopLayoutParams.width = (int) selectedLevel * itemWidth;
                    ivTop.setLayoutParams(ivTopLayoutParams);
                    updateLevelText(selectedLevel);
                    ToastUtils.show(getActivity(), R.string.level_error);
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> videoDetailBeanBaseResult) {
                if (videoDetailBeanBaseResult.getState() == 0) {
                    fetchedVideos = videoDetailBeanBaseResult.getData().getResult();
                    if (fetchedVideos != null && fetchedVideos.size() > 0) {
                        if (flZong.getVisibility() == View.VISIBLE) {
                            if (!PublicResource.getInstance().getDuide4()) {
                                flZong.setBackgroundColor(getResources().getColor(R.color.trans));
                                PublicResource.getInstance().setDuide4(true);
                            }
                        }
                        if (refresh) {
                            //A new difficulty starts the list from the beginning
                            listLevel = Float.parseFloat(new_capt_level);
                            videoList.clear();
                            currentIndex = 0;
                        }
                        // Unlike the home list, each level page rebuilds the whole adapter and
                        // scrolls back to currentIndex.
                        videoList.addAll(fetchedVideos);
                        refreshAdapter(true, levelPanelOpen);
                        if (!PublicResource.getInstance().getDuide1()) {
                            onGuideRequested();
                        }
                        if (PublicResource.getInstance().getDuide1() && !PublicResource.getInstance().getDuide2()) {
                            rl_show_guide.setVisibility(View.VISIBLE);
                            startGuideAnimation();
                        }
                    }
                }
                // Visibility follows the list size whatever the response state was.
                if (videoList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Sync difficulty level
     */
    private void syncUserLevel() {
        // Sends the stored user id, selectedLevel and the same "1"/"2" user state used by
        // loadVideos.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.setUserLevel(PublicResource.getInstance().getUserId(),
                        String.valueOf(selectedLevel),
                        TextUtils.isEmpty(PublicResource.getInstance().getUserId()) ? "2" : "1"),
                        new HttpCallBack<VideoListBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                ToastUtils.show(getActivity(), R.string.level_error);
                // On failure or a non-zero state the panel's choice is dropped; the list stays at
                // the level it holds.
                selectedLevel = userLevel;
            }

            @Override
            protected void onSuccess(BaseResult<VideoListBean> videoListBeanBaseResult) {
                if (videoListBeanBaseResult.getState() == 0) {
                    userLevel = selectedLevel;
                    // Persisted so initViews and events 21 and 22 read the new level.
                    PublicResource.getInstance().setUserLevel(selectedLevel);
                } else {
                    selectedLevel = userLevel;
                }
            }
        });
    }

    /**
     * Interface callback
     * Display difficulty selection interface
     */
    @Override
    public void showLevelPanel() {
        // Until Duide4 is set the panel gets a dimmed background; afterwards it is transparent.
        if (!PublicResource.getInstance().getDuide4()) {
            flZong.setBackgroundColor(getResources().getColor(R.color.black60));
        } else {
            flZong.setBackgroundColor(getResources().getColor(R.color.trans));
        }
        flZong.startAnimation(slideInAnimation);
        flZong.setVisibility(View.VISIBLE);
        // From now on load-more reads the level list, and forward swipes send no watch reports.
        levelPanelOpen = true;
        //Turn off the adapter's guide
        if (videoAdapter != null && !PublicResource.getInstance().getDuide3()) {
            PublicResource.getInstance().setDuide3(true);
            videoAdapter.setShowGuide(false);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The method called to enter the login page
     */
    @Override
    public void openLogin() {
        // Unlike the forced login in the load callbacks, this keeps the activity and passes
        // "can_close".
        startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                .putExtra("can_close", true));
        Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                R.anim.bottom_silent);
    }

    /**
     * Marks the fetched video at the position as having its subtitle posted
     *
     * @param position index in videoList
     */
    @Override
    public void markSubTextPosted(int position) {
        // The flag is kept on the row so loadVideoDetail can carry it over when it replaces the
        // row; an out-of-range position is only printed.
        try {
            VideoDetailBean.ResultBean resultBean = videoList.get(position);
            resultBean.setSub_text_post(1);
            videoList.set(position, resultBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video playback request
     *
     * @param id video id
     */
    @Override
    public void sendVideoRequest(String id) {
        try {
            // An empty id sends nothing; the response is not used either way.
            if (!id.isEmpty()) {
                RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userWatchVideoRecord(id,
                        PublicResource.getInstance().getUserId(), "", "", ""), new HttpCallBack(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             BaseResult baseResult) {
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWordPaused(String videoName, String videoId) {
        // Pauses the current page's player and shows the stop icon; onSearchDismissed undoes both.
        View itemView = recyclerView.getChildAt(0);
        MyVideoPlay myVideoPlay = itemView.findViewById(R.id.player);
        ImageView imgView = itemView.findViewById(R.id.iv_stop);
        imgView.setVisibility(View.VISIBLE);
        myVideoPlay.onVideoPause();
        myVideoPlay.setPlay(false);
    }

    @Override
    public void onSearchDismissed() {
        View itemView = recyclerView.getChildAt(0);
        MyVideoPlay myVideoPlay = itemView.findViewById(R.id.player);
        ImageView imgView = itemView.findViewById(R.id.iv_stop);
        imgView.setVisibility(View.GONE);
        myVideoPlay.onVideoResume(true);
        myVideoPlay.setPlay(true);
    }

    @Override
    public void openSearch() {
        startActivity(new Intent(getContext(), NewSearchActivity.class));
        // Pauses through GSYVideoManager, so the current player stops while the search activity is
        // open.
        GSYVideoManager.onPause();
    }

    @Override
    public void onMoreClicked(int position) {
        //Guests must log in first
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                    .putExtra("can_close", true));
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                    R.anim.bottom_silent);
        } else {
            showReportDialog(position);
        }
    }

    /**
     * Display report dialog
     *
     * @param position index of the video
     */
    private void showReportDialog(int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = (TextView) inflate.findViewById(R.id.tv_report);
        TextView tv_black = (TextView) inflate.findViewById(R.id.tv_black);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        //Report
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The row is read when the item is clicked, by the position captured when the
                // dialog opened.
                String videoName = videoList.get(position).getVideo_name();
                String impeach_id = videoList.get(position).getUser_id();
                String videoId = videoList.get(position).getVideo_id();
                // Request code 5555 pairs with the 3333 result checked in onActivityResult.
                startActivityForResult(new Intent(getContext(), ReportListActivity.class)
                                .putExtra("impeach_id", impeach_id)
                                .putExtra("im_video_name", videoName)
                                .putExtra("im_video_id", videoId),
                        5555);
            }
        });
        //Blacklist user
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                blockUser();
            }
        });
        //cancel
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // setContentView attaches the view and gives it layout params, so they exist here; the
        // width then spans the whole screen.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        // Bottom gravity with the dialog style's animations makes it rise from the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

    }

    /**
     * Blacklist operation
     */
    private void blockUser() {
        // The request carries no arguments; only state 0 shows the success toast, and failures are
        // silent.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.videoUninterested(),
                new HttpCallBack(getActivity()) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5555/3333 is the report result; 3222/3223 is the return from the guide activity, which
        // then shows the swipe guide.
        if (requestCode == 5555 && resultCode == 3333) {
            //Report successful toast prompt
            ToastUtils.show(getActivity(), R.string.report_success);
        } else if (requestCode == 3222 && resultCode == 3223) {
            rl_show_guide.setVisibility(View.VISIBLE);
            startGuideAnimation();
        }
    }

    /**
     * Open the user account details page
     */
    @Override
    public void openUserAccount(String user_id) {
        // Guests are sent to login; a logged-in user opens the author's account page.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                    .putExtra("can_close", true));
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                    R.anim.bottom_silent);
        } else {
            startActivity(new Intent(getActivity(), OtherAccountActivity.class)
                    .putExtra("user_id", user_id));
        }
    }

    @Override
    public void onFollowClicked(String id) {
        // If you are not logged in, jump to the login interface
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                    .putExtra("can_close", true));
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                    R.anim.bottom_silent);
        } else {
            followUser(id);
        }


    }

    @Override
    public void onLikeClicked(String id, boolean liked) {
        // If you are not logged in, jump to the login interface
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                    .putExtra("can_close", true));
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                    R.anim.bottom_silent);
        } else {
            String type = "1";//video
            String action;
            if (liked)
                action = "1";//like
            else
                action = "3";//cancel
            String videoId = id;
            String userId = PublicResource.getInstance().getUserId();
            String tagId = "";
            // The empty tag is replaced by "123" inside sendLikeAction.
            sendLikeAction(type, videoId, userId, action, tagId);
        }
    }

    @Override
    public void onCommentClicked(int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class)
                    .putExtra("can_close", true));
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_in,
                    R.anim.bottom_silent);
        } else {
            // PublicResource gets the video and author before the comment dialog opens.
            PublicResource.getInstance().setNowCommentByVideo(videoList.get(position).getVideo_id());
            PublicResource.getInstance().setNowVideoByAuthor(videoList.get(position).getUser_id());
            assert getFragmentManager() != null;
            CommentNewFragment.newInstance(1,
                    videoList.get(position).getUser_image(),
                    videoList.get(position).getUser_nikename(),
                    null,
                    false, "a", null, null, videoList.get(position).getUser_id(), "1",
                    videoList.get(position).getCn_topic_name(), 1).show(getFragmentManager(), null);
        }
    }

    /**
     * Follow a user
     *
     * @param userId1 the user to be followed
     */
    private void followUser(String userId1) {
        // The logged-in user follows userId1.
        String tagId = "1";//Follow
        String userId = PublicResource.getInstance().getUserId();//The following user
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.attention(userId, userId1, tagId),
                new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> videoListBeanBaseResult) {
                        if (videoListBeanBaseResult.getState() == 0) {
                            //Animate the follow button away
                            View itemView = recyclerView.getChildAt(0);
                            ImageView iv_atten = itemView.findViewById(R.id.iv_atten);
                            AttentionViewAnimator attentionViewAnimator
                                    = new AttentionViewAnimator(iv_atten);
                            attentionViewAnimator.animator();
                            // Event 15 comes back to onMessageEvent here and reloads the current
                            // details without restarting playback; this fragment has no branch for
                            // 10.
                            EventBus.getDefault().post(new BusMessage(15, ""));
                            EventBus.getDefault().post(new BusMessage(10, ""));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                    }
                });
    }

    private void sendLikeAction(String type, String videoId, String userId, String action,
                                String tagId) {
        // An empty tag is always replaced, so the request never carries an empty tag.
        if (TextUtils.isEmpty(tagId)) tagId = "123";
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.commentPickStepOn(type, videoId, userId, action, tagId),
                new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> videoListBeanBaseResult) {
                        // Only likes and cancels on videos post event 10; watch reports with
                        // action "2" do not.
                        if (videoListBeanBaseResult.getState() == 0
                                && type.equals("1") && !action.equals("2")) {
                            EventBus.getDefault().post(new BusMessage(10, ""));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                    }
                });
    }

    /**
     * Guest counterpart of the watch report; the outcome is only logged.
     */
    private void recordVisitorWatch(String video_id) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.setYouKeJL(video_id),
                new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        Logs.e("user_CreateVisitorsWatchRecord.php:\u5931\u8d25");
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> videoListBeanBaseResult) {
                        if (videoListBeanBaseResult.getState() == 0) {
                            Logs.e("user_CreateVisitorsWatchRecord.php:\u6210\u529f");
                        }
                    }
                });
    }


    private void initPagerListener() {
        //Set paging function
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays whatever page currentIndex names once the pager has laid out its first
                // page.
                startPlayer(currentIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                //Release the player
                releasePlayer(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Settling on the same page again does nothing, so a small bounce does not reload
                // details.
                if (currentIndex == position) return;
                // Only forward swipes with the panel closed report the page being left, and only
                // if it was not liked; this runs before currentIndex moves, so
                // videoList.get(currentIndex) is still that page.
                if (position > currentIndex) {
                    if (!levelPanelOpen) {
                        if (!videoList.get(currentIndex).isIslike()) {
                            //Report the watched video
                            if (PublicResource.getInstance().getUserId().isEmpty()) {
                                //reporting visitor content
                                recordVisitorWatch(videoList.get(currentIndex).getVideo_id());
                            } else {
                                String tagId = "";
                                try {
                                    // Uses the first tag whose type is "screen"; if none matches
                                    // or the tags throw, the tag stays empty and becomes "123".
                                    for (int i = 0; i < videoList.get(currentIndex).getTag().size(); i++) {
                                        if (videoList.get(currentIndex).getTag().get(i).
                                                getTag_type().equals("screen")) {
                                            tagId = videoList.get(currentIndex).getTag().get(i).getTag_id();
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sendLikeAction("1", videoList.get(currentIndex).getVideo_id(),
                                        PublicResource.getInstance().getUserId(), "2", tagId);
                            }
                        }
                    }
                }
                currentIndex = position;
                // Details load first and playback starts only when they return or fail.
                loadVideoDetail(true);
            }
        });
    }

    /**
     * Get the detailed data of the current video
     */
    private void loadVideoDetail(boolean isNeedPlay) {
        // Nothing to load with an empty list; this also keeps event 15 safe before the first fill.
        if (videoList.size() == 0) return;
        Observable<BaseResult<VideoDetailBean>> observable;
        //Distinguish between members and non-members
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserId()) &&
                videoList.get(currentIndex).getUser_id() != null) {
            observable = RetrofitClient.apiService.getUserVideoPro(videoList.get(currentIndex).getUser_id(),
                    PublicResource.getInstance().getUserId(), videoList.get(currentIndex).getVideo_id());
        } else {
            observable = RetrofitClient.apiService.getVideoDetail(videoList.get(currentIndex).getVideo_id(), PublicResource.getInstance().getUserId());
        }


        RetrofitClient.getInstance(getContext()).HttpPost(observable,
                new HttpCallBack<VideoDetailBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             BaseResult baseResult) {
                        // Playback still starts on failure, with the row data already in the list.
                        if (isNeedPlay) {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    startPlayer(currentIndex);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean>
                                                     videoDetailBeanBaseResult) {
                        if (videoDetailBeanBaseResult.getState() == 0 &&
                                videoDetailBeanBaseResult.getData() != null) {
                            // The row is replaced by the first detail result; a posted-subtitle
                            // mark set by markSubTextPosted is carried over.
                            if (videoList.get(currentIndex).getSub_text_post() == 1) {
                                VideoDetailBean.ResultBean resultBean = videoDetailBeanBaseResult.
                                        getData().getResult().get(0);
                                resultBean.setSub_text_post(1);
                                videoList.set(currentIndex, resultBean);
                            } else {
                                //Update subtitles
                                videoList.set(currentIndex, videoDetailBeanBaseResult.
                                        getData().getResult().get(0));
                            }
                        }
                        // Besides handing the list to the adapter, the counts and icons on child 0
                        // are set directly so they change without a rebind.
                        videoAdapter.setData(videoList);
                        View itemView = recyclerView.getChildAt(0);
                        if (itemView != null) {
                            TextView tv_like = itemView.findViewById(R.id.tv_like);
                            TextView tv_comment = itemView.findViewById(R.id.tv_comment);
                            ImageView iv_atten = itemView.findViewById(R.id.iv_atten);
                            ImageView iv_like = itemView.findViewById(R.id.iv_like);
                            tv_like.setText(String.valueOf(videoList.get(currentIndex).getLike()));
                            tv_comment.setText(String.valueOf(videoList.get(currentIndex).getComment()));
                            //Show the follow button only for user_per 0 or 2 and not for the own videos
                            if (videoList.get(currentIndex).getUser_per() == 0 ||
                                    videoList.get(currentIndex).getUser_per() == 2) {
                                if (PublicResource.getInstance().getUserId().equals
                                        (videoList.get(currentIndex).getUser_id())) {
                                    iv_atten.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_atten.setVisibility(View.VISIBLE);
                                }
                            } else {
                                iv_atten.setVisibility(View.INVISIBLE);
                            }
                            // is_like 1 shows the clicked icon; any other value shows the
                            // unclicked one.
                            if (videoList.get(currentIndex).getIs_like() == 1) {
                                iv_like.setImageResource(R.mipmap.student_kit_click);
                            } else {
                                iv_like.setImageResource(R.mipmap.student_kit_unclick);
                            }
                        }
                        if (isNeedPlay) {
                            // Play once the list has laid out
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    startPlayer(currentIndex);
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Release the player and the captions of a page
     *
     * @param index child index in the list
     */
    private void releasePlayer(int index) {
        // The caption timer is stopped first so its ticks stop writing into a page being released.
        if (captionTimer != null) {
            captionTimer.cancel();
        }
        try {
            View itemView = recyclerView.getChildAt(index);
            ImageView tvTitle = itemView.findViewById(R.id.iv_thumb);
            // The thumbnail is shown again so the page shows its cover when it comes back.
            tvTitle.setVisibility(View.VISIBLE);
            MyVideoPlay myVideoPlay = itemView.findViewById(R.id.player);
            myVideoPlay.release();
            FrameLayout fl_user_caption = itemView.findViewById(R.id.fb_user_caption);
            fl_user_caption.removeAllViews();
            fl_user_caption.setVisibility(View.GONE);
            //stop the follow button animation
            ImageView iv_atten = itemView.findViewById(R.id.iv_atten);
            iv_atten.clearAnimation();
        } catch (Exception e) {
        }
    }


    /**
     * Start video playback and captions
     *
     * @param index index of the video
     */
    private void startPlayer(int index) {
        // Play requests that arrive while paused are dropped; onResume clears the flag.
        if (paused) return;
        try {
            // Plays child 0 whatever the index; the index is used only for the level guide check
            // below.
            View itemView = recyclerView.getChildAt(0);
            MyVideoPlay videoPlay = itemView.findViewById(R.id.player);
            ImageView iv_stop = itemView.findViewById(R.id.iv_stop);
            //video play
            videoPlay.startPlayLogic();
            if (iv_stop != null)
                iv_stop.setVisibility(View.GONE);
            //Captions
            if (videoList.get(currentIndex).getSrt_results() != null &&
                    videoList.get(currentIndex).getSrt_results().getCaptions() != null) {
                scheduleCaptions(videoPlay, videoList.get(currentIndex).
                        getSrt_results().getCaptions());
                // Set after scheduling, so the first tick waits for the first caption's start.
                captionStartTime = parseTimeMillis(videoList.get(currentIndex).
                        getSrt_results().getCaptions().get(0).getSt());
            }
            //Difficulty guide
            if (!PublicResource.getInstance().getDuide5() && index == 10 &&
                    flZong.getVisibility() != View.VISIBLE && !levelGuideShown) {
                levelGuideShown = true;
                LinearLayout ll_like_comment = itemView.findViewById(R.id.ll_like_comment);
                if (ll_like_comment != null) {
                    // Posted so the guide measures the anchor after layout.
                    ll_like_comment.post(new Runnable() {
                        @Override
                        public void run() {
                            showGuide(ll_like_comment);
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logs.e(e.toString());
        }
    }


    public static long parseTimeMillis(String time) {
        // Seconds as text to whole milliseconds by cutting the decimal text: "1.25" gives 1250.0,
        // then 1250; "2" gives 2000.
        return Long.valueOf(String.valueOf(Double.valueOf(time) * 1000).substring(0,
                String.valueOf(Double.valueOf(time) * 1000).indexOf(".")));
    }

    private Timer captionTimer;

    private void scheduleCaptions(MyVideoPlay player, List<CaptionsBean> captions) {
        // The caption layout is looked up once, so every tick of this timer writes to the page
        // that was current when it was scheduled.
        FrameLayout captionLayout = recyclerView.getChildAt(0).findViewById(R.id.fb_user_caption);
        // Only one timer runs at a time; a new page cancels the old one.
        if (captionTimer != null) {
            captionTimer.cancel();
        }
        captionTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The tick runs on a timer thread, so all caption work moves to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //1. Get video play time
                        long playCurrentPosition = player.getCurrentPosition();
                        if (captions != null) {
                            //Reset the caption state at the start of playback
                            if (playCurrentPosition > 0 && playCurrentPosition < 800 && !captions.isEmpty()) {
                                captionIndex = 0;
                                captionStartTime = parseTimeMillis(captions.get(0).getSt());
                                Logs.e(captionIndex + "startTime:" + captionStartTime);
                                captionEndTime = 0;
                                captionActive = false;
                            }
                            //Show the next caption when its start time is reached
                            if (!captionActive) {
                                // A caption is shown when playback reaches its start, and its end
                                // is read before the index moves on.
                                if (playCurrentPosition >= captionStartTime) {
                                    try {
                                        showCaptions(captions, captionIndex);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    captionActive = true;
                                    if (captionIndex < captions.size()) {
                                        captionEndTime = parseTimeMillis(captions.get(captionIndex).getEt());
                                    }
                                    Logs.e(captionIndex + "endTime:" + captionStartTime);
                                    //After the last caption, push the next start time far out
                                    captionIndex++;
                                    // Example with 3 captions: after showing index 2 the index
                                    // becomes 3, 4 <= 3 is false, so the start moves 100000 ms
                                    // later.
                                    if (captionIndex + 1 <= captions.size()) {
                                        captionStartTime = parseTimeMillis(captions.get(captionIndex).getSt());
                                    } else {
                                        captionStartTime = captionStartTime + 100000;
                                    }
                                    Logs.e(captionIndex + "startTime:" + captionStartTime);
                                }
                            } else {
                                //Hide the caption when its end time is reached
                                if (playCurrentPosition >= captionEndTime) {
                                    captionLayout.setVisibility(View.GONE);
                                    captionActive = false;
                                }
                            }
                        }
                    }
                });
            }
        };
        //start scheduled task
        captionTimer.schedule(timerTask, 0, 200);
    }

    private void showCaptions(List<CaptionsBean> captions, int index) {
        FrameLayout captionLayout = recyclerView.getChildAt(0).findViewById(R.id.fb_user_caption);
        // The old caption is cleared and hidden first; a caption with no segments stays hidden.
        captionLayout.removeAllViews();
        captionLayout.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout = new FlexboxLayout(getActivity());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        // Words flow left to right, wrap to new lines and are centred.
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        if (captions.get(index).getSgmt() == null) {
            return;
        }
        for (int i = 0; i < captions.get(index).getSgmt().size(); i++) {
            // One clickable layout per word
            LinearLayout captLayout = new LinearLayout(getActivity());
            captLayout.setOrientation(LinearLayout.VERTICAL);
            TextView tvItem = new TextView(getActivity());
            tvItem.setGravity(Gravity.CENTER_HORIZONTAL);
            tvItem.setTextSize(18);
            //Symbols get no leading padding
            if (captions.get(index).getSgmt().get(i).getSymbol() == 1) {
                tvItem.setPadding(0, 0, 0, 0);
            } else {
                tvItem.setPadding(12, 0, 0, 0);
            }
            tvItem.setShadowLayer(2, 3, 3, getResources().getColor(R.color.black40));
            tvItem.setTextColor(getResources().getColor(R.color.white));
            // Only segments with a non-empty description are clickable; the listener gets the
            // segment, its index, its layout, the video id and this fragment.
            if (!captions.get(index).getSgmt().get(i).getDes().isEmpty()) {
                CaptionClickListener captionClickListener
                        = new CaptionClickListener(getActivity(),
                        captions.get(index).getSgmt().get(i), i, captLayout,
                        videoList.get(currentIndex).getVideo_id(), this);
                captLayout.setOnClickListener(captionClickListener);
            }
            tvItem.setText(captions.get(index).getSgmt().get(i).getWord());
            //add words
            captLayout.addView(tvItem);
            flexboxLayout.addView(captLayout, i);
            // Status 1 shows the words and status 2 hides them; any other value leaves the text
            // view at its default visibility.
            switch (PublicResource.getInstance().getCaptionStatus()) {
                case 1:
                    tvItem.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvItem.setVisibility(View.GONE);
                    break;

            }
        }
        captionLayout.addView(flexboxLayout);
        captionLayout.setVisibility(View.VISIBLE);
    }

    private void showGuide(View anchorView) {
        // The flag is set before showing, so the guide is not offered again even if it is left
        // early.
        PublicResource.getInstance().setDuide5(true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchorView)
                .setHighTargetGraphStyle(0)
                .setAlpha(153)
                .setHighTargetPadding(5)
                .setHighTargetCorner(38)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) getActivity()).immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
            }

            @Override
            public void onShown() {
            }
        });
        builder.addComponent(new SimpleComponent2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click before the field below is assigned.
                if (guideController != null)
                    guideController.dismiss();
            }
        }));
        guideController = builder.createGuide();//create the guide
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(getActivity());//Show
    }


    private void openGuideActivity() {
        // Request code 3222 pairs with the 3223 result handled in onActivityResult.
        startActivityForResult(new Intent(getActivity(), GuideOneActivity.class),
                3222);
    }

    @Override
    public void onPageRefreshed() {

    }

    @Override
    public void onFirstPageSettled() {

    }

    @Override
    public void onPageReleased() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onDestroyView() {
        // Called before the views are unbound, since releasing reads the RecyclerView.
        releasePlayer(currentIndex);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        releasePlayer(currentIndex);
        super.onDestroy();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pause guard is lifted before anything can start playback again.
        paused = false;
        // Only after the fragment has been paused or hidden once is the list rebuilt on return.
        if (!needsResume) {
            refreshOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When hidden, onHiddenChanged has already paused the player and there is nothing to save.
        if (hiddenState) return;
        savePlaybackState();
    }

    //Refresh logic on return
    private void refreshOnResume() {
        //release video
        releasePlayer(currentIndex);
        // With no attached page there is nothing to rebuild; while hidden, the rebuild waits for
        // onHiddenChanged.
        if (recyclerView.getChildAt(0) != null) {
            try {
                //Refresh list
                if (hiddenState) {
                    pendingRefresh = true;
                } else {
                    refreshAdapter(true, levelPanelOpen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Save playback state
    private void savePlaybackState() {
        try {
            if (recyclerView != null) {
                // Marks that the next onResume must rebuild, and paused keeps startPlayer from
                // starting until then.
                needsResume = false;
                View currentChild = recyclerView.getChildAt(0);
                if (currentChild != null) {
                    MyVideoPlay myVideoPlay = currentChild.findViewById(R.id.player);
                    savedIndex = currentIndex;
                    paused = true;
                    myVideoPlay.onVideoPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method of controlling playback status
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While the fragment is paused, hide and show changes are ignored; onResume handles the
        // return.
        if (paused) return;
        View currentChild = recyclerView.getChildAt(0);
        if (currentChild == null) return;
        MyVideoPlay myVideoPlay = currentChild.findViewById(R.id.player);
        ImageView imgView = currentChild.findViewById(R.id.iv_stop);
        if (hidden) {//Hidden
            // Hiding pauses the player and asks for a rebuild on the next resume.
            needsResume = false;
            hiddenState = true;
            savedIndex = currentIndex;
            myVideoPlay.onVideoPause();
        } else {//Shown again
            hiddenState = false;
            // The stop icon is hidden whether the player resumes or the list is rebuilt.
            imgView.setVisibility(View.GONE);
            // Without a pending refresh, the same player resumes. With one, the list is rebuilt,
            // and pendingRefresh is cleared.
            if (!pendingRefresh) {
                myVideoPlay.onVideoResume();
            } else {//Refresh logic
                refreshAdapter(true, levelPanelOpen);
                pendingRefresh = false;
            }
        }
    }


    public static String[] splitCharacters(String str) {
        // Null or empty input returns null; otherwise each char becomes a one-character string, so
        // a character outside the Basic Multilingual Plane becomes its two surrogate halves.
        if (str != null && str.length() > 0) {
            String[] strings;
            char[] c = str.toCharArray();
            strings = new String[c.length];
            for (int i = 0; i < c.length; i++) {
                String value = "" + c[i];
                strings[i] = value;
            }
            return strings;
        }

        return null;
    }

    @Override
    public void onGuideRequested() {
        // The guide activity starts first; the pause below applies only when the feed is at its
        // first video.
        openGuideActivity();
        try {
            //Pause the first video and resume it by clicking the stop icon
            View itemView = recyclerView.getChildAt(0);
            MyVideoPlay myVideoPlay = itemView.findViewById(R.id.player);
            ImageView imgView = itemView.findViewById(R.id.iv_stop);
            if (currentIndex == 0) {
                if (imgView != null) {
                    imgView.setVisibility(View.VISIBLE);
                    if (myVideoPlay != null)
                        myVideoPlay.onVideoPause();
                    if (imgView != null) {
                        // This listener replaces any earlier one on the stop icon, so a tap
                        // resumes the player and hides the icon.
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myVideoPlay != null)
                                    myVideoPlay.onVideoResume();
                                if (imgView != null) {
                                    imgView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startGuideAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);//透明度渐变动画，初始状态0.1表示10%的显示，1.0表示完全显示
        alphaAnimation.setDuration(1500);//设置动画持续时间
        alphaAnimation.setRepeatMode(Animation.RESTART);//循环模式
        alphaAnimation.setRepeatCount(Animation.INFINITE);//重复次数
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // The set shares one interpolator between its children; each child repeats on its own.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1.0f);//透明度渐变动画，初始状态0.1表示10%的显示，1.0表示完全显示
        alphaAnimation2.setDuration(1500);//设置动画持续时间
        alphaAnimation2.setRepeatMode(Animation.RESTART);//循环模式
        alphaAnimation2.setRepeatCount(Animation.INFINITE);//重复次数
        alphaAnimation2.setInterpolator(new LinearInterpolator());

        // Moves the second image 300 pixels up while it fades in, restarting every 1500 ms with
        // the first image's fade.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-300);
        translateAnimation.setDuration(1500);//设置动画持续时间
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new LinearInterpolator());

        set.addAnimation(alphaAnimation2);
        set.addAnimation(translateAnimation);
        iv_show_guide_1.startAnimation(alphaAnimation);
        iv_show_guide_2.startAnimation(set);

    }
}
