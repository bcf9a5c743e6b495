/*
 * Guideview component for the mode hint. It inflates its layout without a parent and gives the
 * library constant anchor and fit codes plus small offsets, with a negative x offset.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeGuideMode implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_guide_mode, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -5;
    }

    @Override
    public int getYOffset() {
        return 10;
    }

}
