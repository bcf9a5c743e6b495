/*
 * Shows the user's collected items as day-grouped lists in a paged recycler view with load-more.
 * getData posts a collection request for the current page. On success it clears the groups when
 * page is 1, splits the returned items into same-day runs with translateData, then either appends
 * them or joins the first run onto the last existing group through mergeData before setAdapterData
 * pushes allLists to the adapter. onResume and bus messages 99 or 98 trigger loads, while
 * onLoadMore advances page only after an earlier response set load_more. The bus subscription
 * starts in onStart and ends in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.VideoLibraryAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLibraryActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private int page = 1;
    /**
     * Each inner list holds the items of one calendar day in response order; this outer list is
     * handed to the adapter on every refresh.
     */
    private List<List<CollectDataBean>> allLists = new ArrayList<>();
    private VideoLibraryAdapter adapter;
    /**
     * Set true after a non-empty page and false after an empty one; it starts false, so onLoadMore
     * does nothing until the first non-empty response.
     */
    private boolean load_more;//是否能加载更多
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_library);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids a second register call, which EventBus rejects, when onStart runs again
        // after a stop without the activity being destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events are still delivered while the activity is stopped
        // in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        int msg_id = busMessage.getId();
        // Only ids 99 and 98 cause a reload; every other message id is ignored.
        if (msg_id == 99 || msg_id == 98) {
            if (recyclerView != null) {
                // The reload waits 500 ms and restarts from page 1, so the next response replaces
                // allLists instead of being appended to it.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 500);
            }
        }
    }

    private void getData() {
        // The page number is sent as a string built from +page, with "4" as the third argument;
        // the response's result list is what gets grouped.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserCollectionInfo(PublicResource.getInstance().getUserId(),
                +page + "", "4"), new HttpCallBack<CollectDataResult>(this) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<CollectDataResult> baseResult) {
                // Failures are logged; a failed load-more steps page back and hides the footer so
                // the same page can be requested again. load_more and the list stay untouched.
                Logs.e(e.getMessage());
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }

            @Override
            protected void onSuccess(BaseResult<CollectDataResult> baseResult) {
                // A nonzero state or null data is ignored without any change to the list or
                // footer.
                if (baseResult.getState() == 0) {
                    if (baseResult.getData() != null) {
                        List<CollectDataBean> left_videos = baseResult.getData().getResult();
                        // Clearing waits for the first page's response, so the old groups stay
                        // visible while a reload is in flight.
                        if (page == 1) {
                            allLists.clear();
                        }
                        // A null or empty result ends paging: the footer shows the end status and
                        // load_more turns false.
                        if (left_videos != null && left_videos.size() > 0) {
                            List<List<CollectDataBean>> temp = translateData(left_videos);
                            // When groups already exist, the first new day may continue the last
                            // old day, so mergeData decides whether to join them; otherwise the
                            // new groups are added as they are.
                            if (allLists.size() > 0) {
                                mergeData(temp);//根据创建时间合并数据
                                setAdapterData();
                            } else {
                                allLists.addAll(temp);
                                setAdapterData();
                            }
                            if (recyclerView != null) {
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            load_more = true;
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            load_more = false;
                            if (page == 1) {
                                setAdapterData();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The adapter is created on the first non-empty response and attached to the recycler view;
     * later responses only pass allLists to setData.
     */
    private void setAdapterData() {
        if (adapter == null) {
            adapter = new VideoLibraryAdapter(this, allLists);
            recyclerView.setIAdapter(adapter);
        } else {
            adapter.setData(allLists);
        }
    }

    /**
     * 根据时间进行分类
     *
     * @param bean 数据源
     * @return 分类好的数据
     */
    private List<List<CollectDataBean>> translateData(List<CollectDataBean> bean) {
        // Splits the items into runs of consecutive entries on the same local calendar day without
        // sorting, so a day that reappears later starts a new group; for days A, A, B, A the
        // result is [A,A], [B], [A].
        List<List<CollectDataBean>> out_bean = new ArrayList<>();
        // create_time is multiplied by 1000 before DateUtil.isSameDay, so it is handled as seconds
        // and compared as milliseconds; bean must be non-empty, which getData checks first.
        Long before_time = bean.get(0).getCreate_time();
        before_time = before_time * 1000;
        List<CollectDataBean> right_bean = new ArrayList<>();
        // Index 0 is compared with itself, so the first item always opens the first run.
        for (int i = 0; i < bean.size(); i++) {
            Long current_time = bean.get(i).getCreate_time();
            current_time = current_time * 1000;
            boolean isSameDay = DateUtil.isSameDay(before_time, current_time, TimeZone.getDefault());
            if (isSameDay) {
                right_bean.add(bean.get(i));
            } else {
                // A copy is stored because right_bean is cleared and reused for the next day.
                List<CollectDataBean> d = new ArrayList<>();
                d.addAll(right_bean);
                out_bean.add(d);
                right_bean.clear();
                right_bean.add(bean.get(i));
            }
            // Each item is compared with its direct predecessor, not with the first item of its
            // group.
            before_time = current_time;
        }
        // The last run is added after the loop, so the result always holds at least one group.
        out_bean.add(right_bean);
        return out_bean;
    }

    /**
     * 合并分类后的数据
     *
     * @param temp 分类后的新数据 两个链表根据时间合并
     */
    private void mergeData(List<List<CollectDataBean>> temp) {
        // Only the first item of the last existing group and the first item of the first new group
        // are compared; existing [..., [D1a]] and new [[D1b], [D2]] become [..., [D1a, D1b],
        // [D2]]. Both lists must be non-empty, which getData guarantees.
        Long lastTime = allLists.get(allLists.size() - 1).get(0).getCreate_time() * 1000;
        Long firstTime = temp.get(0).get(0).getCreate_time() * 1000;
        boolean isSameDay = DateUtil.isSameDay(lastTime, firstTime, TimeZone.getDefault());
        if (isSameDay) {
            List<CollectDataBean> tt2 = allLists.get(allLists.size() - 1);
            tt2.addAll(temp.get(0));
            // Removing the joined group from temp keeps the following addAll from adding it a
            // second time.
            temp.remove(0);
            allLists.set(allLists.size() - 1, tt2);
            allLists.addAll(temp);
        } else {
            allLists.addAll(temp);
        }

    }

    private void initView() {
        tvTitle.setText("视频");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Tapping the navigation icon closes the activity; 888888888 is passed to
        // BaseOnClickListener as the click id.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.canScrollVertically();
        recyclerView.setLayoutManager(linearLayoutManager);
        // The footer is kept here so getData and onLoadMore can change its status.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Needs an earlier non-empty page and a non-empty adapter; page is raised before the
        // request so getData fetches the next page.
        if (load_more && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and restarts from page 1, so the response replaces the existing
        // groups.
        page = 1;
        getData();
    }
}
