/*
 * Binds each video bean to a full-page item. Image and video URLs are the download base plus the
 * bean's file names, and the player loops. Taps go to the GuideListener, and follow and like first
 * send a signed-out user to login. The guide and level flags are read only while binding, so they
 * affect only items bound afterwards. The optional CommentListener hears refresh on setData,
 * first-page settle once, hide on each detach, and release on each recycle, where the item's
 * player is released too.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CommentListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.GuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoCallbackWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoStateListener;

import java.util.List;

/**
 * Full-screen video feed: one video a page with the author, follow, like, comment and more
 * buttons. The host starts and stops the players; each item holds one under R.id.player.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports no items.
     */
    private List<VideoDetailBean.ResultBean> videoList;
    private final GuideListener guideListener;
    /**
     * When true, the follow button shows whatever the author's user_per is.
     */
    private final boolean showAttention;
    /**
     * Optional; every use is null-checked, so events before setCallback are dropped.
     */
    private CommentListener callback;
    /**
     * The per-item guide to the difficulty entry.
     */
    private boolean showGuide;
    /**
     * Set while the difficulty panel is open; the item buttons are hidden then.
     */
    private boolean showLevels;
    /**
     * This latch never resets, not even on setData, so the first-page event fires at most once per
     * adapter.
     */
    private boolean firstPageSettled;

    /**
     * The activity and the playback host are the screen's own; it builds the captions of the
     * video on screen itself and hands them the playback host.
     */
    public VideoAdapter(Context context, Activity activity, List<VideoDetailBean.ResultBean> videoList,
                        GuideListener guideListener, PlaybackCallback playbackCallback, boolean showAttention) {
        this.context = context;
        this.videoList = videoList;
        this.guideListener = guideListener;
        this.showAttention = showAttention;
    }

    public void setCallback(CommentListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list and redraws the items.
     */
    public void setData(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
        // Fires after the redraw is requested, so the listener sees the new list.
        if (callback != null) callback.onPageRefreshed();
    }

    /**
     * There is no notify here; items already bound keep the old state until they are bound again.
     */
    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public void setShowLevels(boolean showLevels) {
        this.showLevels = showLevels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoDetailBean.ResultBean bean = videoList.get(position);
        // An empty user id counts as signed out; this value is used only for the heart image.
        boolean signedOut = PublicResource.getInstance().getUserId().isEmpty();

        GlideUtil.displayImg(context, holder.thumb, Config.DOWNLOAD_BASE_URL + bean.getVideo_img(), R.mipmap.my_video_stance);
        // The thumbnail is shown again on each bind because the previous video's onPrepared may
        // have hidden it on this reused holder.
        holder.thumb.setVisibility(View.VISIBLE);
        holder.player.setUpLazy(Config.DOWNLOAD_BASE_URL + bean.getVideo_name(), true, null, null, null);
        holder.player.setReleaseWhenLossAudio(false);
        holder.player.setIsTouchWiget(false);
        holder.player.setLooping(true);
        // Each bind installs a new callback, so the callbacks act on this bind's holder and bean
        // rather than an earlier one.
        holder.player.setVideoAllCallBack(new VideoCallbackWrapper(new VideoStateListener() {
            @Override
            public void onPrepared(int type) {
                // The play request is sent each time the player reports prepared, not once per
                // bind.
                holder.thumb.setVisibility(View.GONE);
                // 播放请求
                guideListener.sendVideoRequest(bean.getVideo_id());
            }

            @Override
            public void onPause() {
                holder.stop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResume() {
                holder.stop.setVisibility(View.GONE);
            }
        }, 2));
        holder.stop.setVisibility(View.GONE);
        // The caption container is emptied so a reused item shows none of the earlier video's
        // captions.
        holder.fbUserCaption.removeAllViews();

        GlideUtil.displayCircle(context, holder.userIcon, Config.DOWNLOAD_BASE_URL + bean.getUser_image());
        holder.tvNickName.setText(bean.getUser_nikename());
        holder.tvLike.setText(String.valueOf(bean.getLike()));
        holder.tvComment.setText(String.valueOf(bean.getComment()));
        if (holder.ivLike != null) {
            // The heart is filled only for a signed-in user with is_like 1; a signed-out user with
            // is_like 1 sees the empty heart.
            holder.ivLike.setImageResource(!signedOut && bean.getIs_like() == 1
                    ? R.mipmap.student_kit_click : R.mipmap.student_kit_unclick);
        }
        // The follow button is offered for user_per 0 or 2, never on the own videos.
        boolean canFollow = showAttention || bean.getUser_per() == 0 || bean.getUser_per() == 2;
        // For example, with showAttention false, user_per 1 hides the button, while user_per 2 on
        // another user's video shows it.
        holder.attention.setVisibility(canFollow && !PublicResource.getInstance().getUserId().equals(bean.getUser_id())
                ? View.VISIBLE : View.GONE);
        holder.llRight.setVisibility(showLevels ? View.GONE : View.VISIBLE);
        holder.tvTaskTag.setVisibility(showGuide ? View.VISIBLE : View.GONE);

        View.OnClickListener openUser = v -> guideListener.openUserAccount(bean.getUser_id());
        holder.userIcon.setOnClickListener(openUser);
        holder.tvNickName.setOnClickListener(openUser);
        holder.attention.setOnClickListener(v -> {
            // Sign-in is checked at tap time, so signing in after the bind is honoured.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                guideListener.openLogin();
            } else {
                guideListener.onFollowClicked(bean.getUser_id());
            }
        });
        holder.llLike.setOnClickListener(v -> {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                guideListener.openLogin();
            } else {
                // The second argument is the wanted state: is_like 0 gives true. The bean is not
                // changed here, so the item shows the old count and heart until it is bound again.
                guideListener.onLikeClicked(bean.getVideo_id(), bean.getIs_like() != 1);
            }
        });
        // Only the list position is passed, not the bean.
        holder.llComment.setOnClickListener(v -> guideListener.onCommentClicked(position));
        holder.llShare.setOnClickListener(v -> guideListener.onMoreClicked(position));
        holder.ivSub.setOnClickListener(v -> guideListener.markSubTextPosted(position));
        View.OnClickListener openLevels = v -> guideListener.showLevelPanel();
        holder.tvTask.setOnClickListener(openLevels);
        holder.tvTaskTag.setOnClickListener(openLevels);
        // A tap on the video pauses it, a second tap resumes it.
        holder.overPlayer.setOnClickListener(v -> {
            // The play flag and the stop icon are switched along with the player, matching what
            // the onPause and onResume callbacks do.
            if (holder.player.isPlaying()) {
                holder.player.onVideoPause();
                holder.player.setPlay(false);
                holder.stop.setVisibility(View.VISIBLE);
            } else {
                holder.player.onVideoResume(false);
                holder.player.setPlay(true);
                holder.stop.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only position 0 triggers this, the first time any holder attaches there.
        if (!firstPageSettled && holder.getAdapterPosition() == 0) {
            firstPageSettled = true;
            if (callback != null) callback.onFirstPageSettled();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This fires for every detached item, and no position is passed.
        if (callback != null) callback.onPageHidden();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // The player is released before the holder is reused; the next bind sets it up again.
        holder.player.release();
        if (callback != null) callback.onPageReleased();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final MyVideoPlay player;
        final ImageView thumb;
        final ImageView stop;
        final ImageView userIcon;
        final ImageView attention;
        /**
         * Heart of the like button; not every layout has one.
         */
        final ImageView ivLike;
        final TextView tvNickName;
        final TextView tvLike;
        final TextView tvComment;
        final TextView ivSub;
        final TextView tvTask;
        final TextView tvTaskTag;
        final LinearLayout llLike;
        final LinearLayout llComment;
        final LinearLayout llShare;
        final LinearLayout llRight;
        final View overPlayer;
        final FrameLayout fbUserCaption;

        /**
         * An id absent from the layout leaves its field null; only ivLike is null-checked when
         * binding.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.player);
            thumb = itemView.findViewById(R.id.iv_thumb);
            stop = itemView.findViewById(R.id.iv_stop);
            userIcon = itemView.findViewById(R.id.iv_user_icon);
            attention = itemView.findViewById(R.id.iv_atten);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivSub = itemView.findViewById(R.id.iv_sub);
            tvTask = itemView.findViewById(R.id.tv_task);
            tvTaskTag = itemView.findViewById(R.id.tv_task_tag);
            llLike = itemView.findViewById(R.id.ll_like);
            llComment = itemView.findViewById(R.id.ll_comment);
            llShare = itemView.findViewById(R.id.ll_share);
            llRight = itemView.findViewById(R.id.ll_right);
            overPlayer = itemView.findViewById(R.id.rl_over_player);
            fbUserCaption = itemView.findViewById(R.id.fb_user_caption);
        }
    }
}
