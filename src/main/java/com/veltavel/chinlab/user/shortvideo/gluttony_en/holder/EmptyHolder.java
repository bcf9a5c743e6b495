/*
 * Shows an empty-state row whose message is a string resource id carried as the feed item's model.
 * The CREATOR inflates the binding, and onBind turns the id into text.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderEmptyBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：空视图
 */
public class EmptyHolder extends BindingFeedItemViewHolder<HolderEmptyBinding, Integer> {
    public static final CollectionItemViewHolder.Creator<EmptyHolder> CREATOR =
            ((inflater, parent) ->
                    new EmptyHolder(HolderEmptyBinding.inflate(inflater, parent, false), 0, 0));

    public EmptyHolder(@NonNull HolderEmptyBinding binding, int id, int type) {
        super(binding, id, type);
    }

    @Override
    public void onBind(@NonNull FeedItem<Integer> model, boolean update) {
        super.onBind(model, update);
        // model.model must be a valid string resource id, because getString throws
        // Resources.NotFoundException otherwise.
        mBinding.setMessage(itemView.getContext().getString(model.model));
    }
}
