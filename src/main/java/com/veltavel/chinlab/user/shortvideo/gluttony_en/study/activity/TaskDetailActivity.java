/*
 * Shows one task's header (name, description, author, type icon) above a three-column grid of the
 * task's videos, which are fetched from the server one page at a time. loadTaskDetail requests the
 * current page. On page 1 it clears the list and fills the header, and every page's results are
 * then appended to videoList, which the adapter also holds. A page of fewer than 12 items ends
 * paging. onLoadMore can be fired by the recycler or by the scroll view reaching the bottom, and
 * it advances the page only while hasMore is set. Tapping a video hands the whole loaded list, the
 * page count and the tapped position to UserVideoActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.TaskDetailInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.TaskViedoAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.ArrayList;

public class TaskDetailActivity extends BaseActivity implements OnLoadMoreListener, TaskDetailInterface {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_auther)
    TextView tvAuther;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view)
     NestedScrollView nested_scroll_view;

    /**
     * One-based page number sent with each request. It is advanced in onLoadMore, just before
     * the next fetch, and stepped back if that fetch does not succeed. It is also passed to the
     * player as the number of pages already loaded.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight, so a second trigger does not start another.
     */
    private boolean loading;
    /**
     * Starts false, so load-more is refused until the first page arrives. After each successful
     * response it is true only if that page held 12 or more items.
     */
    private boolean hasMore;
    private TaskViedoAdapter videoAdapter;
    /**
     * One list, owned here and handed to both the adapter and the player. Page 1 clears it and
     * later pages append to it.
     */
    private ArrayList<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private TaskBean.ResultBean taskInfo;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Read from the launching intent's "task_id" extra. It is sent with every page request and
     * forwarded when a video is opened.
     */
    private String taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        setTopTitleBar("");
        viewTopLine.setVisibility(View.GONE);
        taskId = getIntent().getStringExtra("task_id");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        // Nested scrolling is off so the outer NestedScrollView scrolls the grid together with the
        // header. That is why the scroll listener below has to trigger paging itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        // Kept so the callbacks can switch the footer between LOADING and THE_END.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, -14013645));
        recyclerView.setOnLoadMoreListener(this);
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // scrolled to the bottom of the content
                if (i1 == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    // The vertical offset i1 equals child height minus viewport height only at the
                    // exact bottom. For example, 2400 px of content in a 1800 px view fires at
                    // scrollY 600. onLoadMore still decides whether a fetch actually happens.
                    onLoadMore();
                }
            }
        });


        // The first fetch runs with page 1, which also fills the header.
        loadTaskDetail();
    }


    private void loadTaskDetail() {
        // The page number is sent as a string.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getTaskVideo(taskId, page + ""), new HttpCallBack<TaskDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TaskDetailBean> result) {
                loading = false;
                // Only state 0 fills the screen; any other state leaves it as it was and steps the
                // page back.
                if (result.getState() != 0 && page > 1) {
                    page--;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                if (result.getState() == 0) {
                    // Header data is read only with the first page. Clearing here also drops old
                    // items whenever page 1 is loaded again.
                    if (page == 1) {
                        videoList.clear();
                        taskInfo = result.getData().getTaskInfo();
                        bindTaskInfo();
                    }
                    videoList.addAll(result.getData().getResult());
                    // The adapter is created once, on the first successful page; after that it is
                    // only given the updated list.
                    if (videoAdapter == null) {
                        videoAdapter = new TaskViedoAdapter(videoList, TaskDetailActivity.this, TaskDetailActivity.this, 0);
                        recyclerView.setIAdapter(videoAdapter);
                        recyclerView.setLoadMoreEnabled(true);
                    } else {
                        videoAdapter.setData(videoList);
                    }
                    // A page with fewer than 12 items is taken as the last one. For example, pages
                    // of 12 and then 5 items leave hasMore false and the footer on THE_END after
                    // the second page.
                    if (result.getData().getResult().size() < 12) {
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerView.setLoadMoreEnabled(false);
                        hasMore = false;
                    } else {
                        hasMore = true;
                        recyclerView.setLoadMoreEnabled(true);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
            }

            // On failure the page is stepped back and the footer cleared; the list and header keep
            // what earlier pages loaded.
            @Override
            protected void onFailure(Throwable t, boolean networkError, BaseResult<TaskDetailBean> result) {
                loading = false;
                if (page > 1) {
                    page--;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }

        });
    }

    private void bindTaskInfo() {
        // TextUtils.isEmpty also covers null, so the author row is hidden when there is no name.
        if (TextUtils.isEmpty(taskInfo.getAuthor_name())) {
            tvAuther.setVisibility(View.GONE);
        } else {
            tvAuther.setVisibility(View.VISIBLE);
            tvAuther.setText(taskInfo.getAuthor_name());
        }
        tvDetail.setText(taskInfo.getTask_des());
        tvQuestion.setText(taskInfo.getTask_name());

        // The task type is compared with three fixed labels, each mapped to its own icon. Any
        // other value gets the imagination icon.
        if (taskInfo.getTask_type().equals("生活任务")) {
            iv_icon.setImageResource(R.mipmap.task_list_life);
        } else if (taskInfo.getTask_type().equals("话题任务")) {
            iv_icon.setImageResource(R.mipmap.task_list_topic);
        } else if (taskInfo.getTask_type().equals("创意任务")) {
            iv_icon.setImageResource(R.mipmap.task_list_originality);
        } else {
            iv_icon.setImageResource(R.mipmap.task_list_imagination);
        }
    }


    @Override
    public void onLoadMore() {
        // hasMore is checked first, so videoAdapter, which is still null before the first page, is
        // never dereferenced then. Both guards matter because the recycler and the scroll listener
        // can both call this.
        if (loading) {
            return;
        }
        if (hasMore && videoAdapter.getItemCount() > 0) {
            loading = true;
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // Advanced before the request so that the fetch asks for the next page.
            page++;
            loadTaskDetail();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }

    }


    @Override
    public void onClickItem(int position) {
        Intent intent = new Intent(this, UserVideoActivity.class);
        Bundle bundle = new Bundle();
        // The whole loaded list is passed, not just the tapped item. Alongside it go the current
        // page count, the tapped position, type 3 and the task id.
        bundle.putSerializable("videoList", videoList);
        bundle.putString("userId", PublicResource.getInstance().getUserId());
        bundle.putInt("videoListPageCount", page);
        bundle.putInt("nowVideoIndex", position);
        bundle.putInt("type", 3);
        intent.putExtra("task_id", taskId);
        intent.putExtras(bundle);
        // Posts a type-14 BusMessage on the default EventBus before the player starts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BusMessage(14, ""));
        startActivity(intent);
    }



    /**
     * Left empty; this screen does nothing with loaded-video callbacks.
     */
    @Override
    public void onClickVideoItem(int position, int allVideoCount, ArrayList<VideoDataBean> videosResult) {

    }


}
