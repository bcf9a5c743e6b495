/*
 * Launches the intro video screen with the "first" account preference cleared, then follows it to
 * its exit. With an empty user id, the back key is swallowed and the skip button finishes the
 * screen, opens the login screen once, stores "1" under "first" and logs a guest_video_skip event.
 * With a stored user id, letting the video run to its end finishes the screen into the main screen
 * and logs guest_video_finish.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.StartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The intro video of a first start, opened as the start screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class Video2ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Video2Activity open() {
        // Resets the flag to an empty string so every test starts as a first launch; the skip test
        // reads it back as "1".
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "");
        return Robolectric.buildActivity(Video2Activity.class, new Intent(app, Video2Activity.class)).setup().get();
    }

    @Test
    public void skipOpensTheLoginAndMarksTheIntroSeen() {
        PublicResource.getInstance().setUserId("");
        Video2Activity intro = open();
        // onKeyDown returning true shows the back key is consumed, so back cannot leave the intro.
        assertTrue(intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        intro.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null proves the skip starts exactly one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("1", SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "first"));
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.startsWith("guest_video_skip")));
    }

    @Test
    public void endOfTheVideoOpensTheMainScreenForAStoredUser() throws Exception {
        PublicResource.getInstance().setUserId("100002");
        Video2Activity intro = open();
        // Up to 200 rounds, each 20 ms of real time and 100 ms of looper time, so about 4 s of
        // wall clock and 20 s of posted work for the video to end and finish the screen.
        for (int i = 0; i < 200 && !intro.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(intro.isFinishing());
        assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.startsWith("guest_video_finish")));
    }
}
