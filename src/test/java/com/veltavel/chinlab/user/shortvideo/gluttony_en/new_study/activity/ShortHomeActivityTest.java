/*
 * Exercises the clip recorder: voice recording, recording in two parts, and importing a clip that
 * is too short. A phone login runs first, and recording type 0 is set on the shared CameraNeedData
 * singleton so that every test starts in the same mode. Time is moved forward with
 * PublishTest.idle, and results are read from started intents, toasts, and the import button's
 * enabled state. The choreographer is paused before each screen is created, so the recording
 * ring's animation only advances when the clock advances.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.idle;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Recording a clip: a voice recording handed to the editor; a too short import refused. */
@RunWith(RobolectricTestRunner.class)
public class ShortHomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        PublishTest.logIn("13800000003");
        // CameraNeedData is a singleton, so without this reset a type left by an earlier test
        // could carry over.
        CameraNeedData.getInstance().setType(0);
    }

    /** The recorder as the main screen's record button opens it. */
    private ShortHomeActivity open() {
        // Frames follow the clock, so the recording ring's 120 s animation does not run the clock ahead.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(ShortHomeActivity.class, new Intent(app, ShortHomeActivity.class)).setup().get();
    }

    @Test
    public void aVoiceRecordingGoesToTheEditor() throws Exception {
        ShortHomeActivity screen = open();
        screen.findViewById(R.id.tv_audio).performClick();
        // The test lets 2.1 s pass after choosing voice mode, before it presses prepare to start
        // recording.
        idle(2100);
        screen.findViewById(R.id.iv_short_prepare).performClick();
        // Going by the assertion message below, this 4.5 s span is the length of the recording.
        // Clicking rl_short afterwards stops it.
        idle(4500);
        screen.findViewById(R.id.rl_short).performClick();
        screen.findViewById(R.id.ll_next).performClick();

        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(NewNvEditActivity.class.getName(), editor.getComponent().getClassName());
        // A voice clip is handed to the editor with fileType 3 and a single path ending in the
        // audio name that the singleton holds.
        assertEquals(3, editor.getIntExtra("fileType", 0));
        ArrayList<String> audio = editor.getStringArrayListExtra("audioPathList");
        assertEquals(1, audio.size());
        assertTrue(audio.get(0).endsWith(CameraNeedData.getInstance().getAudio_name()));
        long time = editor.getLongExtra("audioTime", 0);
        // The recorded length is in milliseconds and must fall between 4000 and 5000, around the
        // 4500 ms of idling.
        assertTrue("recorded about 4.5 s: " + time, time >= 4000 && time <= 5000);
    }

    @Test
    public void aVoiceRecordingInTwoPartsGoesToTheEditorAsOneFile() throws Exception {
        ShortHomeActivity screen = open();
        screen.findViewById(R.id.tv_audio).performClick();
        idle(2100);
        screen.findViewById(R.id.iv_short_prepare).performClick();
        idle(2000);
        screen.findViewById(R.id.rl_short).performClick();
        screen.findViewById(R.id.rl_short).performClick();
        idle(2000);
        screen.findViewById(R.id.rl_short).performClick();
        screen.findViewById(R.id.ll_next).performClick();

        // The platform's recorder writes no sound, so both parts are empty files.
        Intent[] editor = new Intent[1];
        // The editor is started later here than in the single-part test, so the test polls for it
        // instead of reading the next intent immediately.
        assertTrue("the editor opens", waitFor(() -> (editor[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(NewNvEditActivity.class.getName(), editor[0].getComponent().getClassName());
        // The two parts must reach the editor as one path.
        assertEquals(1, editor[0].getStringArrayListExtra("audioPathList").size());
    }

    @Test
    public void anImportShorterThanThreeSecondsIsRefused() throws Exception {
        ShortHomeActivity screen = open();
        screen.findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File clip = new File(app.getFilesDir(), "short.mp4");
        // The placeholder video is shorter than the 3 s minimum that this test expects the import
        // to enforce.
        Files.copy(Paths.get("stubs/backend/placeholder.mp4"), clip.toPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertTrue(waitFor(() -> app.getString(R.string.time_too_short).equals(ShadowToast.getTextOfLatestToast())));
        assertNull("the editor does not open", shadowOf(app).getNextStartedActivity());
        // The copy is looked for under gluttony/shoot_cache beside the picked file. listFiles
        // returns null when that folder is missing, and the test treats that as zero copies left.
        File[] cached = new File(clip.getParentFile(), "gluttony/shoot_cache").listFiles(f -> f.getName().endsWith(".mp4"));
        assertEquals("the copy is removed", 0, cached == null ? 0 : cached.length);
    }

    @Test
    public void aRefusedImportLeavesTheImportButtonUsable() throws Exception {
        ShortHomeActivity screen = open();
        screen.findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // The button is expected to stay disabled from the click until the pick returns, so a
        // second pick cannot start meanwhile.
        assertFalse("disabled while the pick is open", screen.findViewById(R.id.tv_import).isEnabled());

        File clip = new File(app.getFilesDir(), "short.mp4");
        Files.copy(Paths.get("stubs/backend/placeholder.mp4"), clip.toPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertTrue(waitFor(() -> app.getString(R.string.time_too_short).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("a second import can be picked", screen.findViewById(R.id.tv_import).isEnabled());
    }

    @Test
    public void aCancelledPickLeavesTheImportButtonUsable() throws Exception {
        ShortHomeActivity screen = open();
        screen.findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // A cancelled pick arrives with no data intent at all, and the button must still be
        // enabled again.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue("a second import can be picked", screen.findViewById(R.id.tv_import).isEnabled());
    }
}
