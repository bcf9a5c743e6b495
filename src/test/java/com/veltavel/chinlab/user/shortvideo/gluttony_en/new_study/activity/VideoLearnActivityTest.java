/*
 * Drives the study feed screen against the backend: most tests sign a phone user in, call
 * setPushVideoIds so the user has pushed videos, open the screen with a model_type extra, and poll
 * with await until the ViewPager2 adapter holds videos. The checks cover the first page and its
 * watch record, the toast after the last pushed video, the player volume per mode, the no-network
 * panel when the client points at an address that does not answer, and that recreating the screen
 * leaves one feed fragment. The static await is shared with the works pager tests.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.HomeFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** The study feed: the pushed videos page by page, each watch recorded, the end of the pushed list. */
@RunWith(RobolectricTestRunner.class)
public class VideoLearnActivityTest {

    /**
     * Polls up to 300 rounds, each 20 ms of real sleep for background threads and 20 ms of
     * main-looper time for posted work, so roughly 6 s; it returns without failing on timeout, so
     * callers assert afterwards.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void pagesThroughThePushedVideosAndSaysWhenNoneAreLeft() throws Exception {
        String userId = TestBackend.login("13800000006").getUser_id();
        RetrofitClient.apiService.setPushVideoIds(userId).blockingFirst();
        // As the dashboard opens it for the plain mode.
        VideoLearnActivity activity = Robolectric.buildActivity(VideoLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLearnActivity.class).putExtra("model_type", 0)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.recycler_view);
        // Also waits for the first video's captions, since the assertions below read them.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                && ((HomeAdapter) pager.getAdapter()).setVideoList().get(0).getSrt_results() != null);
        List<VideoDetailBean.ResultBean> feed = ((HomeAdapter) pager.getAdapter()).setVideoList();
        // The user's level is 2: the level-2 videos, the first with its captions.
        assertEquals(4, feed.size());
        assertEquals("The morning meeting", feed.get(0).getVideo_title());
        assertEquals(2, feed.get(0).getSrt_results().getCaptions().size());
        // Opening the feed records a watch for the first video, id "3", and no other by the time
        // it shows.
        await(() -> TestBackend.watched(userId).contains("3"));
        assertEquals(List.of("3"), TestBackend.watched(userId));

        // Swipes to pages 1 to 3, the last of the 4 pushed videos; with none left after it, the
        // no_more_new_video toast is expected.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.no_more_new_video), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the feed in the mode given, as the dashboard does, once the feed has its first page. */
    private static ViewPager2 feed(String phone, int modelType) throws Exception {
        String userId = TestBackend.login(phone).getUser_id();
        RetrofitClient.apiService.setPushVideoIds(userId).blockingFirst();
        VideoLearnActivity activity = Robolectric.buildActivity(VideoLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLearnActivity.class).putExtra("model_type", modelType)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.recycler_view);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        return pager;
    }

    /** The player that plays on screen, once there is one. */
    private static SimpleExoPlayer player(ViewPager2 pager) throws Exception {
        // A one-slot array lets the lambda store the player it finds, since a lambda cannot assign
        // a local variable.
        SimpleExoPlayer[] player = new SimpleExoPlayer[1];
        await(() -> (player[0] = playing(pager)) != null);
        // A further 400 ms of real and looper time pass before the player is returned, so the
        // volume is read after playback has started.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return player[0];
    }

    /**
     * Searches the view tree depth first and returns the first PlayerView whose player is set to
     * play, or null; a paused player on a neighbouring page is skipped.
     */
    private static SimpleExoPlayer playing(View view) {
        if (view instanceof PlayerView) {
            SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) view).getPlayer();
            return player != null && player.getPlayWhenReady() ? player : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SimpleExoPlayer player = playing(((ViewGroup) view).getChildAt(i));
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    @Test
    public void theSpeakingModeMutesTheVideoForTheChineseClipsAndThePlainModeDoesNot() throws Exception {
        // Mode 3 plays at volume 0 and mode 0 at volume 1 for the same user; each call opens a
        // fresh screen.
        assertEquals(0f, player(feed("13800000005", 3)).getVolume(), 0f);
        assertEquals(1f, player(feed("13800000005", 0)).getVolume(), 0f);
    }

    @After
    public void pointBackAtTheBackend() {
        // Runs after every test: the no-network test points the shared client at an address that
        // does not answer, and without this reset later tests would keep using it.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
    }

    @Test
    public void anUnreachableServerShowsTheNoNetworkPanel() throws Exception {
        TestBackend.login("13800000005");
        // Points the shared client at port 9 on the loopback address, where the connection is
        // expected to fail, so the feed's first request errors.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/");
        VideoLearnActivity activity = Robolectric.buildActivity(VideoLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLearnActivity.class).putExtra("model_type", 0)).setup().get();
        View noNetwork = activity.findViewById(R.id.rl_no_net);
        await(() -> noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
    }

    @Test
    public void aRecreatedScreenShowsTheFeedOnce() throws Exception {
        String userId = TestBackend.login("13800000006").getUser_id();
        RetrofitClient.apiService.setPushVideoIds(userId).blockingFirst();
        ActivityController<VideoLearnActivity> screen = Robolectric.buildActivity(VideoLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLearnActivity.class).putExtra("model_type", 0)).setup();
        // As after a configuration change: the system restores the feed fragment with its saved state.
        screen.recreate();
        ViewPager2 pager = screen.get().findViewById(R.id.recycler_view);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        assertTrue("the feed loads", pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        // Counts HomeFragment instances after recreation; exactly one shows the restored fragment
        // is not joined by a second one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }
}
