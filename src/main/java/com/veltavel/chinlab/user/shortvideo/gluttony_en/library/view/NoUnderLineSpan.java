/*
 * Keeps UnderlineSpan's type but draws the text it covers in the white60 color with no underline,
 * reading the color through the context given at construction.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NoUnderLineSpan extends UnderlineSpan {

    private Context context;

    public NoUnderLineSpan(Context context)
    {
        this.context = context;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.white60));
        ds.setUnderlineText(false);
    }
}
