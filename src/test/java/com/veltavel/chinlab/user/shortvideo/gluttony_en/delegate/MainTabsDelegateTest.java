package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.NoteBookDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.FocusHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.NoteBookHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.BannerHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.PiecesHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Held;
import backend.TestBackend;
import backend.SignedIn;

/** The main tabs page and the pages of its tabs, on a user signed in at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsDelegateTest {

    private static AppCompatActivity mainTabs(int tab) throws InterruptedException {
        AppCompatActivity screen = Pages.open(new MainTabsDelegate());
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        SignedIn.settle();
        return screen;
    }

    @Test
    public void tabsAndTheProfilePage() throws Exception {
        String fan = SignedIn.user();
        String me = SignedIn.user();
        RetrofitClient.apiService.attention(fan, me, "1").blockingFirst();
        // The unread count as the app last fetched it: the follow and the operator's system notice.
        AtomicBoolean counted = new AtomicBoolean();
        SpokenBackend.getInstance().refreshMsgCount(result -> counted.set(true));
        SignedIn.until("the count fetched", counted::get);
        AppCompatActivity screen = mainTabs(0);
        List<String> texts = Pages.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Me", "Tasks", "Moments", "Messages")));
        TextView unread = screen.findViewById(R.id.message_count_view);
        assertTrue(unread.isShown());
        assertEquals("2", unread.getText().toString());
        // The profile page shows the nickname the stand-in gave the new user.
        assertTrue(texts.toString(), texts.contains(SignedIn.stored(me).get("user_nikename").getAsString()));
    }

    @Test
    public void recommendTabShowsTheStandInsSections() throws Exception {
        SignedIn.user();
        AppCompatActivity screen = mainTabs(1);
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "practice lists shown", () -> Pages.texts(root).containsAll(List.of("今日任务", "推荐练习", "餐厅点餐")));
        assertEquals(1, Pages.rows(root, BannerHolder.class).size());
        RecyclerView feed = SignedIn.views(root, RecyclerView.class).get(0);
        Pages.until(screen, "the picks shown further down", () -> {
            feed.scrollBy(0, 600);
            return Pages.rows(root, PiecesHolder.class).size() == 1;
        });
    }

    @Test
    public void notebookShowsItsEmptyViewWhileTheServiceIsDown() throws Exception {
        SignedIn.user();
        TestBackend.maintenance("Back soon");
        try {
            // Hosted as the moments page hosts its notebook tab.
            AppCompatActivity screen = Pages.open(new NoteBookDelegate());
            View root = screen.getWindow().getDecorView();
            Pages.until(screen, "the empty view shown", () -> Pages.rows(root, EmptyIconHolder.class).size() == 1);
        } finally {
            TestBackend.maintenance(null);
        }
    }

    @Test
    public void momentsTabShowsFollowedVideosAndNotebook() throws Exception {
        String me = SignedIn.user();
        SpokenBackend.getInstance().setFollow("100001", "1", null);
        SignedIn.until("following", () -> Held.follows(me, "100001"));
        SpokenBackend.getInstance().onAccountChanged();
        AppCompatActivity screen = mainTabs(3);
        View root = screen.getWindow().getDecorView();
        assertTrue(Pages.texts(root).containsAll(List.of("关注", "作品区", "记事本")));
        Pages.until(screen, "followed videos shown", () -> !Pages.rows(root, FocusHolder.class).isEmpty());
        Pages.until(screen, "notebook shown", () -> !Pages.rows(root, NoteBookHolder.class).isEmpty());
    }
}
