package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.Pages;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.SignedIn;

/** The practice-mode popup of the single player. */
@RunWith(RobolectricTestRunner.class)
public class ShootingPopupWindowTest {

    @Test
    public void playerModeButtonListsThePracticeModes() throws Exception {
        backend.TestBackend.login("13800000005");
        // A device has an id; the popup's placement is tuned for some of them.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // As a push for one video opens the player: the video id alone.
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setVideo_id("5");
        PlayerNewActivity player = SignedIn.open(PlayerNewActivity.class, new Intent().putExtra("data", video));
        TextView title = player.findViewById(R.id.tv_task_desc);
        Pages.until(player, "the video's details shown", () -> "A table for two".contentEquals(title.getText()));

        player.findViewById(R.id.ll_model).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ShootingPopupWindow && popup.isShowing());
        View content = popup.getContentView();
        List<String> modes = List.of("脱口而出", "经验值+300%");
        Pages.until(player, "the modes listed", () -> {
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1080, 1920);
            return Pages.texts(content).containsAll(modes);
        });
        SignedIn.tap(content, "脱口而出");
        assertFalse(popup.isShowing());
    }
}
