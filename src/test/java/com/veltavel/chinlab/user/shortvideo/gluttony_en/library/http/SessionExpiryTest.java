/*
 * Checks what a screen's backend call does after a login elsewhere, with an aged token, with a
 * refused renewal, and during maintenance. The test backend starts before each test and leaves
 * maintenance after it. A static login helper signs a phone in by SMS code using blocking calls
 * and stores the user id, session key and token in PublicResource. Each test then opens
 * MyStudyInfoActivity or NewMainActivity, whose calls go through HttpCallBack. It pumps the main
 * looper until a screen is started or the statistics are filled, then checks PublicResource and
 * the last started screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MyStudyInfoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ServiceErrorActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

import backend.SignedIn;
import backend.TestBackend;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** What a screen's call does when the session ended, the token aged or the server is down for maintenance. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    /**
     * Robolectric's application; started activities are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        // Runs before each test, so every test meets a running backend.
        TestBackend.start();
    }

    @After
    public void backInService() {
        // Null takes the backend out of maintenance, so the maintenance test leaves no notice
        // behind for later tests.
        TestBackend.maintenance(null);
    }

    /** Logs the phone in by SMS code through the app's client and keeps the user as the login screens do. */
    public static LoginOrReginBean login(String phone) {
        // The client is rebuilt twice: here, before the login calls, and again once PublicResource
        // holds the new id, session key and token.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        answer(RetrofitClient.apiService.getPhoneCode(phone));
        // The code is read from the backend, so no SMS is needed.
        answer(RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)));
        LoginOrReginBean user = (LoginOrReginBean) answer(RetrofitClient.apiService.loginNew(phone)).getData();
        PublicResource.getInstance().setUserId(user.getUser_id());
        PublicResource.getInstance().setSessionKey(user.getSession_key());
        PublicResource.getInstance().setToken(user.getAccess_token());
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        return user;
    }

    @SuppressWarnings("rawtypes")
    private static BaseResult answer(Observable call) {
        // subscribeOn(io) runs the call off the calling thread and blockingFirst waits for its
        // first result, so this helper needs no main-looper pumping.
        return (BaseResult) call.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Opens the study statistics, which ask the backend through HttpCallBack, and waits for its answer. */
    private MyStudyInfoActivity openStatistics(Predicate<MyStudyInfoActivity> done) throws InterruptedException {
        // setup() takes the activity through create, start and resume, and the screen begins its
        // backend call along the way.
        MyStudyInfoActivity screen = Robolectric.buildActivity(MyStudyInfoActivity.class).setup().get();
        // Up to 500 rounds of 20 ms, about ten seconds. Each round lets the background call run,
        // then drains the main looper. The screen is returned even if done never became true.
        for (int i = 0; i < 500 && !done.test(screen); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private Intent lastStarted() {
        Intent last = null;
        // Drains the queue of started activities and keeps the last one, or null when none was
        // started; this also empties the queue for later checks.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void loginOnAnotherDeviceSendsThisOneToTheLogin() throws Exception {
        login("13800000005");
        // The same phone logs in elsewhere: the token this device holds is no longer valid.
        answer(RetrofitClient.apiService.getPhoneCode("13800000005"));
        answer(RetrofitClient.apiService.inspectPhoneCode("13800000005", TestBackend.smsCode("13800000005")));
        // PublicResource is not updated by these blocking calls, so the device still holds the
        // first login's token.
        answer(RetrofitClient.apiService.loginNew("13800000005"));
        // The wait ends as soon as the screen's call has started some activity.
        openStatistics(screen -> shadowOf(app).peekNextStartedActivity() != null);
        // Logging out leaves the id and token as empty strings, not null.
        assertEquals("", PublicResource.getInstance().getUserId());
        assertEquals("", PublicResource.getInstance().getToken());
        // The final started intent is checked, in case others were queued before it.
        assertEquals(LoginFirstActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void agedTokenIsRenewedWithTheSessionKey() throws Exception {
        // This phone's user is 100006, as the checks below assert.
        String old = login("13800000006").getAccess_token();
        TestBackend.expireTokens("100006");
        // The main screen's first calls all meet the aged token: one renewal serves them all.
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // The wait ends once the stored token differs from the old one, so a renewal has come
        // back.
        SignedIn.until("the token is renewed", () -> !old.equals(PublicResource.getInstance().getToken()));
        SignedIn.settle();
        // The main screen is paused, stopped and destroyed before the statistics screen is opened.
        main.pause().stop().destroy();
        assertEquals("100006", PublicResource.getInstance().getUserId());
        // Called only to drain activities the main screen started, so the null checks below see
        // only what the statistics screen starts.
        lastStarted();
        // Text in tv_finish_study means the statistics call has answered.
        MyStudyInfoActivity screen = openStatistics(s -> s.<TextView>findViewById(R.id.tv_finish_study).length() > 0);
        assertNotEquals(old, PublicResource.getInstance().getToken());
        assertEquals("100006", PublicResource.getInstance().getUserId());
        // A new user has 0 finished studies.
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_finish_study)).getText().toString());
        // No screen was started, neither the login nor a maintenance notice.
        assertNull(lastStarted());
        // The next screen's call carries the renewed token: no second renewal, no logout.
        String renewed = PublicResource.getInstance().getToken();
        // Opens a second statistics screen, whose call is made with the renewed token.
        openStatistics(s -> s.<TextView>findViewById(R.id.tv_finish_study).length() > 0);
        assertEquals(renewed, PublicResource.getInstance().getToken());
        assertEquals("100006", PublicResource.getInstance().getUserId());
        assertNull(lastStarted());
    }

    @Test
    public void refusedRenewalSendsToTheLogin() throws Exception {
        // SignedIn.user() signs in the user whose tokens are aged here.
        TestBackend.expireTokens(SignedIn.user());
        // With a session key the backend does not hold, the renewal is refused.
        PublicResource.getInstance().setSessionKey("a key the backend no longer holds");
        openStatistics(screen -> shadowOf(app).peekNextStartedActivity() != null);
        // The refusal logs the user out and clears the id.
        assertEquals("", PublicResource.getInstance().getUserId());
        assertEquals(LoginFirstActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void maintenanceShowsTheNoticeScreen() throws Exception {
        login("13800000004");
        // The backend enters maintenance with this notice text, which must reach the notice screen
        // as its desc extra.
        TestBackend.maintenance("until 06:00");
        openStatistics(screen -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = lastStarted();
        assertEquals(ServiceErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("until 06:00", next.getStringExtra("desc"));
        // Maintenance does not log the user out, so the id stays.
        assertEquals("100004", PublicResource.getInstance().getUserId());
    }
}
