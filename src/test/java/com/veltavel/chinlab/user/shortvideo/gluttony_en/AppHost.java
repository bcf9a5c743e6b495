package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.TestBackend;

/**
 * The host of the start command (see README): starts the backend stand-in, launches the launcher
 * from the manifest, opens each screen the app starts, prints its class and visible text, and saves
 * the last one as target/last-screen.png. -Dhost.userId=ID starts as that stored user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        // An empty default stores no id, so the launcher sees whatever user the app already keeps.
        String userId = System.getProperty("host.userId", "");
        if (!userId.isEmpty()) {
            PublicResource.getInstance().setUserId(userId);
        }
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the package has no launcher, and then the loop never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity last = null;
        // The cap of eight stops screens that keep starting one another from looping without end.
        for (int screens = 0; next != null && screens < 8; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Up to 100 rounds of 20 ms, about two seconds, with real sleeps so that answers from
            // other threads arrive before the looper runs their posted work. The loop stops early
            // once the screen finishes.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            StringBuilder text = new StringBuilder();
            visibleText(activity.getWindow().getDecorView(), text);
            System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println("  text: " + text.toString().trim());
            // A finishing screen has handed over, so only open screens are kept for the picture.
            if (!activity.isFinishing()) {
                last = activity;
            }
            // This takes one intent from the queue of started activities, so screens started
            // together are opened one per round, in start order.
            next = shadowOf(app).getNextStartedActivity();
        }
        if (last != null) {
            View root = last.getWindow().getDecorView();
            // Each side is at least 1 px because a zero size fails bitmap creation, for example
            // when the window was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/last-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/last-screen.png (" + last.getClass().getSimpleName() + ")");
        }
    }

    /**
     * Depth first and in child order; a view that is not VISIBLE drops its whole subtree. Two
     * texts "A" and "B" give " | A | B", printed trimmed as "| A | B".
     */
    private static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
