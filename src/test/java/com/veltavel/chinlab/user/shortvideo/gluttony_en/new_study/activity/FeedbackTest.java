/*
 * Submits feedback on FeedbackActivity as a freshly signed-in user and checks the reports the
 * backend records. Each report is found by the test user's id in its user_id field, so reports
 * from other tests do not interfere. With a category row picked and text typed, pressing complete
 * finishes the screen with result code 4321 and stores the text, a non-empty category and the app
 * version. Without a category, nothing is sent and the screen stays open, even once text is
 * entered.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.press;
import static backend.SignedIn.reports;
import static backend.SignedIn.settle;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** Feedback with a category and text reaches the stand-in; without a category it is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithCategoryIsSent() throws Exception {
        // The user id also goes into the text, so the stored description can be matched exactly.
        String userId = SignedIn.user();
        FeedbackActivity screen = SignedIn.open(FeedbackActivity.class, new Intent());
        screen.findViewById(R.id.rl_2).performClick();
        ((EditText) screen.findViewById(R.id.et)).setText("The subtitles of video 3 are late " + userId);
        press(screen.findViewById(R.id.btn_complete));

        until("the feedback screen closes", screen::isFinishing);
        assertEquals(4321, shadowOf(screen).getResultCode());
        // Reports without a user_id are skipped rather than failing, and findFirst().get() throws
        // if no report from this user exists.
        JsonObject report = reports().stream().filter(r -> userId.equals(r.has("user_id") ? r.get("user_id").getAsString() : null))
                .findFirst().get();
        assertEquals("The subtitles of video 3 are late " + userId, report.get("fb_desc").getAsString());
        assertFalse(report.get("fb_cate").getAsString().isEmpty());
        assertEquals("3.5.8", report.get("app_version").getAsString());
    }

    @Test
    public void feedbackWithoutCategoryIsNotSent() throws Exception {
        String userId = SignedIn.user();
        FeedbackActivity screen = SignedIn.open(FeedbackActivity.class, new Intent());
        // Pressed once with nothing entered, then again with text only; neither press picks a
        // category.
        press(screen.findViewById(R.id.btn_complete));
        ((EditText) screen.findViewById(R.id.et)).setText("No category");
        press(screen.findViewById(R.id.btn_complete));
        // Lets pending work finish, so a report that had been sent would already appear in
        // reports() below.
        settle();

        assertFalse(screen.isFinishing());
        assertFalse(reports().stream().anyMatch(r -> userId.equals(r.has("user_id") ? r.get("user_id").getAsString() : null)));
    }
}
