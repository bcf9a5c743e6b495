/*
 * Opens ConfusionActivity for a signed-in user and reads the list on the first page of its
 * ViewPager. The "type" extra picks the content: 0 gives the level's words and 1 gives its phrase
 * playlists. firstPage waits with until for the list's adapter to hold items and then lays the
 * list out by hand so its rows are attached. texts collects the row texts in view order for the
 * assertions.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ConfusionActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The pages of the level's words, phrases and topics, opened as the level-knowledge cards open them. */
@RunWith(RobolectricTestRunner.class)
public class ConfusionPagesTest {

    private static RecyclerView firstPage(int type) throws InterruptedException {
        SignedIn.user();
        // Set before the screen opens, so its first load sees this level.
        PublicResource.getInstance().setUserLevel(10f);
        ConfusionActivity screen = SignedIn.open(ConfusionActivity.class, new Intent().putExtra("type", type).putExtra("num", 0));
        // getChildAt(0) is the first page view the pager has attached, which belongs to page 0
        // here because num is 0.
        RecyclerView list = ((ViewPager) screen.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.recycler_view);
        until("the first page's list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A spec of 0 is UNSPECIFIED with size 0. The list measures freely, and the layout call
        // below gives it a 1080 by 6000 frame, enough to attach all the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        // Every TextView under the list is included, empty ones too. The words test filters out
        // the blank texts before comparing.
        for (TextView view : backend.SignedIn.views(list, TextView.class)) {
            shown.add(view.getText().toString());
        }
        return shown;
    }

    @Test
    public void theWordsPageListsTheLevelsWordsUnderTheirLetters() throws Exception {
        RecyclerView list = firstPage(0);
        // Seven level-1 words under five first letters (s: sale, station, straight).
        assertEquals(12, list.getAdapter().getItemCount());
        // The comparison keeps order, so the words must also appear alphabetically as the rows are
        // laid out.
        assertEquals(List.of("bill", "jacket", "meeting", "passport", "sale", "station", "straight"),
                texts(list).stream().filter(t -> !t.isEmpty()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void thePhrasesPageListsThePhrasePlaylistsOfTheLevel() throws Exception {
        RecyclerView list = firstPage(1);
        // Of the two phrase playlists only the shopping one has level-1 videos, none of them watched yet.
        assertEquals(1, list.getAdapter().getItemCount() - 2);
        // The message is the whole list of texts, so a failure shows what the page did show.
        assertTrue(texts(list).toString(), texts(list).contains("Shopping"));
    }
}
