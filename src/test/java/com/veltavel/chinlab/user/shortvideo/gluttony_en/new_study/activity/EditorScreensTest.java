/*
 * Opens the short recorder as a signed-in user and checks that both deleting the last take and
 * closing the screen ask for confirmation first. dialogTexts collects the text of every TextView
 * in the latest dialog's window, so each check looks for a known phrase among them. The shared
 * camera data is reset to type 0 before each test because the singleton keeps its value between
 * tests.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The recorder's confirm dialogs. */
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
        // Asserting isShowing makes the check fail if the latest dialog was already dismissed,
        // instead of reading stale texts.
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
        // The second click shows a new dialog, which replaces the first as the latest one that
        // dialogTexts reads.
        recorder.findViewById(R.id.iv_close).performClick();
        assertTrue(dialogTexts().contains("退出拍摄"));
    }
}
