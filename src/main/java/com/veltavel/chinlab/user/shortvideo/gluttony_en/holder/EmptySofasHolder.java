/*
 * Shows an empty page with a join button. Taps on that button go to the feed's item listener with
 * the CLICK_SOFAS tag, so the listener can tell them from other clicks. onBind adds nothing beyond
 * the base binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderEmptySofasBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：空页面，加入
 */
public class EmptySofasHolder extends BindingFeedItemViewHolder<HolderEmptySofasBinding, String> {
    /**
     * Tag passed as the last argument of onItemClick when the join button is tapped.
     */
    public static final String CLICK_SOFAS = "sofas";
    public static final CollectionItemViewHolder.Creator<EmptySofasHolder> CREATOR =
            ((inflater, parent) ->
                    new EmptySofasHolder(HolderEmptySofasBinding.inflate(inflater, parent, false), 0, 0));

    @NonNull
    HolderEmptySofasBinding mBinding;

    public EmptySofasHolder(HolderEmptySofasBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<String> model, boolean update) {
        super.onBind(model, update);
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<String>> listener) {
        super.registerClickListener(listener);
        // getItemModel() is read when the tap happens, so the click reports the item bound at that
        // moment, not the one bound at registration.
        mBinding.btnJoin.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_SOFAS));
    }
}
