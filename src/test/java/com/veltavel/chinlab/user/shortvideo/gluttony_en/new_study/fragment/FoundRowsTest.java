package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DiscoverJobs.login;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.SignedIn;

/** The Discover tab's middle rows, each shown on scrolling to it: practice lists, the week's picks and the head of the videos. */
@RunWith(RobolectricTestRunner.class)
public class FoundRowsTest {

    /** Scrolls the list to its first row of that type (the adapter tags each row's view with its type) and returns the row. */
    private static View scrollTo(RecyclerView list, int type) throws InterruptedException {
        View[] row = new View[1];
        until("a row of type " + type + " shows", () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == type) {
                    list.scrollToPosition(i);
                    break;
                }
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Integer.valueOf(type).equals(list.getChildAt(i).getTag())) {
                    return (row[0] = list.getChildAt(i)) != null;
                }
            }
            return false;
        });
        return row[0];
    }

    private static boolean shows(View row, List<String> texts) {
        return SignedIn.views(row, TextView.class).stream().anyMatch(t -> texts.contains(t.getText().toString()));
    }

    @Test
    public void discoverTabShowsPracticeListsPicksAndTheVideosHead() throws Exception {
        login("13800000003");
        PublicResource.getInstance().setUserLevel(10);
        // Screens of earlier tests are gone with them; the main screen would finish them.
        com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager.getManager().getmActivityStack().clear();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        main.bind.frameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FoundFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        // The practice row names the seed playlists, the picks row lists videos by their makers.
        assertTrue(shows(scrollTo(list, 2), List.of("旅行英语", "职场英语", "餐厅点餐", "日常问候", "电影金句", "购物")));
        View picks = scrollTo(list, 3);
        until("the picks list their makers", () -> {
            picks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            picks.layout(0, 0, 1080, picks.getMeasuredHeight());
            return SignedIn.views(picks, TextView.class).stream().anyMatch(t -> t.getId() == R.id.tv_nick_name && t.getText().length() > 0);
        });
        scrollTo(list, 4);
    }
}
