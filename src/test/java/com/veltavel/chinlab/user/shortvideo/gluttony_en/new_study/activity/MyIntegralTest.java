/*
 * Checks the points screen against the test backend. Each test first changes the user's state
 * through the API service and only then calls points(), because the task list is read from the
 * screen after it opens and fetches. The tests then compare the task count, the add-goal button
 * and the point total with what that state should give.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The points screen with the tasks the stand-in finds done; a task not done stays open; a day of study signs in. */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralTest {

    /**
     * Returns only once the task text starts with the first task's title. Every assertion after it
     * therefore reads the fetched list, not the layout's initial text.
     */
    private static MyIntegralActivity points() throws Exception {
        MyIntegralActivity screen = SignedIn.open(MyIntegralActivity.class, new Intent());
        TextView info = screen.findViewById(R.id.tv_info);
        until("the tasks arrive", () -> info.getText().toString().startsWith("填写个人资料"));
        return screen;
    }

    @Test
    public void goalSetMarksItsTaskDone() throws Exception {
        String userId = SignedIn.user();
        // blockingFirst waits for the reply, so the goal is stored before the screen asks for its
        // tasks. The screen then shows one task of four done and disables the add-goal button.
        RetrofitClient.apiService.updateUserTarget(userId, "Speak every day").blockingFirst();
        MyIntegralActivity screen = points();

        assertEquals("填写个人资料（1/4）", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());
        assertFalse(screen.findViewById(R.id.iv_add_mubiao).isEnabled());
        // The welcome reward of the registration.
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_integral_count)).getText().toString());
        // The shared resource keeps the total as a decimal string, so the same 30 points read 30.0
        // there.
        assertEquals("30.0", PublicResource.getInstance().getUserIntegral());
    }

    @Test
    public void goalNotSetLeavesItsTaskOpenAndStudyTodaySignsIn() throws Exception {
        SignedIn.user();
        // Action 666 with 600 seconds supplies the 10 minutes counted in the expected total. No
        // goal is set, so the add-goal button stays enabled.
        RetrofitClient.apiService.userAction("{\"action_id\":666,\"increase_duration\":600}").blockingFirst();
        MyIntegralActivity screen = points();
        assertTrue(screen.findViewById(R.id.iv_add_mubiao).isEnabled());
        // The welcome reward, 10 minutes of study and the day's sign-in.
        assertEquals(String.valueOf(30 + 10 + 5), ((TextView) screen.findViewById(R.id.tv_integral_count)).getText().toString());
    }
}
