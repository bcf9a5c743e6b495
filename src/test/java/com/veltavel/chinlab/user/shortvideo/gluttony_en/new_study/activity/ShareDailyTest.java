/*
 * Checks the daily share card: the screen fetches the day's saying and draws a QR code, then saves
 * the card and reports success in a toast. Views are reached through the data binding of the
 * content root. Each step is awaited with until because the data arrives asynchronously. Write
 * permission is granted before the screen opens so that the save path can run.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityShareDailyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.SignedIn;

/** The daily card with the day's saying and the invite QR code, saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ShareDailyTest {

    @Test
    public void dailyCardShowsTheSayingAndIsSaved() throws Exception {
        SignedIn.user();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareDailyActivity screen = SignedIn.open(ShareDailyActivity.class, new Intent());
        ActivityShareDailyBinding binding = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        // The saying is expected as two lines joined by a newline, so its arrival is detected by
        // the first newline.
        until("the saying arrives", () -> binding.tvModel.getText().toString().contains("\n"));
        String[] saying = binding.tvModel.getText().toString().split("\n");
        // The first line must begin with a Latin letter and the second line must not be empty.
        assertTrue(saying[0].matches("[A-Za-z].*") && !saying[1].isEmpty());
        until("the QR code is drawn", () -> binding.ivMa.getDrawable() != null);

        // Only a toast with the save_image_success text counts as a successful save.
        binding.tvSave.performClick();
        String saved = RuntimeEnvironment.getApplication().getString(R.string.save_image_success);
        until("the card is saved", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }
}
