/*
 * Shows a paged list of like, comment or new-follower messages, picked by the "top_message_type"
 * intent extra (1, 2, or any other value). Every load starts in requestMessages, which calls
 * getMessages with latestTime in one of three slots. Only on state 0 does it hand off to
 * loadMessages (types 1 and 2) or requestFansMessages (other types). Those callbacks fill the
 * shared messages list, move latestTime forward and oldestTime back, store the newest time in
 * PublicResource, and rebind the matching adapter. A page of at least ten items sets hasMore, and
 * while hasMore is set each successful load chains another requestMessages(2); follow changes from
 * taps and EventBus events are written back into the same list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.FansMessageAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NewMessagesAdatper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentMessageList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新消息界面（赞、评论、粉丝）
 */
public class NewMessagesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, FansListOnClick {


    /**
     * The list view with a built-in load-more footer; it is given either NewMessagesAdatper or
     * FansMessageAdapter, depending on messageType, and both are built from the shared messages
     * list.
     */
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Created by the first like/comment load that yields rows and refreshed through updateData
     * after that; stays null on the fans page.
     */
    private NewMessagesAdatper messagesAdapter;
    /**
     * The fans-page counterpart, created by the first requestFansMessages result with rows; also
     * refreshed after follow changes, user taps and type-17 events.
     */
    private FansMessageAdapter fansAdapter;


    /**
     * Set when the last page held at least ten items; it gates onLoadMore and the automatic
     * requestMessages(2) that follows each successful load.
     */
    private boolean hasMore;
    /**
     * True while a request for a later page is in flight, so only one uses oldestTime at a time.
     */
    private boolean isLoadingMore;
    /**
     * Taken from the recycler once in onCreate so that every paging branch can switch it between
     * LOADING and THE_END.
     */
    private LoadMoreFooterView loadMoreFooter;

    //新消息列表
    private List<LikeCommentBean> messages = new ArrayList<>();
    //备份
    private List<LikeCommentBean> backupMessages = new ArrayList<>();
    /**
     * Newest create_time seen so far; seeded in onCreate, sent as the cursor on refreshes
     * (loadType 1), and moved to the first new item of each refresh.
     */
    private String latestTime = "";
    //最老的一条消息
    private String oldestTime = "";
    private String fansNewsTime;


    /**
     * 1 means likes, 2 comments, anything else fans; read once in onCreate and then used to pick
     * the title, the endpoint, the adapter and the PublicResource keys.
     */
    private int messageType;

