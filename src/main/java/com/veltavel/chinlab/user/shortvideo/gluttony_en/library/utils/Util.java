package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

/**
 * Small view helpers: dp to px, an icon-with-text drawable for spans, and bitmap bytes for share
 * thumbnails.
 */
public class Util {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Draws the icon with the text to its right on one bitmap, the text as tall as the icon
     * allows, for use inside an image span.
     */
    public static BitmapDrawable createDrawble(Context context, String text, @DrawableRes int icon) {
        Drawable d = ContextCompat.getDrawable(context, icon);
        int size = dip2px(context, 16);
        int iconW = d == null || d.getIntrinsicWidth() <= 0 ? size : d.getIntrinsicWidth();
        int iconH = d == null || d.getIntrinsicHeight() <= 0 ? size : d.getIntrinsicHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(iconH * 0.8f);
        String label = text == null ? "" : text;
        int gap = dip2px(context, 4);
        int width = iconW + gap + (int) Math.ceil(paint.measureText(label));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(iconH, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (d != null) {
            d.setBounds(0, 0, iconW, iconH);
            d.draw(canvas);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = iconH / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(label, iconW + gap, baseline, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    /**
     * PNG bytes of the bitmap, recycling it afterwards when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
