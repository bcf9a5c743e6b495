/*
 * Builds a discovery feed: a banner header with five entry buttons, followed by typed rows in
 * adapterBean that FoundAdapter renders. The row types are 1 daily topic, 2 practice set, 3
 * curated selection, 4 guess-you-like header and 5 one guess-you-like video. Content arrives in
 * two zipped RxJava batches: agoThreeData replaces the list, then latterData appends to it, and
 * paging adds more type 5 rows through getMoreData. Adapter callbacks (collect, like, follow,
 * comment, share, download) post through RetrofitClient, and their success handlers patch
 * adapterBean in place and notify the changed row. EventBus messages from other screens patch the
 * same rows. Scrolling picks playPosition, and canPlay asks the adapter to play or pause that row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ClassificationScreenActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GetStartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportSubActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.FoundAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ImageBannerAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundCollectBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushLikeVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushPracticeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.FoundChangeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchClick;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 新版发现页
 */
@RuntimePermissions
public class FoundFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, FoundChangeInterface, SearchClick, WbShareCallback {


    /**
     * True when the view was built while the fragment was not user-visible; onActivityCreated then
     * skips onLazyLoad, so the first network load does not start from there.
     */
    private boolean isFirstLoad = false;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    /**
     * Holds the ButterKnife binding made in onCreateView for recyclerView, flSearch and swipe.
     */
    Unbinder unbinder;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    private FoundAdapter findAdapter;

    /**
     * Rows shared with findAdapter; an index here is the row index used by notifyItemChanged and
     * by every adapter callback that receives a position. It stays null until the first load.
     * agoThreeData replaces it with a new list, while latterData and getMoreData append to it. The
     * EventBus refresh events are ignored while it is null.
     */
    private List<FoundAllBean> adapterBean;
    private Banner banner;
    /**
     * Gate for onLoadMore. It is set true whenever latterData or getMoreData receives at least one
     * guess-you-like result, and set false only when a getMoreData page comes back empty.
     */
    private boolean canLoadMore;
    private LoadMoreFooterView loadMoreFooterView;
    private int practicePage = 1;//练习列表页码
    private int likePage = 1;//猜你喜欢列表页码
    /**
     * Adapter row index handed to setonResumePlay. The scroll listener recomputes it from the
     * first visible row and how much of that row remains on screen.
     */
    private int playPosition = 1;//当前播放的位置
    /**
     * Set while a getMoreData request is in flight, so a second load-more trigger cannot start a
     * parallel page request. Both the success and failure callbacks clear it.
     */
    private boolean isRunSend = false;
    /**
     * Passed as the initial draft to every comment dialog. This class never reassigns it; a typed
     * draft is stored on the row's old_text instead.
     */
    private String old_text = "";//临时输入框里面的内容
    private WbShareHandler shareHandler;
    private IWXAPI api;
    private Tencent mTencent;
    private AuthInfo authInfo;
    /**
     * The share sheet most recently built by showBottomShare. startDownLoad and getLinkUrl call
     * dismiss on it directly, so they rely on the sheet having been created first.
     */
    private Dialog bottomDialog;
    /**
     * Mirrors the subtitle checkbox in the share sheet. getLinkUrl sends it as wx_flag ("1" when
     * true, "2" when false), and startDownLoad passes it to VideoDownloadUtil.
     */
    private boolean add_sub = true;
    private ShareUtils shareUtils;//自定义的分享工具类
    private boolean can_play = false;
    private int nowType;
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Difficulty string, one of "0" to "4", computed from the user level in agoThreeData.
     * latterData, getMoreData and changePractice reuse it, and difficulty-change events compare
     * their payload against it.
     */
    private String difficulty;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * rlDownload, tvDownTips and progressDownload are not inflated here; onActivityCreated takes
     * them from the host NewMainActivity binding, so the download overlay is drawn over the
     * activity rather than inside this fragment.
     */
    RelativeLayout rlDownload;

