package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.SignedIn;

/** Opens the screens of the first version of the app the way they open each other. */
public final class Legacy {
    public static final Application app = RuntimeEnvironment.getApplication();

    private Legacy() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        shadowOf(app).clearNextStartedActivities();
        return SignedIn.open(screen, intent);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /**
     * Opens the home with its feed's guides marked as seen, as after the first visit (their
     * endless blinking never lets the test looper rest).
     */
    public static HomeActivity home() {
        PublicResource.getInstance().setDuide1(true);
        PublicResource.getInstance().setDuide2(true);
        PublicResource.getInstance().setDuide3(true);
        return open(HomeActivity.class);
    }

    /** Clicks the view and opens the screen the click started, with the Intent the app built. */
    public static Activity follow(Activity from, int id) throws Exception {
        return follow(from.findViewById(id));
    }

    /** Clicks the view and opens the screen the click started, with the Intent the app built. */
    public static Activity follow(View clicked) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        clicked.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id under root (rows of a list repeat an id). */
    public static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
