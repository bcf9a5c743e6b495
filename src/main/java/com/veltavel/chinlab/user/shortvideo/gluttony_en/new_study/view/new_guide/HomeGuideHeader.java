/*
 * Supplies the header step of a guideview overlay. It inflates its hint layout without a parent
 * and returns constant anchor, fit and offset values. Its layout and these constants are all that
 * set it apart from the sibling guide steps.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HomeGuideHeader implements Component {

    private View.OnClickListener onClickListener;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_guide_header, null);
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
    public int getXOffset() {
        return 40;
    }

    @Override
    public int getYOffset() {
        return 10;
    }

}
