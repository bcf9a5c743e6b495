// Stand-in for the me.add1.iris page and feed library (not served): a feed page with pull-to-refresh and paging.
package me.add1.iris.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.model.PageInfo;
import me.add1.iris.utilities.ThreadUtils;

/**
 * A feed page over a RemoteFeedCollection. When its view is created, and on each pull, it asks
 * the collection to refresh; when the list shows its last item and that item is a load-more item,
 * it asks the collection to load the next page with it.
 */
public abstract class RefreshableFeedsDelegate extends FeedsDelegate {

    /**
     * The view type the app's delegates give their load-more item, whose model is a PageInfo. Other
     * items carrying a PageInfo, such as a no-more footer, do not load.
     */
    private static final int FEED_TYPE_LOAD_MORE = 1;

    /**
     * The load-more item asked for last. It is asked once; after a failure only a refresh tries
     * again.
     */
    @Nullable
    private FeedItem<?> mLoadingItem;

    @Override
    protected abstract RemoteFeedCollection getCollection();

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFeedsBinding.refresh.setEnabled(true);
        mFeedsBinding.refresh.setOnRefreshListener(this::refresh);
        mFeedsBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreAtEnd(recyclerView);
            }
        });
        mFeedsBinding.refresh.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        mLoadingItem = null;
        getCollection().refresh(new PageCallback());
    }

    /**
     * Loads the next page when the last item of the list is shown and is a load-more item with
     * more to come. RecyclerView calls this on scrolling and after a layout that changed the shown
     * items, so a first page too short to scroll also goes on loading.
     */
    @SuppressWarnings("unchecked")
    private void loadMoreAtEnd(@NonNull RecyclerView recycler) {
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            if (holder.getAbsoluteAdapterPosition() != last || !(holder instanceof CollectionItemViewHolder)) {
                continue;
            }
            Object model = ((CollectionItemViewHolder<?>) holder).getItemModel();
            if (!(model instanceof FeedItem)) {
                return;
            }
            FeedItem<?> item = (FeedItem<?>) model;
            if (item.type == FEED_TYPE_LOAD_MORE && item.model instanceof PageInfo && ((PageInfo) item.model).hasMore
                    && item != mLoadingItem && getCollection().indexOf(item) >= 0) {
                mLoadingItem = item;
                getCollection().loadMore((FeedItem<PageInfo>) item, new PageCallback());
            }
            return;
        }
    }

    /**
     * Ends the refresh once the collection has taken the page in; the adapter follows the
     * collection, so the new items are shown by then.
     */
    private class PageCallback implements RemoteFeedCollection.RequestCallback {
        @Override
        public void onSuccess(@NonNull List<FeedItem<?>> items) {
            ThreadUtils.runOnUiThread(this::done);
        }

        @Override
        public void onError(@NonNull ApiRequestException exception) {
            ThreadUtils.runOnUiThread(this::done);
        }

        private void done() {
            if (mFeedsBinding != null) {
                mFeedsBinding.refresh.setRefreshing(false);
            }
        }
    }
}
