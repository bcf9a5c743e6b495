/*
 * Lets the user set a school and a start date and saves both to the server. The school name comes
 * back from SearchNewSchoolActivity through onActivityResult and the date comes from a picker.
 * updateSaveButton enables the title bar's right button only when neither field still shows the
 * click_edit text. After a successful save, both values are written to PublicResource and the
 * screen closes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SearchNewSchoolActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.Calendar;
import java.util.Date;

public class AddSchoolActivity extends BaseActivity {
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Start date in Unix seconds, the unit sent to updateSchool and stored in PublicResource; it
     * is 0 until a saved date is loaded or a date is picked.
     */
    private long startTime;
    /**
     * Filled from PublicResource or the search result. After a save, this value, not the TextView
     * text, is stored locally.
     */
    private String schoolName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_school);
        ButterKnife.bind(this);
        setTopTitleBar(R.string.add_school, R.string.complete);

        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchool())) {
            schoolName = PublicResource.getInstance().getUserSchool();
            tvSchoolName.setText(PublicResource.getInstance().getUserSchool());
        }

        // A stored "-1" is skipped. Otherwise "000" is appended to turn the seconds into
        // milliseconds for DateUtil.formatShowLocalTime, so "1500000000" is passed as "1500000000000".
        if (!TextUtils.isEmpty(PublicResource.getInstance().getUserSchoolStartTime())
                && !PublicResource.getInstance().getUserSchoolStartTime().equals("-1")) {
            startTime = Long.parseLong(PublicResource.getInstance().getUserSchoolStartTime());
            tvTime.setText(DateUtil.formatShowLocalTime(PublicResource.getInstance().getUserSchoolStartTime() + "000", 3));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so the right button matches the fields as shown.
        updateSaveButton();
    }

    @OnClick({R.id.rl_school_name, R.id.rl_time, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_school_name:
                // Request code 110 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, SearchNewSchoolActivity.class), 110);
                break;
            case R.id.rl_time:
                Calendar endCalendar = Calendar.getInstance();
                Calendar startCalendar = Calendar.getInstance();

                Calendar selectedDate = Calendar.getInstance();
                // Calendar months are zero-based, so month 0 is January; endCalendar stays at
                // the current time.
                startCalendar.set(1900, 0, 1);
                selectedDate.set(1990, 0, 1);
                //时间选择器
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Cut to whole seconds, then "000" is appended again for display.
                        startTime = date.getTime() / 1000;
                        tvTime.setText(DateUtil.formatShowLocalTime(startTime + "000", 3));
                        // A newly picked date may complete the form, so the button state is
                        // recomputed.
                        updateSaveButton();
                    }
                }).setSubmitColor(getResources().getColor(R.color.color_ffcc00))
                        .setDate(selectedDate)
                        .setRangDate(startCalendar, endCalendar)
                        .build()
                        .show();
                break;
            case R.id.tv_right:
                RetrofitClient.getInstance(this)
                        .HttpPost(RetrofitClient.apiService.UpdateSchool(PublicResource.getInstance().getUserId(), tvSchoolName.getText().toString(), startTime + ""), new HttpCallBack(this) {
                            @Override
                            protected void onFailure(Throwable e, boolean networkError, BaseResult result) {
                                Logs.e("onFailure:user_GetUserInfo");
                            }

                            @Override
                            protected void onSuccess(BaseResult result) {
                                // Only state 0 stores the values and closes the screen; any other
                                // state leaves everything unchanged.
                                if (result.getState() == 0) {
                                    PublicResource.getInstance().setUserSchool(schoolName);
                                    PublicResource.getInstance().setUserSchoolStartTime(startTime+"");
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    private void updateSaveButton() {
        // A field whose trimmed text still equals the click_edit string counts as unset; if either
        // field is unset, the button is made unclickable and dimmed.
        if (tvSchoolName.getText().toString().trim().equals(getResources().getString(R.string.click_edit))
                || tvTime.getText().toString().trim().equals(getResources().getString(R.string.click_edit))) {
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
        } else {
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 220 is handled, and it is expected to carry the "school" extra read
        // below.
        if (requestCode == 110 && resultCode == 220) {
            schoolName = data.getStringExtra("school");
            tvSchoolName.setText(schoolName);
            updateSaveButton();
        }
    }
}
