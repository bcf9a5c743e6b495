package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PhoneLogin;

/** Screens of the first version that no screen starts, opened by their manifest entries with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class LegacyUnstartedTest {

    @Test
    public void thePlayModeShowsTheStoredMode() {
        PublicResource.getInstance().setSubModel(1);
        Activity mode = Legacy.open(PlayModelActivity.class);
        assertTrue(((CheckBox) mode.findViewById(R.id.cb2)).isChecked());
        assertEquals(View.VISIBLE, mode.findViewById(R.id.tv_desc_desc_2).getVisibility());
    }

    @Test
    public void theThirdLoginIsSkipped() {
        Activity third = Legacy.open(LoginThirdActivity.class);
        third.findViewById(R.id.btn_skip).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void theSubtitleTipsShowTheirButton() {
        assertTrue(Legacy.open(SubtitleActivity.class).findViewById(R.id.sbt).isShown());
    }

    @Test
    public void aWordSearchShowsTheVideosWithTheWord() throws Exception {
        PhoneLogin.newUser();
        Activity search = Legacy.open(NewSearchActivity.class, new Intent(Legacy.app, NewSearchActivity.class).putExtra("key", "passport"));
        Legacy.await(() -> texts(search.getWindow().getDecorView(), R.id.tv_nick_name).contains("Lily"));
    }
}
