package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.CalendarView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityStudyRecordBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** Today's study time and the day's summary on the study calendar, from what the stand-in recorded. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordTest {

    private static ActivityStudyRecordBinding open() {
        StudyRecordActivity screen = SignedIn.open(StudyRecordActivity.class, new Intent());
        return DataBindingUtil.findBinding(SignedIn.views(screen.getWindow().getDecorView(), CalendarView.class).get(0));
    }

    @Test
    public void todaysStudyShowsOnTheCalendar() throws Exception {
        // The screen asks for the day that starts at midnight UTC+8; a run that crosses it would ask for the next day.
        long toMidnight = 86400 - (System.currentTimeMillis() / 1000 + 28800) % 86400;
        if (toMidnight < 60) {
            Thread.sleep(toMidnight * 1000 + 1000);
        }
        String userId = SignedIn.user();
        RetrofitClient.apiService.userAction("{\"action_id\":666,\"increase_duration\":600}").blockingFirst();
        RetrofitClient.apiService.userWatchVideoRecord("1", userId, "1", "1", "0").blockingFirst();
        ActivityStudyRecordBinding binding = open();

        until("today's minutes show", () -> "10".equals(binding.textView13.getText().toString()));
        until("today's videos show", () -> "1".equals(binding.textView17.getText().toString()));
    }
}
