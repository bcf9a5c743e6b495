package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.TestBackend;

/** The single player: a video's details from the stand-in, collect, like, follow and its comments. */
@RunWith(RobolectricTestRunner.class)
public class PlayerNewActivityTest {

    /** Opens the player as a push for one video does: the video id alone. */
    private static PlayerNewActivity open(String videoId) {
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setVideo_id(videoId);
        return Robolectric.buildActivity(PlayerNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerNewActivity.class).putExtra("data", resultBean)).setup().get();
    }

    private static VideoRelationBean relation(String self, String videoId) {
        return RetrofitClient.apiService.findRelation(self, "100001", videoId).blockingFirst().getData();
    }

    @Test
    public void showsTheVideoRecordsTheWatchAndCollectsLikesAndFollows() throws Exception {
        String userId = TestBackend.login("13800000005").getUser_id();
        PlayerNewActivity activity = open("5");
        TextView title = activity.findViewById(R.id.tv_task_desc);
        VideoLearnActivityTest.await(() -> "A table for two".contentEquals(title.getText()) && TestBackend.watched(userId).contains("5"));
        assertEquals("@Lily", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("A table for two", title.getText().toString());
        assertEquals(List.of("5"), TestBackend.watched(userId));

        activity.findViewById(R.id.rl_collect).performClick();
        // Like and follow take taps once the video plays.
        VideoLearnActivityTest.await(() -> activity.findViewById(R.id.rl_like).hasOnClickListeners());
        activity.findViewById(R.id.rl_like).performClick();
        activity.findViewById(R.id.iv_attention).performClick();
        VideoLearnActivityTest.await(() -> {
            VideoRelationBean now = relation(userId, "5");
            return now.getIs_collection() == 1 && now.getIs_like() == 1 && now.getUser_per() == 1;
        });
        VideoRelationBean now = relation(userId, "5");
        assertEquals(1, now.getIs_collection());
        assertEquals(1, now.getIs_like());
        assertEquals(1, now.getUser_per());

        // The comments open in their sheet over the video.
        activity.findViewById(R.id.rl_comment).performClick();
        VideoLearnActivityTest.await(() -> comments(activity) != null);
        assertTrue(comments(activity).getDialog().isShowing());
    }

    private static CommentNewFragment comments(PlayerNewActivity activity) {
        return (CommentNewFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentNewFragment && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void aGuestWhoCollectsIsSentToTheLogin() throws Exception {
        PublicResource.getInstance().setUserId("");
        PlayerNewActivity activity = open("6");
        TextView title = activity.findViewById(R.id.tv_task_desc);
        VideoLearnActivityTest.await(() -> "The bill".contentEquals(title.getText()));
        activity.findViewById(R.id.rl_collect).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginFirstActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(List.of("6"), TestBackend.watched(""));
    }
}
