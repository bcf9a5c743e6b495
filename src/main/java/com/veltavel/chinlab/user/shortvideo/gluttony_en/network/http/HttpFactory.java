/*
 * Hands out two OkHttp clients from one shared HttpFactory, each created through a Lazy holder
 * rather than at construction. The API client logs traffic in debuggable builds and adds app,
 * device, screen and user headers to requests bound for the configured API host. The resource
 * client adds a stored signature header to every request. The interceptors read BaseApplication,
 * PublicResource and the SpokenBackend store, so these must be ready before a client is built and
 * before it sends its first request.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DeviceUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.add1.iris.utilities.Lazy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * http Factory
 */
public class HttpFactory {

    private static HttpFactory sInstance;

    /**
     * Only a call made while no instance exists constructs one. Later calls return the existing
     * instance whatever context they pass.
     */
    public static HttpFactory getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new HttpFactory(context);
        }

        return sInstance;
    }

    private Lazy<OkHttpClient> mApiHttpClient = new Lazy<OkHttpClient>() {
        @Override
        protected OkHttpClient make() {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
                Log.i("HTTP", message);
            });
            // In debuggable builds, BODY level logs whole request and response bodies, and it reads
            // them into memory to do so. Other builds log nothing.
            boolean debuggable = (BaseApplication.getInstance().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            httpLoggingInterceptor.level(debuggable
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // Interceptors run in the order they are added, so the logger sees the request before
            // AuthorizationInterceptor adds its headers, and those headers do not appear in the
            // log. 5 * 60 gives a 300 s read limit and 10 * 60 gives a 600 s write limit, and
            // connecting may take up to 100 s.
            return new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new AuthorizationInterceptor())
                    .readTimeout(5 * 60, TimeUnit.SECONDS)
                    .writeTimeout(10 * 60, TimeUnit.SECONDS)
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .build();
        }
    };
    /**
     * This client has no logging and the same timeouts as the API client.
     */
    private Lazy<OkHttpClient> mResourceHttpClient = new Lazy<OkHttpClient>() {
        @Override
        protected OkHttpClient make() {
            return new OkHttpClient.Builder()
                    .addInterceptor(new ResourceInterceptor())
                    .readTimeout(5 * 60, TimeUnit.SECONDS)
                    .writeTimeout(10 * 60, TimeUnit.SECONDS)
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .build();
        }
    };

    /**
     * Because this assigns sInstance, constructing a HttpFactory directly replaces the instance
     * that getInstance returns.
     */
    public HttpFactory(Context context) {
        sInstance = this;
    }

    public OkHttpClient getApiHttpClient() {
        return mApiHttpClient.get();
    }

    public OkHttpClient getResourceHttpClient() {
        return mResourceHttpClient.get();
    }

    class AuthorizationInterceptor implements Interceptor {
        String androidId;
        String apiHost;

        AuthorizationInterceptor() {
            androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The host comes from the app.baseUrl system property, or from the default URL when
            // that property is unset. It is read once, when the interceptor is created along with
            // the API client.
            apiHost = Uri.parse(System.getProperty("app.baseUrl", "https://m.spoken-api.example")).getHost();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Requests to any other host pass through untouched, so only API calls carry the token
            // and device headers.
            if (!request.url().host().equals(apiHost)) {
                return chain.proceed(request);
            }

            WindowManager windowManager = (WindowManager) BaseApplication.mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            // Without a WindowManager the metrics stay zero and the header reads "0x0"; a 1080 by
            // 2340 display gives "1080x2340".
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
            // A null token is sent as an empty Authorization header rather than omitted. The
            // method and body are copied over unchanged, so only the headers differ from the
            // original request.
            request = request.newBuilder()
                    .addHeader("Authorization", PublicResource.getInstance().getToken() == null ? "" : PublicResource.getInstance().getToken())
                    .addHeader("ver", "3.5.8")
                    .addHeader("AppType", "android")
                    .addHeader("AppDeviceId", PublicResource.getInstance().getDeviceIMEI())
                    .addHeader("AppName", "FreshLanguage")
                    .addHeader("UserId", PublicResource.getInstance().getUserId())
                    .addHeader("AppVersion", "3.5.8")
                    .addHeader("AppOsVersion", DeviceUtils.getSystemVersion())
                    .addHeader("AppOsName", DeviceUtils.getSystemModel())
                    .addHeader("WidthHeight", metrics.widthPixels + "x" + metrics.heightPixels)
                    .addHeader("Umid", DeviceConfig.getDeviceIdUmengMD5(BaseApplication.mContext))
                    .addHeader("Channel", PublicResource.getInstance().getChannel())
                    .method(request.method(), request.body())
                    .build();

            return chain.proceed(request);

        }
    }


    class ResourceInterceptor implements Interceptor {


        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The value is read from the ACCOUNT preferences on each request, so a changed value
            // applies from the next request on. Surrounding whitespace is trimmed before it is
            // sent as the signature.
            String token = SpokenBackend.getInstance().getStore()
                    .getString(Store.Pref.ACCOUNT, "SHA1");
            request = request.newBuilder().addHeader("signature", token.trim())
                    .method(request.method(), request.body())
                    .build();

            return chain.proceed(request);
        }
    }
}
