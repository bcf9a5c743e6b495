/*
 * Shows collected entries as one tappable text row each. The entries are copied once in the
 * constructor, and no method replaces them afterwards. A tap goes through BaseOnClickListener with
 * two codes chosen from the adapter's type, then hands the entry and its position to the
 * CollectionNewClick callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CollectionNewClick;

import java.util.ArrayList;
import java.util.List;

public class CollectionNewAdapter extends RecyclerView.Adapter<CollectionNewAdapter.MyViewHolder> {
    /**
     * The adapter holds its own list, so later changes to the caller's list do not change the rows
     * or the count, and the list is never null.
     */
    private List<CollectDataBean> collectDataBeanList = new ArrayList<>();
    private int type;
    private CollectionNewClick collectionClick;
    private Context context;

    public CollectionNewAdapter(int type,List<CollectDataBean> list, CollectionNewClick collectionClick,Context context) {
        this.type = type;
        collectDataBeanList.clear();
        collectDataBeanList.addAll(list);
        this.collectionClick = collectionClick;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout whatever viewType is.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_orange, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final CollectDataBean bean = collectDataBeanList.get(position);
        holder.tvCollection.setText(bean.getContent());

        // Type 0 passes 13 and 34, and any other type passes 14 and 35; for example, type 1 gives
        // (14, 35). The tag given to onClick is not used.
        holder.tvCollection.setOnClickListener(new BaseOnClickListener(type==0? 13 : 14,type==0? 34 : 35,context, new BaseInterface() {
            @Override
            public void onClick(int tag) {
                // With no callback set, the tap is not forwarded. Otherwise the entry is read from
                // the list at tap time and sent with its position.
                if (collectionClick != null) {
                    collectionClick.onClickWord(collectDataBeanList.get(position), position);
                }
            }
        })
        );
    }

    @Override
    public int getItemCount() {
        return collectDataBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_collection)
        TextView tvCollection;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching _ViewBinding, which sets tvCollection before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
