package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoLearnActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** The study dashboard on the main screen: the user's progress from the stand-in, and the mode picker. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The app's stack of open screens is a singleton that outlives each test's app: screens other
     * tests left open would be finished by the main screen's start, so the test starts, as the app
     * does, with none open.
     */
    @Before
    public void noScreensOpen() {
        FinishActivityManager.getManager().getmActivityStack().clear();
    }

    /** Logs the phone in, runs the start and opens the main screen it leads to. */
    private static NewMainActivity startAs(String phone) throws Exception {
        TestBackend.login(phone);
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        await(start::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The start may open its screen twice.
        }
        return Robolectric.buildActivity(NewMainActivity.class, main).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersProgressAndOpensTheFeedInThePickedMode() throws Exception {
        // Mia watched the station video: 10 points, two of the seven level-1 words heard.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication());
        RetrofitClient.apiService.userWatchVideoRecord("1", "100003", "1.0", "1", "1").blockingFirst();
        NewMainActivity activity = startAs("13800000003");
        await(() -> text(activity, R.id.tv_addup_pro_later).startsWith("/7") && text(activity, R.id.tv_integer_later).equals("/100")
                && text(activity, R.id.tv_today_level).equals("Lv.0") && text(activity, R.id.tv_study_later).equals("/15"));
        assertEquals("Mia", text(activity, R.id.tv_user_name));
        assertEquals("Lv.0", text(activity, R.id.tv_today_level));
        assertEquals("10", text(activity, R.id.tv_slander_pro_ago));
        assertEquals("/100", text(activity, R.id.tv_slander_pro_later));
        assertEquals("2", text(activity, R.id.tv_addup_pro_ago));
        assertEquals("10", text(activity, R.id.tv_integer_ago));
        assertEquals("0", text(activity, R.id.tv_study_ago));

        // Level 1 has videos, so the speaking mode opens.
        activity.findViewById(R.id.tv_tk).performClick();
        activity.findViewById(R.id.breathe_view).performClick();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoLearnActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(3, feed.getIntExtra("model_type", 0));
    }

    @Test
    public void aModeClosedAtTheUsersLevelIsRefused() throws Exception {
        // The stand-in has no level-3 video, so the start closes level 3; Leo studies at level 3.
        NewMainActivity activity = startAs("13800000004");
        activity.findViewById(R.id.tv_tk).performClick();
        assertEquals(activity.getString(R.string.no_function), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.breathe_view).performClick();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, feed.getIntExtra("model_type", -1));
    }
}
