/*
 * Shows a vertical, paged list of short videos for a search word, optionally led by one specific
 * video, and plays the row nearest the top of the screen as the user scrolls. Arguments from
 * getInstance are read in onActivityCreated, which also creates the QQ, Weibo and WeChat share
 * clients and borrows the download progress views of the host activity; loading starts there or on
 * the first visible hint. getVideoDetail fetches the lead video into collectData and, on failure
 * or state 0, chains into getVideoData, which fills the shared lists field page by page and feeds
 * the adapter. Like, collect, comment, follow and share actions call the server and report results
 * as BusMessage events, which onMessageEvent applies back onto lists and the adapter. The host
 * must be CollectionDetailNewActivity or NewSearchActivity, since onActivityCreated casts to one
 * of them.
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
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportSubActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchWordNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushLikeVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CommentDoListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates CollectionDetailNewFragmentPermissionsDispatcher from this
 * annotation, and that class wraps startDownLoad in the storage permission check. The fragment
 * also serves as the adapter's click callback (SearchClick), the list's load-more listener and the
 * Weibo share callback.
 */
@RuntimePermissions
public class CollectionDetailNewFragment extends BaseFragment implements SearchClick, OnLoadMoreListener, WbShareCallback {
    /**
     * Views bound by ButterKnife in onCreateView; llNoData and tvNote form the empty state that is
     * shown when a search has no videos.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerViewData;
    Unbinder unbinder;
    /**
     * These three views come from the host activity in onActivityCreated, not from this fragment's
     * layout. startDownLoad drives them, and upDateUI posts its work through tvDownTips.
     */
    ProgressBar progressDownload;
    RelativeLayout rlDownload;
    TextView tvDownTips;
    /**
     * Id of a lead video. When it is non-empty, onLazyLoad fetches that video first, and it
     * becomes item 0 of page 0.
     */
    private String videoId;
    /**
     * True when the view was created while hidden, so loading waits for setUserVisibleHint(true).
     * onCreateView sets it, and the first lazy load clears it.
     */
    private boolean isFirstLoad = false;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set by setVideoData when a page returns at least 5 items, and cleared by a short page or a
     * failed request; onLoadMore requires it.
     */
    private boolean canLoadMore;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Screen metrics, filled in onActivityCreated and handed to the adapter.
     */
    private DisplayMetrics dm;
    /**
     * The search key sent with every page request. setKey replaces it and restarts from page 0.
     */
    private String word;
    /**
     * The list the adapter is built on and refreshed with. Every action changes beans in it in
     * place and then calls setUpData for that position.
     */
    private List<VideoDetailBean.ResultBean> lists = new ArrayList<>();
    /**
     * Zero-based page index sent to searchWord. A response for page 0 clears lists before adding;
     * later pages append.
     */
    private int page = 0;
    private SearchWordNewAdapter searchDataAdapter;
    /**
     * Adapter position of the row that should play. It starts at 1, the scroll listener moves it,
     * and canPlay passes it to setonResumePlay.
     */
    private int playPosition = 1;
    private Tencent mTencent;
    private WbShareHandler shareHandler;
    private AuthInfo authInfo;
    private IWXAPI api;
    private int nowType;
    private String old_text = "";
    /**
     * The share sheet most recently built by showBottomShare. getLinkUrl and startDownLoad dismiss
     * it, so both expect a sheet to have been shown first.
     */
    private Dialog bottomDialog;
    /**
     * Subtitle choice for shares and downloads. The share sheet checkbox sets it, and it carries
     * over to later sheets. getLinkUrl sends "1" for true and "2" for false.
     */
    private boolean add_sub = true;
    private ShareUtils shareUtils;
    private boolean from_mine;
    /**
     * Page code added to action logs and passed to the comment sheet. It defaults to 888888888
     * when the argument is missing.
     */
    private int from_page;
    /**
     * When non-zero, searchWord receives "1" as its third argument, and onClickVideo picks the
     * entrance from type instead of using 10.
     */
    private int type_from;
    /**
     * The lead video returned by getVideoDetail. It is prepended to every page-0 result until a
     * later detail call replaces it.
     */
    private VideoDetailBean.ResultBean collectData;
    private int type;
    private int entrance;

