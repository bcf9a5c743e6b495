/*
 * Settings screen that binds its rows by id, shows the current cache size and app version, and
 * gives each row a click listener. Most rows just open another activity, some with an extra that
 * picks what that activity shows. Every row listener is a BaseOnClickListener built from a pair of
 * numbers, this activity and a callback, and the log-out dialog sends its own number pairs through
 * UserActionPost. Confirming log-out clears stored preferences, stops the study-time service,
 * resets the network client and AppLog user id, and opens the login screen. All of this setup runs
 * once from onCreate.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileSizeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service.StudyTimeService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;

    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;

    @BindView(R.id.rl_join_us)
    RelativeLayout rlJoinUs;
    @BindView(R.id.rl_model)
    RelativeLayout rlModel;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_black_list)
    RelativeLayout rlBlackList;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_service_agreement)
    RelativeLayout rlServiceAgreement;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.iv_cache)
    ImageView ivCache;
    /**
     * Shows the cache size from FileSizeUtil; it is set once in initView and overwritten with a
     * fixed text when the cache is cleared.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    @BindView(R.id.rl_achive)
    RelativeLayout rl_achive;
    @BindView(R.id.rl_friends)
    RelativeLayout rl_friends;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up every annotated
        // field by id in the window and fails if one is absent.
        setContentView(R.layout.actvity_new_setting);
        ButterKnife.bind(this);
        // immersionBar comes from BaseActivity; here the status bar is set not to fit system
        // windows and to use a dark font, with 0.2f as the extra argument.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // initView reads the bound fields, so it has to run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        // 标题
        tvTitle.setText("系统设置");
        // The toolbar's own title is blanked because a separate TextView carries the visible
        // title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The navigation icon only finishes this screen; its listener takes one number and the
        // callback, unlike the row listeners below, which also take a second number and this
        // activity.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {

            @Override
            public void onClick(int position) {
                finish();
            }
        }));
        // 缓存大小获取

        try {
            // Any failure while measuring the cache is printed and ignored, so the label keeps
            // whatever text the layout gives it.
            String cache = FileSizeUtil.getTotalCacheSize(SettingActivity.this);
            tvCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PackageInfo info = null;
        try {
            // Reads this app's own package info with no flags, only to get versionName.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // current_version is a format string, and versionName fills its placeholder.
        tvVersion.setText(String.format(getResources().getString(R.string.current_version), info.versionName));
        // 个人信息
        rlPersonalInfo.setOnClickListener(new BaseOnClickListener(155, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, PersonalInfoActivity.class));
            }
        }));
        // 我的成就
        rl_achive.setOnClickListener(new BaseOnClickListener(155, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, MedalActivity.class));
            }
        }));
        // 好友邀请
        rl_friends.setOnClickListener(new BaseOnClickListener(155, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, InviteActivity.class));
            }
        }));
        // 账号
        rlAccount.setOnClickListener(new BaseOnClickListener(156, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, AccountNewActivity.class));
            }
        }));
        // 加入我们
        rlJoinUs.setOnClickListener(new BaseOnClickListener(157, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                // The type extra picks the page WebNewActivity shows; on this screen 4 is join us,
                // 3 about us, 2 service agreement and 1 privacy policy.
                startActivity(new Intent(SettingActivity.this, WebNewActivity.class).putExtra("type", 4));
            }
        }));
        // 意见反馈
        rlFeedback.setOnClickListener(new BaseOnClickListener(159, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            }
        }));
        // 黑名单
        rlBlackList.setOnClickListener(new BaseOnClickListener(160, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                // AttentionOrFansNewActivity is reused with source set to black for the block
                // list.
                startActivity(new Intent(SettingActivity.this, AttentionOrFansNewActivity.class).putExtra("source", "black"));
            }
        }));
        // 关于我们
        rlAboutUs.setOnClickListener(new BaseOnClickListener(161, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, WebNewActivity.class).putExtra("type", 3));
            }
        }));
        // 服务协议
        rlServiceAgreement.setOnClickListener(new BaseOnClickListener(162, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, WebNewActivity.class).putExtra("type", 2));
            }
        }));
        // 隐私协议
        rlPrivacyPolicy.setOnClickListener(new BaseOnClickListener(163, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, WebNewActivity.class).putExtra("type", 1));
            }
        }));
        // 删除缓存
        rlDeleteCache.setOnClickListener(new BaseOnClickListener(164, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                // Clears the cache, then writes 0K instead of measuring again, and confirms with a
                // success snackbar.
                FileSizeUtil.clearAllCache(SettingActivity.this);
                tvCache.setText("0K");
                SnackBarUtils.showSuccess(SettingActivity.this, R.string.clear_success);
            }
        }));
        // 退出登录
        rlLogOut.setOnClickListener(new BaseOnClickListener(165, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                // Log-out asks for confirmation first; both buttons close the dialog, as
                // AlertDialog buttons do by default.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle(R.string.log_out);
                builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Tracker.onClick reports the dialog click to AppLog before the app's own
                        // UserActionPost event; cancel sends 166 and 40 and changes nothing else.
                        Tracker.onClick(dialog, id);
                        UserActionPost.getInstance(SettingActivity.this).sendPost(166, 40);
                    }
                });
                builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Tracker.onClick(dialog, id);
                        // Confirm sends 167 and 40 before any preference is cleared.
                        UserActionPost.getInstance(SettingActivity.this).sendPost(167, 40);
                        PublicResource.getInstance().cleanSharedPreference();
                        // FinishActivityManager is asked to finish all activities, and then the
                        // study-time service is stopped with an explicit intent.
                        FinishActivityManager.getManager().finishAllActivity();
                        Intent timeService = new Intent(SettingActivity.this, StudyTimeService.class);
                        stopService(timeService);
                        PublicResource.getInstance().cleanSharedPreference();
                        // Next the Retrofit client is reset and AppLog's user unique ID is
                        // replaced.
                        RetrofitClient.getInstance(SettingActivity.this).resetRetrofitClient();
                        AppLog.setUserUniqueID("");
                        // The login screen is started from this activity, and the push account is
                        // unbound last, with null as the argument.
                        startActivity(new Intent(SettingActivity.this, LoginFirstActivity.class));
                        BaseApplication.pushService.unbindAccount(null);
                    }
                });
                builder.setMessage(R.string.log_out_message);
                builder.create().show();
            }
        }));
        // Registered after the log-out row, but like the other rows it only opens another
        // activity, so where it sits in initView does not change behaviour.
        rlModel.setOnClickListener(new BaseOnClickListener(158, 40, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(SettingActivity.this, PlayModelNewActivity.class));
            }
        }));
    }

}
