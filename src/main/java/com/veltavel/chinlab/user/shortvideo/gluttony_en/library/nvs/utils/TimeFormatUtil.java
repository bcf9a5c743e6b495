package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils;

import java.util.Locale;

/**
 * Time labels of the editor.
 */
public class TimeFormatUtil {

    /** Microseconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String formatUsToString1(long us) {
        long totalSeconds = Math.max(us, 0) / 1000000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
