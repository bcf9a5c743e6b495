/*
 * Publishes videos for fresh users through the API, then opens a source video's imitation list as
 * the player's camera button does and taps the first imitation. The intent from that tap opens the
 * learner works feed, a ViewPager2 whose inner RecyclerView holds one page per clip. Each page's
 * share sheet can move the clip to the works area or delete it. Results are checked through
 * getUserVideoMsg: is_work 1 for a clip moved to the works area, 2 for one refused over the quota,
 * and state 0 for a deleted clip. Lists are laid out by hand because no window draws them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The imitations of a video, opened as the player's camera button opens them, and a learner's own
 * imitation in the vertical works feed they lead to: into the works area, within the daily quota.
 */
@RunWith(RobolectricTestRunner.class)
public class ImitateAndLearnerWorksTest {

    private static List<View> laidOut(RecyclerView list) {
        // Measuring and laying out at 1080 x 4000 makes the RecyclerView create child views for
        // its rows without a window. Only children holding a thumbnail count as rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_thumb) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The imitations of the source video, and the intent a tap on the first one starts. */
    private static Intent openImitations(String sourceId, String sourceOwner, int expected) throws Exception {
        // A bean holding only the id and owner is enough for the list screen to request the
        // source's imitations.
        VideoDetailBean.ResultBean source = new VideoDetailBean.ResultBean();
        source.setVideo_id(sourceId);
        source.setUser_id(sourceOwner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImitateListActivity.class).putExtra("data", source);
        ImitateListActivity activity = Robolectric.buildActivity(ImitateListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        J22Session.await(() -> laidOut(list).size() == expected);
        // The count is asserted after the wait, so a list that never reached the expected size
        // fails with both numbers.
        assertEquals(expected, laidOut(list).size());
        laidOut(list).get(0).findViewById(R.id.iv_thumb).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the learner works feed as started and taps "to the works area" in the first post's share sheet. */
    private static LearnerWorksActivity toWorksArea(Intent started) throws Exception {
        LearnerWorksActivity works = Robolectric.buildActivity(LearnerWorksActivity.class, started).setup().get();
        // ViewPager2's first child is its internal RecyclerView, whose children are the pages
        // currently attached.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) works.findViewById(R.id.recycler_view)).getChildAt(0);
        J22Session.await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.iv_set).performClick();
        // The iv_set click shows the share sheet as the latest dialog; its works-area entry must
        // be visible for this user's own clip.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView toWork = sheet.findViewById(R.id.tv_to_work);
        assertEquals(View.VISIBLE, toWork.getVisibility());
        toWork.performClick();
        return works;
    }

    /**
     * Reads the video's is_work flag as the viewer sees it: 1 once moved into the works area, 2
     * when refused over the daily quota.
     */
    private static int isWork(String videoId, String viewer) throws InterruptedException {
        return ((UserVideoMsgBean) J22Session.call(RetrofitClient.apiService.getUserVideoMsg(viewer, videoId, "1")).getData()).getIs_work();
    }

    @Test
    public void myImitationGoesToTheWorksArea() throws Exception {
        String author = J22Session.newUser();
        String source = J22Session.publish(author, "Say it like me", "", "1", "1");
        String other = J22Session.newUser();
        J22Session.publish(other, "My take", source, "1", "2");
        String me = J22Session.newUser();
        // The source plus two imitations, one by another user and one by me, so the list is
        // expected to show 2 rows.
        String mine = J22Session.publish(me, "Mine", source, "1", "2");

        Intent started = openImitations(source, author, 2);
        assertEquals(LearnerWorksActivity.class.getName(), started.getComponent().getClassName());
        // The feed is expected to open with type 5 and the source video's id as its contributor
        // video.
        assertEquals(5, started.getIntExtra("type", 0));
        assertEquals(source, started.getStringExtra("contributor_video_id"));

        toWorksArea(started);
        // The works-area request runs asynchronously, so the flag is polled up to 50 times, 20 ms
        // apart (about 1 s), before the final check.
        for (int i = 0; i < 50 && isWork(mine, me) != 1; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, isWork(mine, me));
    }

    /** Swiped from the tapped clip to the next one of mine, the share sheet deletes the clip shown. */
    @Test
    public void deleteActsOnTheClipSwipedTo() throws Exception {
        String author = J22Session.newUser();
        String source = J22Session.publish(author, "Say it like me", "", "1", "1");
        String me = J22Session.newUser();
        String one = J22Session.publish(me, "One", source, "1", "2");
        String two = J22Session.publish(me, "Two", source, "1", "2");

        LearnerWorksActivity works = Robolectric.buildActivity(LearnerWorksActivity.class, openImitations(source, author, 2)).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = works.findViewById(R.id.recycler_view);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        J22Session.await(() -> pages.getChildCount() > 0);
        // Jumps to the second page without animation, then waits until the page tagged 1 is
        // attached.
        pager.setCurrentItem(1, false);
        View[] second = new View[1];
        J22Session.await(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (Integer.valueOf(1).equals(pages.getChildAt(i).getTag())) {
                    second[0] = pages.getChildAt(i);
                }
            }
            return second[0] != null;
        });
        // The test does not fix the order of the two clips, so the second page's caption decides
        // which id should be deleted.
        boolean secondIsOne = "One".equals(((TextView) second[0].findViewById(R.id.tv_content)).getText().toString());
        second[0].findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_delete).performClick();
        J22Session.await(works::isFinishing);

        assertTrue(works.isFinishing());
        // The clip on the second page must have state 0, and the other clip a non-zero state, so
        // the delete acted only on the clip shown.
        assertEquals(0, J22Session.call(RetrofitClient.apiService.getUserVideoMsg(me, secondIsOne ? two : one, "1")).getState());
        assertTrue(J22Session.call(RetrofitClient.apiService.getUserVideoMsg(me, secondIsOne ? one : two, "1")).getState() != 0);
    }

    /** A fourth clip the same day stays out of the works area: three a day at most. */
    @Test
    public void worksAreaRefusedOverTheDailyQuota() throws Exception {
        String author = J22Session.newUser();
        String source = J22Session.publish(author, "Say it like me", "", "1", "1");
        String me = J22Session.newUser();
        // Two earlier posts the same day plus this imitation make three, so the works-area request
        // is refused and the list shows a single imitation.
        J22Session.publish(me, "One", "", "1", "1");
        J22Session.publish(me, "Two", "", "1", "1");
        String mine = J22Session.publish(me, "Three", source, "1", "2");

        LearnerWorksActivity works = toWorksArea(openImitations(source, author, 1));
        String quota = "每天只能最多三个作品上传至作品区哦~";
        // The quota toast is awaited before checking that the clip is marked 2 and that the feed
        // stays open.
        J22Session.await(() -> ShadowToast.showedToast(quota));
        assertTrue(ShadowToast.showedToast(quota));
        assertEquals(2, isWork(mine, me));
        assertTrue(!works.isFinishing());
    }
}
