// Stand-in for GuideView of com.binioter (not served): a view placed beside the highlighted target of a Guide.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /** Side of the target the view is put on (ANCHOR_*). */
    int getAnchor();

    /** Alignment along that side (FIT_*). */
    int getFitPosition();

    /** Shift in dp. */
    int getXOffset();

    /** Shift in dp. */
    int getYOffset();
}
