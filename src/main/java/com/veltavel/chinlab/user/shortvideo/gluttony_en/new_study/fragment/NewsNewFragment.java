package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message.MessageInnerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NotificationManagerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.NewsNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageCountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnClosePush;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewsAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TopBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsNewFragment extends PageDelegate implements SwipeRefreshLayout.OnRefreshListener, OnClosePush {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;
    private List<NewsAdapterBean> dateList = new ArrayList<>();
    private MessageCountBean messageCountBean;
    private boolean isFirstLoad = false;
    private NewsNewAdapter adapter;
    private int red_count;
    private final String choose_end = "2";
    private ArrayList<MyReplyHelpBean.ResultBean> helpList;
    private boolean show_push;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        isFirstLoad = true;
        isFirstLoad = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 23) {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 2) {
                    dateList.get(i).setNewCount(0);
                    int redCounts = messageCountBean.getHelp_message_num();
                    messageCountBean.setHelp_message_num(0);
                    red_count -= redCounts;
                    if (red_count <= 0) {
                        EventBus.getDefault().post(new BusMessage(59, ""));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == 24) {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 1) {
                    dateList.get(i).setNewCount(0);
                    int redCounts = messageCountBean.getSys_message_num();
                    messageCountBean.setSys_message_num(0);
                    red_count -= redCounts;
                    if (red_count <= 0) {
                        EventBus.getDefault().post(new BusMessage(59, ""));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == 25) {
            if (dateList.size() > 0 && messageCountBean != null) {
                dateList.get(0).getTopBean().setGetLike(0);
                adapter.notifyDataSetChanged();
                int count = messageCountBean.getLike_and_thank_message_num();
                messageCountBean.setLike_and_thank_message_num(0);
                red_count -= count;
                if (red_count <= 0) {
                    EventBus.getDefault().post(new BusMessage(59, ""));
                }
            }
        } else if (messageEvent.getId() == 26) {
            if (dateList.size() > 0 && messageCountBean != null) {
                dateList.get(0).getTopBean().setGetComment(0);
                adapter.notifyDataSetChanged();
                int count = messageCountBean.getComment_and_reply_message_num();
                messageCountBean.setComment_and_reply_message_num(0);
                red_count -= count;
                if (red_count <= 0) {
                    EventBus.getDefault().post(new BusMessage(59, ""));
                }
            }
        } else if (messageEvent.getId() == 27) {
            if (dateList.size() > 0 && messageCountBean != null) {
                dateList.get(0).getTopBean().setGetFans(0);
                adapter.notifyDataSetChanged();
                int count = messageCountBean.getNew_fans_message_num();
                messageCountBean.setNew_fans_message_num(0);
                red_count -= count;
                if (red_count <= 0) {
                    EventBus.getDefault().post(new BusMessage(59, ""));
                }
            }
        } else if (messageEvent.getId() == 70) {
            if (dateList.size() > 0 && messageCountBean != null) {
                dateList.get(0).getTopBean().setGetAit(0);
                adapter.notifyDataSetChanged();
                int count = messageCountBean.getAt_message_num();
                messageCountBean.setAt_message_num(0);
                red_count -= count;
                if (red_count <= 0) {
                    EventBus.getDefault().post(new BusMessage(59, ""));
                }
            }
        } else if (messageEvent.getId() == 100) {
            if (dateList.size() > 0 && messageCountBean != null) {
                if (messageCountBean.getNew_mutual_help_msg() != null && messageCountBean.getNew_mutual_help_msg().size() > 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        if (dateList.get(i).getType() == 4) {
                            int count = messageCountBean.getNew_mutual_help_msg().size();
                            red_count -= count;
                            dateList.get(i).setNewCount(0);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    if (red_count <= 0) {
                        EventBus.getDefault().post(new BusMessage(59, ""));
                    }
                }
            }
        } else if (messageEvent.getId() == 43) {
            if (swipe != null) {
                prepareData();
            }
        } else if (messageEvent.getId() == 58) {
            if (swipe != null) {
                prepareData();
            }
        } else if (messageEvent.getId() == 73) {
            if (helpList != null && helpList.size() > 1) {
                for (int i = 0; i < helpList.size(); i++) {
                    if (helpList.get(i).getVideo_id().equals(messageEvent.getMsg())) {
                        helpList.remove(i);
                    }
                }
                NewsAdapterBean bean = new NewsAdapterBean();
                bean.setHelpBean(helpList.get(0));
                bean.setType(5);
                adapter.setHelpDate(bean, helpList.size(), helpList);
            } else {
                adapter.setHelpDate(null, 0, null);
            }
        }
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        swipe.setColorSchemeColors(getContext().getResources().getColor(R.color.bottom_line_color));
        swipe.setOnRefreshListener(this);
        SpokenBackend.getInstance().registerMsgCountViewChanged(mMsgCountChangedCallback);
        onLazyLoad();
    }

    private void prepareData() {
        if (dateList.size() > 0) {
            dateList.clear();
        }
        try {
            getMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMessages() {
        Observable<BaseResult<MessageCountBean>> observable = RetrofitClient.apiService.getMessageCount(PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(observable, new HttpCallBack<MessageCountBean>(getContext()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<MessageCountBean> result) {
                Logs.e("onFailure");
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @SuppressLint("NewApi")
            @Override
            protected void onSuccess(BaseResult<MessageCountBean> result) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (result.getState() == 0) {
                    messageCountBean = result.getData();
                    if (dateList.size() > 0) {
                        dateList.clear();
                    }
                    if (messageCountBean != null) {
                        red_count = messageCountBean.getTotal_num();
                        //顶部
                        NewsAdapterBean top = new NewsAdapterBean();
                        TopBean topBean = new TopBean();
                        topBean.setGetLike(messageCountBean.getLike_and_thank_message_num());
                        topBean.setGetComment(messageCountBean.getComment_and_reply_message_num());
                        topBean.setGetFans(messageCountBean.getNew_fans_message_num());
                        topBean.setGetAit(messageCountBean.getAt_message_num());
                        top.setTopBean(topBean);
                        top.setType(0);
                        dateList.add(top);
                    }
                    Context mContext = getContext();
                    NotificationManagerUtils notificationManagerUtil = new NotificationManagerUtils(mContext);
                    if (!notificationManagerUtil.isOpen() && !PublicResource.getInstance().getIsNoShowNewsQuan()) {
                        //弹窗
                        show_push = true;
                        NewsAdapterBean push = new NewsAdapterBean();
                        push.setType(6);
                        dateList.add(push);
                    }
                    //互助
                    if (messageCountBean != null && ((messageCountBean.getOld_mutual_help_msg() != null && messageCountBean.getOld_mutual_help_msg().size() > 0) || (messageCountBean.getNew_mutual_help_msg() != null && messageCountBean.getNew_mutual_help_msg().size() > 0))) {
                        List<MyReplyHelpBean.ResultBean> newsHelps = messageCountBean.getNew_mutual_help_msg();
                        List<MyReplyHelpBean.ResultBean> oldHelps = messageCountBean.getOld_mutual_help_msg();
                        MyReplyHelpBean replyHelpBean = new MyReplyHelpBean();
                        List<MyReplyHelpBean.ResultBean> results = new ArrayList<>();
                        if (newsHelps != null && newsHelps.size() > 0) {
                            for (int i = 0; i < newsHelps.size(); i++) {
                                newsHelps.get(i).setIs_new(true);
                            }
                            results.addAll(newsHelps);
                        }
                        if (oldHelps != null && oldHelps.size() > 0) {
                            results.addAll(oldHelps);
                        }
                        replyHelpBean.setResult(results);
                        //顶部
                        NewsAdapterBean qinren = new NewsAdapterBean();
                        TopBean topBean = new TopBean();
                        topBean.setGetHelp(replyHelpBean.getResult().size());
                        qinren.setType(4);
                        helpList = (ArrayList<MyReplyHelpBean.ResultBean>) replyHelpBean.getResult();
                        qinren.setAllHelpBean(helpList);
                        qinren.setTopBean(topBean);
                        dateList.add(qinren);
                        //最近互助现象
                        NewsAdapterBean qinren2 = new NewsAdapterBean();
                        qinren2.setHelpBean(replyHelpBean.getResult().get(0));
                        qinren2.setType(5);
                        dateList.add(qinren2);
                    } else {
                        //顶部
                        NewsAdapterBean qinren = new NewsAdapterBean();
                        TopBean topBean = new TopBean();
                        topBean.setGetHelp(0);
                        qinren.setType(4);
                        qinren.setTopBean(topBean);
                        dateList.add(qinren);
                    }
                    //系统消息通知
                    if (messageCountBean != null) {
                        if (messageCountBean.getSys_messages() != null && messageCountBean.getSys_messages().size() > 0) {
                            //系统消息
                            NewsAdapterBean system = new NewsAdapterBean();
                            system.setNewCount(messageCountBean.getSys_message_num());
                            system.setTitle(messageCountBean.getSys_messages().get(0).getMessage_title());
                            system.setTime(DateUtil.showTime(getContext(), Long.parseLong(messageCountBean.getSys_messages().get(0).getCreate_time() + "000"), Long.valueOf(Long.parseLong(result.getNowtime() + "000"))));
                            system.setTip(getContext().getResources().getString(R.string.system_news));
                            system.setType(1);
                            dateList.add(system);
                        }
                        if (messageCountBean.getHelper_messages() != null && messageCountBean.getHelper_messages().size() > 0) {
                            //小助手
                            NewsAdapterBean system = new NewsAdapterBean();
                            system.setNewCount(0);
                            system.setTitle(messageCountBean.getHelper_messages().get(0).getMessage_title());
                            system.setTime(DateUtil.showTime(getContext(), Long.parseLong(messageCountBean.getHelper_messages().get(0).getCreate_time() + "000"), Long.valueOf(Long.parseLong(result.getNowtime() + "000"))));
                            system.setTip(getContext().getResources().getString(R.string.taotie_zhushou));
                            system.setType(2);
                            dateList.add(system);
                        }
                    }
                }
                adapter = new NewsNewAdapter(getContext(), dateList, NewsNewFragment.this, (Callback<Integer>) integer -> NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new MessageInnerDelegate(integer))));
                Optional.ofNullable(recyclerView).ifPresent(view -> view.setAdapter(adapter));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onLazyLoad() {
        swipe.post(() -> {
            swipe.setRefreshing(true);
            prepareData();
        });
    }

    private Callback<String> mMsgCountChangedCallback = s -> onLazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SpokenBackend.getInstance().unregisterMsgCountViewChanged(mMsgCountChangedCallback);
        unbinder.unbind();
        isFirstLoad = false;
    }

    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        prepareData();
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (dateList.size() > 0) {
            Context mContext = getContext();
            NotificationManagerUtils notificationManagerUtil = new NotificationManagerUtils(mContext);
            if (!notificationManagerUtil.isOpen() && !PublicResource.getInstance().getIsNoShowNewsQuan() && !show_push) {
                show_push = true;
                NewsAdapterBean push = new NewsAdapterBean();
                push.setType(6);
                dateList.add(1, push);
                adapter.setData(dateList);
            } else if (show_push && notificationManagerUtil.isOpen()) {
                List<NewsAdapterBean> adapters = new ArrayList<>();
                adapters.addAll(dateList);
                for (int i = 0; i < adapters.size(); i++) {
                    if (adapters.get(i).getType() == 6) {
                        dateList.remove(i);
                        adapter.setData(dateList);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClose() {
        List<NewsAdapterBean> adapters = new ArrayList<>();
        adapters.addAll(dateList);
        show_push = false;
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getType() == 6) {
                dateList.remove(i);
                adapter.setData(dateList);
                break;
            }
        }
    }
}
