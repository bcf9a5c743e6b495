/*
 * Shows a user's videos as cards with a cover image and a like count, and reports each tap through
 * MyVideoListClick with the tapped position. Covers load on bind and again each time a card is
 * attached to the window, because detaching clears the card's image request and Glide's whole
 * memory cache. The adapter owns its list: the constructor and setData copy the entries in, so the
 * caller's list can change without affecting the cards.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideApp;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;

import java.util.ArrayList;
import java.util.List;

public class MineVideoListNewAdapter extends RecyclerView.Adapter<MineVideoListNewAdapter.ViewHolder> {
    /**
     * Created once and never reassigned; only its contents change.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private Activity context;
    private MyVideoListClick myVideoListClick;


    public MineVideoListNewAdapter(List<VideoDetailBean.ResultBean> videoList, Activity context, MyVideoListClick myVideoListClick) {
        this.context = context;
        this.videoList.addAll(videoList);
        this.myVideoListClick = myVideoListClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_video_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        VideoDetailBean.ResultBean videoBean = videoList.get(position);
        // The cover URL is the base URL, the item's image path and a fixed query suffix.
        // onViewAttachedToWindow rebuilds the same URL.
        GlideUtil.displayImg(context, holder.ivPic, Config.DOWNLOAD_BASE_URL + videoBean.getVideo_img() + "?imageView2/0/h/316", R.drawable.my_video_stance);
        holder.tvLike.setVisibility(View.VISIBLE);
        // DateUtil.getLikeNum turns the raw like value into the text that is shown.
        holder.tvLike.setText(DateUtil.getLikeNum(videoBean.getLike()));
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Sends the position that was captured when the row was bound.
                myVideoListClick.onClickPosition(position);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition returns NO_POSITION for a holder whose item is no longer in the
        // adapter's data. In that case the reload is skipped rather than indexing videoList with
        // -1.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            GlideUtil.displayImg(context, holder.ivPic, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img() + "?imageView2/0/h/316", R.drawable.my_video_stance);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels this card's pending load and clears its image. clearMemory then empties Glide's
        // memory cache for all images, which is why the next attach loads the cover again.
        Glide.with(context).clear(holder.ivPic);
        GlideApp.get(context).clearMemory();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * MineVideoListNewAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.rl_item)
        CardView rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the contents of the owned list rather than the list itself, then redraws every
     * card.
     */
    public void setData(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }
}
