/*
 * Covers message-centre flows driven by API calls made as several users: a follow, and a help
 * reply with a mention. followed signs up the fan, notes its id and nickname, then signs up the
 * followed user and has the fan follow it, leaving the followed user signed in. shown lays the
 * centre out and forces its list to window size before collecting every TextView, so each check
 * sees freshly bound rows; helpReplies does the same for the help replies screen. Read state is
 * checked on the server through getMessageCount after the screens are viewed or left.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageCountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import backend.PhoneLogin;
import backend.SignedIn;

/**
 * A new follower counted in the message centre, listed among the notifications and marked read on leaving;
 * a help reply to one's post shown in the centre, listed on the help replies' screen and old once viewed; a mention in it counted.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Signs a follower up, then the user the follower follows; returns the follower's nickname. */
    private static String followed() {
        SignedIn.user();
        // The fan is the signed-in user at this point, so its id comes from PublicResource.
        String fanId = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserId();
        String fanName = SignedIn.stored(fanId).get("user_nikename").getAsString();
        String userId = SignedIn.user();
        // The fan follows userId with flag "1"; the second SignedIn.user call has left the
        // followed user signed in for the screens opened next.
        RetrofitClient.apiService.attention(fanId, userId, "1").blockingFirst();
        return fanName;
    }

    @Test
    public void newFollowerIsCountedInTheMessageCentre() throws Exception {
        followed();
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        // Passes only when the fans count is visible and reads 1.
        until("the fans count shows", () -> shown(centre).stream().anyMatch(count -> count.getId() == R.id.tv_fans_news_count
                && count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString())));
    }

    /** The text views of the message centre, its list bound. */
    private static List<TextView> shown(NewsActivity centre) {
        // Lays out the activity first; the list is then sized on its own below.
        SignedIn.layout(centre);
        // The list sits in a container of no height here; it is given the window's size to bind its rows.
        RecyclerView list = SignedIn.views(centre.getWindow().getDecorView(), RecyclerView.class).get(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return SignedIn.views(centre.getWindow().getDecorView(), TextView.class);
    }

    /** The contents of the help replies listed on the screen. */
    private static List<String> helpReplies(AllHelpActivity screen) {
        SignedIn.layout(screen);
        // Keeps only tv_help_context texts, in the order the views are collected.
        return SignedIn.views(screen.findViewById(R.id.recycler_view), TextView.class).stream().filter(t -> t.getId() == R.id.tv_help_context)
                .map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void helpReplyToOnesPostIsShownListedAndOldOnceViewed() throws Exception {
        String poster = SignedIn.user();
        // The poster publishes a help post; the returned id is what the reply answers.
        String post = J22Session.publish(poster, "Is my intonation right?", "", "1", "1");
        String helper = SignedIn.user();
        // nanoTime makes the reply text unique, so the equals checks cannot match a reply left by
        // another test.
        String reply = "Let it fall at the end " + System.nanoTime();
        // The reply mentions the poster, as the help bar sends a mention: a segment of type 2 with the user's id.
        String mention = "[{\"type\":2,\"str\":\"@" + SignedIn.stored(poster).get("user_nikename").getAsString() + "\",\"start\":0,\"end\":5,\"user_id\":\"" + poster + "\"}]";
        // Sent while the helper is signed in, with the helper's nickname, the poster as the one
        // answered, and the mention.
        RetrofitClient.apiService.userAssistCommentReply(post, reply, "", helper, "", PublicResource.getInstance().getUserNickName(), "", "1",
                poster, "", "", "1", mention).blockingFirst();
        // Signs the poster back in by user name, so the centre opened next is the poster's.
        PhoneLogin.login(SignedIn.stored(poster).get("user_name").getAsString());

        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        until("the help reply shows", () -> shown(centre).stream().anyMatch(t -> t.getId() == R.id.tv_help_context && reply.equals(t.getText().toString())));
        // The mention counts as one.
        assertEquals("1", shown(centre).stream().filter(t -> t.getId() == R.id.tv_aite_news_count && t.isShown()).findFirst().get().getText().toString());
        // Takes the first help title that has text; its parent row holds the new mark and the
        // clickable header.
        TextView title = shown(centre).stream().filter(t -> t.getId() == R.id.tv_help_count_tv && t.length() > 0).findFirst().get();
        assertEquals("查看全部1条求助", title.getText().toString());
        View row = (View) title.getParent();
        assertEquals("the new mark shows", View.VISIBLE, row.findViewById(R.id.tv_help_count).getVisibility());

        row.findViewById(R.id.rl_help_title).performClick();
        AllHelpActivity all = SignedIn.open(AllHelpActivity.class, SignedIn.started());
        assertEquals(List.of(reply), helpReplies(all));
        // Viewing the list moves the reply from new to old on the server: the poll waits for no
        // new help messages and exactly this one reply among the old.
        until("the reply counts as old", () -> {
            MessageCountBean counts = RetrofitClient.apiService.getMessageCount(poster).blockingFirst().getData();
            return counts.getNew_mutual_help_msg().isEmpty() && counts.getOld_mutual_help_msg().size() == 1
                    && reply.equals(counts.getOld_mutual_help_msg().get(0).getAssist_content());
        });
    }

    @Test
    public void followerIsListedAndMarkedReadOnExit() throws Exception {
        String fanName = followed();
        // Built with a controller rather than SignedIn.open, so the test can drive it through
        // pause, stop and destroy.
        ActivityController<NewMessagesNewActivity> fans = Robolectric.buildActivity(NewMessagesNewActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewMessagesNewActivity.class).putExtra("top_message_type", 3)).setup();
        until("the follower is listed", () -> {
            SignedIn.layout(fans.get());
            return SignedIn.views(fans.get().findViewById(R.id.recyclerview), TextView.class).stream().anyMatch(t -> fanName.equals(t.getText().toString()));
        });

        // Leaving the screen is what marks the follow read; the count is polled until the server
        // reports 0.
        fans.pause().stop().destroy();
        String userId = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserId();
        until("the follow is read", () -> RetrofitClient.apiService.getMessageCount(userId).blockingFirst().getData().getNew_fans_message_num() == 0);
    }
}
