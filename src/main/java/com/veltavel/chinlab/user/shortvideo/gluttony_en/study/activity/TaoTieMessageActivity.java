/*
 * Shows one of two message feeds, the system feed or the other one, chosen by the boolean "system"
 * intent extra, with pull-to-refresh and paged loading. A refresh takes two requests:
 * fetchMessages first calls syncMessages, and only when that returns state 0 does loadMessages
 * fetch the page itself. Page 1 asks for items relative to latestTime, and later pages ask
 * relative to oldestTime. Both cursors are create_time strings taken from returned items and
 * shared across calls. The messages list is the one list the adapter shows, so every change goes
 * through it and then through setData or a new MessageAdapter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Context;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.MessageAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.MessageList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaoTieMessageActivity extends BaseActivity
implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.swipe)
  SwipeRefreshLayout swipe;
  @BindView(R.id.recycler_view)
  IRecyclerView recyclerView;
  /**
   * Footer of the recycler view: set to THE_END when a page returns fewer than 10 items, and to
   * LOADING on load-more.
   */
  private LoadMoreFooterView loadMoreFooterView;

  /**
   * List shared with the adapter, with flagged new items placed ahead of older ones.
   */
  private List<LikeCommentBean> messages = new ArrayList<>();
  /**
   * Scratch buffer used only while prepending new items; it is empty between loads.
   */
  private List<LikeCommentBean> pendingMessages = new ArrayList<>();
  private MessageAdapter messageAdapter;

  /**
   * Cursor for newer items: set to the first new item's create_time and also saved in
   * PublicResource as the last-seen time.
   */
  private String latestTime = "";
  /**
   * Cursor for older items: set to the last item's create_time from the latest page, and empty
   * until loadMessages first copies latestTime into it.
   */
  private String oldestTime = "";
  private String timeStamp;
  /**
   * True when the last page returned at least 10 items; it both enables load-more and chains the
   * next page automatically.
   */
  private boolean hasMore;
  /**
   * True while a request for a later page is in flight, so only one uses oldestTime at a time.
   */
  private boolean isLoadingMore;
  private boolean isSystemNews;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_taotie_message);
    ButterKnife.bind(this);

    // Defaults to false, so a missing extra opens the non-system feed.
    isSystemNews = getIntent().getBooleanExtra("system", false);
    if (isSystemNews) {
      setTopTitleBar(R.string.system_news);
      // The stored last-seen time seeds the page-1 cursor; when none is stored, a fixed value is
      // used instead.
      if (!TextUtils.isEmpty(PublicResource.getInstance().getLookSystemNewsTime())) {
        latestTime = PublicResource.getInstance().getLookSystemNewsTime();
      } else {
        latestTime = "1555932463";
      }
      // Posts BusMessage code 24 for the system feed, or 23 for the other feed, each with no
      // payload.
      EventBus.getDefault().post(new BusMessage(24, null));
    } else {
      setTopTitleBar(R.string.taotie_zhushou);
      if (!TextUtils.isEmpty(PublicResource.getInstance().getLookOthermNewsTime())) {
        latestTime = PublicResource.getInstance().getLookOthermNewsTime();
      } else {
        latestTime = "1555932463";
      }

      EventBus.getDefault().post(new BusMessage(23, null));
    }

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(TaoTieMessageActivity.this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 0));
    loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

    recyclerView.setLayoutManager(
        new LinearLayoutManager(TaoTieMessageActivity.this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setOnLoadMoreListener(TaoTieMessageActivity.this);
    swipe.setOnRefreshListener(TaoTieMessageActivity.this);
    swipe.setColorSchemeColors(getResources().getColor(R.color.color_ffcc00));
    // Posted to the view's queue, so the spinner starts and the first load begins after onCreate
    // returns.
    swipe.post(new Runnable() {
      @Override
      public void run() {
        swipe.setRefreshing(true);
        fetchMessages(1);
      }
    });
  }

  private void loadMessages(int savePage) {
    if (savePage != 1) {
      if (isLoadingMore) {
        return;
      }
      isLoadingMore = true;
    }
    // Gives later pages a cursor even before any page-1 result has set oldestTime.
    if (TextUtils.isEmpty(oldestTime)) {
      oldestTime = latestTime;
    }

    Observable<BaseResult<MessageList>> observable;

    // Both endpoints take the same arguments. Page 1 sends latestTime and flag "1"; later pages
    // send oldestTime and an empty flag.
    if (isSystemNews) {
      observable = RetrofitClient.apiService.findMessageSystem(PublicResource.getInstance().getUserId(),
              savePage + "",
              savePage == 1 ? latestTime : oldestTime,
              "2",
              "en",
              savePage == 1 ? "1" : ""
          );
    } else {
      observable = RetrofitClient.apiService.findMessage(PublicResource.getInstance().getUserId(),
              savePage + "",
              savePage == 1 ? latestTime : oldestTime,
              "2",
              "en",
              savePage == 1 ? "1" : ""
          );
    }

    RetrofitClient.getInstance(TaoTieMessageActivity.this).HttpPost(observable, new HttpCallBack<MessageList>(TaoTieMessageActivity.this) {
      @Override
      protected void onSuccess(BaseResult<MessageList> result) {
        if (savePage != 1) {
          isLoadingMore = false;
        }
        // swipe is null once the binding's unbind has run, so callbacks check it before touching
        // it.
        if (swipe != null) {
          swipe.setRefreshing(false);
        }
        // State 0 with a result is the only success case handled; any other state leaves the list
        // unchanged.
        if (result.getState() == 0 && result.getData().getResult() != null) {
          if (savePage == 1) {
            List<LikeCommentBean> newMessageData = result.getData().getResult().getNewMessageData();
            List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
            // The first new item is taken as the newest, so its time and title are stored as the
            // feed's latest values and as the last-seen time.
            if (newMessageData.size() > 0) {
              latestTime = newMessageData.get(0).getCreate_time();
              if (isSystemNews) {
                PublicResource.getInstance()
                    .setSystemNewsTime(newMessageData.get(0).getCreate_time());
                PublicResource.getInstance()
                    .setSystemNewsTitle(newMessageData.get(0).getMessage_title());

              } else {
                PublicResource.getInstance().setOtherNewsTime(newMessageData.get(0).getCreate_time());
                PublicResource.getInstance().setOtherNewsTitle(newMessageData.get(0).getMessage_title());
              }
              if (isSystemNews) {
                PublicResource.getInstance().setLookSystemNewstime(latestTime);
              } else {
                PublicResource.getInstance().setLookOhterNewstime(latestTime);
              }

            }
            // First load: the list is empty, so new and old items are combined. Example: 3 new
            // plus 8 old gives 11, which is not below 10, so hasMore is true. oldestTime becomes
            // the last old item's time, and the list holds the 3 flagged new items followed by the
            // 8 old ones.
            if (messages.size() == 0) {
              if (newMessageData.size() + oldMessageData.size() < 10) {
                swipe.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                recyclerView.setLoadMoreEnabled(false);
                hasMore = false;
              } else {
                hasMore = true;
                recyclerView.setLoadMoreEnabled(true);
              }
              // The old-item check runs second, so when both lists have items the cursor ends at
              // the last old item.
              if (newMessageData.size() > 0) {
                oldestTime = newMessageData.get(newMessageData.size() - 1).getCreate_time();
              }
              if (oldMessageData.size() > 0) {
                oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
              }

              for (int j = 0; j < newMessageData.size(); j++) {
                newMessageData.get(j).setIs_new(true);
              }
              messages.addAll(newMessageData);
              messages.addAll(oldMessageData);

              // The adapter is created only once there is something to show; later loads reuse it
              // through setData with the server's current time.
              if (messages.size() > 0) {
                if (messageAdapter == null) {
                  messageAdapter =
                      new MessageAdapter(messages, TaoTieMessageActivity.this, isSystemNews,
                          result.getNowtime());
                  recyclerView.setIAdapter(messageAdapter);
                } else {
                  messageAdapter.setData(messages, result.getNowtime());
                }
              }
            } else {

              // A refresh while items are already shown only prepends the new ones, moving the
              // current list aside so it stays after them. With no new items, only the no-news
              // toast appears.
              if (newMessageData.size() > 0) {
                for (int j = 0; j < newMessageData.size(); j++) {
                  newMessageData.get(j).setIs_new(true);
                }
                pendingMessages.addAll(messages);
                messages.clear();
                messages.addAll(newMessageData);
                messages.addAll(pendingMessages);
                pendingMessages.clear();
                if (messageAdapter == null) {
                  messageAdapter =
                      new MessageAdapter(messages, TaoTieMessageActivity.this, isSystemNews,
                          result.getNowtime());
                  recyclerView.setIAdapter(messageAdapter);
                } else {
                  messageAdapter.setData(messages, result.getNowtime());
                }
              } else {
                //No message
                ToastUtils.show((Context) TaoTieMessageActivity.this, R.string.no_news);
              }
            }
          } else {
            // Later pages only append older items; any new items in the response are not read
            // here.
            List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
            // Fewer than 10 older items ends paging: the footer shows THE_END and load-more is
            // switched off.
            if (oldMessageData.size() < 10) {
              swipe.setRefreshing(false);
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
              recyclerView.setLoadMoreEnabled(false);
              hasMore = false;
            } else {
              hasMore = true;
              recyclerView.setLoadMoreEnabled(true);
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

            if (oldMessageData.size() > 0) {
              oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
              messages.addAll(oldMessageData);
              if (messageAdapter == null) {
                messageAdapter =
                    new MessageAdapter(messages, TaoTieMessageActivity.this, isSystemNews,
                        result.getNowtime());
                recyclerView.setIAdapter(messageAdapter);
              } else {
                messageAdapter.setData(messages, result.getNowtime());
              }
            }
          }
          // While pages keep coming back full, the next page is synced and loaded right away, so
          // loading continues until a short page arrives.
          if (hasMore) {
            fetchMessages(2);
          }
        }
      }

      @Override
      protected void onFailure(Throwable e, boolean netWorkError, BaseResult<MessageList> result) {
        if (savePage != 1) {
          isLoadingMore = false;
          loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        if (swipe != null) {
          swipe.setRefreshing(false);
        }

        // State 10060 on page 1 is handled like a result. With nothing shown yet, the response's
        // old items become the initial list; otherwise only the toast appears.
        if (result.getState() == 10060 && savePage == 1) {
          if (messages.size() > 0) {
            ToastUtils.show((Context) TaoTieMessageActivity.this, R.string.no_news);
          } else {
            List<LikeCommentBean> oldMessageData = result.getData().getResult().getOldMessageData();
            if (oldMessageData.size() > 0) {
              oldestTime = oldMessageData.get(oldMessageData.size() - 1).getCreate_time();
            }
            // Here, 10 or more old items both set hasMore and start page 2 directly, because the
            // chaining in onSuccess does not run on this path.
            if (oldMessageData.size() >= 10) {
              hasMore = true;
              recyclerView.setLoadMoreEnabled(true);
              fetchMessages(2);
            } else {
              swipe.setRefreshing(false);
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
              recyclerView.setLoadMoreEnabled(false);
              hasMore = false;
            }

            messages.addAll(oldMessageData);

            if (messageAdapter == null) {
              messageAdapter =
                  new MessageAdapter(messages, TaoTieMessageActivity.this, isSystemNews,
                      result.getNowtime());
              recyclerView.setIAdapter(messageAdapter);
            } else {
              messageAdapter.setData(messages, result.getNowtime());
            }
          }
        } else {
          //No message
          ToastUtils.show((Context) TaoTieMessageActivity.this, R.string.no_news);
        }
      }
    });
  }

  @Override
  public void onLoadMore() {
    // Loads only when the last page was full and the adapter already has items. This path goes
    // straight to loadMessages without a sync, and the footer shows LOADING until the response
    // updates it.
    if (hasMore && messageAdapter.getItemCount() > 0) {
      loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
      loadMessages(2);
    }
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh restarts from page 1, syncing and then fetching relative to latestTime.
    swipe.setRefreshing(true);
    fetchMessages(1);
  }

  private void fetchMessages(int savePage) {
    // Page 1 passes latestTime in the first time argument and page 2 passes it in the second,
    // leaving the other one empty; savePage is also sent as a string.
    RetrofitClient.getInstance(TaoTieMessageActivity.this).HttpPost(RetrofitClient.apiService.prepareUserMsgData(
        PublicResource.getInstance().getUserId(),
        savePage == 1 ? latestTime : "",
        savePage == 2 ? latestTime : "",
        "", "", "",
        "2",
        "en", savePage + "", ""),
        new HttpCallBack(TaoTieMessageActivity.this) {
          @Override
          protected void onSuccess(BaseResult result) {
            // Only a state-0 sync leads to loading the page; any other state or a failure just
            // stops the spinner.
            if (result.getState() == 0) {
              loadMessages(savePage);
            } else {
              if (swipe != null) {
                swipe.setRefreshing(false);
              }
            }
          }

          @Override
          protected void onFailure(Throwable e, boolean netWorkError, BaseResult result) {
            if (swipe != null) {
              swipe.setRefreshing(false);
            }
          }
        });
  }
}
