package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import backend.SignedIn;

/** The discover screen under the home page's search icon: its feed of rows from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindNewActivityTest {

    @Test
    public void feedShowsNewVideosMakersPlaylistsAndAMakersCard() throws Exception {
        SignedIn.user();
        PublicResource.getInstance().setUserLevel(10f);
        FindNewActivity screen = SignedIn.open(FindNewActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Set<String> seen = new HashSet<>();
        // Each row shows once scrolled to; "id:text" of every text shown, the rows' inner lists included.
        SignedIn.until("the feed's rows show", () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                SignedIn.layout(screen);
                SignedIn.views(list, TextView.class).stream().filter(View::isShown)
                        .forEach(t -> seen.add(t.getResources().getResourceEntryName(t.getId()) + ":" + t.getText()));
            }
            return seen.contains("tv_title:New videos") && seen.contains("tv_title:Makers") && seen.contains("tv_title:旅行英语")
                    && seen.contains("tv_title:餐厅点餐") && seen.contains("tv_sign:Movies every day");
        });
        // The new videos show their likes; the makers' row lists them by name.
        assertTrue(seen.stream().anyMatch(s -> s.startsWith("tv_num:")) && seen.contains("tv_name:Lily"));
    }
}
