/*
 * Feeds a RecyclerView of full-screen video rows, one VideoDetailBean.ResultBean per row, each
 * inflated from item_home_fragment and bound through ViewHodler. onBindViewHolder fills in the
 * thumbnail, avatar, counts, title, location and playlist tag. It also wires each control to a
 * VideoAdapterViewClick callback, an activity start, or EventBus posts. The handlers read
 * videoList at the position captured when the row was bound. The payload overload refreshes only
 * the like icon or the comment count. The attach and detach hooks report the row's position and
 * clear its player frame and images.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideApp;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ShootingPopupWindow;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The list is kept by reference, not copied. Changes a caller makes to it, and the flags this
 * class writes into its items, are therefore seen on both sides.
 */
public class UserWorksAdapter extends RecyclerView.Adapter<UserWorksAdapter.ViewHodler> {
    /**
     * Used for Glide loads and for starting activities directly from row taps.
     */
    private Activity context;
    private WorksViewTouchListener userViewTouchListener;
    /**
     * Backing data, indexed by adapter position in every bind and every click handler. It must be
     * non-null, since getItemCount calls size on it.
     */
    private List<VideoDetailBean.ResultBean> videoList;
    private CaptionClick captionClick;
    private VideoAdapterViewClick videoAdapterViewClick;
    private boolean isNoUserVideo;
    private final String page;
    private BubbleGuideListener bubbleGuideListener;
    private CaptionAndProbeInterface captionAndProbeInterface;
    private boolean isShowLevel=false;

    public HashMap<Integer, SimpleExoPlayer> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(HashMap<Integer, SimpleExoPlayer> playerList) {
        this.playerList = playerList;
    }

    /**
     * Integer-keyed map of ExoPlayer instances, exposed to callers through the getter and setter
     * above.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList = new HashMap<>();


    public void setShowLevel(boolean showLevel) {
        isShowLevel = showLevel;
    }

    /**
     * Replaces the backing list. Pass needNotify true to redraw all rows at once, or false when
     * the caller will send its own notification.
     */
    public void setVideoList(List<VideoDetailBean.ResultBean> videoList,boolean needNotify) {
        this.videoList = videoList;
        if (needNotify){
            notifyDataSetChanged();
        }
    }

    /**
     * Adapter-wide playlist id and topic name, given at construction. A non-empty playlist_id
     * makes every row show this topic as its tag instead of the item's own playlist.
     */
    private String playlist_id = "", cn_topic_name = "";


    /**
     * Only stores its arguments; no view work happens until RecyclerView asks for holders. The
     * listener arguments are called directly from row events, so they must be non-null.
     */
    public UserWorksAdapter(Activity context, List<VideoDetailBean.ResultBean> list, CaptionClick captionClick
            , VideoAdapterViewClick videoAdapterViewClick, boolean isNoUserVideo, String page, WorksViewTouchListener userViewTouchListener
            , String playlist_id, String cn_topic_name, CaptionAndProbeInterface captionAndProbeInterface) {
        this.context = context;
        this.videoList = list;
        this.captionClick = captionClick;
        this.videoAdapterViewClick = videoAdapterViewClick;
        this.isNoUserVideo = isNoUserVideo;
        this.page = page;
        this.userViewTouchListener = userViewTouchListener;
        this.playlist_id = playlist_id;
        this.cn_topic_name = cn_topic_name;
        this.captionAndProbeInterface = captionAndProbeInterface;

    }


    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself. Every view
        // type gets the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fragment, parent, false);

        return new ViewHodler(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHodler holder) {
        super.onViewAttachedToWindow(holder);
        new WeakReference<>(holder);
        // Reports the position saved by the last setTag in onBindViewHolder, so the listener
        // learns which item's row has become visible.
        userViewTouchListener.onAttached(holder.getTag());
    }

