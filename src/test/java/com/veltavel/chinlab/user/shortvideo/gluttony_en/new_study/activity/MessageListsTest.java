/*
 * Builds message-centre content through the API, acting as other users, then opens the screens
 * that list it. fanAnswers signs up a fan and then the owner, writes the owner's comment, and has
 * the fan like and answer it; the likes and comments lists are NewMessagesNewActivity with
 * top_message_type 1 and 2. centreRow walks the message centre's list row by row until a row holds
 * a matching view, and text builds a matcher for a shown TextView with exact text. The last tests
 * check the push-prompt row, and the system and assistant news rows with the system notice's
 * unread count.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.StudyListsTest.shows;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.SignedIn;

/** The notification lists of the message centre, filled by what other users did. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /** A fan likes and answers the comment the signed-in user wrote on a video; returns the fan's nickname. */
    private static String fanAnswers(String comment, String answer) {
        // Each SignedIn.user call makes a new user; the owner comes second, so it is the signed-in
        // user when the lists open.
        String fan = SignedIn.user();
        String owner = SignedIn.user();
        // The owner's comment on video 1 passes "0" as the third argument, where the answer below
        // passes the comment's comment_id. The returned comment_id and id are what the like and
        // the answer point at.
        CommentAllBean.ResultBean mine = RetrofitClient.apiService.userCommentReply("1", comment, "0", owner, "", "", "", "", "0", "", "", "1", "0")
                .blockingFirst().getData();
        RetrofitClient.apiService.newUserCommentLike(fan, "1", mine.getComment_id(), mine.getId(), "1", "0").blockingFirst();
        // The answer names the comment's comment_id and id, with the owner as the one answered.
        RetrofitClient.apiService.userCommentReply("1", answer, mine.getComment_id(), fan, "", "", mine.getId(), "", owner, "", "", "1", "0").blockingFirst();
        // Reads the fan's nickname from its stored profile; the lists show it in tv_nick_name.
        return SignedIn.stored(fan).get("user_nikename").getAsString();
    }

    @Test
    public void likedCommentIsListedAmongLikes() throws Exception {
        String fan = fanAnswers("Nice line", "Thanks for the tip");
        NewMessagesNewActivity likes = SignedIn.open(NewMessagesNewActivity.class, new Intent().putExtra("top_message_type", 1));
        shows(likes, R.id.tv_nick_name, fan);
        shows(likes, R.id.tv_content, "Nice line");
    }

    @Test
    public void answerIsListedAmongComments() throws Exception {
        String fan = fanAnswers("Where is it?", "Turn left at the bank");
        NewMessagesNewActivity comments = SignedIn.open(NewMessagesNewActivity.class, new Intent().putExtra("top_message_type", 2));
        shows(comments, R.id.tv_nick_name, fan);
        shows(comments, R.id.tv_desc, "Turn left at the bank");
    }

    /** The message centre's row holding a view that matches, scrolled to and laid out. */
    private static View centreRow(NewsActivity centre, java.util.function.Predicate<View> match) throws InterruptedException {
        // One-slot array so the polled lambda can hand the found row back out.
        View[] found = new View[1];
        until("the centre's row shows", () -> {
            // The list sits in a container of no height here; it is given the window's size to bind its rows.
            RecyclerView list = SignedIn.views(centre.getWindow().getDecorView(), RecyclerView.class).get(0);
            // Walks positions in order and stops at the first match; the adapter null check keeps
            // the loop from running before the list is bound.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                // Scrolling and then re-measuring and laying out puts the row for position i among
                // the list's attached children.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int c = 0; c < list.getChildCount() && found[0] == null; c++) {
                    if (SignedIn.views(list.getChildAt(c), View.class).stream().anyMatch(match)) {
                        found[0] = list.getChildAt(c);
                    }
                }
            }
            // until repeats the whole walk from position 0, so rows bound after an earlier pass
            // are still found.
            return found[0] != null;
        });
        return found[0];
    }

    private static java.util.function.Predicate<View> text(String text) {
        // Hidden TextViews with the same text are skipped; the text must match exactly.
        return v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString());
    }

    @Test
    public void messageCentreAsksToTurnNotificationsOnWhenTheyAreOff() throws Exception {
        SignedIn.user();
        // Both the flag and the notification state are set before the centre opens.
        PublicResource.getInstance().setIsNoShowNewsQuan(false);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        // Waits for the help-title text with a count of 0, so the rows are bound before the push
        // button is searched for.
        centreRow(centre, text("查看全部0条求助"));
        // Matches iv_open_push only once it has a click listener, so the click reaches a wired
        // button.
        centreRow(centre, v -> v.getId() == R.id.iv_open_push && v.hasOnClickListeners()).findViewById(R.id.iv_open_push).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, SignedIn.started().getAction());
    }

    @Test
    public void systemAndAssistantNewsOpenFromTheCentreWithTheOperatorsNotices() throws Exception {
        String userId = SignedIn.user();
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        // The system notice is unread until the system news is opened and left.
        assertEquals("1", ((TextView) centreRow(centre, text("Welcome aboard")).findViewById(R.id.tv_count)).getText().toString());
        // Each row's text and the system extra its click should carry: true for the system notice,
        // false for the other.
        String[][] rows = {{"Welcome aboard", "true"}, {"Tip of the week", "false"}};
        for (String[] row : rows) {
            centreRow(centre, text(row[0])).findViewById(R.id.ll_system).performClick();
            Intent news = SignedIn.started();
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertEquals(Boolean.parseBoolean(row[1]), news.getBooleanExtra("system", !Boolean.parseBoolean(row[1])));
            shows(SignedIn.open(TaoTieMessageNewActivity.class, news), R.id.tv_title, row[0]);
        }
        // Runs the system news screen from create to destroy with system true, then polls the
        // server until it reports 0 system messages.
        Robolectric.buildActivity(TaoTieMessageNewActivity.class, new Intent().putExtra("system", true)).setup().destroy();
        until("the notice is read", () -> RetrofitClient.apiService.getMessageCount(userId).blockingFirst().getData().getSys_message_num() == 0);
    }
}
