/*
 * Shows one feed of notification messages in a swipe-to-refresh list with a load-more footer; the
 * "system" intent extra picks system messages or assistant messages. onCreate wires the list and
 * starts the first fetch. onRefresh resets paging and onLoadMore moves it forward, and all three
 * lead into getData, which posts one request and merges the reply into the shared messages list.
 * Paging state lives in is_new, timestamp, canLoadMore and do_again: new messages are fetched
 * first, then older ones keyed by the create time of the last loaded item. On destroy the feed is
 * marked read on the server and an EventBus message says which feed was closed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MessageNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewsMessageBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaoTieMessageNewActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Backing list handed to the adapter. It is cleared only for a fresh first page and otherwise
     * appended to, so the order is new messages first, then older pages.
     */
    private List<LikeCommentBean> messages = new ArrayList<>();

    private MessageNewAdapter adapter;
    /**
     * Read once from the intent extra; it picks the title and msg_type and is passed to the
     * adapter.
     */
    private boolean system;

    /**
     * Becomes true only inside a successful reply, the same place the adapter is created, so
     * onLoadMore can use adapter once this flag is true.
     */
    private boolean canLoadMore;//是否可以加载更多
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Feed type sent with every request and checked in onDestroy: 1 for the system feed, 7
     * otherwise.
     */
    private int msg_type;
    private final String choose_end = "2";

    /**
     * Sent as "0" while true and "1" once new messages run out; only onRefresh sets it back to
     * true.
     */
    private boolean is_new = true;//收取最新的
    /**
     * Zero together with is_new marks the first page, the only case in which messages is cleared.
     */
    private long timestamp = 0;//加载更多的时间戳
    private boolean do_again;//是否继续再次获取第一页的数据
    private String last_time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taotie_message_new);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        system = getIntent().getBooleanExtra("system", false);
        if (system){
            tvTitle.setText(R.string.system_news);
            msg_type = 1;
        }else {
            tvTitle.setText(R.string.taotie_zhushou);
            msg_type = 7;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 0));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.e54525));
        // Posting defers the first load until after onCreate returns, so the spinner is already
        // showing while the first page is fetched.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                prepareData();
            }
        });

    }


    // 数据获取（首次加载、下拉刷新 和 加载更多）
    private void getData() {
        // Each call sends the current is_new and timestamp. The reply is merged into messages and
        // may start one more call through do_again.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.getInstance(this).apiService.getNewsMessage(PublicResource.getInstance().getUserId(), String.valueOf(msg_type),
                choose_end, is_new ? "0" : "1", String.valueOf(timestamp)), new HttpCallBack<NewsMessageBean>(this) {
            @Override
            protected void onSuccess(BaseResult<NewsMessageBean> result) {
                if (result.getData() != null) {
                    // Without this clear, a pull-to-refresh would append the same messages again
                    // after the ones already shown.
                    if (timestamp == 0 && is_new)
                        messages.clear();
                    List<LikeCommentBean> list = new ArrayList<>();
                    // New messages are flagged with setIs_new(true) before being appended, and
                    // their presence alone switches canLoadMore on.
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() > 0) {
                        canLoadMore = true;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        List<LikeCommentBean> new_list = result.getData().getNewMessage();
                        for (int i = 0; i < new_list.size(); i++) {
                            new_list.get(i).setIs_new(true);
                        }
                        messages.addAll(new_list);
                        list.addAll(new_list);
                    }
                    if (result.getData().getOldMessage() != null && result.getData().getOldMessage().size() > 0) {
                        // Only in old-message mode does the page size decide the end: a full page
                        // of 20 keeps load-more enabled, while a page of, say, 12 shows THE_END
                        // and disables it.
                        if (!is_new) {
                            if (result.getData().getOldMessage().size() < 20) {
                                canLoadMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                canLoadMore = true;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                recyclerView.setLoadMoreEnabled(true);
                            }
                        }
                        messages.addAll(result.getData().getOldMessage());
                        list.addAll(result.getData().getOldMessage());
                    } else {//没有加载到老消息则无法加载更多
                        if (!is_new) {
                            canLoadMore = false;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }

                    //新消息不够20条
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() < 20 && is_new) {
                        // Example: the first page returns 5 new and 0 old messages. is_new flips
                        // to false and timestamp becomes the last item's create_time. With only 5
                        // items, do_again asks for the next page as old messages before the
                        // spinner stops. Long.parseLong throws if create_time is not an integer
                        // string.
                        is_new = false;
                        if (messages.size() > 0) {
                            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
                        }
                        if (messages.size() < 20)
                            do_again = true;//消息总数不够20条,则继续取一页数据
                    }

                    // The adapter is built once with the server's nowtime; later replies pass the
                    // same list and the new nowtime through setData.
                    if (adapter == null) {
                        adapter = new MessageNewAdapter(messages, TaoTieMessageNewActivity.this,
                                system, result.getNowtime());
                        recyclerView.setIAdapter(adapter);
                    } else
                        adapter.setData(messages, result.getNowtime());

                }
                // The spinner keeps running through a chained fetch. The chained call has is_new
                // false, so it cannot set do_again again, which means at most one extra request
                // per load.
                if (!do_again)
                    swipe.setRefreshing(false);
                else {
                    do_again = false;
                    getData();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<NewsMessageBean> result) {
                // Failure only stops the spinner and leaves the paging state as it was, so the
                // next refresh or load-more repeats the same request.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Skips the request when the end was reached or nothing has been loaded yet.
        if (!canLoadMore || adapter.getItemCount() <= 0) {
            return;
        }
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        if (messages.size() > 0) {
            // Older messages are requested relative to the create_time of the last item currently
            // in the list.
            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
        }
        getData();
    }

    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        // Resetting both fields makes the next reply count as a first page, which clears messages.
        timestamp = 0;
        is_new = true;//下拉刷新,则重新从新消息开始获取
        prepareData();
    }

    private void prepareData() {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The read request uses the application context because this activity is finishing.
        // Message id 24 is posted for the system feed and 23 for the other feed.
        sendBackPost();
        if (msg_type == 1){
            EventBus.getDefault().post(new BusMessage(24, ""));
        }else {
            EventBus.getDefault().post(new BusMessage(23, ""));
        }
    }

    // 将该类消息标记为已读
    private void sendBackPost() {
        // Fire-and-forget: the outcome is only logged, and the UI is never touched.
        RetrofitClient.getInstance(getApplicationContext())
                .HttpPost(RetrofitClient.apiService.readMessage(PublicResource.getInstance()
                        .getUserId(), String.valueOf(msg_type)), new HttpCallBack(getApplicationContext()) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        Logs.e("onSuccess");
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                        Logs.e("onFailure");
                    }
                });
    }
}
