/*
 * Supplies the guide-view library with the home progress overlay view from componet_home_progress
 * and fixed placement values.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeProgressComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the layout's root gets no parent layout params here, and the cast
        // needs that root to be a LinearLayout.
        return (LinearLayout) inflater.inflate(
                R.layout.componet_home_progress, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        // Uses the same anchor, 4, as the level guide, but fit position 32 and no offsets.
        return 32;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getXOffset() {
        return 0;
    }
}
