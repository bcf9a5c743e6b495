/*
 * Shows a tabbed pager of level lists whose content depends on the intent extra "type". Type 0
 * gives four LevelWordFragment pages, and any other value gives two LevelPhraseFragment pages. The
 * selected tab's title gets a highlight style and the previous one is restored, with last_position
 * tracking which tab is highlighted. The tab layout and type_class are static so that the static
 * setTopData can change a tab title without an activity reference; they hold the values from the
 * most recently created instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.LevelPhraseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.LevelWordFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfusionActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Static and set from the intent in onCreate; setTopData reads it, and the search screen
     * receives it.
     */
    public static int type_class;
    private int last_position;
    private int num;
    /**
     * Base tab titles; setTopData builds the displayed titles by appending a number to these
     * strings.
     */
    static String[] topicTitleStr = new String[]{"待打卡", "已打卡"};
    static String[] wordTitleStr = new String[]{"待学习", "听过", "熟悉", "掌握"};
    private List<Fragment> fs = new ArrayList<>();
    static SlidingTabLayout tab;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confusion);
        ButterKnife.bind(this);
        // ButterKnife binding does not cover static fields, so the tab is looked up directly.
        tab = findViewById(R.id.tab);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        type_class = getIntent().getIntExtra("type", 0);
        num = getIntent().getIntExtra("num", 0);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        if (type_class == 0) {
            tvTitle.setText("本级别词汇");
        } else if (type_class == 1) {
            tvTitle.setText("本级别短语");
        } else {
            tvTitle.setText("适合参与的话题");
        }
        iv_search.setOnClickListener(v -> startActivity(new Intent(ConfusionActivity.this, ConfusionSearchActivity.class).putExtra("type", type_class)));
        initView();
    }

    //页面初始化
    private void initView() {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        String[] mTitles;
        if (type_class == 0) {
            mTitles = wordTitleStr;
            for (int i = 0; i < wordTitleStr.length; i++) {
                fs.add(LevelWordFragment.getInstance(i));
            }
            // An offscreen limit of the page count minus one keeps every page alive, so switching
            // tabs does not recreate fragments.
            vp.setOffscreenPageLimit(3);
        } else {
            mTitles = topicTitleStr;
            for (int i = 0; i < topicTitleStr.length; i++) {
                //type  1:短语  2：话题
                if (type_class == 1) {
                    fs.add(LevelPhraseFragment.getInstance(i, 4));
                } else {
                    fs.add(LevelPhraseFragment.getInstance(i, 2));
                }
            }
            vp.setOffscreenPageLimit(2);
        }
        vp.setAdapter(adapter);
        vp.setFocusable(false);
        tab.setViewPager(vp, mTitles);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Reselecting the highlighted tab does nothing. Otherwise the old title is
                    // reset and the new one highlighted before last_position moves. Any exception
                    // is caught and printed, so a failed title lookup does not end the page change
                    // abnormally.
                    if (i == last_position) {
                        return;
                    }
                    setLastViewState(last_position);
                    TextView titleView = tab.getTitleView(i);
                    titleView.setTextAppearance(ConfusionActivity.this, R.style.TabLayoutTextStyle);
                    // Sends an action post with a fixed code and 4 only when the title text
                    // exactly matches one of four strings; any other title sends nothing.
                    if (!titleView.getText().toString().isEmpty()) {
                        if (titleView.getText().toString().equals("词汇")) {
                            UserActionPost.getInstance(ConfusionActivity.this).sendPost(57, 4);
                        } else if (titleView.getText().toString().equals("短语")) {
                            UserActionPost.getInstance(ConfusionActivity.this).sendPost(59, 4);
                        } else if (titleView.getText().toString().equals("句型")) {
                            UserActionPost.getInstance(ConfusionActivity.this).sendPost(60, 4);
                        } else if (titleView.getText().toString().equals("参考译文")) {
                            UserActionPost.getInstance(ConfusionActivity.this).sendPost(62, 4);
                        }
                    }
                    last_position = i;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        try {
            // Tab 0 is highlighted here to match last_position starting at 0, because no
            // page-selected callback runs for the first page.
            TextView titleView = tab.getTitleView(0);
            titleView.setTextAppearance(this, R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Only clear the static tab when it still belongs to this instance.
        if (tab != null && tab == findViewById(R.id.tab)) {
            tab = null;
        }
        super.onDestroy();
    }

    //恢复上一个tab的文字样式
    private void setLastViewState(int last_position) {
        TextView titleView = tab.getTitleView(last_position);
        titleView.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
    }

    /**
     * Shows a number after the base title of the tab at position. For example, number 12 at
     * position 0 with type 0 shows the first word title followed by 12. For other types, a
     * position beyond the two topic titles changes nothing. With no tab set, before onCreate or
     * after the screen is destroyed, it does nothing.
     */
    public static void setTopData(int number, int position) {
        if (tab == null) {
            return;
        }
        TextView textView = tab.getTitleView(position);
        if (type_class == 0) {
            textView.setText(wordTitleStr[position] + number);
        } else {
            if (topicTitleStr.length > position) {
                textView.setText(topicTitleStr[position] + number);
            }
        }
    }

    /**
     * Serves the fragments prebuilt in fs by index, and its count follows fs, so fs is filled
     * before the adapter is attached.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fs.get(arg0);
        }

        @Override
        public int getCount() {
            return fs.size();
        }

    }

}
