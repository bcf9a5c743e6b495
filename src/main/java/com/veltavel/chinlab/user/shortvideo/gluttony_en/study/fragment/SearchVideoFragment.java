/*
 * Runs a keyword search and shows the results as one scrolling list: an optional word card, then
 * matching videos, plus header, no-result and empty-state rows told apart by item type. A new
 * keyword comes in through updateKeyword, which cancels the running search and calls startRefresh.
 * requestSearchResults then fetches the word lookup and the first video page together, and
 * handleResult rebuilds items from them; loadMore appends later pages. Every change to items
 * reaches the screen through refreshAdapter, which hands the adapter a copy. A scroll listener
 * keeps visiblePosition on the row that fills most of the top of the screen and passes it to the
 * adapter through setOffset.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchActionListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.PlayerActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.SearchNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NewSearchWordAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoFragment extends BaseFragment implements SearchActionListener {
    @BindView(R.id.recycler_search)
    IRecyclerView recyclerSearch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Set on every onResume and cleared only when setUserVisibleHint re-sends the offset, so the
     * current row is restored at most once per return to the page.
     */
    private boolean refreshOnResume;
    private LoadMoreFooterView loadMoreFooter;
    private NewSearchWordAdapter adapter;
    private DisplayMetrics displayMetrics;
    /**
     * True only after a page returned at least five videos; onLoadMore does nothing while it is
     * false.
     */
    private boolean hasMore;
    /**
     * True when the view was created while hidden; the first search then waits for
     * setUserVisibleHint to report the page visible instead of running in onActivityCreated.
     */
    private boolean pendingInitialLoad = false;
    /**
     * Zero-based page of the video search. The first request always asks for page "0", and each
     * load-more increments before requesting, so the second request asks for page 1.
     */
    private int pageIndex = 0;
    private LinearLayoutManager layoutManager;

    /**
     * Rows owned by the fragment; the adapter only ever receives copies, so edits here show on
     * screen only after refreshAdapter.
     */
    private List<VideoDetailBean.ResultBean> items = new ArrayList<>();
    private String keyword = "";
    /**
     * Handle of the running first-page search, disposed on a new keyword and in onDestroyView so a
     * stale or late result cannot rebuild the list.
     */
    private Disposable searchDisposable;


    /**
     * Disposing first stops the earlier search from landing after the new keyword is set. Old rows
     * stay on screen until the new result replaces them, because items is cleared without calling
     * refreshAdapter. If the views are not bound yet, startRefresh returns early and
     * onActivityCreated later searches with the stored keyword. Passing "" sends no request and
     * just turns the spinner off.
     */
    public void updateKeyword(String word) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        keyword = word;
        pageIndex = 0;
        items.clear();
        startRefresh();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // If the page is already visible, the flag is cleared so onActivityCreated runs the search
        // at once; otherwise setUserVisibleHint runs it when the page is shown.
        pendingInitialLoad = true;
        if (getUserVisibleHint()) {
            pendingInitialLoad = false;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The first time the page becomes visible after a deferred creation, the search starts
            // once and the flag is cleared.
            if (pendingInitialLoad) {
                startRefresh();
                pendingInitialLoad = false;
            } else if (refreshOnResume) {
                // item type 2 is the word entry
                if (visiblePosition > 1 && items.size() >= 2 && items.get(1).getItem_type() != 2){
                    // Reached only after onResume, when the user had scrolled past row 1 and row 1
                    // is not the lone word card; clearing the flag makes the offset be re-sent
                    // only once.
                    refreshOnResume = false;
                    adapter.setOffset(visiblePosition);
                }
            }
        }
    }

    private void initRecyclerView() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With item prefetch off, the layout manager does not bind upcoming rows ahead of time
        // during idle frames.
        layoutManager.setItemPrefetchEnabled(false);
        recyclerSearch.setLayoutManager(layoutManager);

        loadMoreFooter = (LoadMoreFooterView) recyclerSearch.getLoadMoreFooterView();
        // On a recreated view the adapter kept from before is attached again, so the old rows show
        // before the new search finishes.
        if (adapter != null) {
            recyclerSearch.setIAdapter(adapter);
        }
        // These metrics are passed to the adapter when refreshAdapter first creates it, so they
        // must be filled before the first result arrives.
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        recyclerSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Paging needs both hasMore and a non-empty adapter. pageIndex is bumped before
                // the request, so after the first page (0) loadMore asks for page 1.
                if (hasMore) {
                    if (adapter.getItemCount() > 0) {
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                        pageIndex++;
                        loadMore();
                    }
                }
            }
        });
        recyclerSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (layoutManager != null) {
                    // Only the first visible row is measured. Its bottom edge (top + height)
                    // decides whether it or the next row counts as current, and setOffset is
                    // called only when visiblePosition actually changes.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(position);
                    if (view != null) {
                        // When scrolling down, the next row takes over once two thirds of the
                        // first row are off screen. For example, with height 300 and top -210 the
                        // bottom is 90, which is at most 300/3 = 100, so position + 1 becomes
                        // current. With fewer than two attached children nothing changes.
                        if (dy > 0) {
                            //向下滑动
                            if (view.getTop() + view.getHeight() <= view.getHeight() / 3) {
                                //视频已经划过第一项
                                if (layoutManager.getChildCount() < 2) {
                                    return;
                                }
                                //找到了第二个
                                if (visiblePosition == position + 1) {
                                    return;
                                }
                                visiblePosition = position + 1;
                                adapter.setOffset(visiblePosition);
                            } else {
                                if (visiblePosition == position) {
                                    return;
                                }
                                visiblePosition = position;
                                adapter.setOffset(visiblePosition);
                            }

                        }
                        // When scrolling up, the first row becomes current again once at most a
                        // third of it is hidden: height 300 and top -90 give bottom 210, which is
                        // at least 2*300/3 = 200. With a bottom between the two thresholds, such
                        // as 150 of 300, scrolling down picks position while scrolling up picks
                        // position + 1.
                        if (dy < 0) {
                            //向上滑动
                            if (view.getTop() + view.getHeight() >= (2 * view.getHeight() / 3)) {
                                if (layoutManager.getChildCount() < 2) {
                                    return;
                                }
                                //正好是第一个了
                                if (visiblePosition == position) {
                                    return;
                                }
                                visiblePosition = position;
                                adapter.setOffset(visiblePosition);
                            } else {
                                if (visiblePosition == position + 1) {
                                    return;
                                } else {
                                    visiblePosition = position + 1;
                                    adapter.setOffset(visiblePosition);
                                }
                            }
                        }


                    }
                }

            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler is set up before any search so handleResult finds loadMoreFooter and
        // displayMetrics ready. The search runs here only when the page was visible at creation.
        initRecyclerView();
        if (!pendingInitialLoad) {
            startRefresh();
        }
    }

    private void startRefresh() {
        // swipe stays null until ButterKnife binds the view, so an earlier call only keeps the
        // stored keyword.
        if (swipe == null) {
            return;
        }
        swipe.setRefreshing(true);
        try {
            requestSearchResults();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSearchResults() {
        // An empty keyword only stops the spinner and leaves the rows as they are, which lets
        // showEmptyState keep its single row.
        if (keyword.isEmpty()) {
            swipe.setRefreshing(false);
            return;
        }
        try {
            // The search is logged as action "38" with the keyword as JSON before the request; a
            // logging failure is printed and does not stop the search.
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean bean = new ActionParamsBean();
            bean.setWord(keyword);
            userActionBean.setParam(GsonUtils.getInstance().toJson(bean));
            userActionBean.setAction_id("38");
            UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // zip waits for both requests, the saved-word lookup and page "0" of the video search,
            // and emits one WordAllBean. If either request fails, onError runs instead and no
            // partial result is shown. Network work runs on the io scheduler and the callbacks on
            // the main thread, where views may be touched.
            Observable.zip(RetrofitClient.apiService.getUserCollectionWord(keyword, PublicResource.getInstance().getUserId())

                    , RetrofitClient.apiService.searchWord(keyword, "0", "1", PublicResource.getInstance().getUserId()), new BiFunction() {
                        @Override
                        public Object apply(Object o, Object o2) throws Exception {

                            return combine((BaseResult<WordBean>) o, (BaseResult<NewSearchWordBean>) o2);
                        }

                        public WordAllBean combine(BaseResult<WordBean> wordBeanBaseResult, BaseResult<NewSearchWordBean> wordBeanBaseResult2) throws Exception {
                            WordAllBean wordAllBean = new WordAllBean();
                            wordAllBean.setNewSearchWordBean(wordBeanBaseResult2.getData());
                            wordAllBean.setWordBean(wordBeanBaseResult.getData());
                            return wordAllBean;
                        }

                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//主线程处理ui
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so that updateKeyword and onDestroyView can cancel this
                            // request.
                            searchDisposable = d;
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResult((WordAllBean) value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed search shows a single type-4 row, the same row used when
                            // nothing is found.
                            items.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                            resultBean.setItem_type(4);
                            items.add(resultBean);
                            refreshAdapter();
                            swipe.setRefreshing(false);
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResult(WordAllBean wordAllBean) {
                            items.clear();
                            // Each first-page result replaces the whole list and restarts paging
                            // at page 0.
                            pageIndex = 0;

                            if (loadMoreFooter != null) {
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            WordBean wordBean = wordAllBean.getWordBean();

                            NewSearchWordBean video = wordAllBean.getNewSearchWordBean();
                            // 0: nothing found, 1: videos only, 2: word only, 3: word and videos
                            int type;
                            // A word counts only when it has a phonetic and a non-empty word;
                            // videos count only when the result list is non-empty. For example, a
                            // word plus three videos gives type 3.
                            if (wordBean != null && wordBean.getPhonetic() != null && !wordBean.getWord().isEmpty()) {
                                if (video == null || video.getResult() == null || video.getResult().size() == 0) {
                                    type = 2;
                                } else {
                                    type = 3;
                                }
                            } else {
                                if (video == null || video.getResult() == null || video.getResult().size() == 0) {
                                    type = 0;
                                } else {
                                    type = 1;
                                }
                            }
                            // Row types added here: 4 = nothing found, 3 = header before videos
                            // only, 5 = header before a lone word card, 2 = word card. The list
                            // is cleared first, so these rows replace any previous ones.
                            if (type == 0) {
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(4);
                                items.add(resultBean);
                            } else if (type == 1) {
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(3);
                                items.add(resultBean);
                                items.addAll(video.getResult());
                            } else if (type == 2) {
                                VideoDetailBean.ResultBean word = new VideoDetailBean.ResultBean();
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(5);
                                word.setItem_type(2);
                                word.setWordBean(wordBean);
                                items.add(resultBean);
                                items.add(word);
                            } else {
                                VideoDetailBean.ResultBean word = new VideoDetailBean.ResultBean();
                                word.setItem_type(2);
                                word.setWordBean(wordBean);

                                items.add(word);
                                items.addAll(video.getResult());
                            }

                            // Paging is enabled when the first page holds at least five videos,
                            // the same size loadMore uses to decide there is more. Otherwise the
                            // end footer shows only when videos are listed (types 1 and 3); with
                            // no result or a lone word card it stays hidden.
                            if (video != null && video.getResult() != null && video.getResult().size() > 4) {
                                hasMore = true;
                                recyclerSearch.setLoadMoreEnabled(true);
                            } else {
                                hasMore = false;
                                recyclerSearch.setLoadMoreEnabled(false);
                                if (type != 0) {
                                    if (type != 2) {
                                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }

                                }


                            }
                            refreshAdapter();
                            swipe.setRefreshing(false);

                        }


                    });
        } catch (Exception e) {
        }

    }

    private void loadMore() {

        final String requestKeyword = keyword;
        // The keyword is captured when the request is made and compared when it returns, so a page
        // that arrives after updateKeyword is dropped instead of being added to the new keyword's
        // rows.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.searchWord(keyword, pageIndex + "", "1", PublicResource.getInstance().getUserId()), new HttpCallBack<NewSearchWordBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<NewSearchWordBean> t) {
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                // Only state 0 counts as success; any other state leaves the list and the paging
                // flags unchanged.
                if (t.getState() == 0) {
                    List<VideoDetailBean.ResultBean> result = t.getData().getResult();
                    // A page with fewer than five videos, including an empty one, ends paging. A
                    // full page keeps paging open with the footer hidden. The rows are then
                    // appended and the whole list is handed to the adapter again.
                    if (result.size() < 5) {
                        hasMore = false;
                        recyclerSearch.setLoadMoreEnabled(false);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);

                    } else {
                        hasMore = true;
                        recyclerSearch.setLoadMoreEnabled(true);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    if (result.size() > 0) {
                        items.addAll(result);
                    }
                    refreshAdapter();

                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, BaseResult<NewSearchWordBean> baseResult) {
                if (!requestKeyword.equals(keyword)) {
                    return;
                }

                // Any failure for the current keyword ends paging for that keyword until a new
                // search resets it.
                hasMore = false;
                recyclerSearch.setLoadMoreEnabled(false);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        });

    }


    /**
     * Stops any playing video, then passes a fresh copy of items. Later edits to items therefore
     * do not reach the adapter until the next call.
     */
    private void refreshAdapter() {

        GSYVideoManager.releaseAllVideos();
        recyclerSearch.setVisibility(View.VISIBLE);
        List<VideoDetailBean.ResultBean> showOrders = new ArrayList<>();
        showOrders.addAll(items);

        try {
            if (adapter == null) {
                // The adapter is created only once; after that, every refresh goes through
                // setItems with the current keyword.
                adapter = new NewSearchWordAdapter(getContext(), keyword, this, 0, displayMetrics, false, showOrders);
                recyclerSearch.setIAdapter(adapter);
            } else {
                if (items.size() == 1) {
                    if (adapter == null) {
                        adapter = new NewSearchWordAdapter(getContext(), keyword, this, 0, displayMetrics, false, showOrders);
                        recyclerSearch.setIAdapter(adapter);
                    } else {
                        adapter.setItems(showOrders, keyword);
                    }

                } else {
                    if (showOrders.size() == 2) {
                        if (showOrders.get(1).getItem_type() == 2) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                    adapter.setItems(showOrders, keyword);

                }
            }
        } catch (Exception e) {

        }


    }


    @Override
    public void onUserClick(String userId, String videoId) {
        // An empty user id means no one is logged in: the login screen opens and nothing is
        // logged. Otherwise the tap is logged as action "42" with the video, the author and the
        // keyword, and the author's profile opens with the "user_id" extra.
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean bean = new ActionParamsBean();
                bean.setVideo_id(videoId);
                bean.setUser_id(userId);
                bean.setWord(keyword);
                userActionBean.setParam(GsonUtils.getInstance().toJson(bean));
                userActionBean.setAction_id("42");
                UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(new Intent(getContext(), OtherAccountActivity.class).putExtra("user_id", userId));
        }

    }

    public void onSearchStateChanged(boolean current, String keyword, int position) {

    }

    @Override
    public void onVideoClick(VideoDetailBean.ResultBean resultBean, String keyword, ImageView imageView) {
        // Only the id, name, image, author id and author image are copied into the bean sent to
        // the player, so no other field of the tapped row is passed along.
        VideoDetailBean.ResultBean videoResultBean = new VideoDetailBean.ResultBean();
        videoResultBean.setVideo_id(resultBean.getVideo_id());
        videoResultBean.setVideo_name(resultBean.getVideo_name());
        videoResultBean.setVideo_img(resultBean.getVideo_img());
        videoResultBean.setUser_id(resultBean.getUser_id());
        videoResultBean.setUser_image(resultBean.getUser_image());
        //点击上报
        try {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean bean = new ActionParamsBean();
            bean.setVideo_id(videoResultBean.getVideo_id());
            // This keyword is the method parameter, which shadows the field of the same name.
            bean.setWord(keyword);
            userActionBean.setParam(GsonUtils.getInstance().toJson(bean));
            userActionBean.setAction_id("39");
            UserActionUtils.getInstance(getContext()).insertAction(userActionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent firstIntent = new Intent(getContext(), PlayerActivity.class);
        // The tapped image is the shared element of the transition, matched by the share_pic_str
        // name. Bus message 14 is posted before the player starts.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.getActivity(), imageView, getResources().getString(R.string.share_pic_str)).toBundle();
        firstIntent.putExtra("data", videoResultBean);
        firstIntent.putExtra("video_page", "b");
        EventBus.getDefault().post(new BusMessage(14, ""));
        startActivity(firstIntent, bundle);
    }

    @Override
    public void onWordSelected(String word) {

    }

    /**
     * Shows a single type-6 row in place of any results; the keyword is dropped, so a search
     * still running for it shows nothing. hasMore stays as it was.
     */
    public void showEmptyState() {
        // updateKeyword("") disposes any running search and clears items, and its refresh stops at
        // once with the spinner off, so the type-6 row added next is the only row.
        updateKeyword("");
        items.clear();
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setItem_type(6);
        items.add(resultBean);
        refreshAdapter();
    }

    /**
     * Returns the live list, not a copy, so a caller's change alters the fragment's rows; the
     * screen updates only after refreshAdapter.
     */
    public List<VideoDetailBean.ResultBean> getResultList() {
        return items;
    }

    /**
     * Adapter position of the row treated as current. It starts at 1, the first video when row 0
     * is a header or word card, and only the scroll listener changes it.
     */
    private int visiblePosition = 1;

    @Override
    public void onResume() {
        super.onResume();
        //如果在访问其他页面要回来的时候activity页面为0,查看列表里面有没有video
        refreshOnResume = true;
        // The host must be a SearchNewActivity or the cast throws. The offset is re-sent when its
        // current page is 0 and row 1 is not a word card, meaning a video list is showing.
        if (((SearchNewActivity) getActivity()).getCurrentPage() == 0) {

            if (items.size() >= 2) {
                if (items.get(1).getItem_type() != 2) {
                    adapter.setOffset(visiblePosition);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels the first-page search so its callbacks do not update the list after the view is
        // destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }
}
