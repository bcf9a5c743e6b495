// Stand-in for the me.add1.iris page and feed library (not served): the view holder of a feed item.
package me.add1.iris.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.add1.iris.collection.CollectionItemViewHolder;

public class FeedItemViewHolder<T> extends CollectionItemViewHolder<FeedItem<T>> {

    /**
     * The two numbers are passed as 0 by every holder in the app and are not kept.
     */
    public FeedItemViewHolder(@NonNull View itemView, int id, int type) {
        super(itemView);
    }

    /**
     * Asked by the feed's item decoration for the space around this item at adapter position
     * position; spanCount and spanIndex describe the grid column (1 and 0 in a plain list). The
     * default leaves no space.
     */
    public void getDividerOffset(Rect outRect, RecyclerView parent, RecyclerView.State state, int position, int spanCount, int spanIndex) {
    }
}
