/*
 * Opens the main screen with Robolectric after a login on the test backend and follows what it
 * shows: the home fragment, the unread badge, the update, privacy and bind-phone dialogs, the
 * update download and the exit warning. The shadow records every dialog ever shown, so dialogWith
 * picks a dialog by a view it holds, and open sets the flag that marks a fresh registration. The
 * privacy flag lives in the shared resource and carries over between starts, which is why each
 * test that cares sets it before opening.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.liulishuo.filedownloader.FileDownloader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityNewMainBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.NewHomeFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.SignedIn;
import backend.TestBackend;

/** The main screen after a login: home tab, update check, privacy, message badge, bind-phone dialog. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    /** The shown dialog that holds the view, or null. */
    private static Dialog dialogWith(int viewId) {
        // Keeps the first recorded dialog that is still showing and holds the view, so a dismissed
        // dialog with the same layout is skipped.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null).findFirst().orElse(null);
    }

    /**
     * setup runs create, start and resume, so the screen's startup requests are already sent when
     * this returns.
     */
    private static NewMainActivity open(boolean afterRegistration) {
        return Robolectric.buildActivity(NewMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)
                .putExtra("show_dialog", afterRegistration)).setup().get();
    }

    @Test
    public void afterARegistrationItOpensTheStudyTabWithTheBadgeTheUpdateThePrivacyOnceAndTheBindPhoneDialog() throws Exception {
        String userId = TestBackend.login("13800000004").getUser_id();
        PublicResource.getInstance().setIsWatchPrivacy(false);
        // Someone follows the user: one unread message, and the operator's system notice.
        RetrofitClient.apiService.attention("100003", userId, "1").blockingFirst();
        NewMainActivity activity = open(true);
        TextView badge = ((ActivityNewMainBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.container))).tvRedMessage;
        // Waits for both the badge and the dialog holding iv_open; the latter is looked for only
        // in this run, where show_dialog is true.
        VideoLearnActivityTest.await(() -> "2".equals(badge.getText().toString()) && dialogWith(R.id.iv_open) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewHomeFragment);
        assertEquals("2", badge.getText().toString());

        // The stand-in's version is newer than the app: the update dialog with its notes.
        Dialog update = dialogWith(R.id.tv_submit);
        assertEquals("Subtitles load faster\nBug fixes\n", ((TextView) update.findViewById(R.id.tv_1)).getText().toString());
        // The privacy dialog is looked for only after the update dialog closes, and agreeing sets
        // the shared privacy flag.
        update.findViewById(R.id.iv_close).performClick();
        Dialog privacy = dialogWith(R.id.tv_agree);
        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(PublicResource.getInstance().getIsWatchPrivacy());

        // The next start asks about privacy no more.
        ShadowDialog.reset();
        open(false);
        VideoLearnActivityTest.await(() -> dialogWith(R.id.tv_submit) != null);
        dialogWith(R.id.tv_submit).findViewById(R.id.iv_close).performClick();
        // Drains the main looper after the update dialog closes, so any privacy dialog posted in
        // the meantime would already be showing when the null check runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialogWith(R.id.tv_agree));
    }

    @Test
    public void aFailedUpdateDownloadPutsTheUpdateOfferBack() throws Exception {
        TestBackend.login("13800000004");
        PublicResource.getInstance().setIsWatchPrivacy(true);
        // Storage permissions are granted first, and then the submit tap is expected to hide the
        // button for the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The downloader service is bound for this test and unbound in finally, so a failed
        // assertion does not leave it bound for later tests.
        DubHomeActivityTest.bindTheDownloader();
        try {
            open(false);
            SignedIn.until("the update offer", () -> dialogWith(R.id.tv_submit) != null);
            Dialog update = dialogWith(R.id.tv_submit);
            update.findViewById(R.id.tv_submit).performClick();
            // The submit button hides while the download runs. Its return to visible while the
            // dialog is still showing is the sign that the failure put the offer back.
            assertEquals(View.GONE, update.findViewById(R.id.tv_submit).getVisibility());
            // The update's host is not reachable here: the download fails.
            assertTrue("the offer back", PublishTest.waitFor(() -> update.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE));
            assertTrue(update.isShowing());
        } finally {
            FileDownloader.getImpl().unBindService();
        }
    }

    @Test
    public void oneBackOnlyWarnsThatTheNextOneLeaves() throws Exception {
        TestBackend.login("13800000004");
        NewMainActivity activity = open(false);
        // The first back press shows the will_exit toast and leaves the screen open; the second,
        // sent right after, finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.will_exit), ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
