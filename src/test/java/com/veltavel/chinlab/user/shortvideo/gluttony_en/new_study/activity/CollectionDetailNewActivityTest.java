/*
 * Opens a word's page the way the A-Z list does and reads its title, collect icon and videos
 * fragment. The collect icon is read through the resource id its drawable was created from, so it
 * shows whether the word's record has arrived and whether it is collected. Collecting and
 * uncollecting are checked on freshly opened pages, so the state shown comes from the backend
 * rather than from the page that was clicked.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DiscoverJobs.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CollectionDetailNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A word's page as the A-Z list opens it: the word, its videos, collecting it; an empty word asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailNewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CollectionDetailNewActivity open(String word) {
        // play_list_id is put as an explicit null, with type 1, as the list passes it.
        Intent intent = new Intent(app, CollectionDetailNewActivity.class).putExtra("word", word).putExtra("play_list_id", (String) null)
                .putExtra("type", 1);
        return Robolectric.buildActivity(CollectionDetailNewActivity.class, intent).setup().get();
    }

    /**
     * Returns the resource id the icon's drawable came from, or 0 while none is set; 0 means the
     * record has not come, iv_col_black not collected, iv_col_red collected.
     */
    private static int collectIcon(CollectionDetailNewActivity page) {
        ImageView icon = page.findViewById(R.id.iv_collect);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aWordShowsWithItsVideosAndIsCollectedAndUncollected() throws Exception {
        login("13800000006");
        CollectionDetailNewActivity page = open("passport");
        until("the word's record comes", () -> collectIcon(page) != 0);
        assertEquals("passport", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.iv_col_black, collectIcon(page));
        // The videos fragment is found by type among the page's fragments.
        CollectionDetailNewFragment videos = (CollectionDetailNewFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionDetailNewFragment).findFirst().get();
        until("the word's videos come", () -> videos.getData() != null && !videos.getData().isEmpty());
        // "May I see your passport?" is a line of the check-in video only.
        List<VideoDetailBean.ResultBean> found = videos.getData();
        // Only the check-in video, id 2, holds the line, so it comes first.
        assertEquals("2", found.get(0).getVideo_id());

        // Pauses 350 ms before clicking, as the draft-box tests do where a 300 ms guard between
        // clicks is noted.
        Thread.sleep(350);
        page.findViewById(R.id.iv_collect).performClick();
        // The icon turns red as soon as the click returns, before any answer is awaited.
        assertEquals(R.drawable.iv_col_red, collectIcon(page));
        CollectionDetailNewActivity again = open("passport");
        // A fresh page shows red only once the backend holds the word as collected.
        until("the stand-in holds the collected word", () -> collectIcon(again) == R.drawable.iv_col_red);

        Thread.sleep(350);
        again.findViewById(R.id.iv_collect).performClick();
        // Nothing on this page is polled for the uncollect's answer, so a fixed second is allowed
        // for it before a new page is opened.
        long answered = System.currentTimeMillis() + 1000;
        until("the stand-in answers", () -> System.currentTimeMillis() > answered);
        CollectionDetailNewActivity third = open("passport");
        until("the word shows again", () -> collectIcon(third) != 0);
        // The third page must show the word as not collected again.
        assertEquals(R.drawable.iv_col_black, collectIcon(third));
    }

    @Test
    public void anEmptyWordAsksNothing() throws Exception {
        CollectionDetailNewActivity page = open("");
        long later = System.currentTimeMillis() + 500;
        until("a while passes", () -> System.currentTimeMillis() > later);
        // A pager with no adapter shows the videos were never asked for, and the title stays
        // empty.
        assertNull(((ViewPager) page.findViewById(R.id.vp)).getAdapter());
        assertEquals("", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
