/*
 * Shows one user's media items as a strip of cards inside a NoteAdapter row. The adapter keeps the
 * list and user id it was given without copying them, and getItemCount reads that list's size each
 * time. onBindViewHolder picks the thumbnail, play icon and count for each item. Every card tap
 * opens MineActivity for the single user id the adapter holds, not for anything stored per item.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityNoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;

public class NoteItemAdapter extends RecyclerView.Adapter<NoteItemAdapter.MyViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size on it. NoteAdapter only builds this adapter
     * when videoInfo is non-null.
     */
    private List<CommunityNoteListBean.ResultBean.VideoInfoBean> videoInfo;
    private Context context;
    private String user_id;

    public NoteItemAdapter(Context context, List<CommunityNoteListBean.ResultBean.VideoInfoBean> videoInfo, String user_id) {
        this.videoInfo = videoInfo;
        this.context = context;
        this.user_id = user_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_item,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommunityNoteListBean.ResultBean.VideoInfoBean bean = videoInfo.get(position);
        // Media type 2 gets audio_icon and its own thumbnail rules. Any other type is drawn with
        // icon_play_big and loaded through displayImg.
        if (bean.getMedia_type() == 2) {
            holder.iv_play.setImageResource(R.drawable.audio_icon);
            // With no image path, the local record_back_iamge fills the card, cropped to center.
            // With a path, the scale type is set to MATRIX before disPlayTansform loads the remote
            // image. Both branches set the scale type, so a recycled holder never keeps the
            // previous item's setting.
            if (bean.getVideo_img() == null || bean.getVideo_img().isEmpty()) {
                holder.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.ivThumb.setImageResource(R.drawable.record_back_iamge);
            } else {
                holder.ivThumb.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(context, holder.ivThumb,
                        Config.DOWNLOAD_BASE_URL + bean.getVideo_img() + "?imageView2/0/h/450", R.drawable.record_back_iamge);
            }

        } else {
            holder.iv_play.setImageResource(R.drawable.icon_play_big);
            // For other types the URL is built the same way whatever the path, with
            // video_default_small as the placeholder.
            GlideUtil.displayImg(context, holder.ivThumb,
                    Config.DOWNLOAD_BASE_URL + bean.getVideo_img() + "?imageView2/0/h/450", R.drawable.video_default_small);
        }

        // The count is shown as String.valueOf of getTotal_num with no formatting, unlike
        // NoteAdapter's counters, which go through DateUtil.getLikeNewNum.
        holder.tvNum.setText(String.valueOf(bean.getTotal_num()));
        holder.cardView.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", user_id));
            }
        }));

    }

    @Override
    public int getItemCount() {
        return videoInfo.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.card_view)
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
