/*
 * Opens the full-screen picture-and-video screen the way a message row does, with the image and
 * video given as paths relative to the backend, which is started first. The zoomable picture view
 * is shown and the small one hidden, and the player loops and starts playing at once. The served
 * picture is downloaded and decoded at its 32 x 32 size, and a tap on the big picture finishes the
 * screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;
import backend.TestBackend;

/** A message's picture downloaded from the stand-in into the full-screen view, with its looping video; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageVideoTest {

    /** The screen as a message row opens it. */
    private static ImageVideoActivity open() {
        // Started before the screen opens, so the picture download and the player can reach it.
        TestBackend.start();
        return SignedIn.open(ImageVideoActivity.class, new Intent().putExtra("image", "img/5.png").putExtra("video", "video/5.mp4"));
    }

    @Test
    public void pictureAndVideoShowFullScreen() throws Exception {
        ImageVideoActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_image_big).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_image).getVisibility());
        PlayerView video = screen.findViewById(R.id.exo_player_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        // REPEAT_MODE_ALL is what makes the video loop.
        assertEquals(Player.REPEAT_MODE_ALL, video.getPlayer().getRepeatMode());
        // The picture the stand-in serves (its 32 x 32 placeholder) is downloaded and read by the zoomable view.
        SubsamplingScaleImageView picture = screen.findViewById(R.id.iv_image_big);
        // The source width stays 0 until the picture has been downloaded and decoded, so the size
        // checks wait for it.
        until("the picture is read", () -> picture.getSWidth() > 0);
        assertEquals(32, picture.getSWidth());
        assertEquals(32, picture.getSHeight());
    }

    @Test
    public void videoStartsPlaying() throws Exception {
        PlayerView video = open().findViewById(R.id.exo_player_view);
        // Checked right after opening: playback is requested without any user action.
        assertTrue(video.getPlayer().getPlayWhenReady());
    }

    @Test
    public void tapOnThePictureCloses() throws Exception {
        ImageVideoActivity screen = open();
        screen.findViewById(R.id.iv_image_big).performClick();
        // The tap finishes the screen synchronously, so isFinishing is already true.
        assertTrue(screen.isFinishing());
    }
}
