package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the new study screens. It builds the status-bar helper, which each subclass configures
 * and applies itself right after super.onCreate, and keeps the screen on the default EventBus from
 * onStart to onDestroy, so a subclass only overrides onMessageEvent to hear BusMessages. Subclasses
 * that register themselves are left alone: both steps check isRegistered first.
 */
public class BaseActivity extends AppCompatActivity {

    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing here; a subclass overrides it for the message ids it handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
    }

    /**
     * Starts the app again from its launcher in a fresh task, for a screen the system restored
     * from saved state that it cannot rebuild.
     */
    protected void reStart() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
