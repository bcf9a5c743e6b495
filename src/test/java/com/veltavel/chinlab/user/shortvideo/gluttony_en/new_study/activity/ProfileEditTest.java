/*
 * Checks the personal info and edit screens against the backend that SignedIn signs users in to,
 * covering a nickname, a sex choice and an over-long signature. Each test calls SignedIn.user()
 * first, keeps the returned id, and later reads that user's record back with stored(userId) to see
 * which fields the screens sent. Screens are opened either with Robolectric directly or through
 * SignedIn.open. started() returns the intent a tap launched, and the next screen is built from
 * that intent.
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
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SignedIn;

/** Profile fields changed from the personal-info screen reach the stand-in and show there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void newNicknameIsStoredAndShownOnReturn() throws Exception {
        String userId = SignedIn.user();
        // Kept as a controller rather than an activity so the screen can be paused and resumed
        // below, after which it must show the new nickname.
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)).setup();
        info.get().findViewById(R.id.rl_nick_name).performClick();
        // The nickname row must launch EditActivity; the editor is then built from this intent,
        // with whatever extras the row put in it.
        Intent edit = started();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());

        EditActivity screen = SignedIn.open(EditActivity.class, edit);
        ((EditText) screen.findViewById(R.id.et)).setText("  Nova ");
        // The typed value has spaces on both sides; the checks below expect it trimmed, in the
        // stored record and in PublicResource alike.
        screen.findViewById(R.id.btn_complete).performClick();
        // The edit screen finishing is the signal that the save has been handled.
        until("the edit screen closes once saved", screen::isFinishing);

        assertEquals("Nova", stored(userId).get("user_nikename").getAsString());
        assertEquals("Nova", PublicResource.getInstance().getUserNickName());
        // Pausing and resuming the same info screen is enough for it to show the new name; no new
        // activity is built.
        info.pause().resume();
        assertEquals("Nova", ((TextView) info.get().findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void sexPickedIsStoredAndShown() throws Exception {
        String userId = SignedIn.user();
        PersonalInfoActivity info = SignedIn.open(PersonalInfoActivity.class, new Intent());
        info.findViewById(R.id.rl_sex).performClick();
        // The sex row opens a dialog, and tv_nv is one of its options.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nv).performClick();

        // The label is polled rather than read at once; the same choice is stored under the
        // user_agent key as the string 2.
        until("the sex is shown", () -> "女".equals(((TextView) info.findViewById(R.id.tv_sex)).getText().toString()));
        assertEquals("2", stored(userId).get("user_agent").getAsString());
    }

    @Test
    public void signatureOverTheLimitIsRefused() throws Exception {
        String userId = SignedIn.user();
        // Type 3 with an empty last_str opens the editor for the signature, with no earlier text.
        EditActivity screen = SignedIn.open(EditActivity.class, new Intent().putExtra("type", 3).putExtra("last_str", ""));
        // With empty input the button is unclickable, so the refusal checked below comes from the
        // length of the text, not from its being empty.
        assertFalse("an empty signature is not sent", screen.findViewById(R.id.btn_complete).isClickable());
        ((EditText) screen.findViewById(R.id.et)).setText("x".repeat(61));
        // 61 characters are typed, and the screen must refuse them.
        screen.findViewById(R.id.btn_complete).performClick();
        // settle lets any request the tap could have started run to its end, so a signature sent
        // anyway would show in the record below.
        settle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_too_much), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The record has no user_autograph key at all, so nothing was saved.
        assertFalse(stored(userId).has("user_autograph"));
    }
}
