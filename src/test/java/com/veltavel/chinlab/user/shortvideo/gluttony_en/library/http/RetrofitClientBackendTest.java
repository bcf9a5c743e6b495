/*
 * Starts the test backend once, then drives the app's RetrofitClient through HttpPost and
 * HttpCallBack. It checks the start-up settings call and a full phone login: register check, code
 * request, a wrong code, the right code, and the login call. The post helper turns the callback
 * into a return value by pumping the main looper until one of the two callbacks fires.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoSingleBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.TestBackend;
import io.reactivex.Observable;

/**
 * The app's client, pointed at the backend stand-in by app.baseUrl, gets the start-up settings and
 * logs a phone in with the SMS code the stand-in printed; a wrong code comes back as the code error.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientBackendTest {
    @BeforeClass
    public static void startBackend() {
        // The backend is started once for the class; the test then expects the client's baseUrl to
        // point at it on 127.0.0.1.
        TestBackend.start();
    }

    /** Runs the call through RetrofitClient.HttpPost and HttpCallBack: [0] what onSuccess got, [1] what onFailure got. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BaseResult[] post(Observable call) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Two slots let the caller tell which callback ran: a success leaves slot 1 null and a
        // failure leaves slot 0 null.
        BaseResult[] got = new BaseResult[2];
        RetrofitClient.getInstance(context).HttpPost(call, new HttpCallBack(context) {
            @Override
            protected void onSuccess(BaseResult t) {
                got[0] = t;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult t) {
                got[1] = t;
            }
        });
        // The helper runs up to 1000 rounds of 10 ms, about ten seconds. Each round sleeps while
        // the background call runs, then runs the queued main-looper tasks. If neither callback
        // fires in time, both slots come back null.
        for (int i = 0; i < 1000 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void startSettingsAndPhoneLoginComeFromTheStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The client is set up with the application before baseUrl is read.
        RetrofitClient.getInstance(context);
        assertTrue(RetrofitClient.baseUrl.startsWith("http://127.0.0.1:"));

        // explainVideo answers with the start-up settings as a VideoSingleBean.
        VideoSingleBean start = (VideoSingleBean) post(RetrofitClient.apiService.explainVideo())[0].getData();
        assertEquals("invite.html", start.getInvitation_link());
        // The seed has no level-3 video, so level 3 alone is listed as closed.
        assertEquals(1, start.getRecommend_video_mode().size());
        assertEquals(3, start.getRecommend_video_mode().get(0).getDifficulty());

        String phone = "13800000002";
        // State 0 is the success state for each of these calls.
        assertEquals(0, post(RetrofitClient.apiService.verifyPhoneRegister(phone))[0].getState());
        assertEquals(0, post(RetrofitClient.apiService.getPhoneCode(phone))[0].getState());
        // The code the backend issued for this phone is read from the backend itself, so no SMS is
        // involved.
        String code = TestBackend.smsCode(phone);

        // Picks a code sure to be wrong: 111111 if the real code happens to be 000000, otherwise
        // 000000.
        BaseResult[] wrong = post(RetrofitClient.apiService.inspectPhoneCode(phone, "000000".equals(code) ? "111111" : "000000"));
        // A rejected code reaches onFailure only, and the result it carries has the backend's
        // state 10006.
        assertEquals(null, wrong[0]);
        assertEquals(10006, wrong[1].getState());
        assertEquals(0, post(RetrofitClient.apiService.inspectPhoneCode(phone, code))[0].getState());

        // After a verified code, loginNew returns the user with id 100002, a nickname, a non-empty
        // access token and a session key.
        LoginOrReginBean user = (LoginOrReginBean) post(RetrofitClient.apiService.loginNew(phone))[0].getData();
        assertEquals("100002", user.getUser_id());
        assertEquals("Tom", user.getUser_nikename());
        assertFalse(user.getAccess_token().isEmpty());
        assertNotNull(user.getSession_key());
    }
}
