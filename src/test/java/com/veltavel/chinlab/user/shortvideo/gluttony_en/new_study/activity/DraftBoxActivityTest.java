/*
 * Exercises drafts end to end. A voice recording is opened on the publish screen and saved as a
 * draft, and a fresh DraftBoxActivity then lists it. From there a row is opened, edited into a
 * publish, selected and deleted in edit mode, or dropped from the list when its file is gone. The
 * list is measured and laid out by hand before rows are read. Each check against a newly built
 * draft list proves a change was kept, not just shown.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.openForAudio;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.recording;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.TestBackend;

/** Drafts: saved from the publish screen, listed for the user, deleted, published. */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // Every test starts logged in as this phone, and the published video is later expected
        // under user 100006.
        PublishTest.logIn("13800000006");
    }

    /** Saves a voice recording with the description as a draft and returns the draft list the profile opens. */
    private DraftBoxActivity saveDraft(String description) throws Exception {
        ReleaseVideoActivity screen = openForAudio(recording("draft.mp3"));
        ((EditText) screen.findViewById(R.id.et_video_describe)).setText(description);
        screen.findViewById(R.id.iv_draft).performClick();
        // The exact toast text confirms the save, and the publish screen closes on it.
        assertEquals("已经保存为草稿，请去个人中心查看", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Clearing started activities leaves the next getNextStartedActivity to return only what
        // the draft list starts.
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get();
    }

    private static RecyclerView list(DraftBoxActivity box) {
        RecyclerView list = box.findViewById(R.id.recycler_view);
        // Measures and lays out at a fixed 480 by 2000 so rows exist as children; without it
        // getChildAt(0) finds nothing, and calling list again lays out changes.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void aSavedDraftIsListedAndPublishedFromTheList() throws Exception {
        RecyclerView rows = list(saveDraft("Published from drafts"));
        assertEquals(1, rows.getAdapter().getItemCount());

        // Outside edit mode a row click opens the publish screen with the draft as the draftbox
        // parcel.
        rows.getChildAt(0).findViewById(R.id.ll_back).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        DraftBoxBean draft = open.getParcelableExtra("draftbox");
        assertEquals("Published from drafts", draft.getDescription());

        // Set on the shared CameraNeedData before the publish screen is built from the draft's
        // intent.
        CameraNeedData.getInstance().setNoRecogntion(false);
        ReleaseVideoActivity screen = Robolectric.buildActivity(ReleaseVideoActivity.class, open).setup().get();
        assertEquals("Published from drafts", ((EditText) screen.findViewById(R.id.et_video_describe)).getText().toString());
        screen.findViewById(R.id.iv_release).performClick();
        assertTrue("the report opens", waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ReleaseReportActivity.class.getName());
        }));
        // The backend now holds a video of user 100006 titled with the draft's description.
        assertTrue(TestBackend.videos().stream().anyMatch(v -> v.get("user_id").getAsString().equals("100006")
                && v.get("video_title").getAsString().equals("Published from drafts")));
        // After publishing, a fresh list shows no draft.
        assertEquals("the published draft is gone", 0,
                list(Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void aRetellDraftIsTitledAsOne() throws Exception {
        ReleaseVideoActivity screen = openForAudio(recording("retell.mp3"));
        // The type is set after the screen opens but before saving, and the saved draft's title
        // follows type 5.
        CameraNeedData.getInstance().setType(5);
        screen.findViewById(R.id.iv_draft).performClick();
        RecyclerView rows = list(Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get());
        assertEquals("#复述大意", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aDraftIsDeletedInEditMode() throws Exception {
        DraftBoxActivity box = saveDraft("To delete");
        RecyclerView rows = list(box);
        // tv_right turns edit mode on, so the next row click selects the row instead of opening
        // it.
        box.findViewById(R.id.tv_right).performClick();
        list(box).getChildAt(0).findViewById(R.id.ll_back).performClick();
        assertEquals(android.view.View.VISIBLE, box.findViewById(R.id.tv_delete).getVisibility());
        box.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm queued before the counts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list held from before the deletion updates in place, and the fresh list below shows
        // the deletion was kept.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, list(Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get())
                .getAdapter().getItemCount());
    }

    @Test
    public void aSecondDeletionDeletesTheDraftThenSelected() throws Exception {
        saveDraft("First");
        // A draft's id is the second it is saved in.
        Thread.sleep(1100);
        DraftBoxActivity box = saveDraft("Second");
        assertEquals(2, list(box).getAdapter().getItemCount());
        // The first round deletes the top draft; in the second the remaining draft is now on top
        // and selected, and it, not the first selection, must go.
        for (int round = 0; round < 2; round++) {
            // The buttons take a second click only 300 ms after the first.
            Thread.sleep(350);
            box.findViewById(R.id.tv_right).performClick();
            list(box).getChildAt(0).findViewById(R.id.ll_back).performClick();
            box.findViewById(R.id.tv_delete).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(0, list(box).getAdapter().getItemCount());
        assertEquals(0, list(Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get())
                .getAdapter().getItemCount());
    }

    @Test
    public void aDraftsIdIsTheSecondItIsSavedIn() throws Exception {
        // Ids are whole seconds: a draft saved at 1234.9 s gets id 1234, which lies between before
        // and after.
        long before = System.currentTimeMillis() / 1000;
        RecyclerView rows = list(saveDraft("Saved now"));
        long after = System.currentTimeMillis() / 1000;
        rows.getChildAt(0).findViewById(R.id.ll_back).performClick();
        DraftBoxBean saved = shadowOf(app).getNextStartedActivity().getParcelableExtra("draftbox");
        assertTrue("id " + saved.getId() + " is not a second from " + before + " to " + after,
                saved.getId() >= before && saved.getId() <= after);
    }

    @Test
    public void aDraftWhoseRecordingIsGoneIsNotListed() throws Exception {
        DraftBoxActivity box = saveDraft("File removed");
        RecyclerView rows = list(box);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.ll_back).performClick();
        DraftBoxBean saved = shadowOf(app).getNextStartedActivity().getParcelableExtra("draftbox");
        // Removes the recording the draft points to.
        assertTrue(new File(saved.getVideoPath()).delete());
        // A fresh list leaves out the draft whose file is missing.
        assertEquals(0, list(Robolectric.buildActivity(DraftBoxActivity.class, new Intent(app, DraftBoxActivity.class)).setup().get())
                .getAdapter().getItemCount());
    }
}
