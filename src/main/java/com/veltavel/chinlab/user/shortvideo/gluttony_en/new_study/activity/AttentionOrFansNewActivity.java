/*
 * Shows a paged list of users taken from one of three server lists (followed users, fans or
 * blocked users), chosen by the "source" intent extra, and lets each row follow, unfollow, block
 * or unblock its user. onCreate binds the views, sets type and title from the intent, wires the
 * recycler view and requests the first page; onLoadMore asks for more pages, using the last row's
 * follow time as the cursor. The adapter's button callbacks call the server and, on success, post
 * bus messages. The activity also receives message id 39 itself and rewrites the matching rows'
 * user_per, so the list shows the new relation. The is_posting flag keeps at most one list request
 * in flight.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.AttentionOrFansNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionOrFansNewActivity extends BaseActivity implements OnLoadMoreListener, FansListOnClick {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;

    /**
     * Created by the first successful response that has rows, so it stays null until then; later
     * responses reuse it through setData.
     */
    private AttentionOrFansNewAdapter adapter;
    /**
     * Looked up again in initView, and it is the same view as the bound recyclerview field; every
     * list call in this class goes through this reference.
     */
    private IRecyclerView recyclerView;
    /**
     * Taken from recyclerView in initView; set to LOADING before a page request and to THE_END
     * once paging stops.
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Backing list handed to the adapter and changed in place: cleared when a first page arrives,
     * appended to on later pages, and its last row's follow time becomes the next request's
     * cursor.
     */
    private List<FansListBean.ResultBean> fansListBeans = new ArrayList<>();
    /**
     * Paging cursor, sent as a string; it stays 0 until rows exist, and that 0 is also how
     * onSuccess tells a first page from a later one.
     */
    private long create_time;
    /**
     * Set before a list request and cleared in both callbacks, so a getData call made while a
     * request is pending returns at once.
     */
    private boolean is_posting;
    private int type; //1: 关注   2:粉丝   3: 黑名单
    private String source; //入口
    /**
     * The user whose list is shown; it is compared with the signed-in user id to choose the title
     * and to decide whether the id is sent to the server.
     */
    private String user_id;
    private int userType;
    /**
     * Turned off when a page has fewer than 10 rows, when a page is empty, and always for the
     * block list; onLoadMore checks it.
     */
    private boolean canLoadMore = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_fans_new);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen; the handler ignores the id it receives.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));

        // Must run before getData, because it sets type (which picks the endpoint) and user_id
        // (which getData compares with the signed-in user).
        initActivityType();

        initView();
        try {
            getData(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so rows keep receiving id-39 updates while the screen is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the source extra to a type: "fans" gives 2, "attention" gives 1, "black" gives 3. Any
     * other value leaves type at 0, and getData's final else then requests the block list.
     */
    private void initActivityType() {
        source = getIntent().getStringExtra("source");
        user_id = getIntent().getStringExtra("user_id");
        userType = getIntent().getIntExtra("userType", 6);

        if (source.equals("fans")) {
            initFansDate();
        }

        if (source.equals("attention")) {
            initAttentionDate();
        }

        if (source.equals("black")) {
            initBlackDate();
        }
    }

    /**
     * Block-list mode sets only the title; getData always requests this list for the signed-in
     * user.
     */
    private void initBlackDate() {
        type = 3;
        tvTitle.setText(R.string.my_black_setting);
    }

    /**
     * Builds the request for the given type and posts it. The callback either replaces the list
     * (first page) or extends it, creates or refreshes the adapter, and decides whether more pages
     * may load. Callers always pass the field type.
     */
    private void getData(int type) {
        if (is_posting) {
            return;
        }
        is_posting = true;
        // Made non-null so the equals calls below can run on it.
        if (user_id == null) {
            user_id = "";
        }

        // Cursor is the last shown row's follow time; for example, if the last row has follow_time
        // 5000, the request sends "5000". With no rows, create_time keeps its value, which is 0 on
        // first load.
        if (fansListBeans.size() > 0) {
            create_time = fansListBeans.get(fansListBeans.size() - 1).getFollow_time();
        }

        Observable<BaseResult<FansListBean>> observable;

        // For the follow and fans lists, the viewed user's id is sent only when it differs from
        // the signed-in user; otherwise "" is sent. The block-list call takes no cursor.
        if (type == 1) {
            observable = RetrofitClient.apiService.getFollowUserList(PublicResource.getInstance().getUserId(), "" + create_time, user_id.equals(PublicResource.getInstance().getUserId()) ? "" : user_id, "");
        } else if (type == 2) {
            observable = RetrofitClient.apiService.getFansUserList(PublicResource.getInstance().getUserId(),  "" + create_time, !user_id.equals(PublicResource.getInstance().getUserId()) ? user_id : "");
        } else {
            observable = RetrofitClient.apiService.getPullBlackList("" + PublicResource.getInstance().getUserId());
        }

        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<FansListBean>(this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                is_posting = false;
            }

            @Override
            protected void onSuccess(BaseResult<FansListBean> result) {
                // Only state 0 changes the list; any other state just falls through to clearing
                // is_posting.
                if (result.getState() == 0) {
                    if (result.getData().getResult().size() > 0) {
                        // A zero cursor marks the first page, so any earlier rows are dropped
                        // before the new ones are added.
                        if (create_time == 0) {
                            fansListBeans.clear();
                        }

                        if (result.getData().getResult() != null) {
                            // Block-list rows get user_per 4 before they are added. 4 is the same
                            // value onClickBtnBlack posts after a successful block.
                            if (type != 3) {
                                fansListBeans.addAll(result.getData().getResult());
                            } else {
                                List<FansListBean.ResultBean> resultBeans = result.getData().getResult();
                                List<FansListBean.ResultBean> resultBeans_filter = new ArrayList<>();
                                for (int i = 0; i < resultBeans.size(); i++) {
                                    FansListBean.ResultBean resultBean = resultBeans.get(i);
                                    resultBean.setUser_per(4);
                                    resultBeans_filter.add(resultBean);
                                }
                                fansListBeans.addAll(resultBeans_filter);
                            }

                        }

                        if (adapter == null) {
                            adapter = new AttentionOrFansNewAdapter(AttentionOrFansNewActivity.this, fansListBeans, AttentionOrFansNewActivity.this, type);
                            recyclerView.setIAdapter(adapter);
                        } else {
                            adapter.setData(fansListBeans);
                        }

                        // At least 10 rows counts as a full page: 10 rows keep load-more on, while
                        // 7 rows mark the end and disable it.
                        if (result.getData().getResult().size() >= 10) {
                            canLoadMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            canLoadMore = false;
                        }

                        // The block list never pages, which overrides the check above even when 10
                        // or more rows came back.
                        if (type == 3) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            canLoadMore = false;
                        }
                    } else {
                        // An empty page ends paging but leaves the shown rows and the adapter as
                        // they were.
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerView.setLoadMoreEnabled(false);
                        canLoadMore = false;
                    }
                }
                // Cleared after every success response, whatever its state, so the next page
                // request can go out.
                is_posting = false;
            }
        });
    }

    /**
     * Must run before a list response arrives, because the callback uses recyclerView and
     * loadMoreFooterView.
     */
    private void initView() {
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerview);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Fans mode; the "my" title is used only when the viewed user is the signed-in user.
     */
    private void initFansDate() {
        type = 2;
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            tvTitle.setText(R.string.my_fans);
        } else {
            tvTitle.setText(R.string.his_fans);
        }
    }

    private void initAttentionDate() {
        type = 1;
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            tvTitle.setText(R.string.my_attention);
        } else {
            tvTitle.setText(R.string.his_attention);
        }
    }

    @Override
    public void onLoadMore() {
        // Runs when the list is scrolled to its end. It is ignored once paging has ended or before
        // any rows exist. getData can still return early if a request is already pending.
        if (canLoadMore && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            try {
                getData(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isCancel false sends "1" to the attention endpoint and true sends "2". An analytics post
     * goes first, and any exception from it is printed so the request still runs. On success, the
     * relation is derived from the row's current user_per and broadcast.
     */
    @Override
    public void onClickBtn(String userId, int position, boolean isCancel) {
        try {
            SpokenBackend.getInstance().performDeleteVideoNotify();
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean params = new ActionParamsBean();
            params.setUser_id(userId);
            userActionBean.setParam(GsonUtils.getInstance().toJson(params));
            // 9 for the follow list, 10 for the fans list and the block list.
            int source= type == 1 ? 9 : 10;
            UserActionPost.getInstance(getApplicationContext()).sendPost(25,source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, isCancel ? "2" : "1"), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:comment_FollowUser");
            }

            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    if (!isCancel) {
                        // Follow: user_per 0 or 4 becomes relation 1, and 2 becomes 3; any other
                        // value gives 0. For example, a row with user_per 2 posts relation 3.
                        int type = fansListBeans.get(position).getUser_per();
                        int relationType = 0;
                        if (type == 0 || type == 4) {
                            relationType = 1;
                        } else if (type == 2) {
                            relationType = 3;
                        }
                        SnackBarUtils.showSuccess(AttentionOrFansNewActivity.this, R.string.add_attention_success);
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        // This activity also receives the id-39 message in onMessageEvent, so the
                        // row's user_per changes only through that round trip.
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(relationType, userId)));
                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, userId, relationType, "")));
                    } else {

                        // Unfollow: user_per 3 becomes relation 2, and every other value becomes
                        // 0.
                        int type = fansListBeans.get(position).getUser_per();
                        int relationType = 0;
                        if (type == 3) {
                            relationType = 2;
                        }

                        SnackBarUtils.showSuccess(AttentionOrFansNewActivity.this, R.string.cancel_attention_success);
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(relationType, userId)));
                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, userId, relationType, "")));
                    }
                }
            }
        });
    }

    /**
     * isCancel false blocks and true unblocks. On success it posts id 39 with relation 4 or 0,
     * which onMessageEvent applies to the row. Failures change nothing.
     */
    @Override
    public void onClickBtnBlack(String userId, int position, boolean isCancel) {

        if (!isCancel) {
            try {
                UserActionPost.getInstance(getApplicationContext()).sendPost(112,49);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.pullBlack(PublicResource.getInstance().getUserId(), userId), new HttpCallBack(this) {
                @Override
                protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

                }

                @Override
                protected void onSuccess(BaseResult result) {
                    if (result.getState() == 0) {

                        SnackBarUtils.showSuccess(AttentionOrFansNewActivity.this, R.string.black_success);
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(4, userId)));
                    }
                }

            });
        } else {

            try {
                UserActionPost.getInstance(getApplicationContext()).sendPost(206,49);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.CancelPullBlack(PublicResource.getInstance().getUserId(), userId), new HttpCallBack(this) {
                @Override
                protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

                }

                @Override
                protected void onSuccess(BaseResult result) {
                    if (result.getState() == 0) {
                        SnackBarUtils.showSuccess(AttentionOrFansNewActivity.this, R.string.cancle_black_success);
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(0, userId)));
                    }
                }
            });
        }
    }

    @Override
    public void onClickRl(String userId, int position) {
        try {
            // Analytics source: 9 for the follow list, 10 for the fans list, and 49 for any other
            // type.
            int source=type == 1 ? 9 : type == 2 ? 10 : 49;
            UserActionPost.getInstance(this).sendPost(24,source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, MineActivity.class).putExtra("user_id", userId));
    }

    /**
     * Runs on the main thread. For id 39, every row whose user id matches gets the new user_per,
     * so duplicate rows all change. The whole list is then handed to the adapter again, once it
     * exists.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getId() == 39) {
            // Assumes every id-39 message carries a RelationBean.
            RelationBean relationBean = (RelationBean) event.getMsg();
            if (relationBean != null) {
                int type = relationBean.getType();
                String userId = relationBean.getUser_id();
                for (int i = 0; i < fansListBeans.size(); i++) {
                    if (fansListBeans.get(i).getUser_id().equals(userId)) {
                        fansListBeans.get(i).setUser_per(type);
                    }
                }
                if (adapter != null) {
                    adapter.setData(fansListBeans);
                }
            }
        }
    }
}
