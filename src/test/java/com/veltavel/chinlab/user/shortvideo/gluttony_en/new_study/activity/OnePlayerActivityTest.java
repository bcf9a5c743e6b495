/*
 * Opens a single learner post in OnePlayerActivity under Robolectric and checks the owner's
 * privacy and delete actions, a stranger's view of a private post, and the comment counter.
 * J22Session creates users and publishes posts on the backend. The open helper builds the intent
 * from a UserVideoMsgBean, and post fetches the same video through the app's Retrofit service to
 * confirm what the backend now stores. Tests wait with J22Session.await for the screen's
 * asynchronous loads before tapping.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One user post, opened as the following feed opens a learner's post, and its owner's privacy and delete actions. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerActivityTest {

    private static OnePlayerActivity open(String videoId, String ownerId) {
        // Only video id, owner id and user type 6 are set; the screen loads the rest itself.
        UserVideoMsgBean bean = new UserVideoMsgBean();
        bean.setVideo_id(videoId);
        bean.setUser_id(ownerId);
        bean.setUser_type(6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePlayerActivity.class).putExtra("data", bean);
        return Robolectric.buildActivity(OnePlayerActivity.class, intent).setup().get();
    }

    private static BaseResult post(String videoId, String viewer) throws InterruptedException {
        // Queries the post as the given viewer, so the result reflects what the server returns for
        // that viewer; J22Session.call blocks for the response.
        return J22Session.call(RetrofitClient.apiService.getUserVideoMsg(viewer, videoId, "2"));
    }

    /** Opens the owner's share sheet and taps the action. */
    private static void ownerAction(OnePlayerActivity activity, int action) {
        activity.findViewById(R.id.iv_set).performClick();
        // The latest shown dialog is taken to be the share sheet, so no other dialog may open
        // between the tap and this lookup.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(action).performClick();
    }

    @Test
    public void ownerMakesThePostPrivate() throws Exception {
        String me = J22Session.newUser();
        String videoId = J22Session.publish(me, "My first line", "1", "1", "2");
        OnePlayerActivity activity = open(videoId, me);
        TextView nick = activity.findViewById(R.id.tv_nick_name);
        // The nickname fills only once the post's details arrive, so the test waits for non-empty
        // text before acting.
        J22Session.await(() -> nick.getText().length() > 0);
        assertTrue(nick.getText().toString().startsWith("user"));

        // Clearing dynamic_position first shows that the private action itself writes "1" there.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "");
        ownerAction(activity, R.id.tv_set_private);
        // Making the post private is asynchronous; this polls the backend up to 50 times, 20 ms
        // apart (about one second at most), until secret reads 2.
        for (int i = 0; i < 50 && ((UserVideoMsgBean) post(videoId, me).getData()).getSecret() != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, ((UserVideoMsgBean) post(videoId, me).getData()).getSecret());
        // A freshly created second user gets state 10097 for the same post while the owner still
        // reads it, so the privacy applies per viewer.
        assertEquals(10097, post(videoId, J22Session.newUser()).getState());
        assertEquals("1", SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "dynamic_position"));
    }

    @Test
    public void ownerDeletesThePost() throws Exception {
        String me = J22Session.newUser();
        String videoId = J22Session.publish(me, "To be deleted", "1", "1", "2");
        OnePlayerActivity activity = open(videoId, me);
        J22Session.await(() -> ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().length() > 0);

        ownerAction(activity, R.id.tv_to_delete);
        // Deleting finishes the screen; waiting for isFinishing ensures the delete has run before
        // the backend is checked.
        J22Session.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // After deletion even the owner gets state 10097, the same state a stranger sees for a
        // private post.
        assertEquals(10097, post(videoId, me).getState());
    }

    /** Another user's private post does not play: the screen says it is private. */
    @Test
    public void someoneElsesPrivatePostSaysPrivate() throws Exception {
        String owner = J22Session.newUser();
        // Unlike the other tests' posts, the fourth argument here is "2" rather than "1".
        String videoId = J22Session.publish(owner, "Only mine", "1", "2", "2");
        // The test relies on this new user being current when the screen opens, so the owner's
        // post is viewed by someone else.
        J22Session.newUser();
        OnePlayerActivity activity = open(videoId, owner);
        J22Session.await(() -> ShadowToast.showedToast(activity.getString(R.string.video_private)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.video_private)));
        // The empty nickname shows the screen never filled in the post's details.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
    }

    /** A comment posted from the sheet (bus message 11 of type 3) raises the count by one. */
    @Test
    public void oneNewCommentRaisesTheCountByOne() throws Exception {
        String me = J22Session.newUser();
        String videoId = J22Session.publish(me, "Count my comments", "1", "1", "2");
        OnePlayerActivity activity = open(videoId, me);
        J22Session.await(() -> ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().length() > 0);
        TextView count = activity.findViewById(R.id.tv_comment);
        // A new post's count may be blank; the expected value treats blank as 0, so "" becomes "1"
        // and "4" becomes "5".
        String before = count.getText().toString().trim();

        // The assertion follows the post with no wait, so the screen must update the count while
        // the message is delivered.
        EventBus.getDefault().post(new BusMessage(11, 3));
        assertEquals(String.valueOf(Integer.parseInt(before.isEmpty() ? "0" : before) + 1), count.getText().toString());
    }
}
