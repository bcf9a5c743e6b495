/*
 * Shows the current user's works in a two-column staggered grid with pull-to-refresh and paging,
 * and loads the first page the first time the tab is visible. Pages come from getUserWorks, keyed
 * by the cursor time: 0 asks for the first page, and after each non-empty page the cursor becomes
 * the last item's update_time. Pages build up in resultBeanList, which is the same list the
 * adapter receives. When scrolling stops, fully visible items not yet flagged as sent are reported
 * as one batch of exposure actions. A click opens LearnerWorksActivity and reports a click action,
 * and EventBus messages 63 and 64 replace matching items and refresh the grid.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NetWorkUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LearnerWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.StaggeredAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener, MyVideoListClick {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    Unbinder unbinder;

    private View mFragmentView;
    private StaggeredGridLayoutManager layoutManager;
    private StaggeredAdapter staggeredAdapter;
    private boolean canLoadMore;
    private View view_left;
    private View view_right;
    private FrameLayout fl_header_top;
    /**
     * Set in onCreateView when the tab is not yet visible; while it is true the first visibility
     * change starts the load, and onActivityCreated loads directly only when it is false.
     */
    private boolean isFirstLoad = false;
    /**
     * Paging cursor: 0 means the next response is a first page that replaces the list; otherwise
     * it is the update_time of the last item loaded.
     */
    private long time = 0;
    /**
     * The same instance is handed to the adapter and to DataHolder, so changes here are seen by
     * both.
     */
    private ArrayList<UserVideoMsgBean> resultBeanList = new ArrayList<>();

    public static CommunityChildFragment getInstance() {
        return new CommunityChildFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_community_child, container, false);
        unbinder = ButterKnife.bind(this, mFragmentView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFirstLoad = true;
        // If the tab is already visible when the view is created, onActivityCreated loads at once
        // instead of waiting for a visibility change.
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return mFragmentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is bound; it then returns, and the first load is left
        // to onActivityCreated or to a later visibility change.
        if (swipe == null) {
            return;
        }
        if (isVisibleToUser) {
            if (isFirstLoad) {
                swipe.setRefreshing(true);
                onLazyLoad();
                isFirstLoad = false;
            } else {
                // If the first load left the list empty, each later visit tries again.
                if (resultBeanList != null && resultBeanList.size() == 0) {
                    swipe.setRefreshing(true);
                    onLazyLoad();
                }

            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    private void initView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items are not moved between columns to fill gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        MyLoadMoreView footView = new MyLoadMoreView(getContext());
        // The same footer view is added as a footer and used as the load-more indicator.
        recyclerView.addFooterView(footView);
        recyclerView.setLoadMoreView(footView);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        swipe.setOnRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        swipe.setColorSchemeResources(R.color.bottom_line_color);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is measured only when scrolling settles, not on every scroll step; any
                // exception is printed so the scroll listener keeps working.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        getVisibleView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logs.e("onScrolled" + dy);
            }

        });
    }

    private void getVisibleView() {
        // Each array has one entry per column (two here), with NO_POSITION for a column that has
        // no fully visible item.
        int first[] = layoutManager.findFirstCompletelyVisibleItemPositions(null);
        int last[] = layoutManager.findLastCompletelyVisibleItemPositions(null);
        List<Integer> positionList = new ArrayList<>();
        if (first != null) {
            for (int i = 0; i < first.length; i++) {
                Logs.e("====打印当前屏幕的第一第二个条目的position位置===" + first[i]);
                if (first[i] != RecyclerView.NO_POSITION) positionList.add(first[i]);
            }
        }
        if (last != null) {
            for (int i = 0; i < last.length; i++) {
                Logs.e("====打印当前屏幕的最后条目的position位置===" + last[i]);
                if (last[i] != RecyclerView.NO_POSITION) positionList.add(last[i]);
            }
        }

        if (positionList.size() == 0) {
            return;
        }
        // Takes the range across both columns; for example first = [4, 5] and last = [9, 8] give
        // min 4 and max 9.
        int min = Collections.min(positionList);
        int max = Collections.max(positionList);
        Logs.e("====打印当前屏幕===最小" + min + "最大" + max);
        getVisibleData(min, max);
    }

    // Sends an exposure action for each visible item that has not been reported yet.
    private void getVisibleData(int min, int max) {
        if (resultBeanList.size() == 0) {
            return;
        }
        // Clamps positions beyond the data, such as a footer; with 10 items, max 10 becomes 9.
        if (max + 1 > resultBeanList.size()) {
            max = resultBeanList.size() - 1;
        }
        if (min <= 0) {
            min = 0;
        }

        List<UserNewActionBean> userNewActionBeans = new ArrayList<>();
        // The loop includes max, so both end positions are reported.
        for (int i = min; i < max + 1; i++) {
            UserVideoMsgBean resultBeansBean = resultBeanList.get(i);
            if (!resultBeansBean.isHas_send()) {
                UserNewActionBean userNewActionBean = new UserNewActionBean();
                userNewActionBean.setAction_id(402);
                userNewActionBean.setPage_num(5);
                userNewActionBean.setVideo_id(resultBeanList.get(i).getVideo_id());
                userNewActionBean.setNetwork_type(NetWorkUtils.getNetworkState(getContext()));
                userNewActionBean.setComment(resultBeanList.get(i).getComment());
                userNewActionBean.setLike(resultBeanList.get(i).getLike());
                userNewActionBean.setVideo_length(resultBeanList.get(i).getDuration());
                userNewActionBean.setShoot_type(resultBeanList.get(i).getShoot_type());
                userNewActionBean.setVideo_source_type(resultBeanList.get(i).getVideo_source_type());
                // Flagging the bean stops it from being reported again while that same bean stays
                // in the list.
                resultBeansBean.setHas_send(true);
                resultBeanList.set(i, resultBeansBean);
                userNewActionBeans.add(userNewActionBean);
            }
        }
        // All new exposures in the range go out as one JSON array in one request.
        if (userNewActionBeans.size() > 0) {
            sendPost(GsonUtils.getInstance().toJson(userNewActionBeans));
        }
    }

    private void onLazyLoad() {
        // Only first-page loads show the refresh spinner.
        if (time == 0) {
            swipe.setRefreshing(true);
        }
        // time is read when the call is made; a response whose cursor no longer matches time is
        // dropped, so a refresh and a load-more in flight together do not mix up pages.
        final long requestTime = time;
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserWorks(String.valueOf(time), PublicResource.getInstance().getUserId()),
                new HttpCallBack<CommunityBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<CommunityBean> result) {
                        // A null swipe means the view has been unbound, so the response is
                        // ignored.
                        if (swipe == null || requestTime != time) {
                            return;
                        }
                        if (result.getState() == 0) {
                            // The list is cleared only when a first-page response arrives, so the
                            // old items stay on screen until then.
                            if (time == 0) {
                                resultBeanList.clear();
                            }
                            List<UserVideoMsgBean> resultBean = result.getData().getResult();
                            if (resultBean != null && resultBean.size() > 0) {

                                setAdapter(resultBean);

                                canLoadMore = true;
                                // setAdapter has already run with the old cursor; only now does
                                // the cursor move on, so the next request continues after this
                                // page.
                                time = resultBean.get(resultBean.size() - 1).getUpdate_time();
                                recyclerView.loadMoreFinish(false, canLoadMore);

                            } else {
                                canLoadMore = false;
                                recyclerView.loadMoreFinish(true, canLoadMore);
                                // An empty first page still pushes the cleared list to the
                                // adapter, so stale items disappear.
                                if (time == 0 && staggeredAdapter != null) {
                                    staggeredAdapter.setRefreshData(resultBeanList);
                                }
                            }
                        } else {
                            canLoadMore = false;
                            recyclerView.loadMoreFinish(true, canLoadMore);
                        }
                        swipe.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean do_request, BaseResult<CommunityBean> result) {
                        // On failure, paging stops until a refresh or a later successful page sets
                        // canLoadMore again.
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                            canLoadMore = false;
                            recyclerView.loadMoreFinish(true, false);
                        }
                    }
                });
    }

    /**
     * Appends the page, then either creates the adapter or refreshes it; time still holds the
     * request cursor here, so time == 0 means this page replaced the list.
     */
    private void setAdapter(List<UserVideoMsgBean> resultBeans) {
        this.resultBeanList.addAll(resultBeans);
        if (staggeredAdapter == null) {
            staggeredAdapter = new StaggeredAdapter(getContext(), resultBeanList, this);
            recyclerView.setAdapter(staggeredAdapter);
            // The 200 ms delay gives the grid time to lay out its first items before visible
            // positions are measured and reported.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getVisibleView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);

        } else if (time == 0) {
            staggeredAdapter.setRefreshData(resultBeanList);
        } else {
            staggeredAdapter.setData(resultBeanList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the isRegistered check in onCreateView, so a recreated
        // view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the response replace the list, and a load-more still in
        // flight with a nonzero cursor is dropped because its cursor no longer matches.
        time = 0;
        swipe.setRefreshing(true);
        onLazyLoad();
    }

    @Override
    public void onLoadMore() {
        // canLoadMore is false after an empty, failed or non-zero-state response, until a
        // non-empty page succeeds.
        if (canLoadMore) {
            if (staggeredAdapter.getItemCount() > 0) {
                onLazyLoad();
            }
        }
    }

    @Override
    public void onClickPosition(int position) {
        // DataHolder passes the whole list to the next screen, and nowVideoIndex tells it which
        // item to start at.
        EventBus.getDefault().post(new BusMessage(14, ""));
        DataHolder.getInstance().setData(resultBeanList);
        Intent intent = new Intent(getContext(), LearnerWorksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", PublicResource.getInstance().getUserId());
        bundle.putInt("nowVideoIndex", position);
        bundle.putInt("from_page", 5);
        bundle.putInt("type", 3);
        intent.putExtras(bundle);
        startActivity(intent);

        // Reports a click action (403) for the clicked item, in the same page number (5) as the
        // exposure reports.
        UserNewActionBean userNewActionBean = new UserNewActionBean();
        userNewActionBean.setPage_num(5);
        userNewActionBean.setAction_id(403);
        userNewActionBean.setPlaylist_id(resultBeanList.get(position).getPlaylist_id());
        userNewActionBean.setVideo_id(resultBeanList.get(position).getVideo_id());
        userNewActionBean.setVideo_length(resultBeanList.get(position).getDuration());
        userNewActionBean.setShoot_type(resultBeanList.get(position).getShoot_type());
        userNewActionBean.setVideo_source_type(resultBeanList.get(position).getVideo_source_type());
        userNewActionBean.setLike(resultBeanList.get(position).getLike());
        userNewActionBean.setComment(resultBeanList.get(position).getComment());
        userNewActionBean.setVideo_length(resultBeanList.get(position).getDuration());
        sendPost(GsonUtils.getInstance().toJson(userNewActionBean));
    }

    /**
     * Fire-and-forget: a failed report is ignored, and an exception thrown while building the call
     * is printed.
     */
    private void sendPost(String data) {
        try {
            RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(getContext()) {
                @Override
                protected void onSuccess(BaseResult result) {
                    Logs.e("新埋点:" + data);
                }

                @Override
                protected void onFailure(Throwable e, boolean do_request, BaseResult result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickLike(boolean isLike, UserVideoMsgBean resultBeansBean, int position) {
        // Stores the bean the adapter passed in, then sends operation "1" for a like and "3" for
        // an unlike.
        resultBeanList.set(position, resultBeansBean);
        commentPickStepOn(resultBeansBean.getVideo_id(), PublicResource.getInstance().getUserId(), isLike ? "1" : "3");
    }

    @Override
    public void onClickLike(boolean isLike, VideoDetailBean.ResultBean resultBeansBean, int position) {

    }

    private void commentPickStepOn(String videoId, String userId, String operation) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.learnPickVideo(userId, videoId, operation),
                new HttpCallBack<VideoListBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        // The response is not used; the checks only stop work once the activity is
                        // gone.
                        if (getActivity() == null) return;
                        if (getActivity().isDestroyed()) return;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean do_request, BaseResult<VideoListBean> result) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Messages 63 and 64 are handled the same way; indexOf relies on the bean's equals to
        // decide whether the item is in this list.
        if (busMessage.getId() == 63) {
            UserVideoMsgBean userVideoMsgBean = (UserVideoMsgBean) busMessage.getMsg();
            if (resultBeanList.size() > 0) {
                int i = resultBeanList.indexOf(userVideoMsgBean);
                if (i != -1) {
                    changeData(userVideoMsgBean);
                }
            }
        } else if (busMessage.getId() == 64) {
            UserVideoMsgBean userVideoMsgBean = (UserVideoMsgBean) busMessage.getMsg();
            if (resultBeanList.size() > 0) {
                int i = resultBeanList.indexOf(userVideoMsgBean);
                if (i != -1) {
                    changeData(userVideoMsgBean);
                }
            }
        }
    }

    /**
     * Items are matched by video id, so every item with that id is replaced; the adapter refresh
     * runs on the UI thread, and only while the fragment is still attached to an activity.
     */
    private void changeData(UserVideoMsgBean userVideoMsgBean) {
        if (userVideoMsgBean == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < resultBeanList.size(); i++) {
                    if (resultBeanList.get(i).getVideo_id().equals(userVideoMsgBean.getVideo_id())) {
                        resultBeanList.set(i, userVideoMsgBean);
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (staggeredAdapter != null) {
                                staggeredAdapter.setRefreshData(resultBeanList);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
