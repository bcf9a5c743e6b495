/*
 * Binds a TopicLabelEntity search result by passing the entity and the feed item's id to the
 * layout.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderSearchResultBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class SearchResultHolder extends BindingFeedItemViewHolder<HolderSearchResultBinding, TopicLabelEntity> {

    public static final CollectionItemViewHolder.Creator<SearchResultHolder> CREATOR =
            ((inflater, parent) ->
                    new SearchResultHolder(HolderSearchResultBinding.inflate(inflater, parent, false), 0, 0));

    public SearchResultHolder(@NonNull HolderSearchResultBinding binding, int id, int type) {
        super(binding, id, type);
    }

    @Override
    public void onBind(@NonNull FeedItem<TopicLabelEntity> model, boolean update) {
        super.onBind(model, update);
        // Reads the entity through getItemModel() instead of the model argument. mBinding is the
        // base class field, since this class declares none.
        mBinding.setEntity(getItemModel().model);
        // The item's id goes to the layout's type variable, so one layout can change with that id.
        mBinding.setType(model.id);
    }
}
