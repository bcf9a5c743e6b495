/*
 * Records an analytics event. trigger adds session, user and level fields to the caller's JSON
 * params, passes the event to the AppLog SDK, posts it to the app's backend through
 * RetrofitClient, then advances the shared Config.TRIGGER_COUNT. That counter gives each event in
 * the session its sequence number. In a debuggable build the final params are also printed to
 * Logcat.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *   Probe工具类，
 *   This class is tool class which save the  event
 */
public class DataFinderUtil {
    /**
     * 埋点
     *
     * @param event  事件名称
     * @param params param custom
     */
    public static void trigger(String event, JSONObject params) {
        // The params object passed in is modified in place. A JSONException stops the remaining
        // puts, but the event is still sent with whatever fields were added.
        try {
            params.put("unique_id", UUID.randomUUID().toString());
            params.put("session_id", Config.UNIQUE_ID);
            // Read before the increment below, so the first event sends the counter's starting
            // value and each later one the next number.
            params.put("session_seq", Config.TRIGGER_COUNT);
            params.put("user_id", PublicResource.getInstance().getUserId());
            params.put("spear_level", PublicResource.getInstance().getUserExperienceLevel());
            // Dividing by 10f and casting truncates, e.g. a level of 37 becomes 3.7 and is sent as
            // 3.
            params.put("current_level", (int) (PublicResource.getInstance().getUserLevel() / 10f));
            params.put("move_port", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, params); //通知字节埋点
        setSerice(event, params); //通知Android后台埋点
        // Advanced once per trigger call, after both sends.
        Config.TRIGGER_COUNT++;
        // Logging errors are caught here, so a debug print cannot throw out of trigger.
        try {
            if (isApkInDebug()) {
                setLog(event, params); //List log
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知Android后台
     *
     * @param event  事件名
     * @param params 参数
     */
    private static void setSerice(String event, JSONObject params) {
        // Posts the event name and the params serialized to a JSON string; both callbacks only
        // write a log line, so a failed post is not retried.
        RetrofitClient.getInstance(BaseApplication.context).HttpPost(RetrofitClient.apiService.placeProbeHs(event, params.toString()), new HttpCallBack(BaseApplication.context) {
            @Override
            protected void onSuccess(BaseResult apiResult) {
                Logs.e("通知后台" + event + "埋点成功");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                Logs.e("通知后台" + event + "埋点失败");
            }
        });
    }

    /**
     * log 打印，方便自测联调
     *
     * @param event  event
     * @param params param
     * @throws Exception 读取参数失败
     */
    private static void setLog(String event, JSONObject params) throws Exception {
        // Builds one block: a dashed header with the event name, one "|key：value" line per param,
        // then a dashed footer. The block is logged at error level under the tag "probe".
        StringBuilder desc = new StringBuilder();
        desc.append(":\n-----------------").append(event).append("----------------");
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            String name = iterator.next();
            desc.append("\n|").append(name).append("：").append(params.get(name).toString());
        }
        desc.append("\n--------------------------------------------");
        Log.e("probe", desc.toString());
    }

    /**
     * 判断当前程序是否属于debug模式,
     *
     * @return true 是debug模式
     */
    private static boolean isApkInDebug() {
        try {
            ApplicationInfo info = BaseApplication.context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo; any exception while
            // reading it is treated as a non-debug build.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
