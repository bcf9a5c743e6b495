package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section header of the rows on screen pinned at the top of the list. A header row is
 * one whose item view carries the tag "sticky"; the pinned copy is pushed up by the next header
 * as it arrives.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private static final String STICKY = "sticky";

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        if (firstPos == RecyclerView.NO_POSITION) {
            return;
        }
        // The current header: the last header row at or above the top of the list.
        View header = null;
        for (int pos = firstPos; pos >= 0 && header == null; pos--) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);
            if (holder != null && STICKY.equals(holder.itemView.getTag())) {
                header = holder.itemView;
            }
        }
        if (header == null || header.getTop() >= 0) {
            return;
        }
        // The next header on screen pushes the pinned one up.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (STICKY.equals(child.getTag()) && child.getTop() < header.getHeight()) {
                offset = child.getTop() - header.getHeight();
                break;
            }
        }
        c.save();
        c.translate(header.getLeft(), offset);
        header.draw(c);
        c.restore();
    }
}
