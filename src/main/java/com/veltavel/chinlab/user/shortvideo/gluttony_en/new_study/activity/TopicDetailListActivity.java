/*
 * Shows one topic channel's playlist. The channel id, name, image and description arrive as Intent
 * extras, fill the header, and the list is then loaded page by page from GetTopicChannelPlaylist.
 * onCreate fills the header and closes the screen when the id is missing. It then sets up the
 * collapsing app bar and the list in initView before the first getData call. Each successful
 * response is appended to resultBeanList, which the adapter shares, and the canLoadMore flag from
 * that response decides whether the next onLoadMore advances page and requests again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.VideoLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TopicDetailListAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicChannelPlaylistBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailListActivity extends BaseActivity implements SwipeRecyclerView.LoadMoreListener {
    @BindView(R.id.iv_back_mine)
    ImageView ivBackMine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_list_desc)
    TextView tvPlayListDesc;
    @BindView(R.id.ll_play_list_top)
    LinearLayout llPlayListTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Read once from the Intent and sent with every page request; a null or empty value closes the
     * activity before any request is made.
     */
    private String channel_id;
    private TopicDetailListAdapter topicDetailListAdapter;
    /**
     * 1-based page number sent with each request; only onLoadMore increments it, and nothing in
     * this class sets it back to 1.
     */
    private int page = 1;
    /**
     * False until a response arrives, so a load-more event before the first page is ignored; it
     * becomes true only when the last page came back non-empty.
     */
    private boolean canLoadMore;
    /**
     * Holds every row loaded so far; the adapter is given this same list, so rows accumulate
     * across pages rather than being replaced.
     */
    private List<TopicChannelPlaylistBean.ResultBean> resultBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        // Must follow setContentView so the bound view fields can be found; every later line in
        // onCreate uses them.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        channel_id = getIntent().getStringExtra("channel_id");
        String channel_name = getIntent().getStringExtra("channel_name");
        String channel_image = getIntent().getStringExtra("channel_image");
        String channel_desc = getIntent().getStringExtra("channel_desc");
        tvTitle.setText(channel_name);
        tvTopName.setText(channel_name);
        tvPlayListDesc.setText(channel_desc);
        // The image path is appended to Config.DOWNLOAD_BASE_URL; the header is filled before the
        // id check, so it is set even when the screen finishes at once.
        GlideUtil.displayImg(getApplicationContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + channel_image);
        // With no channel to query there is nothing to list, so the activity closes and the app
        // bar listener and list are never set up.
        if (channel_id == null || channel_id.isEmpty()) {
            finish();
            return;
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to Tracker before the screen closes.
                Tracker.onClick(view);
                finish();
            }
        });
        // initView must run before getData so the layout manager, footer and load-more listener
        // exist when the first response calls loadMoreFinish and setAdapter.
        initView();
        getData();
    }

    private void getData() {
        // Requests the current page for channel_id; page is sent as a string, so the second page
        // goes out as "2".
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.GetTopicChannelPlaylist(channel_id, String.valueOf(page)), new HttpCallBack<TopicChannelPlaylistBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TopicChannelPlaylistBean> result) {
                // State 0 is the only response treated as usable; any other state ends load-more.
                if (result.getState() == 0) {
                    // An empty page marks the end of the list. loadMoreFinish's first argument
                    // flags the page as empty and its second says whether more may follow, so the
                    // footer stops asking.
                    if (result.getData().getResult().size() == 0) {
                        canLoadMore = false;
                        recyclerView.loadMoreFinish(true, canLoadMore);
                    } else {
                        canLoadMore = true;
                        recyclerView.loadMoreFinish(false, canLoadMore);
                    }
                    // Also runs for an empty page; adding zero rows leaves the list as it was but
                    // still hands it to the adapter.
                    setAdapterData(result.getData().getResult());
                } else {
                    recyclerView.loadMoreFinish(true, false);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<TopicChannelPlaylistBean> result) {
                // A failed request reports no more data to the footer; canLoadMore keeps the value
                // from the last successful response.
                recyclerView.loadMoreFinish(true, false);
            }
        });
    }



    /**
     * Appends the new rows, then creates the adapter on the first call or hands the same list back
     * to it on later calls.
     */
    private void setAdapterData(List<TopicChannelPlaylistBean.ResultBean> result) {
        resultBeanList.addAll(result);
        if (topicDetailListAdapter == null) {
            topicDetailListAdapter = new TopicDetailListAdapter(this, resultBeanList);
            recyclerView.setAdapter(topicDetailListAdapter);
        } else {
            topicDetailListAdapter.setData(resultBeanList);
        }
    }

    private void initView() {
        // verticalOffset is 0 when the app bar is fully open and negative as it collapses. With a
        // total scroll range of 300, an offset of -300 gives a white toolbar, a black back icon
        // and a visible title. Offsets of 0 or -150 keep the toolbar transparent, the icon white
        // and the title hidden.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setVisibility(View.GONE);
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.drawable.black_back);
                        tvTopName.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                        ivBack.setImageResource(R.drawable.white_back);
                        tvTopName.setVisibility(View.GONE);
                    }
                }
            }
        });
        VideoLinearLayoutManager linearLayoutManager = new VideoLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The same view is added as the footer and set as the load-more view, so the load state
        // shows at the bottom of the list.
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(this);
        recyclerView.addFooterView(myLoadMoreView);
        recyclerView.setLoadMoreView(myLoadMoreView);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Reaching the end of the list now calls onLoadMore on this activity.
        recyclerView.setLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Loads only when the previous response was non-empty. For example, after page 1 returns
        // rows, the next scroll to the end requests page 2.
        if (canLoadMore) {
            if (topicDetailListAdapter.getItemCount() > 0) {
                page++;
                getData();
            }
        }
    }
}
