package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StringUtils {

    public static String getTimestampStringForMs(@NonNull Context context, long ms) {
        // Zero counts as no timestamp and returns the fixed literal without reading the clock.
        if (ms == 0) {
            return "刚刚";
        }
        // The age is measured against the device clock. A timestamp in the future makes it
        // negative, which lands in the seconds branch.
        long diff = new Date().getTime() - ms;
        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            int diffSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(diff);
            // Seconds are clamped to at least 1, so an age of 0 ms, 400 ms or a negative value all
            // read as 1 second.
            diffSeconds = diffSeconds <= 1 ? 1 : diffSeconds;
            // This branch takes its resources from BaseApplication.mContext; the other branches
            // use the passed context.
            return BaseApplication.mContext.getResources().getQuantityString(R.plurals.elapsed_time_seconds_ago, diffSeconds, diffSeconds);
        } else if (diff < DateUtils.HOUR_IN_MILLIS) {
            int diffMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
            return context.getResources().getQuantityString(R.plurals.elapsed_time_minutes_ago, diffMinutes, diffMinutes);
        } else if (diff < DateUtils.DAY_IN_MILLIS) {
            int diffHours = (int) TimeUnit.MILLISECONDS.toHours(diff);
            return context.getResources().getQuantityString(R.plurals.elapsed_time_hours_ago, diffHours, diffHours);
        } else if (diff < DateUtils.WEEK_IN_MILLIS) {
            int diffDays = (int) TimeUnit.MILLISECONDS.toDays(diff);
            return context.getResources().getQuantityString(R.plurals.elapsed_time_days_ago, diffDays, diffDays);
        } else if (diff < DateUtils.WEEK_IN_MILLIS * 4) {
            // Whole days are divided by 7, so 20 days give 2 weeks and 27 days give 3.
            int diffWeek = (int) TimeUnit.MILLISECONDS.toDays(diff) / 7;
            return context.getResources().getQuantityString(R.plurals.elapsed_time_weeks_ago, diffWeek, diffWeek);
        }else {
            // From 28 days on, the result is 30-day months, at least 1, so 28 or 29 days give 1 month.
            int diffMonth = Math.max(1, (int)TimeUnit.MILLISECONDS.toDays(diff) / 30);
            return context.getResources().getQuantityString(R.plurals.elapsed_time_month_ago, diffMonth, diffMonth);
        }
    }

    /**
     * 字符串数组转字符串，数组分割符号拼接
     * @param separator 分隔符
     * @param strTexts 字符串数组
     * @return
     */
    public static String getTextArray(@NonNull String separator, List<String> strTexts) {
        // Null or empty input gives null, not "". For example, "," with [a, b] gives "a,b".
        if (strTexts == null || strTexts.isEmpty()) {
            return null;
        }
        return TextUtils.join(separator, strTexts);
    }

    /**
     * Expects the input to start with the escape. Each hex run between escapes is parsed as base
     * 16 and cast to one char, so two escapes give two characters. The loop ends when indexOf
     * finds no further escape.
     */
    public static String decodeUnicode(String unicodeStr) {
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int end;

        // each code unit is written as "\\u" followed by hex digits
        while (start > -1) {
            end = unicodeStr.indexOf("\\u", start + 2);
            String hex;
            if(end == -1) {
                hex = unicodeStr.substring(start + 2, unicodeStr.length());
            }else{
                hex = unicodeStr.substring(start + 2, end);
            }
            char c = (char) Integer.parseInt(hex, 16);
            sb.append(new Character(c).toString());
            start = end;
        }
        return sb.toString();
    }

    public static String getDecode(@NonNull String resp){
        if(TextUtils.isEmpty(resp)){
            return "";
        }
        List<String> list = new ArrayList<>();
        list.add("\u0095");
        list.add("\u0082");
        // Only the first of the two characters that occurs is removed, along with all its
        // occurrences. If both appear, the second one stays.
        for (String name : list){
            if(resp.contains(name)){
                resp = resp.replace(name,"");
                break;
            }
        }
        return resp;
    }

    @NonNull
    public static String emptyStringIfNull(@Nullable String value) {
        return value == null ? "" : value;
    }

}
