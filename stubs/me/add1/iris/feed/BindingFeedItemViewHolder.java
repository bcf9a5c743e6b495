// Stand-in for the me.add1.iris page and feed library (not served): a feed item holder over a data binding.
package me.add1.iris.feed;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A feed item holder whose view is the root of a data binding.
 */
public class BindingFeedItemViewHolder<B extends ViewDataBinding, T> extends FeedItemViewHolder<T> {
    @NonNull
    protected final B mBinding;

    public BindingFeedItemViewHolder(@NonNull B binding, int id, int type) {
        super(binding.getRoot(), id, type);
        mBinding = binding;
    }
}
