/*
 * Shows the signed-in user's profile, lets the user edit each field, and shows a completion bar
 * for how much of the profile is filled in. Every value is read from the PublicResource singleton.
 * Edits either open another screen, with the current value passed as an extra, or call RetrofitClient
 * directly and write the accepted value back into PublicResource. After any change,
 * refreshProfileFields redraws every row and the percentage, and onResume does the same so edits
 * made on other screens appear when the user returns. A new avatar goes through TakePhoneUtils, then
 * OssUploader, then the server. A background thread parses a province/city/area asset into three
 * parallel lists for a three-level picker.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.net.OssUploader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GetJsonDataUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.JsonBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 个人信息
 */
@RuntimePermissions
public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * Reused by the avatar, gender and identity rows: each click clears it and refills it with two
     * labels before opening the selector dialog, so it never keeps stale entries.
     */
    private List<String> dialogItems = new ArrayList<>();
    private TakePhoneUtils imagePicker;
    /**
     * Rebuilt from zero on every refreshProfileFields call; it counts the profile fields that have
     * a value.
     */
    private int completedCount;

    /**
     * Set to 10, or to 11 when the identity is not "1" and the school row counts too. If identity
     * is empty it keeps its last value, which starts at 10.
     */
    private int totalFieldCount = 10;

    /**
     * Holds the parsing thread; the handler checks it for null so the city data is parsed at most
     * once per activity instance.
     */
    private Thread cityLoadThread;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);

        // The city asset starts parsing as soon as the activity is created. The handler field
        // already exists because instance initialisers run before onCreate.
        handler.sendEmptyMessage(MSG_LOAD_CITY_DATA);

        setTopTitleBar(R.string.personal_info);
        initViews();
        setupAvatarPicker();
        // Fills every row on first display; onResume calls it again right after.
        refreshProfileFields();
    }

    private void initViews() {

    }


    private void setupAvatarPicker() {
        // The final false argument is TakePhoneUtils's crop flag, off here. The listener fires once
        // the camera or album result has been routed back through onActivityResult.
        imagePicker = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(final File photoFile, Uri photoUri) {
                // Shows the local file at once as a preview, before the upload has finished.
                GlideUtil.displayImg(PersonalInfoActivity.this.getApplicationContext(), PersonalInfoActivity.this.ivAvatar, photoFile.getAbsolutePath());
                // The object key is "avatar/" + the last four characters of the user id + the
                // current millis + ".png". For example, id "u123456" at millis 12345 gives
                // "avatar/345612345.png". substring needs an id of at least four characters.
                OssUploader.upload(PersonalInfoActivity.this, photoFile.getAbsolutePath(), "avatar/" + PublicResource.getInstance().getUserId().substring(
                        PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length())
                        + System.currentTimeMillis() + ".png", new OSSCompletedCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result) {
                        handleUploadSuccess((PutObjectRequest) request, (PutObjectResult) result);
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        handleUploadFailure((PutObjectRequest) request, clientExcepion, serviceException);
                    }

                    // Runs only after the file is stored. It tells the server the new object key;
                    // local state changes only if that second call succeeds, so a rejected update
                    // leaves the old avatar key in PublicResource.
                    public void handleUploadSuccess(final PutObjectRequest userImagePut, PutObjectResult result) {

                        RetrofitClient.getInstance(PersonalInfoActivity.this).HttpPost(RetrofitClient.apiService.UpdateImage(PublicResource.getInstance().getUserId(), userImagePut.getObjectKey()), new HttpCallBack(PersonalInfoActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult model) {
                                PublicResource.getInstance().setUserImage(userImagePut.getObjectKey());
                                ToastUtils.show((Context) PersonalInfoActivity.this, R.string.up_avatar_success);
                                if (!isFinishing() && !PersonalInfoActivity.this.isDestroyed()) {
                                    // The image URL adds OSS image-processing parameters so a
                                    // 120-pixel-high JPEG is fetched, not the full upload. Loading
                                    // is skipped if the activity is finishing or destroyed,
                                    // because the network callback can arrive after the user has
                                    // left.
                                    GlideUtil.displayImg(PersonalInfoActivity.this, ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_120/format,jpg");
                                }
                                // Posts a BusMessage of type 12 with an empty payload, then
                                // redraws so the avatar counts toward completion.
                                EventBus.getDefault().post(new BusMessage(12, ""));
                                refreshProfileFields();
                            }

                            @Override
                            protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                Logs.e("onFailure:user_UpdateUserInfo");
                                ToastUtils.show(PersonalInfoActivity.this, R.string.up_avatar_error);
                            }
                        });
                    }

                    public void handleUploadFailure(PutObjectRequest userImagePut, ClientException clientExcepion, ServiceException serviceException) {
                        // only one of the two exceptions is set, depending on where the upload failed
                        Logs.e("onFailure:" + (serviceException != null ? serviceException.getMessage() : String.valueOf(clientExcepion)));
                        PersonalInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(PersonalInfoActivity.this, R.string.up_avatar_error);
                                // Shows the stored avatar again in place of the local preview.
                                refreshProfileFields();
                            }
                        });
                    }
                }, new OSSProgressCallback() {

                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        handleUploadProgress((PutObjectRequest) request, currentSize, totalSize);
                    }

                    // currentSize and totalSize are longs, so the logged value is their integer
                    // quotient.
                    public void handleUploadProgress(PutObjectRequest userImagePut, long currentSize, long totalSize) {
                        Logs.e("onProgress:" + currentSize / totalSize);

                    }
                });
            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pulls in values that EditActivity, UserChangeInfoActivity or AddSchoolActivity may have
        // changed in PublicResource while this screen was paused.
        refreshProfileFields();
    }

    /**
     * Moves the percentage label along the bar and sets both bar and label. For example, on a
     * 1080-pixel-wide display, 50% gives a left margin of 540. At 100% the offset of 1080 is
     * clamped to width - 100 = 980 so the label stays on screen.
     */
    private void updateProgress(TextView progressView, int completed) {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // completed is a percentage from 0 to 100, so dividing by 100.0f gives the fraction of the
        // display width.
        int progress = (int) (width * (completed / 100.0f));

        int maxLength = width - 100;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(progress <= maxLength ? progress : maxLength, 0, 0, 0);
        progressView.setLayoutParams(layoutParams);

        pb.setProgress(completed);
        tvProgress.setText(completed + "%");
    }


    /**
     * Every row follows the same rule: a non-empty value is shown and adds one to completedCount,
     * otherwise the row shows the click_edit prompt. The final percentage is completedCount over
     * totalFieldCount.
     */
    private void refreshProfileFields() {
        completedCount = 0;
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserNickName())) {
            tvNickName.setText(PublicResource.getInstance().getUserNickName());
            completedCount++;
        } else {
            tvNickName.setText(R.string.click_edit);
        }
        // Identity "1" hides the school row and uses 10 fields. Any other non-empty identity shows
        // it and uses 11, where the school adds its own count on top of the identity's.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserIdentity())) {
            if (PublicResource.getInstance().getUserIdentity().equals("1")) {
                tvIdentity.setText(R.string.identity_1);
                rlSchool.setVisibility(View.GONE);
                totalFieldCount = 10;
            } else {
                tvIdentity.setText(R.string.identity_2);
                rlSchool.setVisibility(View.VISIBLE);
                totalFieldCount = 11;
                if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchool())) {
                    tvSchool.setText(PublicResource.getInstance().getUserSchool());
                    completedCount++;
                } else {
                    tvSchool.setText(R.string.click_edit);
                }
            }
            completedCount++;
        } else {
            tvIdentity.setText(R.string.click_edit);
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserRealName())) {
            tvName.setText(PublicResource.getInstance().getUserRealName());
            completedCount++;
        } else {
            tvName.setText(R.string.click_edit);
        }

        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSign())) {
            tvSign.setText(PublicResource.getInstance().getUserSign());
            completedCount++;
        } else {
            tvSign.setText(R.string.click_edit);
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserLocation())) {
            completedCount++;
            tvArea.setText(PublicResource.getInstance().getUserLocation());
        } else {
            tvArea.setText(R.string.click_edit);
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserLanguage())) {
            tvLanguage.setText(PublicResource.getInstance().getUserLanguage());
            completedCount++;
        } else {
            tvLanguage.setText(R.string.click_edit);
        }
        // Gender "0" counts as unset just like an empty value. "1" shows male, and any other value
        // shows female.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserAgent()) && !PublicResource.getInstance().getUserAgent().equals("0")) {
            completedCount++;
            tvGender.setText(PublicResource.getInstance().getUserAgent().equals("1") ? R.string.male : R.string.female);
        } else {
            tvGender.setText(R.string.click_edit);
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserPeciality())) {
            completedCount++;
            tvSpecialty.setText(PublicResource.getInstance().getUserPeciality());
        } else {
            tvSpecialty.setText(R.string.click_edit);
        }
        // An age of "-1" counts as unset. Otherwise "000" is appended before formatting, so "1000"
        // is passed as "1000000", which multiplies the stored number by 1000.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserAge()) && !PublicResource.getInstance().getUserAge().equals("-1")) {
            completedCount++;
            tvBirthday.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
        } else {
            tvBirthday.setText(R.string.click_edit);
        }
        // The avatar adds to the count but has no placeholder text. With no image the view keeps
        // whatever it last showed.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserImage())) {
            completedCount++;
            if (!isFinishing() && !PersonalInfoActivity.this.isDestroyed()) {
                GlideUtil.displayImg(this, ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?x-oss-process=image/resize,h_120/format,jpg");
            }
        }
        // Integer arithmetic truncates. For example, 7 of 11 fields gives 700 / 11 = 63, and 10 of
        // 10 gives 100.
        updateProgress(tvProgress, completedCount * 100 / totalFieldCount);
    }

    /**
     * Text fields go to EditActivity with a numeric "type" (1 nickname, 2 real name, 3 sign).
     * Picker fields go to UserChangeInfoActivity with a "position" (0 language, 1 area, 2
     * birthday, 3 specialty). Each also carries the current value as an extra. Two-choice fields
     * open the bottom dialog instead.
     */
    @OnClick({R.id.rl_area, R.id.ll_avatar, R.id.rl_nick_name, R.id.rl_birthday, R.id.rl_name, R.id.rl_language, R.id.rl_specialty, R.id.rl_gender, R.id.rl_sign, R.id.rl_school, R.id.rl_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                dialogItems.clear();
                dialogItems.add(getResources().getString(R.string.take_photo));
                dialogItems.add(getResources().getString(R.string.album));
                // Type 1 makes the dialog's first option open the camera and the second open the
                // album.
                showSelectorDialog(dialogItems, 1);
                break;
            case R.id.rl_nick_name:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 1).putExtra("last_str", PublicResource.getInstance().getUserNickName()));
                break;
            case R.id.rl_name:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 2).putExtra("last_str", PublicResource.getInstance().getUserRealName()));
                break;
            case R.id.rl_sign:
                startActivity(new Intent(this, EditActivity.class).putExtra("type", 3).putExtra("last_str", PublicResource.getInstance().getUserSign()));
                break;
            case R.id.rl_area:
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 1).putExtra("from_mine", true).putExtra("country_id", PublicResource.getInstance().getUserLocation()));
                break;
            case R.id.rl_language:
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 0).putExtra("from_mine", true).putExtra("lang", PublicResource.getInstance().getUserLanguage()));
                break;
            case R.id.rl_gender:
                dialogItems.clear();
                dialogItems.add(getResources().getString(R.string.male));
                dialogItems.add(getResources().getString(R.string.female));
                // Type 2 makes the options send gender "1" (male) or "2" (female).
                showSelectorDialog(dialogItems, 2);

                break;
            case R.id.rl_birthday:
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 2).putExtra("from_mine", true).putExtra("user_age", PublicResource.getInstance().getUserAge()));
                break;
            case R.id.rl_specialty:
                startActivity(new Intent(this, UserChangeInfoActivity.class).putExtra("position", 3).putExtra("from_mine", true).putExtra("why_study", PublicResource.getInstance().getUserPeciality()));
                break;
            case R.id.rl_school:
                startActivity(new Intent(this, AddSchoolActivity.class));
                break;
            case R.id.rl_identity:
                dialogItems.clear();
                dialogItems.add(getResources().getString(R.string.identity_1));
                dialogItems.add(getResources().getString(R.string.identity_2));
                // Type 4 ends up in the dialog's final else branch, which updates identity.
                showSelectorDialog(dialogItems, 4);
                break;
        }
    }


    /**
     * 展示底部弹窗
     */
    private void showSelectorDialog(List<String> list, final int type) {
        // Builds a bottom sheet with two options and a cancel button. type picks what the options
        // do: 1 is avatar source, 2 is gender, and anything else is identity. The first option
        // always maps to code "1" or the camera, the second to "2" or the album.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_selector, null);
        TextView tv_1 = (TextView) mView.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) mView.findViewById(R.id.tv_2);
        TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_3);

        // Labels are set only when at least two items are given; otherwise the layout's own texts
        // stay.
        if (list.size() > 1) {
            tv_1.setText(list.get(0));
            tv_2.setText(list.get(1));
        }

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    // Goes through the generated dispatcher so takePhoto runs only once CAMERA and
                    // WRITE_EXTERNAL_STORAGE are granted.
                    PersonalInfoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(PersonalInfoActivity.this);
                } else if (type == 2) {
                    RetrofitClient.getInstance(PersonalInfoActivity.this.getApplicationContext())
                            .HttpPost(RetrofitClient.apiService.UpdateGender(PublicResource.getInstance().getUserId(), "1"),
                                    new HttpCallBack(PersonalInfoActivity.this) {
                                        @Override
                                        protected void onSuccess(BaseResult model) {
                                            // PublicResource changes only after the server accepts
                                            // the change. refreshProfileFields then recounts
                                            // completion, so a failed call leaves the old gender
                                            // on screen.
                                            PublicResource.getInstance().setUserAgent("1");
                                            tvGender.setText(R.string.male);
                                            refreshProfileFields();
                                        }

                                        @Override
                                        protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                            Logs.e("onFailure:user_UpdateUserInfo");
                                        }
                                    });
                } else {
                    RetrofitClient.getInstance(PersonalInfoActivity.this.getApplicationContext())
                            .HttpPost(RetrofitClient.apiService.UpdateIdentity(PublicResource.getInstance().getUserId(), "1"),
                                    new HttpCallBack(PersonalInfoActivity.this) {
                                        @Override
                                        protected void onSuccess(BaseResult model) {
                                            PublicResource.getInstance().setUserIdentity("1");
                                            tvIdentity.setText(R.string.identity_1);
                                            // Identity "1" has no school, so the row is hidden
                                            // here as well as in refreshProfileFields.
                                            rlSchool.setVisibility(View.GONE);
                                            refreshProfileFields();
                                        }

                                        @Override
                                        protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                            Logs.e("onFailure:user_UpdateUserInfo");
                                        }
                                    });
                }
                // The dialog closes as soon as the request is sent, without waiting for the
                // server's answer.
                dialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    PersonalInfoActivityPermissionsDispatcher.pickFromAlbumWithPermissionCheck(PersonalInfoActivity.this);
                } else if (type == 2) {
                    RetrofitClient.getInstance(PersonalInfoActivity.this.getApplicationContext()).HttpPost(RetrofitClient.apiService.UpdateGender(PublicResource.getInstance().getUserId(), "2"),
                            new HttpCallBack(PersonalInfoActivity.this) {
                                @Override
                                protected void onSuccess(BaseResult model) {
                                    PublicResource.getInstance().setUserAgent("2");
                                    tvGender.setText(R.string.female);
                                    refreshProfileFields();
                                }

                                @Override
                                protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                    Logs.e("onFailure:user_UpdateUserInfo");
                                }
                            });
                } else {
                    RetrofitClient.getInstance(PersonalInfoActivity.this.getApplicationContext())
                            .HttpPost(RetrofitClient.apiService.UpdateIdentity(PublicResource.getInstance().getUserId(), "2"),
                                    new HttpCallBack(PersonalInfoActivity.this) {
                                        @Override
                                        protected void onSuccess(BaseResult model) {
                                            PublicResource.getInstance().setUserIdentity("2");
                                            tvIdentity.setText(R.string.identity_2);
                                            // refreshProfileFields makes the school row visible
                                            // again and switches the total to 11 fields.
                                            refreshProfileFields();
                                        }

                                        @Override
                                        protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                            Logs.e("onFailure:user_UpdateUserInfo");
                                        }
                                    });
                }
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(mView);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // The inflated view is stretched to the full screen width; together with bottom gravity
        // this makes the dialog a full-width bottom sheet.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        mView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 201) {
            List<String> list = (List<String>) messageEvent.getMsg();
            if (list != null && list.size() > 0) {
                StringBuilder tempStr = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    // The entries are joined with no separator, so ["a", "b"] shows as "ab". A
                    // null or empty list shows the click_edit prompt.
                    tempStr.append(list.get(i));
                }
                tvSpecialty.setText(tempStr.toString());
            } else {
                tvSpecialty.setText(R.string.click_edit);
            }
        }
    }


    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pickFromAlbum() {
        imagePicker.selectPhoto();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhoto() {
        imagePicker.takePhoto();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        ToastUtils.show(this, R.string.need_permeission_camera);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher needs the result forwarded here; without it the granted action
        // (camera or album) would never run.
        PersonalInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoneUtils gets the camera and album results here and calls onFinish. Without
        // this forwarding the avatar flow stops after the photo is chosen.
        imagePicker.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the call in onStop, so the subscriber receives events only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITY_DATA: // 开始解析
                    // The null check means repeated load messages start the parse only once.
                    if (cityLoadThread == null) {
                        cityLoadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        cityLoadThread.start();
                    }
                    break;
                case MSG_CITY_DATA_READY: // 解析完成
                    // Marks the three lists as complete.
                    cityDataReady = true;
                    break;

                default:
                    break;
            }
        }
    };

    private static final int MSG_LOAD_CITY_DATA = 0x0001;
    private static final int MSG_CITY_DATA_READY = 0x0002;
    private static final int MSG_PARSE_ERROR = 0x0003;

    /**
     * The three lists are parallel: provinces.get(i) matches cities.get(i), and
     * districts.get(i).get(j) holds the areas of cities.get(i).get(j). This matches the indices
     * the picker returns.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();

    private boolean cityDataReady = false;


    /**
     * 选择城市
     */
    private void showCityPicker() {
        // option1, option2 and option3 index the province, city and area lists. The location
        // string joins their names with no separator, for example "A" + "B" + "C" gives "ABC".
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinces.get(option1).getPickerViewText()
                        + cities.get(option1).get(option2)
                        + districts.get(option1).get(option2).get(option3);
                RetrofitClient.getInstance(PersonalInfoActivity.this.getApplicationContext())
                        .HttpPost(RetrofitClient.apiService.UpdateLocation(PublicResource.getInstance().getUserId(), tx), new HttpCallBack(PersonalInfoActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult model) {
                                // Only state 0 in the response updates local data and the screen;
                                // any other state leaves the previous location in place.
                                if (model.getState() == 0) {
                                    PublicResource.getInstance().setUserLocation(tx);
                                    tvArea.setText(tx);
                                    refreshProfileFields();
                                }
                            }

                            @Override
                            protected void onFailure(Throwable error, boolean isNetworkError, BaseResult model) {
                                Logs.e("onFailure:user_UpdateUserInfo");
                            }
                        });

            }
        }).setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_ffcc00))
                .build();

        // The picker gets the same parallel lists that loadCityData builds, so their shape must
        // stay aligned.
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }


    private void loadCityData() {

        String address = new GetJsonDataUtil().getJson(this, "province.json");

        ArrayList<JsonBean> provinceBeanList = parseCityJson(address);
        provinces = provinceBeanList;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinceBeanList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j = 0; j < provinceBeanList.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String cityName = provinceBeanList.get(i).getCityList().get(j).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                if (provinceBeanList.get(i).getCityList().get(j).getArea() == null
                        || provinceBeanList.get(i).getCityList().get(j).getArea().size() == 0) {
                    // A city without areas gets one empty string, so the third picker column
                    // always has an entry and a selected index can be read from it.
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(provinceBeanList.get(i).getCityList().get(j).getArea());
                }
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */

            cities.add(cityList);

            /**
             * 添加地区数据
             */
            districts.add(provinceAreaList);
        }

        // Tells the main-thread handler that parsing is complete.
        handler.sendEmptyMessage(MSG_CITY_DATA_READY);
    }

    /**
     * Turns the JSON array into JsonBean objects with Gson, one element at a time. If any
     * exception occurs, parsing stops, MSG_PARSE_ERROR is sent, and the beans parsed so far are
     * returned. That list may be empty, so loadCityData then builds empty or partial lists.
     */
    public ArrayList<JsonBean> parseCityJson(String json) {
        JSONArray areaTree;
        ArrayList<JsonBean> items = new ArrayList<>();
        try {
            areaTree = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < areaTree.length(); i++) {
                JSONObject areaObj = areaTree.optJSONObject(i);
                JsonBean areaItem = gson.fromJson(areaObj.toString(), JsonBean.class);
                items.add(areaItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return items;
    }
}
