/*
 * Lays out a four-letter side index at 40 by 400 pixels, feeds it hand-built touch events and
 * records the letters its listener reports, in order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The letter index beside the word lists: a touch reports the letter under the finger, once. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @Test
    public void touchReportsTheLetterUnderTheFingerOncePerLetter() {
        SideBar sideBar = new SideBar(RuntimeEnvironment.getApplication());
        sideBar.setLetters(new String[]{"A", "B", "C", "D"});
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 40, 400);
        List<String> reported = new ArrayList<>();
        sideBar.setOnTouchLetterChangedListener(reported::add);

        // The expected letters put C at y=250 and D at y=390, which fits four equal 100-pixel
        // bands. The move to y=260 stays in C's band and adds nothing to the list.
        sideBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 250, 0));
        sideBar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 260, 0));
        // y=390 falls in the last band, so D is reported once.
        sideBar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 20, 390, 0));
        // Clears the remembered letter, so touching D again reports D a second time; without this
        // the list would end after the first D.
        sideBar.setChoose();
        sideBar.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 20, 390, 0));

        List<String> expected = new ArrayList<>();
        expected.add("C");
        expected.add("D");
        expected.add("D");
        assertEquals(expected, reported);
    }
}
