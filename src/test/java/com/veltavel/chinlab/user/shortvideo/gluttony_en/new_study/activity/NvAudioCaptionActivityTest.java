/*
 * Drives the audio-caption and video-caption screens under Robolectric as a signed-in user and
 * checks what the shared CameraNeedData singleton holds afterwards. Each test seeds that singleton
 * before building the activity, because the screens read flags such as the no-recognition marker
 * from it rather than from the intent. The tests then poll with waitFor until background
 * recognition updates the views or the singleton. The first two cases cover recognised speech and
 * an empty result, and the third checks that leaving the video-caption screen ends its polling.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.idle;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.recording;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Automatic subtitles of a voice recording in the editor, recognised by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NvAudioCaptionActivityTest {

    @Before
    public void logIn() throws Exception {
        // Runs before each test, so the caption screens call the backend as a logged-in user.
        PublishTest.logIn("13800000004");
    }

    /** The caption screen as the editor opens it for a fresh 6 s recording. */
    private static NvAudioCaptionActivity open(String path) {
        // The flag is reset because the singleton outlives a single test; the assertions rely on
        // recognition turning it true, so a leftover true would let waitFor pass at once.
        CameraNeedData.getInstance().setNoRecogntion(false);
        CameraNeedData.getInstance().setAudio_name(new File(path).getName());
        // audioTime is 6000 ms, matching the 6 s recording the method's Javadoc names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NvAudioCaptionActivity.class)
                .putExtra("resultVideoPath", path)
                .putExtra("audioTime", 6000L);
        // setup() runs create, start and resume, so the screen begins its upload and recognition
        // before the test reads any view.
        return Robolectric.buildActivity(NvAudioCaptionActivity.class, intent).setup().get();
    }

    @Test
    public void theRecordingsWordsBecomeTheCaptionAndTheEditGoesBack() throws Exception {
        NvAudioCaptionActivity screen = open(recording("caption.mp3"));
        EditText text = screen.findViewById(R.id.et_context);
        String said = "Hello there, how are you today? I am learning English with short videos.";
        // Recognition finishes off the main thread, so the test polls until the EditText holds the
        // exact sentence instead of asserting at once.
        assertTrue("recognised", waitFor(() -> text.getText().toString().equals(said)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_upload).getVisibility());
        // The counter shows characters over a 1000 limit; this 72-character sentence gives
        // "72/1000".
        assertEquals(said.length() + "/1000", ((android.widget.TextView) screen.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(CameraNeedData.getInstance().isNoRecogntion());

        // The edit replaces the recognised text before the confirm tap, so the value handed back
        // must be the edited text, not the recognised one.
        text.setText("I am learning English.");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(888, shadowOf(screen).getResultCode());
        assertEquals("I am learning English.", CameraNeedData.getInstance().getAudio_caption());
        assertEquals(1, CameraNeedData.getInstance().getSub_edit_delete());
    }

    /** A recording the stand-in knows no words of is recognised as one with no words: an empty caption to write. */
    @Test
    public void aRecordingWithNoKnownWordsLeavesTheCaptionToTheUser() throws Exception {
        File noise = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise.mp3");
        // Writes eight fixed bytes into the app's files directory; the test only needs a recording
        // file that yields no words.
        Files.write(noise.toPath(), new byte[]{(byte) 0xff, (byte) 0xfb, 0x10, 0x00, 1, 2, 3, 4});
        NvAudioCaptionActivity screen = open(noise.getPath());
        // No text ever appears here, so the test waits on the singleton's no-recognition flag
        // instead of on the EditText.
        assertTrue("recognised", waitFor(() -> CameraNeedData.getInstance().isNoRecogntion()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_upload).getVisibility());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_context)).getText().toString());
        assertTrue(screen.findViewById(R.id.et_context).isEnabled());
        // A null latest toast shows the empty result raised no error message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Leaving the video caption screen while its first recognition poll waits asks the stand-in no more. */
    @Test
    public void leavingTheVideoCaptionScreenBeforeItsPollStopsThePoll() throws Exception {
        // Voice assessment is zeroed first so the final check can tell whether a late poll changed
        // it.
        CameraNeedData.getInstance().setNoRecogntion(false);
        CameraNeedData.getInstance().setVoice_assessment(0);
        ActivityController<NvCaptionActivity> screen = Robolectric.buildActivity(NvCaptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NvCaptionActivity.class).putExtra("resultVideoPath", RecordScreensTest.clip())).setup();
        android.widget.TextView tip = screen.get().findViewById(R.id.tv_upload_tip);
        // The tip shows the recognising text only after the upload, which marks that the first
        // poll is pending.
        assertTrue("uploaded", waitFor(() -> tip.getText().toString().equals("正在识别...")));
        screen.get().onBackPressed();
        // The full teardown after the back press means the later idle shows whether a poll still
        // fires once the screen is gone.
        screen.pause().stop().destroy();
        // Idles for 2500 ms so that a poll still scheduled would have time to run; voice
        // assessment staying 0 shows none did.
        idle(2500);
        assertEquals(0, CameraNeedData.getInstance().getVoice_assessment());
    }
}
