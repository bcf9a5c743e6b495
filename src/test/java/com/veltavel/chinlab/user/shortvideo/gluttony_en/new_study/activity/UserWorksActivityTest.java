/*
 * Opens the works pager as its callers do: the first list of videos goes into the DataHolder
 * singleton before launch, and everything else rides as intent extras. Helpers wait for the
 * pager's adapter to hold that list, read the title of the page on screen, and swipe forward one
 * page at a time while giving the screen time to append more from the backend. The tests check
 * that a contributor's twelve works arrive across pages without repeats, that an empty holder
 * makes the screen fetch its own first page, and that a playlist flagged as complete swipes
 * through with no toast.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.TestBackend;

/** A contributor's works swiped through page by page, and a playlist that comes whole. */
@RunWith(RobolectricTestRunner.class)
public class UserWorksActivityTest {

    /** Opens the screen as the works list does: the list through DataHolder, the rest as extras. */
    private static ViewPager2 open(List<VideoDetailBean.ResultBean> list, Bundle bundle) throws Exception {
        // Set before the activity is built; the new ArrayList keeps later changes to the caller's
        // list from reaching the screen.
        DataHolder.getInstance().setData(new ArrayList<>(list));
        UserWorksActivity activity = Robolectric.buildActivity(UserWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserWorksActivity.class).putExtras(bundle)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.recycler_view);
        // Waits until the adapter holds exactly the handed-over count, e.g. 5 for the first page
        // of works; await gives up silently, so a wrong count shows up as a later assertion
        // failure.
        VideoLearnActivityTest.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == list.size());
        return pager;
    }

    /** The title on the page on screen. */
    private static String title(ViewPager2 pager) {
        // Child 0 of a ViewPager2 is its inner RecyclerView; the holder is null if the current
        // page is not laid out.
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return ((TextView) page.itemView.findViewById(R.id.tv_task_desc)).getText().toString();
    }

    /** Swipes page by page while the screen holds more, and returns the titles seen. */
    private static List<String> swipeToTheEnd(ViewPager2 pager) throws Exception {
        List<String> titles = new ArrayList<>();
        titles.add(title(pager));
        // The bound is re-read each round, so pages appended during the swipe extend the loop; it
        // ends once reaching the last page brings no more.
        for (int page = 1; page < pager.getAdapter().getItemCount(); page++) {
            int count = pager.getAdapter().getItemCount();
            pager.setCurrentItem(page, false);
            // Near the end the screen asks for the next page: a moment for it to come.
            for (int i = 0; i < (page >= count - 2 ? 25 : 1) && pager.getAdapter().getItemCount() == count; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            titles.add(title(pager));
        }
        return titles;
    }

    @Test
    public void aContributorsWorksComePageByPageToTheEnd() throws Exception {
        TestBackend.login("13800000006");
        // The first page as the contributor's works list got it.
        List<VideoDetailBean.ResultBean> first = RetrofitClient.apiService.getUserVideoWorks("100001", "0").blockingFirst().getData().getResult();
        // The first request returns 5 of the contributor's works, so the other 7 of the 12 counted
        // below must come from pages the screen fetches itself.
        assertEquals(5, first.size());
        Bundle bundle = new Bundle();
        bundle.putString("userId", "100001");
        bundle.putString("cn_topic_name", "");
        bundle.putString("playlist_id", "");
        bundle.putInt("playlist_type", 0);
        bundle.putInt("videoListPageCount", 1);
        bundle.putInt("nowVideoIndex", 0);
        bundle.putInt("type", 1);
        bundle.putInt("entrance", 9);
        ViewPager2 pager = open(first, bundle);
        List<String> titles = swipeToTheEnd(pager);
        // All twelve, newest first, each once.
        assertEquals(12, titles.size());
        assertEquals("How much is it?", titles.get(0));
        assertEquals("Where is the station?", titles.get(11));
        // A set as large as the list proves no title repeats, which a page appended twice would
        // break.
        assertEquals(12, new HashSet<>(titles).size());
    }

    @Test
    public void likedVideosOpenedWithNoneHandedOverFetchTheirFirstPage() throws Exception {
        String me = TestBackend.login("13800000006").getUser_id();
        String liked = RetrofitClient.apiService.getUserVideoWorks("100001", "0").blockingFirst().getData().getResult().get(0).getVideo_id();
        // Marks one of the contributor's videos for this user, so the list the screen fetches
        // below holds exactly one entry.
        RetrofitClient.apiService.learnPickVideo(me, liked, "1").blockingFirst();
        // The liked-videos list opens the screen with nothing in the holder: it asks for its own first page.
        DataHolder.getInstance().setData(new ArrayList<>());
        Bundle bundle = new Bundle();
        bundle.putString("userId", me);
        bundle.putInt("videoListPageCount", 1);
        bundle.putInt("nowVideoIndex", 0);
        bundle.putInt("type", 2);
        UserWorksActivity activity = Robolectric.buildActivity(UserWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserWorksActivity.class).putExtras(bundle)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.recycler_view);
        // Polls up to 100 rounds of 20 ms for the first item, since there is no handed-over size
        // to wait for.
        for (int i = 0; i < 100 && (pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(1, pager.getAdapter().getItemCount());
    }

    @Test
    public void aPlaylistHandedOverWholeAsksForNoMorePages() throws Exception {
        TestBackend.login("13800000006");
        // The discover tile hands its playlist over whole and says so.
        List<VideoDetailBean.ResultBean> playlist = RetrofitClient.apiService.getPlayListVideoMsg("1", "1").blockingFirst().getData().getResult();
        Bundle bundle = new Bundle();
        bundle.putInt("nowVideoIndex", 0);
        bundle.putInt("videoListPageCount", 1);
        bundle.putInt("type", 4);
        bundle.putBoolean("no_more", true);
        ViewPager2 pager = open(playlist, bundle);
        assertEquals(List.of("Checking in", "Where is the station?"), swipeToTheEnd(pager));
        // No toast appears during the whole swipe, with the no_more extra set and only the two
        // handed-over videos shown.
        assertNull(ShadowToast.getLatestToast());
    }
}
