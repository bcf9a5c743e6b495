/*
 * Shows the user's notebook entries as a paged list that supports pull to refresh and loading more
 * at the bottom. The first request is lazy: it starts in onActivityCreated if the fragment is
 * already visible, otherwise in setUserVisibleHint once it becomes visible. onLazyLoad sends
 * update_time as a cursor, 0 for the first page or the last item's update_time for the next one.
 * is_posting lets only one request run at a time, and a refresh asked for meanwhile is queued
 * through refresh_pending. Replies accumulate in resultBeanList, which NoteAdapter displays.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.NoteAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityNoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseFragment implements SwipeRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private NoteAdapter noteAdapter;
    /**
     * True after a non-empty page; onLoadMore only fetches while it is true.
     */
    private boolean load_more;
    /**
     * True when the view exists but the first load waits for the fragment to become visible.
     */
    private boolean isFirstLoad = false;

    /**
     * Cursor sent to the server; 0 asks for the first page and also makes a successful reply
     * replace the list.
     */
    private long update_time = 0;
    /**
     * True while a request is in flight; onLazyLoad returns at once while it is set.
     */
    private boolean is_posting;
    private List<CommunityNoteListBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Starts true so the first request uses cursor 0; each reply, success or failure, clears it.
     */
    private boolean is_refresh = true;
    /**
     * Set when a refresh is asked for while another request is in flight. It runs once that
     * request's reply has been handled.
     */
    private boolean refresh_pending;


    public static NoteFragment getInstance() {
        return new NoteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View views = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_note, container, false);
        unbinder = ButterKnife.bind(this, views);

        // When the fragment is already visible here, the load runs in onActivityCreated instead of
        // waiting for a visibility change.
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return views;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        if (!isFirstLoad) {
            swipe.setRefreshing(true);
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        swipe.setColorSchemeResources(R.color.bottom_line_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(getContext());
        // The same footer is both added and registered as the load-more view, so it shows the
        // loading state below the list.
        recyclerView.addFooterView(myLoadMoreView);
        recyclerView.setLoadMoreView(myLoadMoreView);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        swipe.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // This can be called before onCreateView has bound swipe; in that case nothing loads here,
        // and onCreateView decides instead.
        if (isVisibleToUser && swipe != null) {
            if (isFirstLoad) {
                swipe.setRefreshing(true);
                onLazyLoad();
                isFirstLoad = false;
            } else {
                // On later visits the list reloads only if it is still empty, for example after a
                // failed first request.
                if (resultBeanList.size() == 0) {
                    swipe.setRefreshing(true);
                    onLazyLoad();
                }
            }
        }
    }

    private void onLazyLoad() {
        // A load-more request made while busy is dropped; only onRefresh queues itself, through
        // refresh_pending.
        if (is_posting) {
            return;
        }
        is_posting = true;
        // Example: with 20 items, the last having update_time 1500 and no refresh asked for, the
        // request sends "1500"; a refresh sends "0".
        if (resultBeanList.size() > 0 && !is_refresh) {
            update_time = resultBeanList.get(resultBeanList.size() - 1).getUpdate_time();
        } else {
            update_time = 0;
        }
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserNotebook(String.valueOf(update_time)), new HttpCallBack<CommunityNoteListBean>(getContext()) {
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<CommunityNoteListBean> info) {
                // The view may already be destroyed when the reply arrives, so each view is
                // null-checked.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                is_posting = false;
                is_refresh = false;
                if (recyclerView != null) {
                    recyclerView.loadMoreFinish(true, load_more);
                }
                runPendingRefresh();
            }

            @Override
            protected void onSuccess(BaseResult<CommunityNoteListBean> info) {
                is_posting = false;
                is_refresh = false;

                // Only state 0 touches the list; any other state keeps the old items but still
                // stops the spinner below.
                if (info.getState() == 0 && recyclerView != null) {
                    // update_time still holds this request's cursor, because is_posting blocked
                    // any other request from changing it.
                    if (update_time == 0) {
                        resultBeanList.clear();
                    }
                    List<CommunityNoteListBean.ResultBean> result = info.getData().getResult();
                    if (result != null && result.size() > 0) {
                        resultBeanList.addAll(result);

                        if (result.size() > 0) {
                            load_more = true;
                            recyclerView.loadMoreFinish(false, load_more);
                        } else {
                            load_more = false;
                            recyclerView.loadMoreFinish(true, load_more);
                        }
                    } else {
                        // An empty or missing page turns off further loading more.
                        load_more = false;
                        recyclerView.loadMoreFinish(true, load_more);
                    }
                    setAdapterData();
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Any refresh queued during this request starts only now, after the reply has been
                // applied.
                runPendingRefresh();
            }
        });
    }

    /**
     * Starts the queued refresh, if any, marking it as a refresh so that onLazyLoad uses cursor 0.
     */
    private void runPendingRefresh() {
        if (refresh_pending) {
            refresh_pending = false;
            if (swipe != null) {
                swipe.setRefreshing(true);
            }
            is_refresh = true;
            onLazyLoad();
        }
    }

    /**
     * The adapter is built once over resultBeanList itself; later replies pass that same list in,
     * through setRefreshData for a first page and through setData for an appended one.
     */
    private void setAdapterData() {
        if (noteAdapter == null) {
            noteAdapter = new NoteAdapter(getContext(), resultBeanList);
            recyclerView.setAdapter(noteAdapter);
        } else {
            if (update_time == 0) {
                noteAdapter.setRefreshData(resultBeanList);
            } else {
                noteAdapter.setData(resultBeanList);
            }
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // The item-count check keeps paging from starting before the first page has filled the
        // adapter.
        if (load_more) {
            if (noteAdapter.getItemCount() > 0) {
                onLazyLoad();
            }
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // While a request is in flight, the spinner stays on and the refresh is queued instead of
        // being lost.
        swipe.setRefreshing(true);
        if (is_posting) {
            refresh_pending = true;
            return;
        }
        update_time = 0;
        is_refresh = true;
        onLazyLoad();
    }


}
