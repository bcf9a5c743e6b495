/*
 * Opens the recorder's and publisher's side screens one at a time with SignedIn.open and checks
 * what they show and what they hand back through result codes and intents. clip copies a
 * placeholder video into the app's files and registers a duration, width and height for it with
 * ShadowMediaMetadataRetriever, so the platform's media reader reports a 5 s clip of 720 by 1280
 * without decoding anything. The prompt screen reads the shared CameraNeedData singleton, and the
 * caption screens get a VoiceRecognitonBean as an extra, so these are filled before each screen
 * opens. Media is an in-memory ContentProvider that answers for the media store.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.SignedIn;

/** The recorder's and publisher's side screens: prompt, mutual help, recognition intro, friends, captions. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A 5 s portrait clip in the app's files, known to the platform's media readers. */
    static String clip() throws Exception {
        // The file name never changes, so each call replaces the copy made before.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "side.mp4");
        Files.copy(Paths.get("stubs/backend/placeholder.mp4"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The platform knows it as a 5 s portrait clip.
        DataSource source = DataSource.toDataSource(file.getPath());
        // The metadata is registered for the DataSource of this exact path string, so readers must
        // open the clip by the same path.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        return file.getPath();
    }

    @Test
    public void thePromptShowsTheTopicAndHandsBackTheText() {
        // The prompt must show the topic with a leading # and the sub content as its editable
        // text.
        CameraNeedData.getInstance().setType(1);
        CameraNeedData.getInstance().setCn_topic_name("Travel");
        CameraNeedData.getInstance().setSub_content("Where is the station");
        PromptActivity prompt = open(PromptActivity.class, new Intent());
        assertEquals("#Travel", text(prompt, R.id.tv_tip));
        assertEquals("Where is the station", text(prompt, R.id.et_context));
        ((EditText) prompt.findViewById(R.id.et_context)).setText("Turn left");
        prompt.findViewById(R.id.tv_right).performClick();
        // Confirming returns result code 66, with the edited text under the prompt extra.
        assertEquals(66, shadowOf(prompt).getResultCode());
        assertEquals("Turn left", shadowOf(prompt).getResultIntent().getStringExtra("prompt"));
    }

    @Test
    public void thePublishScreenEditsItsMutualHelpAndCover() throws Exception {
        // Signs in with a phone number other than PublishTest's own before the publish screen
        // opens.
        PublishTest.logIn("13800000003");
        String video = clip();
        // fileType 1, with the registered clip's path and its 5000 ms duration.
        ReleaseVideoActivity release = open(ReleaseVideoActivity.class, new Intent().putExtra("resultVideoPath", video)
                .putExtra("fileType", 1).putExtra("duration", "5000"));
        release.findViewById(R.id.rl_huzhu_check).performClick();
        // The mutual-help editor is built from the intent the tap started.
        EditMutualActivity mutual = open(EditMutualActivity.class, SignedIn.started());
        ((EditText) mutual.findViewById(R.id.et_context)).setText("Check my tones");
        // "Check my tones" is 5 + 1 + 2 + 1 + 5 = 14 characters, counted against 150.
        assertEquals("14/150", text(mutual, R.id.tv_et_count));
        mutual.findViewById(R.id.tv_right).performClick();
        // Confirming returns result code 166.
        assertEquals(166, shadowOf(mutual).getResultCode());

        release.findViewById(R.id.tv_select_cov).performClick();
        Intent cover = SignedIn.started();
        // The cover chooser gets the same video path the publish screen was opened with.
        assertEquals(video, cover.getStringExtra("resultVideoPath"));
        // The first frame is the cover: confirmed, it is saved and handed back to the publish screen.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        // The frame is registered before the chooser is built.
        NvEditCoverActivity chooser = open(NvEditCoverActivity.class, cover);
        chooser.findViewById(R.id.tv_right).performClick();
        // Result code 6611 comes with imgPath, the saved cover, which has to exist as a file.
        assertEquals(6611, shadowOf(chooser).getResultCode());
        assertTrue(new File(shadowOf(chooser).getResultIntent().getStringExtra("imgPath")).isFile());
    }

    @Test
    public void theRecognitionIntroOffersRecognitionOnlyBeforeIt() {
        // Type 0 opens the intro before recognition and type 1 after it; after recognition the
        // identify button is gone.
        IdentifyDescActivity before = open(IdentifyDescActivity.class, new Intent().putExtra("type", 0));
        assertEquals("开始识别", text(before, R.id.btn_identify));
        IdentifyDescActivity after = open(IdentifyDescActivity.class, new Intent().putExtra("type", 1));
        assertEquals("识别结果不准确？", text(after, R.id.tv_state));
        assertEquals(View.GONE, after.findViewById(R.id.btn_identify).getVisibility());
    }

    /** The phone's media store: the rows put in it, each with its file (by default under the shared Movies folder). */
    public static class Media extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's _ID is its position plus one, so ids run
         * 1, 2, 3 and the row for an id sits at index id minus 1.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds a cursor with only the requested columns, each filled from the row, or null
            // where the row lacks that column; selection, args and order are ignored, so every row
            // comes back.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                cursor.addRow(Arrays.stream(columns).map(row::get).toArray());
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the values given, so the caller changing them later does not alter the stored
            // row.
            ContentValues row = new ContentValues(values);
            // Computed before the row is added: the first insert gets _ID 1, the third gets 3.
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            // Without a DATA path, the file is placed in the shared Movies folder under
            // DISPLAY_NAME, which the caller must then supply; mkdirs creates the folder if it is
            // missing.
            if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
                File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                movies.mkdirs();
                row.put(MediaStore.MediaColumns.DATA, new File(movies, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            }
            rows.add(row);
            // The returned URI ends in the new id, the same value as the row's _ID.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseId reads the id back from the URI's last segment; an id with no row throws
            // IndexOutOfBoundsException.
            String path = rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.DATA);
            // parseMode turns a mode string such as r or rw into the open flags.
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void recognisedCaptionsAreShownAndEdited() throws Exception {
        // One recognised line from 0.5 s to 2.0 s, handed to the caption screen as an extra.
        VoiceRecognitonBean captions = new VoiceRecognitonBean();
        VoiceRecognitonBean.ResultBean line = new VoiceRecognitonBean.ResultBean();
        line.setStart_time("0.5");
        line.setEnd_time("2.0");
        line.setDec("Nice to meet you");
        line.setType(1);
        captions.setResult(List.of(line));
        NewCaptionActivity shown = open(NewCaptionActivity.class, new Intent().putExtra("resultVideoPath", clip()).putExtra("locationCaption", captions));
        // Laid out first so the rows exist as views before tap looks for the line's text.
        SignedIn.layout(shown);
        SignedIn.tap(shown.findViewById(R.id.recycler_view), "Nice to meet you");
        // With the line tapped, the edit button starts CaptionEditActivity, which is built from
        // that intent.
        shown.findViewById(R.id.iv_edit).performClick();
        CaptionEditActivity edit = open(CaptionEditActivity.class, SignedIn.started());
        SignedIn.layout(edit);
        RecyclerView lines = edit.findViewById(R.id.recycler_view);
        // The editor's first EditText holds the same line, so the caption reached it through the
        // intent.
        assertEquals("Nice to meet you", SignedIn.views(lines, EditText.class).get(0).getText().toString());
    }

    @Test
    public void aChineseCaptionEndingInAnEnglishWordIsShown() throws Exception {
        // 17 characters fill 34 of the 35 columns, so the line breaks inside "hello".
        VoiceRecognitonBean captions = new VoiceRecognitonBean();
        VoiceRecognitonBean.ResultBean line = new VoiceRecognitonBean.ResultBean();
        line.setStart_time("0.5");
        line.setEnd_time("2.0");
        line.setDec("我今天在咖啡店遇到了一位新朋友他说hello");
        line.setType(1);
        captions.setResult(List.of(line));
        NewCaptionActivity shown = open(NewCaptionActivity.class, new Intent().putExtra("resultVideoPath", clip()).putExtra("locationCaption", captions));
        SignedIn.layout(shown);
        // Passes only if some shown TextView holds the whole line as one text, so the line
        // breaking inside the English word must not split it across views.
        assertTrue(SignedIn.views(shown.findViewById(R.id.recycler_view), TextView.class).stream()
                .anyMatch(v -> v.isShown() && v.getText().toString().equals("我今天在咖啡店遇到了一位新朋友他说hello")));
    }
}
