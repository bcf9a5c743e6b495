/*
 * Shows one tab of the user's message lists (likes and thanks, comments, @-mentions, or new fans)
 * as a paged list with pull-to-refresh. The constructor's mTitle picks the tab, getTitle turns it
 * into the server msg_type, and prepareData sends each load to getLikeData or getFansData. Both
 * loaders share the messages list and the is_new, timestamp, canLoadMore and do_again paging
 * state. Each load first asks for new messages, then switches to older ones keyed by the last
 * row's create time, and marks the type read on the server afterwards. Follow changes go out as
 * EventBus id 39 and come back through onMessageEvent, which updates every row from that sender.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMessageInnerBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.FansMessageNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.NewMessagesNewAdatper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewsMessageBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page delegate that is its own load-more, refresh and fan-row click listener; one instance
 * serves one tab for its whole life, because mTitle is fixed at construction.
 */
public class MessageInnerDelegate extends PageDelegate implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FansListOnClick {
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Whether reaching the list end may fetch another page. It is set true when a response carries
     * new messages or a full old page of 20, and false when the old phase returns fewer than 20
     * rows or none.
     */
    private boolean canLoadMore;
    private int mTitle;
    /**
     * Message type sent to the server. It is assigned only inside getTitle, so fetches,
     * sendBackPost and onDestroy use whatever getTitle last set (0 before its first call).
     */
    private int msg_type;
    @NonNull
    private DelegateMessageInnerBinding mBinding;
    private NewMessagesNewAdatper adapter;
    private FansMessageNewAdapter adapterFans;
    /**
     * Every row shown, new messages first and then older pages in arrival order. The adapters and
     * the click handlers index into it by position, so it has to match what the adapter displays.
     */
    private List<LikeCommentBean> messages = new ArrayList<>();
    private int from_page;
    private final String choose_end = "2";
    /**
     * Set when the first load has switched to old messages but still holds too few rows. The
     * success handler then fires one more request at once instead of ending the refresh, and
     * clears the flag before that request.
     */
    private boolean do_again;
    /**
     * Paging phase: true while asking for new messages (sent as "0"), false once older messages
     * are fetched (sent as "1").
     */
    private boolean is_new = true;
    /**
     * Cursor for old-message pages: the create time of the last row, parsed from its string. A
     * value of 0 together with is_new marks a fresh load that clears the list.
     */
    private long timestamp = 0L;

