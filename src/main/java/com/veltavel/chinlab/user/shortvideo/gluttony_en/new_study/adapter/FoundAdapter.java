/*
 * Feeds a mixed feed of rows into a RecyclerView, where each FoundAllBean's type picks both the
 * layout and the branch of onBindViewHolder. Type 1 gets a daily-task card, type 2 up to three
 * recommended practice slots, type 3 a horizontal strip of user videos, and type 5 a video card
 * whose first result can play inline; type 4 and any other type only get a layout. A single
 * SimpleExoPlayer is shared by all rows. setonResumePlay picks the position that may play and sets
 * can_play, then the next bind of that position attaches a new PlayerView to the player, and
 * releaseAll frees it. Clicks go to FoundChangeInterface or SearchClick callbacks, or start
 * activities directly.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundAdapterViewBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundCollectBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushPracticeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.FoundChangeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MultiImageView;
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
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoundAdapter extends RecyclerView.Adapter<FoundAdapter.ViewHodler>{
    /**
     * The constructor replaces this default with the caller's list object itself. Both sides then
     * share one list, so the clear and addAll in setDate also change the caller's list.
     */
    private List<FoundAllBean> adapterBean=new ArrayList<>();
    private Context context;
    /**
     * Receives collect, change-practice, select-all and follow-user clicks. searchClick receives
     * the video card's avatar, open, share, like, comment and collect clicks.
     */
    private FoundChangeInterface foundChangeInterface;
    private SearchClick searchClick;
    public FoundAdapter(Context context, List<FoundAllBean> adapterBean,FoundChangeInterface foundChangeInterface,
                        SearchClick searchClick) {
        this.context = context;
        this.adapterBean = adapterBean;
        this.foundChangeInterface=foundChangeInterface;
        this.searchClick=searchClick;
    }
    /**
     * Copies the given rows into the held list and redraws every row.
     */
    public void setDate(List<FoundAllBean> adapterBean,int viewType) {
        // Covers a constructor that was given null; after this the held list is non-null.
        if (this.adapterBean == null) {
            this.adapterBean = new ArrayList<>();
        }
        // If the argument is the very list already held, clear empties it before addAll runs, and
        // the adapter ends up with zero rows.
        this.adapterBean.clear();
        this.adapterBean.addAll(adapterBean);
        notifyDataSetChanged();
    }
    /**
     * Replaces the rows and redraws the whole list.
     */
    public void setDate(List<FoundAllBean> adapterBean) {
        // The same rule applies as in the overload above: pass a list object other than the one
        // held, or the result is empty.
        if (this.adapterBean == null) {
            this.adapterBean = new ArrayList<>();
        }
        this.adapterBean.clear();
        this.adapterBean.addAll(adapterBean);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 1 uses the day-task layout, 2 the recommended-practice layout, 3 the community
        // layout and 4 the video-head layout. Any other value, including 5, falls through to the
        // video layout.
        if (viewType==1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_day_task, parent, false);
        }else if (viewType==2){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_recommend_practice, parent, false);
        }else if (viewType==3){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_sift, parent, false);
        } else if (viewType==4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_video_head, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_video, parent, false);
        }
        view.setTag(viewType);
        // The holder binds whatever views this layout has and leaves fields for missing ids null.
        // Each bind branch may therefore touch only the fields of its own layout.
        return new ViewHodler(view);
    }
    /**
     * When false, every video row that gets bound pauses the shared player and shows its play icon
     * instead of a PlayerView.
     */
    private boolean can_play;//能够播放视频
    /**
     * Starts at 1 until setonResumePlay moves it. onBindViewHolder compares it with each type-5
     * position to decide which single row plays.
     */
    private int play=1;//播放视频的位置 保证唯一
    /**
     * Picks the row that may play from index end: the target is two rows above end, floored at 0.
     * Playback is allowed only when the row at end, clamped to the last index, is a type-5 row.
     * Example with 10 rows: end 6 gives play 4 and checks the type of row 6, and end 1 gives play
     * 0. The can_play argument is overwritten whenever rows exist.
     */
    public void setonResumePlay(int end,boolean canNotify,boolean can_play){
        Logs.e("setonResumePlay:刷新一次");
        this.can_play=can_play;
        // Computed from end as passed, before the clamp below.
        int max=Math.max(end-2, 0);
        // With a null or empty list nothing else changes, and can_play keeps the caller's value
        // set just above.
        if (adapterBean == null || adapterBean.isEmpty()) {
            return;
        }
        // An end past the list is pulled back to the last index so the type check below reads an
        // existing row.
        if (end>=adapterBean.size()) {
            end=adapterBean.size()-1;
        }
        play=max;
        if (adapterBean!=null){
            // When the row at end is not a video row, the shared player is paused right away
            // rather than on the next rebind.
            if (adapterBean.get(end).getType()==5){
                this.can_play=true;
            }else {
                if ( nowPlayer!=null){
                    nowPlayer.setPlayWhenReady(false);
                }
                this.can_play=false;
            }
        }
        // Only the row at play is rebound, and that rebind is what starts or stops its inline
        // video.
        notifyItemChanged(play);
    }
    //把<em>高亮标签替换为跳转链接格式，并记录起止位置
    private String changeData(String name, List<Integer> start, List<Integer> end) {
        // Handles one tag pair per call and recurses while "<em>" remains. Example: "a<em>b</em>c"
        // records start 1, becomes "a[b</em>c", records end 3, and returns
        // "a[b](schema_jump_userinfo)c". Positions are measured in the partly rewritten string, so
        // each later pair's positions include the text added by earlier rewrites. Any exception,
        // such as a null name, makes the whole call return an empty string.
        try {
            int s=name.indexOf("<em>");
            start.add(s);
            name=name.replaceFirst("<em>","[");
            int e=name.indexOf("</em>");
            end.add(e);
            name=name.replaceFirst("</em>","](schema_jump_userinfo)");
            if (name.contains("<em>")){
                name=changeData(name,start,end);
            }
            return name;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Turns playback off and rebinds every row. Each bound video row then pauses the player and
     * removes its PlayerView.
     */
    public void setPause(){
        this.can_play=false;
        notifyDataSetChanged();
    }
    /**
     * Returns the flag as last set, which setonResumePlay may have overridden regardless of its
     * argument.
     */
    public boolean getPlayState(){
        return can_play;
    }
    /**
     * Attaches the shared player to a new PlayerView inside container and plays url from the
     * start. The player is created only when none exists, on first use or after releaseAll, with a
     * listener that seeks to 0 and plays again whenever playback ends while set to play. The only
     * caller clears container first, so the container holds one PlayerView afterwards. Any
     * exception is printed and ignored.
     */
    private void initPlayer(Context context,String url, FrameLayout container) {
        try {
            if (nowPlayer != null) {
                nowPlayer.setPlayWhenReady(false);
            }
            if (nowPlayer == null) {
                // Posted only when a new player is built, not when an existing one is reused.
                EventBus.getDefault().post(new BusMessage(14, ""));
                nowPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                nowPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playWhenReady && playbackState == Player.STATE_ENDED) {
                            if (nowPlayer != null) {
                                nowPlayer.seekTo(0);
                                nowPlayer.setPlayWhenReady(true);
                            }
                        }
                    }
                });
            }

            // Reads go through VideoCache, so a clip played earlier can be served from the cache.
            // url is appended to Config.DOWNLOAD_BASE_URL with no separator added.
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "gluttony"));
            CacheDataSourceFactory factory = new CacheDataSourceFactory(VideoCache.getInstance(context), defaultDataSourceFactory);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + url));
           // A fresh PlayerView is inflated with no parent on every call and then added to
           // container.
           PlayerView playerView = (PlayerView) LayoutInflater.from(context).inflate(R.layout.playview, null);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setPlayer(nowPlayer);
            container.addView(playerView);
            // Preparing the new source replaces whatever the shared player was playing, even if
            // that was in another row.
            nowPlayer.prepare(mediaSource);
            nowPlayer.setVolume(10);
            nowPlayer.seekTo(0);
            nowPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The one player shared by all video rows. It is null until initPlayer first runs, and again
     * after releaseAll.
     */
    private SimpleExoPlayer nowPlayer;
    /**
     * Releases the player and drops the reference, so a later initPlayer creates a new one.
     */
    public void releaseAll(){
        if ( nowPlayer!=null){
            nowPlayer.release();
            nowPlayer = null;
        }
    }

    /**
     * Fills the holder according to the row's type; types other than 1, 2, 3 and 5 get no binding
     * here. Click listeners capture position and read adapterBean when tapped, so they act on
     * whatever row sits at that index at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, final int position) {
        //处理每日任务部分 title传值
        if (adapterBean.get(position).getType()==1){
            // Any exception, for example from missing nested data, silently abandons the rest of
            // this card. Views after the failing line keep their recycled text and listeners.
            try {
                holder.tvDayName.setText(adapterBean.get(position).getDayTopicTaskBean().getData().getCn_topic_name());
                // A zero play count hides the line with INVISIBLE, which keeps its space. A zero
                // join count drops the second part. Example: 12 plays and 3 joiners show the
                // formatted 12 followed by both parts, while 12 plays and 0 joiners show only the
                // play part.
                if (adapterBean.get(position).getDayTopicTaskBean().getData().getClick_num()==0){
                    holder.tvDayCount.setVisibility(View.INVISIBLE);
                }else {
                    holder.tvDayCount.setVisibility(View.VISIBLE);
                    if (adapterBean.get(position).getDayTopicTaskBean().getData().getJoin_user_count()==0){
                        holder.tvDayCount.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getDayTopicTaskBean().getData().getClick_num())+"次播放");
                    }else {
                        holder.tvDayCount.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getDayTopicTaskBean().getData().getClick_num())+"次播放 · "+adapterBean.get(position).getDayTopicTaskBean().getData().getJoin_user_count()+"人参与");
                    }

                }
                holder.tvDayVideoCount.setText("有"+adapterBean.get(position).getDayTopicTaskBean().getData().getVideo_count()+"个样例视频");
                // At most 7 thumbnails are shown; the cap is set before the list is passed in.
                holder.multiViewDay.setMaxCount(7);
                holder.multiViewDay.setData(adapterBean.get(position).getDayTopicTaskBean().getData().getPlaylist_images());
                //已收藏显示实心图标
                if (adapterBean.get(position).getDayTopicTaskBean().getData().getIs_collection()==0){
                    holder.ivDayCollect.setImageResource(R.drawable.day_task_con);
                }else {
                    holder.ivDayCollect.setImageResource(R.drawable.day_task_con_yes);
                }
                holder.ivDayCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The day card passes the playlist id twice, 5 as the third argument, the
                        // current is_collection value, 1 where the practice slots pass 3, and slot
                        // 0.
                        foundChangeInterface.CollectClick(new FoundCollectBean(
                                PublicResource.getInstance().getUserId(),adapterBean.get(position).getDayTopicTaskBean().getData().getPlaylist_id(),5,
                                "",adapterBean.get(position).getDayTopicTaskBean().getData().getPlaylist_id(),
                                adapterBean.get(position).getDayTopicTaskBean().getData().getCn_topic_name(),
                                adapterBean.get(position).getDayTopicTaskBean().getData().getCollection_id(),
                                adapterBean.get(position).getDayTopicTaskBean().getData().getIs_collection(),1,position,0));
                    }
                });
                holder.rl_day_task.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                .putExtra("playlist_id",adapterBean.get(position).getDayTopicTaskBean().getData().getPlaylist_id()));
                    }
                });
                holder.tv_all_topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, TopicListActivity.class));

                    }
                });
                holder.tv_day_tip.setText(adapterBean.get(position).getDayTopicTaskBean().getData().getChannel_name());
            }catch (Exception ignored){}

        }else if (adapterBean.get(position).getType()==2){//处理推荐练习部分 title传值
            // The three fixed slots are reused in order; result i fills slot i. Results past the
            // third have no slot and are not shown.
            List<FoundAdapterViewBean> viewBeans=practiceViewManager(holder);
            // Slots 2 and 3 are shown again first, so a holder that once showed fewer results
            // shows all of them when rebound with more.
            holder.rl2.setVisibility(View.VISIBLE);
            holder.rl3.setVisibility(View.VISIBLE);
            if (adapterBean.get(position).getPushPracticeBean().getData().getResult().size()==2){
                holder.rl3.setVisibility(View.GONE);
            }
            if (adapterBean.get(position).getPushPracticeBean().getData().getResult().size()==1){
                holder.rl2.setVisibility(View.GONE);
                holder.rl3.setVisibility(View.GONE);
            }
            // The loop stops at whichever is shorter, the results or the three slots. With zero
            // results neither visibility branch above runs, so all three slots stay visible with
            // their recycled content.
            for (int i=0;i<adapterBean.get(position).getPushPracticeBean().getData().getResult().size()&&i<viewBeans.size();i++){
                // resultBean is a new effectively final local on each pass, so every slot's
                // listeners keep their own result after the loop moves on.
                PushPracticeBean.ResultBean resultBean=adapterBean.get(position).getPushPracticeBean().getData().getResult().get(i);
                viewBeans.get(i).getName().setText(resultBean.getCn_name());
                if (resultBean.getClick_num()==0){
                    viewBeans.get(i).getVideo_play_count().setVisibility(View.INVISIBLE);
                }else {
                    viewBeans.get(i).getVideo_play_count().setVisibility(View.VISIBLE);
                    if (resultBean.getJoin_user_count()==0){
                        viewBeans.get(i).getVideo_play_count().setText(DateUtil.getLikeNewNum(resultBean.getClick_num())+"次播放");
                    } else {
                        viewBeans.get(i).getVideo_play_count().setText(DateUtil.getLikeNewNum(resultBean.getClick_num())+"次播放 · "+resultBean.getJoin_user_count()+"人参与");
                    }

                }


                //已收藏显示实心图标
                if (resultBean.getIs_collection()==0){
                    viewBeans.get(i).getIv_collect().setImageResource(R.drawable.day_task_con);
                }else {
                    viewBeans.get(i).getIv_collect().setImageResource(R.drawable.day_task_con_yes);
                }
                viewBeans.get(i).getIcon_list().setMaxCount(7);
                viewBeans.get(i).getIcon_list().setData(resultBean.getPlaylist_images());
                String video_count= resultBean.getVideo_count() + "";
                viewBeans.get(i).getVideo_count().setText("有"+video_count+"个样例视频");
                viewBeans.get(i).getAll_view().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Playlist type 2 opens the playlist detail by playlist id. Every other
                        // type opens the collection detail by cn_name.
                        if (resultBean.getPlaylist_type()==2){
                            context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                    .putExtra("playlist_id",resultBean.getPlaylist_id()));
                        }else {
                            context.startActivity(new Intent(context, CollectionDetailNewActivity.class)
                                    .putExtra("word",resultBean.getCn_name()));
                        }

                    }
                });
                // j copies i because the lambda can only capture effectively final locals. It
                // tells the callback which slot was tapped.
                int j=i;
                viewBeans.get(i).getIv_collect().setOnClickListener(view -> {
                    // Type 2 collects by playlist id with 5. Other types collect by cn_name, with
                    // 1 for type 3 and 2 otherwise. Both forms end with 3, the row position and
                    // the slot index.
                    if (resultBean.getPlaylist_type()==2){
                        foundChangeInterface.CollectClick(new FoundCollectBean(
                                PublicResource.getInstance().getUserId(),resultBean.getPlaylist_id(),5,
                                "",resultBean.getPlaylist_id(),
                                resultBean.getCn_topic_name(),
                                resultBean.getCollection_id(),
                                resultBean.getIs_collection(),3,position, j));
                    }else {
                        foundChangeInterface.CollectClick(new FoundCollectBean(
                                PublicResource.getInstance().getUserId(),resultBean.getCn_name(),
                                resultBean.getPlaylist_type()==3?1:2,"",
                                resultBean.getPlaylist_id(),
                                resultBean.getCn_topic_name(),
                                resultBean.getCollection_id(),
                                resultBean.getIs_collection(),3,position, j));
                    }

                });

            }
            // Reassigned on every bind; the callback takes no arguments.
            holder.tv_change_practice.setOnClickListener(view -> foundChangeInterface.onClickChange());

        }
       else if (adapterBean.get(position).getType()==3) {
            // A new inner adapter is created and set on every bind, replacing the previous one.
            // The layout manager was attached once in the holder constructor.
            List<UserVideoMsgBean> selectList=adapterBean.get(position).getSelect_list();
            UploadSuccessAdapter uploadSuccessAdapter=new UploadSuccessAdapter(context);
            holder.recyclerView.setAdapter(uploadSuccessAdapter);
            uploadSuccessAdapter.setDate(selectList);
            holder.tv_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The backend notification is sent before the owner's callback runs.
                    SpokenBackend.getInstance().performLookMoreNotify();
                    foundChangeInterface.clickSelectAll();
                }
            });
        }else if (adapterBean.get(position).getType()==5){//处理视频播放部分 title传值

            // Only the row at play, and only while can_play is true, gets the player. Every other
            // video row shows the play icon over an empty container.
            if (can_play){
                if (play==position){
                    // removeAllViews runs before initPlayer so a recycled holder never keeps an
                    // earlier PlayerView next to the new one. Only result 0 of the row is ever
                    // played or shown.
                    holder.fbUserCaption.removeAllViews();
                    //播放view 地址
                    initPlayer(context,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_name(),holder.fbUserCaption);
                    holder.ivPlay.setVisibility(View.GONE);
                }else {
                    holder.fbUserCaption.removeAllViews();
                    holder.ivPlay.setVisibility(View.VISIBLE);
                }
            }else {
                // With playback off, the shared player is paused even if it is attached to a
                // different row.
                if ( nowPlayer!=null){
                    nowPlayer.setPlayWhenReady(false);
                }
                holder.fbUserCaption.removeAllViews();
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            // Only playlist types 2, 3 and 4 set an icon; other types keep whatever image the
            // recycled holder had.
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type()==2){
                holder.ivLikeTypeIcon.setImageResource(R.drawable.day_task_topic_icon);
            }
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type()==3){
                holder.ivLikeTypeIcon.setImageResource(R.drawable.ci_icon);
            }
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type()==4){
                holder.ivLikeTypeIcon.setImageResource(R.drawable.duan_icon);
            }
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getClick_num()==0){
                holder.tvLikeCount.setVisibility(View.INVISIBLE);
            }else {
                holder.tvLikeCount.setVisibility(View.VISIBLE);
                if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getJoin_user_count()==0){
                    holder.tvLikeCount.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getClick_num())+"次播放");
                }else{
                    holder.tvLikeCount.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getClick_num())+"次播放 · "+adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getJoin_user_count()+"人参与");
                }

            }

            holder.tvLikeUserName.setText(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getCn_name());
            // Types 3 and 4 show the highlighted text with <em> rewritten to link markup. Other
            // types show the plain split text. If the highlight is null or empty for types 3 and
            // 4, the caption is cleared.
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type() != 3 &&
                    adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type() != 4) {
                holder.tvLikeCaption.setContent(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getSplit());
            } else {
                String name_split = adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getCn_name();
                holder.tvLikeCaption.setContent("");
                if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getHighlight_split() != null) {
                    if (!adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getHighlight_split().isEmpty()) {
                        try {
                            List<Integer> start = new ArrayList<>();
                            List<Integer> end = new ArrayList<>();
                            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getHighlight_split()!=null){
                                String   size_split=adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getHighlight_split();
                                size_split=changeData(size_split,start,end);
                                // The highlight color comes from R.color.fca23a by default, and
                                // playlist type 3 switches it to R.color.f86939. The color is
                                // applied before the content is set.
                                int color= context.getResources().getColor(R.color.fca23a);
                                if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type()==3){
                                    color= context.getResources().getColor(R.color.f86939);
                                }
                                holder.tvLikeCaption.setSelfTextColor(color);
                                holder.tvLikeCaption.setContent(size_split);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            }

            //user_per为0或2时显示
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_per() == 0 ||
                    adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_per() == 2) {
                holder.iv_collect_user.setVisibility(View.VISIBLE);
            } else {
                holder.iv_collect_user.setVisibility(View.GONE);
            }
            // The listener is attached even while the button is gone. While the button is visible,
            // user_per is 0 or 2, so the boolean passed is false. Users with an empty user id go
            // to the login screen instead.
            holder.iv_collect_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PublicResource.getInstance().getUserId().isEmpty()) {
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                    } else {
                        foundChangeInterface.collectUserClick(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_id(),
                                adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_per() != 0 &&
                                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_per() != 2,
                                adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_per(), position);
                    }
                }
            });

            // Both images load from Config.DOWNLOAD_BASE_URL plus the stored path. The avatar path
            // gets a fixed query suffix and falls back to default_head.
            GlideUtil.displayImg(context,holder.ivLikeThumb1,Config.DOWNLOAD_BASE_URL+adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_img());
            GlideUtil.displayImg(context,holder.ivAvatar,Config.DOWNLOAD_BASE_URL+adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_image()+"?imageView2/0/h/90",R.drawable.default_head);
            holder.tvLike.setText(DateUtil.getLikeNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getLike()));
            holder.tvComment.setText(DateUtil.getLikeNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getComment()));
            holder.tvShare.setText(DateUtil.getLikeNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getShare_num()));
            holder.tvCollect.setText(DateUtil.getLikeNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getCollection_num()));
            // The like and collect icons follow is_like and is_collection, where 1 means set and
            // any other value means unset.
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getIs_like()==1){
                holder.ivLike.setImageResource(R.drawable.icon_search_like);
            }else {
                holder.ivLike.setImageResource(R.drawable.icon_search_unlike);
            }
            if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getIs_collection()==1){
                holder.ivCollect.setImageResource(R.drawable.icon_search_collect);
            }else {
                holder.ivCollect.setImageResource(R.drawable.icon_search_uncollect);
            }

            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchClick.onClickAv(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_id(),
                            adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id());
                }
            });
            // The detail bean carries only the video id, name, image, user image and user id; its
            // other fields stay at their defaults.
            holder.viewTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    resultBean.setVideo_id(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id());
                    resultBean.setVideo_name(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_name());
                    resultBean.setVideo_img(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_img());
                    resultBean.setUser_image(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_image());
                    resultBean.setUser_id(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getUser_id());
                    searchClick.onClickVideo(resultBean,"",null);
                }
            });
            // Share, like, comment and collect all send users with an empty user id to the login
            // screen and stop there.
            holder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PublicResource.getInstance().getUserId().isEmpty()){
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                        return;
                    }
                    searchClick.onClickShare(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0));
                }
            });
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PublicResource.getInstance().getUserId().isEmpty()){
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                        return;
                    }
                    // The like is applied locally first: the icon, the count and the stored fields
                    // flip before the callback runs. Example: like 9 with is_like 1 becomes 8 and
                    // 0, and like 9 with is_like 0 becomes 10 and 1. Both branches pass 1 as the
                    // last callback argument, one as a literal and the other from the is_like just
                    // set.
                    if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getIs_like()==1){
                        holder.ivLike.setImageResource(R.drawable.icon_search_unlike);
                        holder.tvLike.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getLike()-1));
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setIs_like(0);
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setLike(
                                adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getLike()-1);
                        searchClick.onClickLike(position,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id(),1);
                    }else {
                        holder.tvLike.setText(DateUtil.getLikeNewNum(adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getLike()+1));
                        holder.ivLike.setImageResource(R.drawable.icon_search_like);
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setIs_like(1);
                        adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).setLike(
                                adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getLike()+1);
                        searchClick.onClickLike(position,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id(),adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getIs_like());
                    }
                    // The rebind redraws the count from the updated bean. If this row is the one
                    // at play and can_play is true, the rebind also calls initPlayer, which
                    // restarts its video from 0.
                    notifyItemChanged(position);
                }
            });

            holder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PublicResource.getInstance().getUserId().isEmpty()){
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                        return;
                    }
                    searchClick.onClickComment(position,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id());
                }
            });
            holder.llCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PublicResource.getInstance().getUserId().isEmpty()){
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                        return;
                    }
                    // Unlike the like button, nothing changes locally here. The callback gets 1
                    // when the video is already collected and 0 otherwise, so the icon changes
                    // only after the bean is updated and the row is rebound.
                    if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getIs_collection()==1){
                        searchClick.onClickCollect(position,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id(),1);

                    }else {
                        searchClick.onClickCollect(position,adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getVideo_id(),0);
                    }
                }
            });




            // Uses the same routing as a practice slot: playlist type 2 opens by playlist id,
            // every other type opens by cn_name.
            holder.ivLikeJoinPractice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_type()==2){
                        context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                .putExtra("playlist_id",adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getPlaylist_id()));
                    }else {
                        context.startActivity(new Intent(context, CollectionDetailNewActivity.class)
                                .putExtra("word",adapterBean.get(position).getPushLikeVideoBean().getData().getResult().get(0).getCn_name()));
                    }

                }
            });


        }


    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is used as the view type unchanged, so onCreateViewHolder receives
        // exactly what the bean holds.
        return adapterBean.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return adapterBean!=null&&adapterBean.size()>0?adapterBean.size():0;
    }

    //练习视图配置
    private List<FoundAdapterViewBean> practiceViewManager(ViewHodler holder){

        // Groups each practice slot's views into a FoundAdapterViewBean in slot order 1, 2, 3, so
        // index i here matches result i in onBindViewHolder. The list is rebuilt on every bind,
        // and views missing from the layout go in as null.
        List<FoundAdapterViewBean> viewBeans=new ArrayList<>();
        FoundAdapterViewBean foundAdapterViewBean1=new FoundAdapterViewBean();
        foundAdapterViewBean1.setAll_view(holder.rl1);
        foundAdapterViewBean1.setIcon_list(holder.multiViewPractice1);
        foundAdapterViewBean1.setIv_collect(holder.ivCollect1);
        foundAdapterViewBean1.setPlaylist_type(holder.ivTypeIcon1);
        foundAdapterViewBean1.setName(holder.tvUserName1);
        foundAdapterViewBean1.setVideo_play_count(holder.tvCount1);
        foundAdapterViewBean1.setVideo_count(holder.tvPracticeVideoCount1);
        foundAdapterViewBean1.setNow_join(holder.joinPractice1);
        viewBeans.add(foundAdapterViewBean1);

        FoundAdapterViewBean foundAdapterViewBean2=new FoundAdapterViewBean();
        foundAdapterViewBean2.setAll_view(holder.rl2);
        foundAdapterViewBean2.setIcon_list(holder.multiViewPractice2);
        foundAdapterViewBean2.setIv_collect(holder.ivCollect2);
        foundAdapterViewBean2.setPlaylist_type(holder.ivTypeIcon2);
        foundAdapterViewBean2.setName(holder.tvUserName2);
        foundAdapterViewBean2.setVideo_play_count(holder.tvCount2);
        foundAdapterViewBean2.setVideo_count(holder.tvPracticeVideoCount2);
        foundAdapterViewBean2.setNow_join(holder.joinPractice2);
        viewBeans.add(foundAdapterViewBean2);
        FoundAdapterViewBean foundAdapterViewBean3=new FoundAdapterViewBean();
        foundAdapterViewBean3.setAll_view(holder.rl3);
        foundAdapterViewBean3.setIcon_list(holder.multiViewPractice3);
        foundAdapterViewBean3.setIv_collect(holder.ivCollect3);
        foundAdapterViewBean3.setPlaylist_type(holder.ivTypeIcon3);
        foundAdapterViewBean3.setName(holder.tvUserName3);
        foundAdapterViewBean3.setVideo_play_count(holder.tvCount3);
        foundAdapterViewBean3.setVideo_count(holder.tvPracticeVideoCount3);
        foundAdapterViewBean3.setNow_join(holder.joinPractice3);
        viewBeans.add(foundAdapterViewBean3);
        return viewBeans;
    }

    /**
     * Non-static, so the constructor can use the adapter's context for the layout manager. Every
     * field is optional because this one holder class serves all the inflated layouts, and only
     * ids present in the current layout are non-null.
     */
    public class ViewHodler extends RecyclerView.ViewHolder{

        /**
         * The fields from here to the practice heading belong to the type-1 day-task branch of
         * onBindViewHolder.
         */
        @BindView(R.id.tv_4)
        @Nullable
        TextView tv4;
        @BindView(R.id.tv_1)
        @Nullable
        TextView tv1;
        @BindView(R.id.iv_day_collect)
        @Nullable
        ImageView ivDayCollect;
        @BindView(R.id.iv_1)
        @Nullable
        ImageView iv1;
        @BindView(R.id.tv_day_name)
        @Nullable
        TextView tvDayName;
        @BindView(R.id.tv_day_count)
        @Nullable
        TextView tvDayCount;
        @BindView(R.id.multi_view_day)
        @Nullable
        MultiImageView multiViewDay;
        @BindView(R.id.tv_day_video_count)
        @Nullable
        TextView tvDayVideoCount;
        @BindView(R.id.iv_now_join)
        @Nullable
        ImageView ivNowJoin;
        @BindView(R.id.tv_day_tip)
        @Nullable
        TextView tv_day_tip;

        //-------------------------------练习-------------------------------
        @BindView(R.id.iv_type_icon_1)
        @Nullable
        ImageView ivTypeIcon1;
        @BindView(R.id.tv_user_name_1)
        @Nullable
        TextView tvUserName1;
        @BindView(R.id.tv_count_1)
        @Nullable
        TextView tvCount1;
        @BindView(R.id.iv_collect_1)
        @Nullable
        ImageView ivCollect1;
        @BindView(R.id.join_practice_1)
        @Nullable
        ImageView joinPractice1;
        @BindView(R.id.multi_view_practice_1)
        @Nullable
        MultiImageView multiViewPractice1;

        @BindView(R.id.tv_practice_video_count_1)
        @Nullable
        TextView tvPracticeVideoCount1;
        @BindView(R.id.rl_1)
        @Nullable
        RelativeLayout rl1;
        /**
         * Slot 2 mirrors slot 1 field for field, and practiceViewManager pairs each field with its
         * counterpart in the other slots.
         */
        @BindView(R.id.iv_type_icon_2)
        @Nullable
        ImageView ivTypeIcon2;
        @BindView(R.id.tv_user_name_2)
        @Nullable
        TextView tvUserName2;
        @BindView(R.id.tv_count_2)
        @Nullable
        TextView tvCount2;
        @BindView(R.id.iv_collect_2)
        @Nullable
        ImageView ivCollect2;
        @BindView(R.id.join_practice_2)
        @Nullable
        ImageView joinPractice2;

        @BindView(R.id.multi_view_practice_2)
        @Nullable
        MultiImageView multiViewPractice2;

        @BindView(R.id.tv_practice_video_count_2)
        @Nullable
        TextView tvPracticeVideoCount2;
        @BindView(R.id.rl_2)
        @Nullable
        RelativeLayout rl2;
        @BindView(R.id.iv_type_icon_3)
        @Nullable
        ImageView ivTypeIcon3;
        @BindView(R.id.tv_user_name_3)
        @Nullable
        TextView tvUserName3;
        @BindView(R.id.tv_count_3)
        @Nullable
        TextView tvCount3;
        @BindView(R.id.iv_collect_3)
        @Nullable
        ImageView ivCollect3;
        @BindView(R.id.join_practice_3)
        @Nullable
        ImageView joinPractice3;
        @BindView(R.id.multi_view_practice_3)
        @Nullable
        MultiImageView multiViewPractice3;

        @BindView(R.id.tv_practice_video_count_3)
        @Nullable
        TextView tvPracticeVideoCount3;
        @BindView(R.id.rl_3)
        @Nullable
        RelativeLayout rl3;
        //-----------------------------视频展示-----------------------------------------
        @BindView(R.id.iv_like_type_icon)
        @Nullable
        ImageView ivLikeTypeIcon;
        @BindView(R.id.tv_like_user_name)
        @Nullable
        TextView tvLikeUserName;
        @BindView(R.id.tv_like_count)
        @Nullable
        TextView tvLikeCount;
        @BindView(R.id.iv_like_join_practice)
        @Nullable
        ImageView ivLikeJoinPractice;
        @BindView(R.id.tv_like_caption)
        @Nullable
        ExpandableTextView tvLikeCaption;
        @BindView(R.id.iv_like_thumb_1)
        @Nullable
        ImageView ivLikeThumb1;
        @BindView(R.id.fb_user_caption)
        @Nullable
        FrameLayout fbUserCaption;
        /**
         * Tapping this view opens the video through searchClick. It is bound as a plain View.
         */
        @BindView(R.id.view_top)
        @Nullable
        View viewTop;
        @BindView(R.id.tv_level)
        @Nullable
        TextView tvLevel;
        @BindView(R.id.iv_play)
        @Nullable
        ImageView ivPlay;
        @BindView(R.id.iv_avatar)
        @Nullable
        RoundImageView ivAvatar;
        @BindView(R.id.iv_share)
        @Nullable
        ImageView ivShare;
        @BindView(R.id.tv_share)
        @Nullable
        TextView tvShare;
        @BindView(R.id.ll_share)
        @Nullable
        LinearLayout llShare;
        @BindView(R.id.iv_comment)
        @Nullable
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        @Nullable
        TextView tvComment;
        @BindView(R.id.ll_comment)
        @Nullable
        LinearLayout llComment;
        @BindView(R.id.iv_like)
        @Nullable
        ImageView ivLike;
        @BindView(R.id.tv_like)
        @Nullable
        TextView tvLike;
        @BindView(R.id.ll_like)
        @Nullable
        LinearLayout llLike;
        @BindView(R.id.iv_collect)
        @Nullable
        ImageView ivCollect;
        @BindView(R.id.tv_collect)
        @Nullable
        TextView tvCollect;
        @BindView(R.id.ll_collect)
        @Nullable
        LinearLayout llCollect;
        //-----------------------------社区-----------------------------
        @BindView(R.id.recycler_view)
        @Nullable
        RecyclerView recyclerView;
        /**
         * Although these follow the community heading, tv_change_practice is used by the type-2
         * branch and rl_day_task by the type-1 branch.
         */
        @BindView(R.id.tv_change_practice)
        @Nullable
        TextView tv_change_practice;
        @BindView(R.id.rl_day_task)
        @Nullable
        RelativeLayout rl_day_task;
        @BindView(R.id.tv_select_all)
        @Nullable
        TextView tv_select_all;
        @BindView(R.id.tv_all_topic)
        @Nullable
        TextView tv_all_topic;
        @BindView(R.id.iv_collect_user)
        @Nullable
        ImageView iv_collect_user;


        /**
         * Binding runs first so recyclerView is known before the null check below.
         */
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (recyclerView != null) {
                // The strip scrolls horizontally and refuses vertical scrolling, and nested
                // scrolling is switched off for it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView的布局方向
                linearLayoutManager.setSmoothScrollbarEnabled(false);
                recyclerView.setLayoutManager(
                        linearLayoutManager
                );
                recyclerView.setNestedScrollingEnabled(false);
            }

        }
    }
}
