/*
 * Lists topic progress entries, each row showing the topic name and a status button. The button's
 * text, background and text color depend on the type given to the constructor: type 1 gets one
 * label with btn_blue_circle, and any other value gets another label with btn_blue_back_11 and
 * white text. Tapping a row through BaseOnClickListener opens PlaylistDetailActivity with the
 * entry's playlist id as "playlist_id". The adapter copies the entries into its own list, which
 * setData refreshes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;

import java.util.ArrayList;
import java.util.List;

public class JoinTopicAdapter extends RecyclerView.Adapter<JoinTopicAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set once at construction, so every row of one adapter shows the same button state.
     */
    private int type;
    /**
     * Created here so the constructor and setData copy into it and never share the caller's list.
     * A null argument throws from addAll.
     */
    private List<ProgressDataBean> beanList = new ArrayList<>();

    public JoinTopicAdapter(Context context, List<ProgressDataBean> beanList, int type) {
        this.context = context;
        this.type = type;
        this.beanList.addAll(beanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jion_topic, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ProgressDataBean progressDataBean = beanList.get(position);
        holder.tvTopic.setText(progressDataBean.getCn_topic_name());
        // The click callback captures this bind's bean rather than the position, so a tap opens
        // the playlist last bound to this holder.
        holder.rlBack.setOnClickListener(new BaseOnClickListener(20, 19, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                        .putExtra("playlist_id",progressDataBean.getPlaylist_id()));
            }
        }));
        // Visibility is set on each bind, so a recycled holder always shows the button.
        holder.btn.setVisibility(View.VISIBLE);
        if (type == 1) {
            holder.btn.setText("已打卡");
            holder.btn.setBackgroundResource(R.drawable.btn_blue_circle);
            holder.btn.setTextColor(context.getResources().getColor(R.color.color_694cd7));
        } else {
            holder.btn.setText("去打卡");
            holder.btn.setBackgroundResource(R.drawable.btn_blue_back_11);
            holder.btn.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Clears the list and copies the new entries in, then notifyDataSetChanged redraws every row.
     */
    public void setData(List<ProgressDataBean> beanList) {
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.btn)
        Button btn;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