    /**
     * Packs all parameters into the arguments bundle so they survive re-creation of the fragment;
     * onActivityCreated reads them back with defaults.
     */
    public static CollectionDetailNewFragment getInstance(String word, String videoId, boolean from_mine, int from_page, int typeFrom, int type, int entrance) {
        CollectionDetailNewFragment fragment = new CollectionDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        bundle.putString("videoId", videoId);
        bundle.putInt("from_page", from_page);
        bundle.putBoolean("from_mine", from_mine);
        bundle.putInt("type_from", typeFrom);
        bundle.putInt("type", type);
        bundle.putInt("entrance", entrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_detail_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard matters because the view can be created again while this instance is still
        // registered, and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Deferral is assumed first and then cleared if the fragment is already visible, so
        // onActivityCreated loads at once only in that case. Example: a pager page created off
        // screen gets true here and waits for setUserVisibleHint(true).
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read once the host activity exists. getArguments() is expected to be
        // non-null, which holds whenever the fragment was made through getInstance.
        word = getArguments().getString("word");
        from_page = getArguments().getInt("from_page", 888888888);
        type_from = getArguments().getInt("type_from", 0);
        videoId = getArguments().getString("videoId");
        from_mine = getArguments().getBoolean("from_mine", false);
        type = getArguments().getInt("type", 1);
        entrance = getArguments().getInt("entrance", 7);
        // The display size is taken here once and passed to the adapter when it is first built.
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The three share clients are created before ShareUtils, because its constructor takes the
        // WeChat API, the Tencent instance and the Weibo handler.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "https://m.share.example/page.html", "all");
        WbSdk.install(getContext(), authInfo);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        // ARGB colour value for the Weibo share progress display.
        shareHandler.setProgressColor(0xFFFFCC00);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(getActivity(), api, mTencent, shareHandler);

        // Any host other than CollectionDetailNewActivity is cast to NewSearchActivity, so a third
        // kind of host would throw ClassCastException here.
        if (getActivity() instanceof CollectionDetailNewActivity) {
            tvDownTips = ((CollectionDetailNewActivity) getActivity()).tvDownTips;
            rlDownload = ((CollectionDetailNewActivity) getActivity()).rlDownload;
            progressDownload = ((CollectionDetailNewActivity) getActivity()).progressDownload;
        } else {
            tvDownTips = ((NewSearchActivity) getActivity()).tvDownTips;
            rlDownload = ((NewSearchActivity) getActivity()).rlDownload;
            progressDownload = ((NewSearchActivity) getActivity()).progressDownload;
        }
        // The list, footer and scroll listener are set up before any request is sent, because the
        // response handlers use recyclerViewData and loadMoreFooterView.
        initView();
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    /**
     * A non-empty videoId wins: the lead video is fetched first and the search follows. With only
     * a word, the search runs directly. With neither, nothing loads and the list stays empty.
     */
    private void onLazyLoad() {
        if (videoId != null && !videoId.isEmpty()) {
            getVideoDetail(videoId);
        } else if (word != null && !word.isEmpty()) {
            getVideoData(word);
        }
    }

    private void initView() {
        // The footer comes from IRecyclerView itself; onLoadMore and setVideoData switch its
        // status between LOADING and THE_END.
        loadMoreFooterView = (LoadMoreFooterView) recyclerViewData.getLoadMoreFooterView();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewData.setFocusable(false);
        recyclerViewData.setLayoutManager(linearLayoutManager);
        // Item animations are off, so the setUpData refreshes that follow likes, collects and
        // comments redraw a single row without animation.
        recyclerViewData.setItemAnimator(null);
        recyclerViewData.setOnLoadMoreListener(this);
        // Chooses the row to play from how much of the first visible row is still on screen. It
        // acts only while the list moves, and it calls canPlay only when playPosition actually
        // changes.
        recyclerViewData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (linearLayoutManager != null) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View viewByPosition = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (viewByPosition != null) {
                        // Visible height is getHeight() + getTop(), because top goes negative as
                        // the row scrolls off. Example, scrolling up with height 900: top -650
                        // leaves 250, which is at most 300, so the next row plays; top -300 leaves
                        // 600, so the first visible row keeps playing.
                        if (dy > 0) {//向上滑动
                            //当前item可见部分不超过1/3
                            if ((viewByPosition.getHeight() + viewByPosition.getTop()) <= viewByPosition.getHeight() / 3) {
                                //判断当前列表可见数量，至少2项才能滚动
                                if (linearLayoutManager.getChildCount() < 2) {
                                    // With fewer than two attached rows there is no next row to
                                    // hand playback to, so the current choice stays.
                                    return;
                                }
                                //播放下一个
                                if (playPosition == firstVisibleItemPosition + 1) {
                                    return;
                                }
                                // The early returns above make repeated scroll events for the same
                                // row do nothing, so canPlay runs only when the row changes.
                                playPosition = firstVisibleItemPosition + 1;
                            } else {
                                if (playPosition == firstVisibleItemPosition) {
                                    return;
                                }
                                playPosition = firstVisibleItemPosition;
                            }
                            // false is the autoPlay argument; only onResume passes true.
                            canPlay(false);
                        }
                        // The downward threshold is two thirds, using integer division. Example
                        // with height 900: a visible height of 600 or more, meaning top is -300 or
                        // above, keeps the first visible row; anything less picks the row after
                        // it. When dy is 0, neither branch runs.
                        if (dy < 0) {// 向下滑动
                            //当前item滑出1/3，播放上一个
                            if ((viewByPosition.getHeight() + viewByPosition.getTop()) >= (viewByPosition.getHeight() * 2 / 3)) {//播放当前
                                //判断当前列表可见数量，至少2项才能滚动
                                if (linearLayoutManager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstVisibleItemPosition) {
                                    return;
                                }
                                playPosition = firstVisibleItemPosition;
                            } else {
                                if (playPosition == firstVisibleItemPosition + 1) {
                                    return;
                                }
                                playPosition = firstVisibleItemPosition + 1;
                            }
                            // Reached only when playPosition changed in one of the two branches
                            // above.
                            canPlay(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * A pager calls this as pages change. The first visible call runs the deferred load once, and
     * any hide pauses playback. If it runs before onCreateView, isFirstLoad is still false, so
     * loading is left to onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstLoad) {
                onLazyLoad();
                isFirstLoad = false;
            }
        } else {
            if (searchDataAdapter != null) {
                searchDataAdapter.setPause();
            }
        }
    }

    /**
     * collectData is set only when the result list is non-empty. The search starts both on state 0
     * and on failure, so the list loads even without the lead video; a non-zero state on success
     * starts nothing.
     */
    private void getVideoDetail(String videoId) {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.getVideoDetailNew(videoId, PublicResource.getInstance().getUserId()), new HttpCallBack<VideoDetailBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            if (baseResult.getData() != null && baseResult.getData().getResult().size() != 0) {
                                collectData = baseResult.getData().getResult().get(0);
                            }
                            getVideoData(word);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult baseResult) {
                        getVideoData(word);
                    }
                });
    }

