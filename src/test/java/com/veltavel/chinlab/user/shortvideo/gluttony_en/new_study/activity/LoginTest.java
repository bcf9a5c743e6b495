/*
 * Drives the login screens through a Screens helper, which opens activities and returns the
 * intents they started, against the test backend that issues SMS codes and the one-tap login key.
 * A fresh Screens is made before each test and closed after it. Tests that log out call close and
 * then noUser partway through, so they start over with the same backend, which still knows the
 * registered phone or account. askCode and enterCode are the two halves of the phone login, run in
 * that order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

/** Logging in: one-tap with the device's number or else the phone, a phone with its SMS code, WeChat and QQ. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced by noUser, so a test that logs out partway through works on the new instance from
     * then on.
     */
    private Screens screens;

    @Before
    public void noUser() {
        screens = new Screens();
    }

    @After
    public void close() {
        screens.close();
    }

    /** Enters the phone on the phone login and returns the code screen it opens. */
    private Intent askCode(String phone) throws InterruptedException {
        NewLoginPhoneActivity login = screens.open(NewLoginPhoneActivity.class, new Intent(screens.app, NewLoginPhoneActivity.class));
        // The continue button is not clickable until a phone is entered.
        assertFalse(login.findViewById(R.id.btn_phone).isClickable());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_phone).performClick();
        // The code screen must be the next activity started, carrying the phone it was asked for.
        Intent codeScreen = screens.next();
        assertEquals(NewPhoneCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        assertEquals(phone, codeScreen.getStringExtra("phone"));
        return codeScreen;
    }

    private NewPhoneCodeActivity enterCode(Intent codeScreen, String code) {
        NewPhoneCodeActivity screen = screens.open(NewPhoneCodeActivity.class, codeScreen);
        // No code yet, and the resend waits for its countdown.
        assertFalse(screen.findViewById(R.id.btn_login).isClickable());
        assertFalse(screen.findViewById(R.id.tv_reget).isClickable());
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        // Clicks login once the code is in; the caller reads the outcome from whatever starts
        // next.
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void oneTapIsUnavailableSoThePhoneLoginOpens() throws Exception {
        Activity first = screens.open(LoginFirstActivity.class, new Intent(screens.app, LoginFirstActivity.class));
        assertEquals(NewLoginPhoneActivity.class.getName(), screens.next().getComponent().getClassName());
        // Without a device number, the first screen falls back to the phone login and finishes;
        // the backend still holds a login key for android.
        assertTrue(first.isFinishing());
        assertNotNull(TestBackend.loginKey("android"));
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndThenLogsIn() throws Exception {
        String phone = "13916000001";
        Intent codeScreen = askCode(phone);
        // An unknown phone reaches the code screen as a registration; after the logout the same
        // phone arrives with isRegister false.
        assertTrue(codeScreen.getBooleanExtra("isRegister", false));
        enterCode(codeScreen, TestBackend.smsCode(phone));
        Intent main = screens.next();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        // The registration credited the welcome reward: the main screen shows its dialog.
        assertTrue(main.getBooleanExtra("show_dialog", false));
        String userId = PublicResource.getInstance().getUserId();
        // Logging in leaves a non-empty user id and token, with the phone as the user name.
        assertFalse(userId.isEmpty());
        assertFalse(PublicResource.getInstance().getToken().isEmpty());
        assertEquals(phone, PublicResource.getInstance().getUserName());

        // The stand-in now knows the phone: after a logout the same steps log the same user in.
        screens.close();
        noUser();
        codeScreen = askCode(phone);
        assertFalse(codeScreen.getBooleanExtra("isRegister", true));
        enterCode(codeScreen, TestBackend.smsCode(phone));
        assertEquals(NewMainActivity.class.getName(), screens.next().getComponent().getClassName());
        assertEquals(userId, PublicResource.getInstance().getUserId());
    }

    /** With the device's number (numberAuth.phone) the one-tap token registers it, and later logs the same user in. */
    @Test
    public void oneTapWithTheDevicesNumberRegistersAndThenLogsIn() throws Exception {
        String phone = "13916000004";
        // Set before the first screen opens and cleared in finally, so later tests run without a
        // device number.
        System.setProperty("numberAuth.phone", phone);
        try {
            screens.open(LoginFirstActivity.class, new Intent(screens.app, LoginFirstActivity.class));
            assertEquals(NewMainActivity.class.getName(), screens.next().getComponent().getClassName());
            String userId = PublicResource.getInstance().getUserId();
            assertFalse(userId.isEmpty());
            assertEquals(phone, PublicResource.getInstance().getUserName());

            screens.close();
            noUser();
            screens.open(LoginFirstActivity.class, new Intent(screens.app, LoginFirstActivity.class));
            assertEquals(NewMainActivity.class.getName(), screens.next().getComponent().getClassName());
            assertEquals(userId, PublicResource.getInstance().getUserId());
            // A token not signed with the key handed out is refused.
            assertEquals(10006, RetrofitClient.apiService.onKeyLogin(phone + ":0f", "1", null).blockingFirst().getState());
        } finally {
            System.clearProperty("numberAuth.phone");
        }
    }

    @Test
    public void aWrongCodeSaysSoAndLogsNobodyIn() throws Exception {
        String phone = "13916000002";
        Intent codeScreen = askCode(phone);
        String code = TestBackend.smsCode(phone);
        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // and 000000 otherwise.
        NewPhoneCodeActivity screen = enterCode(codeScreen, code.equals("000000") ? "111111" : "000000");
        // Waits for the code error toast; by then nothing has started, the code screen stays open
        // and no user id is stored.
        Screens.await(() -> screens.app.getString(R.string.code_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screens.app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(PublicResource.getInstance().getUserId().isEmpty());
    }

    @Test
    public void weChatSaysItIsMissingAndItsAnswerLogsIn() throws Exception {
        NewLoginPhoneActivity login = screens.open(NewLoginPhoneActivity.class, new Intent(screens.app, NewLoginPhoneActivity.class));
        login.findViewById(R.id.rl_wechat).performClick();
        // The WeChat row first shows the no_wechat toast; weChatGrants then hands over an
        // authorization code, after which the main screen opens.
        Screens.await(() -> screens.app.getString(R.string.no_wechat).equals(ShadowToast.getTextOfLatestToast()));

        screens.weChatGrants("wx-code-1601");
        assertEquals(NewMainActivity.class.getName(), screens.next().getComponent().getClassName());
        String userId = PublicResource.getInstance().getUserId();
        assertFalse(userId.isEmpty());
        // The stored nickname is the one the backend gives this account.
        assertEquals("user1601", PublicResource.getInstance().getUserNickName());

        // The same WeChat account logs the same user in again.
        screens.close();
        // A new Screens that logs in with the same code must return the first user id.
        assertEquals(userId, new Screens().logInWithWeChat("wx-code-1601"));
    }

    @Test
    public void qqWithoutItsClientIsDenied() throws Exception {
        NewLoginPhoneActivity login = screens.open(NewLoginPhoneActivity.class, new Intent(screens.app, NewLoginPhoneActivity.class));
        // Clicking this row ends in the access_denied toast, with no screen started and no user
        // stored.
        login.findViewById(R.id.rl_facebook).performClick();
        Screens.await(() -> screens.app.getString(R.string.access_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screens.app).getNextStartedActivity());
        assertTrue(PublicResource.getInstance().getUserId().isEmpty());
    }
}
