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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.SignedIn;

/** The notification lists of the message centre, filled by what other users did. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /** A fan likes and answers the comment the signed-in user wrote on a video; returns the fan's nickname. */
    private static String fanAnswers(String comment, String answer) {
        String fan = SignedIn.user();
        String owner = SignedIn.user();
        CommentAllBean.ResultBean mine = RetrofitClient.apiService.userCommentReply("1", comment, "0", owner, "", "", "", "", "0", "", "", "1", "0")
                .blockingFirst().getData();
        RetrofitClient.apiService.newUserCommentLike(fan, "1", mine.getComment_id(), mine.getId(), "1", "0").blockingFirst();
        RetrofitClient.apiService.userCommentReply("1", answer, mine.getComment_id(), fan, "", "", mine.getId(), "", owner, "", "", "1", "0").blockingFirst();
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

    @Test
    public void messageCentreAsksToTurnNotificationsOnWhenTheyAreOff() throws Exception {
        SignedIn.user();
        PublicResource.getInstance().setIsNoShowNewsQuan(false);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        View[] open = new View[1];
        until("the prompt and the help row show", () -> {
            // The list sits in a container of no height here; it is given the window's size to bind its rows.
            RecyclerView list = SignedIn.views(centre.getWindow().getDecorView(), RecyclerView.class).get(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The counts header fills the first screen; the rows below it show on scrolling.
            list.scrollBy(0, 1920);
            open[0] = SignedIn.views(list, View.class).stream().filter(v -> v.getId() == R.id.iv_open_push && v.hasOnClickListeners()).findFirst().orElse(null);
            return open[0] != null && SignedIn.views(list, TextView.class).stream().anyMatch(t -> t.getId() == R.id.tv_help_count_tv
                    && "查看全部0条求助".equals(t.getText().toString()));
        });
        open[0].performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, SignedIn.started().getAction());
    }
}
