// Stand-in for the Aliyun number auth SDK (not served): one-tap sign-in through the carrier gateway. No gateway is reachable here; the device's own number, when the system property numberAuth.phone gives one, stands for what the gateway would read, and its token is that number signed with the app's secret.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PhoneNumberAuthHelper {

    /** Result code of a token request that could not reach the carrier gateway. */
    private static final String CODE_NO_GATEWAY = "-1";
    /** Result code of a token issued. */
    private static final String CODE_TOKEN = "600000";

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

    /** The device's number (system property numberAuth.phone), or null: then no gateway is reachable. */
    private static String phone() {
        String phone = System.getProperty("numberAuth.phone");
        return phone == null || phone.isEmpty() ? null : phone;
    }

    /**
     * Whether one-tap sign-in can run: it needs the secret and a carrier gateway, which is there
     * only with a device number given.
     */
    public boolean checkEnvAvailable() {
        return sdkInfo != null && phone() != null;
    }

    /**
     * Asks the gateway for a sign-in token: the device number, a colon and its HMAC-SHA256 (hex) under
     * the secret. With no gateway or no secret the listener hears a failure.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            if (checkEnvAvailable()) {
                result.put("code", CODE_TOKEN);
                result.put("token", phone() + ":" + sign(sdkInfo, phone()));
                listener.onTokenSuccess(result.toString());
                return;
            }
            result.put("code", CODE_NO_GATEWAY);
            result.put("msg", sdkInfo == null ? "no secret set" : "carrier gateway not reachable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onTokenFailed(result.toString());
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hides the loading view of the sign-in page; no page is drawn here.
     */
    public void hideLoginLoading() {
    }

    /**
     * Closes the sign-in page; no page is drawn here.
     */
    public void quitLoginPage() {
    }

    public void onDestroy() {
        listener = null;
        uiConfig = null;
        xmlConfigs.clear();
    }
}
