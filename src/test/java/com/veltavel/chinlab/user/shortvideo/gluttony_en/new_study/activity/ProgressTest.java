package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** J48: the level's progress: listening and speaking against their goals, the word playlists with the ones completed, and a search among them. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    /** The word-progress screen as a progress row opens it (row type 4, so type 3), for a level-1 user. */
    private static ProcessDetailActivity words() {
        PublicResource.getInstance().setUserLevel(10f);
        ProgressBean bean = new ProgressBean();
        bean.setType(5);
        bean.setBranch_type(4);
        return SignedIn.open(ProcessDetailActivity.class, new Intent().putExtra("type", 3).putExtra("data", bean));
    }

    private static void search(ProcessDetailActivity screen, String text) {
        EditText et = screen.findViewById(R.id.et);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void wordPlaylistsAreCountedAndFound() throws Exception {
        String userId = SignedIn.user();
        RetrofitClient.apiService.userWatchVideoRecord("5", userId, "1", "3", "0").blockingFirst();
        ProcessDetailActivity screen = words();
        until("the level's word playlists are counted", () -> "1".equals(((TextView) screen.findViewById(R.id.tv_left)).getText().toString()));

        search(screen, "eating");
        RecyclerView found = screen.findViewById(R.id.recycler_view_search);
        until("the playlist is found", () -> found.getAdapter() != null);
        assertEquals(android.view.View.VISIBLE, found.getVisibility());
        assertNotEquals(android.view.View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** The level's listening experience from the videos of the level watched, and its read-aloud practices, against the level's goals. */
    @Test
    public void theLevelsListeningAndSpeakingCountWhatWasDone() throws Exception {
        String userId = SignedIn.user();
        RetrofitClient.apiService.userWatchVideoRecord("5", userId, "1", "3", "0").blockingFirst();
        RetrofitClient.apiService.userWatchVideoRecord("3", userId, "1", "2", "0").blockingFirst();
        RetrofitClient.apiService.userAction("{\"action_id\":0,\"experience_type\":5,\"difficulty\":1,\"video_id\":\"5\",\"score\":60}").blockingFirst();
        PublicResource.getInstance().setUserLevel(10f);
        ProgressActivity screen = SignedIn.open(ProgressActivity.class, new Intent());
        TextView listened = screen.findViewById(R.id.tv_tl_pro);
        until("the level's progress arrives", () -> listened.getText().toString().equals("10/200"));
        assertEquals("1/20", ((TextView) screen.findViewById(R.id.tv_ky_pro)).getText().toString());
    }

    @Test
    public void blankSearchIsIgnored() throws Exception {
        SignedIn.user();
        ProcessDetailActivity screen = words();
        search(screen, "   ");
        settle();
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view_search)).getAdapter());
    }

    @Test
    public void theLevelsSentencesAreCheckedOffByTheirVideos() throws Exception {
        String userId = SignedIn.user();
        RetrofitClient.apiService.userWatchVideoRecord("1", userId, "1", "3", "0").blockingFirst();
        PublicResource.getInstance().setUserLevel(10f);
        ProgressBean bean = new ProgressBean();
        bean.setType(5);
        bean.setBranch_type(2);
        // As a progress row opens it (row type 2, so type 1).
        ProcessDetailActivity screen = SignedIn.open(ProcessDetailActivity.class, new Intent().putExtra("type", 1).putExtra("data", bean));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        until("the sentences show", () -> SignedIn.views(list, TextView.class).stream().anyMatch(t -> t.getText().toString().equals("Go straight and turn left.")));
        View row = SignedIn.views(list, TextView.class).stream().filter(t -> t.getText().toString().equals("Go straight and turn left.")).findFirst().get();
        assertEquals("已打卡", ((TextView) ((View) row.getParent()).findViewById(R.id.btn)).getText().toString());
    }
}
