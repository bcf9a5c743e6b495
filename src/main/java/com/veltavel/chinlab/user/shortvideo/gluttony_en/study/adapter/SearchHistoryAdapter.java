/*
 * Lists search history words and forwards user actions on them to a SearchHistoryClaerClick
 * callback. Every row shows its word with a delete icon. The first row also shows a tip, and the
 * last row shows a clear-all control when there are at least ten entries. Tapping the word passes
 * the word text, tapping delete passes the row position, and clear-all calls clearAll. The adapter
 * itself never changes the list, so the caller must update it and call setData.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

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

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; the row count and texts come straight from this list.
     */
    private List<String> strings;
    private SearchHistoryClaerClick searchHistoryClaerClick;
    public SearchHistoryAdapter(Context context, List<String> strings, SearchHistoryClaerClick searchHistoryClaerClick){
        WeakReference<Context> contextWeakReference=new WeakReference<>(context);
        this.context=contextWeakReference.get();
        this.strings= strings;
        this.searchHistoryClaerClick=searchHistoryClaerClick;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only position 0 shows the tip, so it appears once, with the first entry.
        if (position==0){
            holder.tv_tip.setVisibility(View.VISIBLE);
        }else {
            holder.tv_tip.setVisibility(View.GONE);
        }
       holder.tvWord.setText(strings.get(position));
       holder.ivDelete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Tracker.onClick(v);
               // Only the position is passed; the callback owner must remove the entry and then
               // refresh the adapter, for example through setData.
               searchHistoryClaerClick.onDelete(position);
           }
       });
       holder.tvWord.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Tracker.onClick(v);
               searchHistoryClaerClick.onClickWord(strings.get(position));
           }
       });
       // Example: with 12 entries the row at position 11 shows the clean control, and with 9
       // entries no row shows it. Every other branch hides it, because a recycled holder may still
       // have it visible.
       if (position==strings.size()-1){
           if (strings.size()>=10) {
               holder.tv_clean.setVisibility(View.VISIBLE);
               holder.tv_clean.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Tracker.onClick(v);
                       searchHistoryClaerClick.clearAll();
                   }
               });
           }else {
               holder.tv_clean.setVisibility(View.GONE);
           }
       }else {
           holder.tv_clean.setVisibility(View.GONE);
       }
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }
    /**
     * Replaces the list reference and redraws every row, which also moves the tip and clean
     * controls to the new first and last rows.
     */
    public void setData(List<String> wordBeans) {
        this.strings=wordBeans;
        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @BindView(R.id.tv_clean)
        TextView tv_clean;
        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