    /**
     * mTitle selects the tab: 1 likes and thanks, 2 comments, 5 mentions, and any other value fans
     * in prepareData, though onLoadMore treats only 3 as fans.
     */
    public MessageInnerDelegate(int mTitle) {
        this.mTitle = mTitle;
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Context context) {
        String s;
        // Besides the label, this maps the tab to the server type: 2→6, 5→5, 1→2, anything else→3.
        // For example, mTitle 2 gives msg_type 6, which later makes video taps open in COMMENT
        // state.
        switch (mTitle) {
            case 2:  //评论
                s = getString(R.string.get_comment);
                msg_type = 6;
                break;
            case 5:  //艾特
                s = "@我的";
                msg_type = 5;
                break;
            case 1: //点赞
                s = "赞和感谢";
                msg_type = 2;
                break;
            default: //粉丝
                s = getString(R.string.get_fans);
                msg_type = 3;
                break;
        }
        return s;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMessageInnerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the paging cursor and the likes adapter makes a recreated view start with a
        // fresh first load and build a new adapter for the new RecyclerView.
        is_new = true;
        timestamp = 0l;
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        mBinding.recyclerview.addItemDecoration(new GridDividerItemDecoration(getContext(), 0));
        // The footer is kept so the success handlers and onLoadMore can switch it between GONE,
        // LOADING and THE_END.
        loadMoreFooterView = (LoadMoreFooterView) mBinding.recyclerview.getLoadMoreFooterView();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setOnLoadMoreListener(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(getContext().getResources().getColor(R.color.bottom_line_color));
        // Posted so the first load runs once the swipe layout is attached, which lets the refresh
        // spinner show while prepareData's request is in flight.
        mBinding.swipe.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipe.setRefreshing(true);
                prepareData();
            }
        });
        EventBus.getDefault().post(new BusMessage(80, ""));
    }

    /**
     * 得到赞和感谢、评论和@我的列表
     */
    private void getLikeData() {
        // Arguments are user id, msg_type, a fixed "2", the phase flag ("0" new, "1" old) and the
        // cursor as a decimal string.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.getInstance(getContext()).apiService.getNewsMessage(PublicResource.getInstance().getUserId(), msg_type + "", "2", is_new ? "0" : "1", timestamp + ""), new HttpCallBack<NewsMessageBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<NewsMessageBean> result) {
                if (result.getData() != null) {
                    // Only a fresh load (cursor 0 in the new phase) replaces the list; every later
                    // page appends.
                    if (timestamp == 0 && is_new) {
                        messages.clear();
                    }
                    List<LikeCommentBean> newMessagesTemp = new ArrayList<>();
                    // New messages are flagged is_new so the adapter can mark them, and their
                    // presence alone keeps load-more open.
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() > 0) { //新消息
                        canLoadMore = true; //只要有新消息，都可以加载更多
                        List<LikeCommentBean> tempList = result.getData().getNewMessage();
                        for (int i = 0; i < tempList.size(); i++) {
                            tempList.get(i).setIs_new(true);
                        }
                        messages.addAll(tempList);
                        newMessagesTemp.addAll(tempList);
                    }
                    if (result.getData().getOldMessage() != null && result.getData().getOldMessage().size() > 0) { //旧消息
                        // Page size is 20. In the old phase a shorter page means the history is
                        // exhausted: for example, 12 rows ends paging and shows THE_END. During a
                        // new-phase response, old rows are appended without touching paging.
                        if (!is_new) {
                            if (result.getData().getOldMessage().size() < 20) { //最后一条
                                canLoadMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                mBinding.recyclerview.setLoadMoreEnabled(false);
                            } else {
                                canLoadMore = true;
                                mBinding.recyclerview.setLoadMoreEnabled(true);
                            }
                        }
                        messages.addAll(result.getData().getOldMessage());
                        newMessagesTemp.addAll(result.getData().getOldMessage());
                    } else {
                        if (!is_new) {
                            canLoadMore = false;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            mBinding.recyclerview.setLoadMoreEnabled(false);
                        }
                    }
                    //去取旧消息
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() < 20 && is_new) {
                        is_new = false;
                        if (messages.size() > 0) {
                            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
                        }
                        if (messages.size() < 10) { //如果小于10条，再发一次
                            do_again = true;
                        }
                    }
                    // The adapter is created once per view; every successful page gives it the whole
                    // accumulated list and the server's current time, which the adapter receives
                    // for time display.
                    if (adapter == null) {
                        adapter = new NewMessagesNewAdatper(getActivity(), result.getNowtime(), mTitle);
                        mBinding.recyclerview.setIAdapter(adapter);
                    }
                    adapter.setData(messages, result.getNowtime());
                    // The listener is reset on every page. A tap loads the video by user and item
                    // id, returns if the result is empty, and opens it in COMMENT state for the
                    // comment and mention tabs (msg_type 6 or 5), or in the default state
                    // otherwise.
                    adapter.setClickItemListener((userId, itemId) -> { //点击进入视频页
                        SpokenBackend.getInstance().getVideo(userId, itemId, result1 -> {
                            if (result1.data.result.size() == 0) {
                                return;
                            }
                            SeekBarVideoDelegate.ShowState state = null;
                            if (msg_type == 5 || msg_type == 6) state = SeekBarVideoDelegate.ShowState.COMMENT;
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), DelegateFragment.newInstance(new SeekBarVideoDelegate(result1.data.result, state, 0)));
                        });
                    });
                }
                // This runs even when data is null, so such a response leaves load-more as the
                // previous page set it. When load-more is enabled the footer is hidden, overriding
                // any status set above.
                if (canLoadMore) {
                    mBinding.recyclerview.setLoadMoreEnabled(true);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    mBinding.recyclerview.setLoadMoreEnabled(false);
                }
                // A chained request keeps the spinner on; only the last response in the chain
                // stops it.
                if (!do_again) {
                    mBinding.swipe.setRefreshing(false);
                } else {
                    do_again = false;
                    getLikeData();
                }
                // Every successful response, including each step of a chain, marks this type read
                // on the server, and one second later SpokenBackend is asked to refresh the
                // message count.
                sendBackPost();
                new Handler().postDelayed(() -> SpokenBackend.getInstance().refreshMsgCount(null), 1000);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<NewsMessageBean> result) {
                // A failed request only stops the spinner. The list, phase and canLoadMore stay as
                // they were, so the next refresh or load-more starts from the same state.
                if (mBinding.swipe != null) {
                    mBinding.swipe.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The next page continues from the last row's create time, so messages must be non-empty
        // here. The fetch is skipped when the matching adapter is missing or shows no rows.
        if (canLoadMore) {
            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            if (mTitle == 3) {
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
        // Resetting the cursor and phase makes the next success clear the list and restart from
        // new messages; canLoadMore keeps its old value until that response arrives.
        mBinding.swipe.setRefreshing(true);
        timestamp = 0l;
        is_new = true;
        prepareData();
    }

    private void prepareData() {
        // Tabs 1, 2 and 5 share getLikeData; every other mTitle is loaded as fans.
        if (mTitle == 1) { //赞和感谢
            getLikeData();
        } else if (mTitle == 2) { //评论
            getLikeData();
        } else if (mTitle == 5) {//@我的
            getLikeData();
        } else {
            getFansData();
        }
    }

    /**
     * 得到粉丝列表
     */
    private void getFansData() {
        // This uses the same request and paging as getLikeData, but the first load tops up with
        // old messages until it has 20 rows rather than 10. Rows go to FansMessageNewAdapter, with
        // this class as its click listener.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.getInstance(getContext()).apiService.getNewsMessage(PublicResource.getInstance().getUserId(), msg_type + "", "2", is_new ? "0" : "1", timestamp + ""), new HttpCallBack<NewsMessageBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<NewsMessageBean> result) {
                if (result.getData() != null) {
                    if (timestamp == 0 && is_new) {
                        messages.clear();
                    }
                    List<LikeCommentBean> newMessagesTemp = new ArrayList<>();
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() > 0) { //新消息
                        canLoadMore = true; //只要有新消息，都可以加载更多
                        List<LikeCommentBean> tempList = result.getData().getNewMessage();
                        for (int i = 0; i < tempList.size(); i++) {
                            tempList.get(i).setIs_new(true);
                        }
                        messages.addAll(tempList);
                        newMessagesTemp.addAll(tempList);
                    }
                    if (result.getData().getOldMessage() != null && result.getData().getOldMessage().size() > 0) { //旧消息
                        if (!is_new) {
                            if (result.getData().getOldMessage().size() < 20) { //最后一条
                                canLoadMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                mBinding.recyclerview.setLoadMoreEnabled(false);
                            } else {
                                canLoadMore = true;
                                mBinding.recyclerview.setLoadMoreEnabled(true);
                            }
                        }
                        messages.addAll(result.getData().getOldMessage());
                        newMessagesTemp.addAll(result.getData().getOldMessage());
                    } else {
                        if (!is_new) {
                            canLoadMore = false;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            mBinding.recyclerview.setLoadMoreEnabled(false);
                        }
                    }
                    //去取旧消息
                    if (result.getData().getNewMessage() != null && result.getData().getNewMessage().size() < 20 && is_new) {
                        is_new = false;
                        if (messages.size() > 0) {
                            timestamp = Long.parseLong(messages.get(messages.size() - 1).getCreate_time());
                        }
                        // The threshold here is 20 rather than getLikeData's 10: with 15 rows
                        // after the phase switch, the fans tab asks again where the likes tab
                        // would stop.
                        if (messages.size() < 20) { //如果小于20条，再发一次
                            do_again = true;
                        }
                    }
                    // The fans adapter is built on the messages list itself at the first success;
                    // later pages pass it the same list through setData.
                    if (adapterFans == null) {
                        adapterFans = new FansMessageNewAdapter(getContext(), messages, MessageInnerDelegate.this);
                        mBinding.recyclerview.setIAdapter(adapterFans);
                    } else {
                        adapterFans.setData(messages);
                    }
                }
                if (canLoadMore) {
                    mBinding.recyclerview.setLoadMoreEnabled(true);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    mBinding.recyclerview.setLoadMoreEnabled(false);
                }
                if (!do_again) {
                    mBinding.swipe.setRefreshing(false);
                } else {
                    do_again = false;
                    getFansData();
                }
                sendBackPost();
                new Handler().postDelayed(() -> SpokenBackend.getInstance().refreshMsgCount(null), 1000);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<NewsMessageBean> result) {
                if (mBinding.swipe != null) {
                    mBinding.swipe.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 粉丝关注
     */
    @Override
    public void onClickBtn(String user_id, int position, boolean isAttention) {
        // The action log is best-effort: any exception from it is printed, and the follow request
        // still goes out.
        try {
            UserActionPost.getInstance(getContext()).sendPost(25, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isAttention true sends "2" and ends in the cancel message; false sends "1" and ends in
        // the add message.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.getInstance(getContext()).apiService.attention(PublicResource.getInstance().getUserId(), user_id, isAttention ? "2" : "1"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 counts as success; any other state changes nothing and shows
                // nothing.
                if (result.getState() == 0) {
                    if (!isAttention) {
                        // For a follow, the new relation comes from the row's current value: 0 or
                        // 4 → 1, 2 → 3, anything else → 0. The rows are not edited here; the id 39
                        // message does that through onMessageEvent.
                        int is_follow = messages.get(position).getIs_follow();
                        int tp = 0;
                        if (is_follow == 0 || is_follow == 4) {
                            tp = 1;
                        } else if (is_follow == 2) {
                            tp = 3;
                        }
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(tp, user_id)));
                        SnackBarUtils.showSuccess(getContext(), R.string.add_attention_success);
                    } else {
                        SnackBarUtils.showSuccess(getContext(), R.string.cancel_attention_success);
                        int tp = 0;
                        // The relation is read before the loop below changes it: 3 gives tp 2.
                        if (messages.get(position).getIs_follow() == 3) {
                            tp = 2;
                        }
                        // Every row from the same sender is updated, since one user can appear in
                        // several messages: 3 becomes 2, and any other value becomes 0.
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
                        // While this page is registered, id 39 comes back into onMessageEvent and
                        // sets those rows to tp again.
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(tp, user_id)));
                    }
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:comment_FollowUser");
            }
        });
    }

    /**
     * 点击学员头像点击事件
     */
    @Override
    public void onClickRl(String user_id, int position) {
        // 先在列表中把当前item的is_new设为false，然后刷新列表
        try {
            UserActionPost.getInstance(getContext()).sendPost(24, from_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeCommentBean assignment = messages.get(position);
        if (assignment.isIs_new()) {
            assignment.setIs_new(false);
            messages.set(position, assignment);
            adapterFans.setData(messages);
        }
        // Opens MineActivity with the clicked user's id under the extra "user_id".
        startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", user_id));
    }

    /**
     * Required by FansListOnClick; this page does nothing for it.
     */
    @Override
    public void onClickBtnBlack(String user_id, int position, boolean isYanzheng) {
    }

    /**
     * Delivered on the main thread while registered, between onStart and onDestroy. Id 39 carries
     * a RelationBean whose type overwrites the relation on every row from that user, including the
     * messages posted by onClickBtn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        switch (msg.getId()) {
            case 39:
                RelationBean tp = (RelationBean) msg.getMsg();
                if (tp != null) {
                    int type = tp.getType();
                    String user_id = tp.getUser_id();
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getSend_id().equals(user_id)) {
                            messages.get(i).setIs_follow(type);
                        }
                    }
                    // 非粉丝页没有粉丝列表适配器
                    if (adapterFans != null) {
                        adapterFans.setData(messages);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check is needed because onStart can run more than once for one instance, and
        // EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends onMessageEvent updates. The page's close is then announced with a bus
        // id chosen by msg_type: 2→25, 6→26, 5→70, other→27.
        EventBus.getDefault().unregister(this);
        SimpleRecordUtil.getInstance(getContext()).stopPlayer();
        if (msg_type == 2) {
            EventBus.getDefault().post(new BusMessage(25, ""));
        } else if (msg_type == 6) {
            EventBus.getDefault().post(new BusMessage(26, ""));
        } else if (msg_type == 5) {
            EventBus.getDefault().post(new BusMessage(70, ""));
        } else {
            EventBus.getDefault().post(new BusMessage(27, ""));
        }

    }

    private void sendBackPost() {
        // Tells the server that this msg_type has been read; the outcome is only logged and never
        // changes the list.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.getInstance(getContext()).apiService.readMessage(PublicResource.getInstance().getUserId(), msg_type + ""), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult result) {
                Logs.e("onSuccess");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure");
            }
        });
    }

    /**
     * 返回键关闭当前页面
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press after finishing this page.
        finish();
        return true;
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Stops any SimpleRecordUtil playback when the page stops being active, as onDestroy also
        // does.
        SimpleRecordUtil.getInstance(getContext()).stopPlayer();
    }
}
