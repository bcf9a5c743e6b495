/*
 * Runs the profile's side screens against the backend that SignedIn signs users in to, and each
 * test starts with a fresh user from SignedIn.user(). The school test seeds its data through a
 * second user by calling the API directly, then walks through adding, searching and picking a
 * school. Robolectric does not deliver activity results, so the search screen's result is handed
 * back to the add screen through receiveResult. The word and level screens are read once their
 * counts arrive, and where the chosen word tab depends on the user's level, PublicResource's level
 * is set first. Two tests catch callback failures: one collects main-thread exceptions, the other
 * puts a proxy on RetrofitClient.apiService to count requests.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.Pages;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.ProfileDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.ApiService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.SignedIn;

/** The profile's own screens: school, word mastery, speaking level, plan days. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aSchoolIsFoundAmongOtherUsersSchoolsAndTakenIn() throws Exception {
        // This first user only owns the school; blockingFirst waits until the backend has answered
        // the update.
        String other = SignedIn.user();
        RetrofitClient.apiService.UpdateSchool(other, "Riverside College", "0").blockingFirst();
        // A second call signs in a different user, so the school has to be found among another
        // user's schools.
        SignedIn.user();
        AddNewSchoolActivity add = open(AddNewSchoolActivity.class, new Intent());
        assertFalse("nothing to save yet", add.findViewById(R.id.btn_complete).isClickable());
        add.findViewById(R.id.rl_school_name).performClick();
        // The search screen is built from the intent the tap started, and the same intent is
        // passed to receiveResult below.
        Intent search = SignedIn.started();
        SearchNewSchoolActivity found = open(SearchNewSchoolActivity.class, search);
        ((EditText) found.findViewById(R.id.et)).setText("riverside");
        RecyclerView list = found.findViewById(R.id.recycler_view);
        // The lower-case query must bring back exactly one row.
        until("the school is found", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is laid out first so its rows exist as views that tap can find by their text.
        SignedIn.layout(found);
        SignedIn.tap(list, "Riverside College");
        found.findViewById(R.id.btn_complete).performClick();
        // The search screen's result code and intent are passed by hand to the add screen, as the
        // system would pass them.
        shadowOf(add).receiveResult(search, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertEquals("Riverside College", text(add, R.id.tv_school_name));
    }

    @Test
    public void wordMasteryAndSpeakingLevelComeFromTheBackend() throws Exception {
        SignedIn.user();
        AddupWordActivity words = open(AddupWordActivity.class, new Intent().putExtra("level", 1));
        // Polls for a positive count with no leading zero; the rest of the text, including the two
        // spaces, must match exactly.
        until("the level's words are counted", () -> text(words, R.id.tv_word_count).matches("截止到本级别词汇  [1-9]\\d*个"));
        // For a new user, tv_1_count shows 0.
        assertEquals("0", text(words, R.id.tv_1_count));

        SlanderLevelActivity level = open(SlanderLevelActivity.class, new Intent().putExtra("level", 1));
        // A new user's level is shown as Lv.0 once it arrives.
        until("the level arrives", () -> text(level, R.id.tv_level).equals("Lv.0"));
        assertEquals("/100", text(level, R.id.tv_slander_pro_later));
        // The level screen shows the nickname held in PublicResource.
        assertEquals(PublicResource.getInstance().getUserNickName(), text(level, R.id.tv_user_name));
    }

    @Test
    public void aTopLevelUserCanChooseTheFourthWordTab() throws Exception {
        SignedIn.user();
        // The level is set on the singleton before the screen opens; at level 40 the test expects
        // the fourth tab to be choosable.
        PublicResource.getInstance().setUserLevel(40f);
        AddupWordListActivity list = open(AddupWordListActivity.class, new Intent().putExtra("type", 0));
        list.findViewById(R.id.ll_4).performClick();
        // The fourth tab's underline becoming visible shows that the tab was chosen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_4_line).getVisibility());
    }

    @Test
    public void aWordTabLeftBeforeItsWordsArriveKeepsThemOffTheChosenTab() throws Exception {
        SignedIn.user();
        PublicResource.getInstance().setUserLevel(10f);
        AddupWordListActivity list = open(AddupWordListActivity.class, new Intent().putExtra("type", 0));
        RecyclerView rows = list.findViewById(R.id.main_recyclerview);
        until("the first tab's words arrive", () -> rows.getAdapter().getItemCount() > 0);
        // The first tab's row count is kept so it can be compared after the tabs are switched.
        int first = rows.getAdapter().getItemCount();
        // Tapping the second tab starts loading its words; the tap back to the first tab comes
        // before that answer arrives.
        list.findViewById(R.id.ll_2).performClick();
        // Back on the first tab, from its cache, before the second tab's words arrive.
        list.findViewById(R.id.ll_1).performClick();
        // After settle the second tab's late answer has arrived, yet the list must still hold the
        // first tab's rows.
        SignedIn.settle();
        assertEquals(first, rows.getAdapter().getItemCount());
    }

    @Test
    public void aLevelWithNoWordsYetShowsZeroCounts() throws Exception {
        SignedIn.user();
        // An exception in an answer's callback goes to the main thread's handler, which on a device ends the app.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects what the main thread's handler would receive, so an exception thrown inside a
        // callback fails the test instead of being lost.
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // No word of the stand-in is at level 9, so the level's total is 0.
            AddupWordActivity words = open(AddupWordActivity.class, new Intent().putExtra("level", 9));
            until("the level's words are counted", () -> text(words, R.id.tv_word_count).equals("截止到本级别词汇  0个"));
            assertEquals("0", text(words, R.id.tv_4_count));
        } finally {
            // The earlier handler is put back even when an assertion fails, so later tests run
            // with it.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // An empty list means no callback threw while the screen loaded.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void planDaysShowTheDaysRecorded() throws Exception {
        SignedIn.user();
        // The day extra of 5 shows up in tv_day's text.
        assertEquals("已记录5天", text(open(PlanDescActivity.class, new Intent().putExtra("day", 5)), R.id.tv_day));
    }

    @Test
    public void aDayNotebookAnswerOfAnotherStateIsNotAskedForOverAndOver() throws Exception {
        SignedIn.user();
        // The day notebook answers with state 10004, which the client hands on as a success.
        ApiService real = RetrofitClient.apiService;
        // Counts how many times the page asks for the day notebook.
        AtomicInteger asked = new AtomicInteger();
        // A dynamic proxy over the ApiService interface replaces the shared client field; every
        // method except getDayNotebookSituation is passed on to the real service.
        RetrofitClient.apiService = (ApiService) java.lang.reflect.Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
            if (!method.getName().equals("getDayNotebookSituation")) {
                return method.invoke(real, args);
            }
            asked.incrementAndGet();
            BaseResult<Object> answer = new BaseResult<>();
            answer.setState(10004);
            // Returns the 10004 answer as an Observable, the type the proxied call is expected to
            // return.
            return io.reactivex.Observable.just(answer);
        });
        // Opening the profile page is what sends the day notebook request.
        Pages.open(new ProfileDelegate());
        SignedIn.settle();
        // The count after one settle must not grow after a second, so the 10004 answer does not
        // lead to another request.
        int once = asked.get();
        SignedIn.settle();
        assertEquals(once, asked.get());
    }
}
