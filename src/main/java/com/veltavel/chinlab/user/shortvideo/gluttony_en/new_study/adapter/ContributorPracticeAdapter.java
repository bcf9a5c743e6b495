/*
 * Shows practice videos as cards with a thumbnail, play icon, avatar, nickname, title, like count
 * and difficulty label. The thumbnail height depends on the video's aspect ratio. The adapter
 * keeps its own list, filled from the constructor and replaced by setData or setRefreshData;
 * upDate swaps a single item. Tapping the like count toggles that item's like state in place and
 * reports it to MyVideoListClick.onClickLike, or opens the login screen when no user id is stored.
 * Tapping the thumbnail reports the row position through onClickPosition.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class ContributorPracticeAdapter extends RecyclerView.Adapter<ContributorPracticeAdapter.MyViewHolder> {
    private Activity context;
    /**
     * A separate list whose elements are the caller's bean objects, so the like toggle below
     * changes those same objects.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private MyVideoListClick myVideoListClick;

    public ContributorPracticeAdapter(List<VideoDetailBean.ResultBean> videoList, Activity context, MyVideoListClick myVideoListClick) {
        this.context = context;
        this.videoList.addAll(videoList);
        this.myVideoListClick = myVideoListClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_item_practice, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VideoDetailBean.ResultBean item = videoList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.ivThumb.getLayoutParams();
        // Queues a preload of the video file at the base URL plus the video name, with 0 as the
        // second argument; this runs again each time the row is bound.
        PreloadManager.getInstance(BaseApplication.context).addPreloadTask(Config.DOWNLOAD_BASE_URL + item.getVideo_name(), 0);
        String scaleRatio = item.getVideo_ratio();
        // video_ratio is expected as "WxH". Both parts must parse as integers or parseInt throws,
        // and height must be non-zero for the division.
        if (scaleRatio != null && !scaleRatio.isEmpty() && scaleRatio.contains("x")) {
            String[] split = scaleRatio.split("x");
            int width = Integer.parseInt(split[0]);
            int height = Integer.parseInt(split[1]);
            // The integer division truncates. "1280x720" gives 1 and a 114dp thumbnail, "720x1280"
            // gives 0 and 180dp, and "720x720" gives 1 and 114dp.
            int scale = width / height;
            if (scale >= 1) {
                layoutParams.height = Util.dip2px(context, 114);
            } else {
                layoutParams.height = Util.dip2px(context, 180);
            }
        } else {
            layoutParams.height = Util.dip2px(context, 180);
        }
        // The params are set back on the view so the changed height takes effect on this recycled
        // view.
        holder.ivThumb.setLayoutParams(layoutParams);
        // Each image URL is the base URL plus a path from the item and a query suffix, with a
        // drawable shown until the image loads or if it fails.
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + item.getUser_image() + "?imageView2/0/h/2144", R.drawable.default_head);
        holder.iv_play.setImageResource(R.drawable.play_icon_small);
        GlideUtil.displayImg(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL + item.getVideo_img() + "?imageView2/0/h/316", R.drawable.video_default_small);
        holder.tvNickName.setText(item.getUser_nikename());
        holder.tvTitle.setText(item.getVideo_title());
        // The title is hidden when it is missing or empty, and shown otherwise.
        if (item.getVideo_title() == null || item.getVideo_title().isEmpty()) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        // The count is formatted by DateUtil.getLikeNewNum here, but after a tap it shows the
        // plain integer until the row is bound again.
        holder.tv_like.setText(DateUtil.getLikeNewNum(item.getLike()));
        // An already liked item shows the red like icon; its stored like count is left as it is.
        if (item.getIs_like() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        }
        // An empty stored user id means nobody is logged in, so the tap opens LoginFirstActivity
        // with can_close set instead of changing the like.
        holder.tv_like.setOnClickListener(view -> {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                context.startActivity(new Intent(context, LoginFirstActivity.class).putExtra("can_close", true));
            } else {
                if (item.getIs_like() == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tv_like.setCompoundDrawables(drawable, null, null, null);
                    // Un-liking never goes below zero: a count of 0 stays 0, and 5 becomes 4.
                    int likes = item.getLike() - 1 < 0 ? 0 : item.getLike() - 1;
                    holder.tv_like.setText(likes + "");
                    item.setLike(likes);
                    item.setIs_like(0);
                    // position is the value captured when this row was bound; the bean at that
                    // index is updated and passed to the listener with the new state false.
                    videoList.set(position, item);
                    myVideoListClick.onClickLike(false, item, position);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tv_like.setCompoundDrawables(drawable, null, null, null);
                    // Liking adds one, for example 4 becomes 5, and reports true to the listener.
                    int likes = item.getLike() + 1;
                    holder.tv_like.setText(likes + "");
                    item.setLike(likes);
                    item.setIs_like(1);
                    videoList.set(position, item);
                    myVideoListClick.onClickLike(true, item, position);
                }
            }
        });
        // Thumbnail taps go through BaseOnClickListener and report the bind-time position to
        // onClickPosition.
        holder.ivThumb.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int i) {
                myVideoListClick.onClickPosition(position);
            }
        }));
        // Difficulty is compared as an exact float with 0, 1, 2 and 3, and each value sets its own
        // label text and background. Any other value leaves whatever text and background the
        // recycled view had before.
        if (item.getDifficulty() == 1.0f) {
            holder.tv_level.setText("简单");
            holder.tv_level.setBackgroundResource(R.drawable.level_1_back);
        } else if (item.getDifficulty() == 2.0f) {
            holder.tv_level.setText("进阶");
            holder.tv_level.setBackgroundResource(R.drawable.level_2_back);
        } else if (item.getDifficulty() == 3.0f) {
            holder.tv_level.setText("真实世界");
            holder.tv_level.setBackgroundResource(R.drawable.level_3_back);
        } else if (item.getDifficulty() == 0.0f) {
            holder.tv_level.setText("入门");
            holder.tv_level.setBackgroundResource(R.drawable.level_0_back);
        }
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void setData(List<VideoDetailBean.ResultBean> videoList) {
        // position is computed but not used; the method replaces the whole list and redraws every
        // row.
        int position = this.videoList.size();
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with the given list and redraws every row, the same way setData does.
     */
    public void setRefreshData(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Replaces one bean and redraws only its row; i must be a valid index or List.set throws.
     */
    public void upDate(int i, VideoDetailBean.ResultBean bean) {
        videoList.set(i, bean);
        notifyItemChanged(i);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        @BindView(R.id.iv_play)
        ImageView iv_play;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;

        @BindView(R.id.tv_nick_name)
        TextView tvNickName;

        @BindView(R.id.card_back)
        CardView cardBack;

        @BindView(R.id.tv_like)
        TextView tv_like;

        @BindView(R.id.tv_level)
        TextView tv_level;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
