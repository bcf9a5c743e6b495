package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.text.TextUtils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TokenBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Renews an expired token: when the server answers 401 (Unauthorized) and a session key is
 * stored, it asks for a new token with that key (RetrofitClient.getToken), stores it, rebuilds the
 * client's headers with it and sends the request once more with it. The token request itself is
 * never retried.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() != 401 || request.url().encodedPath().endsWith("user_GetToken.php")
                || TextUtils.isEmpty(PublicResource.getInstance().getSessionKey())) {
            return response;
        }
        retrofit2.Response<BaseResult<TokenBean>> tokenResponse =
                RetrofitClient.getInstance(null).getToken().execute();
        BaseResult<TokenBean> result = tokenResponse.body();
        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getToken())) {
            return response;
        }
        String token = result.getData().getToken();
        PublicResource.getInstance().setToken(token);
        // The client's headers hold the old token; rebuilt, later calls send the new one.
        RetrofitClient.getInstance(null).resetRetrofitClient();
        response.close();
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
