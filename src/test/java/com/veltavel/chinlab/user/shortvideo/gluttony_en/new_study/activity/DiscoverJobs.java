/*
 * Logs a phone number in through the same three requests the login screens make: code request,
 * code check and login. Each request runs through call, which posts it with RetrofitClient and
 * waits until the callback has fired. login clears the token and rebuilds the client before the
 * requests, then rebuilds it again after keeping the new token, session key and user id, so later
 * requests in the tests carry them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.robolectric.RuntimeEnvironment;

import backend.SignedIn;
import backend.TestBackend;
import io.reactivex.Observable;

/** What the Discover and search tests share: a phone login through the stand-in. */
public final class DiscoverJobs {
    private DiscoverJobs() {
    }

    /** Logs the phone in by its SMS code and keeps the token and user id as the login screens do. */
    public static String login(String phone) throws InterruptedException {
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the token and rebuilding the client sends these requests without a previous
        // user's token.
        PublicResource.getInstance().setToken("");
        RetrofitClient.getInstance(context).resetRetrofitClient();
        call(RetrofitClient.apiService.getPhoneCode(phone));
        // The code to check is read from TestBackend for this phone rather than from a message.
        call(RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)));
        LoginOrReginBean user = (LoginOrReginBean) call(RetrofitClient.apiService.loginNew(phone)).getData();
        PublicResource.getInstance().setToken(user.getAccess_token());
        PublicResource.getInstance().setSessionKey(user.getSession_key());
        PublicResource.getInstance().setUserId(user.getUser_id());
        // Rebuilt again so requests made after login use the token just kept.
        RetrofitClient.getInstance(context).resetRetrofitClient();
        return user.getUser_id();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BaseResult call(Observable call) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array holds the answer so the anonymous callback can set it.
        BaseResult[] got = new BaseResult[1];
        RetrofitClient.getInstance(context).HttpPost(call, new HttpCallBack(context) {
            @Override
            protected void onSuccess(BaseResult t) {
                got[0] = t;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult t) {
                // A failure also stores its result, which ends the wait; the caller then receives
                // the failure's result.
                got[0] = t;
            }
        });
        // Waits until either callback has set the slot.
        SignedIn.until("the stand-in answers", () -> got[0] != null);
        return got[0];
    }
}
