/*
 * Supplies one step of a guideview overlay. It inflates the camera hint layout without attaching
 * it and returns fixed anchor, fit-position and x/y offset values, which the library reads to
 * place that hint beside the highlighted view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeGuideCamera implements Component {

    private View.OnClickListener onClickListener;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_guide_camera, null);
    }

    @Override
    public int getAnchor() {
        return 1;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -40;
    }

}
