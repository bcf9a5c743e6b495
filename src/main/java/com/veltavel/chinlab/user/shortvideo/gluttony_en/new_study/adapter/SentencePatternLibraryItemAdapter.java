/*
 * Lists the items of one collection group as text rows inside the parent row's nested
 * RecyclerView. Each row shows an item's content, and a tap is passed through a
 * BaseOnClickListener to the CollectionNewClick given by the parent adapter, together with the
 * item and its index. The adapter only reports taps; what a tap does is decided by the callback.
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

import java.util.List;

public class SentencePatternLibraryItemAdapter extends RecyclerView.Adapter<SentencePatternLibraryItemAdapter.ViewHolder> {
    /**
     * The group list is kept by reference and must not be null, since getItemCount calls size on
     * it directly.
     */
    private List<CollectDataBean> collectDataBeanList;
    private CollectionNewClick collectionClick;
    private Context context;

    public SentencePatternLibraryItemAdapter(List<CollectDataBean> collectDataBeanList, CollectionNewClick collectionClick, Context context) {
        this.collectDataBeanList = collectDataBeanList;
        this.collectionClick = collectionClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_item_sentence_pattern, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CollectDataBean collectDataBean = collectDataBeanList.get(position);
        holder.tvSp.setText(collectDataBean.getContent());

        // The tap goes through BaseOnClickListener, which then calls back onClick. The index is
        // the one captured when this row was bound.
        holder.tvSp.setOnClickListener(new BaseOnClickListener(117, 36, context, new BaseInterface() {
            @Override
            public void onClick(int i) {
                // With no callback the tap is ignored.
                if (collectionClick != null) {
                    collectionClick.onClickWord(collectDataBeanList.get(position), position);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return collectDataBeanList.size();
    }

    /**
     * tvSp is package-visible so the generated binding class can set it in ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sp)
        TextView tvSp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
