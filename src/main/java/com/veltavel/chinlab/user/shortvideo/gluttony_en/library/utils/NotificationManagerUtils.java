package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app show notifications, and the way to the setting that changes it.
 */
public class NotificationManagerUtils {
    private final Context mContext;

    public NotificationManagerUtils(Context context) {
        mContext = context;
    }

    public boolean isOpen() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    /** Opens the app's notification settings (the app details page on old systems). */
    public void toSetting() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", mContext.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
