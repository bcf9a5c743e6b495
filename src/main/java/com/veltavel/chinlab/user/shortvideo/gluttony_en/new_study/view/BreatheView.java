/*
 * Draws a solid circle with a translucent halo whose radius and opacity follow a phase value. A
 * ValueAnimator is created and started on attach and cancelled and dropped on detach; each frame
 * stores the new phase and invalidates, which makes onDraw run again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The big "start learning" button: a circle whose soft halo swells and fades again, like
 * breathing, while the view is on screen.
 */
public class BreatheView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Ranges over 0 to 1; it is written by the animator listener and read in onDraw.
     */
    private float phase;

    public BreatheView(Context context) {
        super(context);
    }

    public BreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        // REVERSE with an INFINITE repeat count runs phase from 0 to 1 in 1500 ms and back again,
        // so a full swell and shrink takes 3000 ms.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null check covers a detach that is not paired with a running animator.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float inner = outer * 0.75f;
        paint.setColor(0xFF3C8CFF);
        // Opacity falls as the halo grows: phase 0 gives alpha 120, phase 0.5 gives 60, phase 1
        // gives 0.
        paint.setAlpha((int) (120 * (1f - phase)));
        // For a 200 by 200 view, outer is 100 and inner is 75, so at phase 0.5 the halo radius is
        // 87.5.
        canvas.drawCircle(cx, cy, inner + (outer - inner) * phase, paint);
        // The paint is shared between both draws, so alpha goes back to full before the core
        // circle.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, inner, paint);
    }
}
