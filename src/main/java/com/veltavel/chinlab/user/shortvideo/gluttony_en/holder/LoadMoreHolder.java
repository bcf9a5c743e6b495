/*
 * Load-more footer row that only inflates its layout, with no bind or click logic of its own.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderLoadMoreBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;

/**
 * 描述：上拉加载内容
 */
public class LoadMoreHolder extends BindingFeedItemViewHolder<HolderLoadMoreBinding, String> {

    /**
     * Each holder is created with id 0 and type 0.
     */
    public static final CollectionItemViewHolder.Creator<LoadMoreHolder> CREATOR =
            ((inflater, parent) ->
                    new LoadMoreHolder(HolderLoadMoreBinding.inflate(inflater, parent, false), 0, 0));


    public LoadMoreHolder(@NonNull HolderLoadMoreBinding binding, int id, int type) {
        super(binding, id, type);
    }

}
