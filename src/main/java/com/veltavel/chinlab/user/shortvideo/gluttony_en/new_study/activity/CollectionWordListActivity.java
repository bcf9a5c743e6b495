/*
 * Shows a paged list of the user's collected items, grouped into sections by day. getData posts a
 * request for the current page and type. On success, translateData splits the page into runs of
 * same-day items, and mergeData or a plain add appends them to allLists, which setAdapterData
 * hands to WordListAdapter. onLoadMore moves to the next page while the last fetch returned data.
 * Matching EventBus messages reset page to 1 and reload, which clears allLists before refilling
 * it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.WordListAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionWordListActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    private WordListAdapter wordListAdapter;
    /**
     * Page number sent to the server, starting at 1; onLoadMore increments it and refresh events
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Read from the intent extra "type" with default 0. Value 0 selects the first title, event ids
     * 51 and 52, and request value "1"; any other value selects the second title, ids 53 and 54,
     * and "2".
     */
    private int type;
    /**
     * Set to true only after a fetch returns at least one item, and false after an empty page.
     * onLoadMore checks it, so an empty page stops further paging.
     */
    private boolean load_more;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Day groups in display order, where each inner list holds items whose create_time falls on
     * one day in the default time zone. The adapter is always given this same instance, and a
     * page-1 response clears it before refilling.
     */
    private List<List<CollectDataBean>> allLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_word_list);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        type = getIntent().getIntExtra("type",0);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        if (type == 0){
            tvTitle.setText("词汇");
        }else {
            tvTitle.setText("短语");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The footer is set to LOADING before each next-page request and to THE_END when a page
        // comes back empty.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);

        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusMessage messageEvent) {
        // Only events that match this screen's type trigger a reload. The null check guards the
        // posted call when recyclerView is unset, and the reload runs 300 ms later on the view's
        // message queue.
        if (type == 0) {
            if (messageEvent.getId() == 52 || messageEvent.getId() == 51) {
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting page to 1 makes onSuccess clear allLists, so the list is
                            // rebuilt from the first page.
                            page = 1;
                            getData();
                        }
                    }, 300);
                }
            }
        }else {

            if (messageEvent.getId() == 54 || messageEvent.getId() == 53) {
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            getData();
                        }
                    }, 300);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart but unregistration only in onDestroy, so this check
        // prevents a second registration when the activity is started again after being stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // The request sends the user id, the page as a string, and "1" for type 0 or "2"
        // otherwise. Failures are logged, and a failed next page is requested again on the next
        // load-more.
        final int requestPage = page;
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserCollectionInfo(PublicResource.getInstance().getUserId(), page + "", type == 0 ? "1" : "2"), new HttpCallBack<CollectDataResult>(this) {

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<CollectDataResult> baseResult) {
                Logs.e(t.getMessage());
                if (page == requestPage && page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }

            @Override
            protected void onSuccess(BaseResult<CollectDataResult> t) {

                // A non-zero state or missing data leaves allLists, the adapter and the paging
                // flags unchanged.
                if (t.getState() == 0 && t.getData() != null) {
                    List<CollectDataBean> result = t.getData().getResult();
                    // A first-page response replaces every existing group.
                    if (page == 1){
                        allLists.clear();
                    }
                    if (result != null && result.size() > 0) {
                        List<List<CollectDataBean>> lists = translateData(result);
                        // When groups already exist, the first new group may continue the last
                        // existing day, so it goes through mergeData; otherwise the groups are
                        // added as they are.
                        if (allLists.size() > 0){
                            mergeData(lists);
                            setAdapterData();
                        }else {
                            allLists.addAll(lists);
                            setAdapterData();
                        }
                        if (recyclerView != null) {
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        load_more = true;
                    } else {
                        // An empty page leaves load_more false, so onLoadMore makes no further
                        // requests until a refresh.
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        load_more = false;
                        if (page == 1 && wordListAdapter != null) {
                            setAdapterData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the new day groups to allLists, joining the first new group onto the last existing
     * one when both fall on the same day. It expects both lists to be non-empty, which getData
     * ensures. Example: existing [Mon],[Tue] plus new [Tue],[Wed] gives [Mon],[Tue+Tue],[Wed].
     * Multiplying create_time by 1000 treats it as seconds.
     */
    private void mergeData(List<List<CollectDataBean>> lists) {
        //获取已有数据中最后一组数据的时间戳(毫秒)
        Long lastDataTime = allLists.get(allLists.size() - 1).get(0).getCreate_time() * 1000;
        //获取本次请求中第一条数据的时间戳(毫秒)
        Long currentData = lists.get(0).get(0).getCreate_time() * 1000;
        if (DateUtil.isSameDay(lastDataTime, currentData, TimeZone.getDefault())) {//本地的最后一条数据的时间戳与请求的这页数据中第一条数据的时间戳为同一天
            List<CollectDataBean> originalLastList = allLists.get(allLists.size() - 1);
            originalLastList.addAll(lists.get(0));
            lists.remove(0);//将这一组数据剔除,然后剩下的数据直接添加进去
            allLists.set(allLists.size() - 1, originalLastList);
            allLists.addAll(lists);
        } else {
            allLists.addAll(lists);
        }
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards, passing the same allLists
     * instance each time.
     */
    private void setAdapterData() {
        if (wordListAdapter == null) {
            wordListAdapter = new WordListAdapter(this, type, allLists);
            recyclerView.setIAdapter(wordListAdapter);
        } else {
            wordListAdapter.setData(allLists);
        }
    }

    /**
     * Splits one page into runs of consecutive items on the same day, comparing each item with the
     * one before it. Input order is kept, so a day that reappears later starts a new group: days
     * A, A, B, A give [A,A],[B],[A]. It expects a non-empty list and always returns at least one
     * group.
     */
    private List<List<CollectDataBean>> translateData(List<CollectDataBean> lists) {
        List<List<CollectDataBean>> res = new ArrayList<>();
        Long firstDate = lists.get(0).getCreate_time() * 1000;
        List<CollectDataBean> collectDataBeans = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            Long nextDate = lists.get(i).getCreate_time() * 1000;
            if (DateUtil.isSameDay(firstDate, nextDate, TimeZone.getDefault())) {
                collectDataBeans.add(lists.get(i));
            } else {
                // The finished run is copied before clearing, because collectDataBeans is reused
                // for the next run.
                List<CollectDataBean> collectDataBeanList = new ArrayList<>();
                collectDataBeanList.addAll(collectDataBeans);
                res.add(collectDataBeanList);
                collectDataBeans.clear();
                collectDataBeans.add(lists.get(i));
            }
            firstDate = nextDate;
        }
        // The last run is never closed inside the loop, so it is added here.
        res.add(collectDataBeans);
        return res;
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only after a non-empty previous page, and only when the adapter
        // already shows items.
        if (load_more) {
            if (wordListAdapter.getItemCount() > 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                page++;
                getData();
            }
        }
    }
}
