/*
 * Fills a video player screen from one video detail record: it sizes the cover and player to the
 * video's aspect ratio, sets the author, title, location, counters and icons, and wires every
 * button to a practice, recording, playback or social action. The follow and not-interested
 * requests go through RetrofitClient, and their success callbacks update probe parameters and post
 * EventBus messages so other screens can react. The report and block menu, the collect toggle and
 * the practice-mode popup all read the shared videoDetail field, so it must be set before
 * initVideo, showBottom, attention or initPopuwindow run. expandProbeParams is also shared and
 * written to before each placeProbe call, so it must not be null either. The practice-mode popup
 * opens a mode only when the user's level band is enabled in Config; any other popup entry goes
 * through the runtime camera-permission check.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ShootingPopupWindow;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sina.weibo.sdk.share.WbShareCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;
    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;
    @BindView(R.id.tv_re_listen)
    TextView tv_re_listen;
    @BindView(R.id.tv_record_me)
    TextView tv_record_me;

    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.view_stop_record)
    SiriWaveView view_stop_record;

    @BindView(R.id.icon_record)
    ImageView icon_record;
    /**
     * Read once when the activity object is constructed, so BaseApplication.mContext must already
     * be set by then; initPopuwindow compares it against a few device ids to choose the popup
     * offset.
     */
    String android_id = Settings.Secure.getString(BaseApplication.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

    @BindView(R.id.exo_player_view)
    PlayerView exoPlayerView;

    /**
     * Player for the current video; initVideo only starts playback when this is not null after
     * initPlayer.
     */
    private SimpleExoPlayer bulletPlayer;
    /**
     * Extra parameters for placeProbe; callers put keys such as "button" and "practice_type" here
     * right before the probe, so it must be created before those paths run.
     */
    private JSONObject expandProbeParams;
    /**
     * When true, setPlayer rebuilds the player through initPlayer; when false, setPlayer does
     * nothing.
     */
    private boolean isNoNewPlayer;
    /**
     * Set to 6 just before the camera permission request, for whatever the permission result later
     * needs to know.
     */
    private int nowType;
    /**
     * The video currently shown; almost every method here reads it without a null check.
     */
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * Keeps initVideo from starting playback while the screen is paused.
     */
    private boolean isPause = false;

    /**
     * Follows the user uid for the current user. On state 0 it fires the follow probe, then posts
     * the relation change on the bus with a relation code taken from videoDetail.getUser_per().
     */
    private void attention(String uid) {
        RetrofitClient.getInstance(PlayerNewActivity.this).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), uid, "1"), new HttpCallBack<VideoListBean>(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> data) {
                // The response can arrive after the activity is gone, so nothing is touched once
                // it is destroyed.
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (data.getState() == 0) {
                        try {
                            expandProbeParams.put("button", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        placeProbe("follow_contributor_from_video");
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        // The relation defaults to 1. For example, user_per 2 gives relation 3,
                        // while user_per 0 or any other value leaves it at 1.
                        int relation = 1;
                        int userPer = videoDetail.getUser_per();
                        if (userPer == 0) {


                        } else if (userPer == 2) {
                            relation = 3;
                        }
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(relation, uid)));
                        // The raw user_per value is sent as well, not the derived relation, so
                        // listeners get both forms.
                        EventBus.getDefault().post(new BusMessage(104, new ColllectBusBean(4, uid, userPer, "")));

                    }
                }
            }

            // A failed follow is ignored: no message, no probe and no bus event.
            @Override
            protected void onFailure(Throwable e, boolean isNetWork, BaseResult<VideoListBean> data) {

            }
        });
    }

    /**
     * Page label copied into the logged user actions of the report and block menu.
     */
    private String video_page;
    /**
     * Kept in a field so the click listeners created in showBottom can dismiss the same dialog
     * they belong to.
     */
    private Dialog bottomDialog;

    /**
     * Builds a fresh bottom sheet on each call, with report, not-interested and cancel rows. Each
     * row dismisses the sheet first and then acts on videoDetail.
     */
    private void showBottom() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        TextView tv_black = contentView.findViewById(R.id.tv_black);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                String videoName = videoDetail.getVideo_name();
                String videoImpeachId = videoDetail.getUser_id();
                String videoId = videoDetail.getVideo_id();
                // The report screen gets the uploader id, video name and video id, and its result
                // comes back under request code 5555.
                startActivityForResult(new Intent(PlayerNewActivity.this, ReportListNewActivity.class).putExtra("impeach_id", videoImpeachId).putExtra("im_video_name", videoName).putExtra("im_video_id", videoId), 5555);
                // Logging happens after the report screen has been started, and any exception is
                // printed rather than thrown, so a logging failure never blocks the report.
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    // Action id "35" marks a report, and "34" below marks not-interested; both
                    // carry the same video_page and video_id parameters.
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                postNoInterest();
                try {

                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params are read only after setContentView, because the view was inflated with
        // a null parent and gets its params only when the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width, then pins it to the bottom with the slide
        // animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Sends the not-interested request with no arguments and shows a success snackbar when the
     * state is 0. Failures are ignored.
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(PlayerNewActivity.this).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult data) {
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (data.getState() == 0) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.do_success);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork, BaseResult data) {

            }
        });
    }

    /**
     * Practice entry point set in initPopuwindow: 4 for the "脱口而出" entry and 5 for the other
     * practice entry.
     */
    private int entrance;

    /**
     * Holds what timerManager returned for the first caption's start time, as set in initVideo.
     */
    long nextStartTime = 0;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.iv_user_icon)
    RoundImageView ivUserIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_task_desc)
    TextView tvTaskDesc;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView ivShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;

    /**
     * Called where the player may need rebuilding; it only rebuilds when isNoNewPlayer is set.
     */
    private void setPlayer() {
        if (isNoNewPlayer) {
            initPlayer();
        }
    }

    /**
     * Chooses how the cover and player fill the screen from video_ratio given as "widthxheight". A
     * ratio with no "x" leaves both untouched.
     */
    private void initView() {
        String videoRatio = videoDetail.getVideo_ratio();
        if (videoRatio != null && !videoRatio.isEmpty() && videoRatio.contains("x")) {
            String[] split = videoRatio.split("x");
            float xx = (float) Float.parseFloat(split[0]);
            float yy = (float) Float.parseFloat(split[1]);
            // For example, "1080x1080" gives 1.0, which is at least 0.75, so the video is
            // letterboxed with RESIZE_MODE_FIT and a cached cover. "720x1280" gives 0.5625, which
            // takes the else branch.
            if ((xx / yy) >= 0.75F) {//需要空白底
                GlideUtil.displayImgWithCache(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.my_video_stance);
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams(); //取 thumb 当前的布局参数
                // A value of -1 is MATCH_PARENT, so the cover fills the container and CENTER_CROP
                // trims it to match the zoomed video.
                linearParams.width = -1;
                linearParams.height = -1;
                thumb.setLayoutParams(linearParams);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (videoDetail.getVideo_img() != null) {
                    GlideUtil.displayImg(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.my_video_stance);
                }
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }
    }

    /**
     * Fills the whole screen from videoDetail. It runs initView first so the cover is sized before
     * the images load, then builds the player and wires the listeners.
     */
    private void initVideo() {
        initView();
        ll_model.setVisibility(View.VISIBLE);
        // The cover is requested again here with the small placeholder, after initView has set its
        // size and scale type.
        GlideUtil.displayImg(PlayerNewActivity.this, thumb, Config.DOWNLOAD_BASE_URL + videoDetail.getVideo_img(), R.drawable.video_default_small);
        ivStop.setVisibility(View.GONE);
        // The avatar URL gets a query suffix on top of the base URL and image path.
        GlideUtil.displayImg(PlayerNewActivity.this, ivUserIcon, Config.DOWNLOAD_BASE_URL + videoDetail.getUser_image() + "?imageView2/0/h/120", R.drawable.default_head);
        initPlayer();
        // Playback starts right away unless the screen is paused.
        if (bulletPlayer != null && !isPause) bulletPlayer.setPlayWhenReady(true);


        tvNickName.setText("@" + videoDetail.getUser_nikename());


        if (videoDetail.getVideo_title() != null && !videoDetail.getVideo_title().isEmpty()) {
            tvTaskDesc.setText(videoDetail.getVideo_title());
            tvTaskDesc.setVisibility(View.VISIBLE);
        } else {
            tvTaskDesc.setVisibility(View.GONE);
        }
        // For example, location "Park" with city "Haidian" gives "Park Haidian". A location alone
        // keeps its trailing space, a city alone has no leading space, and if both are empty the
        // row is hidden.
        String location = "";
        if (videoDetail.getVideo_location() != null && !videoDetail.getVideo_location().isEmpty()) {
            location = videoDetail.getVideo_location() + " ";
        }
        if (videoDetail.getVideo_city() != null && !videoDetail.getVideo_city().isEmpty()) {
            location = location + videoDetail.getVideo_city();
        }
        if (location.isEmpty()) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(location);
            tvLocation.setVisibility(View.VISIBLE);
        }
        rlCollect.setOnClickListener(v -> {

            // An empty user id means the user is not logged in, so the login screen opens instead.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(this, LoginFirstActivity.class));
            } else {
                if (videoDetail.getIs_collection() == 1) {
                    unCollectVideo(videoDetail.getCollection_id());

                } else {
                    collectV(videoDetail.getVideo_id());
                }
                // The probe name is taken from is_collection as it was before the request, so it
                // names the action that was just sent.
                placeProbe(videoDetail.getIs_collection() == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");

            }
        });


        // Zero comments, likes or shares show a single space instead of a number; the collection
        // count below is always formatted, even at zero.
        if (videoDetail.getComment() == 0) {
            tvComment.setText(" ");
        } else {
            tvComment.setText(DateUtil.getLikeNum(videoDetail.getComment()));
        }
        if (videoDetail.getLike() == 0) {
            tvLike.setText(" ");
        } else {
            tvLike.setText(DateUtil.getLikeNum(videoDetail.getLike()));
        }
        if (videoDetail.getShare_num() == 0) {
            ivShare.setText(" ");
        } else {
            ivShare.setText(DateUtil.getLikeNum(videoDetail.getShare_num()));
        }
        tvCollect.setText(DateUtil.getLikeNum(videoDetail.getCollection_num()));

        if (videoDetail.getIs_like() == 1) {
            ivLike.setImageResource(R.drawable.icon_like_new);
        } else {
            ivLike.setImageResource(R.drawable.icon_unlike_new);
        }
        if (videoDetail.getIs_collection() == 1) {
            ivCollect.setImageResource(R.drawable.icon_home_collect);
        } else {
            ivCollect.setImageResource(R.drawable.icon_home_uncollect);

        }

        // timerManager gets the whole caption list first, then the first caption's start time,
        // whose result becomes nextStartTime. This assumes the list has at least one caption.
        if (videoDetail != null && videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null) {
            timerManager(videoDetail.getSrt_results().getCaptions());//整个字幕集合
            nextStartTime = timerManager(videoDetail.getSrt_results().getCaptions().get(0).getSt());//第一句字幕
        }


        // The follow icon is hidden for user_per 1 or 3, and for the viewer's own videos.
        if (videoDetail.getUser_per() == 1 || videoDetail.getUser_per() == 3 || videoDetail.getUser_id().equals(PublicResource.getInstance().getUserId())) {
            iv_attention.setVisibility(View.GONE);
        } else {
            iv_attention.setVisibility(View.VISIBLE);
        }

        if (videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty()) {
            tvTask.setVisibility(View.VISIBLE);
            // Playlist type 2 shows the topic name when there is one and falls back to the
            // playlist name; other types always show the playlist name. Both appear as "#name#".
            if (videoDetail.getPlaylist_type() == 2) {
                if (videoDetail.getCn_topic_name() == null || videoDetail.getCn_topic_name().isEmpty()) {
                    tvTask.setText("#" + videoDetail.getPlaylist_name() + "#");
                } else {
                    tvTask.setText('#' + videoDetail.getCn_topic_name() + "#");
                }
            } else {
                tvTask.setText("#" + videoDetail.getPlaylist_name() + "#");
            }
            tvTask.setOnClickListener(new MyClickCap() {
                @Override
                protected void canClick(View view) {
                    startActivity(new Intent(PlayerNewActivity.this, PlaylistDetailActivity.class).putExtra("playlist_id", videoDetail.getPlaylist_id()));
                }
            });
        } else {
            tvTask.setVisibility(View.GONE);
        }
        // Each control below goes through MyClickCap.canClick, and each one calls a single
        // practice or playback action.
        ll_model.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                initPopuwindow();
            }
        });
        iv_next_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                nextSub();
            }
        });
        iv_last_one.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                lastNewSub();
            }
        });
        icon_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startXS();
            }
        });

        tv_original.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                // Position 0 is passed to playAgain for the original-audio button.
                playAgain(0);
            }
        });

        tv_record_me.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                playMyRecord();
            }
        });

        view_stop_record.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                stopRecord();
            }
        });

        tv_next_step.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                nextStep();
            }
        });

        tv_light_tips.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                showChinese();
            }
        });
        tv_re_listen.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                rePlayChinese();
            }
        });

        tv_complete.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                complete();
            }
        });

        tv_again.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                learnAgain();
            }
        });


    }


    /**
     * Popup anchor and vertical offset. These defaults are overwritten on every initPopuwindow
     * call before the popup is shown.
     */
    int gravity = Gravity.RIGHT;
    int y = 65;

    /**
     * Shows the mode popup above ll_model. Practice entries need caption data and an enabled level
     * band, and any other entry requests the camera.
     */
    private void initPopuwindow() {

        // 个别设备的弹窗位置单独调整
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
            // Devices not in the list get the centered popup at offset 80.
            gravity = Gravity.CENTER;
            y = 80;
        }
        ShootingPopupWindow window = new ShootingPopupWindow(PlayerNewActivity.this, "", name -> {
            if (name.equals("脱口而出") || name.contains("新跟读")) {
                // Without srt_results or a non-empty new_cn_content list, the user sees the wait
                // message and nothing else happens.
                if (videoDetail.getSrt_results() == null || videoDetail.getNew_cn_content() == null || videoDetail.getNew_cn_content().size() == 0) {
                    SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                    return;

                }
                boolean canPre = false;
                // The level is divided by 10 and truncated to pick a band: level 25 gives 2.5,
                // then band 2, which checks LEVEL_2_IS_OPEN. Level 40 and above match no case, so
                // canPre stays false and no message is shown.
                switch ((int) (PublicResource.getInstance().getUserLevel() / 10.0F)) {
                    case 0:
                        if (!Config.LEVEL_0_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 1:
                        if (!Config.LEVEL_1_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 2:
                        if (!Config.LEVEL_2_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                    case 3:
                        if (!Config.LEVEL_3_IS_OPEN) {
                            SnackBarUtils.showToast(getApplicationContext(), R.string.wait_tips);
                        } else {
                            canPre = true;
                        }
                        break;
                }

                // changeModel gets 3 for the "脱口而出" entry and 1 for the other practice entry.
                if (canPre) {
                    changeModel(name.equals("脱口而出") ? 3 : 1);
                }
                // The entrance and the probe are recorded even when the band is closed and no mode
                // change happened; practice_type is 1 or 2 in the same order as the mode.
                try {
                    entrance = name.equals("脱口而出") ? 4 : 5;
                    expandProbeParams.put("practice_type", name.equals("脱口而出") ? 1 : 2);
                    placeProbe("enter_practice_mode_from_video");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // nowType is set before the permission request, so it is already in place when
                    // callCamera runs; any exception from the request is swallowed.
                    nowType = 6;
                    PlayerNewActivityPermissionsDispatcher.callCameraWithPermissionCheck(PlayerNewActivity.this, name);
                } catch (Exception e) {
                }
            }
        });
        // The x offset is fixed at 100; only the gravity and y vary by device.
        window.showAtLocation(ll_model, gravity, 100, y);
    }
}
