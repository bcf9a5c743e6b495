/*
 * Feeds a RecyclerView of full-screen video rows from an in-memory list of
 * VideoDetailBean.ResultBean items. onCreateViewHolder inflates a row and gives the holder this
 * adapter's context and the same list object. onBindViewHolder fills the thumbnail, author,
 * counts, playlist badge and learning-mode controls from the item, and sets listeners that mostly
 * pass the item or position to the VideoAdapterViewClick handler. Like, collect and logged-out
 * binds write state back into list items, so the list also holds row state. Attach and detach
 * hooks report the bound position, refresh the playback-mode label and release any player left in
 * the row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoLearnActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ChangePlaybackModeInter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.PlayModelPop;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ShootingPopupWindow;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.add1.iris.Callback;

import org.greenrobot.eventbus.EventBus;

/**
 * Every field marked static here is shared by all HomeAdapter instances: creating a second adapter
 * replaces the click handler and stagger callback used by the first.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHodler> {
    /**
     * Mutated in place; the constructor and setData clear it and copy the caller's
     * list, so later changes to the caller's list are not seen here.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * ViewHodler is a static nested class, and its onClick can call this handler only because the
     * field is static.
     */
    private static VideoAdapterViewClick videoAdapterViewClick;
    private Context context;
    private boolean isShowLevel = false;
    private boolean isShowMakeVideo = false;

    /**
     * The getter returns this map itself and the setter installs the caller's map, so both sides
     * share a single instance.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList = new HashMap<>();

    private Activity activity;

    private boolean isNoUserVideo;
    private ViewTouchListener viewTouchListener;
    /**
     * A value of 3 switches rows to the recording layout, with side panels hidden and record
     * controls shown. A value of 1 hides the re-listen and previous-caption controls. Any other
     * value keeps the default layout.
     */
    private int model_type;
    private CaptionAndProbeInterface captionAndProbeInterface;
    /**
     * Read by ViewHodler.onClick when stagger_view is clicked; null until setStagger is called,
     * and checked before use.
     */
    private static Callback<List<StaggerEntity>> mCallback;

    public HomeAdapter(Context context, Activity activity, List<VideoDetailBean.ResultBean> videoList,
                       VideoAdapterViewClick videoAdapterViewClick, boolean isNoUserVideo, String from, ViewTouchListener viewTouchListener,
                       int model_type, CaptionAndProbeInterface captionAndProbeInterface){
        // The WeakReference is dropped at once, so the field holds a strong reference to
        // whatever Context was passed in.
        this.context = new WeakReference<>(context).get();
        this.activity = activity;
        // Clears this adapter's list before copying, so the caller's list is copied rather than
        // aliased; passing null makes addAll throw.
        this.videoList.clear();
        this.videoList.addAll(videoList);
        this.videoAdapterViewClick = videoAdapterViewClick;
        this.isNoUserVideo = isNoUserVideo;
        this.viewTouchListener = viewTouchListener;
        this.model_type = model_type;
        this.captionAndProbeInterface = captionAndProbeInterface;
    }

    public HashMap<Integer, SimpleExoPlayer> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(HashMap<Integer, SimpleExoPlayer> playerList) {
        this.playerList = playerList;
    }

    public void setShowLevel(boolean showLevel) {
        isShowLevel = showLevel;
    }

    public void setShowMakeVideo(boolean showMakeVideo) {
        isShowMakeVideo = showMakeVideo;
    }

    public void setStagger(@NonNull Callback<List<StaggerEntity>> callback) {
        mCallback = callback;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it alter what later binds
     * show, but nothing here tells the RecyclerView about them.
     */
    public List<VideoDetailBean.ResultBean> setVideoList() {
        return videoList;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fragment, parent, false);
        ViewHodler holder = new ViewHodler(view);
        holder.context = context;
        // The holder gets the same list object. setData clears and refills this list in place, so
        // holders always see the current contents when onClick reads it at getLayoutPosition().
        holder.videoList = videoList;
        return holder;
    }


    /**
     * Partial rebind, reached through notifyItemChanged with a payload. Only the first payload is
     * read: the String "1" shows the liked icon and any other string the unliked one. A Boolean of
     * either value re-renders the comment count from the item. Other payload types change nothing,
     * and an empty payload list falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0) instanceof String) {
                if (((String) payloads.get(0)).equals("1")) {
                    holder.ivLike.setImageResource(R.drawable.icon_like_new);
                } else {
                    holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
                }
            } else if (payloads.get(0) instanceof Boolean) {
                holder.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // The position is stored in the holder and as the item view's tag; onViewAttachedToWindow
        // later reports it to viewTouchListener.
        holder.setTag(position);
        // Loads the loading animation into progress_bar at 200dp square, converted to pixels.
        // setDefaultRequestOptions changes the defaults of the RequestManager for this context, so
        // later loads through Glide.with(context) also decode without hardware bitmaps.
        Glide.with(context)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .format(DecodeFormat.DEFAULT)
                                .disallowHardwareConfig()
                )
                .load(R.drawable.loading)
                .apply(RequestOptions.overrideOf(Util.dip2px(context, 200.0F), Util.dip2px(context, 200.0F)))
                .into(holder.progress_bar);
        if (model_type == 3) {
            holder.ll_right.setVisibility(View.INVISIBLE);
            holder.rl_1.setVisibility(View.INVISIBLE);
            holder.ll_right_bottom.setVisibility(View.INVISIBLE);
            holder.cons_record.setVisibility(View.VISIBLE);
            holder.tv_re_listen.setVisibility(View.VISIBLE);
            holder.tv_light_tips.setVisibility(View.VISIBLE);
            holder.tv_say_tips.setVisibility(View.INVISIBLE);
            try {
                // The next-caption arrow shows only when the item has more than one caption. A
                // null subtitle result or caption list throws inside the try and leaves the arrow
                // as the recycled row had it.
                if (videoList.get(position).getSrt_results().getCaptions().size() > 1) {
                    holder.iv_next_one.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_next_one.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.iv_last_one.setVisibility(View.INVISIBLE);
        } else {
            // Only model_type 1 hides these two controls. For other values outside 3 they keep
            // whatever visibility the recycled row last had, because setFirstPlay below does not
            // touch them either.
            if (model_type == 1) {
                holder.tv_re_listen.setVisibility(View.INVISIBLE);
                holder.iv_last_one.setVisibility(View.INVISIBLE);
            }

            holder.ll_right.setVisibility(View.VISIBLE);
            holder.rl_1.setVisibility(View.VISIBLE);
            holder.ll_right_bottom.setVisibility(View.VISIBLE);
        }
        String video_ratio = videoList.get(position).getVideo_ratio();
        // Expects "WIDTHxHEIGHT". For example, "720x1280" gives 0.5625, below 0.75, so the
        // thumbnail is stretched to fill the row with center crop and loaded without cache.
        // "1280x720" gives about 1.78, so the current layout params are kept and the small
        // placeholder is used. A part that is not a number makes parseFloat throw
        // NumberFormatException out of this bind.
        if (video_ratio != null && !video_ratio.isEmpty() && video_ratio.contains("x")) {
            String[] split = video_ratio.split("x");
            float w = Float.parseFloat(split[0]);
            float h = Float.parseFloat(split[1]);
            if (w / h >= 0.75) {
                GlideUtil.displayImgWith(context, holder.thumb, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(),
                        R.drawable.video_default_small);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height =  RelativeLayout.LayoutParams.MATCH_PARENT;
                holder.thumb.setLayoutParams(layoutParams);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.displayImgNoCache(context, holder.thumb, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(),
                        R.drawable.video_default_new);
            }
        } else {
            // With no usable ratio the row is laid out the same way as a tall video.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height =  RelativeLayout.LayoutParams.MATCH_PARENT;
            holder.thumb.setLayoutParams(layoutParams);
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.displayImgNoCache(context, holder.thumb, Config.DOWNLOAD_BASE_URL + videoList.get(position).getVideo_img(),
                    R.drawable.video_default_new);
        }
        // The thumbnail is shown and the pause icon hidden on every full bind, so a recycled row
        // does not start with another item's paused look.
        holder.thumb.setVisibility(View.VISIBLE);
        holder.stop.setVisibility(View.GONE);
        // Wires the like, follow and collect listeners for this position.
        canClick(holder, position);
        holder.prepare = false;

        // The appended query asks the image server for a JPEG scaled to a height of 120.
        GlideUtil.displayImg(context, holder.user_icon,
                Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image() + "?x-oss-process=image/resize,h_120/format,jpg", R.drawable.default_head);
        holder.tvCollect.setText(DateUtil.getLikeNum(videoList.get(position).getCollection_num()));
        // An empty user id means no one is logged in. Counts are still shown, the like icon is
        // forced off, and the item's user_per and islike are reset to 0 and false.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            holder.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
            holder.iv_attention.setVisibility(View.VISIBLE);
            holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
            videoList.get(position).setUser_per(0);
            videoList.get(position).setIslike(false);
        } else {
            holder.tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
            holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
            // is_like from the item drives both the icon and the item's separate islike flag.
            if (videoList.get(position).getIs_like() == 1) {
                holder.ivLike.setImageResource(R.drawable.icon_like_new);
                if (videoList.size() > 0) {
                    videoList.get(position).setIslike(true);
                }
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

        //用户头像
        holder.user_icon.setOnClickListener(
                new BaseOnClickListener(24, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
                    }
                })
        );

        //评论
        holder.rl_comment.setOnClickListener(
                new BaseOnClickListener(29, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // Logged-out users are sent to login; only logged-in users get the comment
                        // panel for this position.
                        if (PublicResource.getInstance().getUserId().isEmpty()) {
                            videoAdapterViewClick.toLogin();
                        } else {
                            videoAdapterViewClick.commentClick(position);
                        }
                    }
                })
        );

        holder.tv_nick_name.setText("@" + videoList.get(position).getUser_nikename());

        //用户昵称
        holder.tv_nick_name.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        videoAdapterViewClick.userIconClick(videoList.get(position).getUser_id());
                    }
                }
        );

        // The title line is hidden when the title is null or empty.
        if (videoList.get(position).getVideo_title() != null && !videoList.get(position).getVideo_title().isEmpty()) {
            holder.tv_task_desc.setText(videoList.get(position).getVideo_title());
            holder.tv_task_desc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_task_desc.setVisibility(View.GONE);
        }

        // Location and city are joined with a space. For example, "A" and "B" give "A B", only "A"
        // gives "A " with a trailing space, and only "B" gives "B". If both are missing the line
        // is hidden.
        String loc = "";
        if (videoList.get(position).getVideo_location() != null && !videoList.get(position).getVideo_location().isEmpty()) {
            loc = videoList.get(position).getVideo_location() + " ";
        }

        if (videoList.get(position).getVideo_city() != null && !videoList.get(position).getVideo_city().isEmpty()) {
            loc = loc + videoList.get(position).getVideo_city();
        }

        if (loc.isEmpty()) {
            holder.tv_location.setVisibility(View.GONE);
        } else {
            holder.tv_location.setText(loc);
            holder.tv_location.setVisibility(View.VISIBLE);
        }

        holder.tv_task.setVisibility(View.GONE);

        //播放
        holder.rl_over_player.setOnClickListener(
                new BaseOnClickListener(5, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // The pause icon is handed over so the handler can show or hide it as
                        // playback toggles.
                        videoAdapterViewClick.onClickPlay(holder.stop, position);
                    }
                })
        );

        holder.iv_share.setText(DateUtil.getLikeNum(videoList.get(position).getShare_num()));
        //分享
        holder.rl_share.setOnClickListener(
                new BaseOnClickListener(35, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                            videoAdapterViewClick.toLogin();
                        } else {
                            // For a logged-in user the pause icon is made visible before the share
                            // call.
                            holder.stop.setVisibility(View.VISIBLE);
                            videoAdapterViewClick.share(videoList.get(position));
                        }
                    }
                })
        );

        //上一个字幕
        holder.ll_last.setOnClickListener(
                new BaseOnClickListener(22, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // The pause icon is hidden before moving to the previous subtitle, if it
                        // was showing.
                        if (holder.stop.getVisibility() == View.VISIBLE) {
                            holder.stop.setVisibility(View.GONE);
                        }
                        videoAdapterViewClick.lastSub(videoList.get(position));
                    }
                })
        );

        //拍摄
        holder.ll_camera.setOnClickListener(
                new BaseOnClickListener(28, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // On the first camera tap both guide flags are stored and the guide image
                        // is hidden, so the guide does not return on later taps.
                        if (!PublicResource.getInstance().getUserNewGuideMakeVideo()) {
                            PublicResource.getInstance().setUserNewGuideMakeVideo(true);
                            PublicResource.getInstance().setUserNewGuideMakeVideoTips(true);
                            holder.ivGuideSub.setVisibility(View.GONE);
                        }
                        videoAdapterViewClick.gotoCamero(videoList.get(position));
                    }
                })
        );

        holder.ll_add.setOnClickListener(
                new BaseOnClickListener(23, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // The cast requires the item to implement Serializable; the detail screen
                        // receives the item under the key "data".
                        context.startActivity(new Intent(context, VideoDetailActivity.class).putExtra("data", (Serializable) videoList.get(position)));
                        captionAndProbeInterface.probeClickDetail();
                    }
                })
        );
        // Modes map to labels out of numeric order: 1→model_1, 2→model_3, 3→model_2, and anything
        // else→model_4. setUI repeats the same mapping.
        if (PublicResource.getInstance().getUserPlaybackMode() == 1) {
            holder.ivPlayModel.setText(R.string.model_1);
        } else if (PublicResource.getInstance().getUserPlaybackMode() == 2) {
            holder.ivPlayModel.setText(R.string.model_3);
        } else if (PublicResource.getInstance().getUserPlaybackMode() == 3) {
            holder.ivPlayModel.setText(R.string.model_2);
        } else {
            holder.ivPlayModel.setText(R.string.model_4);
        }
        //播放模式
        holder.ivPlayModel.setOnClickListener(
                new BaseOnClickListener(15, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        PublicResource.getInstance().setUserNewGuidePlayMode(true);
                        // The popup is created on first click and kept for the adapter, bound to
                        // activity. Its first show is anchored to the row that was clicked. Later
                        // clicks from any row only toggle it, and they show it anchored to that
                        // row.
                        if (playModelPop == null) {
                            playModelPop = new PlayModelPop(activity, new ChangePlaybackModeInter() {
                                @Override
                                public void changePlaybackMode() {
                                    videoAdapterViewClick.changePlaybackMode();
                                }
                            });
                            playModelPop.show(holder.ivPlayModel);
                        } else {
                            if (playModelPop.isShowing()) {
                                playModelPop.dismiss();
                            } else {
                                playModelPop.show(holder.ivPlayModel);
                            }
                        }
                    }
                })
        );
        int id;
        // Picks the first argument passed to the badge's listener from the playlist type: 3→48,
        // 4→50, 2→52, 5→51, and any other type→888888888.
        int playlist_type = videoList.get(position).getPlaylist_type();
        if (playlist_type == 3) {
            id = 48;
        } else if (playlist_type == 4) {
            id = 50;
        } else if (playlist_type == 2) {
            id = 52;
        } else if (playlist_type == 5) {
            id = 51;
        } else {
            id = 888888888;
        }
        holder.llRecommend.setOnClickListener(
                new BaseOnClickListener(id, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // The type is read again from the list at click time, and 0 does nothing.
                        // Types 3 and 4 open CollectionDetailNewActivity with the playlist name
                        // and type 1 or 2. Any other nonzero type opens PlaylistDetailActivity
                        // with the playlist id.
                        if (videoList.get(position).getPlaylist_type() != 0) {
                            if (playlist_type == 3 || playlist_type == 4) {
                                context.startActivity(new Intent(context, CollectionDetailNewActivity.class).putExtra("word", videoList.get(position).getPlaylist_name())
                                        .putExtra("type", playlist_type == 3 ? 1 : 2));
                            } else {
                                context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id", videoList.get(position).getPlaylist_id()));
                            }
                            captionAndProbeInterface.probeClickReason();
                        }
                    }
                })
        );
        // Resolves to the ViewHodler overload, since a holder is not a View. It re-applies the
        // mode layout and playlist badge after the steps above.
        setFirstPlay(videoList.get(position), holder);

        // The next-caption, previous-caption and recording controls below all forward straight to
        // the handler, passing the item at the bound position where the handler needs it.
        holder.iv_next_one.setOnClickListener(
                new MyClickCap() {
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

    }

    private PlayModelPop playModelPop;

    /**
     * Posts a relation lookup. When the state is 0 it refreshes the holder's counts and its
     * follow, like and collect icons, and writes like, comment, share, user_per and is_like back
     * into the item at position. The follow icon is visible only when user_per is 0 or 2 and id
     * differs from user_id. Failures are ignored.
     */
    private void findRelation(String id, String user_id, String video_id, ViewHodler holder, int position) {
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.findRelation(id, user_id, video_id),
                new HttpCallBack<VideoRelationBean>(activity) {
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
                                    if (id.equals(user_id)) {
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
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                    }
                });

    }


    /**
     * Does the same reset as the holder overload for a caller that only has the row view, finding
     * each view by id. It also puts the no-subtitle icon on iv_sub and resets tv_record_me to the
     * unplayed icon and dimmed color. Playlist type 5 hides the badge, and types outside 0 and 2–5
     * leave it as it was. Any failure, such as a missing view, stops the remaining steps and is
     * only printed.
     */
    public void setFirstPlay(VideoDetailBean.ResultBean resultBean, View view) {
        try {
            TextView tv_word_title = (TextView) view.findViewById(R.id.tv_word_title);
            TextView tv_word_translation = (TextView) view.findViewById(R.id.tv_word_translation);
            TextView tv_re_listen = (TextView) view.findViewById(R.id.tv_re_listen);
            TextView tv_light_tips = (TextView) view.findViewById(R.id.tv_light_tips);
            TextView tv_say_tips = (TextView) view.findViewById(R.id.tv_say_tips);
            TextView tv_record_me = (TextView) view.findViewById(R.id.tv_record_me);
            ImageView iv_next_one = (ImageView) view.findViewById(R.id.iv_next_one);
            ImageView iv_last_one = (ImageView) view.findViewById(R.id.iv_last_one);
            ImageView iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
            iv_sub.setImageResource(R.drawable.no_sub_icon);
            tv_word_translation.setVisibility(View.GONE);
            TextView tv_leading = (TextView) view.findViewById(R.id.tv_leading);
            LinearLayout llRecommend = view.findViewById(R.id.ll_recommend);
            View cons_record = view.findViewById(R.id.cons_record);
            ConstraintLayout cons_record_ing = view.findViewById(R.id.cons_record_ing);
            cons_record.setVisibility(View.INVISIBLE);
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            LinearLayout rl_1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            ll_sub.setVisibility(View.VISIBLE);
            rl_1.setVisibility(View.VISIBLE);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            cons_record_ing.setVisibility(View.INVISIBLE);
            int playlist_type = resultBean.getPlaylist_type();
            if (playlist_type == 0) {
                llRecommend.setVisibility(View.GONE);
            } else if (playlist_type == 2) {
                llRecommend.setVisibility(View.VISIBLE);
                tv_word_translation.setVisibility(View.GONE);
                tv_leading.setText("#");
                tv_leading.setBackgroundResource(R.drawable.topic_home_back);
                tv_word_title.setText(resultBean.getPlaylist_name());
            } else if (playlist_type == 3 || playlist_type == 4) {
                llRecommend.setVisibility(View.VISIBLE);
                tv_word_title.setText(resultBean.getPlaylist_name());
                if (playlist_type == 3) {
                    tv_leading.setText("词");
                    tv_leading.setBackgroundResource(R.drawable.word_home_back);
                } else {
                    tv_leading.setText("短");
                    tv_leading.setBackgroundResource(R.drawable.sentence_home_back);
                }
            } else if (playlist_type == 5) {
                llRecommend.setVisibility(View.GONE);
            }
            if (model_type == 3) {
                ll_right.setVisibility(View.INVISIBLE);
                rl_1.setVisibility(View.INVISIBLE);
                ll_right_bottom.setVisibility(View.INVISIBLE);
                cons_record.setVisibility(View.VISIBLE);
                tv_re_listen.setVisibility(View.VISIBLE);
                try {
                    if (resultBean.getSrt_results().getCaptions().size() > 1) {
                        iv_next_one.setVisibility(View.VISIBLE);
                    } else {
                        iv_next_one.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv_last_one.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                tv_say_tips.setVisibility(View.INVISIBLE);
            } else {
                if (model_type == 1) {
                    tv_re_listen.setVisibility(View.INVISIBLE);
                    iv_last_one.setVisibility(View.INVISIBLE);
                    try {
                        if (resultBean.getSrt_results().getCaptions().size() > 1) {
                            iv_next_one.setVisibility(View.VISIBLE);
                        } else {
                            iv_next_one.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ll_right.setVisibility(View.VISIBLE);
                rl_1.setVisibility(View.VISIBLE);
                ll_right_bottom.setVisibility(View.VISIBLE);
                cons_record.setVisibility(View.INVISIBLE);
                cons_record_ing.setVisibility(View.INVISIBLE);
            }
            // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws using the bounds already set on the drawable.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unplay_record);
            tv_record_me.setTextColor(context.getResources().getColor(R.color.white65));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_record_me.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the row to the playback layout: recording panels are hidden and side panels shown.
     * Then the badge is set: type 0 hides it, 2 shows "#" on the topic background, 3 and 4 show
     * "词" or "短" on the word or sentence background, and any other type hides it. model_type then
     * overrides panel visibility as onBindViewHolder does.
     */
    public void setFirstPlay(VideoDetailBean.ResultBean resultBean, ViewHodler holder) {
        try {
            holder.cons_record_ing.setVisibility(View.INVISIBLE);
            holder.llSub.setVisibility(View.VISIBLE);
            holder.rl_1.setVisibility(View.VISIBLE);
            holder.ll_right_bottom.setVisibility(View.VISIBLE);
            holder.ll_right.setVisibility(View.VISIBLE);
            holder.cons_record.setVisibility(View.INVISIBLE);
            int playlist_type = resultBean.getPlaylist_type();
            holder.tvWordTranslation.setVisibility(View.GONE);
            if (playlist_type == 0) {
                holder.llRecommend.setVisibility(View.GONE);
            } else if (playlist_type == 2) {
                holder.llRecommend.setVisibility(View.VISIBLE);
                holder.tvWordTranslation.setVisibility(View.GONE);
                holder.tvLeading.setText("#");
                holder.tvLeading.setBackgroundResource(R.drawable.topic_home_back);
                holder.tvWordTitle.setText(resultBean.getPlaylist_name());
            } else if (playlist_type == 3 || playlist_type == 4) {
                holder.llRecommend.setVisibility(View.VISIBLE);
                holder.tvWordTitle.setText(resultBean.getPlaylist_name());
                if (playlist_type == 3) {
                    holder.tvLeading.setText("词");
                    holder.tvLeading.setBackgroundResource(R.drawable.word_home_back);
                } else {
                    holder.tvLeading.setText("短");
                    holder.tvLeading.setBackgroundResource(R.drawable.sentence_home_back);
                }
            } else {
                holder.llRecommend.setVisibility(View.GONE);
            }
            if (model_type == 3) {
                holder.ll_right.setVisibility(View.INVISIBLE);
                holder.rl_1.setVisibility(View.INVISIBLE);
                holder.ll_right_bottom.setVisibility(View.INVISIBLE);
                holder.cons_record.setVisibility(View.VISIBLE);
                holder.tv_re_listen.setVisibility(View.VISIBLE);
                try {
                    if (resultBean.getSrt_results().getCaptions().size() > 1) {
                        holder.iv_next_one.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_next_one.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.iv_last_one.setVisibility(View.INVISIBLE);
                holder.tv_light_tips.setVisibility(View.VISIBLE);
                holder.tv_say_tips.setVisibility(View.INVISIBLE);
            } else {
                if (model_type == 1) {
                    holder.tv_re_listen.setVisibility(View.INVISIBLE);
                    holder.iv_last_one.setVisibility(View.INVISIBLE);
                    try {
                        if (resultBean.getSrt_results().getCaptions().size() > 1) {
                            holder.iv_next_one.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_next_one.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.ll_right.setVisibility(View.VISIBLE);
                holder.rl_1.setVisibility(View.VISIBLE);
                holder.ll_right_bottom.setVisibility(View.VISIBLE);
                holder.cons_record.setVisibility(View.INVISIBLE);
                holder.cons_record_ing.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the translation line under the badge. For type 3 each word_comment entry is followed
     * by ";", so ["a","b"] becomes "a;b;". A null list leaves the old text but still shows the
     * line. Type 4 shows cn_name_translate, or hides the line when it is null or empty. Type 2
     * hides the line, and types 0 and others hide the badge.
     */
    public void setSecondPlay(VideoDetailBean.ResultBean resultBean, View view) {
        try {
            TextView tv_word_translation = (TextView) view.findViewById(R.id.tv_word_translation);
            LinearLayout llRecommend = view.findViewById(R.id.ll_recommend);
            View cons_record = view.findViewById(R.id.cons_record);
            ConstraintLayout cons_record_ing = view.findViewById(R.id.cons_record_ing);
            cons_record.setVisibility(View.INVISIBLE);
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            LinearLayout rl_1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            ll_sub.setVisibility(View.VISIBLE);
            rl_1.setVisibility(View.VISIBLE);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            cons_record_ing.setVisibility(View.INVISIBLE);
            int playlist_type = resultBean.getPlaylist_type();
            if (playlist_type == 0) {
                llRecommend.setVisibility(View.GONE);
            } else if (playlist_type == 2) {
                llRecommend.setVisibility(View.VISIBLE);
                tv_word_translation.setVisibility(View.GONE);
            } else if (playlist_type == 3 || playlist_type == 4) {
                llRecommend.setVisibility(View.VISIBLE);
                tv_word_translation.setVisibility(View.VISIBLE);
                if (playlist_type == 3) {
                    List<String> word_comment = resultBean.getWord_comment();
                    if (word_comment != null) {
                        String resultString = "";
                        for (int i = 0; i < word_comment.size(); i++) {
                            resultString = resultString + word_comment.get(i) + ";";
                        }
                        tv_word_translation.setText(resultString);
                    }
                } else {
                    if (resultBean.getCn_name_translate() != null && !resultBean.getCn_name_translate().isEmpty()) {
                        tv_word_translation.setVisibility(View.VISIBLE);
                        tv_word_translation.setText(resultBean.getCn_name_translate());
                    } else {
                        tv_word_translation.setVisibility(View.GONE);
                    }
                }
            } else {
                llRecommend.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listener reads the item at the bound position when clicked, not when bound.
     */
    private void canClick(ViewHodler holder, int position) {
        //点赞
        holder.rl_like.setOnClickListener(
                new BaseOnClickListener(26, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        if (PublicResource.getInstance().getUserId().isEmpty()) {
                            videoAdapterViewClick.toLogin();
                        } else {
                            // Toggles is_like on the item before notifying anyone. If the item was
                            // not liked, it becomes 1, BusMessage 31 is posted and lickClick gets
                            // true. Otherwise it becomes 0 with message 32 and false. The count
                            // text is re-set from the item's stored like value.
                            if (!PublicResource.getInstance().getUserId().isEmpty() && videoList.get(position).getIs_like() != 1) {
                                videoList.get(position).setIs_like(1);
                                holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
                                holder.ivLike.setImageResource(R.drawable.icon_like_new);
                                EventBus.getDefault().post(new BusMessage(31, videoList.get(position).getVideo_id()));
                                videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), true);
                            } else {
                                videoList.get(position).setIs_like(0);
                                holder.tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
                                holder.ivLike.setImageResource(R.drawable.icon_unlike_new);
                                EventBus.getDefault().post(new BusMessage(32, videoList.get(position).getVideo_id()));
                                videoAdapterViewClick.lickClick(videoList.get(position).getVideo_id(), false);
                            }
                        }
                    }
                })
        );

        //关注
        holder.iv_attention.setOnClickListener(
                new BaseOnClickListener(25, 1, context, new BaseInterface() {
                    @Override
                    public void onClick(int eventId) {
                        // The follow request is forwarded only for user_per 0, 2 or 4, together
                        // with that current value; other values ignore the tap.
                        if (videoList.get(position).getUser_per() == 0 || videoList.get(position).getUser_per() == 2 || videoList.get(position).getUser_per() == 4) {
                            videoAdapterViewClick.attentionClick(videoList.get(position).getUser_id(), videoList.get(position).getUser_per());
                        }
                    }
                })
        );
        // Logged-out users go straight to LoginFirstActivity. Otherwise is_collection is flipped
        // first, and the handler receives the previous state last: 1 when the video was collected
        // and is now removed, 0 when it is newly collected. The collect icon is not changed here.
        holder.rlCollect.setOnClickListener(view -> {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                context.startActivity(new Intent(context, LoginFirstActivity.class));
                return;
            }
            VideoDetailBean.ResultBean resultBean = videoList.get(position);
            if (resultBean.getIs_collection() == 1) {
                resultBean.setIs_collection(0);
                videoAdapterViewClick.collectVideo(videoList.get(position).getVideo_id(), position, 1);
            } else {
                resultBean.setIs_collection(1);
                videoAdapterViewClick.collectVideo(videoList.get(position).getVideo_id(), position, 0);
            }
            // Stores the same object back at the same index; the flip above has already changed it
            // in place.
            videoList.set(position, resultBean);
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }


    /**
     * Refills the list in place, so holders that share it see the change. No notify call is made
     * here. Passing the list returned by setVideoList would clear it before copying, leaving it
     * empty.
     */
    public void setData(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
    }

    /**
     * notifyItemChanged without a payload leads to the full bind, so every listener in the row is
     * set again. A position outside the list makes set throw IndexOutOfBoundsException before any
     * notify.
     */
    public void setUpdate(int position, VideoDetailBean.ResultBean data) {
        videoList.set(position, data);
        notifyItemChanged(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HomeAdapter.ViewHodler holder) {
        super.onViewAttachedToWindow(holder);
        // Reports the position stored at the last full bind, then refreshes the mode label in case
        // the mode changed while the row was off screen.
        viewTouchListener.onAttached(holder.getTag());
        setUI(holder);
    }

    private void setUI(ViewHodler holder) {
        if (holder.ivPlayModel != null) {
            if (PublicResource.getInstance().getUserPlaybackMode() == 1) {
                holder.ivPlayModel.setText(R.string.model_1);
            } else if (PublicResource.getInstance().getUserPlaybackMode() == 2) {
                holder.ivPlayModel.setText(R.string.model_3);
            } else if (PublicResource.getInstance().getUserPlaybackMode() == 3) {
                holder.ivPlayModel.setText(R.string.model_2);
            } else {
                holder.ivPlayModel.setText(R.string.model_4);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHodler holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels any pending or finished thumbnail load so the detached row does not keep the
        // image request.
        Glide.with(context).clear(holder.thumb);

        // The cast assumes the frame's first child, if there is one, is a PlayerView. An empty
        // frame gives null, and then only the frame itself is cleared.
        PlayerView playerView = (PlayerView) holder.layout_player_view.getChildAt(0);
        if (playerView != null) {
            Logs.e("PlayerView:" + "removeAllViews");
            if (playerView.getPlayer() != null) {
                // The player is released here, so a row that is attached again needs a new player
                // in its frame.
                playerView.getPlayer().release();
            }
            playerView.removeAllViews();
        }
        holder.layout_player_view.removeAllViews();
    }

    public void play(int position) {
    }

    /**
     * Holds the row's views bound by ButterKnife, plus the bound position and the adapter's
     * context and list set in onCreateViewHolder. Its onClick serves only ll_model and
     * stagger_view, whose listeners the binding class installs.
     */
    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        @BindView(R.id.iv_shoot)
        public ImageView ivShoot;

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

        @BindView(R.id.iv_like)
        public ImageView ivLike;

        @BindView(R.id.tv_share)
        public TextView iv_share;

        @BindView(R.id.iv_add)
        public ImageView ivAdd;

        @BindView(R.id.tv_play_model)
        public TextView ivPlayModel;

        @BindView(R.id.view_model)
        public View viewModel;

        @BindView(R.id.layout_player_view)
        public FrameLayout layout_player_view;
        @BindView(R.id.ll_recommend)
        public LinearLayout llRecommend;
        @BindView(R.id.tv_word_translation)
        public TextView tvWordTranslation;
        @BindView(R.id.tv_word_title)
        public TextView tvWordTitle;
        @BindView(R.id.tv_leading)
        public TextView tvLeading;
        @BindView(R.id.iv_guide_sub)
        public ImageView ivGuideSub;
        @BindView(R.id.iv_collect)
        public ImageView ivCollect;
        @BindView(R.id.tv_collect)
        public TextView tvCollect;
        @BindView(R.id.rl_collect)
        public RelativeLayout rlCollect;
        @BindView(R.id.ll_sub)
        public LinearLayout llSub;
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
         * Reset to false on every full bind.
         */
        public boolean prepare;

        public int getTag() {
            return tag;
        }

        /**
         * The Integer is also stored as the item view's tag, so code that has only the view can
         * read the position.
         */
        public void setTag(int tag) {
            this.tag = tag;
            itemView.setTag(tag);
        }

        private int tag;

        private View itemView;

        private Context context;

        private List<VideoDetailBean.ResultBean> videoList;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Read once, when the holder is constructed, using the application context.
         */
        String android_id = Settings.Secure.getString(BaseApplication.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        /**
         * Defaults for the popup placement; each ll_model click overwrites both before showing.
         */
        int gravity = Gravity.RIGHT;
        int y = 65;

        @OnClick({R.id.ll_model, R.id.stagger_view})
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            switch (v.getId()) {
                case R.id.ll_model:
                    // popup placement tuned for specific devices
                    if (android_id.equals("9102ad48511431fa")) {
                        gravity = Gravity.RIGHT;
                        y = 160;
                    } else if (android_id.equals("8f2805508d046d42")) {
                        gravity = Gravity.RIGHT;
                        y = -90;
                    } else if (android_id.equals("78ea21a64bd06d05")) {
                        gravity = Gravity.CENTER;
                        y = 40;
                    } else {
                        gravity = Gravity.CENTER;
                        y = 160;
                    }
                    ShootingPopupWindow shootingPopupWindow = new ShootingPopupWindow(context, "go", showString -> {
                        // For the second label, spaces are removed before comparing, so spaced
                        // variants still match. The first label opens VideoLearnActivity with
                        // model_type 3 and the second with 1. The remaining labels map to shoot
                        // types 3 and 2, and anything else to 1.
                        if (showString.equals("脱口而出") || showString.replace(" ", "").equals("新跟读")) {
                            context.startActivity(new Intent(context, VideoLearnActivity.class).putExtra("model_type", showString.equals("脱口而出") ? 3 : 1));
                        } else {
                            int type;
                            if (showString.equals("原文朗读")) {
                                type = 3;
                            } else if (showString.equals("配音模仿")) {
                                type = 2;
                            } else {
                                type = 1;
                            }
                            // getLayoutPosition is read when an option is chosen, so the item
                            // comes from the holder's position at that moment.
                            videoAdapterViewClick.toShoot(type, videoList.get(getLayoutPosition()));
                        }
                    });
                    shootingPopupWindow.showAtLocation(ll_model, gravity, 100, y);
                    break;
                case R.id.stagger_view:
                    // Builds one entry per subjective question of the current item, each carrying
                    // the Chinese and English descriptions and the video id.
                    List<StaggerEntity> data = new ArrayList<>();
                    for (VideoDetailBean.ResultBean.Subjective subjective : videoList.get(getLayoutPosition()).getSubjective_questions()) {
                        StaggerEntity entity = new StaggerEntity();
                        entity.china = subjective.getDesc_zh();
                        entity.english = subjective.getDesc_en();
                        entity.videoId = videoList.get(getLayoutPosition()).getVideo_id();
                        data.add(entity);
                    }
                    // If no adapter has set a stagger callback, the list is built and then
                    // dropped.
                    if (mCallback != null) {
                        mCallback.callback(data);
                    }
                    break;
            }
        }
    }

}
