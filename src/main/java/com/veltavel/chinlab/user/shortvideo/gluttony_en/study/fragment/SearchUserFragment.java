/*
 * Searches users by keyword and lists the results with paging, a refresh spinner and a single
 * error row on failure. setKeyword or the first visible moment calls refreshData, which resets to
 * page 1 and calls requestSearch; the callback fills userList and passes a copy to the adapter
 * through updateAdapter. The load-more listener set in initViews advances pageIndex while hasMore
 * holds. Responses for a keyword other than the current one are ignored. EventBus message 39
 * updates follow state in the rows already held.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchNewUserAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends BaseFragment {
    @BindView(R.id.recycler_search)
    IRecyclerView recyclerSearch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private SearchNewUserAdapter adapter;
    /**
     * Set in onCreateView unless the fragment is already visible; it lets setUserVisibleHint run
     * the first search once.
     */
    private boolean needsInitialLoad = false;
    /**
     * Starts false, so load-more does nothing until a page of 10 or more rows arrives.
     */
    private boolean hasMore;
    private String keyword = "";
    private int pageIndex = 1;
    private List<NewSearchUserBean.ResultBean> userList = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        needsInitialLoad = true;
        if (getUserVisibleHint()) {
            needsInitialLoad = false;
        }
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The list is replaced after being cleared, so the adapter's copy is not affected by later
        // changes.
        userList.clear();
        pageIndex = 1;
        userList = new ArrayList<>();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BusMessage event) {
        if (event.getId() == 39) {
            // The message payload must be a RelationBean, or the cast throws.
            RelationBean res = (RelationBean) event.getMsg();
            if (res == null) return;

            // 更新关系
            int relation_type = res.getType();
            String updateID = res.getUser_id();
            // Updates every held row whose user id matches, so a user listed twice is updated in
            // both places.
            for (int i = 0; i < userList.size(); i++) {
                if (updateID != null && updateID.equals(userList.get(i).getUser_id())) {
                    userList.get(i).setIs_follow(relation_type);
                }
            }
            // adapter is null until the first response; an event arriving earlier only updates
            // userList.
            if (adapter != null) adapter.setResultBean(userList, keyword);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needsInitialLoad) {
            refreshData();
            needsInitialLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // When already visible at view creation, the first search runs here instead of in
        // setUserVisibleHint.
        if (!needsInitialLoad) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setItemPrefetchEnabled(false);
        recyclerSearch.setLayoutManager(linearLayoutManager);
        loadMoreFooter = (LoadMoreFooterView) recyclerSearch.getLoadMoreFooterView();
        // Reattaches an adapter kept from an earlier view, so results survive view recreation.
        if (adapter != null) {
            recyclerSearch.setIAdapter(adapter);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        recyclerSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Unlike the first page, a failed later page is not rolled back; onFailure
                // replaces the whole list with the error row instead.
                if (hasMore && (adapter.getItemCount() > 0)) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                    pageIndex++;
                    requestSearch();
                }
            }
        });
    }

    private void refreshData() {
        // setKeyword may run before the view is bound; the keyword is then kept and searched once
        // the view exists.
        if (swipe == null) return;
        pageIndex = 1;
        swipe.setRefreshing(true);
        try {
            requestSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSearch() {
        // An empty keyword sends no request and only stops the spinner.
        if (keyword.isEmpty()) {
            swipe.setRefreshing(false);
            return;
        }

        // Captured so each callback can drop a response for an outdated keyword. For example, if
        // "ab" is answered after the user has typed "abc", that response is ignored.
        final String requestKeyword = keyword;
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.searchUser(PublicResource.getInstance().getUserId().isEmpty() ? "" : PublicResource.getInstance().getUserId(), keyword, pageIndex + ""), new HttpCallBack<NewSearchUserBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, BaseResult<NewSearchUserBean> errorResult) {
                        if (!requestKeyword.equals(keyword)) return;
                        swipe.setRefreshing(false);
                        hasMore = false;
                        userList.clear();
                        // Any failure replaces all rows with one row of view_type 2 and disables
                        // paging through hasMore.
                        NewSearchUserBean.ResultBean resultBean = new NewSearchUserBean.ResultBean();
                        resultBean.setView_type(2);
                        userList.add(resultBean);
                        updateAdapter();
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    protected void onSuccess(BaseResult<NewSearchUserBean> result) {
                        if (!requestKeyword.equals(keyword)) return;
                        if (result.getState() == 0) {
                            if (pageIndex == 1 && loadMoreFooter != null) {
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            // An empty or null page ends paging; on page 1 the old rows are
                            // cleared, otherwise the list already shown stays.
                            if (result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                                hasMore = false;
                                recyclerSearch.setLoadMoreEnabled(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                if (pageIndex == 1) {
                                    userList.clear();
                                    updateAdapter();
                                }
                                swipe.setRefreshing(false);
                                return;
                            }
                            // Page 1 replaces earlier rows; later pages append.
                            if (userList.size() > 0 && pageIndex == 1) userList.clear();

                            List<NewSearchUserBean.ResultBean> latestList =  result.getData().getResult();
                            userList.addAll(latestList);
                            // Fewer than 10 rows marks the last page. For example, 7 rows end
                            // paging, while 10 rows enable load-more for page 2.
                            if (latestList.size() < 10) {
                                hasMore = false;
                                recyclerSearch.setLoadMoreEnabled(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                hasMore = true;
                                recyclerSearch.setLoadMoreEnabled(true);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        } else {
                            // A non-zero state clears rows only on page 1; on later pages the
                            // view_type 2 row is appended after the existing rows.
                            if (userList.size() > 0 && pageIndex == 1) userList.clear();
                            NewSearchUserBean.ResultBean resultBean = new NewSearchUserBean.ResultBean();
                            resultBean.setView_type(2);
                            userList.add(resultBean);
                        }
                        updateAdapter();
                        swipe.setRefreshing(false);
                    }
                });
    }

    private void updateAdapter() {
        // The adapter gets a copy, so later changes to userList reach it only through another
        // update.
        List<NewSearchUserBean.ResultBean> result = new ArrayList<>();
        result.addAll(userList);
        if (adapter == null) {
            adapter = new SearchNewUserAdapter(getContext(), keyword, result);
            recyclerSearch.setIAdapter(adapter);
        } else {
            adapter.setResultBean(result, keyword);
        }
    }
}
