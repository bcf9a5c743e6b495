// Stand-in for the QQ SDK (not served): holds the app's QQ session; no QQ client runs here, so sign-in reports an error and no QQ result ever comes back.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /**
     * Error code reported when a request needs the QQ client.
     */
    private static final int ERROR_NO_CLIENT = -1;

    private final QQToken token;
    /** Session end in elapsedRealtime milliseconds; 0 means no token. */
    private long expiresAt;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Signing in needs the QQ client, which does not run here: the listener gets an error.
     *
     * @return 0 when a sign-in started, otherwise the error code
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NO_CLIENT, "QQ sign-in is not available", scope));
        }
        return ERROR_NO_CLIENT;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null);
        expiresAt = 0;
    }

    /**
     * True while an open id and a token are set and the token has not expired.
     */
    public boolean isSessionValid() {
        return token.isSessionValid() && SystemClock.elapsedRealtime() < expiresAt;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /**
     * @param expiresIn seconds the token stays valid, as a decimal string
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn.trim());
        } catch (RuntimeException e) {
            seconds = 0;
        }
        expiresAt = seconds > 0 ? SystemClock.elapsedRealtime() + seconds * 1000 : 0;
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Takes a result meant for a QQ request. No request ever went to the QQ client, so no result
     * is this SDK's.
     *
     * @return whether the result was handled
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * @return whether the result was a QQ result handed to the listener; never, as above
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * @return whether the intent held a QQ result handed to the listener; never, as above
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Sharing needs the QQ client, which does not run here: the listener gets an error.
     */
    public void shareToQQ(Activity activity, android.os.Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NO_CLIENT, "QQ share is not available", null));
        }
    }

    public void shareToQzone(Activity activity, android.os.Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }
}
