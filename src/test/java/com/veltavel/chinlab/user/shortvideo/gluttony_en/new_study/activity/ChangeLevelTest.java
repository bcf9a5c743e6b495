/*
 * Checks the level carousel. After the levels load, the test moves the ViewPager2 to a page and
 * taps the choose button, then reads the level kept in PublicResource and the difficulty the test
 * backend stores. Choosing page 2 from level 10 must give 20 locally and difficulty 2 on the
 * backend. Choosing the current page must toast level_no_change and close at once. A page change
 * left pending as the screen is destroyed must add no player to the view tree.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.stored;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityChangeLevelBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.SignedIn;

/** A difficulty level chosen on the level carousel is kept by the stand-in and the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLevelTest {

    /** Opens the carousel for a new level-1 user and moves it to the page given. */
    private static ChangeLevelActivity choose(int page) throws Exception {
        // Level 10 matches page 1: choosing page 1 is reported as no change, and page 2 is kept as
        // 20, so the app keeps ten times the page.
        PublicResource.getInstance().setUserLevel(10f);
        ChangeLevelActivity screen = SignedIn.open(ChangeLevelActivity.class, new Intent());
        // findBinding searches from the given view up through its parents, so the first ViewPager2
        // in the decor view leads to the layout's binding.
        ActivityChangeLevelBinding binding = DataBindingUtil.findBinding(SignedIn.views(screen.getWindow().getDecorView(), ViewPager2.class).get(0));
        ViewPager2 pager = binding.vp2;
        // More than three items is taken as the levels having loaded; moving the pager before that
        // would have no page to land on.
        until("the levels arrive", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 3);
        // Without smooth scrolling the page is set at once, and settle lets the page-change
        // callbacks run before the choose click.
        pager.setCurrentItem(page, false);
        settle();
        binding.btnChoose.performClick();
        return screen;
    }

    @Test
    public void chosenLevelIsKept() throws Exception {
        String userId = SignedIn.user();
        ChangeLevelActivity screen = choose(2);
        until("the level screen closes", screen::isFinishing);
        assertEquals(20f, PublicResource.getInstance().getUserLevel(), 0f);
        // The backend stores the page index itself, not the tenfold app value.
        assertEquals(2, stored(userId).get("difficulty").getAsInt());
    }

    @Test
    public void currentLevelIsNoChange() throws Exception {
        String userId = SignedIn.user();
        ChangeLevelActivity screen = choose(1);
        // No wait is needed: on the no-change path the screen is already finishing when the click
        // returns.
        assertTrue(screen.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.level_no_change), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(userId).get("difficulty").getAsInt());
    }

    @Test
    public void aPageLeftAsTheScreenClosesStartsNoPlayer() throws Exception {
        SignedIn.user();
        PublicResource.getInstance().setUserLevel(10f);
        // Built directly rather than through SignedIn.open so its lifecycle can be driven by hand
        // below.
        ActivityController<ChangeLevelActivity> screen = Robolectric.buildActivity(ChangeLevelActivity.class, new Intent()).setup();
        View decor = screen.get().getWindow().getDecorView();
        ViewPager2 pager = SignedIn.views(decor, ViewPager2.class).get(0);
        until("the levels arrive", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 3);
        // Laying out makes the pager create its pages before the page change.
        SignedIn.layout(screen.get());
        pager.setCurrentItem(1, false);
        // The screen is torn down right after the page change, and two seconds of main-looper time
        // then run, so any delayed work from that change fires only after the destroy.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), SignedIn.views(decor, PlayerView.class));
    }
}
