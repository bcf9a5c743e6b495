/*
 * Walks recordings through the edit screen towards publishing with Robolectric, reading each
 * screen's next intent from the application shadow and starting that screen with it. logIn runs
 * before every test, logging in, pausing the choreographer and resetting the shared camera data to
 * type 0 with recognition on. The video tests create the app folders and start the editor with a
 * clip. Before the publish or caption screen is built, they register the compiled file's sound
 * with the media extractor and a media-store row for outputAudio.mp3. The last test writes a
 * recognition result into the account store and checks how SubRefine splits it into video caption
 * lines.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.recording;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.TestBackend;

/** Editing a recording: on to the publish screen and its preview; a recorded video is compiled, published and reported. */
@RunWith(RobolectricTestRunner.class)
public class NewNvEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        PublishTest.logIn("13800000003");
        // With the choreographer paused, frame callbacks are not run on their own while the tests
        // drive the screens.
        ShadowChoreographer.setPaused(true);
        CameraNeedData.getInstance().setType(0);
        CameraNeedData.getInstance().setNoRecogntion(false);
    }

    @Test
    public void aVoiceRecordingGoesOnToPublishingAndItsPreview() throws Exception {
        String audio = recording("edit.mp3");
        // The platform's player knows the recording as 4.5 s of sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(4500, 0));
        // With fileType 3, the editor passes the path on unchanged as resultVideoPath and the 4500
        // ms as the string duration.
        Intent intent = new Intent(app, NewNvEditActivity.class).putExtra("audioPathList", new ArrayList<>(List.of(audio)))
                .putExtra("fileType", 3).putExtra("audioTime", 4500L);
        NewNvEditActivity editor = Robolectric.buildActivity(NewNvEditActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_next).performClick();

        // getNextStartedActivity consumes a started intent and returns it, or null when none is
        // left, so each intent is read once.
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
        // The preview screen must not finish itself while setting up with a voice file and these
        // extras.
        assertTrue(!Robolectric.buildActivity(ReleasPreviewActivity.class, preview).setup().get().isFinishing());
    }

    @Test
    public void aRecordedVideoIsCompiledPublishedAndReported() throws Exception {
        // The recorder makes the app's folders when it starts, and hands the editor its clip.
        FileUtil.CreatePath(app);
        CameraNeedData.getInstance().setShoot_label("daily talk");
        File clip = new File(RecordScreensTest.clip());
        Intent intent = new Intent(app, NewNvEditActivity.class).putStringArrayListExtra("videoPathList", new ArrayList<>(List.of(clip.getPath())))
                .putExtra("fileType", 1);
        NewNvEditActivity editor = Robolectric.buildActivity(NewNvEditActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_next).performClick();

        Intent[] publish = new Intent[1];
        // The one-element array lets the lambda hand out the intent it consumed. Polling stops at
        // the first non-null intent, which the message expects only after both compiles.
        assertTrue("the publish screen opens after both compiles", waitFor(() -> (publish[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ReleaseVideoActivity.class.getName(), publish[0].getComponent().getClassName());
        String result = publish[0].getStringExtra("resultVideoPath"), watermarked = publish[0].getStringExtra("watermark");
        // The result and watermarked files are told apart by their name prefixes, and both must be
        // byte-equal to the clip.
        assertTrue(result, result.contains("taotie_result_") && watermarked.contains("taotie_end_"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(Paths.get(result)));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(Paths.get(watermarked)));
        assertEquals(1, publish[0].getIntExtra("fileType", 0));
        assertEquals(List.of(clip.getPath()), publish[0].getStringArrayListExtra("videoPathList"));

        // The compiled video's sound is a voice recording the stand-in knows; the media scanner lists the sound drawn from it.
        byte[] sound = Files.readAllBytes(Paths.get("stubs/backend/placeholder.mp3"));
        // The extractor shadow serves this MPEG mono 44100 Hz track for the result path, so the
        // sound drawn from the compiled video is the placeholder recording's bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(result), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1), sound);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, FileUtil.getPath() + "/outputAudio.mp3");
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, "outputAudio.mp3");
        row.put(MediaStore.Audio.Media.DURATION, 5000L);
        row.put(MediaStore.Audio.Media.SIZE, (long) sound.length);
        // Inserting through the test media provider lets a media-store query find outputAudio.mp3
        // with a 5000 ms duration and the sound's byte size.
        Robolectric.setupContentProvider(RecordScreensTest.Media.class, MediaStore.AUTHORITY).insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);

        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class, publish[0]).setup().get();
        ((EditText) release.findViewById(R.id.et_video_describe)).setText("My first video");
        release.findViewById(R.id.iv_release).performClick();
        Intent[] report = new Intent[1];
        // Other screens may be started first, so polling keeps consuming intents until one names
        // the report screen.
        assertTrue("the report opens", waitFor(() -> (report[0] = shadowOf(app).getNextStartedActivity()) != null
                && report[0].getComponent().getClassName().equals(ReleaseReportActivity.class.getName())));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(result, report[0].getStringExtra("videoPath"));
        // The captions come from the backend recognising the placeholder sound; the first line is
        // the recording's first sentence.
        VoiceRecognitonBean captions = (VoiceRecognitonBean) report[0].getSerializableExtra("locationCaption");
        assertEquals("Hello there, how are you today?", captions.getResult().get(0).getDec());
        // The post is found among the backend's videos by its title, and its video_name must equal
        // the key handed to the report.
        JsonObject post = TestBackend.videos().stream().filter(v -> v.get("video_title").getAsString().equals("My first video")).findFirst().orElse(null);
        assertNotNull("the stand-in holds the new post", post);
        assertEquals(report[0].getStringExtra("key"), post.get("video_name").getAsString());
        assertTrue(post.get("video_name").getAsString().endsWith(".mp4"));
        // The upload's recognised subtitles are kept with the post, line by line (no edited ones were sent).
        assertEquals("Hello there, how are you today?", post.getAsJsonArray("video_original_subtitle").get(0).getAsJsonObject().get("dec").getAsString());
        ReleaseReportActivity shown = Robolectric.buildActivity(ReleaseReportActivity.class, report[0]).setup().get();
        // The report screen shows the recognised lines joined by a space, so both sentences appear
        // in one caption.
        assertEquals("Hello there, how are you today? I am learning English with short videos.",
                ((TextView) shown.findViewById(R.id.tv_caption)).getText().toString());
    }

    @Test
    public void aVideoWhoseRecognisedCaptionsWereNotKeptGoesOnToPublishing() throws Exception {
        FileUtil.CreatePath(app);
        File clip = new File(RecordScreensTest.clip());
        Intent intent = new Intent(app, NewNvEditActivity.class).putStringArrayListExtra("videoPathList", new ArrayList<>(List.of(clip.getPath())))
                .putExtra("fileType", 1);
        NewNvEditActivity editor = Robolectric.buildActivity(NewNvEditActivity.class, intent).setup().get();
        // Add caption compiles first and then opens the caption screen, with the compiled path in
        // resultVideoPath.
        editor.findViewById(R.id.ll_add_caption).performClick();
        Intent[] captions = new Intent[1];
        assertTrue("the caption screen opens after the compile", waitFor(() -> (captions[0] = shadowOf(app).getNextStartedActivity()) != null));

        // The compiled video is the clip, whose sound is a voice recording the stand-in knows; the media scanner lists that sound.
        DataSource compiled = DataSource.toDataSource(captions[0].getStringExtra("resultVideoPath"));
        // Metadata for the compiled path, 5000 ms at 720 by 1280, is registered before the caption
        // screen opens and reads it.
        ShadowMediaMetadataRetriever.addMetadata(compiled, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(compiled, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(compiled, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        byte[] sound = Files.readAllBytes(Paths.get("stubs/backend/placeholder.mp3"));
        ShadowMediaExtractor.addTrack(compiled, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1), sound);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, FileUtil.getPath() + "/outputAudio.mp3");
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, "outputAudio.mp3");
        row.put(MediaStore.Audio.Media.DURATION, 5000L);
        row.put(MediaStore.Audio.Media.SIZE, (long) sound.length);
        Robolectric.setupContentProvider(RecordScreensTest.Media.class, MediaStore.AUTHORITY).insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        NewCaptionActivity recognising = Robolectric.buildActivity(NewCaptionActivity.class, captions[0]).setup().get();
        // The caption panel becomes visible once recognition has returned.
        assertTrue("the captions are recognised", waitFor(() -> recognising.findViewById(R.id.ll_caption).getVisibility() == View.VISIBLE));
        // The user leaves the captions without sending them, then goes on.
        recognising.findViewById(R.id.tv_cancel).performClick();
        // The captions were cancelled, not sent, and the next tap must still reach the publish
        // screen.
        editor.findViewById(R.id.ll_next).performClick();

        Intent[] publish = new Intent[1];
        assertTrue("the publish screen opens", waitFor(() -> (publish[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ReleaseVideoActivity.class.getName(), publish[0].getComponent().getClassName());
    }

    @Test
    public void longRecognisedSentencesKeepEveryWordInTheVideoCaptions() {
        // Sentences of 25 and 30 words are recognised; a video caption line holds at most 25 words.
        StringBuilder lattice = new StringBuilder();
        // Each sentence becomes one json_1best entry whose ws list holds one word per index, w1 to
        // wn. A comma goes before every entry except the 25-word one, which comes first.
        for (int n : new int[]{25, 30}) {
            String ws = IntStream.rangeClosed(1, n).mapToObj(i -> "{\"wb\":\"" + i + "\",\"we\":\"" + i + "\",\"cw\":[{\"w\":\"w" + i + "\"}]}")
                    .collect(Collectors.joining(","));
            lattice.append(n == 25 ? "" : ",").append("{\"json_1best\":{\"st\":{\"bg\":\"0\",\"ed\":\"1000\",\"rt\":[{\"ws\":[").append(ws).append("]}]}}}");
        }
        // SubRefine reads the recognition result from this account store key, so it must be
        // written before the SubRefine is built.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, Store.KEY_SUB_REFINE,
                "{\"content\":{\"orderResult\":{\"lattice\":[" + lattice + "]}}}");
        List<String> lines = new SubRefine(SubRefine.SubType.VIDEO).getSubTexts().stream().map(t -> t.dec).collect(Collectors.toList());
        String first25 = IntStream.rangeClosed(1, 25).mapToObj(i -> "w" + i).collect(Collectors.joining(" "));
        // The 25-word sentence fills one line. The 30-word sentence splits into 25 words and the
        // last 5, so three lines keep all 55 words.
        assertEquals(List.of(first25, first25, "w26 w27 w28 w29 w30"), lines);
    }
}
