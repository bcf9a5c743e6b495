package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;
import backend.TestBackend;

/** J59: a message's picture in the full-screen view with its looping video from the stand-in; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageVideoTest {

    /** The screen as a message row opens it. */
    private static ImageVideoActivity open() {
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
        assertEquals(Player.REPEAT_MODE_ALL, video.getPlayer().getRepeatMode());
    }

    @Test
    public void tapOnThePictureCloses() throws Exception {
        ImageVideoActivity screen = open();
        screen.findViewById(R.id.iv_image_big).performClick();
        assertTrue(screen.isFinishing());
    }
}
