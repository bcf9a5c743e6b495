/*
 * Runs the push background worker through WorkManager with a title, a message and an optional
 * image URL, then inspects the notifications it posts. The run helper enqueues one request, polls
 * its WorkInfo until the state is finished and returns it. Setup starts TestBackend, which serves
 * the image, and initialises WorkManager once per process. With no image the work still succeeds
 * but posts nothing. With an image, the notification carries both texts, a large icon and a
 * content intent for the main screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.service;

import static backend.PhoneLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import backend.TestBackend;

/** A push handed to the background worker: the image is loaded and shown with the notification. */
@RunWith(RobolectricTestRunner.class)
public class PushBackgroundWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initialisers run for each test instance, after Robolectric has set up the application.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void workManager() {
        TestBackend.start();
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager is one per process; an earlier test of this run set it up.
        }
    }

    private WorkInfo run(String image) throws Exception {
        // These are the worker's input keys; the notification title and text checked below are
        // exactly these values.
        Data.Builder data = new Data.Builder().putString("title", "New series").putString("message", "Ten short talks");
        if (image != null) {
            data.putString("image", image);
        }
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PushBackgroundWorker.class).setInputData(data.build()).build();
        WorkManager.getInstance(app).enqueue(work);
        UUID id = work.getId();
        // Any exception while getting the WorkInfo future counts as not finished yet, so polling
        // simply carries on.
        waitFor(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(id).get().getState().isFinished();
            } catch (Exception e) {
                return false;
            }
        });
        // Read again after the wait, because the value seen inside the lambda is not kept.
        return WorkManager.getInstance(app).getWorkInfoById(id).get();
    }

    @Test
    public void notificationCarriesTheLoadedImage() throws Exception {
        // Without an image nothing is posted.
        assertEquals(WorkInfo.State.SUCCEEDED, run(null).getState());
        // Checked before the image run, so the notification at index 0 below can only be the one
        // from the image run.
        assertEquals(0, shadowOf(manager).size());

        assertEquals(WorkInfo.State.SUCCEEDED, run(RetrofitClient.baseUrl + "image/series.png").getState());
        Notification shown = shadowOf(manager).getNotification(0);
        assertNotNull(shown);
        assertEquals("New series", shadowOf(shown).getContentTitle().toString());
        assertEquals("Ten short talks", shadowOf(shown).getContentText().toString());
        assertNotNull(shown.getLargeIcon());
        assertEquals(NewMainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
