/*
 * Drives the study-target screens through their own views and checks each result in up to three
 * places: the user record the backend keeps (read by stored()), the shared PublicResource
 * singleton, and what the screen shows or toasts. Each test signs in its own user with
 * SignedIn.user() first, so the record it reads back belongs to that test alone. Saving completes
 * after the tap, so the tests poll with until() before asserting. The last test pauses and resumes
 * the target screen around the edit to see the new goal carried back.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.started;
import static backend.SignedIn.stored;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.SignedIn;

/** The learning goal and the daily target, set from their screens and kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TargetTest {

    @Test
    public void dailyTargetPickedIsSaved() throws Exception {
        String userId = SignedIn.user();
        MyStudyInfoActivity screen = SignedIn.open(MyStudyInfoActivity.class, new Intent());
        // settle() lets the screen's initial loading finish before the edit button is pressed, so
        // the picker opens over the loaded values.
        settle();
        screen.findViewById(R.id.tv_right).performClick();
        // Picking value 2 on the first picker leads to 2700 seconds being saved, which the screen
        // then shows as "/45", since 2700 / 60 = 45 minutes.
        SignedIn.views(screen.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(2);
        SignedIn.tap(screen.getWindow().getDecorView(), "保存");

        // Polls the shared singleton because the save round trip finishes after the tap; the
        // stored record is read only once this holds.
        until("the target is kept", () -> PublicResource.getInstance().getUserTargetDuration() == 2700);
        assertEquals(2700, stored(userId).get("user_target_duration").getAsInt());
        assertEquals("/45", ((TextView) screen.findViewById(R.id.tv_mubiao_time)).getText().toString());
        assertEquals("每日目标时长已调整为45分钟", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goalWrittenIsSaved() throws Exception {
        String userId = SignedIn.user();
        SetTargetActivity set = SignedIn.open(SetTargetActivity.class, new Intent());
        set.findViewById(R.id.tv_edit).performClick();
        // started() hands over the intent that the edit button launched, so the edit screen opens
        // exactly as the target screen started it.
        EditTargetActivity edit = SignedIn.open(EditTargetActivity.class, started());
        assertFalse("no goal yet, no confirm", edit.findViewById(R.id.btn_confirm).isClickable());
        ((EditText) edit.findViewById(R.id.et)).setText("Watch a film without subtitles");
        edit.findViewById(R.id.btn_confirm).performClick();

        until("the goal screen closes", edit::isFinishing);
        assertEquals("Watch a film without subtitles", stored(userId).get("user_target").getAsString());
        assertEquals("Watch a film without subtitles", PublicResource.getInstance().getUserTarget());
    }

    @Test
    public void goalOverTheLimitIsRefused() throws Exception {
        String userId = SignedIn.user();
        EditTargetActivity edit = SignedIn.open(EditTargetActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.et)).setText("x".repeat(33));
        edit.findViewById(R.id.btn_confirm).performClick();
        settle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_too_much), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertFalse(stored(userId).has("user_target"));
    }

    @Test
    public void goalWrittenIsShownOnReturn() throws Exception {
        SignedIn.user();
        ActivityController<SetTargetActivity> set = Robolectric.buildActivity(SetTargetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetTargetActivity.class)).setup();
        set.get().findViewById(R.id.tv_edit).performClick();
        // Pausing the target screen while the editor is open lets resume() below replay the return
        // to it, and the goal is read only after that return.
        set.pause();
        EditTargetActivity edit = SignedIn.open(EditTargetActivity.class, started());
        ((EditText) edit.findViewById(R.id.et)).setText("Read a novel in English");
        edit.findViewById(R.id.btn_confirm).performClick();
        until("the goal screen closes", edit::isFinishing);

        set.resume();
        assertEquals("Read a novel in English", ((TextView) set.get().findViewById(R.id.tv_target)).getText().toString());
    }
}
