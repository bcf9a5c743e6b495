// Stand-in for the Weibo SDK (not served): the per-screen share handler; no Weibo client runs here, so no share is ever sent.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private final Activity activity;
    private int progressColor;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers the screen with the SDK; this needs WbSdk.install to have run first.
     */
    public boolean registerApp() {
        return activity != null && WbSdk.isInstalled();
    }

    /**
     * Colour of the progress bar shown while a share is prepared.
     */
    public void setProgressColor(int color) {
        progressColor = color;
    }

    /**
     * Hands a returning share result to the callback. Nothing is ever sent to a Weibo client from
     * this handler, so no result can come back: the callback is left uncalled, and the screen sees
     * neither a success nor a failure of a share it never made.
     */
    public void doResultIntent(Intent data, WbShareCallback callback) {
    }

    /**
     * Sends a share to the Weibo client. No Weibo client runs here, so nothing is sent and no
     * result comes back through doResultIntent.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }
}
