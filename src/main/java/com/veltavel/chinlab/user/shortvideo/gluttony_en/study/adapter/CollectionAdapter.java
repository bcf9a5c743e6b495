/*
 * Lists collected words as tappable text cells. A tap hands the whole ResultBean at that position
 * to CollectionClick. The list is held by reference, and setData replaces it and redraws every
 * cell.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CollectionClick;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {

    private List<CollectionWordBean.ResultBean> collectionList;
    private CollectionClick collectionClick;
    /**
     * Neither argument is null-checked; getItemCount and the tap handler dereference both.
     */
    public CollectionAdapter( List<CollectionWordBean.ResultBean> collectionList,CollectionClick collectionClick) {
        this.collectionList = collectionList;
        this.collectionClick=collectionClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvCollection.setText(collectionList.get(position).getWord());
        holder.tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The bean is read at the position captured at bind time, so the list must not
                // change without a rebind.
                collectionClick.onClickWord(collectionList.get(position));
            }
        });
        holder.tvCollection.getLayoutParams();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return collectionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_collection)
        TextView tvCollection;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvCollection through CollectionAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores the caller's list by reference and redraws all cells.
     */
    public void setData(List<CollectionWordBean.ResultBean> list) {
        collectionList = list;
        notifyDataSetChanged();
    }


}
