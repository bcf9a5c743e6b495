// Stand-in for IRecyclerView of com.aspsine (not served): a RecyclerView with header views and a load-more footer.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Layout attributes (read by name, declared by the app): {@code loadMoreFooterLayout} (the layout
 * inflated as the footer, returned by getLoadMoreFooterView) and {@code loadMoreEnabled}.
 * setIAdapter wraps the adapter with the header container before and the footer after its rows.
 * With load-more enabled, a scroll that brings the last row into view calls onLoadMore.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final LinearLayout headerContainer;
    private final FrameLayout footerContainer;
    private View loadMoreFooterView;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener onLoadMoreListener;
    private Adapter<?> iAdapter;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer = new FrameLayout(context);
        int footerLayout = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("loadMoreFooterLayout".equals(name)) footerLayout = attrs.getAttributeResourceValue(i, 0);
                else if ("loadMoreEnabled".equals(name)) loadMoreEnabled = attrs.getAttributeBooleanValue(i, false);
            }
        }
        if (footerLayout != 0) {
            loadMoreFooterView = LayoutInflater.from(context).inflate(footerLayout, footerContainer, false);
            footerContainer.addView(loadMoreFooterView);
        }
        footerContainer.setVisibility(loadMoreEnabled ? VISIBLE : GONE);
        addOnScrollListener(new OnScrollListener() {
            private boolean lastShown;
            private int shownCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Once each time the last row comes into view, or the rows change while it shows.
                boolean shown = lastRowShown();
                int count = getLayoutManager() == null ? 0 : getLayoutManager().getItemCount();
                if (shown && (!lastShown || count != shownCount) && loadMoreEnabled && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
                lastShown = shown;
                shownCount = count;
            }
        });
    }

    private boolean lastRowShown() {
        LayoutManager lm = getLayoutManager();
        if (lm == null || lm.getItemCount() == 0) return false;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        } else {
            View child = lm.getChildAt(lm.getChildCount() - 1);
            last = child == null ? -1 : lm.getPosition(child);
        }
        // The last row of the list; behind it setIAdapter puts the footer.
        int lastRow = lm.getItemCount() - (getAdapter() instanceof WrapperAdapter ? 2 : 1);
        return last >= lastRow;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Shows or hides the footer and turns the end-of-list call on or off. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        footerContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** The footer inflated from loadMoreFooterLayout, or null without one. */
    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
    }

    public Adapter<?> getIAdapter() {
        return iAdapter;
    }

    /** Shows adapter's rows between the header views and the load-more footer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setIAdapter(Adapter adapter) {
        iAdapter = adapter;
        setAdapter(new WrapperAdapter(adapter));
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        WrapperAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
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
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View container = viewType == TYPE_HEADER ? headerContainer : footerContainer;
                if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
                container.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(container) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        if (type == TYPE_HEADER || type == TYPE_FOOTER) return grid.getSpanCount();
                        return old.getSpanSize(position - 1);
                    }
                });
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }
}
