package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The recorders' and editors' own screens and their confirm dialogs. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest {

    @Before
    public void logIn() throws Exception {
        PublishTest.logIn("13800000003");
        ShadowChoreographer.setPaused(true);
        CameraNeedData.getInstance().setType(0);
    }

    /** The texts the dialog shown last holds. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = new ArrayList<>();
        SignedIn.views(dialog.getWindow().getDecorView(), TextView.class).forEach(t -> texts.add(t.getText().toString()));
        return texts;
    }

    @Test
    public void theRecorderAsksBeforeDeletingATakeAndBeforeLeaving() {
        ShortHomeActivity recorder = open(ShortHomeActivity.class, new Intent());
        recorder.findViewById(R.id.ll_del_last).performClick();
        assertTrue(dialogTexts().contains("确定删除上一段视频？"));
        recorder.findViewById(R.id.iv_close).performClick();
        assertTrue(dialogTexts().contains("退出拍摄"));
    }

    /** The older recorder, which nothing starts now, opened by its manifest entry. */
    @Test
    public void theOlderRecorderCountsThePractice() {
        NvHomeActivity recorder = open(NvHomeActivity.class, new Intent());
        int next = PublicResource.getInstance().getUserOutputCount() + 1;
        assertTrue(((TextView) recorder.findViewById(R.id.tv_time_tip)).getText().toString().endsWith("第" + next + "次口语练习"));
    }

    @Test
    public void theOlderEditorOpensAVoiceRecordingsCaptions() throws Exception {
        String audio = PublishTest.recording("older.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(4500, 0));
        // As the older recorder hands on a voice recording.
        NvEditActivity editor = open(NvEditActivity.class, new Intent().putExtra("audioPathList", new ArrayList<>(List.of(audio)))
                .putExtra("fileType", 3).putExtra("audioTime", 4500L));
        editor.findViewById(R.id.tv_add_cap).performClick();
        Intent captions = SignedIn.started();
        assertEquals(NvAudioCaptionActivity.class.getName(), captions.getComponent().getClassName());
        assertEquals(audio, captions.getStringExtra("resultVideoPath"));
    }

    /** The older caption editor, which nothing starts now, opened by its manifest entry with the clip it reads. */
    @Test
    public void theOlderCaptionEditorAsksBeforeLeaving() throws Exception {
        CameraNeedData.getInstance().setNoRecogntion(true);
        Activity captions = open(NvCaptionActivity.class, new Intent().putExtra("resultVideoPath", RecordScreensTest.clip()));
        assertEquals("字幕", ((TextView) captions.findViewById(R.id.tv_title)).getText().toString());
        captions.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        assertTrue(captions.isFinishing());
    }
}
