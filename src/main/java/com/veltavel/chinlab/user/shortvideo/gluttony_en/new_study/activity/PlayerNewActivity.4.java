/*
 * Plays a single video and runs its bottom share sheet, whose entries log a user action and then
 * share through a link request, copy a download link, open report or correction screens, mark no
 * interest, or start a download that needs storage permission. showBottomShare builds a new Dialog
 * on each call and keeps it in bottomDialog, which the download path later dismisses. The dialog's
 * dismiss listener resumes bulletPlayer unless click_pause is set. The download reads the subtitle
 * choice in add_sub and the player's duration, and reports progress into the download panel on the
 * UI thread. commentPickStepOn posts a like or unlike and broadcasts the result over EventBus.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions makes PermissionsDispatcher wrap startDownLoad in a WRITE_EXTERNAL_STORAGE
 * check, so the download button calls
 * PlayerNewActivityPermissionsDispatcher.startDownLoadWithPermissionCheck instead of calling
 * startDownLoad itself.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {

    /**
     * Download panel views: rlDownload is shown while a download runs, progressDownload counts
     * from 0 to 100, and tvDownTips shows the text for the current stage.
     */
    @BindView(R.id.progress_download)
    ProgressBar progressDownload;
    @BindView(R.id.tv_down_tips)
    TextView tvDownTips;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    /**
     * Hidden whenever dismissing the share sheet resumes playback.
     */
    @BindView(R.id.iv_stop)
    ImageView ivStop;

    /**
     * Used here only to ask whether WeChat is installed before the WeChat and Moments shares, so
     * it must be assigned before those buttons can be tapped.
     */
    private IWXAPI api;
    /**
     * Starts true to match the sheet's checkbox, which is checked on every show, and is passed as
     * the subtitle flag to VideoDownloadUtil.startDownloadVideo.
     */
    private boolean add_sub = true;
    /**
     * Guard for showBottomShare and source of the ids, names and subtitle questions that the
     * sheet's listeners read when tapped; commentPickStepOn also updates its pick time.
     */
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * Resumed when the sheet closes and read for its duration when a download starts, so a
     * download needs it to be non-null.
     */
    private SimpleExoPlayer bulletPlayer;
    /**
     * Replaced on every showBottomShare call; startDownLoad dismisses whichever dialog is current,
     * so it expects the sheet to have been shown first.
     */
    private Dialog bottomDialog;
    /**
     * Copied into every logged action's parameters so that the action records which page the video
     * was played from.
     */
    private String video_page;
    /**
     * Set to 1 just before the download permission check.
     */
    private int nowType;
    /**
     * Set to true by the callback passed to StaggerDelegate from the correction entry.
     */
    private boolean isClick;
    /**
     * When true, closing the share sheet leaves playback paused instead of resuming it.
     */
    private boolean click_pause;

    /**
     * Builds and shows a full-width bottom sheet for data; nothing is shown when the videoDetail
     * field is null, and the listeners read both videoDetail and data when tapped.
     */
    @SuppressLint("NewApi")
    private void showBottomShare(VideoDetailBean.ResultBean data) {
        if (videoDetail == null)
            return;
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_home, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_share_wechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = contentView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        checkbox.setChecked(true);
        TextView tv_share_qq = contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqz = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_download = contentView.findViewById(R.id.tv_share_download);
        TextView tv_share_line = contentView.findViewById(R.id.tv_share_line);
        TextView tv_share_wrong = contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = contentView.findViewById(R.id.tv_share_report);
        TextView tv_share_no = contentView.findViewById(R.id.tv_share_no);

        // The correction entry's icon follows getSub_text_post: any value other than 1, such as 0,
        // shows icon_sub_wrong and a tap opens the correction page, while 1 shows share_icon_11
        // and a tap only closes the sheet.
        if (videoDetail.getSub_text_post() != 1) {
            Drawable drawable_wrong = getResources().getDrawable(R.drawable.icon_sub_wrong);
            drawable_wrong.setBounds(0, 0, drawable_wrong.getMinimumWidth(), drawable_wrong.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_wrong, null, null);
        } else {
            Drawable drawable_wrong = getResources().getDrawable(R.drawable.share_icon_11);
            drawable_wrong.setBounds(0, 0, drawable_wrong.getMinimumWidth(), drawable_wrong.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_wrong, null, null);
        }

        // The sheet is dismissed first, so the dismiss listener may resume playback before the
        // correction page opens.
        tv_share_wrong.setOnClickListener(v -> {
            bottomDialog.dismiss();
            //弹出纠错
            if (videoDetail.getSub_text_post() != 1) {
                // One StaggerEntity per subjective question, carrying its Chinese and English
                // descriptions and the video id; with no questions the delegate gets an empty
                // list.
                List<StaggerEntity> docsArr = new ArrayList<>();
                for (VideoDetailBean.ResultBean.Subjective subjective : videoDetail.getSubjective_questions()) {
                    StaggerEntity docs = new StaggerEntity();
                    docs.china = subjective.getDesc_zh();
                    docs.english = subjective.getDesc_en();
                    docs.videoId = videoDetail.getVideo_id();
                    docsArr.add(docs);
                }
                NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(docsArr, aBoolean -> isClick = true)));
            }
        });
        // Logs the no-interest action and then calls postNoInterest.
        tv_share_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                // Each entry logs its action the same way: the page and video id go into
                // ActionParamsBean, which is serialised to JSON as the action's parameter and
                // stored under a fixed action id. Any exception is printed and swallowed, so a
                // logging failure never stops the entry's real work.
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_page(video_page);
                    action.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                postNoInterest();
            }
        });
        // Logs the report action, then opens ReportListNewActivity for a result with request code
        // 5555.
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_page(video_page);
                    action.setVideo_id(videoDetail.getVideo_id());
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                String video_name = videoDetail.getVideo_name();
                String user_id = videoDetail.getUser_id();
                String video_id = videoDetail.getVideo_id();
                // The extras hold the uploader's user id, the video name and the video id, all
                // read from videoDetail rather than data.
                startActivityForResult(new Intent(PlayerNewActivity.this, ReportListNewActivity.class)
                                .putExtra("impeach_id", user_id)
                                .putExtra("im_video_name", video_name)
                                .putExtra("im_video_id", video_id)
                        , 5555);
            }
        });
        // Close only dismisses the sheet and logs action 18; playback resumes through the dismiss
        // listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                getLinkUrl(data, "1", "6");
                bottomDialog.dismiss();
            }
        });
        // Keeps add_sub in step with the checkbox so that a later download uses the current
        // choice, and logs 26 when checked or 25 when unchecked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }

                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    if (isChecked) {
                        userActionBean.setAction_id("26");
                    } else {
                        userActionBean.setAction_id("25");
                    }
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });

        // The share action is logged before the install check, so a tap is recorded even when
        // WeChat is missing and the share is abandoned.
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("19");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                // Without WeChat installed, a no_wechat message is shown and no link is requested;
                // the sheet stays open.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.no_wechat);
                    return;
                }
                // Each share entry passes "1" as the second argument to getLinkUrl and its own
                // third argument: WeChat 1, Moments 2, Weibo 3, QQ 4, QZone 5.
                getLinkUrl(data, "1", "1");
            }
        });

        // Same flow as WeChat: log, check that WeChat is installed, then request the link with
        // "2".
        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("20");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.no_wechat);
                    return;
                } else {
                    getLinkUrl(data, "1", "2");
                }
            }
        });

        // Unlike the WeChat entries, Weibo requests its link without an install check.
        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("21");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "3");
            }
        });

        // QQ and QZone follow the Weibo pattern with no install check, differing only in action id
        // and getLinkUrl argument.
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("22");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "4");
            }
        });

        tv_share_qqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("23");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                getLinkUrl(data, "1", "5");
            }
        });

        // The sheet stays open here; startDownLoad dismisses it after the download has been
        // launched.
        tv_share_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean action = new ActionParamsBean();
                    action.setVideo_id(data.getVideo_id());
                    action.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(action));
                    userActionBean.setAction_id("24");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);
                } catch (Exception err) {
                    err.printStackTrace();
                }
                nowType = 1;
                // The download runs only once WRITE_EXTERNAL_STORAGE is granted, which may first
                // prompt the user; if permission is refused, startDownLoad never runs.
                PlayerNewActivityPermissionsDispatcher.startDownLoadWithPermissionCheck(PlayerNewActivity.this, data);
            }
        });

        // Copies Config.DOWNLOAD_BASE_URL followed directly by the video name as plain text; for a
        // video named clip.mp4 the clipboard gets the base URL with clip.mp4 appended. It then
        // confirms with copy_suceess and closes the sheet.
        tv_share_line.setOnClickListener(v -> {
            Tracker.onClick(v);
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + data.getVideo_name());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.copy_suceess);
            bottomDialog.dismiss();
        });

        // Runs on every way the sheet closes, including entry taps, the close icon and touches
        // outside. It resumes the player and hides ivStop unless click_pause is set or there is no
        // player.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!click_pause) {
                    if (bulletPlayer != null) {
                        bulletPlayer.setPlayWhenReady(true);
                        ivStop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // setContentView has to come first so that contentView has layout params, whose width is
        // then stretched to the full screen width in pixels.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the window to the bottom edge; touching outside cancels it, which also triggers the
        // dismiss listener.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Requests the link with "2","1", shows the download panel and starts VideoDownloadUtil. Its
     * progress, finish and failure callbacks each post their view changes to the UI thread,
     * because they may arrive off it. It always ends by dismissing the current share sheet.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE})
    void startDownLoad(VideoDetailBean.ResultBean data) {
        FileUtil.CreatePath(PlayerNewActivity.this);
        getLinkUrl(data, "2", "1");
        rlDownload.setVisibility(View.VISIBLE);
        // ExoPlayer reports milliseconds, so a duration of 125300 ms becomes 125 seconds after
        // integer division; it is passed on as the string "125".
        int duration = (int) (bulletPlayer.getDuration() / 1000);
        // Percents from onProgress are set directly, so the bar runs from 0 to 100.
        progressDownload.setMax(100);
        try {
            // When the user image is empty, an empty local path is passed; otherwise the path is
            // the local temp folder plus the image value with its first seven characters dropped.
            // The author line is "作者：" (Author:) followed by the nickname.
            VideoDownloadUtil.startDownloadVideo(PlayerNewActivity.this
                    , add_sub
                    , data.getSrt_results()
                    , data.getUser_image()
                    , data.getVideo_name()
                    , data.getUser_image().isEmpty() ? "" :
                            Config.LOCAL_PATH + Config.TEMP_PATH + data.getUser_image().substring(7)
                    , "作者：" + data.getUser_nikename()
                    , duration + ""
                    , new DownloadInterface() {
                        @Override
                        public void onProgress(int percent, int isDownload) {
                            PlayerNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Stage 1 shows "downloading, please wait", stage 2 shows
                                        // "download finished, processing", and any other value
                                        // shows "almost done".
                                        if (isDownload == 1) {
                                            tvDownTips.setText("下载中，请稍候...");
                                        } else if (isDownload == 2) {
                                            tvDownTips.setText("下载完毕，正在处理中...");
                                        } else {
                                            tvDownTips.setText("即将完成！");
                                        }
                                        progressDownload.setProgress(percent);
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            PlayerNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the panel, resets the bar to 0 and restores the
                                    // default downloading text so the next download starts clean.
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.download_success);
                                    tvDownTips.setText("下载中，请稍候");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // Restores the default text and resets the bar, then shows down_error.
                            ThreadUtils.postOnUiThread(() -> {
                                tvDownTips.setText("下载中，请稍候");
                                SnackBarUtils.showError(PlayerNewActivity.this, R.string.down_error);
                                progressDownload.setProgress(0);
                            });

                        }
                    });
        } catch (Exception err) {
            // Covers exceptions thrown while starting the download, not later failures, which
            // arrive through onFailure; the panel is hidden and download_failed is shown.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(PlayerNewActivity.this.getApplicationContext(), R.string.download_failed);
                    err.printStackTrace();
                }
            });
        }
        // Runs whether or not the download started, and fires the dismiss listener that may resume
        // playback.
        bottomDialog.dismiss();
    }

    /**
     * 点赞与取消点赞，type = 1点赞，0取消点赞
     */
    private void commentPickStepOn(String video_id, String user_id, String type) {
        // The result is handled only when the server state is 0 and the activity is not destroyed.
        // The probe name depends only on whether type is "1", so any other type, even "2", logs
        // the cancel probe; bus messages are posted only for "1" or "0".
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.conPickStepOn(video_id, user_id, type), new HttpCallBack<VideoListBean>(PlayerNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                // Skips all work once the activity is destroyed, because the callback can arrive
                // after the screen has closed.
                if (PlayerNewActivity.this != null && !PlayerNewActivity.this.isDestroyed()) {
                    if (result.getState() == 0) {
                        placeProbe(type.equals("1") ? "like_contributor_video" : "cancel_like_contributors_video");
                        if (type.equals("1")) {
                            // The server's nowtime is stored as the pick time before the bus
                            // messages are posted, so subscribers see the updated videoDetail;
                            // Long.parseLong throws if nowtime is not a decimal number.
                            videoDetail.setPick_time(Long.parseLong(result.getNowtime()));
                            EventBus.getDefault().post(new BusMessage(35, videoDetail));
                            EventBus.getDefault().post(new BusMessage(103, new ColllectBusBean(2, video_id, 1, "")));
                        } else if (type.equals("0")) {
                            EventBus.getDefault().post(new BusMessage(36, videoDetail));
                            EventBus.getDefault().post(new BusMessage(103, new ColllectBusBean(2, video_id, 0, "")));
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetworkIsConnected, BaseResult result) {

            }
        });
    }
    
}
