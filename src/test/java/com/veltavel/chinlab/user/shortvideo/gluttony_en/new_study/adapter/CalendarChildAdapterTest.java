/*
 * Checks that the calendar adapter paints each day cell with one of three colour constants, chosen
 * by the day's type: 0 gives none, 1 studied and 2 ahead. The adapter is driven directly, without
 * a RecyclerView, by creating and binding holders by hand.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The study calendar colours each day by its record: none, studied, ahead of others. */
@RunWith(RobolectricTestRunner.class)
public class CalendarChildAdapterTest {

    @Test
    public void eachDayIsColouredByItsRecord() {
        List<NoteBean> days = new ArrayList<>();
        for (int type = 0; type <= 2; type++) {
            NoteBean day = new NoteBean();
            day.setType(type);
            days.add(day);
        }
        CalendarChildAdapter adapter = new CalendarChildAdapter(RuntimeEnvironment.getApplication(), days);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(3, adapter.getItemCount());

        int[] expected = {CalendarChildAdapter.COLOR_NONE, CalendarChildAdapter.COLOR_STUDIED, CalendarChildAdapter.COLOR_AHEAD};
        for (int i = 0; i < 3; i++) {
            // A fresh holder for each position means a colour left from an earlier bind cannot
            // make the check pass; the background must be a ColorDrawable or the cast fails.
            CalendarChildAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], ((ColorDrawable) holder.viewDay.getBackground()).getColor());
        }
    }
}
