/*
 * Shows a two-pane topic picker: a vertical list of top-level topic categories on the left and a
 * two-column grid of that category's child channels on the right. After the layout is inflated and
 * bound, one POST request fetches every topic tag and fills both panes, with the grid starting on
 * the first category. The activity acts as both adapters' click listener: a left-hand click swaps
 * the grid's channel list, and a grid click opens GetStartActivity for that channel.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.VideoLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TopicLeftAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TopicRightAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TopicLeftClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TopicRightClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import java.util.List;

public class TopicListActivity extends BaseActivity implements TopicLeftClickListener, TopicRightClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    /**
     * Kept as a field so a left-hand category click can feed new channels to the same grid
     * adapter; it stays null until the first successful response.
     */
    private TopicRightAdapter topicRightAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        tvTitle.setText("话题");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with the ByteDance app-log tracker before the screen closes.
                Tracker.onClick(v);
                finish();
            }
        });

        // Left pane is a vertical, non-reversed list of categories; the right pane is a grid two
        // items wide.
        recyclerViewLeft.setLayoutManager(new VideoLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRight.setLayoutManager(new GridLayoutManager(this, 2));
        // The request starts from initView, so both panes stay empty until the response arrives.
        getData();
    }

    private void getData() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.GetTopicTagAll(), new HttpCallBack<TopicTagAllBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TopicTagAllBean> result) {
                // Only a state of 0 fills the lists; any other state leaves both panes without
                // adapters.
                if (result.getState() == 0) {
                    TopicLeftAdapter topicLeftAdapter = new TopicLeftAdapter(TopicListActivity.this, TopicListActivity.this, result.getData().getResult());
                    recyclerViewLeft.setAdapter(topicLeftAdapter);
                    // The grid first shows the children of element 0 of the same result list the
                    // left pane displays.
                    topicRightAdapter = new TopicRightAdapter(TopicListActivity.this, TopicListActivity.this, result.getData().getResult().get(0).getChildren_channel());
                    recyclerViewRight.setAdapter(topicRightAdapter);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkConnected, BaseResult<TopicTagAllBean> result) {

            }
        });
    }

    /**
     * 侧滑菜单点击回调
     *
     * @param children_channel
     */
    @Override
    public void onClickItem(List<TopicTagAllBean.ResultBean.ChildrenChannelBean> children_channel) {
        // When recyclerViewRight is non-null, the existing adapter is reused and only its channel
        // list is replaced.
        if (null != recyclerViewRight) {
            topicRightAdapter.setData(children_channel);
        } else {
            topicRightAdapter = new TopicRightAdapter(TopicListActivity.this, TopicListActivity.this, children_channel);
            recyclerViewRight.setAdapter(topicRightAdapter);
        }
    }

    /**
     * 右侧item点击事件
     *
     * @param bean
     */
    @Override
    public void onClickItemView(TopicTagAllBean.ResultBean.ChildrenChannelBean bean) {
        // Carries the chosen channel's id, banner image, description and name under these four
        // extra keys.
        Intent intent = new Intent(this, GetStartActivity.class);
        intent.putExtra("channel_id", bean.getChannel_id());
        intent.putExtra("channel_image", bean.getChannel_banner_image());
        intent.putExtra("channel_desc", bean.getChannel_desc());
        intent.putExtra("channel_name", bean.getChannel_name());
        startActivity(intent);
    }
}
