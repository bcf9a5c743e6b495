/*
 * Throttling click listener: every click first goes to Tracker.onClick. It then goes to
 * onSingleClick if more than interval milliseconds have passed since the last accepted click, and
 * to onFastClick otherwise.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public abstract class CustomClickListener implements View.OnClickListener {
    /**
     * Default throttle window in milliseconds; it starts at 1000 unless the Long constructor
     * replaces it.
     */
    private long interval = 1000;
    private long lastClickTime;

    public CustomClickListener() {
    }

    /**
     * Unboxes the Long, so passing null throws NullPointerException.
     */
    public CustomClickListener(Long interval) {
        this.interval = interval;
    }


    /**
     * 防止多次点击事件
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with interval 1000 and the last accepted click at 5000, a
        // click at 5800 or at 6000 is fast. Fast clicks leave lastClickTime unchanged.
        if (currentTimeMillis - lastClickTime > interval) {
            onSingleClick(v);
            lastClickTime = currentTimeMillis;
        } else {
            onFastClick(v);
        }
    }

    protected abstract void onFastClick(View v);

    protected abstract void onSingleClick(View v);
}
