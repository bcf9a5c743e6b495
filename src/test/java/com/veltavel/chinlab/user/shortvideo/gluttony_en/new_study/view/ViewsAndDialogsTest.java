package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.RecordProgress;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShareMedalActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.StudyRecordActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CreditPushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CameraPopUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SignedIn;

/**
 * Dialogs, pop-ups, toasts and small views: through the screen that shows them where one does,
 * else built as their classes are built (BeVTwoDialog, CameraPopUtils, RecordProgress and
 * AchivmentView have no caller, DubbingControllerView only the recording screen no screen starts; CreditNewDialog's only caller is the old main screen, on the push
 * receiver's medal message).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsAndDialogsTest {

    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStudyRecordsHelpExplainsTheCalendar() throws Exception {
        SignedIn.user();
        StudyRecordActivity records = SignedIn.open(StudyRecordActivity.class, new Intent());
        records.findViewById(R.id.tv_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(records.getString(R.string.record_help_title), text(help.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(records.getString(R.string.record_help_content), text(help.getWindow().getDecorView(), R.id.tv_content));
        help.findViewById(R.id.tv_know).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void theVersionTwoNoticeLeadsToItsPage() {
        BeVTwoDialog dialog = new BeVTwoDialog(screen());
        dialog.show();
        dialog.findViewById(R.id.iv_go).performClick();
        assertFalse(dialog.isShowing());
        Intent page = SignedIn.started();
        assertEquals(WebNewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(10, page.getIntExtra("type", 0));
    }

    @Test
    public void aPushedMedalShowsItsCardAndSharesIt() {
        CreditPushBean medal = new Gson().fromJson("{\"badge_name\":\"Early bird\",\"badge_desc\":\"Studied before seven\","
                + "\"badge_saying\":\"The early bird catches the worm#Proverb\",\"badge_url\":\"img/early.png\",\"create_time\":1}", CreditPushBean.class);
        CreditNewDialog card = new CreditNewDialog(screen(), medal);
        card.show();
        View root = card.getWindow().getDecorView();
        assertEquals("Early bird", text(root, R.id.tv_title));
        assertEquals("Studied before seven", text(root, R.id.tv_detail));
        assertEquals("The early bird catches the worm", text(root, R.id.tv_quotes));
        assertEquals("——Proverb", text(root, R.id.tv_name));
        card.findViewById(R.id.iv_share).performClick();
        Intent share = SignedIn.started();
        assertEquals(ShareMedalActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("img/early.png", share.getStringExtra("image_name"));
        assertFalse(card.isShowing());
    }

    @Test
    public void theRecordingBarMarksEachPause() {
        RecordProgress bar = new RecordProgress(screen());
        DisplayMetrics dm = new DisplayMetrics();
        dm.widthPixels = 1080;
        bar.setNowTime(5, dm);
        assertEquals(5, ((ProgressBar) bar.findViewById(R.id.pb)).getProgress());
        RelativeLayout marks = bar.findViewById(R.id.rl_back);
        assertEquals(1, marks.getChildCount());
        assertEquals(270, ((RelativeLayout.LayoutParams) marks.getChildAt(0).getLayoutParams()).leftMargin);
    }

    @Test
    public void theNewAchievementRowNamesTheMedal() {
        AchivmentView row = new AchivmentView(screen());
        row.setData("Early bird", "img/early.png");
        assertEquals("New achievement: Early bird", text(row, R.id.tv_new_achievement));
    }

    @Test
    public void theShootPopUpCountsWhoJoinedThePlaylist() throws Exception {
        SignedIn.user();
        Activity screen = screen();
        CameraNeedData.getInstance().setType(1);
        CameraNeedData.getInstance().setPlaylist_id("1");
        CameraNeedData.getInstance().setTo_uid("");
        CameraNeedData.getInstance().setJoin_num(0);
        new CameraPopUtils(screen, screen, screen.findViewById(android.R.id.content), null).showPop();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        int joined = RetrofitClient.apiService.getPlaylistPeople("", "1").blockingFirst().getData().getJoin_user_count();
        String expected = joined == 0 ? "快来抢沙发" : screen.getString(R.string.people_join, joined);
        until("the count", () -> expected.equals(text(pop.getContentView(), R.id.tv_num)));
        pop.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void aScoredLineShowsItsPanelAtTheTop() {
        for (String score : new String[]{"{\"overall\":85}", "{\"overall\":70}", "{\"overall\":40,\"fluency\":{\"overall\":90},\"integrity\":60}",
                "{\"overall\":40}"}) {
            XSResultBean.ResultBean bean = new Gson().fromJson(score.contains("fluency") ? score
                    : score.replace("}", ",\"fluency\":{\"overall\":0},\"integrity\":0}"), XSResultBean.ResultBean.class);
            ToastUtils.showToast(RuntimeEnvironment.getApplication(), bean);
            Toast toast = ShadowToast.getLatestToast();
            assertEquals(Gravity.TOP, toast.getGravity());
            assertTrue(toast.getView() != null);
        }
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void theDubbingBarOffersReplayAndDeleteOnceASegmentIsRecorded() {
        DubbingControllerView bar = new DubbingControllerView(screen());
        View record = bar.findViewById(R.id.iv_record);
        SignedIn.press(record);
        assertFalse(bar.isIs_recording());
        bar.setCanClick();
        SignedIn.press(record);
        assertTrue(bar.isIs_recording());
        SignedIn.press(record);
        assertFalse(bar.isIs_recording());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.iv_delete).getVisibility());
    }
}
