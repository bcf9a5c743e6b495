/*
 * Drives the help tab of a post's comment sheet end to end in Robolectric, against the backend
 * records read through Held. Help replies are posted from the input bar, thanked, answered, paged
 * with more and deleted. Each test logs in through PhoneLogin, opens a sheet with open, which
 * switches to the help tab, and finds rows through the list helpers shared with
 * CommentNewFragmentTest. The input bar is reached by child index through bar, and every test text
 * ends in System.nanoTime, so lookups by text find only this run's records.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SelectRemindActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Held;
import backend.PhoneLogin;
import backend.SignedIn;

/** The help tab of a post's comment sheet: help replies, thanks, replies under them and deletes. */
@RunWith(RobolectricTestRunner.class)
public class CommentHelpTabTest {
    private static final String POST = "7";

    /** Opens the sheet of the post for the user logged in, as FocusDelegate.setComment does, and turns to its help tab. */
    private static CommentNewFragment open() throws Exception {
        // A bare AppCompatActivity serves only as host for the sheet's fragment manager; each call
        // builds a new one, so each open gives a separate sheet.
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The shared PublicResource singleton is set before the sheet is shown, so any read of the
        // current post or author during show already sees these values.
        PublicResource.getInstance().setNowCommentByVideo(POST);
        PublicResource.getInstance().setNowVideoByAuthor("100001");
        CommentNewFragment sheet = CommentNewFragment.newInstance(2, "avatar/100001.png", "Lily", null, false, "", "", null,
                "100001", "2", "", 6, "", new ArrayList<>(), "Is my intonation right?");
        sheet.show(feed.getSupportFragmentManager(), "comment");
        PhoneLogin.waitFor(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.fl_comment_help).performClick();
        return sheet;
    }

    /**
     * Matches help replies by exact text; with the nanoTime suffix the list holds one entry once
     * stored and none after a delete.
     */
    private static List<JsonObject> with(String text) {
        return Held.assists().stream().filter(c -> c.get("comment").getAsString().equals(text)).collect(Collectors.toList());
    }

    /** The help bar just opened: its text field, its "@", its mic and its send button. */
    private static ViewGroup bar() {
        // Idling the main looper lets the dialog posted by the earlier click be shown, so
        // getLatestDialog returns the bar and not an older dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // The helpers reach the bar's children by index, so the order listed above is something
        // every test here depends on.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void type(String text) {
        ViewGroup bar = bar();
        ((EditText) bar.getChildAt(0)).setText(text);
        // Unlike the comment bar in CommentNewFragmentTest, sending here is a click on the send
        // button, not an editor action.
        bar.getChildAt(3).performClick();
    }

    /** Writes a help reply from the sheet's input field; returns its id in the stand-in. */
    private static String post(CommentNewFragment sheet, String text) throws Exception {
        sheet.getView().findViewById(R.id.fl_comment).performClick();
        type(text);
        // Waiting on the stored record makes the id available before any row is searched; get(0)
        // is the one match thanks to the nanoTime suffix.
        PhoneLogin.waitFor(() -> !with(text).isEmpty());
        return with(text).get(0).get("id").getAsString();
    }

    /** The row of the help list that shows this text, or null. */
    private static View row(CommentNewFragment sheet, String text) throws Exception {
        // Searches the help list instead of the comment list; the shared helper settles, lays the
        // list out and returns the last row whose tv_content matches.
        return CommentNewFragmentTest.row(sheet, R.id.recyclerview_help, text);
    }

    private static RecyclerView sons(View row) {
        return row.findViewById(R.id.recycler_view_son);
    }

    @Test
    public void aHelpReplyIsListedAndThankedByAnotherButNotByItsWriter() throws Exception {
        String helper = PhoneLogin.newUser();
        CommentNewFragment sheet = open();
        String text = "Let it fall at the end " + System.nanoTime();
        String id = post(sheet, text);
        JsonObject stored = with(text).get(0);
        assertEquals(helper, stored.get("user_id").getAsString());
        assertEquals(POST, stored.get("video_id").getAsString());
        assertEquals("[]", stored.get("media").getAsString());
        View row = row(sheet, text);
        assertTrue("the help reply is in the list", row != null);

        // Thanking one's own help reply is refused on the spot.
        row.findViewById(R.id.tv_zan_father).performClick();
        PhoneLogin.settle();
        assertEquals(sheet.getString(R.string.thx_me_no), ShadowToast.getTextOfLatestToast());
        // Thanks are kept as "user:id" strings, so a suffix match on the reply id shows that no
        // thanks at all reached the store.
        assertTrue(Held.thanks().stream().noneMatch(t -> t.endsWith(":" + id)));

        // A second account is logged in and a new sheet opened under it, so the thanks come from
        // someone other than the writer.
        String author = PhoneLogin.login("13800000001");
        CommentNewFragment theirs = open();
        row(theirs, text).findViewById(R.id.tv_zan_father).performClick();
        PhoneLogin.waitFor(() -> Held.thanks().contains(author + ":" + id));
        assertTrue(Held.thanks().contains(author + ":" + id));
        assertEquals("1", ((TextView) row(theirs, text).findViewById(R.id.tv_zan_father)).getText().toString());
    }