    /**
     * Requests one page for word at the current page index and merges it into lists. The third
     * argument is "1" when type_from is non-zero and an empty string otherwise.
     */
    private void getVideoData(String word) {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.searchWord(word, page + "",
                        type_from != 0 ? "1" : "", PublicResource.getInstance().getUserId()), new HttpCallBack<NewSearchWordBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<NewSearchWordBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            List<VideoDetailBean.ResultBean> result = baseResult.getData().getResult();
                            // Example: page 0 with a lead video and 5 results gives 6 items, and
                            // page 1 with 5 more gives 11.
                            if (page == 0) {
                                lists.clear();
                            }
                            //详情视频只放在第一页的开头
                            if (page == 0 && collectData != null) {
                                lists.add(collectData);
                            }
                            lists.addAll(result);
                            // When a lead video was found, the host receives that video's id,
                            // because it sits at index 0.
                            if (lists.size() > 0) {
                                //绑定首个视频ID
                                if (getActivity() instanceof CollectionDetailNewActivity) {
                                    ((CollectionDetailNewActivity) getActivity()).setVideoId(lists.get(0).getVideo_id());
                                } else if (getActivity() instanceof NewSearchActivity) {
                                    ((NewSearchActivity) getActivity()).setVideoId(lists.get(0).getVideo_id());
                                }
                            }
                            // The adapter is built on the first successful page. Later pages pass
                            // the same list again, with getCanPlay() as the third argument of
                            // setData.
                            if (searchDataAdapter == null) {
                                searchDataAdapter = new SearchWordNewAdapter(getContext(), word, CollectionDetailNewFragment.this, 1, dm, from_mine, lists);
                                recyclerViewData.setIAdapter(searchDataAdapter);
                            } else {
                                searchDataAdapter.setData(lists, word, getCanPlay());
                            }
                            // Id 14 is posted after every successful page, and onClickVideo posts
                            // the same id; this fragment's own onMessageEvent ignores it.
                            EventBus.getDefault().post(new BusMessage(14, null));
                            // This page's result count is passed, not lists.size(), so the lead
                            // video does not count toward the 5-item paging threshold.
                            setVideoData(baseResult.getData().getResult().size());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult<NewSearchWordBean> baseResult) {
                        // Any failure ends paging for the current key; only setKey or a new page-0
                        // load can turn it back on, through setVideoData.
                        if (loadMoreFooterView != null) {
                            canLoadMore = false;//后面没有数据了
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerViewData.setLoadMoreEnabled(false);
                        }
                        // The empty-state message appears only for state 10042 when nothing has
                        // been loaded yet; other failures leave the current list on screen.
                        if (baseResult != null && baseResult.getState() == 10042 && lists.size() == 0) {
                            if (btnJoin != null) {
                                llNoData.setVisibility(View.VISIBLE);
                                btnJoin.setVisibility(View.GONE);
                                lists.clear();
                                if (searchDataAdapter != null) {
                                    searchDataAdapter.setData(lists, word, getCanPlay());
                                }
                            }
                            tvNote.setText("\u6682\u65f6\u8fd8\u6ca1\u6709\u8fd9\u4e2a\u5b57\u8bcd\u76f8\u5173\u7684\u89c6\u9891\uff0c\u5982\u679c\u4f60\u6709\u56fd\u5916\u7684\u670b\u53cb\uff0c\u53ef\u4ee5\u63a8\u8350\u4ed6\u4eec\u6765\u62cd\u89c6\u9891\uff0c\u5e2e\u52a9\u66f4\u591a\u7684\u4eba\u5b66\u4e60\u54e6\uff5e");
                        }
                    }
                });
    }

    /**
     * A non-empty page of 5 or more items keeps load-more on, and a shorter one marks the end.
     * Example: size 5 enables paging, while size 4 sets THE_END and disables it. Size 0 shows the
     * empty state.
     */
    private void setVideoData(int size) {
        //有视频数据的情况
        if (size > 0) {
            llNoData.setVisibility(View.GONE);
            recyclerViewData.setVisibility(View.VISIBLE);
            if (size >= 5) {
                canLoadMore = true;
                recyclerViewData.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            } else {
                //如果后面没数据了
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                recyclerViewData.setLoadMoreEnabled(false);
                canLoadMore = false;
            }
        } else {
            //如果后面没数据了
            llNoData.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
            // The join button is hidden on this screen, so only the note text shows in the empty
            // state.
            btnJoin.setVisibility(View.GONE);
            tvNote.setText("\u6682\u65f6\u8fd8\u6ca1\u6709\u8fd9\u4e2a\u5b57\u8bcd\u76f8\u5173\u7684\u89c6\u9891\uff0c\u5982\u679c\u4f60\u6709\u56fd\u5916\u7684\u670b\u53cb\uff0c\u53ef\u4ee5\u63a8\u8350\u4ed6\u4eec\u6765\u62cd\u89c6\u9891\uff0c\u5e2e\u52a9\u66f4\u591a\u7684\u4eba\u5b66\u4e60\u54e6\uff5e");
            canLoadMore = false;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            recyclerViewData.setLoadMoreEnabled(false);
        }
    }

    /**
     * Called by IRecyclerView at the footer. canLoadMore becomes true only after a successful page
     * has built the adapter, so the adapter is non-null here whenever it is set. page is advanced
     * before the request, and a failure disables further loads, so a failed page is not retried.
     */
    @Override
    public void onLoadMore() {
        if (canLoadMore && searchDataAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            getVideoData(word);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void onClickLike(int position, String videoId, int is_Like) {
        // An empty user id means the user is signed out, so the login screen opens instead.
        // is_Like 1 means the video is already liked and sends "3"; any other value sends "1".
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            commentPickStepOnUser(videoId, PublicResource.getInstance().getUserId(), is_Like == 1 ? "3" : "1");
        }
    }

    /**
     * 视频顶 踩 -> 用户与视频
     *
     * @param userId
     * @param token  1-顶 3-取消顶
     */
    private void commentPickStepOnUser(String videoId, String userId, String token) {
        // The list is not touched here. On success it posts id 32 for "3" and 31 otherwise, and
        // onMessageEvent then adjusts the count and flag. Failures are dropped, so the row keeps
        // its old state.
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.conPickStepOn(videoId, userId, token), new HttpCallBack<VideoListBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                        // Events are skipped once the host activity is gone, so no redraw is
                        // requested for a dead screen.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            if (token.equals("3")) {
                                EventBus.getDefault().post(new BusMessage(32, videoId));
                            } else {
                                EventBus.getDefault().post(new BusMessage(31, videoId));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult baseResult) {

                    }
                });
    }

    /***
     * 评论
     * @param position
     */
    @Override
    public void onClickComment(int position, String videoId) {
        // position is used directly as an index into lists, so it must be a data position and not
        // one shifted by headers.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            showComment(lists.get(position), position);
        }
    }

    /**
     * 显示评论
     *
     * @param mainComment
     */
    private void showComment(VideoDetailBean.ResultBean mainComment, int position) {
        PublicResource.getInstance().setNowCommentByVideo(mainComment.getVideo_id());//设置当前视频评论的唯一ID
        PublicResource.getInstance().setNowVideoByAuthor(mainComment.getUser_id());//存放当前播放的视频作者
        PublicResource.getInstance().setNowVideoByName(mainComment.getVideo_name());//存放当前播放的视频名称
        // The sheet receives the author's image, nickname and user id, the page code, old_text and
        // the topic name. The dismiss callback stores any unsent text on the same bean with
        // setOld_text and refreshes the list.
        if (getChildFragmentManager() != null) {
            CommentNewFragment commentFragment
                    = CommentNewFragment.newInstance(
                    3, mainComment.getUser_image(),
                    mainComment.getUser_nikename(),
                    null,
                    false,
                    from_page + "",
                    old_text,
                    new CommentDismiss() {
                        @Override
                        public void onDismiss(String content) {
                            // Posts id 101 with false, pairing with the true posted just before
                            // the sheet is shown.
                            EventBus.getDefault().post(new BusMessage(101, false));
                            if (content != null && !content.isEmpty()) {
                                mainComment.setOld_text(content);
                                lists.set(position, mainComment);
                                // Passes false as the third setData argument, unlike page loads,
                                // which pass getCanPlay().
                                searchDataAdapter.setData(lists, word, false);
                            }
                        }

                        @Override
                        public void onDismiss(String content, ArrayList<InputBean> arrayList) {
                        }
                    },
                    mainComment.getUser_id(), "1", mainComment.getCn_topic_name(), 4);
            commentFragment.setCommentListener(new CommentDoListener() {
                @Override
                public void onComment(String content) {
                    // Comment counts are kept locally: a new comment adds one and a deletion
                    // subtracts one, and only that row is redrawn through setUpData.
                    mainComment.setComment(mainComment.getComment() + 1);
                    lists.set(position, mainComment);
                    searchDataAdapter.setUpData(position, mainComment);
                }

                @Override
                public void onDeleteComment(String content) {
                    mainComment.setComment(mainComment.getComment() - 1);
                    lists.set(position, mainComment);
                    searchDataAdapter.setUpData(position, mainComment);
                }
            });
            commentFragment.setResultBean(mainComment);
            EventBus.getDefault().post(new BusMessage(101, true));
            // The sheet is shown only while the host activity is alive.
            if (!getActivity().isDestroyed()) {
                commentFragment.show(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * 分享
     *
     * @param position
     */
    @Override
    public void onClickShare(int position, String videoId) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            // Opens the share sheet for the bean at this index, and the sheet keeps that position
            // for its later share-count update.
            showBottomShare(lists.get(position), position);
        }
    }

    /**
     * 收藏
     *
     * @param position
     */
    @Override
    public void onClickCollect(int position, String videoId, int is_collect) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            // is_collect 1 means already collected, so the stored collection id is used to cancel;
            // any other value creates a new collection.
            if (is_collect == 1) {
                unCollectVideo(lists.get(position).getCollection_id(), position, videoId);
            } else {
                collectVideo(videoId, position);
            }
        }
    }

    /**
     * 收藏视频
     *
     * @param videoId
     * @param position
     */
    private void collectVideo(String videoId, int position) {
        // On state 0 the bean at position is updated in place (flag, returned collection id, count
        // plus one) and posted as id 99, which onMessageEvent uses to redraw that row. Failures
        // leave the row unchanged.
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), videoId,
                        "4", videoId, "", ""), new HttpCallBack<CombosBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            lists.get(position).setIs_collection(1);
                            lists.get(position).setCollection_id(baseResult.getData().getCollection_id());
                            lists.get(position).setCollection_num(lists.get(position).getCollection_num() + 1);
                            EventBus.getDefault().post(new BusMessage(99, lists.get(position)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult<CombosBean> baseResult) {

                    }
                });
    }

    /**
     * 取消收藏的方法
     *
     * @param id
     * @param position
     */
    private void unCollectVideo(String id, int position, String videoID) {
        // Cancels by collection id rather than video id. On state 0 it clears the stored id and
        // flag, lowers the count by one, and then posts id 99 as collectVideo does.
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(id, "4"), new HttpCallBack(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            lists.get(position).setCollection_id("");
                            lists.get(position).setIs_collection(0);
                            lists.get(position).setCollection_num(lists.get(position).getCollection_num() - 1);
                            EventBus.getDefault().post(new BusMessage(99, lists.get(position)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult baseResult) {

                    }
                });
    }

    @Override
    public void onClickAttention(String userId, int per) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            // Unlike the other login redirects, this one passes can_close true to
            // LoginFirstActivity.
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
        } else {
            attention(userId, per);
        }
    }

    /**
     * 关注用户
     *
     * @param userId
     * @param user_per
     */
    private void attention(String userId, int user_per) {
        // On state 0 it posts 37 and then 39 with a RelationBean. user_per 2 becomes 3 and any
        // other value becomes 1, and the 39 branch of onMessageEvent applies that value to every
        // row by this author. Example: following an author whose rows have user_per 2 sets them
        // all to 3.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, "1"), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> baseResult) {
                        if (getActivity() != null && !getActivity().isDestroyed() && baseResult.getState() == 0) {
                            EventBus.getDefault().post(new BusMessage(37, ""));
                            int per = user_per == 2 ? 3 : 1;
                            EventBus.getDefault().post(new BusMessage(39, new RelationBean(per, userId)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult baseResult) {

                    }
                });
    }

    @Override
    public void onClickCollection(boolean link, String videoId, int like) {
    }

    @Override
    public void onClickMore(String link) {

    }

    @Override
    public void onClickShare(PushLikeVideoBean.ResultBean link) {

    }

    @Override
    public void onWbShareSuccess() {
        // Reached through shareHandler.doResultIntent in onActivityResult when a Weibo share
        // completes.
        SnackBarUtils.showSuccess(getContext(), R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * 刷新点赞收藏数据
     *
     * @param busMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Runs on the main thread. Ids 98 and 99 carry a bean that is found with indexOf, which
        // compares with equals; collectVideo and unCollectVideo post the very bean held in lists,
        // so their own events find their row.
        if (busMessage.getId() == 99
                || busMessage.getId() == 98) {
            VideoDetailBean.ResultBean currentBean = (VideoDetailBean.ResultBean) busMessage.getMsg();
            int resultPosition = lists.indexOf(currentBean);
            if (resultPosition != -1) {
                lists.set(resultPosition, currentBean);
                searchDataAdapter.setUpData(resultPosition, currentBean);
            }
        } else if (busMessage.getId() == 31) {
            // A probe bean holding only the video id is searched for, so the match depends on
            // ResultBean.equals comparing video ids; when indexOf returns -1, nothing changes. The
            // like count goes up by one and is_like is set to 1.
            String videoId = (String) busMessage.getMsg();
            VideoDetailBean.ResultBean entity = new VideoDetailBean.ResultBean();
            entity.setVideo_id(videoId);
            int indexOf = lists.indexOf(entity);
            if (indexOf != -1) {
                VideoDetailBean.ResultBean bean = lists.get(indexOf);
                bean.setLike(bean.getLike() + 1);
                bean.setIs_like(1);
                searchDataAdapter.setUpData(indexOf, bean);
            }
        } else if (busMessage.getId() == 32) {//点赞数--
            // Mirrors id 31: the like count goes down by one and is_like is set to 0.
            String videoId = (String) busMessage.getMsg();
            VideoDetailBean.ResultBean entity = new VideoDetailBean.ResultBean();
            entity.setVideo_id(videoId);
            int indexOf = lists.indexOf(entity);
            if (indexOf != -1) {
                VideoDetailBean.ResultBean bean = lists.get(indexOf);
                bean.setLike(bean.getLike() - 1);
                bean.setIs_like(0);
                searchDataAdapter.setUpData(indexOf, bean);
            }
        } else if (busMessage.getId() == 39) {
            // Applies the relation value computed in attention to every row by that author.
            RelationBean relationBean = (RelationBean) busMessage.getMsg();
            if (relationBean != null) {
                int per = relationBean.getType();
                changeRelationship(relationBean.getUser_id(), per);
            }
        }
    }

    /**
     * Walks lists on the UI thread, posted through tvDownTips, and sets user_per on each row whose
     * author matches. Every match is redrawn through upDateUI, which posts the adapter call to the
     * UI thread. getUser_id() must be non-null on every row, or equals throws.
     */
    private void changeRelationship(String user_id, int per) {
        tvDownTips.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getUser_id().equals(user_id)) {
                        lists.get(i).setUser_per(per);
                        upDateUI(i, lists.get(i));
                    }
                }
            }
        });
    }

    private void upDateUI(final int position, final VideoDetailBean.ResultBean resultBean) {
        // Posting through tvDownTips, a view owned by the host, runs the adapter update on the
        // main thread.
        tvDownTips.post(new Runnable() {
            @Override
            public void run() {
                searchDataAdapter.setUpData(position, resultBean);
            }
        });
    }

    @Override
    public void onClickAv(String user_id, String user_nikename) {
        try {
            // Action 24 is logged with the page code. Any error is printed and swallowed, so the
            // profile still opens.
            UserActionPost.getInstance(getContext()).sendPost(24, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", user_id));
    }

    /**
     * 底部弹出框
     *
     * @param videoDetail
     */
    private void showBottomShare(final VideoDetailBean.ResultBean videoDetail, final int position) {
        // A new sheet is built on each call and stored in bottomDialog for the share and download
        // paths to dismiss later. Each button logs its action id, video id and page code before
        // doing its work, and logging errors are printed and swallowed.
        if (videoDetail == null) return;
        bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_home, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);//关闭
        TextView tv_share_wechat = (TextView) contentView.findViewById(R.id.tv_share_wechat);//微信好友
        TextView tv_share_moment = (TextView) contentView.findViewById(R.id.tv_share_moment);//朋友圈
        TextView tv_share_webo = (TextView) contentView.findViewById(R.id.tv_share_webo);//微博
        CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);//字幕选中
        checkbox.setChecked(true);
        add_sub = true;
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);//QQ
        TextView tv_share_qqZ = (TextView) contentView.findViewById(R.id.tv_share_qqZ);//QQZone
        TextView tv_share_download = (TextView) contentView.findViewById(R.id.tv_share_download);//下载视频
        TextView tv_share_line = (TextView) contentView.findViewById(R.id.tv_share_line);//复制链接
        TextView tv_share_wrong = (TextView) contentView.findViewById(R.id.tv_share_wrong);//文稿错误
        TextView tv_share_report = (TextView) contentView.findViewById(R.id.tv_share_report);//举报
        TextView tv_share_no = (TextView) contentView.findViewById(R.id.tv_share_no);// 不感兴趣


        // The icon shows whether subtitle errors can still be reported: sub_text_post other than 1
        // gets icon_sub_wrong, and 1 gets share_icon_11.
        if (videoDetail.getSub_text_post() != 1) {
            Drawable top = getResources().getDrawable(R.drawable.icon_sub_wrong);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.drawable.share_icon_11);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, top, null, null);
        }

        // 文稿错误
        tv_share_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Only videos whose sub_text_post is not 1 react. With no subtitle results, a
                // message is shown and the sheet stays open; otherwise the report screen opens
                // with the video id and subtitle data under request code 0x141.
                if (videoDetail.getSub_text_post() != 1) {
                    if (videoDetail.getSrt_results() == null) {
                        SnackBarUtils.showSuccess(getActivity().getApplicationContext(), R.string.data_wrong);
                        return;
                    }
                    startActivityForResult(new Intent(getContext(), ReportSubActivity.class).putExtra("video_id", videoDetail.getVideo_id()).putExtra("data", videoDetail.getSrt_results()), 0x141);
                    bottomDialog.dismiss();
                }
            }
        });

        //不感兴趣
        tv_share_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // videoUninterested takes no arguments, so the video id is recorded only in the
                // locally stored action 34.
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(from_page + "");
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postNoInterest();
            }
        });
        //举报
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(from_page + "");
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String im_video_name = videoDetail.getVideo_name();
                String user_id = videoDetail.getUser_id();
                String im_video_id = videoDetail.getVideo_id();
                // Request code 5555 is matched in onActivityResult, which shows a success message
                // when the report screen returns 3333.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                                .putExtra("impeach_id", user_id)
                                .putExtra("im_video_name", im_video_name)
                                .putExtra("im_video_id", im_video_id),
                        5555);
            }
        });
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //复制链接
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                getLinkUrl(videoDetail, "1", "6", position);
                bottomDialog.dismiss();
            }
        });
        // Logs action 26 when checked and 25 when unchecked, and updates add_sub, which getLinkUrl
        // and startDownLoad read later.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    add_sub = true;//添加字幕
                } else {
                    add_sub = false;//无字幕
                }
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    if (isChecked) {
                        userActionBean.setAction_id("26");
                    } else {
                        userActionBean.setAction_id("25");
                    }
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //微信好友
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("19");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both WeChat targets check that the WeChat app is installed before asking the
                // server for a link; the Weibo and QQ buttons have no such check.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(videoDetail, "1", "1", position);
                }
            }
        });
        //朋友圈
        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("20");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(videoDetail, "1", "2", position);
                }
            }
        });
        //微博
        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("21");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getLinkUrl(videoDetail, "1", "3", position);
            }
        });
        // QQ
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("22");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getLinkUrl(videoDetail, "1", "4", position);
            }
        });
        //QQ空间
        tv_share_qqZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("23");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getLinkUrl(videoDetail, "1", "5", position);
            }
        });
        tv_share_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(videoDetail.getVideo_id());
                    actionParamsBean.setVideo_page(from_page + "");
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("24");
                    UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dispatcher calls startDownLoad only when storage write permission is
                // granted. If the user has chosen never to be asked again, it calls
                // showNeverAskForRead instead.
                nowType = 1;
                CollectionDetailNewFragmentPermissionsDispatcher.startDownLoadWithPermissionCheck(CollectionDetailNewFragment.this, videoDetail, position);
            }
        });

        //复制链接
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies DOWNLOAD_BASE_URL followed by the video name without any server call,
                // then closes the sheet.
                Tracker.onClick(v);
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_name());
                cmb.setPrimaryClip(clipData);
                SnackBarUtils.showSuccess(getContext(), R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // The width is set only after setContentView, because a view inflated with a null root has
        // no layout params until the dialog adds it; before that, getLayoutParams returns null.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Anchors the sheet to the bottom of the screen and lets a tap outside close it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);//点击空白处是否影藏
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    private void postNoInterest() {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // Results that arrive after the host activity is destroyed are ignored; a
                        // non-zero state shows nothing.
                        if (getActivity() == null || getActivity().isDestroyed()) return;
                        if (baseResult.getState() == 0) {
                            SnackBarUtils.showSuccess(getContext(), R.string.do_success);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult baseResult) {

                    }
                });
    }

    /**
     * 进入视频
     *
     * @param bean
     * @param likeC
     * @param imageView
     */
    @Override
    public void onClickVideo(VideoDetailBean.ResultBean bean, String likeC, ImageView imageView) {
        // Action 34 is logged first, with errors swallowed so the player still opens.
        try {
            UserActionPost.getInstance(getContext()).sendPost(34, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the fields set below go to the player in a new bean, so subtitle results and
        // collection state stay behind, and the bean in lists is never handed out.
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setVideo_id(bean.getVideo_id());
        resultBean.setVideo_name(bean.getVideo_name());
        resultBean.setVideo_img(bean.getVideo_img());
        resultBean.setUser_image(bean.getUser_image());
        resultBean.setUser_id(bean.getUser_id());
        resultBean.setUser_nikename(bean.getUser_nikename());
        resultBean.setUser_per(bean.getUser_per());
        resultBean.setComment(bean.getComment());
        resultBean.setLike(bean.getLike());
        resultBean.setAudio_duration(bean.getAudio_duration());
        resultBean.setIs_like(bean.getIs_like());
        resultBean.setCn_topic_name(bean.getCn_topic_name());
        resultBean.setPlaylist_id(bean.getPlaylist_id());
        Intent intent = new Intent(getContext(), PlayerNewActivity.class);
        intent.putExtra("data", resultBean);

        // Entrance 11 is passed through unchanged. Otherwise type_from 0 gives 10, type 1 gives 7,
        // and any other type gives 8. Example: entrance 7, type_from 2 and type 3 give 8.
        if (entrance == 11) {
            intent.putExtra("entrance", entrance);
        } else {
            if (type_from == 0) {
                intent.putExtra("entrance", 10);
            } else if (type == 1) {
                intent.putExtra("entrance", 7);
            } else {
                intent.putExtra("entrance", 8);
            }
        }
        startActivity(intent);

        // Posts id 14, the same id posted after each successful page load.
        EventBus.getDefault().post(new BusMessage(14, ""));
    }

    //进行自动播放视频的判断
    public void canPlay(final boolean autoPlay) {
        // Decides whether the row at playPosition may play. Under CollectionDetailNewActivity it
        // plays while this fragment is visible; under NewSearchActivity the host's current page
        // must also be 0; under any other host nothing happens. Exceptions, such as those from a
        // detached fragment, are caught and printed.
        if (searchDataAdapter == null)
            return;
        if (recyclerViewData != null) {
            // The check is queued on the list's UI thread, so it runs after the current scroll or
            // layout pass has finished.
            recyclerViewData.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        //搜索页面
                        if (!(getActivity() instanceof NewSearchActivity)) {
                            if (!(getActivity() instanceof CollectionDetailNewActivity))
                                return;
                            if ((searchDataAdapter != null) && getUserVisibleHint()) {
                                searchDataAdapter.setonResumePlay(playPosition, autoPlay, true);
                            } else {
                                searchDataAdapter.setPause();
                            }
                            return;
                        }
                        if (searchDataAdapter != null) {
                            if ((((NewSearchActivity) getActivity()).getCurrentPosition() == 0) && getUserVisibleHint()) {
                                searchDataAdapter.setonResumePlay(playPosition, autoPlay, true);
                            } else {
                                searchDataAdapter.setPause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //判断当前是否可以播放视频
    private boolean getCanPlay() {
        // Same rule as canPlay, returned as a value for the third setData argument; any other host
        // returns true.
        if (getActivity() instanceof NewSearchActivity) {
            return (searchDataAdapter != null) && (((NewSearchActivity) getActivity()).getCurrentPosition() == 0) && getUserVisibleHint();
        }

        if (getActivity() instanceof CollectionDetailNewActivity) {
            return (searchDataAdapter != null) && getUserVisibleHint();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The true value here is the only place autoPlay is requested; scroll changes pass false.
        canPlay(true);
    }


    /**
     * Returns the live list, not a copy, so callers that change it change this fragment's state.
     */
    public List<VideoDetailBean.ResultBean> getData() {
        return lists;
    }

    /**
     * Returns null when nothing has loaded yet; otherwise returns item 0, which is the lead video
     * when one was found.
     */
    public VideoDetailBean.ResultBean getFirstData() {
        if (lists == null || lists.size() <= 0)
            return null;
        return lists.get(0);
    }

    /**
     * Starts a new search from page 0. lists is cleared only when the response arrives, and
     * collectData from an earlier lead video is still prepended.
     */
    public void setKey(String word) {
        this.word = word;
        page = 0;
        getVideoData(word);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter release its players when the view goes away; the data in lists stays
        // for the next view.
        if (searchDataAdapter != null)
            searchDataAdapter.releaseAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, and onResume restarts it through
        // canPlay(true).
        if (searchDataAdapter != null)
            searchDataAdapter.setPause();
    }

    /**
     * Empties the list on screen only when the adapter exists; word and page are left as they are.
     */
    public void setNoData() {
        if (searchDataAdapter != null) {
            lists.clear();
            searchDataAdapter.setData(lists, word, false);
        }
    }

    /**
     * 得到链接地址
     *
     * @param bean         视频实体
     * @param share_type   分享类型 1-分享链接 2-下载视频
     * @param platform     1-微信好友 2-朋友圈 3-微博 4-QQ 5-QQ空间
     * @param adapter_item 位置
     */
    private void getLinkUrl(final VideoDetailBean.ResultBean bean, final String share_type, String platform, final int adapter_item) {
        // Asks the server for a share record, sending add_sub as "1" or "2". On state 0 with a
        // live host, share_num on the bean goes up by one and the row is redrawn. For share_type
        // "1" the URL is sent to the chosen platform; share_type "2", used by startDownLoad, only
        // counts the share.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.userNewShareVideo(bean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(),
                        platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(getActivity()) {

                    @Override
                    protected void onSuccess(final BaseResult<ShareBean> baseResult) {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            if (baseResult.getState() == 0) {
                                bean.setShare_num(bean.getShare_num() + 1);
                                lists.set(adapter_item, bean);
                                searchDataAdapter.setUpData(adapter_item, bean);

                                //分享链接
                                if (share_type.equals("1")) {
                                    //微信
                                    if (platform.equals("1")) {
                                        // WeChat, Moments and Weibo shares run on a new thread,
                                        // while the QQ shares run on the calling thread with a
                                        // listener that shows success when the share completes.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                            }
                                        }).start();
                                        bottomDialog.dismiss();
                                    }
                                    //朋友圈
                                    else if (platform.equals("2")) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                            }
                                        }).start();
                                        bottomDialog.dismiss();
                                    }
                                    //微博
                                    else if (platform.equals("3")) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                            }
                                        }).start();
                                        bottomDialog.dismiss();
                                    }
                                    //QQ
                                    else if (platform.equals("4")) {
                                        shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                                    //QQ空间
                                    else if (platform.equals("5")) {
                                        shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                                    //否则默认为QQ空间
                                    else {
                                        shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), bean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                                    // Calling dismiss on a dialog that is already dismissed does
                                    // nothing, so the earlier per-platform dismisses do not clash
                                    // with this one.
                                    bottomDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, BaseResult<ShareBean> baseResult) {

                    }
                });
    }


    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startDownLoad(VideoDetailBean.ResultBean bean, int position) {
        // Runs only after the dispatcher has confirmed storage permission. The download is also
        // logged as a share of type "2" before the host's progress panel is shown.
        FileUtil.CreatePath(getContext());
        getLinkUrl(bean, "2", "1", position);
        rlDownload.setVisibility(View.VISIBLE);
        // The duration is passed in whole seconds. Example: audio_duration 15800 ms becomes "15".
        int duration = (int) (bean.getAudio_duration() / 1000L);
        progressDownload.setMax(100);
        try {
            // The local avatar path drops the first 7 characters of user_image; an empty image
            // gives an empty path. Any exception thrown while starting, including from substring
            // on a shorter non-empty value, is caught below and hides the panel.
            VideoDownloadUtil.startDownloadVideo(getContext(), add_sub, bean.getSrt_results(), bean.getUser_image(), bean.getVideo_name(), bean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + bean.getUser_image().substring(7), "作者：" + bean.getUser_nikename(), duration + "", new DownloadInterface() {
                @Override
                public void onProgress(final int progress, final int state) {
                    // Progress is moved onto the UI thread. State 1, state 2 and any other state
                    // each get their own tip text, and a failure while updating hides the panel
                    // and resets the bar.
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
                    // On completion the panel is hidden, the bar is reset to 0, and the default
                    // tip text is restored for the next download.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlDownload.setVisibility(View.GONE);
                            progressDownload.setProgress(0);
                            SnackBarUtils.showSuccess(getActivity(), R.string.download_success);
                            tvDownTips.setText("下载中，请稍候");
                        }
                    });
                }

                @Override
                public void onFailure() {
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
            // A failure to start hides the panel on the UI thread and shows the failure message.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                    e.printStackTrace();
                }
            });
        }
        // The sheet is closed whether or not the download started.
        bottomDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which then calls startDownLoad or the matching
        // denial handler.
        CollectionDetailNewFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        // The confirm choice opens this app's system settings page, where storage permission can
        // be granted by hand; cancel does nothing.
        new PermissionDialog(getContext(), 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the QQ SDK and the Weibo handler first, so their share callbacks,
        // including onWbShareSuccess, can fire.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getActivity(), R.string.report_success);
        }
    }
}
