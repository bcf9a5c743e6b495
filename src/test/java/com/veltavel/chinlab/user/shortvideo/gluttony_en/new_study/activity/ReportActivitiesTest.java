/*
 * Drives the two report screens end to end and checks what reaches the server. Each test logs in
 * by phone in the @Before step, then opens a screen through Robolectric with the extras that
 * screen reads. It taps a reason or a caption word, submits, and waits for the screen to finish.
 * It then filters the reports the test backend holds down to this user and one endpoint. The user
 * id set by login is shared state that every lookup through reports depends on.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.PhoneLogin;
import backend.Held;

/** Reporting a video (a reason picked from the list) and a wrong subtitle (words tapped in the caption). */
@RunWith(RobolectricTestRunner.class)
public class ReportActivitiesTest {
    private String userId;

    @Before
    public void login() {
        // The id is kept so that reports can tell this test's submissions from those of other
        // users.
        userId = PhoneLogin.login("13800000005");
    }

    /**
     * Keeps reports for one endpoint whose user field equals userId. Report endpoints name that
     * field differently: a path containing "Impeach" (comment_CreateImpeach.php) is matched on
     * user_id, and any other path (comment_VideoSrtFeedback.php) is matched on fb_user_id.
     */
    private List<JsonObject> reports(String path) {
        return Held.reports().stream().filter(r -> r.get("path").getAsString().equals(path)
                && r.get(path.contains("Impeach") ? "user_id" : "fb_user_id").getAsString().equals(userId)).collect(Collectors.toList());
    }

    /** The report screen as the player opens it. */
    private ReportListNewActivity reportList() {
        // impeach_id and im_video_id come back unchanged in the submitted report, and the first
        // test asserts both values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListNewActivity.class)
                .putExtra("impeach_id", "100001").putExtra("im_video_name", "video/3.mp4").putExtra("im_video_id", "3");
        return Robolectric.buildActivity(ReportListNewActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedReasonIsReportedAndTheScreenCloses() throws Exception {
        ReportListNewActivity activity = reportList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Under Robolectric the list has no size until it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition returns no holder for position 2, and the click
        // below would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_back).performClick();
        activity.findViewById(R.id.btn_complete).performClick();
        // Submission runs asynchronously, so the test polls until the activity finishes before it
        // reads any report.
        PhoneLogin.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        List<JsonObject> mine = reports("userApi/comment_CreateImpeach.php");
        // Exactly one report must exist for this user, so the click has to send one request and no
        // duplicate.
        assertEquals(1, mine.size());
        assertEquals("3", mine.get(0).get("im_video_id").getAsString());
        assertEquals("100001", mine.get(0).get("impeach_id").getAsString());
        assertEquals(activity.getString(R.string.style_new_2), mine.get(0).get("impeach_content").getAsString());
    }

    @Test
    public void submittingWithNoReasonSendsNothing() throws Exception {
        // Taking the count before the screen opens means reports already stored for this user do
        // not affect the comparison.
        int before = reports("userApi/comment_CreateImpeach.php").size();
        ReportListNewActivity activity = reportList();
        activity.findViewById(R.id.btn_complete).performClick();
        // Pending work is allowed to run so that a late request or a late finish would be caught
        // by the asserts below.
        PhoneLogin.settle();
        assertFalse(activity.isFinishing());
        assertEquals(before, reports("userApi/comment_CreateImpeach.php").size());
    }

    @Test
    public void tappedCaptionWordsAreSentAsASubtitleError() throws Exception {
        VideoDetailBean.ResultBean.SrtResultsBean srt = new VideoDetailBean.ResultBean.SrtResultsBean();
        List<CaptionsBean> captions = new ArrayList<>();
        CaptionsBean line = new CaptionsBean();
        List<CaptionsBean.SgmtBean> words = new ArrayList<>();
        for (String w : new String[]{"Go", "straight", "and", "turn", "left", "."}) {
            CaptionsBean.SgmtBean s = new CaptionsBean.SgmtBean();
            s.setWord(w);
            s.setSymbol(w.equals(".") ? 1 : 0);
            words.add(s);
        }
        line.setSgmt(words);
        captions.add(line);
        srt.setCaptions(captions);
        // The caption bean travels as the "data" extra, and video_id is expected back as
        // fb_to_videoId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportSubActivity.class).putExtra("video_id", "1").putExtra("data", srt);
        ReportSubActivity activity = Robolectric.buildActivity(ReportSubActivity.class, intent).setup().get();

        // The first child of the fb_caption frame holds one view per caption token, in the same
        // order as the words list above.
        ViewGroup words_ = (ViewGroup) ((FrameLayout) activity.findViewById(R.id.fb_caption)).getChildAt(0);
        words_.getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.et)).setText("turn right");
        activity.findViewById(R.id.btn_complete).performClick();
        PhoneLogin.waitFor(activity::isFinishing);

        // The screen is expected to finish with result code 4321 after a successful send.
        assertEquals(4321, shadowOf(activity).getResultCode());
        List<JsonObject> mine = reports("userApi/comment_VideoSrtFeedback.php");
        // The newest matching report is read, because earlier runs for this user may already have
        // sent subtitle feedback.
        JsonObject last = mine.get(mine.size() - 1);
        assertEquals("1", last.get("fb_to_videoId").getAsString());
        // Each token is followed by one space and the tapped token is wrapped in <em>, giving "Go
        // straight and <em>turn</em> left . ".
        assertEquals("Go straight and <em>turn</em> left . ", last.get("srt_centent").getAsString());
        assertEquals("turn right", last.get("fb_message").getAsString());
    }
}
