/*
 * Runs a paged keyword search whose target comes from the integer "type" intent extra. Types 0 and
 * 1 query searchWorldPlaylist with category codes 3 and 4, type 2 queries searchTopicPlaylist, and
 * any other value sends nothing. The keyboard action calls getSearchData with the trimmed text,
 * and its callback merges the response into searchList. setSearchData then binds that list to one
 * of two adapters, which are created once and refreshed afterwards. page_search and
 * canLoadMoreSearch are the shared paging state: the send action resets the page to 1, while
 * onLoadMore increments it and reruns the query so results are appended.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.JoinTopicSearchAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProceessDetailSearchAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述：搜索界面
 */
public class ConfusionSearchActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerViewSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.et_search)
    EditText etSearch;
    private LoadMoreFooterView loadMoreFooterViewSearch;
    /**
     * Category code sent with world-playlist searches, set by getSearchData to 3 for type 0 and 4
     * for type 1; the topic request sends a literal "2" instead.
     */
    int now_type;
    /**
     * Set true after a page returns items and false after an empty page; onLoadMore does nothing
     * while it is false.
     */
    private boolean canLoadMoreSearch;
    /**
     * Results accumulated across pages. The same list instance is handed to whichever adapter is
     * active, and it is cleared only when a page-1 response succeeds.
     */
    private List<ProgressDataBean> searchList = new ArrayList<>();
    /**
     * page_search is the 1-based page number, sent as a string; type is the intent extra that
     * picks the hint, the endpoint and the adapter.
     */
    private int page_search = 1, type;
    private int searchRequestId;
    private JoinTopicSearchAdapter joinTopicSearchAdapter;
    private ProceessDetailSearchAdapter proceessDetailSearchAdapter;
    private int last_position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confusion_search);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .init();
        // A missing extra defaults to 0, so the screen falls back to the first search target.
        type = getIntent().getIntExtra("type", 0);
        // The hint follows type, but any value above 1 gets the topic hint even though
        // getSearchData serves only types 0 to 2.
        if (type == 0) {
            etSearch.setHint("搜索词汇");
        } else if (type == 1) {
            etSearch.setHint("搜索短语");
        } else {
            etSearch.setHint("搜索话题");
        }
        initView();
    }

    private void initView() {
        tvCancel.setOnClickListener(v -> {
            finish();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewSearch.setLayoutManager(linearLayoutManager);
        // This activity is the load-more listener; the footer is kept so an empty response can set
        // it to THE_END.
        recyclerViewSearch.setOnLoadMoreListener(this);
        loadMoreFooterViewSearch = (LoadMoreFooterView) recyclerViewSearch.getLoadMoreFooterView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the send action the page is reset to 1 so the response replaces old results,
                // and blank input returns before any request is made.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    page_search = 1;
                    //点击搜索的时候隐藏软键盘
                    if (etSearch.getText().toString().trim().isEmpty()) {
                        //取值是否是空
                        return false;
                    }
                }
                // Other action ids also reach this call with the page unchanged; getSearchData
                // still ignores empty text.
                getSearchData(etSearch.getText().toString().trim());
                InputTools.hideKeyboard(etSearch);
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
    }

    /**
     * Builds the request from type, page_search and the user's id and level, then posts it through
     * RetrofitClient; the result arrives later in HttpCallBack.
     */
    private void getSearchData(final String finalTrim) {
        // Null or empty text ends here, so onLoadMore with a cleared field sends no request.
        if (finalTrim == null || finalTrim.isEmpty()) {
            return;
        }
        // A new key starts at page 1 and makes every earlier reply stale.
        if (page_search == 1) {
            ++searchRequestId;
        }
        final int requestId = searchRequestId;
        final int requestPage = page_search;

        Observable observable;
        if (type == 1) {
            now_type = 4;
            // The user level is sent divided by 10 as a float string, so level 25 is sent as
            // "2.5".
            observable = RetrofitClient.getInstance(this).apiService.searchWorldPlaylist(finalTrim,
                    page_search + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserLevel() / 10f + "", now_type + "");
        } else if (type == 0) {
            now_type = 3;
            observable = RetrofitClient.getInstance(this).apiService.searchWorldPlaylist(finalTrim,
                    page_search + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserLevel() / 10f + "", now_type + "");
        } else if (type == 2) {
            now_type = 2;
            observable = RetrofitClient.getInstance(this).apiService.searchTopicPlaylist(finalTrim,
                    page_search + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserLevel() / 10f + "", "2");
        } else {
            // Unknown types make no request and leave the list and views untouched.
            return;
        }
        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<ProgressResultBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ProgressResultBean> passBaseResult) {
                // On failure the current list is shown again, so earlier pages stay visible, or
                // the no-match text appears if nothing was loaded.
                if (requestPage > 1 && page_search == requestPage) {
                    page_search--;
                }
                setSearchData(finalTrim);
            }

            @Override
            protected void onSuccess(BaseResult<ProgressResultBean> result) {
                // Only state 0 counts as success; any other state changes neither the list nor the
                // views.
                if (requestId != searchRequestId) {
                    return;
                }
                if (result.getState() == 0) {
                    // Page 1 replaces the results; later pages append to them.
                    if (requestPage == 1) {
                        searchList.clear();
                    }
                    List<ProgressDataBean> searchlist = result.getData().getResult();
                    // A non-empty page enables further loading, while an empty page sets the
                    // footer to THE_END and disables loading, so one empty response stops paging.
                    if (searchlist != null && searchlist.size() > 0) {
                        searchList.addAll(searchlist);
                        if (searchlist.size() >= 0) {
                            canLoadMoreSearch = true;
                            recyclerViewSearch.setLoadMoreEnabled(true);
                        } else {
                            canLoadMoreSearch = false;
                            if (loadMoreFooterViewSearch != null) {
                                loadMoreFooterViewSearch.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                            recyclerViewSearch.setLoadMoreEnabled(false);
                        }
                    } else {
                        // This shows the empty label, but setSearchData below hides it again if
                        // earlier pages left items in the list.
                        tv_no_data.setVisibility(View.VISIBLE);
                        canLoadMoreSearch = false;
                        if (loadMoreFooterViewSearch != null) {
                            loadMoreFooterViewSearch.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        recyclerViewSearch.setLoadMoreEnabled(false);
                    }
                    // Binding runs after the list is updated, so the adapter receives the merged
                    // pages.
                    setSearchData(finalTrim);
                }
            }
        });
    }

    /**
     * Shows searchList with the adapter for the current type. The adapter is created and set with
     * setIAdapter on first use, and later calls only pass the list to setData; finalTrim reaches
     * only the constructor of the topic adapter.
     */
    private  void setSearchData(final String finalTrim) {
        // An empty list hides the recycler and shows the no-match text in its place.
        if (searchList.size() > 0) {
            if (type == 2) {
                if (joinTopicSearchAdapter == null) {
                    joinTopicSearchAdapter = new JoinTopicSearchAdapter(this, searchList, finalTrim);
                    recyclerViewSearch.setIAdapter(joinTopicSearchAdapter);
                } else {
                    joinTopicSearchAdapter.setData(searchList);
                }
            } else if (type == 0 || type == 1) {
                if (proceessDetailSearchAdapter == null) {
                    // One adapter class serves both type 0 and type 1 and receives type as a
                    // constructor argument.
                    proceessDetailSearchAdapter = new ProceessDetailSearchAdapter(this, type, searchList);
                    recyclerViewSearch.setIAdapter(proceessDetailSearchAdapter);
                } else {
                    proceessDetailSearchAdapter.setData(searchList);
                }
            }
            recyclerViewSearch.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            recyclerViewSearch.setVisibility(View.GONE);
            tv_no_data.setText("暂时没有匹配结果");
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Loads the next page only while canLoadMoreSearch holds and the active adapter already
        // has items, so paging never starts before a first successful search.
        if (canLoadMoreSearch) {
            if (type == 2) {
                if (joinTopicSearchAdapter != null && joinTopicSearchAdapter.getItemCount() > 0) {
                    // The page is incremented before the request, because getSearchData reads
                    // page_search when it builds the request.
                    page_search++;
                    getSearchData(etSearch.getText().toString().trim());
                }
            } else if (proceessDetailSearchAdapter != null && proceessDetailSearchAdapter.getItemCount() > 0) {
                page_search++;
                getSearchData(etSearch.getText().toString().trim());
            }
        }
    }
}
