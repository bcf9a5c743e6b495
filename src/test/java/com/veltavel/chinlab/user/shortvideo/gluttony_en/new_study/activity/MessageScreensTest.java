/*
 * Puts the test backend into maintenance with a message and opens a screen whose request then
 * fails. It catches the intent the app's error handling starts and opens the error screen with it
 * to check the end-time text. The finally block turns maintenance off again so later tests reach a
 * working backend.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;
import backend.TestBackend;

/** The maintenance notice screen, reached through the app's own error handling. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Test
    public void maintenanceShowsTheNotice() throws Exception {
        SignedIn.user();
        TestBackend.maintenance("back at 18:00");
        try {
            open(SlanderLevelActivity.class, new Intent());
            Intent[] error = new Intent[1];
            // The short-circuit stops reading started() once an intent is held, so the first
            // started intent is the one kept.
            until("the error screen is started", () -> error[0] != null || (error[0] = SignedIn.started()) != null);
            ServiceErrorActivity screen = open(ServiceErrorActivity.class, error[0]);
            assertEquals("Server error (back at 18:00)", ((TextView) screen.findViewById(R.id.tv_end_time)).getText().toString());
        } finally {
            TestBackend.maintenance(null);
        }
    }
}
