/*
 * Shows one category of the user's study progress, picked by the "type" extra, in a paged list
 * loaded in two phases. The completed items come first; once a page returns fewer than 12 rows, it
 * switches to the items not yet completed and sends the completed ids so the server can exclude
 * them. A search box runs a separate paged query whose results go to a second list,
 * recyclerViewSearch, shown or hidden by visibility. The two queries share the page counters, the
 * load_unComplete flag and now_type. EventBus messages either reset paging and reload the list, or
 * replace the count shown on the right.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.JoinTopicAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.JoinTopicSearchAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProceessDetailAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProceessDetailSearchAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProceessSentenceAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserProGressInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the main list's load-more listener; the search list gets its own anonymous listener in
 * initView.
 */
public class ProcessDetailActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    private JoinTopicAdapter joinTopicAdapter;
    private ProceessDetailAdapter proceessDetailAdapter;
    private ProceessSentenceAdapter proceessSentenceAdapter;
    /**
     * type chooses the branch in every method. page pages the completed query and page_search
     * pages search. difficulty is the user level divided by 10 and truncated, so level 37 becomes
     * 3.7f and then 3.
     */
    private int type, page = 1,page_search=1, difficulty;
    private int searchRequestId;
    /**
     * Everything the main list shows, in arrival order: all completed rows first, then uncompleted
     * rows appended by getUncompleteData.
     */
    private List<ProgressDataBean> beanList = new ArrayList<>();
    /**
     * Holds only completed rows; getCompleteString joins their playlist ids for the uncompleted
     * query.
     */
    private List<ProgressDataBean> completeBeanList = new ArrayList<>();
    private List<ProgressDataBean> searchList = new ArrayList<>();
    /**
     * Once true, loadMore pages the uncompleted query through page_more instead of page; only
     * event 57 sets it back to false.
     */
    private boolean load_unComplete = false;
    private int page_more = 1;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    private ProgressBean progressBean;
    /**
     * Each flag must be true before its list's load-more callback sends another request.
     */
    private boolean canLoadMore,canLoadMoreSearch;
    private LoadMoreFooterView loadMoreFooterView,loadMoreFooterViewSearch;
    private JoinTopicSearchAdapter joinTopicSearchAdapter;
    private ProceessDetailSearchAdapter proceessDetailSearchAdapter;

    /**
     * ButterKnife.bind must run before initView, which reads the bound views; the "data" extra is
     * required because initView reads progressBean without a null check.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_detail);

        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .init();
        type = getIntent().getIntExtra("type", 0);
        difficulty = (int) (PublicResource.getInstance().getUserLevel()/10f);
        progressBean  =  getIntent().getParcelableExtra("data");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times in the activity's life, so the isRegistered check keeps
        // EventBus from registering the same subscriber twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            /*注册*/
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*销毁*/
        EventBus.getDefault().unregister(this);
    }

    /*初始化数据*/
    private void initView() {
        toolbar.setTitle("");
        // Back navigation simply closes the activity.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                finish();
            }
        }));

        // The left number starts from the passed bean; getCompleteData later overwrites it with
        // the server total.
        tvLeft.setText(String.valueOf(progressBean.getFenmu()));
        tvRight.setText(String.valueOf(progressBean.getFenzi()));
        // action_page is the second argument of the user-action post sent from the search field;
        // it stays 0 when type is 1.
        int action_page = 0;
        // Each branch sets the title and number colours. Types 0, 2 and the fallback also set a
        // search hint; only type 0 tints the list backgrounds.
        if(type == 0){
            tvTitle.setText("适合参与的话题");
            tvLeft.setTextColor(getResources().getColor(R.color.color_694cd7));
            tvRight.setTextColor(getResources().getColor(R.color.color_694cd7));
            recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f9f9fa));
            recyclerViewSearch.setBackgroundColor(getResources().getColor(R.color.color_f9f9fa));
            action_page = 19;
            et.setHint("请搜索话题");
        }else if(type == 1){
            tvTitle.setText("本级别句型");
            tvLeft.setTextColor(getResources().getColor(R.color.color_ffbd1f));
            tvRight.setTextColor(getResources().getColor(R.color.color_ffbd1f));
        }else if(type == 2){
            tvTitle.setText("本级别短语");
            tvLeft.setTextColor(getResources().getColor(R.color.color_fea22b));
            tvRight.setTextColor(getResources().getColor(R.color.color_fea22b));
            action_page = 21;
            et.setHint("请搜索短语");
        }else {
            tvTitle.setText("本级别词汇");
            et.setHint("请搜索词汇");
            action_page = 20;
            tvLeft.setTextColor(getResources().getColor(R.color.color_f9682e));
            tvRight.setTextColor(getResources().getColor(R.color.color_f9682e));
        }
        // The counter lives in a one-element array so the anonymous listener can change it. Every
        // second touch event, for example a down followed by an up, sends post 66 and restarts the
        // count. Returning false lets the EditText still handle the touch for focus and the
        // cursor.
        int[] count = {0};
        int finalAction_page = action_page;
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    count[0]++;
                    if (count[0] == 2) {
                        UserActionPost.getInstance(ProcessDetailActivity.this).sendPost(66, finalAction_page);
                        count[0] = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerViewSearch.setLayoutManager(layoutManager1);
        // Search paging goes on only while canLoadMoreSearch is set and the adapter for this type
        // already has rows; it bumps page_search and queries again with the current text.
        recyclerViewSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(!canLoadMoreSearch) return;
                if(type == 0 && joinTopicSearchAdapter !=null && joinTopicSearchAdapter.getItemCount()>0){
                    page_search++;
                    getSearchData(et.getText().toString().trim());

                }else if(proceessDetailSearchAdapter !=null && proceessDetailSearchAdapter.getItemCount()>0){
                    page_search++;
                    getSearchData(et.getText().toString().trim());

                }
            }
        });
        loadMoreFooterViewSearch = (LoadMoreFooterView) recyclerViewSearch.getLoadMoreFooterView();

        /*搜索*/
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().trim().length()==0){
                    ivDelete.setVisibility(View.GONE);
                }else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clearing the field hides the search results and the no-data label, which leaves the main
        // list visible; searchList and page_search keep their values until the next search.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                et.setText("");
                recyclerViewSearch.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.GONE);
            }
        });
        // Only the send action resets page_search to 1 and drops empty input. Other editor actions
        // search with the current page_search, and getSearchData itself also ignores empty text.
        // Returning false keeps the default editor handling.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND){
                    page_search = 1;
                    if(et.getText().toString().trim().isEmpty()){
                        return false;
                    }
                }
                getSearchData(et.getText().toString().trim());
                InputTools.hideKeyboard(et);

                return false;
            }
        });
        getCompleteData();
    }

    /*获取搜索数据*/
    private void getSearchData(String finalTrim) {
        // An empty query sends no request and leaves the current results as they are.
        if(finalTrim == null || finalTrim.isEmpty()) return;
        Observable observable = null;
        // Types 3 and 2 use the word playlist search with now_type 3 or 4; type 0 uses the topic
        // search with a fixed "2". Any other type, such as 1, has no search and returns. The level
        // goes out as an unrounded float string, so 37 becomes "3.7". now_type is also read by
        // getUncompleteData, so these assignments carry into later uncompleted requests until
        // getCompleteData sets it again.
        if(type == 2){
            now_type = 4;
            observable = RetrofitClient.getInstance(this).apiService.searchWorldPlaylist(finalTrim,page_search + "", PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserLevel() / 10f + "",now_type+"");

        }else if(type == 3){
            now_type = 3;
            observable = RetrofitClient.getInstance(this).apiService.searchWorldPlaylist(finalTrim,page_search + "", PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserLevel() / 10f + "",now_type+"");

        }else if(type == 0){
            now_type = 3;
            observable = RetrofitClient.getInstance(this).apiService.searchTopicPlaylist(finalTrim,page_search + "", PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserLevel() / 10f + "","2");

        }else {
            return;
        }

        // A search from page 1 makes every earlier reply stale.
        if (page_search == 1) {
            ++searchRequestId;
        }
        final int requestId = searchRequestId;
        final int requestPage = page_search;
        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<ProgressResultBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ProgressResultBean> t) {
                if (requestId != searchRequestId) {
                    return;
                }
                // Page 1 replaces the earlier results; later pages append to them.
                if (t.getState() == 0) {
                    if (requestPage == 1)
                        searchList.clear();

                    List<ProgressDataBean> data = t.getData().getResult();
                    // A non-empty page allows more search paging. An empty page shows the no-data
                    // label, marks the footer as ended and disables load-more.
                    if (data != null && data.size() > 0) {
                        searchList.addAll(data);
                        if (data.size() >= 0) {
                            canLoadMoreSearch = true;
                            recyclerViewSearch.setLoadMoreEnabled(true);
                        } else {
                            canLoadMoreSearch = false;
                            if (loadMoreFooterViewSearch != null)
                                loadMoreFooterViewSearch.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerViewSearch.setLoadMoreEnabled(false);
                        }
                    }else{
                        tv_no_data.setVisibility(View.VISIBLE);
                        canLoadMoreSearch = false;
                        if (loadMoreFooterViewSearch != null)
                            loadMoreFooterViewSearch.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerViewSearch.setLoadMoreEnabled(false);
                    }
                    // The adapter is refreshed after every successful reply, and after a failure
                    // too, so the list or the no-match text matches searchList.
                    setSearchData(finalTrim);
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ProgressResultBean> baseResult) {
                if (requestPage > 1 && page_search == requestPage)
                    page_search--;
                setSearchData(finalTrim);
            }
        });

    }

    /**
     * Builds the search adapter for the type on first use and then only swaps its data;
     * JoinTopicSearchAdapter also receives the query string. If searchList is empty, the list is
     * hidden and a no-match message is shown.
     */
    private void setSearchData(String s ) {
        if(searchList.size()>0){
            if(type == 0){
                if(joinTopicSearchAdapter ==null){
                    joinTopicSearchAdapter = new JoinTopicSearchAdapter(this,searchList,s);
                    recyclerViewSearch.setIAdapter(joinTopicSearchAdapter);
                }else{
                    joinTopicSearchAdapter.setData(searchList);
                }
            }else if(type == 3 || type == 2){
                if(proceessDetailSearchAdapter ==null){
                    proceessDetailSearchAdapter = new ProceessDetailSearchAdapter(this,type,searchList);
                    recyclerViewSearch.setIAdapter(proceessDetailSearchAdapter);
                }else{
                    proceessDetailSearchAdapter.setData(searchList);
                }
            }
            recyclerViewSearch.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);

        }else {
            recyclerViewSearch.setVisibility(View.GONE);
            tv_no_data.setText("暂时没有匹配结果");
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Category code sent with the progress queries; getCompleteData maps type 2 to 4, 3 to 3, 0 to
     * 2 and anything else to 5.
     */
    int now_type;

    /*获取已完成数据*/
    private void getCompleteData() {

        if (type == 2) {
            now_type = 4;
        } else if (type == 3) {
            now_type = 3;
        } else if (type == 0) {
            now_type = 2;
        } else {
            now_type = 5;
        }

        // Requests one page of completed items for this difficulty and category. The left number
        // is set to the server total.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.getInstance(this).apiService.GetUserProGressBranchDetails(PublicResource.getInstance().getUserId(), String.valueOf(difficulty), String.valueOf(now_type), String.valueOf(page)), new HttpCallBack<ProgressResultBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ProgressResultBean> t) {
                if (t.getState() == 0) {
                    List<ProgressDataBean> data = t.getData().getResult();
                    // A first page clears both lists, so a reload after event 57 does not
                    // duplicate rows.
                    if (page == 1) {
                        completeBeanList.clear();
                        beanList.clear();
                    }
                    tvLeft.setText(String.valueOf(t.getData().getTotal()));

                    if (data != null && data.size() > 0) {
                        beanList.addAll(data);
                        completeBeanList.addAll(data);
                        // 12 or more rows may mean more completed pages, so load-more stays on and
                        // the list is drawn. A shorter or empty page ends the completed phase and
                        // hands off to getUncompleteData, which draws the list. Example: pages of
                        // 12 and then 5 rows give 17 completed rows, followed by the first
                        // uncompleted page.
                        if(data.size()>=12){
                            canLoadMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            setData1();
                        }else {
                            getUncompleteData();
                        }
                    } else {
                        getUncompleteData();
                    }
                }

            }

            // A failed request only steps page back so the same page is asked for again; the
            // lists, flags and footer keep their state.
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ProgressResultBean> baseResult) {
                if (page > 1)
                    page--;
            }
        });
    }

    /**
     * Binds beanList to the main list with an adapter picked by type, creating it once and then
     * calling setData. The type 0 branch binds nothing, so topics never fill the main list here.
     */
    private void setData1() {
        if (type == 0) {

        } else if (type == 3 || type == 2) {
            if (proceessDetailAdapter == null) {
                proceessDetailAdapter = new ProceessDetailAdapter(this, type, beanList);
                recyclerView.setIAdapter(proceessDetailAdapter);
            } else {
                proceessDetailAdapter.setData(beanList);
            }
        } else {
            if (proceessSentenceAdapter == null) {
                proceessSentenceAdapter = new ProceessSentenceAdapter(this, beanList);
                recyclerView.setIAdapter(proceessSentenceAdapter);
            } else {
                proceessSentenceAdapter.setData(beanList);
            }
        }
    }

    /*获取未完成数据*/
    private void getUncompleteData() {
        // The flag is set before the request, so any later loadMore pages this query even if the
        // request fails.
        load_unComplete = true;
        String completes = getCompleteString();
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.getInstance(this).apiService.getNoComplete(String.valueOf(difficulty), String.valueOf(now_type), completes, String.valueOf(page_more), PublicResource.getInstance().getUserId()), new HttpCallBack<ProgressResultBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ProgressResultBean> t) {

                if (t.getState() == 0) {
                    List<ProgressDataBean> data1 = t.getData().getResult();
                    // Uncompleted rows are appended after the completed ones. 12 or more rows
                    // keeps paging on; fewer rows, or none, marks the footer as ended and disables
                    // load-more.
                    if (data1 != null && data1.size() > 0) {
                        beanList.addAll(data1);
                        setData1();
                        if(data1.size()>=12){
                            canLoadMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                        }else {
                            canLoadMore = false;
                            if (loadMoreFooterView != null)
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                        }

                    } else {
                        canLoadMore = false;
                        if (loadMoreFooterView != null)
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerView.setLoadMoreEnabled(false);
                    }
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ProgressResultBean> baseResult) {
                if (page_more > 1)
                    page_more--;
            }
        });
    }

    /**
     * Joins the completed playlist ids with commas and no trailing comma, so ids 5 and 8 give
     * "5,8"; an empty list gives an empty string.
     */
    private String getCompleteString() {

        String str = "";
        for (int i = 0; i < completeBeanList.size(); i++) {
            if (i == completeBeanList.size() - 1) {
                str = str + completeBeanList.get(i).getPlaylist_id();
            } else {
                str = str + completeBeanList.get(i).getPlaylist_id() + ",";
            }
        }

        return str;
    }

    /**
     * Goes on only while canLoadMore is set and the adapter for this type has rows. Types 0, 1, 2,
     * 3 and 4 are checked; any other type returns without loading.
     */
    @Override
    public void onLoadMore() {
        if (!canLoadMore) return;
        if (type == 0 && joinTopicAdapter != null && joinTopicAdapter.getItemCount() > 0){

        }else if ((type == 3 || type == 2) && proceessDetailAdapter.getItemCount() > 0) {

        }else if ((type == 1 || type == 4) && proceessSentenceAdapter.getItemCount() > 0) {

        }else {
            return;
        }
        loadMore();
    }

    /**
     * The active phase decides which counter moves: page_more for uncompleted rows, page for
     * completed ones.
     */
    private void loadMore() {
        if (load_unComplete) {
            page_more++;
            getUncompleteData();
        } else {
            page++;
            getCompleteData();
        }
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    /*处理eventBus发过来的消息*/
    public void onMessageEvent(BusMessage event) {
        // Event 57 resets every page counter and the phase flag and clears the search text. It
        // adds one to the right number when that number parses as an integer; otherwise the error
        // is caught and only printed.
        if (event.getId() == 57) {
            page = 1;
            load_unComplete = false;
            page_more = 1;
            page_search = 1;
            et.setText("");
            try {
                int num = Integer.parseInt(tvRight.getText().toString());
                tvRight.setText(String.valueOf(num+1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reload runs only if the search list is bound. It waits 800 ms through
            // postDelayed, then starts again from completed page 1.
            if(recyclerViewSearch!=null){
                recyclerViewSearch.setVisibility(View.GONE);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCompleteData();
                    }
                },800);
            }

        } else if (event.getId() == 60){
            // Event 60 carries a progress bean; the count it shows on the right is the field that
            // matches the type, with the word count used for any type other than 0, 1 or 2.
            UserProGressInfoBean bean = (UserProGressInfoBean) event.getMsg();

            if(bean != null && tvRight!=null){
                if(type == 0){
                    tvRight.setText(String.valueOf(bean.getTopic_count()));
                }else if(type == 1){
                    tvRight.setText(String.valueOf(bean.getSentence_count()));
                }else if(type == 2){
                    tvRight.setText(String.valueOf(bean.getPhrase_count()));
                }else {
                    tvRight.setText(String.valueOf(bean.getWord_count()));
                }
            }

        }
    }

    /**
     * These views are bound by the same ButterKnife.bind call in onCreate, even though they are
     * declared here.
     */
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_view_search)
    IRecyclerView recyclerViewSearch;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

}
