package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

/**
 * The comment bar's dialog: full width at the bottom of the screen, with the keyboard shown and
 * the window resized above it.
 */
public class InputDialog extends Dialog {

    public InputDialog(Context context, @StyleRes int themeResId, boolean cancelOnTouchOutside) {
        super(context, themeResId);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
