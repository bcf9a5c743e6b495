/*
 * Displays one work-message entry in a feed list. The feed framework builds it through CREATOR and
 * calls onBind for each item, which hands the WorkMessageEntity to a data-binding layout whose
 * expressions fill the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.message;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderWorkMessageBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity;

import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class WorkMessageHolder extends BindingFeedItemViewHolder<HolderWorkMessageBinding, WorkMessageEntity> {

    /**
     * Inflates without attaching to root, so the list can attach the view itself, and passes zero
     * for both int constructor arguments.
     */
    public static final Creator<WorkMessageHolder> CREATOR = (inflater, root) -> new WorkMessageHolder(HolderWorkMessageBinding.inflate(inflater, root, false), 0, 0);
    @NonNull
    HolderWorkMessageBinding mBinding;
    Map<Integer,String> map = new ArrayMap<>();
    public WorkMessageHolder(HolderWorkMessageBinding binding, int i, int i1) {
        super(binding, i, i1);
        this.mBinding = binding;

    }

    @Override
    public void onBind(@NonNull FeedItem<WorkMessageEntity> item, boolean isRecycled) {
        super.onBind(item, isRecycled);
        mBinding.setData(item.model);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<WorkMessageEntity>> listener) {
        super.registerClickListener(listener);


    }

}
