package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

/** The login of the first version, opened by the home's news tab for a guest. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {
    private Activity login;

    @Before
    public void aGuestOpensTheNews() throws Exception {
        TestBackend.start();
        PublicResource.getInstance().cleanSharedPreference();
        login = Legacy.follow(Legacy.home(), R.id.ll_news);
    }

    @Test
    public void theLoginCanBeClosed() {
        assertTrue(login instanceof LoginFirstActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void aPhoneLoginSignsInAndReturnsToTheHome() throws Exception {
        Activity phone = Legacy.follow(login, R.id.rl_phone);
        ((EditText) phone.findViewById(R.id.et_iphone)).setText("13800000006");
        phone.findViewById(R.id.tv_sms_code).performClick();
        Legacy.await(() -> TestBackend.smsCode("13800000006") != null);
        ((EditText) phone.findViewById(R.id.et_sms_code)).setText(TestBackend.smsCode("13800000006"));
        ((CheckBox) phone.findViewById(R.id.radio_button)).setChecked(true);
        phone.findViewById(R.id.tv_login).performClick();
        Legacy.await(phone::isFinishing);
        assertEquals("100006", PublicResource.getInstance().getUserId());
        // Opened over the home, the login closes back to it.
        assertTrue(login.isFinishing());
    }
}
