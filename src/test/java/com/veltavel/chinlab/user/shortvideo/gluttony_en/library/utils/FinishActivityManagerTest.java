/*
 * Creates real activities with Robolectric and checks the manager's stack as they are created,
 * finished and destroyed. Creating an activity is enough to push it, and the most recently created
 * one is current. finishAllActivityExceptOne spares only the named class, and finishAllActivity
 * empties the stack.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The application keeps the stack of open screens that logout and deep links act on. */
@RunWith(RobolectricTestRunner.class)
public class FinishActivityManagerTest {

    /**
     * A second activity class, so the manager holds two distinct classes to keep or finish.
     */
    public static class OtherActivity extends Activity {
    }

    @Test
    public void openScreensAreStackedAndLogoutClosesThemAll() {
        FinishActivityManager manager = FinishActivityManager.getManager();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<OtherActivity> second = Robolectric.buildActivity(OtherActivity.class).create();

        assertTrue(manager.hasActivity(OtherActivity.class));
        assertSame(second.get(), manager.currentActivity());
        // At least the two just created; the check does not require exactly two.
        assertTrue(manager.getmActivityStack().size() > 1);

        manager.finishAllActivityExceptOne(OtherActivity.class);
        assertTrue(first.get().isFinishing());
        assertFalse(second.get().isFinishing());

        manager.finishAllActivity();
        assertTrue(second.get().isFinishing());
        assertTrue(manager.getmActivityStack().isEmpty());

        // A destroyed screen leaves the stack.
        ActivityController<Activity> third = Robolectric.buildActivity(Activity.class).create();
        // Nothing finishes this activity, so the manager can only drop it because of the destroy
        // callbacks.
        third.destroy();
        assertFalse(manager.hasActivity(Activity.class));
    }
}
