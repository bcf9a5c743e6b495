/*
 * An ImageSpan whose subclasses must supply an onClick(View) handler; nothing in this class calls
 * it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可以点击的图片
 **/
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public abstract void onClick(View widget);
}
