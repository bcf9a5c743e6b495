package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording progress bar: it fills as the takes are recorded, marks where each take ended,
 * and can drop the last take again. Progress is set in percent and read as a fraction (0 to 1).
 */
public class SteppingProgressBar extends View {

    public interface SteppingProgressBarCallbackListener {
        /** The last take was removed; percent is the fraction left. */
        void deleteDone(float percent);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> steps = new ArrayList<>();
    private float progress;
    private SteppingProgressBarCallbackListener listener;

    public SteppingProgressBar(Context context) {
        this(context, null);
    }

    public SteppingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFFFD200);
        markPaint.setColor(Color.WHITE);
    }

    /** The filled fraction, 0 to 1. */
    public float getProgress() {
        return progress;
    }

    /** Sets the filled part in percent, 0 to 100. */
    public void setProgress(float percent) {
        progress = Math.max(0f, Math.min(1f, percent / 100f));
        invalidate();
    }

    /** With true, marks the current progress as the end of a take. */
    public void setTimeStamp(boolean mark) {
        if (mark && (steps.isEmpty() || steps.get(steps.size() - 1) < progress)) {
            steps.add(progress);
            invalidate();
        }
    }

    /** Goes back to the end of the take before the last one. */
    public void deleteLastStep() {
        if (!steps.isEmpty()) {
            steps.remove(steps.size() - 1);
        }
        progress = steps.isEmpty() ? 0f : steps.get(steps.size() - 1);
        invalidate();
        if (listener != null) {
            listener.deleteDone(progress);
        }
    }

    public void reset() {
        steps.clear();
        progress = 0f;
        invalidate();
    }

    public void setOnDeleteCallbackListener(SteppingProgressBarCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w * progress, h, barPaint);
        float markWidth = Math.max(1f, h / 2f);
        for (float step : steps) {
            float x = w * step;
            canvas.drawRect(x - markWidth, 0, x, h, markPaint);
        }
    }
}
