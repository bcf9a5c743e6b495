/*
 * Checks that the visibility picker ticks the radio button matching the whoCan value it is started
 * with. Once another button is clicked, it must finish with RESULT_OK and the picked value in its
 * result intent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The visibility picker shows the current choice and hands back the one picked. */
@RunWith(RobolectricTestRunner.class)
public class WhoCanActivityTest {

    @Test
    public void showsTheCurrentChoiceAndReturnsThePickedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhoCanActivity.class).putExtra("whoCan", 2);
        WhoCanActivity activity = Robolectric.buildActivity(WhoCanActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_private)).isChecked());
        // Before any click the activity must still be open, so the finish checked below can only
        // come from the click.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.rb_public).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is read under the key whocan with a default of 0, so a missing extra fails
        // here instead of matching; clicking rb_public must hand back 1.
        assertEquals(1, shadow.getResultIntent().getIntExtra("whocan", 0));
    }
}
