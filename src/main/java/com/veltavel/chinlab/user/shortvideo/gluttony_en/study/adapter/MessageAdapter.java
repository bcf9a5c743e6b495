/*
 * Lists messages from LikeCommentBean entries in a RecyclerView, one taotie_message_item row each.
 * A row shows a head icon picked by the system flag, an unread dot, a title, content trimmed by
 * MySpannableTextView and a relative time measured against the nowtime string. It can also show an
 * image or video preview that opens ImageVideoActivity. setData swaps the list and nowtime
 * together, so every time is computed against the same reference.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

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

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MySpannableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ImageVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    private List<LikeCommentBean> messages;
    /**
     * Holds the Activity itself, taken from a weak reference once in the constructor. It is used
     * to load images, format times and start activities.
     */
    private Activity context;
    /**
     * Sets the head icon for every row: office_icon when true, ttzs when false.
     */
    private boolean system;
    /**
     * A numeric string that becomes the reference time in milliseconds once three zeros are
     * appended on each bind.
     */
    private String nowtime;

    public MessageAdapter(List<LikeCommentBean> messages, Activity context, boolean system, String nowtime) {
        this.messages = messages;
        WeakReference<Activity> weakReference = new WeakReference<>(context);
        this.context = weakReference.get();
        this.system = system;
        this.nowtime = nowtime;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taotie_message_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LikeCommentBean resultBean = messages.get(position);
        boolean is_new = resultBean.isIs_new();
        if (system) {
            holder.ivHead.setImageResource(R.drawable.office_icon);
        } else {
            holder.ivHead.setImageResource(R.drawable.ttzs);
        }
        if (is_new) {
            holder.viewRed.setVisibility(View.VISIBLE);
        } else {
            holder.viewRed.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(resultBean.getMessage_title());
        // Passes the content with a limit of 150 to the custom view. The listener only records the
        // click with the tracker.
        holder.tvDetail.limitTextViewString(resultBean.getMessage_content(), 150, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
            }
        });

        // Both times are numeric strings that get "000" appended before parsing, turning seconds
        // into milliseconds: a create_time of "12" becomes 12000. A null or non-numeric value
        // gives a string such as "null000", and Long.parseLong then throws NumberFormatException.
        holder.tvTime.setText(DateUtil.showTime(context, Long.parseLong(resultBean.getCreate_time() + "000"), Long.valueOf(Long.parseLong(nowtime + "000"))));
        // The media block is hidden only when both the image and the video are empty. A video row
        // loads its thumbnail from message_image only when an image is present.
        if (TextUtils.isEmpty(resultBean.getMessage_image()) && TextUtils.isEmpty(resultBean.getMessage_video())) {
            holder.rlImage.setVisibility(View.GONE);
        } else {
            holder.rlImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resultBean.getMessage_image())) {
                GlideUtil.displayRoundImg(context, holder.ivImage, Config.DOWNLOAD_BASE_URL + resultBean.getMessage_image() + "?imageView2/0/h/790", 10);
            } else {
                // Clearing the drawable stops a recycled row from showing a previous row's image
                // when this entry has only a video.
                holder.ivImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(resultBean.getMessage_video())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // The listener is set only while the media block is visible, and a GONE block cannot
            // be tapped.
            holder.rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    Intent intent = new Intent(context, ImageVideoActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are passed as stored, without the download base URL added for
                    // the thumbnail, and either one may be empty.
                    intent.putExtra("image", resultBean.getMessage_image());
                    intent.putExtra("video", resultBean.getMessage_video());
                    // Posts a BusMessage with code 14 and empty text to the default EventBus
                    // before starting the activity.
                    EventBus.getDefault().post(new BusMessage(14, ""));
                    // The bundle is empty, so the activity starts with no extra options.
                    context.startActivity(intent, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        MySpannableTextView tvDetail;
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

    /**
     * Replaces both the list and the reference time, then redraws every row so all times are
     * computed against the new nowtime.
     */
    public void setData(List<LikeCommentBean> list, String nowtime) {
        this.messages = list;
        this.nowtime = nowtime;
        notifyDataSetChanged();
    }
}
