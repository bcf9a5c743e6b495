/*
 * Builds the OkHttp and Retrofit stack used to call the backend, and publishes the resulting
 * ApiService in a static field that callers use directly. getInstance(Context) records the app
 * context, a device id and the screen size, then returns a singleton built on first use. The
 * constructor gathers shared headers from PublicResource and the device, then adds the
 * interceptors. resetRetrofitClient rebuilds the headers and client so changed login data takes
 * effect, which HttpCallBack relies on at logout. HttpPost subscribes an HttpCallBack with work on
 * an IO thread and results on the main thread.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DeviceUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TokenBean;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient<T> {
    /**
     * Filled by getInstance(Context) and read into the WidthHeight header; it stays 0 until a
     * context with a WindowManager has been passed.
     */
    public static int widthPixels;
    public static int heightPixels;
    private static String umid;
    /**
     * Holds the last custom-URL client; getInstance(Context) never returns it.
     */
    private static RetrofitClient sNewInstance;
    private OkHttpClient okHttpClient;
    private static final int DEFAULT_TIMEOUT = 60;

    /** The backend; the system property app.baseUrl, when set, points it elsewhere. */
    public static String baseUrl = System.getProperty("app.baseUrl", "https://m.xianzhayugan.com");
    private static Context mContext;
    private Context context;
    /**
     * Replaced by every constructor and every reset, so the client built last decides where all
     * apiService calls go.
     */
    public static ApiService apiService;
    /**
     * Passed to BaseInterceptor when the client is built; reset builds a new map and a new client,
     * not an update of the old map.
     */
    private Map<String, String> headers;

    public static RetrofitClient getInstance(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
            umid = DeviceConfig.getDeviceIdUmengMD5(context);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                widthPixels = displayMetrics.widthPixels;
                heightPixels = displayMetrics.heightPixels;
            }
        }
        // SingletonHolder is set up on first access here, after mContext is assigned above, so the
        // singleton keeps the first call's context. Later calls only refresh umid and the screen
        // size.
        return SingletonHolder.INSTANCE;
    }

    public void toLogin() {
    }

    /**
     * Builds a new client on every call, and its constructor replaces the static apiService. After
     * this, all apiService calls go to customUrl until another instance is built or reset is
     * called.
     */
    public static RetrofitClient getInstance(Context c, String customUrl) {
        if (c != null) {
            mContext = c;
        }
        sNewInstance = new RetrofitClient(c, customUrl);
        return sNewInstance;
    }

    private static class SingletonHolder {
        private static RetrofitClient INSTANCE = new RetrofitClient(mContext);
    }

    private RetrofitClient(Context context) {
        this(context, null);
    }

    private RetrofitClient(Context context, String customUrl) {
        this.context = context;
        headers = new HashMap<>();
        try {
            headers.put("ver", "3.5.8");
            // A null token becomes "", so the Authorization header is always present.
            String token = PublicResource.getInstance().getToken() == null ? "" : PublicResource.getInstance().getToken();
            headers.put("Authorization", token);
            headers.put("AppType", "android");
            headers.put("AppName", "FreshLanguage");
            headers.put("UserId", PublicResource.getInstance().getUserId());
            headers.put("AppDeviceId", PublicResource.getInstance().getDeviceIMEI());
            // With a null context this throws inside the try, so AppVersion and every header after
            // it are left out; the earlier headers stay.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            headers.put("AppVersion", info.versionName);
            headers.put("AppOsVersion", DeviceUtils.getSystemVersion());
            headers.put("AppOsName", DeviceUtils.getSystemModel());
            // Sent, for example, as "1080x2340", or as "0x0" before the screen was read.
            headers.put("WidthHeight", widthPixels + "x" + heightPixels);
            headers.put("Umid", umid);
            headers.put("Channel", PublicResource.getInstance().getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty customUrl falls back to baseUrl.
        String url = TextUtils.isEmpty(customUrl) ? baseUrl : customUrl;

        LoggingInterceptor logging = new LoggingInterceptor.Builder()//构建者模式
                .setLevel(Level.BASIC) //打印的等级
                .log(Platform.INFO) // 打印类型
                .request("Request") // request的Tag
                .response("Response")// Response的Tag
                .build();

        // Writes each log line to logcat under the tag HTTP.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor((String message) -> Log.i("HTTP", message));// 为okhttp网络请求日志设置拦截器
        // Only debuggable builds log whole bodies, which hold tokens and personal data; other
        // builds log nothing here.
        boolean debuggable = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.redactHeader("Authorization");

        // As a network interceptor it runs after all application interceptors, so it logs the
        // final headers. It does so at HEADERS level in every build, with Authorization redacted.
        HttpLoggingInterceptor headerLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS);
        headerLoggingInterceptor.redactHeader("Authorization");

        // Application interceptors run in the order added: headers first, then TokenInterceptor,
        // then the two loggers. Only HTTP/1.1 is offered.
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(headerLoggingInterceptor)
                .addInterceptor(new BaseInterceptor(headers))
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(logging)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//初始化超时时间为60s
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())  // 解析方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())   // 支持RxJava
                .baseUrl(url)    // 地址
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Same headers as the constructor, but always against baseUrl, which drops any custom URL. The
     * body logger is left out and the LoggingInterceptor is built with loggable(false).
     */
    public void resetRetrofitClient() {
        headers = new HashMap<>();
        try {
            headers.put("ver", "3.5.8");
            String token = PublicResource.getInstance().getToken() == null ? "" : PublicResource.getInstance().getToken();
            headers.put("Authorization", token);
            headers.put("AppType", "android");
            headers.put("AppName", "FreshLanguage");
            headers.put("UserId", PublicResource.getInstance().getUserId());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            headers.put("AppVersion", info.versionName);
            headers.put("AppOsVersion", DeviceUtils.getSystemVersion());
            headers.put("AppOsName", DeviceUtils.getSystemModel());
            headers.put("WidthHeight", widthPixels + "x" + heightPixels);
            headers.put("AppDeviceId", PublicResource.getInstance().getDeviceIMEI());
            headers.put("Umid", umid);
            headers.put("Channel", PublicResource.getInstance().getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoggingInterceptor logging = new LoggingInterceptor.Builder()//构建者模式
                .loggable(false) //是否开启日志打印
                .setLevel(Level.BASIC) //打印的等级
                .log(Platform.INFO) // 打印类型
                .request("Request") // request的Tag
                .response("Response")// Response的Tag
                .build();
        HttpLoggingInterceptor headerLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS);
        headerLoggingInterceptor.redactHeader("Authorization");
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(headerLoggingInterceptor)
                .addInterceptor(new BaseInterceptor(headers))
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(logging)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//初始化超时时间为60s
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }


    /**
     * An empty user id or session key is sent as "888". Both values must be non-null, because
     * isEmpty is called on them.
     */
    public Call<BaseResult<TokenBean>> getToken() {
        String sessionKey = PublicResource.getInstance().getSessionKey();
        String userId = PublicResource.getInstance().getUserId();
        String um = userId.isEmpty() ? "888" : userId;
        String ts = sessionKey.isEmpty() ? "888" : sessionKey;
        return apiService.getToken(um, ts);
    }


    /**
     * callback receives the Disposable through onSubscribe and disposes it in onComplete.
     */
    public void HttpPost(Observable<BaseResult<T>> observable, HttpCallBack callback) {
        observable.compose(threadTransformer()).subscribe(callback);
    }


    /**
     * Subscribing and unsubscribing happen on the IO scheduler and results arrive on the main
     * thread, so HttpCallBack methods may touch the UI.
     */
    public ObservableTransformer threadTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
