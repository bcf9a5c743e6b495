package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/** The backend stand-in for tests: started once, on the address that app.baseUrl names. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() {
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
}
