package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;

/**
 * A tip of the player screens: the text of a string resource in a dark bubble under its anchor.
 * It closes on a tap on it or outside, and then tells the listener (when there is one) through
 * CaptionClick.dismiss.
 */
public class SubPopupWindow extends PopupWindow {

    private final int xOffset;

    public SubPopupWindow(Context context, @StringRes int textRes, final CaptionClick listener, int xOffset) {
        super(tipView(context, textRes), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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

    private static View tipView(Context context, int textRes) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tip = new TextView(context);
        tip.setText(textRes);
        tip.setTextColor(Color.WHITE);
        int pad = (int) (10 * density);
        tip.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(6 * density);
        tip.setBackground(bg);
        return tip;
    }

    public void show(View anchor) {
        showAsDropDown(anchor, xOffset, 0);
    }
}
