/*
 * Lets the user view and change their profile: avatar, nickname, birthday and signature, all read
 * from and written back to the shared PublicResource singleton, which initDate renders. An avatar
 * tap opens a bottom sheet, goes through the permission dispatcher, and hands control to
 * TakePhoneUtils. Its onFinish callback uploads the file through QNUploadUtils and then sends the
 * returned URL to the server. The birthday is chosen in a DatePicker: setTime keeps the birth
 * field current and sendBirth posts it. Nickname and signature are edited in EditActivity, and
 * this screen redraws itself when a bus message with id 42 arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs this class with UpdateUserInfoActivityPermissionsDispatcher, which calls
 * the package-private getPhoto, callCamera and showNeverAsk methods below.
 */
@RuntimePermissions
public class UpdateUserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.iv_icon)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_nick_name_icon)
    ImageView tvNickNameIcon;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_icon)
    ImageView tvAgeIcon;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_icon)
    ImageView tvSignIcon;
    /**
     * Built in initView, so it exists before any picker, camera or activity result can reach it.
     */
    private TakePhoneUtils takePhoneUtils;
    /**
     * Set only once an avatar upload starts, which is why onDestroy checks it for null before
     * removing callbacks.
     */
    private QNUploadUtils instance;
    /**
     * True when the caller asked for MainActivity to be opened after the user completes the
     * profile.
     */
    private boolean from_start;
    /**
     * Date string produced by setTime and read by sendBirth, so the last wheel move or pick
     * decides what gets posted.
     */
    private String birth;
    /**
     * Set to 4 for the camera and 1 for the album just before the permission check, then passed to
     * PermissionDialog.
     */
    private int nowType;//上次请求权限的时什么
    /**
     * Reused option list for the photo sheet, cleared on each avatar tap.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // Registration is undone in onDestroy, and it lets onMessageEvent refresh the view.
        EventBus.getDefault().register(this);
        from_start = getIntent().getBooleanExtra("from_start", false);
        initView();
    }

    private void initView() {
        // The listener runs after a photo is taken or picked and returned through
        // attachToActivityForResult. It shows the local file at once and then uploads it.
        takePhoneUtils = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(final File outputFile, Uri outputUri) {
                //把图片显示在ImageView上
                GlideUtil.displayImg(UpdateUserInfoActivity.this, ivAvatar,
                        outputFile.getAbsolutePath(), R.drawable.default_head);
                //上传图片并保存地址
                instance = QNUploadUtils.getInstance(UpdateUserInfoActivity.this);
                // The remote key is "avatar/" plus the last four characters of the user id plus
                // the current millis plus ".png". For example, id "100234567" at millis
                // 1700000000000 gives "avatar/45671700000000000.png". An id shorter than four
                // characters makes substring throw.
                instance.UploadFile(outputFile.getAbsolutePath(),
                        "avatar/" + PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".png",      // 文件路径
                        null, new QNUploadHandler() {
                            @Override
                            public void onComplete(String url) {
                                // The upload gives back only a URL, which is then stored against
                                // the user on the server.
                                RetrofitClient.getInstance(UpdateUserInfoActivity.this).HttpPost(RetrofitClient.apiService.UpdateImage(
                                        PublicResource.getInstance().getUserId(), url), new HttpCallBack(UpdateUserInfoActivity.this) {
                                    @Override
                                    protected void onFailure(Throwable t, boolean netToast, BaseResult response) {
                                        Logs.e("onFailure:user_UpdateUserInfo");
                                        SnackBarUtils.showError(UpdateUserInfoActivity.this, R.string.up_avatar_error);
                                        if (!isFinishing() && !isDestroyed()) {
                                            initDate();
                                        }
                                    }

                                    @Override
                                    protected void onSuccess(BaseResult response) {
                                        // Must be stored before the redraw below, because that
                                        // redraw reads the image path back from PublicResource.
                                        PublicResource.getInstance().setUserImage(url);
                                        SnackBarUtils.showSuccess(UpdateUserInfoActivity.this, R.string.up_avatar_success);
                                        // The request can finish after the activity is gone, and
                                        // Glide must not load into a destroyed activity.
                                        if (!isFinishing() && !isDestroyed()) {
                                            GlideUtil.displayImg(UpdateUserInfoActivity.this, ivAvatar,
                                                    Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?imageView2/0/h/160", R.drawable.default_head);
                                        }
                                        // Tells other bus subscribers about the change, then
                                        // re-renders every field from PublicResource.
                                        EventBus.getDefault().post(new BusMessage(12, ""));
                                        if (!isFinishing() && !isDestroyed()) {
                                            initDate();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                // Tells the user, and puts the saved avatar back in place of the
                                // local file.
                                Logs.e("QNUploadUtils:onError:" + "");
                                SnackBarUtils.showError(UpdateUserInfoActivity.this, R.string.up_avatar_error);
                                if (!isFinishing() && !isDestroyed()) {
                                    initDate();
                                }
                            }

                            @Override
                            public void onProgress(double percent) {
                                Logs.e("QNUploadUtils:onProgress:");
                            }
                        });
            }
        }, true);
        btnComplete.setVisibility(View.VISIBLE);
        toolbar.setTitle("");
        // With no navigation icon, the only way off this screen is the complete button, because
        // onKeyDown also swallows Back.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        initDate();
    }

    private void initDate() {
        // An empty value shows a hint rather than text, so the layout never displays an empty
        // string.
        if (PublicResource.getInstance().getUserNickName().isEmpty()) {
            tvNickName.setHint(R.string.click_edit);
        } else {
            tvNickName.setText(PublicResource.getInstance().getUserNickName());
        }
        // Both an empty string and "-1" count as no birthday set.
        if (PublicResource.getInstance().getUserAge().isEmpty() || PublicResource.getInstance().getUserAge().equals("-1")) {
            tvAge.setHint(R.string.click_edit);
        } else {
            // The stored value gets three zeros appended before formatting. For example,
            // "631152000" becomes "631152000000".
            tvAge.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
        }
        if (PublicResource.getInstance().getUserSign().isEmpty()) {
            tvSign.setHint("还没有个性签名");
        } else {
            tvSign.setText(PublicResource.getInstance().getUserSign());
        }
        GlideUtil.displayImg(this, ivAvatar, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage() + "?imageView2/0/h/160", R.drawable.default_head);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        // Other bus ids are ignored. The isDestroyed guard stops view updates from a message
        // delivered during teardown.
        if (msg.getId() == 42) {
            if (!isDestroyed()) {
                initDate();
            }
        }
    }

    @OnClick({R.id.iv_icon, R.id.btn_complete, R.id.fl_age, R.id.rl_nick_name, R.id.rl_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Clearing first stops repeated avatar taps from adding duplicate options.
                list.clear();
                list.add(getResources().getString(R.string.take_photo));
                list.add(getResources().getString(R.string.album));
                showPhoto(list, 1);
                break;
            case R.id.btn_complete:
                // The nickname is the only required field, and the screen cannot be left until it
                // is set.
                if (PublicResource.getInstance().getUserNickName().isEmpty()) {
                    SnackBarUtils.showToast(this, R.string.nick_name_tip);
                    return;
                }
                if (from_start) {
                    startActivity(new Intent(UpdateUserInfoActivity.this, NewMainActivity.class));
                }
                finish();
                break;
            case R.id.rl_nick_name:
                // Type 1 edits the nickname, and last_str passes in the current value. The result
                // comes back as a bus message, not an activity result.
                startActivity(new Intent(this, EditActivity.class)
                        .putExtra("type", 1).putExtra("last_str", PublicResource.getInstance().getUserNickName()));
                break;
            case R.id.fl_age:
                showBirth();
                break;
            case R.id.rl_sign:
                // Type 3 edits the signature, in the same way as the nickname.
                startActivity(new Intent(this, EditActivity.class)
                        .putExtra("type", 3).putExtra("last_str", PublicResource.getInstance().getUserSign()));
                break;
        }
    }

    /**
     * Builds a date picker limited to 1945-1-1 through today and wires its events so that birth
     * always mirrors the visible selection.
     */
    private void showBirth() {
        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based while the picker expects 1 to 12, hence the +1.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1945, 1, 1);
        birth = PublicResource.getInstance().getUserAge();
        if (!TextUtils.isEmpty(birth) && !birth.equals("0") && !birth.equals("-1")) {
            String nowTime = TimeUtil.Tests(Long.parseLong(birth));
            String[] split = nowTime.split("-");
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } else {
            // Seeds birth with the 1990-1-1 timestamp to match the preselected item, so submitting
            // without scrolling still sends a valid value.
            setTime("1990-1-1");
            picker.setSelectedItem(1990, 1, 1);
        }

        picker.setTitleText("生日");
        picker.setTitleTextSize(18);
        picker.setTitleTextColor(getResources().getColor(R.color.color_21242b));
        picker.setLabel("年", "月", "日");
        picker.setTopLineVisible(false);
        picker.setCancelTextColor(getResources().getColor(R.color.color_21242b_85));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_21242b_85));
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setPressedTextColor(getResources().getColor(R.color.color_21242b_85));
        picker.setLabelTextColor(getResources().getColor(R.color.color_21242b));
        picker.setOffset(2);
        picker.setDividerVisible(false);
        picker.setDividerColor(getResources().getColor(R.color.white));
        picker.setTextSize(20);
        picker.setLineColor(0xFFFFFFFF);
        picker.setTextColor(getResources().getColor(R.color.color_21242b), getResources().getColor(R.color.color_21242b_44));
        picker.setCycleDisable(false);
        picker.setDividerRatio(0);

        // A completed pick converts the chosen date and posts it immediately.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                setTime(year + "-" + month + "-" + day);
                sendBirth();
            }
        });
        // Each wheel move rebuilds the full date from the moved wheel plus the other two current
        // selections, so birth stays correct even if the picker is submitted without a final pick
        // event.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                setTime(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                setTime(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                setTime(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
        // The library's own cancel and submit handlers are replaced with BaseOnClickListener
        // wrappers, so dismissing the picker happens here.
        picker.getCancelButton().setOnClickListener(new BaseOnClickListener(176, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                picker.dismiss();
            }
        }));
        picker.getSubmitButton().setOnClickListener(new BaseOnClickListener(175, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                // Posts whatever setTime last stored before closing.
                sendBirth();
                picker.dismiss();
            }
        }));

    }

    /**
     * Posts birth for the current user. The local age and label change only when the response
     * state is 0, and failures are silently ignored.
     */
    private void sendBirth() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.newUpdateAge(PublicResource.getInstance().getUserId(),
                birth), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult response) {
                if (response.getState() == 0) {
                    PublicResource.getInstance().setUserAge(birth);
                    tvAge.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean netToast, BaseResult response) {
            }
        });
    }

    /**
     * An empty input leaves birth unchanged, and so does a ParseException, which is only printed.
     */
    private void setTime(String str) {
        try {
            if (!"".equals(str)) {
                birth = TimeUtil.StringToTime(str) + "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-width bottom sheet with two options and a cancel row. The options start
     * permission-checked camera or album flows only when isCarmer is 1. Any other value just
     * dismisses the sheet.
     */
    private void showPhoto(final List<String> text, final int isCarmer) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_selector, null);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        TextView tv3 = contentView.findViewById(R.id.tv_3);
        // With fewer than two labels, the layout's default texts remain.
        if (text.size() > 1) {
            tv1.setText(text.get(0)); //拍照
            tv2.setText(text.get(1));  //图库选择
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (isCarmer == 1) {
                    nowType = 4;
                    // Runs callCamera immediately if the permissions are already granted.
                    // Otherwise it requests them, and the result comes back through
                    // onRequestPermissionsResult.
                    UpdateUserInfoActivityPermissionsDispatcher.callCameraWithPermissionCheck(UpdateUserInfoActivity.this);
                }
                bottomDialog.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (isCarmer == 1) {
                    nowType = 1;
                    UpdateUserInfoActivityPermissionsDispatcher.getPhotoWithPermissionCheck(UpdateUserInfoActivity.this);
                }
                bottomDialog.dismiss();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // The root's layout params come from being set on the dialog, and widening them to the
        // screen width makes the sheet span edge to edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // 设置宽度
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // 设置显示的位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击外围消失
        bottomDialog.setCanceledOnTouchOutside(true);
        // 设置弹出的动画效果
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Reached only once storage permission is held. It prepares the app's file path before opening
     * the album.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPhoto() {
        FileUtil.CreatePath(UpdateUserInfoActivity.this);
        takePhoneUtils.selectPhoto();
    }

    /**
     * Needs both storage and camera permission, and prepares the path before the camera writes its
     * output.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void callCamera() {
        FileUtil.CreatePath(UpdateUserInfoActivity.this);
        takePhoneUtils.takePhoto();
    }

    /**
     * Runs when a camera request is denied with no rationale allowed. The dialog's confirm action
     * opens this app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        permissionDialog.show();
    }

    /**
     * Same settings route as above, for a denied album request.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, granted permissions would never lead back to getPhoto or
        // callCamera.
        UpdateUserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands camera and album results to TakePhoneUtils, which then calls the onFinish listener
        // set in initView.
        takePhoneUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. The callback is removed so that a late upload
        // does not call back into a finished activity.
        EventBus.getDefault().unregister(this);
        if (instance != null) {
            //清除上传回调
            instance.removeCallback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the complete button is the only exit from this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
