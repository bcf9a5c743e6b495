// Stand-in for the me.add1.iris page and feed library (not served): a feed loaded page by page.
package me.add1.iris.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.model.PageInfo;

/**
 * A feed whose pages come from a server. RefreshableFeedsDelegate asks refresh for the first page
 * and loadMore, with the load-more item at the end of the list, for the next. The implementation
 * puts the page into the collection (replacing the load-more item on loadMore) and then tells the
 * callback, which ends the refresh or the loading.
 */
public abstract class RemoteFeedCollection extends DataCollection<FeedItem<?>> {

    public interface RequestCallback {
        void onSuccess(@NonNull List<FeedItem<?>> items);

        void onError(@NonNull ApiRequestException exception);
    }

    public abstract void refresh(@Nullable RequestCallback callback);

    public abstract void loadMore(@NonNull FeedItem<PageInfo> feedItem, @Nullable RequestCallback callback);
}
