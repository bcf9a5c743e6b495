/*
 * Hands pushes to XGPushMessageReceiver and EAMSMessageReceiver as the push services would,
 * building the push objects by passing maps through Gson. It checks what reaches the app:
 * BusMessage events on the default EventBus, records in the xg_notifications preferences,
 * broadcasts, and system notifications with the intent that opens the app. A Screens subscriber
 * collects each posted BusMessage between setup and teardown. NotificationService's process-wide
 * instance is cleared by reflection before and after each test.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CreditPushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.service.EAMSMessageReceiver;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pushes as the push services hand them to the app's receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Gson turns maps into the push SDK's message objects by field name, so the tests set those
     * fields directly.
     */
    private final Gson gson = new Gson();

    public static class Screens {
        /**
         * Events in arrival order, as the default bus delivered them.
         */
        final List<BusMessage> got = new ArrayList<>();

        @Subscribe
        public void onMessage(BusMessage message) {
            got.add(message);
        }
    }

    private final Screens screens = new Screens();

    @Before
    public void listen() throws Exception {
        // Cleared before registering, so the receivers build a record keeper with this test's
        // application.
        newRecordKeeper();
        EventBus.getDefault().register(screens);
    }

    @After
    public void stop() throws Exception {
        // The default bus outlives the test, so a Screens still registered there would collect the
        // next test's events.
        EventBus.getDefault().unregister(screens);
        newRecordKeeper();
    }

    /** The record keeper is one per process and holds the application of the test that made it; each test has its own. */
    private static void newRecordKeeper() throws Exception {
        // Setting the private static sInstance to null makes the next getInstance build a new
        // instance.
        java.lang.reflect.Field kept = NotificationService.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    @Test
    public void passThroughMessagesBecomeTheAppsEvents() {
        XGPushMessageReceiver receiver = new XGPushMessageReceiver();
        String medal = "{\"action_id\":\"60\",\"badge_name\":\"Early bird\",\"level\":2}";
        // content is empty and customContent holds a JSON object whose own content is the medal
        // JSON, so the receiver must unwrap two levels.
        receiver.onTextMessage(app, gson.fromJson(gson.toJson(Map.of("content", "", "customContent",
                gson.toJson(Map.of("content", medal)))), XGPushTextMessage.class));
        // Without custom content the message's own content is read.
        receiver.onTextMessage(app, gson.fromJson(gson.toJson(Map.of("customContent", "", "content",
                gson.toJson(Map.of("content", "{\"badge_name\":\"Night owl\"}")))), XGPushTextMessage.class));
        // The inner content is empty but the message carries data with a video id, and it must
        // still be announced.
        receiver.onTextMessage(app, gson.fromJson(gson.toJson(Map.of("content", "", "customContent",
                "{\"content\":\"\",\"data\":{\"video_id\":\"3\"}}")), XGPushTextMessage.class));

        // Each of the three messages posts one event, in posting order.
        assertEquals(3, screens.got.size());
        // The first message, with action id 60, must come out with code 58 and its badge parsed
        // into a CreditPushBean.
        assertEquals(58, screens.got.get(0).getId());
        assertEquals("Early bird", ((CreditPushBean) screens.got.get(0).getMsg()).getBadge_name());
        // The second message has no action id and comes out with code 55 and its badge.
        assertEquals(55, screens.got.get(1).getId());
        assertEquals("Night owl", ((CreditPushBean) screens.got.get(1).getMsg()).getBadge_name());
        // The third comes out as code 97; its payload is not checked.
        assertEquals(97, screens.got.get(2).getId());
    }

    @Test
    public void passThroughMessageWithoutNestedContentAnnouncesNothing() {
        // customContent has an action id but no content field, so nothing is posted.
        new XGPushMessageReceiver().onTextMessage(app, gson.fromJson(gson.toJson(Map.of("content", "",
                "customContent", "{\"action_id\":\"60\"}")), XGPushTextMessage.class));
        assertEquals(0, screens.got.size());
    }

    @Test
    public void shownNotificationIsKeptAndAnnounced() throws Exception {
        new XGPushMessageReceiver().onNotifactionShowedResult(app, gson.fromJson(gson.toJson(Map.of("msgId", 9001L,
                "title", "New comment", "content", "Tom replied", "customContent", "{\"action_id\":\"3\"}")), XGPushShowedResult.class));
        // A notification without an action id is kept but announces nothing.
        new XGPushMessageReceiver().onNotifactionShowedResult(app, gson.fromJson(gson.toJson(Map.of("msgId", 9002L,
                "title", "News", "content", "A new series", "customContent", "{}")), XGPushShowedResult.class));

        // Only the notification with action id 3 posts an event, and it posts code 43.
        assertEquals(1, screens.got.size());
        assertEquals(43, screens.got.get(0).getId());
        JSONArray kept = new JSONArray(app.getSharedPreferences("xg_notifications", Context.MODE_PRIVATE).getString("list", "[]"));
        // Both notifications are kept, newest first.
        assertEquals("News", kept.getJSONObject(0).getString("title"));
        assertEquals("New comment", kept.getJSONObject(1).getString("title"));
        // Two broadcasts were sent across the two shown notifications.
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void notificationOpensTheAppWithItsLink() {
        // The stored counter starts at 4; the notification shown gets id 5, and the counter is
        // left at 5.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "notification", "4");
        // The extras map carries title, body and url, and url must end up on the intent that opens
        // the app.
        new EAMSMessageReceiver().onNotification(app, "New like", "Lily liked your video",
                Map.of("title", "New like", "body", "Lily liked your video", "url", "https://m.videoapp.example/like"));
        // Idles the main looper so that work the receiver posted there runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 5, the stored counter plus one.
        Notification shown = shadowOf(manager).getNotification(5);
        assertNotNull(shown);
        assertEquals("New like", shadowOf(shown).getContentTitle().toString());
        assertEquals("Lily liked your video", shadowOf(shown).getContentText().toString());
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NewMainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://m.videoapp.example/like", opens.getStringExtra("url"));
        assertEquals("5", SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "notification"));
        // After the first notification, a channel with the id given by notification_channel must
        // exist.
        assertTrue(manager.getNotificationChannel(app.getString(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.string.notification_channel)) != null);
    }

    @Test
    public void notificationWithoutTitleExtrasShowsItsTitleAndText() {
        // With an empty extras map, the title and text arguments alone fill the notification.
        new EAMSMessageReceiver().onNotification(app, "New fan", "Tom followed you", Map.of());
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 is the only notification this test posts.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("New fan", shadowOf(shown).getContentTitle().toString());
        assertEquals("Tom followed you", shadowOf(shown).getContentText().toString());
    }
}
