/*
 * Checks the videos medal for a new user. videoMedal opens the medal list, waits for its two
 * growth medals and the expected earned count, and lays the list out so its rows can be tapped. It
 * then taps First video and opens the level screen from the intent that was started. The share
 * icon is visible after one recorded watch and gone with none.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.started;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The medals the stand-in computes from what the user did, and one medal's levels. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {

    /** Opens the medal list, which counts the medals earned, taps the videos medal and returns its level screen once shown. */
    private static MedalShowActivity videoMedal(String earned) throws Exception {
        MedalActivity medals = SignedIn.open(MedalActivity.class, new Intent());
        RecyclerView list = medals.findViewById(R.id.recycler_view);
        // The list has no adapter until the medals arrive, hence the null check before the count.
        until("the growth medals arrive", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TextView count = medals.findViewById(R.id.tv_medal_count);
        until("the medals earned are counted", () -> earned.equals(count.getText().toString()));
        // The list is measured and laid out at 1080 by 1920 by hand so its rows exist as views for
        // tap to find by text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        SignedIn.tap(list, "First video");
        Intent show = started();
        // Tapping First video asks for the medal screen with credit_type 2.
        assertEquals("2", show.getStringExtra("credit_type"));
        MedalShowActivity one = SignedIn.open(MedalShowActivity.class, show);
        TextView name = one.findViewById(R.id.tv_type_name);
        until("the medal's levels arrive", () -> name.getText().length() > 0);
        assertEquals("First video", name.getText().toString());
        return one;
    }

    @Test
    public void firstVideoWatchedEarnsItsMedal() throws Exception {
        String userId = SignedIn.user();
        // Records one watched video through the API and blocks for the answer before the list
        // opens, so the earned count reads 1.
        RetrofitClient.apiService.userWatchVideoRecord("1", userId, "1", "1", "0").blockingFirst();
        assertEquals(View.VISIBLE, videoMedal("1").findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void medalNotEarnedCannotBeShared() throws Exception {
        SignedIn.user();
        assertEquals(View.GONE, videoMedal("0").findViewById(R.id.iv_share).getVisibility());
    }
}
