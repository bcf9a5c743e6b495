/*
 * Shows a list of UserVideoMsgBean items as full-screen video rows in a RecyclerView and sends
 * user taps to callbacks. onCreateViewHolder inflates user_works_video_item, and the ViewHodler
 * constructor binds its views through ButterKnife. onBindViewHolder fills the images, caption,
 * topic label and click handlers for a row, then calls canClick for the like and follow taps and
 * setOther for the counters and follow styling. Most actions go to VideoAdapterViewClick; the like
 * tap and the follow styling also post EventBus messages, and topic taps start activities
 * directly. The attach and detach hooks report the row's stored position and tear down image loads
 * and the player views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideApp;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.LearnerVideoViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户视频列表adapter
 */
public class LearnerWorksAdapter extends RecyclerView.Adapter<LearnerWorksAdapter.ViewHodler> {

    /**
     * This Activity is used for Glide requests, for resource lookups and for startActivity from
     * the topic taps.
     */
    private Activity context;
    /**
     * Keeps the caller's list reference as given. getItemCount reads its size, so the list must
     * not be null.
     */
    private List<UserVideoMsgBean> videoList;
    private CaptionClick captionClick;
    private boolean isShowLevel = false;
    private final String page;
    private VideoAdapterViewClick videoAdapterViewClick;
    private int mLayoutPosition;
    /**
     * Maps Integer keys to ExoPlayer instances. Callers read it through getPlayerList and replace
     * it through setPlayerList.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList = new HashMap<>();
    private boolean isNoUserVideo;

    public HashMap<Integer, SimpleExoPlayer> getPlayerList() {
        return playerList;
    }

    /**
     * Replaces the whole map. Anyone still holding the old map will not see entries added
     * afterwards.
     */
    public void setPlayerList(HashMap<Integer, SimpleExoPlayer> playerList) {
        this.playerList = playerList;
    }

    private LearnerVideoViewTouchListener userViewTouchListener;
    //记录上次点击事件的时间
    private long lastClickTime = System.currentTimeMillis();

    public void setShowLevel(boolean showLevel) {
        isShowLevel = showLevel;
    }

