/*
 * Plays one contributor video with subtitles and lets the viewer step back a sentence, toggle
 * subtitles, pause by tapping, comment, share, open the author's page and enter a camera practice
 * mode. getVideoDetail loads the video record into videoDetail, and almost every click handler and
 * callCamera read that field afterwards, so those paths rely on the fetch having succeeded.
 * bulletPlayer, ivStop, click_pause and isNoNewPlayer track playback together. The comment and
 * share screens pause the player and show ivStop, and closing a comment sheet resumes playback
 * unless the user had paused it by tapping. Each user action also fills expandProbeParams and
 * reports a named event through placeProbe.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentCountsCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher's annotation processor reads this annotation and generates a companion
 * class. That class requests the three permissions before running callCamera, and it runs
 * showNeverAskForCamera when the user has chosen never to be asked again.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    /**
     * Every player call in this class checks this field for null first, except the one in the
     * first-sentence branch of ll_last.
     */
    private SimpleExoPlayer bulletPlayer;


    /**
     * Extra parameters that the click handlers put in just before calling placeProbe, such as
     * this_sentence, if_success and practice_type.
     */
    private JSONObject expandProbeParams;


    /**
     * This is the first entry of the detail response. It stays null until getVideoDetail succeeds
     * with a non-empty result.
     */
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * The comment sheet is built once by showComment and then reused, so it keeps its state
     * between openings.
     */
    private CommentNewFragment commentFragment;
    /**
     * isPrepared gates tap-to-pause. show_comment makes the detail callback open a comment sheet
     * on load. When isNoNewPlayer is true, the next resume seeks to now_play_time first and then
     * clears the flag. click_pause records that the user paused by tapping.
     */
    private boolean isPrepared, show_comment, isNoNewPlayer, click_pause;
    private String video_page;
    private LikeCommentBean likeCommentBean;

    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Position in seconds. It is multiplied by 1000 because ExoPlayer's seekTo takes milliseconds.
     */
    private int now_play_time;
    /**
     * While this is 1, 2 or 3, taps on rl_over_player neither pause nor resume playback.
     */
    private int model_type = start_model_type;
    private String old_text = "";
    long nextStartTime = 0L;
    /**
     * This is the index of the caption after the one on screen, and the sentence rewind in ll_last
     * is computed from it.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * True while a caption is on screen. It decides whether ll_last steps back two indices or one.
     */
    boolean isShowCaption = false;

    /**
     * Posts a watch record. The user level is divided by 10 as a float, so a level of 35 is sent
     * as "3.5". The result is ignored both on success and on failure.
     */
    private void watch(String video_id, String user_id, String video_page, int watch_time) {
        //观看
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userWatchVideoRecord(video_id, user_id,
                String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), video_page, String.valueOf(watch_time)), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> t) {
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * Posts a watch record for the video id alone, with no user id. The response is not used.
     */
    private void setYouKe(String video_id) {
        //游客观看记录
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.setYouKeJL(video_id), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> t) {
                t.getState();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration each time onStart runs again, since
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Returns without a callback when apiService has not been set up, so in that case neither
     * initVideo nor the comment sheet runs.
     */
    private void getVideoDetail(String video_id) {
        if (RetrofitClient.apiService == null) {
            return;
        }
        Observable<BaseResult<VideoDetailBean>> call = RetrofitClient.apiService.getVideoDetailNew(video_id, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(this).HttpPost(call, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> t) {
                if (PlayerNewActivity.this == null || PlayerNewActivity.this.isDestroyed()) {
                    return;
                }
                // Only a zero state with at least one result counts. Any other success leaves
                // videoDetail untouched and starts no playback.
                if (t.getState() == 0 && t.getData().getResult().size() > 0) {
                    videoDetail = t.getData().getResult().get(0);
                    initVideoProbePublicParams(videoDetail);
                    // An unpublished state of 2 or a delete flag of 1 shows the no-video overlay
                    // instead of playing.
                    if (videoDetail.getIsPublish() == 2 ||
                            videoDetail.getIs_delete() == 1) {
                        rlNoVideo.setVisibility(View.VISIBLE);
                        // Setting a listener makes the overlay clickable, so it consumes taps and
                        // they never reach the controls beneath it. The listener itself only logs
                        // the tap.
                        rlNoVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Tracker.onClick(view);
                            }
                        });
                    } else {
                        initVideo();
                        // When show_comment is set, a separate comment sheet opens right after
                        // loading. It is not stored in commentFragment, so a later tap on
                        // rl_comment builds a new one.
                        if (show_comment) {
                            if (getFragmentManager() != null) {
                                PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
                                PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
                                PublicResource.getInstance().setNowVideoByName(videoDetail.getVideo_name());
                                // The arguments 3, "1" and 4 match the ones in showComment. The
                                // only difference is the fifth argument, which is true here.
                                CommentNewFragment fragment = CommentNewFragment.newInstance(3, videoDetail.getUser_image(),
                                        videoDetail.getUser_nikename(), likeCommentBean, true, video_page, old_text, new CommentDismiss() {
                                            @Override
                                            public void onDismiss(String text) {
                                                old_text = text;
                                                // A sheet closing after the user paused by tapping
                                                // leaves the video paused. Otherwise the pause
                                                // overlay is hidden and playback resumes.
                                                if (!click_pause) {
                                                    if (ivStop != null) {
                                                        ivStop.setVisibility(View.GONE);
                                                    }
                                                    if (bulletPlayer != null) {
                                                        if (isNoNewPlayer) {
                                                            // For example, a now_play_time of 12 seeks to 12000
                                                            // ms before resuming, and the flag is cleared so
                                                            // later resumes skip the seek.
                                                            bulletPlayer.seekTo(1000 * now_play_time);
                                                            bulletPlayer.setPlayWhenReady(true);
                                                            isNoNewPlayer = false;
                                                        } else {
                                                            if (bulletPlayer != null) {
                                                                bulletPlayer.setPlayWhenReady(true);
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onDismiss(String text, ArrayList<InputBean> inputs) {

                                            }
                                        }, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 4);
                                // Keeps the on-screen comment count in step with the sheet.
                                // Reports for another video id, or for the same count, change
                                // nothing.
                                fragment.setCommentCallBack(new CommentCountsCallback() {
                                    @Override
                                    public void onCallback(int comment_num, String video_id) {
                                        try {
                                            if (video_id == null) {
                                                return;
                                            }
                                            if (video_id.equals(videoDetail.getVideo_id())) {
                                                if (tvComment != null && videoDetail != null) {
                                                    if (videoDetail.getComment() != comment_num) {
                                                        videoDetail.setComment(comment_num);

                                                        tvComment.setText(DateUtil.getLikeNum(comment_num));
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                                fragment.setResultBean(videoDetail);
                                // A fragment transaction committed after the state is saved throws
                                // IllegalStateException. In that case the sheet is skipped and the
                                // player keeps running.
                                if (isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                                    return;
                                }
                                // The player is paused and ivStop shown only after the sheet is
                                // actually shown.
                                fragment.show(getSupportFragmentManager(), null);
                                if (bulletPlayer != null) {
                                    bulletPlayer.setPlayWhenReady(false);
                                }
                                if (ivStop != null) {
                                    ivStop.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:" + t.getMessage());
                // Playback starts even when the detail request fails. In that case videoDetail may
                // still be null.
                initVideo();
            }
        });
    }


    /**
     * Set when the activity is created, so a tap on ll_last within 500 ms, or on rl_over_player
     * within 200 ms, of creation is ignored. Both buttons share it, so a tap on either one also
     * debounces the other.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * Most cases read videoDetail without a null check. They assume the detail has loaded.
     */
    @OnClick({R.id.ll_last, R.id.ll_sub, R.id.rl_over_player,
            R.id.rl_comment, R.id.rl_share, R.id.ll_camera, R.id.iv_user_icon, R.id.tv_nick_name})
    public void onViewClicked(View view) {
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.iv_user_icon:
            case R.id.tv_nick_name:
                startActivity(new Intent(PlayerNewActivity.this, MineActivity.class).putExtra("user_id", videoDetail.getUser_id()));
                placeProbe("enter_contributor_page_from_video");
                break;
            case R.id.ll_last:
                // Taps on the rewind button less than 500 ms apart are dropped. A dropped tap does
                // not reset the timer.
                if (currentTime - lastClickTime <= 500) {
                    return;
                } else {
                    lastClickTime = currentTime;
                }

                // The index is copied once because nextCaptionIndex is volatile and may change
                // while this code works.
                int nowIndex = nextCaptionIndex;
                // If the caption at index 4 is showing, nextCaptionIndex is 5, and subtracting 2
                // targets 3, the sentence before it. Values of 2 or less clamp to 0.
                if (isShowCaption) {
                    //如果正在显示字幕，需要减去2
                    if (nowIndex - 2 > 0) {
                        nowIndex -= 2;
                    } else {
                        nowIndex = 0;
                    }
                } else {
                    //如果为第一句
                    if (nowIndex == 0) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.from_begaining);
                        bulletPlayer.seekTo(5);
                        return;
                    }
                    //如果没有显示字幕，需要减去1
                    if (nowIndex - 1 > 0) {
                        nowIndex -= 1;
                    } else {
                        nowIndex = 0;
                    }
                }
                // The chosen index is written back so the probe below, and the caption display,
                // continue from the rewound sentence.
                nextCaptionIndex = nowIndex;
                if (videoDetail.getSrt_results() != null) {
                    List<CaptionsBean> captionList = videoDetail.getSrt_results().getCaptions();
                    // The caption's start is converted by timerManager into the position given to
                    // seekTo.
                    long st = timerManager(captionList.get(nowIndex).getSt());
                    // The caption state is cleared along with the seek, so the rewound sentence is
                    // treated as not yet shown.
                    isShowCaption = false;
                    nextStartTime = 0;
                    if (ivStop.getVisibility() == View.VISIBLE) {
                        ivStop.setVisibility(View.GONE);
                    }
                    if (bulletPlayer != null) {
                        // Rewinding always resumes playback and hides ivStop, even if the user had
                        // paused.
                        bulletPlayer.seekTo(st);
                        bulletPlayer.setPlayWhenReady(true);
                    }
                    SnackBarUtils.show(getApplicationContext(), R.string.last_subtitle, 1000);
                }


                // this_sentence is the caption at the new index. last_sentence is the one before
                // it, or the same caption at index 0.
                try {
                    expandProbeParams.put("this_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
                    if (nextCaptionIndex == 0) {
                        expandProbeParams.put("last_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
                    } else {
                        expandProbeParams.put("last_sentence", videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                placeProbe("roll_back_sentence");
                break;

            case R.id.ll_sub:
                // show_sub is the only state this toggle checks. The icon, the caption frame and
                // the probe value of 1 or 0 follow from it.
                if (!show_sub) {
                    ivSub.setImageResource(R.drawable.has_sub_icon);
                    fbUserCaption.setVisibility(View.VISIBLE);
                    // Only the turn-on branch writes no_subtitle, so it stays false after the
                    // first time subtitles are shown.
                    no_subtitle = false;
                    show_sub = true;
                    try {
                        expandProbeParams.put("if_success", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    placeProbe("subtitle_on");
                } else {
                    ivSub.setImageResource(R.drawable.no_sub_icon);
                    fbUserCaption.setVisibility(View.GONE);
                    show_sub = false;
                    try {
                        expandProbeParams.put("if_success", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    placeProbe("subtitle_off");
                }
                break;
            case R.id.ll_camera:
                startActivity(new Intent(getApplicationContext(), ImitateListActivity.class).putExtra("data", videoDetail));

                break;
            case R.id.rl_over_player:

                // The 200 ms window uses the same timer as ll_last, so a fast rewind followed by a
                // tap on the player is ignored.
                if (currentTime - lastClickTime <= 200) {
                    return;
                } else {
                    lastClickTime = currentTime;
                }
                try {
                    // Taps do nothing until the player exists and isPrepared is true.
                    if (bulletPlayer != null && isPrepared) {
                        if (bulletPlayer.getPlayWhenReady()) {
                            // Modes 1, 2 and 3 block pausing and resuming alike, and they leave
                            // click_pause unchanged.
                            if (model_type == 2 || model_type == 3 || model_type == 1) {
                                return;
                            }
                            // click_pause tells the comment-sheet dismiss handlers not to resume a
                            // video the user paused on purpose.
                            click_pause = true;
                            bulletPlayer.setPlayWhenReady(false);
                            placeProbe("pause_contributor_video");
                            ivStop.setVisibility(View.VISIBLE);
                        } else {
                            if (model_type == 2 || model_type == 3 || model_type == 1) {
                                return;
                            }
                            click_pause = false;
                            bulletPlayer.setPlayWhenReady(true);
                            // A manual resume plays from the current position, so the pending seek
                            // to now_play_time is dropped.
                            if (isNoNewPlayer) {
                                isNoNewPlayer = false;
                            }
                            ivStop.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.rl_comment:
                // A user id counts as logged in only when it is non-empty. Otherwise the login
                // screen opens with can_close set, and no sheet is shown.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close", true));
                    return;
                }
                showComment();
                break;
            case R.id.rl_share:
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlayerNewActivity.this, LoginFirstActivity.class));
                    return;
                }
                // Sharing pauses playback and shows ivStop before the share sheet opens. Nothing
                // in this class resumes playback after sharing.
                if (bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(false);
                }
                if (ivStop != null) {
                    ivStop.setVisibility(View.VISIBLE);
                }

                showBottomShare(videoDetail);

                placeProbe("share_contributor_video");
                break;
        }
    }


    /**
     * The sheet is created lazily on the first call and shown again on later calls. It always
     * pauses the player and shows ivStop after showing.
     */
    private void showComment() {
        // The current-comment context in PublicResource is set only on the first call. Later
        // openings use whatever it holds at that point.
        if (commentFragment == null) {
            PublicResource.getInstance().setNowCommentByVideo(videoDetail.getVideo_id());
            PublicResource.getInstance().setNowVideoByAuthor(videoDetail.getUser_id());
            PublicResource.getInstance().setNowVideoByName(videoDetail.getVideo_name());
            // If getFragmentManager returns null, nothing is shown and commentFragment stays null,
            // so the next tap tries again.
            if (getFragmentManager() != null) {
                commentFragment = CommentNewFragment.newInstance(3, videoDetail.getUser_image(),
                        videoDetail.getUser_nikename(), likeCommentBean, false, video_page, old_text, new CommentDismiss() {
                            @Override
                            public void onDismiss(String text) {
                                old_text = text;
                                if (!click_pause) {
                                    if (isNoNewPlayer) {
                                        if (bulletPlayer != null) {
                                            bulletPlayer.seekTo(1000 * now_play_time);
                                            bulletPlayer.setPlayWhenReady(true);
                                            isNoNewPlayer = false;
                                        }

                                    } else {
                                        if (bulletPlayer != null) {
                                            bulletPlayer.setPlayWhenReady(true);
                                        }
                                        if (ivStop != null) {
                                            ivStop.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onDismiss(String text, ArrayList<InputBean> inputs) {

                            }
                        }, videoDetail.getUser_id(), "1", videoDetail.getCn_topic_name(), 4);

                // Registers this activity as the sheet's CaptionAndProbeInterface. The sheet
                // opened from getVideoDetail does not get this.
                commentFragment.setCaptionAndProbeInterface(this);

                commentFragment.setCommentCallBack((comment_num, video_id) -> {
                    try {
                        if (video_id == null) {
                            return;
                        }
                        if (video_id.equals(videoDetail.getVideo_id())) {
                            if (tvComment != null && videoDetail != null) {
                                if (videoDetail.getComment() != comment_num) {
                                    videoDetail.setComment(comment_num);
                                    tvComment.setText(DateUtil.getLikeNum(comment_num));
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                // Unlike the sheet opened on load, this path checks only isDestroyed and not
                // isStateSaved before showing.
                commentFragment.setResultBean(videoDetail);
                if (isDestroyed()) {
                    return;
                }
                commentFragment.show(getSupportFragmentManager(), null);
                if (bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(false);
                }
                if (ivStop != null) {
                    ivStop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reuses the existing sheet. Its dismiss callback still captures this activity, so
            // old_text and the resume logic keep working.
            if (isDestroyed()) {
                return;
            }
            commentFragment.show(getSupportFragmentManager(), null);
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(false);
            }
            if (ivStop != null) {
                ivStop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called through the generated PermissionsDispatcher helper only after the storage, camera and
     * record-audio permissions are all granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(String model_name) {
        // This local shadows the field of the same name, so choosing a practice mode never changes
        // the tap-to-pause rule.
        int model_type;
        if (model_name.equals("原文朗读")) {
            model_type = 7;
        } else if (model_name.equals("配音模仿")) {
            model_type = 6;
        } else {
            model_type = 5;
        }
        try {
            // Maps the mode to the value sent as practice_type: 5 becomes 3, 6 becomes 4, and 7
            // becomes 5. A model_name of "配音模仿" is sent as 4.
            int probe_model_type;
            if (model_type == 5) {
                probe_model_type = 3;
            } else if (model_type == 6) {
                probe_model_type = 4;
            } else {
                probe_model_type = 5;
            }
            expandProbeParams.put("practice_type", probe_model_type);
            placeProbe("enter_practice_mode_from_video");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // In mode 5 the content is every Desc_zh of new_cn_content joined with no separator. The
        // other modes join every caption's Tx instead. An empty list leaves an empty string.
        try {
            String contentStr = "";
            if (model_type == 5) {
                if (videoDetail.getNew_cn_content() != null && videoDetail.getNew_cn_content().size() > 0) {
                    List<VideoDetailBean.ResultBean.CnContent> contentList = videoDetail.getNew_cn_content();
                    for (int o=0;o<contentList.size();o++) {
                        contentStr += contentList.get(o).getDesc_zh();
                    }
                }
            } else {
                if (videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null &&
                        videoDetail.getSrt_results().getCaptions().size() > 0) {
                    List<CaptionsBean> captionList = videoDetail.getSrt_results().getCaptions();
                    for (int o=0;o<captionList.size();o++) {
                        contentStr += captionList.get(o).getTx();
                    }
                }
            }

            // Passes the whole practice setup to the CameraNeedData singleton, which the next
            // screen reads. A playlist type of 0 becomes "". An empty topic name falls back to the
            // playlist name, and an empty playlist name falls back to cn_name.
            CameraNeedData.getInstance().setData(null, model_type, videoDetail.getPlaylist_name(), 0, videoDetail.getVideo_id(),
                    videoDetail.getVideo_name(), videoDetail.getVideo_img(), contentStr, true, videoDetail.getPlaylist_type() == 0 ? "" : String.valueOf(videoDetail.getPlaylist_type()),
                    String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), videoDetail.getPlaylist_id(), "",
                    videoDetail.getUser_id(), 2, videoDetail.getUser_nikename(),
                    videoDetail.getCn_topic_name() == null || videoDetail.getCn_topic_name().isEmpty() ? videoDetail.getPlaylist_name() : videoDetail.getCn_topic_name(),
                    videoDetail.getAudio_duration(), videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty() ? videoDetail.getPlaylist_name() : videoDetail.getCn_name());
            // Captions are stored only when present, so an earlier video's list may remain in
            // CameraNeedData.
            if (videoDetail.getSrt_results() != null && videoDetail.getSrt_results().getCaptions() != null) {
                CameraNeedData.getInstance().setCaptionsBeanList(videoDetail.getSrt_results().getCaptions());
            }
            CameraNeedData.getInstance().setVideo_ratio(videoDetail.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(videoDetail.getVideo_id());
            // Mode 6 opens DubHomeActivity. Modes 5 and 7 open ShortHomeActivity.
            if (model_type == 6) {
                startActivity(new Intent(this, DubHomeActivity.class));
            } else {
                startActivity(new Intent(this, ShortHomeActivity.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This type code is passed to PermissionDialog when the never-ask dialog is built.
     */
    private int nowType;

    /**
     * Because the user blocked further requests, the dialog can only send them to the app's system
     * settings page to grant access by hand.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(PlayerNewActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                // FLAG_ACTIVITY_NEW_TASK opens settings as its own task. The package URI opens
                // this app's details page.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }


    //字幕标识
    private boolean no_subtitle = true;
    /**
     * Subtitles start hidden. The first tap on ll_sub turns them on.
     */
    private boolean show_sub = false;


}
