/*
 * Shows word entries in two row kinds, chosen by each bean's getType. Type 1 inflates
 * item_process_word_box, and its holder is left as inflated. Any other type inflates
 * item_process_word and shows the bean's text. Tapping that card reports to Tracker and opens
 * CollectionDetailNewActivity with the text as "word". One holder class with nullable fields
 * serves both layouts.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class LevelWordAdapter extends RecyclerView.Adapter<LevelWordAdapter.ViewHolder> {

    private List<ClassficationAdapterBean> beanList;
    private Context context;

    public LevelWordAdapter(List<ClassficationAdapterBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    /**
     * The list ends up as the caller's own reference, not a copy, and all rows are redrawn.
     */
    public void setDate(List<ClassficationAdapterBean> beanList) {
        this.beanList = new ArrayList<>();
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * The view type equals the bean's type, which onCreateViewHolder uses to pick the layout, so
     * type 1 rows get the box layout.
     */
    @Override
    public int getItemViewType(int position) {
        return beanList.get(position).getType();
    }

    @NonNull
    @Override
    public LevelWordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        android.view.View inflate;
        if (viewType == 1) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_word_box, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_word, parent, false);
        }
        return new LevelWordAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelWordAdapter.ViewHolder holder, final int position) {
        if (beanList.get(position).getType() == 1) {

        } else {
            // Relies on tvWord and cardView being present in item_process_word; they are nullable,
            // so a layout lacking them would leave them null here.
            holder.tvWord.setText(beanList.get(position).getContext());
            holder.cardView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Tracker.onClick(v);
                    // Reads beanList at the bound position when the tap happens, so after setDate
                    // the same index is read from the new list.
                    context.startActivity(new Intent(context, CollectionDetailNewActivity.class).putExtra("word", beanList.get(position).getContext()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (beanList != null && beanList.size() != 0) {
            return beanList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        @Nullable
        TextView tvWord;
        @BindView(R.id.iv_go)
        @Nullable
        ImageView ivGo;
        @BindView(R.id.card_view)
        @Nullable
        FrameLayout cardView;


        public ViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
