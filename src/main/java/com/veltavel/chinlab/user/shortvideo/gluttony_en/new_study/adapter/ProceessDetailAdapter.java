/*
 * Lists progress entries by playlist name, each with a check-in button whose look depends only on
 * the adapter-wide type passed to the constructor. Tapping a row opens CollectionDetailNewActivity
 * with the playlist name as the "word" extra. Rows come from an adapter-owned list that setData
 * replaces as a whole.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;

import java.util.ArrayList;
import java.util.List;

public class ProceessDetailAdapter extends RecyclerView.Adapter<ProceessDetailAdapter.MyViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's life. 0 selects the not-completed button style for every row, any
     * other value the completed style, and 2 also changes the click listener's numbers.
     */
    private int type;
    private List<ProgressDataBean> beanList;
    public ProceessDetailAdapter(Context context, int type,List<ProgressDataBean> beanList) {
        // Copies the given list, so later changes to the caller's list object do not change the
        // row count. The beans themselves are shared.
        this.beanList = new ArrayList<>();
        this.type = type;
        this.beanList.addAll(beanList);
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ProgressDataBean userVideoPlayListBean = beanList.get(position);
        holder.tvWord.setText(userVideoPlayListBean.getPlaylist_name());
        // Every row gets the same style here; the bean's own completion flag is not read.
        if (type == 0){
            //未完成
            holder.btn.setBackgroundResource(R.drawable.btn_fea22b_back);
            holder.btn.setTextColor(context.getResources().getColor(R.color.white));
            holder.btn.setText("去打卡");
        }else {
            //已完成
            holder.btn.setText("已打卡");
            holder.btn.setBackgroundResource(R.drawable.btn_fea22b_circle);
            holder.btn.setTextColor(context.getResources().getColor(R.color.color_fea22b));
        }
        // Set explicitly on every bind, so the button shows whatever the layout's default
        // visibility is.
        holder.btn.setVisibility(View.VISIBLE);
        // Two numbers chosen by type go to BaseOnClickListener: type 2 passes 14 and 21, and any
        // other type passes 13 and 20. The callback ignores pos and uses the bean captured at bind
        // time.
        holder.cardView.setOnClickListener(new BaseOnClickListener(type == 2 ? 14:13, type == 2 ? 21:20, context, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                context.startActivity(new Intent(context, CollectionDetailNewActivity.class).putExtra("word", userVideoPlayListBean.getPlaylist_name()));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Clears and refills the owned list, then redraws every row. type keeps its constructor value.
     */
    public void setData(List<ProgressDataBean> beans) {
        this.beanList.clear();
        beanList.addAll(beans);
        this.notifyDataSetChanged();
    }

    /**
     * The holder's fields are filled by ButterKnife.bind through
     * ProceessDetailAdapter$MyViewHolder_ViewBinding, which is why they are package-private.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        RelativeLayout cardView;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.btn)
        Button btn;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
