/*
 * Shows search history strings in a RecyclerView, one row per string, and passes row taps to a
 * SearchHistoryClaerClick callback. Only the first row shows the tip bar with the clear-all
 * button. Each row's delete icon reports the row's position, and the word text reports the row's
 * string. The list is held by reference, and setData swaps it for another.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchHistoryClaerClick;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchNewHistoryAdapter extends RecyclerView.Adapter<SearchNewHistoryAdapter.MyViewHolder> {
    private List<String> strings;
    private Context context;
    private SearchHistoryClaerClick searchHistoryClaerClick;

    /**
     * Keeps the caller's list itself, not a copy, so getItemCount and binding read whatever that
     * list holds when they run.
     */
    public SearchNewHistoryAdapter(Context context, List<String> strings, SearchHistoryClaerClick searchHistoryClaerClick) {
        this.context = new WeakReference<>(context).get();
        this.strings = strings;
        this.searchHistoryClaerClick = searchHistoryClaerClick;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_new, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // Row 0 carries the tip bar with the clear button. The else branch must hide the bar
        // again, because a holder first bound at position 0 may be reused for a later row.
        if (i == 0) {
            myViewHolder.rl_tip.setVisibility(View.VISIBLE);
            // The clear-all listener is attached only here. A recycled holder keeps it, but its
            // tip bar is GONE on the other rows.
            myViewHolder.tv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    searchHistoryClaerClick.clearAll();
                }
            });
        } else {
            myViewHolder.rl_tip.setVisibility(View.GONE);
        }

        myViewHolder.tvWord.setText(strings.get(i));

        // Reports the position i captured at bind time, not the holder's current adapter position.
        // The callback decides how the entry is removed.
        myViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                searchHistoryClaerClick.onDelete(i);
            }
        });

        // Reads strings.get(i) at click time, so it uses the list held then, including one swapped
        // in by setData.
        myViewHolder.tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                searchHistoryClaerClick.onClickWord(strings.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.rl_tip)
        RelativeLayout rl_tip;
        @BindView(R.id.tv_clean)
        ImageView tv_clean;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. A missing id or a
            // wrong view type throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference, not its contents, and redraws every row because no change range
     * is known.
     */
    public void setData(List<String> strings) {
        this.strings = strings;
        notifyDataSetChanged();
    }
}
