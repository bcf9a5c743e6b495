/*
 * Keeps app settings and objects in SharedPreferences files chosen by Pref. Objects are stored as
 * JSON through Gson, while strings and ints are stored directly. Every read and write opens the
 * file through BaseApplication, and every write uses apply.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Store {

    /**
     * Each constant's text is the name of its preferences file.
     */
    public enum Pref {
        ACCOUNT("account"),
        DEF("def");

        @NonNull
        public final String text;

        Pref(@NonNull String text) {
            this.text = text;
        }

        /**
         * Searches the constants linearly by text. A text that matches none throws
         * IllegalArgumentException.
         */
        @NonNull
        public static Pref fromValue(@NonNull String type) throws IllegalArgumentException {

            for (Pref item : Pref.values()) {
                if (item.text.equals(type)) {
                    return item;
                }
            }

            throw new IllegalArgumentException("unknown type");
        }
    }

    public static final String KEY_NOTIFICATION = "notification";

    public static final String KEY_VIDEOS = "video_list";

    public static final String KEY_SUB_REFINE = "sub_refine";

    public static final String KEY_STATISTIC = "statistic";

    public static final String KEY_MOMENT_FIRST = "moment_first";

    public static final String KEY_MOMENT_PIECES = "moment_pieces";

    public static final String KEY_FIRST = "first";

    public static final String KEY_DYNAMIC_POSITION = "dynamic_position";

    public static final String KEY_USER_INFO = "user_info";

    public static final String KEY_MESSAGE_COUNT = "MESSAGE_COUNT";

    private Gson mGson;

    public Store(Context context) {
        // This Gson reads and writes only fields marked @Expose. Other fields are left out of the
        // JSON and keep their default value when read back.
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    private SharedPreferences getPreferences(@NonNull Pref pref) {
        return BaseApplication.getInstance().getSharedPreferences(pref.text, Context.MODE_PRIVATE);
    }
    //清除preferences
    public void clear(@NonNull Pref pref) {
        // Removes every key in this one file only; the other Pref files stay as they are.
        getPreferences(pref).edit().clear().apply();
    }

    /**
     * Use this overload for generic types such as List<VideoEntity>, where a Class can't carry the
     * element type. It passes the token's Type on to the Type overload.
     */
    public <T> T getModel(@NonNull Pref pref, @NonNull String key, @NonNull TypeToken<T> token) {
        return getModel(pref, key, token.getType());
    }

    public <T> T getModel(@NonNull Pref pref, @NonNull String key, @NonNull Class<T> klass) {
        // A missing key or an empty stored string gives null, not an exception.
        String json = getPreferences(pref).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return mGson.fromJson(json, klass);
    }

    public <T> T getModel(@NonNull Pref pref, @NonNull String key, @NonNull Type type) {
        String json = getPreferences(pref).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return mGson.fromJson(json, type);
    }

    /**
     * apply writes to memory at once and to disk later. A later call with the same key overwrites
     * the stored value.
     */
    public <T extends JsonModel> void setModel(@NonNull Pref pref, @NonNull String key, @NonNull T model) {
        String json = mGson.toJson(model);
        getPreferences(pref).edit().putString(key, json).apply();
    }

    /**
     * The list is stored as a JSON array, so read it back with a TypeToken or Type for the list.
     */
    public <T extends JsonModel> void setModel(@NonNull Pref pref, @NonNull String key, @NonNull List<T> model) {
        String json = mGson.toJson(model);
        getPreferences(pref).edit().putString(key, json).apply();
    }

    /**
     * Missing keys read as "" here and as 0 in getNumber, so a stored empty string or a stored
     * zero looks the same as an absent key.
     */
    public String getString(@NonNull Pref pref, @NonNull String key) {
        return getPreferences(pref).getString(key, "");
    }
    public void setString(@NonNull Pref pref, @NonNull String key, @NonNull String value) {
        getPreferences(pref).edit().putString(key, value).apply();
    }

    public int getNumber(@NonNull Pref pref, @NonNull String key) {
        return getPreferences(pref).getInt(key, 0);
    }
    public void setNumber(@NonNull Pref pref, @NonNull String key, @NonNull int value) {
        getPreferences(pref).edit().putInt(key, value).apply();
    }
}
