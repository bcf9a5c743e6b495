/*
 * Shows a playlist page with a collapsing header and a vertical list that fetches further pages as
 * the user reaches its end. The launching intent picks the mode. With a channel_id it fetches that
 * channel's playlist and fills the header from the intent extras. Without one it fetches the
 * introduction playlist and fills the header from the first page's response. Both modes share
 * page, canLoadMore and resultBeanList, each response is appended to the list before it is handed
 * to that mode's adapter, and onLoadMore advances page only after a non-empty page has been shown.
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

/**
 * Acts as its own load-more listener, registered on recyclerView in initView, so onLoadMore drives
 * every page after the first.
 */
public class GetStartActivity extends BaseActivity implements SwipeRecyclerView.LoadMoreListener {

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
    private TopicDetailListAdapter getStartAdapter;
    /**
     * Page number sent to the server, starting at 1 and raised by one only in onLoadMore right
     * before the next fetch.
     */
    private int page = 1;
    /**
     * True after the latest successful response held at least one item; false at first and after
     * an empty page, which makes onLoadMore ignore further calls.
     */
    private boolean canLoadMore;
    /**
     * Every item fetched so far, in page order; whichever adapter is in use is given this whole
     * list, not just the latest page.
     */
    private List<TopicChannelPlaylistBean.ResultBean> resultBeanList = new ArrayList<>();

    private TopicDetailListAdapter topicDetailListAdapter;
    /**
     * Null when the intent carries no channel_id; this one value selects introduction mode versus
     * channel mode in initView and onLoadMore.
     */
    private String channel_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        channel_id = getIntent().getStringExtra("channel_id");
        String channel_name = getIntent().getStringExtra("channel_name");
        String channel_image = getIntent().getStringExtra("channel_image");
        String channel_desc = getIntent().getStringExtra("channel_desc");

