/*
 * Shows one video full screen with its like, comment, follow, report and caption controls. The
 * Intent supplies a starting video summary, a like/comment bean and flags; loadVideoDetail fetches
 * the full detail, and its success callback calls setupPlayer, which builds the player, overlay
 * state and caption timer. After that first load, every onResume runs setupPlayer again. Actions
 * that need an account check the user id in PublicResource and open LoginFirstActivity when it is
 * empty. Successful server actions post MessageEvents on EventBus, and this activity listens for
 * types 11, 15 and 28 to refresh its own counters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AttentionViewAnimator;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CaptionClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoCallbackWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoStateListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerActivity extends BaseActivity implements PlaybackCallback {
    List<CaptionsBean> captionsList;
    @BindView(R.id.fb_user_caption)
    FrameLayout fb_user_caption;
    /**
     * Starts as the Intent's "data" parcelable and is replaced by the first server result when the
     * detail call succeeds; buttons, counters and dialogs all read the current author and video
     * from it.
     */
    private VideoDetailBean.ResultBean videoDetail;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_caption)
    ImageView ivCaption;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.progress_bar)
    ImageView progress_bar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_over_player)
    RelativeLayout rl_over_player;
    @BindView(R.id.iv_atten)
    ImageView ivAtten;
    private MyVideoPlay player;
    /**
     * Read from the "show_comment" extra; when true, the comment dialog opens right after the
     * detail loads and the player is set up.
     */
    private boolean showComment;
    private LikeCommentBean likeCommentBean;
    private String videoKey;
    /**
     * Set only when the detail call returns state 0. onResume treats a non-null value as proof
     * that the first load finished.
     */
    private VideoDetailBean.ResultBean detailResult;
    /**
     * True from onPrepared until the next onBuffering; while false, taps on the overlay neither
     * pause nor resume.
     */
    private boolean videoPrepared;
    private ImageView thumbView;
    /**
     * At most one caption timer exists, because startCaptionTimer cancels the previous one before
     * scheduling a new one.
     */
    private Timer captionTimer;
    /**
     * Starts at construction time, so a tap on the overlay within 200 ms of the activity object
     * being created is ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        // The caller must supply "data", because its video id is read unconditionally a few lines
        // below.
        videoDetail = (VideoDetailBean.ResultBean) getIntent().getSerializableExtra("data");
        likeCommentBean = getIntent().getParcelableExtra("likeCommentBean");
        showComment = getIntent().getBooleanExtra("show_comment", false);
        videoKey = getIntent().getStringExtra("key");
        loadVideoDetail(videoDetail.getVideo_id());


    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every stop, and EventBus throws if a subscriber is registered
        // twice, so registration happens only when it is not already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
    }

    private void loadVideoDetail(String videoId) {
        Observable<BaseResult<VideoDetailBean>> request;
        // The per-user endpoint is chosen only when someone is logged in and the Intent's summary
        // carries an author id; otherwise the anonymous detail endpoint is used.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserId()) && videoDetail != null
                && videoDetail.getUser_id() != null)
            request = RetrofitClient.apiService.getUserVideoPro(videoDetail.getUser_id(), PublicResource.getInstance().getUserId(), videoId);
        else
            request = RetrofitClient.apiService.getVideoDetail(videoId, PublicResource.getInstance().getUserId());

        RetrofitClient.getInstance(this).HttpPost(request,
                new HttpCallBack<VideoDetailBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> result) {
                        // State 0 means success; only the first element of the returned result
                        // list is used.
                        if (result.getState() == 0) {
                            detailResult = result.getData().getResult().get(0);
                            if (detailResult != null)
                                videoDetail = detailResult;
                        }
                        // The player is set up before the comment dialog opens, so the video is
                        // already configured behind the dialog.
                        setupPlayer();

                        if (showComment) {
                            // Here the last argument is true, while the comment taps in
                            // onViewClicked pass false.
                            CommentNewFragment.newInstance(3,
                                    videoDetail.getUser_image(), videoDetail.getUser_nikename(), likeCommentBean, true, getIntent().getStringExtra("video_page"),
                                    null, null, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 1).show(getSupportFragmentManager(), null);
                        }

                    }

                    // Failures are ignored. The player is then never set up, and onResume keeps
                    // skipping setupPlayer because detailResult stays null.
                    @Override
                    protected void onFailure(Throwable throwable, boolean cancelled, BaseResult result) {

                    }
                });
    }

    /**
     * One handler serves all bound views. The like icon and the follow icon are wired separately
     * in setupPlayer, because they must stay inert until the video is prepared.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_comment, R.id.tv_like, R.id.tv_comment, R.id.iv_caption, R.id.iv_user_icon, R.id.rl_over_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // Each guarded action follows the same rule: with no user id, LoginFirstActivity opens
                // with "can_close" true and a bottom slide-in transition, and the action itself is
                // dropped.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).
                            putExtra("can_close", true));
                    Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    showReportDialog();
                }

                break;
            case R.id.iv_comment://点击评论
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).
                            putExtra("can_close", true));
                    Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    // The current video and its author are recorded in PublicResource before the
                    // dialog opens, so that shared state names the video being watched.
                    PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
                    PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
                    assert getFragmentManager() != null;
                    CommentNewFragment.newInstance(3,
                            videoDetail.getUser_image(), videoDetail.getUser_nikename(), likeCommentBean, false, getIntent().getStringExtra("video_page"),
                            null, null, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 1).show(getSupportFragmentManager(), null);
                }
                break;

            case R.id.tv_comment:
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).
                            putExtra("can_close", true));
                    Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
                    PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
                    assert getFragmentManager() != null;
                    CommentNewFragment.newInstance(3,
                            videoDetail.getUser_image(), videoDetail.getUser_nikename(), likeCommentBean, false, getIntent().getStringExtra("video_page"),
                            null, null, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 1).show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_like:
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).
                            putExtra("can_close", true));
                    Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    // The like counter always sends is_like "1". The like icon, by contrast,
                    // toggles between "1" and "3" depending on the current liked state.
                    sendLikeAction("1", videoDetail.getVideo_id(),
                            PublicResource.getInstance().getUserId(), "1");
                }
                break;
            case R.id.iv_caption://点击翻译
                // Caption status toggles between 1 and 2. Any other value leaves both the status
                // and the icon unchanged. With status 2, showCaptions also hides the word text.
                switch (PublicResource.getInstance().getCaptionStatus()) {
                    case 1:
                        PublicResource.getInstance().setCaptionStatus(2);
                        ivCaption.setImageResource(R.mipmap.student_kit_nofp);
                        ToastUtils.show(this, R.string.srt_type_3);
                        break;
                    case 2:
                        PublicResource.getInstance().setCaptionStatus(1);
                        ivCaption.setImageResource(R.mipmap.student_kit_fp);
                        ToastUtils.show(this, R.string.srt_type_1);
                        break;
                }
                break;
            case R.id.iv_user_icon:
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).
                            putExtra("can_close", true));
                    Objects.requireNonNull(this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else
                    startActivity(new Intent(this, OtherAccountActivity.class).putExtra("user_id", videoDetail.getUser_id()));
                break;
            case R.id.rl_over_player://点击暂停或继续播放
                // Taps are debounced at 200 ms. For example, if the last accepted tap was at 1000
                // ms, a tap at 1150 ms is dropped and a tap at 1250 ms is handled.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > 200) {
                    //上次点击时间
                    lastClickTime = currentTimeMillis;
                    // While the video is unprepared or buffering, the tap only refreshes
                    // lastClickTime. setPlay keeps the player's own flag in step with the pause
                    // icon.
                    if (videoPrepared) {
                        if (player.isPlaying()) {
                            player.onVideoPause();
                            player.setPlay(false);
                            ivStop.setVisibility(View.VISIBLE);
                        } else {
                            player.onVideoResume(true);
                            player.setPlay(true);
                            ivStop.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.iv_back://退出播放
                finish();
                break;

        }
    }

    /**
     * is_like "1" counts as a like; any other value, such as the "3" the icon sends, counts as an
     * unlike. The local count and icon change only after the server returns state 0.
     */
    private void sendLikeAction(String video_type, String video_id, String user_id, String is_like) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.commentPickStepOn(video_type, video_id, user_id, is_like, ""),
                        new HttpCallBack<VideoListBean>(this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoListBean> result) {
                                if (result.getState() == 0) {
                                    if (is_like.equals("1")) {
                                        videoDetail.setLike(videoDetail.getLike() + 1);
                                        videoDetail.setIslike(true);
                                        videoDetail.setIs_like(1);
                                        tvLike.setText(videoDetail.getLike() + "");
                                        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_click));
                                    } else {
                                        videoDetail.setLike((videoDetail.getLike() - 1) == 0 ? 0 : videoDetail.getLike() - 1);
                                        videoDetail.setIslike(false);
                                        videoDetail.setIs_like(0);
                                        tvLike.setText(videoDetail.getLike() + "");
                                        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_unclick));
                                    }
                                    // Type 10 is posted for other subscribers; this activity's own
                                    // handler does not react to it.
                                    EventBus.getDefault().post(new BusMessage(10, ""));
                                }
                            }

                            @Override
                            protected void onFailure(Throwable throwable, boolean cancelled, BaseResult result) {

                            }
                        });
    }

    /**
     * Sends a follow request with flag "1". On success, the type 15 event comes back to
     * onMessageEvent here, which calls loadRelation to refresh counts and the follow icon's
     * visibility.
     */
    private void followUser(String follow_id) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), follow_id, "1"),
                        new HttpCallBack<VideoListBean>(this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoListBean> result) {
                                if (result.getState() == 0) {
                                    EventBus.getDefault().post(new BusMessage(10, ""));
                                    EventBus.getDefault().post(new BusMessage(15, ""));
                                    new AttentionViewAnimator(ivAtten).animator();

                                }
                            }

                            @Override
                            protected void onFailure(Throwable throwable, boolean cancelled, BaseResult result) {

                            }
                        });
    }

    /**
     * Builds a bottom sheet with report, blacklist and cancel options. Every option dismisses the
     * sheet first, before doing anything else.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        TextView tv_black = contentView.findViewById(R.id.tv_black);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String video_name = videoDetail.getVideo_name();
                String impeach_id = videoDetail.getUser_id();
                String videoId = videoDetail.getVideo_id();
                // Request code 5555 is matched in onActivityResult, together with result code
                // 3333, to show the report toast.
                startActivityForResult(new Intent(PlayerActivity.this, ReportListActivity.class)
                        .putExtra("impeach_id", impeach_id)
                        .putExtra("im_video_name", video_name)
                        .putExtra("im_video_id", videoId), 5555);
            }
        });

        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addToBlacklist();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        // A view inflated with a null root has no layout params until setContentView attaches it
        // to the dialog, so the params are read only afterwards and stretched to the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * The request carries no arguments from this screen. Only state 0 produces feedback, and
     * failures stay silent.
     */
    private void addToBlacklist() {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.videoUninterested(),
                        new HttpCallBack(this) {
                            @Override
                            protected void onSuccess(BaseResult result) {
                                if (result.getState() == 0)
                                    ToastUtils.show(PlayerActivity.this, R.string.do_success);

                            }

                            @Override
                            protected void onFailure(Throwable throwable, boolean cancelled, BaseResult result) {

                            }
                        });
    }

    /**
     * Runs after the first successful detail load and again on every onResume. Each run rebinds
     * the player and listeners, redraws the counters and starts a new caption timer in place of
     * the old one.
     */
    private void setupPlayer() {


        player = findViewById(R.id.player);
        thumbView = findViewById(R.id.thumb);
        // The thumbnail covers the player until 150 ms after onPrepared, so no blank frame shows
        // while the first frame is decoded.
        GlideUtil.displayImg(this, thumbView, Config.DOWNLOAD_BASE_URL +
                videoDetail.getVideo_img(), R.mipmap.my_video_stance);
        String source1 = Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_name();
        // The video address is the download base followed by video_name; the thumbnail address
        // uses video_img the same way.
        player.setUpLazy(source1, true, null, null, null);
        player.setIfCurrentIsFullscreen(true);
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        player.setLooping(true);
        player.setVideoAllCallBack(new VideoCallbackWrapper(new VideoStateListener() {
            @Override
            public void onPrepared(int time) {
                // Marking the video prepared re-enables tap-to-pause. Follow and like listeners
                // are installed only now, replacing the no-op listeners that onBuffering sets.
                videoPrepared = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        thumbView.setVisibility(View.GONE);
                        ivAtten.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (PublicResource.getInstance().getUserId().isEmpty()) {
                                    startActivity(new Intent(PlayerActivity.this, LoginFirstActivity.class).
                                            putExtra("can_close", true));
                                    Objects.requireNonNull(PlayerActivity.this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                } else {
                                    followUser(videoDetail.getUser_id());
                                }
                            }
                        });
                        ivLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (PublicResource.getInstance().getUserId().isEmpty()) {
                                    startActivity(new Intent(PlayerActivity.this, LoginFirstActivity.class).
                                            putExtra("can_close", true));
                                    Objects.requireNonNull(PlayerActivity.this).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                } else {
                                    if (!PublicResource.getInstance().getUserId().isEmpty())
                                        sendLikeAction("1", videoDetail.getVideo_id(),
                                                PublicResource.getInstance().getUserId(), videoDetail.isIslike() ? "3" : "1");
                                }
                            }
                        });
                    }
                }, 150);

                // Stopping the infinite rotation started in onBuffering before hiding the spinner
                // is required, because a running animation can keep drawing a view after it is set
                // GONE.
                progress_bar.clearAnimation();
                progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                ivStop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResume() {
                ivStop.setVisibility(View.GONE);
            }

            @Override
            public void onStartLoading() {
                // Buffering clears videoPrepared, so overlay taps are ignored until onPrepared
                // fires again.
                videoPrepared = false;
                progress_bar.setVisibility(View.VISIBLE);
                //初始化旋转动画
                RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setFillAfter(true);
                progress_bar.startAnimation(animation);
                // During buffering, the follow and like icons get empty listeners, so taps on them
                // do nothing until the video is prepared again.
                ivAtten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                ivLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }, 2));

        player.onAutoCompletion();
        ivStop.setVisibility(View.GONE);

        // The avatar address adds an image-processing query that asks for a 120-pixel-high jpg.
        GlideUtil.displayCircle(this, ivUserIcon,
                Config.DOWNLOAD_BASE_URL + videoDetail.getUser_image() + "?x-oss-process=image/resize,h_120/format,jpg");
        tvComment.setText(videoDetail.getComment() + "");
        tvLike.setText(videoDetail.getLike() + "");
        switch (PublicResource.getInstance().getCaptionStatus()) {
            case 1:
                ivCaption.setImageResource(R.mipmap.student_kit_fp);
                break;
            case 2:
                ivCaption.setImageResource(R.mipmap.student_kit_nofp);
                break;
        }

        //1已赞过
        if (videoDetail.getIs_like() == 1) {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_click));
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_unclick));
        }
        player.startPlayLogic();
        // The caption timer starts only when the detail carries captions. captionStartTime is
        // primed from the first caption's start so the first caption can appear before the
        // loop-restart window resets it.
        if (videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null
                && !videoDetail.getSrt_results().getCaptions().isEmpty()) {
            startCaptionTimer(player, videoDetail.getSrt_results().getCaptions());
            captionStartTime = parseTimeMillis(videoDetail.getSrt_results().getCaptions().get(0).getSt());
        }

        // The follow icon is shown only when user_per is not 1 and the author is not the logged-in
        // user.
        if (videoDetail.getUser_per() != 1
                && !Objects.equals(videoDetail.getUser_id(), PublicResource.getInstance().getUserId()))
            ivAtten.setVisibility(View.VISIBLE);
        else
            ivAtten.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is null until the first setupPlayer call, for example while the detail
        // request is still pending.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Exceptions thrown while setting up again are caught and only printed, so a failed
            // refresh leaves the activity running.
            if (detailResult != null) {
                setupPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // The player is released here, and the caption timer is cancelled below.
            player.release();
        }
        if (captionTimer != null) {
            captionTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWordPaused(String video_id, String user_id) {
        try {
            ivStop.setVisibility(View.VISIBLE);
            player.onVideoPause();
            player.setPlay(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchDismissed() {
        try {
            ivStop.setVisibility(View.GONE);
            player.onVideoResume(true);
            player.setPlay(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //秒转换为毫秒，舍去小数部分
    public static long parseTimeMillis(String time) {

        double temtime = (Double.valueOf(time) * 1000.0);
        String strtemp = String.valueOf(temtime).substring(0,
                String.valueOf(temtime).indexOf("."));

        return Long.valueOf(strtemp);

    }

    /**
     * 字幕匹配
     */
    long captionStartTime = 0;
    int captionIndex = 0;
    long captionEndTime = 0;
    boolean captionShowing = false;

    /**
     * Every 200 ms, compares the player position with the caption state and shows or hides one
     * caption row at a time.
     */
    private void startCaptionTimer(final MyVideoPlay video, List<CaptionsBean> captionsBeans) {
        if (captionTimer != null)
            captionTimer.cancel();
        captionTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so each tick hops to the UI thread before
                // touching the player or the caption views.
                PlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //当前播放位置
                        long currentPosition = video.getCurrentPosition();

                        if (captionsBeans != null) {
                            // Looping playback returns to the start, so any position between 0 and
                            // 800 ms resets the state to the first caption with nothing shown.
                            if (currentPosition > 0 && currentPosition < 800) {
                                captionIndex = 0;
                                captionStartTime = parseTimeMillis(captionsBeans.get(0).getSt());
                                Logs.d(captionIndex + "startTime:" + captionStartTime);
                                captionEndTime = 0;
                                captionShowing = false;
                            }
                            //显示字幕
                            if (!captionShowing) {
                                if (currentPosition >= captionStartTime) {
                                    try {
                                        // A failure inside showCaptions is caught, and
                                        // captionShowing is still set, so the index keeps
                                        // advancing past a bad caption.
                                        showCaptions(captionsBeans, captionIndex);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    captionShowing = true;

                                    if (captionIndex < captionsBeans.size()) {
                                        captionEndTime = parseTimeMillis(captionsBeans.get(captionIndex).getEt());
                                    }
                                    Logs.d(captionIndex + "endTime:" + captionStartTime);
                                    captionIndex++;
                                    if (captionIndex + 1 <= captionsBeans.size()) {
                                        captionStartTime = parseTimeMillis(captionsBeans.get(captionIndex).getSt());
                                    } else {
                                        // Once the last caption has been shown, the start time
                                        // moves 100000 ms ahead, so nothing else shows until the
                                        // loop-restart window resets the state.
                                        captionStartTime += 100000;
                                    }
                                    Logs.d(captionIndex + "startTime:" + captionStartTime);
                                }
                            }
                            //隐藏字幕
                            else if (currentPosition >= captionEndTime) {
                                fb_user_caption.setVisibility(View.GONE);
                                captionShowing = false;
                            }
                        }
                    }
                });
            }
        };
        // The first check runs immediately, then every 200 ms, so captions appear and hide up to
        // about 200 ms late.
        captionTimer.schedule(timerTask, 0, 200);
    }

    /**
     * Rebuilds the caption area from scratch for one caption. It is cleared and hidden first, so a
     * caption with no segments leaves the area empty and hidden.
     */
    private void showCaptions(List<CaptionsBean> captionsBeans, int index) {

        fb_user_caption.removeAllViews();
        fb_user_caption.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout = new FlexboxLayout(this);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);

        if (captionsBeans.get(index).getSgmt() == null)
            return;
        // Each segment becomes a vertical LinearLayout holding one TextView. The wrapping, centred
        // flexbox lets long captions break onto several rows.
        for (int k = 0; k < captionsBeans.get(index).getSgmt().size(); k++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(18);

            // Segments with symbol 1 get no left padding; all others get 12 px to separate the
            // words.
            if (captionsBeans.get(index).getSgmt().get(k).getSymbol() == 1)
                tv.setPadding(0, 0, 0, 0);
            else
                tv.setPadding(12, 0, 0, 0);
            tv.setShadowLayer(2f, 3f, 3f, getResources().getColor(R.color.black40));
            tv.setTextColor(getResources().getColor(R.color.white));
            // Only segments with a non-empty des get a CaptionClickListener; the others are
            // display-only.
            if (!captionsBeans.get(index).getSgmt().get(k).getDes().isEmpty())
                layout.setOnClickListener(new CaptionClickListener(this,
                        captionsBeans.get(index).getSgmt().get(k), k,
                        layout, videoDetail.getVideo_id(), this));
            tv.setText(captionsBeans.get(index).getSgmt().get(k).getWord());
            layout.addView(tv);
            flexboxLayout.addView(layout,k);
            // With status 2, the word text is hidden but its layout stays in place. Any status
            // other than 1 or 2 keeps the default visible text.
            switch (PublicResource.getInstance().getCaptionStatus()) {
                case 1:
                    tv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv.setVisibility(View.GONE);
                    break;
            }
        }
        fb_user_caption.addView(flexboxLayout);
        fb_user_caption.setVisibility(View.VISIBLE);
    }

    /**
     * Splits a string into one-character strings, one per UTF-16 char; "abc" gives ["a","b","c"].
     * A null or empty input returns null rather than an empty array.
     */
    public static String[] splitChars(String tmp) {
        String[] strings = null;
        if (tmp != null && tmp.length() > 0) {
            char[] chars = tmp.toCharArray();
            strings = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                strings[i] = chars[i] + "";
            }
        }
        return strings;
    }

    /**
     * Re-queries the like count, comment count, like state and user_per for this viewer and video,
     * then redraws the counters and the follow icon.
     */
    private void loadRelation(String user_id, String video_user_id, String video_id) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.findRelation(user_id, video_user_id, video_id),
                        new HttpCallBack<VideoRelationBean>(this) {
                            @Override
                            protected void onSuccess(final BaseResult<VideoRelationBean> result) {
                                if (result.getState() == 0) {
                                    videoDetail.setLike(result.getData().getLike());
                                    videoDetail.setComment(result.getData().getComment());
                                    videoDetail.setIs_like(result.getData().getIs_like());
                                    // The follow icon's visibility is set through a post to the
                                    // view's queue, so it runs after any pending UI work on the
                                    // icon.
                                    ivAtten.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // user_per 0 or 2 shows the follow icon unless viewer
                                            // and author are the same user. Any other value hides
                                            // it, and clearAnimation stops any running follow
                                            // animation first.
                                            if (result.getData().getUser_per() == 0 || result.getData().getUser_per() == 2) {
                                                if (user_id.equals(video_user_id)) {
                                                    ivAtten.clearAnimation();
                                                    ivAtten.setVisibility(View.GONE);
                                                } else
                                                    ivAtten.setVisibility(View.VISIBLE);
                                            } else {
                                                ivAtten.clearAnimation();
                                                ivAtten.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    if (result.getData().getIs_like() == 1) {
                                        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_click));
                                    } else {
                                        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.student_kit_unclick));
                                    }
                                    tvLike.setText(result.getData().getLike() + "");
                                    tvComment.setText(result.getData().getComment() + "");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable throwable, boolean cancelled, BaseResult result) {

                            }
                        });
    }

    /**
     * Delivered on the main thread, so counters can be written directly. Types 11 and 28 cast
     * their data to int, so they must carry an Integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        // Type 11 with data 3 means a comment was added: the shown and stored counts both go up by
        // one.
        if (messageEvent.getId() == 11) {
            if ((int) messageEvent.getMsg() == 3) {
                //评论添加成功
                tvComment.setText((videoDetail.getComment() + 1) + "");
                videoDetail.setComment(videoDetail.getComment() + 1);

            }
        } else if (messageEvent.getId() == 15)
        {
            loadRelation(PublicResource.getInstance().getUserId(), videoDetail.getUser_id(),
                    videoDetail.getVideo_id());
        } else if (messageEvent.getId() == 28) {
            // Type 28 with data 3 means a comment was deleted. The count is clamped at zero, so a
            // stored 0 gives -1 and then shows 0.
            if ((int) messageEvent.getMsg() == 3) {
                //评论删除成功
                int anInt = videoDetail.getComment() - 1;
                tvComment.setText((anInt > 0 ? anInt : 0) + "");
                videoDetail.setComment(anInt > 0 ? anInt : 0);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3333 from the report screen (request 5555) is the only combination that
        // shows the success toast.
        if (requestCode == 5555 && resultCode == 3333)
            ToastUtils.show(this, R.string.report_success);
    }
}