    /**
     * With isRefresh false, only the reference is swapped, and the caller must notify the adapter
     * itself before the rows change.
     */
    public void setVideoList(List<UserVideoMsgBean> videoList, boolean isRefresh) {
        this.videoList = videoList;
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    private BubbleGuideListener bubbleGuideListener;

    /**
     * userViewTouchListener is called on every attach, and videoAdapterViewClick is called on most
     * taps, so neither may be null.
     */
    public LearnerWorksAdapter(Activity context, List<UserVideoMsgBean> videoList, CaptionClick captionClick, VideoAdapterViewClick videoAdapterViewClick, boolean isNoUserVideo, String page, LearnerVideoViewTouchListener userViewTouchListener) {
        this.context = context;
        this.videoList = videoList;
        this.captionClick = captionClick;
        this.videoAdapterViewClick = videoAdapterViewClick;
        this.isNoUserVideo = isNoUserVideo;
        this.page = page;
        this.userViewTouchListener = userViewTouchListener;
    }


    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_works_video_item, viewGroup, false);
        return new LearnerWorksAdapter.ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler holder, final int position) {
        // Records the bound position in the holder and in its item view. onViewAttachedToWindow
        // later reports this value.
        holder.setTag(position);
        // Plays the loading drawable in progress_bar at 200×200 dp, converted to pixels through
        // Util.dip2px, with hardware bitmaps disallowed for this request manager's default
        // options.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .format(DecodeFormat.DEFAULT)
                        .disallowHardwareConfig())
                .load(R.drawable.loading)
                .apply(RequestOptions.overrideOf(Util.dip2px(context, 200), Util.dip2px(context, 200)))
                .into(holder.progress_bar);
        // The avatar URL is the download base, then user_image, then a processing query asking for
        // a JPEG resized to height 120. default_head is the placeholder.
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image() + "?x-oss-process=image/resize,h_120/format,jpg", R.drawable.default_head);
        // Media type 1 hides the record layout and shows the cover in thumb. Any other type shows
        // rlRecord with its own background and caption.
        if (videoList.get(position).getMedia_type() == 1) {
            holder.rlRecord.setVisibility(View.GONE);
            GlideUtil.displayImgWith(context, holder.thumb, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(), R.drawable.video_default_new);
        } else {
            //如果没有封面图
            if (videoList.get(position).getVideo_img() == null || videoList.get(position).getVideo_img().isEmpty()) {
                // Scale types are set in both branches because views are recycled, and a row would
                // otherwise keep the previous item's type.
                holder.iv_record_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.iv_record_image.setImageResource(R.drawable.record_back_iamge);
            } else {
                // A cover exists, so a transformed image at height 790 is loaded with MATRIX
                // scaling, and record_back_iamge is the placeholder.
                holder.iv_record_image.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(context, holder.iv_record_image, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img()+ "?x-oss-process=image/resize,h_790/format,jpg", R.drawable.record_back_iamge);
            }
            holder.rlRecord.setVisibility(View.VISIBLE);
            // With no content, the large round avatar shows and tvSub is hidden. With content, the
            // small avatar and the scrollable tvSub carry the text instead.
            if (videoList.get(position).getContent() == null || videoList.get(position).getContent().isEmpty()) {
                holder.flImageSmall.setVisibility(View.GONE);
                holder.flImage.setVisibility(View.VISIBLE);
                holder.tvSub.setVisibility(View.GONE);
                holder.roundImageView.load(Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image(), null);
            } else {
                holder.flImageSmall.setVisibility(View.VISIBLE);
                holder.flImage.setVisibility(View.GONE);
                holder.tvSub.setVisibility(View.VISIBLE);
                holder.tvSub.setText(videoList.get(position).getContent());
                // ScrollingMovementMethod lets tvSub scroll long text inside its own bounds.
                // Nested scrolling lets that scroll work inside the scrolling list.
                holder.tvSub.setMovementMethod(ScrollingMovementMethod.getInstance());
                holder.tvSub.setNestedScrollingEnabled(true);
                holder.roundImageViewSmall.load(Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image(), null);
                holder.tvContent.setText(videoList.get(position).getContent());
            }
        }
        // thumb is made visible on every bind, whatever the media type.
        holder.thumb.setVisibility(View.VISIBLE);
        // canClick attaches the like and follow handlers. setOther then sets the counters, the
        // like icon and the follow button's look.
        canClick(holder, position);
        setOther(holder, position);


        // This runs after the record branch, so a non-empty user_desc replaces any content text
        // set on tvContent above. An empty user_desc hides tvContent.
        if (videoList.get(position).getUser_desc() == null || videoList.get(position).getUser_desc().isEmpty()) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setText(videoList.get(position).getUser_desc());
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        // Reset to visible because a recycled row may have been hidden by shoot_type 0 with no
        // label.
        holder.tvTopic.setVisibility(View.VISIBLE);
        // A topic tap opens a collection or playlist only when the playlist name or the topic name
        // is non-empty. The shoot_type chain below may replace this listener.
        if ((videoList.get(position).getPlaylist_name() != null && !videoList.get(position).getPlaylist_name().isEmpty()) || (videoList.get(position).getCn_topic_name() != null && !videoList.get(position).getCn_topic_name().isEmpty())) {
            holder.tvTopic.setOnClickListener(new BaseOnClickListener(207, 6, context, new BaseInterface() {
                @Override
                public void onClick(int loadState) {
                    // playlist_type must be a decimal integer string, because parseInt throws
                    // otherwise. Types 3 and 4 open CollectionDetailNewActivity by name; every
                    // other value opens PlaylistDetailActivity by playlist_id.
                    if (Integer.parseInt(videoList.get(position).getPlaylist_type()) == 3 || Integer.parseInt(videoList.get(position).getPlaylist_type()) == 4) {
                        String playlist_name = videoList.get(position).getPlaylist_name();
                        // Example: a playlist_name of "" with a cn_topic_name of "food" sends
                        // "food" as the word extra.
                        if (playlist_name == null || playlist_name.isEmpty()) {
                            playlist_name = videoList.get(position).getCn_topic_name();
                        }
                        context.startActivity(new Intent(context, CollectionDetailNewActivity.class).putExtra("word", playlist_name));
                    } else {
                        context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id", videoList.get(position).getPlaylist_id()));
                    }
                }
            }));
        } else {
            // Clears the handler so a recycled row cannot keep the previous item's navigation.
            holder.tvTopic.setOnClickListener(null);
        }
        // The label depends on shoot_type. Types 3, 5, 6, 7 and the final else set their own
        // listener, replacing the one above; types 0, 1 and 2 keep it.
        if (videoList.get(position).getShoot_type() == 1) {
            // Types 1 and 2 prefix the topic or playlist name with "#". A null name would show as
            // "#null".
            holder.tvTopic.setText("#" + videoList.get(position).getCn_topic_name());
        } else if (videoList.get(position).getShoot_type() == 2) {
            holder.tvTopic.setText("#" + videoList.get(position).getPlaylist_name());
        } else if (videoList.get(position).getShoot_type() == 3) {
            //回复
            if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                // The "view original video" wording appears only when a contributor video id
                // exists to open.
                holder.tvTopic.setText("回复 查看原视频");
            } else {
                holder.tvTopic.setText("回复");
            }
            // Opens PlayerNewActivity only when contributor_video_id is non-empty. It passes a
            // fresh ResultBean whose only field set is video_id; otherwise the tap does nothing.
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain OnClickListeners report the click to Tracker by hand, unlike the
                    // BaseOnClickListener handlers elsewhere.
                    Tracker.onClick(v);
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                        resultBean.setVideo_id(videoList.get(position).getContributor_video_id());
                        context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
                    }
                }
            });
        } else if (videoList.get(position).getShoot_type() == 0) {
            //默认视频
            if (videoList.get(position).getShoot_label() == null || videoList.get(position).getShoot_label().isEmpty()) {
                // With no label, the topic line is hidden, but the listener from above stays
                // attached.
                holder.tvTopic.setVisibility(View.GONE);
            } else {
                holder.tvTopic.setText(videoList.get(position).getShoot_label());
            }
        } else if (videoList.get(position).getShoot_type() == 5) {
            //复述大意
            holder.tvTopic.setText("复述大意 查看原视频");
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                        resultBean.setVideo_id(videoList.get(position).getContributor_video_id());
                        context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
                    }
                }
            });
        } else if (videoList.get(position).getShoot_type() == 6) {
            //配音模仿
            holder.tvTopic.setText("配音模仿 查看原视频");
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                        resultBean.setVideo_id(videoList.get(position).getContributor_video_id());
                        context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
                    }
                }
            });
        } else if (videoList.get(position).getShoot_type() == 7) {
            //原文朗读
            holder.tvTopic.setText("原文朗读 查看原视频");
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                        resultBean.setVideo_id(videoList.get(position).getContributor_video_id());
                        context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
                    }
                }
            });
        } else {
            //模仿
            if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                // Reached by every shoot_type not handled above, for example 4 or a negative
                // value.
                holder.tvTopic.setText("模仿 查看原视频");
            } else {
                holder.tvTopic.setText("模仿");
            }
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    if (videoList.get(position).getContributor_video_id() != null && !videoList.get(position).getContributor_video_id().isEmpty()) {
                        resultBean.setVideo_id(videoList.get(position).getContributor_video_id());
                        context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
                    }
                }
            });
        }

        // Tapping the avatar or the nickname gives the same userIconClick with the row's user_id.
        holder.ivAvatar.setOnClickListener(new BaseOnClickListener(24, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
            }
        }));
        holder.tvComment.setOnClickListener(new BaseOnClickListener(29, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                // Passes the position from this bind, not the item, so the callback looks the row
                // up itself.
                videoAdapterViewClick.commentClick(position);
            }
        }));

        holder.tvNickName.setText(videoList.get(position).getUser_nikename());
        holder.tvNickName.setOnClickListener(new BaseOnClickListener(24, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
            }
        }));
        // Despite its name, iv_set is a TextView that shows the share count formatted by
        // DateUtil.getLikeNum.
        holder.iv_set.setText(DateUtil.getLikeNum(videoList.get(position).getShare_num()));
        holder.iv_set.setOnClickListener(new BaseOnClickListener(888888888, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                videoAdapterViewClick.shareLearn(videoList.get(position));
            }
        }));
        //播放/暂停视频
        holder.ivPause.setOnClickListener(new BaseOnClickListener(5, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                //快速点击
                long currentTimeMillis = System.currentTimeMillis();
                // Taps closer together than 200 ms are dropped, measured from the last accepted
                // tap. For example, with an accepted tap at 1000 ms, a tap at 1150 ms is dropped
                // (150 ≤ 200) and one at 1250 ms is accepted (250 > 200).
                if (currentTimeMillis - lastClickTime > 200) {
                    // The pause view itself is passed so the callback can change its icon.
                    videoAdapterViewClick.onClickPlay(holder.ivPause, position);
                    //记录本次点击事件时间
                    lastClickTime = currentTimeMillis;
                }
            }
        }));
    }

    //设置文字颜色
    private void setOther(ViewHodler holder, int position) {
        if (videoList.get(position).getUser_id() == null) {
            holder.tvAttention.setVisibility(View.GONE);
        }
        // Hidden for a null user_id or for the logged-in user's own video. Otherwise user_per
        // picks the follow text and style.
        if (videoList.get(position).getUser_id() == null || videoList.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
            holder.tvAttention.setVisibility(View.GONE);
        } else {
            holder.tvAttention.setVisibility(View.VISIBLE);
            // Values 0, 2 and 4 show the follow prompt, while 1 and 3 show the followed states.
            // Any other value leaves the text, color and background from this view's previous
            // bind.
            switch (videoList.get(position).getUser_per()) {
                case 0:
                case 2:
                case 4:
                    holder.tvAttention.setText("+ 关注");
                    // Posts BusMessage 38 with an empty payload on every bind of a row that shows
                    // the follow prompt.
                    EventBus.getDefault().post(new BusMessage(38, ""));
                    holder.tvAttention.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvAttention.setBackgroundResource(R.drawable.attention_back_yellow);
                    break;
                case 1:
                case 3:
                    if (videoList.get(position).getUser_per() == 1) {
                        holder.tvAttention.setText(R.string.has_attention);
                    } else if (videoList.get(position).getUser_per() == 3) {
                        holder.tvAttention.setText(R.string.attention_each);
                    }
                    holder.tvAttention.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    holder.tvAttention.setBackgroundResource(R.drawable.attention_back_white);
                    break;

            }
        }
        holder.tvLike.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
        // The comment counter shows comments + assist_num + 1, the same rule as the screen's updates.
        holder.tvComment.setText(DateUtil.getLikeNum(videoList.get(position).getComment() + videoList.get(position).getAssist_num() + 1));
        //判断自己的视频不能关注
        if (videoList.get(position).getUser_id() == null || videoList.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
            holder.tvAttention.setVisibility(View.GONE);
        } else {
            holder.tvAttention.setVisibility(View.VISIBLE);
            switch (videoList.get(position).getUser_per()) {
                case 0:
                case 2:
                case 4:
                    holder.tvAttention.setText("+ 关注");
                    EventBus.getDefault().post(new BusMessage(38, ""));
                    holder.tvAttention.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvAttention.setBackgroundResource(R.drawable.attention_back_yellow);
                    break;
                case 1:
                case 3:
                    if (videoList.get(position).getUser_per() == 1) {
                        holder.tvAttention.setText(R.string.has_attention);
                    } else if (videoList.get(position).getUser_per() == 3) {
                        holder.tvAttention.setText(R.string.attention_each);
                    }
                    holder.tvAttention.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    holder.tvAttention.setBackgroundResource(R.drawable.attention_back_white);
                    break;

            }
        }
        // is_like 1 shows the red icon and red text. Every other value shows the white unliked
        // style.
        if (videoList.get(position).getIs_like() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red);
            //一定要设置setBounds
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws using the drawable's own bounds, so without the setBounds
            // call above the icon would have zero size.
            holder.tvLike.setCompoundDrawables(null, drawable, null, null);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.e54525));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike_white);
            //一定要设置setBounds
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(null, drawable, null, null);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Attaches the like and follow handlers. Each one reads the item at the position given here
     * when it is tapped.
     */
    private void canClick(final ViewHodler holder, final int position) {
        //点赞
        holder.tvLike.setOnClickListener(new BaseOnClickListener(65, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                // 请求登录
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    // An empty user id means no login, so the tap goes to toLogin instead.
                    // getUserId must not return null here.
                    videoAdapterViewClick.toLogin();
                } else {
                    UserVideoMsgBean userVideoMsgBean = videoList.get(position);
                    // A liked item asks the callback to unlike (false) and posts BusMessage 32.
                    // Otherwise it asks to like (true) and posts 31. is_like is not changed here,
                    // so the icon changes only on a later bind.
                    if (videoList.get(position).getIs_like() == 1) {
                        videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), false);
                        EventBus.getDefault().post(new BusMessage(32, videoList.get(position).getVideo_id()));
                    } else {
                        videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), true);

                        EventBus.getDefault().post(new BusMessage(31, videoList.get(position).getVideo_id()));
                    }
                    videoList.set(position, userVideoMsgBean);

                }
            }
        }));
        holder.tvAttention.setOnClickListener(new BaseOnClickListener(25, 6, context, new BaseInterface() {
            @Override
            public void onClick(int loadState) {
                // Sends the current user_per along so the callback can decide between follow and
                // unfollow.
                videoAdapterViewClick.attentionClick(videoList.get(position).getUser_id(), videoList.get(position).getUser_per());
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Throws if videoList is null.
        return videoList.size();
    }


    @Override
    public void onViewAttachedToWindow(@NonNull ViewHodler holder) {
        super.onViewAttachedToWindow(holder);
        // Reports the position stored by setTag in onBindViewHolder, not the holder's current
        // adapter position.
        userViewTouchListener.onAttached(holder.getTag());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHodler holder) {
        super.onViewDetachedFromWindow(holder);
        //停止加载数据
        Glide.with(context).clear(holder.thumb);
        // clearMemory empties Glide's whole memory cache, not just this row's entries.
        GlideApp.get(context).clearMemory();


        // getChildAt returns null for an empty frame. A first child that is not a PlayerView would
        // throw ClassCastException on this cast.
        PlayerView playerView = (PlayerView) holder.layout_player_view.getChildAt(0);
        if (null != playerView) {
            playerView.removeAllViews();
        }
        // Leaves the frame empty, so a reattached or reused row holds no player view until one is
        // added again.
        holder.layout_player_view.removeAllViews();

    }

    /**
     * Unlike setVideoList, this never notifies the adapter, so the caller must call a notify
     * method for the rows to change.
     */
    public void setData(List<UserVideoMsgBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Holds the views of one row plus its bound position. Fields without the public modifier are
     * still assigned by the binding class, which is in the same package.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb)
        public ImageView thumb;
        @BindView(R.id.layout_player_view)
        public FrameLayout layout_player_view;
        @BindView(R.id.rl_over_player)
        public RelativeLayout rlOverPlayer;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_comment)
        public TextView tvComment;
        @BindView(R.id.iv_set)
        public TextView iv_set;
        @BindView(R.id.left_layout)
        public RelativeLayout rlBottom;
        @BindView(R.id.iv_pause)
        public ImageView ivPause;
        @BindView(R.id.tv_time_now)
        public TextView tvTimeNow;
        @BindView(R.id.tv_time_all)
        public TextView tvTimeAll;
        @BindView(R.id.ll_time)
        public LinearLayout llTime;
        @BindView(R.id.seek_bar)
        public SeekBar seekBar;
        @BindView(R.id.rl_control)
        public RelativeLayout rlControl;

        @BindView(R.id.iv_avatar)
        public ImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_attention)
        public TextView tvAttention;
        @BindView(R.id.tv_topic)
        public TextView tvTopic;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.progress_bar)
        public ImageView progress_bar;
        @BindView(R.id.ll_detail)
        public LinearLayout llDetail;
        @BindView(R.id.round_image_view)
        public AsyncImageView roundImageView;
        @BindView(R.id.fl_image)
        public FrameLayout flImage;
        @BindView(R.id.round_image_view_small)
        public AsyncImageView roundImageViewSmall;
        @BindView(R.id.fl_image_small)
        public FrameLayout flImageSmall;

        @BindView(R.id.tv_sub)
        public MyTextView tvSub;
        @BindView(R.id.rl_record)
        public RelativeLayout rlRecord;
        @BindView(R.id.iv_record_image)
        public ImageView iv_record_image;
        @BindView(R.id.fb_user_caption)
        FrameLayout fb_user_caption;
        @BindView(R.id.view_sub_sim)
        public View view_sub_sim;

        @BindView(R.id.iv_guide_sub)
        public ImageView ivGuideSub;

        @BindView(R.id.cons_record_ing)
        ConstraintLayout consIng;
        @BindView(R.id.cons_record)
        View consRecord;
        @BindView(R.id.view_stop_record)
        SiriWaveView view_stop_record;
        @BindView(R.id.tv_light_tips)
        TextView tv_light_tips;
        public boolean prepare;
        /**
         * This field hides RecyclerView.ViewHolder.itemView. It is assigned in the constructor
         * before binding and used by setTag.
         */
        private View itemView;

        /**
         * The position given by the last onBindViewHolder call, not updated when rows move.
         */
        private int tag;
        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
            // Mirrors the position onto the item view as a boxed Integer, so code holding only the
            // view can read it.
            itemView.setTag(tag);

        }

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            // Runs after itemView is assigned, and throws if any required view id is missing from
            // the inflated layout.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
