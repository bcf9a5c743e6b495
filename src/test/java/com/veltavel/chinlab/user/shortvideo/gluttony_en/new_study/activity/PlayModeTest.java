/*
 * Checks two play-mode settings: the subtitle mode chosen on PlayModelNewActivity and the playback
 * mode picked in PlayModelPop. Both read and write the PublicResource singleton. Choosing a
 * different playback mode also sends it to the backend, which the tests read back with
 * SignedIn.stored, and calls the popup's callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.stored;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.PlayModelPop;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.SignedIn;

/** The subtitle mode from the settings screen and the playback mode from the feed's popup. */
@RunWith(RobolectricTestRunner.class)
public class PlayModeTest {

    @Test
    public void subtitleModeRowIsKept() throws Exception {
        SignedIn.user();
        PlayModelNewActivity screen = SignedIn.open(PlayModelNewActivity.class, new Intent());
        // The second row stores subtitle mode 1 and checks only cb2.
        screen.findViewById(R.id.rl_2).performClick();
        assertEquals(1, PublicResource.getInstance().getSubModel());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb2)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb1)).isChecked());
    }

    /**
     * Kept by popup so a test can reach the anchor label after opening.
     */
    private PlayModelNewActivity host;

    /** Opens the popup over a label of a shown screen, as the feed's play-mode button does, with mode 1 current. */
    private PlayModelPop popup(boolean[] changed) {
        // Mode 1 is set first so the popup has a current mode to compare taps against.
        PublicResource.getInstance().setUserPlaybackMode(1);
        host = SignedIn.open(PlayModelNewActivity.class, new Intent());
        // The callback flips changed[0]; an array is used because a lambda can only capture
        // effectively final locals.
        PlayModelPop pop = new PlayModelPop(host, () -> changed[0] = true);
        pop.show(host.findViewById(R.id.tv_title));
        return pop;
    }

    @Test
    public void playbackModeChosenIsSent() throws Exception {
        String userId = SignedIn.user();
        boolean[] changed = {false};
        PlayModelPop pop = popup(changed);
        TextView anchor = host.findViewById(R.id.tv_title);
        // The third row stores mode 2 and sets the anchor to the model_3 text, so row numbers run
        // one above the stored mode.
        pop.getContentView().findViewById(R.id.ll_3).performClick();

        // The send is asynchronous, so the test waits until the backend record gains the key.
        until("the mode reaches the stand-in", () -> stored(userId).has("playback_mode"));
        assertEquals("2", stored(userId).get("playback_mode").getAsString());
        assertEquals(2, PublicResource.getInstance().getUserPlaybackMode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.model_3), anchor.getText().toString());
        assertTrue(changed[0]);
        assertFalse(pop.isShowing());
    }

    @Test
    public void currentModeOnlyCloses() throws Exception {
        String userId = SignedIn.user();
        boolean[] changed = {false};
        PlayModelPop pop = popup(changed);
        // Tapping the row of the current mode 1 only closes the popup: no callback and nothing
        // sent.
        pop.getContentView().findViewById(R.id.ll_1).performClick();
        // settle lets pending work run, so a late send would appear before its absence is
        // asserted.
        settle();

        assertFalse(pop.isShowing());
        assertFalse(changed[0]);
        assertFalse(stored(userId).has("playback_mode"));
    }
}
