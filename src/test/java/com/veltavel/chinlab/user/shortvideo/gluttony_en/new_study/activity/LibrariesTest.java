/*
 * Checks each collection library against collections made through the API for a signed-in user.
 * shown lays a screen out repeatedly until a text view with the exact text appears, and most tests
 * wait for their data that way; the video tests count rows inside the inner lists instead. Further
 * tests cover a phrase that leaves the library after bus message 54, the sentence footer after a
 * second page, and the video list after a restart.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.SignedIn;

/** The collection libraries opened from the collections screen, each listing what the user collected. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    private static void collect(String userId, String content, String type) {
        // Also sends the content as the fourth field for type 4 and as the fifth for type 5,
        // leaving those fields empty otherwise; the tests use type 2 for phrases, 3 for sentences
        // and 4 for videos.
        RetrofitClient.apiService.createUserCollection(userId, content, type, type.equals("4") ? content : "", type.equals("5") ? content : "", "").blockingFirst();
    }

    /** Lays the screen out until a text view under it shows the text, and returns that view. */
    private static TextView shown(Activity screen, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        // Each poll lays the screen out again, so rows bound since the last pass are searched; the
        // one-element array carries the first match out of the lambda.
        until(text + " shows", () -> {
            SignedIn.layout(screen);
            return (found[0] = SignedIn.views(screen.getWindow().getDecorView(), TextView.class).stream()
                    .filter(t -> text.equals(t.getText().toString())).findFirst().orElse(null)) != null;
        });
        return found[0];
    }

    @Test
    public void phraseLibraryShowsTheCollectedPhrase() throws Exception {
        collect(SignedIn.user(), "turn left", "2");
        shown(SignedIn.open(CollectionWordListActivity.class, new Intent().putExtra("type", 1)), "turn left");
    }

    @Test
    public void aPhraseUncollectedLeavesTheReloadedLibrary() throws Exception {
        String userId = SignedIn.user();
        // The collection id is kept so that the same collection can be cancelled below.
        String id = RetrofitClient.apiService.createUserCollection(userId, "turn left", "2", "", "", "").blockingFirst().getData().getCollection_id();
        CollectionWordListActivity library = SignedIn.open(CollectionWordListActivity.class, new Intent().putExtra("type", 1));
        shown(library, "turn left");
        // As the phrase's page does on uncollecting: the collection goes, then message 54 asks the library to reload.
        RetrofitClient.apiService.userCancelCollectionInfo(id, "2").blockingFirst();
        EventBus.getDefault().post(new BusMessage(54, "turn left"));
        // Advances the main looper's clock by 300 ms so that tasks due within that time run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        until("the phrase is gone", () -> {
            SignedIn.layout(library);
            return SignedIn.views(library.getWindow().getDecorView(), TextView.class).stream().noneMatch(t -> "turn left".equals(t.getText().toString()));
        });
    }

    @Test
    public void sentenceLibraryShowsTheCollectedSentence() throws Exception {
        collect(SignedIn.user(), "Go straight and turn left.", "3");
        // The sentence must sit in the tv_sp view, not merely somewhere on the screen.
        assertEquals(R.id.tv_sp, shown(SignedIn.open(SentencePatternLibraryActivity.class, new Intent()), "Go straight and turn left.").getId());
    }

    @Test
    public void topicLibraryShowsTheCollectedTopic() throws Exception {
        // As the playlist screen collects a topic: its playlist id and its name.
        RetrofitClient.apiService.createUserCollection(SignedIn.user(), "2", "5", "", "2", "Work").blockingFirst();
        // The topic name appears with a # in front, in the tv_name view.
        assertEquals(R.id.tv_name, shown(SignedIn.open(TopicLibraryActivity.class, new Intent()), "#Work").getId());
    }

    @Test
    public void videoLibraryShowsTodaysVideosInOneTwoOrThreeColumnRows() throws Exception {
        String userId = SignedIn.user();
        // marks[n - 1] is a view that must exist once n videos are collected; counts lists the
        // like-count ids whose shown views are tallied.
        int[] marks = {R.id.tv_like_count, R.id.tv_like_count_2, R.id.recycler_view};
        java.util.List<Integer> counts = java.util.List.of(R.id.tv_like_count, R.id.tv_like_count_1, R.id.tv_like_count_2);
        for (int n = 1; n <= 3; n++) {
            collect(userId, String.valueOf(n), "4");
            // Each round adds one video and opens a fresh library, waiting for the header text
            // first.
            View root = shown(SignedIn.open(VideoLibraryActivity.class, new Intent()), "今天").getRootView();
            // A final copy of n for the lambda; for n = 2, tv_like_count_2 must exist and exactly
            // two of the three like-count views must be shown.
            int videos = n;
            // One row for the day: one or two videos side by side, three or more in an inner list.
            until(n + " videos show in their row", () -> root.findViewById(marks[videos - 1]) != null && SignedIn.views(root, TextView.class).stream()
                    .filter(t -> t.isShown() && counts.contains(t.getId())).count() == videos);
        }
    }

    @Test
    public void theSentenceLibraryStopsShowingLoadingOnceTheNextPageArrives() throws Exception {
        String userId = SignedIn.user();
        for (int n = 1; n <= 7; n++) {
            collect(userId, "Sentence number " + n + ".", "3");
        }
        SentencePatternLibraryActivity library = SignedIn.open(SentencePatternLibraryActivity.class, new Intent());
        shown(library, "Sentence number 3.");
        // Scrolling to the footer asks for the second page; the list asks for more only while the footer is not loading.
        library.onLoadMore();
        shown(library, "Sentence number 1.");
        shown(library, "Sentence number 7.");
        LoadMoreFooterView footer = (LoadMoreFooterView) ((IRecyclerView) library.findViewById(R.id.recycler_view)).getLoadMoreFooterView();
        assertEquals(LoadMoreFooterView.Status.GONE, footer.getStatus());
    }

    @Test
    public void theVideoLibraryShownAgainAfterASecondPageListsNoVideoTwice() throws Exception {
        String userId = SignedIn.user();
        for (int n = 1; n <= 7; n++) {
            collect(userId, String.valueOf(n), "4");
        }
        ActivityController<VideoLibraryActivity> controller = Robolectric.buildActivity(VideoLibraryActivity.class, new Intent()).setup();
        VideoLibraryActivity library = controller.get();
        RecyclerView outer = library.findViewById(R.id.recycler_view);
        // Today's videos share one row whose inner list holds them.
        java.util.function.IntSupplier listed = () -> {
            SignedIn.layout(library);
            return SignedIn.views(outer, RecyclerView.class).stream().filter(v -> v != outer && v.getAdapter() != null)
                    .mapToInt(v -> v.getAdapter().getItemCount()).sum();
        };
        // With seven videos, the first page lists 5, and the second page brings the total to 7.
        until("the first page", () -> listed.getAsInt() == 5);
        library.onLoadMore();
        until("the second page", () -> listed.getAsInt() == 7);
        // Restarting the screen must reload from the first page, so the count drops back to 5
        // instead of growing with duplicates.
        controller.pause().stop().restart().start().resume();
        until("the list is reloaded", () -> listed.getAsInt() != 7);
        assertEquals(5, listed.getAsInt());
    }
}
