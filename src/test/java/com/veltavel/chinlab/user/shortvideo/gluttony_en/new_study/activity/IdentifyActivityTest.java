/*
 * Opens the recognition screen for a clip written to the app's files directory, with the shared
 * camera data set up as the description screen leaves it. The screen uploads the clip and polls
 * the backend for subtitles. The tests wait until the text view shows either the recognized
 * sentences or the failure message, which also appears as a toast. The two tests log in as
 * different users, and each writes its own clip file.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Server-side subtitles: the clip is uploaded and the stand-in's recognition is polled. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The recognition screen as its description screen opens it, for a 6 s clip. */
    private IdentifyActivity open(File clip) {
        // The recognition result is cleared in the shared singleton so an earlier test's result
        // cannot be shown. The duration is given in milliseconds: "6000" for 6 s.
        CameraNeedData.getInstance().setVoiceRecognitonBean(null);
        CameraNeedData.getInstance().setVideo_path(clip.getPath());
        CameraNeedData.getInstance().setVideo_time("6000");
        return Robolectric.buildActivity(IdentifyActivity.class, new Intent(app, IdentifyActivity.class)).setup().get();
    }

    @Test
    public void theUploadedClipsWordsAreShown() throws Exception {
        PublishTest.logIn("13800000004");
        File clip = new File(app.getFilesDir(), "identify.mp4");
        // REPLACE_EXISTING lets the copy succeed when the file is left over from an earlier run.
        Files.copy(Paths.get("stubs/backend/placeholder.mp4"), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        TextView text = open(clip).findViewById(R.id.tv_identity_str);
        assertTrue(waitFor(() -> text.getText().toString().equals("Excuse me, where is the station?Go straight and turn left.")));
    }

    @Test
    public void aClipWithNoKnownSpeechGetsNoSubtitles() throws Exception {
        PublishTest.logIn("13800000003");
        File clip = new File(app.getFilesDir(), "silent.mp4");
        // A short file whose bytes differ from the placeholder clip, for which the backend has no
        // recognized speech.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        TextView text = open(clip).findViewById(R.id.tv_identity_str);
        // The failure toast is awaited first, and the text view is then expected to show the same
        // message.
        assertTrue(waitFor(() -> "很抱歉，智能字幕获取失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(text.getText().toString().equals("很抱歉，智能字幕获取失败"));
    }
}
