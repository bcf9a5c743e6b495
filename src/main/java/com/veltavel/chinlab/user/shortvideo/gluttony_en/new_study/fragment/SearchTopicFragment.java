/*
 * Shows a paged list of playlist topics that match a search key. Each page is fetched with a POST
 * request and stored in searchList, and setSearchData then shows that list through the adapter, or
 * shows a no-data text when it is empty. The first load waits until the view exists and the
 * fragment is visible; onCreateView and setUserVisibleHint share the isFirstLoad flag for this.
 * setKey, swipe refresh and the load-more footer either reset page_search to 1 or advance it.
 * searchRequestId lets replies to an older page-1 request be told apart from the current one.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchTopicAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends BaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Next page to request, counted from 1. onLoadMore raises it, and it is stepped back when the
     * request for that page fails.
     */
    private int page_search = 1;
    /**
     * True while the view exists but no load has run because the fragment was not yet visible;
     * setUserVisibleHint clears it once it runs the deferred load.
     */
    private boolean isFirstLoad = false;

    /**
     * 搜索分页
     */
    private boolean canLoadMoreSearch;
    private LoadMoreFooterView loadMoreFooterView;
    private List<ProgressDataBean> searchList = new ArrayList<>();
    private SearchTopicAdapter searchTopicAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_topic, container, false);
        ButterKnife.bind(this, view);
        isFirstLoad = true;
        // If the fragment is already visible here, onActivityCreated loads at once; otherwise the
        // load waits for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipe.setColorSchemeColors(getResources().getColor(R.color.bottom_line_color));
        swipe.setOnRefreshListener(this);
        // Kept so the footer can show the end state when a page comes back empty.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);

        if (!isFirstLoad) {
            onLazyLoad();
        }
    }


    /**
     * Starts a new search: the rows are dropped and paging restarts at page 1, but the view is
     * only redrawn when a reply arrives. A null or empty key sends no request at all.
     */
    public void setKey(String key) {
        this.key = key;
        searchList.clear();
        page_search = 1;
        onLazyLoad();
    }

    private String key;
    /**
     * Raised for each page-1 request; a success whose captured id differs from it is ignored.
     */
    private int searchRequestId;

    private void onLazyLoad() {
        if (key != null && !key.isEmpty()) {
            // A new key or a refresh starts at page 1 and makes every earlier reply stale; a
            // further page keeps the id, so two pending pages both land.
            if (page_search == 1) {
                ++searchRequestId;
            }
            // Captured so the callbacks compare against the state when the request was sent, not
            // when the reply arrives.
            final int requestId = searchRequestId;
            final int requestPage = page_search;
            // Sends the key, the page as text, the user id, the user level divided by 10 as a
            // float string (level 25 gives "2.5") and "1".
            RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.searchTopicPlaylist(key, String.valueOf(page_search), PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserLevel() / 10f + "", "1"), new HttpCallBack<ProgressResultBean>(getContext()) {
                @Override
                protected void onFailure(Throwable e, boolean error, BaseResult<ProgressResultBean> result) {
                    // A failed later page is rolled back so the next load-more asks for it again,
                    // but only if nothing has moved page_search since; for example, page 3 failing
                    // while page_search is still 3 goes back to 2. A failed page 1 keeps the page
                    // number.
                    if (requestPage > 1 && page_search == requestPage) {
                        page_search--;
                    }
                    setSearchData();
                    if (swipe != null)
                        swipe.setRefreshing(false);
                }

                @Override
                protected void onSuccess(BaseResult<ProgressResultBean> response) {
                    // A reply from a superseded page-1 request is dropped, including its reset of
                    // the refresh indicator.
                    if (requestId != searchRequestId) {
                        return;
                    }
                    // A non-zero state leaves the list and the paging flags unchanged, but the
                    // view is still redrawn from the current list.
                    if (response.getState() == 0) {
                        // Page 1 replaces the rows; later pages are appended to them.
                        if (requestPage == 1) {
                            searchList.clear();
                        }
                        List<ProgressDataBean> resultBeans = response.getData().getResult();
                        // An empty or missing page ends paging: load-more is switched off and the
                        // footer shows the end state.
                        if (resultBeans != null && resultBeans.size() > 0) {
                            searchList.addAll(resultBeans);
                            if (resultBeans.size() >= 0) {
                                canLoadMoreSearch = true;
                                recyclerView.setLoadMoreEnabled(true);
                            } else {
                                canLoadMoreSearch = false;
                                if (loadMoreFooterView != null)
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                recyclerView.setLoadMoreEnabled(false);
                            }
                        } else {
                            canLoadMoreSearch = false;
                            if (loadMoreFooterView != null)
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }
                    setSearchData();
                    if (swipe != null)
                        swipe.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Creates the adapter the first time the list is non-empty and hands it the list after that.
     * An empty list hides the recycler and shows the no-data text instead.
     */
    private void setSearchData() {
        if (searchList.size() > 0) {
            if (searchTopicAdapter == null) {
                searchTopicAdapter = new SearchTopicAdapter(getActivity(), searchList);
                recyclerView.setIAdapter(searchTopicAdapter);
            } else {
                searchTopicAdapter.setData(searchList);
            }

            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the load held back in onCreateView the first time the fragment becomes visible;
        // later visibility changes do nothing.
        if (isVisibleToUser) {
            if (isFirstLoad) {
                onLazyLoad();
                isFirstLoad = false;
            }
        }

    }

    @Override
    public void onLoadMore() {
        // A next page is requested only when the last reply allowed more pages and the adapter
        // already holds rows.
        if (canLoadMoreSearch) {
            if (searchTopicAdapter.getItemCount() > 0) {
                page_search++;
                onLazyLoad();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the reply arrives; page 1 then reloads
        // under a new request id.
        if (swipe != null)
            swipe.setRefreshing(false);
        page_search = 1;
        onLazyLoad();
    }
}
