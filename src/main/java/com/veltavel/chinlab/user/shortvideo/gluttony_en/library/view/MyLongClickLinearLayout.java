/*
 * Detects a long press on a LinearLayout by timing each touch from ACTION_DOWN. A runnable posted
 * with a LONG_CLICK_TIME delay sets isLongClick and, unless the press has already ended, posts a
 * call to the listener. dispatchTouchEvent shares isRelease and isLongClick with that runnable: it
 * marks the press released on lift, cancel or a large enough move. Once a long press has fired,
 * the up or cancel event that ends it is consumed here and does not reach the children.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MyLongClickLinearLayout extends LinearLayout {

    /**
     * Set by the countdown runnable once the delay has elapsed, and reset on each ACTION_DOWN.
     */
    private boolean isLongClick = false;
    /**
     * Becomes true when the finger lifts, the gesture is cancelled, or it moves past the touch
     * slop on both axes; the countdown checks it so a press that ended early never fires the
     * listener.
     */
    private boolean isRelease = false;
    /**
     * Delay in milliseconds from ACTION_DOWN until the long press fires.
     */
    private static int LONG_CLICK_TIME = 600;
    private LongClickListener longClickListener;

    public MyLongClickLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public MyLongClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    Context mActivity;
    /**
     * Pixel distance a finger may drift on an axis and still count as a press, scaled for the
     * screen density.
     */
    int mTouchSlop;

    private void init(Context context) {
        this.mActivity = context;
        mTouchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop();//系统的最小滑动距离
    }

    public static final String TAG = "ClickTestActivity";


    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClick = true;
            if (isRelease) return;
            isRelease = false;
            // The listener is invoked through post, so it runs in a later message on this view's
            // handler rather than inside the countdown callback.
            post(new Runnable() {
                @Override
                public void run() {
                    if (longClickListener != null) {
                        longClickListener.OnLongClick();
                    }
                }
            });
        }
    };

    /**
     * Press coordinates in this view's own space, truncated to int, kept for comparison with later
     * MOVE events.
     */
    int downX = 0;
    int downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                isRelease = false;
                isLongClick = false;
                // A countdown still pending from an earlier press is dropped, so each press waits its
                // own LONG_CLICK_TIME. The runnable is not removed on release; isRelease is what stops
                // the listener from firing after the finger is up.
                removeCallbacks(countDownRunnable);
                postDelayed(countDownRunnable, LONG_CLICK_TIME);
                break;
            case MotionEvent.ACTION_MOVE:
                // Both axes must exceed the slop, so a purely horizontal or vertical drag of any
                // length keeps the long press alive. Example with slop 8: a move of (20, 3) leaves
                // isRelease false.
                if (!(Math.abs(event.getX() - downX) < mTouchSlop) && !(Math.abs(event.getY() - downY) < mTouchSlop) && !isRelease) {
                    isRelease = true;
                    if (isLongClick) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                isRelease = true;
                if(isLongClick){
                    return true;
                }
                break;
        }
        boolean onTouch = super.dispatchTouchEvent(event);
        // Returning true for DOWN even when no child takes it keeps this view as the gesture
        // target, so later MOVE and UP events still arrive here and the release tracking keeps
        // working.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !onTouch) {
            return true;
        }
        return onTouch;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface LongClickListener {
        void OnLongClick();
    }
}
