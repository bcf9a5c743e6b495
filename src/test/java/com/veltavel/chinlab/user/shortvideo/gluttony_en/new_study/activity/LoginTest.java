package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** Logging in: one-tap falls back to the phone, a phone with its SMS code, WeChat and QQ. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noUser() {
        TestBackend.start();
        PublicResource.getInstance().cleanSharedPreference();
        RetrofitClient.getInstance(app).resetRetrofitClient();
    }

    /** Screens opened here are destroyed afterwards, so none stays subscribed to the bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** The next screen the app started, once one was started. */
    Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Enters the phone on the phone login and returns the code screen it opens. */
    Intent askCode(String phone) throws InterruptedException {
        NewLoginPhoneActivity login = open(NewLoginPhoneActivity.class, new Intent(app, NewLoginPhoneActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_phone).performClick();
        Intent codeScreen = next();
        assertEquals(NewPhoneCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        assertEquals(phone, codeScreen.getStringExtra("phone"));
        return codeScreen;
    }

    NewPhoneCodeActivity enterCode(Intent codeScreen, String code) {
        NewPhoneCodeActivity screen = open(NewPhoneCodeActivity.class, codeScreen);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void oneTapIsUnavailableSoThePhoneLoginOpens() throws Exception {
        Activity first = open(LoginFirstActivity.class, new Intent(app, LoginFirstActivity.class));
        assertEquals(NewLoginPhoneActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndThenLogsIn() throws Exception {
        String phone = "13916000001";
        Intent codeScreen = askCode(phone);
        assertTrue(codeScreen.getBooleanExtra("isRegister", false));
        enterCode(codeScreen, TestBackend.smsCode(phone));
        assertEquals(NewMainActivity.class.getName(), next().getComponent().getClassName());
        String userId = PublicResource.getInstance().getUserId();
        assertFalse(userId.isEmpty());
        assertFalse(PublicResource.getInstance().getToken().isEmpty());
        assertEquals(phone, PublicResource.getInstance().getUserName());

        // The stand-in now knows the phone: after a logout the same steps log the same user in.
        noUser();
        codeScreen = askCode(phone);
        assertFalse(codeScreen.getBooleanExtra("isRegister", true));
        enterCode(codeScreen, TestBackend.smsCode(phone));
        assertEquals(NewMainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(userId, PublicResource.getInstance().getUserId());
    }

    @Test
    public void aWrongCodeSaysSoAndLogsNobodyIn() throws Exception {
        String phone = "13916000002";
        Intent codeScreen = askCode(phone);
        String code = TestBackend.smsCode(phone);
        NewPhoneCodeActivity screen = enterCode(codeScreen, code.equals("000000") ? "111111" : "000000");
        await(() -> app.getString(R.string.code_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(PublicResource.getInstance().getUserId().isEmpty());
    }

    @Test
    public void weChatSaysItIsMissingAndItsAnswerLogsIn() throws Exception {
        NewLoginPhoneActivity login = open(NewLoginPhoneActivity.class, new Intent(app, NewLoginPhoneActivity.class));
        login.findViewById(R.id.rl_wechat).performClick();
        await(() -> app.getString(R.string.no_wechat).equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's answer to a granted login, as its SDK hands it to the app's entry screen.
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent(app, WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-16";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals(NewMainActivity.class.getName(), next().getComponent().getClassName());
        String userId = PublicResource.getInstance().getUserId();
        assertFalse(userId.isEmpty());
        assertNotNull(PublicResource.getInstance().getToken());
    }

    @Test
    public void qqWithoutItsClientIsDenied() throws Exception {
        NewLoginPhoneActivity login = open(NewLoginPhoneActivity.class, new Intent(app, NewLoginPhoneActivity.class));
        login.findViewById(R.id.rl_facebook).performClick();
        await(() -> app.getString(R.string.access_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(PublicResource.getInstance().getUserId().isEmpty());
    }
}
