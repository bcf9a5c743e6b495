/*
 * Shows one user's videos in a two-column grid with paged load-more, fetching only while
 * type_relation is 0. Loading is lazy: isFirstLoad makes the first fetch happen once, either in
 * onActivityCreated when the page is already visible or the first time setUserVisibleHint reports
 * it visible. Each response is merged into videoList without re-adding earlier items, then copied
 * into the adapter. A page shorter than 12 items ends load-more. page is shared by onLoadMore,
 * refresh and the callbacks. Tapping an item stores videoList in DataHolder and opens
 * LearnerWorksActivity at that position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LearnerWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.WorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksFragment extends BaseFragment implements MyVideoListClick, SwipeRecyclerView.LoadMoreListener {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;

    /**
     * True when the view was created while hidden, so the first load waits for setUserVisibleHint.
     */
    private boolean isFirstLoad = false;
    private View mFragmentView;
    /**
     * 1-based page sent to the server; page 1 means a fresh load that clears videoList.
     */
    private int page = 1;
    /**
     * Only 0 allows fetching; any other value makes onLazyLoad and refresh return without a
     * request.
     */
    private int type_relation;
    private String user_id;
    /**
     * Becomes true only after a page returns 12 or more items, and gates onLoadMore.
     */
    private boolean canLoadMore;
    private Observable<BaseResult<UserVideoMsgListBean>> userVideoWorks;
    /**
     * Items accumulated across all loaded pages; the adapter only ever receives copies of it.
     */
    private ArrayList<UserVideoMsgBean> videoList = new ArrayList<>();
    private WorksAdapter adapter;
    /**
     * Time in milliseconds used by the load-more debounce; starting at 0 lets the first call
     * through.
     */
    private long timesLast = 0l;

    /**
     * initView reads both argument keys back, so instances must be created here for user_id and
     * type_relation to be set.
     */
    public static WorksFragment getInstance(String user_id, int type_relation) {
        WorksFragment fragment = new WorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        bundle.putInt("type_relation", type_relation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_works, container, false);
        unbinder = ButterKnife.bind(this, mFragmentView);
        isFirstLoad = true;
        // Already visible at creation, so onActivityCreated loads at once and setUserVisibleHint
        // will not load a second time.
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return mFragmentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Only on the viewer's own page does message 48 reload the list from page 1.
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            if (event.getId() == 48) {
                refresh(type_relation);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads through this path at most once, because the flag is cleared right after.
        if (isVisibleToUser && isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check lets this run again
        // after the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must precede onLazyLoad, because initView sets user_id and type_relation, which the
        // request uses.
        initView();
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    private void initView() {
        user_id = getArguments().getString("user_id");
        type_relation = getArguments().getInt("type_relation", 0);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setFocusable(false);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(getContext());
        // The same view serves as footer and as the indicator that loadMoreFinish updates.
        recyclerView.addFooterView(loadMoreView); // 添加为Footer。
        recyclerView.setLoadMoreView(loadMoreView); // 设置全局LoadMoreView。
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        recyclerView.setLoadMoreListener(this);
        // When the view is rebuilt, the existing adapter is reattached so earlier items show
        // without a new fetch.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        swipe.setColorSchemeResources(R.color.bottom_line_color);

    }

    private void onLazyLoad() {
        if (type_relation != 0) {
            return;
        }
        if (swipe != null) {
            // The spinner and the request run in a posted Runnable; swipe is checked again because
            // unbinding may null it before the Runnable runs.
            swipe.post(new Runnable() {
                @Override
                public void run() {
                    if (swipe != null) {
                        swipe.setRefreshing(true);
                        getLearnUserData();
                    }
                }
            });
        }
    }

    /**
     * 拿到主页view数据
     */
    private void getLearnUserData() {
        if (getActivity() == null) {
            return;
        }
        //判断是否是用户自己作品  1为自己看自己的主页
        String how_see = PublicResource.getInstance().getUserId().equals(user_id) ? "1" : "2";
        // how_see is "1" when viewing one's own page and "2" otherwise.
        userVideoWorks = RetrofitClient.apiService.getUserWorks(user_id, page + "", how_see);
        RetrofitClient.getInstance(getActivity()).HttpPost(userVideoWorks, new HttpCallBack<UserVideoMsgListBean>(getActivity()) {

            @Override
            protected void onFailure(Throwable t, boolean execute, BaseResult result) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Undoes the increment from onLoadMore, so retrying asks for the same page; for
                // example, a failure on page 3 drops page to 2, and the next load-more requests 3
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                if (recyclerView != null) {
                    // Keeps the previous canLoadMore value, so load-more can still be retried.
                    recyclerView.loadMoreFinish(false, canLoadMore);
                }
            }

            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> result) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (recyclerView == null) {
                    return;
                }
                if (result.getState() == 0) {
                    if (result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                        // A fresh load empties the list first, so refresh replaces the items
                        // instead of appending.
                        if (page == 1) {
                            videoList.clear();
                        }
                        compareData(result.getData().getResult());
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        setAdapter();
                        // A short page is treated as the last one: 12 items keep load-more on, and
                        // 7 items turn it off.
                        if (result.getData().getResult().size() < 12) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                        recyclerView.loadMoreFinish(false, canLoadMore);
                    } else {
                        // An empty first page clears the grid. An empty later page only stops
                        // load-more and leaves page where it is, so page 2 stays 2.
                        if (page == 1) {
                            videoList.clear();
                            if (adapter != null) {
                                adapter.setRefreshData(videoList);
                            }
                        }
                        canLoadMore = false;
                        recyclerView.loadMoreFinish(false, canLoadMore);
                    }
                } else if (result.getState() == 10014) {
                    canLoadMore = false;
                    recyclerView.loadMoreFinish(true, canLoadMore);
                } else {
                    if (page > 1) {
                        page--;
                    }
                    recyclerView.loadMoreFinish(false, canLoadMore);
                }
            }
        });
    }

    private void setAdapter() {
        // The adapter gets a fresh copy, so later changes to videoList reach it only through the
        // next setAdapter call.
        ArrayList<UserVideoMsgBean> resultBeans = new ArrayList<>();
        resultBeans.addAll(videoList);
        if (adapter == null) {
            adapter = new WorksAdapter(resultBeans, getActivity(), this);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Both branches pass the full accumulated list; page 1 uses setRefreshData and later
            // pages use setData.
            if (page == 1) {
                adapter.setRefreshData(resultBeans);
            } else {
                adapter.setData(resultBeans);
            }
        }
    }

    /**
     * 新lits与旧list数据对比并添加请求到的最新data
     *
     * @param result
     */
    private void compareData(List<UserVideoMsgBean> result) {
        //新lits与旧list数据对比  添加最新请求
        List<UserVideoMsgBean> tempBeans = new ArrayList<>();
        // Membership is checked against this snapshot of the earlier items using
        // UserVideoMsgBean.equals, so repeats inside one response are all added. For example,
        // [A,B] merged with [B,C,C] gives [A,B,C,C].
        tempBeans.addAll(videoList);
        for (int i = 0; i < result.size(); i++) {
            if (!tempBeans.contains(result.get(i))) {
                videoList.add(result.get(i));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the callbacks null-check swipe and
        // recyclerView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        //加载更多不能在结果返回之前调用，不然会取不到data里数据大小
        if (!canLoadMore || adapter.getItemCount() <= 0) {  // 如果后台也返回false，就不再访问服务器。
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Only skipped calls update timesLast, so a call within 200 ms of the last skipped one is
        // dropped and restarts the window.
        if ((currentTime - timesLast) < 200) { //防抖，加载跟不上滑动，所以不发请求
            timesLast = currentTime;
            return;
        }
        // page is raised before the request and is rolled back if it fails.
        page++;
        getLearnUserData();
    }

    @Override
    public void onClickLike(boolean hasLike, UserVideoMsgBean bean, int position) {

    }

    @Override
    public void onClickLike(boolean hasLike, VideoDetailBean.ResultBean bean, int position) {

    }

    @Override
    public void onClickPosition(int position) {
        try {
            // from_page is 8 for one's own page and 17 for someone else's. Exceptions from the
            // action post are caught so that navigation still happens.
            int from_page = 8;
            if (!user_id.equals(PublicResource.getInstance().getUserId())) {
                //别人的主页
                from_page = 17;
            }
            UserActionPost.getInstance(getContext()).sendPost(34, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new BusMessage(14, ""));
        // The whole accumulated list is handed over; page and position let the next screen
        // continue from here.
        DataHolder.getInstance().setData(videoList);
        Intent intent = new Intent(getContext(), LearnerWorksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", user_id);
        bundle.putInt("videoListPageCount", page);
        bundle.putInt("nowVideoIndex", position);
        // The screen receives 5 for one's own page here, not the 8 used for the action post above.
        bundle.putInt("from_page", user_id.equals(PublicResource.getInstance().getUserId()) ? 5 : 17);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Stores the new type_relation even when it is non-zero, which also blocks later lazy loads.
     * page is reset to 1 only when loading is allowed.
     */
    public void refresh(int type_relation) {
        this.type_relation = type_relation;
        if (this.type_relation != 0) {
            return;
        }
        page = 1;
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
