package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PhoneLogin;
import backend.SignedIn;

/** The news tab of the first version's home and the message pages its top row opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMessagesTest {
    private String actorName;
    private RecyclerView news;
    private HomeActivity home;

    /** A new user likes, comments on a video of the seed user Lily and follows her; Lily opens her news. */
    @Before
    public void lilyHearsFromANewUser() throws Exception {
        String actor = PhoneLogin.newUser();
        actorName = RetrofitClient.apiService.getUserInfo(actor, actor).blockingFirst().getData().getUser_nikename();
        RetrofitClient.apiService.learnPickVideo(actor, "12", "1").blockingFirst();
        RetrofitClient.apiService.userCommentReply("12", "Nice line", "0", actor, "", actorName, "", "", "", "", "", "1", "2").blockingFirst();
        RetrofitClient.apiService.attention(actor, "100001", "1").blockingFirst();
        PhoneLogin.login("13800000001");
        home = Legacy.home();
        Fragment tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFragment).findFirst().get();
        news = tab.getView().findViewById(R.id.recycler_view);
        Legacy.await(() -> news.findViewById(R.id.ll_fans) != null);
    }

    /** Opens the message page of the top row's entry and waits for its first row. */
    private Activity messages(int entry, int rowView) throws Exception {
        Activity page = Legacy.follow(news.findViewById(entry));
        Legacy.await(() -> page.findViewById(rowView) != null);
        return page;
    }

    @Test
    public void theTopRowCountsTheNewFollowers() {
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_fans_news_count).getVisibility());
    }

    @Test
    public void theSystemRowOpensTheSystemMessages() throws Exception {
        Legacy.await(() -> news.getAdapter().getItemCount() > 1);
        // Laid out each round: a scroll places its rows only in a layout pass.
        Legacy.await(() -> {
            news.scrollToPosition(1);
            SignedIn.layout(home);
            return news.getLayoutManager().findViewByPosition(1) != null;
        });
        View row = news.getLayoutManager().findViewByPosition(1);
        assertEquals("Welcome aboard", Legacy.texts(row, R.id.tv_title).get(0));
        Activity system = Legacy.follow(row.findViewById(R.id.ll_system));
        Legacy.await(() -> Legacy.texts(system.findViewById(R.id.recycler_view), R.id.tv_title).contains("Welcome aboard"));
    }

    @Test
    public void likesListTheLiker() throws Exception {
        assertEquals(actorName, text(messages(R.id.ll_like, R.id.tv_nick_name), R.id.tv_nick_name));
    }

    @Test
    public void aLikeOpensTheLikedVideo() throws Exception {
        Activity player = Legacy.follow(messages(R.id.ll_like, R.id.rl_back).findViewById(R.id.rl_back));
        Legacy.await(() -> !text(player, R.id.tv_like).isEmpty());
        assertTrue(Integer.parseInt(text(player, R.id.tv_like)) >= 1);
    }

    @Test
    public void commentsShowTheComment() throws Exception {
        Activity page = messages(R.id.ll_comment, R.id.tv_nick_name);
        assertEquals(actorName, text(page, R.id.tv_nick_name));
        assertEquals("Nice line", text(page, R.id.tv_desc));
    }

    @Test
    public void fansListTheFollower() throws Exception {
        assertEquals(actorName, text(messages(R.id.ll_fans, R.id.tv_name), R.id.tv_name));
    }
}
