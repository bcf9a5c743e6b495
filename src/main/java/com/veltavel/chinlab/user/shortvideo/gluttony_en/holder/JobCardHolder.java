/*
 * Card row for a VideoEntity. onBind only runs the base binding, so this class writes no field of
 * the entity to the layout.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderJobCardBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class JobCardHolder extends BindingFeedItemViewHolder<HolderJobCardBinding, VideoEntity> {
    public static final CollectionItemViewHolder.Creator<JobCardHolder> CREATOR =
            ((inflater, parent) ->
                    new JobCardHolder(HolderJobCardBinding.inflate(inflater, parent, false), 0, 0));

    /**
     * Typed reference to the binding from the constructor. Nothing in this class writes to it.
     */
    @NonNull
    HolderJobCardBinding mBinding;

    public JobCardHolder(HolderJobCardBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> model, boolean update) {
        super.onBind(model, update);
    }
}
