/*
 * Checks that queued user actions are uploaded to a local test backend and that analytics events
 * reach it. Before each test the queue singleton is cleared, the backend is started, a user is
 * logged in and the user action table is opened directly. queued() reads the rows still waiting in
 * that table. uploaded() flattens every batch the backend received from user 100001 into a list of
 * action ids, so the first test can compare both lists before and after a failed upload. After
 * each test the HTTP client is reset so a redirected address does not carry into the next test.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static backend.PhoneLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.SessionExpiryTest;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBeanDao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import backend.TestBackend;

/** The user's actions and the analytics events, from where the app records them to the backend. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UserActionBeanDao table;

    @Before
    public void loggedIn() throws Exception {
        // The queue is one per process and holds the application of the test that made it; this test has its own.
        java.lang.reflect.Field queue = UserActionUtils.class.getDeclaredField("sInstance");
        queue.setAccessible(true);
        // With the static field set to null, the next getInstance call builds a new queue bound to
        // this test's application rather than reusing an old one.
        queue.set(null, null);
        TestBackend.start();
        SessionExpiryTest.login("13800000001");
        // The table is opened on the database file named here, so queued() sees the rows the queue
        // stored in that file.
        table = DaoMaster.newDevSession(app, "gluttony.db").getUserActionBeanDao();
    }

    @After
    public void pointBackAtTheBackend() {
        // JUnit runs this even when an assertion fails, so the unreachable address set in the
        // first test never outlives it.
        RetrofitClient.getInstance(app).resetRetrofitClient();
    }

    /** The queued rows, as the table holds them. */
    private List<String> queued() {
        return table.loadAll().stream().map(UserActionBean::getAction_id).collect(Collectors.toList());
    }

    /** The action ids of the batches the backend got from this user. */
    private static List<String> uploaded() {
        // Only backend entries with a result field from this user count. Each result is a JSON
        // array held as a string; it is parsed and flattened so one list holds the action ids of
        // all batches.
        return TestBackend.actions().stream().filter(a -> a.has("result") && a.get("user_id").getAsString().equals("100001"))
                .flatMap(a -> StreamSupport.stream(JsonParser.parseString(a.get("result").getAsString()).getAsJsonArray().spliterator(), false))
                .map(e -> e.getAsJsonObject().get("action_id").getAsString()).collect(Collectors.toList());
    }

    private static UserActionBean action(String id) {
        UserActionBean bean = new UserActionBean();
        bean.setAction_id(id);
        bean.setParam("{\"video_id\":\"3\"}");
        return bean;
    }

    @Test
    public void queuedActionsAreKeptUntilTheUploadSucceeds() throws Exception {
        UserActionUtils actions = UserActionUtils.getInstance(app);
        // Drains anything already queued so the table is empty before the failure case starts.
        actions.postData();
        waitFor(() -> queued().isEmpty());
        // From here on uploads go to a local address where the request cannot reach a server.
        RetrofitClient.getInstance(app, "http://127.0.0.1:9/");
        actions.insertAction(action("41"));
        actions.insertAction(action("42"));
        actions.postData();
        // The sleep gives the failing request time to finish, and idling the main looper then runs
        // what it posted there, so the check sees the state after the failure is handled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The server could not be reached: the rows stay in the table.
        assertEquals(List.of("41", "42"), queued());
        assertTrue(!uploaded().contains("41"));

        RetrofitClient.getInstance(app).resetRetrofitClient();
        // Back on the default backend the same queue retries, and the rows leave the table only
        // once that upload has gone through.
        actions.postData();
        waitFor(() -> queued().isEmpty());
        assertEquals(List.of(), queued());
        // containsAll rather than equals, since uploaded() also lists earlier batches from the
        // same user.
        assertTrue(uploaded().containsAll(List.of("41", "42")));
    }

    @Test
    public void eventReachesTheAnalyticsSdkAndTheProbe() throws Exception {
        // Only play_percentage is passed; the probe is expected to come back with user_id and
        // move_port added as well.
        DataFinderUtil.trigger("guest_video_finish", new JSONObject().put("play_percentage", 0.5));
        waitFor(() -> TestBackend.actions().stream().anyMatch(a -> "guest_video_finish".equals(a.has("event") ? a.get("event").getAsString() : null)));
        // reduce keeps the last matching entry, so an older probe for the same event cannot stand
        // in for this one.
        JsonObject probe = TestBackend.actions().stream().filter(a -> a.has("event") && a.get("event").getAsString().equals("guest_video_finish"))
                .reduce((a, b) -> b).get();
        // The probe carries its params as a JSON string, which is parsed again here.
        JsonObject params = JsonParser.parseString(probe.get("params").getAsString()).getAsJsonObject();
        assertEquals("100001", params.get("user_id").getAsString());
        assertEquals(0.5, params.get("play_percentage").getAsDouble(), 0);
        assertEquals("android", params.get("move_port").getAsString());
        // ShadowLog captures Log output; a message under tag AppLog starting with the event name
        // shows the event also went to the analytics SDK.
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.startsWith("guest_video_finish")));
    }
}
