/*
 * Gives tests copies of the collections the test backend holds. Each method takes the Backend from
 * TestBackend.start(), locks on that object and copies one collection inside the lock, so later
 * changes made under the same lock do not reach the copy. Only the collection is copied, and the
 * JsonObjects in a list are the very objects the backend keeps.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** What the stand-in's store holds, copied under its lock. */
public final class Held {
    private Held() {
    }

    public static List<JsonObject> reports() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.reports);
        }
    }

    public static List<JsonObject> comments() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.comments);
        }
    }

    /** The help replies under posts. */
    public static List<JsonObject> assists() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.assists);
        }
    }

    /** "user:help reply" keys of the help replies thanked. */
    public static Set<String> thanks() {
        Backend b = TestBackend.start();
        synchronized (b) {
            // A TreeSet hands the keys back in sorted string order.
            return new TreeSet<>(b.thanks);
        }
    }

    public static List<JsonObject> collections() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.collections);
        }
    }

    /** "user:comment" keys of the liked comments. */
    public static Set<String> commentLikes() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new TreeSet<>(b.commentLikes);
        }
    }

    public static List<JsonObject> shares() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.shares);
        }
    }

    public static boolean follows(String fan, String followed) {
        Backend b = TestBackend.start();
        synchronized (b) {
            // Reads under the lock instead of copying: true when any one record has "fan" equal to
            // fan and "user_id" equal to followed.
            return b.follows.stream().anyMatch(f -> Backend.str(f, "fan").equals(fan) && Backend.str(f, "user_id").equals(followed));
        }
    }

    public static List<JsonObject> actions() {
        Backend b = TestBackend.start();
        synchronized (b) {
            return new ArrayList<>(b.actions);
        }
    }
}
