/*
 * Lists progress search results by playlist name, each with a check-in button styled from two
 * inputs. The adapter-wide type picks the color set, and each bean's is_complete picks the
 * completed or not-completed look. Tapping a row opens CollectionDetailNewActivity with the
 * playlist name as the "word" extra. The adapter keeps its own list, filled by the constructor and
 * replaced by setData, and uses the same item_process_detail row layout as ProceessDetailAdapter.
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

public class ProceessDetailSearchAdapter extends RecyclerView.Adapter<ProceessDetailSearchAdapter.MyViewHolder> {
    private Context context;
    /**
     * Fixed at construction: 1 selects the fea22b resources and any other value the f9682e ones. 2
     * also changes the click listener's numbers.
     */
    private int type;
    private List<ProgressDataBean> beanList;
    public ProceessDetailSearchAdapter(Context context, int type,List<ProgressDataBean> beanList) {
        // Copies the given list, so the caller's list object can change without affecting the row
        // count; the beans are shared.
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
        // Four cases. Type 1 with is_complete 1 gives the outlined fea22b look with colored text,
        // and type 1 with any other flag gives the filled fea22b look with white text. Other types
        // do the same with the f9682e resources. Only the value 1 counts as complete.
        if (type == 1){
            if (userVideoPlayListBean.getIs_complete() == 1){
                //已完成
                holder.btn.setText("已打卡");
                holder.btn.setBackgroundResource(R.drawable.btn_fea22b_circle);
                holder.btn.setTextColor(context.getResources().getColor(R.color.color_fea22b));
            }else {
                //未完成
                holder.btn.setBackgroundResource(R.drawable.btn_fea22b_back);
                holder.btn.setTextColor(context.getResources().getColor(R.color.white));
                holder.btn.setText("去打卡");
            }
        }else {
            if (userVideoPlayListBean.getIs_complete() == 1){
                //已完成
                holder.btn.setText("已打卡");
                holder.btn.setTextColor(context.getResources().getColor(R.color.color_f9682e));
                holder.btn.setBackgroundResource(R.drawable.btn_f9682e_circle);
            }else {
                //未完成
                holder.btn.setText("去打卡");
                holder.btn.setBackgroundResource(R.drawable.btn_f9682e_back);
                holder.btn.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // Set explicitly on each bind, whatever the layout's default visibility is.
        holder.btn.setVisibility(View.VISIBLE);
        // type 2 passes 14 and 21 to BaseOnClickListener; every other type, including 1, passes 13
        // and 20. The callback ignores pos and opens the detail screen for the bean captured at
        // bind time.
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
     * Replaces all rows and redraws them. type stays as given to the constructor, so the color set
     * does not change.
     */
    public void setData(List<ProgressDataBean> beans) {
        this.beanList.clear();
        beanList.addAll(beans);
        this.notifyDataSetChanged();
    }

    /**
     * The holder's fields are filled by ButterKnife.bind through
     * ProceessDetailSearchAdapter$MyViewHolder_ViewBinding, which is why they are package-private.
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
