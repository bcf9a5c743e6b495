/*
 * Plays one study video in a looping ExoPlayer view and handles the viewer's collect, like, follow
 * and detail actions, and reports viewing statistics when the screen closes. initPlayer builds a
 * cache-backed player whose state listener drives the rest: the first READY wires the click
 * handlers and hides the spinner, and each ENDED either loops or stops depending on model_type and
 * realNum. changeModel resets the shared counters and caption index before switching play mode.
 * Lifecycle callbacks pause and resume the player, and onDestroy sends the collected counters,
 * releases the player and unregisters from EventBus.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    /**
     * Created in initPlayer and set to null in onDestroy, so most callers check it for null before
     * use.
     */
    private SimpleExoPlayer bulletPlayer;
    private MyResult myResult;

    /**
     * Loop counter read by the player listener: while it is 0 the first READY calls onPlayTimeLine
     * and buffering shows the spinner, and once it is above 0 in model 1 an ENDED stops playback
     * instead of looping.
     */
    int realNum;
    /**
     * Playback position in seconds; it is multiplied by 1000 for seekTo and for the reported watch
     * time.
     */
    private int now_play_time;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_re_listen)
    TextView tv_re_listen;
    private VideoDetailBean.ResultBean videoDetail;
    private Timer userTimer;
    private XSEngine mEngine;
    private boolean isNoNewPlayer;
    private SubPopupWindow subPopupWindow;
    private int start_model_type = 0;
    private String video_page;
    @BindView(R.id.ll_right)
    LinearLayout llBottomRight;

    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    private Dialog bottomDialog;

    @BindView(R.id.exo_player_view)
    PlayerView exoPlayerView;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.iv_stop)
    ImageView ivStop;

    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;
    @BindView(R.id.ll_right_bottom)
    LinearLayout llRightBottom;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;

    @BindView(R.id.progress_bar)
    ImageView progressBar;

    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;
    private boolean isPause = false;

    private boolean isFirstOpen = true;
    private boolean no_subtitle = true;
    /**
     * Declared volatile so that writes from one thread are seen by reads on another.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Field initializers run in order, so this starts at 0, the value start_model_type holds at
     * that point.
     */
    private int model_type = start_model_type;


    private boolean show_sub = false;
    boolean isShowCaption = false;
    private int last_num;
    private long next_time_record;
    long nextStartTime = 0;

    private boolean isPrepared;
    /**
     * Counts how many times playback reached STATE_ENDED, and is reported as the completion count
     * and used in the watch-time total.
     */
    int realNumPost = 0;
    private int videoLook = 0;


    /**
     * Switches to the given play mode, resetting every loop and caption counter and the right-hand
     * and bottom controls first so the new mode starts from the first caption at position 0.
     */
    private void changeModel(int model) {
        // Setting realNum and last_num to 1 means the next ENDED in model 1 takes the stop branch
        // of the player listener rather than the loop branch.
        realNum = 1;
        last_num = 1;
        show_sub = true;
        rl1.setVisibility(View.INVISIBLE);
        llRightBottom.setVisibility(View.INVISIBLE);
        llBottomRight.setVisibility(View.INVISIBLE);
        cons_record.setVisibility(View.VISIBLE);
        iv_last_one.setVisibility(View.INVISIBLE);
        // Passes the next-sentence button, which ends up visible only when the video has more than
        // one caption.
        checkOneSentence(iv_next_one);
        fbUserCaption.setVisibility(View.VISIBLE);
        ivStop.setVisibility(View.GONE);
        if (bulletPlayer != null) {
            bulletPlayer.seekTo(0);
            bulletPlayer.setPlayWhenReady(false);
        }
        // Both fields are updated: start_model_type is what sendUserDataPlay reports, and
        // model_type is what the player listener and onPause branch on.
        start_model_type = model;
        model_type = start_model_type;
        isShowCaption = false;
        next_time_record = 0;
        nextCaptionIndex = 0;
        nextStartTime = 0;
        // Model 1 keeps the video sound on; model 3 mutes it and plays the Chinese audio clip for
        // the caption at nextCaptionIndex, which is 0 here after the reset.
        if (model == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, drawable, null);
            bulletPlayer.setVolume(10);
            tv_re_listen.setVisibility(View.INVISIBLE);
        } else if (model == 3) {
            if (bulletPlayer != null) {
                bulletPlayer.setVolume(0);
            }
            tv_re_listen.setVisibility(View.VISIBLE);
            tv_light_tips.setVisibility(View.VISIBLE);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            // Clears any completion listener so finishing this clip triggers no follow-up action.
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        }
        bulletPlayer.setPlayWhenReady(true);
    }

    /**
     * Shows the given button only when there are at least two captions; a missing detail or
     * caption list throws, is caught and logged, and leaves the visibility unchanged.
     */
    private void checkOneSentence(ImageView last_one) {
        try {
            if (videoDetail.getSrt_results().getCaptions().size() > 1) {
                last_one.setVisibility(View.VISIBLE);
            } else {
                last_one.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 收藏视频
     */
    private void collectV(String video_id) {
        // Sends the collect request with the user id and video id. Only a response with state 0
        // changes local data: the collected flag is set to 1, the server's collection id is
        // stored, the count goes up by one, and EventBus messages carry the change to other
        // screens. Failures are ignored, so the local state stays as it was.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId()
                        , video_id, "4", video_id, "", ""), new HttpCallBack<CombosBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            videoDetail.setIs_collection(1);
                            videoDetail.setCollection_id(baseResult.getData().getCollection_id());
                            videoDetail.setCollection_num(videoDetail.getCollection_num() + 1);
                            EventBus.getDefault().post(new BusMessage(99, videoDetail));
                            EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(2, video_id, 1, baseResult.getData().getCollection_id())));

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canRetry, BaseResult<CombosBean> baseResult) {
                    }
                });

    }

    /**
     * 取消收藏视频
     */
    private void unCollectVideo(final String video_id) {
        // Mirrors collectV: on state 0 it clears the collection id, sets the flag to 0, lowers the
        // count by one and posts three EventBus messages; on failure nothing changes.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.userCancelCollectionInfo(video_id, "4"), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            videoDetail.setCollection_id("");
                            videoDetail.setIs_collection(0);
                            videoDetail.setCollection_num(videoDetail.getCollection_num() - 1);

                            EventBus.getDefault().post(new BusMessage(49, videoDetail.getVideo_id()));
                            EventBus.getDefault().post(new BusMessage(98, videoDetail));
                            EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(2, videoDetail.getVideo_id(), 0, "")));

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean canRetry, BaseResult baseResult) {
                    }
                });

    }

    //播放器初始化和设置相关
    private void initPlayer() {
        // Builds the player, which must run after videoDetail is set because the media URI is
        // DOWNLOAD_BASE_URL followed by the video name.
        bulletPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, "gluttony"));
        // The cache factory reads through the shared SimpleCache and falls back to the default
        // network source on a miss, so replays and loops can be served from disk.
        SimpleCache videoCache = VideoCache.getInstance(this);
        CacheDataSourceFactory cacheFactory =
                new CacheDataSourceFactory(videoCache, dataSourceFactory);
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource =
                new ProgressiveMediaSource.Factory(cacheFactory)
                        .createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_name()));
        // Prepare the player with the source.
        exoPlayerView.setPlayer(bulletPlayer);
        // Hides ExoPlayer's built-in controls; the activity's own views drive playback.
        exoPlayerView.setUseController(false);
        bulletPlayer.prepare(videoSource);
        bulletPlayer.setVolume(10);
        // Remains false until the listener sees STATE_READY, whether or not playback was
        // requested.
        isPrepared = false;
        bulletPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // With playback requested, READY wires the click handlers and hides the spinner,
                // and ENDED decides whether to loop. Any other state, such as buffering, shows the
                // spinner only before the first loop.
                if (playWhenReady) {
                    Logs.e("onPlayerStateChanged:" + playbackState);
                    if (playbackState == Player.STATE_READY) {
                        if (realNum == 0) { //第一次时执行
                            onPlayTimeLine();
                        }
                        // Runs on every READY; setOnClickListener replaces earlier listeners, so
                        // repeated calls leave one handler per view, and clicks do nothing until
                        // the video first becomes ready.
                        canClick();
                        isPrepared = true;
                        progressBar.setVisibility(View.GONE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        realNumPost++;
                        ivSub.setImageResource(R.drawable.has_sub_icon);
                        fbUserCaption.setVisibility(View.VISIBLE);
                        no_subtitle = false;
                        show_sub = true;
                        // Models 2 and 3, or model 1 after changeModel has set realNum to 1, stop
                        // at the end and show the replay icon. Otherwise (for example the default
                        // model 0) realNum is increased, the timeline is restarted and the video
                        // seeks to 0 and plays again.
                        if (model_type == 2 || model_type == 3) {
                            bulletPlayer.setPlayWhenReady(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_original.setCompoundDrawables(null, null, drawable, null);
                            show_sub = true;
                        } else if (model_type == 1 && realNum > 0) {
                            show_sub = true;
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_original.setCompoundDrawables(null, null, drawable, null);
                            bulletPlayer.setPlayWhenReady(false);
                        } else {
                            realNum++;
                            onPlayTimeLine();
                            if (bulletPlayer != null) {
                                bulletPlayer.seekTo(0);
                                bulletPlayer.setPlayWhenReady(true);
                            }
                        }
                    } else {
                        if (realNum == 0) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (playbackState == Player.STATE_READY) {
                        isPrepared = true;
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Assumes the PlayerView's video surface is a SurfaceView; the cast fails if it is not.
        surfaceView = (SurfaceView) exoPlayerView.getVideoSurfaceView();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Binds the player to the surface only when the callback is for this view's own
                // holder.
                if (bulletPlayer != null && holder == surfaceView.getHolder()) {
                    if (bulletPlayer != null)
                        bulletPlayer.setVideoSurfaceHolder(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {

            }

            // Pauses playback when the surface goes away so the player is not rendering to a
            // surface that no longer exists.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                //暂停
                if (bulletPlayer != null && surfaceView != null) {
                    if (holder == surfaceView.getHolder()) {
                        if (bulletPlayer != null)
                            bulletPlayer.setPlayWhenReady(false);
                    }
                }
            }
        });
    }
    //点击事件
    private void canClick() {
        iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // An empty user id means nobody is logged in, so the login screen opens instead of
                // sending the follow request.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    attention(videoDetail.getUser_id());
                }
            }
        });
        // Opens the detail screen with the current videoDetail and records the detail-view probe.
        ivAdd.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(PlayerNewActivity.this, VideoDetailActivity.class).putExtra("data", videoDetail));
                placeProbe("checkout_video_detail");
            }
        }));


        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        // Sends "1" when the video is not yet liked and "3" when it is, then flips
                        // is_like locally and posts the matching pair of EventBus messages for
                        // other screens.
                        commentPickStepOn(videoDetail.getVideo_id(), PublicResource.getInstance().getUserId(), videoDetail.getIs_like() == 0 ? "1" : "3");
                        if (videoDetail.getIs_like() == 0) {
                            EventBus.getDefault().post(new BusMessage(31, videoDetail.getVideo_id()));
                            videoDetail.setIs_like(1);
                            EventBus.getDefault().post(new BusMessage(75, videoDetail));
                        } else {
                            EventBus.getDefault().post(new BusMessage(32, videoDetail.getVideo_id()));
                            videoDetail.setIs_like(0);
                            EventBus.getDefault().post(new BusMessage(76, videoDetail));
                        }
                    }
                }
            }
        });
    }

    /**
     * Called when the user presses the Back button.
     */
    @Override
    public void onBackPressed() {
        // When the screen was opened with page "h", the uploader's MineActivity is started before
        // this activity finishes.
        if (video_page != null && video_page.equals("h") && videoDetail != null) {
            startActivity(new Intent(this, MineActivity.class).putExtra("user_id", videoDetail.getUser_id()));
        }
        super.onBackPressed();
    }

    /**
     * Measures the popup's content view before showing it, so its size is known when it is placed
     * against view1.
     */
    private void showPop(int layoutId, ImageView view1) {

        subPopupWindow = new SubPopupWindow(this, layoutId, null, 0);
        subPopupWindow.getContentView().measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()), makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(view1);
    }

    /**
     * Turns a layout width or height into a MeasureSpec: WRAP_CONTENT becomes UNSPECIFIED, and any
     * other value is taken as an exact size, so 300 gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);

    }

    //停止播放
    @Override
    public void onPause() {
        super.onPause();
        // Any audio clip is stopped and the player is always paused, whichever branch runs.
        isPause = true;
        if (bulletPlayer != null) {
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            // In the modes that stop at the end, the engine is stopped and the caption index is
            // stepped back one if playback was running, clamped at 0, so 4 becomes 3 and 0 stays
            // 0. In the looping mode only the stop overlay is shown.
            if (model_type == 2 || model_type == 3 || (model_type == 1 && realNum > 0)) {
                ivStop.setVisibility(View.INVISIBLE);
                if (mEngine != null)
                    mEngine.stop();
                changePlayState();
                if (bulletPlayer.getPlayWhenReady()) {
                    nextCaptionIndex--;
                    nextCaptionIndex = nextCaptionIndex < 0 ? 0 : nextCaptionIndex;
                }
            } else {
                ivStop.setVisibility(View.VISIBLE);
            }
            bulletPlayer.setPlayWhenReady(false);
        }

    }
    //继续播放
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // When isNoNewPlayer is set, the existing player is returned to the saved position and
        // left paused.
        if (isNoNewPlayer) {
            startPlay();
        }
        // The first onResume, right after creation, only clears isFirstOpen; later resumes call
        // setPlayer and close the bottom dialog if it is still showing.
        if (!isFirstOpen) {
            setPlayer();
            try {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isFirstOpen = false;
        }

    }

    /**
     * Seeks to now_play_time seconds converted to milliseconds, so 12 gives 12000, and keeps
     * playback paused; exceptions are logged and ignored.
     */
    private void startPlay() {
        try {
            if (bulletPlayer != null) {
                bulletPlayer.seekTo(now_play_time * 1000);
                bulletPlayer.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Statistics are sent first, while videoDetail and the counters are still in place; if
        // videoDetail is null, sendUserDataPlay's catch swallows the failure.
        sendUserDataPlay();
        if (userTimer != null) {
            userTimer.cancel();
            userTimer = null;
        }
        if (myResult != null) {
            // myResult being non-null is the signal that the engine listener was registered, so
            // the engine is cancelled and the listener removed together.
            mEngine.cancel();
            mEngine.removeXSResultListener(myResult);
            myResult = null;
        }

        // Deletes the temporary recording folder under the AiUtil files directory.
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
        if (subPopupWindow != null) {
            if (subPopupWindow.isShowing()) {
                subPopupWindow.dismiss();
            }
        }
        if (bulletPlayer != null) {
            bulletPlayer.release();
            bulletPlayer = null;
            if (exoPlayerView != null) {
                exoPlayerView.removeAllViews();
                exoPlayerView = null;
            }
        }
        SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        // Without video detail, EventBus unregistering and the finish probe are both skipped.
        if (videoDetail == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        placeProbe("finish_contributor_video");
    }

    /**
     * Builds the action record from the counters kept during playback, serializes it with Gson and
     * posts it; any exception is swallowed so closing the screen never fails here.
     */
    private void sendUserDataPlay() {
        try {
            UserNewActionBean actionBean = new UserNewActionBean();
            actionBean.setPage_num(0);
            actionBean.setAction_id(0);
            actionBean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            actionBean.setComplete(realNumPost);
            // Play mode 3 is reported as 2 and other modes as they are, so 1 stays 1 and 3 becomes
            // 2.
            actionBean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            actionBean.setExperience_type(6);
            actionBean.setVideoLook(videoLook);
            actionBean.setPlaylist_id(videoDetail.getPlaylist_id());
            // User level divided by ten and truncated, so level 37 gives difficulty 3.
            actionBean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0F));
            // Watch time is full plays times audio duration plus the current position in
            // milliseconds; with duration 30000, realNumPost 2 and now_play_time 5 this gives
            // 60000 + 5000 = 65000.
            actionBean.setVideo_during(videoDetail.getAudio_duration() * realNumPost + now_play_time * 1000);
            actionBean.setPlaylist_id(videoDetail.getPlaylist_id());
            actionBean.setVideo_id(videoDetail.getVideo_id());
            actionBean.setPlaylist_type(videoDetail.getPlaylist_type());
            actionBean.setVideo_length(videoDetail.getAudio_duration());
            String actionJson = GsonUtils.getInstance().toJson(actionBean);
            sendAction(actionJson);
            Logs.e("动态：" + actionJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts the action JSON without waiting on the outcome; both callbacks are empty, so a failed
     * upload is dropped silently.
     */
    private void sendAction(String actionJson) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(
                actionJson
        ), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
            }

            @Override
            protected void onFailure(Throwable e, boolean canRetry, BaseResult baseResult) {
            }
        });

    }
}
