/*
 * Drives the playlist detail screen under Robolectric against the backend that login signs the
 * user in to, opening playlist 3 three times within one test. The open helper builds and sets up
 * the activity, then waits until the collect button gets a click listener, and takes that as the
 * sign that the collect state has loaded. collectIcon reads which drawable resource the collect
 * icon was made from and compares it with the black and red icons. Each later check runs on a
 * freshly built screen, so a collect or uncollect only passes once the backend holds it, not
 * merely once the current screen draws it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DiscoverJobs.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.ContributorWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A playlist opened as the topic lists open it: its header, its works page, and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens playlist 3 and waits until its collect state has come. */
    private PlaylistDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(app, PlaylistDetailActivity.class).putExtra("playlist_id", "3");
        // setup() runs the activity through create, start, resume and visible, so its views and
        // fragments exist before the lookups below.
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup().get();
        View collect = detail.findViewById(R.id.iv_collect);
        // The icon is only read after this wait, because a listener on the collect button is the
        // signal used here that the collect state has arrived.
        until("the collect state comes", collect::hasOnClickListeners);
        return detail;
    }

    private static int collectIcon(PlaylistDetailActivity detail) {
        // getCreatedFromResId gives the resource id the ImageView's current drawable was inflated
        // from, so it can be compared with R.drawable constants; this works only if the drawable
        // was set from a resource id.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPlaylistShowsItsWorksAndIsCollectedAndUncollected() throws Exception {
        // Signs in with this phone number before any screen opens.
        login("13800000005");
        PlaylistDetailActivity detail = open();
        assertEquals("餐厅点餐", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ordering and paying", ((TextView) detail.findViewById(R.id.tv_play_list_desc)).getText().toString());
        // The works list lives in the activity's ContributorWorksFragment; the first such
        // fragment's view is searched, and get() throws if no such fragment is attached.
        RecyclerView works = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ContributorWorksFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        // The adapter may still be null on the first checks, so null is tested before the count;
        // at least two rows must arrive.
        until("the playlist's two videos show", () -> works.getAdapter() != null && works.getAdapter().getItemCount() >= 2);
        // Before any tap, this user has not collected the playlist, so the icon is black.
        assertEquals(R.drawable.iv_col_black, collectIcon(detail));
        // The practice tab turns the pager to the practice feed.
        Thread.sleep(350);
        detail.findViewById(R.id.tv_practice).performClick();
        // Runs pending main-looper tasks so anything the tap posted is done before the pager and
        // the tab are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the pager's second page, the one the practice tab selects.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(detail.findViewById(R.id.tv_practice).isSelected());

        Thread.sleep(350);
        detail.findViewById(R.id.iv_collect).performClick();
        // The icon is checked straight after the tap, with no waiting.
        assertEquals(R.drawable.iv_col_red, collectIcon(detail));
        // Opened again, the playlist is collected: the stand-in holds the collection.
        PlaylistDetailActivity again = open();
        // This screen gets its state from the backend, so red here shows the collect was stored,
        // not only drawn.
        until("the collection is held", () -> collectIcon(again) == R.drawable.iv_col_red);

        again.findViewById(R.id.iv_collect).performClick();
        assertEquals(R.drawable.iv_col_black, collectIcon(again));
        // The icon turns black on the tap itself, so nothing on screen shows when the uncollect
        // has been answered; one second of wall-clock time is allowed for that before the third
        // screen opens.
        long answered = System.currentTimeMillis() + 1000;
        until("the stand-in answers", () -> System.currentTimeMillis() > answered);
        PlaylistDetailActivity third = open();
        // Black on a third, fresh screen shows that the uncollect reached the backend.
        until("the collection is gone", () -> collectIcon(third) == R.drawable.iv_col_black);
    }
}
