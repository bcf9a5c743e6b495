/*
 * Starts the older main screen signed in, with storage permissions granted and the privacy notice
 * marked seen, and waits for its update dialog. It then taps the dialog's submit button and checks
 * that the button hides while the download runs, comes back once the download fails, and that the
 * dialog stays open. The downloader is bound before the screen starts and unbound in the finally
 * block, so its service does not carry over into later tests.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AutoUploadDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;
import backend.TestBackend;

/** The older main screen: its update offer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The shown update dialog, or null. */
    private static Dialog updateDialog() {
        // Robolectric keeps dismissed dialogs in its shown list, so only a dialog that is still
        // showing and is an AutoUploadDialog counts.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AutoUploadDialog).findFirst().orElse(null);
    }

    @Test
    public void aFailedUpdateDownloadPutsTheUpdateOfferBack() throws Exception {
        TestBackend.login("13800000004");
        // As on a fresh start: no storage root set yet (an earlier test's screens may have set one).
        Config.LOCAL_PATH = "";
        PublicResource.getInstance().setIsWatchPrivacy(true);
        // The permissions are granted on the shadow application before the screen is built, so its
        // storage checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DubHomeActivityTest.bindTheDownloader();
        try {
            Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            SignedIn.until("the update offer", () -> updateDialog() != null);
            Dialog update = updateDialog();
            update.findViewById(R.id.tv_submit).performClick();
            // Right after the click the button is GONE, before any download result has arrived.
            assertEquals(View.GONE, update.findViewById(R.id.tv_submit).getVisibility());
            // The update's host is not reachable here: the download fails.
            assertTrue("the offer back", PublishTest.waitFor(() -> update.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE));
            // The failure brings the button back without dismissing the dialog.
            assertTrue(update.isShowing());
        } finally {
            FileDownloader.getImpl().unBindService();
        }
    }
}
