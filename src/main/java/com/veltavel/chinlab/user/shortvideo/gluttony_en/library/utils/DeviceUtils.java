package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about the device that the app sends in its request headers and reports.
 */
public class DeviceUtils {

    /**
     * The phone's IMEI, or "" when there is none or the app may not read it (newer systems give
     * it to no ordinary app).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The Android version, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The phone model, e.g. "Pixel 4". */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
