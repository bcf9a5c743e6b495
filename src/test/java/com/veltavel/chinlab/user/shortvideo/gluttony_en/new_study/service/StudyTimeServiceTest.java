/*
 * Drives the study-time service under Robolectric against TestBackend, after the @Before step has
 * logged in. The start helper launches the app so that it starts the service, builds that service
 * from the recorded Intent, and waits until the service has stored today's count in
 * PublicResource. Each test then advances the main looper's clock and compares the local count and
 * the backend's daily total with a baseline read beforehand. The three tests cover a normal
 * upload, a session replaced by another login, and time spent with the screen stopped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service;

import static backend.PhoneLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.StartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.SessionExpiryTest;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.StudyTimeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import backend.TestBackend;
import io.reactivex.schedulers.Schedulers;

/** The study timer a logged-in user runs: seconds counted on screen reach the backend in chunks. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimeServiceTest {
    /**
     * Kept as a field so a test can pause, stop and restart the launch screen to move the app into
     * the background and back.
     */
    private ActivityController<StartActivity> screen;

    @Before
    public void loggedIn() {
        TestBackend.start();
        // Every test logs in as the same account, so earlier runs may leave time on it; each test
        // reads its own baseline instead of assuming zero.
        SessionExpiryTest.login("13800000003");
    }

    /** Today's study seconds as the backend holds them. */
    private static long backendToday() {
        // The io scheduler moves the call off the test thread and blockingFirst waits for the
        // reply. The user id is written here directly, separately from the login above.
        BaseResult<StudyTimeBean> time = RetrofitClient.apiService.getUserLearnTime("100003").subscribeOn(Schedulers.io()).blockingFirst();
        return time.getData().getResult().getDay_time();
    }

    /** Starts the app as a logged-in user, runs the service it starts, lets it read today's time and returns it. */
    private ServiceController<StudyTimeService> start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the launch screen is built, so that the screen's setup sees it.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "1");
        screen = Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Activity starting = screen.get();
        // The started-service request is read only after the launch screen has begun finishing.
        waitFor(starting::isFinishing);
        // Robolectric records started services without running them, so the test builds the
        // service itself from this same Intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StudyTimeService.class.getName(), started.getComponent().getClassName());

        // -1 marks the count as not loaded, so the wait below ends only once the service has
        // stored a real value of 0 or more.
        PublicResource.getInstance().setUserTodayStudyTime(-1);
        ServiceController<StudyTimeService> service = Robolectric.buildService(StudyTimeService.class, started).create().startCommand(0, 1);
        // Two seconds of main-looper time let work posted with a delay during create and start
        // run; the wait that follows covers anything that finishes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> PublicResource.getInstance().getUserTodayStudyTime() >= 0);
        return service;
    }

    @Test
    public void halfAMinuteOfStudyIsReported() throws Exception {
        long before = backendToday();
        ServiceController<StudyTimeService> service = start();
        // Right after start the local count equals the backend's total, which shows the service
        // loaded it rather than counting from zero.
        assertEquals(before, PublicResource.getInstance().getUserTodayStudyTime());
        // Thirty seconds of looper time must raise both totals by exactly 30; for example, a
        // baseline of 120 must become 150.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> PublicResource.getInstance().getUserTodayStudyTime() == before + 30);
        assertEquals(before + 30, PublicResource.getInstance().getUserTodayStudyTime());
        // The backend is checked as well, so the thirty seconds must already be uploaded, not only
        // counted on the device.
        assertEquals(before + 30, backendToday());
        service.destroy();
    }

    @Test
    public void aSessionEndedElsewhereOpensTheLoginFromTheService() throws Exception {
        ServiceController<StudyTimeService> service = start();
        // The same phone logs in on another device: the upload's token is no longer valid.
        RetrofitClient.apiService.getPhoneCode("13800000003").blockingFirst();
        // The code is read from TestBackend, so these three calls complete a full second login for
        // the same number.
        RetrofitClient.apiService.inspectPhoneCode("13800000003", TestBackend.smsCode("13800000003")).blockingFirst();
        RetrofitClient.apiService.loginNew("13800000003").blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // An empty user id shows the failed upload cleared the session; the request for the login
        // screen is checked only after that.
        waitFor(() -> PublicResource.getInstance().getUserId().isEmpty());
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void timeInTheBackgroundIsNotCounted() throws Exception {
        long before = backendToday();
        ServiceController<StudyTimeService> service = start();
        // The app's last started screen stops: it went to the background.
        screen.pause().stop();
        // A full minute passes with the screen stopped, and neither total may move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // A short real-time sleep lets any upload already sent off the main thread land before the
        // last idle, so a stray upload shows up as a failure instead of slipping past the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, backendToday());
        assertEquals(before, PublicResource.getInstance().getUserTodayStudyTime());
        // Back in front, the timer counts again.
        screen.restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> PublicResource.getInstance().getUserTodayStudyTime() == before + 30);
        assertEquals(before + 30, backendToday());
        service.destroy();
    }
}
