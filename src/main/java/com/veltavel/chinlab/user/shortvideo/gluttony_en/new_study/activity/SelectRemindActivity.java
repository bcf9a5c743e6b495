/*
 * Lets the user pick a person to remind. It first pages through the user's followed list, and
 * switches to a paged user search whenever the search box holds non-blank text. Both modes feed
 * one SelectRemindAdapter, while followed users and search hits stay in separate lists so a tapped
 * position can be mapped back to its source row. Text changes, scroll-to-end events and adapter
 * callbacks start the network calls. Shared fields (canLoadMore, is_posting, search_page,
 * create_time) decide which page is fetched next. Picking a user posts it on the default EventBus
 * and closes the screen; follow buttons call the attention endpoint and update that row in place.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SelectRemindAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.SelectRemindInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择提醒好友
 */
public class SelectRemindActivity extends BaseActivity implements OnLoadMoreListener, SelectRemindInterfaces {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    //是否正在拉取数据
    private boolean is_posting;
    //创建时间
    private long create_time;
    //recycler view 底部footer
    private LoadMoreFooterView loadMoreFooterView;
    //搜索页码
    private int search_page = 1;
    /**
     * Trimmed search text; getSearchDate reads it instead of taking a parameter, so it must be set
     * before each search call.
     */
    private String key;
    /**
     * Shared by both modes; judging by the paging code, a true flag on setAttDate/setSearchDate
     * replaces the rows and false appends them.
     */
    private SelectRemindAdapter adapter;
    //关注列表
    private List<FansListBean.ResultBean> attListBeans = new ArrayList<>();
    //搜索列表
    private List<NewSearchUserBean.ResultBean> searchListBean = new ArrayList<>();
    //是否可以上拉刷新
    private boolean canLoadMore = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be inflated and bound before initView touches any of the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_topic);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the app-log tracker before the screen closes.
                Tracker.onClick(v);
                finish();
            }
        });
        tvTitle.setText("选择提醒的人");
        // Kept so both loaders can switch the footer between LOADING, THE_END and GONE.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Scrolling to the end calls onLoadMore here, which picks the follow list or the search by
        // the current text.
        recyclerView.setOnLoadMoreListener(this);
        et.setHint("请输入您要搜索的用户");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text restores the cached followed list with no request;
                // for example, typing "ab" and deleting it shows attListBeans again.
                if (s.toString().trim().length() == 0) {
                    canLoadMore = true;
                    recyclerView.setLoadMoreEnabled(true);
                    if (attListBeans != null && attListBeans.size() > 0) {
                        adapter.setAttDate(attListBeans, true);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        adapter.setAttDate(new ArrayList<FansListBean.ResultBean>(), true);
                    }
                } else {
                    // Each non-blank change restarts the search at page 1 with a fresh result
                    // list, so every keystroke sends a new search request.
                    search_page = 1;
                    searchListBean = new ArrayList<>();
                    adapter.setSearchDate(new ArrayList<FansListBean.ResultBean>(), true);
                    tvNoData.setVisibility(View.GONE);
                    key = s.toString().trim();
                    adapter.setKey(key);
                    getSearchDate();
                }
            }
        });
        adapter = new SelectRemindAdapter(this, this);
        recyclerView.setIAdapter(adapter);
        getAttData();
    }

    /**
     * 获取关注用户列表
     */
    private void getAttData() {
        // Blocks overlapping follow-list requests; both callbacks clear the flag again.
        if (is_posting) return;
        is_posting = true;
        // Cursor paging: the follow_time of the last loaded user is sent as the cursor, and 0
        // means the first page. For example, if the last of 10 loaded users has follow_time T, the
        // next request sends T.
        if (attListBeans.size() > 0) {
            create_time = (attListBeans.get(attListBeans.size() - 1).getFollow_time());
        }
        Observable<BaseResult<FansListBean>> observable = RetrofitClient.apiService.getFollowUserList(
                PublicResource.getInstance().getUserId(), create_time + "", "", 1 + "");
        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<FansListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<FansListBean> result) {
                // A state of 0 is the success code this class checks on every response.
                if (result.getState() == 0) {
                    if (result.getData().getResult().size() > 0) {
                        // A cursor of 0 marks the first page, so the cached list and the adapter
                        // rows are replaced rather than appended.
                        if (create_time == 0) {
                            attListBeans = new ArrayList<>();
                        }
                        if (result.getData().getResult() != null) {
                            attListBeans.addAll(result.getData().getResult());
                            if (create_time == 0) {
                                adapter.setAttDate(result.getData().getResult(), true);
                            } else {
                                adapter.setAttDate(result.getData().getResult(), false);
                            }
                        }
                        // Pages are treated as holding 10 rows: 10 or more keeps load-more on,
                        // while fewer (say 7) marks the end of the list.
                        if (result.getData().getResult().size() >= 10) {
                            canLoadMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            canLoadMore = false;
                        }
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerView.setLoadMoreEnabled(false);
                        canLoadMore = false;
                    }
                }
                // Cleared whatever the state, so a non-zero state still allows a later retry.
                is_posting = false;
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {
                is_posting = false;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    /**
     * 搜索
     */
    private void getSearchDate() {
        // With no key there is nothing to search, so no request is sent.
        if (key == null || key.isEmpty()) return;
        final String requestKey = key;
        final int requestPage = search_page;
        Observable<BaseResult<NewSearchUserBean>> observable = RetrofitClient.apiService.searchUser(
                PublicResource.getInstance().getUserId().isEmpty() ? "" : PublicResource.getInstance().getUserId(),
                this.key,
                search_page + "",
                1 + ""
        );

        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<NewSearchUserBean>(this) {
            @Override
            protected void onSuccess(BaseResult<NewSearchUserBean> result) {
                // Responses for a key that no longer matches the search box are dropped.
                if (!requestKey.equals(et.getText().toString().trim())) return;
                if (result.getState() == 0) {
                    // On the first page the footer is hidden, and an empty result clears the rows
                    // and shows the no-data text.
                    if (search_page == 1) {
                        if (loadMoreFooterView != null) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        if (result.getData() == null || result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                            adapter.setSearchDate(new ArrayList<FansListBean.ResultBean>(), true);
                            tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // An empty later page ends paging but keeps the rows already shown.
                    if (result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                        canLoadMore = false;
                        recyclerView.setLoadMoreEnabled(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        return;
                    }
                    List<NewSearchUserBean.ResultBean> ss = result.getData().getResult();
                    List<FansListBean.ResultBean> ss1 = new ArrayList<>();
                    // Copies each search hit into a FansListBean so the adapter renders both modes
                    // with one row type; is_follow is copied into both follows and user_per.
                    for (int i = 0; i < ss.size(); i++) {
                        FansListBean.ResultBean bean = new FansListBean.ResultBean();
                        bean.setUser_id(ss.get(i).getUser_id());
                        bean.setUser_image(ss.get(i).getUser_image());
                        bean.setUser_nikename(ss.get(i).getUser_nikename());
                        bean.setFollows(ss.get(i).getIs_follow());
                        bean.setUser_per(ss.get(i).getIs_follow());
                        ss1.add(bean);
                    }
                    // searchListBean is kept aligned with the adapter rows (replaced on page 1,
                    // appended later), because itemClick and attClick index into it by position.
                    if (search_page == 1) {
                        searchListBean = (result.getData().getResult());
                        adapter.setSearchDate(ss1, true);
                    } else {
                        searchListBean.addAll(result.getData().getResult());
                        adapter.setSearchDate(ss1, false);
                    }
                    // Same 10-row rule as the follow list: a short page ends paging.
                    if (ss.size() < 10) {
                        canLoadMore = false;
                        recyclerView.setLoadMoreEnabled(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        canLoadMore = true;
                        recyclerView.setLoadMoreEnabled(true);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                } else {
                    // A non-zero state clears the results, shows the no-data text and stops
                    // paging.
                    adapter.setSearchDate(new ArrayList<FansListBean.ResultBean>(), true);
                    tvNoData.setVisibility(View.VISIBLE);
                    canLoadMore = false;
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<NewSearchUserBean> result) {
                if (!requestKey.equals(et.getText().toString().trim())) return;
                // A failed later page is requested again on the next load-more.
                if (requestPage > 1 && search_page == requestPage) {
                    search_page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // Only this one state code changes the screen; other failures leave the current
                // rows and footer as they are.
                if (result != null) {
                    if (result.getState() == 10062) {
                        canLoadMore = false;
                        adapter.setSearchDate(new ArrayList<FansListBean.ResultBean>(), true);
                        tvNoData.setVisibility(View.VISIBLE);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
            }
        });
    }

    /**
     * 关注
     */
    private void attention(String uid, final int type, final int position) {
        // The follow type goes out as a string; on success a type of 1 sets the row's follow state
        // to 1, and any other type sets it to 2.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), uid, type + ""), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (result.getState() == 0) {
                    if (type == 1) {
                        adapter.setAtt(position, 1);
                    } else {
                        adapter.setAtt(position, 2);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Loads only while more pages are expected and rows already exist. Empty text fetches the
        // next follow page by cursor; otherwise the search page is advanced, for example from 1 to
        // 2.
        if (canLoadMore && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            if (et.getText() == null || et.getText().toString().trim().isEmpty()) {
                getAttData();
            } else {
                search_page++;
                getSearchDate();
            }
        }
    }

    @Override
    public void itemClick(int position, int type) {
        // Followed users are wrapped in a NewSearchUserBean holding only the id and nickname, so
        // receivers of message 69 always get the same type as for a search hit.
        if (type == 1) {
            NewSearchUserBean.ResultBean bean = new NewSearchUserBean.ResultBean();
            bean.setUser_id(attListBeans.get(position).getUser_id());
            bean.setUser_nikename(attListBeans.get(position).getUser_nikename());
            EventBus.getDefault().post(new BusMessage(69, bean));
        } else {
            EventBus.getDefault().post(new BusMessage(69, searchListBean.get(position)));
        }
        // The screen closes right after the choice is posted.
        finish();
    }

    @Override
    public void attClick(int position, int type, int att) {
        // The type tells which list the position indexes, so the user id comes from the same list
        // the adapter was showing.
        if (type == 1) {
            attention(attListBeans.get(position).getUser_id(), att, position);
        } else {
            attention(searchListBean.get(position).getUser_id(), att, position);
        }
    }
}
