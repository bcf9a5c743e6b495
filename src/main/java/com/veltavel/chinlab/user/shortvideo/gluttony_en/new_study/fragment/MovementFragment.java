/*
 * Shows a user's timeline as a paged list: each server page holds day groups, which buildVideoList
 * flattens into UserVideoMsgBean rows, and the first row of a day carries an AchievementBean with
 * that day's scores. The first load waits until the fragment's view is built and the fragment is
 * visible. Later pages follow on scroll, with updateTime as the paging cursor, which
 * buildVideoList advances as it reads entries. timeLineResults keeps the groups already shown, so
 * a day split across two pages gets only one header row. An EventBus message resets the cursor and
 * reloads the user's own timeline from the first page.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MovementAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AchievementBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserTimeLineBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovementFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which sets
     * recyclerView to null; this is why the network callback checks recyclerView before using it.
     */
    Unbinder binder;
    private MovementAdapter adapter;
    /**
     * Rows on screen, passed to the adapter when it is created and again after each page; it is
     * cleared and appended in place.
     */
    private List<UserVideoMsgBean> list;
    /**
     * Groups from pages that produced rows. Only the last element's date is read, to decide
     * whether the next page's first group needs a new header.
     */
    private List<UserTimeLineBean.ResultBean> timeLineResults;
    private String userId;
    /**
     * Only the value 0 has a request in loadData.
     */
    private int typeRelation;
    /**
     * Sent as a decimal string. A value of 0 asks for the first page and makes the response
     * replace the list, and buildVideoList moves it to the last nonzero update_time it reads.
     */
    private long updateTime;// 更新时间
    /**
     * True after a page with at least one group and false after an empty page; onLoadMore fetches
     * only while it is true.
     */
    private boolean hasMoreData;
    /**
     * Set before a request and cleared in both callbacks, so visibility, scroll and event triggers
     * never overlap requests.
     */
    private boolean isLoading;
    /**
     * True while the view exists but the first load still waits for visibility.
     */
    private boolean isPrepared = false;
    private LoadMoreFooterView footerView;

    /**
     * onActivityCreated reads these keys back, with defaults "" and 0.
     */
    public static MovementFragment newInstance(String userId, int type_relation) {
        MovementFragment movementFragment = new MovementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putInt("type_relation", type_relation);
        movementFragment.setArguments(bundle);

        return movementFragment;
    }

    public MovementFragment() {
        list = new ArrayList<>();
        timeLineResults = new ArrayList<>();
        updateTime = 0;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_movement, container, false);
        binder = ButterKnife.bind(this, view);
        // When true, a later setUserVisibleHint(true) starts the first load. When the fragment is
        // already visible, the flag is reset so that onActivityCreated loads instead.
        isPrepared = true;
        // 已可见时由 onActivityCreated 加载
        if (getUserVisibleHint()) {
            isPrepared = false;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs again each time the view is recreated, but unregistering happens
        // only in onDestroy, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before any load, because the success callback uses footerView.
        initRecyclerView();
        userId = getArguments().getString("user_id", "");
        typeRelation = getArguments().getInt("type_relation", 0);
        if (!isPrepared) {
            loadData();
        }
    }

    /**
     * 联网获取发布内容
     */
    private void loadData() {
        // Returns at once while a request is in flight; only the callbacks below clear the flag.
        if (isLoading) {
            return;
        }
        isLoading = true;
        switch (typeRelation) {
            case 0:
                RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserNewTimeLine(userId, updateTime + ""), new HttpCallBack<UserTimeLineBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<UserTimeLineBean> data) {
                        isLoading = false;
                        // A nonzero state only clears isLoading; the list, footer and cursor stay
                        // as they were.
                        if (data.getState() == 0) {
                            List<UserTimeLineBean.ResultBean> result = data.getData().getResult();
                            // A cursor of 0 means a first-page reload, such as after the refresh
                            // event, so old rows are dropped. The refresh event clears
                            // timeLineResults when it resets the cursor.
                            if (updateTime == 0) {
                                list.clear();
                            }
                            // This call also advances updateTime, so the cursor check above has to
                            // come first.
                            List<UserVideoMsgBean> arrayList1 = buildVideoList(result);
                            // A page whose rows were all filtered out is not recorded, so the next
                            // page's first group is still compared with the last group actually
                            // shown.
                            if (arrayList1.size() > 0) {
                                timeLineResults.addAll(result);
                            }
                            // Paging ends only on a page with no groups. A page whose groups
                            // produced no rows still counts as having more.
                            if (result.size() > 0) {
                                hasMoreData = true;
                                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                                if (recyclerView != null) {
                                    recyclerView.setLoadMoreEnabled(true);
                                }
                                list.addAll(arrayList1);
                                // The server's nowtime is used only when the adapter is first
                                // created.
                                setupAdapter(data.getNowtime());
                                if (recyclerView != null) {
                                    recyclerView.setLoadMoreEnabled(true);
                                }
                                hasMoreData = true;
                                // Every row was filtered out, so the next page is requested at
                                // once with the advanced cursor; this works because isLoading was
                                // already cleared.
                                if (arrayList1.size() == 0) {
                                    loadData();
                                }
                            } else {
                                // An empty page marks the end, and scrolling stops calling
                                // onLoadMore.
                                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                                if (recyclerView != null) {
                                    recyclerView.setLoadMoreEnabled(false);
                                }
                                hasMoreData = false;
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWorkError, BaseResult baseResultBean) {
                        Logs.e("onFailure" + t.getMessage());
                        // Only the flag is reset. The cursor is unchanged, so the next trigger
                        // requests the same page again.
                        isLoading = false;
                    }
                });
                break;
        }
    }

    /**
     * 将时间线数据转换为列表数据
     *
     * @param timeLineInfo
     * @return 列表数据
     */
    private List<UserVideoMsgBean> buildVideoList(List<UserTimeLineBean.ResultBean> timeLineInfo) {
        // For a group with entries, the first entry becomes a row, usually the day header, and
        // later entries are kept only if they have a video_id. A group without entries yields one
        // blank header row. On the user's own timeline only deleted entries are hidden; for
        // another user, entries must also have secret 1. Example: the last shown group is dated d1
        // and the page is [d1 with e0,e1; d2 empty]. Then e0 gets no header and is kept if
        // visible, e1 is kept if visible with a video_id, and d2 adds a blank header row, for up
        // to 3 rows. Response beans are modified in place.
        List<UserVideoMsgBean> result = new ArrayList<>();
        for (int i = 0; i < timeLineInfo.size(); i++) {
            if (timeLineInfo.get(i).getTimeLineInfo() != null && timeLineInfo.get(i).getTimeLineInfo().size() > 0) {
                for (int j = 0; j < timeLineInfo.get(i).getTimeLineInfo().size(); j++) {
                    UserVideoMsgBean item = timeLineInfo.get(i).getTimeLineInfo().get(j);
                    if (j == 0) {
                        if (i == 0) {
                            // The first group of a page continues the day already shown when its
                            // date matches the last recorded group, and only then is its header
                            // skipped. With nothing recorded, it always gets a header.
                            if (timeLineResults.size() == 0 || (timeLineResults.size() > 0 && timeLineResults.get(timeLineResults.size() - 1).getDate_time() != timeLineInfo.get(i).getDate_time())) {
                                AchievementBean achievementBean = new AchievementBean();
                                achievementBean.setCreditInfo(timeLineInfo.get(i).getCreditInfo());
                                achievementBean.setDate_time(timeLineInfo.get(i).getDate_time());
                                achievementBean.setSuper_num(timeLineInfo.get(i).getSuper_num());
                                achievementBean.setTotal_num(timeLineInfo.get(i).getTotal_num());
                                achievementBean.setInput_score(timeLineInfo.get(i).getInput_score());
                                achievementBean.setCreditNewInfo(timeLineInfo.get(i).getCreditNewInfo());
                                item.setAchievementBean(achievementBean);
                                // A hidden header entry stays in the list with its image cleared,
                                // so the day's scores still show. For another user, this branch
                                // clears the image on secret 2.
                                if (userId.equals(PublicResource.getInstance().getUserId())) {
                                    if (item.getIs_delete() == 1) {
                                        item.setVideo_img(null);
                                    }
                                } else {
                                    if (item.getIs_delete() == 1 || item.getSecret() == 2) {
                                        item.setVideo_img(null);
                                    }
                                }
                                result.add(item);
                            } else {
                                // When a day continues from the previous page, a hidden first
                                // entry is dropped instead of blanked.
                                if (userId.equals(PublicResource.getInstance().getUserId())) {
                                    if (item.getIs_delete() != 1) {
                                        result.add(item);
                                    }
                                } else {
                                    if (item.getIs_delete() != 1 && item.getSecret() == 1) {
                                        result.add(item);
                                    }
                                }
                            }
                        } else {
                            // The first entry of each later group starts a new day and always
                            // becomes the header row. For another user, any secret other than 1
                            // clears its image.
                            AchievementBean achievementBean = new AchievementBean();
                            achievementBean.setCreditInfo(timeLineInfo.get(i).getCreditInfo());
                            achievementBean.setDate_time(timeLineInfo.get(i).getDate_time());
                            achievementBean.setSuper_num(timeLineInfo.get(i).getSuper_num());
                            achievementBean.setTotal_num(timeLineInfo.get(i).getTotal_num());
                            achievementBean.setInput_score(timeLineInfo.get(i).getInput_score());
                            achievementBean.setCreditNewInfo(timeLineInfo.get(i).getCreditNewInfo());
                            item.setAchievementBean(achievementBean);
                            if (userId.equals(PublicResource.getInstance().getUserId())) {
                                if (item.getIs_delete() == 1) {
                                    item.setVideo_img(null);
                                }
                            } else {
                                if (item.getIs_delete() == 1 || item.getSecret() != 1) {
                                    item.setVideo_img(null);
                                }
                            }
                            result.add(item);
                        }
                        // Entries move the cursor even when filtered out, so they are not fetched
                        // again; blank day rows never move it.
                        if (item.getUpdate_time() != 0) {
                            updateTime = item.getUpdate_time();
                        }
                    } else {
                        if (userId.equals(PublicResource.getInstance().getUserId())) {
                            // Later entries are left out entirely when hidden or when they have no
                            // video_id.
                            if (item.getIs_delete() != 1 && item.getVideo_id() != null && !item.getVideo_id().isEmpty()) {
                                result.add(item);
                            }
                        } else {
                            if (item.getIs_delete() != 1 && item.getSecret() == 1 && item.getVideo_id() != null && !item.getVideo_id().isEmpty()) {
                                result.add(item);
                            }
                        }
                        if (item.getUpdate_time() != 0) {
                            updateTime = item.getUpdate_time();
                        }

                    }
                }
            } else {
                // A day without entries still gets a row: a new empty bean whose only content is
                // the header.
                UserVideoMsgBean item = new UserVideoMsgBean();
                //插入运动数据item
                AchievementBean achievementBean = new AchievementBean();
                achievementBean.setDate_time(timeLineInfo.get(i).getDate_time());
                achievementBean.setSuper_num(timeLineInfo.get(i).getSuper_num());
                achievementBean.setTotal_num(timeLineInfo.get(i).getTotal_num());
                achievementBean.setInput_score(timeLineInfo.get(i).getInput_score());
                // Credit lists are copied only when non-empty; otherwise the header keeps
                // AchievementBean's default for that field.
                if (timeLineInfo.get(i).getCreditInfo() != null && timeLineInfo.get(i).getCreditInfo().size() > 0) {
                    achievementBean.setCreditInfo(timeLineInfo.get(i).getCreditInfo());
                }
                if (timeLineInfo.get(i).getCreditNewInfo() != null && timeLineInfo.get(i).getCreditNewInfo().size() > 0) {
                    achievementBean.setCreditNewInfo(timeLineInfo.get(i).getCreditNewInfo());
                }
                item.setAchievementBean(achievementBean);
                result.add(item);
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Code 48 triggers a reload only on the user's own timeline. The cursor is reset, so
        // the reload starts from the first page.
        if (userId.equals(PublicResource.getInstance().getUserId()) && event.getId() == 48) {
            updateTime = 0;
            // With no recorded groups, the first group of the reloaded page gets a header again.
            // The list itself is cleared when the response arrives with cursor 0.
            timeLineResults.clear();
            // If a request is already in flight, loadData returns without sending this reload.
            setTypeRelation(typeRelation);
        }
    }

    private void setupAdapter(String nowtime) {
        // The adapter is created once, on the first successful page. Later pages pass the list
        // again through setData.
        if (adapter == null) {
            // Long.valueOf throws NumberFormatException when nowtime is not a decimal number. The
            // last argument is 8 on the user's own timeline and 17 otherwise.
            adapter = new MovementAdapter(getActivity(), list, Long.valueOf(nowtime), userId.equals(PublicResource.getInstance().getUserId()) ? 8 : 17);
            if (recyclerView != null) {
                recyclerView.setIAdapter(adapter);
            }
        } else {
            adapter.setData(list);
        }
    }

    private void initRecyclerView() {
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);
        // The adapter outlives the view, so a recreated view is given the existing adapter.
        if (adapter != null) {
            recyclerView.setIAdapter(adapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the deferred first load the first time the fragment becomes visible after its
        // view is built. Clearing the flag keeps later visibility changes from reloading.
        if (isVisibleToUser && isPrepared) {
            loadData();
            isPrepared = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onLoadMore() {
        // Loads only after a page returned groups and the list has rows. The footer shows loading
        // until a successful response sets it to GONE or THE_END.
        if (hasMoreData && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        }
    }

    /**
     * Only 0 triggers a load, and it uses the current cursor, so without a reset it appends the
     * next page.
     */
    public void setTypeRelation(int typeRelation) {
        this.typeRelation = typeRelation;
        switch (this.typeRelation) {
            case 0:
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the checked register in onActivityCreated, so the subscription lasts across
        // view recreations.
        EventBus.getDefault().unregister(this);
    }
}
