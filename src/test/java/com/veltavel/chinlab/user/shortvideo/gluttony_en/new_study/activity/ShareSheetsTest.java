/*
 * Checks that the share button on a playlist page opens a dialog whose tip text names the playlist
 * as what is being shared. The dialog is read as the latest dialog shown.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** The share sheet the playlist page opens names what is shared. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetsTest {

    @Test
    public void aPlaylistsShareSheetNamesWhatIsShared() {
        SignedIn.user();
        // The page is opened with playlist_id 3 after a user has signed in.
        PlaylistDetailActivity playlist = open(PlaylistDetailActivity.class, new Intent().putExtra("playlist_id", "3"));
        playlist.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The tip must match this exact text, dashes and spaces included.
        assertEquals("- 话题播单分享到 -", ((TextView) sheet.findViewById(R.id.tv_share_tip)).getText().toString());
    }
}
