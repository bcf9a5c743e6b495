/*
 * Clips the inherited image view's drawing to a centered circle whose diameter is the shorter
 * side. A 100 by 60 view, for example, shows a circle of radius 30 centered at (50, 30).
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * An AsyncImageView drawn inside the largest circle that fits it, as for avatars.
 */
public class AsyncCircleImageView extends AsyncImageView {

    private final Path clip = new Path();

    public AsyncCircleImageView(Context context) {
        super(context);
    }

    public AsyncCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is reset and rebuilt on each draw, so it follows size changes without a new
        // allocation.
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore bracket the clip, so it limits only the image drawing done by super.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
