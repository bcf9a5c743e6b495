package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the players that move one video view between list rows.
 */
public class Utils {

    /** Takes the view out of its parent, if it has one. */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
