package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily sign-in dialog: its layout inflates and binds, and the streak lands in the right slots. */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    private static String text(SignInDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void thirdDayOfAStreakIsTodayInTheThirdSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, 3);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("3天", text(dialog, R.id.tv_sign_in_day));
        assertEquals("第2天", text(dialog, R.id.tv_day_count_2));
        assertEquals("今天", text(dialog, R.id.tv_day_count_3));
        assertEquals("第7天", text(dialog, R.id.tv_day_count_7));
        assertEquals("20", text(dialog, R.id.tv_have_integral_7));
        assertEquals("今日签到 +5积分", text(dialog, R.id.tv_get_count));
        dialog.findViewById(R.id.iv_accept).performClick();
        assertTrue(!dialog.isShowing());
    }
}
