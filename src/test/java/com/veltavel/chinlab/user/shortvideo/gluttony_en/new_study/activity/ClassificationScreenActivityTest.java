/*
 * Opens the A-Z list screen against the test backend and reads its RecyclerView rows, where a
 * letter header precedes the words under it. Level tabs are switched with clicks on ll_1 and ll_2,
 * the side bar is touched at a height, and a row's send area opens the word page. Because rows
 * exist only once laid out, each wait checks both the item count and that the row to be read has a
 * view holder. The screen's type extra chooses words (1) or phrases (2).
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SideBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;
import backend.TestBackend;

/** The A-Z word list as the Discover entry opens it: a level's words under their letters, the side bar, a word's page. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationScreenActivityTest {

    /**
     * Reads the text of a view in the row at the given position; the row must already have a view
     * holder or this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aLevelsWordsShowByLetterAndTheSideBarJumpsToALetter() throws Exception {
        TestBackend.start();
        PublicResource.getInstance().setUserId("100004");
        Application app = RuntimeEnvironment.getApplication();
        // type 1 opens the word list; the last test uses type 2 for the phrase list.
        ClassificationScreenActivity screen = Robolectric.buildActivity(ClassificationScreenActivity.class,
                new Intent(app, ClassificationScreenActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.main_recyclerview);
        // The first tab is level 0: one word (the phrase of that level is in the phrase list).
        until("level 0 shows", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // One word makes two items, the header W at 0 and weekend at 1.
        assertEquals("W", text(list, 0, R.id.tv_letter));
        assertEquals("weekend", text(list, 1, R.id.tv_classfincation));

        screen.findViewById(R.id.ll_2).performClick();
        // Level 1: bill, jacket, meeting, passport, sale, station, straight under B, J, M, P, S.
        until("level 1 shows", () -> list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(1) != null);
        // Twelve items are five headers and seven words: B0 bill1 J2 jacket3 M4 meeting5 P6
        // passport7 S8 sale9 station10 straight11.
        assertEquals("B", text(list, 0, R.id.tv_letter));
        assertEquals("bill", text(list, 1, R.id.tv_classfincation));

        SideBar sideBar = screen.findViewById(R.id.sideBar);
        // A touch three tenths of the way down the bar, at its middle, is the one the test expects
        // to pick J.
        sideBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sideBar.getWidth() / 2f, sideBar.getHeight() * 3 / 10f, 0));
        // The jump counts as done when the J header at position 2 is the first visible row.
        until("the list jumps to J", () -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 2);
        assertEquals("J", text(list, 2, R.id.tv_letter));

        // Position 9 is sale in the numbering above; its rl_send area opens that word's page.
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.rl_send).performClick();
        Intent word = shadowOf(app).getNextStartedActivity();
        assertEquals(CollectionDetailNewActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("sale", word.getStringExtra("word"));
    }

    @Test
    public void aTabLeftBeforeItsAnswerDoesNotReplaceTheTabShown() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ClassificationScreenActivity screen = Robolectric.buildActivity(ClassificationScreenActivity.class,
                new Intent(app, ClassificationScreenActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.main_recyclerview);
        until("level 0 shows", () -> list.getAdapter().getItemCount() == 2);
        // Level 1 is asked for, its wait cancelled with back, and level 0 chosen again from its cache.
        screen.findViewById(R.id.ll_2).performClick();
        // Cancels the waiting dialog as the back key would, while the level 1 request is still
        // unanswered.
        ShadowDialog.getLatestDialog().cancel();
        screen.findViewById(R.id.ll_1).performClick();
        SignedIn.settle();
        // The late level 1 answer must not replace the two rows of level 0, chosen again after the
        // cancel.
        assertEquals("level 0 stays", 2, list.getAdapter().getItemCount());
    }

    @Test
    public void thePhraseListHoldsOnlyPhrases() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ClassificationScreenActivity screen = Robolectric.buildActivity(ClassificationScreenActivity.class,
                new Intent(app, ClassificationScreenActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView list = screen.findViewById(R.id.main_recyclerview);
        // Level 0 of the phrase list holds one phrase under S, so again two items.
        until("level 0 phrases show", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("S", text(list, 0, R.id.tv_letter));
        assertEquals("see you later", text(list, 1, R.id.tv_classfincation));
    }
}
