/*
 * Lets the user view and edit their profile (avatar, nickname, age and signature), all read from
 * the PublicResource singleton. Text fields open EditActivity or UserChangeInfoActivity. This
 * screen redraws when a type-10 BusMessage arrives on EventBus; it registers in onCreate and
 * unregisters in onDestroy. The avatar row opens a bottom sheet offering camera or album. The
 * choice goes through runtime permission checks into TakePhoneUtils, whose callback shows the file,
 * uploads it to OSS, sends the object key to the server and then updates PublicResource. The back
 * key is blocked, so the screen closes only through submit, and only once a nickname is set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.net.OssUploader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UpdateUserInfoActivity extends BaseActivity {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_nick_name_icon)
    ImageView tvNickNameIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_age_icon)
    ImageView tvAgeIcon;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sign_icon)
    ImageView tvSignIcon;
    @BindView(R.id.tv_sign)
    TextView tvSign;


    /**
     * Created once in onCreate. The activity must forward onActivityResult to it for a picked file
     * to reach onFinish.
     */
    private TakePhoneUtils avatarPicker;

    /**
     * Reused list of option labels for the bottom sheet, cleared and refilled before each show.
     */
    private List<String> dialogOptions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        ButterKnife.bind(this);
        // Needed for onMessageEvent. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initAvatarPicker();
    }

    private void initAvatarPicker() {
        avatarPicker = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(final File file, Uri uri) {

                // The local file is shown at once, before the upload finishes. The object key is
                // "avatar/" plus the last four characters of the user id, the current millis and
                // ".png". For example, id "u1234abcd" gives "avatar/abcd" + millis + ".png".
                GlideUtil.displayImg(getApplicationContext(), ivAvatar, file.getAbsolutePath());

                // object key: last 4 chars of the user id plus a timestamp
                OssUploader.upload(UpdateUserInfoActivity.this,
                        file.getAbsolutePath(),
                        "avatar/" + PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId()
                                .length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".png",
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Each OSS callback only delegates to a named helper in the same
                                // anonymous class.
                                onUploadSuccess(request, result);
                            }

                            public void onUploadSuccess(final PutObjectRequest request, PutObjectResult result) {

                                // After the file is in OSS, the server is sent this user's id and
                                // the object key, not a full URL. PublicResource changes only
                                // after the server accepts it.
                                RetrofitClient.getInstance(UpdateUserInfoActivity.this).HttpPost(RetrofitClient.apiService.UpdateImage(PublicResource.getInstance().getUserId(), request.getObjectKey()), new HttpCallBack(UpdateUserInfoActivity.this) {
                                    @Override
                                    protected void onFailure(Throwable t, boolean networkError, BaseResult result) {
                                        Logs.e("onFailure:user_UpdateUserInfo");
                                        ToastUtils.show(UpdateUserInfoActivity.this, R.string.up_avatar_error);
                                    }

                                    @Override
                                    protected void onSuccess(BaseResult result) {
                                        // Only the key is stored. The display URL is
                                        // Config.DOWNLOAD_BASE_URL plus the key, with an OSS
                                        // processing query that resizes to 160 px height and
                                        // converts to JPEG.
                                        PublicResource.getInstance().setUserImage(request.getObjectKey());
                                        ToastUtils.show((Context) UpdateUserInfoActivity.this, R.string.up_avatar_success);
                                        // The request is asynchronous and may end after the user
                                        // has left, so loading into the view is skipped once the
                                        // activity is finishing or destroyed.
                                        if (!isFinishing() && !isDestroyed()) {
                                            GlideUtil.displayImg(UpdateUserInfoActivity.this, ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_160/format,jpg");
                                        }
                                        // A type-12 event announces the new avatar on the default
                                        // EventBus.
                                        EventBus.getDefault().post(new BusMessage(12, ""));
                                        // Reloads all fields and the avatar from PublicResource.
                                        refreshUserInfo();
                                    }

                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                onUploadFailed(request, clientException, serviceException);
                            }

                            public void onUploadFailed(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // A service exception's message is preferred; otherwise the
                                // client exception is logged.
                                Logs.e("onFailure:" + (serviceException != null ? serviceException.getMessage() : clientException));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UpdateUserInfoActivity.this, R.string.up_avatar_error);
                                        // Shows the stored avatar again in place of the local file.
                                        refreshUserInfo();
                                    }
                                });
                            }
                        }, new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                                // Progress is only logged.
                                onUploadProgress(putObjectRequest, currentSize, totalSize);
                            }

                            public void onUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                Logs.e("onProgress:" + currentSize / totalSize);
                            }
                        }
                );
            }
        }, false);
        // First fill of the fields from PublicResource, run once the picker exists.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Each text field shows its stored value or, when empty, a click-to-edit hint.
        if (PublicResource.getInstance().getUserNickName().isEmpty()) {
            tvNickName.setHint(R.string.click_edit);
        } else {
            tvNickName.setText(PublicResource.getInstance().getUserNickName());
        }

        // An age of "-1" is treated as unset, the same as an empty one. Appending "000" multiplies
        // the stored value by 1000 before DateUtil.formatShowLocalTime formats it with style 3; for
        // example, 12345 is passed as 12345000.
        if (PublicResource.getInstance().getUserAge().isEmpty() || PublicResource.getInstance().getUserAge().equals("-1")) {
            tvAge.setHint(R.string.click_edit);
        } else {
            tvAge.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
        }

        if (PublicResource.getInstance().getUserSign().isEmpty()) {
            tvSign.setHint(R.string.click_edit);
        } else {
            tvSign.setText(PublicResource.getInstance().getUserSign());
        }

        GlideUtil.displayImg(this, ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_160/format,jpg");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        // Only type 10 triggers a refresh. The isDestroyed check avoids touching views of a
        // destroyed activity.
        if (messageEvent.getId() == 10) {
            if (!isDestroyed()) {
                refreshUserInfo();
            }
        }
    }


    @OnClick({R.id.tv_submit, R.id.tv_nick_name, R.id.tv_nick_name_icon, R.id.tv_age, R.id
            .tv_age_icon, R.id.tv_sign, R.id.tv_sign_icon, R.id.rl_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Because back is swallowed, this is the only way out. It refuses to close and
                // shows a tip until a nickname is set.
                if (PublicResource.getInstance().getUserNickName().isEmpty()) {
                    ToastUtils.showLong(this, R.string.nick_name_tip);
                    return;
                }
                finish();
                break;
            case R.id.tv_nick_name:
                // A field and its icon open the same screen. Nickname goes to EditActivity as type
                // 1 and signature as type 3, each with the current value as "last_str".
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 1).putExtra("last_str", PublicResource.getInstance().getUserNickName()));
                break;
            case R.id.tv_nick_name_icon:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 1).putExtra("last_str", PublicResource.getInstance().getUserNickName()));
                break;
            case R.id.tv_age:
                // Age goes to UserChangeInfoActivity with position 2, from_mine true and the
                // stored age.
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 2).putExtra("from_mine", true).putExtra("user_age", PublicResource.getInstance().getUserAge()));
                break;
            case R.id.tv_age_icon:
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 2).putExtra("from_mine", true).putExtra("user_age", PublicResource.getInstance().getUserAge()));
                break;
            case R.id.tv_sign:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 3).putExtra("last_str", PublicResource.getInstance().getUserSign()));
                break;
            case R.id.tv_sign_icon:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 3).putExtra("last_str", PublicResource.getInstance().getUserSign()));
                break;
            case R.id.rl_icon:
                PublicResource.getInstance();
                // Camera is added first and album second, because for type 1 showSelectorDialog
                // maps tv_1 to the camera and tv_2 to the album.
                dialogOptions.clear();
                dialogOptions.add(getResources().getString(R.string.take_photo));
                dialogOptions.add(getResources().getString(R.string.album));
                showSelectorDialog(dialogOptions, 1);
                break;
            default:
                break;
        }
    }


    //创建底部提示框 传入 要选择的选项 以及 类型
    private void showSelectorDialog(List<String> options, final int type) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selector, null);
        TextView tv1 = (TextView) dialogView.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) dialogView.findViewById(R.id.tv_2);
        TextView tv3 = (TextView) dialogView.findViewById(R.id.tv_3);

        // Texts are set only when at least two options are given; otherwise the rows keep the
        // layout's text. tv_3 always just dismisses.
        if (options.size() > 1) {
            tv1.setText(options.get(0));
            tv2.setText(options.get(1));
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is the avatar case. For any other type the first two rows only dismiss
                // the dialog.
                if (type == 1) {
                    UserInfoPermissionHelper.takePhotoWithPermissionCheck(UpdateUserInfoActivity.this);
                }
                dialog.dismiss();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    UserInfoPermissionHelper.pickImageFromAlbumWithPermissionCheck(UpdateUserInfoActivity.this);
                }
                dialog.dismiss();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // setContentView gives dialogView its layout params, so this must come before
        // getLayoutParams below.
        dialog.setContentView(dialogView);
        //width 为屏幕宽度
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Width is forced to the full screen width, for example 1080 px on a 1080-pixel-wide
        // display. With bottom gravity the dialog sits as a bottom sheet.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * The album needs only storage permission, while the camera also needs CAMERA. The helper's
     * WithPermissionCheck methods call these only once the listed permissions are granted.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE})
    void pickImageFromAlbum() {
        avatarPicker.selectPhoto();
    }


    @NeedsPermission({CAMERA, WRITE_EXTERNAL_STORAGE})
    void takePhoto() {
        avatarPicker.takePhoto();
    }

    /**
     * A denial does nothing; only a never-ask-again result shows a toast.
     */
    @OnPermissionDenied({CAMERA, WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {
    }

    @OnNeverAskAgain({CAMERA, WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionNeverAskAgain() {
        ToastUtils.show(this, R.string.need_permeission_camera);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must be forwarded so the helper can run the pending takePhoto or pickImageFromAlbum
        // call, or the denial handlers.
        UserInfoPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that TakePhoneUtils can read the camera or album result and call onFinish.
        avatarPicker.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a finished screen gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key is swallowed; leaving goes through the submit button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