        // With a channel, the title, collapsed-bar name, description and banner all come from the
        // intent; the banner extra is a path appended to Config.DOWNLOAD_BASE_URL.
        if (channel_id != null) {
            tvTitle.setText(channel_name);
            tvTopName.setText(channel_name);
            tvPlayListDesc.setText(channel_desc);
            GlideUtil.displayImg(getApplicationContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + channel_image);
        } else {
            tvTitle.setText("入门");
            tvTopName.setText("入门");
        }


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the app log tracker before closing the screen.
                Tracker.onClick(view);
                finish();
            }
        });
        // initView runs last because it reads channel_id, set above, to pick which request to
        // send.
        initView();
    }

    private void initView() {
        // The toolbar look follows the header position. With a total scroll range of 300, an
        // offset of 0 gives a transparent bar, a white arrow and a hidden name. An offset of -150
        // is treated the same way. An offset of -300 or beyond switches to a white bar, a black
        // arrow and a visible name.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {//状态监听
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                /**
                 * 根据verticalOffset的值进行相关操作
                 * 0：展开状态
                 * appBarLayout.getTotalScrollRange()：折叠状态
                 * 中间值：中间状态
                 */
                if (verticalOffset == 0) {//展开状态
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//折叠状态
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.black_back);
                    tvTopName.setVisibility(View.VISIBLE);
                } else {//中间状态
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setVisibility(View.GONE);
                }
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        // The same MyLoadMoreView is added as footer and registered as the load-more view, so the
        // list shows its loading state inside that footer.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(this);

        // Only the first page is requested here; later pages arrive through onLoadMore.
        if (channel_id == null)
            getData();
        else
            getDataNew();
    }

    private void getDataNew() {
        RetrofitClient.getInstance(GetStartActivity.this).HttpPost(RetrofitClient.apiService.GetTopicChannelPlaylist(channel_id, String.valueOf(page)),
                new HttpCallBack<TopicChannelPlaylistBean>(GetStartActivity.this) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, BaseResult<TopicChannelPlaylistBean> baseResult) {
                        // On failure the channel mode reports an empty result with no more data
                        // and leaves canLoadMore unchanged.
                        recyclerView.loadMoreFinish(true, false);
                    }

                    @Override
                    protected void onSuccess(BaseResult<TopicChannelPlaylistBean> baseResult) {
                        // State 0 counts as success; any other state is handled like a failure.
                        if (baseResult.getState() == 0) {
                            // An empty page ends paging by setting canLoadMore false. A non-empty
                            // page keeps it open: page 1 with ten items sets canLoadMore true, so
                            // the next end-of-list asks for page 2.
                            if (baseResult.getData().getResult().size() == 0) {
                                canLoadMore = false;
                                recyclerView.loadMoreFinish(true, canLoadMore);
                            } else {
                                canLoadMore = true;
                                recyclerView.loadMoreFinish(false, canLoadMore);
                            }

                            // Runs even for an empty page, which adds nothing but still passes the
                            // list to the adapter.
                            setAdapterDataNew(baseResult.getData().getResult());

                        } else {
                            recyclerView.loadMoreFinish(true, false);
                        }
                    }
                });
    }

    /**
     * Appends the page, then on the first call creates the TopicDetailListAdapter and attaches it;
     * later calls hand the whole accumulated list to setData.
     */
    private void setAdapterDataNew(List<TopicChannelPlaylistBean.ResultBean> result) {
        resultBeanList.addAll(result);
        if (topicDetailListAdapter == null) {
            topicDetailListAdapter = new TopicDetailListAdapter(this, resultBeanList);
            recyclerView.setAdapter(topicDetailListAdapter);
        } else {
            topicDetailListAdapter.setData(resultBeanList);
        }
    }

    /**
     * Introduction-mode counterpart of getDataNew, with the same success test and paging rules.
     */
    private void getData() {
        RetrofitClient.getInstance(GetStartActivity.this).HttpPost(RetrofitClient.apiService.getIntroductionPlaylist(String.valueOf(page)),
                new HttpCallBack<TopicChannelPlaylistBean>(GetStartActivity.this) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, BaseResult<TopicChannelPlaylistBean> baseResult) {
                        // Unlike the channel mode, a failure here keeps the current canLoadMore
                        // value.
                        if (page > 1) page--;
                        recyclerView.loadMoreFinish(true, canLoadMore);
                    }

                    @Override
                    protected void onSuccess(BaseResult<TopicChannelPlaylistBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            // In this mode the header description and banner come from the
                            // response, and only the first page sets them.
                            if (page == 1) {
                                tvPlayListDesc.setText(baseResult.getData().getDesc());
                                GlideUtil.displayImg(getApplicationContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + baseResult.getData().getBanner_image());
                            }
                            if (baseResult.getData().getResult().size() == 0) {
                                canLoadMore = false;
                                recyclerView.loadMoreFinish(true, canLoadMore);
                            } else {
                                canLoadMore = true;
                                recyclerView.loadMoreFinish(false, canLoadMore);
                            }

                            setAdapterData(baseResult.getData().getResult());

                        } else {
                            if (page > 1) page--;
                            recyclerView.loadMoreFinish(true, canLoadMore);
                        }
                    }
                });
    }

    /**
     * Same append-then-attach pattern as setAdapterDataNew, with the introduction mode's own
     * adapter instance.
     */
    private void setAdapterData(List<TopicChannelPlaylistBean.ResultBean> result) {
        resultBeanList.addAll(result);
        if (getStartAdapter == null) {
            getStartAdapter = new TopicDetailListAdapter(this, resultBeanList);
            recyclerView.setAdapter(getStartAdapter);
        } else {
            getStartAdapter.setData(resultBeanList);
        }
    }

    @Override
    public void onLoadMore() {
        if (channel_id == null) {
            // Needs both a prior non-empty page and an adapter holding items; the adapter checked
            // is the one the current mode created.
            if (canLoadMore && getStartAdapter.getItemCount() > 0) {
                // page is raised before the request so that the fetch asks for the next page.
                page++;
                getData();
            }
        } else {
            if (canLoadMore && topicDetailListAdapter.getItemCount() > 0) {
                page++;
                getDataNew();
            }
        }

    }
}
