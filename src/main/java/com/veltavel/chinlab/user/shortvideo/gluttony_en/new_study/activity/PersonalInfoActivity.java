/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, sex, location,
 * identity, school and birthday. Each row's click reaches onClick with a numeric code. Text fields
 * open another activity. The other fields show a picker or bottom dialog that posts the new value
 * to the server and, on success, writes it into the PublicResource singleton and refreshes the
 * views. PublicResource is the shared state: setViewData redraws every row from it, and onResume
 * calls it so values edited in other screens appear on return. The location picker needs province
 * and city lists, which a background thread builds once from an assets JSON file. Avatar changes
 * pass through a runtime permission check, TakePhoneUtils, a QNUploadUtils upload and then a
 * server update with the returned key.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GetJsonDataUtil;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.JsonBean;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates PersonalInfoActivityPermissionsDispatcher from this annotation;
 * the WithPermissionCheck calls and the onRequestPermissionsResult forwarding depend on that
 * generated class.
 */
@RuntimePermissions
public class PersonalInfoActivity extends BaseActivity implements BaseInterface {


    /**
     * Screen-wide square backdrop showing the avatar through GlideUtil.disPlayTansform; initView
     * sizes it.
     */
    @BindView(R.id.iv_icon_bg)
    ImageView ivIconBg;
    @BindView(R.id.iv_icon)
    RoundImageView ivIcon;

    @BindView(R.id.iv_rigth)
    ImageView ivRigth;
    @BindView(R.id.iv_rigth_2)
    ImageView ivRigth2;
    @BindView(R.id.iv_rigth_3)
    ImageView ivRigth3;
    @BindView(R.id.iv_rigth_4)
    ImageView ivRigth4;
    @BindView(R.id.iv_rigth_5)
    ImageView ivRigth5;
    @BindView(R.id.iv_rigth_6)
    ImageView ivRigth6;
    @BindView(R.id.iv_rigth_7)
    ImageView ivRigth7;

