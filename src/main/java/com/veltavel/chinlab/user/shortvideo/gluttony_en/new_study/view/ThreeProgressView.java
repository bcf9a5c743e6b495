/*
 * Paints a grey track over the whole view, then three coloured rectangles end to end from the
 * left, each as wide as its percentage of the width. setProgress stores the values and requests a
 * redraw.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One bar split into three segments: mastered, familiar and listened words, each given as a
 * percentage of all words; what is left of the bar stays grey.
 */
public class ThreeProgressView extends View {

    private static final int[] COLORS = {0xFF3C8CFF, 0xFF8EC0FF, 0xFFD6E7FF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] percents = new int[3];

    public ThreeProgressView(Context context) {
        super(context);
    }

    public ThreeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int mastered, int familiar, int listened) {
        percents[0] = mastered;
        percents[1] = familiar;
        percents[2] = listened;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, width, height, paint);
        float left = 0;
        for (int i = 0; i < 3; i++) {
            // Each segment starts where the previous one ended; negatives count as 0 and the edge
            // is held at the width, so 60, 30, 20 on 200 px end at 120, 180 and 200.
            float right = Math.min(width, left + width * Math.max(0, percents[i]) / 100f);
            paint.setColor(COLORS[i]);
            canvas.drawRect(left, 0, right, height, paint);
            left = right;
        }
    }
}
