/*
 * Just before each draw, cuts the text to what the first line shows and ends it with "...".
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyEllipsizeTextView extends AppCompatTextView {
    public MyEllipsizeTextView(Context context) {
        super(context);
    }

    public MyEllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            CharSequence text = getText();
            int i = getLayout().getLineVisibleEnd(0);
            if (text.length() > i) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Calling setText here asks for a new layout and a redraw with the shortened text.
                spannableStringBuilder.append(text.subSequence(0, i - 4)).append("...");
                setText(spannableStringBuilder);
            }
        }catch (Exception e){
            // A visible end below 4, or no layout yet, throws above; the trace is printed and the
            // text is drawn unchanged.
            e.printStackTrace();
        }
        super.onDraw(canvas);
    }
}
