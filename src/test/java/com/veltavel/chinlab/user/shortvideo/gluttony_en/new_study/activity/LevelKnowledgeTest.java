/*
 * Checks the level knowledge counts and the topic search for a signed-in user at level 10. Two
 * watch records are posted through the API before the knowledge screen opens. The search screen is
 * then opened with type 2 and submitted as the keyboard's send key would submit it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The level's topics, phrases and words the user has met, and the topic search of the confusion screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelKnowledgeTest {

    /**
     * Reads a view's text; the id must belong to a TextView, or the cast throws.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ConfusionSearchActivity topicSearch(String text) {
        ConfusionSearchActivity search = SignedIn.open(ConfusionSearchActivity.class, new Intent().putExtra("type", 2));
        EditText et = search.findViewById(R.id.et_search);
        et.setText(text);
        // The search runs on the send editor action, so the text must be set first.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    @Test
    public void watchedTopicAndHeardWordsAreCounted() throws Exception {
        String userId = SignedIn.user();
        // Set before the screen opens, so the screen counts against level 10.
        PublicResource.getInstance().setUserLevel(10f);
        RetrofitClient.apiService.userWatchVideoRecord("1", userId, "1", "1", "0").blockingFirst();
        RetrofitClient.apiService.userWatchVideoRecord("2", userId, "1", "1", "0").blockingFirst();
        LevelKnowledgeActivity screen = SignedIn.open(LevelKnowledgeActivity.class, new Intent());

        // After videos 1 and 2 are watched, the screen shows 1/1 topics and 0/1 phrases; the word
        // count only needs a numerator of at least 1.
        until("the topics are counted", () -> "1/1".equals(text(screen, R.id.tv_topic_count)));
        assertEquals("0/1", text(screen, R.id.tv_phrase_count));
        until("the words are counted", () -> text(screen, R.id.tv_word_count).matches("[1-9]\\d*/\\d+"));

        ConfusionSearchActivity search = topicSearch("travel");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // An attached adapter marks that results arrived; the list must then be visible and the
        // no-data view must not.
        until("the topic is found", () -> found.getAdapter() != null);
        assertEquals(android.view.View.VISIBLE, found.getVisibility());
        assertNotEquals(android.view.View.VISIBLE, search.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void blankTopicSearchIsRefused() throws Exception {
        SignedIn.user();
        ConfusionSearchActivity search = topicSearch("  ");
        settle();
        // A query of only spaces leaves the list without an adapter once the looper settles.
        assertNull(((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter());
    }
}
