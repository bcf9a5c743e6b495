package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.sticky;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section header of the rows on screen pinned at the top of the list. A header row is
 * one whose item view carries the tag "sticky"; the pinned copy is pushed up by the next header
 * as it arrives. Once a header row has scrolled away above the top, a spare view of its view type
 * stands in for it; there the tag is read from a freshly created view, so it must be set when the
 * view is created.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private static final String STICKY = "sticky";

    /** A spare holder per view type of the adapter, null for a type whose fresh view is no header. */
    private final SparseArray<RecyclerView.ViewHolder> spares = new SparseArray<>();
    private RecyclerView.Adapter<?> sparesAdapter;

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
            if (holder == null) {
                holder = spare(parent, pos);
            }
            if (holder != null && STICKY.equals(holder.itemView.getTag())) {
                header = holder.itemView;
            }
        }
        if (header == null || header.getParent() == parent && header.getTop() >= 0) {
            return;
        }
        if (header.getParent() != parent) {
            // A spare header is laid out at the top, as wide as the rows.
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            header.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                            parent.getPaddingLeft() + parent.getPaddingRight(), lp.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lp.height));
            header.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + header.getMeasuredWidth(), header.getMeasuredHeight());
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

    /** The spare holder bound to the row at pos, which is not attached; null when its view type has no header. */
    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder spare(RecyclerView parent, int pos) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != sparesAdapter) {
            spares.clear();
            sparesAdapter = adapter;
        }
        int type = adapter.getItemViewType(pos);
        if (spares.indexOfKey(type) < 0) {
            RecyclerView.ViewHolder fresh = adapter.createViewHolder(parent, type);
            if (fresh.itemView.getLayoutParams() == null) {
                fresh.itemView.setLayoutParams(parent.getLayoutManager().generateDefaultLayoutParams());
            }
            spares.put(type, STICKY.equals(fresh.itemView.getTag()) ? fresh : null);
        }
        RecyclerView.ViewHolder holder = spares.get(type);
        if (holder != null) {
            adapter.bindViewHolder(holder, pos);
        }
        return holder;
    }
}
