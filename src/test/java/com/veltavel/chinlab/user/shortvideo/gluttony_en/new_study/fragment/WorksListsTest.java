/*
 * Checks under Robolectric that a video liked for a signed-in user shows as one liked row on the
 * second pager page of the collections screen. The like is recorded through the API before the
 * screen opens. The test then switches the pager and polls a layout helper until exactly one
 * visible view with the liked-row id is found.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.SignedIn;

/** The grid of liked videos on the collections' liked page. */
@RunWith(RobolectricTestRunner.class)
public class WorksListsTest {

    /** Lays the screen out until that many views of the id show (at least one), and returns them. */
    private static List<TextView> rows(Activity screen, int id, int count) throws InterruptedException {
        // A one-element array lets the polling lambda hand its last result out, because a lambda
        // cannot assign a local variable.
        List<TextView>[] shown = new List[1];
        until("rows show", () -> {
            SignedIn.layout(screen);
            shown[0] = SignedIn.views(screen.getWindow().getDecorView(), TextView.class);
            // Keeps only visible views with the wanted id, so rows on a pager page that is not
            // selected do not count.
            shown[0].removeIf(t -> t.getId() != id || !t.isShown());
            // A negative count accepts any non-empty result. Any other count must match exactly,
            // so a count of 1 keeps polling while two rows show.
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
}
