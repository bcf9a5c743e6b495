package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.StudyListsTest.shows;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.InputDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The screens around a recording: the gallery to pick one from, the recognised subtitle lines and their editing. */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreensTest {

    private static VoiceRecognitonBean lines(String... texts) {
        List<VoiceRecognitonBean.ResultBean> rows = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            VoiceRecognitonBean.ResultBean row = new VoiceRecognitonBean.ResultBean();
            row.setDec(texts[i]);
            row.setStart_time(String.valueOf(i * 2.0));
            row.setEnd_time(String.valueOf(i * 2.0 + 1.5));
            row.setType(i == 0 ? 1 : 0);
            rows.add(row);
        }
        VoiceRecognitonBean bean = new VoiceRecognitonBean();
        bean.setResult(rows);
        return bean;
    }

    /** A recording the platform's media reader knows as a 4 s portrait video. */
    private static File recording() throws java.io.IOException {
        File video = File.createTempFile("recording", ".mp4");
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION};
        String[] values = {"4000", "720", "1280", "0"};
        for (int i = 0; i < keys.length; i++) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), keys[i], values[i]);
        }
        return video;
    }

    @Test
    public void recognisedLinesAreListedAndOpenForEditing() throws Exception {
        SignedIn.user();
        File video = recording();
        // The edit screen hands over the recording and the lines recognised earlier.
        NewCaptionActivity captions = SignedIn.open(NewCaptionActivity.class, new Intent().putExtra("resultVideoPath", video.getPath())
                .putExtra("locationCaption", lines("Excuse me, where is the station?", "Go straight and turn left.")));
        shows(captions, R.id.tv_caption, "Go straight and turn left.");
        captions.findViewById(R.id.iv_edit).performClick();
        Intent edit = SignedIn.started();
        assertEquals(CaptionEditActivity.class.getName(), edit.getComponent().getClassName());
        shows(SignedIn.open(CaptionEditActivity.class, edit), R.id.tv_caption, "Excuse me, where is the station?");
    }

    /** The device's media store, answering with the rows a test puts in. */
    public static class MediaStoreProvider extends ContentProvider {
        static Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void galleryListsTheDevicesVideosWithTheirLengths() throws Exception {
        SignedIn.user();
        // The device's media store holds one video of 1:05 and a text file.
        MatrixCursor store = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED});
        store.addRow(new Object[]{1, "/sdcard/DCIM/trip.mp4", "trip.mp4", 65000L, 1700000000L});
        store.addRow(new Object[]{2, "/sdcard/DCIM/notes.txt", "notes.txt", 1000L, 1700000001L});
        MediaStoreProvider.rows = store;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        VideoSelectActivity gallery = SignedIn.open(VideoSelectActivity.class, new Intent().putExtra("maxTime", "60000"));
        shows(gallery, R.id.video_time, "01:05");
        assertEquals(1, SignedIn.views(gallery.getWindow().getDecorView(), android.widget.TextView.class).stream()
                .filter(t -> t.getId() == R.id.video_time).count());
    }

    @Test
    public void addedSubtitleOffersItsColoursAnglesAndSizes() throws Exception {
        SignedIn.user();
        // The edit screen opens the subtitle editor this way when no recognition is wanted.
        CameraNeedData.getInstance().setNoRecogntion(true);
        NvCaptionActivity editor = SignedIn.open(NvCaptionActivity.class, new Intent().putExtra("resultVideoPath", recording().getPath()));
        editor.findViewById(R.id.add_caption_btn).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((InputDialog) input).setUserInputText("Turn left");
        SignedIn.tap(input.getWindow().getDecorView(), "确定");
        editor.findViewById(R.id.text_edit).performClick();
        RecyclerView styles = editor.findViewById(R.id.recycler_view);
        int[] tabs = {R.id.tv_tab_color, R.id.tv_tab_degree, R.id.tv_tab_textsize};
        int[] rows = {R.id.tv_edit_color, R.id.tv_edti_font, R.id.tv_edit_size};
        for (int i = 0; i < tabs.length; i++) {
            editor.findViewById(tabs[i]).performClick();
            int row = rows[i];
            SignedIn.until("the tab's choices show", () -> {
                SignedIn.layout(editor);
                return styles.getChildCount() > 0 && styles.getChildAt(0).findViewById(row) != null;
            });
        }
    }
}
