/*
 * Walks the linked-accounts screen through binding and unlinking with a Screens helper that opens
 * activities, returns the next started intent and waits for conditions. The first test logs in
 * with WeChat and follows the phone row to BindPhoneActivity and then NewPhoneCodeActivity. It
 * enters the SMS code the test backend holds for the number, waits for the masked phone, and
 * confirms unlinking WeChat. The second test shows that the only linked account cannot be
 * unlinked, and that a refused phone number brings a toast and no new screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

/** Linked accounts: a WeChat user binds a phone with its SMS code and then unlinks WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountNewActivityTest {
    /**
     * A new Screens for each test, closed after it.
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

    private static String text(AccountNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private AccountNewActivity openAccounts() {
        return screens.open(AccountNewActivity.class, new Intent(screens.app, AccountNewActivity.class));
    }

    @Test
    public void bindsAPhoneByCodeAndUnlinksWeChat() throws Exception {
        screens.logInWithWeChat("wx-code-1602");
        AccountNewActivity accounts = openAccounts();
        // The account list loads asynchronously, so the test waits for the WeChat row to be
        // filled.
        Screens.await(() -> text(accounts, R.id.tv_wechat).equals("user1602"));
        // QQ is not linked, so its row shows the un_bind text.
        assertEquals(screens.app.getString(R.string.un_bind), text(accounts, R.id.tv_qq));

        accounts.findViewById(R.id.rl_phone).performClick();
        Intent bindScreen = screens.next();
        assertEquals(BindPhoneActivity.class.getName(), bindScreen.getComponent().getClassName());
        BindPhoneActivity bind = screens.open(BindPhoneActivity.class, bindScreen);
        // With no number typed, the button starts out not clickable.
        assertFalse(bind.findViewById(R.id.btn_phone).isClickable());
        String phone = "13916000003";
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.btn_phone).performClick();
        Intent codeScreen = screens.next();
        assertEquals(NewPhoneCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        NewPhoneCodeActivity code = screens.open(NewPhoneCodeActivity.class, codeScreen);
        ((EditText) code.findViewById(R.id.et_code)).setText(TestBackend.smsCode(phone));
        code.findViewById(R.id.btn_login).performClick();

        // The code screen closes and the list, told by the bus, shows the phone.
        Screens.await(() -> text(accounts, R.id.tv_phone).equals("139****0003"));
        // The bound phone also becomes the stored user name.
        assertEquals(phone, PublicResource.getInstance().getUserName());

        accounts.findViewById(R.id.rl_wechat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> text(accounts, R.id.tv_wechat).equals(screens.app.getString(R.string.un_bind)));
    }

    @Test
    public void theOnlyAccountStaysAndATakenPhoneIsRefused() throws Exception {
        screens.logInWithWeChat("wx-code-1603");
        AccountNewActivity accounts = openAccounts();
        Screens.await(() -> text(accounts, R.id.tv_wechat).equals("user1603"));
        accounts.findViewById(R.id.rl_wechat).performClick();
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        // With WeChat as the only account, clicking its row brings up the can_not_unbind message.
        assertEquals(screens.app.getString(R.string.can_not_unbind), ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());

        BindPhoneActivity bind = screens.open(BindPhoneActivity.class, new Intent(screens.app, BindPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000001");
        bind.findViewById(R.id.btn_phone).performClick();
        Screens.await(() -> screens.app.getString(R.string.cannot_bind).equals(ShadowToast.getTextOfLatestToast()));
        // A refused number must not open the code screen.
        assertNull(shadowOf(screens.app).getNextStartedActivity());
        // The WeChat link is left as it was.
        assertEquals("user1603", text(accounts, R.id.tv_wechat));
    }
}
