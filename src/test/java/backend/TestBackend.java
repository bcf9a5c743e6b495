package backend;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;
import java.util.stream.Collectors;

/** The backend stand-in for tests: started once, on the address that app.baseUrl names. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() {
        // ButterKnife lets the next click through from a main-looper post; Robolectric drops a finished
        // test's pending posts, so a test that ended right after a click would leave clicks off for the next.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // EventBus hands MAIN_ORDERED events over in one main-looper message at a time; a message dropped
        // with a finished test (the app posts 91 at each first screen start) would hold the rest back.
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        // FileProvider keeps the folders it read at the first test's start; each test has its own.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        if (backend == null) {
            try {
                backend = new Backend(Paths.get("stubs/backend/seed.json"));
                backend.start(URI.create(System.getProperty("app.baseUrl")).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return backend;
    }

    /** The SMS code the stand-in last sent to the phone. */
    public static String smsCode(String phone) {
        return start().smsCodes.get(phone);
    }

    /** The one-tap key the stand-in handed to the device type, if it was asked for one. */
    public static String loginKey(String deviceType) {
        return start().loginKeys.get(deviceType);
    }

    /** Ages the user's tokens past their lifetime, as if the user had been away that long. */
    public static void expireTokens(String userId) {
        Backend b = start();
        synchronized (b) {
            b.tokens.forEach((token, user) -> {
                if (user.equals(userId)) {
                    b.tokenTimes.put(token, 0L);
                }
            });
        }
    }

    /** Puts the backend under maintenance with that notice, or (null) back in service. */
    public static void maintenance(String notice) {
        start().maintenance = notice;
    }

    /** The analytics records the stand-in keeps (user actions, probes, behaviour batches), oldest first. */
    public static List<JsonObject> actions() {
        Backend b = start();
        synchronized (b) {
            return new ArrayList<>(b.actions);
        }
    }

    /**
     * Logs the phone in with the code the stand-in sent, through the app's client, and keeps the
     * user as the app's login does: id, session key, token, nickname and level (difficulty times ten).
     */
    public static LoginOrReginBean login(String phone) {
        start();
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication());
        RetrofitClient.apiService.getPhoneCode(phone).blockingFirst();
        RetrofitClient.apiService.inspectPhoneCode(phone, smsCode(phone)).blockingFirst();
        LoginOrReginBean user = RetrofitClient.apiService.loginNew(phone).blockingFirst().getData();
        PublicResource.getInstance().setUserId(user.getUser_id());
        PublicResource.getInstance().setSessionKey(user.getSession_key());
        PublicResource.getInstance().setToken(user.getAccess_token());
        PublicResource.getInstance().setUserNickName(user.getUser_nikename());
        PublicResource.getInstance().setUserLevel(user.getDifficulty() * 10);
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        return user;
    }

    /** The ids of the videos the stand-in recorded as watched by the user ("" for guests), in order. */
    public static List<String> watched(String userId) {
        synchronized (start()) {
            return backend.watches.stream().filter(w -> Backend.str(w, "user_id").equals(userId))
                    .map(w -> Backend.str(w, "video_id")).collect(Collectors.toList());
        }
    }

    /** Copies of the videos the stand-in now holds. */
    public static java.util.List<com.google.gson.JsonObject> videos() {
        Backend b = start();
        synchronized (b) {
            java.util.List<com.google.gson.JsonObject> out = new java.util.ArrayList<>();
            b.videos.values().forEach(v -> out.add(v.deepCopy()));
            return out;
        }
    }
}
