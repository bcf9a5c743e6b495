// Stand-in for the me.add1.iris page and feed library (not served): the paging cursor of a feed.
package me.add1.iris.model;

import androidx.annotation.Nullable;

/**
 * Model of a feed's load-more item: whether a next page exists and the key that asks for it.
 */
public class PageInfo {
    public final boolean hasMore;
    @Nullable
    public final String nextId;

    /**
     * The third value is passed as 0 everywhere in the app and is not kept.
     */
    public PageInfo(boolean hasMore, @Nullable String nextId, int unused) {
        this.hasMore = hasMore;
        this.nextId = nextId;
    }
}
