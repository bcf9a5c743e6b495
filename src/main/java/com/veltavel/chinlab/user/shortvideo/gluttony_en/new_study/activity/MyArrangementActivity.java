/*
 * Shows a "我的安排" screen with three swipeable pages and a tab strip whose titles come from strings.
 * onCreate binds the views through ButterKnife and styles the status bar through immersionBar,
 * which comes from BaseActivity. It makes the toolbar's back button finish the activity and then
 * calls initView. initView creates one fragment per title, serves them through MyAdapter, and
 * links the pager to the tabs. A tab listener enlarges and restyles the selected tab's label and
 * shrinks the previous one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommunityChildFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyArrangementActivity extends BaseActivity {

    /**
     * Filled once in initView. MyAdapter reads it for both the page count and the page content, so
     * its size sets how many tabs exist.
     */
    private List<Fragment> fs = new ArrayList<>();
    /**
     * Tab titles. Their count decides how many fragments are created, the offscreen limit, and how
     * many tabs receive text.
     */
    private String[] strings = {"输入安排", "输出安排", "社区建设"};
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ChildViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_arrangement);
        // Must run after setContentView so the annotated fields can find their views. Until it
        // runs, tab, vp, toolbar and tvTitle are null.
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Cleared so the toolbar shows no title of its own and only tvTitle carries the heading.
        toolbar.setTitle("");
        tvTitle.setText("我的安排");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last because it uses vp and tab, which exist only after binding.
        initView();
    }

    private void initView() {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // Each page gets its own instance from getInstance, and all pages share the same fragment
        // type. Three titles give three fragments.
        for (int i = 0; i < strings.length; i++) {
            CommunityChildFragment fragment = CommunityChildFragment.getInstance();
            fs.add(fragment);
        }
        // With 3 titles the limit is 2, so every page stays alive while swiping and none is
        // rebuilt.
        vp.setOffscreenPageLimit(strings.length-1);
        vp.setAdapter(adapter);
        // Builds the tabs from the adapter and keeps the selected tab in step with swipes and
        // taps.
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                vp.setCurrentItem(tabItem.getPosition());
                // Relies on TabLayout's internal view tree. Child 0 must be a LinearLayout with
                // one view per tab, and child 1 of each tab view must be its TextView. Any other
                // structure makes these casts throw.
                LinearLayout linearLayout = (LinearLayout) tab.getChildAt(0);
                LinearLayout linearLayoutChild = (LinearLayout) linearLayout.getChildAt(tabItem.getPosition());
                TextView textView = (TextView) linearLayoutChild.getChildAt(1);
                textView.setTextSize(18);
                textView.setTextAppearance(MyArrangementActivity.this,R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the outer field explicitly because the parameter named tab hides it. The
                // size and style go back to 16 and the normal style.
                LinearLayout linearLayout = (LinearLayout) MyArrangementActivity.this.tab.getChildAt(0);
                LinearLayout linearLayoutChild = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayoutChild.getChildAt(1);
                textView.setTextSize(16);
                textView.setTextAppearance(MyArrangementActivity.this,R.style.TabLayoutTextStyleNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after setupWithViewPager, so the titles set below override whatever titles the tabs
        // already had.
        tab.setTabsFromPagerAdapter(adapter);
        for (int i = 0; i < strings.length; i++) {
            // getTabAt returns null when there are fewer tabs than titles, which would throw here.
            // fs and strings have the same length, so every index exists.
            tab.getTabAt(i).setText(strings[i]);
        }
    }

    /**
     * Hands out the fragments already held in fs by position. A getCount of fs.size() keeps
     * getItem's positions within 0..size-1.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fs.get(i);
        }

        @Override
        public int getCount() {
            return fs.size();
        }
    }
}
