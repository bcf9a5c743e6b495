/*
 * Builds the first caption line of video 1 into a FlexboxLayout the way the player does, and
 * attaches a PlayerCaptionClick to each tappable segment. It then taps station and inspects the
 * bubble dialog that opens. The bubble's title, phonetic and meanings come from TestBackend's
 * dictionary. Its collect button adds or removes the word in the backend's collection store, read
 * through Held, and reports each change to the Player callbacks. A signed-in user's two taps add
 * and then remove one row; a guest's tap opens the login screen and changes nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Held;
import backend.PhoneLogin;

/** Tapping a caption word in the player: the bubble with its phonetic and meanings from the stand-in's dictionary, and the collect toggle. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCaptionClickTest {

    /** The host player's side of the caption callbacks. */
    private static class Player implements CaptionClick, CaptionAndProbeInterface {
        /**
         * Records only the collect and uncollect calls, in order; every other callback does
         * nothing.
         */
        final List<String> events = new ArrayList<>();

        public void read(String url, String type) { }

        public void unCollection(String cId, String type) {
            events.add("uncollect " + cId);
        }

        public void collection(String cId, String type) {
            events.add("collect " + cId);
        }

        public void dismiss() { }

        public void captionClick(String id, String cId) { }

        public void onPreparedOver(int position) { }

        public void probeClickDetail() { }

        public void probeClickReason() { }

        public void probeClickCaption(String text) { }

        public void probeClickToSearch(String key) { }

        public void probeClickComment(String content, String commentId) { }
    }

    private final Player player = new Player();

    /**
     * Taps "station" in the first caption line of video 1 as the stand-in sends it to the player,
     * laid out as PlayerNewActivity lays it out (one text per segment, punctuation not tappable); returns the bubble.
     */
    private Dialog tapStation(String userId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Fetches video 1's detail for the given user, so the caption segments are the ones the
        // backend sends.
        VideoDetailBean.ResultBean video = RetrofitClient.apiService.getVideoDetailNew("1", userId).blockingFirst().getData().getResult().get(0);
        CaptionsBean line = video.getSrt_results().getCaptions().get(0);
        FlexboxLayout flexboxLayout = new FlexboxLayout(activity);
        TextView station = null;
        for (int i = 0; i < line.getSgmt().size(); i++) {
            CaptionsBean.SgmtBean word = line.getSgmt().get(i);
            TextView text = new TextView(activity);
            text.setText(word.getWord());
            // Segments with symbol 1 get no listener, but they are still added, so the index i
            // passed to the listener matches the word's child position in the layout.
            if (word.getSymbol() != 1) {
                // The player object is passed twice, once for each callback interface it
                // implements.
                text.setOnClickListener(new PlayerCaptionClick(activity, line, video.getSrt_results().getCombos(), word, i, text, "1", player, flexboxLayout, true, 4, 0, player));
            }
            flexboxLayout.addView(text, i);
            // Keeps the last segment reading station; if there is none, station stays null and the
            // click below throws.
            station = word.getWord().equals("station") ? text : station;
        }
        activity.setContentView(flexboxLayout);
        // The bubble is taken as the latest dialog, so nothing else may open a dialog between this
        // click and the return.
        station.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private List<JsonObject> collected(String userId) {
        // Filters on user, index_type 1 and content station, so rows from other users or other
        // kinds of collection in the shared store are not counted.
        return Held.collections().stream().filter(c -> c.get("user_id").getAsString().equals(userId)
                && c.get("index_type").getAsString().equals("1") && c.get("content").getAsString().equals("station")).collect(Collectors.toList());
    }

    @Test
    public void theBubbleShowsTheWordAndTogglesItsCollection() throws Exception {
        String userId = PhoneLogin.login("13800000003");
        Dialog bubble = tapStation(userId);
        View collect = bubble.findViewById(R.id.iv_shoucang);
        // The bubble asks the stand-in whether the word is collected.
        PhoneLogin.settle();

        assertEquals("station", ((TextView) bubble.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[ ˈsteɪʃn ]", ((TextView) bubble.findViewById(R.id.tv_read_1)).getText().toString());
        assertEquals("n. 车站\nv. 安置\n", ((TextView) bubble.findViewById(R.id.tv_context)).getText().toString());
        assertEquals(View.VISIBLE, collect.getVisibility());
        // The word starts uncollected, so the first click must add a row rather than remove one.
        assertTrue(collected(userId).isEmpty());

        collect.performClick();
        // The write reaches the backend asynchronously, so the count is polled before it is
        // asserted.
        PhoneLogin.waitFor(() -> collected(userId).size() == 1);
        assertEquals(1, collected(userId).size());
        assertEquals("1", collected(userId).get(0).get("video_id").getAsString());

        // Lets the reply to the first click be handled before the second click, so the second
        // click works from the collected state.
        PhoneLogin.settle();
        collect.performClick();
        PhoneLogin.waitFor(() -> collected(userId).isEmpty());
        assertTrue(collected(userId).isEmpty());
        // Each click reaches the Player exactly once, in click order.
        assertEquals(List.of("collect station", "uncollect station"), player.events);
    }

    @Test
    public void aGuestIsSentToTheLogin() throws Exception {
        PhoneLogin.login("13800000003");
        // Clears the stored preferences after logging in, so the app holds no signed-in user when
        // the word is tapped.
        PublicResource.getInstance().cleanSharedPreference();
        int before = Held.collections().size();
        // An empty user id fetches the video as a guest would.
        Dialog bubble = tapStation("");
        bubble.findViewById(R.id.iv_shoucang).performClick();
        PhoneLogin.settle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        // The collection store keeps its size, so the guest's click added nothing.
        assertEquals(before, Held.collections().size());
        assertTrue(player.events.isEmpty());
    }
}
