/*
 * Plays a vertically paged feed of videos with ExoPlayer, building one player per page as pages
 * attach and keeping at most three live players in slots chosen by page index modulo 3. onAttached
 * hands the attached page to initPlayer. Its listener loops or stops the video according to
 * model_type, counts finished plays, hides the loading image, and after the first or second
 * finished play shows an animated swipe guide once. onPause, onResume and onHiddenChanged pause
 * playback, update the stop icon and caption index, and rebuild players through setPlayer and
 * startPlay when isNoNewPlayer is set. releaseAll frees all three players and detaches their views
 * from the pager's current children.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.PhoneInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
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
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * The pager holding one page per entry of videoDetailList; a page's position is the tag that
     * reaches onAttached and initPlayer.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;

    private SubPopupWindow subPopupWindow;


    private Dialog bottomDialog;

    /**
     * Source of each page's video name, ratio and captions; initPlayer and startPlay index it by
     * page position, so it must hold an entry for every tag they receive.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * The guide check in initPlayer compares against this start mode: the guide appears after the
     * second finished play in mode 1, and after the first in modes 0 and 3.
     */
    private int start_model_type = 0;//起始播放模式
    /**
     * Current mode: 2 and 3 play a video once and stop, 1 stops after its first loop, and any
     * other value loops without end.
     */
    private int model_type = start_model_type;
    private int nowPosition = 0;
    /**
     * realNum counts loops restarted by the looping branch, while realNumPost counts every
     * STATE_ENDED; realNum stays 0 in modes 2 and 3, which keeps the loading image and the READY
     * timeline update active there.
     */
    private int realNum;
    private int realNumPost;
    private boolean show_sub;
    private long next_time_record;
    /**
     * Start position in seconds; startPlay multiplies it by 1000 for seekTo, so 12 seeks to 12000
     * ms.
     */
    int now_play_time;

    @BindView(R.id.rl_show_guide)
    RelativeLayout rl_show_guide;
    @BindView(R.id.iv_show_guide_1)
    ImageView iv_show_guide_1;
    @BindView(R.id.iv_show_guide_2)
    ImageView iv_show_guide_2;

    private XSEngine mEngine;
    private SpeechSynthesizerUtils instance;

    /**
     * Slots filled by initPlayer from tag modulo 3: tags 0, 3, 6 use player1, tags 1, 4 use
     * player2, tags 2, 5 use player3, and a later tag in the same slot replaces the reference.
     */
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;


    /**
     * Releases every slot player and nulls it so later null checks skip it, then removes the
     * PlayerView from each visible page's layout_player_view, leaving those containers empty for
     * initPlayer to add a fresh one.
     */
    private void releaseAll(){
        if(player1!=null){
            player1.release();
            player1 = null;
        }
        if(player2!=null){
            player2.release();
            player2 = null;
        }
        if(player3!=null){
            player3.release();
            player3 = null;
        }
        // With no recorded pager, only the players are released.
        if(nowRecyclerView==null){
            return;
        }
        int childCount = nowRecyclerView.getChildCount();
        for(int x=0; x<childCount; x++){
            View childView = nowRecyclerView.getChildAt(x);
            if(childView!=null){
                FrameLayout player_view = childView.findViewById(R.id.layout_player_view);
                if(player_view!=null){
                    // The container's first child is the PlayerView that initPlayer added;
                    // getChildAt returns null on an empty container, which the next check covers.
                    PlayerView view = (PlayerView) player_view.getChildAt(0);
                    if(view!=null){
                        view.removeAllViews();
                    }
                    player_view.removeAllViews();
                }


            }
        }
    }


    public void setOnHidden(boolean onHidden) {
        this.onHidden = onHidden;
    }

    /**
     * isNoNewPlayer, set by onPause on MIUI, makes the next resume or unhide call startPlay;
     * isPause makes onHiddenChanged ignore hide and show changes while paused.
     */
    private boolean onHidden = false;
    private boolean isNoNewPlayer = false;
    private boolean isPause = false;

    @Override
    public void onPause() {
        // Set first so hide and show calls arriving while paused return early.
        isPause = true;
        if (PhoneInfo.isMIUI()) {
            // On MIUI the player is rebuilt on return: onResume calls startPlay, and
            // onHiddenChanged calls setPlayer and startPlay.
            isNoNewPlayer = true;
        }
        SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();

        if (nowView != null) {
            ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
            SiriWaveView stop_record = nowView.findViewById(R.id.view_stop_record);
            if (iv_stop != null) {
                SimpleExoPlayer now_player = getNowPlayer(nowPosition);
                // In follow modes 2 and 3, or in mode 1 after the first loop, the stop icon is
                // hidden, the engine is cancelled and changePlayState runs; otherwise the stop
                // icon is shown over the paused video.
                if (model_type == 2 || model_type == 3 ||
                        (model_type == 1 && realNum > 0)) {
                    iv_stop.setVisibility(View.INVISIBLE);
                    if (now_player != null && now_player.getPlayWhenReady()) {
                        // While playing, the caption index steps back by one, clamped at zero: 3
                        // becomes 2, and 0 stays 0 instead of -1.
                        nextCaptionIndex--;
                        nextCaptionIndex = Math.max(0, nextCaptionIndex);
                    }
                    if (mEngine != null) {
                        mEngine.cancel();
                    }
                    changePlayState();
                } else {
                    iv_stop.setVisibility(View.VISIBLE);
                }
                if (now_player != null) {
                    // The current player is paused in every mode, after the icon update.
                    now_player.setPlayWhenReady(false);
                }
            }
        }

        super.onPause();
    }

    /**
     * volatile, so a write made on one thread is seen at once by any other thread reading the
     * index.
     */
    volatile int nextCaptionIndex = 0;

    /**
     * nowView is the fragment's current page view; initPlayer's parameter of the same name shadows
     * it, so that method's listener reaches this field through HomeFragment.this.
     */
    private View nowView;
    private RecyclerView nowRecyclerView;

    /**
     * Prepares the current page without playing: seeks to now_play_time seconds, keeps
     * playWhenReady false, and stores in nextStartTime the first caption's start converted by
     * timerManager. Any exception, such as an out-of-range nowPosition or an empty caption list,
     * is printed and ignored.
     */
    private void startPlay(){
        try{
            SimpleExoPlayer value = getNowPlayer(nowPosition);
            if(value!=null){
                value.seekTo(now_play_time * 1000);
                value.setPlayWhenReady(false);//首页视频默认先不播放 等真正开启播放后才开始播放
            }

            // onHidden is cleared before the test below, so that branch depends only on the
            // caption data being present.
            onHidden = false;

            if (!onHidden && videoDetailList.get(nowPosition).getSrt_results() != null && videoDetailList.get(nowPosition).getSrt_results().getCaptions() != null) {
                String st = ((CaptionsBean) videoDetailList.get(nowPosition).getSrt_results().getCaptions().get(0)).getSt();
                nextStartTime = timerManager(st);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 字幕的点击事件
     */
    @Override
    public void onClickSrt() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While paused, onPause has already stopped playback, so changes are ignored until
        // onResume clears isPause.
        if (isPause) {
            return;
        }
        if (hidden) {
            onHidden = true;
        }
        // On hide: pause the player, show the stop icon and close the subtitle popup. On show:
        // rebuild and reposition the player only when the MIUI flag is set, then clear the flag.
        if (hidden) {
            SimpleExoPlayer now_player = getNowPlayer(nowPosition);
            if (now_player != null) {
                now_player.setPlayWhenReady(false);
            }
            if (nowView != null) {
                ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
                iv_stop.setVisibility(View.VISIBLE);
                Logs.e("stop:1");
            }
            if (subPopupWindow != null && subPopupWindow.isShowing()) {
                subPopupWindow.dismiss();
            }
        } else {
            if (isNoNewPlayer) {
                setPlayer();
                startPlay();
                isNoNewPlayer = false;
            }
            onHidden = false;
        }
    }


    @Override
    public void showGuideBubble() {
    }

    @Override
    public void dismissGuideBubble() {
    }

    /**
     * Start time of the next caption as returned by timerManager; the looping branch resets it to
     * 0 when a play ends.
     */
    long nextStartTime = 0;


    /**
     * Marks the guide as shown in PublicResource first, so the end-of-play check in initPlayer
     * never starts it again. iv_show_guide_1 fades from 0.1 to 1, and iv_show_guide_2 fades while
     * moving 300 px up, each repeating every 1500 ms. After 4000 ms, about 2.7 cycles, both are
     * cleared and rl_show_guide is hidden.
     */
    private void startImaGuideAnimation() {
        try {
            PublicResource.getInstance().setDuide2(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(1500);
            alphaAnimation.setRepeatMode(Animation.RESTART);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setInterpolator(new LinearInterpolator());

            // true makes both animations in the set share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation1.setDuration(1500);
            alphaAnimation1.setRepeatMode(Animation.RESTART);
            alphaAnimation1.setRepeatCount(Animation.INFINITE);
            alphaAnimation1.setInterpolator(new LinearInterpolator());

            TranslateAnimation translateAnimation = new TranslateAnimation(0.f, 0f, 0f, -300f);
            translateAnimation.setDuration(1500);
            translateAnimation.setRepeatMode(Animation.RESTART);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setInterpolator(new LinearInterpolator());
            animationSet.addAnimation(alphaAnimation1);
            animationSet.addAnimation(translateAnimation);

            iv_show_guide_1.startAnimation(alphaAnimation);
            iv_show_guide_2.startAnimation(animationSet);

            iv_show_guide_2.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    iv_show_guide_1.clearAnimation();
                                                    iv_show_guide_2.clearAnimation();
                                                    rl_show_guide.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                    , 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful share gives feedback; cancel and failure do nothing.
     */
    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    @Override
    public void onViewGone() {
    }


    @Override
    public void read(String animalId, String lessonId) {
    }

    /**
     * Tag of the last attached page; -1 until the first attach, which lets that first call build
     * its player at once.
     */
    int tag_index = -1;

    @Override
    public void onAttached(final int tag) {
        if(tag_index==-1){
            //第一次初始化*
            tag_index = tag;
            View nowView = getLastView(tag);
            initPlayer(tag, nowView,false);
        }else{
            tag_index = tag;
            if(this.recyclerView!=null){
                // Later attaches wait 800 ms on the pager's handler before looking up the page
                // view and building its player; with a null pager, no player is built.
                this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View nowView = getLastView(tag);
                        initPlayer(tag, nowView,false);
                    }
                },800);

            }
        }

    }

    /**
     * Streams Config.DOWNLOAD_BASE_URL plus the video name through the shared VideoCache, inflates
     * a PlayerView into the page's layout_player_view, chooses the resize mode from video_ratio,
     * prepares at position 0, adds listeners, and stores the player in slot tag % 3. Any
     * exception, such as a non-numeric ratio or a tag past the list's end, is printed and leaves
     * the slot unchanged.
     */
    private void initPlayer(int tag, View nowView, boolean autoPlay){
        try{
            FrameLayout player_view = nowView.findViewById(R.id.layout_player_view);
            final ImageView progress_bar = nowView.findViewById(R.id.progress_bar);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();

            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            DefaultDataSourceFactory gluttony = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "gluttony"));
            SimpleCache cache = VideoCache.getInstance(getContext());
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache, gluttony);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoDetailList.get(tag).getVideo_name()));

            PlayerView own_player_view = (PlayerView) LayoutInflater.from(getContext()).inflate(R.layout.playview, null);
            //获取原视频的宽,高。
            String video_ratio = videoDetailList.get(tag).getVideo_ratio();
            if (video_ratio != null && !video_ratio.isEmpty() && video_ratio.contains("x")) {
                //已知有宽高
                String[] split = video_ratio.split("x");

                // Integer division is at least 1 exactly when width is at least height:
                // "1920x1080" gives 1 and fits the whole frame, "1080x1920" gives 0 and zooms to
                // fill; a ratio without "x" also zooms.
                if ((Integer.parseInt(split[0]) / Integer.parseInt(split[1])) >= 1) {
                    //横屏

                    own_player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else {
                    //竖屏
                    own_player_view.setResizeMode(
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
            } else {
                //未知宽高
                own_player_view.setResizeMode(
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }

            own_player_view.setPlayer(player);
            player_view.addView(own_player_view);

            player.prepare(videoSource);
            player.setVolume(10f);
            player.seekTo(0);
            // Reacts only while playWhenReady is true, except that a paused player reaching READY
            // still hides the loading image.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playWhenReady) {
                        if(playbackState == Player.STATE_READY){
                            //可以开始播放了
                            progress_bar.setVisibility(View.GONE);
                            // The timeline updates on READY only before the first loop; after
                            // that, the looping branch updates it.
                            if(realNum==0){
                                onPlayTimeLine(nowView);
                            }
                        } else if(playbackState == Player.STATE_ENDED){
                            //播放完毕
                            realNumPost++;
                            // In follow modes the video stops after one play and tv_original gets
                            // the record icon on its right; bounds are set because
                            // setCompoundDrawables draws with the bounds the drawable already has.
                            if (model_type == 2 || model_type == 3) {
                                //如果是跟读模型，只播放一次视频
                                TextView tv_original = HomeFragment.this.nowView.findViewById(R.id.tv_original);
                                player.setPlayWhenReady(false);
                                Drawable play_record = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                                play_record.setBounds(0, 0, play_record.getMinimumWidth(),
                                        play_record.getMinimumHeight());
                                tv_original.setCompoundDrawables(null, null, play_record, null);
                                show_sub = true;
                            } else {
                                // Mode 1 stops the same way once it has looped at least once.
                                if (model_type == 1 && realNum > 0) {

                                    TextView tv_original = HomeFragment.this.nowView.findViewById(R.id.tv_original);
                                    player.setPlayWhenReady(false);
                                    Drawable play_record = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                                    play_record.setBounds(0, 0, play_record.getMinimumWidth(),
                                            play_record.getMinimumHeight());
                                    tv_original.setCompoundDrawables(null, null, play_record, null);
                                    show_sub = true;
                                } else {
                                    // Clears caption timing, counts the loop, may show the guide,
                                    // refreshes the timeline and restarts from 0. With
                                    // start_model_type 0, the first end makes realNumPost 1, so
                                    // the guide shows unless getDuide2 is already true or the
                                    // overlay is visible.
                                    nextStartTime = 0;//一轮循环结束后，就置为0。
                                    next_time_record = 0;
                                    realNum++;
                                    if (
                                            (realNumPost==2&& start_model_type==1)||
                                                     (realNumPost==1&&(start_model_type==0||start_model_type==3))
                                            ) {
                                        if(PublicResource.getInstance().getDuide2()||rl_show_guide.getVisibility()==View.VISIBLE){
                                        }else{
                                            if (rl_show_guide != null) {
                                                rl_show_guide.setVisibility(View.VISIBLE);
                                            }
                                            startImaGuideAnimation();
                                        }

                                    }
                                    //更新时间轴，还有字幕
                                    onPlayTimeLine(nowView);
                                    if (player != null) {
                                        player.seekTo(0);
                                        player.setPlayWhenReady(true);
                                    }

                                }
                            }
                        } else {
                            // Buffering shows the loading image only during the first play; later
                            // rebuffers do not.
                            if(realNum==0){
                                //播放首次 才显示加载中的动画
                                progress_bar.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if(playbackState == Player.STATE_READY){
                            progress_bar.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // A media load error on any player releases all three players and their views, then
            // setPlayer rebuilds.
            player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                    //播放失败通知
                    releaseAll();
                    setPlayer();
                }
            });
            // Both calls in onAttached pass false, so these players start paused until another
            // path sets playWhenReady.
            player.setPlayWhenReady(autoPlay);

            if(tag%3==0){
                player1 = player;
            }else if(tag%3==1){
                player2 = player;
            }else{
                player3 = player;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showGuideSlide() {

    }

    @Override
    public void commentNow(int pos) {

    }


    @Override
    public void onPreparedOver(int now_index) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Clears isPause, always calls setPlayer and closes the bottom dialog, and calls startPlay
     * only when the MIUI flag is set; the flag stays set here until onHiddenChanged clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            isPause = false;
            setPlayer();
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            if (isNoNewPlayer) {
                startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void animalDetailFinish() {

    }

    @Override
    public void animalTopicFinish() {

    }

    @Override
    public void levelClick() {

    }

    @Override
    public void hideMakeVideoTips() {

    }

    @Override
    public void shareLearn(UserVideoMsgBean msgBean) {

    }

    @Override
    public void collection(String animalId, String lessonId) {

    }

    @Override
    public void unCollection(String animalId, String lessonId) {

    }

    /**
     * Does nothing with position; no method in this class assigns model_type after construction,
     * so it keeps start_model_type's value.
     */
    @Override
    public void changeModel(int position) {

    }

}
