package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.stored;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityChangeLevelBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.SignedIn;

/** A difficulty level chosen on the level carousel is kept by the stand-in and the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLevelTest {

    /** Opens the carousel for a new level-1 user and moves it to the page given. */
    private static ChangeLevelActivity choose(int page) throws Exception {
        PublicResource.getInstance().setUserLevel(10f);
        ChangeLevelActivity screen = SignedIn.open(ChangeLevelActivity.class, new Intent());
        ActivityChangeLevelBinding binding = DataBindingUtil.findBinding(SignedIn.views(screen.getWindow().getDecorView(), ViewPager2.class).get(0));
        ViewPager2 pager = binding.vp2;
        until("the levels arrive", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 3);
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
        assertEquals(2, stored(userId).get("difficulty").getAsInt());
    }

    @Test
    public void currentLevelIsNoChange() throws Exception {
        String userId = SignedIn.user();
        ChangeLevelActivity screen = choose(1);
        assertTrue(screen.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.level_no_change), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(userId).get("difficulty").getAsInt());
    }
}
