/*
 * Feeds a RecyclerView of search-result video cards and plays an inline preview in at most one row
 * at a time. onBindViewHolder fills each row from its VideoDetailBean.ResultBean and wires click
 * handlers that report to a SearchClick callback; share, like, comment and collect taps open the
 * login screen instead while the stored user id is empty. One SimpleExoPlayer, nowPlayer, is
 * shared by all rows, and while can_play is set it is attached to the row whose index equals play.
 * setonResumePlay moves that row, setPause stops playback on the next rebind, and setData with an
 * empty list or releaseAll free the player.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SearchClick;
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

public class SearchWordNewAdapter extends RecyclerView.Adapter<SearchWordNewAdapter.MyViewHolder> {
    /**
     * Backing list. The constructor and setData copy incoming rows into it, so later changes to
     * the caller's list are not seen here. Like and collect taps change its beans in place.
     */
    private List<VideoDetailBean.ResultBean> result = new ArrayList<>();
    /**
     * Search key that is passed back with video clicks; setData replaces it.
     */
    private String key;
    private SearchClick searchClick;
    private int type;
    /**
     * Used to load images and to start LoginFirstActivity. The constructor casts the given
     * Context, so it must be an Activity.
     */
    private Activity context;
    /**
     * Index of the row that receives the inline player. It starts at 1 and is changed only by
     * setonResumePlay.
     */
    private int play = 1;
    private DisplayMetrics dm;
    /**
     * When false, no row builds a player, and binding any row pauses nowPlayer.
     */
    private boolean can_play;
    /**
     * The single player shared by all rows. initPlayer creates it lazily, and setData releases and
     * nulls it when it receives an empty list.
     */
    private SimpleExoPlayer nowPlayer;
    /**
     * Turns on section headers for rows 0 and 1.
     */
    private boolean from_mine;

    /**
     * rows must be non-null, since its items are copied into result.
     */
    public SearchWordNewAdapter(Context context, String key, SearchClick searchClick, int type, DisplayMetrics dm, boolean from_mine, List<VideoDetailBean.ResultBean> rows) {
        this.context = (Activity) (new WeakReference<Context>(context).get());
        this.key = key;
        this.searchClick = searchClick;
        this.type = type;
        this.dm = dm;
        this.from_mine = from_mine;
        result.addAll(rows);
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_data_item_new, parent, false);
        return new MyViewHolder(contentView);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean's item_type, but every type inflates the same layout.
        return result.get(position).getItem_type();
    }

    @Override
    public long getItemId(int position) {
        setHasStableIds(true);
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the row at index play gets a fresh PlayerView. Every other row has its container
        // emptied, so a recycled view keeps no stale player, and it shows the play icon.
        if (can_play) {
            if (play == position) {
                holder.fbUserCaption.removeAllViews();
                initPlayer(context, result.get(position).getVideo_name(), holder.fbUserCaption);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.fbUserCaption.removeAllViews();
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
        } else {
            // With playback off, the container is left as it is and the shared player is only
            // paused.
            if (nowPlayer != null) nowPlayer.setPlayWhenReady(false);
            holder.ivPlay.setVisibility(View.VISIBLE);
        }

        // This first header pass is overridden by the from_mine block at the end of the method.
        if (position == 0 && from_mine) {
            holder.tvHeader.setVisibility(View.VISIBLE);
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }

        GlideUtil.displayImg(context, holder.thumb, Config.DOWNLOAD_BASE_URL + result.get(position).getVideo_img() + "?imageslim");
        // Image paths are relative. They are joined to DOWNLOAD_BASE_URL with a processing query
        // appended, and the avatar call also passes default_head.
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + result.get(position).getUser_image() + "?imageView2/0/h/90", R.drawable.default_head);
        // Tapping the top area opens the video the same way a thumbnail tap does.
        holder.viewTop.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                searchClick.onClickVideo(result.get(position), key, holder.thumb);
            }
        });

        // The follow button shows when user_per is 0 or 2. Otherwise it is INVISIBLE and keeps its
        // space. Its click passes the current user_per to the callback.
        if (result.get(position).getUser_per() == 0 || result.get(position).getUser_per() == 2) {
            holder.iv_collect_user.setVisibility(View.VISIBLE);
        } else {
            holder.iv_collect_user.setVisibility(View.INVISIBLE);
        }

        holder.iv_collect_user.setOnClickListener(v -> {
            searchClick.onClickAttention(result.get(position).getUser_id(), result.get(position).getUser_per());
        });

        // Hits that carry highlight markup go through changeData. Otherwise the plain split text
        // is shown, or an empty string, so a recycled row never keeps old text.
        if (result.get(position).getHighlight_split() != null && !result.get(position).getHighlight_split().isEmpty()) {

            try {
                List<Integer> start = new ArrayList<>();
                List<Integer> end = new ArrayList<>();
                if (result.get(position).getHighlight_split() != null) {
                    // The start and end lists only collect offsets; the returned string is what
                    // gets displayed.
                    String data = changeData(result.get(position).getHighlight_split(), start, end);
                    holder.tvDesc.setContent(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (result.get(position).getSplit() != null) {
                    holder.tvDesc.setContent(result.get(position).getSplit());
                } else {
                    holder.tvDesc.setContent("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // All four counts are formatted by DateUtil.getLikeNum before display.
        holder.tvLike.setText(DateUtil.getLikeNum(result.get(position).getLike()));
        holder.tvComment.setText(DateUtil.getLikeNum(result.get(position).getComment()));
        holder.tvShare.setText(DateUtil.getLikeNum(result.get(position).getShare_num()));
        holder.tvCollect.setText(DateUtil.getLikeNum(result.get(position).getCollection_num()));

        //已点赞or未点赞
        if (result.get(position).getIs_like() == 1) {
            holder.ivLike.setImageResource(R.drawable.icon_search_like);
        } else {
            holder.ivLike.setImageResource(R.drawable.icon_search_unlike);
        }
        //已收藏or未收藏
        if (result.get(position).getIs_collection() == 1) {
            holder.ivCollect.setImageResource(R.drawable.icon_search_collect);
        } else {
            holder.ivCollect.setImageResource(R.drawable.icon_search_uncollect);
        }

        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                searchClick.onClickAv(result.get(position).getUser_id(), result.get(position).getVideo_id());
            }
        });
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                searchClick.onClickVideo(result.get(position), key, holder.thumb);
            }
        });
        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Share, like, comment and collect each require a stored user id. An empty one
                // sends the user to LoginFirstActivity instead.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                } else {
                    searchClick.onClickShare(position, result.get(position).getVideo_id());
                }
            }
        });
        holder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                } else {
                    // The bean's flag is flipped before the callback, and the last argument
                    // carries the state before the tap, so 1 means it was liked and is now being
                    // unliked. The icon changes only on a later rebind, for example through
                    // setUpData.
                    VideoDetailBean.ResultBean detailBean = result.get(position);
                    if (detailBean.getIs_like() == 1) {
                        detailBean.setIs_like(0);
                        searchClick.onClickLike(position, detailBean.getVideo_id(), 1);
                    } else {
                        detailBean.setIs_like(1);
                        searchClick.onClickLike(position, detailBean.getVideo_id(), 0);
                    }
                }
            }
        });
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                } else {
                    searchClick.onClickComment(position, result.get(position).getVideo_id());
                }
            }
        });
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                } else {
                    // Same pattern as like: the flag is flipped locally first, and the previous
                    // state is sent as the last argument.
                    VideoDetailBean.ResultBean detailBean = result.get(position);
                    if (detailBean.getIs_collection() == 1) {
                        detailBean.setIs_collection(0);
                        searchClick.onClickCollect(position, detailBean.getVideo_id(), 1);
                    } else {
                        detailBean.setIs_collection(1);
                        searchClick.onClickCollect(position, detailBean.getVideo_id(), 0);
                    }
                }
            }
        });

        // Exact float comparison matches only the whole-number levels 0 to 3. Any other value sets
        // neither text nor background.
        float difficulty = result.get(position).getDifficulty();
        if (difficulty == 1.000f) {
            holder.tvLevel.setText("简单");
            holder.tvLevel.setBackgroundResource(R.drawable.level_1_back);
        } else if (difficulty == 2.000f) {
            holder.tvLevel.setText("进阶");
            holder.tvLevel.setBackgroundResource(R.drawable.level_2_back);
        } else if (difficulty == 3.000f) {
            holder.tvLevel.setText("真实世界");
            holder.tvLevel.setBackgroundResource(R.drawable.level_3_back);
        } else if (difficulty == 0.000f) {
            holder.tvLevel.setText("入门");
            holder.tvLevel.setBackgroundResource(R.drawable.level_0_back);
        }

        // Final header state. With from_mine, rows 0 and 1 each get a section title and every
        // other row hides it.
        if (from_mine){
            if (position==0){
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText("收藏视频");
            }else if (position==1){
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText("更多视频推荐");
            }else {
                holder.tvHeader.setVisibility(View.GONE);
            }
        }else {
            holder.tvHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the shared player, or creates it on first use, which posts BusMessage 14 and adds the
     * looping Listener once. It then builds a cache-backed source for the video and adds a new
     * PlayerView to the container. The previous row's PlayerView still points at the same player
     * until that row is rebound and its container cleared.
     */
    private void initPlayer(Context context, String videoName, FrameLayout fB_user_caption) {

        try {
            if (nowPlayer != null) nowPlayer.setPlayWhenReady(false);
            if (nowPlayer == null) {
                EventBus.getDefault().post(new BusMessage(14, ""));
                nowPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                nowPlayer.addListener(new Listener());
            }
            //从缓存读取，没有的话再从网络读取
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "gluttony"));
            SimpleCache simpleCache = VideoCache.getInstance(context);
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, defaultDataSourceFactory);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoName));

            // Inflated with a null parent and then added to the container by hand.
            PlayerView playerView = (PlayerView) LayoutInflater.from(context).inflate(R.layout.playview, null);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setPlayer(nowPlayer);
            fB_user_caption.addView(playerView);

            nowPlayer.prepare(mediaSource);
            nowPlayer.setVolume(10.0F);
            // seekTo(0) after prepare starts from the beginning even if the reused player was at a
            // later position.
            nowPlayer.seekTo(0);
            nowPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces each <em>…</em> pair with [ … ](schema_jump_userinfo), handling one pair per
     * recursive call until no <em> remains. start gets each <em> index, and end gets each </em>
     * index in the string after that <em> became [. For example, "a<em>b</em>" gives start 1 and
     * end 3 and returns "a[b](schema_jump_userinfo)".
     */
    private String changeData(String data, List<Integer> start, List<Integer> end) {
        String result;
        start.add(data.indexOf("<em>"));
        result = data.replaceFirst("<em>", "[");
        end.add(result.indexOf("</em>"));
        result = result.replaceFirst("</em>", "](schema_jump_userinfo)");
        if (result.contains("<em>")) {
            result = changeData(result, start, end);
        }
        return result;
    }


    @Override
    public int getItemCount() {
        return result == null ? 0 : result.size();
    }

    /**
     * Replaces all rows, the key and the play flag, then redraws every row. An empty list also
     * pauses, releases and nulls the player, so the next initPlayer call creates a new one.
     */
    public void setData(List<VideoDetailBean.ResultBean> rows, String key, boolean can_play) {
        int OldSize = result.size();
        result.clear();
        result.addAll(rows);
        this.key = key;
        this.can_play = can_play;

        if (result.size() == 0) {
            if (nowPlayer != null) {
                nowPlayer.setPlayWhenReady(false);
                nowPlayer.release();
                nowPlayer = null;
            }
        }

        //刷新notify数据
        if (OldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setonResumePlay(int position, boolean isplay, boolean can_play) {
        if (result == null) return;
        this.can_play = can_play;
        // Example: position 5 gives play = 3, and position 1 gives 0. That row and the row that
        // played before are rebound.
        int oldPlay = play;
        play = Math.max(position - 2, 0);
        // The old row is rebound only if it still exists, so it drops its player. The new row is
        // always rebound so it attaches one.
        if (oldPlay != play && oldPlay < result.size()) notifyItemChanged(oldPlay);
        notifyItemChanged(play);
    }

    /**
     * Does nothing if playback is already off. Otherwise every row is rebound with can_play false,
     * which pauses nowPlayer and shows all play icons.
     */
    public void setPause() {
        if (!can_play) return;
        can_play = false;
        notifyDataSetChanged();
    }

    public void releaseAll() {
        // Releases the shared player if one was created; nowPlayer itself is not nulled here.
        if (nowPlayer != null) nowPlayer.release();
    }

    // Loops the video: restarts playback from the start once it has ended
    private class Listener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // playWhenReady is checked so that a paused player reaching the end is not restarted.
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                if (nowPlayer != null) {
                    nowPlayer.seekTo(0);
                    nowPlayer.setPlayWhenReady(true);
                }
            }
        }
    }

    /**
     * Swaps in an updated bean and rebinds that row, which redraws its like and collect icons.
     * position must be in range, or List.set throws.
     */
    public void setUpData(int position, VideoDetailBean.ResultBean bean) {
        result.set(position, bean);
        notifyItemChanged(position);
    }


    /**
     * Its package-visible fields are filled through ButterKnife.bind by
     * SearchWordNewAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fb_user_caption)
        FrameLayout fbUserCaption;
        @BindView(R.id.thumb)
        ImageView thumb;
        @BindView(R.id.tv_desc)
        ExpandableTextView tvDesc;
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.iv_collect_user)
        ImageView iv_collect_user;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public MyViewHolder(@NonNull View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
