package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineVideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The grids of videos: liked ones, a maker's works, a playlist's practice videos. */
@RunWith(RobolectricTestRunner.class)
public class WorksListsTest {

    /** Fragments no screen of the app places: opened on a bare screen with the arguments their factories take. */
    private static Activity host(Fragment fragment) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return screen;
    }

    /** Lays the screen out until that many views of the id show (at least one), and returns them. */
    private static List<TextView> rows(Activity screen, int id, int count) throws InterruptedException {
        List<TextView>[] shown = new List[1];
        until("rows show", () -> {
            SignedIn.layout(screen);
            shown[0] = SignedIn.views(screen.getWindow().getDecorView(), TextView.class);
            shown[0].removeIf(t -> t.getId() != id || !t.isShown());
            return count < 0 ? !shown[0].isEmpty() : shown[0].size() == count;
        });
        return shown[0];
    }

    @Test
    public void likedVideoShowsOnTheCollectionsLikedPage() throws Exception {
        String userId = SignedIn.user();
        RetrofitClient.apiService.learnPickVideo(userId, "7", "1").blockingFirst();
        CollectActivity collect = SignedIn.open(CollectActivity.class, new Intent());
        ((ViewPager) SignedIn.views(collect.getWindow().getDecorView(), ViewPager.class).get(0)).setCurrentItem(1);
        rows(collect, R.id.tv_like, 1);
    }

    @Test
    public void makersWorksShowTheirVideos() throws Exception {
        SignedIn.user();
        rows(host(WorksFragment.getInstance("100001", 0)), R.id.tv_like, -1);
        rows(host(MineVideoListFragment.newInstance(1, "100001", 0)), R.id.tv_like, -1);
    }

    @Test
    public void practiceListShowsThePlaylistsVideosByTheirMakers() throws Exception {
        SignedIn.user();
        assertEquals("Lily", rows(host(PracticeListFragment.getInstance("", "1", 1, "Travel", 1, 0, 0)), R.id.tv_nick_name, -1).get(0).getText().toString());
    }

    @Test
    public void timelineShowsTheMakersDaysWithTheirPoints() throws Exception {
        SignedIn.user();
        Activity screen = host(MovementFragment.newInstance("100001", 0));
        // The maker's videos are from earlier days, on none of which the maker earned points.
        assertEquals(screen.getString(R.string.not_today_get, "0"), rows(screen, R.id.tv_top, -1).get(0).getText().toString());
    }

    @Test
    public void likedGridSizesItsCellsToAThirdOfTheScreen() throws Exception {
        Activity screen = host(new LikeFragment());
        int width = screen.getWindowManager().getDefaultDisplay().getWidth();
        until("the cells show", () -> {
            SignedIn.layout(screen);
            return SignedIn.views(screen.getWindow().getDecorView(), android.widget.ImageView.class).stream()
                    .anyMatch(i -> i.getId() == R.id.iv_video_icon && i.getLayoutParams().height == (width / 3) * 180 / 124);
        });
    }

    @Test
    public void communityHeaderShowsTodaysTopicsAndOpensTheirPlaylists() throws Exception {
        SignedIn.user();
        ArrayList<CommunityBean.RecommendTodayBean> today = new ArrayList<>();
        for (String[] topic : new String[][]{{"1", "Travel"}, {"3", "Food"}}) {
            CommunityBean.RecommendTodayBean bean = new CommunityBean.RecommendTodayBean();
            bean.setPlaylist_id(topic[0]);
            bean.setCn_topic_name(topic[1]);
            today.add(bean);
        }
        // No screen places the header; opened with the day's topics its factory takes.
        Activity screen = host(CommunityHeaderFragment.getInstance(1, today));
        assertEquals("Food", ((TextView) screen.findViewById(R.id.tv_name_2)).getText().toString());
        screen.findViewById(R.id.ll_2).performClick();
        assertEquals("3", SignedIn.started().getStringExtra("playlist_id"));
    }
}
