package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NewsAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentMessageList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.MessageAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.MessageList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewsAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TopBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<NewsAdapterBean> newsItems = new ArrayList<>();
    private NewsAdapter adapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, because the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_new, container, false);
        // Keep the Unbinder so onDestroyView can clear the bound view fields. After that, swipe
        // and the other fields are null.
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    /**
     * This runs on the main thread because every branch changes the adapter's list and calls
     * notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        // Code 23 zeroes the unread count on type 2 rows, the taotie_zhushou entry built in
        // handleMessages.
        if (messageEvent.getId() == 23) {
            for (int i = 0; i < newsItems.size(); i++) {
                if (newsItems.get(i).getType() == 2)
                    newsItems.get(i).setNewCount(0);
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == 24) {
            for (int i = 0; i < newsItems.size(); i++) {
                if (newsItems.get(i).getType() == 1)
                    newsItems.get(i).setNewCount(0);
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == 25) {
            if (newsItems.size() > 0) {
                newsItems.get(0).getTopBean().setGetLike(0);
                adapter.notifyDataSetChanged();
            }
        } else if (messageEvent.getId() == 26) {
            if (newsItems.size() > 0) {
                newsItems.get(0).getTopBean().setGetComment(0);
                adapter.notifyDataSetChanged();
            }
        } else if (messageEvent.getId() == 27) {
            if (newsItems.size() > 0) {
                newsItems.get(0).getTopBean().setGetFans(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Views are bound by this point because onCreateView has already run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.news));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_ffcc00));
        // This load and the posted one each start a request. The posted Runnable runs after
        // layout, so setRefreshing(true) can show the spinner.
        loadNewsList();
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                loadNewsList();
            }
        });
        // A pull-to-refresh reruns the whole sequence. It first submits the look times, then
        // reloads every message list.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(true);
                loadNewsList();
            }
        });
    }

    /**
     * The five look times are sent first, and the messages are fetched only after that call
     * succeeds. On failure, only the spinner stops, and the current rows and adapter are left
     * unchanged.
     */
    private void loadNewsList() {
        String userId = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.prepareUserMsgData(userId,
                PublicResource.getInstance().getLookSystemNewsTime(),
                PublicResource.getInstance().getLookOthermNewsTime(),
                PublicResource.getInstance().getLookLikeNewsTime(),
                PublicResource.getInstance().getLookCommentNewsTime(),
                PublicResource.getInstance().getLookFansNewsTime(), "2", "en", "1", ""), new HttpCallBack(getActivity()) {
            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, BaseResult baseResult) {
                swipe.setRefreshing(false);
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                // The list is cleared here, before the reload. handleMessages appends to it, so
                // without this every refresh would add another set of rows.
                if (newsItems.size() > 0)
                    newsItems.clear();
                loadAllMessages();
            }
        });

    }

    /**
     * Each request uses the matching stored look time, so the server can separate new messages
     * from old ones.
     */
    private void loadAllMessages() {
        Observable<BaseResult<MessageList>> messageSystem = RetrofitClient.apiService.findMessageSystem(PublicResource.getInstance().getUserId(),
                "1", PublicResource.getInstance().getLookSystemNewsTime(), "2", "en","");
        Observable<BaseResult<MessageList>> messageOther = RetrofitClient.apiService.findMessage(PublicResource.getInstance().getUserId(),
                "1", PublicResource.getInstance().getLookOthermNewsTime(), "2", "en","");
        Observable<BaseResult<LikeCommentMessageList>> messageLike = RetrofitClient.apiService.getLearnEndLike(PublicResource.getInstance().getUserId(),
                "1", PublicResource.getInstance().getLookLikeNewsTime(), "2", "en","");
        Observable<BaseResult<LikeCommentMessageList>> messageComment = RetrofitClient.apiService.getLearnEndCommment(PublicResource.getInstance().getUserId(),
                "1", PublicResource.getInstance().getLookCommentNewsTime(), "2", "en","");
        Observable<BaseResult<LikeCommentMessageList>> messageFans = RetrofitClient.apiService.getLearnEndUserFollow(PublicResource.getInstance().getUserId(),
                "1", PublicResource.getInstance().getLookFansNewsTime(), "2", "en","");
        // zip emits only once all five requests have produced a result. If any of them fails,
        // onError runs instead and no row is built.
        Observable.zip(messageSystem, messageOther, messageLike, messageComment, messageFans,
                new Function5<BaseResult<MessageList>, BaseResult<MessageList>, BaseResult<LikeCommentMessageList>, BaseResult<LikeCommentMessageList>, BaseResult<LikeCommentMessageList>, MessageAllBean>() {
                    @Override
                    public MessageAllBean apply(BaseResult<MessageList> resultSystem, BaseResult<MessageList> resultOther
                            , BaseResult<LikeCommentMessageList> resultLike, BaseResult<LikeCommentMessageList> resultComment
                            , BaseResult<LikeCommentMessageList> resultFans) throws Exception {
                        MessageAllBean messageAllBean = new MessageAllBean();
                        messageAllBean.setMessageSystem(resultSystem);
                        messageAllBean.setMessageOther(resultOther);
                        messageAllBean.setMessageLike(resultLike);
                        messageAllBean.setMessageComment(resultComment);
                        messageAllBean.setMessageFans(resultFans);
                        return messageAllBean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                handleMessages((MessageAllBean) o);
            }

            @Override
            public void onError(Throwable t) {
                // swipe is null if the view was unbound before the response arrived.
                if (swipe != null)
                    swipe.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                if (swipe != null)
                    swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the rows in a fixed order: top row (type 0), system row (type 1), then taotie_zhushou
     * row (type 2). Each source is used only when it is non-null and its state is 0 or 10060.
     */
    public void handleMessages(MessageAllBean messageAllBean) {
        // The top row is always added, even when every source failed. Its counters then stay at 0.
        NewsAdapterBean topItem = new NewsAdapterBean();
        TopBean topBean = new TopBean();
        topBean.setGetLike(0);
        topBean.setGetComment(0);
        topBean.setGetFans(0);
        topItem.setTopBean(topBean);
        topItem.setType(0);
        // State 0 means the result carries new messages. The size of that list is the badge count.
        if (messageAllBean.getMessageLike() != null && messageAllBean.getMessageLike().getState() == 0) {
            if ((messageAllBean.getMessageLike().getData()).getResult() != null)
                if ((messageAllBean.getMessageLike().getData()).getResult().getNewMessageData() != null) {
                    topBean.setGetLike((messageAllBean.getMessageLike().getData()).getResult().getNewMessageData().size());
                }
        }
        if (messageAllBean.getMessageComment() != null && (messageAllBean.getMessageComment().getState() == 0)) {
            if ((messageAllBean.getMessageComment().getData()).getResult() != null)
                if ((messageAllBean.getMessageComment().getData()).getResult().getNewMessageData() != null) {
                    topBean.setGetComment((messageAllBean.getMessageComment().getData()).getResult().getNewMessageData().size());
                }
        }
        if (messageAllBean.getMessageFans() != null && (messageAllBean.getMessageFans().getState() == 0)) {
            if ((messageAllBean.getMessageFans().getData()).getResult() != null)
                if ((messageAllBean.getMessageFans().getData()).getResult().getNewMessageData() != null) {
                    topBean.setGetFans((messageAllBean.getMessageFans().getData()).getResult().getNewMessageData().size());
                }
        }
        newsItems.add(topItem);
        //添加系统消息
        if (messageAllBean.getMessageSystem() != null && messageAllBean.getMessageSystem().getState() == 0) {
            if ((messageAllBean.getMessageSystem().getData()).getResult() != null)
                if ((messageAllBean.getMessageSystem().getData()).getResult().getNewMessageData() != null) {
                    if ((messageAllBean.getMessageSystem().getData()).getResult().getNewMessageData().size() > 0) {
                        NewsAdapterBean item = new NewsAdapterBean();
                        item.setNewCount((messageAllBean.getMessageSystem().getData()).getResult().getNewMessageData().size());
                        item.setTitle((messageAllBean.getMessageSystem().getData()).getResult().getNewMessageData().get(0).getMessage_title());
                        // create_time and nowtime are seconds, so appending "000" turns them into
                        // milliseconds. For example, "1500000000" becomes 1500000000000. A value
                        // that is not numeric makes parseLong throw NumberFormatException.
                        item.setTime(DateUtil.showTime(getActivity(),
                                Long.parseLong((messageAllBean.getMessageSystem().getData()).getResult().getNewMessageData().get(0).getCreate_time() + "000"),
                                Long.valueOf(Long.parseLong(messageAllBean.getMessageSystem().getNowtime() + "000"))));
                        item.setTip(getActivity().getResources().getString(R.string.system_news));
                        item.setType(1);
                        newsItems.add(item);
                    }
                }
        } else if (messageAllBean.getMessageSystem() != null && messageAllBean.getMessageSystem().getState() == 10060) {
            if ((messageAllBean.getMessageSystem().getData()).getResult().getOldMessageData().size() > 0) {
                NewsAdapterBean item = new NewsAdapterBean();
                item.setNewCount(0);
                item.setTitle((messageAllBean.getMessageSystem().getData()).getResult().getOldMessageData().get(0).getMessage_title());
                item.setTime(DateUtil.showTime(getActivity(),
                        Long.parseLong((messageAllBean.getMessageSystem().getData()).getResult().getOldMessageData().get(0).getCreate_time() + "000"),
                        Long.valueOf(Long.parseLong(messageAllBean.getMessageSystem().getNowtime() + "000"))));
                item.setTip(getActivity().getResources().getString(R.string.system_news));
                item.setType(1);
                newsItems.add(item);
            }
        }
        //添加桃桃消息
        if (messageAllBean.getMessageOther() != null && messageAllBean.getMessageOther().getState() == 0) {
            if ((messageAllBean.getMessageOther().getData()).getResult() != null)
                if ((messageAllBean.getMessageOther().getData()).getResult().getNewMessageData() != null) {
                    if ((messageAllBean.getMessageOther().getData()).getResult().getNewMessageData().size() > 0) {
                        NewsAdapterBean item = new NewsAdapterBean();
                        item.setNewCount((messageAllBean.getMessageOther().getData()).getResult().getNewMessageData().size());
                        item.setTitle((messageAllBean.getMessageOther().getData()).getResult().getNewMessageData().get(0).getMessage_title());
                        item.setTime(DateUtil.showTime(getActivity(),
                                Long.parseLong((messageAllBean.getMessageOther().getData()).getResult().getNewMessageData().get(0).getCreate_time() + "000"),
                                Long.valueOf(Long.parseLong(messageAllBean.getMessageOther().getNowtime() + "000"))));
                        item.setTip(getActivity().getResources().getString(R.string.taotie_zhushou));
                        item.setType(2);
                        newsItems.add(item);
                    }
                }
        } else if (messageAllBean.getMessageOther() != null && messageAllBean.getMessageOther().getState() == 10060) {
            if ((messageAllBean.getMessageOther().getData()).getResult().getOldMessageData().size() > 0) {
                NewsAdapterBean item = new NewsAdapterBean();
                item.setNewCount(0);
                item.setTitle((messageAllBean.getMessageOther().getData()).getResult().getOldMessageData().get(0).getMessage_title());
                item.setTime(DateUtil.showTime(getActivity(),
                        Long.parseLong((messageAllBean.getMessageOther().getData()).getResult().getOldMessageData().get(0).getCreate_time() + "000"),
                        Long.valueOf(Long.parseLong(messageAllBean.getMessageSystem().getNowtime() + "000"))));
                item.setTip(getActivity().getResources().getString(R.string.taotie_zhushou));
                item.setType(2);
                newsItems.add(item);
            }
        }
        // A new adapter is created on every load, wrapping the same newsItems list that
        // onMessageEvent later edits.
        adapter = new NewsAdapter(getActivity(), newsItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy, not onDestroyView, so events can still reach the fragment after
        // its views are unbound. The handlers then only touch newsItems and the adapter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields. Async callbacks that arrive later must check them for
        // null.
        unbinder.unbind();
    }
}
