// Stand-in for the me.add1.iris page and feed library (not served): one item of a feed.
package me.add1.iris.feed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * An item of a feed: its view type (which picks the holder), an id, the model the holder shows and,
 * for holders that start screens, a context.
 */
public class FeedItem<T> {
    public final int type;
    public final String id;
    public final T model;
    @Nullable
    public final Context context;

    public FeedItem(int type, String id, T model) {
        this(type, id, model, null);
    }

    public FeedItem(int type, String id, T model, @Nullable Context context) {
        this.type = type;
        this.id = id;
        this.model = model;
        this.context = context;
    }

    public int getType() {
        return type;
    }
}
