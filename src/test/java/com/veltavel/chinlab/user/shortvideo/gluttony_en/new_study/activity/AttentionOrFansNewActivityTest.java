/*
 * Opens AttentionOrFansNewActivity with a source extra of attention, black or fans and checks the
 * user rows it lists and what their buttons do. Each test creates a new user through J22Session,
 * sets up follows or blocks through the API service, opens the screen and waits for the rows.
 * rowViews forces a tall layout so every row exists as a child view. rows flattens each row into
 * its name, button text and visibility for one-line comparison. After a click the tests query the
 * API again to confirm the change on the server as well as the label.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Followed users, fans and blocked users, opened as the profile page and the settings open them. */
@RunWith(RobolectricTestRunner.class)
public class AttentionOrFansNewActivityTest {

    /** The user rows of the list, laid out. */
    private static List<View> rowViews(AttentionOrFansNewActivity activity) {
        // A 4000 px tall layout lets the list create every row at once, since a RecyclerView only
        // creates children for what fits.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without tv_name are not user rows and are skipped.
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** The rows shown: "name|button text|button shown". */
    private static List<String> rows(AttentionOrFansNewActivity activity) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(activity)) {
            TextView name = row.findViewById(R.id.tv_name);
            TextView button = row.findViewById(R.id.tv_btn);
            // For example, a followed row reads Mia|, then the has_attention text, then |true.
            out.add(name.getText() + "|" + button.getText() + "|" + (button.getVisibility() == View.VISIBLE));
        }
        return out;
    }

    private static AttentionOrFansNewActivity open(String source, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentionOrFansNewActivity.class)
                .putExtra("source", source).putExtra("user_id", userId).putExtra("userType", 6);
        return Robolectric.buildActivity(AttentionOrFansNewActivity.class, intent).setup().get();
    }

    @Test
    public void myFollowListShowsWhoIFollowAndUnfollowsFromTheRow() throws Exception {
        // A new user for each test keeps follows and blocks made by other tests out of these
        // lists.
        String me = J22Session.newUser();
        J22Session.call(RetrofitClient.apiService.attention(me, "100001", "1"));
        // Two follows, so the list has to settle at exactly two rows.
        J22Session.call(RetrofitClient.apiService.attention(me, "100003", "1"));

        AttentionOrFansNewActivity activity = open("attention", me);
        J22Session.await(() -> rows(activity).size() == 2);
        String followed = activity.getString(R.string.has_attention);
        // Both rows show the has_attention label with a visible button, Mia first and then Lily.
        assertEquals(List.of("Mia|" + followed + "|true", "Lily|" + followed + "|true"), rows(activity));

        // The first row's button unfollows; the row stays listed and its label changes to
        // attention.
        rowViews(activity).get(0).findViewById(R.id.tv_btn).performClick();
        J22Session.await(() -> rows(activity).get(0).startsWith("Mia|" + activity.getString(R.string.attention) + "|"));
        assertEquals("Mia|" + activity.getString(R.string.attention) + "|true", rows(activity).get(0));
        // The stand-in no longer holds the follow.
        List<FansListBean.ResultBean> still = ((FansListBean) J22Session.call(RetrofitClient.apiService.getFollowUserList(me, "0", "", "")).getData()).getResult();
        // The remaining follow is 100001, so the unfollowed first row, Mia, was 100003.
        assertEquals(1, still.size());
        assertEquals("100001", still.get(0).getUser_id());
    }

    @Test
    public void blockListUnblocksFromTheRow() throws Exception {
        String me = J22Session.newUser();
        J22Session.call(RetrofitClient.apiService.pullBlack(me, "100004"));

        // The block list is opened without a user id.
        AttentionOrFansNewActivity activity = open("black", null);
        J22Session.await(() -> rows(activity).size() == 1);
        assertEquals("Leo|" + activity.getString(R.string.unblack) + "|true", rows(activity).get(0));

        rowViews(activity).get(0).findViewById(R.id.tv_btn).performClick();
        // The label changes to the black text once the unblock reply arrives, and the row stays
        // listed.
        J22Session.await(() -> rows(activity).get(0).contains("|" + activity.getString(R.string.black) + "|"));
        assertEquals("Leo|" + activity.getString(R.string.black) + "|true", rows(activity).get(0));
        // The server's block list is now empty as well.
        assertTrue(((FansListBean) J22Session.call(RetrofitClient.apiService.getPullBlackList(me)).getData()).getResult().isEmpty());
    }

    /** On another user's fans list my own row carries no follow button: I cannot follow myself. */
    @Test
    public void myOwnRowOnAnotherUsersFansListHasNoButton() throws Exception {
        String me = J22Session.newUser();
        J22Session.call(RetrofitClient.apiService.attention(me, "100005", "1"));

        // Another user's fans list, whose only fan is the new user from the follow above.
        AttentionOrFansNewActivity activity = open("fans", "100005");
        J22Session.await(() -> rows(activity).size() == 1);
        assertEquals(activity.getString(R.string.his_fans), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The button on my own row is hidden.
        assertFalse(rows(activity).get(0).endsWith("|true"));
        // The new user's own row is listed, with a name beginning with user.
        assertTrue(rows(activity).get(0).startsWith("user"));
    }
}
