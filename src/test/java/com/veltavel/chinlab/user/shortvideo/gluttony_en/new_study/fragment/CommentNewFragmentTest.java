/*
 * Drives a player's comment sheet in Robolectric against backend records read through Held. A
 * comment is sent from the input bar and liked, and blank or unfinished input is kept back.
 * Replies go under their parent and page with more, own comments are deleted, and others' are
 * reported by long press. Each test starts logged in through openTheSheet and opens further sheets
 * with open after switching users through PhoneLogin. The static row and replies helpers, shared
 * with CommentHelpTabTest, find content by the text shown, which is why test texts end in
 * System.nanoTime.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CommentNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Held;
import backend.PhoneLogin;

/** The comment sheet of a player: the list from the stand-in, a new comment, a reply, a like and a delete. */
@RunWith(RobolectricTestRunner.class)
public class CommentNewFragmentTest {
    /**
     * Video id set as the current one for comments, and matched against video_id in mine and in
     * the API replies.
     */
    private static final String VIDEO = "6";
    /**
     * Id of the account logged in before each test; stored user_id and to_uid values and the
     * report's impeach_id are compared with it.
     */
    private String userId;
    private CommentNewFragment sheet;

    @Before
    public void openTheSheet() throws Exception {
        userId = PhoneLogin.login("13800000006");
        sheet = open();
    }

    /** Opens the sheet for the user logged in, as PlayerNewActivity.showComment does. */
    private static CommentNewFragment open() throws Exception {
        AppCompatActivity player = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublicResource.getInstance().setNowCommentByVideo(VIDEO);
        PublicResource.getInstance().setNowVideoByAuthor("100001");
        CommentNewFragment sheet = CommentNewFragment.newInstance(3, "avatar/100001.png", "Lily", null, false, "4", "", null, "100001", "1", "", 4);
        sheet.show(player.getSupportFragmentManager(), "comment");
        // The wait also requires the list's adapter, so rows can be searched as soon as open
        // returns.
        PhoneLogin.waitFor(() -> sheet.getView() != null && ((RecyclerView) sheet.getView().findViewById(R.id.recyclerview)).getAdapter() != null);
        return sheet;
    }

    private List<JsonObject> mine() {
        // Only this user's comments on this video. The tests take the last entry as the newest, so
        // they rely on Held listing comments in the order stored.
        return Held.comments().stream().filter(c -> c.get("user_id").getAsString().equals(userId)
                && c.get("video_id").getAsString().equals(VIDEO)).collect(Collectors.toList());
    }

    private static List<JsonObject> with(String text) {
        return Held.comments().stream().filter(c -> c.get("comment").getAsString().equals(text)).collect(Collectors.toList());
    }

    /** Opens the input bar from the sheet's comment field and presses Send with the text. */
    private Dialog send(String text) {
        sheet.getView().findViewById(R.id.fl_comment).performClick();
        return type(text);
    }

    /** Writes the text into the input bar just opened and presses Send. */
    private static Dialog type(String text) {
        // Idling lets the dialog posted by the click be shown, so getLatestDialog is the bar just
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bar = ShadowDialog.getLatestDialog();
        EditText input = bar.findViewById(R.id.et_comment);
        input.setText(text);
        // Sending is the editor's IME_ACTION_SEND, not a button;
        // anEditorActionOtherThanSendKeepsTheComment checks what another action does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return bar;
    }

    /** The row of the sheet's list that shows this comment, or null. */
    private static View row(CommentNewFragment sheet, String text) throws Exception {
        return row(sheet, R.id.recyclerview, text);
    }

