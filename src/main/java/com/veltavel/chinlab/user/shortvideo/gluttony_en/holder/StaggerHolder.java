/*
 * Binds one item of a staggered grid and lets its checkbox flip the item's isCheck flag. The
 * toggle changes the model object itself before reporting a CLICK_CHECKBOX click, so the listener
 * already sees the new state.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderStaggerBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：交错瀑布流item
 */
public class StaggerHolder extends BindingFeedItemViewHolder<HolderStaggerBinding, StaggerEntity> {
    public static final String CLICK_CHECKBOX = "checkbox_click";
    public static final CollectionItemViewHolder.Creator<StaggerHolder> CREATOR =
            ((inflater, parent) -> new StaggerHolder(HolderStaggerBinding.inflate(inflater, parent, false), 0, 0));
    /**
     * Typed reference to the constructor's binding, used by onBind and by the checkbox handler.
     */
    @NonNull
    private HolderStaggerBinding mBinding;

    public StaggerHolder(@NonNull HolderStaggerBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<StaggerEntity> model, boolean update) {
        super.onBind(model, update);
        mBinding.setData(model.model);
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<StaggerEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.staggerCheck.setOnClickListener(v -> {
            // The flag changes in place on the bound entity, and the layout is not rebound here.
            getItemModel().model.isCheck = !getItemModel().model.isCheck;
            listener.onItemClick(this, itemView, getItemModel(), CLICK_CHECKBOX);
        });
    }
}
