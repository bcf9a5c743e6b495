/*
 * Shows an error by string resource id using only the application context, then reads it back as
 * the latest toast, so the message appears without any activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Messages shown from an HTTP callback, which holds only the application context. */
@RunWith(RobolectricTestRunner.class)
public class SnackBarUtilsTest {

    @Test
    public void errorIsShownFromTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        // A platform string keeps the check independent of the app's own resources.
        SnackBarUtils.showError(app, android.R.string.cancel);
        assertEquals(app.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());
    }
}
