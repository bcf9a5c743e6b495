package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The user's level as "Lv.x" inside a ring whose blue arc shows the experience gathered towards
 * the next level.
 */
public class UserLearnProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String level = "";
    private int max;
    private int progress;

    public UserLearnProgressView(Context context) {
        super(context);
    }

    public UserLearnProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserLearnProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param level    the level shown in the middle
     * @param max      experience needed for the next level
     * @param progress experience the user has now
     */
    public void setDefaultData(String level, int max, int progress) {
        this.level = level;
        this.max = max;
        this.progress = progress;
        invalidate();
    }

    /**
     * Moves the blue arc only; the level and its maximum stay.
     */
    public void setBluProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (max > 0) {
            ringPaint.setColor(0xFF3C8CFF);
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, ringPaint);
        }
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(size / 4f);
        float y = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Lv." + level, size / 2f, y, textPaint);
    }
}
