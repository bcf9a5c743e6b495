/*
 * Shows one user's profile page: the header with avatar, name, signature and counts, plus a
 * two-tab pager of child list fragments. onActivityCreated reads the arguments, opens the local
 * follow table and starts loadUserInfo. The reply sets the shared fields userType, contributor,
 * relation and blackState, which setupTabs and the click handlers read later. The first load
 * builds the pager, and later loads only relabel the tab counts. EventBus messages and the child
 * fragments' refresh callbacks start those later loads, and the follow, unfollow, block and report
 * actions run from the header buttons and a bottom dialog.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db.DaoSession;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent1;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.OnNumChangeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.AttentionOrFansActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.PersonalInfoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.ReportListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.SettingActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AllAttentionDB;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects newInstance arguments, because onActivityCreated reads "user_id" and "from_home" from
 * getArguments() without a null check. All view fields become null after onDestroyView unbinds
 * them, so late callbacks check a view before they touch the UI.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_pic_like)
    TextView tv_pic_like;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_reload)
    TextView tv_reload;

    /**
     * The adapter's pages in order. Both setupTabs build branches add exactly two fragments, which
     * matches the two-tab label loop.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String userId;
    private boolean fromHome;
    /**
     * These are kept so the refresh path of setupTabs and toggleFollow can pass a new blackState
     * to pages that already exist.
     */
    private MineVideoListFragment worksFragment, likesFragment;
    Unbinder unbinder;
    /**
     * Filled from getUser_per() in applyUserInfo. The values 0 and 2 are treated as "not followed"
     * (follow button, follow flag "1"), and 1 and 3 as "followed". toggleFollow moves 0 to 1, 2 to
     * 3, 1 to 0 and 3 to 2.
     */
    private int relation;
    private CollectionFragment collectionFragment;
    private DaoSession daoSession;
    private Guide guideView;
    /**
     * Stays true until onActivityCreated runs, so refreshIfNeeded does nothing on an instance
     * whose arguments have not been read yet.
     */
    private boolean initialLoad = true;
    private DaoMaster.DevOpenHelper dbHelper;
    private int userType = 6;//默认是6
    /**
     * Set only from a successful user-info reply and read in setupTabs to decide whether type 1
     * and type 5 users get tabs at all.
     */
    private String contributor;
    private int blackState = 0;//0 未拉黑  1 自己拉黑了对方  2 对方拉黑了自己  3 互相拉黑


    /**
     * The two keys written here must match the ones read back in onActivityCreated.
     */
    public static MineFragment newInstance(String userId, boolean fromHome) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putBoolean("from_home", fromHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_mine, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings. After that, every
        // @BindView field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set only after a successful user-info reply, and read by refreshIfNeeded to retry a failed
     * first load.
     */
    private boolean userInfoLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard matters because onActivityCreated can run again on the same instance when its
        // view is recreated, and EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initialLoad = false;
        userId = getArguments().getString("user_id");
        fromHome = getArguments().getBoolean("from_home");
        // When fromHome is true the page is treated as the viewer's own home profile: the
        // top-right icon becomes settings, and the follow button and back arrow are hidden.
        // Otherwise the more icon and back arrow show. If the id is still the viewer's own, the
        // follow button and more icon are hidden too.
        if (fromHome) {
            ivSetting.setImageResource(R.mipmap.my_setting);
            tvRelationship.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        } else {
            ivSetting.setImageResource(R.mipmap.student_ic_more);
            tvRelationship.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            if (userId.equals(PublicResource.getInstance().getUserId())) {
                tvRelationship.setVisibility(View.GONE);
                ivSetting.setVisibility(View.GONE);
            }
        }

        // The same local database file, "chinlab.db", is opened once per fragment instance to hold
        // the follow table used below.
        if (dbHelper == null) {
            dbHelper = new DaoMaster.DevOpenHelper(getContext(), "chinlab.db");
            org.greenrobot.greendao.database.Database database = dbHelper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
        }
        // This passes false, so a successful reply builds the tabs rather than only updating their
        // counts.
        loadUserInfo(false);
        // The reload text is shown by onFailure only while no tabs exist. Tapping it repeats the
        // build load.
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserInfo(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8888 is the request code that showMoreDialog passes with the report screen. The toast
        // shows only when that screen returns result code 3333.
        if (requestCode == 8888 && resultCode == 3333) {
            ToastUtils.show((Context) getActivity(), R.string.report_success);
        }
    }

    /**
     * Highlights the view with id collaps under a dimmed overlay (alpha 153 of 255) that does not
     * dismiss on its own or on outside touches. Only the component's click closes it and stores
     * the setDuide6 flag, so applyUserInfo won't schedule the guide again.
     */
    private void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.collaps).setHighTargetGraphStyle(0).setAlpha(153).setHighTargetPadding(5)
                .setOverlayTarget(false).setAutoDismiss(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new SimpleComponent1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) {
                    guideView.dismiss();
                    PublicResource.getInstance().setDuide6(true);
                }
            }
        }));

        guideView = builder.createGuide();
        // guideView is kept in a field so the component's click listener can dismiss this exact
        // guide.
        guideView.setShouldCheckLocInWindow(true);
        guideView.show(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database helper is closed here, not in onDestroyView, because onActivityCreated
        // reuses it while the fragment instance lives. The field is nulled so a later
        // onActivityCreated would open a new one.
        EventBus.getDefault().unregister(this);
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Codes 10, 13, 15 and 20 all reload the user info as a refresh, not a rebuild. Code 12
        // only reloads the avatar, on the viewer's own profile. The viewTop and ivAvatar checks
        // skip events that arrive while the view is unbound.
        if (event.getId() == 10) {
            if (viewTop != null) {
                loadUserInfo(true);
            }
        } else if (event.getId() == 12) {
            // The avatar comes from the viewer's image stored in PublicResource, so it is redrawn
            // only when this page shows the viewer's own profile: either opened from home or with
            // a matching id.
            if (ivAvatar != null && (fromHome || TextUtils.equals(userId, PublicResource.getInstance().getUserId()))) {
                GlideUtil.displayCircle(getContext(), ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_144/format,jpg");
            }
        } else if (event.getId() == 13) {
            if (viewTop != null) {
                loadUserInfo(true);
            }
        } else if (event.getId() == 20) {
            if (viewTop != null) {
                loadUserInfo(true);
            }
        } else if (event.getId() == 15) {
            if (viewTop != null) {
                loadUserInfo(true);
            }
        }
    }

    /**
     * 根据userType创建vp的adapter，或刷新tab上的个数
     */
    private void setupTabs(LoginOrReginBean data, boolean isToLoadTab) {
        // When isToLoadTab is false the tabs are built; when true only their count labels change.
        // Before building, a user whose type is not 6 gets no tabs if type is 1 and the
        // contributor is "zh" or empty, or type is 5 and the contributor is "zh". Returning early
        // leaves fragments empty.
        if (!isToLoadTab) {
            if (userType != 6) {
                if (userType == 1 && (contributor.equals("zh") || contributor.isEmpty())) {//贡献人是中文或者为空不展示
                    return;
                }
                if (userType == 5 && contributor.equals("zh")) {//贡献人是中文不展示
                    return;
                }
            }
            // The adapter reads the fragments list live, so it must be filled before setAdapter
            // below.
            MinePagerAdapter adapter = new MinePagerAdapter(getChildFragmentManager());
            // Type 6 hides the picks-count column and uses two pages: list type 2 first, then
            // collections. Every other type uses list type 1 first, then list type 2. Each page
            // gets the blackState known at this moment.
            if (userType == 6) {
                llPic.setVisibility(View.GONE);
                tv_pic_like.setVisibility(View.GONE);
                // Each page's refresh callback triggers a count-only reload of this profile. The
                // onNumChange callbacks do nothing.
                likesFragment = MineVideoListFragment.newInstance(
                        2, userId, blackState);
                likesFragment.setCallback(new OnNumChangeListener() {
                    @Override
                    public void refresh() {
                        loadUserInfo(true);
                    }

                    @Override
                    public void onNumChange(int position) {

                    }
                });
                fragments.add(likesFragment);

                // The collection page takes the same id and block state, and its refresh callback
                // also runs a count-only reload.
                collectionFragment = CollectionFragment.newInstance(userId, blackState);
                collectionFragment.setListener(new OnNumChangeListener() {
                    @Override
                    public void refresh() {
                        loadUserInfo(true);
                    }

                    @Override
                    public void onNumChange(int position) {

                    }
                });
                fragments.add(collectionFragment);

            } else {
                // List type 1 is the first page for non-type-6 users and gets its own refresh
                // callback, like the other pages.
                worksFragment = MineVideoListFragment.newInstance(
                        1, userId, blackState);
                worksFragment.setCallback(new OnNumChangeListener() {
                    @Override
                    public void refresh() {
                        loadUserInfo(true);
                    }

                    @Override
                    public void onNumChange(int position) {

                    }
                });
                fragments.add(worksFragment);

                likesFragment = MineVideoListFragment.newInstance(
                        2, userId, blackState);
                likesFragment.setCallback(new OnNumChangeListener() {
                    @Override
                    public void refresh() {
                        loadUserInfo(true);
                    }

                    @Override
                    public void onNumChange(int position) {

                    }
                });
                fragments.add(likesFragment);
            }
            // A limit of 2 keeps both pages alive while the other is shown, so neither list
            // reloads when the user switches tabs.
            vp.setOffscreenPageLimit(2);
            vp.setAdapter(adapter);
            // setupWithViewPager already links tab taps to the pager. The extra listener also sets
            // the current item on selection.
            tab.setupWithViewPager(vp);
            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vp.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // The adapter defines no page titles, so the tabs get their text only from the loop
            // below. The loop calls getTabAt(0) and getTabAt(1) and so needs both tabs to exist.
            tab.setTabsFromPagerAdapter(adapter);
            // Labels are the string resource, a space, then the count from the reply. For example,
            // type 6 with getPick_num() 7 gives tab 0 the pick string followed by " 7".
            for (int i = 0; i < 2; i++) {
                TabLayout.Tab item = tab.getTabAt(i);
                if (i == 0) {
                    if (userType == 6) {
                        item.setText(getResources().getString(R.string.pick) + " " + data.getPick_num());
                    } else {
                        item.setText(getResources().getString(R.string.tv_works) + " " + data.getPass_video_num());
                    }
                } else {
                    if (userType == 6) {
                        item.setText(getResources().getString(R.string.collection) + " " + data.getUser_collection_num());
                    } else {
                        item.setText(getResources().getString(R.string.pick) + " " + data.getPick_num());
                    }
                }
            }
        } else {//刷新个数
            // The tab != null check covers a reply that arrives after the view is unbound. The
            // refresh path expects the page fields for the current userType to have been built by
            // an earlier load.
            if (blackState == 0) {//blackstate 为0才可以更新 否则 先不更新
                if (tab != null) {
                    if (userType == 6) {
                        tab.getTabAt(0).setText(getResources().getString(R.string.pick) + " " + data.getPick_num());
                        tab.getTabAt(1).setText(getResources().getString(R.string.collection) + " " + data.getUser_collection_num());
                        // Pages receive the current blackState, which can only be 0 here. This
                        // clears a block state that a page got when it was built.
                        likesFragment.setRelationType(blackState);
                        collectionFragment.updateRelation(blackState);
                    } else {
                        tab.getTabAt(0).setText(getResources().getString(R.string.tv_works) + " " + data.getPass_video_num());
                        tab.getTabAt(1).setText(getResources().getString(R.string.pick) + " " + data.getPick_num());
                        worksFragment.setRelationType(blackState);
                        likesFragment.setRelationType(blackState);
                    }
                }
            }
        }
    }

    /**
     * The parameter is passed straight to setupTabs as isToLoadTab: false builds the tabs, true
     * only refreshes counts. The request sends both the profile owner's id and the viewer's id, so
     * the reply can carry relation and blacklist data for this pair.
     */
    private void loadUserInfo(final boolean isGetDataNeedShowFragment) {
        // A null or empty id sends no request, so nothing on the page changes and the reload text
        // stays as it was.
        if (userId == null || TextUtils.isEmpty(userId)) return;
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserInfo(userId, PublicResource.getInstance().getUserId()), new HttpCallBack<LoginOrReginBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                if (tv_reload == null) return;//因为可能已经destroyview了
                tv_reload.setVisibility(View.GONE);
                // userType and contributor must be stored before setupTabs, which reads them to
                // pick which tabs to build.
                userType = result.getData().getUser_type();
                contributor = result.getData().getUser_contributor();
                applyUserInfo(result.getData());
                // Any exception thrown while building or relabelling tabs is caught and printed
                // here. The load still counts as done, so refreshIfNeeded will not retry it.
                try {
                    setupTabs(result.getData(), isGetDataNeedShowFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userInfoLoaded = true;
            }

            @Override
            protected void onFailure(Throwable t, boolean netWorkError, BaseResult error) {
                // An empty fragments list stands in for "tabs were never built", so the reload text
                // shows only then.
                if (fragments.isEmpty() && tv_reload != null) {
                    tv_reload.setVisibility(View.VISIBLE);
                }
                Logs.e("onFailure:user_GetUserInfo");
            }
        });
    }

    /**
     * showBasicInfo fills the header first. On another user's page, the branch below then sets the
     * name, signature and avatar from the reply again, and derives relation and blackState.
     */
    private void applyUserInfo(LoginOrReginBean data) {
        showBasicInfo(data);
        // On the home profile the reply is copied into PublicResource so other screens can read
        // the viewer's details. Null strings are stored as "", and a difficulty of 0 is stored as
        // 1. The avatar drawn in showBasicInfo uses the image stored before this call, because
        // setUserImage runs after it.
        if (fromHome) {
            PublicResource.getInstance().setUserNickName(data.getUser_nikename() == null ? "" : data.getUser_nikename());
            PublicResource.getInstance().setUserRealName(data.getUser_realname() == null ? "" : data.getUser_realname());
            PublicResource.getInstance().setUserSign(data.getUser_autograph() == null ? "" : data.getUser_autograph());
            PublicResource.getInstance().setUserAgent(data.getUser_agent() == null ? "" : data.getUser_agent());
            PublicResource.getInstance().setUserAge(data.getUser_age() == null ? "" : data.getUser_age());
            PublicResource.getInstance().setUserLocation(data.getUser_host_country() == null ? "" : data.getUser_host_country());
            PublicResource.getInstance().setUserPeciality(data.getUser_speciality() == null ? "" : data.getUser_speciality());
            PublicResource.getInstance().setUserSchoolStartTime(data.getUser_school_start_time() == null ? "" : data.getUser_school_start_time());
            PublicResource.getInstance().setUserImage(data.getUser_image() == null ? "" : data.getUser_image());
            PublicResource.getInstance().setUserIsQuestion(data.getIs_question());
            PublicResource.getInstance().setUserLevel(data.getDifficulty() == 0 ? 1 : data.getDifficulty());
            PublicResource.getInstance().setUserType(data.getUser_type());
            PublicResource.getInstance().setUserContributor(data.getUser_contributor());
        } else {
            // The name is kept when the reply's nickname is null, and the signature is kept when
            // the reply's is empty. Otherwise these repeat the values showBasicInfo already set.
            if (data.getUser_nikename() != null)
                tvName.setText(data.getUser_nikename());
            if (!TextUtils.isEmpty(data.getUser_autograph()))
                tvSign.setText(data.getUser_autograph());
            GlideUtil.displayCircle(getContext(), ivAvatar, Config.DOWNLOAD_BASE_URL + data.getUser_image() + "?x-oss-process=image/resize,h_144/format,jpg");
            relation = data.getUser_per();
            // The follow guide is scheduled only for a not-followed relation and only until the
            // stored flag is set. Posting it 500 ms later on tvRelationship runs showGuide on the
            // main thread after layout has had time to settle.
            if (relation == 0 || relation == 2) {
                if (!PublicResource.getInstance().getDuide6()) {
                    tvRelationship.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGuide();
                        }
                    }, 500L);
                }
            }
            // The unfollowed background is set first. Only relation 1 or 3 replaces it with the
            // followed background below.
            tvRelationship.setBackgroundResource(R.drawable.attention_back);
            // blackState is worked out only for relation 0 on another user's page, and only when
            // both blacklists are present. In every other case it keeps its previous value, which
            // is 0 on a new instance.
            if (relation == 0) {
                if (!userId.equals(PublicResource.getInstance().getUserId())) {
                    if (data.getSelf_user_blacklist() != null && data.getUser_blacklist() != null) {
                        // When both lists are empty, blackState becomes 0. When either list has
                        // entries but neither contains the right id, none of the assignments below
                        // runs and blackState stays as it was.
                        if (data.getSelf_user_blacklist().size() == 0 && data.getUser_blacklist().size() == 0) {
                            blackState = 0;
                        } else {
                            // The ids in the viewer's own blacklist are collected and then matched
                            // against the profile owner's id. The second list is matched against
                            // the viewer's id.
                            List<String> list = new ArrayList<>();
                            boolean isSelfInBlack = false;//是不是自己拉黑了对方
                            for (int i = 0; i < data.getSelf_user_blacklist().size(); i++) {
                                list.add(data.getSelf_user_blacklist().get(i).getUser_id());
                            }
                            isSelfInBlack = list.contains(userId);
                            List<String> list2 = new ArrayList<>();
                            boolean isOtherInBlack = false;//是不是对方拉黑了自己
                            for (int i = 0; i < data.getUser_blacklist().size(); i++) {
                                list2.add(data.getUser_blacklist().get(i).getUser_id());
                            }
                            isOtherInBlack = list2.contains(PublicResource.getInstance().getUserId());
                            // The checks run in order and later ones overwrite earlier ones. For
                            // example, viewer list ["42"], owner id "42" and an owner list without
                            // the viewer gives 1, while both matches end at 3. Each match also
                            // deletes the local follow row keyed by the owner's numeric id, and a
                            // non-numeric id only prints the parse error.
                            if (isSelfInBlack) {//拉黑了对方
                                blackState = 1;
                                try {
                                    daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (isOtherInBlack) {//对方拉黑了自己
                                blackState = 2;
                                try {
                                    daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (isSelfInBlack && isOtherInBlack) {//互相拉黑
                                blackState = 3;
                                try {
                                    daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else if (relation == 1 || relation == 3) {
                // Relation 1 or 3 shows the followed text and background. Any other value except 0
                // keeps the unfollowed background and shows the follow text.
                tvRelationship.setText(R.string.has_attention);
                tvRelationship.setBackgroundResource(R.drawable.has_attention_back);
            } else {
                tvRelationship.setText(R.string.attention);
            }
        }
    }

    /**
     * 展示基本信息
     */
    private void showBasicInfo(LoginOrReginBean data) {
        // Each view is checked for null because this can run from a network reply after the view
        // is unbound. Counts are turned into text by string concatenation. The avatar is drawn
        // here only from the viewer's stored image, and only when that image path is not empty.
        if (tvName != null) {
            tvName.setText(data.getUser_nikename());
        }
        if (tvSign != null) {
            tvSign.setText(TextUtils.isEmpty(data.getUser_autograph()) || data.getUser_autograph() == null ?
                    getResources().getString(R.string.default_desc) : data.getUser_autograph());
        }
        if (tvFans != null) {
            tvFans.setText(data.getUser_Fans_num() + "");
        }
        if (tvPic != null) {
            tvPic.setText(data.getTo_pick_num() + "");
        }
        if (tvAttention != null) {
            tvAttention.setText(data.getUser_follow_num() + "");
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserImage())) {
            GlideUtil.displayCircle(getContext(), ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_144/format,jpg");
        }
    }

    /**
     * The adapter serves the shared fragments list by position, so its count and pages follow that
     * list.
     */
    class MinePagerAdapter extends FragmentPagerAdapter {
        public MinePagerAdapter(FragmentManager fm) {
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

    /**
     * One handler for all header taps. blackState decides whether the follow lists and the follow
     * button can be used.
     */
    @OnClick({R.id.iv_setting, R.id.iv_back, R.id.tv_relationship, R.id.ll_attention, R.id.ll_fans, R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                if (fromHome) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                } else {
                    showMoreDialog();
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_attention:
                // The follow and fans lists open only when blackState is 0. State 2 shows the
                // "blocked by them" toast, and states 1 and 3 show the "you blocked" toast.
                if (blackState == 0) {
                    startActivity(new Intent(getContext(), AttentionOrFansActivity.class).putExtra("source", "attention")
                            .putExtra("user_id", userId));
                } else if (blackState == 2) {
                    ToastUtils.show(getActivity(), R.string.block_can_not_see);
                } else {
                    ToastUtils.show(getActivity(), R.string.you_block_can_not_see);
                }
                break;
            case R.id.ll_fans:
                if (blackState == 0) {
                    startActivity(new Intent(getContext(), AttentionOrFansActivity.class).putExtra("source", "fans")
                            .putExtra("user_id", userId));
                } else if (blackState == 2) {//被拉黑的人
                    ToastUtils.show(getActivity(), R.string.block_can_not_see);
                } else {//拉黑的人
                    ToastUtils.show(getActivity(), R.string.you_block_can_not_see);
                }
                break;
            case R.id.tv_relationship:
                // States 2 and 3 cannot follow at all. State 1 first needs the viewer's
                // confirmation, and state 0 calls toggleFollow directly. Which request
                // toggleFollow sends depends on relation.
                if (blackState == 3 || blackState == 2) {//被拉黑的 或者是互相拉黑
                    ToastUtils.show(getActivity(), R.string.you_block_can_not_attion);
                } else {
                    if (blackState == 1) {//自己拉黑的 先确认再关注
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.are_you_sure_black);
                        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                toggleFollow();
                            }
                        });
                        builder.setNegativeButton(R.string.btn_cancel, null);
                        builder.create().show();
                    } else {
                        toggleFollow();
                    }
                }
                break;
            case R.id.rl_info:
                // The personal-info editor opens only on the viewer's own profile. Taps on anyone
                // else's header do nothing.
                if (userId.equals(PublicResource.getInstance().getUserId()))
                    startActivity(new Intent(getContext(), PersonalInfoActivity.class));
                break;

        }
    }

    /**
     * Builds a full-width dialog at the bottom of the screen with report, block and cancel
     * options. The block option is hidden when the viewer has already blocked this user (states 1
     * and 3).
     */
    private void showMoreDialog() {
        View contentView;
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_view, null);
        TextView tvReport = (TextView) contentView.findViewById(R.id.tv_report);
        TextView tvBlack = (TextView) contentView.findViewById(R.id.tv_black);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        if (blackState == 1 || blackState == 3) {//去除拉黑选项
            tvBlack.setVisibility(View.GONE);
        }
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id is sent in all three extras. Request code 8888 is the one
                // onActivityResult checks.
                startActivityForResult(new Intent(getContext(), ReportListActivity.class)
                                .putExtra("impeach_id", userId)
                                .putExtra("im_video_name", userId)
                                .putExtra("im_video_id", userId),
                        8888);

                dialog.dismiss();
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom dialog is closed before the confirmation opens, so only one dialog
                // shows at a time.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.black_warn);
                builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The viewer's id is sent first and the target's id second. Nothing
                        // changes locally unless the reply state is 0, and a failure does nothing
                        // at all.
                        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.pullBlack(
                                PublicResource.getInstance().getUserId(), userId), new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult result) {
                                if (result.getState() == 0) {
                                    try {
                                        daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Because this fragment is subscribed, codes 15 and 10 also
                                    // reach it and each reloads its own counts. Code 17 carries
                                    // relation value 4 and code 29 carries value 2 for this user.
                                    EventBus.getDefault().post(new BusMessage(15, ""));
                                    EventBus.getDefault().post(new BusMessage(10, ""));
                                    EventBus.getDefault().post(new BusMessage(17,
                                            new RelationBean(4, userId)));
                                    EventBus.getDefault().post(new BusMessage(29,
                                            new RelationBean(2, userId)));
                                    ToastUtils.show((Context) MineFragment.this.getActivity(), R.string.black_success);
                                    // After a successful block, the screen closes only when the
                                    // host is an OtherAccountActivity. In other hosts the page
                                    // stays open and refreshes through the events above.
                                    if (MineFragment.this.getActivity() instanceof OtherAccountActivity) {//拉黑后 如果是在OtherAccountActivity 则关闭界面
                                        MineFragment.this.getActivity().finish();
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, boolean netWorkError, BaseResult error) {

                            }
                        });
                    }
                });
                builder.setNegativeButton(R.string.btn_cancel, null);
                builder.create().show();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // The content view has no layout params until setContentView attaches it, so the width can
        // only be changed after this call.
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * The request is chosen from the relation at the time of the tap. The local relation, follow
     * table, button and events change only when the reply state is 0.
     */
    private void toggleFollow() {//关注 或 取消关注
        // Relation 0 or 2 sends flag "1" to follow, and 1 or 3 sends "2" to unfollow.
        final String flag = ((relation == 0 || relation == 2) ? "1" : "2");
        RetrofitClient.getInstance(getActivity()).HttpPost(
                RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(),
                        userId, flag), new HttpCallBack(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        // The branch is chosen from relation, which is still the value from before
                        // the request because it is changed only inside this callback.
                        if (result.getState() == 0) {
                            if (relation == 0 || relation == 2) {//变为关注
                                // The view may already be unbound when the reply arrives, so the
                                // follow path stops here. The unfollow branch does the same.
                                if (tvRelationship == null) return;
                                tvRelationship.setText(R.string.has_attention);
                                tvRelationship.setBackgroundResource(R.drawable.has_attention_back);
                                // Following resets blackState to 0, so the lists, counts and
                                // follow button become usable right away, and the existing pages
                                // are told below.
                                blackState = 0;
                                if (relation == 0) {
                                    relation = 1;
                                } else {
                                    relation = 3;
                                }
                                // The follow row uses the owner's numeric id as both key and
                                // user_id. insertOrReplace keeps one row per followed user, and a
                                // failed write is only logged.
                                AllAttentionDB allAttentionDB = new AllAttentionDB();
                                allAttentionDB.setId(Long.parseLong(userId));
                                allAttentionDB.setUser_id(Long.parseLong(userId));
                                try {
                                    daoSession.getAllAttentionDBDao().insertOrReplace(allAttentionDB);
                                } catch (Exception e) {
                                    Logs.e(e.toString());
                                }
                                // The posted relation is the new value, 1 or 3. The events 10 and
                                // 15 also reload this fragment through onMessageEvent.
                                EventBus.getDefault().post(new BusMessage(10, ""));
                                EventBus.getDefault().post(new BusMessage(15, ""));
                                EventBus.getDefault().post(new BusMessage(17,
                                        new RelationBean(relation, userId)));
                                EventBus.getDefault().post(new BusMessage(29,
                                        new RelationBean(relation, userId)));
                                if (worksFragment != null) {
                                    worksFragment.setRelationType(blackState);
                                }
                                if (likesFragment != null) {
                                    likesFragment.setRelationType(blackState);
                                }
                                ToastUtils.show((Context) MineFragment.this.getActivity(), R.string.add_attention_success);
                            } else {//取消关注
                                if (tvRelationship == null) return;
                                // The row is deleted by the same numeric key that the follow path
                                // inserts.
                                daoSession.getAllAttentionDBDao().deleteByKey(Long.parseLong(userId));
                                tvRelationship.setText(R.string.attention);
                                tvRelationship.setBackgroundResource(R.drawable.attention_back);
                                // Unfollow maps 1 to 0 and any other value to 2. Code 17 then
                                // always carries 2, while code 29 carries the new relation.
                                if (relation == 1) {
                                    relation = 0;
                                } else {
                                    relation = 2;
                                }
                                EventBus.getDefault().post(new BusMessage(10, ""));
                                EventBus.getDefault().post(new BusMessage(15, ""));
                                EventBus.getDefault().post(new BusMessage(17,
                                        new RelationBean(2, userId)));
                                EventBus.getDefault().post(new BusMessage(29,
                                        new RelationBean(relation, userId)));
                                ToastUtils.show((Context) MineFragment.this.getActivity(), R.string.cancel_attention_success);
                            }
                        }
                        // This runs after every reply that passed the early returns, even when the
                        // state is not 0, so the counts come back from the server.
                        loadUserInfo(true);//关注 取消关注
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWorkError, BaseResult error) {
                        Logs.e("onFailure:comment_FollowUser");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null. Callbacks that arrive later depend on
        // their own null checks.
        unbinder.unbind();
    }

    /**
     * 用户信息还未加载成功时，重新加载
     */
    public void refreshIfNeeded() {
        // Only retries the build load. It does nothing once a load has succeeded, and nothing
        // before onActivityCreated has set initialLoad to false.
        if (!userInfoLoaded && !initialLoad) {
            loadUserInfo(false);
        }
    }

    /**
     * onStop and onResume only defer to the base class. This page does not reload when it becomes
     * visible again.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Showing or hiding the page only logs, and no reload happens here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logs.e("onHiddenChanged");
    }
}