    /**
     * Each branch copies the stored "look" time for its type into latestTime and falls back to the
     * fixed string "1555932463" when the stored value is empty, so the first request never goes
     * out with an empty cursor; it then posts a BusMessage (25, 26 or 27) with null data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_messages);
        ButterKnife.bind(this);
        // Defaults to 1, so an intent without the extra opens the likes page.
        messageType = getIntent().getIntExtra("top_message_type", 1);
        if (messageType == 1) {
            setTopTitleBar(R.string.get_like);
            if (!TextUtils.isEmpty(PublicResource.getInstance().getLookLikeNewsTime())) {
                latestTime = PublicResource.getInstance().getLookLikeNewsTime();
            } else {
                latestTime = "1555932463";
            }

            EventBus.getDefault().post(new BusMessage(25, null));


        } else if (messageType == 2) {
            setTopTitleBar(R.string.get_comment);
            if (!TextUtils.isEmpty(PublicResource.getInstance().getLookCommentNewsTime())) {
                latestTime = PublicResource.getInstance().getLookCommentNewsTime();
            } else {
                latestTime = "1555932463";

            }
            EventBus.getDefault().post(new BusMessage(26, null));

        } else {
            setTopTitleBar(R.string.get_fans);
            if (!TextUtils.isEmpty(PublicResource.getInstance().getLookFansNewsTime())) {
                latestTime = PublicResource.getInstance().getLookFansNewsTime();
            } else {
                latestTime = "1555932463";

            }
            EventBus.getDefault().post(new BusMessage(27, null));

        }
        // The manager set a few lines below replaces this one, so the later call decides the
        // layout.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 0));
        // Fetched once after binding; the paging branches write its status later, so it must not
        // be null by then.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_ffcc00));
        // Posting to the swipe view runs the first refresh on the UI queue after onCreate returns,
        // so setRefreshing(true) shows the spinner; the chain always starts with
        // requestMessages(1), not with loadMessages.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                requestMessages(1);
            }
        });

    }

    /**
     * For loadType 1 it asks for items newer than latestTime and sends the extra flag "1"; for any
     * other loadType it asks for items older than oldestTime with an empty flag. Example: after a
     * page whose last row has create_time T, a loadType 2 call sends T as the cursor.
     */
    private void loadMessages(final int loadType) {
        if (loadType != 1) {
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
        }
        // On the very first call oldestTime is still empty, so it starts equal to latestTime;
        // later calls keep the value the last page set.
        if (TextUtils.isEmpty(oldestTime)) {
            oldestTime = latestTime;
        }
        Observable<BaseResult<LikeCommentMessageList>> likeService;
        if (messageType == 1) {
            likeService = RetrofitClient.apiService.getLearnEndLike(PublicResource.getInstance().getUserId()
                    , loadType + "", loadType == 1 ? latestTime : oldestTime, "2", "en", loadType == 1 ? "1" : "");
        } else {
            likeService = RetrofitClient.apiService.getLearnEndCommment(PublicResource.getInstance().getUserId()
                    , loadType + "", loadType == 1 ? latestTime : oldestTime, "2", "en", loadType == 1 ? "1" : "");
        }
        RetrofitClient.getInstance(this).HttpPost(likeService, new HttpCallBack<LikeCommentMessageList>(this) {
            @Override
            protected void onSuccess(BaseResult<LikeCommentMessageList> result) {
                if (loadType != 1) {
                    isLoadingMore = false;
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // A response with a non-zero state or a null result changes nothing here beyond
                // stopping the spinner.
                if (result.getState() == 0 && result.getData().getResult() != null) {
                    if (loadType == 1) {
                        List<LikeCommentBean> newMessageData = result.getData().getResult().getNewMessageData();
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
                        // The first new item counts as the newest. Its create_time becomes
                        // latestTime and is stored under both the news-time key and the look-time
                        // key for this type, so the next time the page opens, onCreate starts from
                        // it.
                        if (newMessageData.size() > 0) {
                            latestTime = newMessageData.get(0).getCreate_time();
                            if (messageType == 1) {
                                PublicResource.getInstance().setLikeNewsTime(latestTime = newMessageData.get(0).getCreate_time());
                                PublicResource.getInstance().setLookLikeNewsTime(latestTime);
                            } else if (messageType == 2) {
                                PublicResource.getInstance().setCommentNewsTime(latestTime = newMessageData.get(0).getCreate_time());
                                PublicResource.getInstance().setLookCommentNewsTime(latestTime);
                            }
                        }
                        // An empty list means a first load, and the combined count of new and old
                        // items decides paging. Example: 4 new + 3 old = 7, which is under 10, so
                        // the footer shows THE_END and load-more is switched off; 6 new + 5 old =
                        // 11 switches load-more on.
                        if (messages.size() == 0) {
                            if ((newMessageData.size() + oldMessageData.size()) < 10) {
                                swipe.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                recyclerView.setLoadMoreEnabled(false);
                                hasMore = false;
                            } else {
                                hasMore = true;
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            // oldestTime is first taken from the last new item and then replaced
                            // by the last old item when there is one, so it ends on the final row
                            // of the combined list.
                            if (newMessageData.size() > 0) {
                                oldestTime = newMessageData.get(newMessageData.size() - 1).getCreate_time();
                            }
                            if (oldMessageData.size() > 0) {
                                oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                            }
                            // Only new items get the is_new flag, and they go ahead of the old
                            // ones in the list.
                            for (int i = 0; i < newMessageData.size(); i++) {
                                LikeCommentBean bean = newMessageData.get(i);
                                bean.setIs_new(true);
                            }
                            messages.addAll(newMessageData);
                            messages.addAll(oldMessageData);


                            if (messages.size() > 0) {
                                if (messagesAdapter == null) {
                                    // The adapter also receives the response's now time and
                                    // messageType; later loads pass the latest now time through
                                    // updateData.
                                    messagesAdapter = new NewMessagesAdatper(messages, NewMessagesActivity.this, result.getNowtime(), messageType);
                                    recyclerView.setIAdapter(messagesAdapter);
                                } else {
                                    messagesAdapter.updateData(messages, result.getNowtime());
                                }
                            }
                        } else {
                            // With rows already shown, a refresh only prepends new items. Example:
                            // rows [A,B] and new data [N] give [N,A,B], built through
                            // backupMessages so that messages stays the same list object. Old data
                            // in the response is ignored in this branch, and hasMore keeps its
                            // previous value.
                            if (newMessageData.size() > 0) {
                                for (int i = 0; i < newMessageData.size(); i++) {
                                    LikeCommentBean bean = newMessageData.get(i);
                                    bean.setIs_new(true);
                                }
                                backupMessages.addAll(messages);
                                messages.clear();
                                messages.addAll(newMessageData);
                                messages.addAll(backupMessages);
                                backupMessages.clear();
                                if (messagesAdapter == null) {
                                    messagesAdapter = new NewMessagesAdatper(messages, NewMessagesActivity.this, result.getNowtime(), messageType);
                                    recyclerView.setIAdapter(messagesAdapter);
                                } else {
                                    messagesAdapter.updateData(messages, result.getNowtime());
                                }
                            } else {
                                ToastUtils.show(NewMessagesActivity.this, R.string.no_news);
                            }

                        }
                    } else {
                        // Paging reads only the old data. Fewer than 10 items ends paging; a
                        // non-empty page moves oldestTime to its last item and appends its rows.
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
                        if (oldMessageData.size() < 10) {
                            swipe.setRefreshing(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        } else {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        if (oldMessageData.size() > 0) {
                            oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                            messages.addAll(oldMessageData);
                            if (messagesAdapter == null) {
                                messagesAdapter = new NewMessagesAdatper(messages, NewMessagesActivity.this, result.getNowtime(), messageType);
                                recyclerView.setIAdapter(messagesAdapter);
                            } else {
                                messagesAdapter.updateData(messages, result.getNowtime());
                            }
                        }
                    }


                    // While hasMore stays set, every successful load starts another
                    // requestMessages(2), so pages keep loading until one comes back with fewer
                    // than ten items.
                    if (hasMore) {
                        requestMessages(2);
                    }
                }


            }

            @Override
            protected void onFailure(Throwable t, boolean wasNetworkError, BaseResult<LikeCommentMessageList> result) {
                if (loadType != 1) {
                    isLoadingMore = false;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (result.getState() == 10060 && loadType == 1) {
                    if (messages.size() > 0) {

                        ToastUtils.show(NewMessagesActivity.this, R.string.no_news);
                    } else {
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
                        if (oldMessageData.size() > 0) {
                            oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                        }
                        if (oldMessageData.size() >= 10) {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            // The next page is requested before this page's rows are appended
                            // below.
                            requestMessages(2);
                        } else {
                            swipe.setRefreshing(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        }

                        messages.addAll(oldMessageData);

                        if (messagesAdapter == null) {
                            messagesAdapter = new NewMessagesAdatper(messages, NewMessagesActivity.this, result.getNowtime(), messageType);
                            recyclerView.setIAdapter(messagesAdapter);
                        } else {
                            messagesAdapter.updateData(messages, result.getNowtime());
                        }
                    }
                } else {
                    ToastUtils.show(NewMessagesActivity.this, R.string.no_news);
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        if (hasMore && messages.size() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            if (messageType == 1 || messageType == 2) {
                loadMessages(2);
            } else {
                requestFansMessages(2);
            }
        }

    }

    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        requestMessages(1);
    }

    /**
     * Puts latestTime into the first, second or third time argument for loadType 1, 2 or 3, leaves
     * the other two empty, and also sends loadType as a string. Example: loadType 2 sends "", "",
     * "", latestTime, "", "2", "en", "2" after the user id. Only state 0 moves on to the typed
     * loader with the same loadType; any other state, or a failure, just stops the spinner.
     */
    private void requestMessages(final int loadType) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.prepareUserMsgData(PublicResource.getInstance().getUserId(), "", "", loadType == 1 ? latestTime : "", loadType == 2 ? latestTime : "", loadType == 3 ? latestTime : "", "2", "en", loadType + "", ""), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    if (messageType == 1) {

                        loadMessages(loadType);
                    } else if (messageType == 2) {
                        loadMessages(loadType);
                    } else {
                        requestFansMessages(loadType);
                    }
                } else {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean wasNetworkError, BaseResult result) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Follows loadMessages with the fans endpoint, the same cursor rules, the same threshold of 10
     * and FansMessageAdapter. The difference is that a refresh always clears messages and rebuilds
     * it from new then old items, so rows already shown are replaced instead of having new rows
     * put in front of them.
     */
    private void requestFansMessages(final int loadType) {
        if (loadType != 1) {
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
        }
        if (TextUtils.isEmpty(oldestTime)) {
            oldestTime = latestTime;
        }
        Observable<BaseResult<LikeCommentMessageList>> fansService = RetrofitClient.apiService.getLearnEndUserFollow(PublicResource.getInstance().getUserId()
                , loadType + "", loadType == 1 ? latestTime : oldestTime, "2", "en", loadType == 1 ? "1" : "");
        RetrofitClient.getInstance(this).HttpPost(fansService, new HttpCallBack<LikeCommentMessageList>(this) {
            @Override
            protected void onSuccess(BaseResult<LikeCommentMessageList> result) {
                if (loadType != 1) {
                    isLoadingMore = false;
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (result.getState() == 0 && result.getData().getResult() != null) {
                    if (loadType == 1) {
                        List<LikeCommentBean> newMessageData = result.getData().getResult().getNewMessageData();
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
                        if (newMessageData.size() > 0) {
                            latestTime = newMessageData.get(0).getCreate_time();
                            // Uses the fans keys; onCreate reads back the value written by
                            // setLookFansNewsTime.
                            PublicResource.getInstance().setFansNewsTime(latestTime = newMessageData.get(0).getCreate_time());
                            PublicResource.getInstance().setLookFansNewsTime(latestTime);
                        }


                            messages.clear();

                        // Same paging rule as the first likes load: fewer than 10 new plus old
                        // items ends the list.
                        if ((newMessageData.size() + oldMessageData.size()) < 10) {
                            swipe.setRefreshing(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        } else {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        if (newMessageData.size() > 0) {
                            oldestTime = newMessageData.get(newMessageData.size() - 1).getCreate_time();
                        }
                        if (oldMessageData.size() > 0) {
                            oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                        }
                        for (int i = 0; i < newMessageData.size(); i++) {
                            LikeCommentBean bean = newMessageData.get(i);
                            bean.setIs_new(true);
                        }
                        messages.addAll(newMessageData);
                        messages.addAll(oldMessageData);


                        if (messages.size() > 0) {
                            if (fansAdapter == null) {
                                fansAdapter = new FansMessageAdapter(NewMessagesActivity.this, messages, NewMessagesActivity.this);
                                recyclerView.setIAdapter(fansAdapter);
                            } else {
                                fansAdapter.setData(messages);
                            }
                        }

                    } else {
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();

                        if (oldMessageData.size() < 10) {
                            swipe.setRefreshing(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        } else {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        // As in loadMessages, an empty page only updates hasMore and the footer,
                        // and leaves oldestTime and the list as they were.
                        if (oldMessageData.size() > 0) {
                            oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                            messages.addAll(oldMessageData);
                            if (fansAdapter == null) {
                                fansAdapter = new FansMessageAdapter(NewMessagesActivity.this, messages, NewMessagesActivity.this);
                                recyclerView.setIAdapter(fansAdapter);
                            } else {
                                fansAdapter.setData(messages);
                            }
                        }
                    }


                    // Chains the next page through requestMessages(2), which sends the flow back
                    // here because messageType is unchanged.
                    if (hasMore) {
                        requestMessages(2);
                    }
                }


            }

            @Override
            protected void onFailure(Throwable t, boolean wasNetworkError, BaseResult<LikeCommentMessageList> result) {
                if (loadType != 1) {
                    isLoadingMore = false;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Same 10060 handling as loadMessages, but the rows go to FansMessageAdapter.
                if (result.getState() == 10060 && loadType == 1) {
                    if (messages.size() > 0) {

                        ToastUtils.show(NewMessagesActivity.this, R.string.no_news);
                    } else {
                        List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
                        if (oldMessageData.size() > 0) {
                            oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
                        }
                        if (oldMessageData.size() >= 10) {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            requestMessages(2);
                        } else {
                            swipe.setRefreshing(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        }

                        messages.addAll(oldMessageData);

                        if (fansAdapter == null) {
                            fansAdapter = new FansMessageAdapter(NewMessagesActivity.this, messages, NewMessagesActivity.this);
                            recyclerView.setIAdapter(fansAdapter);
                        } else {
                            fansAdapter.setData(messages);
                        }
                    }
                } else {
                    ToastUtils.show(NewMessagesActivity.this, R.string.no_news);
                }

            }
        });
    }


    @Override
    public void onClickBtnBlack(String lookUserId, int likedCount, boolean isFollowed) {

    }

    @Override
    public void onClickBtn(final String userId, int position, final boolean isFollowed) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, isFollowed ? "2" : "1"), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {

                if (result.getState() == 0) {

                    if (!isFollowed) {
                        ToastUtils.show(NewMessagesActivity.this, R.string.add_attention_success);
                        // Event 15 is posted before the rows are updated, and event 10 after the
                        // adapter refresh; both are sent for follow and for unfollow.
                        EventBus.getDefault().post(new BusMessage(15, ""));
                        for (int i = 0; i < messages.size(); i++) {
                            // Matches on send_id, so every row from the same sender changes, not
                            // only the tapped one.
                            if (messages.get(i).getSend_id().equals(userId)) {

                                if (messages.get(i).getIs_follow() == 2) {
                                    messages.get(i).setIs_follow(3);
                                } else {
                                    messages.get(i).setIs_follow(1);
                                }
                            }

                        }
                        fansAdapter.setData(messages);
                    } else {
                        ToastUtils.show(NewMessagesActivity.this, R.string.cancel_attention_success);
                        EventBus.getDefault().post(new BusMessage(15, ""));
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getSend_id().equals(userId)) {

                                if (messages.get(i).getIs_follow() == 3) {
                                    messages.get(i).setIs_follow(2);
                                } else {
                                    messages.get(i).setIs_follow(0);
                                }
                            }

                        }
                        fansAdapter.setData(messages);

                    }
                    EventBus.getDefault().post(new BusMessage(10, ""));
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean wasNetworkError, BaseResult result) {
                // A failure only logs; is_follow values and the list stay as they were.
                Logs.e("onFailure:comment_FollowUser");
            }
        });
    }

    @Override
    public void onClickRl(String userId, int position) {
        LikeCommentBean likeCommentBean = messages.get(position);
        if (likeCommentBean.isIs_new()){
            likeCommentBean.setIs_new(false);
            // Writes back the same object it read, so the list keeps its size and order.
            messages.set(position,likeCommentBean);
            fansAdapter.setData(messages);
        }
        startActivity(new Intent(this, OtherAccountActivity.class).putExtra("user_id", userId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {

        if (event.getId() == 17) {
            RelationBean relationBean = (RelationBean) event.getMsg();
            int relationType = relationBean.getType();
            String userId = relationBean.getUser_id();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getSend_id().equals(userId)) {

                    messages.get(i).setIs_follow(relationType);

                }

            }
            // the fans adapter only exists on the fans page
            if (fansAdapter != null) {
                fansAdapter.setData(messages);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
