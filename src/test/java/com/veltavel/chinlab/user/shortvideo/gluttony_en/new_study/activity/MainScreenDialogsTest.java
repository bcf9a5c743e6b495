/*
 * Opens the new main screen for a freshly signed-in user and checks the dialogs it raises. These
 * are the notification prompt when notifications are off, a one-time rating prompt on one
 * manufacturer's phone, the easier-level offer on a push that carries data, and the settings
 * pointer after a refused camera permission. Every test goes through start, which resets the
 * stored notification count and registration time and closes the update notice. Dialogs are found
 * by a view id their layout contains. Before each test the activity stack is emptied and
 * EventBus's default instance is reset.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushTextMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push.XGPushMessageReceiver;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.SignedIn;

/** The dialogs the main screen shows on its start, on a push and on the shoot button. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenDialogsTest {

    /**
     * Returns the first still-showing dialog whose layout holds the id, or null. The id picks the
     * dialog: tv_submit the update notice, iv_open the push prompt, tv_next the rating prompt,
     * agree the permission dialog.
     */
    private static Dialog dialogWith(int viewId) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null).findFirst().orElse(null);
    }

    /**
     * Like dialogWith with iv_set_go, but the dialog's context must also wrap this main screen:
     * one ContextWrapper layer is unwrapped, and the cast throws ClassCastException for a dialog
     * whose context is not a ContextWrapper.
     */
    private static Dialog offer(NewMainActivity main) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == main
                && d.findViewById(R.id.iv_set_go) != null).findFirst().orElse(null);
    }

    @Before
    public void noScreensOpen() {
        // Leaves FinishActivityManager's stack holding only screens that this test opens.
        FinishActivityManager.getManager().getmActivityStack().clear();
        // Main screens of earlier tests stay subscribed to the default bus and would take the push.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Opens the main screen for a new user who saw the privacy notice, and closes the update notice the stand-in's newer version brings. */
    private static NewMainActivity start(String userId) throws InterruptedException {
        PublicResource.getInstance().setIsWatchPrivacy(true);
        // The notification count starts at 0 here; showing the push prompt raises it to 1, as the
        // notifications test checks.
        PublicResource.getInstance().setNotificationTime(0);
        PublicResource.getInstance().setRegisterTime("");
        NewMainActivity main = SignedIn.open(NewMainActivity.class, new Intent());
        // start waits for the update notice on every call and closes it with iv_close before any
        // other dialog is looked for.
        until("the update notice", () -> dialogWith(R.id.tv_submit) != null);
        dialogWith(R.id.tv_submit).findViewById(R.id.iv_close).performClick();
        return main;
    }

    @Test
    public void withNotificationsOffTheStartAsksToTurnThemOn() throws Exception {
        // Notifications are turned off on the shadow NotificationManager before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        start(SignedIn.user());
        until("the push prompt", () -> dialogWith(R.id.iv_open) != null);
        assertEquals(1, PublicResource.getInstance().getNotificationTime());
        dialogWith(R.id.iv_open).findViewById(R.id.iv_open).performClick();
        // The open button starts the system notification settings, and the prompt is gone
        // afterwards.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, SignedIn.started().getAction());
        assertEquals(null, dialogWith(R.id.iv_open));
    }

    @Test
    public void onAMakersPhoneAUserWhoNeverRatedIsAskedOnceToRate() throws Exception {
        // The manufacturer string is set on ShadowBuild before start, so the screen reads it when
        // deciding on the rating prompt.
        ShadowBuild.setManufacturer("Xiaomi");
        String userId = SignedIn.user();
        start(userId);
        until("the rating prompt", () -> dialogWith(R.id.tv_next) != null);
        dialogWith(R.id.tv_next).findViewById(R.id.tv_next).performClick();
        assertEquals(null, dialogWith(R.id.tv_next));

        // Clears Robolectric's list of shown dialogs so the second start sees only its own. The
        // same user id is reused, so the earlier tap on tv_next is what must keep the prompt away.
        ShadowDialog.reset();
        start(userId);
        // Lets pending work run so that a late rating prompt would already show before the null
        // check.
        SignedIn.settle();
        assertEquals(null, dialogWith(R.id.tv_next));
    }

    @Test
    public void aPushWithDataOffersTheEasierLevel() throws Exception {
        NewMainActivity main = start(SignedIn.user());
        // Round-trips a map through Gson to build an XGPushTextMessage. Its customContent JSON
        // carries a data object with level 1, the data this push offers.
        new XGPushMessageReceiver().onTextMessage(RuntimeEnvironment.getApplication(), new Gson().fromJson(new Gson().toJson(Map.of(
                "content", "", "customContent", "{\"content\":\"\",\"data\":{\"level\":1}}")), XGPushTextMessage.class));
        // Main screens other tests left on the bus offer it too: this screen's offer is the one tapped.
        until("the easier-level offer", () -> offer(main) != null);
        offer(main).findViewById(R.id.iv_set_go).performClick();
        // The go button starts ChangeLevelActivity.
        assertEquals(ChangeLevelActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    @Test
    public void refusedCameraPermissionsPointToTheAppSettings() throws Exception {
        NewMainActivity main = start(SignedIn.user());
        // Tapping add leads to a camera permission request; the test then answers it directly with
        // request code 19 and PERMISSION_DENIED (-1) for CAMERA.
        main.findViewById(R.id.iv_add).performClick();
        main.onRequestPermissionsResult(19, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        Dialog asked = dialogWith(R.id.agree);
        // Both the camera and the record rows show, though only CAMERA appears in the refused
        // result.
        assertEquals(View.VISIBLE, asked.findViewById(R.id.rl_camera).getVisibility());
        assertEquals(View.VISIBLE, asked.findViewById(R.id.rl_record).getVisibility());
        asked.findViewById(R.id.agree).performClick();
        assertFalse(asked.isShowing());
        // agree closes the dialog and starts this app's details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", SignedIn.started().getAction());
    }
}
