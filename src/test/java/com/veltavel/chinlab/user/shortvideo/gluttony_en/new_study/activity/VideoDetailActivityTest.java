/*
 * Builds the breakdown screen from a video fetched through the app's own API client, then reads
 * its two ViewPager pages: captions with translations, and a word list. Lists are laid out by hand
 * and read as sorted sets, so the checks compare which words show, not their order or repeats. The
 * tests cover which difficulty levels the word page picks, the link from it to every word of the
 * video, and that a video with no captions closes the screen at once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.PhoneLogin;

/** Breaking a video down: translation and word pages, the words picked by the video's level with their meanings, and all of its words. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    /** The video as PlayerNewActivity fetches it from the stand-in and hands it to the breakdown. */
    private static VideoDetailBean.ResultBean video(String videoId, String userId) {
        // Blocks on the detail request and takes its first result, which is then handed over as
        // the "data" extra.
        return RetrofitClient.apiService.getVideoDetailNew(videoId, userId).blockingFirst().getData().getResult().get(0);
    }

    private static Set<String> words(RecyclerView list) {
        // A RecyclerView has no children to read until measured and laid out; the 6000 px height
        // lets every row of a short list be bound at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        // The TreeSet sorts and drops repeats, so "I", which both lines of video 2 contain, counts
        // once.
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theWordPageShowsTheWordsAtTheVideosLevelAndLeadsToAllWords() throws Exception {
        String userId = PhoneLogin.login("13800000003");
        // Video 2 (level 0): "I have a reservation for two nights." "May I see your passport?"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("data", video("2", userId));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView translation = pages.getChildAt(0).findViewById(R.id.recycler_view);
        translation.measure(0, 0);
        // Same manual layout as words(), with a 2000 px height, so the first caption row exists to
        // read.
        translation.layout(0, 0, 1080, 2000);
        assertEquals("我预订了两晚。", ((TextView) translation.getChildAt(0).findViewById(R.id.tv_translate)).getText().toString());

        // The first dictionary level from 2 up that the video has: reservation (2), with its meaning;
        // passport (1) is not picked.
        pages.setCurrentItem(1);
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.recycler_view);
        PhoneLogin.waitFor(() -> list.getAdapter() != null);
        assertEquals(new TreeSet<>(List.of("reservation")), words(list));
        assertEquals("n. 预订\n", ((TextView) list.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());

        // The get-all button sits in the last row of the word list; its click only starts an
        // intent, which is then built into the all-words screen.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_get_all).performClick();
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllWordListActivity.class.getName(), all.getComponent().getClassName());
        AllWordListActivity allWords = Robolectric.buildActivity(AllWordListActivity.class, all).setup().get();
        RecyclerView allList = allWords.findViewById(R.id.recycler_view);
        PhoneLogin.waitFor(() -> allList.getAdapter() != null);
        // Every distinct word of both lines, 11 in all, read without punctuation, e.g. "nights"
        // rather than "nights.".
        assertEquals(new TreeSet<>(List.of("I", "have", "a", "reservation", "for", "two", "nights", "May", "see", "your", "passport")), words(allList));
    }

    @Test
    public void aVideoWithoutCaptionsClosesTheScreen() {
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setSrt_results(new VideoDetailBean.ResultBean.SrtResultsBean());
        video.getSrt_results().setCaptions(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("data", video);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The screen finishes during setup when the caption list is empty, before any page shows.
        assertTrue(activity.isFinishing());
    }

    /** A level-0 video with words at levels 2, 3 and 4: the word page shows level 2 and the next level, 3. */
    @Test
    public void theWordPageAddsTheNextLevelUp() throws Exception {
        String userId = PhoneLogin.login("13800000003");
        VideoDetailBean.ResultBean video = video("2", userId);
        for (CaptionsBean line : video.getSrt_results().getCaptions()) {
            for (CaptionsBean.SgmtBean word : line.getSgmt()) {
                String w = word.getWord();
                // Overrides each word's level in the fetched captions: reservation 2, passport 3,
                // nights 4 and every other word 0.
                word.setWordDifficulty(w.equals("reservation") ? 2 : w.equals("passport") ? 3 : w.equals("nights") ? 4 : 0);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("data", video);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp);
        pages.setCurrentItem(1);
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.recycler_view);
        PhoneLogin.waitFor(() -> list.getAdapter() != null);
        // Level 2 comes with the one level above it, 3, but not with 4, so nights is missing from
        // the set.
        assertEquals(new TreeSet<>(List.of("reservation", "passport")), words(list));
    }
}
