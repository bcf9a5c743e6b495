/*
 * Shows a learning calendar backed by a StudyRecordModel through data binding. onCreate limits the
 * calendar to a fixed start day through today and requests the user's learn records. SetSchemeText
 * marks each record with positive time as a calendar day, "0" below target and "1" at or above it,
 * in map and mapRecord keyed by Calendar.toString, then loads today's details. Selecting a day
 * reads mapRecord to set study time and practice count, then requests that day's details through
 * getDayData. getDayData pushes a DayDateBean on every outcome. mapRecord stays null until records
 * arrive, so earlier selections change nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityStudyRecordBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.RecordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.RecordResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.StudyRecordModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RecordHelpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyRecordActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {
    private ActivityStudyRecordBinding binding;
    private Map<String, Calendar> map;
    private Map<String, RecordBean> mapRecord;
    private StudyRecordModel studyRecordModel;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivityStudyRecordBinding) DataBindingUtil.setContentView(this, R.layout.activity_study_record);
        this.immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        StudyRecordModel model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(StudyRecordModel.class);
        this.studyRecordModel = model;
        this.binding.setData(model);
        // Making the activity the lifecycle owner lets LiveData in the model refresh the bound
        // layout.
        this.binding.setLifecycleOwner(this);
        this.binding.toolbar.setTitle("");
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                StudyRecordActivity.this.finish();
            }
        });
        this.binding.tvTitle.setText("学习日历");
        this.binding.calendarView.setOnCalendarSelectListener(this);
        // dateDetail indexes 0, 1 and 3 are used as year, month and day; index 2 is not read here.
        int[] dateDetail = DateUtil.getDateDetail(DateUtil.formatShowLocalTime(String.valueOf(System.currentTimeMillis()), 1));
        this.binding.calendarView.setRange(2020, 5, 28, dateDetail[0], dateDetail[1], dateDetail[3]);
        this.binding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                StudyRecordActivity.this.showHelpDialog();
            }
        });
        getLearnRecord();
    }

    private void showHelpDialog() {
        new RecordHelpDialog(this).show();
    }

    private void getLearnRecord() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserLearnRecord(PublicResource.getInstance().getUserId()), new HttpCallBack<RecordResultBean>(this) {

            @Override
            protected void onSuccess(BaseResult<RecordResultBean> baseResult) {
                // Only state 0 with a non-empty list marks days. Otherwise map and mapRecord stay
                // null and onCalendarSelect does nothing.
                if (baseResult.getState() == 0 && baseResult.getData().getResult() != null && baseResult.getData().getResult().size() > 0) {
                    StudyRecordActivity.this.SetSchemeText(baseResult.getData().getResult());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean flag, BaseResult<RecordResultBean> baseResult) {
            }
        });
    }

    public void getDayData(long dayTime) {
        // Every outcome sets a DayDateBean. Failure and a non-zero state push an empty one, so the
        // previous day's details do not linger.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.everydayLearnInfo(PublicResource.getInstance().getUserId(), String.valueOf(dayTime)), new HttpCallBack<DayDateBean>(getApplicationContext()) {

            @Override
            protected void onFailure(Throwable throwable, boolean flag, BaseResult<DayDateBean> baseResult) {
                StudyRecordActivity.this.studyRecordModel.setDayDateBeanMutableLiveData(new DayDateBean());
            }

            @Override
            protected void onSuccess(BaseResult<DayDateBean> baseResult) {
                if (baseResult.getState() == 0) {
                    DayDateBean data = baseResult.getData();
                    StudyRecordActivity.this.studyRecordModel.setDayDateBeanMutableLiveData(data);
                    return;
                }
                StudyRecordActivity.this.studyRecordModel.setDayDateBeanMutableLiveData(new DayDateBean());
            }
        });
    }

    private void SetSchemeText(List<RecordBean> list) {
        int[] dayDetail;
        this.map = new HashMap<>();
        this.mapRecord = new HashMap<>();
        // The last list entry is the only one checked against today. date_time is in seconds and
        // is scaled to milliseconds for the comparison.
        if (DateUtil.isSameDay(list.get(list.size() - 1).getDate_time() * 1000L, System.currentTimeMillis())) {
            // (t + 30) / 60 rounds to the nearest 60, e.g. 89 gives 119 / 60 = 1 and 90 gives 2.
            this.studyRecordModel.setStudyTime((list.get(list.size() - 1).getToday_time() + 30) / 60);
            this.studyRecordModel.setPracticeCount(list.get(list.size() - 1).getUser_upload_video_count());
        }
        for (int i = 0; i < list.size(); i++) {
            int[] dateDetail = DateUtil.getDateDetail(DateUtil.formatShowLocalTime(String.valueOf(list.get(i).getDate_time() * 1000L), 1));
            // Days whose time is zero or less get no mark and no record, so selecting them shows
            // zeros.
            if (list.get(i).getToday_time() > 0) {
                // Below target, or with no positive target, gives scheme "0". For example, time
                // 600 with target 900 gives "0", and 900 with target 900 gives "1".
                if (list.get(i).getToday_time() < list.get(i).getTarget_duration() || list.get(i).getTarget_duration() <= 0) {
                    dayDetail = dateDetail;
                    // The key is the toString of a fresh Calendar for that year, month and day. It
                    // must equal the toString of the Calendar passed to onCalendarSelect for the
                    // lookup to hit. A second record for the same day overwrites the first.
                    this.map.put(getSchemeCalendar(dateDetail[0], dateDetail[1], dateDetail[3], -1, "0").toString(), getSchemeCalendar(dayDetail[0], dayDetail[1], dayDetail[3], -1, "0"));
                    this.mapRecord.put(getSchemeCalendar(dayDetail[0], dayDetail[1], dayDetail[3], -1, "0").toString(), list.get(i));
                } else {
                    dayDetail = dateDetail;
                    this.map.put(getSchemeCalendar(dateDetail[0], dateDetail[1], dateDetail[3], -1, "1").toString(), getSchemeCalendar(dayDetail[0], dayDetail[1], dayDetail[3], -1, "1"));
                    this.mapRecord.put(getSchemeCalendar(dayDetail[0], dayDetail[1], dayDetail[3], -1, "1").toString(), list.get(i));
                }
            }
        }
        this.binding.calendarView.setSchemeDate(this.map);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // start of the current day in UTC+8, in seconds
        long dayStart = currentTimeMillis - ((currentTimeMillis + ((long) 28800)) % 86400);
        // Worked example: if now is 1000 s past midnight in UTC+8, (now + 28800) % 86400 is 1000,
        // so dayStart is that midnight.
        getDayData(dayStart);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int schemeColor, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(schemeColor);
        calendar.setScheme(scheme);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and day are printed without zero padding.
        this.binding.tvMouth.setText("学习日历 " + calendar.getYear() + "." + calendar.getMonth());
        this.binding.tvDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日学习情况");
        // Still null when records have not arrived or came back empty, in which case the selection
        // only updates the two headings.
        if (this.mapRecord != null) {
            RecordBean recordBean = this.mapRecord.get(calendar.toString());
            // A day without a record resets both counts and the day details before the request
            // below refills the details.
            if (recordBean == null) {
                this.studyRecordModel.setStudyTime(0);
                this.studyRecordModel.setPracticeCount(0);
                this.studyRecordModel.setDayDateBeanMutableLiveData(new DayDateBean());
            } else {
                this.studyRecordModel.setStudyTime((recordBean.getToday_time() + 30) / 60);
                this.studyRecordModel.setPracticeCount(recordBean.getUser_upload_video_count());
            }
            long timeInMillis = calendar.getTimeInMillis() / 1000;
            // start of the selected day in UTC+8, in seconds
            long dayStart = timeInMillis - ((timeInMillis + ((long) 28800)) % 86400);
            getDayData(dayStart);
        }
    }
}
