/*
 * Checks the Discover tab of the main screen for a seed user logged in by phone at level 10. Each
 * test opens the main screen and taps the tab's view, then idles the looper so the FoundFragment
 * is added. It then polls with until while the rows load over the network. Rows are told apart by
 * the integer type the adapter stores in each row view's tag, which row reads from the attached
 * children. The tests cover the following: the entry buttons start their activities, refresh after
 * the last page, cycling of the practice lists, a fresh player after level event 78, and the
 * subtitle box of the share sheet.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DiscoverJobs.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ClassificationScreenActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GetStartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.FoundAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Held;

/** The Discover tab of the main screen: its rows from the stand-in and its five entry buttons. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    /** The first row shown of that type (the adapter tags each row's view with its type). */
    private static View row(RecyclerView list, int type) {
        // Only attached children are checked, so a row scrolled away or not yet laid out yields
        // null. Callers use null as "not shown yet" in their until conditions.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Boxing type and calling equals means a null or non-Integer tag simply does not
            // match.
            if (Integer.valueOf(type).equals(list.getChildAt(i).getTag())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Logs in a seed user, opens the main screen and taps its Discover tab. */
    private static FoundFragment openDiscover() throws Exception {
        // Login and level come before the activity is built, so the fragment's first requests
        // carry this user and level.
        login("13800000003");
        PublicResource.getInstance().setUserLevel(10);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        // frameLayout is the Discover tab. The click and the idle that follows run the fragment
        // transaction before the search below.
        main.bind.frameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException if the click added no FoundFragment.
        return (FoundFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FoundFragment).findFirst().get();
    }

    @Test
    public void discoverTabShowsItsRowsAndItsEntriesOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Same steps as openDiscover, inlined because the Application is also needed for reading
        // started activities.
        login("13800000003");
        PublicResource.getInstance().setUserLevel(10);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, new Intent(app, NewMainActivity.class)).setup().get();
        main.bind.frameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View found = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FoundFragment)
                .findFirst().get().getView();
        RecyclerView list = found.findViewById(R.id.recycler_view);
        // Header, the daily topic, the practice list, the picks, the "guess you like" head and its rows, footer.
        until("the banner header and the rows arrive", () -> list.findViewById(R.id.banner) != null
                && list.getAdapter().getItemCount() >= 7 && row(list, 1) != null);
        // Read while the daily-topic row is still attached, before the list scrolls away from it.
        String dayTopic = ((TextView) row(list, 1).findViewById(R.id.tv_day_name)).getText().toString();
        // Count minus two is the last guess-you-like row, one before the footer, so scrolling
        // there brings type 5 rows into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        until("the guess-you-like rows show", () -> row(list, 5) != null);
        // The user's level 10 asks for difficulty 1: the daily topic is a playlist with such videos, the rows are such videos.
        assertTrue(List.of("Travel", "Food", "Daily life").contains(dayTopic));
        assertTrue(List.of("车站在哪里？", "办理入住", "两位用餐", "买单", "试穿", "多少钱？").contains(
                ((TextView) row(list, 5).findViewById(R.id.tv_like_user_name)).getText().toString()));
        list.scrollToPosition(0);
        until("the header shows again", () -> list.findViewById(R.id.banner) != null);
        // The five entry buttons sit in the banner's parent, so lookups start there instead of in
        // the whole list.
        View header = (View) list.findViewById(R.id.banner).getParent();
        // Drains every activity start queued so far, so each getNextStartedActivity in the loop
        // returns only the start caused by that click.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // opens[i] pairs with buttons[i]; the third and fourth buttons both open
        // ClassificationScreenActivity.
        Class<?>[] opens = {TopicListActivity.class, GetStartActivity.class, ClassificationScreenActivity.class,
                ClassificationScreenActivity.class, WebNewActivity.class};
        int[] buttons = {R.id.tv_name_1, R.id.tv_name_2, R.id.tv_name_3, R.id.tv_name_4, R.id.tv_name_5};
        for (int i = 0; i < buttons.length; i++) {
            header.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }
    }

    /** Paged to the end of the guess-you-like rows, a pull to refresh lets the list page on again. */
    @Test
    public void refreshAfterTheLastPageLetsTheListPageAgain() throws Exception {
        FoundFragment found = openDiscover();
        IRecyclerView list = found.getView().findViewById(R.id.recycler_view);
        LoadMoreFooterView footer = (LoadMoreFooterView) list.getLoadMoreFooterView();
        // Level 1's guess-you-like videos fill one page; the next one is empty.
        until("the guess-you-like rows arrive", () -> list.getAdapter().getItemCount() >= 9);
        // Size after the first page, used to check that the refresh reloads one page rather than
        // appending to the old rows.
        int firstPage = list.getAdapter().getItemCount();
        // Called directly instead of scrolling. The next page is empty, so the footer should reach
        // THE_END.
        found.onLoadMore();
        until("the list ends", () -> footer.getStatus() == LoadMoreFooterView.Status.THE_END);

        found.onRefresh();
        until("the refreshed list drops the end text", () -> footer.getStatus() == LoadMoreFooterView.Status.GONE);
        // After the refresh the list again holds exactly the first page.
        assertEquals(firstPage, list.getAdapter().getItemCount());
        // loadMoreEnabled is private to IRecyclerView and is read by reflection. It must be true,
        // otherwise paging would stay off after the end.
        assertTrue(ReflectionHelpers.<Boolean>getField(list, "loadMoreEnabled"));
    }

    /** The change button pages on to the last practice list alone, then back round to the first three, all shown. */
    @Test
    public void practiceListsPagedRoundShowAllThreeAgain() throws Exception {
        RecyclerView list = openDiscover().getView().findViewById(R.id.recycler_view);
        // Lays the list out again on each call, so every read sees rows bound from the adapter's
        // latest data. Returns the practice row, or null while it is not attached.
        Supplier<View> practice = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return row(list, 2);
        };
        Supplier<String> firstName = () -> ((TextView) practice.get().findViewById(R.id.tv_user_name_1)).getText().toString();
        until("the practice row shows", () -> practice.get() != null);
        // Captured before the click, so the waits below can tell the first page from the next one.
        String first = firstName.get();
        practice.get().findViewById(R.id.tv_change_practice).performClick();
        until("the next page shows", () -> !first.equals(firstName.get()));
        // The second page has one practice list, so the third slot is hidden.
        assertEquals(View.GONE, practice.get().findViewById(R.id.rl_3).getVisibility());
        practice.get().findViewById(R.id.tv_change_practice).performClick();
        until("the first page shows again", () -> first.equals(firstName.get()));
        // Back on the first page, the slots hidden for the one-list page must be visible again.
        assertEquals(View.VISIBLE, practice.get().findViewById(R.id.rl_2).getVisibility());
        assertEquals(View.VISIBLE, practice.get().findViewById(R.id.rl_3).getVisibility());
    }

    /** The player of the video row the adapter is told to play, the last one. */
    private static Player playing(RecyclerView list, FoundAdapter rows) {
        // The position is one past the adapter's count. The layout after it binds rows, so the row
        // told to play attaches its PlayerView.
        rows.setonResumePlay(rows.getItemCount() + 1, false, true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first attached row whose caption container holds a child is taken, and that
            // child is its PlayerView. Returns null if no row plays.
            ViewGroup caption = list.getChildAt(i).findViewById(R.id.fb_user_caption);
            if (caption != null && caption.getChildCount() > 0) {
                return ((PlayerView) caption.getChildAt(0)).getPlayer();
            }
        }
        return null;
    }

    @Test
    public void aVideoRowPlaysOnAFreshPlayerAfterTheLevelIsChosenAgain() throws Exception {
        FoundFragment found = openDiscover();
        RecyclerView list = found.getView().findViewById(R.id.recycler_view);
        until("the rows arrive", () -> list.getAdapter().getItemCount() >= 9);
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        until("the guess-you-like rows show", () -> row(list, 5) != null);
        // findAdapter is private to the fragment and is reached by reflection.
        FoundAdapter rows = ReflectionHelpers.getField(found, "findAdapter");
        // With no item animator, the manual layout after the event places the rebound rows at
        // once.
        list.setItemAnimator(null);
        Player first = playing(list, rows);
        assertTrue("a video row plays", first != null);

        // Event code 78 carries the fragment's current difficulty, read by reflection, which
        // chooses the same level again.
        found.onMessageEvent(new BusMessage(78, ReflectionHelpers.getField(found, "difficulty")));
        Player next = playing(list, rows);
        assertTrue("a video row plays", next != null);
        // Compared by reference: the row must hold a different Player object from the one before
        // the event.
        assertTrue("the player let go is not used again", next != first);
    }

    /** Subtitles unticked on one share sheet: the next sheet shows them ticked, and its share asks for them. */
    @Test
    public void aNewShareSheetSharesWithTheSubtitlesItShowsTicked() throws Exception {
        RecyclerView list = openDiscover().getView().findViewById(R.id.recycler_view);
        until("the rows arrive", () -> list.getAdapter().getItemCount() >= 9);
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        until("the guess-you-like rows show", () -> row(list, 5) != null);
        // The same row view is used to open both sheets.
        View video = row(list, 5);

        video.findViewById(R.id.ll_share).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // Clicking toggles the box, which unticks it on this first sheet.
        first.findViewById(R.id.checkbox).performClick();
        // Closed without sharing, so this sheet records nothing.
        first.findViewById(R.id.iv_close).performClick();

        // The count is taken before the second share, so the wait below sees only the new record.
        int before = Held.shares().size();
        video.findViewById(R.id.ll_share).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) second.findViewById(R.id.checkbox)).isChecked());
        second.findViewById(R.id.tv_share_webo).performClick();
        until("the stand-in records the share", () -> Held.shares().size() > before);
        // The newest share record must ask for subtitles ("1"), matching the box the second sheet
        // shows ticked.
        assertEquals("1", Held.shares().get(Held.shares().size() - 1).get("is_subtitle").getAsString());
    }
}
