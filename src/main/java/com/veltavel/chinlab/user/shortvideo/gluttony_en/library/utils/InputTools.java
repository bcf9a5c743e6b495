/*
 * Shows, hides and checks the soft keyboard for one EditText; each call fetches the input method
 * service through the field's own context and skips its work when none is returned.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an EditText.
 */
public class InputTools {

    /**
     * Only Open shows the keyboard in keyBoard(EditText, InputStatus); Close and null both hide
     * it.
     */
    public enum InputStatus {
        Open, Close
    }

    private static InputMethodManager imm(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = imm(editText);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // requestFocus does nothing on a view that cannot take focus, and showSoftInput acts on
        // the focused view, so both flags are set before focus is asked for.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = imm(editText);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Whether the keyboard is up for this field's window.
     */
    public static boolean keyBoard(EditText editText) {
        InputMethodManager imm = imm(editText);
        return imm != null && imm.isActive(editText);
    }

    /**
     * Opens or closes the keyboard.
     */
    public static void keyBoard(EditText editText, InputStatus status) {
        if (status == InputStatus.Open) {
            showKeyboard(editText);
        } else {
            hideKeyboard(editText);
        }
    }

    /**
     * Length in characters, counting a surrogate pair once.
     */
    public static int getTextLength(String text) {
        // For "a" followed by one emoji, length() is 3 but this returns 2; null counts as 0.
        return text == null ? 0 : text.codePointCount(0, text.length());
    }
}
