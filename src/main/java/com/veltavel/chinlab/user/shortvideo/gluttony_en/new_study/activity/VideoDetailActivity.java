/*
 * Shows the study breakdown for one video passed in the intent extra "data". It collects unique
 * word segments and visible combos from the subtitle captions, sorts them, and picks a subset of
 * words by difficulty relative to the video's floored web difficulty. It then builds a tab pager
 * of translation, word, phrase and sentence fragments. onCreate must call getData before initView,
 * because initView reads combosBeans and hands sgmtBeansSmall and sgmtBeans to the fragments. The
 * selection helpers all append to the shared sgmtBeansSmall list, which is never cleared, and
 * check its size to decide whether to try another level.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.PhraseListFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SentenceListFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.TranslateFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.WordListFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.PageDelegate;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.btn_complete)
    TextView btnComplete;
    /**
     * Whole-number level taken from the video's web difficulty; the selection helpers compare it
     * with each word's difficulty by exact equality.
     */
    private double difficulty;
    private VideoDetailBean.ResultBean data;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Everything the screen shows comes from this extra; it is cast to ResultBean.
        data = (VideoDetailBean.ResultBean) getIntent().getSerializableExtra("data");

        // Closes the screen without building tabs when there is no data, no subtitle results, or
        // an empty captions list; the rest of the class runs only when at least one caption
        // exists.
        if (data == null || data.getSrt_results() == null || data.getSrt_results().getCaptions().size() == 0) {
            finish();
        } else {
            // Flooring makes a value such as 3.7 become 3.0, so it can match whole word-difficulty
            // levels.
            difficulty = Math.floor(data.getWebDifficulty());
            toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                @Override
                public void onClick(int viewId) {
                    finish();
                }
            }));
            // Builds one StaggerEntity per subjective question, carrying its Chinese and English
            // descriptions and the video id, then opens StaggerDelegate in a new fragment; the
            // callback passed to it does nothing.
            btnComplete.setOnClickListener(v -> {
                if (data.getSrt_results() != null) {
                    List<StaggerEntity> list = new ArrayList<StaggerEntity>();
                    for (VideoDetailBean.ResultBean.Subjective subjectiveQuestion : data.getSubjective_questions()) {
                        StaggerEntity staggerEntity = new StaggerEntity();
                        staggerEntity.china = subjectiveQuestion.getDesc_zh();
                        staggerEntity.english = subjectiveQuestion.getDesc_en();
                        staggerEntity.videoId = data.getVideo_id();
                        list.add(staggerEntity);
                    }
                    NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(
                            new StaggerDelegate(list, path -> {
                            })));
                }
            });
            // getData fills the word and phrase lists that initView passes to the tab fragments,
            // so this order must be kept.
            getData();
            initView();
        }
    }

    /**
     * getSmallData sets this to one above the level where it found words, or to -1 once the level
     * passes 7; getData uses it to add the next level up.
     */
    private double tamp_new_difficulty;//临时值，为新的difficulty

    /**
     * 根据规则获取相应的数据
     */
    private void getData() {
        if (data.getSrt_results() == null) {
            return;
        }
        List<CaptionsBean> captions = data.getSrt_results().getCaptions();
        for (int i = 0; i < captions.size(); i++) {
            CaptionsBean captionsBean = captions.get(i);
            // The same combos list is read on every caption pass; the map keyed by display text
            // keeps one entry per text, and a later combo with the same text replaces an earlier
            // one.
            List<CombosBean> combos = data.getSrt_results().getCombos();
            List<CaptionsBean.SgmtBean> sgmt = captionsBean.getSgmt();
            if (combos != null) {
                for (int j = 0; j < combos.size(); j++) {
                    String displayText = combos.get(j).getDisplayText();
                    if (!combos.get(j).isHidden()) {
                        combosBeanHashMap.put(displayText, combos.get(j));
                    }
                }
            }

            if (sgmt != null) {
                for (int j = 0; j < sgmt.size(); j++) {
                    String word;
                    // The lemma is preferred over the surface word so that inflected forms share
                    // one key; if both are missing, the exception path gives an empty word, which
                    // the regex check below rejects.
                    try {
                        if (sgmt.get(j).getLemma() != null) {
                            word = sgmt.get(j).getLemma().toLowerCase();
                        } else {
                            word = sgmt.get(j).getRealWord().toLowerCase();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        word = "";
                    }
                    // Only words made purely of ASCII letters are kept, so forms such as "don't"
                    // or "3d" are dropped; keys are lowercase, so the last segment for a given
                    // word wins.
                    if (word != null && word.matches("[a-zA-Z]+")) {
                        sgmtBeanHashMap.put(word, sgmt.get(j));
                    }
                }
            }
        }
        // sortData copies the maps into sgmtBeans and combosBeans, which the difficulty selection
        // below scans.
        sortData();
        // Trace for difficulty 8: getLowerData(8) adds level-7 words (or goes lower if there are
        // none) and returns 7. Then getLowerData2(6) always adds level-5 words as well.
        if (difficulty == 8) {
            double lowerData = getLowerData(difficulty);//得到现在的lowerData
            lowerData = lowerData - 1;//再低1度按数据
            getLowerData2(lowerData);//得到现在再低一级的数据
        } else {
            // Trace for difficulty 0 or 1: the upward search starts at 2. If level 2 has words,
            // tamp_new_difficulty is 3 and level 3 is added too. If no level from 2 to 7 has
            // words, the downward search from difficulty - 1 runs; for difficulty 0 it adds
            // nothing.
            if (difficulty < 2) {
                getSmallData(2);
                if (sgmtBeansSmall.size() > 0) {
                    //如果2有数据，那就是3
                    getSmallData(tamp_new_difficulty);
                } else {
                    getLowerData(difficulty);
                }
            } else {
                // Trace for difficulty 4: if level 4 has words, level 5 is added as well. If no
                // level from 4 to 7 has words, getLowerData tries 3, 2, 1 and 0 and returns 3;
                // getLowerData2(3) then adds level 2 when something was found. A difficulty above
                // 7 goes straight to the downward search.
                getSmallData(difficulty);
                if (sgmtBeansSmall.size() > 0) {
                    //目前按照难度有数据
                    getSmallData(tamp_new_difficulty);
                } else {
                    //如果没有数据，就改变为低一等级的
                    double lowerData = getLowerData(difficulty);//得到现在的lowerData
                    if (sgmtBeansSmall.size() > 0) {//得到的按照这个值再低1度的数据
                        getLowerData2(lowerData);//得到现在再低一级的数据
                    }
                }
            }
        }
    }

    /**
     * 得到比想要获取的数据,少一级
     */
    private double getLowerData(double data) {
        // Levels are tried from data - 1 downward until one adds words. The return value is always
        // data - 1, or -1 below zero, whichever level the recursion reached.
        data = data - 1;
        if (data < 0) {
            return -1;
        }
        for (int i = 0; i < sgmtBeans.size(); i++) {
            if (sgmtBeans.get(i).getWordDifficulty() == data) {
                sgmtBeansSmall.add(sgmtBeans.get(i));
            }
        }
        if (sgmtBeansSmall.size() == 0) {
            getLowerData(data);
        }
        return data;
    }

    /**
     * 得到比想要获取的数据,少两级
     */
    private void getLowerData2(double data) {
        // Always adds the words at level data - 1, even when the list already has entries; it
        // falls back to the downward search only while the list is still empty.
        data = data - 1;
        if (data < 0) {
            return;
        }
        for (int i = 0; i < sgmtBeans.size(); i++) {
            if (sgmtBeans.get(i).getWordDifficulty() == data) {
                sgmtBeansSmall.add(sgmtBeans.get(i));
            }
        }
        if (sgmtBeansSmall.size() == 0) {
            getLowerData(data);
        }
    }

    /**
     * 得到想要获取的那个数据
     */
    private void getSmallData(double data) {

        // 7 is the top level searched, so an upward search past it stops here and marks
        // tamp_new_difficulty with -1.
        if (data > 7) {
            tamp_new_difficulty = -1;
            return;
        }
        for (int i = 0; i < sgmtBeans.size(); i++) {
            if (sgmtBeans.get(i).getWordDifficulty() == data) {
                sgmtBeansSmall.add(sgmtBeans.get(i));
            }
        }
        // An empty list moves the search one level up. A hit records the level above it, which
        // getData uses to add a second level of words.
        if (sgmtBeansSmall.size() == 0) {
            getSmallData(data + 1);
        } else if (sgmtBeansSmall.size() > 0) {
            tamp_new_difficulty = data + 1;
        } else {
            tamp_new_difficulty = -1;
        }
    }

    /**
     * 得到比想要获取的数据,多一级
     */
    private void getHighData(double data) {
        // Mirror of getLowerData: it adds words one level higher and keeps climbing while the list
        // is empty, stopping past level 7.
        data = data + 1;

        if (data > 7) {
            return;
        }
        for (int i = 0; i < sgmtBeans.size(); i++) {
            if (sgmtBeans.get(i).getWordDifficulty() == data) {
                sgmtBeansSmall.add(sgmtBeans.get(i));
            }

        }
        if (sgmtBeansSmall.size() == 0) {
            getHighData(data);
        }
    }


    /**
     * Turns the two deduplicating maps into lists and sorts them: words by their lowercased
     * surface word (getWord, not the lemma), and combos by display text.
     */
    private void sortData() {
        for (Map.Entry<String, CombosBean> entry : combosBeanHashMap.entrySet()) {
            CombosBean value = entry.getValue();
            combosBeans.add(value);
        }
        for (Map.Entry<String, CaptionsBean.SgmtBean> entry : sgmtBeanHashMap.entrySet()) {
            CaptionsBean.SgmtBean value = entry.getValue();
            sgmtBeans.add(value);
        }
        for (int i = 0; i < sgmtBeans.size(); i++) {
            sgmtBeans.get(i).setLowerWord(sgmtBeans.get(i).getWord().toLowerCase());
        }
        // On API 24 and up the full strings are compared; older devices compare only one element
        // of the split("") result, and any exception makes the pair compare as equal.
        if (Build.VERSION.SDK_INT >= 24) {
            sgmtBeans.sort(Comparator.comparing(CaptionsBean.SgmtBean::getLowerWord));
        } else {
            Collections.sort(sgmtBeans, new Comparator<CaptionsBean.SgmtBean>() {
                public int compare(CaptionsBean.SgmtBean word1, CaptionsBean.SgmtBean word2) {
                    String sort1;
                    String sort2;
                    try {
                        sort1 = word1.getLowerWord().split("")[1];
                        sort2 = word2.getLowerWord().split("")[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                    return sort1.toLowerCase().compareTo(sort2.toLowerCase());
                }
            });
        }

        if (Build.VERSION.SDK_INT >= 24) {
            combosBeans.sort(Comparator.comparing(CombosBean::getDisplayText));
        } else {
            Collections.sort(combosBeans, new Comparator<CombosBean>() {
                public int compare(CombosBean word1, CombosBean word2) {
                    String sort1;
                    String sort2;
                    try {
                        sort1 = word1.getDisplayText().split("")[1];
                        sort2 = word2.getDisplayText().split("")[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                    return sort1.toLowerCase().compareTo(sort2.toLowerCase());
                }
            });
        }
    }

    /**
     * Each title array lines up index by index with the fragments that initView adds to fs for the
     * matching layout.
     */
    private String[] strings_3 = new String[]{"参考译文", "词汇", "短语", "句型"};//四项分析模式
    private String[] strings_2 = new String[]{"参考译文", "词汇", "短语"};//三项分析模式
    private String[] strings_1 = new String[]{"参考译文", "词汇"};//两项分析模式
    private String[] strings_4 = new String[]{"参考译文", "词汇", "句型"};//三项分析模式
    /**
     * Pages in tab order; MyAdapter serves them by position.
     */
    private List<Fragment> fs = new ArrayList<>();
    private HashMap<String, CombosBean> combosBeanHashMap = new HashMap<>();
    private HashMap<String, CaptionsBean.SgmtBean> sgmtBeanHashMap = new HashMap<>();
    private ArrayList<CombosBean> combosBeans = new ArrayList<>();
    /**
     * sgmtBeansSmall holds the difficulty-selected words shown first. sgmtBeans holds every unique
     * sorted word and is also passed to the word tab.
     */
    private ArrayList<CaptionsBean.SgmtBean> sgmtBeansSmall = new ArrayList<>();
    private ArrayList<CaptionsBean.SgmtBean> sgmtBeans = new ArrayList<>();
    private int is_collection;
    /**
     * Index of the tab title currently styled as selected; it starts at 0 to match the first tab
     * styled at the end of initView.
     */
    private int last_position;


    private void initView() {
        String[] tabList;
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        // Playlist type 5 adds the sentence tab, and any combos add the phrase tab, giving four
        // layouts. The offscreen limit is always the page count minus one, so every page stays
        // alive, for example limit 3 with four tabs.
        if (data.getPlaylist_type() == 5 && combosBeans.size() > 0) {
            tabList = strings_3;
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    Fragment translateFragment = TranslateFragment.getInstance(data);
                    fs.add(translateFragment);
                } else if (i == 1) {
                    Fragment wordListFragment = WordListFragment.getInstance(sgmtBeansSmall, false, data, sgmtBeans);
                    fs.add(wordListFragment);
                } else if (i == 2) {
                    Fragment phraseListFragment = PhraseListFragment.getInstance(combosBeans, data);
                    fs.add(phraseListFragment);
                } else {
                    Fragment sentenceListFragment = SentenceListFragment.getInstance(data);
                    fs.add(sentenceListFragment);
                }
            }
            vp.setOffscreenPageLimit(3);
        } else if (data.getPlaylist_type() == 5) {
            tabList = strings_4;
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    Fragment translateFragment = TranslateFragment.getInstance(data);
                    fs.add(translateFragment);
                } else if (i == 1) {
                    Fragment wordListFragment = WordListFragment.getInstance(sgmtBeansSmall, false, data, sgmtBeans);
                    fs.add(wordListFragment);
                } else {
                    Fragment sentenceListFragment = SentenceListFragment.getInstance(data);
                    fs.add(sentenceListFragment);
                }
            }
            vp.setOffscreenPageLimit(2);
        } else if (combosBeans.size() > 0) {
            tabList = strings_2;
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    Fragment translateFragment = TranslateFragment.getInstance(data);
                    fs.add(translateFragment);
                } else if (i == 1) {
                    Fragment wordListFragment = WordListFragment.getInstance(sgmtBeansSmall, false, data, sgmtBeans);
                    fs.add(wordListFragment);
                } else {
                    Fragment phraseListFragment = PhraseListFragment.getInstance(combosBeans, data);
                    fs.add(phraseListFragment);
                }
            }
            vp.setOffscreenPageLimit(2);
        } else {
            tabList = strings_1;
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    Fragment translateFragment = TranslateFragment.getInstance(data);
                    fs.add(translateFragment);
                } else {
                    Fragment wordListFragment = WordListFragment.getInstance(sgmtBeansSmall, false, data, sgmtBeans);
                    fs.add(wordListFragment);
                }
            }
            vp.setOffscreenPageLimit(1);
        }
        vp.setAdapter(myAdapter);
        vp.setFocusable(false);
        // The title array's length must equal fs.size() for the tab strip to match the pager.
        tab.setViewPager(vp, tabList);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    //滑动时修改tablayout样式
                    if (position == last_position) {
                        return;
                    }
                    setLastViewState(last_position);
                    TextView textView = tab.getTitleView(position);
                    textView.setTextAppearance(VideoDetailActivity.this, R.style.TabLayoutTextStyle);
                    // The user-action report is chosen by title text, so it depends on the titles
                    // staying the same as the strings in the arrays.
                    if (!textView.getText().toString().isEmpty()) {
                        if (textView.getText().toString().equals("词汇")) {
                            UserActionPost.getInstance(VideoDetailActivity.this).sendPost(57, 4);//词汇
                        } else if (textView.getText().toString().equals("短语")) {
                            UserActionPost.getInstance(VideoDetailActivity.this).sendPost(59, 4);//短语
                        } else if (textView.getText().toString().equals("句型")) {
                            UserActionPost.getInstance(VideoDetailActivity.this).sendPost(60, 4);//句型
                        } else if (textView.getText().toString().equals("参考译文")) {
                            UserActionPost.getInstance(VideoDetailActivity.this).sendPost(62, 4);//参考译文
                        }
                    }
                    // Updated only after the restyle succeeds; if an exception is caught, the
                    // previous position stays recorded.
                    last_position = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        try {
            // No page-selected event fires for the initial page, so the first title is styled as
            // selected here.
            tab.getTitleView(0).setTextAppearance(VideoDetailActivity.this, R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改上次选中的view的字体样式
     */
    private void setLastViewState(int position) {
        // Reverts the title at position to the normal, unselected style.
        TextView textView = tab.getTitleView(position);
        textView.setTextAppearance(VideoDetailActivity.this, R.style.TabLayoutTextStyleNormal);
    }

    /**
     * Serves the fragments already built in fs instead of creating pages on demand.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fs.get(position);
        }

        @Override
        public int getCount() {
            return fs.size();
        }
    }

    /**
     * These views are filled by ButterKnife.bind in onCreate and must not be used before that
     * call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
}
