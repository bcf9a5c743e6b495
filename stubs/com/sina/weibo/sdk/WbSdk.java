// Stand-in for the Weibo SDK (not served): keeps the app's AuthInfo; there is no Weibo client to talk to.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    /**
     * Stores the app's sign-in details; a share handler registers only after this.
     */
    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /**
     * Whether install has been given the app's details.
     */
    public static boolean isInstalled() {
        return authInfo != null;
    }
}
