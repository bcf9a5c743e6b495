/*
 * Supplies a fixed empty-state row inflated from holder_icon_empty. It has no bind logic, so its
 * String model is never read here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItemViewHolder;

public class EmptyIconHolder extends FeedItemViewHolder<String> {
    /**
     * Each holder is created with id 0 and type 0.
     */
    public static final CollectionItemViewHolder.Creator<EmptyIconHolder> CREATOR = ((inflater, parent) -> new EmptyIconHolder(inflater.inflate(R.layout.holder_icon_empty, parent, false), 0, 0));

    public EmptyIconHolder(@NonNull View itemView, int id, int type) {
        super(itemView, id, type);
    }
}
