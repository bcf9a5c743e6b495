/*
 * Checks that study screens list content from the test backend. Each test signs up a fresh user
 * through SignedIn and opens the screen under test. It then polls with shows, which lays the
 * screen out again on each try until a visible TextView with the given id shows the exact text.
 * Goal and school tests first write data as another new user through the API, and then check that
 * this learner's screen shows it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The study progress lists and what other learners wrote, each filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyListsTest {

    /** A level-1 user signed up for the test. */
    private static String learner() {
        String userId = SignedIn.user();
        // The user level is stored as 10f on the shared preferences singleton after sign-up,
        // before any screen opens.
        PublicResource.getInstance().setUserLevel(10f);
        return userId;
    }

    /** Lays the screen out until a view of that id under it shows the text. */
    static void shows(Activity screen, int id, String text) throws InterruptedException {
        // The layout is repeated on every poll because rows bind only once the list has data and a
        // size.
        until(text + " shows", () -> {
            SignedIn.layout(screen);
            return SignedIn.views(screen.getWindow().getDecorView(), TextView.class).stream()
                    .anyMatch(t -> t.getId() == id && t.isShown() && text.equals(t.getText().toString()));
        });
    }

    @Test
    public void topicPageListsTheLevelsTopicsToCheckIn() throws Exception {
        learner();
        // Type 2 with num 2 opens the topic list.
        Activity screen = SignedIn.open(ConfusionActivity.class, new Intent().putExtra("type", 2).putExtra("num", 2));
        shows(screen, R.id.tv_topic, "Travel");
        shows(screen, R.id.btn, "去打卡");
    }

    @Test
    public void wordPageListsTheLevelsWordsUnderTheirLetters() throws Exception {
        learner();
        // Type 0 opens the word list.
        Activity screen = SignedIn.open(ConfusionActivity.class, new Intent().putExtra("type", 0));
        shows(screen, R.id.tv_word, "station");
        // Each first letter opens its group with a letter box row above the words (it shows no word).
        org.junit.Assert.assertTrue(SignedIn.views(screen.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getId() == R.id.tv_word && t.isShown() && t.getText().length() == 0));
    }

    @Test
    public void goalScreenShowsAnotherLearnersGoal() throws Exception {
        String other = SignedIn.user();
        // The call blocks until the update returns, so the goal is stored before the learner's
        // screen asks for it. Appending the user id makes the goal text unique to this run.
        RetrofitClient.apiService.updateUserTarget(other, "Order dinner in English " + other).blockingFirst();
        learner();
        shows(SignedIn.open(EditTargetActivity.class, new Intent()), R.id.tv_target, "Order dinner in English " + other);
    }

    @Test
    public void schoolSearchListsTheSchoolsOthersGave() throws Exception {
        String other = SignedIn.user();
        RetrofitClient.apiService.UpdateSchool(other, "Harbour School " + other, "2020").blockingFirst();
        learner();
        Activity screen = SignedIn.open(SearchNewSchoolActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et)).setText("harbour school " + other);
        shows(screen, R.id.tv_name, "Harbour School " + other);
    }

    @Test
    public void levelWordOpensTheVideosSayingIt() throws Exception {
        learner();
        Activity words = SignedIn.open(ConfusionActivity.class, new Intent().putExtra("type", 0));
        shows(words, R.id.tv_word, "passport");
        TextView word = SignedIn.views(words.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> "passport".equals(t.getText().toString())).findFirst().get();
        ((android.view.View) word.getParent()).findViewById(R.id.card_view).performClick();
        // The intent the card started is used to open the detail screen directly.
        CollectionDetailNewActivity detail = SignedIn.open(CollectionDetailNewActivity.class, SignedIn.started());
        // The check-in video (level 1) says the word; its row is in the videos page's list, given the window's size to bind its rows.
        until("the video's row shows", () -> detail.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).anyMatch(f -> {
            androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.recycler_view);
            if (list == null) {
                return false;
            }
            // The list is measured exactly at 1080 by 1920 so that it binds rows for that window
            // height.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // A video row counts as found when its tv_level view shows the expected level text.
            return SignedIn.views(list, TextView.class).stream().anyMatch(t -> t.getId() == R.id.tv_level && "简单".equals(t.getText().toString()));
        }));
    }
}
