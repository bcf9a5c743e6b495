// Stand-in for the Aliyun EMAS push SDK (not served): no push service runs here, so binding an account fails.
package com.alibaba.sdk.android.push;

public class CloudPushService {
    private static final String NO_SERVICE = "no push service";

    public void bindAccount(String account, CommonCallback callback) {
        if (callback != null) {
            callback.onFailed(NO_SERVICE, "account " + account + " not bound");
        }
    }

    public void unbindAccount(CommonCallback callback) {
        if (callback != null) {
            callback.onFailed(NO_SERVICE, "no account bound");
        }
    }
}
