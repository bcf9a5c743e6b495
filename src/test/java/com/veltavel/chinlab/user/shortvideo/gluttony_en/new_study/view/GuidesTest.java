/*
 * Opens the study home screen with the first-run guide flag set and taps through the guides under
 * Robolectric. A guide is found as the top child of the window's decor view whose class name ends
 * in MaskView. The test waits for the first layer and taps it, then waits for a different layer
 * and checks its single LinearLayout child. A second tap must leave no layer and turn the stored
 * guide flag off.
 */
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The first-run guides: a dimmed layer over the screen with the guide's bubbles beside the spot it points at. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /** The guide layer over the screen, or null. */
    private static ViewGroup guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Only the last decor child is checked, because layers added later sit on top; a guide
        // covered by another overlay reads as null.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top.getClass().getName().endsWith("MaskView") ? (ViewGroup) top : null;
    }

    private static void tap(View layer) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant, at (1,1) near the layer's top-left corner, make a
        // tap.
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theStudyTabGuidesToTheProgressThenToTheLevelOnce() throws Exception {
        // Clears the app's activity stack so that screens left over from earlier tests do not
        // affect which screen shows the guides.
        FinishActivityManager.getManager().getmActivityStack().clear();
        SignedIn.user();
        PublicResource.getInstance().setNewHomeGuideShow(true);
        NewMainActivity main = SignedIn.open(NewMainActivity.class, new Intent());
        until("the progress guide", () -> guide(main) != null);
        View progress = guide(main);
        tap(progress);
        // Requiring a layer other than the first proves the first guide was replaced, not just
        // still showing.
        until("the level guide", () -> guide(main) != null && guide(main) != progress);
        assertEquals(1, guide(main).getChildCount());
        assertEquals(LinearLayout.class, guide(main).getChildAt(0).getClass());
        tap(guide(main));
        // This is checked straight after the tap with no wait, so the last guide has to remove
        // itself during the touch handling.
        assertNull(guide(main));
        assertFalse(PublicResource.getInstance().getNewHomeGuideShow());
    }
}
