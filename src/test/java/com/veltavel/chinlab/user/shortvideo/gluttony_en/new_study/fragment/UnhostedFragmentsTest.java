package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/**
 * Pages no screen of the app hosts (their factories have no caller), each shown in a plain
 * activity as a pager would show it, with the arguments its factory writes.
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedFragmentsTest {

    private static View host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void theDubbingPageIsItsLayout() {
        View view = host(new DubbingFragment());
        assertTrue(view.isAttachedToWindow());
    }

    @Test
    public void theLikesPageLaysItsTilesOutThreeInARow() {
        RecyclerView grid = host(new LikeFragment()).findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(14, grid.getAdapter().getItemCount());
    }

    @Test
    public void theTestPageIsAVerticalListWithALoadMoreFooter() {
        IRecyclerView list = host(new TestFragment()).findViewById(R.id.recycler_view);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertTrue(list.getLoadMoreFooterView() instanceof LoadMoreFooterView);
    }

    @Test
    public void thePracticePageListsThePlaylistsVideos() throws Exception {
        SignedIn.user();
        View page = host(PracticeListFragment.getInstance("", "1", 1, "Travel", 2, 3, 0));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        until("the playlist's videos", () -> list.getAdapter() != null);
        assertEquals(backend.TestBackend.videos().stream().filter(v -> "1".equals(v.get("playlist_id").getAsString())).count(),
                list.getAdapter().getItemCount() - 1L); // and the load-more footer
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void theTimelinePageListsAUsersPublicPostsUnderTheirDay() throws Exception {
        SignedIn.user();
        IRecyclerView list = host(MovementFragment.newInstance("100001", 0)).findViewById(R.id.recycler_view);
        until("the timeline", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        long posts = backend.TestBackend.videos().stream().filter(v -> "100001".equals(v.get("user_id").getAsString())
                && (!v.has("secret") || v.get("secret").getAsInt() != 2)).count();
        assertEquals(Math.min(posts, 5), list.getAdapter().getItemCount() - 2); // and the refresh header and load-more footer
    }
}
