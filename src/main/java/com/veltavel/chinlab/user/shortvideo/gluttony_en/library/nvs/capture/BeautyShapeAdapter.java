/*
 * Each row is a plain TextView built in code: grey while disabled, yellow at selectPos, white
 * otherwise. A tap moves selectPos to the row's current adapter position, rebinds every row so the
 * old highlight clears, then tells the listener. setEnable and setSelectPos also rebind
 * everything. The list belongs to the caller, and setWittenName edits an entry in place.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The beauty panel's row of entries. While disabled the entries are greyed and ignore taps; the
 * selected one is highlighted. Nothing is selected at first (position Integer.MAX_VALUE).
 */
public class BeautyShapeAdapter extends RecyclerView.Adapter<BeautyShapeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<BeautyShapeDataItem> items;
    private boolean enable = true;
    /**
     * Any value outside 0..size-1 means nothing is selected, and getSelectItem then returns null.
     */
    private int selectPos = Integer.MAX_VALUE;
    private OnItemClickListener listener;

    public BeautyShapeAdapter(Context context, List<BeautyShapeDataItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyDataSetChanged();
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /** The selected entry, or null when none is. */
    public BeautyShapeDataItem getSelectItem() {
        return selectPos >= 0 && selectPos < items.size() ? items.get(selectPos) : null;
    }

    /** Renames an entry, e.g. the whitening entry for its A/B modes. */
    public void setWittenName(int position, String name) {
        if (position >= 0 && position < items.size()) {
            // This changes the shared item, so the caller's list sees the new name too.
            items.get(position).name = name;
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12dp in pixels, for example 36px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(items.get(position).name);
        // Disabled takes precedence over selected, so the selected row also shows grey while
        // disabled.
        tv.setTextColor(!enable ? Color.GRAY : position == selectPos ? 0xFFFFD200 : Color.WHITE);
        tv.setOnClickListener(v -> {
            if (!enable) {
                return;
            }
            // Read at tap time rather than taken from the bound position, so a row that has moved
            // since binding reports its current index. NO_POSITION ignores the tap.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectPos = pos;
            // The whole set is refreshed because the previously selected row must lose its colour
            // and its position is not tracked.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
