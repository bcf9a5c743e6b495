// Stand-in for ByteDance AppLog (not served): the auto-tracking hooks the click handlers call; each interaction goes to the device log.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

public class Tracker {

    private static final String TAG = "AppLog";

    /**
     * Only writes a debug line; the SDK records such calls as auto-tracked events.
     */
    public static void onClick(View view) {
        log("click", view, "");
    }

    public static void onClick(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog click " + dialog.getClass().getName() + " button=" + which);
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
        log("check", button, " checked=" + isChecked);
    }

    public static void onFocusChange(View view, boolean hasFocus) {
        log("focus", view, " focused=" + hasFocus);
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
        log("seek", seekBar, " progress=" + seekBar.getProgress());
    }

    private static void log(String what, View view, String detail) {
        if (view == null) {
            return;
        }
        Log.d(TAG, what + " " + view.getClass().getSimpleName() + " " + idName(view) + detail);
    }

    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return "(no id)";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(id);
        }
    }
}
