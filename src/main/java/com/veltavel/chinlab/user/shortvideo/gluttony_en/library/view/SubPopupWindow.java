package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;

/**
 * A tip popup of the player screens, shown under its anchor. It closes on a tap on it or outside,
 * and then tells the listener (when there is one) through CaptionClick.dismiss.
 */
public class SubPopupWindow extends PopupWindow {

    private final int xOffset;

    public SubPopupWindow(Context context, int layoutRes, final CaptionClick listener, int xOffset) {
        super(LayoutInflater.from(context).inflate(layoutRes, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.xOffset = xOffset;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setOnClickListener(v -> dismiss());
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor, xOffset, 0);
    }
}
