/*
 * Turns a list of items into rows built from data-binding layouts. onCreateViewHolder inflates the
 * subclass's layout for a view type. onBindViewHolder gets that row's binding back from its root
 * view and hands it, with the item, to the subclass.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are data-bound layouts. Subclasses name the row layout and fill a
 * row's binding from its item; the items live in an observable list.
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * Read at every count and bind, so its contents must match what the adapter was last notified
     * of.
     */
    protected ObservableList<M> items = new ObservableArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must name a data-binding layout, so that inflate yields a binding.
     */
    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, M item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder; the binding is found later from the root.
        return new RecyclerView.ViewHolder(binding.getRoot()) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Gets the binding that inflate attached to this root, so recycled rows reuse it.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, items.get(position), position);
        // Applies the values now rather than at the next frame, so a recycled row is drawn with
        // its new item, not the previous one.
        binding.executePendingBindings();
    }
}
