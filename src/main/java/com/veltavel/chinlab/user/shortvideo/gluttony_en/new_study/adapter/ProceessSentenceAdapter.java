/*
 * Shows one card per playlist entry, with the playlist name, a check-in button and an optional
 * translated name. The adapter keeps its own copy of the entries, filled by the constructor and
 * replaced by setData. Each bind sets up the button's text, background and color from the
 * completion flag. A tap on the card opens PlaylistDetailActivity with that entry's playlist id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ProceessSentenceAdapter extends RecyclerView.Adapter<ProceessSentenceAdapter.MyViewHolder> {

    /**
     * The adapter owns this list: callers' lists are copied in, so changing a caller's list later
     * does not affect the rows until setData is called.
     */
    private List<ProgressDataBean> beanList = new ArrayList<>();
    private Context context;

    public ProceessSentenceAdapter(Context context, List<ProgressDataBean> beanList) {
        this.context = context;
        // addAll throws NullPointerException if the list passed in is null.
        this.beanList.addAll(beanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_sentence, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean is final so the click callback below can read it. Each rebind replaces the
        // listener, so a reused holder opens the playlist it shows now.
        final ProgressDataBean progressDataBean = beanList.get(position);
        holder.tvWord.setText(progressDataBean.getPlaylist_name());
        
            // The button is made visible on every bind, whatever the entry holds.
            holder.btn.setVisibility(View.VISIBLE);
            // Only an is_complete value of 1 shows the checked-in style; any other value, such as
            // 0 or 2, shows the go-to-check-in style.
            if (progressDataBean.getIs_complete()==1){
                holder.btn.setText("已打卡");
                holder.btn.setBackgroundResource(R.drawable.btn_yellow_circle);
                holder.btn.setTextColor(context.getResources().getColor(R.color.ffbd1f));
            }else {
                holder.btn.setText("去打卡");
                holder.btn.setBackgroundResource(R.drawable.btn_yellow_back_11);
                holder.btn.setTextColor(context.getResources().getColor(R.color.white));
            }

        // An empty but non-null translation still makes the detail line visible, with no text.
        // Only null hides it, and GONE removes it from the layout.
        if (progressDataBean.getCn_name_translate() != null) {
            holder.tvDetail.setVisibility(View.VISIBLE);
            holder.tvDetail.setText(progressDataBean.getCn_name_translate());
        }else {
            holder.tvDetail.setVisibility(View.GONE);

        }


        // The click handler's callback gets a position argument, but it opens the playlist of the
        // bean captured at bind time and does not use that position.
        holder.card_view.setOnClickListener(new BaseOnClickListener(117, 19, context, new BaseInterface() {
            @Override
            public void onClick(int position) {
                context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id",progressDataBean.getPlaylist_id()));

            }
        }));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Replaces every row. notifyDataSetChanged rebinds all visible holders, so setData must run on
     * the main thread.
     */
    public void setData(List<ProgressDataBean> data) {
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn)
        Button btn;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.card_view)
        FrameLayout card_view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // ProceessSentenceAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
