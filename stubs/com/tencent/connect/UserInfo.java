// Stand-in for the QQ SDK (not served): fetches a QQ profile; no QQ service is reachable here, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-1, "no QQ session", null));
        } else {
            listener.onError(new UiError(-1, "the QQ profile service is not available", String.valueOf(token)));
        }
    }
}
