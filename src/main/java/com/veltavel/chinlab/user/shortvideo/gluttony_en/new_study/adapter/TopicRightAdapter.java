/*
 * Shows child channels as cards, each with an image fetched from Config.DOWNLOAD_BASE_URL plus the
 * channel's image path and the channel name. Tapping a card hands that channel object to the
 * listener. The adapter keeps its own copy of the list, and setData replaces it and redraws every
 * card.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TopicRightClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.ArrayList;
import java.util.List;

public class TopicRightAdapter extends RecyclerView.Adapter<TopicRightAdapter.MyViewHolder> {
    private Context context;
    /**
     * Filled by copying, so changes to the caller's list have no effect until setData is called.
     */
    private List<TopicTagAllBean.ResultBean.ChildrenChannelBean> resultBean = new ArrayList<>();
    private TopicRightClickListener topicRightClickListener;

    public TopicRightAdapter(Context context, TopicRightClickListener topicRightClickListener, List<TopicTagAllBean.ResultBean.ChildrenChannelBean> childrenChannelBeans) {
        this.context = context;
        resultBean.addAll(childrenChannelBeans);
        this.topicRightClickListener = topicRightClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_right_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TopicTagAllBean.ResultBean.ChildrenChannelBean childrenChannelBean = resultBean.get(position);
        // The URL is built by plain string concatenation, so the image path must fit directly
        // after the base URL.
        GlideUtil.displayImg(context, holder.ivImage, Config.DOWNLOAD_BASE_URL + childrenChannelBean.getChannel_image());
        holder.tvName.setText(childrenChannelBean.getChannel_name());

        // Replaced on every bind; the final childrenChannelBean captured here makes a tap report
        // the channel currently shown, even after the holder is recycled.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                topicRightClickListener.onClickItemView(childrenChannelBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultBean.size();
    }

    /**
     * Clears the old channels first, so the new list fully replaces them rather than being
     * appended, then redraws every card.
     */
    public void setData(List<TopicTagAllBean.ResultBean.ChildrenChannelBean> childrenChannelBeans) {
        resultBean.clear();
        resultBean.addAll(childrenChannelBeans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.card_view)
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
