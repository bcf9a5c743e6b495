/*
 * A single instance tied to the application context; save reads the whole list from one JSON
 * string, edits it and writes it back. The method is synchronized so that two saves through this
 * instance cannot read the same old list and lose each other's entry.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last shown push notifications in the app's preferences, newest first; a notification
 * shown again (same id) replaces its old record.
 */
public class NotificationService {

    private static final String PREFS = "xg_notifications";
    private static final String KEY = "list";
    /**
     * Entries beyond fifty are dropped from the end, which holds the oldest.
     */
    private static final int MAX = 50;
    private static NotificationService sInstance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private NotificationService(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized NotificationService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NotificationService(context);
        }
        return sInstance;
    }

    public synchronized void save(XGNotification notification) {
        // "[]" stands in when nothing has been saved yet, giving an empty list.
        List<XGNotification> list = gson.fromJson(prefs.getString(KEY, "[]"), new TypeToken<List<XGNotification>>() {
        }.getType());
        // Gson can return null for stored content such as "null", so an empty list replaces it.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Walks backwards so removing an entry does not skip the next one; every earlier record
        // with this id goes.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getMsg_id() == notification.getMsg_id()) {
                list.remove(i);
            }
        }
        list.add(0, notification);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        // apply writes in the background; this instance's next save reads the in-memory
        // preferences, which already hold the change.
        prefs.edit().putString(KEY, gson.toJson(list)).apply();
    }
}
