/*
 * Opens profile screens for a new user through J22Session and checks follow, block and refusal
 * behaviour against the backend. open builds MineActivity with a user_id extra and waits until
 * tv_name has text, which marks the profile as loaded; relation is the follow button whose label
 * and clicks are checked. follows asks the backend directly, so most tests check both the screen
 * and the server's record. Further tests cover a reload notice, a rotation, the user's own page,
 * and leaving the older OtherAccountActivity while an unfollow is pending, with the main thread's
 * uncaught exception handler swapped to catch callback failures.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A user's profile page, opened as the feeds and lists open it: follow, block, and what a block refuses. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    /**
     * Waits until the name shows, so callers can read the profile's fields straight away.
     */
    private static MineActivity open(String userId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("user_id", userId);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        J22Session.await(() -> name(activity).length() > 0);
        return activity;
    }

    private static String name(MineActivity activity) {
        TextView name = activity.findViewById(R.id.tv_name);
        // Returns "" when tv_name is absent, so a poll reads that as not loaded yet.
        return name == null ? "" : name.getText().toString();
    }

    private static TextView relation(MineActivity activity) {
        return activity.findViewById(R.id.tv_relationship);
    }

    private static boolean follows(String fan, String followed) throws InterruptedException {
        // Asks for followed's profile as seen by fan; user_per 1 or 3 counts as following, any
        // other value as not.
        LoginOrReginBean u = (LoginOrReginBean) J22Session.call(RetrofitClient.apiService.getUserInfoNew(followed, fan)).getData();
        return u.getUser_per() == 1 || u.getUser_per() == 3;
    }

    @Test
    public void followFromTheProfile() throws Exception {
        String me = J22Session.newUser();
        MineActivity activity = open("100001");
        // The asserts pin the backend's profile for 100001: Lily, with this signature, not yet
        // followed.
        assertEquals("Lily", name(activity));
        assertEquals("Movies every day", ((TextView) activity.findViewById(R.id.tv_sign)).getText().toString());
        assertEquals(activity.getString(R.string.attention), relation(activity).getText().toString());

        // One tap on the attention label follows; the label switches to has_attention once the
        // answer arrives.
        relation(activity).performClick();
        J22Session.await(() -> relation(activity).getText().toString().equals(activity.getString(R.string.has_attention)));
        assertEquals(activity.getString(R.string.has_attention), relation(activity).getText().toString());
        assertTrue(follows(me, "100001"));
    }

    /** A video liked or removed elsewhere reloads the profile, and the follow stays as it was. */
    @Test
    public void anOperationElsewhereLeavesTheFollowAsItWas() throws Exception {
        String me = J22Session.newUser();
        MineActivity activity = open("100001");
        // Fires the operation notice that the profile reloads on.
        SpokenBackend.getInstance().performOperateNotify();
        // The profile asks again half a second later.
        for (int i = 0; i < 100; i++) {
            // 100 rounds of a 20 ms real sleep plus 20 ms of main looper time give 2 seconds of
            // each, well past the half-second delay.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // After the reload, both the label and the server still show not following.
        assertEquals(activity.getString(R.string.attention), relation(activity).getText().toString());
        assertFalse(follows(me, "100001"));
    }

    /** A turn of the phone rebuilds the page from its saved state, with the same profile on it. */
    @Test
    public void theProfileSurvivesARotation() throws Exception {
        J22Session.newUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("user_id", "100001");
        // recreate rebuilds the page; get returns the rebuilt instance, so the wait and the assert
        // run on it.
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().recreate().get();
        J22Session.await(() -> name(activity).length() > 0);
        assertEquals("Lily", name(activity));
    }

    /** My own page keeps my profile where the app reads it and draws my study calendar. */
    @Test
    public void myOwnProfileIsStored() throws Exception {
        String me = J22Session.newUser();
        // Clears the stored nickname so the check below proves that the page wrote it.
        PublicResource.getInstance().setUserNickName("");
        MineActivity activity = open(me);
        assertEquals(name(activity), PublicResource.getInstance().getUserNickName());
        assertTrue(name(activity).startsWith("user"));
        // The calendar is drawn into ll_container once its data arrives, hence the wait for
        // children.
        J22Session.await(() -> ((LinearLayout) activity.findViewById(R.id.ll_container)).getChildCount() > 0);
        assertTrue(((LinearLayout) activity.findViewById(R.id.ll_container)).getChildCount() > 0);
    }

    @Test
    public void blockFromTheMenuThenUnblock() throws Exception {
        String me = J22Session.newUser();
        MineActivity activity = open("100006");
        // The settings icon opens the menu, whose tv_black asks for confirmation in an
        // AlertDialog.
        activity.findViewById(R.id.iv_setting).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_black).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed block closes the profile.
        J22Session.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        FansListBean blocked = (FansListBean) J22Session.call(RetrofitClient.apiService.getPullBlackList(me)).getData();
        assertEquals("100006", blocked.getResult().get(0).getUser_id());

        // Seen again, the profile offers to lift the block, and lifting it leaves the block list empty.
        MineActivity again = open("100006");
        // On a profile the user has blocked, the relation button lifts the block; success is seen
        // through its toast.
        relation(again).performClick();
        J22Session.await(() -> ShadowToast.showedToast(again.getString(R.string.cancle_black_success)));
        assertTrue(((FansListBean) J22Session.call(RetrofitClient.apiService.getPullBlackList(me)).getData()).getResult().isEmpty());
    }

    /** A user who blocked me can't be followed, and their lists stay closed. */
    @Test
    public void blockedByTheUserRefusesFollowAndLists() throws Exception {
        String me = J22Session.newUser();
        // Has 100004 block the new user through the API, with state 0, before the profile opens.
        assertEquals(0, J22Session.call(RetrofitClient.apiService.pullBlack("100004", me)).getState());
        MineActivity activity = open("100004");
        assertEquals("Leo", name(activity));

        // Following is refused with a toast rather than sent.
        relation(activity).performClick();
        J22Session.await(() -> ShadowToast.showedToast(activity.getString(R.string.you_block_can_not_attion)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.you_block_can_not_attion)));
        // The fans list is refused too, with its own toast.
        activity.findViewById(R.id.ll_fans).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.block_can_not_see)));
        // The server records no follow.
        assertEquals(false, follows(me, "100004"));
    }

    /** The older profile page: a user with no signature shows the default one, and leaving while an unfollow is on its way is safe. */
    @Test
    public void leavingTheOlderProfileBeforeAnUnfollowIsAnswered() throws Exception {
        String me = J22Session.newUser();
        // Follows 100003 first, so the older page opens as followed and the tap below unfollows.
        J22Session.call(RetrofitClient.apiService.attention(me, "100003", "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherAccountActivity.class).putExtra("user_id", "100003");
        ActivityController<OtherAccountActivity> screen = Robolectric.buildActivity(OtherAccountActivity.class, intent).setup();
        TextView relation = screen.get().findViewById(R.id.tv_relationship);
        J22Session.await(() -> relation.getText().toString().equals(screen.get().getString(R.string.has_attention)));
        // 100003 has no signature, so the default description shows.
        assertEquals(screen.get().getString(R.string.default_desc), ((TextView) screen.get().findViewById(R.id.tv_sign)).getText().toString());

        // An exception in an answer's callback goes to the main thread's handler, which on a device ends the app.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Records instead of crashing, so a callback failure after destroy lands in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Taps and then destroys at once, so the unfollow's answer comes after the screen is
            // gone.
            relation.performClick();
            screen.pause().stop().destroy();
            // The server has the unfollow even though the screen was gone.
            assertFalse(follows(me, "100003"));
        } finally {
            // Restored in finally so later tests keep the original handler.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Checked after the restore: no callback failed.
        assertEquals(List.of(), crashes);
    }
}
