// Stand-in for the me.add1.iris page and feed library (not served): the RecyclerView adapter of a collection.
package me.add1.iris.collection;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.utilities.ThreadUtils;

/**
 * Shows the items of a DataCollection, each through the holder registered for its view type, and
 * follows the collection's changes while it is attached to a RecyclerView.
 */
public abstract class CollectionAdapter<T> extends RecyclerView.Adapter<CollectionItemViewHolder<T>> {

    private final DataCollection<T> mCollection;
    private final CollectionItemViewHolder.OnItemClickListener<T> mClickListener;
    private final SparseArray<CollectionItemViewHolder.Creator<?>> mCreators = new SparseArray<>();
    private final Runnable mObserver = () -> ThreadUtils.runOnUiThread(this::reload);
    private List<T> mItems;

    protected CollectionAdapter(@NonNull DataCollection<T> collection,
                                @NonNull CollectionItemViewHolder.OnItemClickListener<T> clickListener) {
        mCollection = collection;
        mClickListener = clickListener;
        mItems = collection.snapshot();
    }

    /**
     * The view type of an item, as registered with registerViewHolder.
     */
    protected abstract int viewTypeOf(@NonNull T item);

    public void registerViewHolder(int viewType, @NonNull CollectionItemViewHolder.Creator<?> creator) {
        mCreators.put(viewType, creator);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public CollectionItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CollectionItemViewHolder.Creator<?> creator = mCreators.get(viewType);
        if (creator == null) {
            throw new IllegalStateException("No view holder registered for view type " + viewType);
        }
        CollectionItemViewHolder<T> holder = (CollectionItemViewHolder<T>) creator.create(LayoutInflater.from(parent.getContext()), parent);
        holder.registerClickListener(mClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionItemViewHolder<T> holder, int position) {
        T item = mItems.get(position);
        holder.onBind(item, holder.getItemModel() == item);
        // Binding holders are measured right after this, so their values are written now rather
        // than on the next frame.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mCollection.registerObserver(mObserver);
        reload();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mCollection.unregisterObserver(mObserver);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void reload() {
        mItems = mCollection.snapshot();
        notifyDataSetChanged();
    }
}
