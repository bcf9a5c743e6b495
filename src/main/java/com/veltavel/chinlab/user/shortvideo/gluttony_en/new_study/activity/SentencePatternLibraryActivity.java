/*
 * Shows the current user's collected sentence patterns as a paged list grouped by calendar day.
 * onCreate binds the views and calls initView, which wires the toolbar and the load-more footer
 * and then requests page 1 through getData. Each successful response is split into day groups by
 * translateData, joined onto allLists by mergeData when earlier groups exist, and passed to the
 * adapter by setAdapterData. page, load_more and allLists are the shared state: onLoadMore moves
 * to the next page only while load_more is true, and an EventBus message with id 20 resets to page
 * 1, which clears allLists on the next response.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SentencePatternLibraryAdapter;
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

//句型库
public class SentencePatternLibraryActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    SentencePatternLibraryAdapter adapter;

    private LoadMoreFooterView loadMoreFooterView;

    /**
     * One-based page number sent to getUserCollectionInfo; while it is 1, the next successful
     * response replaces allLists instead of extending it.
     */
    private int page = 1;
    /**
     * True after a page returned at least one item; an empty page sets it false so onLoadMore
     * stops asking for more.
     */
    private boolean load_more;
    private SentencePatternLibraryAdapter sentencePatternLibraryAdapter;
    /**
     * Day groups in display order, each inner list holding items from one calendar day; the
     * adapter is given this same list instance.
     */
    private List<List<CollectDataBean>> allLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence_pattern_library);
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        initView();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Resetting page before getData makes onSuccess clear allLists, so the list is rebuilt
        // from the first page.
        if (message.getId() == 20) {
            page = 1;
            getData();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again, so this check keeps the
        // subscriber registered only once; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void initView() {
        tvTitle.setText("句型");
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();

            }
        }));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.canScrollVertically();
        recyclerView.setLayoutManager(layoutManager);

        // Kept so getData and onLoadMore can switch the footer between LOADING and THE_END.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);
        getData();

    }

    private void getData() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserCollectionInfo(PublicResource.getInstance().getUserId(),
                page + "", "3"), new HttpCallBack<CollectDataResult>(this) {
            @Override
            protected void onSuccess(BaseResult<CollectDataResult> result) {
                if (result.getState() == 0 && result.getData() != null) {
                    List<CollectDataBean> result1 = result.getData().getResult();

                    // Clearing happens only once a response has arrived, so the old list stays
                    // visible while the first page is loading.
                    if (page == 1) {
                        allLists.clear();
                    }


                    // translateData reads element 0 of its input, so it runs only on a non-empty
                    // page.
                    if (result1 != null && result1.size() > 0) {

                        List<List<CollectDataBean>> lists = translateData(result1);
                        // mergeData reads the last group of allLists, so it is used only when
                        // earlier groups exist; otherwise the new groups become the whole list.
                        if (allLists.size() > 0) {
                            mergeData(lists);

                            setAdapterData();
                        } else {
                            allLists.addAll(lists);

                            setAdapterData();
                        }

                        if (recyclerView != null)
                            recyclerView.setLoadMoreEnabled(true);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        load_more = true;


                    } else {
                        // A null or empty page marks the end: the footer shows THE_END and
                        // load-more stays off until a later non-empty response turns it on again.
                        if (loadMoreFooterView != null) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                        }
                        load_more = false;
                        if (page == 1) {
                            setAdapterData();
                        }
                    }


                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean temp, BaseResult<CollectDataResult> erro) {
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        });
    }

    private void setAdapterData() {
        // The adapter is built once with allLists; later calls hand it the same list through
        // setData.
        if (sentencePatternLibraryAdapter == null) {
            sentencePatternLibraryAdapter = new SentencePatternLibraryAdapter(SentencePatternLibraryActivity.this, allLists);

            recyclerView.setIAdapter(sentencePatternLibraryAdapter);
        } else {
            sentencePatternLibraryAdapter.setData(allLists);
        }
    }

    /**
     * 处理日期变换，排列数据成组
     */
    private List<List<CollectDataBean>> translateData(List<CollectDataBean> previousDatas) {

        List<List<CollectDataBean>> varietyDatas = new ArrayList<>();

        //累积变化日期时间（最后一个和其余不相同）
        Long varietyTime = previousDatas.get(0).getCreate_time() * 1000;
        List<CollectDataBean> todayDatas = new ArrayList<>();
        // Each item is compared with the previous item's day, because varietyTime moves to the
        // current item's time at the end of every pass; a day change closes the running group.
        // Example with days A, A, B, B, C: the loop stores [A,A] and [B,B], and [C] is added after
        // it.
        for (int i = 0; i < previousDatas.size(); i++) {
            // create_time is scaled by 1000 (seconds to milliseconds) before the day comparison in
            // the device's default time zone.
            Long date = previousDatas.get(i).getCreate_time() * 1000;
            if (DateUtil.isSameDay(varietyTime, date, TimeZone.getDefault())) {
                //还是同一天内的
                todayDatas.add(previousDatas.get(i));

            } else {
                //不同一天内
                List<CollectDataBean> finalDatesArr = new ArrayList<>();
                // The running group is copied before todayDatas is cleared, so the stored group is
                // not emptied when the list is reused.
                finalDatesArr.addAll(todayDatas);
                varietyDatas.add(finalDatesArr);
                todayDatas.clear();

                todayDatas.add(previousDatas.get(i));
            }
            varietyTime = date;
        }
        // The last group is never closed inside the loop, so it is added here; for a non-empty
        // input the result always holds at least one group.
        varietyDatas.add(todayDatas);


        return varietyDatas;

    }

    /**
     * 处理当新数据出现时，与之前数据的日期是否相同
     *
     * @param nextData
     */
    private void mergeData(List<List<CollectDataBean>> nextData) {

        List<List<CollectDataBean>> previousData = allLists;


        // Only the first item of the last stored group and the first item of the first new group
        // are compared. Example: stored groups end with day B and the new page gives [B], [C]; the
        // new B items join the stored B group and [C] is appended after it.
        Long previousDataList = previousData.get(previousData.size() - 1).get(0).getCreate_time() * 1000;
        Long nextDataTime = nextData.get(0).get(0).getCreate_time() * 1000;

        if (DateUtil.isSameDay(previousDataList, nextDataTime, TimeZone.getDefault())) {

            //需要在包含previousDataList的那一个内添加数据
            List<CollectDataBean> previousLastDataArr = previousData.get(previousData.size() - 1);
            // The merged group is then removed from nextData so the addAll below does not add
            // those items a second time.
            previousLastDataArr.addAll(nextData.get(0));
            //删除数组里的第一个数组
            nextData.remove(0);

            //替换原数组
            previousData.set(previousData.size() - 1, previousLastDataArr);

            allLists.addAll(nextData);
        } else {
            //直接合并
            allLists.addAll(nextData);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when at least one item is shown and the last page was not
        // empty; page is incremented before getData so the request targets the following page.
        if (load_more && sentencePatternLibraryAdapter != null && sentencePatternLibraryAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

            page++;
            getData();
        }
    }
}
