package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.text;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.VideoNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.PhoneLogin;

/** The video feed of the first version's home, its share panel and the task a video belongs to. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFeedTest {
    private View feed;

    @Before
    public void signedIn() throws Exception {
        PhoneLogin.newUser();
        HomeActivity home = Legacy.home();
        feed = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoNewFragment).findFirst().get().getView();
        Legacy.await(() -> texts(feed, R.id.tv_nick_name).contains("@Lily"));
    }

    @Test
    public void theFeedShowsTheVideosWithTheirTopic() {
        assertTrue(texts(feed, R.id.tv_task_tag).get(0).matches("#(Travel|Work|Food|Daily life|Movies)  "));
    }

    @Test
    public void theShareButtonOpensTheSharePanel() {
        feed.findViewById(R.id.ll_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(((CheckBox) share.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void theTaskTagOpensTheTaskWithItsVideos() throws Exception {
        Activity task = Legacy.follow(feed.findViewById(R.id.tv_task));
        Legacy.await(() -> task.findViewById(R.id.iv_pic) != null);
        assertTrue(text(task, R.id.tv_question).length() > 0);
    }
}
