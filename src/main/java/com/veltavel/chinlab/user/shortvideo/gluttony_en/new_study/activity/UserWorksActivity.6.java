/*
 * Plays a list of user works and handles the actions on the current one: downloading it with
 * subtitles, sharing it through a server-issued link, reporting wrong subtitles, and jumping back
 * to earlier captions. The current item is identified by nowPosition, which indexes videoList and
 * selects the player from getNowPlayer, and by nowView, whose child views are updated in place.
 * Caption navigation shares nextCaptionIndex, isShowCaption and nextStartTime. Analytics go
 * through expandProbeParams, which each action fills before calling placeProbe or studyPlaceProbe.
 * A download first records a share of type "2" through getLinkUrl, while platform shares use type
 * "1".
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UserWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates a companion class for this annotation, whose WithPermissionCheck
 * wrapper runs startDownLoad only once storage write permission is granted, so callers go through
 * that wrapper instead of calling startDownLoad directly.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface{



    /**
     * Sends the share link to each platform in getLinkUrl and is dereferenced there without a null
     * check.
     */
    private ShareUtils shareUtils;

    /**
     * After a share count changes, it is given the whole videoList again through setData.
     */
    private UserWorksAdapter adapter;
  

    /**
     * Indexed by nowPosition, and entries are written back with set after the share count is
     * incremented.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();

    private int nowPosition = 0;
    /**
     * In lastNewSub, a value of 3 mutes the player and plays the caption's audio_zn_url clip
     * through SimpleRecordUtil, while any other value plays the video at volume 10.
     */
    private int model_type = start_model_type;
    /**
     * getLinkUrl checks it for null before updating tv_share, but lastNewSub calls findViewById on
     * it directly.
     */
    private View nowView;
    /**
     * Keyed by caption index and created on first use in lastNewSub, where a key being present
     * turns if_record into "1".
     */
    private HashMap<Integer, Integer> probeAudioCountMap;
    private Dialog bottomDialog;
    /**
     * Index of the caption to show next, moved back by lastSub and lastNewSub; volatile makes each
     * write visible to other threads that read it.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Start position of the next caption as returned by timerManager and passed to seekTo; lastSub
     * clears it to 0 and lastNewSub sets it to the target caption's start.
     */
    long nextStartTime = 0;
    /**
     * When true, lastSub steps back two indices instead of one; both caption-back methods reset it
     * to false.
     */
    boolean isShowCaption = false;
    private String video_page;



    /**
     * Extra probe fields such as share_destination, this_sentence and if_record are put here
     * before a probe call, and the WeChat branches write to it from a background thread.
     */
    private JSONObject expandProbeParams;
    /**
     * Passed to startDownloadVideo and sent to the share endpoint as "1" when true and "2" when
     * false.
     */
    private boolean add_sub = true;
    /**
     * Kept equal to nextStartTime whenever lastNewSub sets a new caption start.
     */
    private long next_time_record;

    /**
     * Download overlay: shown when a download starts and hidden on finish or on any exception.
     */
    @BindView(R.id.rl_download)
    RelativeLayout rl_download;
    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;

    @BindView(R.id.progress_download)
    ProgressBar progress_download;

    /**
     * Records the download as a share, shows the overlay, then hands subtitles, image, name,
     * author line and duration to VideoDownloadUtil, whose callbacks drive the progress bar from 0
     * to 100.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startDownLoad(VideoDetailBean.ResultBean videoListBean) {
        FileUtil.CreatePath(this);
        // Share type "2" only increments the share count in getLinkUrl; no platform share is
        // triggered.
        getLinkUrl(videoListBean, "2", "1");
        rl_download.setVisibility(View.VISIBLE);
        SimpleExoPlayer player = getNowPlayer(nowPosition);
        // Sent when there is no player for nowPosition, for example when the item's view is not
        // bound yet.
        int duration = 20;//默认20s
        if (player != null) {
            // getDuration is in milliseconds, so 65300 becomes 65 seconds, passed on as the string
            // "65".
            duration = (int) (player.getDuration() / 1000);
        }
        progress_download.setMax(100);
        try {
            // A non-empty user_image has its first seven characters dropped before the local temp
            // prefix is added, so "avatar/x.png" becomes LOCAL_PATH + TEMP_PATH + "x.png"; an
            // empty one yields an empty path.
            VideoDownloadUtil.startDownloadVideo(this, add_sub, videoListBean.getSrt_results(), videoListBean.getUser_image(), videoListBean.getVideo_name(), videoListBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + videoListBean.getUser_image().substring(7), "作者：" + videoListBean.getUser_nikename(), duration + "", new DownloadInterface() {
                @Override
                public void onProgress(int progress, int isClip) {
                    // Progress can arrive off the main thread, so the text and bar updates are
                    // posted with runOnUiThread.
                    runOnUiThread(() -> {
                        try {
                            // isClip 1 shows the downloading tip, 2 shows the processing tip, and
                            // any other value shows the nearly-done tip.
                            if (isClip == 1) {
                                tv_down_tip.setText("下载中，请稍候...");
                            } else if (isClip == 2) {
                                tv_down_tip.setText("下载完毕，正在处理中...");
                            } else {
                                tv_down_tip.setText("即将完成！");
                            }
                            progress_download.setProgress(progress);
                        } catch (Exception e) {
                            e.printStackTrace();
                            rl_download.setVisibility(View.GONE);
                            progress_download.setProgress(0);
                        }
                    });

                }

                @Override
                public void onFinish() {
                    runOnUiThread(() -> {
                        rl_download.setVisibility(View.GONE);
                        progress_download.setProgress(0);
                        SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.download_success);
                    });

                }

                @Override
                public void onFailure() {
                    // Resets the tip and the bar and shows the error snackbar, while leaving the
                    // overlay visible.
                    tv_down_tip.setText("下载中，请稍候");
                    SnackBarUtils.showError(UserWorksActivity.this, R.string.down_error);
                    progress_download.setProgress(0);
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously by startDownloadVideo, for example from a
            // null user_image, by hiding the overlay and showing the download_failed message.
            runOnUiThread(() -> {
                e.printStackTrace();
                rl_download.setVisibility(View.GONE);
                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.download_failed);
            });

        }

        // Runs whether or not the download started, and expects bottomDialog to be set.
        bottomDialog.dismiss();
    }

    /**
     * Asks whether the subtitles are wrong. The negative button sends feedBackSub with an empty
     * id; the positive one marks the current item with sub_text_post 1, refreshes its subtitle
     * icon and sends its video id.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.subtext_wrong);
        builder.setNegativeButton(R.string.btn_no_problem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                feedBackSub("");
            }
        });
        builder.setPositiveButton(R.string.btn_sub_wrong, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                videoList.get(nowPosition).setSub_text_post(1);
                clickSubTextIcon(nowPosition);
                feedBackSub(videoList.get(nowPosition).getVideo_id());
                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.we_get);
            }
        });

        AlertDialog dialog = builder.create();
        // Outside touches do not close the dialog, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }








    /**
     * Posts a share record for the video, with add_sub sent as "1" or "2". For share_type "1", the
     * platform code picks the target: "1" and "2" start threads calling shareToWechat and
     * shareToMonent, "3" is Weibo, "4" is QQ, "5" is QQZ, and any other code copies the link to
     * the clipboard.
     */
    private void getLinkUrl(VideoDetailBean.ResultBean resultBean, String share_type, String platform) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userNewShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                // Stops early when the response arrives after the activity is destroyed, so no
                // views or dialogs are touched.
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                // State 0 is treated as success. The count incremented is that of the item at
                // nowPosition when the response arrives, and the same number is written into the
                // visible tv_share.
                if (baseResult.getState() == 0) {
                    TextView tv = null;
                    VideoDetailBean.ResultBean videoListBean = videoList.get(nowPosition);
                    videoListBean.setShare_num(videoListBean.getShare_num() + 1);
                    videoList.set(nowPosition, videoListBean);
                    adapter.setData(videoList);
                    if (nowView != null) {
                        tv = nowView.findViewById(R.id.tv_share);
                        if (tv != null) {
                            tv.setText(""+videoListBean.getShare_num());
                        }
                    }


                    // Only share type "1" sends anything to a platform; the download's type "2"
                    // stops after the count update.
                    if (share_type.equals("1")) {
                        if (platform.equals("1")) {
                            // The WeChat and Moments shares run on a new thread, while the sheet
                            // is dismissed immediately on the callback's thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        expandProbeParams.put("share_destination", "1");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();

                        } else if (platform.equals("2")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        expandProbeParams.put("share_destination", "2");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                                }
                            }).start();
                            bottomDialog.dismiss();

                        } else if (platform.equals("3")) {
                            try {
                                expandProbeParams.put("share_destination", "3");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                            bottomDialog.dismiss();

                        } else if (platform.equals("4")) {
                            try {
                                expandProbeParams.put("share_destination", "4");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // In the QQ branch, a completed share shows share_success, and
                            // bottomDialog is not dismissed here, unlike the other branches.
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.share_success);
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
                            try {
                                expandProbeParams.put("share_destination", "5");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.share_success);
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
                            bottomDialog.dismiss();

                        } else {
                            // Fallback for unknown platform codes: the share URL goes to the
                            // clipboard under the label "Label".
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                            cm.setPrimaryClip(mClipData);
                            SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.copy_suceess);
                            bottomDialog.dismiss();

                        }
                    }
                }
                // Fires after every response that reaches here, including a non-zero state, but
                // not after a network failure, since onFailure is empty.
                placeProbe("finish_share_contributor_video");
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<ShareBean> result) {

            }

        });
    }


    @Override
    public void lastSub(VideoDetailBean.ResultBean videoListBean) {
        try {

            UserActionBean actionBean = new UserActionBean();
            ActionParamsBean paramsBean = new ActionParamsBean();
            paramsBean.setVideo_id(videoListBean.getVideo_id());
            paramsBean.setVideo_page(video_page);
            actionBean.setParam(GsonUtils.getInstance().toJson(paramsBean));
            actionBean.setAction_id("16");
            UserActionUtils.getInstance(this).insertAction(actionBean);

            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);

            int lastCaptionsIndex = 0;
            // With no caption showing and nextCaptionIndex at 0, there is nothing earlier, so
            // playback restarts from 0 and no probe is sent.
            if (!isShowCaption) {
                if (nextCaptionIndex == 0) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.from_begaining);
                    if (nowPlayer != null) {
                        nowPlayer.seekTo(0);
                    }
                    return;
                } else {
                    // Steps back one index, and clamps to 0 instead of going negative: an index of
                    // 3 gives 2, and 1 gives 0.
                    if (nextCaptionIndex - 1 > 0) {
                        lastCaptionsIndex = nextCaptionIndex - 1;
                    }
                }
            } else {
                // While a caption shows, nextCaptionIndex already points past it, so it steps back
                // two: 5 gives 3, and 2 or 1 gives 0.
                if (nextCaptionIndex - 2 > 0) {
                    lastCaptionsIndex = nextCaptionIndex - 2;
                }
            }

            nextCaptionIndex = lastCaptionsIndex;

            // timerManager turns the caption's st string into the position given to seekTo.
            String last_time = videoListBean.getSrt_results().getCaptions().get(lastCaptionsIndex).getSt();

            long nextStartTimeLong = timerManager(last_time);
            isShowCaption = false;
            nextStartTime = 0;
            if (nowPlayer != null) {
                nowPlayer.seekTo(nextStartTimeLong);
                nowPlayer.setPlayWhenReady(true);
            }
            SnackBarUtils.show(getApplicationContext(), R.string.last_subtitle, 1000L);
            expandProbeParams.put("this_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            // At the first caption there is no earlier sentence, so last_sentence repeats
            // this_sentence.
            if (nextCaptionIndex == 0) {
                expandProbeParams.put("last_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            } else {
                expandProbeParams.put("last_sentence", videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
            }
            placeProbe("roll_back_sentence");
        } catch (Exception e) {
            // Any exception, including a caption index out of range or a null expandProbeParams,
            // is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void lastNewSub(VideoDetailBean.ResultBean videoListBean) {
        Logs.e("nextCaptionIndex:lastNewSub");
        try {
            lastOrNext();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            isShowCaption = false;
            // The play state is read before changePlayState is called: playing with
            // nextCaptionIndex 4 gives 2, and paused gives 3.
            if (getNowPlayer(nowPosition).getPlayWhenReady()) {
                nextCaptionIndex -= 2;
            } else {
                nextCaptionIndex -= 1;
            }
            changePlayState();
            // The previous button is hidden only at index 0. The next button is always shown, and
            // the again and complete labels are hidden.
            if (nextCaptionIndex == 0) {
                iv_last_one.setVisibility(View.INVISIBLE);
            } else {
                iv_last_one.setVisibility(View.VISIBLE);
            }
            iv_next_one.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            // A negative result from the subtraction, such as 1 - 2 while playing, is clamped to
            // the first caption.
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            long time_next = timerManager(videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = time_next;
            next_time_record = nextStartTime;
            Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + time_next);
            if (nowPlayer != null) {
                nowPlayer.seekTo(time_next);
                if (model_type == 3) {
                    nowPlayer.setVolume(0);
                    // Plays the audio clip for this caption index from new_cn_content, and clears
                    // the completion listener so no earlier listener runs when it ends.
                    SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                    SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
                } else {
                    nowPlayer.setVolume(10);
                }
                nowPlayer.setPlayWhenReady(true);
            }
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // Reports "1" when the map already has an entry for this caption index.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            // The sentence number passed is 1-based, so index 2 is reported as 3, together with
            // the caption text and its desc_zh.
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, videoListBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx(), videoListBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   


   
}
