/*
 * Shows the feed of posts from followed users, one row per UserVideoMsgBean, with author, time, a
 * clickable label, the description, like and comment counts and a video or audio cover. A single
 * shared ExoPlayer plays only the row at index play, and only while can_play is true; every other
 * row shows a play icon. Callers move playback with setonResumePlay, setPause, setPlay and
 * setPauseOrPlay, replace rows with setData and free the player with releaseAll. Row taps go to
 * AttentionMovementClick, except that a like is first applied to the bean and the row on the spot.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.AttentionMovementClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注 动态列表
 */

public class MovementAttentionAdapter extends RecyclerView.Adapter<MovementAttentionAdapter.MyViewHolder> {

    /**
     * Used for resources, image loading, the player and starting activities. The constructor casts
     * the given Context to Activity, so any other Context fails with ClassCastException.
     */
    private Activity context;
    private AttentionMovementClick attentionMovementClick;
    /**
     * A private copy. Later changes to the caller's list are not seen until setData replaces the
     * contents.
     */
    private List<UserVideoMsgBean> videoMsgBeanList = new ArrayList<>();

    /**
     * Index of the row that gets the player. It starts at 0, so the first row plays on its first
     * bind.
     */
    private int play = 0;//默认第一个视频播放
    private boolean can_play = true;//是否能播放视频
    /**
     * Copies the given list into the adapter's own list instead of keeping the caller's instance.
     */
    public MovementAttentionAdapter(Context context, List<UserVideoMsgBean> videoMsgBeanList, AttentionMovementClick attentionMovementClick) {
        this.context = new WeakReference<Activity>((Activity) context).get();
        this.attentionMovementClick = attentionMovementClick;

        this.videoMsgBeanList.addAll(videoMsgBeanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movement_attention_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        setHasStableIds(true);
        return super.getItemId(position);
    }

    /**
     * Resets every widget from the bean each time, since recycled holders still hold the previous
     * row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final UserVideoMsgBean userVideoMsgBean = videoMsgBeanList.get(position);

        //缓存视频
        if (userVideoMsgBean.getMedia_type() == 1) {
            PreloadManager.getInstance(context).addPreloadTask(Config.DOWNLOAD_BASE_URL + userVideoMsgBean.getVideo_name(), 0);
        }

        // create_time is in seconds. The 1000L literal makes the product a long, so for example
        // 1700000000 becomes 1700000000000 ms without overflowing int.
        holder.tvTime.setText(DateUtil.showTime(context, userVideoMsgBean.getCreate_time() * 1000L));
        holder.tvNickName.setText(userVideoMsgBean.getUser_nikename());

        // The frame is emptied before initPlayer so the row holds one PlayerView at most. Rows
        // that are not play are emptied too, so a recycled holder does not keep showing the shared
        // player. When playback is off, every bound row pauses the shared player and shows the
        // play icon.
        if (can_play) {
            if (play == position) {
                holder.fb_user_caption.removeAllViews();
                initPlayer(context, userVideoMsgBean.getVideo_name(), holder.fb_user_caption, userVideoMsgBean.getMedia_type());
                holder.iv_play.setVisibility(View.GONE);
            } else {
                holder.fb_user_caption.removeAllViews();
                holder.iv_play.setVisibility(View.VISIBLE);
            }
        } else {
            if (nowPlayer != null) {
                nowPlayer.setPlayWhenReady(false);
            }
            holder.fb_user_caption.removeAllViews();
            holder.iv_play.setVisibility(View.VISIBLE);
        }

        //用户设置简介描述
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Declared final so the ClickableSpan below can read it. Only shoot types 1 and 2 make the
        // label tappable.
        final boolean finalCan_click;
        String oldText;
        if(userVideoMsgBean.getUser_type() == 1){//1为认证用户
            holder.ivCon.setVisibility(View.VISIBLE);
        }else{
            holder.ivCon.setVisibility(View.GONE);
        }

        holder.tv_do_comment.setText(userVideoMsgBean.getOld_text());

        // shoot_type 1 shows the topic name and 2 the playlist name. 3, 5, 6 and 7 show fixed
        // labels, and any other non-zero value, such as 4, shows the imitation label. Type 0 falls
        // back to shoot_label, or to no label when that is null or empty.
        if (userVideoMsgBean.getShoot_type() != 0) {
            if (userVideoMsgBean.getShoot_type() == 1) {
                oldText = userVideoMsgBean.getCn_topic_name();
                finalCan_click = true;
            } else if (userVideoMsgBean.getShoot_type() == 2) {
                oldText = userVideoMsgBean.getPlaylist_name();
                finalCan_click = true;
            } else if (userVideoMsgBean.getShoot_type() == 3) {
                oldText = "回复";
                finalCan_click = false;
            } else if (userVideoMsgBean.getShoot_type() == 5) {
                oldText = "复述大意";
                finalCan_click = false;
            }
            else if (userVideoMsgBean.getShoot_type() == 6) {
                oldText = "配音模仿";
                finalCan_click = false;
            }
            else if (userVideoMsgBean.getShoot_type() == 7) {
                oldText = "原文朗读";
                finalCan_click = false;
            }
            else {
                oldText = "模仿";
                finalCan_click = false;
            }
        } else {
            if (userVideoMsgBean.getShoot_label() == null || userVideoMsgBean.getShoot_label().isEmpty()) {
                oldText = "";
            } else {
                oldText = userVideoMsgBean.getShoot_label();
            }
            finalCan_click = false;
        }
        if (!oldText.isEmpty()) {
            // The label is wrapped as "#label# " in front of the description.
            spannableStringBuilder.append("#" + oldText + "# ");
        }

        final String userDesc = (userVideoMsgBean.getUser_desc() == null || userVideoMsgBean.getUser_desc().isEmpty()) ? "" : userVideoMsgBean.getUser_desc();
        if (!userDesc.isEmpty()) {
            spannableStringBuilder.append(userDesc);
        }

        if (!oldText.isEmpty()) {
            // The span runs from 0 to label length plus 2, so it covers the two hash marks but not
            // the trailing space. For example, "abc" becomes "#abc# " and the span covers 0 to 5,
            // which is "#abc#".
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Navigation checks playlist_name even for type 1, whose label text is the
                    // topic name. playlist_type must be numeric, or parseInt throws
                    // NumberFormatException inside the tap. Types 3 and 4 open
                    // CollectionDetailNewActivity keyed by the name; any other type opens
                    // PlaylistDetailActivity, and only when a playlist id is present.
                    if (finalCan_click && userVideoMsgBean.getPlaylist_name() != null && !userVideoMsgBean.getPlaylist_name().isEmpty()) {
                        if(Integer.parseInt(userVideoMsgBean.getPlaylist_type()) == 3 || Integer.parseInt(userVideoMsgBean.getPlaylist_type()) == 4){//收藏夹 海词
                            context.startActivity(new Intent(context, CollectionDetailNewActivity.class)
                                    .putExtra("word", userVideoMsgBean.getPlaylist_name())
                                    .putExtra("entrance",11));

                        }else{
                            if(userVideoMsgBean.getPlaylist_id() != null && !userVideoMsgBean.getPlaylist_id().isEmpty()) {
                                context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                        .putExtra("playlist_id", userVideoMsgBean.getPlaylist_id())
                                        .putExtra("entrance",11));
                            }
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the label in the accent colour without the default link underline.
                    ds.setColor(context.getResources().getColor(R.color.ffbd1f));
                    ds.setUnderlineText(false);
                }
            }, 0, oldText.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The description view is hidden only when there is neither a label nor a description.
        if (oldText.isEmpty() && userDesc.isEmpty()) {
            holder.tvUserDesc.setVisibility(View.GONE);
        } else {
            holder.tvUserDesc.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
            holder.tvUserDesc.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvUserDesc.setText(spannableStringBuilder);
        }

        //点赞数量更新
        if(userVideoMsgBean.getLike() == 0){
            // A like count of 0 hides the whole like row. Otherwise is_like 1 picks the red icon
            // and colour.
            holder.ll_like.setVisibility(View.GONE);
        }else{
            holder.ll_like.setVisibility(View.VISIBLE);
            holder.tv_like_num.setText(String.format(context.getResources().getString(R.string.liked), DateUtil.getLikeNewNum(userVideoMsgBean.getLike())));
            if (userVideoMsgBean.getIs_like() == 1) {
                Drawable drawable_like = context.getResources().getDrawable(R.drawable.icon_like_attention_red);
                // setCompoundDrawables draws with the bounds it is given, so they are set from the
                // drawable's minimum size first.
                drawable_like.setBounds(0, 0, drawable_like.getMinimumWidth(), drawable_like.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable_like, null, null, null);
                holder.tvLike.setTextColor(context.getResources().getColor(R.color.color_fb4919));
            } else {
                Drawable drawable_like = context.getResources().getDrawable(R.drawable.icon_like_attention);
                drawable_like.setBounds(0, 0, drawable_like.getMinimumWidth(), drawable_like.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable_like, null, null, null);
                holder.tvLike.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
            }
        }
        //评论数量更新
        if (userVideoMsgBean.getUser_type() == 6) {
            if (userVideoMsgBean.getComment() + userVideoMsgBean.getAssist_num() == 0) {
                holder.tv_comment_num.setVisibility(View.GONE);
            } else {
                holder.tv_comment_num.setVisibility(View.VISIBLE);
                holder.tv_comment_num.setText(String.format(context.getResources().getString(R.string.commented), DateUtil.getLikeNewNum(userVideoMsgBean.getComment() + userVideoMsgBean.getAssist_num())));
            }
        } else {
            if (userVideoMsgBean.getComment() == 0) {
                holder.tv_comment_num.setVisibility(View.GONE);
            } else {
                holder.tv_comment_num.setVisibility(View.VISIBLE);
                holder.tv_comment_num.setText(String.format(context.getResources().getString(R.string.commented), DateUtil.getLikeNewNum(userVideoMsgBean.getComment())));
            }
        }

        // The avatar URL gets an image-processing query appended. The default head image is the
        // placeholder.
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + userVideoMsgBean.getUser_image() + "?imageView2/0/h/90", R.drawable.default_head);
        holder.thumb.setScaleType(ImageView.ScaleType.MATRIX);
        GlideUtil.disPlayTansform(context, holder.thumb, Config.DOWNLOAD_BASE_URL + userVideoMsgBean.getVideo_img() + "?imageslim", R.drawable.record_back_iamge);
        // Video rows show thumb with CENTER_CROP and the small play icon. Audio rows hide thumb
        // and show thumb_audio instead, which falls back to a local image when there is no cover
        // name.
        if (userVideoMsgBean.getMedia_type() == 1) {
            holder.thumb_audio.setVisibility(View.GONE);
            holder.thumb.setVisibility(View.VISIBLE);
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iv_play.setImageResource(R.drawable.play_icon_small);
            GlideUtil.displayImg(context, holder.thumb, Config.DOWNLOAD_BASE_URL + userVideoMsgBean.getVideo_img() + "?imageslim", R.drawable.video_default_new);
        } else {
            holder.thumb_audio.setVisibility(View.VISIBLE);
            holder.thumb.setVisibility(View.GONE);
            holder.iv_play.setImageResource(R.drawable.audio_icon);
            if (userVideoMsgBean.getVideo_img() == null || userVideoMsgBean.getVideo_img().isEmpty()) {
                holder.thumb_audio.setImageResource(R.drawable.record_back_iamge);
            } else {
                holder.thumb.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(context, holder.thumb_audio, Config.DOWNLOAD_BASE_URL + userVideoMsgBean.getVideo_img() + "?imageslim", R.drawable.record_back_iamge);
            }
        }

        holder.tvNickName.setText(userVideoMsgBean.getUser_nikename());
    }

    /**
     * The one player shared by all rows, created lazily in initPlayer and moved to whichever row
     * is play.
     */
    private SimpleExoPlayer nowPlayer;

    /**
     * Pauses the current player first. It creates the player only when none exists, and posts
     * BusMessage 14 only at that creation. The given name is resolved against the same base URL as
     * the covers. Any exception is printed and swallowed, so a failure leaves the row without
     * playback.
     */
    private void initPlayer(Context selfContext, String playUrl, FrameLayout fb_user_caption, int model_type) {
        try {
            if(nowPlayer != null){
                nowPlayer.setPlayWhenReady(false);
            }
            if(nowPlayer == null){
                EventBus.getDefault().post(new BusMessage(14, ""));
                nowPlayer = ExoPlayerFactory.newSimpleInstance(selfContext, new DefaultTrackSelector());
                // Loops playback: when the media ends while set to play, it seeks to 0 and starts
                // again.
                nowPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playWhenReady && playbackState == Player.STATE_ENDED) {//循环播放
                            if(nowPlayer != null) {
                                nowPlayer.seekTo(0);
                                nowPlayer.setPlayWhenReady(true);
                            }
                        }
                    }
                });
            }


            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(selfContext, Util.getUserAgent(selfContext, "gluttony"));

            SimpleCache simpleCache = VideoCache.getInstance(selfContext);
            // CacheDataSourceFactory reads from the shared VideoCache first and uses the network
            // source for missing data, so bytes from earlier plays are reused.
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory);
            ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + playUrl));

            nowPlayer.prepare(progressiveMediaSource);

            // Only video attaches a PlayerView to the row's frame. Audio rows play sound with the
            // cover left in place.
            if (model_type == 1) {
                PlayerView playerView = (PlayerView) LayoutInflater.from(selfContext).inflate(R.layout.playview, null);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                playerView.setPlayer(nowPlayer);
                fb_user_caption.addView(playerView);
            }

            nowPlayer.prepare(progressiveMediaSource);

            nowPlayer.setVolume(10f);
            // Each bind restarts the media from the beginning, so rebinding the playing row
            // rewinds it.
            nowPlayer.seekTo(0);
            nowPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoMsgBeanList.size();
    }

    /**
     * An inner class, so its click handler reads the adapter's list, context and callback
     * directly. ButterKnife.bind fills the annotated fields and wires the taps to onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.ll_name)
        LinearLayout ll_name;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_user_desc)
        TextView tvUserDesc;
        @BindView(R.id.thumb)
        ImageView thumb;
        @BindView(R.id.thumb_audio)
        ImageView thumb_audio;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_do_comment)
        TextView tv_do_comment;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.fb_user_caption)
        FrameLayout fb_user_caption;
        @BindView(R.id.rl_to_comment)
        RelativeLayout rl_to_comment;
        @BindView(R.id.iv_con)
        ImageView ivCon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.iv_avatar, R.id.ll_name, R.id.thumb,R.id.tv_comment_num,R.id.tv_like,R.id.view_top,R.id.tv_comment,R.id.tv_share,R.id.rl_to_comment})
        public void onClick(View v) {
            Tracker.onClick(v);
            // The bean is looked up by the holder's current layout position, so taps act on the
            // row as it is now shown.
            UserVideoMsgBean userVideoMsgBean=videoMsgBeanList.get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.view_top:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickVideo(userVideoMsgBean);
                    }
                    break;
                case R.id.iv_avatar:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickAv(userVideoMsgBean.getUser_id());
                    }
                    break;
                case R.id.ll_name:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickAv(userVideoMsgBean.getUser_id());
                    }
                    break;
                case R.id.thumb:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickVideo(userVideoMsgBean);
                    }
                    break;
                // Toggles the like at once and then informs the callback with the new state and
                // position. For example, count 4 unliked becomes liked with 5. Count 1 liked
                // becomes unliked, hides the row and stores 0, and the stored count never drops
                // below 0.
                case R.id.tv_like:
                    if (userVideoMsgBean.getIs_like() == 0) {
                        ll_like.setVisibility(View.VISIBLE);
                        userVideoMsgBean.setIs_like(1);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_attention_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(drawable, null, null, null);
                        tv_like_num.setText(String.format(context.getResources().getString(R.string.liked), DateUtil.getLikeNewNum(userVideoMsgBean.getLike() + 1)));
                        userVideoMsgBean.setLike(userVideoMsgBean.getLike() + 1);
                        tvLike.setTextColor(context.getResources().getColor(R.color.color_fb4919));
                        if (attentionMovementClick != null) {
                            attentionMovementClick.onClickLike(true,userVideoMsgBean,getLayoutPosition());
                        }
                    } else {
                        userVideoMsgBean.setIs_like(0);
                        if (userVideoMsgBean.getLike() - 1 <= 0) {
                            ll_like.setVisibility(View.GONE);
                        }
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_attention);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(drawable, null, null, null);
                        tv_like_num.setText(String.format(context.getResources().getString(R.string.liked), DateUtil.getLikeNewNum(userVideoMsgBean.getLike() - 1)));
                        userVideoMsgBean.setLike(userVideoMsgBean.getLike() - 1 < 0 ? 0 : userVideoMsgBean.getLike() - 1);
                        tvLike.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
                        if (attentionMovementClick != null) {
                            attentionMovementClick.onClickLike(false,userVideoMsgBean,getLayoutPosition());
                        }
                    }
                    break;
                // Both comment views pass the trimmed text of tv_do_comment. rl_to_comment uses
                // the overload without that text.
                case R.id.tv_comment_num:
                case R.id.tv_comment:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickComment(userVideoMsgBean,getLayoutPosition(), tv_do_comment.getText().toString().trim());
                    }
                    break;
                case R.id.rl_to_comment:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickComment(userVideoMsgBean,getLayoutPosition());
                    }
                    break;
                case R.id.tv_share:
                    if (attentionMovementClick!=null){
                        attentionMovementClick.onClickShare(userVideoMsgBean,getLayoutPosition());
                    }
                    break;
            }
        }
    }


    /**
     * Stores can_play first, even when it returns early. Unless isInitPlayer forces it, asking for
     * the row that is already play does nothing. Otherwise the old and new rows are rebound: for
     * example, going from 2 to 3 empties row 2's frame and starts the player in row 3.
     */
    public void setonResumePlay(int videoStartPosition, boolean isInitPlayer, boolean can_play) {
        if (videoMsgBeanList == null) {
            return;
        }
        this.can_play = can_play;

        if(!isInitPlayer && videoStartPosition == play){//已经初始化过
            return;
        }
        int oldPlay = play;
        play = videoStartPosition;

        // The new position is refreshed here, and the row that played before is rebound too so
        // it drops its player view.
        if (oldPlay != play && oldPlay >= 0 && oldPlay < videoMsgBeanList.size()) {
            notifyItemChanged(oldPlay);
        }
        notifyItemChanged(play);
    }

    /**
     * The player is released only when the new list is non-null and empty. The full rebind then
     * restarts playback in the play row if rows remain and can_play is true.
     */
    public void setData(List<UserVideoMsgBean> videoMsgBeanList) {
        if(nowPlayer != null) {
            if(videoMsgBeanList != null && videoMsgBeanList.size() == 0){//没有数据，停止播放
                nowPlayer.setPlayWhenReady(false);
                nowPlayer.release();
                nowPlayer = null;
            }
        }
        this.videoMsgBeanList.clear();
        this.videoMsgBeanList.addAll(videoMsgBeanList);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when already paused. Otherwise the full rebind sends every row through the
     * paused branch, which pauses the player and removes its view.
     */
    public void setPause() {
        if (!can_play) {
            return;
        }
        can_play = false;
        notifyDataSetChanged();
    }
    /**
     * Rebinding all rows recreates the player view in the play row, and that row restarts from 0.
     */
    public void setPlay() {
        can_play = true;
        notifyDataSetChanged();
    }
    /**
     * Only sets the flag. Nothing is rebound, so it takes effect at the next bind.
     */
    public void setPauseOrPlay(boolean can_play) {
        this.can_play = can_play;
    }

    /**
     * Releases the shared player if one exists.
     */
    public void releaseAll() {
        if (nowPlayer != null) {
            nowPlayer.release();
        }
    }


}
