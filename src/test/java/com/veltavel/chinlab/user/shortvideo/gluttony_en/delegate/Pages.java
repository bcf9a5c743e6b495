package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;
import me.add1.iris.PageDelegate;

/** Opens pages as the app hosts them and reads what they show. */
public final class Pages {
    private Pages() {
    }

    /** The page in a DelegateFragment on a screen, as the app opens its pages. */
    public static AppCompatActivity open(PageDelegate page) {
        return open(PageDelegate.DelegateFragment.newInstance(page));
    }

    public static AppCompatActivity open(Fragment fragment) {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SignedIn.layout(screen);
        return screen;
    }

    /** Lets answers arrive and time pass, laying the screen out, until the condition holds. */
    public static void until(Activity screen, String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            SignedIn.layout(screen);
        }
        org.junit.Assert.assertTrue(what, condition.getAsBoolean());
    }

    /** The texts of the shown text views under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : SignedIn.views(root, TextView.class)) {
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The rows of the lists under root whose holders are of the type given. */
    public static <H> List<H> rows(View root, Class<H> type) {
        List<H> rows = new ArrayList<>();
        for (RecyclerView list : SignedIn.views(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) {
                    rows.add(type.cast(holder));
                }
            }
        }
        return rows;
    }
}
