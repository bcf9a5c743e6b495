/*
 * Sign-in screen with QQ and WeChat buttons, plus a skip button that simply closes it. onCreate
 * sets up the SDK clients. The WeChat button sends an authorization request through IWXAPI. The QQ
 * button builds a new listener, stores it in uiListener and starts Tencent login only when no
 * valid session exists. The QQ result comes back through onActivityResult, which hands it to that
 * same stored listener. Separately, the activity listens on EventBus from onStart to onDestroy and
 * shows a progress dialog when an event with code 34 arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfo;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginThirdActivity extends BaseActivity {

    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    /**
     * Holds the latest progress dialog; each qualifying event builds a new one and overwrites this
     * reference.
     */
    private AlertDialog loginDialog;
    /**
     * Weibo SDK auth settings, built once in onCreate from a fixed app key, redirect address and
     * scope string.
     */
    private AuthInfo authInfo;
    /**
     * QQ第三方登录
     */
    private Tencent tencent;
    /**
     * Replaced on every QQ click and read by onActivityResult, so only the most recent listener
     * receives results; it is null until the first QQ click.
     */
    private IUiListener uiListener;
    /**
     * 微信第三方登录
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_third);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        // Skipping just finishes the activity without setting any result.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://m.app.example/redirect.html", "all");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Re-registers the app with WeChat whenever the WeChat refresh broadcast arrives, in
        // addition to the immediate registration below.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Registers right away so a WeChat tap works even if no refresh broadcast ever comes.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks WeChat for the user-info scope; the state string is sent with the request
                // and comes back with the response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh listener is created per click and stored in the field before login
                // starts, so onActivityResult can route the result to it.
                uiListener = new BaseUiListener() {
                    @Override
                    protected void doComplete(JSONObject jsonObject) {
                        Gson gson = new Gson();
                        // The JSON object is turned back into text and parsed into QQUserInfo,
                        // from which the openid is read.
                        QQUserInfo qqUserInfo = gson.fromJson(String.valueOf(jsonObject), QQUserInfo.class);
                        String openID = qqUserInfo.getOpenid();
                    }

                    @Override
                    protected void error() {
                        Logs.e("error");
                    }

                    @Override
                    protected void cancel() {
                        Logs.e("cancel");
                    }
                };
                // With a still-valid session the click does nothing: no login starts and no
                // callback fires.
                if (!tencent.isSessionValid()) {
                    tencent.login(LoginThirdActivity.this, "all", uiListener);
                }
            }
        });
    }

    /**
     * 收到登录事件时显示登录中的进度框
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMainThread(BusMessage eventMessage) {
        // Null events and every code other than 34 are ignored.
        if (eventMessage != null && eventMessage.getId() == 34) {
            showLoginProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, while unregistering
        // happens only in onDestroy; EventBus throws when a subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示登录中的进度框
     */
    private void showLoginProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.login_progress);
        loginDialog = builder.create();
        // Tapping outside the dialog does not close it.
        loginDialog.setCanceledOnTouchOutside(false);
        loginDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both Tencent calls pass the returned intent to uiListener, and they run before super.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        Tencent.handleResultData(data, uiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
