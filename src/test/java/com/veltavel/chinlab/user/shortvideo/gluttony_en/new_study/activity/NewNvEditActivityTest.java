package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.idle;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.recording;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Editing a recording (J42): on to the publish screen and its preview; a video the engine cannot compile stays. */
@RunWith(RobolectricTestRunner.class)
public class NewNvEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        PublishTest.logIn("13800000003");
        ShadowChoreographer.setPaused(true);
        CameraNeedData.getInstance().setType(0);
        CameraNeedData.getInstance().setNoRecogntion(false);
    }

    @Test
    public void aVoiceRecordingGoesOnToPublishingAndItsPreview() throws Exception {
        String audio = recording("edit.mp3");
        // The platform's player knows the recording as 4.5 s of sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(4500, 0));
        Intent intent = new Intent(app, NewNvEditActivity.class).putExtra("audioPathList", new ArrayList<>(List.of(audio)))
                .putExtra("fileType", 3).putExtra("audioTime", 4500L);
        NewNvEditActivity editor = Robolectric.buildActivity(NewNvEditActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_next).performClick();

        Intent publish = shadowOf(app).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(audio, publish.getStringExtra("resultVideoPath"));
        assertEquals(3, publish.getIntExtra("fileType", 0));
        assertEquals("4500", publish.getStringExtra("duration"));

        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class, publish).setup().get();
        release.findViewById(R.id.fl_video_icon).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ReleasPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(audio, preview.getStringExtra("videoPath"));
        assertEquals(3, preview.getIntExtra("fileType", 0));
        assertTrue(!Robolectric.buildActivity(ReleasPreviewActivity.class, preview).setup().get().isFinishing());
    }

    @Test
    public void aVideoTheEngineCannotCompileStaysInTheEditor() throws Exception {
        File clip = new File(app.getFilesDir(), "clip.mp4");
        Files.copy(Paths.get("stubs/backend/placeholder.mp4"), clip.toPath());
        Intent intent = new Intent(app, NewNvEditActivity.class).putStringArrayListExtra("videoPathList", new ArrayList<>(List.of(clip.getPath())))
                .putExtra("fileType", 1);
        NewNvEditActivity editor = Robolectric.buildActivity(NewNvEditActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_next).performClick();
        idle(500);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue("taps on the preview are back", editor.findViewById(R.id.liveWindow).isEnabled());
    }
}
