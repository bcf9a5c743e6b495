/*
 * Checks the message centre's fans entry against the test backend. A helper signs up one user who
 * follows a second user. The tests then open either the centre screen or a bare MessageDelegate
 * page, tap the fans entry, and wait for the page in the fragment slot tagged main to be a
 * TitleFragment. The first test also checks that the follower's nickname and the fans title text
 * appear in the window.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.MessageDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.Pages;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewsActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The message centre's fans entry opens the list of that message kind under a title bar. */
@RunWith(RobolectricTestRunner.class)
public class MessagePagesTest {

    /** Signs a follower up, then the user the follower follows; returns the follower's nickname. */
    private static String followed() {
        SignedIn.user();
        // The first account's id is read from PublicResource right after its sign-up, before the
        // next sign-up runs.
        String fanId = PublicResource.getInstance().getUserId();
        String fanName = SignedIn.stored(fanId).get("user_nikename").getAsString();
        // The screens below run as this second user, the one being followed.
        String userId = SignedIn.user();
        // blockingFirst waits for the follow call to answer, so the follower exists before any
        // screen asks for the fans list.
        RetrofitClient.apiService.attention(fanId, userId, "1").blockingFirst();
        return fanName;
    }

    @Test
    public void fansFromTheMessageCentreListTheFollower() throws Exception {
        String fanName = followed();
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        View root = centre.getWindow().getDecorView();
        Pages.until(centre, "the fans entry shows", () -> {
            // The list sits in a container of no height here; it is given the window's size to bind its rows.
            View list = SignedIn.views(root, androidx.recyclerview.widget.RecyclerView.class).get(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The lookup of ll_fans comes after the forced measure and layout on each try, so a
            // row bound between tries is still found.
            return root.findViewById(R.id.ll_fans) != null;
        });
        // The entry is looked up again because the view found inside the wait was not kept.
        root.findViewById(R.id.ll_fans).performClick();
        // The follower's nickname among the window's texts shows that the fans list loaded from
        // the backend and bound its row.
        Pages.until(centre, "the fans page lists the follower", () -> Pages.texts(centre.getWindow().getDecorView()).contains(fanName));
        assertTrue(centre.getSupportFragmentManager().findFragmentByTag("main") instanceof TitleFragment);
        // get_fans is the title text the fans page must show.
        assertTrue(Pages.texts(centre.getWindow().getDecorView()).contains(centre.getString(R.string.get_fans)));
    }

    @Test
    public void fansOnTheMessagePageOpensBeforeAnySystemMessage() throws Exception {
        // Only a fresh signed-in user is made here, with no follower and no messages.
        SignedIn.user();
        AppCompatActivity screen = Pages.open(new MessageDelegate());
        // The test waits for a click listener, because a click before one is attached would do
        // nothing.
        Pages.until(screen, "the fans entry takes taps", () -> screen.findViewById(R.id.ll_fans).hasOnClickListeners());
        screen.findViewById(R.id.ll_fans).performClick();
        // The test passes once a TitleFragment sits under the tag main; the list content is not
        // checked.
        Pages.until(screen, "the fans page opens", () -> screen.getSupportFragmentManager().findFragmentByTag("main") instanceof TitleFragment);
    }
}
