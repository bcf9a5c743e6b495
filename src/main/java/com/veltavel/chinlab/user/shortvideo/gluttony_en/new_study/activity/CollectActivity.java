/*
 * Builds a two-tab screen where the first page is a CollectFragment and the second a
 * ContributorWorksFragment for the current user, with the second tab's title showing a pick count.
 * It first asks the server for the user's info, and the reply in either callback builds the
 * toolbar, fragments, ViewPager and tab strip exactly once. Later, EventBus messages 35 or 36
 * repeat the request and only rewrite the second tab's title text. The strings array is shared
 * state: the request callback changes index 1 and initView reads it to label the tabs. Switching
 * pages swaps the tab title styles and reports a user action chosen by the new title's text.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.widget.Button;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CollectFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.ContributorWorksFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Created in initView; the ViewPager gets these fragments only through the fragments list.
     */
    private CollectFragment collectFragment;
    private ContributorWorksFragment likeFragment;

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Fragments in page order. The adapter reads this list, so it must be filled before
     * setAdapter, and initView is the only place that adds to it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles. Index 1 is rebuilt from its base label plus the pick count, so its text changes
     * while index 0 stays fixed.
     */
    private String[] strings = {"我的收藏", "喜欢"};

    /**
     * Index of the tab currently shown in the selected style. It starts at 0, matching the first
     * page that initView styles as selected.
     */
    private int last_position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The views are built only when this request answers, in either callback, so the screen
        // stays empty until then.
        getPickCount(true);
    }


    /**
     * isFirst chooses whether the reply builds the whole screen or only refreshes the existing
     * second tab title.
     */
    private void getPickCount(boolean isFirst) {


        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserId()), new HttpCallBack<LoginOrReginBean>(this) {


                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                        // A failed first load still builds the screen, with the second title left
                        // as its bare label. A failed refresh changes nothing.
                        if (isFirst) {
                            initView();
                        }

                    }

                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> baseReult) {
                        // Only state 0 updates the count. The label is rebuilt from the literal
                        // each time, so a pick_num of 5 gives "喜欢5" and a later reply of 6 gives
                        // "喜欢6", not "喜欢56".
                        if (baseReult.getState() == 0) {

                            strings[1] = "喜欢" + baseReult.getData().getPick_num();
                        }
                        if (isFirst) {
                            initView();
                        } else {
                            setNum();
                        }

                    }
                });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Either message id triggers a refresh that never rebuilds the views.
        if (message.getId() == 35 || message.getId() == 36) {
            refreshNum();
        }
    }

    private void setNum() {
        // A late reply skips the update when the tab view or its title at index 1 is null.
        if (tab != null) {
            TextView textView = tab.getTitleView(1);
            if (textView != null) {
                textView.setText(strings[1]);
            }
        }
    }

    /**
     * Must run only once: each call would add two more fragments to the shared list and set a new
     * adapter.
     */
    private void initView() {
        tvTitle.setText("收藏和喜欢");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int code) {
                finish();

            }
        }));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // Makes one fragment per title. Index 1 gets the ContributorWorksFragment for the current
        // user, and every other index gets a new CollectFragment.
        for (int i = 0; i < strings.length; i++) {
            if (i == 1) {
                likeFragment = ContributorWorksFragment.getInstance(PublicResource.getInstance().getUserId(), 2, 0, "", "", 0, 0);
                fragments.add(likeFragment);
            } else {
                collectFragment = new CollectFragment();
                fragments.add(collectFragment);
            }
        }
        // With only two pages, a limit of 1 keeps both fragments alive while switching between
        // them.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(adapter);
        vp.setFocusable(false);
        // The tab strip copies its titles from strings at this moment, so a count fetched on the
        // first load is already in strings[1].
        tab.setViewPager(vp, strings);
        //监听 viewpager
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Reselecting the current page neither restyles nor reports anything.
                if (position == last_position) {
                    return;
                }
                // Any exception here, such as a missing title view, is printed and swallowed.
                // last_position is still updated after the catch.
                try {

                    setLastViewState(last_position);
                    TextView textView = tab.getTitleView(position);
                    textView.setTextAppearance(CollectActivity.this, R.style.TabLayoutTextStyle);
                    textView.setTextAppearance(getApplicationContext(), R.style.TabLayoutTextStyle);

                    // The reported action depends on the title text. A title containing the second
                    // label sends 126, any other non-empty title sends 127, and both send 32.
                    // contains is used because the count is appended to the label.
                    if (!textView.getText().toString().isEmpty()) {
                        if (textView.getText().toString().contains("喜欢")) {
                            UserActionPost.getInstance(getApplicationContext()).sendPost(126, 32);
                        } else {
                            UserActionPost.getInstance(getApplicationContext()).sendPost(127, 32);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Remembered so that the next selection can reset this tab to the normal style.
                last_position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        try {


            // Page 0 is shown first, so its title starts in the selected style to match
            // last_position 0.
            tab.getTitleView(0).setTextAppearance(this, R.style.TabLayoutTextStyle);


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    private void setLastViewState(int position) {


        tab.getTitleView(position).setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
    }

    public void refreshNum() {

        getPickCount(false);

    }

    /**
     * Serves pages straight from the shared fragments list by position, and the page count follows
     * the list size.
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
}
