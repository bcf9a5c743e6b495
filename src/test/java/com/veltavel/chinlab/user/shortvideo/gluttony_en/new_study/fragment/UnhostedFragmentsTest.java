package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void theTestPageIsAVerticalListWithALoadMoreFooter() {
        IRecyclerView list = host(new TestFragment()).findViewById(R.id.recycler_view);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertTrue(list.getLoadMoreFooterView() instanceof LoadMoreFooterView);
    }
}
