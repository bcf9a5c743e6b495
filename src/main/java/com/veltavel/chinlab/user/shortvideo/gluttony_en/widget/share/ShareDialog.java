/*
 * Builds and shows a bottom-sheet dialog of actions for one video and picks one of two layouts
 * once the backend returns the video owner's user info. The constructor prepares QQ, Weibo and
 * WeChat SDK handles and wraps them in a ShareUtils, then asks SpokenBackend for the owner's info:
 * type 1 leads to showBottomShare, and any other type leads to initView. In both layouts, share
 * buttons go through getLinkUrl, which posts to the server for a share link and passes it to
 * ShareUtils. Download buttons go through one of the setDownLoad overloads, which drive progress
 * views that the caller supplies. Actions are reported back to the caller through mCallback with
 * the CLICK_ constants. add_sub is shared state: the checkbox and the no-argument download write
 * it, and getLinkUrl and the VideoEntity download read it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoFinalDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewCaptionActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportSubActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UpdateUserVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.utilities.ThreadUtils;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ShareDialog {
    /**
     * Needed separately from mContext because WbShareHandler and ShareUtils are built from an
     * Activity, not a plain Context.
     */
    @NonNull
    private Activity mActivity;
    /**
     * Used to build the dialog, inflate layouts, read resources and strings, start activities and
     * create the HTTP client for each request.
     */
    @NonNull
    private Context mContext;
    /**
     * The video every button acts on. Some handlers also change it in place: getLinkUrl raises
     * shareNum and may replace an empty videoImg, so the caller's object sees those changes.
     */
    @NonNull
    private VideoEntity videoEntity;
    /**
     * Assigned in initView or showBottomShare, which only run inside the getUserInfo callback.
     * Until that callback fires there is no dialog, and no button exists that could dismiss one.
     */
    @NonNull
    private Dialog shareDialog;
    /**
     * Overlay owned by the caller. It is made visible while a download or a caption-edit download
     * runs, and it is hidden again on finish or failure.
     */
    @NonNull
    private RelativeLayout rlDownload;
    /**
     * Caller's progress bar. The no-argument and VideoEntity downloads set its max to 100 and feed
     * it the progress values that DownloadInterface reports.
     */
    @NonNull
    private ProgressBar progressDownload;
    /**
     * Caller's status text. Each download writes a stage message into it and resets it after
     * finishing.
     */
    @NonNull
    private TextView tvDownTips;
    /**
     * Receives one of the CLICK_ strings whenever an action runs, so the caller can refresh its
     * own list or view.
     */
    @NonNull
    private Callback<String> mCallback;
    /**
     * QQ SDK handle, created in the constructor and handed to ShareUtils together with the Weibo
     * and WeChat handles.
     */
    @NonNull
    private Tencent mTencent;
    // 微博分享控件
    @NonNull
    private AuthInfo authInfo;
    /**
     * Weibo share handler. It is registered with the Weibo client in the constructor before
     * ShareUtils receives it.
     */
    @NonNull
    private WbShareHandler shareHandler;
    // 微信分享控件
    @NonNull
    private IWXAPI api;
    /**
     * Duration in milliseconds, stored boxed. The no-argument setDownLoad divides it by 1000 and
     * passes the result to the downloader as whole seconds.
     */
    @NonNull
    private Long mDuration;
    /**
     * Single entry point for every platform share in getLinkUrl. It is built from the three SDK
     * handles at the end of the SDK setup.
     */
    @NonNull
    private ShareUtils shareUtils;
    /**
     * Values sent through mCallback. CLICK_SHARE is sent only after the learnUserShareVideo
     * request succeeds, and that request also runs for downloads started from the home layout.
     */
    public static final String CLICK_SHARE = "share";
    public static final String CLICK_DOWNLOAD = "download";
    public static final String CLICK_EDIT = "edit";
    public static final String CLICK_DELETE = "delete";
    public static final String CLICK_SET = "set";

    /**
     * Sent to userNewShareVideo as "1" when true and "2" when false, and passed to
     * VideoDownloadUtil. It starts true, matching the checkbox, which showBottomShare checks
     * before attaching its listener.
     */
    private boolean add_sub = true;

    /**
     * Stores the caller's views and callback, sets up the three share SDKs, and then waits for the
     * owner's user info before building any dialog. Nothing is shown until that asynchronous
     * result arrives.
     */
    public ShareDialog(@NonNull Activity activity, @NonNull Context context, @NonNull VideoEntity videoEntity, @NonNull RelativeLayout rlDownload, @NonNull ProgressBar progressDownload, @NonNull TextView tvDownTips, @NonNull long mDuration, @NonNull Callback<String> mCallback) {
        this.mContext = context;
        this.mActivity = activity;
        this.videoEntity = videoEntity;
        this.rlDownload = rlDownload;
        this.progressDownload = progressDownload;
        this.tvDownTips = tvDownTips;
        this.mCallback = mCallback;
        this.mDuration = mDuration;
        // 创建QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        //微博
        authInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY",
                "https://share.example/page.html", "all");
        // Installs the Weibo SDK with the AuthInfo built above before the share handler is created
        // and registered against the Activity.
        WbSdk.install(mContext, authInfo); // 初始化微博 SDK
        shareHandler = new WbShareHandler(mActivity);
        shareHandler.registerApp(); // 注册到微博客户端
        shareHandler.setProgressColor(0xffffcc00);
        //微信
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // Registers with the same app id that was used to create the WeChat API object on the
        // previous line.
        api.registerApp("YOUR_WECHAT_APP_ID");
        // ShareUtils receives all three platform handles, so getLinkUrl never talks to an SDK
        // directly.
        shareUtils = new ShareUtils(mActivity, api, mTencent, shareHandler);
        // The layout depends on the owner's account type. Type 1 gets the home sheet with the
        // subtitle checkbox, copy, not-interested and report entries. Every other type gets the
        // management sheet with privacy, delete and caption editing.
        SpokenBackend.getInstance().getUserInfo(this.videoEntity.userId, result -> {
            if (result.data.type == 1) {
                showBottomShare();
            } else {
                initView();
            }
        });
    }

    /**
     * Builds the dialog_share_new sheet. Which buttons are visible depends on whether the current
     * user owns the video, whether it has subtitles, and its media type.
     */
    private void initView() {
        //显示分享弹框
        shareDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_new, null);
        shareDialog.setContentView(dialogView);
        // Runs after setContentView because a view inflated with a null root has no layout params
        // until it is attached. The width is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        // Bottom gravity, outside-touch cancel and the slide animation make the dialog behave as a
        // bottom sheet. The same three settings are repeated in showBottomShare.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView shareWechat = dialogView.findViewById(R.id.tv_share_wechat);
        TextView shareMonent = dialogView.findViewById(R.id.tv_share_moment);
        TextView shareWeibo = dialogView.findViewById(R.id.tv_share_webo);
        TextView shareQQ = dialogView.findViewById(R.id.tv_share_qq);
        TextView shareQQZ = dialogView.findViewById(R.id.tv_share_qqZ);
        TextView shareReport = dialogView.findViewById(R.id.tv_share_report);
        TextView tvDelVideo = dialogView.findViewById(R.id.tv_set_private);
        TextView tvDelete = dialogView.findViewById(R.id.tv_to_delete);
        TextView tvDownLoad = dialogView.findViewById(R.id.tv_downlog_video);
        TextView tvUpdatedCaption = dialogView.findViewById(R.id.tv_updata_caption);
        // Caption editing needs existing subtitles and ownership. For example, an owner whose
        // video has an empty subText list still does not see the entry.
        if (videoEntity.subText == null || videoEntity.subText.size() == 0 || !videoEntity.userId.equals(PublicResource.getInstance().getUserId())) {
            tvUpdatedCaption.setVisibility(View.GONE);
        }
        // 音频以及非本人的视频不能下载
        if (!videoEntity.userId.equals(PublicResource.getInstance().getUserId()) || videoEntity.mediaType == 2) {
            tvDownLoad.setVisibility(View.GONE);
        }
        // Owners see the privacy toggle and delete but not report. Other users see report only.
        // The toggle label follows the current secret value.
        if (!videoEntity.userId.equals(PublicResource.getInstance().getUserId())) {
            tvDelVideo.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else {
            shareReport.setVisibility(View.GONE);
            if (videoEntity.secret == 1) {
                tvDelVideo.setText("设为私密");
            } else {
                tvDelVideo.setText("设为公开");
            }
        }
        // Sends type "2" when secret is 1 and "1" otherwise. mediaType 2 passes isVideo as true,
        // and then updateVideoState sends status "2" whatever the type is.
        tvDelVideo.setOnClickListener(new BaseOnClickListener(69, 6, mContext, view -> {
            if (videoEntity.secret == 1) {
                updateVideoState("2", videoEntity.mediaType == 2 ? true : false);
            } else {
                updateVideoState("1", videoEntity.mediaType == 2 ? true : false);
            }
            // The caller is told, and the dialog closes, right away without waiting for the update
            // request's result.
            mCallback.callback(CLICK_SET);
            shareDialog.dismiss();
            // Stores "dynamic_position" as "1" in the account preferences. The delete and
            // caption-edit paths write the same key.
            SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
        }));

        // Both WeChat buttons check that WeChat is installed before asking for a link. Without it,
        // only a snackbar is shown and the dialog stays open.
        shareWechat.setOnClickListener(new BaseOnClickListener(36, 6, mContext, view -> {
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(mContext, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "1");
        }));

        shareMonent.setOnClickListener(new BaseOnClickListener(37, 6, mContext, view -> {
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(mContext, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "2");
        }));

        // Weibo, QQ and Qzone have no install check here, so the request is always sent and
        // ShareUtils handles the missing client.
        shareWeibo.setOnClickListener(new BaseOnClickListener(40, 6, mContext, view -> {
            getLinkUrl("1", "3");
        }));

        shareQQ.setOnClickListener(new BaseOnClickListener(38, 6, mContext, view -> {
            getLinkUrl("1", "4");
        }));
        shareQQZ.setOnClickListener(new BaseOnClickListener(39, 6, mContext, view -> {
            getLinkUrl("1", "5");
        }));
        // Passes the owner id, video url and video id to the report screen, then closes the sheet.
        shareReport.setOnClickListener(new BaseOnClickListener(46, 6, mContext, view -> {
            Intent intent = new Intent(mContext, ReportListNewActivity.class);
            intent.putExtra("impeach_id", videoEntity.userId);
            intent.putExtra("im_video_name", videoEntity.url);
            intent.putExtra("im_video_id", videoEntity.videoId);
            mContext.startActivity(intent);
            shareDialog.dismiss();
        }));
        // The delete request is sent with a null callback, and the success snackbar appears at
        // once without waiting for the server.
        tvDelete.setOnClickListener(new BaseOnClickListener(76, 6, mContext, view -> {
            SpokenBackend.getInstance().setDeleteVideo(videoEntity.videoId, null);
            shareDialog.dismiss();
            SnackBarUtils.showSuccess(mContext, R.string.delete_video_success);
            // After a 1000 ms delay, delete listeners are notified, the preference is set and
            // CLICK_DELETE goes to the caller. The Handler is created on the click's thread, so
            // the posted work runs there.
            new Handler().postDelayed(() -> {
                SpokenBackend.getInstance().performDeleteVideoNotify();
                SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
                mCallback.callback(CLICK_DELETE);
            }, 1000);
        }));
        // This is a plain listener, not wrapped in BaseOnClickListener like the other buttons
        // here. It starts the no-argument download, which builds captions from subText.
        tvDownLoad.setOnClickListener(
                view -> setDownLoad());
        // Opens the caption-edit flow, which first downloads the video file locally.
        tvUpdatedCaption.setOnClickListener(new BaseOnClickListener(7, 6, mContext, view -> {
            setEditSub();
        }));
        // Shown only after every listener is attached.
        shareDialog.show();
    }


    /**
     * Builds the dialog_share_home sheet. Most of its handlers record a UserActionBean, with the
     * video id as JSON parameters, before doing their work. A failure while recording is printed
     * and swallowed, so the main action still runs.
     */
    private void showBottomShare() {
        shareDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_home, null);
        ImageView tvColse = dialogView.findViewById(R.id.iv_close);
        TextView shareWechat = dialogView.findViewById(R.id.tv_share_wechat);
        TextView shareMonent = dialogView.findViewById(R.id.tv_share_moment);
        TextView shareWeibo = dialogView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = dialogView.findViewById(R.id.checkbox);
        // Checked before the change listener is attached at the checkbox handler below, so this
        // initial state records no user action and leaves add_sub at its default true.
        checkbox.setChecked(true);
        TextView shareQQ = dialogView.findViewById(R.id.tv_share_qq);
        TextView shareQQZ = dialogView.findViewById(R.id.tv_share_qqZ);
        TextView tvDownLoad = dialogView.findViewById(R.id.tv_share_download);
        TextView shareCopy = dialogView.findViewById(R.id.tv_share_line);
        TextView shareReport = dialogView.findViewById(R.id.tv_share_wrong);
        TextView shareReport2 = dialogView.findViewById(R.id.tv_share_report);
        TextView shareNo = dialogView.findViewById(R.id.tv_share_no);
        // The icon depends on subTextPost. When it equals 1, the click handler below does nothing
        // and the dialog stays open.
        if (videoEntity.subTextPost != 1) {
            Drawable top = mContext.getResources().getDrawable(R.drawable.icon_sub_wrong);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight()); //设置图片范围
            shareReport.setCompoundDrawables(null, top, null, null);

        } else {
            Drawable top = mContext.getResources().getDrawable(R.drawable.share_icon_11);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight()); //设置图片范围
            shareReport.setCompoundDrawables(null, top, null, null);
        }
        shareReport.setOnClickListener(v -> {
            if (videoEntity.subTextPost != 1) {
                // Hands the raw srt_results of the video to the subtitle report screen along with
                // the video id.
                mContext.startActivity(
                        new Intent(mContext, ReportSubActivity.class).putExtra("video_id", videoEntity.videoId).putExtra("data", videoEntity.srt_results)
                );
                shareDialog.dismiss();
            }
        });
        // Dismisses first, then records the action, then posts the not-interested request.
        // Recording happens inside try, so postNoInterest is reached even if recording throws.
        shareNo.setOnClickListener(v -> {
            shareDialog.dismiss();
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("34");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            postNoInterest();
        });
        // Records the action, then opens the same report screen with the same three extras as the
        // report entry in initView.
        shareReport2.setOnClickListener(v -> {
            shareDialog.dismiss();
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("35");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoURL = videoEntity.url;
            String userId = videoEntity.userId;
            String videoId = videoEntity.videoId;
            mContext.startActivity(new Intent(mContext, ReportListNewActivity.class)
                    .putExtra("impeach_id", userId)
                    .putExtra("im_video_name", videoURL)
                    .putExtra("im_video_id", videoId)
            );
        });
        // Close only dismisses and records an action. No callback reaches the caller.
        tvColse.setOnClickListener(v -> {
            shareDialog.dismiss();
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("18");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        shareCopy.setOnClickListener(v -> {
            getLinkUrl("1", "6");
            shareDialog.dismiss();
        });
        // Keeps add_sub equal to the checkbox state. Later shares send it to userNewShareVideo and
        // the VideoEntity download passes it on. Checked records action "26" and unchecked records
        // "25".
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                add_sub = true;
            } else {
                add_sub = false;
            }
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                if (isChecked) {
                    userActionBean.setAction_id("26");
                } else {
                    userActionBean.setAction_id("25");
                }
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The action is recorded before the install check, so it is logged even when WeChat is
        // missing and nothing is shared.
        shareWechat.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("19");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(mContext, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "1");
        });

        shareMonent.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("20");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(mContext, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "2");
        });

        // Like the WeChat buttons, but without an install check, so the link request always goes
        // out.
        shareWeibo.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("21");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getLinkUrl("1", "3");
        });

        shareQQ.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("22");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getLinkUrl("1", "4");
        });
        shareQQZ.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("23");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getLinkUrl("1", "5");
        });
        // setDownLoad sits inside the same try as the action recording, so an exception while
        // recording also skips the download.
        tvDownLoad.setOnClickListener(view -> {
            try {
                UserActionBean userActionBean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoEntity.videoId);
                userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                userActionBean.setAction_id("24");
                UserActionUtils.getInstance(mContext).insertAction(userActionBean);
                setDownLoad(videoEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Copies Config.DOWNLOAD_BASE_URL followed by the video url to the clipboard, shows a
        // snackbar and closes the sheet. No request goes to the server.
        shareCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + videoEntity.url);
            cm.setPrimaryClip(mClipData);
            SnackBarUtils.showSuccess(mContext, R.string.copy_suceess);
            shareDialog.dismiss();
        });

        shareDialog.setOnDismissListener(dia -> {
        });
        // Here the content view is set after all listeners are wired. The layout params are still
        // read only after attaching, as in initView.
        shareDialog.setContentView(dialogView);

        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        shareDialog.show();
    }

    /**
     * 设置私密公开
     */
    private void updateVideoState(String type, boolean isVideo) {
        // status follows type only for non-video items. For example, type "1" with isVideo false
        // sends status "1", while type "1" with isVideo true sends status "2".
        String status;
        if (!isVideo) {
            if (type.equals("1")) {
                status = "1";
            } else {
                status = "2";
            }
        } else {
            status = "2";
        }
        // Posts the video id, type and status. The response does not change any state here, and
        // failures are ignored.
        RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.updateUserVideo(
                videoEntity.videoId, type, status), new HttpCallBack<UpdateUserVideoBean>(mContext) {
            @Override
            protected void onSuccess(BaseResult<UpdateUserVideoBean> result) {
                result.getState();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<UpdateUserVideoBean> baseResult) {
            }
        });
    }

    /**
     * 获取短连接
     */
    private void getLinkUrl(String identity, String platform) {
        // A video whose userType is 6 skips this request. Every video, including type 6, still
        // reaches the learnUserShareVideo request below, so other user types send two requests, and
        // only this first one opens a share sheet for them.
        if (videoEntity.userType != 6) {
            // Requests a share link, sending the current user id, the platform code and add_sub as
            // "1" or "2". The checkbox state at click time decides that last value.
            RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.userNewShareVideo(videoEntity.videoId, identity,
                    PublicResource.getInstance().getUserId(), platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(mContext) {
                @Override
                protected void onSuccess(BaseResult<ShareBean> baseResult) {
                    // Only state 0 continues. Any other state, and any failure, leaves the dialog
                    // open with no message.
                    if (baseResult.getState() == 0) {
                        // Only identity "1" opens a share sheet. A download sends identity "2", so
                        // its response is ignored here.
                        if (identity.equals("1")) {
                            if (platform.equals("1")) {
                                new Thread(new Runnable() {// 子线程中执行分享
                                    @Override
                                    public void run() {
                                        shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                                String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                                mContext.getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                // Dismisses right after the thread starts, not when the share
                                // finishes. The share itself reads baseResult on that other
                                // thread.
                                shareDialog.dismiss();
                            } else if (platform.equals("2")) {
                                new Thread(new Runnable() {// 子线程中执行分享
                                    @Override
                                    public void run() {
                                        shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                                String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                                mContext.getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                shareDialog.dismiss();
                            } else if (platform.equals("3")) {
                                // Weibo and QQ shares run on the response thread. The title is the
                                // video_share_title resource formatted with the owner's nickname.
                                shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                        mContext.getResources().getString(R.string.share_desc));
                            } else if (platform.equals("4")) {
                                // The QQ listener shows a snackbar only on completion. error and
                                // cancel just call the base behaviour.
                                shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                        mContext.getResources().getString(R.string.share_desc), new BaseUiListener() {
                                            @Override
                                            protected void doComplete(JSONObject values) {
                                                super.doComplete(values);
                                                SnackBarUtils.showSuccess(mContext, R.string.share_success);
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
                                shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                        mContext.getResources().getString(R.string.share_desc), new BaseUiListener() {
                                            @Override
                                            protected void doComplete(JSONObject values) {
                                                super.doComplete(values);
                                                SnackBarUtils.showSuccess(mContext, R.string.share_success);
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
                            } else {
                                shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        String.format(mContext.getResources().getString(R.string.video_share_title), videoEntity.nickName),
                                        mContext.getResources().getString(R.string.share_desc), new BaseUiListener() {
                                            @Override
                                            protected void doComplete(JSONObject values) {
                                                super.doComplete(values);
                                                SnackBarUtils.showSuccess(mContext, R.string.share_success);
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
                            shareDialog.dismiss();
                        }

                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

                }
            });
        }
        // This request always runs. For userType 6, identity "1" with a platform code (1 WeChat, 2
        // Moments, 3 Weibo, 4 QQ, 5 Qzone) opens a share sheet. Any other identity, such as the "2" sent
        // after a download, only counts the share and notifies the caller.
        RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.learnUserShareVideo(videoEntity.videoId, identity,
                PublicResource.getInstance().getUserId(), platform), new HttpCallBack<ShareBean>(mContext) {
            // Every successful response raises the local shareNum and sends CLICK_SHARE, whatever
            // the identity. So the "2" identity sent after a download also counts as a share for
            // the caller.
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                if (baseResult.getState() == 0) {
                    videoEntity.shareNum += 1;
                    mCallback.callback(CLICK_SHARE);
                    String title;
                    // The description is the owner's text when it is non-null and non-empty.
                    // Otherwise it falls back to a default chosen by mediaType, with 2 getting the
                    // audio wording.
                    String defaultDesc = videoEntity.mediaType == 2 ? "我在鲜榨录了一个音频" : "我在鲜榨口语拍了一个视频";
                    String desc = videoEntity.userDesc != null && !videoEntity.userDesc.isEmpty() ? videoEntity.userDesc : defaultDesc;
                    // The title depends on shootType. For example, shootType 1 with an empty
                    // cnTopicName and a playlistName of "Travel" gives "#Travel". shootType 2
                    // prefixes the playlist name with a fixed label. Any other value gives an
                    // empty title.
                    if (videoEntity.shootType == 1) {
                        title = "#" + ((videoEntity.cnTopicName == null || videoEntity.cnTopicName.isEmpty()) ? videoEntity.playlistName : videoEntity.cnTopicName);
                    } else if (videoEntity.shootType == 2) {
                        title = "造句#" + videoEntity.playlistName;
                    } else {
                        title = "";
                    }
                    // An empty cover path is replaced with a default image path. The entity itself
                    // is changed, so later shares reuse the replacement.
                    if (videoEntity.videoImg.isEmpty()) {
                        videoEntity.videoImg = "avatar/audio_defult_back.png";
                    }
                    // Only userType 6 shares from here, because other types already opened a sheet
                    // from the first request. Here desc and title go where the first request
                    // passes the formatted title and the share description.
                    if (identity.equals("1") && videoEntity.userType == 6) {
                        if (platform.equals("1")) {
                            new Thread(() -> {// 子线程中执行分享
                                shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        desc, title);
                            }).start();
                            shareDialog.dismiss();
                        } else if (platform.equals("2")) {
                            new Thread(() -> {// 子线程中执行分享
                                shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                        desc, title);
                            }).start();
                            shareDialog.dismiss();
                        } else if (platform.equals("3")) {
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                    desc, title);
                            shareDialog.dismiss();
                        } else if (platform.equals("4")) {
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                    desc, title, new BaseUiListener() {
                                        @Override
                                        protected void doComplete(JSONObject values) {
                                            super.doComplete(values);
                                            SnackBarUtils.showSuccess(mContext, R.string.share_success);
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
                            // For Qzone the dialog closes before the share call, unlike the QQ
                            // branch above, which leaves it open.
                            shareDialog.dismiss();
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + videoEntity.videoImg,
                                    desc, title, new BaseUiListener() {
                                        @Override
                                        protected void doComplete(JSONObject values) {
                                            super.doComplete(values);
                                            SnackBarUtils.showSuccess(mContext, R.string.share_success);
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

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * 下载
     */
    @SuppressLint("NewApi")
    private void setDownLoad() {
        // The caller hears CLICK_DOWNLOAD before the permission check, so it is notified even when
        // permissions are missing and nothing else happens.
        mCallback.callback(CLICK_DOWNLOAD);
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions must already be granted. This method never asks for them, and
        // without them the dialog stays open.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            FileUtil.CreatePath(mContext);
            rlDownload.setVisibility(View.VISIBLE);
            // Milliseconds become whole seconds: a duration of 65400 ms becomes 65 and is sent as
            // the string "65".
            long l = mDuration / 1000;
            int param = (int) l;
            try {
                progressDownload.setMax(100);
                // Copies each subText entry's text, start time and end time into a CaptionsBean so
                // the downloader can work on them.
                VideoDetailBean.ResultBean.SrtResultsBean srtResultsBean = new VideoDetailBean.ResultBean.SrtResultsBean();
                List<CaptionsBean> captions = new ArrayList<>();
                if (videoEntity.subText != null) {
                    for (SubTextEntity subTextEntity : videoEntity.subText) {
                        CaptionsBean captionsBean = new CaptionsBean();
                        captionsBean.setTx(subTextEntity.dec);
                        captionsBean.setSt(subTextEntity.startTime);
                        captionsBean.setEt(subTextEntity.endTime);
                        captions.add(captionsBean);
                    }
                }
                // Overwrites add_sub with whether any subtitles exist, ignoring any earlier
                // checkbox state. The new value also applies to later getLinkUrl calls on this
                // dialog.
                add_sub = videoEntity.subText != null && videoEntity.subText.size() > 0;

                srtResultsBean.setCaptions(captions);
                // Falls back to a default avatar path when user_image is empty. substring(7) drops
                // the first seven characters, so a path like "avatar/x.png" becomes "x.png" for
                // the local temp file name.
                String image = TextUtils.isEmpty(videoEntity.user_image) ? "avatar/51041569887037.png" : videoEntity.user_image;
                VideoDownloadUtil.startDownloadVideo(mContext, add_sub, srtResultsBean,
                        image, videoEntity.url,
                        image.isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + image.substring(7), "作者：" + videoEntity.nickName,
                        param + "", new DownloadInterface() {
                            @Override
                            public void onProgress(int progress, int type) {
                                // Download callbacks may arrive off the main thread, so each view
                                // update is posted to the UI thread. Stage type 1 means
                                // downloading, 2 means processing, and any other value means
                                // nearly done.
                                ThreadUtils.postOnUiThread(() -> {
                                    try {
                                        if (type == 1) {
                                            tvDownTips.setText("下载中，请稍候...");
                                        } else if (type == 2) {
                                            tvDownTips.setText("下载完毕，正在处理中...");
                                        } else {
                                            tvDownTips.setText("即将完成！");
                                        }
                                        // Progress goes into the bar, whose max was set to 100
                                        // above.
                                        progressDownload.setProgress(progress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                if (rlDownload != null) {
                                    ThreadUtils.runOnUiThread(() -> {
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    });
                                }
                                // Shows the success message and puts the tip text back to its
                                // first-stage wording for the next download.
                                ThreadUtils.runOnUiThread(() -> {
                                    SnackBarUtils.showSuccess(mContext, R.string.download_success);
                                    tvDownTips.setText("下载中，请稍候");
                                });

                            }

                            @Override
                            public void onFailure() {
                                // On failure the overlay is hidden and the bar is reset, and the
                                // failure message is shown through the success-style snackbar.
                                ThreadUtils.runOnUiThread(() -> {
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(mContext, R.string.download_failed);
                                });
                            }
                        });
            } catch (Exception e) {
                // An exception thrown while starting the download is handled on the UI thread,
                // which undoes the overlay shown above.
                ThreadUtils.runOnUiThread(() -> {
                    e.printStackTrace();
                    rlDownload.setVisibility(View.GONE);
                    progressDownload.setProgress(0);
                    SnackBarUtils.showSuccess(mContext, R.string.download_failed);
                });
            }
            // Reached only when permissions were granted, whether or not starting the download
            // threw.
            shareDialog.dismiss();

        }
    }

    /**
     * Home-layout download. The parameter shadows the field with the same object from the click
     * handler. It takes captions from srt_results and the subtitle flag from the checkbox, and it
     * does not rebuild either.
     */
    private void setDownLoad(@NonNull VideoEntity videoEntity) {
        mCallback.callback(CLICK_DOWNLOAD);
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            FileUtil.CreatePath(mContext);
            // Identity "2" records the download as a share without opening a sheet. For owners
            // other than userType 6 it also sends userNewShareVideo, whose response is then
            // ignored.
            getLinkUrl("2", "1");
            rlDownload.setVisibility(View.VISIBLE);
            // Uses the entity's own duration, converted from milliseconds to seconds, instead of
            // the mDuration passed to the constructor.
            long l = videoEntity.duration / 1000;
            int param = (int) l;
            progressDownload.setMax(100);
            try {
                // Unlike the no-argument overload, there is no fallback for an empty user_image:
                // the local path becomes empty, and otherwise the first seven characters are
                // dropped from it.
                VideoDownloadUtil.startDownloadVideo(mContext, add_sub, videoEntity.srt_results,
                        videoEntity.user_image, videoEntity.url,
                        videoEntity.user_image.isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + videoEntity.user_image.substring(7), "作者：" + videoEntity.nickName,
                        param + "", new DownloadInterface() {
                            @Override
                            public void onProgress(int progress, int type) {
                                ThreadUtils.postOnUiThread(() -> {
                                    try {
                                        if (type == 1)
                                            tvDownTips.setText("下载中，请稍候...");
                                        else if (type == 2)
                                            tvDownTips.setText("下载完毕，正在处理中...");
                                        else
                                            tvDownTips.setText("即将完成！");
                                        progressDownload.setProgress(progress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        rlDownload.setVisibility(View.GONE);
                                        progressDownload.setProgress(0);
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                ThreadUtils.postOnUiThread(() -> {
                                    rlDownload.setVisibility(View.GONE);
                                    progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(mContext, R.string.download_success);
                                    tvDownTips.setText("下载中，请稍候");
                                });
                            }

                            @Override
                            public void onFailure() {
                                // Failure here resets the tip text and uses the error snackbar
                                // with the down_error message.
                                ThreadUtils.postOnUiThread(() -> {
                                    tvDownTips.setText("下载中，请稍候");
                                    rlDownload.setVisibility(View.GONE);
                                    SnackBarUtils.showError(mContext, R.string.down_error);
                                    progressDownload.setProgress(0);
                                });
                            }
                        });
            } catch (Exception e) {
                // An exception while starting hides the overlay and logs its message under the
                // "throwablea" tag. The progress bar is not reset on this path.
                ThreadUtils.postOnUiThread(() -> {
                    rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(mContext, R.string.download_failed);
                    e.printStackTrace();
                    Log.e("throwablea", String.valueOf(e.getMessage()));
                });

            }
            // Closes the home sheet once the download has been started or has failed to start.
            shareDialog.dismiss();

        }
    }

    /**
     * 不感兴趣
     */
    private void postNoInterest() {
        // The not-interested request carries no arguments. The video id reaches the server only
        // through the user action recorded just before this call.
        RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.videoUninterested(),
                new HttpCallBack(mContext) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        // A success message appears only for state 0. Failures are ignored.
                        if (result.getState() == 0) {
                            SnackBarUtils.showSuccess(mContext, R.string.do_success);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
    }

    /**
     * 编辑字幕
     */
    private void setEditSub() {
        // Notifies the caller, sets the shared preference, shows the overlay with a loading tip
        // and closes the sheet before the download starts.
        mCallback.callback(CLICK_EDIT);
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
        rlDownload.setVisibility(View.VISIBLE);
        tvDownTips.setText("正在加载视频资源...请勿退出");
        shareDialog.dismiss();
        // Takes the file name after the first slash. "video/abc.mp4" gives "abc.mp4", and a url
        // with no slash gives an index of -1 + 1 = 0, which keeps the whole url.
        int videoname = videoEntity.url.indexOf("/") + 1;
        FileUtil fileUtil = new FileUtil();
        // The download goes into the local shoot-cache folder. The same path is later handed to
        // the caption screen as resultVideoPath.
        String path = fileUtil.getLocalPath(mContext) + Config.SHOOTCACHEPATH + "/" + videoEntity.url.substring(videoname);

        VideoFinalDownloadUtil.startDownloadVideo(mContext, videoEntity.user_image,
                videoEntity.url, path,
                new DownloadInterface() {
                    @Override
                    public void onProgress(int progress, int type) {
                        // Only the bar is updated here. The tip text stays at the loading message
                        // set above.
                        ThreadUtils.postOnUiThread(() -> {
                            progressDownload.setProgress(progress);
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Once the file is on disk, the existing subtitles are converted into the
                        // form NewCaptionActivity expects and that screen is opened.
                        ThreadUtils.postOnUiThread(() -> {
                            if (rlDownload != null) {
                                rlDownload.setVisibility(View.GONE);
                                progressDownload.setProgress(0);
                                SnackBarUtils.showSuccess(mContext, R.string.download_success);
                                Intent intent = new Intent(mContext, NewCaptionActivity.class);
                                VoiceRecognitonBean voiceRecognitonBean = new VoiceRecognitonBean();
                                List<VoiceRecognitonBean.ResultBean> resultBeans = new ArrayList<>();
                                if (videoEntity.subText != null && videoEntity.subText.size() > 0) {
                                    for (int i = 0; i < videoEntity.subText.size(); i++) {
                                        VoiceRecognitonBean.ResultBean resultBean = new VoiceRecognitonBean.ResultBean();
                                        resultBean.setDec(videoEntity.subText.get(i).dec);
                                        // Start and end times are parsed as doubles and turned
                                        // back into strings, so "1" becomes "1.0". A non-numeric
                                        // value throws NumberFormatException on the UI thread.
                                        resultBean.setStart_time(String.valueOf(Double.parseDouble(videoEntity.subText.get(i).startTime)));
                                        resultBean.setEnd_time(String.valueOf(Double.parseDouble(videoEntity.subText.get(i).endTime)));
                                        // The first caption is marked type 1 and every later one
                                        // type 0.
                                        resultBean.setType(i == 0 ? 1 : 0);
                                        resultBeans.add(resultBean);
                                    }
                                } else {
                                    for (int i = 0; i < videoEntity.subText.size(); i++) {
                                        VoiceRecognitonBean.ResultBean resultBean = new VoiceRecognitonBean.ResultBean();
                                        resultBean.setDec(videoEntity.subText.get(i).dec);
                                        resultBean.setStart_time(String.valueOf(Double.parseDouble(videoEntity.subText.get(i).startTime)));
                                        resultBean.setEnd_time(String.valueOf(Double.parseDouble(videoEntity.subText.get(i).endTime)));
                                        resultBean.setType(i == 0 ? 1 : 0);
                                        resultBeans.add(resultBean);
                                    }
                                }
                                voiceRecognitonBean.setResult(resultBeans);
                                // The caption screen gets the converted captions, the video id,
                                // the duration in milliseconds, status 1 and the local file path.
                                intent.putExtra("locationCaption", voiceRecognitonBean);
                                intent.putExtra("videoId", videoEntity.videoId);
                                intent.putExtra("duration", videoEntity.duration);
                                intent.putExtra("status", 1);
                                intent.putExtra("resultVideoPath", path);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        // Failure hides the overlay but leaves the loading tip text and the bar's
                        // last progress in place.
                        ThreadUtils.postOnUiThread(() -> {
                            rlDownload.setVisibility(View.GONE);
                            SnackBarUtils.showSuccess(mContext, R.string.download_failed);
                        });
                    }
                });
    }
}
