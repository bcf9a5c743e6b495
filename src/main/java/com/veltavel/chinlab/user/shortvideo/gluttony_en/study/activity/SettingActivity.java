/*
 * Builds the settings screen and routes each row tap by view id. onCreate fills the cache size,
 * the version line and the language label. The language label and the stored setting use one
 * mapping: stored value 1 shows the first name and any other value shows the second, while picking
 * a name stores its index plus one. Clearing the cache only resets the label, and signing out asks
 * for confirmation first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileSizeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.FeedbackActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

/**
 * 设置: the rows open the profile, black list, account, feedback and the web pages; the cache
 * size, app version and text language are shown; the cache can be cleared and the user signed
 * out.
 */
public class SettingActivity extends BaseActivity {

    /**
     * These fields are read only after the bind step in onCreate.
     */
    TextView tvCache;
    TextView tv_version;
    TextView tvLanguage;

    /**
     * The order must match the stored values: index 0 is stored as 1 and index 1 as 2.
     */
    private static final String[] LANGUAGES = {"中文", "English"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before setTopTitleBar, since the base title views stay null until it
        // runs and the title would then be skipped.
        ButterKnife.bind(this);
        setTopTitleBar("系统设置");
        // immersionBar is created in the base onCreate, so this line must follow the super call.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        try {
            // If measuring fails, the label keeps its layout text and the screen still opens.
            tvCache.setText(FileSizeUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the package cannot be found, the version line keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText(String.format(getResources().getString(R.string.current_version), versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showLanguage();
    }

    private void showLanguage() {
        // For example, a stored 1 shows "中文", while a stored 2, 0 or any other value shows
        // "English".
        tvLanguage.setText(LANGUAGES[PublicResource.getInstance().getSettingLanguage() == 1 ? 0 : 1]);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_personal_info) {
            startActivity(new Intent(this, PersonalInfoActivity.class));
        } else if (id == R.id.rl_black_list) {
            // Opens the follow/fan list screen with source "black" and the current user's id.
            startActivity(new Intent(this, AttentionOrFansActivity.class).putExtra("source", "black")
                    .putExtra("user_id", PublicResource.getInstance().getUserId()));
        } else if (id == R.id.rl_language) {
            new AlertDialog.Builder(this)
                    .setItems(LANGUAGES, (dialog, which) -> {
                        // For example, tapping "English" gives which 1, stores 2 and redraws the
                        // label; nothing else on the screen changes here.
                        PublicResource.getInstance().setSettingLanguage(which + 1);
                        showLanguage();
                    })
                    .show();
        } else if (id == R.id.rl_account) {
            startActivity(new Intent(this, AccountPasswordActivity.class));
        } else if (id == R.id.rl_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.rl_join_us) {
            // The type picks the page: 4 join us, 3 about us, 2 service agreement, 1 privacy policy.
            startActivity(new Intent(this, WebActivity.class).putExtra("type", 4));
        } else if (id == R.id.rl_about_us) {
            startActivity(new Intent(this, WebActivity.class).putExtra("type", 3));
        } else if (id == R.id.rl_service_agreement) {
            startActivity(new Intent(this, WebActivity.class).putExtra("type", 2));
        } else if (id == R.id.rl_privacy_policy) {
            startActivity(new Intent(this, WebActivity.class).putExtra("type", 1));
        } else if (id == R.id.rl_delete_cache) {
            FileSizeUtil.clearAllCache(this);
            // The label is set to "0K" directly rather than measured again.
            tvCache.setText("0K");
        } else if (id == R.id.rl_log_out) {
            // Cancel has no listener, so it only dismisses; only confirm runs logOut.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.log_out)
                    .setMessage(R.string.log_out_message)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .setPositiveButton(R.string.btn_confirm, (dialog, which) -> logOut())
                    .show();
        }
    }

    /**
     * Forgets the user and every open screen, then opens the login.
     */
    private void logOut() {
        // Stored data is cleared first, so the login screen starts with no user.
        PublicResource.getInstance().cleanSharedPreference();
        FinishActivityManager.getManager().finishAllActivity();
        startActivity(new Intent(this, LoginFirstActivity.class));
        // Launching login and then finishing this screen leaves no way back to the settings.
        finish();
    }
}