    @Test
    public void theAtNamesAUserPickedOnTheRemindScreen() throws Exception {
        PhoneLogin.newUser();
        open().getView().findViewById(R.id.fl_comment).performClick();
        ViewGroup bar = bar();
        // The "@" button starts SelectRemindActivity; Robolectric only records the start, so the
        // test builds the activity from that intent.
        bar.getChildAt(1).performClick();
        SelectRemindActivity remind = Robolectric.buildActivity(SelectRemindActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) remind.findViewById(R.id.et)).setText("Lily");
        View list = remind.findViewById(R.id.recycler_view);
        TextView[] name = new TextView[1];
        // Search results arrive asynchronously, so each poll lays the activity out again before
        // looking for the "@ Lily" row. The one-element array carries the found view out of the
        // lambda, which can only capture effectively final locals.
        PhoneLogin.waitFor(() -> {
            SignedIn.layout(remind);
            return (name[0] = SignedIn.views(list, TextView.class).stream().filter(t -> t.getText().toString().equals("@ Lily")).findFirst().orElse(null)) != null;
        });
        // The row's tap target.
        View row = name[0];
        // Climbs from the name up to the list's direct child, the row itself, so rl_back is
        // searched inside that row only.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_back).performClick();
        String text = "@Lily listen to the end " + System.nanoTime();
        assertEquals("@Lily ", ((EditText) bar.getChildAt(0)).getText().toString());
        ((EditText) bar.getChildAt(0)).append(text.substring(6));
        bar.getChildAt(3).performClick();
        PhoneLogin.waitFor(() -> !with(text).isEmpty());
        // The pick is stored in media as JSON naming user 100001, the id the sheet was opened
        // with.
        assertTrue(with(text).get(0).get("media").getAsString().contains("\"user_id\":\"100001\""));
    }

    @Test
    public void repliesUnderAHelpReplyShowThereTheRestComeOnMoreAndOnesOwnIsDeleted() throws Exception {
        String helper = PhoneLogin.newUser();
        String text = "Stress the second syllable " + System.nanoTime();
        String id = post(open(), text);
        String nick = with(text).get(0).get("user_nikename").getAsString();

        String author = PhoneLogin.login("13800000001");
        CommentNewFragment sheet = open();
        // Tapping someone else's help reply opens a reply bar whose hint names the writer, instead
        // of the delete dialog that an own reply gets.
        row(sheet, text).findViewById(R.id.ll_content).performClick();
        EditText input = (EditText) bar().getChildAt(0);
        assertEquals(sheet.getString(R.string.replay_user) + "@" + nick, input.getHint().toString());
        String reply = "Like this? " + System.nanoTime();
        type(reply);
        PhoneLogin.waitFor(() -> !with(reply).isEmpty());
        JsonObject stored = with(reply).get(0);
        assertEquals(id, stored.get("comment_id").getAsString());
        assertEquals(helper, stored.get("to_uid").getAsString());
        assertTrue(CommentNewFragmentTest.replies(row(sheet, text)).contains(nick + ":" + reply));

        // Five more through the app's client: opened again, the sheet shows the first ones, the last comes on "more".
        for (int i = 1; i <= 5; i++) {
            // blockingFirst waits for each API call to finish, so all five are stored, in order,
            // before the sheet is opened again.
            RetrofitClient.apiService.userAssistCommentReply(POST, "More " + i, id, author, "", "Lily", id, "2", helper, "", nick, "2", "[]")
                    .blockingFirst();
        }
        // A newly opened sheet loads its replies again. Of the six replies, More 5 is the sixth
        // and must stay hidden until more is tapped.
        sheet = open();
        View row = row(sheet, text);
        assertFalse(CommentNewFragmentTest.replies(row).contains("More 5"));
        sons(row).getChildAt(sons(row).getChildCount() - 1).findViewById(R.id.tv_more).performClick();
        PhoneLogin.settle();
        assertTrue(CommentNewFragmentTest.replies(row(sheet, text)).contains(nick + ":More 5"));

        // One's own reply: a tap offers to delete it.
        sons(row(sheet, text)).getChildAt(0).findViewById(R.id.rl_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        PhoneLogin.waitFor(() -> with(reply).isEmpty());
        assertTrue(with(reply).isEmpty());
        assertFalse(CommentNewFragmentTest.replies(row(sheet, text)).contains(nick + ":" + reply));
    }

    @Test
    public void moreGoesOnceEveryReplyUnderAHelpReplyIsShown() throws Exception {
        String helper = PhoneLogin.newUser();
        String text = "Round the lips " + System.nanoTime();
        String id = post(open(), text);
        String nick = with(text).get(0).get("user_nikename").getAsString();
        String author = PhoneLogin.login("13800000001");
        for (int i = 1; i <= 6; i++) {
            RetrofitClient.apiService.userAssistCommentReply(POST, "Again " + i, id, author, "", "Lily", id, "2", helper, "", nick, "2", "[]")
                    .blockingFirst();
        }
        CommentNewFragment sheet = open();
        View row = row(sheet, text);
        sons(row).getChildAt(sons(row).getChildCount() - 1).findViewById(R.id.tv_more).performClick();
        PhoneLogin.settle();
        // The row is looked up again after loading, since the view found earlier may no longer be
        // the one showing this help reply.
        row = row(sheet, text);
        assertTrue(CommentNewFragmentTest.replies(row).contains(nick + ":Again 6"));
        for (int i = 0; i < sons(row).getChildCount(); i++) {
            assertFalse("no more replies to load", sons(row).getChildAt(i).findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void anOwnHelpReplyIsDeletedAfterConfirming() throws Exception {
        PhoneLogin.newUser();
        CommentNewFragment sheet = open();
        String text = "Meant for another post " + System.nanoTime();
        post(sheet, text);
        // On one's own help reply this tap offers a dialog whose tv_1 deletes; on someone else's
        // it opens the reply bar instead.
        row(sheet, text).findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        PhoneLogin.waitFor(() -> with(text).isEmpty());

        assertTrue(with(text).isEmpty());
        assertTrue("the help reply left the list", row(sheet, text) == null);
    }
}
