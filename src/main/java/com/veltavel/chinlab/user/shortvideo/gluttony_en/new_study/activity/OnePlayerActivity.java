/*
 * Plays one user-posted video or audio clip, fetched again by id from the server, and loops it
 * with ExoPlayer through a disk cache. Around the clip it offers like, follow, comment, share,
 * privacy, delete, download and caption-edit actions. onCreate reads the intent extras, sets up
 * the share SDK handles and calls getVideoDetail, whose success path runs initVideo, which builds
 * the player through initPlayer, fills the overlay and wires every click handler. A 100 ms Timer
 * polls the player to drive the seek bar, clock and subtitles, while a 3-second RxJava timer hides
 * the controls. EventBus messages keep counts and follow state in step with other screens, and can
 * release the player, which onResume rebuilds. onDestroy reports how much was watched.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NetWorkUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoFinalDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UpdateUserVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentCountsCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements WbShareCallback so the Weibo share handler can report its outcome back to this screen
 * after onActivityResult hands it the result intent.
 */
public class OnePlayerActivity extends BaseActivity implements WbShareCallback {
    @BindView(R.id.exo_player_view)
    PlayerView exoPlayerView;
    @BindView(R.id.progress_bar)
    ImageView progress_bar;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    /**
     * Created by initPlayer, and released and set to null when message id 14 arrives. Every use is
     * null-checked because the field stays null from that release until onResume rebuilds it.
     */
    private SimpleExoPlayer bulletPlayer;
    /**
     * Set false each time a player is built and true once the player first reports STATE_READY.
     */
    private boolean isPrepared;
    /**
     * Counts completed passes through the clip. It rises on every STATE_ENDED and limits
     * first-ready work (seek bar wiring, animator start) to the first pass. onDestroy multiplies
     * the duration by it to report time watched.
     */
    private int realNum;
    private Tencent mTencent;
    private WbShareHandler shareHandler;
    private AuthInfo authInfo;
    private IWXAPI api;
    /**
     * Starts as the "data" intent extra and is replaced by the server copy in getVideoDetail. From
     * then on every label, request and click handler reads it, and the handlers change its like,
     * share, follow and comment fields in place.
     */
    UserVideoMsgBean resultBean;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_time_now)
    TextView tvTimeNow;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_set)
    TextView ivSet;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.rl_over_player)
    RelativeLayout rlOverPlayer;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.progress_download)
    ProgressBar progressDownload;
    @BindView(R.id.tv_down_tips)
    TextView tvDownTips;
    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;
    @BindView(R.id.round_image_view_small)
    RoundImageView roundImageViewSmall;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.fl_image_small)
    FrameLayout flImageSmall;
    /**
     * Whichever avatar frame is visible for an audio clip, small or large. initAnimator rotates
     * this frame.
     */
    private FrameLayout show_image;
    private Dialog shareDialog;
    private CommentNewFragment commentFragment;
    private LikeCommentBean likeCommentBean;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    /**
     * The 100 ms position poller. timerManager always cancels the previous instance before it
     * creates a new one.
     */
    private Timer userTimer;
    /**
     * True after the user paused with the pause button. The comment sheet's dismiss handler reads
     * it so that closing comments does not restart a clip the user stopped on purpose.
     */
    private boolean click_pause;
    /**
     * When true, the comment sheet opens right after the video details load.
     */
    private boolean show_comment;
    /**
     * Draft text kept between comment-sheet openings. Each dismiss stores the text and the next
     * newInstance passes it back.
     */
    private String old_text = "";
    /**
     * Draft state from the two-argument dismiss callback. It is handed back to the next comment
     * sheet together with inputBeans.
     */
    private String old_help_text = "";
    private ArrayList<InputBean> inputBeans = new ArrayList<>();
    @BindView(R.id.tv_sub)
    MyTextView tvSub;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.iv_record_image)
    ImageView iv_record_image;
    private ShareUtils shareUtils;
    /**
     * The pending 3-second auto-hide. Callers dispose it before they start a new one, so normally
     * only one hide is scheduled at a time.
     */
    private Disposable subscribe;
    /**
     * Rotation animator, only created for non-video clips. It starts on the first READY and pauses
     * and resumes with playback.
     */
    private ObjectAnimator mAnimator;
    /**
     * Page code from the intent, 5 when the extra is missing. It is forwarded to the comment sheet
     * and to the watch report.
     */
    private int from_page;
    private String action;
    /**
     * False while the user drags the seek bar. The poller then skips its updates so it does not
     * pull the thumb back to the playing position.
     */
    private boolean play_dismiss = true;
    /**
     * Whether the control overlay is shown. onClickScreen toggles it, and the auto-hide sets it
     * false.
     */
    private boolean show_view = true;
    /**
     * Last known position in whole seconds, as written by the poller. Restores multiply it by 1000
     * before seeking, and onDestroy adds it to the watch report.
     */
    private int now_play_time;
    /**
     * True once message id 14 has released the player. onResume then builds a new one, and the
     * comment dismiss handler seeks it back to now_play_time.
     */
    private boolean isNoNewPlayer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fb_user_caption)
    FrameLayout fb_user_caption;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_one);
        ButterKnife.bind(this);
        // Stops the player held by the shared SimpleRecordUtil instance before this screen starts
        // its own playback.
        SimpleRecordUtil.getInstance(this).stopPlayer();
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must carry at least the video id and the owner id. getVideoDetail reads both before any
        // network call.
        resultBean = (UserVideoMsgBean) getIntent().getSerializableExtra("data");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                finish();
            }
        }));
        // The QQ, Weibo and WeChat handles are created here because ShareUtils takes all three.
        // The Weibo handler must be registered before onActivityResult passes result intents to
        // it.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://app.example/share.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);
        likeCommentBean = getIntent().getParcelableExtra("likeCommentBean");
        show_comment = getIntent().getBooleanExtra("show_comment", false);
        // 5 is the fallback page code when the caller gave none.
        from_page = getIntent().getIntExtra("from_page", 5);
        action = getIntent().getStringExtra("action");
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(OnePlayerActivity.this, api, mTencent, shareHandler);
        // A missing or incomplete "data" extra makes getVideoDetail throw. The catch only logs it,
        // so the screen then stays without a player.
        try {
            //通過最新的videoId 查询视频服务器的videoMsg
            getVideoDetail(resultBean.getVideo_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current metadata for videoId and, on success, either shows a private or deleted
     * notice or builds the player and UI through initVideo. It can also open the comment sheet
     * right away when show_comment is set.
     */
    private void getVideoDetail(String videoId) {
        // Returns silently when the API service is not ready, and the screen then stays empty.
        if (RetrofitClient.apiService == null) return;
        String not_need;
        // The third request argument depends on ownership: "1" when the signed-in user owns the
        // clip, "2" otherwise.
        if (resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            not_need = "1";
        } else {
            not_need = "2";
        }
        Observable<BaseResult<UserVideoMsgBean>> call = RetrofitClient.apiService.getUserVideoMsg(PublicResource.getInstance().getUserId(), videoId, not_need);
        RetrofitClient.getInstance(this).HttpPost(call, new HttpCallBack<UserVideoMsgBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserVideoMsgBean> data) {
                // The response may arrive after the activity is gone, so it is dropped unless the
                // activity is alive and state is 0.
                if (OnePlayerActivity.this != null && !OnePlayerActivity.this.isDestroyed() && data.getState() == 0 && data.getData() != null) {
                    UserVideoMsgBean ts = data.getData();
                    // A body with no video id is treated as a deleted clip, so the video_delete
                    // notice is shown instead of a player.
                    if (ts != null && ts.getVideo_id() != null) {
                        resultBean = ts;
                        // A clip with secret 2 is only played for its owner. Anyone else gets the
                        // private notice and no player is built.
                        if (ts.getSecret() == 2 && !resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())) {
                            SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.video_private);
                        } else {
                            initVideo();
                            //直接打开评论页面
                            if (show_comment && getFragmentManager() != null) {
                                PublicResource.getInstance().setNowCommentByVideo(resultBean.getVideo_id());
                                PublicResource.getInstance().setNowVideoByAuthor(resultBean.getUser_id());
                                PublicResource.getInstance().setNowVideoByName(resultBean.getVideo_name());
                                CommentNewFragment commentFragment = CommentNewFragment.newInstance(3, resultBean.getUser_image(), resultBean.getUser_nikename(), likeCommentBean, true, "t", old_text, new CommentDismiss() {
                                    @Override
                                    public void onDismiss(String s) {
                                        old_text = s;
                                    }

                                    @Override
                                    public void onDismiss(String s, ArrayList<InputBean> dismissInputBean) {
                                        old_help_text = s;
                                        inputBeans = dismissInputBean;
                                    }
                                }, resultBean.getUser_id(), "2", resultBean.getCn_topic_name(),from_page,old_help_text,inputBeans,resultBean.getAssist_content(),action);
                                // The count is only updated when the callback's video id matches
                                // the loaded clip. The label shows counts + assist_num + 1, so 4
                                // comments and 2 assists display as 7.
                                commentFragment.setCommentCallBack(new CommentCountsCallback() {
                                    @Override
                                    public void onCallback(int counts, String video_id) {
                                        try {
                                            if (video_id != null && video_id.equals(ts.getVideo_id()) && tvComment != null && ts != null) {
                                                ts.setComment(counts);
                                                tvComment.setText(DateUtil.getLikeNum(counts + ts.getAssist_num() + 1));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Showing a DialogFragment after the state has been saved throws
                                // IllegalStateException, so the sheet is skipped in that case.
                                // When it is shown, playback is paused and the play icon is shown.
                                if (!isDestroyed() && !getSupportFragmentManager().isStateSaved()) {
                                    commentFragment.show(getSupportFragmentManager(), null);
                                    if (bulletPlayer != null) {
                                        bulletPlayer.setPlayWhenReady(false);
                                    }
                                    if (ivPause != null) {
                                        ivPause.setImageResource(R.drawable.icon_play);
                                    }
                                    if (ivStop != null) {
                                        ivStop.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else {
                        SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.video_delete);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UserVideoMsgBean> ts) {
                // The catch keeps a failure without a result object from crashing the activity.
                // Only state 10097 shows the private notice.
                try {
                    if (ts.getState() == 10097) {
                        SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.video_private);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void initSub(long currentPosition) {
        // Optional needs API 24, which is why the method carries SuppressLint. A null subtitle
        // list skips everything, so the overlay keeps whatever it showed last.
        Optional.ofNullable(resultBean.getVideo_subtitle()).ifPresent(data -> {
            resultBean.getVideo_subtitle().size();
            fb_user_caption.removeAllViews();
            FlexboxLayout flexboxLayout = new FlexboxLayout(this);
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            flexboxLayout.setJustifyContent(JustifyContent.CENTER);
            for (int i = 0; i < resultBean.getVideo_subtitle().size(); i++) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(20);

                // The font asset is loaded for every subtitle on every 100 ms tick.
                textView.setTypeface(Typeface.createFromAsset(getAssets(),"simsun.ttc"));
                textView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.black50));
                textView.setTextColor(getResources().getColor(R.color.white));
                // The style is applied after the size and colour calls, so any attribute the style
                // defines overrides the values set above.
                textView.setTextAppearance(this, R.style.TabLayoutTextStyle);
                // Start and end times are strings of seconds, multiplied by 1000 to compare with
                // milliseconds. The window includes its start and excludes its end, so a cue
                // ending at 3.2 and one starting at 3.2 never show together. A non-numeric time
                // throws NumberFormatException.
                if (currentPosition >= Float.parseFloat(resultBean.getVideo_subtitle().get(i).startTime) * 1000 && currentPosition < Float.parseFloat(resultBean.getVideo_subtitle().get(i).endTime) * 1000) {
                    textView.setText(resultBean.getVideo_subtitle().get(i).dec);
                    flexboxLayout.addView(textView);
                }
            }
            fb_user_caption.addView(flexboxLayout);
        });
    }

    /**
     * Runs after a successful detail load. It sets up the display for the media type, builds and
     * starts the player, fills every label from resultBean, starts the poller and installs all
     * click handlers. It relies on resultBean already being the server copy.
     */
    private void initVideo() {
        // Media type 1 is drawn in the PlayerView at fixed width. Any other type shows a cover
        // image, either the clip's own image with a resize query or a bundled background when
        // there is none.
        if (resultBean.getMedia_type() == 1) {
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        } else {
            if (resultBean.getVideo_img() != null && !resultBean.getVideo_img().isEmpty()) {
                iv_record_image.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(this, iv_record_image, Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img() + "?imageView2/0/h/790", R.drawable.record_back_iamge);
            } else {
                iv_record_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_record_image.setImageResource(R.drawable.record_back_iamge);
            }
        }
        // Loads the animated loading drawable into progress_bar at 200 dp, with hardware bitmaps
        // disallowed. initPlayer's listener hides it once the player is READY.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.DEFAULT).disallowHardwareConfig())
                .load(R.drawable.loading).apply(RequestOptions.overrideOf(Util.dip2px(this, 200), Util.dip2px(this, 200)))
                .into(progress_bar);

        // The player has to exist before playWhenReady can be set, so initPlayer runs first.
        initPlayer();
        if (bulletPlayer != null) {
            bulletPlayer.setPlayWhenReady(true);
        }
        if (ivStop != null) {
            ivStop.setVisibility(View.GONE);
        }
        GlideUtil.displayImg(this, ivAvatar, Config.DOWNLOAD_BASE_URL + resultBean.getUser_image() + "?imageView2/0/h/300", R.drawable.default_head);
        tvNickName.setText(resultBean.getUser_nikename());
        // The initial total is comment + assist_num + 1, the same rule as later updates. For
        // example, 3 comments and 1 assist show as 5.
        tvComment.setText(DateUtil.getLikeNum(resultBean.getComment() + resultBean.getAssist_num() + 1));
        // Zero likes show a single space, so only the icon is visible.
        if (resultBean.getLike() == 0) {
            tvLike.setText(" ");
        } else {
            tvLike.setText(DateUtil.getLikeNum(resultBean.getLike()));
        }
        // setCompoundDrawables uses each drawable's bounds as they are, so setBounds must come
        // first or the icon would have no size.
        if (resultBean.getIs_like() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_like_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(null, drawable, null, null);
            tvLike.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_unlike_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(null, drawable, null, null);
            tvLike.setTextColor(getResources().getColor(R.color.white));
        }
        ivSet.setText(DateUtil.getLikeNum(resultBean.getShare_num()));
        // Starts the 100 ms poller that drives the seek bar, clock and captions.
        timerManager();
        // The follow button is hidden on the user's own clip. Otherwise user_per 0, 2 or 4 shows
        // the follow style, 1 shows followed and 3 shows mutual, and any other value leaves the
        // button unchanged.
        if (resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            tvAttention.setVisibility(View.GONE);
        } else {
            int type = resultBean.getUser_per();
            if (type == 0 || type == 2 || type == 4) {
                tvAttention.setText("+ 关注");
                EventBus.getDefault().post(new BusMessage(38, ""));
                tvAttention.setTextColor(getResources().getColor(R.color.white));
                tvAttention.setBackgroundResource(R.drawable.attention_back_yellow);
            } else if (type == 1 || type == 3) {
                if (type == 1) {
                    tvAttention.setText(R.string.has_attention);
                } else if (type == 3) {
                    tvAttention.setText(R.string.attention_each);
                }
                tvAttention.setTextColor(getResources().getColor(R.color.colorAccent));
                tvAttention.setBackgroundResource(R.drawable.attention_back_white);
            }
        }
        tvComment.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                // An empty user id means nobody is signed in. The login screen is opened with
                // can_close instead of the comment sheet.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(OnePlayerActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    showComment();
                }
            }
        }));
        if (resultBean.getUser_desc() != null && !resultBean.getUser_desc().isEmpty()) {
            tvContent.setText(resultBean.getUser_desc());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        tvTopic.setVisibility(View.VISIBLE);
        // The topic click is only wired when a playlist or topic name exists. playlist_type is
        // parsed as an int: 3 or 4 opens the collection by name, falling back to the topic name,
        // and anything else opens the playlist by id. A null or non-numeric type throws from
        // Integer.parseInt.
        if ((resultBean.getPlaylist_name() != null && !resultBean.getPlaylist_name().isEmpty()) || (resultBean.getCn_topic_name() != null && !resultBean.getCn_topic_name().isEmpty())) {
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt(resultBean.getPlaylist_type()) == 3 || Integer.parseInt(resultBean.getPlaylist_type()) == 4) {
                        String playlist_name = resultBean.getPlaylist_name();
                        if (playlist_name == null || playlist_name.isEmpty()) {
                            playlist_name = resultBean.getCn_topic_name();
                        }
                        startActivity(new Intent(OnePlayerActivity.this, CollectionDetailNewActivity.class).putExtra("word", playlist_name));
                    } else {
                        startActivity(new Intent(OnePlayerActivity.this, PlaylistDetailActivity.class).putExtra("playlist_id", resultBean.getPlaylist_id()));
                    }
                }
            });
        }
        // shoot_type picks the topic label: 1 shows the topic, 2 the playlist, 3 reply, 0 the
        // shoot label or hides the view, and 5, 6 and 7 fixed labels. Any other value shows
        // imitation. Types 3, 5, 6, 7 and the fallback replace the click handler set above with
        // one that opens the original clip.
        if (resultBean.getShoot_type() == 1) {
            tvTopic.setText("#" + resultBean.getCn_topic_name());
        } else if (resultBean.getShoot_type() == 2) {
            tvTopic.setText("#" + resultBean.getPlaylist_name());
        } else if (resultBean.getShoot_type() == 3) {
            if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                tvTopic.setText("回复 查看原视频");
            } else {
                tvTopic.setText("回复");
            }
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the video id is filled in on the bean. The click does nothing when
                    // there is no contributor video id.
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                        bean.setVideo_id(resultBean.getContributor_video_id());
                        startActivity(new Intent(OnePlayerActivity.this, PlayerNewActivity.class).putExtra("data", bean));
                    }
                }
            });
        } else if (resultBean.getShoot_type() == 0) {
            if (resultBean.getShoot_label() != null && !resultBean.getShoot_label().isEmpty()) {
                tvTopic.setText(resultBean.getShoot_label());
            } else {
                // This overrides the VISIBLE set above when there is no shoot label to show.
                tvTopic.setVisibility(View.GONE);
            }
        } else if (resultBean.getShoot_type() == 5) {
            tvTopic.setText("复述大意 查看原视频");
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                        bean.setVideo_id(resultBean.getContributor_video_id());
                        startActivity(new Intent(OnePlayerActivity.this, PlayerNewActivity.class).putExtra("data", bean));
                    }
                }
            });
        } else if (resultBean.getShoot_type() == 6) {
            tvTopic.setText("配音模仿 查看原视频");
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                        bean.setVideo_id(resultBean.getContributor_video_id());
                        startActivity(new Intent(OnePlayerActivity.this, PlayerNewActivity.class).putExtra("data", bean));
                    }
                }
            });
        } else if (resultBean.getShoot_type() == 7) {
            tvTopic.setText("原文朗读 查看原视频");
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                        bean.setVideo_id(resultBean.getContributor_video_id());
                        startActivity(new Intent(OnePlayerActivity.this, PlayerNewActivity.class).putExtra("data", bean));
                    }
                }
            });
        } else {
            if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                tvTopic.setText("模仿 查看原视频");
            } else {
                tvTopic.setText("模仿");
            }
            tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoDetailBean.ResultBean bean = new VideoDetailBean.ResultBean();
                    if (resultBean.getContributor_video_id() != null && !resultBean.getContributor_video_id().isEmpty()) {
                        bean.setVideo_id(resultBean.getContributor_video_id());
                        startActivity(new Intent(OnePlayerActivity.this, PlayerNewActivity.class).putExtra("data", bean));
                    }
                }
            });
        }
        // A tap while playing toggles the overlay. A tap while paused resumes playback and swaps
        // the icons back to the playing state.
        rlOverPlayer.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (bulletPlayer != null) {
                    if (bulletPlayer.getPlayWhenReady()) {
                        onClickScreen();
                    } else {
                        ivPause.setImageResource(R.drawable.icon_pause);
                        ivStop.setVisibility(View.GONE);
                        bulletPlayer.setPlayWhenReady(true);
                    }
                }
            }
        }));
        // Pausing cancels the pending auto-hide, keeps the controls shown and sets click_pause so
        // the comment sheet will not resume playback. Resuming clears the flag, re-arms the
        // 3-second hide and resumes the rotation.
        ivPause.setOnClickListener(view -> {
            if (bulletPlayer != null) {
                if (bulletPlayer.getPlayWhenReady()) {
                    if (subscribe != null) subscribe.dispose();
                    showOrHide(View.VISIBLE);
                    click_pause = true;
                    bulletPlayer.setPlayWhenReady(false);
                    ivPause.setImageResource(R.drawable.icon_play);
                    if (ivStop != null) ivStop.setVisibility(View.VISIBLE);
                    if (mAnimator != null)
                        mAnimator.pause();
                } else {
                    if (subscribe != null) subscribe.dispose();
                    click_pause = false;
                    bulletPlayer.setPlayWhenReady(true);
                    ivPause.setImageResource(R.drawable.icon_pause);
                    if (ivStop != null) ivStop.setVisibility(View.GONE);
                    timerMethod();
                    if (mAnimator != null)
                        mAnimator.resume();
                }
            }
        });
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(OnePlayerActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    // The current user_per is passed along so attention can choose between follow
                    // and unfollow.
                    attention(resultBean.getUser_id(), resultBean.getUser_per());
                }
            }
        });
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "1" to like an unliked clip and "3" to unlike a liked one.
                // commentPickStepOn reads the same code to update the local state.
                if (!PublicResource.getInstance().getUserId().isEmpty()) {
                    //点赞或取消点赞视频
                    commentPickStepOn(resultBean.getVideo_id(), PublicResource.getInstance().getUserId(),
                            resultBean.getIs_like() == 0 ? "1" : "3");
                } else {
                    startActivity(new Intent(OnePlayerActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                }
            }
        });

        ivSet.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(OnePlayerActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                } else {
                    showShare();
                }
            }
        }));
        llNickName.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(OnePlayerActivity.this, MineActivity.class).putExtra("user_id", resultBean.getUser_id()));
            }
        }));
        // The seek bar counts in milliseconds, the same unit the poller writes. For example, a
        // duration of 125000 ms sets the max to 125000 and the total label to "02:05".
        seekBar.setMax(resultBean.getDuration());
        seekBar.setProgress(0);
        tvTimeAll.setText(getTime(resultBean.getDuration()));
        tvTimeNow.setText(getTime(0));
    }

    /**
     * Hiding cancels any pending auto-hide. Showing re-arms it, so the controls disappear again
     * after 3 seconds.
     */
    private void onClickScreen() {
        //点击屏幕
        if (show_view) {
            //进行隐藏
            showOrHide(View.GONE);
            show_view = false;
            if (subscribe != null) subscribe.dispose();
        } else {
            //进行显示
            showOrHide(View.VISIBLE);
            show_view = true;
            if (subscribe != null) subscribe.dispose();
            timerMethod();
        }
    }

    /**
     * Opens the comment sheet for the loaded clip and pauses playback while it is up. Unlike the
     * automatic path, it passes no likeCommentBean, false and no action argument.
     */
    private void showComment() {
        PublicResource.getInstance().setNowCommentByVideo(resultBean.getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(resultBean.getUser_id());
        PublicResource.getInstance().setNowVideoByName(resultBean.getVideo_name());
        if (getFragmentManager() != null) {
            commentFragment = CommentNewFragment.newInstance(3, resultBean.getUser_image()
                    , resultBean.getUser_nikename(), null, false, "2", old_text, new CommentDismiss() {
                        @Override
                        public void onDismiss(String s) {
                            // On dismiss the controls come back and the draft is kept. Playback
                            // resumes only if the user had not paused it. If the player was
                            // rebuilt meanwhile, it first seeks to now_play_time * 1000, so 42
                            // seconds becomes 42000 ms, and then the rebuild flag is cleared.
                            showOrHide(View.VISIBLE);
                            old_text = s;
                            //播放器恢复
                            if (!click_pause) {
                                if (isNoNewPlayer) {//之前是被销毁了,要重新更新播放器
                                    if (bulletPlayer != null) {
                                        bulletPlayer.seekTo(now_play_time * 1000);
                                        bulletPlayer.setPlayWhenReady(true);
                                        if (ivStop != null) {
                                            ivStop.setVisibility(View.GONE);
                                        }
                                        if (ivPause != null) {
                                            ivPause.setImageResource(R.drawable.icon_pause);
                                        }
                                        isNoNewPlayer = false;
                                    }
                                } else {
                                    if (bulletPlayer != null) {
                                        bulletPlayer.setPlayWhenReady(true);
                                    }
                                    if (ivStop != null) {
                                        ivStop.setVisibility(View.GONE);
                                    }
                                    if (ivPause != null) {
                                        ivPause.setImageResource(R.drawable.icon_pause);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDismiss(String s, ArrayList<InputBean> dismissInputBean) {
                            old_help_text = s;
                            showOrHide(View.VISIBLE);
                            inputBeans = dismissInputBean;
                        }
                    }, resultBean.getUser_id(), "2", resultBean.getCn_topic_name(),from_page,old_help_text,inputBeans,resultBean.getAssist_content());
            // Uses the same counting rule as the automatic path: the label becomes counts +
            // assist_num + 1 when the video id matches.
            commentFragment.setCommentCallBack((counts, video_id) -> {
                try {
                    if (video_id != null && video_id.equals(resultBean.getVideo_id()) && tvComment != null && resultBean != null) {
                        resultBean.setComment(counts);
                        tvComment.setText(DateUtil.getLikeNum(counts + resultBean.getAssist_num() + 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // This path has no isStateSaved check, unlike the automatic path.
            if (!isDestroyed()) {
                commentFragment.show(getSupportFragmentManager(), null);
                if (bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(false);
                }
                if (ivStop != null) ivStop.setVisibility(View.VISIBLE);
                if (ivPause != null) ivPause.setImageResource(R.drawable.icon_play);
            }
        }
    }

    /**
     * Builds a new SimpleExoPlayer on each call. Media is read through a CacheDataSourceFactory
     * backed by the shared VideoCache, so looping and repeat visits can be served from disk. The
     * URL is DOWNLOAD_BASE_URL followed by video_name.
     */
    private void initPlayer() {
        bulletPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        //选择地址来源
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "gluttony"));
        SimpleCache simpleCache = VideoCache.getInstance(this);
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + resultBean.getVideo_name()));
        bulletPlayer.prepare(mediaSource);
        bulletPlayer.setVolume(10f);
        isPrepared = false;
        // READY hides the spinner. On the first pass (realNum 0) it also wires the seek bar
        // through canClick and starts the rotation for media type 2. READY can come again after a
        // seek or buffering while realNum is still 0, so canClick may run more than once.
        bulletPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady) {
                    Logs.e("onPlayerStateChanged:" + playbackState);
                    if (playbackState == Player.STATE_READY) {
                        isPrepared = true;
                        progress_bar.setVisibility(View.GONE);
                        if (realNum == 0) {
                            canClick();
                            if (resultBean.getMedia_type() == 2) {
                                if (mAnimator != null)
                                    mAnimator.start();
                            }
                        }
                    } else if (playbackState == Player.STATE_ENDED) {
                        //播放结束后从头循环
                        realNum++;
                        if (bulletPlayer != null) {
                            bulletPlayer.seekTo(0);
                            bulletPlayer.setPlayWhenReady(true);
                        }
                    } else {
                        // Buffering shows the spinner only on the first pass, so later loops do
                        // not flash it.
                        if (realNum == 0) progress_bar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (playbackState == Player.STATE_READY) {
                        isPrepared = true;
                        progress_bar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Video clips are attached to the PlayerView with its built-in controller turned off. The
        // surface callbacks reattach a recreated surface and pause when it is destroyed. The
        // holder identity check ignores surfaces other than the view's own.
        if (resultBean.getMedia_type() == 1) {
            exoPlayerView.setVisibility(View.VISIBLE);
            exoPlayerView.setPlayer(bulletPlayer);
            exoPlayerView.setUseController(false);
            surfaceView = (SurfaceView) exoPlayerView.getVideoSurfaceView();
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {    //监听
                @Override
                public void surfaceCreated(SurfaceHolder holder) {      //创建
                    if (bulletPlayer != null && holder == surfaceView.getHolder()) {
                        if (bulletPlayer != null) bulletPlayer.setVideoSurfaceHolder(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {    //销毁
                    if (bulletPlayer != null && surfaceView != null && holder == surfaceView.getHolder()) {
                        if (bulletPlayer != null) bulletPlayer.setPlayWhenReady(false);
                        if (ivStop != null) ivStop.setVisibility(View.VISIBLE);
                        if (ivPause != null) ivPause.setImageResource(R.drawable.icon_play);
                    }
                }
            });
        } else {
            // Audio clips show the record layout. When there is text content, a small avatar and a
            // scrolling transcript are shown; otherwise a large avatar is shown. The frame chosen
            // becomes show_image for the rotation.
            rlRecord.setVisibility(View.VISIBLE);
            if (resultBean.getContent() != null && !resultBean.getContent().isEmpty()) {
                tvSub.setText(resultBean.getContent());
                tvSub.setMovementMethod(ScrollingMovementMethod.getInstance());
                flImageSmall.setVisibility(View.VISIBLE);
                flImage.setVisibility(View.GONE);
                tvSub.setVisibility(View.VISIBLE);
                GlideUtil.displayImg(this, roundImageViewSmall, Config.DOWNLOAD_BASE_URL + resultBean.getUser_image(), R.drawable.default_head);
                tvContent.setText(resultBean.getContent());
                show_image = flImageSmall;
            } else {
                flImageSmall.setVisibility(View.GONE);
                flImage.setVisibility(View.VISIBLE);
                tvSub.setVisibility(View.GONE);
                GlideUtil.displayImg(this, roundImageView, Config.DOWNLOAD_BASE_URL + resultBean.getUser_image(), R.drawable.default_head);
                show_image = flImage;
            }
            initAnimator(show_image);
        }
    }

    /**
     * Formats milliseconds as mm:ss with zero padding. Minutes are not wrapped at 60, so 3725000
     * ms is 3725 s, which is 62 min 5 s and displays as "62:05".
     */
    private String getTime(int length) {
        //ms转s，除1000
        int second = length / 1000;
        //下面表示秒
        int un_second = second % 60;
        //下面表示分钟
        int min = second / 60;
        String un = "";
        String m = "";
        if (un_second < 10) {
            un = "0" + un_second;
        } else {
            un = String.valueOf(un_second);
        }
        if (min < 10) {
            m = "0" + min;
        } else {
            m = String.valueOf(min);
        }
        return m + ":" + un;
    }

    /**
     * Installs the seek-bar listener once the player is ready, then arms the first auto-hide. Only
     * changes made by the user seek the player, and the progress value is in milliseconds, which
     * matches seekTo.
     */
    private void canClick() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    now_play_time = progress / 1000;
                    bulletPlayer.seekTo(progress);
                    Logs.e("CurrentPosition:onProgressChanged" + bulletPlayer.getCurrentPosition());
                    if (subscribe != null) subscribe.dispose();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a drag stops the poller from writing the bar and cancels the auto-hide.
                if (subscribe != null) subscribe.dispose();
                play_dismiss = false;
                Logs.e("开始拖动");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (subscribe != null) subscribe.dispose();
                Logs.e("CurrentPosition:onStopTrackingTouch" + bulletPlayer.getCurrentPosition());
                // Ending the drag lets the poller write again. The auto-hide is only re-armed if
                // the clip is playing, so the controls stay up while paused.
                play_dismiss = true;
                Logs.e("结束拖动");
                if (bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {
                    timerMethod();
                }
            }
        });
        timerMethod();
    }

    /**
     * Replaces any running poller with a new Timer that fires at once and then every 100 ms. Each
     * tick hops to the UI thread to update the views. For example, 61340 ms sets now_play_time to
     * 61, the clock to "01:01" and the bar to 61340.
     */
    private void timerManager() {
        if (userTimer != null) userTimer.cancel();
        userTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //先进行判断,如果在移动进度条,就不需要走这一步
                        if (!play_dismiss) return;
                        if (bulletPlayer != null) {
                            long CurrentPosition = bulletPlayer.getCurrentPosition();
                            Logs.e("CurrentPosition:" + CurrentPosition);
                            now_play_time = (int) (CurrentPosition / 1000);
                            seekBar.setProgress((int) CurrentPosition);
                            tvTimeNow.setText(getTime((int) CurrentPosition));
                            initSub(CurrentPosition);
                        }
                    }
                });
            }
        };
        userTimer.schedule(task, 0, 100);
    }

    /**
     * Observable.timer emits on RxJava's computation scheduler by default, which is why showOrHide
     * posts its view changes to the UI thread. The field is overwritten here, so callers dispose
     * the old timer first.
     */
    private void timerMethod() {
        subscribe = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logs.e("timerMethod:三秒后");
                        //隐藏
                        show_view = false;
                        showOrHide(View.GONE);
                    }
                });
    }

    /**
     * Safe to call from the Rx timer thread because the three containers are only changed inside
     * runOnUiThread. They always share one visibility.
     */
    private void showOrHide(int state) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlControl.setVisibility(state);
                    rlBottom.setVisibility(state);
                    llDetail.setVisibility(state);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new bottom-sheet dialog on every call. Caption editing is only shown to the owner
     * when subtitles exist. Download is only shown to the owner and not for media type 2. Privacy
     * and delete are only shown to the owner, and report only to others.
     */
    private void showShare() {
        shareDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_new, null);
        TextView tv_share_wechat = (TextView) contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = (TextView) contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = (TextView) contentView.findViewById(R.id.tv_share_webo);
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = (TextView) contentView.findViewById(R.id.tv_share_qqZ);
        LinearLayout ll_bottom = (LinearLayout) contentView.findViewById(R.id.ll_bottom);
        TextView tv_share_report = (TextView) contentView.findViewById(R.id.tv_share_report);
        TextView tv_set_private = (TextView) contentView.findViewById(R.id.tv_set_private);
        TextView tv_to_delete = (TextView) contentView.findViewById(R.id.tv_to_delete);
        TextView tvDownLoadVideo = (TextView) contentView.findViewById(R.id.tv_downlog_video);
        TextView tvUpdataCaption = (TextView) contentView.findViewById(R.id.tv_updata_caption);
        if (resultBean.getVideo_subtitle() == null || resultBean.getVideo_subtitle().size() <= 0 || !resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            //如果字幕没有值或者不是当前的取消
            tvUpdataCaption.setVisibility(View.GONE);
        }
        //如果不是自己的视频或者是音频则不可下载
        if (!resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())||resultBean.getMedia_type()==2) {
            tvDownLoadVideo.setVisibility(View.GONE);
        }
        if (!resultBean.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            //只有作者有权限删除视频
            tv_set_private.setVisibility(View.GONE);
            tv_to_delete.setVisibility(View.GONE);
        } else {
            tv_share_report.setVisibility(View.GONE);//作者没有举报功能
            // Secret 1 labels the toggle as making the clip private, and any other value labels it
            // as making the clip public, matching what the click handler below sends.
            if (resultBean.getSecret() == 1) {
                tv_set_private.setText("设为私密");
            } else {
                tv_set_private.setText("设为公开");
            }
            resultBean.getIs_work();
        }
        // The share buttons pass platform codes "1" to "5" to getLinkUrl. The two WeChat targets
        // first check that the app is installed.
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(resultBean, "1", "1");
                }
            }

        });
        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_wechat);
                } else {
                    getLinkUrl(resultBean, "1", "2");
                }
            }
        });
        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLinkUrl(resultBean, "1", "3");
            }
        });
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLinkUrl(resultBean, "1", "4");
            }
        });
        tv_share_qqZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLinkUrl(resultBean, "1", "5");
            }
        });
        tv_set_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the current secret: 1 becomes "2", and anything else
                // becomes "1". The local value only changes when updateVideoState succeeds.
                if (resultBean.getSecret() == 1) {
                    updateVideoState("2", resultBean.getMedia_type() == 2);
                } else {
                    updateVideoState("1", resultBean.getMedia_type() == 2);
                }
                shareDialog.dismiss();
                SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
            }
        });
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses request code 5555. onActivityResult passes every result to the share SDKs
                // whatever the code.
                startActivityForResult(new Intent(OnePlayerActivity.this, ReportListNewActivity.class).putExtra("impeach_id", resultBean.getUser_id()).putExtra("im_video_name", resultBean.getVideo_name()).putExtra("im_video_id", resultBean.getVideo_id()), 5555);
                shareDialog.dismiss();
            }
        });
        tv_to_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs asynchronously. deleteVideo's success handler shows the toast
                // and closes the screen.
                deleteVideo();
                shareDialog.dismiss();
                SpokenBackend.getInstance().performDeleteVideoNotify();
                SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
            }
        });
        tvUpdataCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caption editing needs a non-empty subtitle list; otherwise only a toast is
                // shown.
                if (resultBean.getVideo_subtitle() != null&&resultBean.getVideo_subtitle().size()>0) {
                    SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
                    rlDownload.setVisibility(View.VISIBLE);
                    tvDownTips.setText("正在加载视频资源...请勿退出");
                    shareDialog.dismiss();
                    // The local file name is the part of video_name after the first "/". For
                    // example, "video/abc.mp4" saves as ".../abc.mp4". With no slash, indexOf
                    // gives -1 and the whole name is kept.
                    int i = resultBean.getVideo_name().indexOf("/");
                    FileUtil fileUtil = new FileUtil();
                    String newPath = fileUtil.getLocalPath(OnePlayerActivity.this) + Config.SHOOTCACHEPATH + "/" + resultBean.getVideo_name().substring(i + 1);
                    // The download callbacks do not arrive on the UI thread, so every view change
                    // is posted through runOnUiThread.
                    VideoFinalDownloadUtil.startDownloadVideo(OnePlayerActivity.this, resultBean.getUser_image(), resultBean.getVideo_name(), newPath, new DownloadInterface() {
                        @Override
                        public void onProgress(int i, int i1) {
                            OnePlayerActivity.this.runOnUiThread(() -> {
                                progressDownload.setProgress(i);
                            });
                        }

                        @Override
                        public void onFinish() {
                            OnePlayerActivity.this.runOnUiThread(() -> {
                                if (rlDownload != null) {
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.download_success);
                                    // Converts each subtitle into a VoiceRecognitonBean entry for
                                    // NewCaptionActivity. Times go through Double parsing, so "2"
                                    // becomes "2.0". The first entry gets type 1 and the rest type
                                    // 0. The else branch reads video_original_subtitle instead.
                                    Intent intent = new Intent(OnePlayerActivity.this, NewCaptionActivity.class);
                                    VoiceRecognitonBean voiceRecognitonBean = new VoiceRecognitonBean();
                                    List<VoiceRecognitonBean.ResultBean> list = new ArrayList<>();
                                    if (resultBean.getVideo_subtitle() != null&&resultBean.getVideo_subtitle().size()>0) {
                                        for (int index = 0; index < resultBean.getVideo_subtitle().size(); index++) {
                                            VoiceRecognitonBean.ResultBean resultBean1 = new VoiceRecognitonBean.ResultBean();
                                            resultBean1.setDec(resultBean.getVideo_subtitle().get(index).dec);
                                            resultBean1.setStart_time(String.valueOf(Double.parseDouble(resultBean.getVideo_subtitle().get(index).startTime)));
                                            resultBean1.setEnd_time(String.valueOf(Double.parseDouble(resultBean.getVideo_subtitle().get(index).endTime)));
                                            resultBean1.setType(index == 0 ? 1 : 0);
                                            list.add(resultBean1);
                                        }
                                    } else {
                                        for (int index = 0; index < resultBean.getVideo_original_subtitle().size(); index++) {
                                            VoiceRecognitonBean.ResultBean resultBean1 = new VoiceRecognitonBean.ResultBean();
                                            resultBean1.setDec(resultBean.getVideo_original_subtitle().get(index).dec);
                                            resultBean1.setStart_time(String.valueOf(Double.parseDouble(resultBean.getVideo_original_subtitle().get(index).startTime)));
                                            resultBean1.setEnd_time(String.valueOf(Double.parseDouble(resultBean.getVideo_original_subtitle().get(index).endTime)));
                                            resultBean1.setType(index == 0 ? 1 : 0);
                                            list.add(resultBean1);
                                        }
                                    }
                                    voiceRecognitonBean.setResult(list);
                                    // Uses the player's duration when a player exists, and falls
                                    // back to resultBean's duration when the player is gone or
                                    // reports 0.
                                    long dr;
                                    if (bulletPlayer != null) {
                                        dr = bulletPlayer.getDuration();
                                    } else {
                                        dr = 0;
                                    }
                                    if (dr == 0) {
                                        dr = resultBean.getDuration();
                                    }
                                    intent.putExtra("locationCaption", voiceRecognitonBean);
                                    intent.putExtra("videoId", resultBean.getVideo_id());
                                    intent.putExtra("duration", dr);
                                    intent.putExtra("status", 1);
                                    intent.putExtra("resultVideoPath", newPath);
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            //下载失败
                            OnePlayerActivity.this.runOnUiThread(() -> {
                                rlDownload.setVisibility(View.GONE);
                                progressDownload.setProgress(0);
                                SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.download_failed);
                            });
                        }
                    });
                }else {
                    Toast.makeText(OnePlayerActivity.this,"此视频字幕不可编辑...",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The duration passed to the download is in whole seconds, or 20 when there is no player.
        // Building the caption list inside the try means a null subtitle list lands in the catch,
        // which hides the progress and shows the failure message.
        tvDownLoadVideo.setOnClickListener(v -> {
            rlDownload.setVisibility(View.VISIBLE);
            int tim;
            if (bulletPlayer != null) {
                tim = (int) (bulletPlayer.getDuration() / 1000);
            } else {
                tim = 20;
            }
            try {
                progressDownload.setMax(100);
                VideoDetailBean.ResultBean.SrtResultsBean srtResultsBean = new VideoDetailBean.ResultBean.SrtResultsBean();
                List<CaptionsBean> captionsBeans = new ArrayList<>();
                resultBean.getVideo_subtitle().forEach(data -> {
                    CaptionsBean captionsBean = new CaptionsBean();
                    captionsBean.setTx(data.dec);
                    captionsBean.setSt(data.startTime);
                    captionsBean.setEt(data.endTime);
                    captionsBeans.add(captionsBean);
                });
                srtResultsBean.setCaptions(captionsBeans);
                // The download starts 200 ms later. The dialog is dismissed at once and the
                // progress panel stays up until onFinish or onFailure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
                        VideoFinalDownloadUtil.startDownload(OnePlayerActivity.this, resultBean.getVideo_id(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_name(), tim, new DownloadInterface() {
                            @Override
                            public void onProgress(int pr, int max) {
                                OnePlayerActivity.this.runOnUiThread(() -> {
                                    progressDownload.setProgress(pr);
                                });

                            }

                            @Override
                            public void onFinish() {
                                OnePlayerActivity.this.runOnUiThread(() -> {
                                    if (rlDownload != null) {
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                        SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.download_success);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                //下载失败
                                OnePlayerActivity.this.runOnUiThread(() -> {
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.download_failed);
                                });

                            }
                        });
                    }
                }, 200);
            } catch (Exception e) {
                OnePlayerActivity.this.runOnUiThread(() -> {
                    e.printStackTrace();
                    rlDownload.setVisibility(View.GONE);
                    progressDownload.setProgress(0);
                    SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.download_failed);
                });
            }
            shareDialog.dismiss();
        });
        // The view was inflated without a parent, so it only gets layout params once
        // setContentView attaches it. Reading them must come after that call.
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();
    }

    /**
     * Asks the server to set the clip's secret flag. action is always "2" for audio, and otherwise
     * equals secret. On success, is_work and secret are copied from the response, so the next
     * share sheet labels the toggle correctly. Failures are ignored.
     */
    private void updateVideoState(String secret, boolean audio) {
        String action;
        if (audio) {
            action = "2";
        } else {
            if (secret.equals("1")) {
                action = "1";
            } else {
                action = "2";
            }
        }
        RetrofitClient.getInstance(OnePlayerActivity.this).
                HttpPost(RetrofitClient.apiService.updateUserVideo(resultBean.getVideo_id(), secret, action), new HttpCallBack<UpdateUserVideoBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<UpdateUserVideoBean> data) {
                        if (data.getState() == 0) {
                            resultBean.setIs_work(data.getData().getIs_work());
                            resultBean.setSecret(data.getData().getSecret());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<UpdateUserVideoBean> ts) {

                    }
                });
    }

    private void deleteVideo() {
        // On success it posts message id 48 and finishes the activity. onDestroy still sends the
        // watch report.
        RetrofitClient.getInstance(OnePlayerActivity.this).HttpPost(RetrofitClient.apiService.delUserVideo(resultBean.getVideo_id()), new HttpCallBack(OnePlayerActivity.this) {
            @Override
            protected void onSuccess(BaseResult data) {
                SnackBarUtils.showSuccess(OnePlayerActivity.this, R.string.delete_video_success);
                EventBus.getDefault().post(new BusMessage(48, ""));
                finish();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult ts) {

            }
        });
    }

    /**
     * Requests a share link, which also records the share. The parameter shadows the field but
     * receives the same object. On success the local share count rises by one, the titles are
     * built and the chosen platform's share runs. Only not_need "1" reaches any sharing branch.
     */
    private void getLinkUrl(UserVideoMsgBean resultBean, String not_need, String platform) {
        RetrofitClient.getInstance(OnePlayerActivity.this).HttpPost(RetrofitClient.apiService.learnUserShareVideo(resultBean.getVideo_id(), not_need, PublicResource.getInstance().getUserId(), platform), new HttpCallBack<ShareBean>(OnePlayerActivity.this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> data) {
                if (OnePlayerActivity.this != null && !OnePlayerActivity.this.isDestroyed()) {
                    if (data.getState() == 0) {
                        resultBean.setShare_num(resultBean.getShare_num() + 1);
                        ivSet.setText(DateUtil.getLikeNewNum(resultBean.getShare_num()));
                        String first_title;
                        String shareContent;
                        if (resultBean.getMedia_type() == 2) {
                            shareContent = "我在DemoApp录了一个音频";
                        } else {
                            shareContent = "我在DemoApp拍了一个视频";
                        }
                        // The first title is the user's description when present, otherwise a
                        // generic sentence chosen by media type.
                        if (resultBean.getUser_desc() != null && !resultBean.getUser_desc().isEmpty()) {
                            first_title = resultBean.getUser_desc();
                        } else {
                            first_title = shareContent;
                        }
                        String finalSecond_title;
                        // The second title is "#topic", or "#playlist" when the topic is empty,
                        // for shoot_type 1, and the playlist label for shoot_type 2. It is empty
                        // for every other type.
                        if (resultBean.getShoot_type() == 1) {
                            String topic_name = resultBean.getCn_topic_name();
                            if (topic_name == null || topic_name.isEmpty()) {
                                finalSecond_title = "#" + resultBean.getPlaylist_name();
                            } else {
                                finalSecond_title = "#" + topic_name;
                            }
                        } else if (resultBean.getShoot_type() == 2) {
                            finalSecond_title = "造句#" + resultBean.getPlaylist_name();
                        } else {
                            if (resultBean.getShoot_type() == 3) {
                                finalSecond_title = "";
                            } else {
                                finalSecond_title = "";
                            }
                        }
                        // A missing cover is replaced on resultBean itself, so the default image
                        // path stays for the rest of the screen's life.
                        if (resultBean.getVideo_img() == null || resultBean.getVideo_img().isEmpty()) {
                            resultBean.setVideo_img("avatar/audio_defult_back.png");
                        }
                        if (not_need.equals("1")) {
                            if (platform.equals("1")) {
                                // The two WeChat shares run on a new thread. Weibo and QQ are
                                // called on the UI thread, where the response is delivered.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToWechat(data.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, finalSecond_title);
                                    }
                                }).start();
                                shareDialog.dismiss();

                            } else if (platform.equals("2")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToMonent(data.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, finalSecond_title);
                                    }
                                }).start();
                                shareDialog.dismiss();
                            } else if (platform.equals("3")) {
                                shareUtils.shareToWeibo(data.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, finalSecond_title);
                                shareDialog.dismiss();
                            } else if (platform.equals("4")) {
                                shareUtils.shareToQQ(data.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, finalSecond_title, new BaseUiListener() {
                                    @Override
                                    protected void doComplete(JSONObject values) {
                                        super.doComplete(values);
                                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                    }

                                    @Override
                                    protected void error() {
                                        super.error();
                                    }

                                    @Override
                                    protected void cancel() {
                                        super.cancel();
                                    }
                                });

                            } else if (platform.equals("5")) {
                                shareDialog.dismiss();
                                shareUtils.shareToQQZ(data.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), first_title, finalSecond_title, new BaseUiListener() {
                                    @Override
                                    protected void doComplete(JSONObject values) {
                                        super.doComplete(values);
                                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                    }

                                    @Override
                                    protected void error() {
                                        super.error();
                                    }

                                    @Override
                                    protected void cancel() {
                                        super.cancel();
                                    }
                                });

                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ShareBean> ts) {

            }

        });
    }

    /**
     * Sends a like ("1") or unlike ("3") request. On success is_like follows the code sent and the
     * count changes by one locally: 9 likes becomes 10 on like, or 8 on unlike. The updated bean
     * is then posted with id 63 or 64.
     */
    private void commentPickStepOn(String video_id, String user_id, String not_need) {
        RetrofitClient.getInstance(OnePlayerActivity.this).HttpPost(RetrofitClient.apiService.learnPickVideo(user_id, video_id, not_need), new HttpCallBack<VideoListBean>(OnePlayerActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> data) {
                if (OnePlayerActivity.this != null && !OnePlayerActivity.this.isDestroyed() && data.getState() == 0) {
                    if (not_need.equals("1")) {
                        resultBean.setIs_like(1);
                    } else {
                        resultBean.setIs_like(0);
                    }
                    if (resultBean.getIs_like() == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_like_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(null, drawable, null, null);
                        tvLike.setText(DateUtil.getLikeNum(resultBean.getLike() + 1));
                        tvLike.setTextColor(getResources().getColor(R.color.e54525));
                        resultBean.setLike(resultBean.getLike() + 1);
                        //影响评论页面
                        EventBus.getDefault().post(new BusMessage(63, resultBean));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_unlike_white);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(null, drawable, null, null);
                        tvLike.setText(DateUtil.getLikeNum(resultBean.getLike() - 1));
                        tvLike.setTextColor(getResources().getColor(R.color.white));
                        resultBean.setLike(resultBean.getLike() - 1);
                        EventBus.getDefault().post(new BusMessage(64, resultBean));
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<VideoListBean> ts) {

            }
        });
    }

    //关注用户
    private void attention(String user_id, int type) {
        // Follows when user_per is 0 or 2 and unfollows otherwise. On success the new state is 0
        // to 1, 2 to 3, 1 to 0, and 3 or 4 to 2. The result is posted as message id 39, which this
        // activity also receives and uses to redraw the button.
        RetrofitClient.getInstance(OnePlayerActivity.this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), user_id, type == 0 || type == 2 ? "1" : "2"), new HttpCallBack<VideoListBean>(OnePlayerActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> data) {
                if (OnePlayerActivity.this != null && !OnePlayerActivity.this.isDestroyed() && data.getState() == 0) {
                    //修改关注状态
                    int new_type = 1;
                    if (type == 0 || type == 2) {
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        if (type == 2) {
                            new_type = 3;
                        }
                    } else {
                        tvAttention.setText(R.string.attention);
                        if (type == 1) {
                            new_type = 0;
                        } else {
                            new_type = 2;
                        }
                        EventBus.getDefault().post(new BusMessage(38, ""));
                    }
                    resultBean.setUser_per(new_type);
                    EventBus.getDefault().post(new BusMessage(39, new RelationBean(new_type, user_id)));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<VideoListBean> ts) {

            }
        });
    }

    /**
     * Only rebuilds when the player was released by message id 14. onResume calls it before
     * startPlay.
     */
    private void setPlayer() {
        if (isNoNewPlayer) {
            //如果销毁,重新播放后,要更新player
            if (bulletPlayer != null) bulletPlayer.release();
            initPlayer();
        }
    }

    /**
     * Runs on the main thread. Id 14 releases the player and stops the poller. Id 39 redraws the
     * follow button when its user id matches the clip's owner. Ids 11, 85, 28 and 86 adjust the
     * comment or assist count, but only when the message value is 3.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        if (message.getId() == 14) {
            //释放播放器
            isNoNewPlayer = true;
            if (bulletPlayer != null) {
                bulletPlayer.release();
                bulletPlayer = null;
            }
            if (userTimer != null)
                userTimer.cancel();
        } else if (message.getId() == 39) {//关注或取消关注其他用户
            RelationBean relationBean = (RelationBean) message.getMsg();
            if (relationBean != null) {
                int type = relationBean.getType();
                if (relationBean.getUser_id().equals(resultBean.getUser_id())) {
                    if (type == 0 || type == 2 || type == 4) {
                        tvAttention.setText("+ 关注");
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        tvAttention.setTextColor(getResources().getColor(R.color.white));
                        tvAttention.setBackgroundResource(R.drawable.attention_back_yellow);
                    } else if (type == 1 || type == 3) {
                        if (type == 1) {
                            tvAttention.setText(R.string.has_attention);
                        } else if (type == 3) {
                            tvAttention.setText(R.string.attention_each);
                        }
                        tvAttention.setTextColor(getResources().getColor(R.color.colorAccent));
                        tvAttention.setBackgroundResource(R.drawable.attention_back_white);
                    }
                }
            }
        } else if (message.getId() == 11) {//评论视频
            // A new comment shows comment + assist + 2 and stores comment + 1. For example, 4
            // comments and 1 assist display 7 and store 5. The updated bean is posted as id 66.
            int type = (int) message.getMsg();
            if (type == 3) {
                int comments = resultBean.getComment();
                int other = resultBean.getAssist_num();
                tvComment.setText(comments + other + 2 + "");
                resultBean.setComment(comments + 1);
                EventBus.getDefault().post(new BusMessage(66, resultBean));
            }
        } else if (message.getId() == 85) {//回复视频
            int type = (int) message.getMsg();
            if (type == 3) {
                int other = resultBean.getComment();
                int comments = resultBean.getAssist_num();
                tvComment.setText(other + comments + 2 + "");
                resultBean.setAssist_num(comments + 1);
                EventBus.getDefault().post(new BusMessage(66, resultBean));
            }
        } else if (message.getId() == 28) {//评论删除
            // A deleted comment lowers the count with a floor of 0. For example, 4 comments and 1
            // assist store 3 and display 1 + 3 + 1 = 5, and the bean is posted as id 67.
            if ((int) message.getMsg() == 3) {
                int comments = resultBean.getComment() - 1;
                comments = comments <= 0 ? 0 : comments;
                int other = resultBean.getAssist_num();
                tvComment.setText(other + comments + 1 + "");
                resultBean.setComment(comments);
                EventBus.getDefault().post(new BusMessage(67, resultBean));
            }
        } else if (message.getId() == 86) {//回复视频删除
            int type = (int) message.getMsg();
            if (type == 3) {
                int other = resultBean.getComment();
                int comments = resultBean.getAssist_num() - 1;
                comments = comments <= 0 ? 0 : comments;
                tvComment.setText(other + comments + 1 + "");
                resultBean.setAssist_num(comments);
                EventBus.getDefault().post(new BusMessage(67, resultBean));
            }
        }
    }

    /**
     * After a release, the player is rebuilt and startPlay seeks it back while it stays paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPlayer();
        if (isNoNewPlayer) {//播放器重新定义
            startPlay();
        }
    }

    /**
     * Seeks to the saved second times 1000 and leaves playback paused for the user to resume. It
     * always restarts the poller, which message id 14 had cancelled.
     */
    private void startPlay() {
        try {
            if (bulletPlayer != null) {
                bulletPlayer.seekTo(now_play_time * 1000);
                bulletPlayer.setPlayWhenReady(false);
                if (ivPause != null) ivPause.setVisibility(View.VISIBLE);
            }
            timerManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ and Weibo share results come back through this callback, so the intent is passed to both
     * SDK handles whatever the request code.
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
    }


    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * Leaving the screen pauses playback and the rotation and shows the controls with the play
     * icon. The poller keeps running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bulletPlayer != null) {
            bulletPlayer.setPlayWhenReady(false);
        }
        if (ivStop != null) ivStop.setVisibility(View.VISIBLE);
        showOrHide(View.VISIBLE);
        if (ivPause != null) ivPause.setImageResource(R.drawable.icon_play);
        if (mAnimator != null)
            mAnimator.pause();
    }


    /**
     * Unregisters from EventBus, releases the player, stops the poller and sends a watch report
     * with action id 400. Time watched is duration * realNum + now_play_time * 1000: a 15000 ms
     * clip played twice and then stopped at 7 s reports 37000 ms. A null resultBean makes the
     * report throw into the catch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (bulletPlayer != null) {
                bulletPlayer.release();
            }
            if (userTimer != null) {
                userTimer.cancel();
                userTimer = null;
            }
            UserNewActionBean userNewActionBean = new UserNewActionBean();
            userNewActionBean.setPage_num(from_page);
            userNewActionBean.setAction_id(400);
            userNewActionBean.setComplete(realNum);
            userNewActionBean.setPlaylist_id(resultBean.getPlaylist_id());
            userNewActionBean.setVideo_during(resultBean.getDuration() * realNum + now_play_time * 1000);//看了多少ms
            //获取当前的网络状态
            userNewActionBean.setNetwork_type(NetWorkUtils.getNetworkState(this));
            userNewActionBean.setVideo_id(resultBean.getVideo_id());
            userNewActionBean.setShoot_type(resultBean.getShoot_type());
            userNewActionBean.setVideo_source_type(resultBean.getVideo_source_type());
            userNewActionBean.setVideo_length(resultBean.getDuration());//视频时长
            String new_action = GsonUtils.getInstance().toJson(userNewActionBean);
            sendAction(new_action);
            realNum = 0;
            now_play_time = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the report without retrying. Only success is logged, and failures are dropped.
     */
    private void sendAction(String data) {
        RetrofitClient.getInstance(OnePlayerActivity.this).HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(OnePlayerActivity.this) {
            @Override
            protected void onSuccess(BaseResult result) {
                Logs.e("新埋点:" + data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult ts) {

            }
        });
    }

    /**
     * Rotates the given frame once every 20 seconds at constant speed, restarting forever. The
     * player listener starts it and onPause and the pause button pause it.
     */
    private void initAnimator(FrameLayout image) {
        mAnimator = ObjectAnimator.ofFloat(image, "rotation", 0, 360f);
        mAnimator.setDuration(20 * 1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }
}
