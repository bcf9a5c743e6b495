package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages for the user. The context may be the application (the HTTP callbacks pass one),
 * so the messages are toasts rather than bars attached to a view; a call from a worker thread is
 * handed to the main thread.
 */
public class SnackBarUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showSuccess(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT, 0);
    }

    public static void showError(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG, 0);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT, 0);
    }

    /** Shows the message for about durationMs milliseconds, then takes it away. */
    public static void show(Context context, int resId, long durationMs) {
        show(context, resId, Toast.LENGTH_SHORT, durationMs);
    }

    private static void show(Context context, int resId, int length, long durationMs) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            Toast toast = Toast.makeText(app, resId, length);
            toast.show();
            if (durationMs > 0) {
                sMainHandler.postDelayed(toast::cancel, durationMs);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
