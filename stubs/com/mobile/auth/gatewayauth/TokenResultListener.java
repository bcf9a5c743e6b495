// Stand-in for the Aliyun number auth SDK (not served): receives the one-tap sign-in token result as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
