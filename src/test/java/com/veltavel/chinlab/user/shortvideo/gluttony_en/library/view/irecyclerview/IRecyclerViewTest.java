/*
 * Builds an IRecyclerView with 20 rows of 100 px in an 800 px window, enables load more, and
 * counts onLoadMore calls while scrolling by hand. A short scroll leaves the end out of view and
 * asks for nothing. A long scroll reaches the end and asks exactly once. With the footer set to
 * LOADING, a small bounce at the end asks no more.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list asks for its next page once the user has scrolled to its end, and only then. */
@RunWith(RobolectricTestRunner.class)
public class IRecyclerViewTest {

    /**
     * A field rather than a local so the lambda can increment it.
     */
    private int loads;

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IRecyclerView list = new IRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setIAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                // 20 × 100 px = 2000 px of content, more than the 800 px height, so the end starts
                // off screen.
                return 20;
            }
        });
        list.setLoadMoreEnabled(true);
        list.setOnLoadMoreListener(() -> loads++);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        // Measuring and laying out by hand gives the list its size at once, so scrollBy acts
        // without waiting for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // 300 + 800 = 1100 px of the 2000 px in view, still short of the end.
        list.scrollBy(0, 300);
        assertEquals(0, loads);

        // 5000 px is past the content, so the list stops at its end and the listener fires.
        list.scrollBy(0, 5000);
        assertEquals(1, loads);

        LoadMoreFooterView footer = (LoadMoreFooterView) list.getLoadMoreFooterView();
        footer.setStatus(LoadMoreFooterView.Status.LOADING);
        // Moving away and back reaches the end again, but the count must stay 1 while the footer
        // reports LOADING.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertEquals("no second request while a page is loading", 1, loads);
    }
}
