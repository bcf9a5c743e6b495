/*
 * Screen where the user picks a school name and a start time and sends both to the server. It
 * fills its fields from PublicResource, gets the school name from SearchNewSchoolActivity as an
 * activity result, and gets the time from a date picker. check() enables the complete button only
 * when both text views are non-empty, and it runs again after each change and in onResume. Times
 * are kept in seconds and are turned into milliseconds by appending "000" before formatting.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.Calendar;
import java.util.Date;

public class AddNewSchoolActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_school_name)
    ImageView ivSchoolName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rl_school_name)
    RelativeLayout rlSchoolName;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * School name that is saved back to PublicResource after a successful update. It starts from
     * PublicResource and is replaced by the search result.
     */
    private String school;
    /**
     * Start time in seconds since the epoch, sent as a string. It stays 0 when nothing is stored
     * and nothing has been picked.
     */
    private long time;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_school_new);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        tvTitle.setText("添加学校");

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        school = PublicResource.getInstance().getUserSchool();
        btnComplete.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchool()))
            tvSchoolName.setText(PublicResource.getInstance().getUserSchool());
        // A stored "-1" is parsed into time here but is not shown below. The time text therefore
        // stays empty, and check keeps the button disabled until a date is picked.
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchoolStartTime()))
            time = Long.parseLong(PublicResource.getInstance().getUserSchoolStartTime());

        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchoolStartTime()) && !PublicResource.getInstance().getUserSchoolStartTime().equals("-1")) {
            // Appending "000" turns seconds into milliseconds for the formatter; for example,
            // "1500000000" becomes "1500000000000".
            tvTime.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserSchoolStartTime() + "000", 3));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button each time the screen comes back to the foreground. onActivityResult
        // and the picker callback also call check.
        check();
    }

    @OnClick({R.id.rl_school_name, R.id.rl_time, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_school_name:
                Intent intent = new Intent(this, SearchNewSchoolActivity.class);
                // onActivityResult accepts this request code 110 only together with result code
                // 220.
                startActivityForResult(intent, 110);
                break;
            case R.id.rl_time:
                Calendar selectedDate = Calendar.getInstance();
                // endDate is the current moment, so no later date can be picked. The first
                // selection is the stored start time, or a fixed default when none is stored.
                Calendar endDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                if (PublicResource.getInstance().getUserSchoolStartTime().isEmpty())
                    selectedDate.set(1990, 0, 1);
                else {
                    long user_birth = Long.parseLong(PublicResource.getInstance().getUserSchoolStartTime());
                    // The stored value is in seconds, so it is multiplied by 1000 because Date
                    // takes milliseconds.
                    Date date = new Date(user_birth * 1000);
                    selectedDate.setTime(date);
                }
                //时间选择器
                TimePickerBuilder pvTime = new TimePickerBuilder(AddNewSchoolActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Integer division turns the picked milliseconds into whole seconds,
                        // matching the stored format.
                        time = date.getTime() / 1000;
                        tvTime.setText(DateUtil.formatShowLocalTime(time + "000", 3));

                        check();

                    }
                }).setSubmitColor(getResources().getColor(R.color.color_ffcc00))
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate);
                pvTime.build().show();
                break;
            case R.id.btn_complete:
                // Sends the text shown in tvSchoolName together with time. Only state 0 saves the
                // school and time locally and closes the screen; any other state leaves the screen
                // open without a message.
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.UpdateSchool(PublicResource.getInstance().getUserId(), tvSchoolName.getText().toString(), time + ""), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult bean) {
                        if (bean.getState() == 0) {
                            PublicResource.getInstance().setUserSchool(school);
                            PublicResource.getInstance().setUserSchoolStartTime(time + "");
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                        Logs.e("onFailure:user_GetUserInfo");
                    }
                });
                break;
        }
    }

    /**
     * The school name is trimmed before the emptiness test but the time text is not.
     * setClickable(false) stops the button's click handling until both fields have text.
     */
    private void check() {
        if (tvSchoolName.getText().toString().trim().isEmpty() || tvTime.getText().toString().isEmpty()) {
            btnComplete.setClickable(false);
            btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
            btnComplete.setTextColor(getResources().getColor(R.color.white65));
        } else {
            btnComplete.setClickable(true);
            btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
            btnComplete.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 220 is accepted, so any other result code keeps the current school
        // name.
        if (requestCode == 110 && resultCode == 220) {
            school = data.getStringExtra("school");
            tvSchoolName.setText(school);
            check();
        }
    }
}
