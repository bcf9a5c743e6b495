/*
 * Checks the settings screen while a user is logged in through WeChat. Screens sets this up: it
 * resets the app state, completes a login, and opens SettingActivity, and After destroys every
 * screen it opened. Each row click is read back from the next started intent through row. The
 * cache test writes a file and checks that it is gone. The two logout tests click a button on the
 * confirmation dialog and then check the stored user id and token.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings: each row opens its screen, the cache empties, and a confirmed logout forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Screens screens;
    private SettingActivity settings;

    @Before
    public void loggedIn() throws Exception {
        screens = new Screens();
        // The login has to come first: Screens resets stored preferences, and the settings screen
        // is opened only once a user id has been stored.
        screens.logInWithWeChat("wx-code-1610");
        settings = screens.open(SettingActivity.class, new Intent(screens.app, SettingActivity.class));
    }

    @After
    public void close() {
        // Destroying the opened screens at the end keeps them from lingering into the next test.
        screens.close();
    }

    /** Clicks the row and returns the screen it started, with its type or source when it has one. */
    private String row(int id) throws InterruptedException {
        // screens.next waits for the started intent and consumes it, so consecutive calls to row
        // each see only the screen that their own click started.
        settings.findViewById(id).performClick();
        Intent next = screens.next();
        // The greedy pattern strips everything up to the last dot. For example
        // ".new_study.activity.WebNewActivity" becomes "WebNewActivity".
        String name = next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
        // An int "type" extra takes precedence over a string "source" extra. For example, a
        // WebNewActivity intent carrying type 4 yields "WebNewActivity 4", and a blacklist row
        // carrying source "black" yields "AttentionOrFansNewActivity black".
        return next.hasExtra("type") ? name + " " + next.getIntExtra("type", 0)
                : next.hasExtra("source") ? name + " " + next.getStringExtra("source") : name;
    }

    @Test
    public void rowsOpenTheirScreensAndTheCacheEmpties() throws Exception {
        assertEquals("Current version 3.5.8", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("PersonalInfoActivity", row(R.id.rl_personal_info));
        assertEquals("MedalActivity", row(R.id.rl_achive));
        assertEquals("InviteActivity", row(R.id.rl_friends));
        assertEquals("AccountNewActivity", row(R.id.rl_account));
        // The four web rows open the same screen and differ only in their type extra, from 4 for
        // join us down to 1 for privacy policy.
        assertEquals("WebNewActivity 4", row(R.id.rl_join_us));
        assertEquals("WebNewActivity 3", row(R.id.rl_about_us));
        assertEquals("WebNewActivity 2", row(R.id.rl_service_agreement));
        assertEquals("WebNewActivity 1", row(R.id.rl_privacy_policy));
        assertEquals("FeedbackActivity", row(R.id.rl_feedback));
        assertEquals("AttentionOrFansNewActivity black", row(R.id.rl_black_list));
        assertEquals("PlayModelNewActivity", row(R.id.rl_model));

        File cached = new File(screens.app.getCacheDir(), "page.tmp");
        // A 4096-byte file in the cache directory gives the clear button something to delete. The
        // label must then read "0K".
        Files.write(cached.toPath(), new byte[4096]);
        settings.findViewById(R.id.rl_delete_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        assertEquals(screens.app.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmedLogoutOpensTheLoginAndForgetsTheUser() throws Exception {
        settings.findViewById(R.id.rl_log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts LoginFirstActivity, clears both the stored user id and the
        // token, and finishes settings.
        assertEquals(LoginFirstActivity.class.getName(), screens.next().getComponent().getClassName());
        assertTrue(PublicResource.getInstance().getUserId().isEmpty());
        assertTrue(PublicResource.getInstance().getToken().isEmpty());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aCancelledLogoutKeepsTheUser() throws Exception {
        String userId = PublicResource.getInstance().getUserId();
        settings.findViewById(R.id.rl_log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Any work posted by the negative button runs here, so that a late logout or screen start
        // would show up in the asserts below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(screens.app).getNextStartedActivity());
        assertEquals(userId, PublicResource.getInstance().getUserId());
        assertFalse(settings.isFinishing());
    }
}
