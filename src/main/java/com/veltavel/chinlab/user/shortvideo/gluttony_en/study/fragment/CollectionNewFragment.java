/*
 * Shows a user's collected words in a wrapping flexbox grid, fetched page by page from the server,
 * or shows a blocked or empty notice instead. onCreateView, onActivityCreated and
 * setUserVisibleHint share needsInitialLoad, so the first showOrLoad runs once the fragment is
 * both created and visible. loadCollections sends pageIndex, and its callback appends to
 * collections, creates or refreshes the adapter, and sets hasMore and the footer; onLoadMore reads
 * these to ask for the next page. EventBus messages 19 and 20 and updateRelation trigger reloads.
 * Tapping a word logs an action when the list is the current user's own, then opens the detail
 * screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyFlexboxLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CollectionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.OnNumChangeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.CollectionDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.HomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.CollectionAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionNewFragment extends BaseFragment implements OnLoadMoreListener, CollectionClick {
    private CollectionAdapter adapter;

    @BindView(R.id.recycler_view)
    IRecyclerView recycler_view;
    Unbinder binder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;
    /**
     * Rows gathered across all loaded pages; cleared only when page 1 returns a non-empty result.
     * The adapter is built on this same list.
     */
    private List<CollectionWordBean.ResultBean> collections = new ArrayList<>();
    /**
     * True only between view creation and the first time the fragment becomes visible; it keeps
     * the first load from running twice.
     */
    private boolean needsInitialLoad = false;
    private String userId;
    /**
     * Set from the size of each non-empty page and read by onLoadMore; an empty later page also
     * sets it false.
     */
    private  boolean hasMore = true;
    /**
     * 1-based page sent to the server as a string. onLoadMore advances it, onFailure rolls it
     * back, and events 19 and 20 reset it to 1.
     */
    private int pageIndex = 1;
    private List<CollectionWordBean.ResultBean> latestResults;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * 0 lets the list load; any other value shows the blocked notice, with 1 choosing a different
     * text from the rest.
     */
    private int relationType;
    private OnNumChangeListener callback;

    /**
     * The keys must match the ones read back in onActivityCreated.
     */
    public static CollectionNewFragment newInstance(String userId, int relationType) {
        CollectionNewFragment fragment = new CollectionNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putInt("type_relation", relationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_new, container, false);
        binder = ButterKnife.bind(this, view);
        // If the fragment is already visible when its view is created, onActivityCreated loads at
        // once; otherwise the flag leaves the first load to setUserVisibleHint.
        needsInitialLoad = true;
        if (getUserVisibleHint()) {
            needsInitialLoad = false;
        }
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again when the view is recreated, while registration lasts
        // until onDestroy; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getArguments().getString("user_id");
        relationType = getArguments().getInt("type_relation");
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_ffcc00));
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipe.setEnabled(false);
        // Because showOrLoad posts its work, the work runs after the footer and layout manager
        // below are set up.
        if (!needsInitialLoad) {
            showOrLoad();
        }

        loadMoreFooter = (LoadMoreFooterView) recycler_view.getLoadMoreFooterView();
        recycler_view.setOnLoadMoreListener(this);
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recycler_view.setLayoutManager(manager);
    }

    private void showOrLoad() {
        // Posting to the view queues the block behind the current message, so it sees fully
        // initialised views.
        swipe.post(() -> {
            if (relationType != 0) {
                recycler_view.setVisibility(View.GONE);
                rlNoVideo.setVisibility(View.VISIBLE);
                if (relationType == 1)
                    tvDesc.setText(R.string.you_block_can_not_see);
                else tvDesc.setText(R.string.block_can_not_see);
                ivIcon.setVisibility(View.GONE);
                // A blocked list reports a count of 0 to the listener.
                if (callback != null) callback.onNumChange(0);
            } else {
                swipe.setRefreshing(true);
                loadCollections();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires the deferred first load only after onCreateView has set the flag; visibility
        // changes before the view exists do nothing here.
        if (needsInitialLoad && isVisibleToUser) {
            showOrLoad();
            needsInitialLoad = false;
        }
    }

    private void loadCollections() {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getNewCollection(userId, pageIndex + ""), new HttpCallBack<CollectionWordBean>(getActivity()) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, BaseResult<CollectionWordBean> errorResult) {
                        // A null swipe means the view bindings were already cleared by
                        // onDestroyView.
                        if (swipe != null)
                            swipe.setRefreshing(false);
                        // Undoes the advance made by onLoadMore: if loading page 3 fails,
                        // pageIndex drops back to 2, and the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<CollectionWordBean> result) {
                        // The response may arrive after the view is unbound, so nothing on screen
                        // is touched then.
                        if (swipe == null)
                            return;
                        swipe.setRefreshing(false);

                        if (result.getState() == 0) {
                            latestResults = result.getData().getResult();
                            if (latestResults.size() == 0) {
                                // An empty first page shows the empty notice; an empty later page
                                // only ends paging and keeps the rows already shown.
                                if (pageIndex == 1) {
                                    recycler_view.setVisibility(View.GONE);
                                    rlNoVideo.setVisibility(View.VISIBLE);
                                    ivIcon.setVisibility(View.VISIBLE);
                                    ivIcon.setImageResource(R.mipmap.my_collect_none);
                                    tvDesc.setText(R.string.no_collection);
                                } else {
                                    hasMore = false;
                                    recycler_view.setLoadMoreEnabled(false);
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                }
                            } else {
                                if (pageIndex == 1) {
                                    // Page 1 replaces any earlier rows, so a reload from events 19
                                    // or 20 does not duplicate items.
                                    collections.clear();
                                    rlNoVideo.setVisibility(View.GONE);
                                    recycler_view.setVisibility(View.VISIBLE);
                                }
                                collections.addAll(latestResults);
                                // The first non-empty page creates the adapter on collections
                                // itself; later pages hand it the grown list through setData.
                                if (adapter == null) {
                                    adapter = new CollectionAdapter(collections, CollectionNewFragment.this);
                                    recycler_view.setIAdapter(adapter);
                                } else {
                                    adapter.setData(collections);
                                }

                                // A page of fewer than 100 rows counts as the last page. For
                                // example, 37 rows end paging and show THE_END, while exactly 100
                                // rows keep load-more enabled.
                                if (latestResults.size() < 100) {
                                    hasMore = false;
                                    recycler_view.setLoadMoreEnabled(false);
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                } else {
                                    recycler_view.setLoadMoreEnabled(true);
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                                    hasMore = true;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        // onCreateView sets the flag again, so a recreated view loads once more when it becomes
        // visible.
        needsInitialLoad = false;
    }

    public void setCallback(OnNumChangeListener call) {
        callback = call;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BusMessage event) {
        // Codes 19 and 20 reload the list from page 1, but only when hosted in HomeActivity.
        if (this.getActivity() instanceof HomeActivity && (event.getId() == 20 || event.getId() == 19)) {
            // Restarting at page 1 makes onSuccess clear and replace the list instead of appending
            // to it.
            pageIndex = 1;
            loadCollections();
        }
    }

    public void updateRelation(int relationType) {
        this.relationType = relationType;
        // Only relation 0 triggers a fetch; any other value is just stored, and this method makes
        // no change to the views.
        if (relationType != 0) return;
        else loadCollections();
    }

    @Override
    public void onLoadMore() {
        // Needs an adapter that already holds rows, so load-more does nothing before the first
        // page has been shown.
        if (hasMore && (adapter.getItemCount() > 0)) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // If no rows are held yet, the request starts from page 1 instead of advancing.
            if (collections.size() == 0) pageIndex = 1;
            else pageIndex++;
            loadCollections();
        }
    }

    @Override
    public void onClickWord(CollectionWordBean.ResultBean resultBean) {
        try {
            // The action is logged only when viewing the current user's own collection. Any
            // exception here is printed and swallowed, so navigation still happens.
            if (PublicResource.getInstance().getUserId().equals(userId)) {
                UserActionBean action = new UserActionBean();
                ActionParamsBean paramsBean = new ActionParamsBean();
                paramsBean.setWord(resultBean.getWord());
                action.setParam(GsonUtils.getInstance().toJson(paramsBean));
                action.setAction_id("93");
                UserActionUtils.getInstance(getContext()).insertAction(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // from_mine is true when the collection belongs to the current user; the whole row bean is
        // passed to the detail screen.
        startActivity(new Intent(getContext(), CollectionDetailActivity.class)
                .putExtra("from_mine", userId.equals(PublicResource.getInstance().getUserId()))
                .putExtra("word", resultBean));
    }
}
