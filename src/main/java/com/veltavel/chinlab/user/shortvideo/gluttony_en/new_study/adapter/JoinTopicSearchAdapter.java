/*
 * Lists topic search results, showing each entry's topic name in a card. Tapping the card through
 * BaseOnClickListener opens PlaylistDetailActivity with the entry's playlist id under
 * "playlist_id". The constructor copies the entries into the adapter's own list, and setData
 * replaces that copy and redraws.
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

public class JoinTopicSearchAdapter extends RecyclerView.Adapter<JoinTopicSearchAdapter.MyViewHolder> {

    private Context context;
    private String key;
    /**
     * Created at declaration, so the adapter always works on its own copy. Passing a null list to
     * the constructor or setData throws from addAll.
     */
    private List<ProgressDataBean> beanList = new ArrayList<>();

    public JoinTopicSearchAdapter(Context context, List<ProgressDataBean> beanList, String key) {
        this.context = context;
        this.key = key;
        this.beanList.addAll(beanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_search_topic, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean is captured per bind, so the tap uses the entry this holder shows now, not an
        // index.
        final ProgressDataBean progressDataBean = beanList.get(position);
        holder.tvWord.setText(progressDataBean.getCn_topic_name());
        holder.cardView.setOnClickListener(new BaseOnClickListener(20, 19, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                        .putExtra("playlist_id", progressDataBean.getPlaylist_id()));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Clears and refills the same list object, then notifies so all cards rebind.
     */
    public void setData(List<ProgressDataBean> beanList) {
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.card_view)
        FrameLayout cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
