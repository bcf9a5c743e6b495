/*
 * Shows the new level in one TextView that is the whole content: a semi-transparent black box with
 * "恭喜升级！" and "Lv." plus the level below it. A tap on the box or outside it closes the dialog.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Congratulates the user on reaching a new level; a tap anywhere closes it.
 */
public class LevelUpDialog extends Dialog {

    public LevelUpDialog(Context context, int level) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        int pad = (int) (24 * density);
        text.setPadding(pad, pad, pad, pad);
        // The box's own background; the window behind it is made transparent below.
        text.setBackgroundColor(0xCC000000);
        text.setText("恭喜升级！\nLv." + level);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            // Only the TextView's background shows, without the dialog's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
