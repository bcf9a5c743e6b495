package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.AppFragmentPageAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NewsFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.VideoNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: three tabs in a pager, the video feed (0), the news (1) and the own page (2), with a
 * bottom bar to switch them. The feed hides the bottom bar while a panel covers it.
 */
public class HomeActivity extends BaseActivity {

    ViewPager vpContainer;
    TextView tvHome;
    View viewHome;
    RelativeLayout llHome;
    TextView tvNews;
    ImageView ivNewsHome;
    View viewNews;
    RelativeLayout llNews;
    TextView tvMine;
    View viewMine;
    RelativeLayout llMine;
    LinearLayout bottomBar;
    ImageView ivSetting;

    private int currentTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new VideoNewFragment());
        fragments.add(new NewsFragment());
        fragments.add(MineFragment.newInstance(PublicResource.getInstance().getUserId(), true));
        vpContainer.setAdapter(new AppFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // All three pages stay alive, so the feed keeps its place when the user comes back.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_home) {
            vpContainer.setCurrentItem(0);
        } else if (id == R.id.ll_news || id == R.id.ll_mine) {
            // News and the own page need a signed-in user.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                return;
            }
            vpContainer.setCurrentItem(id == R.id.ll_news ? 1 : 2);
        } else if (id == R.id.iv_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    private void selectTab(int position) {
        currentTab = position;
        tvHome.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.white60));
        tvNews.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.white60));
        tvMine.setTextColor(getResources().getColor(position == 2 ? R.color.white : R.color.white60));
        viewHome.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        viewNews.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        viewMine.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        ivSetting.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    public void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    /**
     * 0 is the video feed, 1 the news, 2 the own page.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The feed waits for an update dialog before it shows its guide. This screen checks for no
     * update (the main screen does), so there is none.
     */
    public Dialog getUpdateDialog() {
        return null;
    }
}
