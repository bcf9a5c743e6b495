/*
 * Shows a user's profile screen, either for the signed-in user or for another user whose id comes
 * from the fragment arguments, and handles its follow, block, report, draft and camera actions.
 * initView wires the click listeners and calls getUserInfo. That response feeds setUserInfoText
 * and setViewData for the header and setData for the two-tab ViewPager; for userType 6 it also
 * feeds getNoteData and then initData, which build the scrolling study calendar. Relationship
 * state lives in the fields type and back_type, which click handlers, network callbacks and
 * onMessageEvent all read and rewrite. Relation changes go out as EventBus id 39 messages, which
 * this fragment also receives. Views are bound by ButterKnife, so callbacks that may arrive late
 * check a bound field for null first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.MomentListDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.UserPiecesDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent1;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.VideoLinearLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.FocusEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AttentionOrFansNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ChooseOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DraftBoxActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ImageVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PersonalInfoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlanDescActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SetTargetActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CalendarChildAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.TopMouthView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.MineGuideTarget;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBeanDao;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineNewFragment extends BaseFragment {

    /**
     * Month-header strip drawn above the calendar grid. initData swallows every touch on it and
     * scrolls it by the grid's own dx, so the month labels stay over their week columns.
     */
    @BindView(R.id.nested)
    HorizontalScrollView nested;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * initData appends one TopMouthView row here for each month-end date it finds in the calendar.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    /**
     * Shown only on the signed-in user's own profile, and only when showDraft finds at least one
     * stored draft for that user.
     */
    @BindView(R.id.fl_draft)
    FrameLayout flDraft;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.iv_desc)
    ImageView ivDesc;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.iv_image)
    RoundImageView ivImage;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.iv_camera_free)
    ImageView iv_camera_free;
    @BindView(R.id.tv_change_mine_back)
    TextView tvChangeMineBack;
    @BindView(R.id.iv_back_mine)
    ImageView ivBackMine;
    @BindView(R.id.iv_target_icon)
    ImageView iv_target_icon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_guide_p)
    LinearLayout llGuideP;
    /**
     * View highlighted by showGuideTarget the first time the signed-in user opens their own
     * profile.
     */
    @BindView(R.id.ll_target)
    LinearLayout ll_target;


    /**
     * Made visible by setViewData only when userType is 6; otherwise it is set to GONE.
     */
    @BindView(R.id.ll_medal)
    LinearLayout llMedal;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.tv_today_level)
    TextView tv_today_level;
    @BindView(R.id.ll_thx)
    LinearLayout ll_thx;
    @BindView(R.id.tv_thx)
    TextView tv_thx;


    /**
     * One NoteBean per calendar cell, seven per week column, with the newest week first, handed to
     * CalendarChildAdapter. initData only appends to it, so getUserInfo clears it before each
     * reload.
     */
    List<NoteBean> days = new ArrayList<>();
    /**
     * Number of week columns between consecutive month-end columns, filled by initData and used to
     * size each month header except the last.
     */
    List<Integer> lines = new ArrayList<>();
    /**
     * Millisecond timestamps of the calendar cells that fall on the last day of a month, in the
     * order initData meets them (newest first).
     */
    List<Long> months = new ArrayList<>();
    /**
     * Server time in milliseconds, set by getNoteData just before initData reads it to anchor the
     * calendar.
     */
    private Long now_time;
    Unbinder unbinder;
    /**
     * Type of the displayed user, with 7 folded into 6 by getUserInfo. A value of 6 selects the
     * moment/pieces tabs, the medal row and the calendar; any other value selects the contributor
     * tabs and hides the plan area.
     */
    private int userType;
    private String user_id;
    /**
     * Last profile fetched from the server. setUserInfoText reads this field rather than its
     * parameter, so both callers assign it before calling.
     */
    private LoginOrReginBean loginOrReginBean;
    /**
     * Sent to attention() as "1" when it is 0 or 2 and as "2" otherwise. changeRelation and
     * incoming id 39 messages rewrite it after each change.
     */
    private int type;//0未关注，1已关注，2被关注，3互相关注，4拉黑
    /**
     * Index of the tab whose title currently has the selected style. It starts at 0, which matches
     * setData styling tab 0 at setup.
     */
    private int last_position;
    //定义一个存放fragment的集合
    private List<Fragment> fs = new ArrayList<Fragment>();
    //定义ViewPager的显示数据标题
    private String[] mTitles = new String[2];

    /**
     * The only shown way to supply "user_id". initView reads it with getArguments() and calls
     * equals on it, so the id must be non-null.
     */
    public static MineNewFragment newInstance(String user_id) {
        MineNewFragment fragment = new MineNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If inflation or binding throws, the exception is printed and null is returned, so the
     * fragment gets no view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;

        try {
            rootView = inflater.inflate(R.layout.fragment_mine_new, container, false);
            unbinder = ButterKnife.bind(this, rootView);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpokenBackend.getInstance().registerOperateViewChanged(mOperateCallback);
        // Registration is undone in onDestroy, not onDestroyView. When the view is recreated while
        // the fragment instance survives, this check prevents EventBus from rejecting a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * Invoked by SpokenBackend while registered, which runs from onViewCreated until onDestroy.
     * The message content is ignored: after 500 ms it refetches the profile and refreshes only the
     * header texts, not the tabs or the calendar.
     */
    @NonNull
    private Callback<String> mOperateCallback = message -> new Handler().postDelayed(() -> {
        if (user_id != null && !TextUtils.isEmpty(user_id)) {
            RetrofitClient.getInstance(getContext())
                    .HttpPost(RetrofitClient.apiService.getUserInfoNew(user_id, PublicResource.getInstance().getUserId()),
                            new HttpCallBack<LoginOrReginBean>(getActivity()) {

                                @Override
                                protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                                    // ButterKnife's unbind nulls the bound fields in
                                    // onDestroyView, so a response that arrives after that is
                                    // dropped here.
                                    if (tvRelationship == null) return;
                                    loginOrReginBean = result.getData();
                                    setUserInfoText(result.getData());
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                                }

                            });
        }
    }, 500);

    /**
     * Reads the target user id and sets up the header. It branches on whether the profile is the
     * signed-in user's own, which changes the visible buttons, the analytics codes and which
     * listeners exist. It ends by starting the profile fetch.
     */
    private void initView() {
        user_id = getArguments().getString("user_id");
        toolbar.setTitle("");
        // On another user's profile the settings icon (report/block menu) and the back-image text
        // are swapped in, and the camera button is hidden.
        if (!user_id.equals(PublicResource.getInstance().getUserId())) {
            tvChangeMineBack.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);
            ivSetting.setImageResource(R.drawable.icon_mine_set);
            iv_camera_free.setVisibility(View.GONE);
        } else {
            iv_camera_free.setVisibility(View.VISIBLE);
            // For the own profile, the locally stored background path is drawn until the network
            // profile arrives; an empty path falls back to the bundled image.
            if (PublicResource.getInstance().getUserBackImage().isEmpty()) {
                ivBackMine.setBackgroundResource(R.drawable.mine_new_back);
            } else {
                GlideUtil.displayImg(getContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserBackImage());
            }
            tvChangeMineBack.setVisibility(View.VISIBLE);
            ivSetting.setVisibility(View.GONE);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                getActivity().finish();
            }
        });
        // The target text opens SetTargetActivity only on the own profile; on other profiles it
        // gets no listener.
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            tvTarget.setOnClickListener(new BaseOnClickListener(94, 8, getContext(), new BaseInterface() {
                @Override
                public void onClick(int type) {
                    startActivity(new Intent(getContext(), SetTargetActivity.class));
                }
            }));
        }
        // The permission check runs first. callCamera runs only if the storage, camera and audio
        // permissions are granted, either at once or later through onRequestPermissionsResult.
        iv_camera_free.setOnClickListener(new BaseOnClickListener(56, 8, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                MineNewFragmentPermissionsDispatcher.callCameraWithPermissionCheck(MineNewFragment.this);
                SpokenBackend.getInstance().performDeleteVideoNotify();
            }
        }));
        // Opening the draft box goes through the storage-permission check; callRead performs the
        // actual navigation.
        tvDraft.setOnClickListener(new BaseOnClickListener(91, 8, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                MineNewFragmentPermissionsDispatcher.callReadWithPermissionCheck(MineNewFragment.this);
            }
        }));
        // Tapping the avatar opens the profile editor on the own profile. On another profile it
        // opens the full-size image, but only after loginOrReginBean has been fetched, because the
        // image path comes from it.
        ivImage.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (PublicResource.getInstance().getUserId().equals(user_id)) {
                    try {
                        UserActionPost.getInstance(getContext()).sendPost(86, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(getContext(), PersonalInfoActivity.class));
                } else {
                    if (loginOrReginBean != null) {
                        try {
                            // The second argument follows the rule used across this class: 17 when
                            // userType is 6, otherwise 16. The own-profile case uses 8.
                            UserActionPost.getInstance(getContext()).sendPost(108, userType == 6 ? 17 : 16);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // extras is an empty Bundle passed as the activity-options argument of
                        // startActivity, not as intent extras. The image path and flag travel as
                        // intent extras.
                        Intent intent = new Intent(getContext(), ImageVideoActivity.class);
                        Bundle extras = new Bundle();
                        intent.putExtra("image", loginOrReginBean.getUser_image());
                        intent.putExtra("iv_avatar", true);
                        startActivity(intent, extras);
                    }
                }
            }
        }));
        // A horizontal manager is set here, but initData replaces it with a seven-row horizontal
        // GridLayoutManager once calendar data exists.
        VideoLinearLayoutManager layoutManager = new VideoLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        recyclerView.setLayoutManager(layoutManager);
        // Switches the toolbar between a transparent look with light icons and a white look with
        // dark icons and the top name, based on how far the app bar has collapsed.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset callbacks can arrive after the fragment is detached, when getResources()
                // would throw, so they are ignored then.
                if (getContext() == null) return;
                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    ivSetting.setImageResource(R.drawable.icon_mine_set);
                    tvTopName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.black_back);
                    ivSetting.setImageResource(R.drawable.icon_mine_set_black);
                    tvTopName.setVisibility(View.VISIBLE);
                } else {
                    Logs.e("verticalOffset:" + verticalOffset);
                    // Partial collapse uses a fixed threshold. For example, with a 600 px scroll
                    // range and a 300 px threshold, offset -200 keeps the light look, -350
                    // switches to the dark look, and -600 takes the fully collapsed branch above.
                    if (verticalOffset <= -Util.dip2px(getContext(), 100)) {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.drawable.black_back);
                        ivSetting.setImageResource(R.drawable.icon_mine_set_black);
                        tvTopName.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                        ivBack.setImageResource(R.drawable.white_back);
                        ivSetting.setImageResource(R.drawable.icon_mine_set);
                        tvTopName.setVisibility(View.GONE);
                    }
                }
            }
        });
        tvChangeMineBack.setOnClickListener(new BaseOnClickListener(87, 8, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                showDialog();
            }
        }));
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            llMedal.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                @Override
                public void onClick(int type) {
                }
            }));
        }
        // The network fetch starts last, so every listener that the response handlers rely on
        // already exists.
        getUserInfo();
    }

    /**
     * Holds the follow guide created by showGuide so that its dismiss callback can close it.
     */
    private Guide guide;

    /**
     * Highlights the target row once for the signed-in user. Auto-dismiss closes it on tap, and
     * the stored flag set right after show keeps getUserInfo from scheduling it again.
     */
    private void showGuideTarget() {
        try {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(ll_target)
                    .setHighTargetGraphStyle(0)
                    .setAlpha(170).setHighTargetPadding(5)
                    .setHighTargetCorner(15)
                    .setOverlayTarget(false)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                }
            });
            builder.addComponent(new MineGuideTarget());
            // The guide is kept in a local variable here; only showGuide stores its guide in the
            // field.
            Guide guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            guide.show(getActivity());
            PublicResource.getInstance().setUserNewGuideTarget(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Block state with the displayed user, derived in setUserInfoText: 0 none, 1 the user id is in
     * the viewer's self blacklist, 2 the viewer's id is in the user's blacklist, 3 both. Many
     * click handlers branch on it.
     */
    private int back_type = 0;

    /**
     * Kept only when userType is not 6, so the unblock and follow handlers can call
     * refresh(back_type) on both contributor pages.
     */
    private ContributorWorksFragment contributorWorksFragment1;
    private ContributorWorksFragment contributorWorksFragment2;

    /**
     * Bottom sheet for another user's profile, reached from the settings icon, with report, block
     * and cancel entries.
     */
    private void showBottom() {
        final Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_new, null);
        if (contentView == null) {
            return;
        }

        TextView tv_report = (TextView) contentView.findViewById(R.id.tv_report);
        TextView tv_black = (TextView) contentView.findViewById(R.id.tv_black);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        // The block entry is hidden when the viewer has already blocked this user (back_type 1 or
        // 3).
        if (back_type == 1 || back_type == 3) {
            tv_black.setVisibility(View.GONE);
        }

        tv_report.setOnClickListener(new BaseOnClickListener(111, userType == 6 ? 17 : 16, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                // The user id fills all three report extras, and 8888 is the request code.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                                .putExtra("impeach_id", user_id)
                                .putExtra("im_video_name", user_id)
                                .putExtra("im_video_id", user_id)
                        , 8888);
                bottomDialog.dismiss();
            }
        }));

        // Blocking first closes the sheet, then asks for confirmation. Only the positive button
        // sends pullBlack; the negative button just closes the dialog.
        tv_black.setOnClickListener(new BaseOnClickListener(112, userType == 6 ? 17 : 16, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(getContext());
                normalDialog.setMessage(R.string.black_warn);
                normalDialog.setPositiveButton(R.string.btn_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog, which);
                                RetrofitClient.getInstance(getActivity())
                                        .HttpPost(RetrofitClient.apiService.pullBlack(PublicResource.getInstance().getUserId(), user_id),
                                                new HttpCallBack(getActivity()) {

                                                    @Override
                                                    protected void onSuccess(BaseResult result) {
                                                        // Only state 0 counts as success. On success the
                                                        // screen closes and relation type 4 is broadcast,
                                                        // and this fragment's own handler for type 4 also
                                                        // finishes the activity.
                                                        if (result.getState() == 0) {
                                                            SnackBarUtils.showSuccess(getActivity(), R.string.black_success);
                                                            getActivity().finish();
                                                            EventBus.getDefault().post(new BusMessage(39, new RelationBean(4, user_id)));
                                                        }
                                                    }

                                                    @Override
                                                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                                                    }

                                                });
                            }
                        });
                normalDialog.setNegativeButton(R.string.btn_cancel, null);
                // 显示
                normalDialog.create().show();
            }
        }));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // This must come after setContentView. A view inflated with a null root has no layout
        // params until the dialog window attaches it; the width is then stretched to the full
        // screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    /**
     * Bottom sheet on the own profile for changing the background image. Choosing it opens
     * ChooseOneActivity; the new image arrives later through EventBus id 45.
     */
    private void showDialog() {
        final Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_back, null);
        TextView tv_change = contentView.findViewById(R.id.tv_change);
        tv_change.setOnClickListener(new BaseOnClickListener(88, 8, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                startActivity(new Intent(getContext(), ChooseOneActivity.class));
                bottomDialog.dismiss();
            }
        }));
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new BaseOnClickListener(89, 8, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                bottomDialog.dismiss();
            }
        }));
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Pages come straight from the shared fs list, so fs must hold exactly the pages to show
     * before setAdapter is called, as setData ensures.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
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
     * Builds the two profile tabs and their titles from the fetched profile and attaches them to
     * the ViewPager and the sliding tab. It reads userType and back_type, so getUserInfo calls it
     * only after setUserInfoText has set both.
     */
    private void setData(LoginOrReginBean data) {

        MineNewFragment.MyAdapter adapter = new MineNewFragment.MyAdapter(getChildFragmentManager());
        // fs is cleared first, so each setData call leaves exactly two fragments.
        fs.clear();
        for (int i = 0; i < 2; i++) {
            if (userType == 6) {
                if (i == 0) {
                    fs.add(PageDelegate.DelegateFragment.newInstance(new MomentListDelegate(user_id)));//动态
                } else {
                    fs.add(PageDelegate.DelegateFragment.newInstance(new UserPiecesDelegate(user_id)));//作品
                }
            } else {
                if (i == 0) {
                    // The second argument (1 or 2) is the only difference between the two
                    // contributor pages; the current back_type is passed in at creation time.
                    contributorWorksFragment1 = ContributorWorksFragment.getInstance(user_id, 1, back_type, "", "", 0, 1);
                    fs.add(contributorWorksFragment1);
                } else {
                    contributorWorksFragment2 = ContributorWorksFragment.getInstance(user_id, 2, back_type, "", "", 0, 1);
                    fs.add(contributorWorksFragment2);
                }
            }
        }
        // Titles join a label and a count from the profile. For example, userType 6 with
        // user_works_num 12 and pass_video_num 3 gives "动态 12" and "作品 3"; other types get "作品 n"
        // and "点赞 m".
        for (int i = 0; i < 2; i++) {
            if (userType == 6) {
                if (i == 0) {
                    mTitles[0] = "动态 " + data.getUser_works_num();
                } else {
                    mTitles[1] = "作品 " + data.getPass_video_num();
                }
            } else {
                if (i == 0) {
                    mTitles[0] = "作品 " + data.getPass_video_num();
                } else {
                    mTitles[1] = "点赞 " + data.getPick_num();
                }
            }
        }
        // With only two pages, a limit of 1 keeps both page fragments alive while the user swipes
        // between them.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(adapter);
        vp.setFocusable(false);
        tab.setViewPager(vp, mTitles);
        // On each real page change, the previous title is restyled as normal, the new one as
        // selected, and an action is posted based on which label the new title contains.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Reselecting the current tab is ignored, which keeps last_position and the
                    // styles in step.
                    if (position == last_position) {
                        return;
                    }
                    setLastViewState(last_position);
                    TextView titleView = tab.getTitleView(position);
                    titleView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                    // Analytics codes depend on both the label and whose profile this is: 8 on the
                    // own profile, 17 for userType 6 and 16 otherwise. The "点赞" tab exists only
                    // for non-6 users, so it always sends 16.
                    if (titleView.getText().toString().contains("动态")) {
                        if (user_id.equals(PublicResource.getInstance().getUserId()))
                            UserActionPost.getInstance(getContext()).sendPost(92, 8);
                        else
                            UserActionPost.getInstance(getContext()).sendPost(92, 17);
                    } else if (titleView.getText().toString().contains("作品")) {
                        if (user_id.equals(PublicResource.getInstance().getUserId()))
                            UserActionPost.getInstance(getContext()).sendPost(93, 8);
                        else if (userType == 6)
                            UserActionPost.getInstance(getContext()).sendPost(93, 17);
                        else
                            UserActionPost.getInstance(getContext()).sendPost(93, 16);
                    } else if (titleView.getText().toString().contains("点赞")) {
                        UserActionPost.getInstance(getContext()).sendPost(109, 16);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                last_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Marks tab 0 as selected at setup, because onPageSelected does not fire for the initial
        // page.
        try {
            tab.getTitleView(0).setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setLastViewState(int position) {
        TextView titleView1 = tab.getTitleView(position);
        titleView1.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
    }

    /**
     * Fetches the profile and fans the result out to the header, the tabs, the calendar (userType
     * 6 only) and the one-time target guide. The calendar lists are cleared here because initData
     * appends to them.
     */
    private void getUserInfo() {
        days.clear();
        lines.clear();
        months.clear();
        if (user_id != null && !TextUtils.isEmpty(user_id)) {

            RetrofitClient.getInstance(getContext())
                    .HttpPost(RetrofitClient.apiService.getUserInfoNew(user_id, PublicResource.getInstance().getUserId()),
                            new HttpCallBack<LoginOrReginBean>(getActivity()) {
                                @Override
                                protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                                    loginOrReginBean = result.getData();
                                    // Type 7 is treated as 6 from here on, so every later userType
                                    // == 6 check covers both. For example, a user_type of 7 gets
                                    // the moment tabs and the calendar.
                                    userType = result.getData().getUser_type();
                                    if (userType == 7) userType = 6;
                                    // This runs before setData because it computes back_type,
                                    // which setData passes into the contributor pages.
                                    setUserInfoText(result.getData());
                                    try {
                                        if (userType == 6) {
                                            getNoteData(result.getData().getCreate_time());
                                        } else {
                                            llPlan.setVisibility(View.GONE);
                                        }
                                        setData(result.getData());//viewpager数据
                                        // The target guide is scheduled only on the own profile
                                        // and only while the stored flag is false, deferred 400 ms
                                        // through the view's message queue.
                                        if (!PublicResource.getInstance().getUserNewGuideTarget() && user_id.equals(PublicResource.getInstance().getUserId()))
                                            tvAttention.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showGuideTarget();
                                                }
                                            }, 400);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                                }
                            });

        }
    }

    /**
     * Loads the user's notebook records and then builds the calendar. create_time is in seconds
     * and is passed through to initData unchanged.
     */
    private void getNoteData(int create_time) {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.getNotebookRecord(user_id),
                        new HttpCallBack<NoteListBean>(getContext()) {
                            @Override
                            protected void onSuccess(BaseResult<NoteListBean> result) {
                                if (result.getState() == 0) {
                                    // The server time is in seconds and is scaled to milliseconds
                                    // for Date, so a nowtime of 1,000 becomes 1,000,000.
                                    now_time = Long.valueOf(result.getNowtime()) * 1000;
                                    List<NoteBean> news = result.getData().getResult();
                                    initData(create_time, news);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<NoteListBean> baseResult) {

                            }
                        });

    }

    /**
     * Fills the header through setViewData, then derives type and back_type and styles the follow
     * button for another user's profile. For the own profile it copies the profile into
     * PublicResource instead. In both cases it rebinds the relationship, fans and attention
     * listeners with the analytics code for this viewer.
     */
    final void setUserInfoText(final LoginOrReginBean data) {
        setViewData(data);
        if (!user_id.equals(PublicResource.getInstance().getUserId())) {
            tvRelationship.setVisibility(View.VISIBLE);
            // The relation code comes from the stored loginOrReginBean, so the caller must have
            // assigned it before calling.
            type = this.loginOrReginBean.getUser_per();//拿到用户状态
            //判断是否拉黑
            if (type == 0) {
                //先判断拉黑
                if (!user_id.equals(PublicResource.getInstance().getUserId())
                        && loginOrReginBean.getSelf_user_blacklist() != null
                        && loginOrReginBean.getUser_blacklist() != null) {
                    // Both lists are empty: there is no block either way, so back_type resets to 0
                    // and a plain follow button is shown.
                    if (loginOrReginBean.getSelf_user_blacklist().size() == 0 && loginOrReginBean.getUser_blacklist().size() == 0) {
                        back_type = 0;
                        tvRelationship.setText(R.string.attention);
                        tvRelationship.setBackgroundResource(R.drawable.attention_back);
                        tvRelationship.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        List<String> black = new ArrayList<>();
                        for (int i = 0; i < loginOrReginBean.getSelf_user_blacklist().size(); i++) {
                            black.add(loginOrReginBean.getSelf_user_blacklist().get(i).getUser_id());
                        }
                        // The viewer's self blacklist is searched for the displayed id, and the
                        // displayed user's blacklist for the viewer's id. For example, matches in
                        // both lists give back_type 3, a match only in the second gives 2, and no
                        // match leaves back_type and the button as they were.
                        boolean contains = black.contains(user_id);
                        List<String> black1 = new ArrayList<>();
                        for (int i = 0; i < loginOrReginBean.getUser_blacklist().size(); i++) {
                            black1.add(loginOrReginBean.getUser_blacklist().get(i).getUser_id());
                        }
                        boolean contains1 = black1.contains(PublicResource.getInstance().getUserId());
                        if (contains) {
                            back_type = 1;
                            tvRelationship.setText("- 解除");
                            tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                            tvRelationship.setTextColor(getResources().getColor(R.color.color_61656d_45));
                        }
                        if (contains1) {
                            back_type = 2;
                        }
                        if (contains && contains1) back_type = 3;
                    }
                } else {
                    // One of the lists is missing: the plain follow label is shown and back_type
                    // is left unchanged.
                    if (!user_id.equals(PublicResource.getInstance().getUserId())) {
                        tvRelationship.setText("+ 关注");
                        tvRelationship.setBackgroundResource(R.drawable.attention_back);
                        tvRelationship.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else if (type == 1 || type == 3) {
                // Types 1 and 3 both show the followed style; only the label tells one-way
                // following (1) from mutual following (3).
                if (type == 3) {
                    tvRelationship.setText(R.string.attention_each);
                } else
                    tvRelationship.setText(R.string.has_attention);
                final FocusEntity focusEntity = new FocusEntity();
                focusEntity.userId = loginOrReginBean.getUser_id();
                tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                tvRelationship.setTextColor(getResources().getColor(R.color.color_61656d_45));
            } else {
                // Types 2 and 4 and any other value fall here: the attention label in the outlined
                // style.
                tvRelationship.setText(R.string.attention);
                tvRelationship.setBackgroundResource(R.drawable.btn_attention_user);
                tvRelationship.setTextColor(getResources().getColor(R.color.color_fb4919));
            }
        } else {
            // On the own profile, the fetched values overwrite the locally stored copies, with
            // null text fields stored as "". onMessageEvent and callCamera later read these stored
            // values.
            PublicResource.getInstance().setUserNickName(loginOrReginBean.getUser_nikename());//用户昵称
            PublicResource.getInstance().setUserRealName(loginOrReginBean.getUser_realname() == null ? "" : loginOrReginBean.getUser_realname());//真实姓名
            PublicResource.getInstance().setUserSign(loginOrReginBean.getUser_autograph() == null ? "" : loginOrReginBean.getUser_autograph());//个人描述
            PublicResource.getInstance().setUserAgent(loginOrReginBean.getUser_agent() == null ? "" : loginOrReginBean.getUser_agent());//用户性别
            PublicResource.getInstance().setUserAge(loginOrReginBean.getUser_age() == null ? "" : loginOrReginBean.getUser_age());//年龄
            PublicResource.getInstance().setUserLocation(loginOrReginBean.getUser_location() == null ? "" : loginOrReginBean.getUser_location());//所在地
            PublicResource.getInstance().setUserPeciality(loginOrReginBean.getUser_speciality() == null ? "" : loginOrReginBean.getUser_speciality());//特长
            PublicResource.getInstance().setUserSchoolStartTime(loginOrReginBean.getUser_school_start_time() == null ? "" : loginOrReginBean.getUser_school_start_time());//入学日期
            PublicResource.getInstance().setUserImage(loginOrReginBean.getUser_image() == null ? "" : loginOrReginBean.getUser_image());//头像
            PublicResource.getInstance().setUserIsQuestion(loginOrReginBean.getIs_question());//是否主动提问
            PublicResource.getInstance().setUserType(loginOrReginBean.getUser_type());//用户类型
            PublicResource.getInstance().setUserContributor(loginOrReginBean.getUser_contributor());//投稿人类型
            PublicResource.getInstance().setUserTarget(loginOrReginBean.getUser_target());//目标
            PublicResource.getInstance().setUserIdentity(loginOrReginBean.getUser_identity_class());
            PublicResource.getInstance().setUserSchool(loginOrReginBean.getUser_school());//学校
            PublicResource.getInstance().setUserBackImage(loginOrReginBean.getUser_background_map());//背景图
            // Difficulty 1 to 4 maps to level 10 to 40, and anything else maps to 0. callCamera
            // divides this by 10, so difficulty 3 becomes "3.0".
            if (loginOrReginBean.getDifficulty() == 1)
                PublicResource.getInstance().setUserLevel(10);
            else if (loginOrReginBean.getDifficulty() == 2)
                PublicResource.getInstance().setUserLevel(20);
            else if (loginOrReginBean.getDifficulty() == 3)
                PublicResource.getInstance().setUserLevel(30);
            else if (loginOrReginBean.getDifficulty() == 4)
                PublicResource.getInstance().setUserLevel(40);
            else PublicResource.getInstance().setUserLevel(0);

        }
        // 8 on the own profile, 17 for userType 6 and 16 otherwise. This is the same rule the tab
        // and avatar analytics use.
        int code = 0;
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            code = 8;
        } else {
            if (userType == 6) {
                code = 17;
            } else {
                code = 16;
            }
        }
        tvRelationship.setOnClickListener(new BaseOnClickListener(25, code, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                // An empty stored user id means nobody is signed in, so the button leads to login
                // instead of changing the relation.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class));
                } else {
                    // When the other user has blocked the viewer (2 or 3), following is refused.
                    // When only the viewer has blocked them (1), the same button unblocks instead
                    // of following.
                    if (back_type == 3 || back_type == 2) {
                        SnackBarUtils.showError(getActivity(), R.string.you_block_can_not_attion);
                    } else {
                        if (back_type == 1) {
                            RetrofitClient.getInstance(getContext())
                                    .HttpPost(RetrofitClient.apiService.CancelPullBlack(PublicResource.getInstance().getUserId(), user_id),
                                            new HttpCallBack(getContext()) {

                                                @Override
                                                protected void onSuccess(BaseResult result) {
                                                    if (result.getState() == 0) {
                                                        tvRelationship.setText("+ 关注");
                                                        tvRelationship.setBackgroundResource(R.drawable.attention_back);
                                                        tvRelationship.setTextColor(getResources().getColor(R.color.white));
                                                        SnackBarUtils.showSuccess(getActivity(), R.string.cancle_black_success);
                                                        back_type = 0;
                                                        // Contributor pages were created with the old
                                                        // back_type and are told about the cleared state;
                                                        // userType 6 pages have no such hook.
                                                        if (userType != 6) {
                                                            if (contributorWorksFragment1 != null)
                                                                contributorWorksFragment1.refresh(back_type);
                                                            if (contributorWorksFragment2 != null)
                                                                contributorWorksFragment2.refresh(back_type);
                                                        }
                                                        // Relation type 0 is broadcast after unblocking,
                                                        // which also makes this fragment's own handler
                                                        // redraw the follow button.
                                                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(0, user_id)));
                                                    }
                                                }

                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                                                }

                                            });
                        } else {
                            changeRelation();
                        }
                    }
                }
            }
        }));
        // Fans and following lists open only when there is no block. back_type 2 shows one
        // message, and 1 or 3 show the other.
        llFans.setOnClickListener(new BaseOnClickListener(85, code, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (back_type == 0) {
                    startActivity(new Intent(getContext(), AttentionOrFansNewActivity.class).putExtra("source", "fans").putExtra("user_id", user_id).putExtra("userType", userType));
                } else if (back_type == 2) {
                    SnackBarUtils.showError(getActivity(), R.string.block_can_not_see);
                } else {
                    SnackBarUtils.showError(getActivity(), R.string.you_block_can_not_see);
                }
            }
        }));
        llAttention.setOnClickListener(new BaseOnClickListener(84, code, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (back_type == 0) {
                    startActivity(new Intent(getContext(), AttentionOrFansNewActivity.class).putExtra("source", "attention").putExtra("user_id", user_id).putExtra("userType", userType));
                } else if (back_type == 2) {
                    SnackBarUtils.showError(getActivity(), R.string.block_can_not_see);
                } else {
                    SnackBarUtils.showError(getActivity(), R.string.you_block_can_not_see);
                }
            }
        }));
    }

    /**
     * Follows or unfollows the displayed user depending on type, then updates type, the button and
     * the block state, and broadcasts the change. Failures are only logged, and type stays
     * unchanged.
     */
    final void changeRelation() {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(),
                        user_id,
                        type == 0 || type == 2 ? "1" : "2"),
                        new HttpCallBack(getActivity()) {
                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                                Logs.e("onFailure:comment_FollowUser");
                            }

                            @Override
                            protected void onSuccess(BaseResult result) {
                                // Follow transitions: 0 becomes 1 and 2 becomes 3, so following
                                // someone who already follows the viewer yields a mutual state.
                                if (result.getState() == 0) {
                                    //更新type值。
                                    if (type == 0 || type == 2) {
                                        //关注
                                        if (tvRelationship == null) return;
                                        if (type == 0)
                                            tvRelationship.setText(R.string.has_attention);
                                        else if (type == 2)
                                            tvRelationship.setText(R.string.attention_each);
                                        tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                                        tvRelationship.setTextColor(getResources().getColor(R.color.color_61656d_45));
                                        if (type == 0)
                                            type = 1;
                                        else type = 3;
                                        // A successful follow clears any block state the viewer
                                        // held, and the contributor pages are refreshed to match.
                                        if (back_type != 0) {
                                            back_type = 0;
                                            if (userType != 6) {
                                                if (contributorWorksFragment1 != null)
                                                    contributorWorksFragment1.refresh(back_type);
                                                if (contributorWorksFragment2 != null)
                                                    contributorWorksFragment2.refresh(back_type);
                                            }
                                        }
                                        // Posts follow-event ids 37 and 104, then the id 39 below.
                                        // Those messages carry the new type, so the header's own
                                        // handler reapplies the same look.
                                        EventBus.getDefault().post(new BusMessage(37, ""));
                                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, user_id, type, "")));
                                        final FocusEntity focusEntity = new FocusEntity();
                                        focusEntity.userId = loginOrReginBean.getUser_id();
                                    } else {
                                        //取关
                                        if (type == 1)
                                            type = 0;
                                        else type = 2;
                                        // Unfollow path: 1 becomes 0, and any other value, 3
                                        // included, becomes 2. For example, a mutual follow (3)
                                        // drops to "followed by them" (2) and shows the plain
                                        // follow button.
                                        tvRelationship.setText("+ 关注");
                                        tvRelationship.setBackgroundResource(R.drawable.attention_back);
                                        tvRelationship.setTextColor(getResources().getColor(R.color.white));
                                        EventBus.getDefault().post(new BusMessage(38, ""));
                                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, user_id, type, "")));
                                    }
                                    EventBus.getDefault().post(new BusMessage(39, new RelationBean(type, user_id)));
                                }
                            }
                        });

    }

    /**
     * Writes the fetched profile into the header views. It skips views that are already unbound
     * and sets the settings-icon listener, the medal row, the target text and the delayed follow
     * guide.
     */
    private void setViewData(final LoginOrReginBean loginOrReginBean) {
        if (tvName != null) tvName.setText(loginOrReginBean.getUser_nikename());
        // TextUtils.isEmpty is true for both null and "", so either value shows the default
        // description text.
        if (tvSign != null)
            tvSign.setText(
                    TextUtils.isEmpty(loginOrReginBean.getUser_autograph()) || loginOrReginBean.getUser_autograph() == null ?
                            getResources().getString(R.string.default_desc_new) : loginOrReginBean.getUser_autograph());
        if (tvFans != null)
            tvFans.setText(DateUtil.getLikeNewNum(loginOrReginBean.getUser_Fans_num()));
        if (tv_thx != null) {
            // This check uses the raw user_type, not the folded userType, so only a value of
            // exactly 1 hides the thanks row.
            if(loginOrReginBean.getUser_type()!=1) {
                ll_thx.setVisibility(View.VISIBLE);
                tv_thx.setText(DateUtil.getLikeNewNum(loginOrReginBean.getThx_num()));
            }else{
                ll_thx.setVisibility(View.GONE);
            }
        }
        if (loginOrReginBean.getUser_background_map() != null && !loginOrReginBean.getUser_background_map().isEmpty()) {
            GlideUtil.displayImg(getContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + loginOrReginBean.getUser_background_map());
        } else {
            ivBackMine.setBackgroundResource(R.drawable.mine_new_back);
        }
        if (tvPic != null)
            tvPic.setText(DateUtil.getLikeNewNum(loginOrReginBean.getTo_pick_num()));
        if (tvAttention != null)
            tvAttention.setText(DateUtil.getLikeNewNum(loginOrReginBean.getUser_follow_num()));
        if (!TextUtils.isEmpty(loginOrReginBean.getUser_image())) {
            GlideUtil.displayImg(getContext(), ivImage, Config.DOWNLOAD_BASE_URL + loginOrReginBean.getUser_image(), R.drawable.default_head);
        }
        tvTopName.setText(loginOrReginBean.getUser_nikename());
        if (ivSex != null) {
            // The sex/location row is hidden when both values are null. With a non-null agent it
            // is shown when the agent is not "0" or "3", or when the location is non-empty. For
            // example, agent "0" with location "X" shows only the location, and agent "3" with an
            // empty location hides the row.
            if (loginOrReginBean.getUser_agent() == null && loginOrReginBean.getUser_location() == null) {
                llSex.setVisibility(View.GONE);

            } else {
                if (loginOrReginBean.getUser_agent() == null) {

                } else if (!(loginOrReginBean.getUser_agent().equals("0") || loginOrReginBean.getUser_agent().equals("3"))
                        || (loginOrReginBean.getUser_location() != null && !loginOrReginBean.getUser_location().isEmpty())
                        ) {

                    // "1" shows the male icon, "", "0" and "3" hide the icon, and any other value
                    // shows the generic icon.
                    if (loginOrReginBean.getUser_agent().equals("1")) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.drawable.icon_male);

                    } else if (loginOrReginBean.getUser_agent() == null ||
                            loginOrReginBean.getUser_agent().isEmpty() || loginOrReginBean.getUser_agent().equals("3")) {
                        ivSex.setVisibility(View.GONE);
                    } else if (loginOrReginBean.getUser_agent().equals("0")) {
                        ivSex.setVisibility(View.GONE);
                    } else {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.drawable.icon_sex);
                    }

                    if (loginOrReginBean.getUser_location() != null && !loginOrReginBean.getUser_location().isEmpty()) {
                        tvLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText(loginOrReginBean.getUser_location());
                    }
                } else {
                    llSex.setVisibility(View.GONE);
                }
            }
        }
        int code;
        // The settings listener is set on every profile, although initView shows the icon only on
        // other users' profiles.
        code = this.userType == 6 ? 17 : 16;
        ivSetting.setOnClickListener(new BaseOnClickListener(110, code, getContext(), new BaseInterface() {
            @Override
            public void onClick(final int type) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class));
                } else {
                    showBottom();
                }
            }
        }));
        if (tvTotalNum != null)
            tvTotalNum.setText(String.format(getResources().getString(R.string.record_num), loginOrReginBean.getTotal_num()));
        if (tvTarget != null) {
            // An empty target prompts the owner with an edit icon, and shows a fixed line on other
            // profiles.
            if (loginOrReginBean.getUser_target() == null || loginOrReginBean.getUser_target().isEmpty()) {
                if (user_id.equals(PublicResource.getInstance().getUserId())) {
                    tvTarget.setText("快来写下你的目标吧！");
                    iv_target_icon.setVisibility(View.VISIBLE);
                } else {
                    tvTarget.setText("他还未设置目标");
                    iv_target_icon.setVisibility(View.GONE);
                }

            } else {
                tvTarget.setText(loginOrReginBean.getUser_target());
                iv_target_icon.setVisibility(View.GONE);
            }
        }

        if (userType == 6) {
            llMedal.setVisibility(View.VISIBLE);
            tvSpeak.setText(String.format(getResources().getString(R.string.get_listen), DateUtil.getLikeNewNum(loginOrReginBean.getOutput_count())));
            String level = "1";
            // An empty experience level falls back to "1", so the label reads "Lv.1".
            if (!TextUtils.isEmpty(loginOrReginBean.getExperience_level())) {
                level = loginOrReginBean.getExperience_level();
            }
            tv_today_level.setText("Lv." + level);
        } else {
            llMedal.setVisibility(View.GONE);
        }

        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            ivDesc.setOnClickListener(new BaseOnClickListener(90, 8, getContext(), new BaseInterface() {
                @Override
                public void onClick(int type) {
                    startActivity(new Intent(getContext(), PlanDescActivity.class).putExtra("day", loginOrReginBean.getTotal_num()));
                }
            }));
        }
        //未关注时显示引导
        if (!user_id.equals(PublicResource.getInstance().getUserId())
                && (loginOrReginBean.getUser_per() == 0 || loginOrReginBean.getUser_per() == 2)) {
            // The follow guide is shown only when the viewer does not follow this user (user_per 0
            // or 2) and its stored flag is unset. It is delayed 500 ms and skipped for a raw
            // user_type of 6; any error while showing it is ignored.
            if (!PublicResource.getInstance().getDuide6()) {
                tvRelationship.postDelayed(() -> {
                    if (loginOrReginBean.getUser_type() != 6)
                        try {
                            showGuide();
                        } catch (Exception ignored) {
                        }
                }, 500);

            }
        }
    }

    /**
     * Handles EventBus messages on the main thread. Ids 45, 46, 102, 47, 42 and 12 apply only on
     * the own profile and reread values from PublicResource, not from the message. Id 39 carries a
     * RelationBean and applies to any profile whose id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            // Id 45 redraws the background from the stored path, and ids 46 and 102 recount the
            // drafts.
            if (busMessage.getId() == 45) {
                if (PublicResource.getInstance().getUserBackImage().isEmpty()) {
                    ivBackMine.setBackgroundResource(R.drawable.mine_new_back);
                } else {
                    GlideUtil.displayImg(getContext(), ivBackMine,
                            Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserBackImage(), R.drawable.mine_new_back);
                }
            } else if (busMessage.getId() == 46) {
                showDraft();

            } else if (busMessage.getId() == 102) {
                showDraft();

            } else if (busMessage.getId() == 47) {
                if (tvTarget != null) {
                    // Id 47 updates the target text only when the stored target is non-empty; an
                    // empty target leaves the old text in place.
                    if (!PublicResource.getInstance().getUserTarget().isEmpty()) {
                        tvTarget.setText(PublicResource.getInstance().getUserTarget());
                        iv_target_icon.setVisibility(View.GONE);
                    }
                }

            } else if (busMessage.getId() == 42) {//昵称
                if (tvName != null) {
                    tvName.setText(PublicResource.getInstance().getUserNickName());
                    // The row is hidden when the location is empty and the agent is empty or "3".
                    // Otherwise it is shown, the location appears when set, and the icon follows
                    // the agent: "1" shows the male icon and other values show the generic icon.
                    if (PublicResource.getInstance().getUserLocation().isEmpty()
                            && (PublicResource.getInstance().getUserAgent().isEmpty()
                            || PublicResource.getInstance().getUserAgent().equals("3"))
                    ) llSex.setVisibility(View.GONE);
                    else {
                        llSex.setVisibility(View.VISIBLE);
                        if (!PublicResource.getInstance().getUserLocation().isEmpty()) {
                            tvLocation.setVisibility(View.VISIBLE);
                            tvLocation.setText(PublicResource.getInstance().getUserLocation());
                        }
                        if (PublicResource.getInstance().getUserAgent().isEmpty()
                                || PublicResource.getInstance().getUserAgent().equals("3")
                        ) {
                            ivSex.setVisibility(View.GONE);
                        } else if (PublicResource.getInstance().getUserAgent().equals("1")) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.drawable.icon_male);
                        } else {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.drawable.icon_sex);
                        }
                    }

                    tvSign.setText(TextUtils.isEmpty(PublicResource.getInstance().getUserSign()) ?
                            getResources().getString(R.string.default_desc_new) : PublicResource.getInstance().getUserSign());
                }
            } else if (busMessage.getId() == 12) {
                if (ivImage != null) {
                    GlideUtil.displayImg(getContext(), ivImage, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
                }
            }
        }
        if (busMessage.getId() == 39) {
            // An unbound view field means the view is gone, so relation updates are dropped.
            if (ivSetting == null)
                return;
            RelationBean msg = (RelationBean) busMessage.getMsg();
            if (msg != null) {
                int type = msg.getType();
                if (msg.getUser_id().equals(user_id)) {//关注事件
                    // The field is updated before the view changes so that the next changeRelation
                    // sends the right direction.
                    this.type = type;
                    // Type 4 means the user has been blocked, and the profile screen closes.
                    if (type == 4) {//拉黑
                        getActivity().finish();
                    } else if (type == 0 || type == 2) {
                        tvRelationship.setText("+ 关注");
                        tvRelationship.setBackgroundResource(R.drawable.attention_back);
                        tvRelationship.setTextColor(getResources().getColor(R.color.white));
                    } else if (type == 1 || type == 3) {
                        if (type == 3) {
                            tvRelationship.setText(R.string.attention_each);
                        } else
                            tvRelationship.setText(R.string.has_attention);
                        tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                        tvRelationship.setTextColor(getResources().getColor(R.color.color_61656d_45));
                    }

                }
            }

        }

    }

    /**
     * Builds the study calendar. It counts back from a date one or two months ahead of the server
     * time, producing at least 30 week columns, marks the days that have notebook records, adds
     * month headers, and syncs the header strip with the grid's horizontal scroll.
     */
    private void initData(int create_time, List<NoteBean> news) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(now_time));
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);//获取星期，注意！星期天为1，星期一为2
        // This holds the week of the month, not a day count.
        int daysOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);

        // The month index moves ahead by two after the third week and by one otherwise. For
        // example, index 4 in week 2 becomes 5 and in week 4 becomes 6; index 11 in week 4 becomes
        // 1 with the year incremented.
        if (daysOfMonth > 3) {//当前处于本月第3周之后
            if (monthOfYear == 11) {
                monthOfYear = 1;
                year = year + 1;
            } else if (monthOfYear == 12) {
                monthOfYear = 2;
                year = year + 1;
            } else {
                monthOfYear = monthOfYear + 2;
            }
        } else {
            if (monthOfYear == 12) {
                monthOfYear = 1;
                year = year + 1;
            } else monthOfYear = monthOfYear + 1;
        }
        long firstMondayOfTheDate = DateUtil.getFirstMondayOfTheMonth(year, monthOfYear);
        String showDate = DateUtil.formatShowLocalTime(String.valueOf(firstMondayOfTheDate), 3);
        Logs.e("日历：" + showDate);
        // The account's creation time is scaled from seconds to milliseconds and used to find the
        // oldest column the calendar must reach.
        calendar.setTime(new Date(create_time * 1000L));
        long firstMondayOfTheMonth = DateUtil.getFirstMondayOfTheMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

        String showDate1 = DateUtil.formatShowLocalTime(String.valueOf(firstMondayOfTheMonth), 3);
        Logs.e("日历：" + showDate1);
        // Whole weeks between the two anchors. A week is 604,800,000 ms, which still fits in an
        // int. For example, a 12-week gap becomes 30 after the floor below, giving 210 cells.
        int weeks = (int) ((firstMondayOfTheDate - firstMondayOfTheMonth) / (1000 * 60 * 60 * 24 * 7));
        if (weeks < 30) {
            weeks = 30;
        }
        int temp = 0;
        for (int i = 0; i < weeks; i++) {
            for (int j = 0; j < 7; j++) {
                // Column i holds the seven days that lie 7i+7 down to 7i+1 days before the anchor,
                // in ascending order within the column. For example, column 0 starts seven days
                // before the anchor and ends the day before it.
                long day_time = firstMondayOfTheDate - ((7 - j) + (i * 7)) * 24 * 60 * 60 * 1000L;
                calendar.setTime(new Date(day_time));
                // When a cell is a month end, its column distance from the previous month end is
                // stored. Column 0 records only a month, not a distance. For example, month ends
                // in columns 2, 6 and 11 give lines [2, 4, 5] and three months.
                boolean last = isLastDayOfMonth(new Date(day_time));
                if (last) {
                    String showDate2 = DateUtil.formatShowLocalTime(String.valueOf(day_time), 3);
                    int weekOfYear = i - temp;
                    Logs.e("日历最后一天：" + showDate2 + "几行：" + weekOfYear);
                    if (i != 0) {
                        lines.add(weekOfYear);
                        temp = i;
                    }
                    months.add(day_time);
                }
                NoteBean noteBean = new NoteBean();
                noteBean.setCreate_time(day_time);
                days.add(noteBean);
            }
        }
        // Server records are matched to cells through List.indexOf, that is NoteBean equality. A
        // record with a super_num of 0 marks a day as type 1, any other super_num as type 2, and
        // unmatched records are ignored.
        for (int i = 0; i < news.size(); i++) {
            int j = days.indexOf(news.get(i));
            if (j != -1) {//和网上返回的记录数据有匹配，更新数据
                NoteBean noteBean = days.get(j);
                if (news.get(i).getSuper_num() == 0) {
                    noteBean.setType(1);
                } else {
                    noteBean.setType(2);
                }
                days.set(j, noteBean);
            }
        }
        // Every header but the last is as wide as its stored column gap, and the last always uses
        // 5. So lines is read only up to months.size() - 2, which it always covers.
        for (int i = 0; i < months.size(); i++) {
            TopMouthView mouthView = new TopMouthView(getContext());
            if (i == months.size() - 1) {
                mouthView.setData(5, months.get(i));
            } else mouthView.setData(lines.get(i), months.get(i));
            RelativeLayout rlView = mouthView.getRlView();
            llContainer.addView(rlView);
        }

        // Seven rows laid out horizontally, so each column of the grid is one week column from
        // days, newest on the left.
        GridLayoutManager gridLayoutManagerEn = new GridLayoutManager(getContext(), 7, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManagerEn);
        nested.setSmoothScrollingEnabled(false);
        // Returning true consumes every touch, so the header strip can move only through the grid
        // scroll listener below.
        nested.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        CalendarChildAdapter studyRoomAdapter = new CalendarChildAdapter(getContext(), days);
        recyclerView.setAdapter(studyRoomAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logs.e("onScrolled:dx" + dx);
                // The header strip follows the grid's horizontal movement pixel for pixel.
                nested.scrollBy(dx, dy);
            }
        });
        // The draft count is refreshed here, and the plan area is shown only now, once the
        // calendar is filled.
        showDraft();
        llPlan.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the signed-in user's drafts in the local greenDAO database and shows or hides the
     * draft entry. On other profiles the entry is always hidden.
     */
    private void showDraft() {
        if (user_id.equals(PublicResource.getInstance().getUserId())) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), "gluttony.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            QueryBuilder<DraftBoxBean> queryBuilder = daoMaster.newSession().queryBuilder(DraftBoxBean.class);
            List<DraftBoxBean> drafts = null;
            try {
                // list() loads the matching rows into memory before the helper is closed below. If
                // the query throws, drafts stays null and the entry is hidden.
                drafts = queryBuilder.where(DraftBoxBeanDao.Properties.BelongToUserId.eq(PublicResource.getInstance().getUserId())).list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.close();
            if (drafts == null || drafts.size() == 0) {
                flDraft.setVisibility(View.GONE);
            } else {
                flDraft.setVisibility(View.VISIBLE);
                tvDraft.setText(String.format(getResources().getString(R.string.draft_box), drafts.size()));
            }
        } else {
            flDraft.setVisibility(View.GONE);
        }

    }

    /**
     * A day is the last of its month when its day-of-month equals that month's actual maximum. For
     * example, the 29th counts in a 29-day February.
     */
    public boolean isLastDayOfMonth(Date date) {
        // 当天是否为当月最后一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 得到指定月份前一天（即上个月最后一天）23:59:59 的日期
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        // month is a Calendar month index (0 = January). Day 1 at 23:59:59 minus one day gives the
        // previous month's last day at 23:59:59. For example, index 2 yields the last day of
        // February. Milliseconds keep the current clock's value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DATE, -1);
        Date date = cal.getTime();
        // The Date was already taken above, so changing the calendar afterwards does not affect
        // the returned value.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.getTime();
        return date;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, which is what the many null checks in late callbacks rely
        // on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations made in onViewCreated are undone here, at the end of the fragment's
        // life rather than the view's.
        SpokenBackend.getInstance().unregisterOperateViewChanged(mOperateCallback);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs once storage permission is held: it ensures the app's file path exists, then opens the
     * draft box.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void callRead() {
        FileUtil.CreatePath(getActivity().getApplicationContext());
        startActivity(new Intent(getContext(), DraftBoxActivity.class));
    }

    /**
     * Called when storage permission is permanently denied; the dialog's confirm action opens this
     * app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCallRead() {
        new PermissionDialog(getContext(), 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name makes the settings action open this
                // app's details page.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }

        }).show();
    }

    /**
     * Runs once storage, camera and audio permissions are all held. It resets the shared
     * CameraNeedData, passing only the stored level as a decimal string (20 becomes "2.0"), then
     * opens the recorder.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera() {
        FileUtil.CreatePath(getActivity().getApplicationContext());
        CameraNeedData.getInstance().setData(null, 0,"", 0,
                "","","","",false,
                "",String.valueOf(PublicResource.getInstance().getUserLevel()/10F),
                "","","",0,
                "","",0,"");
        startActivity(new Intent(getActivity(), ShortHomeActivity.class));
    }

    /**
     * Same settings shortcut as the storage case, shown with dialog type 6 when any camera-related
     * permission is permanently denied.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }

        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant made from the system dialog would never reach callRead
        // or callCamera.
        MineNewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Highlights the collapsing header to suggest following this user. It does not auto-dismiss;
     * only the component's callback closes it and stores the flag, so a guide that is never tapped
     * will show again on a later visit.
     */
    private void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(collaps)
                .setHighTargetGraphStyle(0)
                .setAlpha(170).setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });

        builder.addComponent(new SimpleComponent1(view -> {
            if (guide != null) {
                guide.dismiss();
                PublicResource.getInstance().setDuide6(true);
            }
        }));
        // The guide is stored in the field before show, because the component callback above reads
        // the field to dismiss it.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }
}
