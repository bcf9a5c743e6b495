package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TokenBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Renews an expired token: when the server answers 401 (Unauthorized) and a session key is
 * stored, it asks for a new token with that key (RetrofitClient.getToken), stores it, rebuilds the
 * client's headers with it and sends the request once more with it. The token request itself is
 * never retried. One renewal runs at a time: a request sent with a token that a renewal has
 * replaced meanwhile (answered 401, or 10032 once the old token is revoked) is sent again with the
 * stored one. A refused renewal is handed on as the request's answer, so the caller's state
 * routing sees it.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (request.url().encodedPath().endsWith("user_GetToken.php")
                || TextUtils.isEmpty(PublicResource.getInstance().getSessionKey())
                || response.code() != 401
                && !response.peekBody(4096).string().contains("\"state\":10032")) {
            return response;
        }
        // A 10032 can arrive while a renewal that revoked the old token has not yet stored the new
        // one, so it too waits for the renewal under way before deciding.
        synchronized (TokenInterceptor.class) {
            if (replaced(request)) {
                response.close();
                String stored = PublicResource.getInstance().getToken();
                return chain.proceed(request.newBuilder().header("Authorization", stored).build());
            }
            if (response.code() != 401) {
                return response;
            }
            retrofit2.Response<BaseResult<TokenBean>> tokenResponse =
                    RetrofitClient.getInstance(null).getToken().execute();
            BaseResult<TokenBean> result = tokenResponse.body();
            if (result == null) {
                return response;
            }
            if (result.getData() == null || TextUtils.isEmpty(result.getData().getToken())) {
                response.close();
                return response.newBuilder().code(200).message("OK").body(ResponseBody.create(
                        new Gson().toJson(result), MediaType.get("application/json"))).build();
            }
            String token = result.getData().getToken();
            PublicResource.getInstance().setToken(token);
            // The client's headers hold the old token; rebuilt, later calls send the new one.
            RetrofitClient.getInstance(null).resetRetrofitClient();
            response.close();
            return chain.proceed(request.newBuilder().header("Authorization", token).build());
        }
    }

    /** Whether another token than the request's has been stored since it was built. */
    private static boolean replaced(Request request) {
        String stored = PublicResource.getInstance().getToken();
        return !TextUtils.isEmpty(stored) && !stored.equals(request.header("Authorization"));
    }
}
