/*
 * Plain AppCompatTextView subclass with the three standard view constructors and no behaviour of
 * its own, so layouts can name it as a separate type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the subtitle line under a video.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
