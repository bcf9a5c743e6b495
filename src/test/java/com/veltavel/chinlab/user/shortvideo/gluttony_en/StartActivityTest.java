package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.Video2Activity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

/** The launcher as the manifest names it: where a start leads. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @After
    public void pointBackAtTheBackend() {
        // This rebuilds the shared client after each test, because one test replaces it with a
        // client aimed at another address.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
    }

    /** Launches the manifest's launcher and returns the screens it opened, once it finished. */
    static List<String> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Up to 500 rounds of 20 ms, about ten seconds of real time. Background answers need the
        // sleep to land before idle() runs their callbacks.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A launcher that never finishes fails here, before any intents are read.
        assertTrue("the start screen finishes", activity.isFinishing());
        List<String> opened = new ArrayList<>();
        // This drains the queue so that every screen started is listed, not only the first.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName() + (next.hasExtra("video_name") ? " " + next.getStringExtra("video_name") : ""));
        }
        return opened;
    }

    /** The first-start flag and the user id, as the app keeps them. */
    private static void stored(String first, String userId) {
        // The tests pass "" for a first start and "1" for a later one.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", first);
        PublicResource.getInstance().setUserId(userId);
    }

    @Test
    public void firstStartOpensTheLoginWithTheIntroVideoOverIt() throws Exception {
        stored("", "");
        List<String> opened = launch();
        // The order of the two screens is left open, because contains only checks membership.
        assertEquals(2, opened.size());
        assertTrue(opened.contains(LoginFirstActivity.class.getName()));
        assertTrue(opened.contains(Video2Activity.class.getName() + " video/intro.mp4"));
    }

    @Test
    public void noStoredUserOpensTheLoginOnce() throws Exception {
        stored("1", "");
        // Comparing the whole list also proves that nothing else, such as the intro, was started.
        assertEquals(List.of(LoginFirstActivity.class.getName()), launch());
    }

    @Test
    public void storedUserOpensTheMainScreen() throws Exception {
        stored("1", "100002");
        assertEquals(List.of(NewMainActivity.class.getName()), launch());
    }

    @Test
    public void unreachableServerOnAFirstStartOpensTheIntro() throws Exception {
        stored("", "");
        // The expected entry carries no " video/intro.mp4" suffix, so this path starts the intro
        // without a video_name extra, and without the login screen.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/");
        assertEquals(List.of(Video2Activity.class.getName()), launch());
    }
}
