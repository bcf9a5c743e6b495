package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.Pages;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The swipe player of single videos that the message lists open. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {

    /** Video 1 as the stand-in answers it for the user. */
    private static List<VideoEntity> video(String userId) throws InterruptedException {
        List<VideoEntity> videos = new ArrayList<>();
        SpokenBackend.getInstance().getVideo(userId, "1", result -> videos.addAll(result.data.result));
        SignedIn.until("the video arrived", () -> !videos.isEmpty());
        return videos;
    }

    @Test
    public void playerScreenShowsTheStoredVideo() throws Exception {
        VideoEntity video = video(SignedIn.user()).get(0);
        // As the message lists open it: the video kept under "video_list", the screen opened at index 0.
        SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, "video_list", List.of(video));
        SeekBarVideoActivity.startSeekBarVideoActivity(com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication.context, 0);
        SeekBarVideoActivity screen = SignedIn.open(SeekBarVideoActivity.class, SignedIn.started());
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "the author shown", () -> Pages.texts(root).contains(video.nickName));
        // A new user does not follow the author yet.
        assertTrue(Pages.texts(root).toString(), Pages.texts(root).contains("+ 关注"));
    }
}
