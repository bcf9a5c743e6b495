/*
 * Shows a MineNewFragment for the user id passed in the intent extra "user_id", adding it to
 * rl_container on first creation. For its whole lifetime it subscribes a callback to
 * SpokenBackend's delete-video notifications, and that callback adds a fresh fragment for the same
 * user. On first creation a shared-store value under "dynamic_position" is cleared, and onResume
 * adds another fragment only while that value is non-empty.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.MineNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import me.add1.iris.Callback;

public class MineActivity extends BaseActivity {
    @NonNull
    String user_id;
    /**
     * Each backend delete notification adds a new fragment to the container. The id argument is
     * ignored, and user_id is read when the callback runs, not when it is built.
     */
    @NonNull
    private Callback<String> mDeleteCallback = id ->
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, MineNewFragment.newInstance(user_id)).commitAllowingStateLoss();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the savedInstanceState check, so every instance subscribes; onDestroy
        // removes the subscription.
        SpokenBackend.getInstance().registerDeleteVideoChanged(mDeleteCallback);
        setContentView(R.layout.activity_other_account);
        user_id = getIntent().getStringExtra("user_id");
        if (savedInstanceState == null) {

            // Clearing this key makes the first onResume return early, so that pass adds no second
            // fragment.
            SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "");
            immersionBar.fitsSystemWindows(false)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, MineNewFragment.newInstance(user_id)).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "dynamic_position")))return;
        String id = getIntent().getStringExtra("user_id");
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container,MineNewFragment.newInstance(id)).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpokenBackend.getInstance().unregisterDeleteVideoChanged(mDeleteCallback);

    }

}
