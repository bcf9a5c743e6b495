/*
 * Shows one notification list for the current user (likes and thanks, comments, @-mentions, or
 * follows), chosen by the top_message_type intent extra, and pages it from the getNewsMessage
 * endpoint. Loading runs in two phases over the shared messages list. First, unread entries are
 * fetched with the new flag "0". Once a page of new entries comes back with fewer than 20 items,
 * the cursor switches to old entries, sending "1" with the create_time of the last loaded item.
 * Pull-to-refresh resets the cursor, scrolling to the end continues it, and a short first result
 * chains one immediate extra request; follow taps on the fans list go through the attention
 * endpoint and are echoed back to this activity as EventBus message 39, and leaving the screen
 * marks the type as read and posts a per-type bus message.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.FansMessageNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.NewMessagesNewAdatper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewsMessageBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-more, refresh and fans-row click listener, so all paging state lives in the
 * fields below and is shared by the like and fans loaders.
 */
public class NewMessagesNewActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FansListOnClick {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Used for the like, comment and @ lists; created on the first successful load and then
     * refreshed through setData.
     */
    private NewMessagesNewAdatper adapter;
    /**
     * Only created in fans mode and then reused through setData; it stays null on the other pages,
     * which the bus handler checks.
     */
    private FansMessageNewAdapter adapterFans;
    /**
     * Intent value choosing the page: 1 likes, 2 comments, 5 mentions, anything else fans;
     * defaults to 1 when the extra is absent.
     */
    private int top_message_type;
    /**
     * Single list backing whichever adapter is shown; loads append to it, and it is only cleared
     * when a response arrives while timestamp is 0 and is_new is true, which holds after onCreate
     * or a refresh.
     */
    private List<LikeCommentBean> messages = new ArrayList<>();
    private List<LikeCommentBean> tempMessages = new ArrayList<>();
    /**
     * Decides whether the footer may trigger onLoadMore; set true whenever new entries arrive and
     * false once an old-entries page comes back empty or with fewer than 20 items.
     */
    private boolean canLoadMore;
    /**
     * Fixed value sent as the third argument of every getNewsMessage call.
     */
    private final String choose_end = "2";
    /**
     * Server message type derived from top_message_type (2, 6, 5 or 3); also sent to readMessage
     * and used to pick the bus message on destroy.
     */
    private int msg_type;
    /**
     * Paging phase: true while fetching unread entries, sent as "0"; false once switched to older
     * entries, sent as "1".
     */
    private boolean is_new = true;
    /**
     * Paging cursor sent to the server; 0 means start from the top, otherwise it holds the parsed
     * create_time of the last loaded entry.
     */
    private long timestamp = 0;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set when the switch to old entries leaves too few rows, so the success handler issues one
     * more request instead of stopping the spinner.
     */
    private boolean do_again;
    /**
     * Page code passed to UserActionPost; stays 0 on the @ page, which assigns none.
     */
    private int from_page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_messages_new);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        toolbar.setTitle("");
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        // Example: top_message_type 2 gives msg_type 6, page code 28 and the comment title; an
        // unknown value such as 4 falls into the fans branch with msg_type 3.
        top_message_type = getIntent().getIntExtra("top_message_type", 1);
        if (this.top_message_type == 1) {
            from_page = 27;//点赞通知
            tvTitle.setText("赞和感谢");
            msg_type = 2;
        } else if (this.top_message_type == 2) {
            from_page = 28;//评论通知
            tvTitle.setText(R.string.get_comment);
            msg_type = 6;
        } else if (this.top_message_type == 5){
            tvTitle.setText("@我的");
            msg_type = 5;
        }else {
            from_page = 29;//关注粉丝
            tvTitle.setText(R.string.get_fans);
            msg_type = 3;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 0));
        // The footer is kept so response handlers can switch it to THE_END and onLoadMore can
        // switch it to LOADING.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.bottom_line_color));
        // Posting defers the first load until the view is attached, so the refresh spinner can be
        // shown while the request runs.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                prepareData();
            }
        });
        // Broadcast once on open; this activity is not registered yet at this point and its own
        // handler reacts only to id 39.
        EventBus.getDefault().post(new BusMessage(80, ""));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard keeps a restart (onStop then onStart) from registering twice; unregistering
        // only happens in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any playback started from the list; onPause does the same when the screen is
        // covered.
        SimpleRecordUtil.getInstance(this).stopPlayer();
        // Sent on every exit, so the whole message type is reported as read even if the user never
        // scrolled.
        sendBackPost();
        // Each type posts its own id (25 likes, 26 comments, 70 mentions, 27 fans) so listeners
        // can tell which list was left.
        if (msg_type == 2) {
            EventBus.getDefault().post(new BusMessage(25, ""));
        } else if (msg_type == 6) {
            EventBus.getDefault().post(new BusMessage(26, ""));
        }else if (msg_type == 5){
            EventBus.getDefault().post(new BusMessage(70, ""));
        } else {
            EventBus.getDefault().post(new BusMessage(27, ""));
        }
    }

    /**
     * 发送看过了的请求
     */
    private void sendBackPost() {
        // Uses the application context because the call starts in onDestroy and its callback may
        // run after the activity is gone; both outcomes are only logged.
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.readMessage(PublicResource.getInstance().getUserId(), String.valueOf(msg_type)), new HttpCallBack(getApplicationContext()) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure");
            }

            @Override
            protected void onSuccess(BaseResult result) {
                Logs.e("onSuccess");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        SimpleRecordUtil.getInstance(this).stopPlayer();
    }

    /**
     * 赞和感谢、评论、@我的消息请求数据
     */
    private void getLikeData() {
        // The request carries user id, msg_type, the fixed choose_end, the phase flag and the
        // cursor; the first call after opening sends "0" for both flag and cursor.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getNewsMessage(PublicResource.getInstance().getUserId(), String.valueOf(msg_type), choose_end, is_new ? "0" : "1", String.valueOf(timestamp)), new HttpCallBack<NewsMessageBean>(this) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<NewsMessageBean> result) {
                // Only the spinner is stopped; is_new and timestamp keep their values, so a later
                // refresh or load-more repeats the same request.
                if (swipe != null){
                    swipe.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(BaseResult<NewsMessageBean> result) {
                if (result.getData() != null) {
                    // Clears only on the first page of a fresh load; every later page appends.
                    if (timestamp == 0 && is_new) {
                        messages.clear();
                    }
                    List<LikeCommentBean> likeCommentBeans = new ArrayList<>();
                    //new
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() > 0) {
                        // Any new entries re-enable paging, since older entries may still follow.
                        canLoadMore = true;
                        List<LikeCommentBean> newMessages = result.getData().getNewMessage();
                        for (int i = 0; i < newMessages.size(); i++) {
                            // Flags each unread entry with is_new; old entries keep whatever flag
                            // the server sent.
                            newMessages.get(i).setIs_new(true);
                        }
                        messages.addAll(newMessages);
                        likeCommentBeans.addAll(newMessages);
                    }
                    //old
                    if (result.getData().getOldMessage() != null && result.getData().getOldMessage().size() > 0) {
                        // Page-size checks apply only in the old phase; during the new phase an
                        // old list is simply appended.
                        if (!is_new) {
                            //如果返回的数据条数小于20，那么下次不能调接口了，直接显示已经到底部了
                            if (result.getData().getOldMessage().size() < 20) {
                                canLoadMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                //无法加载更多
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                canLoadMore = true;
                                recyclerView.setLoadMoreEnabled(true);
                            }
                        }
                        messages.addAll(result.getData().getOldMessage());
                        likeCommentBeans.addAll(result.getData().getOldMessage());
                    } else {
                        // An empty old page during the old phase means the history is exhausted.
                        if (!is_new) {
                            canLoadMore = false;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            //无法加载更多
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }
                    // A new page with fewer than 20 entries ends the new phase. Example: 5 new
                    // entries and no old ones set is_new false and timestamp to the fifth entry's
                    // create_time; since 5 < 10, do_again is set, so a second request fetches old
                    // entries before the spinner stops.
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() < 20) {
                        if (is_new) {
                            is_new = false;
                            if (messages.size() > 0) {
                                // create_time must be a numeric string, since it is parsed into
                                // the long cursor.
                                timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
                            }
                            // The threshold is 10 here but 20 in the fans loader.
                            if (messages.size() < 10) {
                                do_again = true;
                            }
                        }
                    }
                    // The adapter is built on the first success with the server's nowtime; every
                    // success passes the current nowtime through setData along with the full
                    // accumulated list.
                    if (adapter == null) {
                        adapter = new NewMessagesNewAdatper(NewMessagesNewActivity.this, result.getNowtime(), top_message_type);
                        recyclerView.setIAdapter(adapter);
                    }
                    adapter.setData(messages, result.getNowtime());
                    // Tapping an item fetches its video by video and message id; an empty result
                    // does nothing, otherwise the first video is stored as a one-item video_list
                    // in the account preferences and the player opens at index 0.
                    adapter.setClickItemListener((video_id, msg_id) -> SpokenBackend.getInstance().getVideo(video_id, msg_id, baseResult -> {
                        if (baseResult.data.result.size()==0) return;
                        List<VideoEntity> temp_video_list = new ArrayList<>();
                        temp_video_list.add(baseResult.data.result.get(0));
                        SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT,"video_list",temp_video_list);
                        SeekBarVideoActivity.startSeekBarVideoActivity(NewMessagesNewActivity.this, 0);
                    }));
                }
                // This has the final say on the footer, overriding the setLoadMoreEnabled calls
                // above; when data is null the previous canLoadMore value is applied again.
                if (canLoadMore) {
                    recyclerView.setLoadMoreEnabled(true);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    recyclerView.setLoadMoreEnabled(false);
                }
                // do_again can only be set while is_new is true, and is_new is cleared in the same
                // step, so at most one extra request chains per load; the flag is reset before the
                // call so that request ends normally.
                if (!do_again) {
                    swipe.setRefreshing(false);
                } else {
                    do_again = false;
                    getLikeData();
                }
            }
        });

    }

    /**
     * Continues from the create_time of the last loaded entry; nothing is requested unless the
     * matching adapter already shows items.
     */
    @Override
    public void onLoadMore() {
        if (canLoadMore) {
            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            if (top_message_type == 3) {
                if (adapterFans != null && adapterFans.getItemCount() > 0) {
                    getFansData();
                }
            } else {
                if (adapter != null && adapter.getItemCount() > 0) {
                    getLikeData();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes the next successful response clear the list and restart from
        // unread entries.
        swipe.setRefreshing(true);
        timestamp = 0;
        is_new = true;
        prepareData();
    }

    /**
     * Types 1, 2 and 5 share the like loader; every other value uses the fans loader.
     */
    private void prepareData() {
        if (this.top_message_type == 1) {
            getLikeData();
        } else if (this.top_message_type == 2) {
            getLikeData();
        } else if (this.top_message_type == 5) {
            getLikeData();
        } else {
            getFansData();
        }
    }

    /**
     * 关注和粉丝数据
     */
    private void getFansData() {
        // Same request and paging rules as the like loader; the differences are a do_again
        // threshold of 20 and an adapter that is created once and then refreshed.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getNewsMessage(PublicResource.getInstance().getUserId(), String.valueOf(msg_type), choose_end, is_new ? "0" : "1", String.valueOf(timestamp)), new HttpCallBack<NewsMessageBean>(this) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<NewsMessageBean> result) {
                if (swipe != null){
                    swipe.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(BaseResult<NewsMessageBean> result) {
                if (result.getData() != null) {
                    if (timestamp == 0 && is_new) {
                        messages.clear();
                    }
                    List<LikeCommentBean> likeCommentBeans = new ArrayList<>();
                    //new
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() > 0) {
                        canLoadMore = true;
                        List<LikeCommentBean> newMessages = result.getData().getNewMessage();
                        for (int i = 0; i < newMessages.size(); i++) {
                            newMessages.get(i).setIs_new(true);
                        }
                        messages.addAll(newMessages);
                        likeCommentBeans.addAll(newMessages);
                    }
                    //old
                    if (result.getData().getOldMessage() != null && result.getData().getOldMessage().size() > 0) {
                        if (!is_new) {
                            //如果返回的数据条数小于20，那么下次不能调接口了，直接显示已经到底部了
                            if (result.getData().getOldMessage().size() < 20) {
                                canLoadMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                //无法加载更多
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                canLoadMore = true;
                                recyclerView.setLoadMoreEnabled(true);
                            }
                        }
                        messages.addAll(result.getData().getOldMessage());
                        likeCommentBeans.addAll(result.getData().getOldMessage());
                    } else {
                        if (!is_new) {
                            canLoadMore = false;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            //无法加载更多
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() < 20) {
                        if (is_new) {
                            is_new = false;
                            if (messages.size() > 0) {
                                timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
                            }
                            // With fewer than 20 rows after the switch, one page of old entries is
                            // fetched right away.
                            if (messages.size() < 20) {
                                do_again = true;
                            }
                        }
                    }
                    // The adapter keeps working from the same messages list, so follow-state edits
                    // made elsewhere in this class appear after setData.
                    if (adapterFans == null) {
                        adapterFans = new FansMessageNewAdapter(NewMessagesNewActivity.this, messages, NewMessagesNewActivity.this);
                        recyclerView.setIAdapter(adapterFans);
                    } else {
                        adapterFans.setData(messages);
                    }
                }
                if (canLoadMore) {
                    recyclerView.setLoadMoreEnabled(true);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    recyclerView.setLoadMoreEnabled(false);
                }
                if (!do_again) {
                    swipe.setRefreshing(false);
                } else {
                    do_again = false;
                    getFansData();
                }
            }
        });
    }

    @Override
    public void onClickBtnBlack(String user_id, int position, boolean is_cancel) {

    }

    /**
     * is_cancel chooses the attention action: "2" to unfollow, "1" to follow. A failure while
     * logging the action is caught so it never blocks the request.
     */
    @Override
    public void onClickBtn(final String user_id, final int position, boolean is_cancel) {
        try {
            UserActionPost.getInstance(this).sendPost(25, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), user_id, is_cancel ? "2" : "1"), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:comment_FollowUser");
            }

            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 counts as success; other states and network failures leave the list
                // unchanged.
                if (result.getState() == 0) {
                    if (!is_cancel) {
                        // Derives the new relation from the row's current state: 0 or 4 become 1,
                        // 2 becomes 3, anything else 0. The list is not edited here; the 39
                        // message posted below reaches onMessageEvent in this activity, which
                        // applies the type to every row from that user.
                        int follow_status = messages.get(position).getIs_follow();
                        int type = 0;
                        if (follow_status == 0 || follow_status == 4) {
                            type = 1;
                        } else if (follow_status == 2) {
                            type = 3;
                        }
                        // 37 is posted on follow and 38 on unfollow; 39 carries the relation type
                        // for a user id.
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(type, user_id)));
                        SnackBarUtils.showSuccess(NewMessagesNewActivity.this, R.string.add_attention_success);
                    } else {
                        SnackBarUtils.showSuccess(NewMessagesNewActivity.this, R.string.cancel_attention_success);
                        // Unfollow is applied locally to every row from the same sender: state 3
                        // drops to 2, every other state to 0.
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getSend_id().equals(user_id)) {
                                if (messages.get(i).getIs_follow() == 3) {
                                    messages.get(i).setIs_follow(2);
                                } else {
                                    messages.get(i).setIs_follow(0);
                                }
                            }
                        }
                        adapterFans.setData(messages);
                        int type = 0;
                        if (messages.get(position).getIs_follow() == 2) {
                            type = 2;
                        } else {
                            type = 0;
                        }
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(type, user_id)));
                    }
                }
            }
        });
    }

    /**
     * Called from fans rows, which are the only rows given this listener, so adapterFans exists
     * here. An unread row loses its is_new flag before the user's MineActivity opens.
     */
    @Override
    public void onClickRl(String user_id, int position) {
        try {
            UserActionPost.getInstance(this).sendPost(24, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeCommentBean likeCommentBean = messages.get(position);
        if (likeCommentBean.isIs_new()) {
            likeCommentBean.setIs_new(false);
            messages.set(position, likeCommentBean);
            adapterFans.setData(messages);
        }
        startActivity(new Intent(this, MineActivity.class).putExtra("user_id", user_id));
    }

    /**
     * Runs on the main thread and handles only id 39. It applies the given follow type to every
     * row whose sender matches, so duplicate rows from the same user stay in sync.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (busMessage.getId() == 39) {
            RelationBean relation = (RelationBean) busMessage.getMsg();
            if (relation != null) {
                int type = relation.getType();
                String user_id = relation.getUser_id();
                for (int j = 0; j < messages.size(); j++) {
                    if (messages.get(j).getSend_id().equals(user_id)) {
                        messages.get(j).setIs_follow(type);
                    }
                }
                // 非粉丝消息页没有粉丝列表适配器
                if (adapterFans != null) {
                    adapterFans.setData(messages);
                }
            }
        }
    }
}
