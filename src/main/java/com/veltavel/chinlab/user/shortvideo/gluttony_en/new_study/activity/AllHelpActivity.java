package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HelpAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;

/**
 * All replies to the user's help requests. The starter hands the list it already holds as the
 * Serializable "data" of the Bundle extra "bundle"; without one the replies are fetched page by
 * page, the next page when the list is scrolled to its end, until a page comes back empty.
 */
public class AllHelpActivity extends BaseActivity {

    private HelpAdapter adapter;
    private int page = 1;
    /**
     * True while a fetched page held replies; false before the first answer, during a request and
     * after an empty page.
     */
    private boolean canLoadMore;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_help);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        Bundle bundle = getIntent().getBundleExtra("bundle");
        ArrayList<MyReplyHelpBean.ResultBean> data = bundle == null ? null
                : (ArrayList<MyReplyHelpBean.ResultBean>) bundle.getSerializable("data");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpAdapter(this, data != null ? data : new ArrayList<>());
        recyclerView.setAdapter(adapter);
        if (data == null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (canLoadMore && !view.canScrollVertically(1)) {
                        page++;
                        getData();
                    }
                }
            });
            getData();
        }
    }

    private void getData() {
        canLoadMore = false;
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserReplyAssist(
                PublicResource.getInstance().getUserId(), String.valueOf(page)), new HttpCallBack<MyReplyHelpBean>(this) {
            @Override
            protected void onSuccess(BaseResult<MyReplyHelpBean> result) {
                if (result.getState() == 0 && result.getData() != null && result.getData().getResult() != null
                        && result.getData().getResult().size() > 0) {
                    adapter.setData(new ArrayList<>(result.getData().getResult()));
                    canLoadMore = true;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<MyReplyHelpBean> result) {
                // The page is asked for again on the next scroll to the end.
                page--;
                canLoadMore = true;
            }
        });
    }
}
