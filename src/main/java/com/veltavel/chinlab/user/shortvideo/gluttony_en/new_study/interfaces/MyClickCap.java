/*
 * Click listener that logs every click via Tracker.onClick. It forwards the click to canClick only
 * when at least 300 ms have passed since the last forwarded click; faster clicks are dropped with
 * no callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public abstract class MyClickCap implements View.OnClickListener {

    private long clickGapTime = 0;//上次点击时间
    private final int CLICK_GAP_RESPONSE = 300;//触发点击间隔时间

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        long curClickTime = System.currentTimeMillis();//本次点击时间
        // The check is inclusive: with the last forwarded click at 1000, a click at 1300 passes
        // and a click at 1299 is dropped.
        if (curClickTime - clickGapTime >= CLICK_GAP_RESPONSE) {
            canClick(view);                  //执行子类的点击事件处理
            clickGapTime = curClickTime;    //更新点击时间
        }
    }

    //触发有效点击事件处理方法
    protected abstract void canClick(View view);

}
