/*
 * Guideview component that inflates the mine_guide_target layout and returns constant placement
 * codes for the library to position it against its target. It shifts horizontally by 85 and not at
 * all vertically.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MineGuideTarget implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.mine_guide_target, null);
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
        return 85;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
