/*
 * Collects the word station through the API for a new user, then opens the collections screen and
 * follows its second library card to the word-list screen. The test passes only if that screen
 * comes to show a row reading station.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.started;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** A collected word in the word library opened from the collections screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectedWordIsInTheWordLibrary() throws Exception {
        String userId = SignedIn.user();
        // blockingFirst waits for the answer, so the collection exists before the screen asks for
        // it.
        RetrofitClient.apiService.createUserCollection(userId, "station", "1", "1", "1", "").blockingFirst();
        CollectActivity collect = SignedIn.open(CollectActivity.class, new Intent());
        SignedIn.layout(collect);
        until("the library cards show", () -> collect.findViewById(R.id.tv_card_2) != null);
        collect.findViewById(R.id.tv_card_2).performClick();
        // started returns the intent the card click launched, which is then used to open the
        // word-list screen.
        Intent words = started();
        assertEquals(CollectionWordListActivity.class.getName(), words.getComponent().getClassName());

        CollectionWordListActivity list = SignedIn.open(CollectionWordListActivity.class, words);
        until("the word is listed", () -> {
            // Lays the screen out on every poll, since rows are created only during layout and the
            // list may fill after an earlier pass.
            SignedIn.layout(list);
            return SignedIn.views(list.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> "station".equals(t.getText().toString()));
        });
    }
}
