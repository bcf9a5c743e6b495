/*
 * Runs a QQ login without setting any layout, reports the outcome through EventBus and then
 * closes. onCreate creates the Tencent client, logs out any earlier session and calls qqLogin. The
 * login listener parses the token response, loads it into the client and then requests the user
 * profile. Only that second callback posts the openid and nickname as a BusMessage with code 89
 * and finishes. The SDK result arrives through onActivityResult, which must forward it to this
 * same listener, so the listener is kept in a field.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.QqResultData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfoDetail;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QqTampActivity extends BaseActivity {

    private Tencent mTencent;
    private IUiListener listener;
    /**
     * Set in doComplete so that a repeated login callback neither starts a second profile request
     * nor posts twice; qqLogin resets it before each login.
     */
    private boolean has_callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTencent.logout(this);
        qqLogin();
    }


    private void qqLogin() {
        has_callback = false;
        listener = new BaseUiListener() {
            @Override
            protected void doComplete(JSONObject values) {
                // Guard against the login result being delivered more than once
                if(QqTampActivity.this.has_callback){
                    return;
                }
               QqTampActivity.this.has_callback = true;
                Gson gson2 = new Gson();
                QQUserInfo qqUserInfo = gson2.fromJson(String.valueOf(values), QQUserInfo.class);
                // The open id and token must be set before UserInfo is built, because UserInfo
                // takes its token from mTencent.getQQToken().
                mTencent.setOpenId(qqUserInfo.getOpenid());
                mTencent.setAccessToken(qqUserInfo.getAccess_token(), qqUserInfo.getExpires_in());
                UserInfo info = new UserInfo(QqTampActivity.this, mTencent.getQQToken());
                info.getUserInfo(new BaseUiListener() {
                    @Override
                    public void doComplete(JSONObject obje) {
                        Gson gson1 = new Gson();
                        QQUserInfoDetail info = gson1.fromJson(String.valueOf(obje), QQUserInfoDetail.class);
                        String qq_name = info.getNickname();
                        // The openid comes from the outer login response captured in qqUserInfo;
                        // the profile response is read only for the nickname.
                        String openid = qqUserInfo.getOpenid();
                        EventBus.getDefault().post(new BusMessage(89, new QqResultData(openid, qq_name)));
                        finish();
                    }

                    @Override
                    public void onError(UiError e) {
                        super.onError(e);
                        finish();
                    }

                    @Override
                    protected void cancel() {
                        super.cancel();
                        finish();
                    }
                });
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                // An error or a cancel also finishes the activity, so no BusMessage is posted in
                // those cases.
                SnackBarUtils.showSuccess(QqTampActivity.this, R.string.access_denied);
                finish();
            }

            @Override
            protected void cancel() {
                super.cancel();
                finish();
            }
        };
        mTencent.login(this, "all", listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both null checks cover a result that arrives before qqLogin has set up the client and
        // the listener.
        if (null != mTencent && listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            Tencent.handleResultData(data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
