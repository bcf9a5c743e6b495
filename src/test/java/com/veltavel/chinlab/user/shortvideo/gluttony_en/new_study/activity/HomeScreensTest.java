/*
 * Checks two screens reached from the home page, each opened as a signed-in user. The discover
 * list must fill from the backend, and its search row must start the search screen. A medal earned
 * through a watch record must show on the medal screen and carry its name and the user's nickname
 * onto the share card opened from the intent its share button started.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** Screens around the home page: discover, a medal's share card. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Reads a TextView's text by id; it throws ClassCastException if that id belongs to another
     * kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void discoverListsItsFeedAndOpensSearch() throws Exception {
        SignedIn.user();
        FindNewActivity find = open(FindNewActivity.class, new Intent());
        RecyclerView list = find.findViewById(R.id.recycler_view);
        // The adapter is checked for null because until may poll before the screen has attached
        // one.
        until("the discover list fills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        find.findViewById(R.id.rl_search).performClick();
        assertEquals(NewSearchActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    @Test
    public void anEarnedMedalIsSharedAsACard() throws Exception {
        String user = SignedIn.user();
        // Records a watched video for the user and blocks until the call completes, so the medal
        // screen's request finds a medal titled "First video".
        RetrofitClient.apiService.userWatchVideoRecord("1", user, "1", "1", "0").blockingFirst();
        MedalShowActivity medal = open(MedalShowActivity.class, new Intent().putExtra("credit_type", "2"));
        // Both the name and a visible share button are awaited, so the click below never hits a
        // hidden button.
        until("the medal arrives", () -> text(medal, R.id.tv_type_name).equals("First video") && medal.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        medal.findViewById(R.id.iv_share).performClick();
        // The card is built from the intent the share click started, carrying whatever extras the
        // medal screen put in it.
        ShareMedalActivity card = open(ShareMedalActivity.class, SignedIn.started());
        assertEquals("First video", text(card, R.id.tv_name));
        assertEquals(PublicResource.getInstance().getUserNickName(), text(card, R.id.tv_nick_name));
    }
}