    TextView tvDownTips;
    ProgressBar progressDownload;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate is called with attachToRoot false, so the fragment framework attaches the view
        // itself. ButterKnife binding must happen before anything touches recyclerView, swipe or
        // flSearch.
        View ret = inflater.inflate(R.layout.fragment_new_find, container, false);
        unbinder = ButterKnife.bind(this, ret);
        // Registering only when not already registered avoids the exception EventBus throws on a
        // duplicate register when the view is rebuilt. onDestroyView unregisters to balance this
        // call.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // 懒加载
        isFirstLoad = true;
        // getUserVisibleHint reports whether a pager has marked this page as visible; only then is
        // the lazy-load flag cleared so the load runs immediately.
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return ret;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstLoad && findAdapter != null) {
            isFirstLoad = false;
            onLazyLoad();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The QQ, Weibo and WeChat SDK objects are all created before ShareUtils, which receives
        // all three. WbSdk.install runs before the WbShareHandler is created and registered, and
        // the WeChat API is registered right after it is created.
        super.onActivityCreated(savedInstanceState);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "https://m.app.example/share.html", "all");
        WbSdk.install(getContext(), authInfo);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //自定义的分享工具类
        shareUtils = new ShareUtils(getActivity(), api, mTencent, shareHandler);


        // These casts require the host activity to be NewMainActivity; any other host throws
        // ClassCastException here. The views are reused by the download progress callbacks.
        tvDownTips = ((NewMainActivity) getActivity()).bind.tvDownTips;
        rlDownload = ((NewMainActivity) getActivity()).bind.rlDownload;
        progressDownload = ((NewMainActivity) getActivity()).bind.progressDownload;

        // initView must run first because onLazyLoad and the data callbacks use swipe, findAdapter
        // and loadMoreFooterView, which it sets up.
        initView();
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    private void initView() {

        // A vertical LinearLayoutManager is required by the scroll listener below, which reads
        // first-visible positions from this same instance.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the frequent notifyItemChanged calls redraw rows without the
        // default change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext(), getResources().getColor(R.color.color_f9f9fa)));
        // Keeps the footer so onLoadMore, getMoreData and the difficulty handler can switch it
        // between LOADING, THE_END and GONE.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setLoadMoreEndText("今天就练习到这儿吧！明天再来~");
        recyclerView.setOnLoadMoreListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.bottom_line_color));
        // Shows the spinner from the start; only the onNext or onError handlers of the load
        // batches turn it off.
        swipe.setRefreshing(true);
        // adapterBean is still null here; the rows arrive later through setDate. The fragment is
        // passed twice because it implements both callback interfaces the adapter expects.
        findAdapter = new FoundAdapter(getContext(), adapterBean, this, this);
        recyclerView.setIAdapter(findAdapter);
        swipe.setOnRefreshListener(this);
        flSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), NewSearchActivity.class));
        });
        // Chooses which row should be the active player as the list scrolls. The rules differ by
        // direction, and canPlay is called only when the choice actually changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (linearLayoutManager != null) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // view.getTop() is zero or negative for the first visible row, so getHeight()
                    // + getTop() is the number of pixels of that row still on screen.
                    View view = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (view != null) {
                        // 向上滑动
                        if (dy > 0) {
                            // Scrolling up: when a third or less of the first row is visible, the
                            // next row becomes the player; otherwise the first row stays. Example:
                            // height 900 and top -650 give 250, which is at most 900/3 = 300, so
                            // playPosition becomes first+1.
                            if ((view.getHeight() + view.getTop()) <= view.getHeight() / 3) {
                                // With fewer than four children attached, the selection is left
                                // unchanged in both directions.
                                if (linearLayoutManager.getChildCount() < (3 + 1)) {
                                    return;
                                }

                                // The value is compared before assigning so that each scroll pixel
                                // does not restart playback; canPlay runs only on an actual
                                // switch.
                                if (playPosition != (firstVisibleItemPosition + 1)) {

                                    playPosition = firstVisibleItemPosition + 1;
                                    canPlay(false);
                                }
                            } else {
                                if (playPosition != firstVisibleItemPosition) {

                                    playPosition = firstVisibleItemPosition;
                                    canPlay(false);
                                }
                            }
                        }

                        // 向下滑动
                        if (dy < 0) {
                            // Scrolling down uses a two-thirds threshold instead: height 900 and
                            // top -200 give 700, which is at least 1800/3 = 600, so the first row
                            // plays. Between a third and two-thirds visible, the chosen row
                            // therefore depends on the scroll direction.
                            if ((view.getHeight() + view.getTop()) >= (view.getHeight() * 2) / 3) {
                                if (linearLayoutManager.getChildCount() < (3 + 1)) {
                                    return;
                                }

                                if (playPosition != firstVisibleItemPosition) {
                                    playPosition = firstVisibleItemPosition;
                                    canPlay(false);
                                }
                            } else {
                                if (playPosition != (firstVisibleItemPosition + 1)) {

                                    playPosition = firstVisibleItemPosition + 1;
                                    canPlay(false);
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    private void onLazyLoad() {
        // The work is posted to swipe so it runs after the view has been laid out. agoThreeData
        // starts latterData once its own batch is handled: it sets the difficulty that latterData
        // reads, and its onNext assigns a fresh list that latterData's rows are then appended to.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                agoThreeData(true);
            }
        });
    }

    /**
     * Posting to recyclerView delays the decision until after the current layout or scroll pass.
     * The adapter resumes playPosition only when the host's current_position is 1 and this
     * fragment is user-visible; in every other case it pauses.
     */
    public void canPlay(boolean autoPlay) {
        if (findAdapter == null) {
            return;
        }
        // The try block only covers scheduling the post; exceptions thrown later inside run() are
        // not caught here.
        try {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() instanceof NewMainActivity) {
                        if (findAdapter != null) {
                            if ((((NewMainActivity) getActivity()).getCurrent_position() == 1) && getUserVisibleHint()
                            ) {
                                findAdapter.setonResumePlay(playPosition, autoPlay, true);
                            } else {
                                findAdapter.setPause();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry for the host to stop playback without going through the visibility checks in
     * canPlay.
     */
    public void pausePlay() {
        if (findAdapter != null)
            findAdapter.setPause();
    }


    private void agoThreeData(final boolean isNoRefresh) {

        // The zip below dereferences the static apiService directly instead of going through
        // getInstance, so getInstance is called first when apiService is still null.
        if (RetrofitClient.apiService == null) {
            RetrofitClient.getInstance(getContext());
        }
        // The user level is mapped to a difficulty code: 10 becomes "1", 20 "2", 30 "3", 40 "4",
        // and anything else "0". Example: a level of 30.0 gives the text "30.0", which parses to
        // 30 and yields "3". Parsing the text as a float accepts both "30" and "30.0".
        difficulty = String.valueOf(PublicResource.getInstance().getUserLevel());
        if (Float.parseFloat(difficulty) == 10) {
            difficulty = "1";
        } else if (Float.parseFloat(difficulty) == 20) {
            difficulty = "2";
        } else if (Float.parseFloat(difficulty) == 30) {
            difficulty = "3";
        } else if (Float.parseFloat(difficulty) == 40) {
            difficulty = "4";
        } else {
            difficulty = "0";
        }
        // zip emits a single combined FoundAllBean only after the banner, daily topic and practice
        // requests have all responded. If any of the three fails, onError runs and the rows are
        // left unchanged.
        Observable
                .zip(RetrofitClient.apiService.GetFindPageBannerInfo(), // banner
                        RetrofitClient.apiService.getDayTopicTask(PublicResource.getInstance().getUserId(), difficulty), // 每日话题
                        RetrofitClient.apiService.getPractice(PublicResource.getInstance().getUserId(), difficulty, practicePage + ""), // 热门练习
                        (bannerBean, dayTopicTaskBean, pushPracticeBean) -> {
                            FoundAllBean foundAllBean = new FoundAllBean();
                            foundAllBean.setBannerBean(bannerBean);
                            foundAllBean.setDayTopicTaskBean(dayTopicTaskBean);
                            foundAllBean.setPushPracticeBean(pushPracticeBean);
                            return foundAllBean;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FoundAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FoundAllBean foundAllBean) {
                        // Nothing is touched once the host activity is destroyed, including the
                        // spinner.
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        // banner
                        if (foundAllBean.getBannerBean().getData() != null && foundAllBean.getBannerBean().getData().size() > 0) {
                            // Only the first load, where isNoRefresh is true, inflates and
                            // attaches the header with the banner and entry buttons. A refresh or
                            // difficulty change keeps the existing header and its earlier banner
                            // data.
                            if (isNoRefresh) {
                                View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.find_item_new, null);
                                banner = bannerView.findViewById(R.id.banner);
                                setBannerData(banner, foundAllBean.getBannerBean().getData());

                                setFourView(bannerView);
                                recyclerView.addHeaderView(bannerView);
                            }
                        }

                            // A new list replaces all previous rows, including appended
                            // guess-you-like pages. For that reason latterData runs after this batch
                            // to rebuild those rows.
                            adapterBean = new ArrayList<>();

                            // 每日话题
                            if (foundAllBean.getDayTopicTaskBean() != null) {
                                FoundAllBean dayBean = new FoundAllBean();
                                dayBean.setDayTopicTaskBean(foundAllBean.getDayTopicTaskBean());
                                // Type 1 marks the daily topic row; the collect handlers look for
                                // this value before reading getDayTopicTaskBean.
                                dayBean.setType(1);
                                adapterBean.add(dayBean);
                            }


                            // 热门练习
                            if (foundAllBean.getPushPracticeBean().getData() != null && foundAllBean.getPushPracticeBean().getData().getResult() != null && foundAllBean.getPushPracticeBean().getData().getResult().size() > 0) {
                                FoundAllBean practiceBean = new FoundAllBean();
                                practiceBean.setPushPracticeBean(foundAllBean.getPushPracticeBean());
                                // Type 2 marks the practice row. changePractice replaces its bean,
                                // and the collect handlers search its result list.
                                practiceBean.setType(2);
                                adapterBean.add(practiceBean);
                            }


                            // Code 1001 is the same one latterData passes. The comment dialog
                            // passes 666 and changePractice passes 2.
                            findAdapter.setDate(adapterBean, 1001);

                        // swipe is checked for null before use in every callback.
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                        latterData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                        latterData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void latterData() {
        // Combines the curated selection and the first guess-you-like page. This batch starts once
        // agoThreeData's batch is handled and appends its rows to adapterBean.
        Observable.zip(RetrofitClient.apiService.getPushSelected(PublicResource.getInstance().getUserId()), //趣味精选
                RetrofitClient.apiService.getPushLikeVideo(PublicResource.getInstance().getUserId(), difficulty, likePage + ""), //猜你喜欢
                (pushSelected, pushLikeVideo) -> {
                    FoundAllBean foundAllBean = new FoundAllBean();
                    foundAllBean.setPushSelectedBean(pushSelected);
                    foundAllBean.setPushLikeVideoBean(pushLikeVideo);
                    return foundAllBean;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FoundAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FoundAllBean foundAllBean) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        // 趣味精选
                        if (foundAllBean.getPushSelectedBean().getData() != null && foundAllBean.getPushSelectedBean().getData().getResult() != null && foundAllBean.getPushSelectedBean().getData().getResult().size() > 0) {
                            // Each curated result is copied field by field into a
                            // UserVideoMsgBean. The type 3 row keeps both the original response
                            // (which likeRefresh patches) and the converted select_list.
                            List<UserVideoMsgBean> userVideoMsgBeans = new ArrayList<>();
                            for (int i = 0; i < foundAllBean.getPushSelectedBean().getData().getResult().size(); i++) {
                                // 转化目前的实体类
                                UserVideoMsgBean bean = new UserVideoMsgBean();
                                bean.setCn_topic_name(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getCn_topic_name());
                                bean.setUser_desc(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getUser_desc());
                                bean.setLike(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getLike());
                                bean.setUser_image(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getUser_image());
                                bean.setUser_nikename(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getUser_nikename());
                                bean.setVideo_id(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getVideo_id());
                                bean.setMedia_type(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getMedia_type());
                                bean.setVideo_img(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getVideo_img());
                                bean.setPlaylist_id(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getPlaylist_id());
                                bean.setPlaylist_name(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getPlaylist_name());
                                bean.setPlaylist_type(String.valueOf(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getPlaylist_type()));
                                bean.setShoot_type(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getShoot_type());
                                bean.setUser_id(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getUser_id());
                                bean.setCn_topic_name(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getCn_topic_name());
                                bean.setIs_like(foundAllBean.getPushSelectedBean().getData().getResult().get(i).getIs_like());
                                userVideoMsgBeans.add(bean);

                            }
                            FoundAllBean interestBeans = new FoundAllBean();
                            interestBeans.setPushSelectedBean(foundAllBean.getPushSelectedBean());
                            interestBeans.setSelect_list(userVideoMsgBeans);
                            interestBeans.setType(3);
                            // The list is created here when agoThreeData has not produced one yet,
                            // so the curated row can still be added.
                            if (adapterBean == null) {
                                adapterBean = new ArrayList<>();
                            }
                            adapterBean.add(interestBeans);
                        }
                        // 猜你喜欢
                        if (foundAllBean.getPushLikeVideoBean().getData() != null && foundAllBean.getPushLikeVideoBean().getData().getResult() != null && foundAllBean.getPushLikeVideoBean().getData().getResult().size() > 0) {
                            // Adds one type 4 header row, then one type 5 row per result. Each
                            // type 5 row wraps a single-item result list, which is why the
                            // handlers always read getResult().get(0). Example: three results add
                            // four rows.
                            if (adapterBean == null) {
                                adapterBean = new ArrayList<>();
                            }
                            FoundAllBean headBean = new FoundAllBean();
                            headBean.setType(4);
                            adapterBean.add(headBean);
                            recyclerView.setLoadMoreEnabled(true);
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            for (int i = 0; i < foundAllBean.getPushLikeVideoBean().getData().getResult().size(); i++) {
                                // Any non-empty first page turns paging back on.
                                canLoadMore = true;
                                PushLikeVideoBean bean = new PushLikeVideoBean();
                                List<PushLikeVideoBean.ResultBean> beans = new ArrayList<>();
                                beans.add(foundAllBean.getPushLikeVideoBean().getData().getResult().get(i));
                                bean.setResult(beans);
                                FoundAllBean likeBean = new FoundAllBean();
                                likeBean.setPushLikeVideoBean(bean);
                                likeBean.setType(5);
                                adapterBean.add(likeBean);
                            }
                        }
                        // setDate runs even when both sections were empty, so the adapter always
                        // receives the current list.
                        findAdapter.setDate(adapterBean, 1001);

                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // 更换难度
        if (event.getId() == 78) {
            // The payload is expected to be a String.
            String level = (String) event.getMsg();
            if (findAdapter != null) {
                // Players are released before the comparison, so playback stops even when the
                // level is unchanged.
                findAdapter.releaseAll();
            }
            // The comparison uses the event text, but agoThreeData recomputes difficulty from the
            // stored user level rather than from this payload.
            if (!level.equals(difficulty)) {
                // Paging state is reset because the new difficulty restarts both lists at page 1.
                // Passing false to agoThreeData keeps the existing header.
                canLoadMore = true;
                recyclerView.setLoadMoreEnabled(true);
                if (loadMoreFooterView != null) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                practicePage = 1;
                likePage = 1;
                agoThreeData(false);
            }
        } else if (adapterBean == null) {
            return;
        } else if (event.getId() == 102) {
            collectRefresh((ColllectBusBean) event.getMsg());
        } else if (event.getId() == 103) {
            likeRefresh((ColllectBusBean) event.getMsg());
        } else if (event.getId() == 104) {
            attenRefresh((ColllectBusBean) event.getMsg());
        } else if (event.getId() == 106) {
            commentRefresh((ColllectBusBean) event.getMsg());
        }
    }

    private void commentRefresh(ColllectBusBean colllectBusBean) {
        // Increments the comment count of the first type 5 row whose video id equals s_id, then
        // notifies only that row and stops.
        for (int i = 0; i < adapterBean.size(); i++) {
            if (adapterBean.get(i).getType() == 5 && adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id().equals(colllectBusBean.getS_id())) {
                adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setComment(adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getComment() + 1);
                findAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void attenRefresh(ColllectBusBean colllectBusBean) {
        // Matches by author id, so only the first type 5 row by that author receives the new
        // relation value. is_collect here carries the relation code.
        for (int i = 0; i < adapterBean.size(); i++) {
            if (adapterBean.get(i).getType() == 5 && adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getUser_id().equals(colllectBusBean.getS_id())) {
                adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setUser_per(colllectBusBean.getIs_collect());
                findAdapter.notifyItemChanged(i);
                return;
            }
        }
    }


    private void likeRefresh(ColllectBusBean colllectBusBean) {
        // For type 5 rows, is_like is set and the like count moves by one: an is_collect of 0
        // means unlike and subtracts 1, anything else adds 1. Example: like 12 with is_collect 1
        // becomes 13.
        for (int i = 0; i < adapterBean.size(); i++) {
            if (adapterBean.get(i).getType() == 5 && adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id().equals(colllectBusBean.getS_id())) {
                adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setIs_like(colllectBusBean.getIs_collect());
                if (colllectBusBean.getIs_collect() == 0) {
                    adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setLike(adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getLike() - 1);
                } else {
                    adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setLike(adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getLike() + 1);
                }
                findAdapter.notifyItemChanged(i);
                return;
            }
            // A type 3 row holds many videos, so its nested results are searched. The whole
            // curated row is notified, and the search stops at the first match.
            if (adapterBean.get(i).getType() == 3) {
                for (int j = 0; j < adapterBean.get(i).getPushSelectedBean().getData().getResult().size(); j++) {
                    if (adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).getVideo_id().equals(colllectBusBean.getS_id())) {
                        adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).setIs_like(colllectBusBean.getIs_collect());
                        if (colllectBusBean.getIs_collect() == 0) {
                            adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).setLike(adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).getLike() - 1);
                        } else {
                            adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).setLike(adapterBean.get(i).getPushSelectedBean().getData().getResult().get(j).getLike() + 1);
                        }
                        findAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    private void collectRefresh(ColllectBusBean colllectBusBean) {
        // The bus bean's type selects the matching rule. Type 2 matches type 5 rows by video id
        // and also updates the collection count. Type 1 matches the daily topic, or practice items
        // whose playlist_type is 2, by playlist id. Any other type matches practice items whose
        // playlist_type is 3 or 4 by cn_name.
        for (int i = 0; i < adapterBean.size(); i++) {
            if (colllectBusBean.getType() == 2) {
                if (adapterBean.get(i).getType() == 5 && adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id().equals(colllectBusBean.getS_id())) {
                    adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setIs_collection(colllectBusBean.getIs_collect());
                    adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setCollection_id(colllectBusBean.getCollect_id());
                    // 收藏数
                    if (colllectBusBean.getIs_collect() == 0) {
                        adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setCollection_num(adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getCollection_num() - 1);
                    } else {
                        adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).setCollection_num(adapterBean.get(i).getPushLikeVideoBean().getData().getResult().get(0).getCollection_num() + 1);
                    }
                    findAdapter.notifyItemChanged(i);
                    return;
                }
            } else if (colllectBusBean.getType() == 1) {
                // 每日话题 热门练习
                if (adapterBean.get(i).getType() == 1 || adapterBean.get(i).getType() == 2) {
                    // 每日话题
                    if (adapterBean.get(i).getType() == 1 && adapterBean.get(i).getDayTopicTaskBean().getData().getPlaylist_id().equals(colllectBusBean.getS_id())) {
                        adapterBean.get(i).getDayTopicTaskBean().getData().setIs_collection(colllectBusBean.getIs_collect());
                        adapterBean.get(i).getDayTopicTaskBean().getData().setCollection_id(colllectBusBean.getCollect_id());
                        findAdapter.notifyItemChanged(i);
                        return;
                    } else if (adapterBean.get(i).getType() == 2) {
                        // 热门练习
                        for (int j = 0; j < adapterBean.get(i).getPushPracticeBean().getData().getResult().size(); j++) {
                            if (adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).getPlaylist_type() == 2 && adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).getPlaylist_id().equals(colllectBusBean.getS_id())) {
                                adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).setIs_collection(colllectBusBean.getIs_collect());
                                adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).setCollection_id(colllectBusBean.getCollect_id());
                                findAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            } else {
                // 热门练习中类型为 3、4 的条目，按 cn_name 匹配
                if (adapterBean.get(i).getType() == 2) {
                    for (int j = 0; j < adapterBean.get(i).getPushPracticeBean().getData().getResult().size(); j++) {

                        if ((adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).getPlaylist_type() == 3 || adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).getPlaylist_type() == 4) && adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).getCn_name().equals(colllectBusBean.getS_id())) {
                            adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).setIs_collection(colllectBusBean.getIs_collect());
                            adapterBean.get(i).getPushPracticeBean().getData().getResult().get(j).setCollection_id(colllectBusBean.getCollect_id());
                            findAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded to the QQ SDK and to the Weibo handler so their share callbacks
        // fire. Only request 5555, the code used to start the report screen, combined with result
        // 3333 shows the report-success message.
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null)
            mTencent.onActivityResult(requestCode, resultCode, data);
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        // 举报成功
        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getActivity(), R.string.report_success);
        }
    }

    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    @Override

    public void onRefresh() {
        // Resets both page counters and reloads without re-adding the header. Unlike a difficulty
        // change, it leaves canLoadMore and the footer as they were; latterData turns canLoadMore
        // back on if it gets results.
        swipe.setRefreshing(true);
        likePage = 1;
        practicePage = 1;
        agoThreeData(false);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is made. If a request is already in
        // flight, getMoreData rolls it back. Example: likePage 2 with a busy request becomes 3 and
        // then returns to 2.
        if (canLoadMore && findAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            likePage = likePage + 1;
            getMoreData();
        }
    }

    @Override
    public void onClickChange() {
        // Requests the next practice page; changePractice wraps back to page 1 when the page comes
        // back empty.
        practicePage = practicePage + 1;
        changePractice();
    }

    @Override
    public void CollectClick(FoundCollectBean bean) {
        // An is_collect of 0 means the item is not yet collected, so a tap creates a collection;
        // any other value cancels it.
        if (bean.getIs_collect() == 0) {
            collectVideo(bean);
        } else {
            unCollectVideo(bean);
        }
    }

    @Override
    public void clickSelectAll() {
        // The ViewModelProvider is scoped to the activity, so this reaches the same MainViewModel
        // instance the host uses to switch tabs. The 105 message follows the tab switch.
        ViewModelProvider homeViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()));
        homeViewModel.get(MainViewModel.class).clickCommunity();// 首页切换到社群
        EventBus.getDefault().post(new BusMessage(105, ""));//社群分类刷新
    }

    @Override
    public void collectUserClick(String s_userId, boolean isCheck, int oldUserPer, int position) {
        attent(s_userId, isCheck, oldUserPer, position);
    }

    @Override
    public void onClickAttention(String id, int type) {

    }

    @Override
    public void onClickAv(String userId, String userName) {
        // Opens the profile screen for the tapped author's id.
        startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", userId));
    }

    @Override
    public void onClickVideo(VideoDetailBean.ResultBean resultBean, String videoId, ImageView ivVideo) {
        // Passes the tapped result bean to the player and then posts message 14.
        Intent intent = new Intent(getContext(), PlayerNewActivity.class);
        intent.putExtra("data", resultBean);
        getActivity().startActivity(intent);
        EventBus.getDefault().post(new BusMessage(14, ""));
    }

    @Override
    public void onClickLike(int position, String id, int type) {
        // Type 1 is sent as "1" and every other type as "3"; commentPickStepOnUser later chooses
        // which bus message to post based on that code.
        commentPickStepOnUser(id, PublicResource.getInstance().getUserId(), type == 1 ? "1" : "3");
    }

    @Override
    public void onClickComment(int position, String videoId) {
        // position indexes adapterBean and must point at a guess-you-like row. Message 74 with
        // true is paired with 74 with false, posted when the dialog is dismissed.
        showComment(adapterBean.get(position).getPushLikeVideoBean().getData(), position);
        EventBus.getDefault().post(new BusMessage(74, true));
    }

    @Override
    public void onClickShare(int share_state, String videoId) {

    }

    @Override
    public void onClickCollection(boolean isCollection, String playId, int collectionId) {

    }

    @Override
    public void onClickMore(String playId) {

    }

    @Override
    public void onClickCollect(int collectionId, String video_id, int is_collection) {
        // The collectionId argument is used as the adapterBean row index. The stored collection id
        // for the cancel request is read from that row.
        if (is_collection == 1) {
            unCollectVideo(adapterBean.get(collectionId).getPushLikeVideoBean().getData().getResult().get(0).getCollection_id(), collectionId, video_id);
        } else {
            collectVideo(video_id, collectionId);
        }
    }

    @Override
    public void onClickShare(PushLikeVideoBean.ResultBean bean) {
        // An empty user id is treated as logged out, so the login screen opens instead of the
        // share sheet.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            showBottomShare(bean);
        }
    }

    /**
     * 取消收藏
     */
    private void unCollectVideo(FoundCollectBean bean) {
        // Cancels a daily topic or practice collection. On state 0, it clears the id and flag
        // either on the daily topic (type 1) or on the practice item at getPractice. It then posts
        // 62 with the playlist id and refreshes that row. Failures leave the row unchanged.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(bean.getPlaylist_collection_id(), bean.getIndex_type() + ""), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    if (bean.getType() == 1) {
                        adapterBean.get(bean.getPosition()).getDayTopicTaskBean().getData().setPlaylist_collection_id("");
                        adapterBean.get(bean.getPosition()).getDayTopicTaskBean().getData().setIs_collection(0);
                    } else {
                        adapterBean.get(bean.getPosition()).getPushPracticeBean().getData().getResult().get(bean.getPractice()).setPlaylist_collection_id("");
                        adapterBean.get(bean.getPosition()).getPushPracticeBean().getData().getResult().get(bean.getPractice()).setIs_collection(0);
                    }
                    EventBus.getDefault().post(new BusMessage(62, bean.getPlaylistId()));
                    findAdapter.notifyItemChanged(bean.getPosition());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {

            }
        });
    }

    /**
     * 收藏视频
     */
    private void collectVideo(String videoId, int collectionId) {
        // 上传收藏id 视频id 类型 4
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), videoId, "4", videoId, "", ""), new HttpCallBack<CombosBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> result) {
                // The video is collected with index type "4" and its id passed twice. On success,
                // the flag and the returned collection id are stored on the single-item row, and
                // the count increases by one. Example: collection_num 5 becomes 6.
                if (result.getState() == 0) {
                    adapterBean.get(collectionId).getPushLikeVideoBean().getData().getResult().get(0).setIs_collection(1);
                    adapterBean.get(collectionId).getPushLikeVideoBean().getData().getResult().get(0).setCollection_id(result.getData().getCollection_id());
                    adapterBean.get(collectionId).getPushLikeVideoBean().getData().getResult().get(0).setCollection_num(adapterBean.get(collectionId).getPushLikeVideoBean().getData().getResult().get(0).getCollection_num() + 1);
                    findAdapter.notifyItemChanged(collectionId);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<CombosBean> result) {

            }
        });
    }

    /**
     * 取消收藏视频
     */
    private void unCollectVideo(String collectionId, int homeSelectPosition, String video_id) {
        // Cancels a type "4" collection using the stored id. On state 0, it clears the id and flag
        // and lowers the count by one before refreshing the row.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(collectionId, "4"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    adapterBean.get(homeSelectPosition).getPushLikeVideoBean().getData().getResult().get(0).setCollection_id("");
                    adapterBean.get(homeSelectPosition).getPushLikeVideoBean().getData().getResult().get(0).setIs_collection(0);
                    adapterBean.get(homeSelectPosition).getPushLikeVideoBean().getData().getResult().get(0).setCollection_num(adapterBean.get(homeSelectPosition).getPushLikeVideoBean().getData().getResult().get(0).getCollection_num() - 1);
                    findAdapter.notifyItemChanged(homeSelectPosition);

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {

            }
        });
    }


    private void collectVideo(FoundCollectBean bean) {
        // The success path stores the returned id as playlist_collection_id on either the daily
        // topic (type 1) or the practice item at getPractice. It then posts 62 so other screens
        // can update.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), bean.getContent(), bean.getIndex_type() + "", bean.getVideoId(), bean.getPlaylistId(), bean.getPalylistName()), new HttpCallBack<CombosBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> result) {
                if (result.getState() == 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.collect_success);
                    if (bean.getType() == 1) {
                        adapterBean.get(bean.getPosition()).getDayTopicTaskBean().getData().setPlaylist_collection_id(result.getData().getCollection_id());
                        adapterBean.get(bean.getPosition()).getDayTopicTaskBean().getData().setIs_collection(1);
                    } else {
                        adapterBean.get(bean.getPosition()).getPushPracticeBean().getData().getResult().get(bean.getPractice()).setPlaylist_collection_id(result.getData().getCollection_id());
                        adapterBean.get(bean.getPosition()).getPushPracticeBean().getData().getResult().get(bean.getPractice()).setIs_collection(1);
                    }
                    EventBus.getDefault().post(new BusMessage(62, bean.getPlaylistId()));
                    findAdapter.notifyItemChanged(bean.getPosition());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<CombosBean> result) {

            }
        });
    }


    /**
     * @param s_userId     提交的id
     * @param isCheck      是否已关注（已关注则取消关注）
     * @param old_user_per 原来的关系状态
     */
    private void attent(String s_userId, boolean isCheck, int old_user_per, int position) {
        // isCheck true sends "2" to unfollow; false sends "1" to follow. The row at position must
        // be a guess-you-like row, since user_per is written to its single result.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), s_userId, isCheck ? "2" : "1"), new HttpCallBack(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult baseResult) {
                Logs.e("onFailure:comment_FollowUser");
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    if (!isCheck) {
                        int user_per = 1;
                        // Following maps the old relation: 0 or 4 becomes 1, 2 becomes 3, and
                        // anything else becomes 0. Example: old_user_per 2 gives 3.
                        if (old_user_per == 0 || old_user_per == 4) {
                            user_per = 1;
                        } else if (old_user_per == 2) {
                            user_per = 3;
                        } else {
                            user_per = 0;
                        }
                        SnackBarUtils.showSuccess(getActivity(), R.string.add_attention_success);
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(user_per, s_userId)));
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setUser_per(user_per);
                    } else {
                        // Unfollowing drops to 0, except that 3 becomes 2. Both branches post 39
                        // with the new relation so other screens can update.
                        int user_per = 0;
                        //如果原来是共同关注,取消后变为他关注你 3 变2
                        if (old_user_per == 3) {
                            user_per = 2;
                        }
                        SnackBarUtils.showSuccess(getActivity(), R.string.cancel_attention_success);
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(user_per, s_userId)));
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setUser_per(user_per);
                    }
                    findAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 静默点赞累加
     */
    private void commentPickStepOnUser(String commentId, String userId, String is_collect) {
        // Sends the like silently. The response body is not inspected; when the host is still
        // alive, it posts 32 for code "3" and 31 otherwise, carrying the id, and the counts here
        // are not changed.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.conPickStepOn(commentId, userId, is_collect), new HttpCallBack<VideoListBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (is_collect.equals("3")) {
                        EventBus.getDefault().post(new BusMessage(32, commentId));
                    } else {
                        EventBus.getDefault().post(new BusMessage(31, commentId));
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {

            }
        });
    }

    /**
     * 评论弹窗
     */
    private void showComment(PushLikeVideoBean videoDetailBeans, int position) {
        // Copies the first result of the row into a VideoDetailBean.ResultBean for the comment
        // dialog. playlist_name is taken from cn_topic_name.
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setVideo_id(videoDetailBeans.getResult().get(0).getVideo_id());
        resultBean.setUser_image(videoDetailBeans.getResult().get(0).getUser_image());
        resultBean.setUser_nikename(videoDetailBeans.getResult().get(0).getUser_nikename());
        resultBean.setCn_topic_name(videoDetailBeans.getResult().get(0).getCn_topic_name());
        resultBean.setPlaylist_id(videoDetailBeans.getResult().get(0).getPlaylist_id());
        resultBean.setPlaylist_type(videoDetailBeans.getResult().get(0).getPlaylist_type());
        resultBean.setPlaylist_name(videoDetailBeans.getResult().get(0).getCn_topic_name());
        resultBean.setOld_text(videoDetailBeans.getResult().get(0).getOld_text());
        resultBean.setUser_id(videoDetailBeans.getResult().get(0).getUser_id());
        resultBean.setVideo_name(videoDetailBeans.getResult().get(0).getVideo_name());
        resultBean.setAudio_duration(videoDetailBeans.getResult().get(0).getAudio_duration());
        resultBean.setCn_name(videoDetailBeans.getResult().get(0).getCn_name());
        resultBean.setCollection_num(videoDetailBeans.getResult().get(0).getCollection_num());
        resultBean.setDifficulty(videoDetailBeans.getResult().get(0).getDifficulty());
        resultBean.setIsPublish(videoDetailBeans.getResult().get(0).getIsPublish());
        resultBean.setTask_id(videoDetailBeans.getResult().get(0).getTask_id());
        resultBean.setTask_name(videoDetailBeans.getResult().get(0).getTask_name());
        resultBean.setTask_name_zh(videoDetailBeans.getResult().get(0).getTask_name_zh());
        resultBean.setTask_type(videoDetailBeans.getResult().get(0).getTask_type());
        resultBean.setSplit(videoDetailBeans.getResult().get(0).getSplit());
        resultBean.setVideo_title(videoDetailBeans.getResult().get(0).getVideo_title());
        resultBean.setVideo_img(videoDetailBeans.getResult().get(0).getVideo_img());
        resultBean.setSrt_results(videoDetailBeans.getResult().get(0).getSrt_results());
        // Video id, author id and file name are stored in the PublicResource singleton before the
        // dialog is created.
        PublicResource.getInstance().setNowCommentByVideo(resultBean.getVideo_id());//储存视频id
        PublicResource.getInstance().setNowVideoByAuthor(resultBean.getUser_id());//储存作者id
        PublicResource.getInstance().setNowVideoByName(resultBean.getVideo_name());//储存文件名
        if (getChildFragmentManager() != null) {
            // The onDismiss callback always posts 74 with false, closing the pair opened in
            // onClickComment.
            CommentNewFragment commentFragment = CommentNewFragment.newInstance(3, resultBean.getUser_image(), resultBean.getUser_nikename(), null, false, "", old_text,
                    new CommentDismiss() {
                        @Override
                        public void onDismiss(String newInput) {
                            EventBus.getDefault().post(new BusMessage(74, false));
                            // A non-empty draft is kept on both the bean and the row's old_text,
                            // and the list is pushed again with code 666. An empty or null draft
                            // leaves the row as it was.
                            if (newInput != null && !newInput.isEmpty()) {
                                resultBean.setOld_text(newInput);
                                adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setOld_text(newInput);
                                findAdapter.setDate(adapterBean, 666);
                            }
                        }

                        @Override
                        public void onDismiss(String newInput, ArrayList<InputBean> atPairs) {

                        }
                    }, resultBean.getUser_id(), "1", resultBean.getCn_topic_name(), 4);
            commentFragment.setResultBean(resultBean);
            // The dialog is shown only while the host activity is not destroyed.
            if (!getActivity().isDestroyed())
                commentFragment.show(getChildFragmentManager(), null);
        }
    }

    private void showBottomShare(PushLikeVideoBean.ResultBean videoDetail) {
        if (videoDetail == null) {
            return;
        }
        // Each call builds a new dialog and overwrites bottomDialog, which later dismiss calls
        // use.
        bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_home, null);

        ImageView imageView = contentView.findViewById(R.id.iv_close);
        TextView tv_wxFriend = contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_wxPYQ = contentView.findViewById(R.id.tv_share_moment);
        TextView tv_wb = contentView.findViewById(R.id.tv_share_webo);
        CheckBox cb_sub = contentView.findViewById(R.id.checkbox);
        // setChecked runs before the change listener is attached, so it records no action;
        // add_sub is reset here to match the checked box.
        cb_sub.setChecked(true);
        add_sub = true;
        TextView tv_qq = contentView.findViewById(R.id.tv_share_qq);
        TextView tv_qqZ = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_download = contentView.findViewById(R.id.tv_share_download);
        TextView tv_line = contentView.findViewById(R.id.tv_share_line);
        TextView tv_wrong_sub = contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_report = contentView.findViewById(R.id.tv_share_report);
        TextView tv_no = contentView.findViewById(R.id.tv_share_no);
        // A sub_text_post of 1 picks the second icon; any other value picks the first.
        boolean hasSub = videoDetail.getSub_text_post() == 1;
        if (!hasSub) {
            Drawable draw_disable_prepare = getResources().getDrawable(R.drawable.icon_sub_wrong);
            draw_disable_prepare.setBounds(0, 0, draw_disable_prepare.getMinimumWidth(),
                    draw_disable_prepare.getMinimumHeight());
            tv_wrong_sub.setCompoundDrawables(null, draw_disable_prepare,
                    null, null);
        } else {
            Drawable draw_disable_prepare = getResources().getDrawable(R.drawable.share_icon_11);
            draw_disable_prepare.setBounds(0, 0, draw_disable_prepare.getMinimumWidth(),
                    draw_disable_prepare.getMinimumHeight());
            tv_wrong_sub.setCompoundDrawables(null, draw_disable_prepare,
                    null, null);
        }

        tv_wrong_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtitle reporting opens only when sub_text_post is not 1. It starts with
                // request code 321 and carries the subtitle results.
                if (videoDetail.getSub_text_post() != 1) {
                    startActivityForResult(new Intent(getContext(), ReportSubActivity.class).putExtra("video_id", videoDetail.getVideo_id()).
                            putExtra("data", videoDetail.getSrt_results()), 321);
                    bottomDialog.dismiss();
                }
            }
        });

        // 不感兴趣
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the tracking record and the request.
                bottomDialog.dismiss();
                // 埋点
                try {
                    // Each tracked tap stores a UserActionBean with the video id as JSON. The
                    // catch makes a tracking failure leave the tapped action itself unaffected.
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // videoUninterested takes no arguments, so the request does not name the video;
                // only the tracking record above holds its id.
                postNoInterest();

            }
        });
        // 举报
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // 埋点
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String im_videoName = videoDetail.getVideo_name();
                String impeach_id = videoDetail.getUser_id();
                String im_videoId = videoDetail.getVideo_id();
                // Request 5555 is the code onActivityResult checks in order to show the
                // report-success message.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                        .putExtra("impeach_id", impeach_id)
                        .putExtra("im_video_name", im_videoName)
                        .putExtra("im_video_id", im_videoId), 5555);
            }
        });

        // 关闭底部弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //复制连接
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second listener set further down replaces this one, because a view holds a
                // single click listener; a tap on tv_line runs the clipboard copy.
                getLinkUrl(videoDetail, "1", "6");
                bottomDialog.dismiss();
            }
        });
        cb_sub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // add_sub follows the box directly; the action id records which way it was
                // toggled.
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    if (isChecked)
                        userActionBean.setAction_id("26");
                    else
                        userActionBean.setAction_id("25");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //分享到微信好友
        tv_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("19");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without the WeChat app installed, only a message is shown and no share link is
                // requested. The Weibo and QQ buttons make no such check.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(videoDetail, "1", "1");
                }
            }
        });
        //微信朋友圈点击
        tv_wxPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("20");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(videoDetail, "1", "2");
                }
            }
        });
        //微博点击
        tv_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("21");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getLinkUrl(videoDetail, "1", "3");
            }
        });
        //QQ点击
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("22");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getLinkUrl(videoDetail, "1", "4");
            }
        });
        //qq空间点击
        tv_qqZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("23");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getLinkUrl(videoDetail, "1", "5");
            }
        });

        //下载
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("24");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The generated dispatcher calls startDownLoad directly when storage permission is
                // already granted, and otherwise after the permission result arrives.
                nowType = 1;
                FoundFragmentPermissionsDispatcher.startDownLoadWithPermissionCheck(FoundFragment.this, videoDetail);
            }
        });

        //复制连接
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_name()));
                SnackBarUtils.showSuccess(getContext(), R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });


        //弹窗消失的监听
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        bottomDialog.setContentView(contentView);
        // getLayoutParams is read after setContentView, which gives contentView its layout params;
        // the width is then widened to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width =
                getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity and animation are applied to the dialog window before show, so the sheet slides
        // in at the bottom.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //点击外部消失
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the generated dispatcher run startDownLoad once storage permission is
        // granted.
        FoundFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(
            {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startDownLoad(final PushLikeVideoBean.ResultBean videoBean) {
        // The folder is created and the share record is sent with mType "2", which getLinkUrl uses
        // only for recording. The overlay becomes visible before the download starts.
        FileUtil.CreatePath(getContext());//创建文件夹
        getLinkUrl(videoBean, "2", "1");
        rlDownload.setVisibility(View.VISIBLE);
        //视频时长
        String duration = videoBean.getAudio_duration() / 1000 + "";
        //进度条设为100
        progressDownload.setMax(100);

        try {
            // An empty user_image gives an empty local avatar path. Otherwise the path is
            // LOCAL_PATH plus TEMP_PATH plus user_image with its first seven characters removed,
            // which requires user_image to have at least seven characters.
            VideoDownloadUtil.startDownloadVideo(getContext(), add_sub, videoBean.getSrt_results(), videoBean.getUser_image(), videoBean.getVideo_name(), videoBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + videoBean.getUser_image().substring(7),
                    "作者：" + videoBean.getUser_nikename(), duration, new DownloadInterface() {
                        @Override
                        public void onProgress(int progress, int state) {
                            // Progress is posted to the UI thread. State 1 and state 2 each get
                            // their own text, and any other state shows the final message.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (state == 1) {
                                            tvDownTips.setText("下载中，请稍候...");
                                        } else if (state == 2) {
                                            tvDownTips.setText("下载完毕，正在处理中...");
                                        } else {
                                            tvDownTips.setText("即将完成！");
                                        }
                                        progressDownload.setProgress(progress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On finish, the overlay is hidden, the bar is reset and the
                                    // tip text is restored for the next download.
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(getActivity(), R.string.download_success);
                                    tvDownTips.setText("下载中，请稍候");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // Like the other two callbacks, this hops to the UI thread; it hides
                            // the overlay and resets the bar and tip text.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rlDownload.setVisibility(View.GONE);
                                    tvDownTips.setText("下载中，请稍候");
                                    SnackBarUtils.showError(getContext(), R.string.down_error);
                                    progressDownload.setProgress(0);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // A synchronous exception from starting the download hides the overlay and shows the
            // download-failed message.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                    e.printStackTrace();
                }
            });

        }
        // The sheet is dismissed whether or not the download started.
        bottomDialog.dismiss();

    }

    /**
     * @param mType      1 分享  2 保存
     * @param type_share 分享的类型 1 微信 2 朋友圈 3 微博 4.Q 5.Qzone
     */
    private void getLinkUrl(PushLikeVideoBean.ResultBean videoDetail, String mType, String type_share) {
        // The server returns the share URL. mType "1" shares to the target chosen by type_share,
        // while mType "2" only records the request. A non-zero state or a network failure does
        // nothing.
        String wx_flag = add_sub ? "1" : "2";
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userNewShareVideo(videoDetail.getVideo_id(), mType, PublicResource.getInstance().getUserId(), type_share, wx_flag), new HttpCallBack<ShareBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                if (getActivity() == null || getActivity().isDestroyed())
                    return;
                if (baseResult.getState() == 0) {
                    if (mType.equals("1")) {
                        // The WeChat friend and moment shares run on a new thread, and the sheet
                        // is dismissed right away. Weibo reports back through the handler's
                        // onActivityResult path; the QQ and Qzone shares report through their
                        // listeners.
                        if (type_share.equals("1")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();
                        } else if (type_share.equals("2")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();
                        } else if (type_share.equals("3")) {
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc));
                        } else if (type_share.equals("4")) {
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {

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
                        } else if (type_share.equals("5")) {
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {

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
                        } else {
                            //复制链接
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), videoDetail.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {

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
                        }
                        bottomDialog.dismiss();
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<ShareBean> result) {

            }
        });

    }


    /**
     * 不感兴趣
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                // The result is ignored once the host activity is destroyed; state 0 shows a
                // success message.
                if (getActivity().isDestroyed()) {
                    return;
                }
                if (baseResult.getState() == 0) {
                    SnackBarUtils.showSuccess(getContext(), R.string.do_success);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult baseResult) {

            }
        });
    }


    /**
     * 设置Banner view
     */
    private void setBannerData(Banner banner, List<BannerEntity> urlList) {
        // The indicator dots and their spacing are 6dp each, converted to pixels with Util.dip2px.
        // start() begins the banner's page cycling.
        banner.setAdapter(new ImageBannerAdapter(urlList, getContext()));
        banner.setFocusable(false);
        banner.setIndicator(new CircleIndicator(getContext()), true)
                .setIndicatorGravity(1).setIndicatorNormalColorRes(R.color.white50)
                .setIndicatorSelectedColorRes(R.color.e54525)//设置指示器选中时的颜色资源
                .setIndicatorHeight(Util.dip2px(getContext(), 6)).setIndicatorWidth(Util.dip2px(getContext(), 6), Util.dip2px(getContext(), 6))//设置点的宽度
                .setIndicatorSpace(Util.dip2px(getContext(), 6));
        banner.start();
    }


    /**
     * 设置头部入口按钮
     */
    private void setFourView(View view) {

        // Each entry opens its screen and then reports an index through sendIndex. tv_name_3
        // reports 4 and tv_name_4 reports 3; both open ClassificationScreenActivity, with type 1
        // and type 2 respectively.
        TextView tv_name_1 = view.findViewById(R.id.tv_name_1);
        TextView tv_name_2 = view.findViewById(R.id.tv_name_2);
        TextView tv_name_3 = view.findViewById(R.id.tv_name_3);
        TextView tv_name_4 = view.findViewById(R.id.tv_name_4);
        TextView tv_name_5 = view.findViewById(R.id.tv_name_5);
        tv_name_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), TopicListActivity.class));
                sendIndex(1);
            }
        });
        tv_name_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), GetStartActivity.class));
                sendIndex(2);
            }
        });
        tv_name_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ClassificationScreenActivity.class).putExtra("type", 1));
                sendIndex(4);
            }
        });
        tv_name_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ClassificationScreenActivity.class).putExtra("type", 2));
                sendIndex(3);
            }
        });
        tv_name_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ranking page in the web screen with type 20.
                startActivity(new Intent(getContext(), WebNewActivity.class).putExtra("url", "https://article.example/ranking").putExtra("type", 20));
                sendIndex(5);
            }
        });

    }

    /**
     * 上报头部入口按钮的点击
     */
    private void sendIndex(int button_name) {
        // Sends action 410 with the button index as JSON; both outcomes are only logged.
        UserNewActionBean bean = new UserNewActionBean();
        bean.setAction_id(410);
        bean.setButton_name(button_name);
        String data = GsonUtils.getInstance().toJson(bean);
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                Logs.e("埋点：onSuccess" + data);
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult baseResult) {
                Logs.e("埋点：onFailure" + data);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released and EventBus is unregistered to match the registration in
        // onCreateView, so bus events cannot reach a fragment without a view.
        if (findAdapter != null) {
            findAdapter.releaseAll();
        }
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the fragment leaves the foreground.
        if (findAdapter != null) {
            findAdapter.setPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void changePractice() {
        // On state 0 with results, every type 2 row gets the new practice data and the list is
        // pushed with code 2. An empty page other than page 1 resets to page 1 and requests again. Example: page 4
        // empty leads to a page 1 request. Non-zero states leave the rows unchanged.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getPractice(PublicResource.getInstance().getUserId(), difficulty, practicePage + ""), new HttpCallBack<PushPracticeBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<PushPracticeBean> result) {
                if (result.getState() == 0) {
                    if (result.getData().getResult().size() > 0) {
                        for (int i = 0; i < adapterBean.size(); i++) {
                            if (adapterBean.get(i).getType() == 2) {
                                adapterBean.get(i).setPushPracticeBean(result);
                            }
                        }
                        findAdapter.setDate(adapterBean, 2);
                    } else if (practicePage != 1) {
                        practicePage = 1;
                        changePractice();
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<PushPracticeBean> result) {

            }
        });
    }

    private void getMoreData() {
        // While a request is in flight, the increment made in onLoadMore is undone, so that page
        // number is requested on the next trigger.
        if (isRunSend) {
            likePage = likePage - 1;
            return;
        }
        isRunSend = true;
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getPushLikeVideo(PublicResource.getInstance().getUserId(), difficulty, likePage + ""), new HttpCallBack<PushLikeVideoBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<PushLikeVideoBean> result) {
                if (result.getState() == 0) {
                    // A non-empty page adds one single-item type 5 row per result, but only when
                    // rows already exist. An empty page turns paging off and shows the end text in
                    // the footer.
                    if (result.getData().getResult().size() > 0) {
                        // 追加数据到recycleview中
                        if (adapterBean != null && adapterBean.size() > 0) {
                            for (int i = 0; i < result.getData().getResult().size(); i++) {
                                PushLikeVideoBean bean = new PushLikeVideoBean();
                                List<PushLikeVideoBean.ResultBean> beans = new ArrayList<>();
                                beans.add(result.getData().getResult().get(i));
                                bean.setResult(beans);
                                FoundAllBean likeBean = new FoundAllBean();
                                likeBean.setPushLikeVideoBean(bean);
                                likeBean.setType(5);
                                adapterBean.add(likeBean);


                            }
                            findAdapter.setDate(adapterBean);
                        }
                        canLoadMore = true;
                        recyclerView.setLoadMoreEnabled(true);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    } else {
                        canLoadMore = false;
                        recyclerView.setLoadMoreEnabled(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
                // The flag is cleared on every success path, including non-zero states, and on
                // failure, so paging can continue.
                isRunSend = false;
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<PushLikeVideoBean> result) {
                isRunSend = false;
                likePage = likePage - 1;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }


}
