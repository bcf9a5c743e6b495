/*
 * Shows an empty page with text. The CREATOR inflates the binding, and onBind passes the String
 * model straight to the layout's content variable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPageEmptyBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：空页面，带内容
 */
public class EmptyPageHolder extends BindingFeedItemViewHolder<HolderPageEmptyBinding, String> {
    public static final CollectionItemViewHolder.Creator<EmptyPageHolder> CREATOR =
            ((inflater, parent) ->
                    new EmptyPageHolder(HolderPageEmptyBinding.inflate(inflater, parent, false), 0, 0));

    /**
     * Typed reference to the binding passed to the constructor, kept so onBind can call setContent
     * on it.
     */
    @NonNull
    HolderPageEmptyBinding mBinding;

    public EmptyPageHolder(HolderPageEmptyBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<String> model, boolean update) {
        super.onBind(model, update);
        // The model string is handed over as is, with no null check or formatting.
        mBinding.setContent(model.model);
    }
}
