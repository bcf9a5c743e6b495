// Stand-in for the me.add1.iris page and feed library (not served): the view holder of a collection item.
package me.add1.iris.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one item of a DataCollection and reports clicks on it.
 */
public class CollectionItemViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Builds the holder for one view type; holders keep theirs in a static CREATOR field, which
     * delegates register with CollectionAdapter.registerViewHolder.
     */
    public interface Creator<VH extends CollectionItemViewHolder<?>> {
        @NonNull
        VH create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
    }

    /**
     * Told of a click; action names the part that was clicked, null for the item as a whole.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(@NonNull CollectionItemViewHolder<T> holder, View view, T item, @Nullable String action);
    }

    @Nullable
    private T mItemModel;

    public CollectionItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows the item; update is true when the holder showed the same item before.
     */
    public void onBind(@NonNull T item, boolean update) {
        mItemModel = item;
    }

    /**
     * The item last bound, read at click time so a recycled holder reports its current item.
     */
    public T getItemModel() {
        return mItemModel;
    }

    /**
     * Called once when the holder is created. A click on the whole item is reported with a null
     * action; subclasses add the parts they report with their own actions.
     */
    public void registerClickListener(OnItemClickListener<T> listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), null));
    }
}
