/*
 * Checks that the sentence, topic and video libraries list what was collected, and that the titles
 * and tabs of ConfusionActivity follow its type and num extras. A user gets one collection of each
 * kind through the API. Each screen is then opened with a plain intent or with those extras.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The collected sentences, topics and videos, and the level's word and phrase lists. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static void listed(android.app.Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // With one collection per screen, the adapter must still report more than two items before
        // the wait ends.
        until(screen.getClass().getSimpleName() + " lists the collection", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
    }

    @Test
    public void collectedSentencesTopicsAndVideosAreListed() throws Exception {
        String user = SignedIn.user();
        // Types 3, 5 and 4 are a sentence, a topic and a video, and each type fills a different
        // set of fields.
        RetrofitClient.apiService.createUserCollection(user, "Could I have the bill", "3", "1", "3", "").blockingFirst();
        RetrofitClient.apiService.createUserCollection(user, "3", "5", "", "3", "餐厅点餐").blockingFirst();
        RetrofitClient.apiService.createUserCollection(user, "1", "4", "1", "", "").blockingFirst();
        // The collect page opens each library with a plain intent.
        SentencePatternLibraryActivity sentences = open(SentencePatternLibraryActivity.class, new Intent());
        // The sentence library shows its own title text.
        assertEquals("句型", ((TextView) sentences.findViewById(R.id.tv_title)).getText().toString());
        listed(sentences);
        listed(open(TopicLibraryActivity.class, new Intent()));
        listed(open(VideoLibraryActivity.class, new Intent()));
    }

    @Test
    public void theLevelsWordsAndPhrasesAreTabbed() throws Exception {
        SignedIn.user();
        // Level 10 is stored before either screen opens.
        PublicResource.getInstance().setUserLevel(10f);
        // The level page opens the words (type 0) and the phrases (type 1, with their count).
        ConfusionActivity words = open(ConfusionActivity.class, new Intent().putExtra("type", 0));
        assertEquals("本级别词汇", ((TextView) words.findViewById(R.id.tv_title)).getText().toString());
        // Type 0 gives four tabs, while type 1 with num 2 gives two, so the phrase tab count
        // follows num.
        assertEquals(4, ((ViewPager) words.findViewById(R.id.vp)).getAdapter().getCount());
        ConfusionActivity phrases = open(ConfusionActivity.class, new Intent().putExtra("type", 1).putExtra("num", 2));
        assertEquals("本级别短语", ((TextView) phrases.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ViewPager) phrases.findViewById(R.id.vp)).getAdapter().getCount());
    }
}
