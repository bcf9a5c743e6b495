package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;

/**
 * 半阻塞点击监听器<br/>
 * 规定时间内重复点击只响应第一次 eg: </P> OnclickListener listener = new
 * SemiBlockingClickListener{ public void clicked(View view){ handleThisClicked(view) ; } };
 * 
 */
public abstract class SemiBlockingClickListener implements View.OnClickListener {

    /**
     * Window used by the no-argument constructor and chain(target): a click within 500 ms of the
     * last accepted one is dropped.
     */
    protected final static int DEFAULT_BLOCKING_TIME_MS = 500;

    protected final int mBlockingTimeMs;

    protected long mClickTime;

    /**
     * chain{@link #chain(android.view.View.OnClickListener)} 默认的过滤时间： 500ms
     * 
     * @param target
     *            被过滤的 View.OnClickListener
     * @return 过滤 View.OnClickListener
     */
    public static View.OnClickListener chain(final View.OnClickListener target) {
        return SemiBlockingClickListener.chain(target, DEFAULT_BLOCKING_TIME_MS);
    }

    /**
     * chain{@link #chain(android.view.View.OnClickListener)} 默认的过滤时间： 500ms
     * 
     * @param target
     *            被过滤的 View.OnClickListener
     * @param blockingTimeMs
     *            自定义的过滤时间 ms
     * @return 过滤后的 OnClickListener
     */
    public static View.OnClickListener chain(final View.OnClickListener target, final int blockingTimeMs) {
        // Each call makes a new listener with its own click time, so views sharing one returned
        // listener block each other.
        return new SemiBlockingClickListener(blockingTimeMs) {

            @Override
            public void clicked(View view) {
                target.onClick(view);
            }
        };
    }

    /**
     * 半阻塞Click监听器 默认阻塞时间: 500ms
     */
    public SemiBlockingClickListener() {
        this(DEFAULT_BLOCKING_TIME_MS);
    }

    /**
     * 半阻塞Click监听器
     * 
     * @param blockingTimeMs
     *            阻塞时间
     */
    public SemiBlockingClickListener(int blockingTimeMs) {
        mBlockingTimeMs = blockingTimeMs;
        // Starting one window in the past lets the first click through: with 500 ms, any uptime of
        // 0 or more gives now - (-500) >= 500.
        mClickTime = -mBlockingTimeMs;
    }

    @Override
    public final void onClick(View v) {
        // Runs for every click, including the ones dropped below.
        Tracker.onClick(v);
        long now = SystemClock.uptimeMillis();
        // uptimeMillis does not follow wall-clock changes. Dropped clicks leave mClickTime alone,
        // so the window counts from the last accepted click.
        if (now - mClickTime < mBlockingTimeMs)
            return; // within blocking time no call.

        mClickTime = now;
        clicked(v);
    }

    public abstract void clicked(View view);
}
