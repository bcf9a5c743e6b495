/*
 * Lists LikeCommentBean messages, using one of two row layouts for the whole list, picked by the
 * viewType given at construction. Each row shows the sender's name and avatar, an unread marker, a
 * time computed with serverTime, and either the message text or a text plus a thumbnail. Tapping a
 * row clears its unread flag and starts PlayerActivity with show_comment set to true. updateData
 * swaps in a new list and a new server time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.PlayerActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

public class NewMessagesAdatper extends RecyclerView.Adapter<NewMessagesAdatper.MyViewHolder> {
    private Activity activity;
    private String serverTime;
    private List<LikeCommentBean> messages;
    /**
     * A value of 1 selects item_new_messages and fills tvContent; any other value selects
     * item_new_comment_messages and fills tvDesc and ivImage.
     */
    private int viewType;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NewMessagesAdatper(List<LikeCommentBean> messages, Activity activity, String serverTime, int viewType) {
        this.messages = messages;
        this.activity = activity;
        this.serverTime = serverTime;
        this.viewType = viewType;
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored in favor of the field; getItemViewType is not
        // overridden, so that argument is always 0 anyway.
        View inflate;
        if (this.viewType == 1) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_messages, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_comment_messages, parent, false);
        }
        return new MyViewHolder(inflate);
    }

    public void bindItem(@NonNull MyViewHolder holder, int position) {
        LikeCommentBean likeCommentBean = messages.get(position);
        // is_new drives the unread marker; a tap on the row clears it.
        if (likeCommentBean.isIs_new()) {
            holder.viewRed.setVisibility(View.VISIBLE);
        } else {
            holder.viewRed.setVisibility(View.GONE);
        }
        holder.tvNickName.setText(likeCommentBean.getSend_nikename());
        // Image URLs join DOWNLOAD_BASE_URL, the stored path and a query asking for a resized jpg:
        // height 86 for the avatar and 108 for the rounded thumbnail.
        GlideUtil.displayImg(activity, holder.ivIcon, Config.DOWNLOAD_BASE_URL + likeCommentBean.getSend_image() + "?x-oss-process=image/resize,h_86/format,jpg");
        if (viewType == 1) {
            holder.tvContent.setText(likeCommentBean.getMessage_content());
        } else {
            holder.tvDesc.setText(likeCommentBean.getMessage_content());
            GlideUtil.displayRoundImg(activity, holder.ivImage, Config.DOWNLOAD_BASE_URL + likeCommentBean.getMessage_image() + "?x-oss-process=image/resize,h_108/format,jpg", 3);
        }
        // Both timestamps get "000" appended before parsing, which multiplies them by 1000 (12
        // becomes 12000); a null or non-numeric serverTime makes parseLong throw.
        holder.tvTime.setText(DateUtil.showTime(activity, Long.parseLong(likeCommentBean.getCreate_time() + "000"), Long.valueOf(Long.parseLong(serverTime + "000"))));
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on the bean in place and written back, then all rows rebind
                // so the marker disappears; a row that is already read skips this step.
                if (likeCommentBean.isIs_new()) {
                    likeCommentBean.setIs_new(false);
                    messages.set(position, likeCommentBean);
                    notifyDataSetChanged();
                }
                // Either layout starts PlayerActivity with the bean itself, a ResultBean that
                // carries only the video id and the video owner's id, and show_comment set to
                // true.
                if (viewType == 1) {
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    resultBean.setVideo_id(likeCommentBean.getVideo_id());
                    resultBean.setUser_id(likeCommentBean.getVideo_user_id());
                    activity.startActivity(new Intent(activity, PlayerActivity.class).putExtra("likeCommentBean", likeCommentBean).putExtra("data", resultBean).putExtra("show_comment", true));
                } else {
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    resultBean.setVideo_id(likeCommentBean.getVideo_id());
                    resultBean.setUser_id(likeCommentBean.getVideo_user_id());
                    activity.startActivity(new Intent(activity, PlayerActivity.class).putExtra("likeCommentBean", likeCommentBean).putExtra("data", resultBean).putExtra("show_comment", true));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Replaces the list reference rather than copying into it, and the new serverTime applies to
     * every row's time when the rows rebind.
     */
    public void updateData(List<LikeCommentBean> messages, String serverTime) {
        this.messages = messages;
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @Nullable
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @Nullable
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @Nullable
        @BindView(R.id.view_red)
        ImageView viewRed;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tvContent;
        @Nullable
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @Nullable
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
