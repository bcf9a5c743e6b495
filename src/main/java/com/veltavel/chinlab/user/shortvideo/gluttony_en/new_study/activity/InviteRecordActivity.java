/*
 * Shows the current user's invite records as a paged list with a total count. Paging is keyed by
 * invite time: the first request sends "0". After each non-empty page, inviteTime becomes the last
 * record's invite_time, so the next onLoadMore request continues from there. The same initDate
 * call handles the first load and every later page. An empty page ends load-more, and an empty or
 * failed first page shows the no-data text instead of the list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.VideoLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.InviteRecordAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InviteRecordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.List;

public class InviteRecordActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds only the most recent page from the server, not every loaded row; each page is handed
     * to the adapter as it arrives.
     */
    private List<InviteRecordBean.ResultBean> inviteList;
    /**
     * Paging cursor sent to getUserInviteList; "0" marks the first page.
     */
    private String inviteTime;
    private InviteRecordAdapter adapter;

    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set to true after a non-empty page and false after an empty one; onLoadMore checks it before
     * sending a request.
     */
    private boolean canLoadMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitre_record);
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initView();
        // The cursor must be reset before initDate, which sends it.
        inviteTime = "0";
        initDate();
    }

    private void initView() {
        VideoLinearLayoutManager llm = new VideoLinearLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        //初始化适配器
        adapter = new InviteRecordAdapter(this, inviteList);
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }

    private void initDate() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserInviteList(PublicResource.getInstance().getUserId(),inviteTime), new HttpCallBack<InviteRecordBean>(this) {

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<InviteRecordBean> t) {
                // A network failure is only logged; the list and footer keep their current state.
                Logs.e("onFailure:getUserInviteList");
            }

            @Override
            protected void onSuccess(BaseResult<InviteRecordBean> t) {
                // State 0 counts as success; any other state changes the view only on the first
                // page.
                if (t.getState() == 0) {
                    inviteList = t.getData().getResult();
                    if (inviteList != null && inviteList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        recyclerView.setLoadMoreEnabled(true);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        canLoadMore = true;

                        // The flag is read before the next line moves the cursor, so it is true
                        // only for the first page. For example, if page one ends with invite_time
                        // T, the next request sends T and this flag becomes false.
                        adapter.setDate(inviteList,inviteTime.equals("0"));
                        inviteTime = inviteList.get(inviteList.size() - 1).getInvite_time();
                    } else {
                        // On a later page, an empty result keeps the rows already shown and only
                        // switches the footer to THE_END.
                        if (inviteTime.equals("0")) {
                            recyclerView.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        recyclerView.setLoadMoreEnabled(false);
                        canLoadMore = false;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }

                    // The total comes from the server on every page, not from the number of rows
                    // loaded.
                    tvInviteCount.setText(t.getData().getTotal_count() + "");

                } else {
                    // A failed state on a later page leaves the list and footer unchanged.
                    if (inviteTime.equals("0")) {
                        recyclerView.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (canLoadMore) {
            // Requests the next page only when rows already exist, switching the footer to LOADING
            // before the call.
            if (adapter.getItemCount() > 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                initDate();
            }
        }
    }
}
