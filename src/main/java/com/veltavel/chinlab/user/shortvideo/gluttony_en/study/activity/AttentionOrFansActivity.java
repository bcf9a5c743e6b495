/*
 * Shows a paged list of users in one of three modes chosen by the launching intent: the accounts a
 * user follows, that user's fans, or the signed-in user's blacklist. onCreate opens a local
 * database session, reads the intent to set the mode and title, prepares the recycler view, then
 * fetches page 1. Later pages are fetched when the list scrolls to its end. Follow and blacklist
 * taps from the adapter come back here, and each calls the server, updates the shared results list
 * in place, keeps the local attention table in step and posts bus events. Code 17 events received
 * from the bus update matching rows.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db.DaoSession;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.AttentionOrFansAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AllAttentionDB;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

public class AttentionOrFansActivity extends BaseActivity implements OnLoadMoreListener, FansListOnClick {
    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    private AttentionOrFansAdapter adapter;
    /**
     * Intent extra that picks the mode: "fans", "attention" or "black". Any other value leaves
     * mode at 0, and loadList then takes its final else branch, the blacklist request.
     */
    private String source;
    /**
     * The user whose list is shown. It is compared with the signed-in id to choose the title text
     * and the last request argument.
     */
    private String userId;
    //1：关注 2：粉丝 3：黑名单
    private int mode;
    /**
     * One-based page number. Only onLoadMore advances it and nothing resets it, so it equals 1
     * only for the first fetch.
     */
    private int page = 1;
    /**
     * One list shared by this activity and the adapter. Rows are edited in place and the same list
     * is handed back through setData after every change.
     */
    private List<FansListBean.ResultBean> results = new ArrayList<>();
    /**
     * Cleared once a short or empty page arrives, or after any blacklist load, so onLoadMore stops
     * requesting.
     */
    private boolean hasMore = true;
    private DaoSession daoSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_fans);
        ButterKnife.bind(this);
        // Opens a writable database on the named file. The session is kept only for the
        // AllAttentionDB table, which follow, unfollow and blacklist actions update.
        Database db = new DaoMaster.DevOpenHelper(this, "chinlab.db").getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        // initFromIntent must run before loadList because it sets mode. initViews must also come
        // first, because the request callback uses recyclerView and footerView.
        initFromIntent();
        initViews();
        loadList(mode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so registration is guarded against
        // repeats. Unregistering happens only in onDestroy, so events are also handled while the
        // activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFromIntent() {
        source = getIntent().getStringExtra("source");
        userId = getIntent().getStringExtra("user_id");
        // The three checks are independent, but the strings are distinct, so at most one mode
        // setter runs.
        if (source.equals("fans")) {
            setFansMode();
        }
        if (source.equals("attention")) {
            setAttentionMode();
        }
        if (source.equals("black")) {
            setBlackMode();
        }
    }

    private void setBlackMode() {
        mode = 3;
        setTopTitleBar(R.string.my_black_setting);
    }

    private void loadList(int mode) {
        Observable<BaseResult<FansListBean>> observable;
        // The lists page by the follow time of the last row shown (none for the first page).
        String before = page == 1 || results.isEmpty() ? "" : results.get(results.size() - 1).getFollow_time() + "";
        if (mode == 1) {
            // For the signed-in user's own list the last argument is an empty string, and for
            // someone else's it is their id. The blacklist branch below ignores both page and
            // userId.
            observable = RetrofitClient.apiService.getFollowUserList(PublicResource.getInstance().getUserId(), before, userId.equals(PublicResource.getInstance().getUserId()) ? "" : userId, "");
        } else if (mode == 2) {
            observable = RetrofitClient.apiService.getFansUserList(PublicResource.getInstance().getUserId(), before, userId.equals(PublicResource.getInstance().getUserId()) ? "" : userId);
        } else {
            observable = RetrofitClient.apiService.getPullBlackList(PublicResource.getInstance().getUserId() + "");
        }

        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<FansListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<FansListBean> result) {
                // Only state 0 changes anything. Other states and failed requests leave the list
                // and the paging flags as they were.
                if (result.getState() == 0) {
                    // An empty page ends paging without clearing results, so rows already loaded
                    // stay on screen.
                    if (result.getData().getResult().size() > 0) {
                        if (page == 1) {
                            // Page 1 replaces the contents. Later pages append because onLoadMore
                            // increments page before requesting.
                            results.clear();
                        }
                        results.addAll(result.getData().getResult());
                        // The adapter is built on the first non-empty page, with the mode fixed at
                        // that moment. Later pages only refresh it.
                        if (adapter == null) {
                            adapter = new AttentionOrFansAdapter(AttentionOrFansActivity.this, results, AttentionOrFansActivity.this, mode);
                            recyclerView.setIAdapter(adapter);
                        } else {
                            adapter.setData(results);
                        }
                        // Example: a page with 10 rows leaves load-more on, while a page with 9
                        // rows shows the end footer and stops paging.
                        if (result.getData().getResult().size() >= 10) {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        } else {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        }
                        // Blacklist mode always ends paging, even when 10 or more rows came back,
                        // because its request has no page argument.
                        if (mode == 3) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        }
                    } else {
                        footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerView.setLoadMoreEnabled(false);
                        hasMore = false;
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isSystemError, BaseResult<FansListBean> result) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    private void initViews() {
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerview);
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
    }

    private void setFansMode() {
        mode = 2;
        if (userId.equals(PublicResource.getInstance().getUserId())) {
            setTopTitleBar(R.string.my_fans);
        } else {
            setTopTitleBar(R.string.his_fans);
        }
    }

    private void setAttentionMode() {
        mode = 1;
        if (userId.equals(PublicResource.getInstance().getUserId())) {
            setTopTitleBar(R.string.my_attention);
        } else {
            setTopTitleBar(R.string.his_attention);
        }
    }

    @Override
    public void onLoadMore() {
        // Requires at least one shown row and a previous full page. The footer switches to loading
        // before the request is sent.
        if (hasMore && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            page = page + 1;
            loadList(mode);
        }

    }

    @Override
    public void onClickBtn(String userId, final int position, final boolean isAdd) {
        // The userId parameter shadows the field. isAdd true sends "2" and takes the unfollow
        // branch. isAdd false sends "1" and takes the follow branch.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, isAdd ? "2" : "1"), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable e, boolean isSystemError, BaseResult result) {
                Logs.e("onFailure:comment_FollowUser");
            }

            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    if (!isAdd) {
                        //关注
                        FansListBean.ResultBean temp = results.get(position);
                        // A follow moves user_per from 0 to 1 or from 2 to 3. Other values are
                        // left as they are. Unfollow reverses this: 3 becomes 2 and 1 becomes 0.
                        if (temp.getUser_per() == 0) {
                            temp.setUser_per(1);
                        } else if (temp.getUser_per() == 2) {
                            temp.setUser_per(3);
                        }
                        results.set(position, temp);
                        adapter.setData(results);
                        //保存关注列表
                        AllAttentionDB allAttentionDB = new AllAttentionDB();
                        // The local row uses the parsed user id as both key and user_id.
                        // insertOrReplace keeps one row per user when the same user is followed
                        // again.
                        allAttentionDB.setId(Long.parseLong(results.get(position).getUser_id()));
                        allAttentionDB.setUser_id(Long.parseLong(results.get(position).getUser_id()));
                        try {
                            daoSession.getAllAttentionDBDao().insertOrReplace(allAttentionDB);
                        } catch (Exception e) {
                            Logs.e(e.toString());
                        }

                        ToastUtils.show((Context) AttentionOrFansActivity.this, R.string.add_attention_success);
                        // Code 15 is posted in both branches, and code 10 follows after either
                        // one.
                        EventBus.getDefault().post(new BusMessage(15, ""));
                    } else {
                        // The local row is deleted before the in-memory row is changed. Unlike the
                        // insert above, this call has no try block.
                        daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(results.get(position).getUser_id()));
                        //取关
                        FansListBean.ResultBean temp = results.get(position);
                        if (temp.getUser_per() == 3) {
                            temp.setUser_per(2);
                        } else if (temp.getUser_per() == 1) {
                            temp.setUser_per(0);
                        }
                        results.set(position, temp);
                        adapter.setData(results);
                        ToastUtils.show((Context) AttentionOrFansActivity.this, R.string.cancel_attention_success);
                        EventBus.getDefault().post(new BusMessage(15, ""));
                    }
                    EventBus.getDefault().post(new BusMessage(10, ""));
                }
            }
        });
    }

    @Override
    public void onClickBtnBlack(final String userId, final int position, boolean isAdd) {
        if (!isAdd) {
            //加入黑名单
            RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.pullBlack(PublicResource.getInstance().getUserId(), userId), new HttpCallBack(this) {
                @Override
                protected void onFailure(Throwable e, boolean isSystemError, BaseResult result) {

                }

                @Override
                protected void onSuccess(BaseResult result) {
                    if (result.getState() == 0) {
                        try {
                            // A parse failure only skips removing the local follow record. The
                            // events, toast and row update still follow.
                            daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new BusMessage(15, ""));
                        EventBus.getDefault().post(new BusMessage(10, ""));

                        ToastUtils.show((Context) AttentionOrFansActivity.this, R.string.black_success);
                        // A newly blocked row gets user_per 0. An unblocked row below gets 1.
                        results.get(position).setUser_per(0);
                        adapter.setData(results);

                    }
                }
            });
        } else {
            //取消加入黑名单
            RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.CancelPullBlack(PublicResource.getInstance().getUserId(), userId), new HttpCallBack(this) {
                @Override
                protected void onFailure(Throwable e, boolean isSystemError, BaseResult result) {

                }

                @Override
                protected void onSuccess(BaseResult result) {
                    if (result.getState() == 0) {
                        ToastUtils.show((Context) AttentionOrFansActivity.this, R.string.cancle_black_success);
                        results.get(position).setUser_per(1);
                        adapter.setData(results);
                    }
                }
            });
        }
    }

    @Override
    public void onClickRl(String userId, int position) {
        // Opens the tapped user's profile by id. position is not used.
        startActivity(new Intent(AttentionOrFansActivity.this, OtherAccountActivity.class).putExtra("user_id", userId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage eventBean) {
        // Code 17 carries a RelationBean. Every row whose user_id matches gets user_per set to its
        // type. The loop does not stop at the first match, so repeated ids are all updated.
        if (eventBean.getId() == 17) {
            //刷新列表
            RelationBean bean = (RelationBean) eventBean.getMsg();
            int type = bean.getType();
            String user_id = bean.getUser_id();
            for (int i = 0; i < results.size(); i++) {
                if(results.get(i).getUser_id().equals(user_id)){
                    results.get(i).setUser_per(type);
                }
            }
            // Refreshes the adapter, once it exists, even when no row matched.
            if (adapter != null) {
                adapter.setData(results);
            }
        }
    }
}
