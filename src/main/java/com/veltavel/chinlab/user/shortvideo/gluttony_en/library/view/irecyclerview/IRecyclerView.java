/*
 * Wraps the caller's adapter so that position 0 is a frame holding every header view and the last
 * position is a frame holding the footer, with the inner items shifted down by one. Changes
 * reported by the inner adapter are forwarded with the same shift. After every scroll, a listener
 * checks whether the footer row is attached and the list is scrolled away from its top. If so, it
 * asks the load-more listener for more, unless the footer already shows loading.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;

/**
 * A RecyclerView with header views above and a load-more footer below the items. While loading
 * more is enabled, scrolling the last row into view calls the OnLoadMoreListener.
 */
public class IRecyclerView extends RecyclerView {

    /**
     * Sentinel view types for the two fixed rows; the inner adapter must not use these two values,
     * or its rows would be treated as header or footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Holds all header views stacked vertically; it is a single view, moved into whichever holder
     * is bound at position 0.
     */
    private final LinearLayout headerContainer;
    private final LoadMoreFooterView footerView;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener onLoadMoreListener;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView = new LoadMoreFooterView(context);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll, including the zero-distance callback RecyclerView sends
                // after a layout changes the visible range.
                checkLoadMore();
            }
        });
    }

    /** Shows the items of adapter between the headers and the footer. */
    public void setIAdapter(Adapter adapter) {
        // The wrapper, not adapter itself, becomes the RecyclerView's adapter, so getAdapter
        // returns the wrapper with its two extra rows.
        setAdapter(new WrapperAdapter(adapter));
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public View getLoadMoreFooterView() {
        return footerView;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || onLoadMoreListener == null || getAdapter() == null
                || footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        // Asks for more once the footer, the last row, is on screen.
        if (footerView.getParent() instanceof View && ((View) footerView.getParent()).getParent() == this
                && getChildAdapterPosition((View) footerView.getParent()) == getAdapter().getItemCount() - 1
                && canScrollVertically(-1)) {
            // With 10 inner items, the footer's frame must be an attached row at wrapper position
            // 11, which is getItemCount() - 1. canScrollVertically(-1) also has to hold, so a list
            // that fits on screen without scrolling never asks for more.
            onLoadMoreListener.onLoadMore();
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    // Inner position start is wrapper position start + 1 because of the header
                    // row: a change at inner 0 is reported at 1.
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // Moves are not translated position by position; the whole list is rebound
                    // instead.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The header and footer rows are always present, so an empty inner adapter still gives
            // 2 rows.
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // With 3 inner items, the positions run from 0 to 4: 0 is the header, 4 is the footer,
            // and position 2 maps to inner item 1.
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return fixed(parent);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                // Holders of inner types were created by the inner adapter itself, so they are
                // bound with the shifted position.
                inner.onBindViewHolder(holder, position - 1);
                return;
            }
            // The headers and the footer are one view each: it moves into the frame of the holder bound to show it.
            View view = type == TYPE_HEADER ? headerContainer : footerView;
            // A view can have only one parent, so it is first removed from the frame of the holder
            // that showed it before; the check skips the move when the view is already in place.
            if (view.getParent() != holder.itemView) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ((FrameLayout) holder.itemView).addView(view);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The span lookup is wrapped only if a GridLayoutManager is already set when the
            // adapter attaches, so the layout manager must be set before setIAdapter.
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                            // The header and footer rows take the full row width.
                            return grid.getSpanCount();
                        }
                        // Inner rows keep the old lookup's span, asked with the inner position.
                        return old == null ? 1 : old.getSpanSize(position - 1);
                    }
                });
            }
        }

        /** A frame of its own for each holder of the headers or the footer, so that no two holders share a view. */
        private ViewHolder fixed(ViewGroup parent) {
            FrameLayout view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // In a staggered grid, the fixed rows span all columns.
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            }
            return new ViewHolder(view) {
            };
        }
    }
}
