/*
 * Feeds a vertical list of users' note entries, one row per ResultBean. Each row holds a nested
 * horizontal strip of that user's media items, drawn by NoteItemAdapter. The adapter keeps its own
 * list, filled by copying in the constructor, setData or setRefreshData, and each replace ends
 * with notifyDataSetChanged so the whole list rebinds. onBindViewHolder fills the text, avatar and
 * counters from the bean. Both the row tap and the strip's item taps open MineActivity with the
 * user's id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityNoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.MyViewHolder> {

    /**
     * Owned copy of the beans. Callers' lists are copied in with addAll, so later changes to those
     * lists do not reach the adapter until setData or setRefreshData runs.
     */
    private List<CommunityNoteListBean.ResultBean> resultBeanList = new ArrayList<>();
    private Context context;

    public NoteAdapter(Context context, List<CommunityNoteListBean.ResultBean> beans) {
        this.context = context;
        resultBeanList.addAll(beans);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommunityNoteListBean.ResultBean resultBean = resultBeanList.get(position);
        holder.tvNickName.setText(resultBean.getUser_nikename());
        // The avatar URL is DOWNLOAD_BASE_URL, then the bean's user image path, then a fixed query
        // suffix. default_head is the placeholder passed to GlideUtil.
        GlideUtil.displayImg(context, holder.ivAvatar,
                Config.DOWNLOAD_BASE_URL + resultBean.getUser_image() + "?imageView2/0/h/150", R.drawable.default_head);
        holder.tvListen.setText(DateUtil.getLikeNewNum(resultBean.getTotal_experience()));
        // A null or empty target shows a fixed placeholder message instead, so a recycled row
        // never keeps an earlier user's target text.
        if (resultBean.getUser_target() == null || resultBean.getUser_target().isEmpty()) {
            holder.tvTarget.setText("他还未设置目标");
        } else {
            holder.tvTarget.setText(resultBean.getUser_target());
        }
        holder.tvSpeak.setText(DateUtil.getLikeNewNum(resultBean.getOutput_count()));
        // A new listener is set on every bind and replaces the one a recycled holder carried. It
        // captures this bind's resultBean, so a tap opens the profile of the user now shown.
        holder.llParent.setOnClickListener(new BaseOnClickListener(24,
                5, context, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", resultBean.getUser_id()));
            }
        }));
        // A fresh horizontal manager is made on each bind, with vertical scrolling turned off, so
        // the strip only ever scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        // With no video info the strip is cleared, so a recycled holder shows no other user's items.
        if (resultBean.getVideoInfo() != null) {
            // A new NoteItemAdapter is built on every bind. It receives the bean's videoInfo list
            // itself and the user id that its item taps use.
            NoteItemAdapter noteItemAdapter = new NoteItemAdapter(context, resultBean.getVideoInfo(), resultBean.getUser_id());
            holder.recyclerView.setAdapter(noteItemAdapter);
        } else {
            holder.recyclerView.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return resultBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.ll_nick_name)
        LinearLayout llNickName;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_listen)
        TextView tvListen;
        @BindView(R.id.tv_speak)
        TextView tvSpeak;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces all rows with the given list and rebinds everything. An empty list leaves the
     * adapter showing nothing.
     */
    public void setData(List<CommunityNoteListBean.ResultBean> resultBeans) {
        int start = resultBeanList.size();
        resultBeanList.clear();
        resultBeanList.addAll(resultBeans);
        notifyDataSetChanged();
    }

    public void setRefreshData(List<CommunityNoteListBean.ResultBean> resultBeans) {
        resultBeanList.clear();
        resultBeanList.addAll(resultBeans);
        notifyDataSetChanged();
    }
}
