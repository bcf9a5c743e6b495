/*
 * Draws an image span whose drawable is sized from the span's own text, then paints that text over
 * the image, aligned to the image's right side. Subclasses supply the click handling.
 * setRefresh(false) moves the text 30 pixels further down.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public abstract class MyImageSpan extends ImageSpan {

    /**
     * Baseline and text height from the latest draw. They are static, so every instance writes the
     * same values.
     */
    static float textY;
    static float textboundhight ;
    private Context context;
    private Drawable drawable;

    public MyImageSpan(@NonNull Drawable b,Context context) {
        super(b);
        this.drawable = b;
        this.context = context;
    }

    private boolean refresh = true;
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 替换文字
        text = text.subSequence(start, end).toString();
        Rect bound = new Rect();
        // Forces size 30 on the Paint that was passed in, so measuring and the drawText below both
        // use it.
        paint.setTextSize(30);
        paint.getTextBounds(text.toString(), 0, text.length(), bound);
        int imgH = bound.height();
        int imgW = bound.width();
        // 更新画布位置,靠近文本 - 左右位置自定义
        Drawable drawable = getDrawable();
        // With a 40x20 text box, the image runs from x 0 to 320 and from y 17 (0.85*20) to 82
        // (1.3*20 + 56).
        drawable.setBounds(0, (int) (bound.height()*0.85), (imgW*8), (int) (bound.height()*1.3)+56);
        // 绘制图片 - 左右位置自定义
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        paint.setColor(context.getResources().getColor(R.color.color_2C2F38_86));
        paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));
        // 计算文字 - 左右位置自定义
        Rect rect = getDrawable().getBounds();
        // Puts the text 16 px inside the image's right edge. A 320-wide image and 40-wide text
        // start it at x + 264.
        float left = x + rect.width() - bound.width() - 16; // 减16是字体和图片右边缘之间的间距
        textboundhight =bound.height();
        // rect.height()/2 uses integer division, so a 65-high image and 20-high text give top + 32
        // + 10.
        textY = top + rect.height()/2+ textboundhight /2;
        if (refresh != true) {
            textY = textY + 30;
        }
        canvas.drawText(text.toString(), left, textY, paint);
    }

    public abstract void onClick (View view);

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setDraw(Drawable draw) {
        this.drawable = draw;
    }

}
