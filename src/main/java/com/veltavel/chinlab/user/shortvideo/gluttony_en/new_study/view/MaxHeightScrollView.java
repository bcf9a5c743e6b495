/*
 * Caps a ScrollView's measured height at a value read from the first attribute of the MyScrollView
 * styleable, so content taller than that scrolls inside the cap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * 设置的最大高度
     */
    private int mMaxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    /**
     * This also reaches initialize through the three-argument constructor, so initialize runs
     * twice; the second pass reads the same attribute and keeps the same value.
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialize(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // Falls back to the current value, 0 on the first read, when the attribute is absent.
        // match_parent and wrap_content come back negative and, like 0, leave the height uncapped.
        mMaxHeight = arr.getLayoutDimension(0, mMaxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // Replaces the parent's spec outright. With a 300 px cap, 500 px of content measures
            // 300 and 200 px measures 200, even if the parent offered less than 300.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
