/*
 * Shows another user's profile page by placing MineFragment inside rl_container, built from the
 * "user_id" intent extra with false as its second argument.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.RelativeLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineFragment;

/**
 * OtherAccountActivity是查看其他账户主页的Activity
 */
public class OtherAccountActivity extends BaseActivity {

    /**
     * Holds the profile fragment.
     */
    RelativeLayout rlContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_account);
        // The immersionBar chain runs only when getDuide6 returns true.
        if (PublicResource.getInstance().getDuide6()) {
            immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        }
        // getStringExtra returns null when the extra is missing, and that null goes straight to
        // the fragment.
        String user_id = getIntent().getStringExtra("user_id");
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, but the
        // change is then not part of that saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, MineFragment.newInstance(user_id,false)).commitAllowingStateLoss();
        }
    }
}
