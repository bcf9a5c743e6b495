package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** Screens around the home page: the older main screen, discover, the guide, the arrangement tabs, a medal's share card. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The older main screen, which only the older intro video's button starts, opened by its manifest entry. */
    @Test
    public void theOlderMainScreensDrawerShowsTheUser() throws Exception {
        SignedIn.user();
        MainActivity main = open(MainActivity.class, new Intent());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        TextView name = header.findViewById(R.id.tv_nick_name);
        until("the drawer names the user", () -> name.getText().toString().equals(PublicResource.getInstance().getUserNickName()));
    }

    @Test
    public void discoverListsItsFeedAndOpensSearch() throws Exception {
        SignedIn.user();
        FindNewActivity find = open(FindNewActivity.class, new Intent());
        RecyclerView list = find.findViewById(R.id.recycler_view);
        until("the discover list fills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        find.findViewById(R.id.rl_search).performClick();
        assertEquals(NewSearchActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    @Test
    public void theGuideIsLeftOnlyByItsButton() {
        GuideOneActivity guide = open(GuideOneActivity.class, new Intent());
        guide.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(false, guide.isFinishing());
        guide.findViewById(R.id.btn_know).performClick();
        assertEquals(3223, shadowOf(guide).getResultCode());
    }

    /** The arrangement tabs, which nothing starts now, opened by their manifest entry. */
    @Test
    public void theArrangementHasItsThreeTabs() {
        SignedIn.user();
        MyArrangementActivity arrangement = open(MyArrangementActivity.class, new Intent());
        TabLayout tabs = arrangement.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("社区建设", String.valueOf(tabs.getTabAt(2).getText()));
    }

    @Test
    public void anEarnedMedalIsSharedAsACard() throws Exception {
        String user = SignedIn.user();
        RetrofitClient.apiService.userWatchVideoRecord("1", user, "1", "1", "0").blockingFirst();
        MedalShowActivity medal = open(MedalShowActivity.class, new Intent().putExtra("credit_type", "2"));
        until("the medal arrives", () -> text(medal, R.id.tv_type_name).equals("First video") && medal.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        medal.findViewById(R.id.iv_share).performClick();
        ShareMedalActivity card = open(ShareMedalActivity.class, SignedIn.started());
        assertEquals("First video", text(card, R.id.tv_name));
        assertEquals(PublicResource.getInstance().getUserNickName(), text(card, R.id.tv_nick_name));
    }
}
