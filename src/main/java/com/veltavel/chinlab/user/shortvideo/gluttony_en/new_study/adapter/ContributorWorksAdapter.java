/*
 * Shows a contributor's works as cards with a thumbnail and like count. The list is copied in at
 * construction, replaced by setData or setRefreshData, and changed one item at a time by upDate. A
 * tap on a card is logged with Tracker and reported to MyVideoListClick.onClickPosition with the
 * row position.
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

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;

import java.util.ArrayList;
import java.util.List;

public class ContributorWorksAdapter extends RecyclerView.Adapter<ContributorWorksAdapter.MyViewHolder> {
    private Activity context;
    /**
     * Holds the adapter's own list; callers change it only through the constructor and the set and
     * update methods below.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private MyVideoListClick myVideoListClick;

    public ContributorWorksAdapter(List<VideoDetailBean.ResultBean> videoList, Activity context, MyVideoListClick myVideoListClick) {
        this.context = context;
        this.videoList.addAll(videoList);
        this.myVideoListClick = myVideoListClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.works_item_c, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VideoDetailBean.ResultBean item = videoList.get(position);
        // The thumbnail URL is the base URL plus the item's image path with the "?imageslim"
        // suffix, and video_default_small is shown until the image loads or if it fails.
        GlideUtil.displayImg(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL + item.getVideo_img() + "?imageslim", R.drawable.video_default_small);
        // The like count is made visible on every bind, whatever the recycled view showed before.
        holder.tvLike.setVisibility(View.VISIBLE);
        holder.tvLike.setText(DateUtil.getLikeNum(item.getLike()));
        // The listener captures the position from bind time and is set again on every bind, so a
        // recycled card reports its current row.
        holder.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                myVideoListClick.onClickPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void setData(List<VideoDetailBean.ResultBean> videoList) {
        // The size result is discarded; the list is then cleared and refilled, and every row is
        // redrawn.
        this.videoList.size();
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list in the same way as setData.
     */
    public void setRefreshData(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean at i and redraws only that row; an out-of-range i makes List.set throw.
     */
    public void upDate(int i, VideoDetailBean.ResultBean bean) {
        videoList.set(i, bean);
        notifyItemChanged(i);
    }

    /**
     * Static holder whose three fields are filled by the generated MyViewHolder_ViewBinding during
     * ButterKnife.bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        @BindView(R.id.tv_like)
        TextView tvLike;

        @BindView(R.id.card_back)
        CardView cardBack;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
