/*
 * Lists messages, showing for each entry an avatar, a red dot for unread entries, the title,
 * expandable text and a time relative to a server-supplied now. An entry may also show an image or
 * video thumbnail. The avatar depends on whether the list holds system messages. Both timestamps
 * arrive as strings of seconds and are turned into milliseconds before DateUtil.showTime formats
 * them. Tapping the media area posts an EventBus message and opens ImageVideoActivity with the
 * entry's image and video paths. setData swaps in a new list and reference time, then redraws
 * every row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ImageVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息Adapter
 **/

public class MessageNewAdapter extends RecyclerView.Adapter<MessageNewAdapter.MyViewHolder> {
    /**
     * Set at construction and never changed. It picks the avatar drawable and the second argument
     * of the media click listener.
     */
    private boolean system;
    /**
     * Held by reference, not copied. getItemCount reads its size directly, so it must not be null.
     */
    private List<LikeCommentBean> messages;
    private Activity context;
    /**
     * Reference time in seconds, as a numeric string, shared by every row when relative times are
     * worked out.
     */
    private String nowtime;

    public MessageNewAdapter(List<LikeCommentBean> result, Activity context, boolean isSystem, String nowtime) {
        this.messages = result;
        this.context = new WeakReference<>(context).get();
        this.system = isSystem;
        this.nowtime = nowtime;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taotie_message_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final LikeCommentBean resultBean = messages.get(position);
        boolean new1 = resultBean.isIs_new();
        if (system) {
            holder.ivHead.setImageResource(R.drawable.ic_launcher_round);
        } else {
            holder.ivHead.setImageResource(R.drawable.touxiang_new);
        }
        // Both branches set visibility, so a recycled row never keeps the previous entry's dot.
        if (new1) {
            holder.viewRed.setVisibility(View.VISIBLE);
        } else {
            holder.viewRed.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(resultBean.getMessage_title());
        holder.tvDetail.setContent(resultBean.getMessage_content());
        // Appending "000" to a seconds string multiplies it by 1000 before parsing, so "12"
        // becomes 12000 ms. A non-numeric value makes Long.parseLong throw NumberFormatException.
        holder.tvTime.setText(DateUtil.showTime(context, Long.parseLong(resultBean.getCreate_time() + "000"), Long.valueOf(Long.parseLong(nowtime + "000"))));
        // The media area is hidden only when both the image path and the video path are empty;
        // either one alone shows it.
        if (TextUtils.isEmpty(resultBean.getMessage_image()) && TextUtils.isEmpty(resultBean.getMessage_video())) {
            holder.rlImage.setVisibility(View.GONE);
        } else {
            holder.rlImage.setVisibility(View.VISIBLE);
            // The image URL is built from getMessage_image only when an image is present.
            if (!TextUtils.isEmpty(resultBean.getMessage_image())) {
                GlideUtil.displayRoundImg(context, holder.ivImage, Config.DOWNLOAD_BASE_URL + resultBean.getMessage_image() + "?imageView2/0/h/790", 10);
            } else {
                // Clearing the drawable keeps a recycled holder from showing a previous entry's
                // picture when the message has only a video.
                holder.ivImage.setImageDrawable(null);
            }
            // The play icon marks every entry that has a video, whether or not it also has an
            // image.
            if (!TextUtils.isEmpty(resultBean.getMessage_video())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // The second argument is 31 for system lists and 30 for the others.
            holder.rlImage.setOnClickListener(new BaseOnClickListener(34, system ? 31 : 30, context, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    Intent intent = new Intent(context, ImageVideoActivity.class);
                    Bundle bundle = new Bundle();
                    // Either extra may be empty, since only one of the two paths needs to be set
                    // to reach this listener.
                    intent.putExtra("image", resultBean.getMessage_image());
                    intent.putExtra("video", resultBean.getMessage_video());
                    // Posted on the default EventBus just before ImageVideoActivity is started.
                    EventBus.getDefault().post(new BusMessage(14, ""));
                    context.startActivity(intent, bundle);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * Keeps the caller's list itself rather than a copy, and replaces the reference time used by
     * every row.
     */
    public void setData(List<LikeCommentBean> messages, String nowtime) {
        this.messages = messages;
        this.nowtime = nowtime;
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * MessageNewAdapter$MyViewHolder_ViewBinding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        ExpandableTextView tvDetail;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.view_red)
        View viewRed;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
