package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.StaggerHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Optional;
import java.util.function.Supplier;

import backend.SignedIn;

/** The wrong-caption page opened from a video's breakdown: its lines and their check boxes. */
@RunWith(RobolectricTestRunner.class)
public class StaggerDelegateTest {

    @Test
    public void showsTheVideosLinesAndSubmitsOnlyWithOneChecked() throws Exception {
        // Video 1 as the player fetches it from the stand-in and hands it to the breakdown.
        String userId = SignedIn.user();
        VideoDetailBean.ResultBean video = RetrofitClient.apiService.getVideoDetailNew("1", userId).blockingFirst().getData().getResult().get(0);
        VideoDetailActivity screen = SignedIn.open(VideoDetailActivity.class, new Intent().putExtra("data", video));

        // performClick runs the listener directly, unlike a touch, so this path doesn't check
        // visibility or hit testing.
        screen.findViewById(R.id.btn_complete).performClick();
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "the line shown", () -> Pages.rows(root, StaggerHolder.class).size() == 2);
        // The failure message lists every shown text, to make a missing line easy to spot.
        assertTrue(Pages.texts(root).toString(), Pages.texts(root).contains("打扰一下，车站在哪里？"));
        View submit = root.findViewById(R.id.submit_view);
        // Submit starts disabled and is enabled by the first tick.
        assertFalse(submit.isEnabled());
        Pages.rows(root, StaggerHolder.class).get(0).itemView.findViewById(R.id.stagger_check).performClick();
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aTappedLineIsSubmittedAsOneMarkedPhrase() throws Exception {
        String userId = SignedIn.user();
        VideoDetailBean.ResultBean video = RetrofitClient.apiService.getVideoDetailNew("1", userId).blockingFirst().getData().getResult().get(0);
        VideoDetailActivity screen = SignedIn.open(VideoDetailActivity.class, new Intent().putExtra("data", video));

        screen.findViewById(R.id.btn_complete).performClick();
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "the line shown", () -> Pages.rows(root, StaggerHolder.class).size() == 2);
        StaggerHolder line = Pages.rows(root, StaggerHolder.class).get(0);
        // The row is tapped before its box is ticked, and the expected text below is that row's
        // English line wrapped once in em tags.
        line.itemView.performClick();
        line.itemView.findViewById(R.id.stagger_check).performClick();
        root.findViewById(R.id.submit_view).performClick();
        Supplier<Optional<JsonObject>> sent = () -> SignedIn.reports().stream()
                .filter(r -> r.has("srt_centent") && userId.equals(r.get("fb_user_id").getAsString())).findFirst();
        SignedIn.until("the correction sent", () -> sent.get().isPresent());
        // A failed match shows the whole sent value next to the expected <em>line</em> form.
        assertEquals("<em>" + line.getItemModel().model.english + "</em>", sent.get().get().get("srt_centent").getAsString());
    }
}
