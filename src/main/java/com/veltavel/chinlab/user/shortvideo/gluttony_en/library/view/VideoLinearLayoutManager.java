package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;

/**
 * The paging layout manager of the video lists: an adapter changing while a video row lays out is
 * logged and the pass dropped instead of crashing.
 */
public class VideoLinearLayoutManager extends ViewPagerLayoutManager {

    public VideoLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public VideoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logs.e("video list layout: " + e.getMessage());
        }
    }
}
