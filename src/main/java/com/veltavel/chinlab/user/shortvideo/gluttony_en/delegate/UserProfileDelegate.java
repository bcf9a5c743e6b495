/*
 * Builds a user's profile page with a header of profile fields, a follow button, a week-by-week
 * calendar strip of note records and two tabbed lists. The delegate gets a UserInfo in its
 * constructor, and onCreateView inflates the binding that every other method writes to.
 * onViewCreated registers for EventBus, binds the initial UserInfo, sets up the tabs and
 * listeners, and starts two requests: notebook records feed initData, which builds the calendar,
 * and the profile response feeds setUserInfoText and setViewData. Throughout, comparing
 * mUserInfo.id with the signed-in user id from PublicResource splits behaviour between one's own
 * profile and someone else's. For one's own profile, the response is also copied into
 * PublicResource, and bus message 45 reloads the header background from there.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateUserProfileBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.UserPiecesDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.FocusEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AttentionOrFansNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ChooseOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlanDescActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CalendarChildAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.TopMouthView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.BlackBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileDelegate extends PageDelegate {
    public enum Tab {
        INFO,
        JOBS
    }


    @NonNull
    private DelegateUserProfileBinding mBinding;
    @NonNull
    private UserInfo mUserInfo;
    @NonNull
    TabLayoutMediator mTabLayoutMediator;


    /**
     * One NoteBean per calendar grid cell, filled by initData in week columns that run backwards
     * from the reference week; the adapter shows this list directly.
     */
    List<NoteBean> days = new ArrayList<>();
    /**
     * For each month end after the first column, the number of week columns since the previous
     * month end; initData pairs these with months to size the month labels.
     */
    List<Integer> lines = new ArrayList<>();
    /**
     * Timestamps of every last-day-of-month cell found while filling days, in the order they are
     * met (newest first).
     */
    List<Long> months = new ArrayList<>();
    /**
     * Reference time in milliseconds, taken when the notebook response arrives; initData counts
     * weeks back from it.
     */
    private long now_time;
    /**
     * Latest profile response; it stays null until getUserInfoNew succeeds, so the description
     * click checks for null.
     */
    private LoginOrReginBean loginOrReginBean;
    /**
     * Relationship code from the response's user_per; setUserInfoText chooses the follow-button
     * style from it, and setViewData shows the medal row when it is 6.
     */
    private int type;
    private Tab mPendingTab;

    /**
     * The UserInfo is held and later changed in place: the follow button rewrites its userPer.
     */
    public UserProfileDelegate(@NonNull UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateUserProfileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are fields, so if the view is created again on the same instance, new cells
        // would be appended after the old ones; clearing them first keeps the calendar from
        // doubling.
        days.clear();
        lines.clear();
        months.clear();

        // EventBus throws if the same subscriber registers twice, so registration is guarded for a
        // view that is recreated.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mBinding.header.setInfo(mUserInfo);
        mBinding.setInfo(mUserInfo);
        // The change-background entry is shown only on one's own profile.
        mBinding.header.tvChangeMineBack.setVisibility(mUserInfo.id.equals(PublicResource.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
        getNoteData(mUserInfo.createTime);
        initTab();
        initListener();
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserInfoNew(mUserInfo.id, PublicResource.getInstance().getUserId()), new HttpCallBack<LoginOrReginBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> data) {
                // The field must be set before setUserInfoText runs, because its relationship
                // branch reads the blacklists from loginOrReginBean rather than from its
                // parameter.
                loginOrReginBean = data.getData();
                setUserInfoText(data.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<LoginOrReginBean> errorMessage) {

            }
        });
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so bus events stop reaching a delegate
        // whose binding views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * createTime is the account creation time in seconds; it is captured by the callback and
     * passed to initData, which uses it to decide how many week columns to build.
     */
    private void getNoteData(int createTime) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getNotebookRecord(mUserInfo.id), new HttpCallBack<NoteListBean>(getContext()) {

            @Override
            protected void onSuccess(BaseResult<NoteListBean> data) {
                // Only a response with state 0 builds the calendar; other states and failures
                // leave the strip empty.
                if (data.getState() == 0) {
                    now_time = System.currentTimeMillis();
                    List<NoteBean> result = data.getData().getResult();
                    initData(createTime, result);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<NoteListBean> errorMessage) {

            }
        });
    }

    /**
     * Builds the calendar strip backwards from a reference Monday, then marks the days found in
     * the server records, adds one month label per month end, and attaches a horizontal seven-row
     * grid that the label strip follows.
     */
    private void initData(int createTime, List<NoteBean> result) {
        Calendar calendar = Calendar.getInstance();
        long clickTime = now_time;
        calendar.setTime(new Date(clickTime));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (0 to 11), and WEEK_OF_MONTH counts weeks from 1.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);
        int month1 = 0;
        // Late in the month (week 4 or later) the target is two months ahead, otherwise one. For
        // example, MONTH 4 in week 4 gives month1 6, while week 2 gives 5; MONTH 11 in week 4
        // gives month1 1 and moves year to the next year.
        if (weekOfMonth > 3) {
            switch (month) {
                case 11:
                    month1 = 1;
                    year += 1;
                    break;
                case 12:
                    month1 = 2;
                    year += 1;
                    break;
                default:
                    month1 = month + 2;
                    break;
            }
        } else {
            switch (month) {
                case 12:
                    month1 = 1;
                    year += 1;
                    break;
                default:
                    month1 = month + 1;
                    break;
            }
        }
        long ft = DateUtil.getFirstMondayOfTheMonth(year, month1);
        String timeFormat = DateUtil.formatShowLocalTime(String.valueOf(ft), 3);
        // createTime is in seconds, so it is multiplied as a long to get milliseconds without int
        // overflow.
        calendar.setTime(new Date(createTime * 1000L));
        int create_year = calendar.get(Calendar.YEAR);
        int create_month = calendar.get(Calendar.MONTH);
        long firstTime = DateUtil.getFirstMondayOfTheMonth(create_year, create_month);
        // Whole weeks between the creation month's first Monday and ft; 604,800,000 ms per week
        // still fits in an int.
        int j = (int) ((ft - firstTime) / (1000 * 3600 * 24 * 7));
        // At least 30 week columns are always built, even for a new account: 12 weeks of history
        // gives 30, and 45 weeks gives 45.
        int size = j >= 30 ? j : 30;
        int temp = 0;
        for (int i = 0; i < size; i++) {
            for (int y = 0; y < 7; y++) {
                // Column i holds the week that ends just before ft minus i weeks, with y going
                // forward in time inside it. For example, i=0 and y=0 gives ft minus 7 days, i=0
                // and y=6 gives ft minus 1 day, and i=1 and y=0 gives ft minus 14 days.
                long time = ft - (i * 7 + (7 - y)) * 24 * 3600 * 1000L;
                calendar.setTime(new Date(time));
                if (isLastDayOfMonth(new Date(time))) {
                    // A month end in column 0 has no earlier boundary to measure from, so it only
                    // enters months. Example: month ends in columns 0 and 4 give months two
                    // entries and lines the single width 4, with temp moved to 4.
                    if (i != 0) {
                        lines.add((i - temp));
                        temp = i;
                    }
                    months.add(time);
                }
                NoteBean bean = new NoteBean();
                bean.setCreate_time(time);
                days.add(bean);
            }
        }

        for (int i = 0; i < result.size(); i++) {
            // The match relies on NoteBean equality between a server record and a generated day;
            // records that match no generated cell are skipped.
            int index = days.indexOf(result.get(i));
            if (index != -1) {
                NoteBean noteBean = days.get(index);
                // A record with super_num 0 marks the cell as type 1, and any other value marks it
                // as type 2; the adapter styles cells by this type.
                if (result.get(i).getSuper_num() == 0) {
                    noteBean.setType(1);
                } else {
                    noteBean.setType(2);
                }
                days.set(index, noteBean);
            }
        }

        for (int i = 0; i < months.size(); i++) {
            TopMouthView topMouthView = new TopMouthView(getContext());
            // The last label has no following month end to measure to, so it takes the fixed width
            // 5. The others take lines.get(i), which lines up because lines is one shorter than
            // months whenever column 0 held a month end.
            if (i == months.size() - 1) {
                topMouthView.setData(5, months.get(i));
            } else {
                topMouthView.setData(lines.get(i), months.get(i));
            }
            RelativeLayout rl = topMouthView.getRlView();
            mBinding.header.llContainer.addView(rl);
        }
        // A horizontal grid with span 7 puts seven cells in each column, so each block of seven
        // consecutive entries in days forms one week column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7, RecyclerView.HORIZONTAL, false);
        mBinding.header.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.header.nested.setSmoothScrollingEnabled(false);
        // Touches on the label strip are consumed, so it never scrolls by hand and moves only
        // through the scrollBy below, which keeps the month labels over their week columns.
        mBinding.header.nested.setOnTouchListener((v, event) -> true);
        CalendarChildAdapter calendarPanelAdapter = new CalendarChildAdapter(getContext(), days);
        mBinding.header.recyclerView.setAdapter(calendarPanelAdapter);
        mBinding.header.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mBinding.header.nested.scrollBy(dx, dy);
            }
        });

    }

    /**
     * Returns true when the day-of-month equals that month's actual maximum, so leap years are
     * handled: 28 February is true in 2023 and false in 2024.
     */
    public boolean isLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int a = calendar.get(Calendar.DAY_OF_MONTH);
        //获取month给的天数（最后一天的值）
        int b = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (a == b) {
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    private void initTab() {
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate the lists.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 is the moments list and page 1 is the pieces list; getItemCount must stay
                // in step with this branch.
                if (position == 0)
                    return DelegateFragment.newInstance(new MomentListDelegate(mUserInfo.id));
                else return DelegateFragment.newInstance(new UserPiecesDelegate(mUserInfo.id));
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // TabLayoutMediator needs the ViewPager2 adapter set before attach, which is why initTab
        // sets the adapter first. Each tab gets the custom layout that activeTab and inactiveTab
        // look up, titled with the count from mUserInfo.
        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, position) -> {

            tab.setCustomView(R.layout.layout_moment_tab_item);
            TextView title = tab.getCustomView().findViewById(R.id.message_tab_title);
            if (position == 0) {
                title.setText("动态 " + mUserInfo.piecesNum);
            } else {
                title.setText("作品 " + mUserInfo.workNum);
            }
        });
        mTabLayoutMediator.attach();

    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Both counters open the same list screen, with the "source" extra choosing the followed
        // list or the fans list.
        mBinding.header.llAttention.setOnClickListener(new BaseOnClickListener(84, 11, getContext(), v -> {
            startActivity(new Intent(getContext(), AttentionOrFansNewActivity.class).putExtra("source", "attention").putExtra("user_id", mUserInfo.id).putExtra("userType", mUserInfo.type));
        }));
        mBinding.header.llFans.setOnClickListener(new BaseOnClickListener(85, 11, getContext(), v -> {
            startActivity(new Intent(getContext(), AttentionOrFansNewActivity.class).putExtra("source", "fans").putExtra("user_id", mUserInfo.id).putExtra("userType", mUserInfo.type));
        }));
        // The description click is wired only on one's own profile; it sends the total record
        // count as "day".
        if (mUserInfo.id.equals(PublicResource.getInstance().getUserId()))
            mBinding.header.ivDesc.setOnClickListener(new BaseOnClickListener(90, 8, getContext(), v -> {
                if (loginOrReginBean != null)
                    startActivity(new Intent(getContext(), PlanDescActivity.class).putExtra("day", loginOrReginBean.getTotal_num()));
            }));
        mBinding.header.tvChangeMineBack.setOnClickListener(v -> {
            showDialog();
        });
        mBinding.header.tvRelationship.setOnClickListener(v -> {
            // The request goes out with a null callback, and the local state below flips at once
            // without waiting for any reply. States 0 and 2 send "1"; the others send "2".
            SpokenBackend.getInstance().setFollow(mUserInfo.id, mUserInfo.userPer == 0 || mUserInfo.userPer == 2 ? "1" : "2", null);
            // Transitions: 0 goes to 1, 2 goes to 3, 1 goes to 0, and 3 goes to 2. A value of 4
            // also falls to the else branch and becomes 2, since it is not 1.
            if (mUserInfo.userPer == 0 || mUserInfo.userPer == 2) {
                mUserInfo.userPer = mUserInfo.userPer == 0 ? 1 : 3;
            } else {
                mUserInfo.userPer = mUserInfo.userPer == 1 ? 0 : 2;
            }
            switch (mUserInfo.userPer) {
                case 0:
                    mBinding.header.tvRelationship.setText("+ 关注");
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                    mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.white));
                    break;
                case 1:
                    mBinding.header.tvRelationship.setText(R.string.has_attention);
                    mBinding.header.tvRelationship.setTextColor(BaseApplication.context.getResources().getColor(R.color.color_61656d_45));
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                    break;
                case 2:
                    mBinding.header.tvRelationship.setText("+ 关注");
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                    mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.white));
                    break;
                case 3:
                    mBinding.header.tvRelationship.setText(R.string.attention_each);
                    mBinding.header.tvRelationship.setTextColor(BaseApplication.context.getResources().getColor(R.color.color_61656d_45));
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                    break;
                case 4:
                    mBinding.header.tvRelationship.setText("+ 关注");
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                    mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.white));
                    break;
            }

        });
        // Fully expanded shows a transparent bar with the white back icon and companyView hidden.
        // Fully collapsed, or scrolled more than 100 dp, shows a white bar with the black icon and
        // companyView visible. For example, an offset of -150 px at 3x density (100 dp = 300 px)
        // stays transparent.
        mBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                setHeaderView(R.color.trans, R.drawable.white_back, View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                setHeaderView(R.color.white, R.drawable.black_back, View.VISIBLE);
            } else if (verticalOffset <= -Util.dip2px(getContext(), 100)) {
                setHeaderView(R.color.white, R.drawable.black_back, View.VISIBLE);
            } else {
                setHeaderView(R.color.trans, R.drawable.white_back, View.GONE);
            }
        });
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection and reselection restyles through activeTab, and unselection
                // through inactiveTab, so only the current tab is bold and in the primary colour.
                activeTab(tab);
                TextView title = tab.getCustomView().findViewById(R.id.message_tab_title);
                TextView msView = tab.getCustomView().findViewById(R.id.message_count_view);
                String tabTitle = title.getText().toString();
                if (tabTitle.equals("Potential")) {
                    msView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                inactiveTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                activeTab(tab);
            }
        });
        // The selection listener is added after the mediator has already selected tab 0, so tab 0
        // would never get the active style without this. After 100 ms the first page is selected
        // and styled on the UI thread.
        new Handler().postDelayed(() -> ThreadUtils.postOnUiThread(() -> {
            mBinding.viewPager.setCurrentItem(0);
            activeTab(mBinding.tabs.getTabAt(0));
        }), 100);
    }

    /**
     * The parameters are resource values in the order used: a colour resource for the bar, a
     * drawable for the back icon, and a View visibility for companyView.
     */
    private void setHeaderView(int trans, int white_back, int visible) {
        mBinding.toolLine.setBackgroundColor(getContext().getResources().getColor(trans));
        mBinding.ivBack.setImageResource(white_back);
        mBinding.companyView.setVisibility(visible);
    }

    private void activeTab(TabLayout.Tab tab) {
        TextView title = tab.getCustomView().findViewById(R.id.message_tab_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    private void inactiveTab(TabLayout.Tab tab) {
        TextView title = tab.getCustomView().findViewById(R.id.message_tab_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Passing null resets the typeface, which clears the bold that activeTab applied.
        title.setTypeface(null);
        title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null));
    }

    private void setUserInfoText(LoginOrReginBean login) {
        // type is read by setViewData, so it is set from this response first.
        type = login.getUser_per();
        setViewData(login);
        // On someone else's profile the follow button is shown and styled by type. On one's own
        // profile the response is instead copied into PublicResource.
        if (!mUserInfo.id.equals(PublicResource.getInstance().getUserId())) {
            mBinding.header.tvRelationship.setVisibility(View.VISIBLE);
            switch (type) {
                case 0:
                    // Case 0: when both blacklists are present and empty, the plain follow style
                    // is used. When they are not empty, the label changes to the remove style only
                    // if the viewed user is in the self blacklist; otherwise the button keeps its
                    // current text. When either list is null, the "+ 关注" style is used.
                    if (!mUserInfo.id.equals(PublicResource.getInstance().getUserId()) && loginOrReginBean.getSelf_user_blacklist() != null && loginOrReginBean.getUser_blacklist() != null) {

                        if (loginOrReginBean.getSelf_user_blacklist().size() == 0 && loginOrReginBean.getUser_blacklist().size() == 0) {
                            mBinding.header.tvRelationship.setText(R.string.attention);
                            mBinding.header.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                            mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.white));

                        } else {
                            List<String> id = new ArrayList<>();

                            for (int i = 0; i < loginOrReginBean.getSelf_user_blacklist().size(); i++) {
                                BlackBean blackBean = loginOrReginBean.getSelf_user_blacklist().get(i);
                                id.add(blackBean.getUser_id());
                            }
                            boolean selfCon = id.contains(mUserInfo.id);
                            List<String> imId = new ArrayList<>();
                            for (int i = 0; i < loginOrReginBean.getUser_blacklist().size(); i++) {
                                BlackBean blackBean = loginOrReginBean.getUser_blacklist().get(i);
                                imId.add(blackBean.getUser_id());

                            }
                            boolean userCon = imId.contains(PublicResource.getInstance().getUserId());

                            if (selfCon) {
                                mBinding.header.tvRelationship.setText("- 解除");
                                mBinding.header.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                                mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.color_61656d_45));
                            }
                        }
                    } else if (!mUserInfo.id.equals(PublicResource.getInstance().getUserId())) {
                        mBinding.header.tvRelationship.setText("+ 关注");
                        mBinding.header.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                        mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.white));

                    }
                    break;
                case 1:
                case 3:
                    // Cases 1 and 3 share the grey style; 3 is labelled as mutual following and 1
                    // as already following.
                    if (type == 3) {
                        mBinding.header.tvRelationship.setText(R.string.attention_each);

                    } else {
                        mBinding.header.tvRelationship.setText(R.string.has_attention);
                    }
                    FocusEntity bean = new FocusEntity();
                    bean.userId = loginOrReginBean.getUser_id();
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                    mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.color_61656d_45));
                    break;

                default:
                    mBinding.header.tvRelationship.setText(R.string.attention);
                    mBinding.header.tvRelationship.setBackgroundResource(R.drawable.btn_attention_user);
                    mBinding.header.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.color_fb4919));
                    break;
            }
        } else {


            PublicResource.getInstance().setUserNickName(login.getUser_nikename());
            // Null strings are stored as empty strings, so readers of PublicResource such as
            // onMessageEvent, which calls isEmpty on the background image, get a non-null value
            // for the fields covered here.
            PublicResource.getInstance().setUserRealName(login.getUser_realname() == null ? "" : login.getUser_realname());
            PublicResource.getInstance().setUserSign(login.getUser_autograph() == null ? "" : login.getUser_autograph());
            PublicResource.getInstance().setUserAgent(login.getUser_agent() == null ? "" : login.getUser_agent());
            PublicResource.getInstance().setUserAge(login.getUser_age() == null ? "" : login.getUser_age());
            PublicResource.getInstance().setUserLocation(login.getUser_location() == null ? "" : login.getUser_location());
            PublicResource.getInstance().setUserPeciality(login.getUser_speciality() == null ? "" : login.getUser_speciality());
            PublicResource.getInstance().setUserSchoolStartTime(login.getUser_school_start_time() == null ? "" : login.getUser_school_start_time());
            PublicResource.getInstance().setUserImage(login.getUser_image() != null ? login.getUser_image() : "");
            PublicResource.getInstance().setUserIsQuestion(login.getIs_question());
            PublicResource.getInstance().setUserType(login.getUser_type());
            PublicResource.getInstance().setUserContributor(login.getUser_contributor());
            PublicResource.getInstance().setUserTarget(login.getUser_target());
            PublicResource.getInstance().setUserIdentity(login.getUser_identity_class());
            PublicResource.getInstance().setUserSchool(login.getUser_school());
            PublicResource.getInstance().setUserBackImage(login.getUser_background_map());
            // The float difficulty maps by exact equality to the levels 10, 20, 30 or 40; any
            // other value, such as 2.5, stores 0.
            if (login.getDifficulty() == 1.0f) {
                PublicResource.getInstance().setUserLevel(10);
            } else if (login.getDifficulty() == 2.0f) {
                PublicResource.getInstance().setUserLevel(20);
            } else if (login.getDifficulty() == 3.0f) {
                PublicResource.getInstance().setUserLevel(30);
            } else if (login.getDifficulty() == 4.0f) {
                PublicResource.getInstance().setUserLevel(40);
            } else {
                PublicResource.getInstance().setUserLevel(0);
            }
        }


    }

    /**
     * Fills the header views from the response. Each view is null-checked before use, and each
     * empty or missing field falls back to a default text or drawable or hides its view.
     */
    private void setViewData(LoginOrReginBean login) {
        if (mBinding.header.tvName != null) {
            mBinding.header.tvName.setText(login.getUser_nikename());
        }
        if (mBinding.header.tvSign != null) {
            mBinding.header.tvSign.setText(TextUtils.isEmpty(login.getUser_autograph()) || login.getUser_autograph() == null ? getContext().getResources().getString(R.string.default_desc_new) : login.getUser_autograph());
        }
        if (mBinding.header.tvFans != null) {
            mBinding.header.tvFans.setText(DateUtil.getLikeNewNum(login.getUser_Fans_num()));
        }
        if (mBinding.header.tvThx != null) {
            // The thanks counter is hidden only for user_type 1.
            if (login.getUser_type() != 1) {
                mBinding.header.llThx.setVisibility(View.VISIBLE);
                mBinding.header.tvThx.setText(DateUtil.getLikeNewNum(login.getThx_num()));
            } else {
                mBinding.header.llThx.setVisibility(View.GONE);
            }
        }
        // Server image paths are relative and are prefixed with Config.DOWNLOAD_BASE_URL; an empty
        // or null path uses the default background drawable.
        if (login.getUser_background_map() != null && !login.getUser_background_map().isEmpty()) {
            GlideUtil.displayImg(getContext(), mBinding.header.ivBackMine, Config.DOWNLOAD_BASE_URL + login.getUser_background_map());
        } else {
            mBinding.header.ivBackMine.setBackgroundResource(R.drawable.mine_new_back);
        }
        if (mBinding.header.tvPic != null) {
            mBinding.header.tvPic.setText(DateUtil.getLikeNewNum(login.getTo_pick_num()));
        }
        if (mBinding.header.tvAttention != null) {
            mBinding.header.tvAttention.setText(DateUtil.getLikeNewNum(login.getUser_follow_num()));
        }
        if (!TextUtils.isEmpty(login.getUser_image())) {

            GlideUtil.displayImg(getContext(), mBinding.header.ivImage, Config.DOWNLOAD_BASE_URL + login.getUser_image(),
                    R.drawable.default_head);
        }
        if (mBinding.header.ivSex != null) {
            // When agent and location are both null, the sex-and-location row is hidden. The row
            // is filled when the agent is not "0" or "3", or when a location is set. Examples:
            // agent "0" with an empty location hides the row; agent "2" with no location shows
            // icon_sex. When the agent is null but a location exists, nothing here changes.
            if (!(login.getUser_agent() == null && login.getUser_location() == null)) {
                if (login.getUser_agent() != null) {
                    if (!login.getUser_agent().equals("0") && !login.getUser_agent().equals("3") || (login.getUser_location() != null && !login.getUser_location().isEmpty())) {

                        if (login.getUser_agent().equals("1")) {
                            mBinding.header.ivSex.setVisibility(View.VISIBLE);
                            mBinding.header.ivSex.setImageResource(R.drawable.icon_male);
                        } else if (login.getUser_agent().isEmpty() || login.getUser_agent().equals("3")) {
                            mBinding.header.ivSex.setVisibility(View.GONE);
                        } else if (login.getUser_agent().equals("0")) {
                            mBinding.header.ivSex.setVisibility(View.GONE);
                        } else {
                            mBinding.header.ivSex.setVisibility(View.VISIBLE);
                            mBinding.header.ivSex.setImageResource(R.drawable.icon_sex);
                        }
                        if (login.getUser_location() != null && !login.getUser_location().isEmpty()) {
                            mBinding.header.tvLocation.setVisibility(View.VISIBLE);
                            mBinding.header.tvLocation.setText(login.getUser_location());
                        }

                    } else {
                        mBinding.header.llSex.setVisibility(View.GONE);
                    }
                }
            } else {
                mBinding.header.llSex.setVisibility(View.GONE);
            }
        }

        if (mBinding.header.tvTotalNum != null) {
            mBinding.header.tvTotalNum.setText(String.format(getContext().getResources().getString(R.string.record_num), login.getTotal_num()));
        }

        if (mBinding.header.tvTarget != null) {
            // A set target is written to the view but kept hidden. The prompt to write a target is
            // visible only on one's own profile when none is set.
            if (login.getUser_target() != null && !login.getUser_target().isEmpty()) {
                mBinding.header.tvTarget.setText(login.getUser_target());
                mBinding.header.tvTarget.setVisibility(View.GONE);
            } else if (mUserInfo.id.equals(PublicResource.getInstance().getUserId())) {
                mBinding.header.tvTarget.setText("快来写下你的目标吧！");
                mBinding.header.tvTarget.setVisibility(View.VISIBLE);
            } else {
                mBinding.header.tvTarget.setText("他还未设置目标");
                mBinding.header.tvTarget.setVisibility(View.GONE);
            }
        }

        // Type 6 shows the medal row with the output count, and the experience level falls back to
        // "1" when empty.
        if (type == 6) {
            mBinding.header.llMedal.setVisibility(View.VISIBLE);
            mBinding.header.tvSpeak.setText(String.format(getContext().getResources().getString(R.string.get_listen), DateUtil.getLikeNewNum(login.getOutput_count())));
            String level = TextUtils.isEmpty(login.getExperience_level()) ? "1" : login.getExperience_level();
            mBinding.header.tvTodayLevel.setText("Lv." + level);
        } else {
            mBinding.header.llMedal.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom sheet for changing the header background: "change" opens ChooseOneActivity
     * and closes the sheet, and "cancel" just closes it.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_back, null);
        TextView tvChange = contentView.findViewById(R.id.tv_change);
        tvChange.setOnClickListener(new BaseOnClickListener(88, 8, getContext(), v -> {
            startActivity(new Intent(getContext(), ChooseOneActivity.class));
            dialog.dismiss();
        }));
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new BaseOnClickListener(89, 8, getContext(), v -> dialog.dismiss()));
        dialog.setContentView(contentView);
        // The view is inflated with no parent, so it has layout params only after setContentView;
        // the width is set to the full screen width at that point.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Message 45 makes the header reload its background from the path now stored in
        // PublicResource, falling back to the default drawable when that path is empty.
        if (event.getId() == 45) {
            if (PublicResource.getInstance().getUserBackImage().isEmpty()) {
                mBinding.header.ivBackMine.setBackgroundResource(R.drawable.mine_new_back);
            } else {
                GlideUtil.displayImg(getContext(), mBinding.header.ivBackMine, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserBackImage(), R.drawable.mine_new_back);
            }
        }
    }
}
