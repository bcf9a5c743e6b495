/*
 * Builds its layout in code: a cancel label, a field that takes the remaining width and a confirm
 * label in one white row at the bottom of the screen, with the keyboard shown. Both labels close
 * the dialog and then call the listener with this dialog and whether confirm was pressed. Closing
 * does not clear the field, so the listener can still read the text through getUserInputText.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

/**
 * The caption text editor: a field with cancel and confirm. Either button closes the dialog and
 * tells the listener which one was pressed; the text is then read with getUserInputText.
 */
public class InputDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final EditText editText;

    /**
     * The listener may be null; the buttons then only close the dialog.
     */
    public InputDialog(Context context, @StyleRes int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, 0, pad, 0);
        editText = new EditText(context);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(pad, 0, pad, 0);
        root.addView(cancel);
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(ok);
        setContentView(root);
        cancel.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, yet the field keeps its text for
            // the listener to read.
            dismiss();
            if (listener != null) {
                listener.onClick(this, false);
            }
        });
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard when shown and resizes the window, so the bottom row stays
            // above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setUserInputText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character so typing continues the given text.
        editText.setSelection(editText.getText().length());
    }

    public String getUserInputText() {
        return editText.getText().toString();
    }
}