    /**
     * Each rl_ row is the click target and its tv_ partner shows the current value; setViewData
     * fills the text views from PublicResource.
     */
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_edit_icon)
    FrameLayout flEditIcon;

    /**
     * Created in init. Both the camera and the gallery flow use it, and onActivityResult hands
     * results back to it, which ends in the onFinish upload.
     */
    private TakePhoneUtils takePhoneUtils;
    /**
     * Set only after an image is picked, so it stays null if the avatar is never changed;
     * onDestroy checks for that.
     */
    private QNUploadUtils instance;

    /**
     * Set to true on the main thread when MSG_LOAD_SUCCESS arrives.
     */
    private boolean isLoaded = false;
    /**
     * Codes for mHandler: LOAD_DATA starts the parsing thread, and the other two report its
     * outcome.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    //生日
    private String birth;

    //记录当前选的是相机还是相册
    int nowType;

    /**
     * The load message is queued rather than handled at once, so parsing starts after onCreate
     * returns. ButterKnife must bind the views before initView and init touch them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_personal_info);
        ButterKnife.bind(this);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
        init();
    }

    private void initView() {
        // Display width in pixels is used for both sides, so the backdrop is square, e.g.
        // 1080x1080 on a 1080-pixel-wide screen.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivIconBg.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        ivIconBg.setLayoutParams(layoutParams);
        //头像背景图片
        GlideUtil.disPlayTansform(this, ivIconBg, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
        //设置头像
        GlideUtil.displayImg(this, ivIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        //标题栏
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.white_back);
        tvTitle.setText(R.string.personal_info);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // 888888888 matches the back case in onClick, which finishes the activity.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, this));

        // The first number of each listener matches a case in onClick, and this activity is passed
        // in as the BaseInterface that receives it.
        rlNickName.setOnClickListener(new BaseOnClickListener(168, 41, this, this));//修改昵称
        rlSex.setOnClickListener(new BaseOnClickListener(169, 41, this, this));//编辑性别
        rlIdentity.setOnClickListener(new BaseOnClickListener(177, 41, this, this));//编辑身份
        rlSchool.setOnClickListener(new BaseOnClickListener(180, 41, this, this));//所在学校
        rlLocation.setOnClickListener(new BaseOnClickListener(181, 41, this, this));//所在地
        rlSign.setOnClickListener(new BaseOnClickListener(182, 41, this, this));//签名
        rlAge.setOnClickListener(new BaseOnClickListener(174, 41, this, this));//生日
        ivIcon.setOnClickListener(new BaseOnClickListener(183, 41, this, this));//edit_icon
    }

    /**
     * Shared by both option dialogs: it is cleared and refilled before each showPhoto call, and
     * showPhoto reads only its first two entries.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Dispatches row clicks by code. Nickname and signature open EditActivity with a type (1 or 3)
     * and the current value as last_str; school opens AddNewSchoolActivity. None of these waits
     * for a result, so what they change shows only when onResume runs setViewData again.
     */
    @Override
    public void onClick(int page) {
        switch (page) {
            case 168://昵称
                startActivity(new Intent(this, EditActivity.class)
                        .putExtra("type", 1)
                        .putExtra("last_str", PublicResource.getInstance().getUserNickName()));
                break;
            case 169://性别
                showBottom();
                break;
            case 177://身份
                list.clear();
                list.add(getResources().getString(R.string.identity_1));
                list.add(getResources().getString(R.string.identity_2));
                // Type 4 makes showPhoto post an identity change instead of opening the camera or
                // gallery; any type other than 1 behaves this way.
                showPhoto(list, 4);
                break;
            case 174://生日
                showBirth();
                break;
            case 180://学校
                startActivity(new Intent(this, AddNewSchoolActivity.class));
                break;
            case 183://头像
                list.clear();
                list.add(getResources().getString(R.string.take_photo));
                list.add(getResources().getString(R.string.album));
                // Type 1 makes the first option (take photo) request camera access and the second
                // (album) request storage access.
                showPhoto(list, 1);
                break;
            case 181://所在地
                showPickerView();
                break;
            case 182://签名
                startActivity(new Intent(this, EditActivity.class)
                        .putExtra("type", 3)
                        .putExtra("last_str", PublicResource.getInstance().getUserSign()));
                break;
            case 888888888://返回
                finish();
                break;
        }
    }

    //所在地
    private void showPickerView() {// 弹出选择器
        if (!isLoaded) {
            return;
        }
        // The province and city lists come from initJsonData on the worker thread; the selected
        // indices pick entries from those same lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是各级别的选中位置
                String tx;
                // A province entry named 海外 keeps only the city text. Otherwise the province and
                // city names are joined without a separator, e.g. 广东 and 深圳 give 广东深圳.
                if (options1Items.get(options1).getPickerViewText().equals("海外")) {
                    tx = options2Items.get(options1).get(options2);
                } else {
                    tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(options2);
                }
                // Copy kept for the callback, which stores and shows the exact text that was sent.
                String finalTx = tx;
                RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.UpdateLocation(PublicResource.getInstance().getUserId(), tx), new HttpCallBack(PersonalInfoActivity.this) {
                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                        Logs.e("onFailure:" + "user_UpdateUserInfo");
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        // State 0 is the success check. Only then are PublicResource, the label
                        // and bus listeners updated, and setViewData redraws every row.
                        if (result.getState() == 0) {
                            PublicResource.getInstance().setUserLocation(finalTx);
                            tvLocation.setText(finalTx);
                            // Bus message code 42 is also posted after a sex change, so
                            // subscribers can refresh profile data.
                            EventBus.getDefault().post(new BusMessage(42, ""));
                            setViewData();
                        }
                    }
                });
            }
        }).setDividerColor(getResources().getColor(R.color.color_eeeeee))
                .setTextColorCenter(getResources().getColor(R.color.color_333))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_333333_40))
                .setSubmitColor(getResources().getColor(R.color.color_108ee9))
                .setCancelColor(getResources().getColor(R.color.color_999))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Two levels only: options2Items.get(i) holds the city names of province i, so both lists
        // must have the same length and order.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void showBirth() {
        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added; in March it yields 3, and the latest
        // pickable date is today.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        picker.setRangeStart(1945, 1, 1);

        // birth is reset from the stored value each time the dialog opens, so a scroll that was
        // never submitted is discarded.
        birth = PublicResource.getInstance().getUserAge();
        // With no stored birthday (empty or "0"), the picker starts at 1990-1-1 and birth is set
        // to match, so submitting without scrolling sends that date.
        if (TextUtils.isEmpty(birth) || birth.equals("0")) {
            setTime("1990-1-1");
            picker.setSelectedItem(1990, 1, 1);
        } else {
            // TimeUtil.Tests turns the stored number into a dash-separated date, whose three parts
            // are read as year, month and day to preselect the wheels.
            String aa = TimeUtil.Tests(Long.parseLong(birth));
            String[] myArray = aa.split("-");
            picker.setSelectedItem(Integer.parseInt(myArray[0]), Integer.parseInt(myArray[1]), Integer.parseInt(myArray[2]));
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
        picker.setLineColor(Color.WHITE);
        picker.setTextColor(getResources().getColor(R.color.color_21242b), getResources().getColor(R.color.color_21242b_44));
        picker.setCycleDisable(false);//不禁用循环
        picker.setDividerRatio(0);
        // Receives the selected parts as strings; birth is recomputed from them and sent.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                setTime(year + "-" + month + "-" + day);
                sendBirth();
            }
        });
        // Each wheel move rebuilds the date from the moved wheel plus the other two current
        // selections, so birth tracks what is on screen.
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
        // The picker's own buttons get new listeners here, after show; cancel only closes the
        // dialog.
        View cancle = picker.getCancelButton();
        cancle.setOnClickListener(new BaseOnClickListener(176, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int page) {
                picker.dismiss();
            }
        }));
        // Submit sends the birth value kept current by the wheel listeners, then closes.
        View submit = picker.getSubmitButton();
        submit.setOnClickListener(new BaseOnClickListener(175, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int page) {
                sendBirth();
                picker.dismiss();
            }
        }));
    }

    /**
     * Converts a year-month-day string such as "1990-1-1" with TimeUtil.StringToTime and keeps the
     * result as text in birth. An empty string or a ParseException leaves birth unchanged.
     */
    private void setTime(String time) {
        try {
            if (!"".equals(time)) {
                birth = TimeUtil.StringToTime(time) + "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Bottom sheet for sex with three choices mapped to codes "1", "2" and "3", plus cancel. Each
     * choice closes the sheet and calls updateSex.
     */
    private void showBottom() {
        //弹出对话框
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        // Inflated with no parent, so the view has no layout params until the dialog attaches it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_personal_info, null);
        //点击事件
        if (contentView == null) {
            return;
        }
        TextView tvNan = contentView.findViewById(R.id.tv_nan);
        TextView tvNv = contentView.findViewById(R.id.tv_nv);
        TextView tvNo_show = contentView.findViewById(R.id.tv_no_show);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvNan.setOnClickListener(new BaseOnClickListener(170, 41, this, new BaseInterface() {
            @Override
            public void onClick(int page) {
                bottomDialog.dismiss();
                updateSex("1");
            }
        }));
        tvNv.setOnClickListener(new BaseOnClickListener(171, 41, this, new BaseInterface() {
            @Override
            public void onClick(int page) {
                updateSex("2");
                bottomDialog.dismiss();
            }
        }));
        tvNo_show.setOnClickListener(new BaseOnClickListener(172, 41, this, new BaseInterface() {
            @Override
            public void onClick(int page) {
                updateSex("3");
                bottomDialog.dismiss();
            }
        }));
        tvCancel.setOnClickListener(new BaseOnClickListener(173, 41, this, new BaseInterface() {
            @Override
            public void onClick(int page) {
                bottomDialog.dismiss();
            }
        }));
        // setContentView must come before reading the layout params below, because the dialog
        // window supplies them when it attaches the view.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Full screen width, with the window pinned to the bottom, makes it a bottom sheet.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); //添加动画
        bottomDialog.show();
    }


    /**
     * Redraws every row from PublicResource. It is called from onResume and after successful
     * updates. Empty values leave the existing text, except the nickname, which is set
     * unconditionally at the end.
     */
    private void setViewData() {
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserNickName())) {
            tvNickName.setText(PublicResource.getInstance().getUserNickName());
        }
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSign())) {
            tvSign.setText(PublicResource.getInstance().getUserSign());
        }
        if (!PublicResource.getInstance().getUserAgent().isEmpty()) {
            // Sex codes map "1" to 男, "2" to 女 and "3" to 不显示; any other value leaves the label as
            // it was.
            if (PublicResource.getInstance().getUserAgent().equals("1")) {
                tvSex.setText("男");
            } else if (PublicResource.getInstance().getUserAgent().equals("2")) {
                tvSex.setText("女");
            } else if (PublicResource.getInstance().getUserAgent().equals("3")) {
                tvSex.setText("不显示");
            }
        }
        if (!PublicResource.getInstance().getUserSign().isEmpty()) {
            tvSign.setText(PublicResource.getInstance().getUserSign());
        }

        if (!PublicResource.getInstance().getUserLocation().isEmpty()) {
            tvLocation.setText(PublicResource.getInstance().getUserLocation());
        }
        // Identity "2" shows 学生 and the school row. Any other non-empty value shows 上班族 and hides
        // school, and a missing identity also hides school.
        if (!PublicResource.getInstance().getUserIdentity().isEmpty()) {
            if (PublicResource.getInstance().getUserIdentity().equals("2")) {
                tvIdentity.setText("学生");
                rlSchool.setVisibility(View.VISIBLE);
                if (!PublicResource.getInstance().getUserSchool().isEmpty()) {
                    tvSchool.setText(PublicResource.getInstance().getUserSchool());
                }
            } else {
                tvIdentity.setText("上班族");
                rlSchool.setVisibility(View.GONE);
            }
        } else {
            rlSchool.setVisibility(View.GONE);
        }

        // Empty or "-1" means there is no birthday to show. Appending "000" multiplies the stored
        // number by 1000 as text, e.g. "631152000" becomes "631152000000", before DateUtil formats
        // it with style 3.
        if (!PublicResource.getInstance().getUserAge().isEmpty() && !PublicResource.getInstance().getUserAge().equals("-1")) {
            tvAge.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
        }

        tvNickName.setText(PublicResource.getInstance().getUserNickName());
        // Image loads are skipped when the activity is finishing or destroyed, since setViewData
        // also runs from network callbacks.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserImage()) && !isFinishing() && !isDestroyed()) {
            //设置头像
            GlideUtil.displayImg(this, ivIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
            GlideUtil.disPlayTansform(this, ivIconBg, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
        }
    }


    /**
     * Posts the sex code. On state 0 it stores the same code in PublicResource through
     * setUserAgent and updates the label; any code other than "1" or "2" is stored as "3".
     */
    private void updateSex(String type) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.newUpdateGender(PublicResource.getInstance().getUserId(), type), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:" + "user_UpdateUserInfo");

            }

            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    if (type.equals("1")) {
                        PublicResource.getInstance().setUserAgent("1");
                        tvSex.setText("男");
                    } else if (type.equals("2")) {
                        PublicResource.getInstance().setUserAgent("2");
                        tvSex.setText("女");
                    } else {
                        PublicResource.getInstance().setUserAgent("3");
                        tvSex.setText("不显示");
                    }
                    EventBus.getDefault().post(new BusMessage(42, ""));
                }
            }
        });
    }


    /**
     * Shared two-option bottom dialog: type 1 is the avatar source choice, any other type is the
     * identity choice. Labels come from str only when it has at least two entries, and the third
     * view only closes the dialog.
     */
    private void showPhoto(List<String> str, int type) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_selector, null);
        //点击事件
        TextView tvOne = contentView.findViewById(R.id.tv_1);
        TextView tvTwo = contentView.findViewById(R.id.tv_2);
        TextView tvThree = contentView.findViewById(R.id.tv_3);
        if (str.size() > 1) {
            tvOne.setText(str.get(0));
            tvTwo.setText(str.get(1));
        }
        tvOne.setOnClickListener(new BaseOnClickListener(185, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int page) {
                if (type == 1) {
                    // Camera path: nowType becomes 4, which showPermissionDialog maps to the
                    // camera-plus-storage check.
                    showPermissionDialog(4);
                } else {
                    //身份
                    RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.UpdateIdentity(PublicResource.getInstance().getUserId(), "1"), new HttpCallBack(PersonalInfoActivity.this) {
                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                            Logs.e("onFailure:" + "user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult result) {
                            // Identity "1" hides the school row here and again through
                            // setViewData.
                            PublicResource.getInstance().setUserIdentity("1");
                            tvIdentity.setText(R.string.identity_1);
                            rlSchool.setVisibility(View.GONE);
                            setViewData();
                        }
                    });

                }
                // Dismissed right after the request starts, without waiting for the reply.
                bottomDialog.dismiss();
            }
        }));
        tvTwo.setOnClickListener(new BaseOnClickListener(184, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int page) {
                if (type == 1) {
                    // Album path: type 1 leads to the storage-only check.
                    showPermissionDialog(1);
                } else {
                    //身份
                    RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.UpdateIdentity(PublicResource.getInstance().getUserId(), "2"), new HttpCallBack(PersonalInfoActivity.this) {
                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                            Logs.e("onFailure:" + "user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult result) {
                            // Identity "2" makes setViewData show the school row.
                            PublicResource.getInstance().setUserIdentity("2");
                            tvIdentity.setText(R.string.identity_2);
                            setViewData();
                        }
                    });

                }
                bottomDialog.dismiss();
            }
        }));
        tvThree.setOnClickListener(new BaseOnClickListener(186, 41, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int page) {
                bottomDialog.dismiss();
            }
        }));
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); //添加动画
        bottomDialog.show();
    }

    /**
     * Stores the type in nowType so a never-ask-again dialog can tell which set was refused, then
     * calls the generated dispatcher: 4 means camera plus storage, anything else storage only. If
     * the permissions are already granted the dispatcher runs callCameraAndRead or getPhoto
     * directly, otherwise after the user grants them.
     */
    private void showPermissionDialog(int type) {
        this.nowType = type;
        if (type == 4) {
            PersonalInfoActivityPermissionsDispatcher.callCameraAndReadWithPermissionCheck(this);
        } else {
            PersonalInfoActivityPermissionsDispatcher.getPhotoWithPermissionCheck(this);
        }

    }

    private void init() {
        // onFinish drives the avatar pipeline. It previews the local file at once and uploads it,
        // and when the upload completes it sends the returned key to the server. Only then does
        // the key go into PublicResource.
        takePhoneUtils = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                GlideUtil.disPlayTansform(PersonalInfoActivity.this, ivIconBg, outputFile.getAbsolutePath());

                GlideUtil.displayImg(PersonalInfoActivity.this, ivIcon, outputFile.getAbsolutePath(), R.drawable.default_head);

                instance = QNUploadUtils.getInstance(PersonalInfoActivity.this);
                // Upload key is "avatar/" plus the last four characters of the user id, the
                // current time in milliseconds and ".png"; user id "100234567" gives
                // "avatar/4567", then the millis, then ".png".
                instance.UploadFile(outputFile.getAbsolutePath(), "avatar/" + PublicResource.getInstance().getUserId().substring(
                        PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length())
                        + System.currentTimeMillis() + ".png", null, new QNUploadHandler() {
                    @Override
                    public void onProgress(double percent) {
                        Logs.e("QNUploadUtils:" + "onProgress:");
                    }

                    @Override
                    public void onComplete(String key) {
                        // The key reported by onComplete is what the server receives and what
                        // PublicResource stores on success.
                        RetrofitClient.getInstance(PersonalInfoActivity.this).HttpPost(RetrofitClient.apiService.UpdateImage(PublicResource.getInstance().getUserId(), key), new HttpCallBack(PersonalInfoActivity.this) {
                            @Override
                            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                                Logs.e("onFailure:" + "user_UpdateUserInfo");
                                SnackBarUtils.showError(PersonalInfoActivity.this, R.string.up_avatar_error);
                                if (!isFinishing() && !isDestroyed()) {
                                    GlideUtil.disPlayTansform(PersonalInfoActivity.this, ivIconBg, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
                                    GlideUtil.displayImg(PersonalInfoActivity.this, ivIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
                                }
                            }

                            @Override
                            protected void onSuccess(BaseResult result) {
                                // PublicResource changes only after the server accepts the key, so
                                // a failed update keeps the old path and puts it back in the views.
                                PublicResource.getInstance().setUserImage(key);
                                SnackBarUtils.showSuccess(PersonalInfoActivity.this, R.string.up_avatar_success);
                                // Same guard as setViewData, since this callback can arrive after
                                // the activity has closed.
                                if (!isFinishing() && !isDestroyed()) {
                                    GlideUtil.disPlayTansform(PersonalInfoActivity.this, ivIconBg, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
                                    //设置头像
                                    GlideUtil.displayImg(PersonalInfoActivity.this, ivIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
                                }
                                // Bus message code 12 is posted only for the avatar change.
                                EventBus.getDefault().post(new BusMessage(12, ""));
                            }

                        });
                    }

                    @Override
                    public void onError(String message) {
                        Logs.e("QNUploadUtils:" + "onError:");
                        SnackBarUtils.showError(PersonalInfoActivity.this, R.string.up_avatar_error);
                        if (!isFinishing() && !isDestroyed()) {
                            GlideUtil.disPlayTansform(PersonalInfoActivity.this, ivIconBg, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
                            GlideUtil.displayImg(PersonalInfoActivity.this, ivIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
                        }
                    }

                });

            }
        }, true);
    }

    /**
     * Posts the current birth value. On state 0 it stores it as the user's age field and reformats
     * the label the same way setViewData does. Failures do nothing, leaving the label unchanged.
     */
    private void sendBirth() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.newUpdateAge(PublicResource.getInstance().getUserId(), birth), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
            }

            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    PublicResource.getInstance().setUserAge(birth);
                    tvAge.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserAge() + "000", 3));
                }
            }
        });
    }

    /**
     * Runs only once the dispatcher has both permissions. The storage path is prepared before the
     * camera starts, and the photo comes back through onActivityResult.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void callCameraAndRead() {
        FileUtil.CreatePath(getApplicationContext());
        takePhoneUtils.takePhoto();

    }

    /**
     * Storage-only variant of the above that opens the gallery instead of the camera.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void getPhoto() {
        FileUtil.CreatePath(getApplicationContext());
        takePhoneUtils.selectPhoto();

    }


    /**
     * Called when camera or storage was refused with never ask again. The dialog's confirm action
     * opens this app's system settings page, built from the package name.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCameraAndRead() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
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
        });
        permissionDialog.show();
    }

    /**
     * Same settings shortcut for the storage-only refusal from the album path.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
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
        });
        permissionDialog.show();
    }

    /**
     * Results must be forwarded to the generated dispatcher, which decides whether to run the
     * NeedsPermission method or the never-ask-again handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersonalInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Picks up values changed by EditActivity or AddNewSchoolActivity while this screen was in
        // the background.
        setViewData();
    }

    /**
     * Camera and gallery results arrive here and are passed on; takePhoneUtils is null only before
     * init runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (takePhoneUtils != null) {
            takePhoneUtils.attachToActivityForResult(requestCode, resultCode, data);

        }
    }

    /**
     * Created by the field initializer on the main thread with the no-argument constructor, so its
     * messages run there. Thread creation and isLoaded are handled on the main thread, and parsing
     * runs on the worker.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据

                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;


                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    /**
     * Non-null once parsing has started, so a repeated MSG_LOAD_DATA does not start a second
     * parse.
     */
    private Thread thread;
    /**
     * First-level province list, replaced wholesale by initJsonData.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second level: city names per province, at the same index as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();


    /**
     * Runs on the worker thread. It reads province.json from assets through GetJsonDataUtil,
     * parses it, and collects each province's city names into options2Items. Cities with null or
     * empty area data get a single empty-string area, so every city has at least one entry. It
     * finishes by posting MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and maps each element to JsonBean with Gson. Any exception
     * stops the loop, posts MSG_LOAD_FAILED and returns what was parsed before it, so an
     * unreadable file yields a short or empty list rather than an error.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is set only in onFinish, so it stays null when no avatar was picked; when set,
        // the shared uploader gets removeCallback as the activity goes away.
        if (instance!=null){
            instance.removeCallback();
        }
    }
}
