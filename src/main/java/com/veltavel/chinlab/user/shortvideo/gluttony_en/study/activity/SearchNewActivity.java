/*
 * Runs a search screen where the user types a word, keeps a most-recent-first history of up to ten
 * past searches, and shows results on two pages, one from SearchVideoFragment and one from
 * SearchUserFragment. A search can start from the "key" intent extra, the keyboard send action or
 * a tap on a history row. Each path saves the word through refreshHistory and then hands it to
 * both fragments, except that the video fragment gets showEmptyState when the word holds a CJK
 * ideograph. History is stored in PublicResource as one comma-joined string and mirrored in
 * historyList, which SearchHistoryAdapter displays and the SearchHistoryClaerClick callbacks edit.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchHistoryClaerClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.SearchHistoryAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.SearchUserFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.SearchVideoFragment;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchNewActivity extends BaseActivity implements SearchHistoryClaerClick {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * In-memory copy of the stored history, newest first. The same list instance is given to the
     * adapter, so positions reported back to deleteHistory index straight into it.
     */
    private List<String> historyList = new ArrayList<>();

    private SearchVideoFragment videoFragment;
    private SearchUserFragment userFragment;

    private SearchHistoryAdapter historyAdapter;
    /**
     * Last history string read from PublicResource; refreshHistory splits it on commas to rebuild
     * historyList.
     */
    private String savedSearchData;

    /**
     * Current search word, first taken from the "key" extra and then replaced on each send action
     * or history tap.
     */
    private String keyword;

    /**
     * Holds the two pages in tab order, video first and user second; SearchPagerAdapter serves
     * pages directly from this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Last position passed to onPageSelected. It stays 0 until the user changes page, which
     * matches the first page shown.
     */
    private int currentPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);

        GSYVideoManager.releaseAllVideos();
        initViews();
    }

    private void initViews() {
        // A non-empty "key" extra means the screen opens already searching, so the keyboard is
        // closed instead of shown.
        keyword = getIntent().getStringExtra("key");
        if (keyword != null && !keyword.isEmpty()) {
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        }

        // The adapter must exist before refreshHistory(null) below, which pushes the loaded list
        // into it.
        historyAdapter = new SearchHistoryAdapter(this, historyList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);
        refreshHistory(null);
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
                // Only an empty or whitespace-only field brings the history list back. Typing text
                // never hides it; that happens only when a search is sent.
                if (editable.toString().trim().length() == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        //搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                GSYVideoManager.releaseAllVideos();

                // Only the send action starts a search. The keyboard is closed and the history
                // hidden even when the trimmed text is empty, in which case nothing else happens.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
                    recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        // Saving first moves the word to the front of the history; e.g. sending
                        // "apple" with stored "pear,apple" stores "apple,pear".
                        refreshHistory(etSearch.getText().toString().trim());

                        keyword = etSearch.getText().toString().trim();

                        // Words with a CJK ideograph skip the video query and show an empty state,
                        // while the user page still receives every word.
                        if (!containsChinese(keyword)) {
                            //加载视频数据
                            videoFragment.updateKeyword(etSearch.getText().toString().trim());
                        } else {
                            videoFragment.showEmptyState();
                        }
                        //加载用户数据
                        userFragment.setKeyword(keyword);

                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });

        // The fragments are created after the listeners above are attached. Those listeners only
        // run on later input, by which time both fields are set.
        Fragment restoredVideo = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        Fragment restoredUser = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        videoFragment = restoredVideo instanceof SearchVideoFragment ? (SearchVideoFragment) restoredVideo : new SearchVideoFragment();
        userFragment = restoredUser instanceof SearchUserFragment ? (SearchUserFragment) restoredUser : new SearchUserFragment();

        fragmentList.add(videoFragment);
        fragmentList.add(userFragment);

        SearchPagerAdapter mAdapter = new SearchPagerAdapter(getSupportFragmentManager());

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the video page and page 1 the user page, matching fragmentList. Each
                // selection logs a show action carrying the current trimmed text, and a logging
                // failure is caught so the page change still completes.
                currentPage = position;
                if (position == 0) {
                    List<VideoDetailBean.ResultBean> list = videoFragment.getResultList();
                    // This check needs at least three results and reads the item type of the
                    // second one.
                    if (list != null && list.size() > 2) {
                        if (list.get(1).getItem_type() != 2) {
                            GSYVideoManager.onResume(false);
                        }
                    }
                    try {
                        //字典搜索展示
                        UserActionBean dicShow = new UserActionBean();
                        ActionParamsBean dffParam = new ActionParamsBean();
                        dffParam.setWord(etSearch.getText().toString().trim());
                        dicShow.setParam(GsonUtils.getInstance().toJson(dffParam));
                        dicShow.setAction_id("38");
                        UserActionUtils.getInstance(getApplicationContext()).insertAction(dicShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    GSYVideoManager.onPause();
                    //搜索_用户
                    try {
                        //用户搜索展示
                        UserActionBean userShow = new UserActionBean();
                        ActionParamsBean userParam = new ActionParamsBean();
                        userParam.setWord(etSearch.getText().toString().trim());
                        userShow.setParam(GsonUtils.getInstance().toJson(userParam));
                        userShow.setAction_id("43");
                        UserActionUtils.getInstance(getApplicationContext()).insertAction(userShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // With only two pages, a limit of 2 keeps both fragments retained while the other page is
        // on screen.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(mAdapter);

        tab.setupWithViewPager(view_pager);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tab.setTabsFromPagerAdapter(mAdapter);

        // The bound of 2 matches the two fragments in fragmentList; tab 0 gets the zi_ci label and
        // tab 1 the user label.
        for (int a = 0; a < 2; a++) {
            TabLayout.Tab tab_tmp = tab.getTabAt(a);
            if (a == 0) {
                tab_tmp.setText(getResources().getString(R.string.zi_ci));
            } else {
                tab_tmp.setText(getResources().getString(R.string.user));
            }
        }

        // Runs after the fragments and pager exist, so an opening keyword goes through the same
        // save-then-dispatch steps as a sent search.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            refreshHistory(keyword);

            if (!containsChinese(keyword)) {
                //加载视频数据
                videoFragment.updateKeyword(keyword);
            } else {
                videoFragment.showEmptyState();
            }
            //加载用户数据
            userFragment.setKeyword(keyword);
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        } else {
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Open);
        }

        // On open, the history list is shown only when stored history exists and no opening
        // keyword was given. Otherwise it stays hidden until the field is emptied.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getSearchData())) {
            refreshHistory(null);
            if (keyword == null || TextUtils.isEmpty(keyword)) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Pager adapter whose two overrides return the fragment at a position in fragmentList and the
     * list's size, so the page count is 2 here.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Returns true as soon as one character falls in U+4E00 to U+9FA5, the common block of CJK
     * ideographs; e.g. "hello" gives false and "hi你" gives true.
     */
    private boolean containsChinese(String keyword) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(keyword);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


    /**
     * A null keyword only reloads historyList from storage and refreshes the adapter. A non-null
     * keyword with no comma also moves or inserts the word at the front, trims the list to ten
     * entries, writes the joined string back and rereads savedSearchData.
     */
    private void refreshHistory(String keyword) {
        if (keyword == null) {
            savedSearchData = PublicResource.getInstance().getSearchData();
            if (historyList.size() > 0) {
                historyList.clear();
            }
            if (!TextUtils.isEmpty(savedSearchData)) {
                // An empty stored string skips the split, so the list stays empty rather than
                // holding one blank entry.
                String[] split = savedSearchData.split(",");
                for (int a = 0; a < split.length; a++) {
                    historyList.add(split[a]);
                }
            }
            historyAdapter.setData(historyList);
        } else if (!keyword.contains(",")) {
            savedSearchData = PublicResource.getInstance().getSearchData();
            if (historyList.size() > 0) {
                historyList.clear();
            }
            if (!TextUtils.isEmpty(savedSearchData)) {
                if (savedSearchData != null && !TextUtils.isEmpty(savedSearchData)) {
                    String[] split = savedSearchData.split(",");
                    for (int a = 0; a < split.length; a++) {
                        historyList.add(split[a]);
                    }
                }
            }

            // A word that is already present is moved to the front without trimming, since the
            // size does not change; e.g. "a,b,c" with "b" becomes "b,a,c".
            boolean be_contain = historyList.contains(keyword);
            if (be_contain) {
                int i = historyList.indexOf(keyword);
                historyList.remove(i);
                historyList.add(0, keyword);
            } else {
                //最多保留10条记录
                if (historyList != null && historyList.size() >= 10) {
                    // Removes indices from the end down to 9, leaving nine entries so the insert
                    // below makes ten; e.g. twelve entries lose indices 11, 10 and 9.
                    for (int a = historyList.size() - 1; a >= 9; a--) {
                        historyList.remove(a);
                    }
                }
                historyList.add(0, keyword);
            }
            // Rebuilds the stored string in list order; e.g. ["b","a","c"] becomes "b,a,c".
            String data = "";
            for (int a = 0; a < historyList.size(); a++) {
                if (a == 0) {
                    data = historyList.get(a);
                } else {
                    data = data + "," + historyList.get(a);
                }
            }
            PublicResource.getInstance().setSearchData(data);
            savedSearchData = PublicResource.getInstance().getSearchData();

            historyAdapter.setData(historyList);
        }
    }

    /**
     * Removes the row at position from the shared list and rewrites storage from what remains. The
     * adapter's positions and historyList must therefore stay in step.
     */
    @Override
    public void onDelete(int position) {
        historyList.remove(position);
        //按列表重新拼接，避免误删包含该词的其他记录
        String replaceData = TextUtils.join(",", historyList);
        PublicResource.getInstance().setSearchData(replaceData);
        historyAdapter.setData(historyList);
    }

    /**
     * Treats a tapped row like a sent search: the word moves to the front of the history, the list
     * is hidden, the field shows the word, and both pages receive it under the same CJK rule.
     */
    @Override
    public void onClickWord(String data) {
        refreshHistory(data);
        recyclerView.setVisibility(View.GONE);
        keyword = data;

        InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        etSearch.setText(data);

        if (!containsChinese(data)) {
            //加载视频数据
            videoFragment.updateKeyword(keyword);
        } else {
            videoFragment.showEmptyState();
        }
        //加载用户数据
        userFragment.setKeyword(data);
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Clearing the field triggers afterTextChanged with empty text, which shows the
            // history list again.
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                //上报取消搜索
                try {
                    UserActionBean searCancel = new UserActionBean();
                    searCancel.setAction_id("41");
                    UserActionUtils.getInstance(SearchNewActivity.this).insertAction(searCancel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish still runs when logging fails, because the exception is caught above; the
                // keyboard is then hidden from the search field.
                finish();
                InputTools.hideKeyboard(etSearch);
                break;
            default:
                break;
        }

    }

    /**
     * Writes an empty string to storage and empties the shared list in place, so the adapter,
     * which holds the same list, shows no rows.
     */
    @Override
    public void clearAll() {
        PublicResource.getInstance().setSearchData("");

        savedSearchData = PublicResource.getInstance().getSearchData();

        historyList.clear();
        historyAdapter.setData(historyList);
    }

    /**
     * Reports the last selected page: 0 for video and 1 for user.
     */
    public int getCurrentPage() {
        return currentPage;
    }
}
