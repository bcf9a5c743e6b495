/*
 * Two static helpers that each return a new bitmap and leave the input unchanged; a null input
 * gives null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap scaling and circle cropping.
 */
public class AdjustBitmap {

    public static Bitmap scaleBitmap(Bitmap origin, float scale) {
        if (origin == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering is on for smoother results; the output is the input size times scale, so
        // 200×100 at 0.5 becomes 100×50.
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * The largest centred circle of the bitmap, transparent outside.
     */
    public static Bitmap getCircleBitmap(Bitmap origin) {
        if (origin == null) {
            return null;
        }
        int size = Math.min(origin.getWidth(), origin.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(origin, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // Shifts the shader so the centred square lands at the output's origin; a 300×200 bitmap
        // gives size 200 and a shift of -50 in x and 0 in y.
        m.setTranslate(-(origin.getWidth() - size) / 2f, -(origin.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
