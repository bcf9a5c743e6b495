package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Paths;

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
