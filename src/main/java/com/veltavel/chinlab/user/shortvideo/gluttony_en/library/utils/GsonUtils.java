/*
 * Lazily creates one shared instance and wraps Gson serialization and parsing, building a new Gson
 * for each call; fromJson returns null instead of throwing when parsing fails.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static GsonUtils gsonUtils;

    public static GsonUtils getInstance() {
        if (gsonUtils == null) {
            gsonUtils = new GsonUtils();
        }
        return gsonUtils;
    }



    /**
     * 将对象转换成json字符串
     */
    public String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 将json转换成对应的对象，解析失败返回null
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T obj = null;
        try {
            obj = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return obj;
        }
        return obj;
    }
}
