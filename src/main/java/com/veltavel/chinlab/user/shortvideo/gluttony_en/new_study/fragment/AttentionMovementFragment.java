/*
 * Shows a vertical, auto-playing feed of videos from followed users and lets the viewer like,
 * comment on, share, report or download each item, keeping counts in step with events from other
 * screens. A refresh first fetches the newest followed videos into videoMsgBeanList, then chains
 * into a cursor-paged request keyed by the last item's create_time; load-more repeats only that
 * second request. Both requests share one is_posting flag, so a request started while another is
 * in flight is dropped. Scrolling picks playPosition, and canPlay hands it to
 * MovementAttentionAdapter only while the host NewMainActivity reports position 2 and this
 * fragment is visible. Adapter clicks arrive through AttentionMovementClick, change the shared
 * list in place and push it to the adapter again.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.OnePlayerActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportSubActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MovementAttentionAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.AttentionMovementClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CommentDoListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AttentionMovementFragment extends BaseFragment implements AttentionMovementClick,
        SwipeRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife fills these three views in onCreateView. setData toggles recyclerViewData and
     * tv_no_data so that exactly one of them is visible, depending on whether the list holds
     * items.
     */
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerViewData;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Kept in a field because the scroll listener reads first-visible positions and child counts
     * from it on every scroll frame.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * True when the view was created while hidden, which defers the first fetch until
     * setUserVisibleHint(true). False means onActivityCreated fetches at once, or the deferred
     * fetch has already run.
     */
    private boolean isFirstLoad = false;
    private DisplayMetrics dm;
    /**
     * Created lazily by setData on the first response and null before that, which is why the
     * visibility, pause, event and play handlers all check it before use.
     */
    private MovementAttentionAdapter searchDataAdapter;
    private boolean canLoadMore;
    /**
     * Adapter position of the item that should play. Only the scroll listener changes it, so it
     * stays 1 until the first scroll settles on another item. canPlay reads it on a later frame
     * rather than at the moment it is set.
     */
    private int playPosition = 1;
    /**
     * Set true while the fragment is hidden. setData passes its inverse to the adapter, so a
     * response that lands while hidden does not start playback.
     */
    private boolean need_pause;
    /**
     * Holds the last sheet built by showBottomShare. getLinkUrl and startDownLoad dismiss it, and
     * the null checks in getLinkUrl cover shares started from showShare before any bottom sheet
     * has been built.
     */
    private Dialog bottomDialog;
    /**
     * The download overlay views are taken from the host NewMainActivity binding in
     * onActivityCreated. They live in the host's layout, not in this fragment's.
     */
    ProgressBar progressDownload;
    RelativeLayout rlDownload;
    TextView tvDownTips;
    private Dialog shareDialog;
    private Tencent mTencent;
    private IWXAPI api;
    private ShareUtils shareUtils;
    /**
     * Time in milliseconds of the last accepted comment request. comment() drops any call made
     * within 1500 ms of it.
     */
    private long lastClick;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    Unbinder unbinder;
    /**
     * Re-read from PublicResource before each fetch, so the next refresh or page uses the current
     * user.
     */
    private String user_id = "";
    /**
     * The single list backing the adapter. Every handler changes it in place and then calls
     * setData on the adapter, and getData hands out this same instance.
     */
    private List<UserVideoMsgBean> videoMsgBeanList = new ArrayList<>();
    /**
     * Shared by getNewData and getOldData. While it is true, both return without sending anything,
     * so at most one feed request runs at a time.
     */
    private boolean is_posting = false;
    /**
     * Mirrors the bottom-sheet checkbox and is passed to VideoDownloadUtil as its add_sub flag by
     * startDownLoad.
     */
    private boolean add_sub = true;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static AttentionMovementFragment getInstance() {
        AttentionMovementFragment fragment = new AttentionMovementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and binds the views and registers for EventBus once; the isRegistered check stops a
     * second registration when the view is recreated. It then decides whether the first fetch
     * waits. In a pager an off-screen page has a false hint, so isFirstLoad stays true and
     * onActivityCreated skips the fetch. When the page later becomes visible, setUserVisibleHint
     * runs onLazyLoad. If the hint is already true, isFirstLoad becomes false and
     * onActivityCreated fetches immediately.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movement_attention, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    /**
     * Sets up the QQ, Weibo and WeChat SDK objects that ShareUtils needs, then initView, then
     * caches the host's download views. initView must run before onLazyLoad so that the layout
     * manager, load-more footer and refresh listener exist when data arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //用于QQ空间分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        //用于微博分享
        authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "https://m.app.example/share.html", "all");
        WbSdk.install(getContext(), authInfo);

        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);
        //用于微信分享
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // ShareUtils takes all three platform handles, so it must be built after each of them.
        // getLinkUrl is its only caller in this class.
        shareUtils = new ShareUtils(getActivity(), api, mTencent, shareHandler);
        initView();
        tvDownTips = ((NewMainActivity) getActivity()).bind.tvDownTips;
        rlDownload = ((NewMainActivity) getActivity()).bind.rlDownload;
        progressDownload = ((NewMainActivity) getActivity()).bind.progressDownload;
        // isFirstLoad is false here only when the view was created while visible, so the feed is
        // fetched now instead of waiting for a visibility change.
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    //配合UI懒加载
    private void onLazyLoad() {
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                getNewData();
            }
        });
    }


    /**
     * First stage of a refresh. It fetches the newest videos from followed users, replaces the
     * list with them, and always chains into getOldData, whether the call succeeded or failed.
     * is_posting must be cleared before that chained call, because getOldData returns at once
     * while the flag is set. Example: if this returns three items and the last has create_time
     * 800, getOldData then asks for older videos with cursor "800" and appends them. On failure, a
     * non-zero state or an empty result, the list is emptied and the cursor becomes "0".
     */
    private void getNewData() {
        // A refresh pulled while another feed request is in flight is dropped here. The spinner
        // that onRefresh turned on is then cleared by the running request's callback.
        if (is_posting) {
            return;
        }
        is_posting = true;
        user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserFollowNewVideo(user_id), new HttpCallBack<UserVideoMsgListBean>(getContext()) {
            @Override
            protected void onFailure(Throwable e, boolean canceled, BaseResult<UserVideoMsgListBean> result) {
                is_posting = false;
                videoMsgBeanList.clear();
                setData();
                getOldData(user_id);
            }

            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> result) {
                // The list is cleared before the state check, so a non-zero state also wipes the
                // old feed. Nothing is redrawn until getOldData calls setData.
                videoMsgBeanList.clear();
                if (result.getState() == 0) {
                    UserVideoMsgListBean data = result.getData();
                    if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                        List<UserVideoMsgBean> resultList = data.getResult();
                        videoMsgBeanList.addAll(resultList);
                    }
                }
                is_posting = false;
                getOldData(user_id);
            }
        });
    }

    //接口请求
    private void getOldData(String user_id) {
        if (is_posting) {
            return;
        }
        is_posting = true;
        long createTime = 0;
        if (videoMsgBeanList.size() > 0) {
            createTime = videoMsgBeanList.get(videoMsgBeanList.size() - 1).getCreate_time();
        }
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserFollowVideo(user_id, String.valueOf(createTime)), new HttpCallBack<UserVideoMsgListBean>(getContext()) {
            @Override
            protected void onFailure(Throwable e, boolean canceled, BaseResult<UserVideoMsgListBean> result) {
                // On failure, paging and the spinner stop without calling setData. The
                // no-more-data snackbar appears only when the list already holds items.
                is_posting = false;
                canLoadMore = false;
                recyclerViewData.loadMoreFinish(true, canLoadMore);
                if (swipe != null) {
                    if (swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                    }
                }
                if (videoMsgBeanList.size() > 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_attention_data);
                }

            }

            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> result) {
                // State 0 is treated as success. A non-empty result appends and keeps paging open.
                // An empty result closes paging and, if older items exist, shows the no-more-data
                // snackbar. A non-zero state closes paging with the footer's first flag set to
                // true.
                if (result.getState() == 0) {
                    UserVideoMsgListBean data = result.getData();
                    if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                        List<UserVideoMsgBean> resultList = data.getResult();
                        videoMsgBeanList.addAll(resultList);
                        canLoadMore = true;
                        recyclerViewData.loadMoreFinish(false, canLoadMore);
                    } else {
                        canLoadMore = false;
                        recyclerViewData.loadMoreFinish(false, canLoadMore);
                        if (videoMsgBeanList.size() > 0) {
                            SnackBarUtils.showSuccess(getActivity(), R.string.no_attention_data);
                        }
                    }
                } else {
                    canLoadMore = false;
                    recyclerViewData.loadMoreFinish(true, canLoadMore);
                }
                // setData runs on every response that reaches onSuccess, empty or not, so the
                // empty-state text is updated even when the feed has no items.
                setData();
                if (swipe != null) {
                    if (swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                    }
                }
                // The flag is cleared only after the list and adapter are updated. From here on,
                // onLoadMore and onRefresh can start the next request.
                is_posting = false;
            }
        });
    }

    //刷新列表数据
    private void setData() {
        if (videoMsgBeanList.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            recyclerViewData.setVisibility(View.VISIBLE);
        } else {
            recyclerViewData.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
        if (searchDataAdapter == null) {
            searchDataAdapter = new MovementAttentionAdapter(getContext(), videoMsgBeanList, this);
            searchDataAdapter.setPauseOrPlay(!need_pause);
            recyclerViewData.setAdapter(searchDataAdapter);
        } else {
            searchDataAdapter.setPauseOrPlay(!need_pause);
            searchDataAdapter.setData(videoMsgBeanList);
        }
    }

    //init基础View
    private void initView() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.e54525));
        swipe.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(getContext());
        recyclerViewData.addFooterView(myLoadMoreView);
        recyclerViewData.setLoadMoreView(myLoadMoreView);
        recyclerViewData.setFocusable(false);
        recyclerViewData.setLayoutManager(linearLayoutManager);
        recyclerViewData.setLoadMoreListener(this);
        recyclerViewData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (linearLayoutManager != null) {
                    // getTop is negative once the first item has scrolled partly off screen, so
                    // height plus top is the number of its pixels still visible.
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View viewHolder = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (viewHolder != null) {
                        // When scrolling towards later items, the first item keeps playing while
                        // more than a third of it is on screen. Example: height 900 gives a
                        // threshold of 300 by integer division. With top -500, 400 pixels remain,
                        // so the first item plays. With top -700, only 200 remain, so the next
                        // item becomes playPosition, which needs at least two children laid out.
                        if (dy > 0) {//向下滚动

                            if (viewHolder.getHeight() + viewHolder.getTop() > viewHolder.getHeight() / 3) {
                                //正在看当前的第一个
                                if (playPosition == firstVisibleItemPosition) {
                                    return;
                                } else {
                                    // canPlay is called only when the chosen position changes. The
                                    // equality checks in every branch return early on all other
                                    // scroll frames.
                                    playPosition = firstVisibleItemPosition;
                                    canPlay(false);
                                }
                            } else {
                                if (linearLayoutManager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstVisibleItemPosition + 1) {
                                    return;
                                }
                                playPosition = firstVisibleItemPosition + 1;
                                canPlay(false);
                            }
                        }
                        // When scrolling back towards earlier items, the first item takes over
                        // only at two thirds visible. With height 900 the threshold is 600, so top
                        // -250 (650 visible) picks the first item and top -400 (500 visible) picks
                        // the next. Between one third and two thirds, the choice therefore depends
                        // on direction: scrolling forward keeps the first item, scrolling back
                        // picks the next.
                        if (dy < 0) {//向上滚动
                            if (viewHolder.getHeight() + viewHolder.getTop() >= viewHolder.getHeight() * 2 / 3) {
                                if (linearLayoutManager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstVisibleItemPosition) {
                                    return;
                                } else {
                                    playPosition = firstVisibleItemPosition;
                                    canPlay(false);
                                }
                            } else {
                                if (playPosition == firstVisibleItemPosition + 1) {
                                    return;
                                } else {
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

    //切换fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            need_pause = false;
            if (isFirstLoad) {
                // isFirstLoad is true only after onCreateView has run, so swipe is already bound
                // when onLazyLoad posts to it.
                onLazyLoad();
                isFirstLoad = false;
            } else {
                if (searchDataAdapter != null) {
                    searchDataAdapter.setPlay();
                }
            }
        } else {
            need_pause = true;
            if (searchDataAdapter != null) {
                searchDataAdapter.setPause();
            }
        }
    }

    /**
     * Pauses on every lifecycle pause. onResume does not restart playback; it comes back through
     * setUserVisibleHint(true) or the next canPlay triggered by scrolling.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (searchDataAdapter != null) {
            searchDataAdapter.setPause();
        }
    }

    // view加载更多listener
    @Override
    public void onLoadMore() {
        if (canLoadMore && searchDataAdapter.getItemCount() > 0) {
            user_id = PublicResource.getInstance().getUserId();
            getOldData(user_id);
        }
    }

    //判断播放
    public void canPlay(boolean check_seek) {
        if (searchDataAdapter == null) {
            return;
        }
        try {
            recyclerViewData.post(new Runnable() {
                @Override
                public void run() {
                    if (searchDataAdapter == null || searchDataAdapter == null) {
                        return;
                    }
                    if (((NewMainActivity) getActivity()).getCurrent_position() == 2 && getUserVisibleHint()) {
                        //主页当前在第三页 && 当前fragment可见
                        searchDataAdapter.setonResumePlay(
                                playPosition,
                                check_seek, true);
                    } else {
                        searchDataAdapter.setPause();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the live list, not a copy. Changes made by a caller reach the adapter on its next
     * setData.
     */
    public List<UserVideoMsgBean> getData() {
        return videoMsgBeanList;
    }


    /**
     * Called by the pull gesture and by event 39. It turns the spinner on itself because the event
     * path has no gesture to show it.
     */
    @Override
    public void onRefresh() {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        getNewData();
    }

    /**
     * Videos with user_type 6 open OnePlayerActivity with the whole list bean. Every other type
     * opens PlayerNewActivity with a VideoDetailBean.ResultBean built field by field from the list
     * item. Both paths post BusMessage 14 after starting the activity.
     */
    @Override
    public void onClickVideo(UserVideoMsgBean resultBean) {
        if (resultBean.getUser_type() == 6) {
            Intent intent = new Intent(getContext(), OnePlayerActivity.class);
            intent.putExtra("data", resultBean);
            startActivity(intent);
            EventBus.getDefault().post(new BusMessage(14, ""));
        } else {
            // Only the fields copied here reach PlayerNewActivity. A field that the player needs
            // must be added to this copy as well as to the list bean.
            VideoDetailBean.ResultBean resultBeanArticle = new VideoDetailBean.ResultBean();
            resultBeanArticle.setVideo_id(resultBean.getVideo_id());
            resultBeanArticle.setVideo_name(resultBean.getVideo_name());
            resultBeanArticle.setVideo_img(resultBean.getVideo_img());
            resultBeanArticle.setUser_nikename(resultBean.getUser_nikename());
            resultBeanArticle.setUser_per(resultBean.getUser_per());
            resultBeanArticle.setComment(resultBean.getComment());
            resultBeanArticle.setLike(resultBean.getLike());
            resultBeanArticle.setAudio_duration(resultBean.getDuration());
            resultBeanArticle.setIs_like(resultBean.getIs_like());
            resultBeanArticle.setCn_topic_name(resultBean.getCn_topic_name());
            resultBeanArticle.setPlaylist_id(resultBean.getPlaylist_id());
            resultBeanArticle.setSrt_results(resultBean.getSrt_results());
            Intent intent = new Intent(getContext(), PlayerNewActivity.class);
            intent.putExtra("data", resultBeanArticle);
            startActivity(intent);
            EventBus.getDefault().post(new BusMessage(14, ""));
        }


    }

    /**
     * Routes the same way as the one-argument overload, but for types other than 6 the detail bean
     * carries only the video id.
     */
    @Override
    public void onClickVideo(UserVideoMsgBean resultBean, boolean needCompete) {
        if (resultBean.getUser_type() == 6) {
            Intent intent = new Intent(getContext(), OnePlayerActivity.class);
            intent.putExtra("data", resultBean);
            startActivity(intent);
            EventBus.getDefault().post(new BusMessage(14, ""));
        } else {
            VideoDetailBean.ResultBean resultBean1 = new VideoDetailBean.ResultBean();
            resultBean1.setVideo_id(resultBean.getVideo_id());
            Intent intent = new Intent(getContext(), PlayerNewActivity.class);
            intent.putExtra("data", resultBean1);
            startActivity(intent);
            EventBus.getDefault().post(new BusMessage(14, ""));
        }
    }

    /**
     * Opens the comment sheet preloaded with the item's saved draft, then pauses playback. Only
     * sends whose commend_obiect_id equals this item's video id go on to comment(). Text typed but
     * not sent is written into the item's old_text and pushed to the adapter, which is how the
     * draft is offered again the next time the sheet opens for this item.
     */
    @Override
    public void onClickComment(UserVideoMsgBean resultBean, int position) {
        BottomSheetBar.delegation(getActivity(),  resultBean.getVideo_id(), "", "", "", "", "", resultBean.getUser_id(), "1", new CommentInterface() {
            @Override
            public void sendComment(Map<String, String> params) {
                // The sheet must put commend_obiect_id into params; if the key is absent, get
                // returns null and the equals call throws NullPointerException.
                if (params.get("commend_obiect_id").equals(resultBean.getVideo_id())) {
                    Logs.e("收到评论消息");
                    comment(params.get("commend_obiect_id"),
                            params.get("comment"),
                            params.get("comment_id"),
                            params.get("reply_id"),
                            params.get("reply_type"),
                            params.get("to_uid"),
                            params.get("to_image"),
                            params.get("to_nickname"),
                            params.get("type"),
                            resultBean,
                            position
                    );
                }
            }

            @Override
            public void getEdittextStr(String edittext) {
                resultBean.setOld_text(edittext);
                videoMsgBeanList.set(position, resultBean);
                searchDataAdapter.setData(videoMsgBeanList);
            }

            @Override
            public void sendHelpComment(Map<String, String> params, int position) {

            }

            @Override
            public void getEdittextStr(String edittext, List<InputBean> inputBeans) {

            }
        }, resultBean.getOld_text(), 1).show("说点什么，让更多的人记住你");
        if (searchDataAdapter != null) {
            searchDataAdapter.setPause();
        }
    }

    /**
     * user_type 1 gets the fuller bottom sheet with download, subtitle-error and not-interested
     * actions. Every other type gets the plain share dialog.
     */
    @Override
    public void onClickShare(UserVideoMsgBean resultBean, int position) {
        if (resultBean.getUser_type() == 1) {
            showBottomShare(resultBean);
        } else {
            showShare(resultBean);
        }
    }

    //评论结果
    private void comment(String commend_obiect_id, String comment, String comment_id, String reply_id, String reply_type, String to_uid, String to_image, String to_nickname, String type, UserVideoMsgBean resultBean, int position) {
        if (System.currentTimeMillis() - lastClick <= 1500) {
            Logs.e("重复请求了");
            return;
        }
        lastClick = System.currentTimeMillis();
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userCommentReply(
                commend_obiect_id, comment, comment_id
                , PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserImage(), PublicResource.getInstance().getUserNickName(),
                reply_id, reply_type, to_uid, to_image, to_nickname, type, resultBean.getUser_type() == 1 ? "1" : "2")

                , new HttpCallBack<CommentAllBean.ResultBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean canceled, BaseResult<CommentAllBean.ResultBean> result) {
                        Logs.e("进入onFailure");
                    }

                    @Override
                    protected void onSuccess(BaseResult<CommentAllBean.ResultBean> result) {
                        // Any exception while updating the list, such as a position that is no
                        // longer in range, is caught and printed, and the list is left as it was.
                        try {
                            if (result.getState() == 0) {
                                if (commend_obiect_id != null && commend_obiect_id.equals(resultBean.getVideo_id())) {
                                    resultBean.setComment(resultBean.getComment() + 1);
                                    resultBean.setOld_text("");
                                    videoMsgBeanList.set(position, resultBean);
                                    searchDataAdapter.setData(videoMsgBeanList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });

    }

    //有文字
    @Override
    public void onClickComment(final UserVideoMsgBean resultBean, int position, String old_text) {
        PublicResource.getInstance().setNowCommentByVideo(resultBean.getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(resultBean.getUser_id());
        PublicResource.getInstance().setNowVideoByName(resultBean.getVideo_name());
        if (getChildFragmentManager() == null) {
            return;
        }
        CommentNewFragment commentNewFragment;
        if (resultBean.getUser_type() == 6) {
            commentNewFragment = CommentNewFragment.newInstance(3, resultBean.getUser_image(), resultBean.getUser_nikename(), null, false, "2", old_text, new CommentDismiss() {
                @Override
                public void onDismiss(String old_text) {
                    // A null or empty draft leaves the previously saved draft in place, so closing
                    // an empty box does not overwrite an earlier draft.
                    if (old_text != null && !old_text.isEmpty()) {
                        resultBean.setOld_text(old_text);
                        videoMsgBeanList.set(position, resultBean);
                        searchDataAdapter.setData(videoMsgBeanList);

                    }
                    EventBus.getDefault().post(new BusMessage(74, false));
                }

                @Override
                public void onDismiss(String old_text, ArrayList<InputBean> inputBeans) {
                    if (old_text != null && !old_text.isEmpty()) {
                        resultBean.setOld_help_text(old_text);
                        resultBean.setInputBeans(inputBeans);
                        videoMsgBeanList.set(position, resultBean);
                        searchDataAdapter.setData(videoMsgBeanList);
                    }
                    EventBus.getDefault().post(new BusMessage(74, false));
                }
            }, resultBean.getUser_id(), "2", resultBean.getCn_topic_name(), 1, resultBean.getOld_help_text(),
                    resultBean.getInputBeans(), resultBean.getAssist_content());

        } else {
            commentNewFragment = CommentNewFragment.newInstance(3, resultBean.getUser_image(), resultBean.getUser_nikename(), null, false, "2", old_text, new CommentDismiss() {
                @Override
                public void onDismiss(String old_text) {
                    if (old_text != null && !old_text.isEmpty()) {
                        resultBean.setOld_text(old_text);
                        videoMsgBeanList.set(position, resultBean);
                        searchDataAdapter.setData(videoMsgBeanList);

                    }
                    EventBus.getDefault().post(new BusMessage(74, false));
                }

                @Override
                public void onDismiss(String words, ArrayList<InputBean> inputBeans) {

                }
            }, resultBean.getUser_id(), "1", resultBean.getCn_topic_name(), 1);
        }
        // onComment counts only comments for this item's video id. onDeleteComment lowers the
        // count for every delete, whatever id it carries.
        commentNewFragment.setCommentListener(new CommentDoListener() {
            @Override
            public void onComment(String video_id) {
                if (video_id != null && video_id.equals(resultBean.getVideo_id())) {
                    resultBean.setComment(resultBean.getComment() + 1);
                    videoMsgBeanList.set(position, resultBean);
                    searchDataAdapter.setData(videoMsgBeanList);
                }

            }

            @Override
            public void onDeleteComment(String delete_id) {
                resultBean.setComment(resultBean.getComment() - 1);
                videoMsgBeanList.set(position, resultBean);
                searchDataAdapter.setData(videoMsgBeanList);
            }
        });
        VideoDetailBean.ResultBean resultBeanArticle = new VideoDetailBean.ResultBean();
        resultBeanArticle.setVideo_id(resultBean.getVideo_id());
        resultBeanArticle.setUser_nikename(resultBean.getUser_nikename());
        resultBeanArticle.setVideo_name(resultBean.getVideo_name());
        resultBeanArticle.setCn_topic_name(resultBean.getCn_topic_name());
        resultBeanArticle.setPlaylist_name(resultBean.getPlaylist_name());
        resultBeanArticle.setSrt_results(resultBean.getSrt_results());
        resultBeanArticle.setAudio_duration(resultBean.getDuration());
        resultBeanArticle.setVideo_ratio(resultBean.getVideo_ratio());
        resultBeanArticle.setUser_id(resultBean.getUser_id());
        resultBeanArticle.setPlaylist_id(resultBean.getPlaylist_id());
        // playlist_type is a string on the list item but an int on the detail bean. It is parsed
        // only when non-empty, and a non-numeric value throws NumberFormatException out of this
        // handler.
        if (resultBean.getPlaylist_type() != null && !resultBean.getPlaylist_type().isEmpty()) {
            resultBeanArticle.setPlaylist_type(Integer.parseInt(resultBean.getPlaylist_type()));
        }
        commentNewFragment.setResultBean(resultBeanArticle);
        // The fragment is shown and playback paused only while the host activity is alive.
        // Otherwise the click has no visible effect beyond the PublicResource updates made above.
        if (!getActivity().isDestroyed()) {
            commentNewFragment.show(getChildFragmentManager(), null);
            if (searchDataAdapter != null) {
                searchDataAdapter.setPause();
            }
            EventBus.getDefault().post(new BusMessage(74, true));
        }
    }

    /**
     * Opens the author's profile. The user_id parameter shadows the field of the same name, so the
     * field is not changed.
     */
    @Override
    public void onClickAv(String user_id) {
        startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", user_id));
    }

    /**
     * Stores the bean the adapter passes in at position, then sends state "1" when is_like is true
     * and "3" when it is false. user_type 1 goes to conPickStepOn and all other types to
     * learnPickVideo. Both callbacks ignore the response, so the list keeps the adapter's change
     * whether or not the server accepts it.
     */
    @Override
    public void onClickLike(boolean is_like, UserVideoMsgBean userVideoMsgBean, int position) {
        videoMsgBeanList.set(position, userVideoMsgBean);
        if (userVideoMsgBean.getUser_type() == 1) {
            commentPickStepOnUser(userVideoMsgBean.getVideo_id(), PublicResource.getInstance().getUserId(), !is_like ? "3" : "1");
        } else {
            commentPickStepOn(userVideoMsgBean.getVideo_id(), PublicResource.getInstance().getUserId(), !is_like ? "3" : "1");
        }

    }

    //课程给赞or取消赞
    private void commentPickStepOn(String commend_obiect_id, String userId, String state) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.learnPickVideo(userId, commend_obiect_id,state)
                , new HttpCallBack<VideoListBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() != null) {
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean canceled, BaseResult result) {

                    }
                });
    }

    //接口点赞用户
    private void commentPickStepOnUser(String commend_obiect_id, String userId, String state) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.conPickStepOn(commend_obiect_id,userId,  state)
                , new HttpCallBack<VideoListBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() != null) {
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                        }

                    }


                    @Override
                    protected void onFailure(Throwable e, boolean canceled, BaseResult result) {
                    }
                });
    }

    /**
     * Releases the adapter's players and drops the EventBus registration made in onCreateView.
     * After this, posted events no longer reach onMessageEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchDataAdapter != null) {
            searchDataAdapter.releaseAll();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views and the adapter can be touched
     * directly here. Events 63, 64, 66 and 67 carry a whole UserVideoMsgBean that replaces the
     * matching entry. Event 39 refreshes only when the feed is empty and its empty text is
     * showing. Events 31 and 32 carry a video id and add or remove one like. Events whose item is
     * not in the list change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (busMessage.getId() == 63 || busMessage.getId() == 64 || busMessage.getId() == 66 || busMessage.getId() == 67) {
            UserVideoMsgBean userVideoMsgBean = (UserVideoMsgBean) busMessage.getMsg();
            if (videoMsgBeanList.size() > 0) {
                // indexOf matches through UserVideoMsgBean.equals. The incoming bean, not the
                // stored one, is what ends up in the list.
                int indexOf = videoMsgBeanList.indexOf(userVideoMsgBean);
                if (indexOf != -1) {
                    videoMsgBeanList.set(indexOf, userVideoMsgBean);
                    if (searchDataAdapter != null) {
                        searchDataAdapter.setData(videoMsgBeanList);
                    }
                }

            }
        } else if (busMessage.getId() == 39) {
            if (videoMsgBeanList != null) {
                if (videoMsgBeanList.size() == 0) {
                    if (tv_no_data != null && tv_no_data.getVisibility() == View.VISIBLE) {
                        onRefresh();
                    }
                }
            }
        } else if (busMessage.getId() == 31) {
            String video_id = (String) busMessage.getMsg();
            // A probe bean holding only the video id is used for indexOf, so the stored item is
            // found only when UserVideoMsgBean.equals compares by video id. The stored item, not
            // the probe, is then changed and written back.
            UserVideoMsgBean userVideoMsgBean = new UserVideoMsgBean();
            userVideoMsgBean.setVideo_id(video_id);
            if (videoMsgBeanList.size() > 0) {
                int indexOf = videoMsgBeanList.indexOf(userVideoMsgBean);
                if (indexOf != -1) {
                    userVideoMsgBean = videoMsgBeanList.get(indexOf);
                    userVideoMsgBean.setLike(userVideoMsgBean.getLike() + 1);
                    userVideoMsgBean.setIs_like(1);
                    videoMsgBeanList.set(indexOf, userVideoMsgBean);
                    if (searchDataAdapter != null) {
                        searchDataAdapter.setData(videoMsgBeanList);
                    }
                }
            }

        } else if (busMessage.getId() == 32) {
            String video_id = (String) busMessage.getMsg();
            UserVideoMsgBean userVideoMsgBean = new UserVideoMsgBean();
            userVideoMsgBean.setVideo_id(video_id);
            if (videoMsgBeanList.size() > 0) {
                int indexOf = videoMsgBeanList.indexOf(userVideoMsgBean);
                if (indexOf != -1) {
                    userVideoMsgBean = videoMsgBeanList.get(indexOf);
                    userVideoMsgBean.setLike(userVideoMsgBean.getLike() - 1);
                    userVideoMsgBean.setIs_like(0);
                    videoMsgBeanList.set(indexOf, userVideoMsgBean);
                    if (searchDataAdapter != null) {
                        searchDataAdapter.setData(videoMsgBeanList);
                    }
                }
            }
        }
    }

    //外链分享
    private void showShare(UserVideoMsgBean resultBean) {
        shareDialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_new, null);
        TextView tv_weChat = (TextView) view.findViewById(R.id.tv_share_wechat);
        TextView tv_weMoment = (TextView) view.findViewById(R.id.tv_share_moment);
        TextView tv_weibo = (TextView) view.findViewById(R.id.tv_share_webo);
        TextView tv_QQ = (TextView) view.findViewById(R.id.tv_share_qq);
        TextView tv_QQZ = (TextView) view.findViewById(R.id.tv_share_qqZ);
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
        TextView tv_share_report = (TextView) view.findViewById(R.id.tv_share_report);
        TextView tv_set_private = (TextView) view.findViewById(R.id.tv_set_private);
        TextView tv_to_work = (TextView) view.findViewById(R.id.tv_to_work);
        TextView tv_to_delete = (TextView) view.findViewById(R.id.tv_to_delete);
        tv_set_private.setVisibility(View.GONE);
        tv_to_work.setVisibility(View.GONE);
        tv_to_delete.setVisibility(View.GONE);
        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "1");
            }
        });
        tv_weMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "2");
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "3");
            }
        });
        tv_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "4");
            }
        });
        tv_QQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "5");
            }
        });
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with the author id, video name and video id, using
                // request code 5555, and closes the share dialog.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                        .putExtra("impeach_id", resultBean.getUser_id())
                        .putExtra("im_video_name", resultBean.getVideo_name())
                        .putExtra("im_video_id", resultBean.getVideo_id()), 5555);
                shareDialog.dismiss();
            }
        });
        // setContentView must come before getLayoutParams, because a view inflated with a null
        // parent has no layout params until the dialog attaches it. The width is then forced to
        // the full screen width.
        shareDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();
    }

    //获取分享链接并分享到对应平台
    private void getLinkUrl(UserVideoMsgBean resultBean, String down_share, String type) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.learnUserShareVideo(
                resultBean.getVideo_id()
                , down_share, PublicResource.getInstance().getUserId(), type)
                , new HttpCallBack<ShareBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<ShareBean> result) {
                        if (getActivity() != null) {
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                        } else {
                            return;
                        }
                        // user_type 1 items share a formatted resource title containing the
                        // author's nickname, plus the fixed share_desc. Other items use the title
                        // and desc built here. Example: shoot_type 1 with an empty topic and
                        // playlist name Food gives desc "#Food". shoot_type 3 or any unlisted
                        // value gives an empty desc, and an empty user_desc falls back to a fixed
                        // default title.
                        if (result.getState() == 0) {
                            String title;
                            if (resultBean.getUser_desc() == null || resultBean.getUser_desc().isEmpty()) {
                                title = "我在示例App拍了一个视频";
                            } else {
                                title = resultBean.getUser_desc();
                            }
                            String desc;
                            if (resultBean.getShoot_type() == 1) {
                                String topic_name = resultBean.getCn_topic_name();
                                if (topic_name == null || topic_name.isEmpty()) {
                                    desc = "#" + resultBean.getPlaylist_name();
                                } else {
                                    desc = "#" + topic_name;
                                }
                            } else if (resultBean.getShoot_type() == 2) {
                                desc = "造句#" + resultBean.getPlaylist_name();
                            } else if (resultBean.getShoot_type() == 3) {
                                desc = "";
                            } else {
                                desc = "";
                            }

                            if (down_share.equals("1")) {
                                if (shareDialog != null) {
                                    shareDialog.dismiss();
                                }
                                if (type.equals("1")) {
                                    //微信
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBean.getUser_type() == 1) {
                                                shareUtils.shareToWechat(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                        String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()),
                                                        getResources().getString(R.string.share_desc)
                                                );
                                            } else {
                                                shareUtils.shareToWechat(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                        title,
                                                        desc
                                                );
                                            }

                                        }

                                    }).start();
                                    if (bottomDialog != null) {
                                        bottomDialog.dismiss();
                                    }
                                } else if (type.equals("2")) {
                                    //朋友圈
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBean.getUser_type() == 1) {
                                                shareUtils.shareToMonent(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                        String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()),
                                                        getResources().getString(R.string.share_desc)
                                                );
                                            } else {
                                                shareUtils.shareToMonent(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                        title,
                                                        desc
                                                );
                                            }

                                        }

                                    }).start();
                                    if (bottomDialog != null) {
                                        bottomDialog.dismiss();
                                    }
                                } else if (type.equals("3")) {
                                    if (resultBean.getUser_type() == 1) {
                                        shareUtils.shareToWeibo(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()),
                                                getResources().getString(R.string.share_desc)
                                        );
                                    } else {
                                        shareUtils.shareToWeibo(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                title,
                                                desc
                                        );
                                    }

                                    if (bottomDialog != null) {
                                        bottomDialog.dismiss();
                                    }
                                } else if (type.equals("4")) {
                                    if (resultBean.getUser_type() == 1) {
                                        // Only a completed QQ share shows a success snackbar.
                                        // Error and cancel just run the base listener.
                                        shareUtils.shareToQQ(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()),
                                                getResources().getString(R.string.share_desc)
                                                , new BaseUiListener() {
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
                                        shareUtils.shareToQQ(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                title,
                                                desc
                                                , new BaseUiListener() {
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

                                } else if (type.equals("5")) {
                                    if (resultBean.getUser_type() == 1) {
                                        shareUtils.shareToQQZ(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()),
                                                getResources().getString(R.string.share_desc)
                                                , new BaseUiListener() {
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
                                        shareUtils.shareToQQZ(result.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                title,
                                                desc
                                                , new BaseUiListener() {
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

                                    if (bottomDialog != null) {
                                        bottomDialog.dismiss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canceled, BaseResult<ShareBean> result) {

                    }
                });
    }

    //底部分享 download、wechat、weboo、wechant、line、report、wrong、share_no
    private void showBottomShare(UserVideoMsgBean resultBean) {
        bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_home, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_weChat = (TextView) view.findViewById(R.id.tv_share_wechat);
        TextView tv_weMoment = (TextView) view.findViewById(R.id.tv_share_moment);
        TextView tv_weibo = (TextView) view.findViewById(R.id.tv_share_webo);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.setChecked(true);
        add_sub = true;
        TextView tv_QQ = (TextView) view.findViewById(R.id.tv_share_qq);
        TextView tv_QQZ = (TextView) view.findViewById(R.id.tv_share_qqZ);
        TextView tv_download = (TextView) view.findViewById(R.id.tv_share_download);
        TextView tv_line = (TextView) view.findViewById(R.id.tv_share_line);
        TextView tv_wrong = (TextView) view.findViewById(R.id.tv_share_wrong);
        TextView tv_report = (TextView) view.findViewById(R.id.tv_share_report);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_share_no);
        // The subtitle-error icon follows the same rule as its click handler: icon_sub_wrong while
        // a report can still be sent, share_icon_11 when sub_text_post is 1 and clicks do nothing.
        if (resultBean.getSub_text_post() != 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sub_wrong);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_wrong.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.share_icon_11);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_wrong.setCompoundDrawables(null, drawable, null, null);
        }
        tv_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the subtitle report with the video id and its subtitles, using request
                // code 321. When sub_text_post is 1, the click leaves the sheet open and does
                // nothing.
                if (resultBean.getSub_text_post() != 1) {
                    startActivityForResult(new Intent(getContext(), ReportSubActivity.class).putExtra("video_id", resultBean.getVideo_id()).putExtra("data", resultBean.getSrt_results()), 321);
                    bottomDialog.dismiss();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request starts; the only feedback is the snackbar
                // that postNoInterest shows on success.
                bottomDialog.dismiss();
                postNoInterest();
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                String video_name = resultBean.getVideo_name();
                String user_id = resultBean.getUser_id();
                String video_id = resultBean.getVideo_id();
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class).putExtra("impeach_id", user_id).putExtra("im_video_name", video_name).putExtra("im_video_id", video_id), 5555);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "6");
                bottomDialog.dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }
            }
        });
        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "1");
            }
        });
        tv_weMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "2");
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "3");
            }
        });
        tv_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "4");
            }
        });
        tv_QQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl(resultBean, "1", "5");
            }
        });
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generated dispatcher calls startDownLoad at once when WRITE_EXTERNAL_STORAGE
                // is granted. Otherwise it requests the permission, and onRequestPermissionsResult
                // completes the call.
                AttentionMovementFragmentPermissionsDispatcher.startDownLoadWithPermissionCheck(AttentionMovementFragment.this, resultBean);
            }
        });
        // Copies Config.DOWNLOAD_BASE_URL followed by the video name to the clipboard under the
        // label "Label" and confirms with a snackbar.
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + resultBean.getVideo_name()));
                SnackBarUtils.showSuccess(getActivity(), R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    //处理文件下载事件
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startDownLoad(UserVideoMsgBean resultBean) {
        FileUtil.CreatePath(getContext());
        getLinkUrl(resultBean, "2", "1");
        rlDownload.setVisibility(View.VISIBLE);
        // The duration is divided by 1000 and truncated, so 15500 gives 15, which is passed on as
        // the string "15".
        int duration = resultBean.getDuration() / 1000;
        progressDownload.setMax(100);
        try {
            // An empty user_image gives an empty local avatar path. Otherwise the path is
            // LOCAL_PATH plus TEMP_PATH plus user_image without its first seven characters. A
            // non-empty value shorter than seven characters makes substring throw, and a null
            // value throws on isEmpty; the catch below turns either into the failure snackbar.
            VideoDownloadUtil.startDownloadVideo(getContext(), add_sub, resultBean.getSrt_results()
                    , resultBean.getUser_image() , resultBean.getVideo_name(), resultBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + resultBean.getUser_image().substring(7), "作者：" + resultBean.getUser_nikename(), "" + duration, new DownloadInterface() {
                        @Override
                        public void onProgress(int progress, int stage) {
                            // Progress updates are moved to the UI thread. Stage 1 shows the
                            // downloading text, stage 2 the processing text and any other stage
                            // the almost-done text. Any exception while updating hides the overlay
                            // and resets the bar.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (stage == 1) {
                                            tvDownTips.setText("下载中，请稍候...");
                                        } else if (stage == 2) {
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
                            // Hides the overlay, resets the bar and restores the tip text, so the
                            // next download starts from a clean state.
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
                    }
            );
        } catch (Exception e) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                    e.printStackTrace();
                }
            });
        }
        // The sheet is dismissed after the download has been started or has failed to start, in
        // both cases.
        bottomDialog.dismiss();
    }


    //点击不感兴趣
    private void postNoInterest() {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.videoUninterested()
                , new HttpCallBack(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (getActivity() != null) {
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                        } else {
                            return;
                        }
                        if (result.getState() == 0) {
                            SnackBarUtils.showSuccess(getActivity(), R.string.do_success);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canceled, BaseResult result) {

                    }
                });
    }

    //进入权限设置界面
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(getContext(), 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        dialog.show();

    }

    /**
     * Forwards the result to the generated dispatcher, which calls startDownLoad on grant or
     * showNeverAskForRead on a permanent denial. Without this forwarding, the download would not
     * start after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AttentionMovementFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
