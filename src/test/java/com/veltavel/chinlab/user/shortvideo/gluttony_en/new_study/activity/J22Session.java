/*
 * Drives the app's own networking against the test backend for tests that need a registered user
 * or a published clip. await spins the main looper so that callbacks delivered there run. call
 * sends a Retrofit observable through RetrofitClient.HttpPost and waits for the BaseResult the
 * callback hands back. newUser and publish are both built from call, and newUser leaves the new
 * token, session key and user id in PublicResource.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.QiuNiuTokenBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoIdBean;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.TestBackend;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A phone login (registering a new phone) through the stand-in, kept where the app keeps it. */
public final class J22Session {
    /**
     * Phone suffix counter: it starts at nanoTime modulo 1000, so separate runs tend to pick
     * different numbers, and it advances once per newUser.
     */
    private static int next = (int) (System.nanoTime() % 1000);

    private J22Session() {
    }

    /** Loops the main looper until the condition holds (about 10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of a 20 ms sleep plus a looper idle, about 10 s in all; the
        // condition is checked before each round, so a condition that already holds costs only the
        // final idle.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs once more whether or not the condition held; await never fails on its own, so a
        // caller sees a timeout only as an unset result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BaseResult call(Observable call) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous callback hand its result out; success and failure
        // both store the BaseResult, so the caller gets whichever arrived, or null if none arrived
        // within the wait.
        BaseResult[] got = new BaseResult[1];
        RetrofitClient.getInstance(context).HttpPost(call, new HttpCallBack(context) {
            @Override
            protected void onSuccess(BaseResult t) {
                got[0] = t;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult t) {
                got[0] = t;
            }
        });
        await(() -> got[0] != null);
        return got[0];
    }

    /**
     * Publishes a clip as the logged-in user: an upload token from the app's API, then the storage
     * form upload with the publishing fields the app sends. Returns the new video id.
     */
    public static String publish(String userId, String title, String contributorVideoId, String secret, String isWork) throws Exception {
        QiuNiuTokenBean token = (QiuNiuTokenBean) call(RetrofitClient.apiService.getQiuNiuToken()).getData();
        // The token's video name is the upload key with .mp4 appended, and it is used again later
        // to look up the published video's id.
        String key = token.getVideo_name() + ".mp4";
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token.getToken()).addFormDataPart("key", key)
                .addFormDataPart("x:user_id", userId).addFormDataPart("x:video_title", title).addFormDataPart("x:user_desc", title)
                .addFormDataPart("x:contributor_video_id", contributorVideoId).addFormDataPart("x:secret", secret)
                .addFormDataPart("x:is_work", isWork).addFormDataPart("x:media_type", "1")
                .addFormDataPart("file", key, RequestBody.create(new byte[]{0, 0, 0, 24}, MediaType.get("video/mp4")));
        // The form goes to RetrofitClient.baseUrl through a plain OkHttp client, outside the app's
        // Retrofit layer; try-with-resources closes the response, and any status other than 200
        // fails the test.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(RetrofitClient.baseUrl).post(form.build()).build()).execute()) {
            assertEquals(200, response.code());
        }
        VideoIdBean id = (VideoIdBean) call(RetrofitClient.apiService.getUploadVideoId(token.getVideo_name())).getData();
        return id.getVideo_id();
    }

    /** Logs a new phone in (registering it) and stores its token and user id as the app's login does. */
    public static String newUser() throws InterruptedException {
        TestBackend.start();
        // Credentials are cleared and the client reset before registering, then stored and the
        // client reset again at the end, so the client is reset after each change of the stored
        // credentials.
        PublicResource.getInstance().setToken("");
        PublicResource.getInstance().setUserId("");
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        // Builds an eleven-digit phone from a fixed prefix and four digits: next = 42 gives
        // 13900220042, and the modulo wraps the counter after 9999.
        String phone = "1390022" + String.format("%04d", next++ % 10000);
        call(RetrofitClient.apiService.getPhoneCode(phone));
        // Verifies with the code the test backend issued for this phone; neither result is
        // checked, only the registration's data is.
        call(RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)));
        LoginOrReginBean user = (LoginOrReginBean) call(RetrofitClient.apiService.toRegister(phone, "1")).getData();
        assertNotNull(user);
        PublicResource.getInstance().setToken(user.getAccess_token());
        PublicResource.getInstance().setSessionKey(user.getSession_key());
        PublicResource.getInstance().setUserId(user.getUser_id());
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        return user.getUser_id();
    }
}
