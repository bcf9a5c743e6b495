/*
 * Runs the app's main screen: a three-page pager (find, home, community) with a bottom tab bar, a
 * left navigation drawer, and top progress rings for output and experience. On creation it binds
 * views and wires the drawer entries and tabs. For a logged-in user it loads today's study state
 * together with user info, then the next badge thresholds, and shows the results as ring progress
 * and a coloured day badge. It also offers app updates and downloads the package once storage
 * permission is granted, prompts for notifications at most three times on different days, and
 * handles EventBus messages by numeric id. The progress code shares the fields dayState, now_time
 * and the two badge ids, plus the values it stores in PublicResource.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NotificationManagerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AutoUploadDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PushDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CreditPushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HomeDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageRed;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NextCreditBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TodayBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommunityFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.FindNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.HomeFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.CreditNewDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ProtectionAndPrivacyDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideHeader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.UpLoadApkInterface;
import com.google.android.material.navigation.NavigationView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页面 - 包含底部导航栏和抽屉菜单
 * <p>
 * 这是应用的核心界面，承载以下功能模块：
 * 1. 底部导航栏：发现、首页、社区三个子页面切换
 * 2. 侧边栏（抽屉菜单）：用户信息、学习进度、功能入口
 * 3. 权限管理：下载更新包所需的存储权限
 * 4. 应用初始化：通知提示、自动更新检查
 * 5. 学习进度追踪：每日学习状态、积分进度等
 * <p>
 * 使用 RuntimePermissions 注解处理 Android 6.0+ 的运行时权限
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * 首页Fragment
     */
    private HomeFragment homeFragment;

    /**
     * 社区Fragment
     */
    private CommunityFragment communityFragment;

    /**
     * 底部导航栏容器 - 包含三个导航按钮
     */
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    /**
     * Fragment列表 - 用于ViewPager适配器
     */
    private List<BaseFragment> fragments;

    /**
     * 输出进度环形进度条（主页面顶部）
     */
    @BindView(R.id.circularProgressBar1)
    CircularProgressBar circularProgressBar1;

    /**
     * 经验进度环形进度条（主页面顶部）
     */
    @BindView(R.id.circularProgressBar2)
    CircularProgressBar circularProgressBar2;

    /**
     * 抽屉布局容器
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * 总经验显示文本（抽屉内）
     */
    private TextView tvListenLeft;

    /**
     * 输出数显示文本（抽屉内）
     */
    private TextView tvSpeakLeft;

    /**
     * 学习天数显示文本（抽屉内）
     */
    private TextView tvDayLeft;

    /**
     * 顶部左侧容器
     */
    @BindView(R.id.fl_top_left)
    RelativeLayout flTopLeft;

    /**
     * 返回按钮容器
     */
    @BindView(R.id.fl_back)
    FrameLayout fl_back;

    /**
     * 用户头像视图（抽屉菜单内）
     */
    private RoundImageView headImage;

    /**
     * 昵称显示文本（抽屉菜单内）
     */
    private TextView nickNameText;

    /**
     * 自动更新对话框
     */
    private AutoUploadDialog updateDialog;

    /**
     * 当前选中的Tab索引（0=发现, 1=首页, 2=社区）
     */
    private int currentTab = 1;

    /**
     * 侧边栏导航视图
     */
    @BindView(R.id.nav_view)
    NavigationView navView;

    /**
     * 用户头像（主页面左上角）
     */
    @BindView(R.id.iv_my_icon)
    RoundImageView ivMyIcon;

    @BindView(R.id.iv_news_home)
    ImageView ivNewsHome;

    /**
     * 发现Fragment
     */
    private FindNewFragment findNewFragment;

    /**
     * 底部导航 - 首页按钮容器
     */
    @BindView(R.id.ll_home)
    RelativeLayout llHome;

    /**
     * 底部导航 - 发现按钮容器
     */
    @BindView(R.id.ll_find)
    RelativeLayout llFind;

    /**
     * 学习天数显示文本（主页面）
     */
    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * 发现按钮文本
     */
    @BindView(R.id.tv_find)
    TextView tvFind;

    /**
     * 底部导航 - 社区按钮容器
     */
    @BindView(R.id.ll_news)
    RelativeLayout llNews;

    /**
     * 首页按钮文本
     */
    @BindView(R.id.tv_home)
    TextView tvHome;

    /**
     * 社区按钮文本
     */
    @BindView(R.id.tv_news)
    TextView tvNews;

    /**
     * 主页视图容器
     */
    @BindView(R.id.vp_container)
    MyViewPager vpContainer;

    /**
     * 首页指示点
     */
    @BindView(R.id.view_home)
    View viewHome;

    /**
     * 发现指示点
     */
    @BindView(R.id.view_find)
    View viewFind;

    /**
     * 社区指示点
     */
    @BindView(R.id.view_news)
    View viewNews;

    /**
     * 搜索按钮（主页面右上角）
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * 消息红点（抽屉内）
     */
    private View messageRedDot;

    /**
     * 左侧抽屉内的第二进度环（经验进度）
     */
    private CircularProgressBar leftProgressBar2;

    /**
     * 左侧抽屉内的第一进度环（输出进度）
     */
    private CircularProgressBar leftProgressBar1;

    /**
     * 推送数据Bean - 从通知打开App时传递的数据
     */
    private PushBean pushBean;

    // ==================== 学习进度相关变量 ====================
    private String output_badge_id = "";  // 当前输出积分徽章ID
    /**
     * Holds the badge id returned by the last loadCreditProgress response;
     * updateExperienceProgress sends it back once total experience reaches the stored end
     * threshold.
     */
    private String experience_badge_id = "";  // 当前经验积分徽章ID
    /**
     * Seconds-based server time taken from the today-status responses; onResume treats the initial
     * "-1" as "no server time yet" and skips its day-change check.
     */
    private String now_time = "-1";  // 服务器当前时间戳

    /**
     * 每日学习状态
     * 0 = 未学习（灰色）
     * 1 = 橙色
     * 2 = 黄色
     */
    private int dayState = 0;

    /**
     * 通知权限辅助工具
     */
    private NotificationManagerUtils notificationHelper;

    // ==================== 积分弹窗处理 ====================

    /**
     * 待显示的积分弹窗队列
     * 当接收到积分推送时，如果当前不在MainActivity，会将弹窗缓存到这里
     */
    private List<CreditNewDialog> creditDialogs = new ArrayList<>();

    private boolean flag = true;

    /**
     * Limits loadHomeData to one automatic repeat when the user-info part comes back null; a later
     * response with user info clears it so another repeat is allowed.
     */
    private boolean homeDataRetried = false;

    /**
     * 上次按返回键的时间戳
     * 用于实现"再按一次退出"功能
     */
    private long lastBackPressTime = 0;

    /**
     * 获取当前选中的Tab索引
     *
     * @return Tab索引（0=发现, 1=首页, 2=社区）
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Activity创建时的初始化方法
     * <p>
     * 初始化流程：
     * 1. 如果从保存状态恢复，重启Activity
     * 2. 绑定ButterKnife注解视图
     * 3. 初始化侧边栏菜单和点击事件
     * 4. 检查用户登录状态
     * 5. 初始化底部导航栏
     * 6. 检查应用更新
     * 7. 检查通知提示
     * 8. 检查隐私政策
     *
     * @param savedInstanceState Activity保存的状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // In this branch no layout is set and no views or listeners below are created, so
            // every bound field stays unset for this instance.
            reStart();  // 从保存状态恢复时重新启动
        } else {
            // 设置主页面布局 - 包含底部导航栏和侧边栏
            setContentView(R.layout.activity_home_new);
            // Must follow setContentView, because every @BindView field used below (navView,
            // progress rings, tabs) is null until binding.
            ButterKnife.bind(this);  // 绑定视图注解

            // 获取侧边栏头部视图
            View headerView = navView.getHeaderView(0);

            // 初始化侧边栏用户信息视图
            headImage = headerView.findViewById(R.id.iv_head);
            nickNameText = headerView.findViewById(R.id.tv_nick_name);

            // 初始化侧边栏各功能模块视图
            RelativeLayout relativeLayout = headerView.findViewById(R.id.rl_plan);  // 学习计划
            RelativeLayout tv_info = headerView.findViewById(R.id.rl_personal_info);  // 个人信息
            View viewProgress = headerView.findViewById(R.id.view_progress);  // 进度视图
            View viewLevel = headerView.findViewById(R.id.view_level);  // 等级视图
            View tvFeedBack = headerView.findViewById(R.id.tv_feedback);  // 反馈
            RelativeLayout rlFeedBack = headerView.findViewById(R.id.rl_integral);  // 积分
            RelativeLayout rlMessage = headerView.findViewById(R.id.rl_message);  // 消息
            TextView tvCollection = headerView.findViewById(R.id.tv_collection);  // 我的收藏
            TextView tvSetting = headerView.findViewById(R.id.tv_setting);  // 设置
            RelativeLayout rlLevel = headerView.findViewById(R.id.rl_level);  // 等级
            TextView tvCreditSress = headerView.findViewById(R.id.tv_achive);  // 成就/徽章
            messageRedDot = headerView.findViewById(R.id.view_message);  // 消息红点
            View viewIntegral = headerView.findViewById(R.id.view_integral);  // 积分视图
            leftProgressBar2 = headerView.findViewById(R.id.left_circularProgressBar2);  // 经验进度环
            leftProgressBar1 = headerView.findViewById(R.id.left_circularProgressBar1);  // 输出进度环
            // All four rings, the two in the drawer header and the two on the main screen, are
            // given the same TO_LEFT direction so they fill alike.
            leftProgressBar1.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);  // 环1方向反转
            leftProgressBar2.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);  // 环2方向反转
            circularProgressBar1.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
            circularProgressBar2.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);

            // 初始化进度文本
            tvListenLeft = headerView.findViewById(R.id.tv_listen_left);
            tvSpeakLeft = headerView.findViewById(R.id.tv_speak_left);
            tvDayLeft = headerView.findViewById(R.id.tv_day_left);

            // Closes every other activity the manager tracks and keeps only MainActivity; the same
            // call is made again just before the bottom tabs are built.
            FinishActivityManager.getManager().finishAllActivityExceptOne(MainActivity.class);

            // 新手引导：侧边栏各模块未引导时显示标记
            // 等级模块引导标记
            if (!PublicResource.getInstance().getUserNewGuideLevel()) {
                // Each marker in the drawer stays visible until the matching click listener below
                // stores its guide flag as true, so it is shown again on every creation until that
                // entry is opened once.
                viewLevel.setVisibility(View.VISIBLE);
            }
            // 学习计划模块引导标记
            if (!PublicResource.getInstance().getUserNewGuidePlan()) {
                viewProgress.setVisibility(View.VISIBLE);
            }
            // 积分模块引导标记
            if (!PublicResource.getInstance().getUserNewGuideIntegral()) {
                viewIntegral.setVisibility(View.VISIBLE);
            }

            // 加载用户头像
            if (!PublicResource.getInstance().getUserImage().isEmpty()) {
                // The avatar is loaded into both the drawer header and the top-left icon only when
                // a stored image path exists; otherwise both keep their layout image.
                GlideUtil.displayImg(this, headImage, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.mipmap.default_head);
                GlideUtil.displayImg(this, ivMyIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.mipmap.default_head);
            }

            // 检查登录状态
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                // 未登录状态：隐藏进度环，显示登录提示
                circularProgressBar1.setVisibility(View.GONE);
                circularProgressBar2.setVisibility(View.GONE);
                tvDay.setText("未登录");
                // While logged out the pager is set to no-scroll and the drawer is locked closed
                // below; tapping the top-left avatar then opens the login screen instead of the
                // drawer.
                vpContainer.setNoScroll(true);  // 禁止滑动
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setBackgroundResource(R.drawable.btn_gray_day_back);
                tvDayLeft.setBackgroundResource(R.drawable.btn_gray_day_back);
                // A locked-closed drawer cannot be opened by a swipe, and the avatar listener
                // further down only calls openDrawer for a logged-in user.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);  // 锁定抽屉
            } else {
                vpContainer.setNoScroll(false);  // 允许滑动
                // Logged-in users get the stored nickname at once; event 42 and event 77 in
                // onMessageEvent refresh it later.
                nickNameText.setText(PublicResource.getInstance().getUserNickName());
            }

            // ==================== 侧边栏按钮点击事件 ====================

            // 成就/徽章按钮
            tvCreditSress.setOnClickListener(new BaseOnClickListener(81, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, MedalActivity.class));
                }
            }));

            // 反馈按钮
            tvFeedBack.setOnClickListener(new BaseOnClickListener(888888888, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
                }
            }));

            // 积分详情按钮
            rlFeedBack.setOnClickListener(new BaseOnClickListener(888888888, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, MyIntegralActivity.class));
                    // Hiding the marker and storing the flag together keeps the integral marker
                    // from coming back the next time the activity is created.
                    viewIntegral.setVisibility(View.GONE);
                    // 标记积分模块已引导
                    PublicResource.getInstance().setUserNewGuideIntegral(true);
                }
            }));

            // 个人信息按钮
            tv_info.setOnClickListener(new BaseOnClickListener(77, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, MineActivity.class).putExtra("user_id", PublicResource.getInstance().getUserId()));
                }
            }));

            // 学习计划按钮
            relativeLayout.setOnClickListener(new BaseOnClickListener(78, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, ProgressActivity.class));
                    // Same pattern as the integral entry: the plan marker is hidden now and the
                    // stored flag keeps it hidden on later launches.
                    viewProgress.setVisibility(View.GONE);
                    // 标记学习计划模块已引导
                    PublicResource.getInstance().setUserNewGuidePlan(true);
                }
            }));

            // 消息按钮
            rlMessage.setOnClickListener(new BaseOnClickListener(79, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, NewsActivity.class));
                }
            }));

            // 我的收藏按钮
            tvCollection.setOnClickListener(new BaseOnClickListener(80, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, CollectActivity.class));
                }
            }));

            // 等级按钮
            rlLevel.setOnClickListener(new BaseOnClickListener(82, 7, this, new BaseInterface() {
                // Order matters here: the level flag is stored, the drawer closes, the pager moves
                // to the home page if needed, and only then is the level view opened on the home
                // fragment, which exists once initBottomTabs has run.
                @Override
                public void onClick(int bt_id) {
                    // 标记等级模块已引导
                    PublicResource.getInstance().setUserNewGuideLevel(true);
                    viewLevel.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(GravityCompat.START);
                    // 非首页则切换到首页
                    if (currentTab != 1) {
                        switchTab(1);
                    }
                    if (homeFragment != null) {
                        homeFragment.openLevel();
                    }
                }
            }));

            // 搜索按钮（主页面右上角）
            ivSetting.setOnClickListener(new BaseOnClickListener(4, 1, getApplicationContext(), new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    // The same top-right button leads to login when no user id is stored and to
                    // search otherwise; the check runs on each click, so logging in changes its
                    // target without recreating the activity.
                    if (PublicResource.getInstance().getUserId().isEmpty()) {
                        // 未登录状态，跳转登录
                        startActivity(new Intent(MainActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                    } else {
                        // 已登录状态，跳转搜索
                        startActivity(new Intent(MainActivity.this, NewSearchActivity.class));
                    }
                }
            }));

            // 设置按钮
            tvSetting.setOnClickListener(new BaseOnClickListener(83, 7, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                }
            }));

            // ==================== 窗口与状态栏设置 ====================
            // 开启硬件加速
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            // 沉浸式状态栏
            immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

            // ==================== 初始化底部导航 ====================
            FinishActivityManager.getManager().finishAllActivityExceptOne(MainActivity.class);

            // Creates the three fragments and the pager adapter; it needs the bound tab views, so
            // it must stay after ButterKnife.bind.
            initBottomTabs();  // 初始化底部Tab

            // 头像点击打开侧边栏
            ivMyIcon.setOnClickListener(new BaseOnClickListener(3, 1, this, new BaseInterface() {
                @Override
                public void onClick(int bt_id) {
                    if (PublicResource.getInstance().getUserId().isEmpty()) {
                        startActivity(new Intent(MainActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                    } else {
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                }
            }));

            // 加载用户数据
            if (!PublicResource.getInstance().getUserId().isEmpty()) {
                // Push data is read from the launching intent only for a logged-in user;
                // handlePushData does nothing when the extra is absent.
                pushBean = getIntent().getParcelableExtra("push_data");  // 获取推送数据
                handlePushData(pushBean);  // 处理推送数据跳转
                loadMessageRedDot();  // 加载消息红点
                // Starts the combined today-status and user-info request whose result drives the
                // day badge, the drawer counters and, through loadCreditProgress, the rings.
                loadHomeData();  // 加载首页数据
            }

            // 检查应用更新
            try {
                // The version check is wrapped so an exception thrown while it runs here does not
                // stop the notification and privacy checks that follow.
                checkAppUpdate();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // 检查通知提示
            checkPushTime();

            // 显示隐私政策弹窗
            if (!PublicResource.getInstance().getIsWatchPrivacy()) {
                // The dialog is shown each time this branch runs while the stored privacy flag is
                // false; nothing in this method sets that flag.
                new ProtectionAndPrivacyDialog(MainActivity.this).show();
            }
        }
    }

    /**
     * 检查是否需要显示通知提示
     * <p>
     * 提示策略：
     * - 如果已开启通知权限，不显示
     * - 如果提示次数达到3次，不显示
     * - 如果当天已显示过，不显示
     */
    private void checkPushTime() {
        // Kept in a field because the confirm button of the dialog built in showPushDialog calls
        // toSetting on it later.
        notificationHelper = new NotificationManagerUtils(MainActivity.this);
        if (!notificationHelper.isOpen()) {
            // 通知权限未开启
            if (PublicResource.getInstance().getNotificationTime() >= 3) {
                // 已提示3次，不再提示
            } else {
                // 提示次数小于3次
                String time = PublicResource.getInstance().getRegisterTime();
                // An empty stored time means the dialog has never been shown, so it is shown
                // without any date comparison.
                if (time.isEmpty()) {
                    // 首次提示
                    showPushDialog();
                } else {
                    // 检查是否跨天
                    int[] nowdate = DateUtil.getDateDetail();
                    // Only elements 0, 1 and 3 of each array are compared, under the names year,
                    // month and day. Example: a prompt shown earlier the same day gives equal
                    // values and nothing is shown; on a later day the dialog appears again and the
                    // count moves from 1 to 2.
                    int nowYear = nowdate[0];
                    int nowMouth = nowdate[1];
                    int nowDay = nowdate[3];
                    int[] pushDate = DateUtil.getDateDetail(DateUtil.formatShowLocalTime(time, DateUtil.DATE_FORMAT_LOCAL_ONE));
                    int pushYear = pushDate[0];
                    int pushMouth = pushDate[1];
                    int pushDay = pushDate[3];

                    if (nowYear == pushYear && nowMouth == pushMouth && nowDay == pushDay) {
                        // 当天已显示过
                    } else {
                        // 不是同一天，显示
                        showPushDialog();
                    }
                }
            }
        }
    }

    /**
     * 显示通知提示对话框
     * <p>
     * 显示逻辑：
     * - 显示选择按钮
     * - 用户点击"确定"后，打开通知设置
     * - 用户点击"取消"后，关闭对话框
     */
    private void showPushDialog() {
        // The time and the count are stored before either button is pressed, so a prompt that the
        // user cancels still counts toward the limit of three.
        PushDialog dialog = new PushDialog(MainActivity.this);
        // 记录显示时间，用于跨天判断
        PublicResource.getInstance().setRegisterTime(System.currentTimeMillis() + "");
        // 增加提示次数计数
        int time = PublicResource.getInstance().getNotificationTime() + 1;
        PublicResource.getInstance().setNotificationTime(time);

        // The first listener is the confirm action, which dismisses and opens the notification
        // settings; the second only dismisses.
        dialog.showSelectBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 点击确定，打开通知设置
                if (notificationHelper != null) {
                    notificationHelper.toSetting();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();  // 点击取消，关闭对话框
            }
        });
    }

    /**
     * 检查应用版本更新
     * <p>
     * 检查流程：
     * 1. 获取当前应用版本号
     * 2. 请求服务器获取最新版本信息
     * 3. 对比版本号，判断是否有新版本
     * 4. 显示更新对话框
     */
    private void checkAppUpdate() {
        // Reads the installed versionCode to compare with the version the server reports.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        int finalLastVersion = info.versionCode;  // 获取本地版本号
        // The three string arguments are passed as they stand to the version endpoint; the result
        // arrives in onSuccess or onFailure below.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getAppVersion("android", "2", "1"), new HttpCallBack<UpBean>(this) {

            @Override
            protected void onFailure(Throwable t, boolean requestNetSuccess, BaseResult<UpBean> baseResult) {
                Logs.e("onFailure" + t.getMessage());
            }

            @Override
            protected void onSuccess(BaseResult<UpBean> baseResult) {
                if (baseResult.getState() == 0) {
                    // The server's version_name is parsed as an integer and compared with the
                    // local versionCode. Example: local 41 and server "42" give an update offer
                    // with the update flag true; local 42 and server "42" show the dialog once
                    // with the flag false and then store the reminder flag so it is not shown
                    // again until a newer version resets it.
                    int iServiceVersionName = Integer.parseInt(baseResult.getData().getVersion_name());
                    if (finalLastVersion < iServiceVersionName) {
                        // 本地版本号 < 服务器版本号，有更新
                        PublicResource.getInstance().setUpdateMind(false);
                        showUpdateDialog(baseResult.getData(), true);
                    } else {
                        // 本地版本号 >= 服务器版本号
                        if (!PublicResource.getInstance().getUpdateMind()) {
                            // 尚未提示过，显示一次
                            showUpdateDialog(baseResult.getData(), false);
                            PublicResource.getInstance().setUpdateMind(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示更新对话框
     *
     * @param upBean  更新信息
     * @param isForce 是否检测到更高版本
     */
    private void showUpdateDialog(UpBean upBean, boolean isForce) {
        String newVersion = upBean.getVersion_design();
        // The regex is a backslash followed by n, so the text is split on the two-character
        // sequence backslash-n, not on real line breaks; each piece is then joined back with a
        // real newline.
        String[] newVersions = newVersion.split("\\\\n");  // 按换行符分割更新内容
        String sVersion = "";
        for (int i = 0; i < newVersions.length; i++) {
            sVersion += newVersions[i] + "\n";
        }

        Bundle bundle = new Bundle();
        // The force flag string from the server is stored in the bundle; onStoragePermissionDenied
        // later reads it back through getFlag to decide whether to dismiss.
        bundle.putString("flag", upBean.getApp_version_force());  // 强制更新标志
        bundle.putString("content", sVersion);  // 更新内容
        bundle.putString("appUrl", upBean.getVersion_url());  // 下载地址
        bundle.putBoolean("update", isForce);

        updateDialog = new AutoUploadDialog(this, bundle, new UpLoadApkInterface() {
            @Override
            public void fail() {
            }

            @Override
            public void close() {
            }

            // Called by the update dialog; the home guide is shown only if the home fragment
            // exists and the first guide has not been seen.
            @Override
            public void showGuide() {
                if (homeFragment != null) {
                    // 如果首页未显示过新手引导，显示
                    if (!PublicResource.getInstance().getDuide1()) {
                        homeFragment.showNewGuide();
                    }
                }
            }

            @Override
            public void download(String appUrl, ProgressBar bar) {
                // 申请存储权限后下载APK
                MainActivityPermissionsDispatcher.downloadApkWithPermissionCheck(MainActivity.this, appUrl, bar);
            }
        });

        // The server callback can arrive after the activity is gone, so the dialog is shown only
        // while the activity is alive.
        if (!isDestroyed()) {
            updateDialog.show();  // 显示更新对话框
        }
    }

    /**
     * 权限回调 - 存储权限被授予
     * <p>
     * 功能：
     * - 存储权限通过后，开始下载APK文件
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void downloadApk(String appUrl, ProgressBar bar) {

        // The file name must resolve inside Config.LOCAL_PATH; if it does not, the method returns
        // before the dialog enters its downloading state and before any download starts.
        if (localApkFile(appUrl) == null) {
            Log.e("throwable", "invalid apk path: " + appUrl);
            return;
        }

        if (updateDialog != null) {
            // Switches the dialog into its downloading state; the error callback below calls
            // show() to bring it back to the offer.
            updateDialog.startDownload();
        }

        // Makes sure the local directories exist before the downloader writes the package into
        // LOCAL_PATH.
        FileUtil.CreatePath(getApplicationContext());
        // 初始化FileDownloader
        FileDownloader.setup(this);

        // 下载APK
        FileDownloader.getImpl().create("https://video.example/" + appUrl)  // 下载地址
                .setPath(Config.LOCAL_PATH + appUrl)  // 保存路径
                .setListener(new FileDownloadListener() {

                    // installApk checks the path a second time before building the install intent.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // 下载完成，安装APK
                        installApk(appUrl);
                    }

                    // Both values are raw byte counts, so the bar's max is reset on each callback
                    // to the total size and the progress to the bytes received so far.
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // 下载进度回调
                        bar.setMax(totalBytes);  // 设置进度条最大值
                        bar.setProgress(soFarBytes);  // 设置当前进度
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // 下载失败
                        Log.e("throwable", String.valueOf(e.getMessage()));
                        // show() puts the dialog back from its downloading state to its offer.
                        if (updateDialog != null) {
                            updateDialog.show();
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                }).start();  // 启动下载
    }

    /**
     * 权限回调 - 存储权限被拒绝
     * <p>
     * 功能：
     * - 权限拒绝后，标志为"2"或"0"的更新对话框会被关闭
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        // Only a dialog that is still showing and has flag "2" or "0" is dismissed; with any other
        // flag the dialog stays open after the refusal.
        if (updateDialog != null && updateDialog.isShowing()) {
            if (updateDialog.getFlag().equals("2") || updateDialog.getFlag().equals("0")) {
                updateDialog.dismiss();
            }
        }
    }

    /**
     * 权限回调 - 存储权限被永久拒绝
     * <p>
     * 功能：
     * - 显示权限被永久拒绝的提示对话框
     * - 引导用户前往系统设置启用权限
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionNeverAskAgain() {
        // The settings shortcut opens this app's details page, the only place the permission can
        // be granted once the system stops asking.
        new PermissionDialog(this, 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                // 跳转到应用设置页面
                Intent i = new Intent();
                // The settings activity is started as a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    /**
     * 权限回调入口
     * <p>
     * 将结果交给 RuntimePermissions 注解生成的类处理
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher matches the request code and calls downloadApk,
        // onStoragePermissionDenied or onStoragePermissionNeverAskAgain depending on the result.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 安装APK文件
     * <p>
     * 适配策略：
     * - Android 7.0+：使用FileProvider，防止FileUriExposedException
     * - Android 7.0以下：直接使用Uri
     *
     * @param appUrl APK文件名
     */
    private void installApk(String appUrl) {
        // Repeats the path check from downloadApk so an install intent is built only for a file
        // under LOCAL_PATH.
        if (localApkFile(appUrl) == null) {
            return;
        }
        Intent intent = buildInstallIntent(appUrl);
        startActivity(intent);
    }

    /**
     * 解析APK在本地目录中的文件，超出本地目录时返回null
     */
    private static File localApkFile(String appUrl) {
        // Resolves the name against LOCAL_PATH and returns the file only when its canonical path
        // stays under that directory; a null name, an IOException or a path outside the directory
        // all give null.
        if (appUrl == null) {
            return null;
        }
        File file = new File(Config.LOCAL_PATH + appUrl);
        try {
            String basePath = new File(Config.LOCAL_PATH).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is added before the prefix test so a sibling folder does not match.
            // Example: base "/base/app" and name "../app2/x.apk" resolve to "/base/app2/x.apk",
            // which does not start with "/base/app/", so null is returned; "x.apk" resolves to
            // "/base/app/x.apk" and is accepted.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (filePath.startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    private Intent buildInstallIntent(String appUrl) {
        String path = Config.LOCAL_PATH + appUrl;
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below Android 7.0 a plain file Uri is used; from 7.0 on, passing file Uris to another
        // app is blocked, so a content Uri from FileProvider is used with read permission granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Android 7.0以下
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            // Android 7.0+ 使用FileProvider
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 处理接收到的推送数据
     * <p>
     * action_id映射：
     * - 7 - 视频播放页
     * - 其他 - 消息中心，Tab按action_id选择：
     * 1 → 3；2、16、22 → 1；3、4、17、18、19、20 → 2；21 → 5；其余 → 1
     *
     * @param pushBean 推送数据Bean
     */
    private void handlePushData(PushBean pushBean) {
        if (pushBean != null) {
            String action_id = pushBean.getAction_id();
            // action_id must parse as an integer; it is parsed again for each comparison. Value 7
            // opens the player, every other value opens the message page on a computed top tab.
            if (Integer.parseInt(action_id) == 7) {
                // 跳转到视频播放页
                VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                // Each field is copied into the video bean only when present in the push, so
                // missing values keep the bean's defaults.
                if (pushBean.getVideo_id() != null) {
                    bean.setVideo_id(pushBean.getVideo_id());
                }
                if (pushBean.getVideo_ratio() != null) {
                    bean.setVideo_ratio(pushBean.getVideo_ratio());
                }
                if (pushBean.getRadio_duration() != null) {
                    // A radio_duration that is not an integer string leaves the duration unset.
                    try {
                        bean.setAudio_duration(Integer.parseInt(pushBean.getRadio_duration()));
                    } catch (NumberFormatException e) {
                        Logs.e("MainActivity:" + e.getMessage());
                    }
                }
                if (pushBean.getUser_image() != null) {
                    bean.setUser_image(pushBean.getUser_image());
                }
                if (pushBean.getUser_nikename() != null) {
                    bean.setUser_nikename(pushBean.getUser_nikename());
                }
                if (pushBean.getVideo_img() != null) {
                    bean.setVideo_img(pushBean.getVideo_img());
                }
                if (pushBean.getVideo_name() != null) {
                    bean.setVideo_name(pushBean.getVideo_name());
                }
                if (pushBean.getUser_id() != null) {
                    bean.setUser_id(pushBean.getUser_id());
                }
                startActivity(new Intent(MainActivity.this, PlayerNewActivity.class).putExtra("data", bean));
            } else {
                // 确定跳转到消息页的哪个Tab
                int type = 3;
                // Example: action_id "17" is not 1, not in the 2/16/22 group, but is in the
                // 3/4/17-20 group, so the message page opens with type 2; "1" keeps the starting
                // value 3.
                if (Integer.parseInt(action_id) != 1) {
                    if (Integer.parseInt(action_id) == 2 || Integer.parseInt(action_id) == 16 || Integer.parseInt(action_id) == 22) {
                        type = 1;
                    } else if (Integer.parseInt(action_id) == 3 || Integer.parseInt(action_id) == 4 || Integer.parseInt(action_id) == 17 || Integer.parseInt(action_id) == 18 || Integer.parseInt(action_id) == 19 || Integer.parseInt(action_id) == 20) {
                        type = 2;
                    } else if (Integer.parseInt(action_id) == 21) {
                        type = 5;
                    } else {
                        type = 1;
                    }
                }

                // 跳转到消息页
                startActivity(new Intent(MainActivity.this, NewMessagesNewActivity.class).putExtra("top_message_type", type));
            }
        }
    }


    /**
     * The drawer's message dot is shown only when the response state is 0 and is_redDot equals 1;
     * any other state, a null body or a failed request hides it.
     */
    public void loadMessageRedDot() {
        RetrofitClient.getInstance(MainActivity.this).HttpPost(RetrofitClient.apiService.getUserMsgRedDot(PublicResource.getInstance().getUserId()),
                new HttpCallBack<MessageRed>(MainActivity.this) {
                    @Override
                    protected void onSuccess(BaseResult<MessageRed> baseResult) {
                        if (baseResult.getState() == 0) {
                            if (baseResult.getData() != null && baseResult.getData().getIs_redDot() == 1) {
                                if (messageRedDot != null) {
                                    messageRedDot.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (messageRedDot != null) {
                                    messageRedDot.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (messageRedDot != null) {
                                messageRedDot.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean requestNetSuccess, BaseResult<MessageRed> baseResult) {
                        if (messageRedDot != null) {
                            messageRedDot.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the next badge thresholds for output and experience and stores them in
     * PublicResource together with the returned badge ids; updateExperienceProgress later reads
     * those stored values to redraw the rings without a request.
     */
    private void loadCreditProgress(String experience_badge_id, String output_badge_id) {
        RetrofitClient.getInstance(MainActivity.this).HttpPost(RetrofitClient.apiService.getUserNextCredit(PublicResource.getInstance().getUserId(), experience_badge_id, output_badge_id),
                new HttpCallBack<NextCreditBean>(MainActivity.this) {
                    @Override
                    protected void onSuccess(BaseResult<NextCreditBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            NextCreditBean bean = baseResult.getData();
                            if (bean != null) {
                                if (bean.getOutput_count() != null) {
                                    PublicResource.getInstance().setOutputStart(bean.getOutput_count().getStart_badge_threshold());
                                    PublicResource.getInstance().setOutputEnd(bean.getOutput_count().getEnd_badge_threshold());
                                    // Appending an empty string turns the numeric badge id into
                                    // the string field that updateExperienceProgress sends back.
                                    MainActivity.this.output_badge_id = bean.getOutput_count().getBadge_id() + "";
                                }
                                if (bean.getTotal_experience() != null) {
                                    PublicResource.getInstance().setExperienceStart(bean.getTotal_experience().getStart_badge_threshold());
                                    PublicResource.getInstance().setExperienceEnd(bean.getTotal_experience().getEnd_badge_threshold());
                                    MainActivity.this.experience_badge_id = bean.getTotal_experience().getBadge_id() + "";
                                }
                                if (bean.getOutput_count() != null) {
                                // Progress is measured from the start threshold. Example: output
                                // count 130, start 100, end 200 gives 30 of 100, which are handed
                                // to DateUtil.getCreditProgress for both the main and drawer
                                // rings.
                                int outputProgress = PublicResource.getInstance().getUserOutputCount() - bean.getOutput_count().getStart_badge_threshold();
                                int outputProgressTotal = bean.getOutput_count().getEnd_badge_threshold() - bean.getOutput_count().getStart_badge_threshold();
                                circularProgressBar1.setProgress(DateUtil.getCreditProgress(outputProgress, outputProgressTotal));
                                leftProgressBar1.setProgress(DateUtil.getCreditProgress(outputProgress, outputProgressTotal));
                                }

                                if (bean.getTotal_experience() != null) {
                                // Same calculation for experience, using the total experience
                                // stored by loadHomeData before this request.
                                int experienceProgress = PublicResource.getInstance().getUserTotalExperience() - bean.getTotal_experience().getStart_badge_threshold();
                                int experienceProgressTotal = bean.getTotal_experience().getEnd_badge_threshold() - bean.getTotal_experience().getStart_badge_threshold();
                                circularProgressBar2.setProgress(DateUtil.getCreditProgress(experienceProgress, experienceProgressTotal));
                                leftProgressBar2.setProgress(DateUtil.getCreditProgress(experienceProgress, experienceProgressTotal));
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean requestNetSuccess, BaseResult<NextCreditBean> baseResult) {

                    }
                });
    }


    public void loadHomeData() {
        // Returns at once if the API service has not been created yet.
        if (RetrofitClient.apiService == null) {
            return;
        }

        // zip waits for both requests and merges them into one HomeDataBean; each part is set only
        // when its own state is 0, so either may be null in onNext.
        Observable
                .zip(RetrofitClient.apiService.getDayNotebookSituation(PublicResource.getInstance().getUserId()), RetrofitClient.apiService.getUserInfo(PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserId()), new BiFunction<BaseResult<TodayBean>, BaseResult<LoginOrReginBean>, HomeDataBean>() {
                    @Override
                    public HomeDataBean apply(BaseResult<TodayBean> todayBeanBaseResult, BaseResult<LoginOrReginBean> loginOrReginBeanBaseResult) throws Exception {
                        HomeDataBean bean = new HomeDataBean();
                        if (todayBeanBaseResult.getState() == 0) {
                            bean.setTodayBean(todayBeanBaseResult.getData());
                        }
                        if (loginOrReginBeanBaseResult.getState() == 0) {
                            bean.setLoginOrReginBean(loginOrReginBeanBaseResult.getData());
                        }
                        // The server time is taken from the today result whatever its state, and
                        // onResume compares it with the device clock.
                        now_time = todayBeanBaseResult.getNowtime();
                        return bean;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HomeDataBean bean) {
                        // Returns when the bound day view is null, before any field of the result
                        // is read.
                        if (tvDay == null) {
                            return;
                        }
                        tvDay.setVisibility(View.VISIBLE);
                        tvDayLeft.setVisibility(View.VISIBLE);
                        LoginOrReginBean loginOrReginBean = bean.getLoginOrReginBean();
                        if (bean != null) {
                            TodayBean todayBean = bean.getTodayBean();
                            // A today result with a user id sets the badge to state 1 when
                            // super_num is 0 and to 2 otherwise, and shows total_num as the day
                            // count.
                            if (todayBean != null && todayBean.getUser_id() != null) {
                                if (tvDay != null) {
                                    tvDay.setText(String.format(MainActivity.this.getResources().getString(R.string.now_day), todayBean.getTotal_num()));
                                    tvDayLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.now_day), todayBean.getTotal_num()));
                                }
                                if (todayBean.getSuper_num() == 0) {
                                    dayState = 1;
                                    updateDayBadgeColor();
                                } else {
                                    dayState = 2;
                                    updateDayBadgeColor();
                                }
                            } else {
                                // Without a today record the badge is grey and the day shown is
                                // the user's total_num plus one. Example: total_num 4 is shown
                                // through the now_day format as day 5.
                                dayState = 0;
                                if (loginOrReginBean != null) {
                                    updateDayBadgeColor();
                                    if (tvDayLeft != null) {
                                        tvDayLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.now_day), loginOrReginBean.getTotal_num() + 1));
                                    }
                                    if (tvDay != null) {
                                        tvDay.setText(String.format(MainActivity.this.getResources().getString(R.string.now_day), loginOrReginBean.getTotal_num() + 1));
                                    }
                                    if (tvSpeakLeft != null) {
                                        tvSpeakLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.get_listen), DateUtil.getLikeNewNum(loginOrReginBean.getOutput_count())));
                                    }
                                    if (tvListenLeft != null) {
                                        tvListenLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.speak_exp), DateUtil.getLikeNewNum(loginOrReginBean.getTotal_experience())));
                                    }
                                }
                            }
                        } else {
                            Logs.e("首页获取个人信息失败再次拉取");
                            loadHomeData();
                        }
                        // The counts stored here are the ones updateExperienceProgress and
                        // loadCreditProgress measure against the badge thresholds.
                        if (loginOrReginBean != null) {
                            if (tvSpeakLeft != null) {
                                tvSpeakLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.get_listen), DateUtil.getLikeNewNum(loginOrReginBean.getOutput_count())));
                            }
                            if (tvListenLeft != null) {
                                tvListenLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.speak_exp), DateUtil.getLikeNewNum(loginOrReginBean.getTotal_experience())));
                            }
                            PublicResource.getInstance().setUserContributor(loginOrReginBean.getUser_contributor());
                            PublicResource.getInstance().setUserCrediteCount(loginOrReginBean.getUser_credit_count());
                            PublicResource.getInstance().setUserOutputCount(loginOrReginBean.getOutput_count());
                            PublicResource.getInstance().setUserTotalExperience(loginOrReginBean.getTotal_experience());
                            PublicResource.getInstance().setUserBackImage(loginOrReginBean.getUser_background_map());
                            PublicResource.getInstance().setUserPlaybackMode(loginOrReginBean.getPlayback_mode());
                            homeDataRetried = false;
                            // Maps difficulty to the stored level: 1 gives 10, 2 gives 20, 3 gives
                            // 30, 4 gives 40, and any other value falls back to 10.
                            if (loginOrReginBean.getDifficulty() == 1.0f) {
                                PublicResource.getInstance().setUserLevel(10f);
                            } else if (loginOrReginBean.getDifficulty() == 2.0f) {
                                PublicResource.getInstance().setUserLevel(20f);
                            } else if (loginOrReginBean.getDifficulty() == 3.0f) {
                                PublicResource.getInstance().setUserLevel(30f);
                            } else if (loginOrReginBean.getDifficulty() == 4.0f) {
                                PublicResource.getInstance().setUserLevel(40f);
                            } else {
                                PublicResource.getInstance().setUserLevel(10f);
                            }
                        } else if (!homeDataRetried) {
                            // A null user-info result issues one more full load of both requests.
                            homeDataRetried = true;
                            loadHomeData();
                        }
                        // Runs after every home result, with empty strings for both badge ids.
                        loadCreditProgress("", "");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * State 0 is grey, 1 is orange, and any other value is yellow; both the main badge and the
     * drawer badge always get the same background.
     */
    private void updateDayBadgeColor() {
        if (tvDay != null) {
            if (dayState == 0) {
                tvDay.setBackgroundResource(R.drawable.btn_gray_day_back);
                tvDayLeft.setBackgroundResource(R.drawable.btn_gray_day_back);
            } else if (dayState == 1) {
                tvDay.setBackgroundResource(R.drawable.btn_orange_day_back);
                tvDayLeft.setBackgroundResource(R.drawable.btn_orange_day_back);
            } else {
                tvDay.setBackgroundResource(R.drawable.btn_yellow_day_back);
                tvDayLeft.setBackgroundResource(R.drawable.btn_yellow_day_back);
            }
        }
    }


    /**
     * Refreshes only the badge colour and the server time; the state rules match loadHomeData, but
     * the day text is left unchanged.
     */
    private void refreshTodayStatus() {
        RetrofitClient.getInstance(MainActivity.this).HttpPost(RetrofitClient.apiService.getDayNotebookSituation(PublicResource.getInstance().getUserId()),
                new HttpCallBack<TodayBean>(MainActivity.this) {
                    @Override
                    protected void onSuccess(BaseResult<TodayBean> baseResult) {
                        // The server time is updated before the state check, so even a response
                        // with a non-zero state moves onResume's comparison date.
                        now_time = baseResult.getNowtime();
                        if (baseResult.getState() == 0) {
                            if (baseResult.getData() != null && baseResult.getData().getUser_id() != null) {
                                if (baseResult.getData().getSuper_num() == 0) {
                                    dayState = 1;
                                } else {
                                    dayState = 2;
                                }
                            } else {
                                dayState = 0;
                            }
                            updateDayBadgeColor();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean requestNetSuccess, BaseResult<TodayBean> baseResult) {

                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so events keep arriving while
        // another activity is in front; event 55 relies on this to queue dialogs.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Handles bus messages by numeric id on the main thread; ids without a branch are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getId() == 12) {
            if (ivMyIcon != null) {
                // Both avatars are reloaded with a resize query for height 144 in jpg format, but
                // only when the top-left icon has been bound.
                GlideUtil.displayImg(this, ivMyIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_144/format,jpg");
                GlideUtil.displayImg(this, headImage, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_144/format,jpg");
            }
        } else if (event.getId() == 55) {
            CreditPushBean creditPushBean = (CreditPushBean) event.getMsg();
            CreditNewDialog dialog = new CreditNewDialog(this, creditPushBean);
            // The dialog is shown at once only when the activity manager reports MainActivity in
            // front; otherwise it is queued for showNextCreditDialog.
            if (FinishActivityManager.getManager().currentActivity() instanceof MainActivity) {
                dialog.show();
            } else {
                creditDialogs.add(dialog);
            }
        } else if (event.getId() == 30) {
            RetrofitClient.getInstance(this).resetRetrofitClient();
        } else if (event.getId() == 56) {
            // After new experience the drawer text and both rings are recomputed from stored
            // values, and a grey badge turns orange without waiting for the server.
            tvListenLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.speak_exp), DateUtil.getLikeNewNum(PublicResource.getInstance().getUserTotalExperience())));
            updateExperienceProgress();

            if (dayState == 0) {
                dayState = 1;
                updateDayBadgeColor();
            }
        } else if (event.getId() == 57) {
            tvSpeakLeft.setText(String.format(MainActivity.this.getResources().getString(R.string.get_listen), DateUtil.getLikeNewNum(PublicResource.getInstance().getUserOutputCount())));
            updateExperienceProgress();

            if (dayState == 0) {
                dayState = 1;
                updateDayBadgeColor();
            }

            // Unless the badge is already yellow, the server's today status is fetched one second
            // later through tvDay's handler, so the colour can move to yellow.
            if (dayState != 2) {
                tvDay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshTodayStatus();
                    }
                }, 1000);
            }

        } else if (event.getId() == 42) {
            if (nickNameText!=null){
                nickNameText.setText(PublicResource.getInstance().getUserNickName());
            }
        } else if (event.getId() == 58) {
            // 显示消息红点
            if (messageRedDot != null) {
                messageRedDot.setVisibility(View.VISIBLE);
            }
        } else if (event.getId() == 59) {
            // 隐藏消息红点并清除通知
            if (messageRedDot != null) {
                messageRedDot.setVisibility(View.GONE);
            }
            // Hiding the dot also clears every notification shown by the push manager.
            XGPushManager.cancelAllNotifaction(getApplicationContext());
        } else if (event.getId() == 71) {
            String messageDetail = (String) event.getMsg();
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
            if (messageDetail != null) {
                // The strings are used as they stand: "xie" opens the community page on its inner
                // page 2, "zan" on inner page 1, and "home" returns to the home page.
                if (messageDetail.equals("xie")) {
                    try {
                        currentTab = 2;
                        switchTab(currentTab);
                        if (communityFragment != null) {
                            communityFragment.getVp().setCurrentItem(2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageDetail.equals("zan")) {
                    try {
                        currentTab = 2;
                        switchTab(currentTab);
                        if (communityFragment != null) {
                            communityFragment.getVp().setCurrentItem(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (messageDetail.equals("home")) {
                    try {
                        currentTab = 1;
                        switchTab(currentTab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (event.getId() == 74) {
            // The message must carry a Boolean; true shows the back container, false hides it.
            boolean flag = (boolean) event.getMsg();
            if (flag) {
                fl_back.setVisibility(View.VISIBLE);
            } else {
                fl_back.setVisibility(View.GONE);
            }

        } else if (event.getId() == 77) {
            // Runs after login: it restores the logged-in layout that onCreate sets up for a
            // stored user, then loads home data and the message dot and unlocks the drawer closed
            // at creation.
            if (!PublicResource.getInstance().getUserId().isEmpty()) {
                nickNameText.setText(PublicResource.getInstance().getUserNickName());
                GlideUtil.displayImg(this, headImage, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.mipmap.default_head);
                GlideUtil.displayImg(this, ivMyIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.mipmap.default_head);
                circularProgressBar1.setVisibility(View.VISIBLE);
                circularProgressBar2.setVisibility(View.VISIBLE);
                tvDay.setVisibility(View.GONE);

                vpContainer.setNoScroll(false);

                loadHomeData();

                loadMessageRedDot();

                if (drawerLayout != null) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            }
        } else if (event.getId() == 79) {
            if (messageRedDot != null) {
                messageRedDot.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows queued credit dialogs one at a time in the order they arrived; each dismissal
     * schedules the next one 300 ms later through tvHome's handler until the queue is empty.
     */
    public void showNextCreditDialog() {
        try {
            if (creditDialogs.size() > 0) {
                CreditNewDialog dialog = creditDialogs.get(0);
                // The dialog is removed before it is shown, so a dismissal always finds the next
                // entry at index 0.
                creditDialogs.remove(0);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (creditDialogs.size() > 0) {
                            if (tvHome != null) {
                                tvHome.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextCreditDialog();
                                    }
                                }, 300);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        // now_time holds seconds, so it is multiplied by 1000 before comparing with the device's
        // millisecond clock; when the device date has moved past the server date, home data is
        // loaded again.
        Long nowtime = Long.valueOf(now_time);
        if (nowtime != -1) {
            if (!DateUtil.isSameDay(nowtime * 1000, System.currentTimeMillis(), TimeZone.getDefault())) {
                loadHomeData();
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The second call targets LOCAL_PATH, the same directory downloadApk writes packages into.
        FileUtil.deleteFileWhihStr(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/"), "help_audio");
        FileUtil.deleteFileWhihStr(new File(Config.LOCAL_PATH), "apk");

    }


    /**
     * 初始化底部Tab
     */
    private void initBottomTabs() {
        // 初始化Tab选项
        llHome.setOnClickListener(new BaseOnClickListener(2, 1, getApplicationContext(), new BaseInterface() {

            // The home tab works without login, while the find and community tabs send a
            // logged-out user to the login screen.
            @Override
            public void onClick(int bt_id) {
                currentTab = 1;
                switchTab(currentTab);
            }
        })); //首页
        llFind.setOnClickListener(new BaseOnClickListener(888888888, 1, getApplicationContext(), new BaseInterface() {

            @Override
            public void onClick(int bt_id) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(MainActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    currentTab = 0;
                    switchTab(currentTab);

                }
            }
        })); //发现
        llNews.setOnClickListener(new BaseOnClickListener(1, 1, getApplicationContext(), new BaseInterface() {

            @Override
            public void onClick(int bt_id) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(MainActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    currentTab = 2;
                    switchTab(currentTab);
                }
            }
        })); //社区
        // 初始化Fragment列表
        fragments = new ArrayList<>();
        // The add order fixes page indices: 0 find, 1 home, 2 community, matching the values used
        // for currentTab.
        homeFragment = HomeFragment.getInstance(0, 1);
        communityFragment = new CommunityFragment();
        findNewFragment = new FindNewFragment();
        fragments.add(findNewFragment);
        fragments.add(homeFragment);
        fragments.add(communityFragment);
        initViewPager();
    }

    private void initViewPager() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(adapter);
        // Starts on currentTab, which is 1 (home) on a fresh creation.
        vpContainer.setCurrentItem(currentTab);
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // rebuild them.
        vpContainer.setOffscreenPageLimit(3);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (homeFragment != null) {
                    // While the home fragment reports a lock, any page change is pushed back to
                    // page 1 and the method returns before currentTab or the tab style change.
                    if (homeFragment.isPageLocked()) {
                        vpContainer.setCurrentItem(1);
                        return;
                    }
                }
                currentTab = position;
                if (position == 1) {
                    // The home fragment is told directly whether it is the visible page, since
                    // moving between pager pages does not hide or show it by itself.
                    if (homeFragment != null) {
                        homeFragment.onHiddenChanged(false);
                    }
                } else {
                    if (homeFragment != null) {
                        homeFragment.onHiddenChanged(true);
                    }
                }
                // Leaving the community page pauses its playback, but only when its inner page is
                // 0 and it has loaded data.
                if (position != 2) {
                    if (communityFragment != null) {
                        List<UserVideoMsgBean> userVideoMsgBeans = communityFragment.getData();
                        if (communityFragment.getCurrentPosition() == 0) {
                            if (userVideoMsgBeans != null && userVideoMsgBeans.size() > 0) {
                                communityFragment.pausePlay();
                            }
                        }
                    }
                }
                // switchTab also styles the tabs, and its setCurrentItem call reaches this
                // listener too when the page actually changes.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Tabs 0 to 2 are styled and selected; any other value only clears the indicators and selected
     * states.
     */
    private void switchTab(int tab) {
        resetTabStyles();
        switch (tab) {
            case 1:
                updateTabStyle(tab);
                vpContainer.setCurrentItem(1);
                break;
            case 2:
                updateTabStyle(tab);
                vpContainer.setCurrentItem(2);
                break;
            case 0:
                updateTabStyle(tab);
                vpContainer.setCurrentItem(0);
                break;
        }
    }

    /**
     * Every tab's text is reset to size 16 first, then the chosen one becomes 18. The home tab
     * uses white text and a white search icon; the find and community tabs use dark text and a
     * black icon.
     */
    private void updateTabStyle(int tab) {
        viewHome.setVisibility(View.INVISIBLE);
        viewFind.setVisibility(View.INVISIBLE);
        viewNews.setVisibility(View.INVISIBLE);
        if (tab == 0) {
            ivSetting.setImageResource(R.mipmap.icon_search_black);
        } else if (tab == 1) {
            ivSetting.setImageResource(R.mipmap.icon_search_white);
        } else {
            ivSetting.setImageResource(R.mipmap.icon_search_black);

        }
        tvHome.setTextSize(16);
        tvNews.setTextSize(16);
        tvFind.setTextSize(16);
        switch (tab) {
            case 0:
                tvFind.setTextSize(18);
                viewFind.setVisibility(View.VISIBLE);
                tvFind.setTextColor(getResources().getColor(R.color._21242b));
                tvHome.setTextColor(getResources().getColor(R.color.color_a0a2a6));
                tvNews.setTextColor(getResources().getColor(R.color.color_a0a2a6));
                break;
            case 1:
                tvHome.setTextSize(18);
                tvHome.setTextColor(getResources().getColor(R.color.white));
                viewHome.setVisibility(View.VISIBLE);
                tvFind.setTextColor(getResources().getColor(R.color.white85));
                tvNews.setTextColor(getResources().getColor(R.color.white85));
                break;
            case 2:
                tvNews.setTextSize(18);
                tvNews.setTextColor(getResources().getColor(R.color._21242b));
                viewNews.setVisibility(View.VISIBLE);
                tvHome.setTextColor(getResources().getColor(R.color.color_a0a2a6));
                tvFind.setTextColor(getResources().getColor(R.color.color_a0a2a6));
                break;
        }
    }

    private void resetTabStyles() {
        tvFind.setSelected(false);
        tvHome.setSelected(false);
        tvNews.setSelected(false);
        viewNews.setVisibility(View.INVISIBLE);
        viewFind.setVisibility(View.INVISIBLE);
        viewHome.setVisibility(View.INVISIBLE);
    }

    /**
     * The top-left container and the day badge are changed together with the bottom bar, and only
     * when the bar has been bound.
     */
    public void setBottomBarVisibility(int visibility) {
        if (bottomBar != null) {
            bottomBar.setVisibility(visibility);
            flTopLeft.setVisibility(visibility);
            tvDay.setVisibility(visibility);
        }
    }

    /**
     * Uses the thresholds that loadCreditProgress stored. Example: experience 950, start 500, end
     * 1000 stays below the end, so the ring gets getCreditProgress(450, 500); at 1000 or more a
     * new request is sent with the current experience badge id instead. Output is handled the same
     * way.
     */
    public void updateExperienceProgress() {
        float experience_start = PublicResource.getInstance().getExperienceStart();
        float output_start = PublicResource.getInstance().getOutputStart();
        float output_end = PublicResource.getInstance().getOutputEnd();
        float experience_end = PublicResource.getInstance().getExperienceEnd();
        if (PublicResource.getInstance().getUserTotalExperience() >= experience_end) {
            loadCreditProgress(experience_badge_id, "");
        } else {
            float experienceProgressPercent = DateUtil.getCreditProgress((PublicResource.getInstance().getUserTotalExperience() - experience_start), (experience_end - experience_start));
            if (circularProgressBar2 != null) {
                circularProgressBar2.setProgress(experienceProgressPercent);
                leftProgressBar2.setProgress(experienceProgressPercent);
            }
        }
        if (PublicResource.getInstance().getUserOutputCount() >= output_end) {
            loadCreditProgress("", output_badge_id);
        } else {
            float outputProgressPercent = DateUtil.getCreditProgress((PublicResource.getInstance().getUserOutputCount() - output_start), (output_end - output_start));
            if (circularProgressBar1 != null) {
                circularProgressBar1.setProgress(outputProgressPercent);
                leftProgressBar1.setProgress(outputProgressPercent);
            }
        }
    }

    /**
     * Returns the same field as getCurrentTab.
     */
    public int getSelectedTab() {
        return currentTab;
    }


    /**
     * ViewPager 的 Fragment 适配器，管理底部导航切换的 Fragment
     */
    class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * 要管理的Fragment列表
         */
        private List<BaseFragment> fragments;

        /**
         * The adapter keeps the list passed in; pages follow its order.
         */
        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // With no list the adapter reports zero pages and returns null for a page.
            if (fragments == null) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }
    }


    /**
     * Reads DrawerLayout's private left drag helper by reflection and raises its edge size to a
     * share of the screen width, never lowering it. Example: a 1080 px wide screen with percent
     * 0.3 gives 324 px if that is larger than the current edge. Any reflection error is caught and
     * leaves the drawer as it was.
     */
    private void widenDrawerEdge(DrawerLayout drawerLayout, float percent) {
        try {
            // 获取成员field
            Field mDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            mDraggerField.setAccessible(true);
            // 获取边界区域的尺寸
            androidx.customview.widget.ViewDragHelper draggerObj = (androidx.customview.widget.ViewDragHelper) mDraggerField.get(drawerLayout);
            Field mEdgeSizeField = draggerObj.getClass().getDeclaredField("mEdgeSize");
            mEdgeSizeField.setAccessible(true);
            int currentValue = mEdgeSizeField.getInt(draggerObj);
            // 设置宽度
            Point screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);
            mEdgeSizeField.setInt(draggerObj, Math.max(currentValue, (int) (screenSize.x * percent)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }


    private com.binioter.guideview.Guide guideBuilderView;

    public void showGuide() {
        try {
            GuideBuilder builder = new GuideBuilder();
            // Highlights the main output ring with 25 padding and alpha 220; the guide closes
            // itself when touched and does not pass outside touches through.
            builder.setTargetView(circularProgressBar1).setHighTargetGraphStyle(1).setAlpha(220).setHighTargetPadding(25).setOverlayTarget(false).setAutoDismiss(true).setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                }
            });
            HomeGuideHeader headerGuide = new HomeGuideHeader();
            builder.addComponent(headerGuide);
            // The header component is added before createGuide, and the built guide is kept in a
            // field after it is shown.
            guideBuilderView = builder.createGuide();
            guideBuilderView.setShouldCheckLocInWindow(false);
            guideBuilderView.show(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听物理按键事件
     * <p>
     * 功能：
     * - 物理返回键：实现"再按一次退出"功能
     *
     * @param keyCode 按键代码
     * @param event   按键事件
     * @return 是否已处理该事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to finish. Example: the last press stored at 10000
        // and a press at 11500 give 1500, which finishes; a press at 13000 gives 3000, so only the
        // toast appears and the time is updated. Other keys return false without calling the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听物理返回键
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(MainActivity.this, R.string.will_exit);
            } else {
                finish();  // 2秒内再次按返回键，退出
            }
            return true;
        }
        return false;
    }

}
