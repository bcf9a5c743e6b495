/*
 * Supplies the guide-view library with the home level overlay view from componet_home_level and
 * fixed placement values.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeLevelComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent; the cast requires the layout's root to be a LinearLayout.
        return (LinearLayout) inflater.inflate(
                R.layout.componet_home_level, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getXOffset() {
        // Differs from HomeProgressComponent only in fit position and in this horizontal shift of
        // -85.
        return -85;
    }
}
