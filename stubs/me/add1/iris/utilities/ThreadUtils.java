// Stand-in for the me.add1.iris page and feed library (not served): main-thread helpers.
package me.add1.iris.utilities;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Queues the task on the main thread, also when called from it, so it runs after the current
     * work.
     */
    public static void postOnUiThread(@NonNull Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Runs the task at once on the main thread, or queues it there from any other thread.
     */
    public static void runOnUiThread(@NonNull Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            postOnUiThread(task);
        }
    }
}
