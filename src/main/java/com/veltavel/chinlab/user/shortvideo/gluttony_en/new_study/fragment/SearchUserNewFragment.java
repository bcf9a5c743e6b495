/*
 * Shows paged user search results for a key, with load-more and follow states that EventBus
 * messages update. setKey and onLazyLoad reset to page 1 and call getUserDate. Its callbacks fill
 * userDate, and setData hands a copy of that list to the adapter. A load waits until the view
 * exists and the fragment is visible; onCreateView and setUserVisibleHint share the isFirstLoad
 * flag for this. Replies for an older key, or that arrive after the activity is gone, are ignored.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchNewUserAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserNewFragment extends BaseFragment {
    @BindView(R.id.recycler_search)
    IRecyclerView recyclerSearch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_no_user)
    TextView tv_no_user;
    /**
     * True while the view exists but no load has run because the fragment was not yet visible.
     */
    private boolean isFirstLoad = false;

    /**
     * Starts empty, so a load before setKey only stops the spinner.
     */
    private String key = "";      //搜索的关键字
    private boolean canLoadMore;      //能否加载更多   默认不能加载更多
    private int pageUser = 1;         //用户搜索页码
    private LoadMoreFooterView loadMoreFooterView;
    private SearchNewUserAdapter userAdapter;
    /**
     * Rows shown so far. After a non-zero state this can include a view_type 2 placeholder row.
     */
    private List<NewSearchUserBean.ResultBean> userDate = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_new, container, false);
        ButterKnife.bind(this, view);
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    /*
       关键字设置
       * */
    public void setKey(String key) {
        // Paging and the list start over, and the list is replaced with a new instance; the
        // adapter keeps its old rows until setData runs on the reply.
        this.key = key;
        userDate.clear();
        pageUser = 1;
        userDate = new ArrayList<>();
        onLazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Id 39 carries a RelationBean. Its type is copied into is_follow of every row with the
        // same user id, and then the whole list is handed to the adapter again.
        if (busMessage.getId() == 39) {
            RelationBean relationBean = (RelationBean) busMessage.getMsg();
            if (relationBean != null) {
                int type = relationBean.getType();
                String userId = relationBean.getUser_id();
                for (int i = 0; i < userDate.size(); i++) {
                    // Entries created as view_type 2 placeholders never set a user id, so the
                    // comparison starts from the event's id.
                    if (userId != null && userId.equals(userDate.get(i).getUser_id())) {
                        userDate.get(i).setIs_follow(type);
                    }
                }
                if (userAdapter != null) {
                    userAdapter.setResultBean(userDate, key);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstLoad) {
                onLazyLoad();
                isFirstLoad = false;
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a repeated onActivityCreated from registering twice; onDestroy is the
        // only place registration is removed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.bottom_line_color));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setItemPrefetchEnabled(false);
        recyclerSearch.setLayoutManager(manager);
        loadMoreFooterView = (LoadMoreFooterView) recyclerSearch.getLoadMoreFooterView();
        // An adapter kept from an earlier view is attached to the newly bound recycler.
        if (userAdapter != null) {
            recyclerSearch.setIAdapter(userAdapter);
        }
        recyclerSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more needs the previous page to have been full and at least one row to be
                // shown. The footer shows loading before the page number is raised.
                if (canLoadMore) {
                    if (userAdapter.getItemCount() > 0) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                        pageUser++;
                        getUserDate();
                    }
                }
            }
        });
    }

    /**
     * Does nothing before the views are bound. Otherwise it always reloads from page 1 with the
     * spinner on.
     */
    private void onLazyLoad() {
        if (swipe == null) {
            return;
        }
        pageUser = 1;
        swipe.setRefreshing(true);
        try {
            getUserDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        以下是用户搜索相关
        * */
    private void getUserDate() {
        // With no key, the spinner is stopped and no request is sent.
        if (key.isEmpty()) {
            swipe.setRefreshing(false);
            return;
        }
        // Captured so the callbacks can tell a reply for an older search from one for the current
        // search.
        final String requestKey = key;
        // Sends the user id (or "" when empty), the key and the page number as text.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.searchUser(PublicResource.getInstance().getUserId().isEmpty() ? "" : PublicResource.getInstance().getUserId(), key, pageUser + ""), new HttpCallBack<NewSearchUserBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<NewSearchUserBean> response) {
                // The reply may come back after the activity is gone, or after a new key; the
                // views are not touched then.
                if (getActivity() == null || getActivity().isDestroyed() || !requestKey.equals(key)) {
                    return;
                }
                if (response.getState() == 0) {  //   返回结果为0
                    // On page 1 the footer is hidden before the result sets its final state.
                    if (pageUser == 1 && loadMoreFooterView != null) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    // An empty page ends loading; on page 1 the old rows are cleared, otherwise
                    // the rows already shown stay and only the footer changes to the end state.
                    if (response.getData().getResult() == null || response.getData().getResult().size() == 0) { // 无更多数据
                        canLoadMore = false;
                        recyclerSearch.setLoadMoreEnabled(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        if (pageUser == 1) {
                            userDate.clear();
                            setData();
                        }
                        swipe.setRefreshing(false);
                        return;
                    }
                    // The first non-empty page replaces the old rows and shows the list in place
                    // of the no-user text.
                    if (response.getData().getResult().size() > 0 && pageUser == 1) {
                        tv_no_user.setVisibility(View.GONE);
                        recyclerSearch.setVisibility(View.VISIBLE);
                        userDate.clear();
                    }
                    List<NewSearchUserBean.ResultBean> resultBeanList = response.getData().getResult();
                    userDate.addAll(resultBeanList);

                    // Fewer than 10 rows is treated as the last page: for example, 7 rows stops
                    // load-more, while exactly 10 leaves it on for the next page.
                    if (resultBeanList.size() < 10) {
                        canLoadMore = false;
                        recyclerSearch.setLoadMoreEnabled(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        canLoadMore = true;
                        recyclerSearch.setLoadMoreEnabled(true);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                } else {
                    // A non-zero state shows a single view_type 2 row. On page 1 it replaces the
                    // rows; on a later page it is appended after them.
                    if (userDate.size() > 0 && pageUser == 1) { // 用户仍为第一页 当前页 无数据  清除
                        userDate.clear();
                    }
                    NewSearchUserBean.ResultBean resultBean = new NewSearchUserBean.ResultBean();
                    resultBean.setView_type(2);
                    userDate.add(resultBean);
                }
                setData();
                swipe.setRefreshing(false);
            }

            @Override
            protected void onFailure(Throwable e, boolean error, BaseResult<NewSearchUserBean> result) {
                if (getActivity() == null || getActivity().isDestroyed() || !requestKey.equals(key)) {
                    return;
                }
                // State 10062 means the current page has no data: the list is cleared and the
                // no-user text shown. Other failures stop loading and step back the page number.
                if (result == null || result.getState() != 10062) {
                    swipe.setRefreshing(false);
                    // Only a raised page is stepped back, for example from 3 to 2, so the next
                    // load-more asks for page 3 again.
                    if (pageUser > 1) {
                        pageUser--;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    return;
                }
                if (result.getState() == 10062) {  //  当前页无数据
                    swipe.setRefreshing(false);
                    canLoadMore = false;
                    recyclerSearch.setVisibility(View.GONE);
                    userDate.clear();
                    tv_no_user.setVisibility(View.VISIBLE);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        });
    }

    // 界面设置
    private void setData() {
        // The adapter receives a new list holding userDate's rows, not userDate itself. The
        // adapter is created on the first call and updated with the current key after that.
        List<NewSearchUserBean.ResultBean> data = new ArrayList<>();
        data.addAll(userDate);
        if (userAdapter == null) {
            userAdapter = new SearchNewUserAdapter(getContext(), key, data);
            userAdapter.setHasStableIds(false);
            recyclerSearch.setIAdapter(userAdapter);

        } else {
            userAdapter.setResultBean(data, key);
        }
    }
}
