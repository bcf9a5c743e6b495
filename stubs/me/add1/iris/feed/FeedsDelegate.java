// Stand-in for the me.add1.iris page and feed library (not served): a page showing a feed.
package me.add1.iris.feed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * A page that shows the items of its collection in the RecyclerView of a DelegateFeedsBinding:
 * each item through the holder registered for its type, with clicks sent to onViewHolderClick.
 * Subclasses with their own layout hand in the included feeds binding with setFeedsBinding in
 * onCreateView; the others get the plain feeds layout. Pull-to-refresh is off here and on in
 * RefreshableFeedsDelegate.
 */
public abstract class FeedsDelegate extends PageDelegate {

    @Nullable
    DelegateFeedsBinding mFeedsBinding;

    protected abstract void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter);

    protected abstract DataCollection<FeedItem<?>> getCollection();

    /**
     * A click on an item; action is the clicked part the holder reported, null for the whole item.
     */
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, @Nullable String action) {
    }

    protected void setFeedsBinding(@NonNull DelegateFeedsBinding binding) {
        mFeedsBinding = binding;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DelegateFeedsBinding binding = DelegateFeedsBinding.inflate(inflater, container, false);
        setFeedsBinding(binding);
        return binding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mFeedsBinding == null) {
            throw new IllegalStateException("setFeedsBinding was not called in onCreateView");
        }
        RecyclerView recycler = mFeedsBinding.recycler;
        if (recycler.getLayoutManager() == null) {
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        CollectionAdapter<FeedItem<?>> adapter = new CollectionAdapter<FeedItem<?>>(getCollection(), this::onViewHolderClick) {
            @Override
            protected int viewTypeOf(@NonNull FeedItem<?> item) {
                return item.type;
            }
        };
        registerViewHolder(adapter);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new HolderOffsets());
        mFeedsBinding.refresh.setEnabled(false);
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        if (mFeedsBinding != null) {
            // Detaching the adapter stops it following the collection.
            mFeedsBinding.recycler.setAdapter(null);
        }
    }

    /**
     * Asks each feed holder for the space around it.
     */
    private static class HolderOffsets extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int position = parent.getChildAdapterPosition(view);
            if (!(holder instanceof FeedItemViewHolder) || position == RecyclerView.NO_POSITION) {
                return;
            }
            int spanCount = 1;
            int spanIndex = 0;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (layoutManager instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
            } else if (layoutManager instanceof StaggeredGridLayoutManager && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
            }
            ((FeedItemViewHolder<?>) holder).getDividerOffset(outRect, parent, state, position, spanCount, spanIndex);
        }
    }
}
