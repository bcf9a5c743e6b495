package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Helpers for the video lists.
 */
public class UIUtils {

    /**
     * The adapter position of the item that shows the largest share of its height on screen,
     * which is the one to play; -1 when nothing is visible.
     */
    public static int playVideos(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int best = -1;
        float bestShare = 0f;
        Rect rect = new Rect();
        for (int i = first; i <= last && i >= 0; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null || view.getHeight() == 0 || !view.getLocalVisibleRect(rect)) {
                continue;
            }
            float share = rect.height() / (float) view.getHeight();
            if (share > bestShare) {
                bestShare = share;
                best = i;
            }
        }
        return best;
    }
}