    /** The row of one of the sheet's lists (comments or help) that shows this text, or null. */
    static View row(CommentNewFragment sheet, int listId, String text) throws Exception {
        PhoneLogin.settle();
        RecyclerView list = sheet.getView().findViewById(listId);
        // An unlaid-out RecyclerView attaches no children, so the list is measured and laid out at
        // 1080 by 4000 pixels; a row below that height is not found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            // contentEquals compares the shown CharSequence without converting it. There is no
            // break, so when several rows match the last one is returned, and null when none does.
            if (content != null && text.contentEquals(content.getText())) {
                row = list.getChildAt(i);
            }
        }
        return row;
    }

    /** The replies shown under a row. */
    static String replies(View row) {
        RecyclerView sons = row.findViewById(R.id.recycler_view_son);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < sons.getChildCount(); i++) {
            // Each reply's text ends with a newline, and callers test with contains on a
            // "name:text" piece, so a reply is found in any position.
            shown.append(((TextView) sons.getChildAt(i).findViewById(R.id.tv_context_son)).getText()).append('\n');
        }
        return shown.toString();
    }

    @Test
    public void aNewCommentIsStoredAndHeadsTheList() throws Exception {
        int before = mine().size();
        String text = "Clear and slow, thanks " + System.nanoTime();
        send(text);
        // waitFor only proves the count grew; the next lines check that it grew by exactly one and
        // that the newest entry carries the text.
        PhoneLogin.waitFor(() -> mine().size() > before);

        assertEquals(before + 1, mine().size());
        assertEquals(text, mine().get(mine().size() - 1).get("comment").getAsString());
        View row = row(sheet, text);
        assertTrue("the new comment is in the list", row != null);

        // Liking it from its row.
        String like = userId + ":" + mine().get(mine().size() - 1).get("id").getAsString();
        row.findViewById(R.id.tv_zan_father).performClick();
        PhoneLogin.waitFor(() -> Held.commentLikes().contains(like));
        assertTrue(Held.commentLikes().contains(like));
    }

    /** The sends this user made from the comment bar (action 33). */
    private long sends() {
        return Held.actions().stream().filter(a -> a.get("user_id").getAsString().equals(userId)
                && a.has("params") && a.get("params").getAsString().contains("\"action_id\":33")).count();
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        int before = mine().size();
        long sendsBefore = sends();
        // Three spaces only: the sheet must treat whitespace as blank, storing nothing and logging
        // no send.
        Dialog bar = send("   ");
        PhoneLogin.settle();
        assertEquals(before, mine().size());
        assertEquals(sendsBefore, sends());
        assertTrue("the input bar stays open", bar.isShowing());
    }

    @Test
    public void anEditorActionOtherThanSendKeepsTheComment() throws Exception {
        sheet.getView().findViewById(R.id.fl_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bar = ShadowDialog.getLatestDialog();
        EditText input = bar.findViewById(R.id.et_comment);
        input.setText("Half written");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("the input bar stays open", bar.isShowing());
        assertEquals("Half written", input.getText().toString());
    }

    @Test
    public void aReplyToSomeoneElsesCommentGoesUnderIt() throws Exception {
        String theirs = "Is the t in water soft? " + System.nanoTime();
        send(theirs);
        PhoneLogin.waitFor(() -> !with(theirs).isEmpty());
        String parent = with(theirs).get(0).get("id").getAsString();

        // newUser switches the session to a fresh account, so the reply comes from someone other
        // than the comment's writer.
        String replier = PhoneLogin.newUser();
        CommentNewFragment other = open();
        // Someone else's comment offers a reply (no delete), the bar naming whom it answers.
        row(other, theirs).findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_comment);
        // The hint names the writer as Max, the nickname the test expects for the account logged
        // in by openTheSheet.
        assertEquals(other.getString(R.string.replay_user) + "@Max", input.getHint().toString());
        String reply = "Yes, it is a flap " + System.nanoTime();
        type(reply);
        PhoneLogin.waitFor(() -> !with(reply).isEmpty());

        JsonObject stored = with(reply).get(0);
        assertEquals(parent, stored.get("comment_id").getAsString());
        assertEquals(replier, stored.get("user_id").getAsString());
        assertEquals(userId, stored.get("to_uid").getAsString());
        assertTrue(replies(row(other, theirs)).contains("Max:" + reply));
        // Opened again, the sheet shows it under its parent as the stand-in keeps it.
        assertTrue(replies(row(open(), theirs)).contains("Max:" + reply));
    }

    @Test
    public void moreGoesOnceEveryReplyIsShown() throws Exception {
        String theirs = "Which vowel is it? " + System.nanoTime();
        send(theirs);
        PhoneLogin.waitFor(() -> !with(theirs).isEmpty());
        String parent = with(theirs).get(0).get("id").getAsString();
        String replier = PhoneLogin.newUser();
        for (int i = 1; i <= 6; i++) {
            // blockingFirst completes each call before the next, so the six replies are stored in
            // order before the sheet opens; Short 6, the last, is the one checked after more is
            // tapped.
            RetrofitClient.apiService.userCommentReply(VIDEO, "Short " + i, parent, replier, "", "", parent, "2", userId, "", "Max", "2", "1")
                    .blockingFirst();
        }
        CommentNewFragment other = open();
        RecyclerView sons = row(other, theirs).findViewById(R.id.recycler_view_son);
        sons.getChildAt(sons.getChildCount() - 1).findViewById(R.id.tv_more).performClick();
        PhoneLogin.settle();
        View row = row(other, theirs);
        assertTrue(replies(row).contains("Max:Short 6"));
        sons = row.findViewById(R.id.recycler_view_son);
        for (int i = 0; i < sons.getChildCount(); i++) {
            assertFalse("no more replies to load", sons.getChildAt(i).findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void anOwnCommentIsDeletedAfterConfirming() throws Exception {
        String text = "Posted by mistake " + System.nanoTime();
        send(text);
        PhoneLogin.waitFor(() -> !with(text).isEmpty());
        // On one's own comment a tap on ll_content offers a dialog whose tv_1 deletes; on someone
        // else's it opens the reply bar, as aReplyToSomeoneElsesCommentGoesUnderIt shows.
        row(sheet, text).findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        PhoneLogin.waitFor(() -> with(text).isEmpty());

        assertTrue(with(text).isEmpty());
        assertTrue("the comment left the list", row(sheet, text) == null);
    }

    /** A row shown again for another video comment keeps no tap of the one before: no delete from the frame, no report sheet on one's own. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowShownForAnotherCommentKeepsNoneOfItsTaps() throws Exception {
        // Two beans that differ in writer and comment_id, the first by userId and the second by
        // 100001, so one holder can be bound to each in turn.
        List<CommentAllBean.ResultBean> beans = new ArrayList<>();
        for (String user : new String[]{userId, "100001"}) {
            CommentAllBean.ResultBean bean = new CommentAllBean.ResultBean();
            bean.setUser_id(user);
            bean.setComment_id("c" + user);
            bean.setComment("Dubbed it");
            bean.setComment_type(2);
            bean.setVideo_img("img/1.png");
            bean.setVideo_name("placeholder.mp4");
            beans.add(bean);
        }
        // The adapter is built directly, outside the sheet's list, with raw types;
        // createViewHolder and bindViewHolder go through RecyclerView's own entry points.
        RecyclerView.Adapter rows = new CommentNewAdapter(sheet.getActivity(), beans, sheet, "", "100001", "1", 4);
        RecyclerView.ViewHolder row = rows.createViewHolder(sheet.getView().findViewById(R.id.recyclerview), 0);
        Dialog before = ShadowDialog.getLatestDialog();
        rows.bindViewHolder(row, 0);
        // Binding the same holder to the own comment and then to the other one reproduces
        // recycling; a listener kept from the first bind would offer a delete on the fl_video tap.
        rows.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.fl_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no delete is offered", ShadowDialog.getLatestDialog() == before);

        rows.bindViewHolder(row, 0);
        ((ViewGroup) sheet.getActivity().findViewById(android.R.id.content)).addView(row.itemView);
        // A lone ACTION_DOWN with no UP becomes a long press once the looper is idled for 700 ms.
        row.itemView.findViewById(R.id.ll_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue("no report sheet is offered", ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void aLongPressOnSomeoneElsesCommentOffersToReportIt() throws Exception {
        String theirs = "Say it once more " + System.nanoTime();
        send(theirs);
        PhoneLogin.waitFor(() -> !with(theirs).isEmpty());
        PhoneLogin.newUser();
        View back = row(open(), theirs).findViewById(R.id.ll_back);
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // tv_3 in the long-press dialog starts the report screen, whose intent must carry the
        // writer's id and the comment text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_3).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(userId, report.getStringExtra("impeach_id"));
        assertEquals(theirs, report.getStringExtra("im_content"));
    }

    @Test
    public void aPressSoonAfterATapWaitsItsOwnLongClickTime() throws Exception {
        String theirs = "Tap it then hold it " + System.nanoTime();
        send(theirs);
        PhoneLogin.waitFor(() -> !with(theirs).isEmpty());
        PhoneLogin.newUser();
        View back = row(open(), theirs).findViewById(R.id.ll_back);
        // Counting shown dialogs, not only the latest one, lets the test require exactly one new
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The second press comes at event time 400. By the next check the looper has run 300 + 400
        // = 700 ms since the first down, so a timer left running by the tap would already have
        // fired.
        back.dispatchTouchEvent(MotionEvent.obtain(400, 400, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("no long click 400 ms into the second press", dialogs, ShadowDialog.getShownDialogs().size());
        // Another 300 ms makes 700 since the second down, and now exactly one dialog, the
        // long-press one, must have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }
}
