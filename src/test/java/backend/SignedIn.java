package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


/** A new user registered through the app's client on the backend stand-in, kept as the app keeps a login. */
public final class SignedIn {
    private static long next = System.currentTimeMillis() % 100000000L;

    private SignedIn() {
    }

    /** Registers a fresh phone with its SMS code and stores token, session and profile as the login screens do. */
    public static String user() {
        TestBackend.start();
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        String phone = "139" + String.format("%08d", ++next % 100000000L);
        assertEquals(10004, RetrofitClient.apiService.verifyPhoneRegister(phone).blockingFirst().getState());
        RetrofitClient.apiService.getPhoneCode(phone).blockingFirst();
        RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)).blockingFirst();
        LoginOrReginBean bean = RetrofitClient.apiService.toRegister(phone, "1").blockingFirst().getData();
        PublicResource.getInstance().setToken(bean.getAccess_token());
        PublicResource.getInstance().setSessionKey(bean.getSession_key());
        PublicResource.getInstance().setUserId(bean.getUser_id());
        PublicResource.getInstance().setUserNickName(bean.getUser_nikename());
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).resetRetrofitClient();
        return bean.getUser_id();
    }

    /** The stand-in's record of a user. */
    public static JsonObject stored(String userId) {
        Backend backend = TestBackend.start();
        synchronized (backend) {
            return backend.users.get(userId).deepCopy();
        }
    }

    /** The bytes the stand-in keeps under an upload key. */
    public static byte[] upload(String key) {
        Backend backend = TestBackend.start();
        synchronized (backend) {
            return backend.uploads.get(key);
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The view binder turns clicks back on by a post to the main looper after each click; the end of
        // an earlier test drops that post, so a new screen starts as after an idle frame: clicks on.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper until the condition holds, at most about ten seconds (network answers come from an io thread). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets pending answers arrive, for checks that nothing happened. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The reports and feedback the stand-in keeps, oldest first. */
    public static List<JsonObject> reports() {
        Backend backend = TestBackend.start();
        synchronized (backend) {
            return new ArrayList<>(backend.reports);
        }
    }

    /** A finger's tap on the view: it clicks only what is clickable and enabled, as on a device. */
    public static void press(View view) {
        if (view.isClickable() && view.isEnabled()) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out on a phone-sized window, so lists bind their rows. */
    public static void layout(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The views under root, depth first, that are of the class given. */
    public static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps the shown text view under root whose text is text. */
    public static void tap(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) {
                // The touch goes to the innermost clickable view holding the text, as a finger's would.
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The next screen the app started. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
