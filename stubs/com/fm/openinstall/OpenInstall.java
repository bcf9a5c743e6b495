// Stand-in for the OpenInstall SDK (not served): reads link data from the launching intent's URI (no attribution server is asked).
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

public class OpenInstall {

    /** Query parameter naming the channel; every other parameter is custom data. */
    private static final String CHANNEL = "channelCode";

    /** Data of the first intent seen, the one that launched the app. */
    private static AppData launchData;

    /**
     * Hands the adapter the channel and parameters of the intent's URI; an intent without a URI
     * or without parameters gives empty data.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        AppData data = read(intent);
        synchronized (OpenInstall.class) {
            if (launchData == null) {
                launchData = data;
            }
        }
        if (adapter != null) {
            adapter.onWakeUp(data);
        }
    }

    /**
     * Hands the adapter the data of the link that launched the app, empty when it carried none.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        AppData data;
        synchronized (OpenInstall.class) {
            data = launchData == null ? new AppData("", "") : launchData;
        }
        if (adapter != null) {
            adapter.onInstall(data);
        }
    }

    private static AppData read(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) {
            return new AppData("", "");
        }
        String channel = uri.getQueryParameter(CHANNEL);
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (!CHANNEL.equals(name)) {
                    params.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return new AppData(channel == null ? "" : channel, params.length() == 0 ? "" : params.toString());
    }
}
