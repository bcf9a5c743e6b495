/*
 * Drives a three-tab search screen: a text box, a stored search history list, and a ViewPager
 * holding video, topic and user result fragments. A query arrives from the launching intent extra
 * "key", from the keyboard send action, or from tapping a history entry. Each path saves the query
 * to the history and then hands it to all three fragments. The video fragment also gets a
 * word-count type and refuses text that contains Chinese characters. History lives in
 * PublicResource as one comma-joined string, most recent first, and is mirrored into the dates
 * list that backs the adapter. Tab headers and pager pages share the indices 0 video, 1 topic, 2
 * user, and setViewState keeps the header styling in step with the selected page.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.SearchNewHistoryAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CollectionDetailNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchAllFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchTopicFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchUserNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchHistoryClaerClick;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 */
public class NewSearchActivity extends BaseActivity implements SearchHistoryClaerClick {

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
    //历史记录适配器
    private SearchNewHistoryAdapter searchHistoryAdapter;
    //搜索历史缓存
    private String searchData;
    /**
     * Parsed history entries, newest first. The adapter is given this same list, and every history
     * method rebuilds or edits it before calling setData.
     */
    private List<String> dates = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Current query. It is null when the intent carries no "key" extra, and in that case the video
     * fragment is created with a null key.
     */
    private String key;
    //视频搜索Fragment
    private SearchAllFragment searchVideoFragment;
    //用户搜索Fragment
    private SearchUserNewFragment searchUserFragment;
    //话题搜索Fragment
    private SearchTopicFragment searchTopicFragment;
    /**
     * Passed to the video fragment along with the key: 1 for a single word, and 2 when splitting
     * on a space yields more than one piece. The intent path leaves it at its starting value of 1.
     */
    private int type = 1;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_down_tips)
    public TextView tvDownTips;
    @BindView(R.id.progress_download)
    public ProgressBar progressDownload;
    @BindView(R.id.rl_download)
    public RelativeLayout rlDownload;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.fl_word)
    FrameLayout flWord;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.fl_topic)
    FrameLayout flTopic;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.fl_user)
    FrameLayout flUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new_white);
        // Binding must happen before initDate, which reads every bound view; calling it later
        // would leave those fields null.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initDate();

    }

    /**
     * Sets up the history list, the listeners, the fragments and the pager in one pass. The
     * fragments are created after the send listener is registered, but that listener only fires on
     * later user input, so they exist by then.
     */
    private void initDate() {
        key = getIntent().getStringExtra("key");
        // With a preset key the search runs at once further down, so the keyboard starts closed.
        if (key != null && !key.isEmpty()) {
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        }
        //设置搜索历史记录适配器
        searchHistoryAdapter = new SearchNewHistoryAdapter(this, dates, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchHistoryAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);

        // Fills the list from the stored string right away, so the adapter has data before any
        // search.
        searchHistoryManager(null);

        //搜索监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box, or leaving only spaces, brings back the history list, hides
                // the delete icon and tells the video fragment there is nothing to show.
                if (editable.toString().trim().length() == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.GONE);
                    if (searchVideoFragment != null) {
                        searchVideoFragment.setNoDataError();
                    }
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action starts a search; other editor actions fall through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    //关闭键盘
                    InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
                    recyclerView.setVisibility(View.GONE);
                    // A query that is blank after trimming does nothing beyond hiding the history
                    // and the keyboard.
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        //存储搜索内容
                        searchHistoryManager(etSearch.getText().toString().trim());
                        key = etSearch.getText().toString().trim();
                        // Example: "spicy noodles" splits into two pieces, so type becomes 2,
                        // while "noodles" gives one piece and type 1.
                        String[] keys = key.split(" ");
                        if (keys.length > 1) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                        // Text with any character in the basic CJK ideograph range skips the video
                        // search and shows the fragment's Chinese error, while the user and topic
                        // fragments still receive the key.
                        if (!isContainChinese(key)) {
                            searchVideoFragment.setKey(etSearch.getText().toString().trim(), type);
                        } else {
                            searchVideoFragment.setChineseError();
                        }
                        searchUserFragment.setKey(key);
                        searchTopicFragment.setKey(key);
                        placeProbe(key);
                    }
                }

                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        // The order of adding to fragments fixes the page indices: 0 video, 1 topic, 2 user. This
        // matches the tab handlers and setViewState.
        Fragment restoredVideo = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        Fragment restoredTopic = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        Fragment restoredUser = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        searchVideoFragment = restoredVideo instanceof SearchAllFragment ? (SearchAllFragment) restoredVideo : SearchAllFragment.newInstance(key, "", type, false, true, 0);
        searchUserFragment = restoredUser instanceof SearchUserNewFragment ? (SearchUserNewFragment) restoredUser : new SearchUserNewFragment();
        searchTopicFragment = restoredTopic instanceof SearchTopicFragment ? (SearchTopicFragment) restoredTopic : new SearchTopicFragment();
        fragments.add(searchVideoFragment);
        fragments.add(searchTopicFragment);
        fragments.add(searchUserFragment);
        setViewState(0);
        MyAdapter fragmentAdapter = new MyAdapter(getSupportFragmentManager());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // now_index is updated first, so getCurrentPosition reflects the new page.
                now_index = position;
                // On page 0, playback is allowed only when the video list is at its first item,
                // has more than two entries and entry 1 is not item type 2. Leaving for any other
                // page always passes false to canPlay.
                if (position == 0) {
                    int currentPosition = searchVideoFragment.getCurrentPosition();
                    List<VideoDetailBean.ResultBean> data = searchVideoFragment.getData();
                    if (currentPosition == 0) {
                        if (data != null && data.size() > 2) {
                            if (data.get(1).getItem_type() != 2) {
                                CollectionDetailNewFragment collectionDetailNewFragment = searchVideoFragment.getCollectionDetailNewFragment();
                                if (collectionDetailNewFragment != null) {
                                    collectionDetailNewFragment.canPlay(true);
                                }
                            }
                        }
                    }
                } else {
                    if (searchVideoFragment != null) {
                        CollectionDetailNewFragment collectionDetailNewFragment = searchVideoFragment.getCollectionDetailNewFragment();
                        if (collectionDetailNewFragment != null) {
                            collectionDetailNewFragment.canPlay(false);
                        }
                    }
                }
                setViewState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 2 keeps every page retained from any selected position, so
        // setKey calls reach fragments that are not on screen.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(fragmentAdapter);
        // An intent-supplied key is shown in the box, saved to history and sent to the fragments
        // with type unchanged.
        if (key != null && !TextUtils.isEmpty(key)) {
            etSearch.setText(key);
            searchHistoryManager(key);
            if (!isContainChinese(key)) {
                searchVideoFragment.setKey(key, type);
            } else {
                searchVideoFragment.setChineseError();
            }
            searchUserFragment.setKey(key);
            searchTopicFragment.setKey(key);
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        } else {
            InputTools.keyBoard(etSearch, InputTools.InputStatus.Open);
        }

        // The history list stays hidden when nothing is stored, or when a key has already
        // triggered a search.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getSearchData())) {
            searchHistoryManager(null);
            if (key != null && !TextUtils.isEmpty(key)) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Each tab header moves the pager, and the page change then restyles the headers through
        // onPageSelected.
        flWord.setOnClickListener(new BaseOnClickListener(136, 38, this, new BaseInterface() {
            @Override
            public void onClick(int p) {
                view_pager.setCurrentItem(0);
            }
        }));

        flTopic.setOnClickListener(new BaseOnClickListener(97, 38, this, new BaseInterface() {
            @Override
            public void onClick(int p) {
                view_pager.setCurrentItem(1);
            }
        }));

        flUser.setOnClickListener(new BaseOnClickListener(137, 38, this, new BaseInterface() {
            @Override
            public void onClick(int p) {
                view_pager.setCurrentItem(2);
            }
        }));


    }

    /**
     * Reports a "search" event with the query under "keywords". A JSONException is only printed,
     * so the event is still sent, possibly without that field.
     */
    private void placeProbe(String key) {
        JSONObject param = new JSONObject();
        try {
            param.put("keywords", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger("search", param);
    }

    /**
     * Index 0 highlights the video tab, 1 the topic tab, and any other value the user tab. The
     * chosen header gets the selected state and TabLayoutTextStyle, the others get
     * TabLayoutTextStyleNormal, and only the matching indicator view stays visible.
     */
    private void setViewState(int index) {
        if (index == 0) {
            tvWord.setSelected(true);
            tvUser.setSelected(false);
            tvTopic.setSelected(false);
            tvUser.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            tvTopic.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            tvWord.setTextAppearance(this, R.style.TabLayoutTextStyle);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else if (index == 1) {
            tvWord.setSelected(false);
            tvUser.setSelected(false);
            tvTopic.setSelected(true);
            tvUser.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            tvTopic.setTextAppearance(this, R.style.TabLayoutTextStyle);
            tvWord.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else {
            tvWord.setSelected(false);
            tvTopic.setSelected(false);
            tvUser.setSelected(true);
            tvUser.setTextAppearance(this, R.style.TabLayoutTextStyle);
            tvWord.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            tvTopic.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            view3.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }


    }

    /**
     * Serves the shared fragments list by position, so the pager shows exactly the three fragments
     * built in initDate.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    //判断中文
    private boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }


    /**
     * With null, reloads dates from the stored string and refreshes the adapter. With text that
     * has no comma, it also reloads, then moves or inserts the text at the front, caps the list at ten entries,
     * writes the list back as a comma-joined string and refreshes the adapter. Entries are
     * compared with equals, so only identical strings count as duplicates.
     */
    private void searchHistoryManager(String text) {
        String[] strings;
        if (text == null) {
            searchData = PublicResource.getInstance().getSearchData();
            //解析数据，将最新加入到数组中
            if (dates.size() > 0) {
                dates.clear();
            }
            if (!TextUtils.isEmpty(searchData)) {
                strings = searchData.split(",");
                for (int i = 0; i < strings.length; i++) {
                    dates.add(strings[i]);
                }
            }
            searchHistoryAdapter.setData(dates);
        } else if (!text.contains(",")) {
            searchData = PublicResource.getInstance().getSearchData();
            //解析数据，将最新加入到数组中
            if (dates.size() > 0) {
                dates.clear();
            }
            if (!TextUtils.isEmpty(searchData)) {
                strings = searchData.split(",");
                for (int i = 0; i < strings.length; i++) {
                    dates.add(strings[i]);
                }
            }
            // An existing entry moves to the front instead of being duplicated, so the size does
            // not change.
            if (dates.contains(text)) {
                int j = dates.indexOf(text);
                //删除原来的位置上的历史记录
                dates.remove(j);
                dates.add(0, text);
            } else {
                // Trims to nine entries before the insert, so the list ends at ten. Example: with
                // twelve entries the loop removes indices 11, 10 and 9, leaving nine, and the new
                // text makes ten.
                if (dates.size() >= 10) {
                    for (int i = dates.size() - 1; i >= 9; i--) {
                        dates.remove(i);
                    }
                }
                dates.add(0, text);
            }
            // Rebuilds the stored form, so ["b","a"] becomes "b,a". The list is never empty here
            // because text was just added.
            String mSearch = "";
            for (int k = 0; k < dates.size(); k++) {
                if (k == 0) {
                    mSearch = dates.get(k);
                } else {
                    mSearch = mSearch + "," + dates.get(k);
                }
            }

            PublicResource.getInstance().setSearchData(mSearch);
            searchData = PublicResource.getInstance().getSearchData();
            searchHistoryAdapter.setData(dates);
        }
    }

    /**
     * Index of the last selected page; it starts at 0 and changes only in onPageSelected.
     */
    private int now_index;

    /**
     * p is the adapter position of the entry to drop. The remaining entries are rejoined and
     * stored, so the removal survives a reload.
     */
    @Override
    public void onDelete(int p) {
        dates.remove(p);
        //按剩余记录重新拼接缓存
        PublicResource.getInstance().setSearchData(TextUtils.join(",", dates));
        searchHistoryAdapter.setData(dates);
    }

    /**
     * Tapping a history entry runs the same steps as the send action. It moves the word to the
     * front of the history, hides the list, fills the box and sends the key with its word-count
     * type to all three fragments.
     */
    @Override
    public void onClickWord(String string) {
        searchHistoryManager(string);
        recyclerView.setVisibility(View.GONE);
        key = string;
        InputTools.keyBoard(etSearch, InputTools.InputStatus.Close);
        etSearch.setText(string);
        String[] keys = key.split(" ");
        if (keys.length > 1) {
            type = 2;
        } else {
            type = 1;
        }
        if (!isContainChinese(string)) {
            searchVideoFragment.setKey(key, type);
        } else {
            searchVideoFragment.setChineseError();
        }
        searchUserFragment.setKey(string);
        searchTopicFragment.setKey(string);
    }

    /**
     * Empties both the stored string and the in-memory list, then refreshes the adapter.
     */
    @Override
    public void clearAll() {
        //清除所有搜索历史
        PublicResource.getInstance().setSearchData("");
        searchData = PublicResource.getInstance().getSearchData();
        dates.clear();
        searchHistoryAdapter.setData(dates);
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清除搜索
            case R.id.iv_delete:
                // A failure in the action report is caught and printed, so the box is still
                // cleared.
                try {
                    UserActionPost.getInstance(getApplicationContext()).sendPost(139, 38);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the text also fires afterTextChanged, which shows the history and hides
                // the delete icon.
                etSearch.setText("");
                if (searchVideoFragment != null) {
                    searchVideoFragment.setNoDataError();
                }
                break;
            case R.id.tv_cancel:
                try {
                    UserActionPost.getInstance(getApplicationContext()).sendPost(138, 38);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish is called first, and the keyboard is hidden afterwards while the views
                // are still attached.
                finish();
                InputTools.hideKeyboard(etSearch);

                break;
        }
    }

    /**
     * Lets callers ask which page is selected by returning now_index.
     */
    public int getCurrentPosition() {
        return now_index;
    }

    /**
     * Forwards the id to the video fragment, and does nothing if that fragment has not been
     * created.
     */
    public void setVideoId(String videoId) {
        if (searchVideoFragment != null) {
            searchVideoFragment.setVideoId(videoId);
        }
    }
}
