/*
 * Sends a subtitle feedback request for a video, handles a storage permission that was permanently
 * denied, and shares a video. A share first asks the server for a link. On success it raises the
 * shown share count and passes the link, cover image and title to the chosen platform through
 * shareUtils, or copies the link. Permission results go through
 * PlayerNewActivityPermissionsDispatcher, which routes a permanent denial to showNeverAskForRead.
 * videoDetail, ivShare, bottomDialog and shareUtils must all be set before a share reply arrives,
 * because the success path uses them without checks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.sina.weibo.sdk.share.WbShareCallback;
import org.json.JSONObject;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * This annotation makes the PermissionsDispatcher library supply the
 * PlayerNewActivityPermissionsDispatcher class that onRequestPermissionsResult calls.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {

    @BindView(R.id.tv_share)
    TextView ivShare;

    /**
     * This is the video whose share count is raised after each successful share reply, so it must
     * be non-null by then.
     */
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * This is the share sheet that most share branches close once the link is in hand.
     */
    private Dialog bottomDialog;
    /**
     * This value is passed to PermissionDialog when the storage permission is permanently denied.
     */
    private int nowType;
    private ShareUtils shareUtils;
    /**
     * This flag is sent to the share endpoint as "1" when true and "2" when false.
     */
    private boolean add_sub = true;

    /**
     * The server reply is ignored either way. An empty id sends nothing. A null id throws when
     * isEmpty is called, and that exception is caught and printed like any error from building the
     * request.
     */
    private void feedBackSub(String videoId) {
        try {
            if (!videoId.isEmpty()) {
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(videoId, PublicResource.getInstance().getUserId()), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Permission permanently denied: offer to open the app's settings page
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        // If the user confirms, the system settings page for this app opens. If the user cancels,
        // nothing happens.
        new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The new-task flag starts the settings screen as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // This builds a "package:" URI with this app's package name, so settings opens
                // this app's details page rather than a general list.
                Uri uri = Uri.fromParts("package",
                        getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to the dispatcher is what lets the annotated permission handlers, such as
        // showNeverAskForRead, run when the user answers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlayerNewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * This posts the video id, share_model, user id, share_type and add_sub flag to the server.
     * Only a reply with state 0 counts as success. For example, share_model "1" with share_type
     * "2" raises the count and shares to Moments on a background thread.
     */
    private void getLinkUrl(final VideoDetailBean.ResultBean result, final String share_model, final String share_type) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userNewShareVideo(result.getVideo_id(), share_model, PublicResource.getInstance().getUserId(), share_type, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(final BaseResult<ShareBean> baseResult) {
                // Views and dialogs are touched only while the activity has not been destroyed,
                // since the reply can arrive after the screen is closed.
                if (null != PlayerNewActivity.this && !PlayerNewActivity.this.isDestroyed()) {
                    if (baseResult.getState() == 0) {
                        // The count is read from the videoDetail field, not from result, so shown
                        // 7 becomes 8.
                        videoDetail.setShare_num(videoDetail.getShare_num() + 1);
                        ivShare.setText(videoDetail.getShare_num() + "");
                        // Only share_model "1" goes to a platform. Other models just update the
                        // count and record the probe.
                        if (share_model.equals("1")) {
                            if (share_type.equals("1")) {
                                // The WeChat share runs on a new thread, and the dialog is closed
                                // at once without waiting for it.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_type.equals("2")) {
                                // The Moments share also runs on a new thread, and the dialog
                                // closes right after the thread starts.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_type.equals("3")) {
                                // The Weibo share runs on the callback's own thread. This activity
                                // is the WbShareCallback.
                                shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc));
                                bottomDialog.dismiss();
                            } else if (share_type.equals("4")) {
                                // The QQ share shows a success message only when the listener
                                // reports completion. Errors and cancels only go to the base
                                // listener.
                                shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                            } else if (share_type.equals("5")) {
                                // For the QQ Zone share, the dialog closes before the share
                                // starts.
                                bottomDialog.dismiss();
                                shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + result.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), result.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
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
                            } else {
                                // Any other share_type copies the share URL to the clipboard and
                                // shows a copied message.
                                ClipboardManager cmb = (ClipboardManager) PlayerNewActivity.this.getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", baseResult.getData().getShare_url()));
                                SnackBarUtils.showSuccess(getApplicationContext(), R.string.copy_suceess);
                                bottomDialog.dismiss();
                            }
                        }

                    }
                    // This probe is recorded whenever the activity is alive, even when the state
                    // is not 0 or share_model is not "1".
                    placeProbe("finish_share_contributor_video");
                }
            }

            // If the request fails, nothing happens: the count stays the same and the dialog stays
            // open.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }
}
