/*
 * Drives the main screen under Robolectric to check the community tab's three feeds against a live
 * session: one new user publishes a clip, a second new user follows them, and then the tab is
 * opened and its pages are switched by tapping their headers. Helpers reach the tab and its child
 * pages through the fragment managers. They lay a page's list out at a fixed size and gather the
 * visible texts of its rows. J22Session.await polls until a feed's asynchronous load shows the
 * expected text before each assertion. A second test checks the empty state of the following feed
 * for a user who follows nobody.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.J22Session;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** The community tab of the main screen: the following feed, the works feed and the notebook feed. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    /**
     * Depth-first walk that appends the text of each visible TextView to into and returns it. Only
     * TextViews are checked for visibility, so a hidden ViewGroup is still descended into and its
     * visible children are collected.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The texts of the first rows of the page's list. */
    private static List<String> shown(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Under the test runner there is no window layout pass, so measuring and laying out by
        // hand at 1080 by 4000 pixels makes the RecyclerView bind and attach its rows. Only rows
        // that fit in those 4000 pixels are attached and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list, new ArrayList<>());
    }

    /** The main screen with its community tab tapped. */
    private static CommunityFragment openCommunity() throws InterruptedException {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        // The tab is found by its view tag. Idling the main looper after the click runs the
        // pending fragment transaction, so the CommunityFragment is in the activity's manager
        // before the search below.
        main.getWindow().getDecorView().findViewWithTag("首页社区").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                return (CommunityFragment) f;
            }
        }
        // Reached when the click added no CommunityFragment to the activity.
        throw new AssertionError("no community tab");
    }

    /**
     * Looks only in the community fragment's child manager, so a page is found only once it exists
     * there. The tests tap a page's header before asking for it.
     */
    private static <T extends Fragment> T page(CommunityFragment community, Class<T> type) {
        for (Fragment f : community.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void followingWorksAndNotebookFeeds() throws Exception {
        // The returned id goes into the title, which makes the title unique to this run, so a
        // match in a feed can only come from this clip.
        String author = J22Session.newUser();
        String title = "Community clip " + author;
        J22Session.publish(author, title, "", "1", "2");
        String me = J22Session.newUser();
        // The follow is recorded before the screen opens, so the feeds' first loads can already
        // include the author's clip.
        J22Session.call(RetrofitClient.apiService.attention(me, author, "1"));

        CommunityFragment community = openCommunity();
        CommunityChildFragment works = page(community, CommunityChildFragment.class);
        J22Session.await(() -> shown(works).contains(title));
        // Repeats the awaited condition, so the test fails if the wait ends without the title
        // showing.
        assertTrue(shown(works).contains(title));

        community.getView().findViewById(R.id.tv_attention).performClick();
        AttentionMovementFragment following = page(community, AttentionMovementFragment.class);
        J22Session.await(() -> shown(following).contains(title));
        assertTrue(shown(following).contains(title));
        // A non-empty following feed must keep its no-data label hidden.
        assertEquals(View.GONE, following.getView().findViewById(R.id.tv_no_data).getVisibility());

        community.getView().findViewById(R.id.tv_note).performClick();
        NoteFragment notes = page(community, NoteFragment.class);
        // The notebook feed is matched on the author's nickname rather than the clip title. The
        // nickname is fetched from the user-info call, so the expected text is whatever the server
        // holds.
        String authorName = ((LoginOrReginBean) J22Session.call(RetrofitClient.apiService.getUserInfoNew(author, me)).getData()).getUser_nikename();
        J22Session.await(() -> shown(notes).contains(authorName));
        assertTrue(shown(notes).contains(authorName));
    }

    /** Following nobody, the following feed says there is nothing to show. */
    @Test
    public void followingNobodyShowsNoData() throws Exception {
        J22Session.newUser();
        CommunityFragment community = openCommunity();
        community.getView().findViewById(R.id.tv_attention).performClick();
        AttentionMovementFragment following = page(community, AttentionMovementFragment.class);
        // The list turning GONE marks that the empty result has been handled. Only after that is
        // it meaningful to check that the no-data label is shown in its place.
        J22Session.await(() -> following.getView().findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, following.getView().findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, following.getView().findViewById(R.id.recycler_view).getVisibility());
    }
}
