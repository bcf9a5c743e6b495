/*
 * Drops clicks that arrive within 500 ms of the last forwarded one, while every click still goes
 * to Tracker.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于500毫秒
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static, so all instances share one timer and a click on one button can block another.
     */
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        long currentTime = System.currentTimeMillis();
        // For example, with the last forwarded click at 1000, a click at 1400 is dropped without
        // resetting the timer and one at 1500 passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
