/*
 * Lets the user pick a topic. On start it loads hot topics into the adapter; as the user types, it
 * searches topic playlists page by page and shows either results or a no-data message. A text
 * change resets paging and starts a fresh search, the list's load-more event fetches the next page
 * of the same query, and clearing the text puts the stored hot list back. Choosing an item returns
 * it to the caller and closes the screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.AddTopicAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HotTopicBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.SearchItemClickInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索话题
 */

public class AddTopicActivity extends BaseActivity implements SearchItemClickInterfaces, OnLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page of the current search, starting at 1; it is reset to 1 on every text change and
     * advanced only by onLoadMore.
     */
    private int page_search = 1;
    private int searchRequestId;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Last query sent from the text watcher, reused by onLoadMore so later pages fetch the same
     * search without reading the box again.
     */
    private String nowSearchStr = "";
    /**
     * Gates onLoadMore; cleared when a search page comes back empty or the hot list is shown again,
     * and set again when a page has at least 25 results.
     */
    private boolean canLoadMore = true;
    private AddTopicAdapter addTopicAdapter;
    /**
     * Hot-topic response kept so that clearing the search box can show it again without another
     * request; it is null until getHotTopic succeeds.
     */
    private HotTopicBean hotList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((R.layout.activity_add_topic));
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initView();
        getHotTopic();
    }

    private void initView() {
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
        addTopicAdapter = new AddTopicAdapter(this, this);
        recyclerView.setIAdapter(addTopicAdapter);

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Tracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // 此处为获得焦点时的处理内容
                    UserActionPost.getInstance(AddTopicActivity.this).sendPost(228, 60);
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Blank or whitespace-only text brings back the hot list, but only if it has
                // loaded and is non-empty; otherwise the last results stay on screen. Any other
                // text restarts paging at 1 and searches the trimmed text, so each edit sends a
                // new request.
                if(s.toString().trim().length() == 0){
                    if (hotList != null && hotList.getResult().size()>0){
                        addTopicAdapter.setHotDate(hotList);
                        tvNoData.setVisibility(View.GONE);
                        canLoadMore = false;
                        recyclerView.setLoadMoreEnabled(false);
                    }
                }else{
                    page_search =1;
                    nowSearchStr = s.toString().trim();
                    searchTopic(s.toString().trim());
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
    }

    private void getHotTopic() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getTopicHot(),
                new HttpCallBack<HotTopicBean>(AddTopicActivity.this) {

                    @Override
                    protected void onSuccess(BaseResult<HotTopicBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            Logs.e("hottopicsize:"+baseResult.getData().getResult().size());
                            hotList = baseResult.getData();
                            addTopicAdapter.setHotDate(baseResult.getData());

                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);

                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean callLogicalError, BaseResult baseResult) {

                    }
                });

    }

    private void searchTopic(String cn_name) {
        if (cn_name.isEmpty()) return;
        // A new key starts at page 1 and makes every earlier reply stale.
        if (page_search == 1) {
            ++searchRequestId;
        }
        final int requestId = searchRequestId;
        final int requestPage = page_search;
        // The level argument is the user level divided by 10 as a float string, so level 35 is
        // sent as "3.5". The page number is also sent as a string.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.searchTopicPlaylist(cn_name, page_search+"", PublicResource.getInstance().getUserId(), 1.0f*PublicResource.getInstance().getUserLevel()/10+"","2"),
                new HttpCallBack<ProgressResultBean>(this) {

                    @Override
                    protected void onSuccess(BaseResult<ProgressResultBean> result) {
                        if (requestId != searchRequestId) {
                            return;
                        }
                        if (result.getState() == 0) {
                            // Each ProgressDataBean is copied into a HotTopicBean.ResultBean so
                            // that one adapter item type serves both hot topics and search
                            // results. The playlist name goes into cn_name, and the highlighted
                            // topic name goes into the highlight field.
                            List<HotTopicBean.ResultBean> list = new ArrayList<>();
                            if (result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                for (int i = 0; i < result.getData().getResult().size(); i++) {
                                    HotTopicBean.ResultBean dataBean = new HotTopicBean.ResultBean();
                                    dataBean.setCn_name(result.getData().getResult().get(i).getPlaylist_name());
                                    dataBean.setCn_topic_name(result.getData().getResult().get(i).getCn_topic_name());
                                    dataBean.setPlaylist_id(result.getData().getResult().get(i).getPlaylist_id());
                                    dataBean.setHighlight_playlist_name(result.getData().getResult().get(i).getHighlight_cn_topic_name());
                                    list.add(dataBean);
                                }
                                // Only a page of 25 or more results turns load-more back on; a
                                // shorter non-empty page leaves the flag as it was.
                                if (list.size()>= 25){
                                    canLoadMore = true;
                                    recyclerView.setLoadMoreEnabled(true);
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                }
                                // The adapter is told whether this is the first page: true for
                                // page 1, false for pages fetched by onLoadMore.
                                if (requestPage == 1){
                                    addTopicAdapter.setSearchDate(list,true);
                                }else {
                                    addTopicAdapter.setSearchDate(list,false);
                                }
                            } else {
                                // An empty first page shows the no-data text, while an empty later
                                // page lets the adapter show its own end message. Either way
                                // paging stops until a later search returns a full page.
                                if (requestPage ==1) {
                                      tvNoData.setVisibility(View.VISIBLE);
                                      addTopicAdapter.setSearchDate(list, true);
                                }
                                if (requestPage !=1)
                                    addTopicAdapter.showNoData();
                                recyclerView.setLoadMoreEnabled(false);
                                canLoadMore = false;
                            }

                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult baseResult) {
                        if (page_search > 1) {
                            page_search--;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                });

    }




    @Override
    public void itemClick(HotTopicBean.ResultBean item) {
        Intent intent = new Intent();
        intent.putExtra("data",item);
        // Returns the chosen item under the key "data" with result code 321, so the caller must
        // check for that code to read it.
        setResult(321,intent);
        UserActionPost.getInstance(AddTopicActivity.this).sendPost(262, 60);
        finish();

    }


    @Override
    public void onLoadMore() {
        // Runs only while more pages are allowed and the list already has items. If no query has
        // been typed yet, nowSearchStr is empty and searchTopic returns at once, though
        // page_search still advances; the next text change resets it to 1. For example, after
        // typing "abc", the first load-more requests page 2 of "abc".
        if (canLoadMore && addTopicAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page_search++;
            try {
                searchTopic(nowSearchStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
