package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Held;
import backend.PhoneLogin;

/** The share sheet of a feed video: a link from the stand-in for QQ, the copied link, WeChat missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private String userId;
    private AppCompatActivity feed;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void login() {
        userId = PhoneLogin.login("13800000004");
        feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens the sheet for video 7 of user 100001 as the feed's share button does, once it shows. */
    private Dialog open() throws InterruptedException {
        VideoEntity video = new VideoEntity();
        video.videoId = "7";
        video.userId = "100001";
        video.nickName = "Lily";
        video.url = "video/7.mp4";
        video.videoImg = "img/7.png";
        Dialog before = ShadowDialog.getLatestDialog();
        new ShareDialog(feed, feed, video, new RelativeLayout(feed), new ProgressBar(feed), new TextView(feed), 0L, clicks::add);
        PhoneLogin.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private List<JsonObject> myShares(String platform) {
        return Held.shares().stream().filter(s -> s.get("user_id").getAsString().equals(userId)
                && s.get("platform").getAsString().equals(platform)).collect(Collectors.toList());
    }

    @Test
    public void qqGetsTheStandInsLinkAndCopyPutsTheVideoOnTheClipboard() throws Exception {
        int before = myShares("4").size();
        Dialog sheet = open();
        sheet.findViewById(R.id.tv_share_qq).performClick();
        PhoneLogin.waitFor(() -> myShares("4").size() == before + 2 && !clicks.isEmpty() && !sheet.isShowing());

        assertEquals(before + 2, myShares("4").size());
        for (JsonObject s : myShares("4").subList(before, before + 2)) {
            assertEquals("7", s.get("video_id").getAsString());
            assertEquals("1", s.get("share_type").getAsString());
        }
        assertEquals(List.of(ShareDialog.CLICK_SHARE), clicks);
        assertFalse(sheet.isShowing());

        Dialog again = open();
        again.findViewById(R.id.tv_share_line).performClick();
        ClipboardManager clipboard = (ClipboardManager) feed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Config.DOWNLOAD_BASE_URL + "video/7.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(feed.getString(R.string.copy_suceess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWechatTheSheetSaysSoAndAsksForNoLink() throws Exception {
        int before = myShares("1").size();
        Dialog sheet = open();
        sheet.findViewById(R.id.tv_share_wechat).performClick();
        PhoneLogin.settle();
        assertEquals(feed.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
        assertEquals(before, myShares("1").size());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void notInterestedIsSentAndConfirmed() throws Exception {
        long before = Held.reports().stream().filter(r -> r.get("path").getAsString().equals("userApi/comment_VideoUninterested.php")).count();
        Dialog sheet = open();
        sheet.findViewById(R.id.tv_share_no).performClick();
        PhoneLogin.waitFor(() -> feed.getString(R.string.do_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
        assertEquals(before + 1, Held.reports().stream().filter(r -> r.get("path").getAsString().equals("userApi/comment_VideoUninterested.php")).count());
        assertEquals(feed.getString(R.string.do_success), ShadowToast.getTextOfLatestToast());
    }
}
