/*
 * Checks three kinds of UI under Robolectric. The help dialog is opened from the study-record
 * screen, and the score toast is built from parsed result beans. The subtitle tip button's long
 * title is drawn over two lines. The tip tests draw the button onto a Canvas that captures
 * drawText calls keyed by their y position, so the joined text checks both the order of the lines
 * and that none of the title is missing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubTitleTipsButtonView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.StudyRecordActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.SubtitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TreeMap;

import backend.SignedIn;

/**
 * A dialog, a toast and a tip button: through the screen that shows it where one does, else built
 * as the players build it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsAndDialogsTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStudyRecordsHelpExplainsTheCalendar() throws Exception {
        SignedIn.user();
        StudyRecordActivity records = SignedIn.open(StudyRecordActivity.class, new Intent());
        records.findViewById(R.id.tv_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The dialog is taken from ShadowDialog's latest dialog, so the help tap must be the last
        // thing that opened one.
        assertEquals(records.getString(R.string.record_help_title), text(help.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(records.getString(R.string.record_help_content), text(help.getWindow().getDecorView(), R.id.tv_content));
        help.findViewById(R.id.tv_know).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void aScoredLineShowsItsPanelAtTheTop() {
        // Four overall scores from 85 down to 40; only the third carries its own fluency of 90 and
        // integrity of 60.
        for (String score : new String[]{"{\"overall\":85}", "{\"overall\":70}", "{\"overall\":40,\"fluency\":{\"overall\":90},\"integrity\":60}",
                "{\"overall\":40}"}) {
            // Scores without a fluency part get zeros added by replacing their only closing brace.
            // For example, {"overall":85} becomes
            // {"overall":85,"fluency":{"overall":0},"integrity":0}.
            XSResultBean.ResultBean bean = new Gson().fromJson(score.contains("fluency") ? score
                    : score.replace("}", ",\"fluency\":{\"overall\":0},\"integrity\":0}"), XSResultBean.ResultBean.class);
            ToastUtils.showToast(RuntimeEnvironment.getApplication(), bean);
            Toast toast = ShadowToast.getLatestToast();
            assertEquals(Gravity.TOP, toast.getGravity());
            assertTrue(toast.getView() != null);
        }
        // ShadowToast counts every toast shown in this test, so each of the four calls must have
        // shown exactly one.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /** The lines of title text the tip button draws, top to bottom, joined. */
    private static String titleShown(View tips) {
        // The TreeMap keyed by y orders the captured lines from top to bottom; a second drawText
        // call at the same y replaces the first.
        TreeMap<Float, String> lines = new TreeMap<>();
        tips.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                lines.put(y, text);
            }
        });
        // The lines are joined with no separator, so they only equal the title if the break keeps
        // every character, including the space at the split.
        return String.join("", lines.values());
    }

    private static final String LONG_TITLE = "You understood more than the first time, so you are making real progress now";

    /**
     * Native graphics at xxhdpi give real text measuring, so the long title actually wraps onto
     * two lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void aLongTipTitleReadsInOrderOnItsTwoLines() {
        SubTitleTipsButtonView tips = Robolectric.buildActivity(SubtitleActivity.class).setup().get().findViewById(R.id.sbt);
        tips.setText(LONG_TITLE);
        tips.performClick();
        assertEquals(LONG_TITLE, titleShown(tips));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void aLongTipTitleIsWholeAgainOnTheNextTap() {
        SubTitleTipsButtonView tips = Robolectric.buildActivity(SubtitleActivity.class).setup().get().findViewById(R.id.sbt);
        tips.setText(LONG_TITLE);
        tips.performClick();
        // Seven seconds of looper time let everything the first tap scheduled run before the
        // second tap; after that tap the title must read whole again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        tips.performClick();
        assertEquals(LONG_TITLE, titleShown(tips));
    }
}
