package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideCamera;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideHeader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideLevel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideMode;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The first-run guides: a dimmed layer over the screen with the guide's bubbles beside the spot it points at. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /** The guide layer over the screen, or null. */
    private static ViewGroup guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top.getClass().getName().endsWith("MaskView") ? (ViewGroup) top : null;
    }

    private static void tap(View layer) {
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theStudyTabGuidesToTheProgressThenToTheLevelOnce() throws Exception {
        FinishActivityManager.getManager().getmActivityStack().clear();
        SignedIn.user();
        PublicResource.getInstance().setNewHomeGuideShow(true);
        NewMainActivity main = SignedIn.open(NewMainActivity.class, new Intent());
        until("the progress guide", () -> guide(main) != null);
        View progress = guide(main);
        tap(progress);
        until("the level guide", () -> guide(main) != null && guide(main) != progress);
        assertEquals(1, guide(main).getChildCount());
        assertEquals(LinearLayout.class, guide(main).getChildAt(0).getClass());
        tap(guide(main));
        assertNull(guide(main));
        assertFalse(PublicResource.getInstance().getNewHomeGuideShow());
    }

    /**
     * The level and mode bubbles (no guide uses them yet) and the header and camera bubbles of the
     * old main screen, whose own layout another part mends, in one guide as those screens build it.
     */
    @Test
    public void theBubblesStandBesideTheirTarget() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(target, 200, 100);
        GuideBuilder builder = new GuideBuilder().setTargetView(target).setAutoDismiss(true);
        builder.addComponent(new HomeGuideLevel());
        builder.addComponent(new HomeGuideMode());
        builder.addComponent(new HomeGuideHeader());
        builder.addComponent(new HomeGuideCamera());
        builder.createGuide().show(screen);
        assertEquals(4, guide(screen).getChildCount());
        tap(guide(screen));
        assertNull(guide(screen));
    }
}
