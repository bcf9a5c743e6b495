/*
 * Wraps a horizontal RecyclerView in a frame and pairs it with a PagerSnapHelper, so each swipe
 * settles with one item centred. setAdapter installs the items and a scroll listener. When
 * scrolling stops, the listener asks the snap helper for the centred view and turns it into an
 * adapter position. It passes that position to the index listener only when it differs from
 * currentIndex, which getCurrentIndex also reads.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MedalBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.BannerLayoutIndexInterfaces;

/**
 * A horizontal carousel that snaps one item to the centre and reports the index of the centred
 * item whenever a swipe settles on a new one.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * The last reported index; it starts at 0, so settling on the first item is never reported.
     */
    private int currentIndex;

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter, final BannerLayoutIndexInterfaces indexListener) {
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
        // Drops the listener of any earlier setAdapter call, so repeated calls do not stack
        // reports.
        recyclerView.clearOnScrollListeners();
        snapHelper.attachToRecyclerView(null);
        // The snap helper skips attaching to the RecyclerView it is already attached to, so it is
        // detached first; this resets its fling handling for the new adapter.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapped = snapHelper.findSnapView(layoutManager);
                int index = snapped == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapped);
                // For example, settling on item 2 after item 0 reports 2 once; a later settle on
                // item 2 again reports nothing.
                if (index != RecyclerView.NO_POSITION && index != currentIndex) {
                    currentIndex = index;
                    if (indexListener != null) {
                        indexListener.currentIndex(index);
                    }
                }
            }
        });
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
