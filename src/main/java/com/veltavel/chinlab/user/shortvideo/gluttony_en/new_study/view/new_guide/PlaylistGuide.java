/*
 * Guideview component that inflates the playlist_guide layout unattached and reports fixed anchor,
 * fit and offset values for the library to place it next to its target. It shifts by 50
 * horizontally and not at all vertically.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class PlaylistGuide implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.playlist_guide, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 50;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
