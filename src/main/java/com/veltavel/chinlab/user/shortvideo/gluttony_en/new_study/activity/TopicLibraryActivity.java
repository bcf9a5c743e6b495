/*
 * Lists the current user's collection entries under a topic title, five per request, with
 * load-more paging on an IRecyclerView. onCreate sets up the toolbar, list and footer, then
 * requests page 1. A non-empty response is appended to allLists, which is cleared first on page 1,
 * and turns load-more on; an empty one marks the footer as ended. A bus message with id 62 resets
 * page to 1 and reloads after half a second. EventBus registration happens in onStart and is
 * removed in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TopicLibraryAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicLibraryActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    private TopicLibraryAdapter topicLibraryAdapter;
    private int page = 1;
    /**
     * Shared with the adapter, so rows from every page accumulate here; a page-1 response clears
     * it first.
     */
    private List<CollectDataBean> allLists = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set from the last response: true after a non-empty page, false after an empty one. It starts
     * false, so no load-more runs before the first result.
     */
    private boolean load_more;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_library_activity);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .init();
        toolbar.setTitle("");
        // Pressing the toolbar's navigation icon finishes the activity.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        tvTitle.setText("话题");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);
        // Kept so that an empty page can switch the footer to THE_END; the cast expects the list's
        // footer to be a LoadMoreFooterView.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        getData();
    }

    private void getData() {
        // Sends the user id, the page and a page size of 5 as strings; the third page, for
        // example, is requested as "3" with "5".
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserCollectionInfo(PublicResource.getInstance().getUserId(), page + "", "5"), new HttpCallBack<CollectDataResult>(this) {
            @Override
            protected void onSuccess(BaseResult<CollectDataResult> result) {
                if (result.getState() == 0) {
                    if (result.getData() != null) {
                        List<CollectDataBean> new_lists = result.getData().getResult();
                        // A page-1 response replaces everything, which is how the bus-triggered
                        // refresh drops stale rows.
                        if (page == 1) {
                            allLists.clear();
                        }
                        if (new_lists != null && new_lists.size() > 0) {
                            allLists.addAll(new_lists);
                            // The null check keeps a late response from touching a view field that
                            // is no longer set.
                            if (recyclerView != null) {
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            load_more = true;
                        } else {
                            // A missing or empty page ends paging: the footer shows THE_END and
                            // the list stops asking for more.
                            if (loadMoreFooterView != null) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                recyclerView.setLoadMoreEnabled(false);
                            }
                            load_more = false;
                        }
                        // Runs even when nothing was added, so a page-1 refresh that returns no
                        // rows leaves an empty list on screen.
                        setData();
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<CollectDataResult> result) {
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusMessage busMessage) {
        // Only a message with id 62 triggers a reload; other ids are ignored here.
        if (busMessage.getId() == 62) {
            if (recyclerView != null) {
                // The reload waits 500 ms and restarts from page 1, and onSuccess then clears the
                // old rows.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops a later onStart from registering the same subscriber again,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setData() {
        // Creates the adapter on the first response; later calls pass the same list back through
        // setData.
        if (topicLibraryAdapter == null) {
            topicLibraryAdapter = new TopicLibraryAdapter(this, allLists);
            recyclerView.setIAdapter(topicLibraryAdapter);
        } else {
            topicLibraryAdapter.setData(allLists);
        }
    }


    @Override
    public void onLoadMore() {
        // After page 1 returns five rows, load_more is true and the next scroll to the end
        // requests page 2. After an empty page it stays false and scrolling does nothing.
        if (load_more) {
            if (topicLibraryAdapter.getItemCount() > 0) {
                page++;
                getData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop means messages still arrive while the activity
        // is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }
}
