/*
 * Lists progress tasks, each shown as an "over/all" count, a tip text and a circular progress bar.
 * The bar's colors depend on the task type. The adapter holds the caller's list itself, so changes
 * the caller makes show only after a notify call on this adapter. Tapping the enter icon builds a
 * ProgressBean from the row and opens ProcessDetailActivity with it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ProcessDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ItemProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressBean;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHodler> {

    private Context context;
    private List<ItemProgressBean> beanList;

    public ProgressAdapter(Context context, List<ItemProgressBean> beans) {
        this.context = context;
        // The list is stored, not copied, and it may be null; getItemCount turns null into zero
        // rows.
        this.beanList = beans;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, final int position) {

        // Shows completed over total, for example over_count 3 and all_count 5 give "3/5".
        holder.tvCount.setText(beanList.get(position).getOver_count() + "/" + beanList.get(position).getAll_count());
        holder.tvTip.setText(beanList.get(position).getShow_context());

        // Types 1, 3 and 4 each set a foreground color and a lighter background color for the bar;
        // any other type leaves the bar's colors as they are.
        if (beanList.get(position).getType()==1) {
            holder.leftCircularProgressBar2.setProgressBarColor(context.getResources().getColor(R.color.color_8e59b8));
            holder.leftCircularProgressBar2.setBackgroundProgressBarColor(context.getResources().getColor(R.color.color_8e59b8_20));
        }else if (beanList.get(position).getType()==3) {

            holder.leftCircularProgressBar2.setProgressBarColor(context.getResources().getColor(R.color.fea22b));
            holder.leftCircularProgressBar2.setBackgroundProgressBarColor(context.getResources().getColor(R.color.fea22b_20));

        }else if (beanList.get(position).getType()==4) {

            holder.leftCircularProgressBar2.setProgressBarColor(context.getResources().getColor(R.color.fa682e));
            holder.leftCircularProgressBar2.setBackgroundProgressBarColor(context.getResources().getColor(R.color.fa682e_20));

        }
        // Progress is set before the maximum. With 3 of 5 the bar fills three fifths once both
        // values are in place.
        holder.leftCircularProgressBar2.setProgress(beanList.get(position).getOver_count());
        holder.leftCircularProgressBar2.setProgressMax(beanList.get(position).getAll_count());

        // The listener reads beanList.get(position) when it is tapped, not when it is bound, so it
        // sees the list's contents at click time for the bind-time position.
        holder.ivToEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ProgressBean bean=new ProgressBean();
                // The bean always gets type 5, while the row's own type goes into branch_type.
                bean.setType(5);
                bean.setBranch_type(beanList.get(position).getType());
                // The task name puts the total count inside fixed Chinese text, for example
                // all_count 5 gives the total 5 in the name.
                bean.setTaskName("打卡"+beanList.get(position).getAll_count()+"个话题的口语练习");
                // fenmu gets the total and fenzi gets the completed count, matching the two
                // numbers in the count text.
                bean.setFenmu(beanList.get(position).getAll_count());
                bean.setFenzi(beanList.get(position).getOver_count());
                context.startActivity(new Intent(context, ProcessDetailActivity.class)
                        .putExtra("type", beanList.get(position).getType()-1)
                        .putExtra("data",bean));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list.
        if (beanList != null && beanList.size() > 0) {
            return beanList.size();
        }
        return 0;
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.left_circularProgressBar2)
        CircularProgressBar leftCircularProgressBar2;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rl_pro)
        RelativeLayout rlPro;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.iv_to_enter)
        ImageView ivToEnter;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through ProgressAdapter$ViewHodler_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
