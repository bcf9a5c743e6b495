package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager inside another swipeable parent: while it has more than one page it keeps horizontal
 * swipes for itself, so the parent does not take them.
 */
public class ChildViewPager extends ViewPager {

    private int childSize;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of pages shown. */
    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (childSize > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
                    && ev.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
