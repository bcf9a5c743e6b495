/*
 * Plays a vertically paged list of user videos, creating an ExoPlayer for each item as it is
 * attached and reusing three player slots in turn. onAttached finds the item's view by its
 * position tag and passes it to initPlayer. initPlayer streams the video through a cache, loops
 * it, and when a play finishes it either pauses or restarts, depending on model_type and the loop
 * counters. The probe methods share one JSONObject of common video fields and copy it into a fresh
 * per-event object before each trigger. Collect and read clicks are stored as user actions only
 * when a user id is present.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * Plays user works in a paged list: attaches players to items, builds captions, and reports
 * probe and user action data.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {
    /**
     * Pager whose postDelayed schedules player setup for every attach after the first; its null
     * check means a missing pager silently skips that setup.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;

    @BindView(R.id.rl_download)
    RelativeLayout rl_download;

    /**
     * Three player slots, filled by initPlayer according to position % 3, so this method never
     * keeps more than three players alive at once.
     */
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    /**
     * View of the current item; the end-of-play handler reads the caption overlay and record icon
     * from it rather than from the player's own item view.
     */
    private View nowView;
    private RecyclerView nowRecyclerView;
    private WbShareHandler shareHandler;
    private Tencent mTencent;
    private int nowPosition = 0;//当前滚动的position

    /**
     * Video data indexed by pager position; initPlayer, the probes and onActivityResult all read
     * it by position.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * Keyed by caption index; showCaption uses only the last segment list stored for a key, and
     * the same goes for hashMapType2.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private int model_type = start_model_type;
    private int entrance;//位置埋点
    private String video_page;
    private String playlist_id;
    private String cn_topic_name;
    private int realNum = 0;//当前播放视频所在循环序号
    private int realNumPost = 0;//完成次数
    /**
     * -1 until the first attach, which is how onAttached tells the first item (set up at once)
     * from later ones (set up after a delay).
     */
    int tag_index = -1;
    // probe 参数一览
    private JSONObject probeParams;
    /**
     * Per-event copy that mergeParams writes into; it is replaced with a new empty object after
     * every trigger, so it must be non-null before the first probe call.
     */
    private JSONObject expandProbeParams;

    /**
     * Reset to 0 together with nextStartTime each time the video restarts for another loop.
     */
    private long next_time_record = 0;
    int now_play_time;

    @Override
    public void onAttached(int tag) {
        if (tag>=10000){
            model_type = tag/1000;
        }
        // The first attach sets up its player at once; later attaches wait 800 ms before looking
        // up the child view, and they use the tag current when the runnable runs.
        if (tag_index == -1) {
            tag_index = tag;
            initPlayer(tag, getLastView(tag), false);
        } else {
            tag_index = tag;
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view_last = getLastView(tag);
                        initPlayer(tag, view_last, false);
                    }
                }, 800);

            }
        }
    }



    /**
     * Returns the child of nowRecyclerView whose Integer tag equals position. Returns null when no
     * child matches, or when any exception occurs, such as a null list or a tag that is not an
     * Integer.
     */
    private View getLastView(int position) {
        View convertView = null;
        try{
            int childCount = nowRecyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = nowRecyclerView.getChildAt(i);
                int positionTag = (int) childAt.getTag();
                if (positionTag == position) {
                    convertView = childAt;
                    return convertView;
                }
            }
            return convertView;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    FrameLayout fb_user_caption;
    ImageView iv_sub;
    private boolean show_sub = false;

    /**
     * Builds a new player for the item at index and puts its view into the item's
     * layout_player_view. When itemView is null, or anything in the setup throws, the catch below
     * logs the error and the item gets no player. isDownload is not read here.
     */
    private void initPlayer(int index, View itemView, boolean isDownload) {
        try{
            FrameLayout fl = itemView.findViewById(R.id.layout_player_view);
            ImageView progress_bar = itemView.findViewById(R.id.progress_bar);
            if (fl != null) {
                SimpleExoPlayer nowPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
                // Reads go through the shared VideoCache first and use the default HTTP source
                // only for data not yet cached.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(UserWorksActivity.this, Util.getUserAgent(UserWorksActivity.this, "gluttony"));
                CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(VideoCache.getInstance(UserWorksActivity.this), defaultDataSourceFactory);
                //创建数据源
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoList.get(index).getVideo_name()));
                PlayerView player = (PlayerView) LayoutInflater.from(this).inflate(R.layout.playview, null);
                String video_ratio = videoList.get(index).getVideo_ratio();
                // video_ratio is expected as "WxH". Both parts are parsed as ints, and a part that
                // does not parse throws into the outer catch.
                if (video_ratio != null && !video_ratio.isEmpty() && video_ratio.contains("x")) {
                    String[] split = video_ratio.split("x");

                    // This is integer division, so any landscape or square ratio gives at least 1
                    // and uses FIT. For example, 1280x720 gives 1 and is fitted, while 720x1280
                    // gives 0 and is zoomed to fill.
                    if ((Integer.parseInt(split[0]) / Integer.parseInt(split[1])) >= 1) {
                        player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    } else {
                        player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    }
                } else {
                    player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
                player.setPlayer(nowPlayer);
                fl.addView(player);
                Logs.e("layout_player_view:addView" + index);
                ((TextureView) player.getVideoSurfaceView()).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (nowPlayer != null) {
                            Surface mSurface = new Surface(surface);
                            nowPlayer.setVideoSurface(mSurface);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // Returning false leaves the SurfaceTexture for the framework to release.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                    }
                });


                //加载视频资源
                nowPlayer.prepare(videoSource);
                // Each new player always starts from the beginning, even if an earlier player on
                // the same position had moved further.
                nowPlayer.seekTo(0);
                nowPlayer.addAnalyticsListener(new AnalyticsListener() {
                    @Override
                    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                        // Any load error tears everything down through releaseAll and then
                        // rebuilds through setPlayer, rather than retrying only this source.
                        releaseAll();
                        setPlayer();
                    }
                });
                nowPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        Logs.e("onPlayerStateChanged:" + playbackState + playWhenReady);
                        // Events matter only while playWhenReady is true, except that a READY
                        // state with playback paused still hides the spinner below.
                        if (playWhenReady) {
                            if (playbackState == Player.STATE_READY) {//准备就绪
                                // The caption timeline starts when the player first becomes ready,
                                // but only in the first loop. Later loops start it from the
                                // end-of-play branch instead.
                                if (realNum == 0) {
                                    onPlayTimeLine(itemView);
                                }
                                progress_bar.setVisibility(View.GONE);
                            } else if (playbackState == Player.STATE_ENDED) {//播放一次完成
                                // Counts every finished play, including automatic restarts;
                                // placeProbe and studyPlaceProbe report it as finish_times.
                                realNumPost++;
                                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                                iv_sub = nowView.findViewById(R.id.iv_sub);
                                // The caption overlay is shown, and show_sub is set, after every
                                // finished play, whichever branch follows.
                                if (fb_user_caption != null && iv_sub != null) {
                                    fb_user_caption.setVisibility(View.VISIBLE);
                                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                                    show_sub = true;
                                }
                                // Model types 2 and 3 stop after each finished play, and the
                                // original-text label gets the record icon on its right.
                                if (model_type == 2 || model_type == 3) {
                                    TextView tv_original = nowView.findViewById(R.id.tv_original);
                                    nowPlayer.setPlayWhenReady(false);
                                    final Drawable push_circle_drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                    push_circle_drawable.setBounds(0, 0, push_circle_drawable.getMinimumWidth(), push_circle_drawable.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, push_circle_drawable, null);
                                    show_sub = true;
                                } else if (model_type == 1 && realNum > 0) {
                                    show_sub = true;
                                    TextView tv_original = nowView.findViewById(R.id.tv_original);
                                    final Drawable push_circle_drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                    push_circle_drawable.setBounds(0, 0, push_circle_drawable.getMinimumWidth(), push_circle_drawable.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, push_circle_drawable, null);
                                    nowPlayer.setPlayWhenReady(false);
                                } else {
                                    // Every other model type loops forever. Timing state is
                                    // cleared and realNum is incremented before the timeline is
                                    // restarted from 0.
                                    nextStartTime = 0;
                                    next_time_record = 0;
                                    realNum++;
                                    //翻译字幕开始
                                    onPlayTimeLine(itemView);
                                    if (nowPlayer != null) {
                                        nowPlayer.seekTo(0);
                                        nowPlayer.setPlayWhenReady(true);
                                    }
                                }

                            }else {
                                // Buffering or idle states show the spinner only during the first
                                // loop, so replays of cached data don't flash it.
                                if (realNum == 0) {
                                    progress_bar.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (playbackState == Player.STATE_READY) {
                                progress_bar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // 按位置轮换使用三个播放器，替换前释放旧的
                if (index % 3 ==0){
                    if (player1 != null) {
                        player1.release();
                        player1 = null;
                    }
                    player1 = nowPlayer;
                }else if (index % 3 ==1){
                    if (player2 != null) {
                        player2.release();
                        player2 = null;
                    }
                    player2 = nowPlayer;
                }else {
                    if (player3 != null) {
                        player3.release();
                        player3 = null;
                    }
                    player3 = nowPlayer;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Start time used by the caption timeline; reset to 0 when the video loops.
     */
    long nextStartTime = 0;

    /**
     * Shows the record button only when the current video has two or more captions. If the caption
     * data is missing, the exception is logged and the button keeps its current visibility.
     */
    private void checkOneSentence(ImageView iv_record_btn) {
        try{
            List<CaptionsBean> captions = videoList.get(nowPosition).getSrt_results().getCaptions();
            if (captions.size() > 1) {
                iv_record_btn.setVisibility(View.VISIBLE);
            } else {
                iv_record_btn.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * before counts the segments in all captions ahead of index, so that createCaption can number
     * this caption's segments across the whole video. For example, captions with 3, 2 and 4
     * segments and index 2 give before = 5.
     */
    private void showCaption(List<CaptionsBean> captions, int index) {
        int before = 0;
        if (index > 0) {
            for (int j = 0; j < index; j++) {
                before += captions.get(j).getSgmt().size();
            }
        }
        // Model types 0 and 4 always use the original segments. Type 1 reads hashMapType1, and
        // every other type reads hashMapType2.
        if (model_type == 0 || model_type==4) {
            createCaption(captions.get(index).getSgmt(), captions.get(index), before);
        }  else if (model_type == 1) {
            // When an edited version is stored, its last segment list is wrapped in a new
            // CaptionsBean, so createCaption gets no other fields from the original caption.
            if (hashMapType1.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> sgmtLists = hashMapType1.get(index);
                CaptionsBean captionBeans = captions.get(index);
                CaptionsBean captionsBean = new CaptionsBean();
                List<CaptionsBean.SgmtBean> sgmtBeans = sgmtLists.get(sgmtLists.size() - 1);
                captionsBean.setSgmt(sgmtBeans);
                createCaption(sgmtBeans, captionsBean, before);
            } else {
                createCaption(captions.get(index).getSgmt(), captions.get(index), before);
            }

        } else {
            if (hashMapType2.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> sgmtLists = hashMapType2.get(index);
                CaptionsBean captionBeans = captions.get(index);
                CaptionsBean captionsBean = new CaptionsBean();
                List<CaptionsBean.SgmtBean> sgmtBeans = sgmtLists.get(sgmtLists.size() - 1);
                captionsBean.setSgmt(sgmtBeans);
                createCaption(sgmtBeans, captionsBean, before);
            } else {
                createCaption(captions.get(index).getSgmt(), captions.get(index), before);
            }

        }

    }

    @Override
    public void levelClick() {

    }

    @Override
    public void shareLearn(UserVideoMsgBean gson) {

    }


    /**
     * Stored only for a signed-in user (non-empty user id) as action "5", with the video id, the
     * page and the word serialized to JSON as its param.
     */
    @Override
    public void unCollection(String content,String videoId) {
        if (!(PublicResource.getInstance().getUserId().isEmpty())) {
            UserActionBean userActionBean = new UserActionBean();

            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(content);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("5");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    @Override
    public void read(String content,String videoId) {
        // Same payload as unCollection but recorded as action "6"; nothing is stored when the user
        // id is empty.
        if (!(PublicResource.getInstance().getUserId().isEmpty())) {
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(content);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("6");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
        }
    }

    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(this, R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * Results always go to the Tencent and Weibo share SDKs first, when they exist, before this
     * activity checks its own request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }

        // The 321/4321 pair marks the current video's sub_text_post as 1 in videoList, so the new
        // state is kept in memory without a reload.
        if (requestCode == 321 && resultCode == 4321) {
            //修改视频状态
            VideoDetailBean.ResultBean video = videoList.get(nowPosition);
            video.setSub_text_post(1);
            videoList.set(nowPosition, video);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while rl_download is visible, so the activity can't be left until that
        // overlay is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rl_download != null && rl_download.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Overwrites the common probe fields for one video. playlist_id must be non-null, because its
     * isEmpty check is outside the JSONException catch.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean param) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("video_ID", param.getVideo_id());
            probeParams.put("author_ID", param.getUser_id());
            probeParams.put("author_nickname", param.getUser_nikename());
            probeParams.put("video_difficulty", param.getDifficulty());
            probeParams.put("if_follow_author", param.getUser_per());
            probeParams.put("like", param.getLike());
            probeParams.put("comment", param.getComment());
            probeParams.put("share", param.getShare_num());
            probeParams.put("save", param.getCollection_num());
            probeParams.put("recommend_category", param.getPlaylist_type());
            String recommend_reason = "";
            // A non-empty playlist_id always makes cn_topic_name (the activity field) the
            // recommend_reason. Otherwise the video's own playlist data decides, and the reason
            // stays "" when the video has no playlist name.
            if (!playlist_id.isEmpty()) {
                recommend_reason = cn_topic_name;
            } else {
                if (param.getPlaylist_name() != null && !param.getPlaylist_name().isEmpty()) {
                    // Playlist type 2 prefers the video's cn_topic_name and falls back to its
                    // playlist name only when that is null or empty.
                    if (param.getPlaylist_type() == 2) {
                        String cn_topic_name_d = param.getCn_topic_name();
                        if (cn_topic_name_d != null && !cn_topic_name_d.isEmpty()) {
                            recommend_reason = param.getCn_topic_name();
                        } else {
                            recommend_reason = param.getPlaylist_name();
                        }

                    } else {
                        recommend_reason = param.getPlaylist_name();
                    }
                }
            }
            probeParams.put("recommend_reason", recommend_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 合并probe共有行为
     */
    private void mergeParams() {
        // Copies every common key into expandProbeParams, overwriting keys already there with the
        // same name.
        Iterator<String> keys = probeParams.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                expandProbeParams.put(next, probeParams.get(next));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds entrance to the common fields and triggers eventName with a merged copy. For any event
     * other than play_contributor_video, it also adds finish_times and play_percentage for that
     * one trigger.
     */
    private void placeProbe(String eventName) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            if (!eventName.equals("play_contributor_video")) {
                probeParams.put("finish_times", realNumPost);
                // The value is now_play_time * 1000 over the video's audio duration, in float. For
                // example, now_play_time 3 with a duration of 12000 gives 0.25.
                probeParams.put("play_percentage", now_play_time * 1000.0F / videoList.get(nowPosition).getAudio_duration());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //合并probe参数
        mergeParams();
        DataFinderUtil.trigger(eventName, expandProbeParams);

        // Removing the per-play keys again keeps them from leaking into a later
        // play_contributor_video event. entrance stays in probeParams.
        if (!eventName.equals("play_contributor_video")) {
            probeParams.remove("finish_times");
            probeParams.remove("play_percentage");
        }
        // A fresh object per event means keys added for one event never reach the next through the
        // merge target.
        expandProbeParams = new JSONObject();
    }

    /**
     * Sends a sentence-level event. The sentence keys are added to the shared fields, merged,
     * triggered, then removed. finish_times and play_percentage stay in probeParams until the next
     * call overwrites them.
     */
    private void studyPlaceProbe(String eventName, int sentenceNum, String sentenceEng, String sentenceChi) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentenceNum);
            probeParams.put("sentence_Eng", sentenceEng);
            probeParams.put("finish_times", realNumPost);
            probeParams.put("play_percentage", now_play_time * 1000.0F / videoList.get(nowPosition).getAudio_duration());
            probeParams.put("sentence_Chi", sentenceChi);
            probeParams.put("words_of_sentence", sentenceEng.split(" ").length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //合并probe参数
        mergeParams();
        DataFinderUtil.trigger(eventName, expandProbeParams);
        // Only the four sentence keys are removed; entrance, finish_times and play_percentage
        // remain among the common fields.
        probeParams.remove("sentence_seq");
        probeParams.remove("sentence_Eng");
        probeParams.remove("sentence_Chi");
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    @Override
    public void clickSubTextIcon(int position) {

    }


    @Override
    public void clickWord(String word) {

    }

    @Override
    public void hideMakeVideoTips() {

    }

    @Override
    public void animalDetailFinish() {

    }

    @Override
    public void animalTopicFinish() {

    }

    @Override
    public void changePlaybackMode() {

    }

}
