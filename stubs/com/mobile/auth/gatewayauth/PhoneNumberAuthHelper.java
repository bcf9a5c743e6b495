// Stand-in for the Aliyun number auth SDK (not served): one-tap sign-in through the carrier gateway, which is never reachable here, so no token is ever issued.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    /** Result code of a token request that could not reach the carrier gateway. */
    private static final String CODE_NO_GATEWAY = "-1";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    /**
     * The app's secret for the gateway.
     */
    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /**
     * Whether one-tap sign-in can run: it needs the secret and a carrier gateway, and no gateway is
     * reachable here.
     */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * Asks the gateway for a sign-in token. With no gateway the listener hears a failure.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", CODE_NO_GATEWAY);
            result.put("msg", sdkInfo == null ? "no secret set" : "carrier gateway not reachable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onTokenFailed(result.toString());
    }

    /**
     * Hides the loading view of the sign-in page; the page never opens here.
     */
    public void hideLoginLoading() {
    }

    /**
     * Closes the sign-in page; the page never opens here.
     */
    public void quitLoginPage() {
    }

    public void onDestroy() {
        listener = null;
        uiConfig = null;
        xmlConfigs.clear();
    }
}
