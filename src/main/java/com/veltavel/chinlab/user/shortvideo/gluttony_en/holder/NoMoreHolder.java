/*
 * End-of-list footer row that only inflates its layout, with no bind or click logic of its own.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderLoadNoMoreBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;

/**
 * 描述：后拉到最后
 */
public class NoMoreHolder extends BindingFeedItemViewHolder<HolderLoadNoMoreBinding, String> {

    /**
     * Each holder is created with id 0 and type 0.
     */
    public static final CollectionItemViewHolder.Creator<NoMoreHolder> CREATOR =
            ((inflater, parent) ->
                    new NoMoreHolder(HolderLoadNoMoreBinding.inflate(inflater, parent, false), 0, 0));


    public NoMoreHolder(@NonNull HolderLoadNoMoreBinding binding, int id, int type) {
        super(binding, id, type);
    }

}
