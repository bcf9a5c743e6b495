/*
 * A RecyclerView that, after setScrollbleUp(false), consumes touch moves going upward from the
 * touch-down point and still passes downward moves through. With scrolling allowed it behaves as a
 * plain RecyclerView. dispatchTouchEvent records the down position and sets b_use on upward moves,
 * and onTouchEvent then consumes the flagged events.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CanotSlidingRecyclerview extends RecyclerView {
    private boolean isCanScroll = true;
    private float nowY;
    private boolean b_use;//为true时拦截上滑，onTouchEvent直接消费事件
    private float beforeY;

    public CanotSlidingRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanotSlidingRecyclerview(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:  //按下
                beforeY = ev.getY();
                b_use = false;
                break;
            case MotionEvent.ACTION_MOVE:
                b_use = false;
                // A negative delta means the finger is above where it went down: down at 500 and a
                // move at 460 give -40, which sets b_use.
                float ok = ev.getY() - beforeY;
                if (ok < 0) {
                    Log.e("禁止上滑", ok + "");
                    b_use = true;
                }
                Log.e("禁止上滑", ok + "");
                nowY = ev.getX();  //触屏过程中实时记录坐标
                break;
            case MotionEvent.ACTION_UP: //松开，停止触屏
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.onTouchEvent(ev);
        if (b_use) {
            int action = ev.getActionMasked();
            // On up or cancel, a copied event marked ACTION_CANCEL goes to the parent handler, so
            // RecyclerView closes the gesture it began on ACTION_DOWN.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isScrollble() {
        return isCanScroll;
    }

    public void setScrollbleUp(boolean mscrollble) {
        isCanScroll = mscrollble;
    }


}
