package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.InputDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import backend.SignedIn;

/** The subtitle editor of a recording: an added subtitle's style choices. */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreensTest {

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
