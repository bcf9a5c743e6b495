/*
 * Runs a search screen that looks up a keyword in two ways at once, as a word and as a user, and
 * keeps the last ten keywords as a comma-joined string in PublicResource. A search can start from
 * a "key" intent extra, from the keyboard's send action, or from a tap on a history row, and each
 * of these saves the keyword first with updateSearchHistory. For the word tab, searchWord zips a
 * word-detail request with a related-results request and builds a list of rows told apart by
 * item_type; a keyword holding any CJK ideograph skips the network and shows one type-6 row
 * instead. Further pages arrive through loadMoreWords and searchUsers, gated by the hasMore flags
 * and the page counters. A scroll listener chooses which row index to pass to
 * wordAdapter.setOffset, and GSYVideoManager is paused or resumed on text edits, tab switches and
 * lifecycle calls. Follow-state changes posted on EventBus are written back into the user results.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NewSearchWordAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.SearchHistoryAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchNewUserAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchActionListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchHistoryClaerClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchStateCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself into its adapters as the callback for history edits, user taps and
 * video taps, so those callbacks run here on the UI thread.
 */
public class NewSearchActivity extends BaseActivity implements SearchActionListener, SearchHistoryClaerClick, SearchStateCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_context)
    IRecyclerView recyclerViewContext;
    @BindView(R.id.recycler_view_user)
    IRecyclerView recyclerViewUser;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search_start)
    LinearLayout llSearchStart;
    @BindView(R.id.tv_user_icon)
    TextView tvUserIcon;
    @BindView(R.id.tv_user_line)
    TextView tvUserLine;
    @BindView(R.id.tv_word_icon)
    TextView tvWordIcon;
    @BindView(R.id.tv_word_line)
    TextView tvWordLine;

    /**
     * Copy of the stored history string as last read from PublicResource; it is refreshed after
     * every write but the list, not this string, drives the adapter.
     */
    private String searchHistoryText;
    /**
     * Keywords newest first; after an insert it never holds more than 10. The same list instance
     * is handed to SearchHistoryAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private boolean historyVisible = true;
    /**
     * Keyword of the search on screen; getWordDetail, both word adapters and loadMoreWords read
     * it, so every search path sets it before calling searchWord.
     */
    private String searchKeyword;
    /**
     * True while the word list is the visible tab; searchUsers rebuilds the user tab only when
     * this is false, and onResume re-applies the play offset only when it is true.
     */
    private boolean wordTabSelected = true;
    private boolean chineseSearch = false;
    /**
     * Row index last passed to wordAdapter.setOffset; the scroll listener compares against it so
     * setOffset is called once per change, not on every scroll frame.
     */
    private int currentVideoIndex = 1;
    /**
     * Gate the load-more listeners; each is set from the size of the last page received.
     */
    private boolean hasMoreUsers, hasMoreWords;

    /**
     * Shared by reference with the user adapter; rows with view_type 2 are added here when a user
     * search fails or returns a non-zero state.
     */
    private List<NewSearchUserBean.ResultBean> userResults = new ArrayList<>();
    /**
     * Shared by reference with NewSearchWordAdapter; searchWord clears and rebuilds it,
     * loadMoreWords only appends to it.
     */
    private List<VideoDetailBean.ResultBean> wordResults = new ArrayList<>();
    private SearchNewUserAdapter userAdapter;
    private NewSearchWordAdapter wordAdapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * userPage is 1-based and reset to 1 by a keyboard search. wordPage starts at 0; searchWord
     * always asks for page "0", so each load-more first increments wordPage and then requests that
     * page.
     */
    private int userPage = 1;
    private int wordPage = 0;
    /**
     * Taken from the two IRecyclerViews in initViews, so they are null until then.
     */
    private LoadMoreFooterView userLoadMoreFooter, wordLoadMoreFooter;
    /**
     * Filled from the default display in initViews and passed into every NewSearchWordAdapter
     * built here.
     */
    private DisplayMetrics displayMetrics;
    private Disposable wordSearchDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        // Views must be bound before initViews, which reads them at once and may start a search.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; without that pairing the bus would keep delivering
        // to a finished activity.
        EventBus.getDefault().register(this);

        initViews();

    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Only code 29 is handled, and its data is cast to RelationBean; any other code is
        // ignored.
        if (event.getId() == 29) {
            if (event.getMsg() != null) {
                RelationBean relationBean = (RelationBean) event.getMsg();
                if (userResults != null && userResults.size() > 0) {
                    for (int i = 0; i < userResults.size(); i++) {
                        // Every row whose user_id equals the event's user_id gets the new follow
                        // value, and the adapter is notified once per match.
                        if (userResults.get(i).getUser_id().equals(relationBean.getUser_id())) {
                            userResults.get(i).setIs_follow(relationBean.getType());
                            if (userAdapter != null) {
                                userAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * With null it only reloads the stored history into the list; with a keyword that has no
     * comma it moves or inserts that keyword at the front, saves the joined string, and refreshes
     * the adapter.
     */
    private void updateSearchHistory(String keyword) {
        if (keyword == null) {
            searchHistoryText = PublicResource.getInstance().getSearchData();
            if (historyList.size() > 0) historyList.clear();
            if (!TextUtils.isEmpty(searchHistoryText)) {
                // String.split drops trailing empty parts, so a stored "a," yields just ["a"].
                String[] split = searchHistoryText.split(",");
                for (int i = 0; i < split.length; i++) {
                    historyList.add(split[i]);
                }
            }
            historyAdapter.setData(historyList);
            return;
        }
        if (keyword.contains(",")) {
            return;
        }

        searchHistoryText = PublicResource.getInstance().getSearchData();

        if (historyList.size() > 0) historyList.clear();
        if (!TextUtils.isEmpty(searchHistoryText)) {
            String[] split = searchHistoryText.split(",");
            for (int i = 0; i < split.length; i++) {
                historyList.add(split[i]);
            }
        }

        // A repeat is moved, not duplicated: [a, b, c] searched with b becomes [b, a, c].
        if (historyList.contains(keyword)) {
            int index = historyList.indexOf(keyword);
            historyList.remove(index);
            historyList.add(0, keyword);
        } else {
            // Trims to 9 entries before inserting so the list ends at 10: with 12 entries, indexes
            // 11, 10 and 9 are removed, then the new keyword is added at index 0.
            if (historyList.size() >= 10) {
                for (int i = historyList.size() - 1; i >= 9; i--) {
                    historyList.remove(i);
                }
            }
            historyList.add(0, keyword);
        }


        // Joins with commas and no trailing separator, the same format the loads above split.
        String result = "";
        for (int i = 0; i < historyList.size(); i++) {
            if (i == 0) {
                result = historyList.get(i);
            } else {
                result += "," + historyList.get(i);
            }
        }
        //历史最多保存10个

        PublicResource.getInstance().setSearchData(result);
        searchHistoryText = PublicResource.getInstance().getSearchData();
        historyAdapter.setData(historyList);
    }


    private void initViews() {
        // The history adapter receives this activity twice, once for each callback interface it
        // needs.
        historyAdapter = new SearchHistoryAdapter(this, historyList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);

        // A non-empty "key" extra starts a search straight away; without one the keyboard is
        // opened and the history list is shown instead.
        String key = getIntent().getStringExtra("key");
        searchKeyword = key;
        if (key != null && !TextUtils.isEmpty(key)) {
            etSearch.setText(key);

            // Saves the keyword before searching, so it tops the history list on the next visit.
            updateSearchHistory(key);

            // Keywords with any CJK ideograph never reach searchWord; they get only the type-6
            // placeholder row and a user search.
            if (!containsChinese(key)) {
                searchWord(etSearch.getText().toString().trim());
            } else {
                chineseSearch = true;
                llSearchStart.setVisibility(View.VISIBLE);
                recyclerViewContext.setVisibility(View.VISIBLE);
                recyclerViewUser.setVisibility(View.GONE);

                if (wordResults.size() > 0 && wordPage == 0) {
                    wordResults.clear();
                    if (wordAdapter != null) wordAdapter.notifyDataSetChanged();
                }
                if (wordPage == 0) {
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    bean.setItem_type(6);//汉字搜索没有结果
                    wordResults.add(bean);
                    if (wordAdapter != null)
                        wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                refreshWordList();
            }
            // The user search runs for both kinds of keyword.
            searchUsers(etSearch.getText().toString().trim());

        } else {
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Open);
        }


        // History is shown only when some is stored and no keyword arrived with the intent; it is
        // still loaded into the adapter in both cases.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getSearchData())) {
            updateSearchHistory(null);
            if (key == null || TextUtils.isEmpty(key)) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // Video is paused before every edit. When the field becomes empty or blank, the history
        // list is shown again; that is also how the delete button brings it back.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                GSYVideoManager.onPause();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() == 0) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Only IME_ACTION_SEND starts a search, though video is resumed for any editor action;
        // returning false leaves the default handling of the action in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                GSYVideoManager.onResume();

                if (i == EditorInfo.IME_ACTION_SEND) {
                    InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
                    recyclerView.setVisibility(View.GONE);

                    final String trim = etSearch.getText().toString().trim();

                    if (!TextUtils.isEmpty(trim)) {

                        updateSearchHistory(etSearch.getText().toString().trim());
                        // Both page counters restart for a new keyword, so the next load-more asks
                        // for page 1 of words and page 2 of users.
                        wordPage = 0;
                        userPage = 1;
                        searchKeyword = trim;
                        historyVisible = false;

                        // Old user rows are dropped before the request so page-1 results do not
                        // follow them.
                        if (userResults.size() > 0) {
                            userResults.clear();
                            if (userAdapter != null) userAdapter.notifyDataSetChanged();
                        }

                        if (!containsChinese(etSearch.getText().toString().trim())) {
                            searchWord(etSearch.getText().toString().trim());
                            chineseSearch = false;
                        } else {
                            chineseSearch = true;
                            hasMoreWords = false;
                            recyclerViewContext.setLoadMoreEnabled(false);
                            llSearchStart.setVisibility(View.VISIBLE);
                            recyclerViewContext.setVisibility(View.VISIBLE);
                            recyclerViewUser.setVisibility(View.GONE);

                            if (wordResults.size() > 0 && wordPage == 0) {
                                wordResults.clear();
                                if (wordAdapter != null) wordAdapter.notifyDataSetChanged();
                            }
                            if (wordPage == 0) {
                                VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                                bean.setItem_type(6);//汉字搜索没有结果
                                wordResults.add(bean);
                                if (wordAdapter != null)
                                    wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            refreshWordList();


                        }
                        searchUsers(etSearch.getText().toString().trim());
                    }
                }


                return false;
            }
        });


        // Kept as a field because the scroll listener reads its visible positions.
        layoutManager = new MyLinearLayoutManager(this);
        recyclerViewContext.setLayoutManager(layoutManager);

        MyLinearLayoutManager userLayoutManager = new MyLinearLayoutManager(this);
        recyclerViewUser.setLayoutManager(userLayoutManager);
        // The footers are cast to LoadMoreFooterView, so the layout must supply that footer type
        // to both lists.
        userLoadMoreFooter = (LoadMoreFooterView) recyclerViewUser.getLoadMoreFooterView();
        wordLoadMoreFooter = (LoadMoreFooterView) recyclerViewContext.getLoadMoreFooterView();

        recyclerViewUser.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // userPage is raised before the call because searchUsers reads the field to build
                // its request.
                if (hasMoreUsers && userAdapter.getItemCount() > 0) {
                    userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                    userPage++;
                    searchUsers(etSearch.getText().toString().trim());
                }
            }
        });


        recyclerViewContext.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same pattern for words: the incremented wordPage is sent by loadMoreWords, and
                // the result is appended.
                if (hasMoreWords && wordAdapter.getItemCount() > 0) {
                    wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                    wordPage++;
                    loadMoreWords(searchKeyword);
                }
            }
        });

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Chooses which row should play from how much of the first visible row is still on screen,
        // with different thresholds for each scroll direction.
        recyclerViewContext.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                recyclerView.getBaseline();

                if (layoutManager == null) return;
                // The bottom edge of the first visible row is view.getTop() + view.getHeight(),
                // measured from the top of the list.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                Logs.e("可见item：" + firstVisibleItemPosition);
                View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
                if (view == null) return;

                if (dy > 0) {
                    // Scrolling down: once 1/3 or less of the first row is visible, the next row
                    // is chosen. With height 900 and top -650, 250 <= 300, so index = first + 1.
                    if (view.getHeight() + view.getTop() <= view.getHeight() / 3) {
                        //播放下一个item。

                        if (layoutManager.getChildCount() < 2) return;
                        // Returning here avoids calling setOffset again for a row already chosen.
                        if (currentVideoIndex == firstVisibleItemPosition + 1) return;

                        currentVideoIndex = firstVisibleItemPosition + 1;
                        wordAdapter.setOffset(currentVideoIndex);
                        Logs.e("可见item：播放" + currentVideoIndex);

                    } else {
                        //播放当前item
                        if (currentVideoIndex == firstVisibleItemPosition) return;
                        currentVideoIndex = firstVisibleItemPosition;
                        wordAdapter.setOffset(currentVideoIndex);
                        Logs.e("可见item：播放" + currentVideoIndex);

                    }
                }

                // Scrolling up: once 2/3 or more of the first row is visible again, it is chosen.
                // With height 900 and top -200, 700 >= 600, so index = first; with top -400, 500 <
                // 600 gives first + 1. A dy of 0 changes nothing.
                if (dy < 0) {
                    if (view.getHeight() + view.getTop() >= view.getHeight() * 2 / 3) {
                        //播放当前的item。

                        if (layoutManager.getChildCount() < 2) return;
                        if (currentVideoIndex == firstVisibleItemPosition) return;
                        currentVideoIndex = firstVisibleItemPosition;
                        wordAdapter.setOffset(currentVideoIndex);
                        Logs.e("可见item：播放" + currentVideoIndex);

                    } else {
                        //播放下一个item
                        if (currentVideoIndex == firstVisibleItemPosition + 1) return;
                        currentVideoIndex = firstVisibleItemPosition + 1;
                        wordAdapter.setOffset(currentVideoIndex);
                        Logs.e("可见item：播放" + currentVideoIndex);

                    }
                }

            }
        });
    }


    /**
     * Handles the delete, cancel and both tab buttons; setting the field to "" lets the text
     * watcher show the history list again.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.tv_user_icon, R.id.tv_word_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                InputTools.hideKeyboard(etSearch);
                break;
            // Switching to users pauses video and rebuilds the user adapter from userResults.
            case R.id.tv_user_icon:
                showUserTab();

                break;
            // refreshWordList pauses video first; playback resumes here only when there are more
            // than two rows and row 1 is not type 2.
            case R.id.tv_word_icon:
                refreshWordList();
                if (wordResults.size() > 2) {
                    if (wordResults.get(1).getItem_type() != 2) {
                        GSYVideoManager.onResume(true);
                    }
                }
                break;
        }
    }

    private void showWordTab() {
        GSYVideoManager.onResume(true);
        wordTabSelected = true;
        llSearchStart.setVisibility(View.VISIBLE);
        tvUserLine.setVisibility(View.GONE);
        tvWordLine.setVisibility(View.VISIBLE);
        recyclerViewContext.setVisibility(View.VISIBLE);
        recyclerViewUser.setVisibility(View.GONE);

        if (wordAdapter == null) {
            wordAdapter = new NewSearchWordAdapter(this, searchKeyword, this, 0, displayMetrics, false, wordResults);
            recyclerViewContext.setIAdapter(wordAdapter);
        } else {
            //汉字搜索出来，第一时间播放。
            if (wordResults.size() == 1 && (wordResults.get(0).getItem_type() == 4 ||
                    wordResults.get(0).getItem_type() == 6)) {
                wordAdapter = new NewSearchWordAdapter(this, searchKeyword, this, 0, displayMetrics, false, wordResults);
                recyclerViewContext.setIAdapter(wordAdapter);
                GSYVideoManager.onResume();
            } else {
                wordAdapter.setItems(wordResults, searchKeyword);
            }
        }
    }

    /**
     * A fresh SearchNewUserAdapter is attached on every call, and its items are set after it is
     * attached.
     */
    private void showUserTab() {
        GSYVideoManager.onPause();
        wordTabSelected = false;
        llSearchStart.setVisibility(View.VISIBLE);
        tvUserLine.setVisibility(View.VISIBLE);
        tvWordLine.setVisibility(View.INVISIBLE);
        recyclerViewContext.setVisibility(View.GONE);
        recyclerViewUser.setVisibility(View.VISIBLE);

        userAdapter = new SearchNewUserAdapter(NewSearchActivity.this, searchKeyword, userResults);
        recyclerViewUser.setIAdapter(userAdapter);
        userAdapter.setResultBean(userResults, searchKeyword);
    }

    private void loadSearchHistory() {
        String searchData = PublicResource.getInstance().getSearchData();
        if (!TextUtils.isEmpty(searchData)) {
            String[] split = searchData.split(",");
            historyList.clear();
            for (int i = 0; i < split.length; i++) {
                historyList.add(split[i]);
            }
            historyAdapter.setData(historyList);
        }
    }


    /**
     * Sends both requests and combines them with zip, so rows appear only after both succeed; an
     * error in either goes to onError and shows the type-4 row.
     */
    private void searchWord(String keyword) {
        try {
            //1.单词详情
            Observable<BaseResult<WordBean>> wordDetail = RetrofitClient.apiService.getUserCollectionWord(searchKeyword, PublicResource.getInstance().getUserId());
            //2.单词相关搜索
            Observable<BaseResult<NewSearchWordBean>> searchWordRes = RetrofitClient.apiService.searchWord(keyword, "0", "1", PublicResource.getInstance().getUserId());

            Observable<WordAllBean> wordAllBeanObservable = Observable.zip(wordDetail, searchWordRes, new BiFunction<BaseResult<WordBean>, BaseResult<NewSearchWordBean>, WordAllBean>() {
                @Override
                public WordAllBean apply(BaseResult<WordBean> wordBeanBaseResult, BaseResult<NewSearchWordBean> newSearchWordBeanBaseResult) throws Exception {
                    WordAllBean wordAllBean = new WordAllBean();
                    wordAllBean.setNewSearchWordBean(newSearchWordBeanBaseResult.getData());
                    wordAllBean.setWordBean(wordBeanBaseResult.getData());
                    return wordAllBean;
                }
            });

            // Network work runs on the io scheduler, while the rows and adapters are updated on
            // the main thread.
            wordAllBeanObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WordAllBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            wordSearchDisposable = d;
                        }

                        @Override
                        public void onNext(WordAllBean value) {
                            showWordResult(value);
                        }

                        // Rebuilds wordResults from scratch; the footer is hidden first so a
                        // previous THE_END does not carry over.
                        private void showWordResult(WordAllBean wordAllBean) {
                            wordResults.clear();
                            if (wordLoadMoreFooter != null)
                                wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            if (wordAdapter != null) wordAdapter.notifyDataSetChanged();

                            WordBean wordBean = wordAllBean.getWordBean();
                            NewSearchWordBean newSearchWordBean = wordAllBean.getNewSearchWordBean();

                            //判断有无
                            int type = 0;//1 有相关，没单词详情。2 没相关，有单词详情  3。有单词，有相关
                            // Word detail counts as missing if the bean is null, its phonetic is
                            // null, or its word is empty; related results count as missing if null
                            // or of size 0.
                            if (wordBean == null || wordBean.getPhonetic() == null || wordBean.getWord().isEmpty()) {
                                //单词详情没有
                                if (newSearchWordBean == null || newSearchWordBean.getResult() == null ||
                                        newSearchWordBean.getResult().size() == 0) {
                                    //两个都没有
                                    type = 0;
                                } else {
                                    //有新搜索，没有词详情
                                    type = 1;
                                }
                            } else {
                                //单词详情有
                                if (newSearchWordBean == null || newSearchWordBean.getResult() == null ||
                                        newSearchWordBean.getResult().size() == 0) {
                                    type = 2;
                                    //没有新搜索，有词详情
                                } else {
                                    type = 3;
                                    //两个都有
                                }
                            }

                            // Rows per case: 0 gives [type 4]; 1 gives [type 3, related...]; 2
                            // gives [type 5, type 2 holding the WordBean]; 3 gives [type 2 holding
                            // the WordBean, related...].
                            if (type == 0) {
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(4);
                                wordResults.add(resultBean);
                            } else if (type == 1) {
                                //有新搜索，没有词详情
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(3);
                                wordResults.add(resultBean);

                                wordResults.addAll(newSearchWordBean.getResult());

                            } else if (type == 2) {
                                //没有新搜索，有词详情
                                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                                resultBean.setItem_type(5);
                                VideoDetailBean.ResultBean resultBeanWord = new VideoDetailBean.ResultBean();
                                resultBeanWord.setItem_type(2);
                                resultBeanWord.setWordBean(wordBean);
                                wordResults.add(resultBean);
                                wordResults.add(resultBeanWord);

                            } else {
                                //两个都有
                                VideoDetailBean.ResultBean resultBeanWord = new VideoDetailBean.ResultBean();
                                resultBeanWord.setItem_type(2);
                                resultBeanWord.setWordBean(wordBean);
                                wordResults.add(resultBeanWord);
                                wordResults.addAll(newSearchWordBean.getResult());
                            }

                            //判断还有无更多
                            if (newSearchWordBean != null && newSearchWordBean.getResult() != null &&
                                    newSearchWordBean.getResult().size() > 4) {
                                hasMoreWords = true;
                                recyclerViewContext.setLoadMoreEnabled(true);
                            } else {
                                hasMoreWords = false;
                                recyclerViewContext.setLoadMoreEnabled(false);
                                // The end footer is shown only in cases 1 and 3, where related
                                // rows are present.
                                if (type != 0 && type != 2) {
                                    wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                }
                            }

                            refreshWordList();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure gives the same single type-4 row as the case where
                            // nothing is found.
                            wordResults.clear();
                            if (wordAdapter != null) wordAdapter.notifyDataSetChanged();

                            VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                            resultBean.setItem_type(4);
                            wordResults.add(resultBean);

                            refreshWordList();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Makes the word tab visible and pauses video, then either rebuilds the adapter or hands it
     * the new rows.
     */
    private void refreshWordList() {
        GSYVideoManager.onPause();
        wordTabSelected = true;
        recyclerViewContext.setVisibility(View.VISIBLE);
        recyclerViewUser.setVisibility(View.GONE);
        llSearchStart.setVisibility(View.VISIBLE);
        tvUserLine.setVisibility(View.GONE);
        tvWordLine.setVisibility(View.VISIBLE);
        try {
            // The adapter is rebuilt whenever the list holds exactly one row (a type-4 or type-6
            // placeholder), and video resumes right after.
            if (wordAdapter == null) {
                wordAdapter = new NewSearchWordAdapter(this, searchKeyword, this, 0, displayMetrics, false, wordResults);
                recyclerViewContext.setIAdapter(wordAdapter);
            } else {
                //汉字搜索出来，第一时间播放。
                if (wordResults.size() == 1) {
                    wordAdapter = new NewSearchWordAdapter(this, searchKeyword, this, 0, displayMetrics, false, wordResults);
                    recyclerViewContext.setIAdapter(wordAdapter);
                    GSYVideoManager.onResume();
                } else {
                    // Two rows with row 1 of type 2 is case 2 from searchWord, the word detail
                    // with no related results; video resumes for that layout too.
                    if (wordResults.size() == 2 && wordResults.get(1).getItem_type() == 2) {
                        GSYVideoManager.onResume();
                    }
                    wordAdapter.setItems(wordResults, searchKeyword);
                }
            }

        } catch (Exception e) {
            Logs.e("NewSearchActivity 661 :" + e.toString());
        }
    }


    /**
     * Appends the next page of related results for the current keyword; fewer than 5 rows marks
     * the last page.
     */
    private void loadMoreWords(String keyword) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.searchWord(keyword, "" + wordPage, "1", PublicResource.getInstance().getUserId()), new HttpCallBack<NewSearchWordBean>(this) {

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<NewSearchWordBean> result) {
                hasMoreWords = false;
                recyclerViewContext.setLoadMoreEnabled(false);
                wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }

            @Override
            protected void onSuccess(BaseResult<NewSearchWordBean> result) {
                // A state other than 0 leaves the list, flags and footer as they were.
                if (result.getState() == 0) {
                    List<VideoDetailBean.ResultBean> result1 = result.getData().getResult();

                    if (result1.size() < 5) {
                        hasMoreWords = false;
                        recyclerViewContext.setLoadMoreEnabled(false);
                        wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        hasMoreWords = true;
                        recyclerViewContext.setLoadMoreEnabled(true);
                        wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    if (result1.size() > 0) {
                        wordResults.addAll(result1);
                    }
                    refreshWordList();
                }
            }
        });
    }

    /**
     * Requests page userPage for the signed-in user id. On page 1 it replaces userResults; on
     * later pages it appends to them.
     */
    private void searchUsers(final String searchKeyword) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.searchUser(PublicResource.getInstance().getUserId().isEmpty() ? ""
                : PublicResource.getInstance().getUserId(), searchKeyword, userPage + ""), new HttpCallBack<NewSearchUserBean>(this) {

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<NewSearchUserBean> result) {
                // Page 1 clears older rows, so a failed first page shows only the view_type 2 row;
                // on later pages that row is added after the existing results.
                if (userResults.size() > 0 && userPage == 1) {
                    userResults.clear();
                    if (userAdapter != null) userAdapter.notifyDataSetChanged();
                }
                NewSearchUserBean.ResultBean resultBean = new NewSearchUserBean.ResultBean();
                resultBean.setView_type(2);
                userResults.add(resultBean);
                userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                if (userPage > 1) userPage--;
            }


            @Override
            protected void onSuccess(BaseResult<NewSearchUserBean> result) {
                if (result.getState() == 0) {
                    // The footer is hidden on page 1 so a THE_END from an earlier keyword does not
                    // linger.
                    if (userPage == 1 && userLoadMoreFooter != null) {
                        userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    // An empty page means no more users, so load-more is turned off.
                    if (result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                        hasMoreUsers = false;
                        recyclerViewUser.setLoadMoreEnabled(false);
                        userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        if (userResults.size() > 0 && userPage == 1) {
                            userResults.clear();
                            if (userAdapter != null) userAdapter.notifyDataSetChanged();
                        }

                        List<NewSearchUserBean.ResultBean> result1 = result.getData().getResult();
                        userResults.addAll(result1);

                        // Fewer than 10 rows is taken as the last page; a full page of 10 leaves
                        // load-more on.
                        if (result1.size() < 10) {
                            hasMoreUsers = false;
                            recyclerViewUser.setLoadMoreEnabled(false);
                            userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            hasMoreUsers = true;
                            recyclerViewUser.setLoadMoreEnabled(true);
                            userLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }

                        // The user list is rebuilt only when it is the visible tab; otherwise it
                        // is built later by showUserTab.
                        if (!wordTabSelected) showUserTab();
                    }

                } else {
                    // A non-zero state is handled like a failure, except the footer is left
                    // unchanged.
                    if (userResults.size() > 0 && userPage == 1) {
                        userResults.clear();
                        if (userAdapter != null) userAdapter.notifyDataSetChanged();
                    }

                    NewSearchUserBean.ResultBean resultBean = new NewSearchUserBean.ResultBean();
                    resultBean.setView_type(2);
                    userResults.add(resultBean);
                }

            }

        });
    }


    /**
     * Removes the entry at position from the list and stores the remaining entries joined with
     * commas ("a,b,c" without b becomes "a,c").
     */
    @Override
    public void onDelete(int position) {
        historyList.remove(position);
        String result = TextUtils.join(",", historyList);

        PublicResource.getInstance().setSearchData(result);
        historyAdapter.setData(historyList);
    }

    /**
     * Runs the same searches as the keyboard path for a tapped history row, after moving it to the
     * front.
     */
    @Override
    public void onClickWord(String history) {
        updateSearchHistory(history);
        // The history list is hidden before setText; the text watcher shows it only when the field
        // is empty, so it stays hidden.
        recyclerView.setVisibility(View.GONE);
        searchKeyword = history;
        InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        etSearch.setText(history);
        historyVisible = false;
        wordPage = 0;
        userPage = 1;
        if (userResults.size() > 0) {
            userResults.clear();
            if (userAdapter != null) userAdapter.notifyDataSetChanged();
        }

        // For a CJK keyword this path always clears the word rows and adds the type-6 row,
        // whatever the current page.
        if (!containsChinese(history)) {
            searchWord(this.searchKeyword);
        } else {

            chineseSearch = true;
            hasMoreWords = false;
            recyclerViewContext.setLoadMoreEnabled(false);
            llSearchStart.setVisibility(View.VISIBLE);
            recyclerViewContext.setVisibility(View.VISIBLE);
            recyclerViewUser.setVisibility(View.GONE);
            wordResults.clear();
            if (wordAdapter != null) wordAdapter.notifyDataSetChanged();
            VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
            bean.setItem_type(6);//汉字搜索没有结果
            wordResults.add(bean);
            refreshWordList();
            if (wordAdapter != null)
                wordLoadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
        // The user search uses the tapped text directly.
        searchUsers(history);

    }

    @Override
    public void onSearchTextChanged(String keyword) {

    }

    /**
     * True when at least one character lies in U+4E00 to U+9FA5, the CJK Unified Ideographs block:
     * "abc中" is true, "abc" and "" are false.
     */
    private boolean containsChinese(String keyword) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyword);
        if (m.find()) return true;
        return false;
    }

    /**
     * An empty stored user id means no one is signed in, so the login screen opens with a bottom
     * slide-in instead of the profile.
     */
    @Override
    public void onUserClick(String userId, String videoId) {
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            startActivity(new Intent(NewSearchActivity.this, LoginFirstActivity.class));
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else {
            startActivity(new Intent(this, OtherAccountActivity.class).putExtra("user_id", userId));
        }
    }


    @Override
    public void onPlayStateChanged(boolean shouldPlay, String videoUrl) {
    }

    /**
     * Copies four fields into a VideoDetailBean.ResultBean and passes it to PlayerActivity under
     * the "data" extra.
     */
    @Override
    public void onVideoClick(VideoDetailBean.ResultBean resultBean, String word, ImageView cover) {
        VideoDetailBean.ResultBean resultBean1 = new VideoDetailBean.ResultBean();
        resultBean1.setVideo_id(resultBean.getVideo_id());
        resultBean1.setVideo_name(resultBean.getVideo_name());
        resultBean1.setVideo_img(resultBean.getVideo_img());
        resultBean1.setUser_id(resultBean.getUser_id());

        startActivity(new Intent(this, PlayerActivity.class).putExtra("data", resultBean1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (wordSearchDisposable != null) wordSearchDisposable.dispose();
    }


    /**
     * Stores an empty string, which every loader treats as "no history".
     */
    @Override
    public void clearAll() {
        PublicResource.getInstance().setSearchData("");
        searchHistoryText = PublicResource.getInstance().getSearchData();
        historyList.clear();
        historyAdapter.setData(historyList);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen loses the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends currentVideoIndex only when the word tab is showing, there are at least two
        // rows, and row 1 is not the type-2 word-detail row.
        if (wordResults.size() >= 2) {
            if (wordResults.get(1).getItem_type() != 2) {
                if (wordTabSelected) {
                    if (wordAdapter != null) {
                        wordAdapter.setOffset(currentVideoIndex);
                    }
                }
            }
        }
    }


}
