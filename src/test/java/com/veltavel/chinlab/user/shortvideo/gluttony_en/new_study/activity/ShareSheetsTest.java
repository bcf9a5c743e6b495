package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.PlayerActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.ReportListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** The bottom sheets the players and the playlist page open: share a playlist, report a video. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetsTest {

    @Test
    public void aPlaylistsShareSheetNamesWhatIsShared() {
        SignedIn.user();
        PlaylistDetailActivity playlist = open(PlaylistDetailActivity.class, new Intent().putExtra("playlist_id", "3"));
        playlist.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("- 话题播单分享到 -", ((TextView) sheet.findViewById(R.id.tv_share_tip)).getText().toString());
    }

    @Test
    public void theOlderPlayersMenuReportsTheVideo() {
        SignedIn.user();
        // As the older link screen opens a video: its details and the page it came from.
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setVideo_id("5");
        video.setUser_id("100001");
        video.setVideo_name("video/5.mp4");
        PlayerActivity player = open(PlayerActivity.class, new Intent().putExtra("data", video).putExtra("video_page", "h"));
        player.findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = SignedIn.started();
        assertEquals(ReportListActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("5", report.getStringExtra("im_video_id"));
        assertEquals("100001", report.getStringExtra("impeach_id"));
    }
}
