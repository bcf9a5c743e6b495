/*
 * Drives the search screen with Robolectric after a login, typing into the search box and sending
 * with the keyboard's send key. Results are read from the word, topic and user fragments that page
 * finds in the fragment manager. The history is read from the comma-joined string in the shared
 * resource, which openSearch empties before each test. The until waits cover the backend replies,
 * and a 350 ms sleep separates a send from the tab tap that follows it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DiscoverJobs.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchAllFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchTopicFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.SearchUserNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.SignedIn;

/** Search as the Discover tab opens it: a word with its videos, topics, users; the history; the harmless mistakes. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NewSearchActivity search;

    @Before
    public void openSearch() throws Exception {
        login("13800000004");
        // The history lives in shared data, so it is emptied to keep one test's words out of the
        // next.
        PublicResource.getInstance().setSearchData("");
        search = Robolectric.buildActivity(NewSearchActivity.class, new Intent(app, NewSearchActivity.class)).setup().get();
    }

    /** Types the text and presses the keyboard's send key. */
    private void send(String text) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(text);
        // The send action starts the search, and idling the main looper then runs whatever it
        // posted.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(Class<? extends Fragment> type) {
        // get throws if no attached fragment has that type, so the page must already exist when
        // this is called.
        return search.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** The text of that view in the first row shown that has it. */
    private static String firstRowText(RecyclerView list, int id) {
        // Rows that lack the view are skipped; an empty string means no shown row has it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return "";
    }

    @Test
    public void aWordTopicsAndUsersAreFoundAndKeptInTheHistory() throws Exception {
        View words = page(SearchAllFragment.class);
        send("station");
        TextView title = words.findViewById(R.id.tv_title);
        until("the word's page shows", () -> "station".equals(title.getText().toString()));
        until("the word's results replace the empty page", () -> words.findViewById(R.id.ll_no_data).getVisibility() == View.GONE);
        SearchAllFragment wordTab = (SearchAllFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchAllFragment).findFirst().get();
        // The videos come first, and the first one's id is then checked to be 1.
        until("the word's videos come", () -> wordTab.getData() != null && !wordTab.getData().isEmpty());
        // "Excuse me, where is the station?" is a line of the first video only.
        assertEquals("1", wordTab.getData().get(0).getVideo_id());

        send("Daily");
        Thread.sleep(350);
        search.findViewById(R.id.fl_topic).performClick();
        RecyclerView topics = page(SearchTopicFragment.class).findViewById(R.id.recycler_view);
        until("the topic shows", () -> topics.getAdapter() != null && topics.getChildCount() > 0 && topics.getVisibility() == View.VISIBLE);
        assertEquals("Daily life", firstRowText(topics, R.id.tv_name));

        send("Mia");
        Thread.sleep(350);
        search.findViewById(R.id.fl_user).performClick();
        RecyclerView users = page(SearchUserNewFragment.class).findViewById(R.id.recycler_search);
        until("the user shows", () -> users.getAdapter() != null && users.getChildCount() > 0 && firstRowText(users, R.id.tv_user_name).length() > 0);
        assertEquals("@ Mia", firstRowText(users, R.id.tv_user_name));

        // Newest first: Mia was sent last and station first.
        assertEquals("Mia,Daily,station", PublicResource.getInstance().getSearchData());
    }

    @Test
    public void aWordSentAfterTheScreenIsRecreatedShowsItsPage() throws Exception {
        // recreate rebuilds the screen and its fragments, so the title is looked up on the page
        // that exists after it.
        search = Robolectric.buildActivity(NewSearchActivity.class, new Intent(app, NewSearchActivity.class)).setup().recreate().get();
        TextView title = page(SearchAllFragment.class).findViewById(R.id.tv_title);
        send("station");
        until("the word's page shows", () -> "station".equals(title.getText().toString()));
    }

    @Test
    public void aSecondWordKeepsTheVideoAndPracticePagesOnly() throws Exception {
        View words = page(SearchAllFragment.class);
        TextView title = words.findViewById(R.id.tv_title);
        androidx.viewpager.widget.ViewPager pages = words.findViewById(R.id.vp);
        send("station");
        until("the word's page shows", () -> "station".equals(title.getText().toString()));
        // The first word leaves two pages in the pager, and the second word must not change that
        // count.
        until("the word's pages are set", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        send("passport");
        until("the second word's page shows", () -> "passport".equals(title.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void aNameNobodyHasClearsTheUsersFoundBefore() throws Exception {
        send("Mia");
        Thread.sleep(350);
        search.findViewById(R.id.fl_user).performClick();
        RecyclerView users = page(SearchUserNewFragment.class).findViewById(R.id.recycler_search);
        until("the user shows", () -> users.getAdapter() != null && "@ Mia".equals(firstRowText(users, R.id.tv_user_name)));

        send("Nobodyhasthisname");
        until("the earlier user is gone", () -> {
            // Lays the screen out on each poll, so the list's children show its new data before
            // the first row is read.
            SignedIn.layout(search);
            return !"@ Mia".equals(firstRowText(users, R.id.tv_user_name));
        });
    }

    @Test
    public void theHistoryKeepsTenNewestFirstAndClearsAll() {
        // Eleven words, then w5 again: the repeat moves to the front without a duplicate, and w1,
        // the oldest, drops out to keep ten.
        for (int i = 1; i <= 11; i++) {
            send("w" + i);
        }
        send("w5");
        assertEquals("w5,w11,w10,w9,w8,w7,w6,w4,w3,w2", PublicResource.getInstance().getSearchData());

        send("");
        RecyclerView history = search.findViewById(R.id.recycler_view);
        // The list is forced visible and the looper idled, so its first row exists and its clear
        // control can be tapped.
        history.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        history.getChildAt(0).findViewById(R.id.tv_clean).performClick();
        // Clearing empties both the stored history and the list's adapter.
        assertEquals("", PublicResource.getInstance().getSearchData());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void aQueryWithACommaLeavesTheHistoryWhole() {
        send("w1");
        send("excuse me, where");
        // The history stays w1 alone: the query with a comma is not added to the comma-joined
        // string.
        assertEquals("w1", PublicResource.getInstance().getSearchData());
    }

    @Test
    public void aBlankQueryIsIgnoredAndChineseIsRefusedForWords() throws Exception {
        // A query of spaces only is not stored in the history.
        send("   ");
        assertEquals("", PublicResource.getInstance().getSearchData());

        View words = page(SearchAllFragment.class);
        // Chinese text shows the no-data panel with the serach_have_zh note and no word page, yet
        // it is still stored in the history.
        send("车站");
        assertEquals(View.VISIBLE, words.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(app.getString(R.string.serach_have_zh), ((TextView) words.findViewById(R.id.tv_note)).getText().toString());
        assertFalse("station".equals(((TextView) words.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("车站", PublicResource.getInstance().getSearchData());
    }
}
