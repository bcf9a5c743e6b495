package backend;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.robolectric.RuntimeEnvironment;

/** A phone login through the app's client and the stand-in, kept as the login screens keep it. */
public final class PhoneLogin {
    private PhoneLogin() {
    }

    /** Logs the seed user with this phone in and returns the user id. */
    public static String login(String phone) {
        return signIn(phone, false);
    }

    /** Registers a phone the stand-in does not know yet, logs it in the same way and returns the new user id. */
    public static String newUser() {
        Backend b = TestBackend.start();
        String phone = null;
        synchronized (b) {
            for (int n = 0; phone == null; n++) {
                String next = String.format("1391700%04d", n);
                if (b.users.values().stream().noneMatch(u -> Backend.str(u, "user_name").equals(next))) {
                    phone = next;
                }
            }
        }
        return signIn(phone, true);
    }

    private static String signIn(String phone, boolean register) {
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        RetrofitClient.getInstance(context).resetRetrofitClient();
        RetrofitClient.apiService.getPhoneCode(phone).blockingFirst();
        RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)).blockingFirst();
        LoginOrReginBean bean = (register ? RetrofitClient.apiService.toRegister(phone, "1") : RetrofitClient.apiService.loginNew(phone))
                .blockingFirst().getData();
        PublicResource.getInstance().setToken(bean.getAccess_token());
        PublicResource.getInstance().setSessionKey(bean.getSession_key());
        PublicResource.getInstance().setUserId(bean.getUser_id());
        RetrofitClient.getInstance(context).resetRetrofitClient();
        return bean.getUser_id();
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Lets what is in flight arrive (about one second). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
