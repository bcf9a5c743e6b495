package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.SignedIn;

/** The task centre's beginner block expanded from its divider row shows the block's group titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskHomeExpandTest {

    @Test
    public void expandingTheBeginnerTasksShowsTheirGroupTitles() throws Exception {
        SignedIn.user();
        TaskHomeActivity screen = Robolectric.buildActivity(TaskHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskHomeActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        until("the tasks arrive", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SignedIn.settle();
        // The divider row (type 9) expands the block.
        SignedIn.views(list, View.class).stream().filter(v -> v.getParent() == list && list.getChildViewHolder(v).getItemViewType() == 9)
                .findFirst().get().performClick();
        until("the titles show", () -> SignedIn.views(list, TextView.class).stream().anyMatch(t -> t.getText().toString().equals("整段练习")));
        SignedIn.settle();
    }
}
