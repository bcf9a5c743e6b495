/*
 * Shows a grid of medals, each with an icon loaded from Config.DOWNLOAD_BASE_URL plus the medal's
 * badge path and its badge name, and opens MedalShowActivity when a medal is tapped. setDate must
 * be called before anything appears, because beanList stays null until then and getItemCount
 * reports 0. Each bind reads the row's bean for the icon, the name and the click extras.
 * onAttachedToRecyclerView makes every cell take a single grid column.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MedalShowActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章展示页面
 **/
public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.ViewHodler> {

    /**
     * Used to load images and to start MedalShowActivity from the click handlers.
     */
    private Context context;
    /**
     * Null until setDate is first called, and afterwards a list owned by this adapter.
     */
    private List<MedalBean.ResultBean> beanList;

    /**
     * Holds the three views of one R.layout.item_medal row, so binding does not repeat
     * findViewById.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_icon;
        LinearLayout ll_medal;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_medal_name);
            iv_icon = itemView.findViewById(R.id.iv_medal_icon);
            ll_medal=itemView.findViewById(R.id.ll_medal);
        }
    }

    public MedalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into a new ArrayList, so later adds or removes on the caller's list do
     * not change what the grid shows. It then redraws every row.
     */
    public void setDate(List<MedalBean.ResultBean> beanList) {
        this.beanList = new ArrayList<>();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, final int position) {
        // The badge path is appended to Config.DOWNLOAD_BASE_URL with no separator added, so it
        // must fit directly after the base.
        GlideUtil.displayImg2(context, holder.iv_icon, Config.DOWNLOAD_BASE_URL + beanList.get(position).getBadge_url());
        holder.tv_name.setText(beanList.get(position).getBadge_name());
        // Credit types below 100 pass a different first argument to BaseOnClickListener than those
        // at or above 100, so type 99 takes this branch and type 100 the other. Both branches
        // start MedalShowActivity with the same extras.
        if (beanList.get(position).getCredit_type() < 100) {
            holder.ll_medal.setOnClickListener(new BaseOnClickListener(141, 39, context, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    // credit_type is sent as a String, so credit type 7 arrives as "7", together
                    // with the bean's name.
                    context.startActivity(new Intent(context, MedalShowActivity.class).putExtra("credit_type", String.valueOf(beanList.get(position).getCredit_type())).putExtra("name", beanList.get(position).getName()));
                }
            }));
        } else {
            holder.ll_medal.setOnClickListener(new BaseOnClickListener(149, 39, context, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    context.startActivity(new Intent(context, MedalShowActivity.class).putExtra("credit_type", String.valueOf(beanList.get(position).getCredit_type())).putExtra("name", beanList.get(position).getName()));
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // Covers the null list before setDate, so RecyclerView sees an empty grid instead of
        // failing.
        if (beanList != null && beanList.size() > 0) {
            return beanList.size();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set on the RecyclerView when the adapter
        // attaches gets the lookup. Any other layout manager is left as it is.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position takes one span, so a grid of N spans places N medals on each
                    // row.
                    return 1;
                }
            });
        }
    }
}