    //滑动时  从内存中移除数据
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHodler holder) {
        super.onViewDetachedFromWindow(holder);
       // Cancels any pending thumbnail load for this row, then empties Glide's in-memory cache for
       // the whole app, not just this row's image.
       Glide.with(context).clear(holder.thumb);
        GlideApp.get(context).clearMemory();

        FrameLayout frameLayout = holder.layout_player_view;
        // The player frame is expected to hold a PlayerView as its first child, or nothing.
        // getChildAt returns null for an empty frame, and the cast throws for any other child
        // class.
        PlayerView view = (PlayerView) frameLayout.getChildAt(0);
        if (view != null) {
            Logs.e("PlayerView:removeAllViews");
            frameLayout.removeView(view);
        }
        // Leaves the frame with no children, so the row is reattached or reused with an empty
        // player area.
        frameLayout.removeAllViews();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHodler holder, int position) {
        // Stores the position on both the holder and its itemView; onViewAttachedToWindow reads it
        // back later.
        holder.setTag(position);

        // Every bind shows the mode button and hides the play-mode label, whatever the recycled
        // row showed before.
        holder.ivPlayModel.setVisibility(View.GONE);
        holder.ll_model.setVisibility(View.VISIBLE);

        // setDefaultRequestOptions changes the defaults of the RequestManager that
        // Glide.with(context) returns for this activity, so later loads through it share these
        // options. The loading animation is sized to 200 dp square, converted to pixels.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .format(DecodeFormat.DEFAULT)
                        .disallowHardwareConfig())
                .load(R.drawable.loading)
                .apply(RequestOptions.overrideOf(Util.dip2px(context, 200), Util.dip2px(context, 200)))
                .into(holder.progress_bar);


        // The avatar URL is the base download URL, then the stored image path, then a fixed resize
        // query. The same URL is loaded again below into the same view with displayImg.
        GlideUtil.displayCircle(context, holder.user_icon,
                Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image() + "?imageView2/0/h/120",
                R.drawable.default_head);

        // video_ratio is expected as width x height, and both parts must parse as floats. For
        // example, "720x1280" gives 720 / 1280 = 0.5625, which is below 0.75. The thumbnail is
        // then stretched to fill the row, center-cropped, and loaded without cache. "1080x1080"
        // gives 1.0 and takes the displayImgWith branch, which leaves the view's current layout
        // params as they are.
        String video_ratio = videoList.get(position).getVideo_ratio();
        if (video_ratio!=null&&!video_ratio.isEmpty() && video_ratio.contains("x")) {
            String[] s = video_ratio.split("x");
            float ratio = Float.parseFloat(s[0]) / Float.parseFloat(s[1]);
            if (ratio >= 0.75f) {
                GlideUtil.displayImgWith(context, holder.thumb, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img());
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.thumb.setLayoutParams(layoutParams);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.displayImgNoCache(context, holder.thumb,
                        Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(), R.drawable.video_default_new);
            }
        } else {
            // A null or empty ratio, or one with no x, takes the same fill-and-crop path as a tall
            // video.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            holder.thumb.setLayoutParams(layoutParams);
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.displayImgNoCache(context, holder.thumb,
                    Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(), R.drawable.video_default_new);
        }

        // Resets the per-row play state on every bind, because a recycled holder may still show
        // the pause icon or a prepared flag from its previous row.
        holder.thumb.setVisibility(View.VISIBLE);
        holder.stop.setVisibility(View.GONE);
        // Wires the like and follow buttons for this position.
        canClick(holder, position);
        holder.prepare=false;
        GlideUtil.displayImg(context, holder.user_icon,
                Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image() + "?imageView2/0/h/120",
                R.drawable.default_head);

        // The collect count is set in both login states. An empty user id from PublicResource
        // means no one is logged in. The row then shows the unliked icon and the follow button,
        // and user_per is reset to 0 and islike to false on the item itself.
        holder.tvCollect.setText(DateUtil.getLikeNum(videoList.get(position).getCollection_num()));
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            holder.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
            holder.iv_attention.setVisibility(View.VISIBLE);
            holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
            videoList.get(position).setUser_per(0);
            videoList.get(position).setIslike(false);

        } else {
            // When logged in, the icons follow the item's is_like and is_collection flags: 1 means
            // set and any other value means not set. The collect icon is set only in this branch.
            holder.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
            if (videoList.get(position).getIs_like() == 1) {
                holder.ivLike.setImageResource(R.drawable.icon_like_new);
                videoList.get(position).setIslike(true);
            } else {
                holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
                if (videoList.size() > 0) {
                    videoList.get(position).setIslike(false);
                }
            }

            if (videoList.get(position).getIs_collection() == 1) {
                holder.ivCollect.setImageResource(R.drawable.icon_home_collect);
            } else {
                holder.ivCollect.setImageResource(R.drawable.icon_home_uncollect);
            }
        }


        // A logged-out tap opens LoginFirstActivity instead. Otherwise the item's flag is flipped
        // first, and collectVideo receives the state from before the flip. For example, an item
        // with is_collection 1 becomes 0, and the callback gets 1. videoList.set then writes the
        // same item back at its index.
        holder.rlCollect.setOnClickListener((View v) -> {
            //收藏
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                context.startActivity(new Intent(context, LoginFirstActivity.class));
                return;
            }
            VideoDetailBean.ResultBean item = videoList.get(position);
            if (item.getIs_collection() == 1) {
                item.setIs_collection(0);
                videoAdapterViewClick.collectVideo(videoList.get(position).getVideo_id(),position, 1);
            } else {
                item.setIs_collection(1);
                videoAdapterViewClick.collectVideo(videoList.get(position).getVideo_id(),position, 0);
            }
           videoList.set(position,item);
        });

        // BaseOnClickListener hands its BaseInterface a position2 argument that these handlers
        // ignore; they use the position captured at bind time.
        holder.user_icon.setOnClickListener(new BaseOnClickListener(24, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
            }
        }));
        holder.rl_comment.setOnClickListener(new BaseOnClickListener(29, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                videoAdapterViewClick.commentClick(position);
            }
        }));
        // The nickname text is only set when non-empty. Otherwise the text is cleared, so a
        // recycled row does not keep the previous nickname.
        if (!TextUtils.isEmpty(videoList.get(position).getUser_nikename())) {
            holder.tv_nick_name.setText("@" + videoList.get(position).getUser_nikename());
        } else {
            holder.tv_nick_name.setText("");
        }

        // Tapping the nickname reports the same user id as tapping the avatar.
        holder.tv_nick_name.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
            }
        });

        // The title view is hidden, not left blank, when the title is null or empty.
        if (videoList.get(position).getVideo_title() != null && !videoList.get(position).getVideo_title().isEmpty()) {
            holder.tv_task_desc.setText(videoList.get(position).getVideo_title());
            holder.tv_task_desc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_task_desc.setVisibility(View.GONE);
        }
        // Joins the place and city with a space: "Park" and "Town" give "Park Town". A place alone
        // keeps a trailing space, a city alone is used as is, and with neither the view is hidden.
        String location = "";
        if (videoList.get(position).getVideo_location() != null && !videoList.get(position).getVideo_location().isEmpty()) {
            location += videoList.get(position).getVideo_location() + " ";
        }
        if (videoList.get(position).getVideo_city() != null && !videoList.get(position).getVideo_city().isEmpty()) {
            location += videoList.get(position).getVideo_city();
        }

        if (location.isEmpty()) {
            holder.tv_location.setVisibility(View.GONE);
        } else {
            holder.tv_location.setText(location);
            holder.tv_location.setVisibility(View.VISIBLE);
        }
        // Hidden first so that every branch below starts from the same state.
        holder.tv_task.setVisibility(View.GONE);
        // An adapter-level playlist_id wins over the item's own playlist. A tap opens
        // PlaylistDetailActivity with that id, then reports through probeClickReason.
        if (!playlist_id.isEmpty()) {
            holder.tv_task.setVisibility(View.VISIBLE);
            holder.tv_task.setText("#" + cn_topic_name + "#");
            holder.tv_task.setOnClickListener(new BaseOnClickListener(20, 2, context, new BaseInterface() {
                @Override
                public void onClick(int position2) {
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                            .putExtra("playlist_id", playlist_id));

                    captionAndProbeInterface.probeClickReason();

                }
            }));

        } else if (videoList.get(position).getPlaylist_name() != null && !videoList.get(position).getPlaylist_name().isEmpty()) {
            // For playlist_type 2, cn_topic_name is preferred when it is non-empty, otherwise the
            // playlist name is used. Every tag is wrapped as #name#.
            holder.tv_task.setVisibility(View.VISIBLE);
            if (videoList.get(position).getPlaylist_type()==2){
                String cn_topic_name = videoList.get(position).getCn_topic_name();
                if (cn_topic_name!=null&&!cn_topic_name.isEmpty()){
                    holder.tv_task.setText("#" + videoList.get(position).getCn_topic_name() + "#");
                }else {
                    holder.tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
                }
            }else {
                holder.tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
            }
            holder.tv_task.setOnClickListener(new BaseOnClickListener(20, 2, context, new BaseInterface() {
                @Override
                public void onClick(int position2) {
                    //判断跳转不同页面
                    if (videoList.get(position).getPlaylist_type() == 3 || videoList.get(position).getPlaylist_type() == 4) {
                        // Playlist types 3 and 4 open CollectionDetailNewActivity with the
                        // playlist name as word, and type 1 for 3 or 2 for 4. Every other type
                        // opens PlaylistDetailActivity with the item's own playlist id.
                        context.startActivity(new Intent(context, CollectionDetailNewActivity.class)
                                .putExtra("word", videoList.get(position).getPlaylist_name())
                                .putExtra("type", videoList.get(position).getPlaylist_type() == 3 ? 1 : 2));

                    } else {
                        context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                .putExtra("playlist_id", videoList.get(position).getPlaylist_id()));
                    }

                    captionAndProbeInterface.probeClickReason();
                }
            }));

        } else {
            holder.tv_task.setVisibility(View.GONE);
        }

        holder.rl_over_player.setOnClickListener(new BaseOnClickListener(5, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // A tap within 200 ms of the last accepted tap is dropped: a previous tap at 1000
                // ms and a new one at 1150 ms give 150, which is not over 200. lastClickTime is
                // one field shared with the ll_last handler, so a tap on either control can
                // suppress the other.
                long curTime = System.currentTimeMillis();
                if (curTime - lastClickTime > 200L) {
                    videoAdapterViewClick.onClickPlay(holder.stop, position);
                    lastClickTime = curTime;
                }
            }
        }));
        holder.rl_share.setOnClickListener(new BaseOnClickListener(35, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // Sharing needs a login. A logged-in tap shows the pause icon before handing the
                // item to share.
                if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                    videoAdapterViewClick.toLogin();
                } else {
                    holder.stop.setVisibility(View.VISIBLE);
                    videoAdapterViewClick.share(videoList.get(position));
                }
            }
        }));

        holder.ll_last.setOnClickListener(new BaseOnClickListener(22, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // Same shared lastClickTime, but with a 500 ms window. The new time is stored
                // before the pause icon is hidden and the callback runs.
                long curTime = System.currentTimeMillis();
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime;
                    if (holder.stop.getVisibility() == View.VISIBLE) {
                        holder.stop.setVisibility(View.GONE);
                    }
                    videoAdapterViewClick.lastSub(videoList.get(position));
                }
            }
        }));

        holder.ll_camera.setOnClickListener(new BaseOnClickListener(28, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                videoAdapterViewClick.gotoCamero(videoList.get(position));
            }
        }));

        holder.ll_add.setOnClickListener(new BaseOnClickListener(23, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // The whole item goes in as a Serializable extra, so the bean class must implement
                // Serializable or the cast throws. The tap is then reported through
                // probeClickDetail.
                context.startActivity(new Intent(context, VideoDetailActivity.class)
                        .putExtra("data", (Serializable) videoList.get(position)));
                captionAndProbeInterface.probeClickDetail();
            }
        }));

        // These controls forward straight to VideoAdapterViewClick, passing the bound item where
        // the callback takes one.
        holder.iv_next_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.nextSub(videoList.get(position));
            }
        });

        holder.iv_last_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.lastNewSub(videoList.get(position));
            }
        });

        holder.icon_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.startXS(videoList.get(position));
            }
        });

        holder.tv_original.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                // playAgain always receives 0 as its second argument.
                videoAdapterViewClick.playAgain(videoList.get(position), 0);
            }
        });
        holder.tv_record_me.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.playMyRecord();
            }
        });
        holder.view_stop_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.stopRecord(videoList.get(position));
            }
        });

        holder.tv_next_step.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.nextStep();
            }
        });

        holder.tv_light_tips.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.showChinese();
            }
        });

        holder.tv_re_listen.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.rePlayChinese();
            }
        });

        holder.tv_complete.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.complete();
            }
        });

        holder.tv_again.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                videoAdapterViewClick.learnAgain();
            }
        });

        holder.ll_model.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                // Opens the mode popup anchored on ll_model for this row's position.
                initPopuwindow(holder.ll_model, position, holder.cons_record);
            }
        });

    }

    /**
     * Read once, when the adapter is created, from the application context; initPopuwindow
     * compares it with fixed ids to place the popup.
     */
    String android_id = Settings.Secure.getString(BaseApplication.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    /**
     * Popup placement state. Every branch of initPopuwindow overwrites both values before the
     * popup is shown, so these starting values are never used for placement.
     */
    int gravity = Gravity.RIGHT;
    int y = 65;

    /**
     * Three fixed device ids each get their own gravity and y offset, and any other device gets
     * CENTER with y 80. The x offset is always 100. The popup's callback receives the chosen label
     * text and maps it to a shooting type for toShoot.
     */
    private void initPopuwindow(@NonNull LinearLayout view, @NonNull int position, @NonNull View cons_record) {
        // Popup placement tuned for specific devices
        if (android_id.equals("9102ad48511431fa")) {
            gravity = Gravity.RIGHT;
            y = 100;
        } else if (android_id.equals("8f2805508d046d42")) {
            gravity = Gravity.RIGHT;
            y = -90;
        } else if (android_id.equals("78ea21a64bd06d05")) {
            gravity = Gravity.CENTER;
            y = -50;
        } else {
            gravity = Gravity.CENTER;
            y = 80;
        }

        ShootingPopupWindow shop = new ShootingPopupWindow(context, "", (text) -> {
            int type = 0;
            // Two labels form one group: the first label, matched exactly, gives type1 111, and
            // the second, also matched by substring, gives 222. Both need the item's srt_results
            // and a non-empty new_cn_content; without them a wait toast shows and nothing else
            // happens.
            if (text.equals("脱口而出") || text.contains("新跟读") || text.equals("  新跟读  ")) {
                int type1 = 0;
                if (text.equals("脱口而出")) {
                    type1 = 111;
                }
                if (text.contains("新跟读") || text.equals("  新跟读  ")) {
                    type1 = 222;
                }

                if (videoList.get(position).getSrt_results() == null || videoList.get(position).getNew_cn_content() == null
                        || videoList.get(position).getNew_cn_content().size() == 0) {
                    SnackBarUtils.showToast(context, R.string.wait_tips);
                    return;
                }
                // temLevel becomes 1 only when the user's level band is open in Config. The band
                // is the level divided by 10 and truncated, so level 25 gives 2 and checks
                // LEVEL_2_IS_OPEN. A closed band shows the wait toast. A band of 4 or more matches
                // no case, so temLevel stays 0 with no toast.
                int temLevel = 0;
                int canPratice = 3;
                switch (((int) (PublicResource.getInstance().getUserLevel() / 10))) {
                    case 0:
                        if (!Config.LEVEL_0_IS_OPEN) {
                            SnackBarUtils.showToast(context, R.string.wait_tips);
                        } else {
                            temLevel = 1;
                        }
                        break;
                    case 1:
                        if (!Config.LEVEL_1_IS_OPEN) {
                            SnackBarUtils.showToast(context, R.string.wait_tips);
                        } else {
                            temLevel = 1;
                        }
                        break;
                    case 2:
                        if (!Config.LEVEL_2_IS_OPEN) {
                            SnackBarUtils.showToast(context, R.string.wait_tips);
                        } else {
                            temLevel = 1;
                        }
                        break;
                    case 3:
                        if (!Config.LEVEL_3_IS_OPEN) {
                            SnackBarUtils.showToast(context, R.string.wait_tips);
                        } else {
                            temLevel = 1;
                        }
                        break;
                }

                // changeModel runs only for an open band, with 3 for the first label and 1 for the
                // other. toShoot runs in every case, even after a closed-band toast.
                if (temLevel != 0) {
                    videoAdapterViewClick.changeModel(text.equals("脱口而出") ? canPratice : 1);
                }
                videoAdapterViewClick.toShoot(type1, videoList.get(position));
            } else {
                // Other labels map to types 5, 6 and 7. Unmatched text keeps type 0 and still
                // calls toShoot.
                if (text.equals("复述大意")) {
                    type = 5;
                } else if (text.equals("配音模仿")) {
                    type = 6;
                } else if (text.equals("原文朗读")) {
                    type = 7;
                }
                videoAdapterViewClick.toShoot(type, videoList.get(position));
            }

        });

        // The anchor view only supplies the window; the position comes from the gravity and
        // offsets chosen above.
        shop.showAtLocation(view, gravity, 100, y);
    }


    /**
     * Called from onBindViewHolder on every bind, so these listeners are replaced each time and
     * capture the newest position.
     */
    private void canClick(ViewHodler holder, int position) {
        holder.rl_like.setOnClickListener(new BaseOnClickListener(26, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // A logged-out tap goes to toLogin instead.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    videoAdapterViewClick.toLogin();
                } else {
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        // Flips is_like on the stored item and redraws the icon. The count text is
                        // rewritten from the item's stored like value. Two BusMessages are posted,
                        // one with the video id and one with the item: 31 and 75 when liking, 32
                        // and 76 when unliking. lickClick is then called with the new state.
                        if (videoList.get(position).getIs_like() == 1) {
                            videoList.get(position).setIs_like(0);
                            VideoDetailBean.ResultBean datas = videoList.get(position);
                            datas.setIs_like(0);
                            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
                            holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
                            EventBus.getDefault().post(new BusMessage(32, videoList.get(position).getVideo_id()));
                            EventBus.getDefault().post(new BusMessage(76, datas));
                            videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), false);

                        }else {
                            videoList.get(position).setIs_like(1);
                            VideoDetailBean.ResultBean datas = videoList.get(position);
                            datas.setIs_like(1);
                            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
                            holder.ivLike.setImageResource(R.drawable.icon_like_new);
                            EventBus.getDefault().post(new BusMessage(31, videoList.get(position).getVideo_id()));
                            EventBus.getDefault().post(new BusMessage(75, datas));
                            videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), true);
                        }
                    }
                }
            }
        }));

        holder.iv_attention.setOnClickListener(new BaseOnClickListener(25, 2, context, new BaseInterface() {
            @Override
            public void onClick(int position2) {
                // Follow taps are forwarded, together with the current value, only when user_per
                // is 0, 2 or 4; any other value does nothing.
                if (videoList.get(position).getUser_per() == 0
                        || videoList.get(position).getUser_per() == 2
                        || videoList.get(position).getUser_per() == 4) {
                    videoAdapterViewClick.attentionClick(videoList.get(position).getUser_id(), videoList.get(position).getUser_per());
                }

            }
        }));
    }

    /**
     * Handles notifyItemChanged calls that carry a payload; with none it falls back to the full
     * bind. Only the first payload is read. A String "1" shows the liked icon and any other String
     * the unliked one. A Boolean, whatever its value, redraws the comment count from the list. Any
     * other payload type changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(hodler, position);
        } else {
            if (payloads.get(0) instanceof String) {
                String type = (String) payloads.get(0);
                if (type.equals("1")) {
                    hodler.ivLike.setImageResource(R.drawable.icon_like_new);
                } else {
                    hodler.ivLike.setImageResource(R.drawable.icon_unlike_new);
                }
            } else if (payloads.get(0) instanceof Boolean) {
                hodler.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            }
        }
    }

    private void findRelation(String self_userid, String user_id, String b_userid, ViewHodler holder, int position) {
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.findRelation(self_userid, user_id, b_userid), new HttpCallBack<VideoRelationBean>(context) {
            @Override
            protected void onSuccess(BaseResult<VideoRelationBean> baseResult) {
                if (baseResult.getState() == 0) {
                    try {
                        holder.tv_like.setText(DateUtil.getLikeNum(baseResult.getData().getLike()));
                        holder.tv_comment.setText(DateUtil.getLikeNum(baseResult.getData().getComment()));
                        holder.iv_share.setText(DateUtil.getLikeNum(baseResult.getData().getShare_num()));
                        if (videoList.size() > 0) {
                            videoList.get(position).setLike(baseResult.getData().getLike());
                        }
                        if (videoList.size() > 0) {
                            videoList.get(position).setComment(baseResult.getData().getComment());
                        }

                        if (videoList.size() > 0) {
                            videoList.get(position).setShare_num(baseResult.getData().getShare_num());
                        }
                        if (baseResult.getData().getUser_per() == 0 || baseResult.getData().getUser_per() == 2) {
                            if (self_userid.equals(user_id)) {
                                holder.iv_attention.setVisibility(View.INVISIBLE);
                            } else {
                                holder.iv_attention.setVisibility(View.VISIBLE);
                            }

                        } else {
                            holder.iv_attention.setVisibility(View.INVISIBLE);
                        }
                        if (videoList.size() > 0) {
                            videoList.get(position).setUser_per(baseResult.getData().getUser_per());
                        }
                        if (baseResult.getData().getIs_like() == 1) {
                            holder.ivLike.setImageResource(R.drawable.icon_like_new);

                            if (videoList.size() > 0) {
                                videoList.get(position).setIs_like(1);
                            }
                        } else {
                            holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
                            if (videoList.size() > 0) {
                                videoList.get(position).setIs_like(0);
                            }
                        }

                        if (baseResult.getData().getIs_collection() == 1) {
                            holder.ivCollect.setImageResource(R.drawable.icon_home_collect);
                        } else {
                            holder.ivCollect.setImageResource(R.drawable.icon_home_uncollect);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult errBaseResult) {

            }
        });
    }


    /**
     * Shared debounce clock for the play-area and ll_last taps. It starts at construction, so a
     * play-area tap within 200 ms of creating the adapter is ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    @Override
    public int getItemCount() {
        // Reads whichever list setData or setVideoList last installed.
        return videoList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated binding
     * class. Every id here must exist in item_home_fragment with a matching view type, or creating
     * the holder throws.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        public ImageView thumb;
        @BindView(R.id.iv_stop)
        public ImageView stop;
        @BindView(R.id.iv_user_icon)
        public RoundImageView user_icon;
        @BindView(R.id.iv_attention)
        public ImageView iv_attention;
        @BindView(R.id.tv_last)
        public ImageView tv_last;
        @BindView(R.id.iv_sub)
        public ImageView iv_sub;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.iv_like)
        public ImageView ivLike;
        @BindView(R.id.tv_task)
        public TextView tv_task;
        @BindView(R.id.ll_right)
        public LinearLayout ll_right;
        @BindView(R.id.rl_over_player)
        public RelativeLayout rl_over_player;
        @BindView(R.id.fb_user_caption)
        public FrameLayout fb_user_caption;
        @BindView(R.id.progress_bar)
        public ImageView progress_bar;


        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.rl_share)
        public RelativeLayout rl_share;
        @BindView(R.id.rl_comment)
        public RelativeLayout rl_comment;
        @BindView(R.id.ll_camera)
        public LinearLayout ll_camera;
        @BindView(R.id.ll_right_bottom)
        public LinearLayout ll_right_bottom;


        @BindView(R.id.view_sub_sim)
        public View view_sub_sim;
        @BindView(R.id.rl_1)
        public LinearLayout rl_1;
        @BindView(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @BindView(R.id.tv_task_desc)
        public TextView tv_task_desc;
        @BindView(R.id.tv_location)
        public TextView tv_location;
        @BindView(R.id.tv_comment)
        public TextView tv_comment;
        @BindView(R.id.tv_share)
        public TextView iv_share;

        @BindView(R.id.iv_add)
        public ImageView ivAdd;
        @BindView(R.id.tv_play_model)
        public TextView ivPlayModel;

        @BindView(R.id.layout_player_view)
        public FrameLayout layout_player_view;

        @BindView(R.id.iv_collect)
        public ImageView ivCollect;
        @BindView(R.id.tv_collect)
        public TextView tvCollect;
        @BindView(R.id.rl_collect)
        public RelativeLayout rlCollect;


        @BindView(R.id.ll_last)
        public LinearLayout ll_last;
        @BindView(R.id.ll_add)
        public LinearLayout ll_add;
        @BindView(R.id.tv_tips)
        public TextView tv_tips;
        @BindView(R.id.icon_record)
        public ImageView icon_record;
        @BindView(R.id.tv_original)
        public TextView tv_original;
        @BindView(R.id.tv_record_me)
        public TextView tv_record_me;
        @BindView(R.id.tv_re_listen)
        public TextView tv_re_listen;
        @BindView(R.id.tv_next_step)
        public TextView tv_next_step;
        @BindView(R.id.tv_again)
        public TextView tv_again;
        @BindView(R.id.tv_complete)
        public TextView tv_complete;
        @BindView(R.id.iv_next_one)
        public ImageView iv_next_one;
        @BindView(R.id.iv_last_one)
        public ImageView iv_last_one;

        @BindView(R.id.cons_record_ing)
        public ConstraintLayout cons_record_ing;
        @BindView(R.id.cons_record)
        public View cons_record;
        @BindView(R.id.view_stop_record)
        public SiriWaveView view_stop_record;
        @BindView(R.id.tv_record_stop_tips)
        public TextView tv_record_stop_tips;
        @BindView(R.id.tv_light_tips)
        public TextView tv_light_tips;
        @BindView(R.id.tv_say_tips)
        public TextView tv_say_tips;
        @BindView(R.id.ll_model)
        public LinearLayout ll_model;

        /**
         * Reset to false on every bind.
         */
        public boolean prepare;
        /**
         * The holder keeps its own reference to the row view so that setTag can mirror the
         * position onto it. The constructor assigns it before binding.
         */
        private View itemView;
        private int tag;

        public int getTag() {
            return tag;
        }

        /**
         * Keeps the position in two places: the int field read by onViewAttachedToWindow, and the
         * view's tag, boxed as an Integer.
         */
        public void setTag(int tag) {
            this.tag = tag;
            itemView.setTag(tag);
        }

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Swaps the list without notifying. The caller must notify RecyclerView, or the rows shown
     * will not match the new data.
     */
    public void setData(List<VideoDetailBean.ResultBean> findVideoList) {
        videoList = findVideoList;
    }


    /**
     * Replaces one item and rebinds its row with no payload, so the full onBindViewHolder runs.
     * position2 must lie within the list, or set throws.
     */
    public void setUpdate(int position2, VideoDetailBean.ResultBean bean) {
        videoList.set(position2, bean);
        notifyItemChanged(position2);
    }

}
