/*
 * Guideview step for the level hint. getView inflates home_guide_level with no parent, and the
 * getters hand the library fixed placement values. These include a negative y offset, which moves
 * the hint the other way from a positive one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeGuideLevel implements Component {

    private View.OnClickListener onClickListener;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_guide_level, null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 60;
    }

    @Override
    public int getYOffset() {
        return -10;
    }

}
