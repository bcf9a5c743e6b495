/*
 * Checks where a link to the app's host leads. open resolves a browsable VIEW intent through the
 * manifest, builds JumpActivity with it and returns the first activity it started. That screen
 * depends on whether FinishActivityManager knows a NewMainActivity, which mainScreenRunning
 * provides and the @Before step clears. playerAfterStart follows the longer path from
 * StartActivity through the main screen to the player. The main field holds whichever main screen
 * a test built, so @After can take it down.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.StartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.TestBackend;

/** A link to the app's host, opened as a browser or a notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<NewMainActivity> main;

    @Before
    public void noScreenOpen() {
        // Finishes every tracked activity so that no main screen from an earlier test is known;
        // the start-path test asserts this.
        FinishActivityManager.getManager().finishAllActivity();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the link through the manifest's VIEW filter and returns the screen it started. */
    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest accepts the link; the
        // resolved name only goes onto the intent, and the activity built is always JumpActivity.
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("the link opens a screen of the app", info);
        view.setClassName(app, info.activityInfo.name);
        Robolectric.buildActivity(JumpActivity.class, view).setup();
        // Lets work posted to the main looper run so that the started activity is recorded; only
        // the first started intent is returned, or null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void mainScreenRunning() {
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Drains every intent the main screen started while setting up, so the next one read in
        // the test comes from the link.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the main screen itself opened is not the link's doing.
        }
    }

    @Test
    public void likeNoticeOpensTheMessagesOnTheLikesTab() {
        mainScreenRunning();
        Intent next = open("https://m.videoapp.example/open?action_id=3");
        assertEquals(NewMessagesNewActivity.class.getName(), next.getComponent().getClassName());
        // An action_id of 3 opens the messages screen with top_message_type 2.
        assertEquals(2, next.getIntExtra("top_message_type", 0));
    }

    @Test
    public void sharedVideoOpensThePlayerOnThatVideo() {
        mainScreenRunning();
        Intent next = open("https://m.videoapp.example/open?action_id=7&video_id=301&radio_duration=12&video_name=Tea");
        assertEquals(PlayerNewActivity.class.getName(), next.getComponent().getClassName());
        // The query's video_id and radio_duration come back as the ResultBean's video id 301 and
        // audio duration 12, and video_page is set to h.
        VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) next.getSerializableExtra("data");
        assertEquals("301", data.getVideo_id());
        assertEquals(12, data.getAudio_duration());
        assertEquals("h", next.getStringExtra("video_page"));
    }

    @Test
    public void withoutTheMainScreenTheLinkGoesThroughTheStart() {
        assertTrue(!FinishActivityManager.getManager().hasActivity(NewMainActivity.class));
        Intent next = open("https://m.videoapp.example/open?action_id=7&video_id=301");
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // Without the main screen, the link's fields travel to the start screen as a PushBean,
        // with the ids kept as strings.
        PushBean bean = next.getParcelableExtra("push_data");
        assertEquals("7", bean.getAction_id());
        assertEquals("301", bean.getVideo_id());
    }

    /** Starts the app with the intent as a stored user, runs the main screen it opens and returns the player that opened. */
    private Intent playerAfterStart(Intent start) throws Exception {
        TestBackend.start();
        // A stored user id and the ACCOUNT first flag are set before the start screen runs.
        PublicResource.getInstance().setUserId("100002");
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "first", "1");
        Activity starting = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // Polls up to 500 times at 20 ms for the start screen to finish itself; nothing asserts
        // that it did, and the next check is on the intent it started.
        for (int i = 0; i < 500 && !starting.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Only the main screen's own start is followed.
        }
        // The main screen is built from the start screen's own intent, so any push data that
        // intent carries reaches it.
        main = Robolectric.buildActivity(NewMainActivity.class, home).setup();
        Intent player = null;
        // Reads all intents started since then, skipping any without a component, and keeps the
        // last one for PlayerNewActivity.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PlayerNewActivity.class.getName())) {
                player = next;
            }
        }
        assertNotNull(player);
        return player;
    }

    @Test
    public void theStartHandsTheLinkToTheMainScreenWhichOpensThePlayer() throws Exception {
        Intent player = playerAfterStart(open("https://m.videoapp.example/open?action_id=7&video_id=301"));
        assertEquals("301", ((VideoDetailBean.ResultBean) player.getSerializableExtra("data")).getVideo_id());
    }

    @Test
    public void aWakeUpLinkWithShareDataOpensThePlayerItNames() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("videoapp://open?share_type=1&video_id=301")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
        // Unlike the https links, this scheme resolves straight to StartActivity, so no
        // JumpActivity runs for it.
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        Intent player = playerAfterStart(link.setClassName(app, info.activityInfo.name));
        assertEquals("301", ((VideoDetailBean.ResultBean) player.getSerializableExtra("data")).getVideo_id());
    }

    @Test
    public void aSharedVideoWhoseDurationIsNotAWholeNumberStillOpensThePlayer() throws Exception {
        String link = "https://m.videoapp.example/open?action_id=7&video_id=301&radio_duration=12.5";
        // A duration of 12.5 is not a whole number; the test asserts only that the player opens,
        // first through the start screen and then directly.
        Intent player = playerAfterStart(open(link));
        assertEquals("301", ((VideoDetailBean.ResultBean) player.getSerializableExtra("data")).getVideo_id());
        // With the main screen running the link opens the player at once.
        Intent next = open(link);
        assertEquals(PlayerNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nonNumericActionIdOpensTheStartWithoutAPush() {
        Intent next = open("https://m.videoapp.example/open?action_id=abc");
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // A non-numeric action_id still opens the start screen, but with no push_data extra.
        assertNull(next.getParcelableExtra("push_data"));
    }
}
