/*
 * Tries a carrier one-tap phone login first and sends the user to NewLoginPhoneActivity whenever
 * that cannot be used. onCreate configures the PhoneNumberAuthHelper page and its custom WeChat,
 * QQ and other-login entries, then calls getAccessToken. That method fetches a key from the
 * server; only after the key is applied and the environment check passes does it request a login
 * token and create the WeChat API object. One-tap tokens arrive through the TokenResultListener
 * callbacks and go to oneKeyLogin, while WeChat and QQ results arrive as EventBus messages and go
 * to ThirdLogin. Both server login paths store the returned profile in the PublicResource
 * singleton, reset the Retrofit client, record analytics and open MainActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.AppLog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AccessTokenAli;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.QqResultData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TokenResultListener and passes itself to the auth helper, so onTokenSuccess and
 * onTokenFailed receive the outcome of getLoginToken.
 */
public class LoginFirstActivity extends BaseActivity implements TokenResultListener {

    /**
     * Assigned in onViewCreated of the custom auth-page layout rather than by ButterKnife;
     * rlFacebook actually opens QqTampActivity.
     */
    ImageView rlWechat;
    ImageView rlFacebook;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Stays null when onCreate returns early on old API levels, which is why onDestroy and the
     * message handler check it before use.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Filled only from a successful getLoginKey response and passed straight to setAuthSDKInfo.
     */
    private String accessKeySecret;
    /**
     * Assigned only in getAccessToken's success branch, after the environment check passes;
     * wechatLogin uses it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_trans);
        // Binds pb through LoginFirstActivity_ViewBinding; the auth-page views are looked up by
        // hand later.
        ButterKnife.bind(this);
        // immersionBar comes from BaseActivity; the status bar is drawn over content with dark
        // icons.
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Below API 23 the one-tap flow is skipped entirely; the return keeps authHelper from
        // being created, so it stays null for later lifecycle calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
            finish();
            return;
        }

        // The activity is given as listener both here and through setAuthListener, so token
        // callbacks reach onTokenSuccess and onTokenFailed.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), this);
        authHelper.setAuthListener(this);

        // Styles the SDK's auth page: the privacy checkbox is hidden with privacy state false, and
        // the built-in switch-account entry is hidden because the custom layout below supplies its
        // own other-login entry.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("\u300a\u670d\u52a1\u534f\u8bae\u300b", "https://m.app.example/service.html")
                .setAppPrivacyTwo("\u300a\u9690\u79c1\u6761\u6b3e\u300b", "https://m.app.example/privacy.html")
                .setAppPrivacyColor(getResources().getColor(R.color.color_9a9a9a_85), getResources().getColor(R.color.color_292929_85))
                .setWebNavColor(getResources().getColor(R.color.white))
                .setWebNavTextColor(getResources().getColor(R.color.color_21242b))
                .setWebNavTextSize(18)
                .setWebViewStatusBarColor(getResources().getColor(R.color.white))
                .setWebNavReturnImgPath("web_black_back")
                .setPrivacyState(false)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY_B(20)
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolGravity(Gravity.CENTER)
                .setCheckboxHidden(true)
                .setPrivacyBefore("\u767b\u5f55\u5373\u8868\u660e\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u9075\u5b88")
                .setStatusBarColor(getResources().getColor(R.color.black10))
                .setNavReturnImgPath("login_close_new")
                .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
                .setNavColor(getResources().getColor(R.color.white))
                .setNavText("")
                .setSwitchAccHidden(true)
                .setSwitchAccText("\u5176\u4ed6\u624b\u673a\u53f7\u767b\u5f55")
                .setSwitchOffsetY_B(210)
                .setSwitchAccTextColor(getResources().getColor(R.color._21242b))
                .setSwitchAccTextSize(18)
                .setSloganHidden(false)
                .setNavHidden(false)
                .setStatusBarHidden(false)
                .setSloganText("\u6bcd\u8bed\u73af\u5883\u7ec3\u53e3\u8bed")
                .setSloganTextColor(getResources().getColor(R.color.black))
                .setSloganTextSize(22)
                .setSloganOffsetY(140)
                .setCheckboxHidden(true)
                .setLogoOffsetY(55)
                .setLogoImgPath("ic_launcher")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setNumFieldOffsetY(188)
                .setLogBtnOffsetY_B(220)
                .setLogBtnBackgroundPath("login_onekey_back")
                .setLogBtnHeight(48)
                .setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55")
                .setLogBtnTextColor(getResources().getColor(R.color.white))
                .setLogBtnTextSize(18)
                .setLogBtnMarginLeftAndRight(24)
                .setPrivacyMargin(12)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("\u300a")
                .setVendorPrivacySuffix("\u300b")
                .setPageBackgroundPath("page_background_color")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());
        // custom view with WeChat, QQ and other-login entries on the auth page
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_switch, new AbstractPnsViewDelegate() {
                    // Runs when the SDK inflates the custom layout on its auth page, so the three
                    // entries can only be wired here, not in onCreate.
                    @Override
                    public void onViewCreated(View view) {
                        rlWechat = view.findViewById(R.id.rl_wechat);
                        rlFacebook = view.findViewById(R.id.rl_facebook);
                        TextView textView = view.findViewById(R.id.tv_other_login);
                        // Only sends the WeChat auth request; the authorisation result comes back
                        // later as an EventBus message with id 34, handled in onEventMainThread.
                        rlWechat.setOnClickListener(new BaseOnClickListener(208, 50, getApplicationContext(),
                                new BaseInterface() {
                                    @Override
                                    public void onClick(int data) {
                                        wechatLogin();
                                    }
                                }));

                        rlFacebook.setOnClickListener(new BaseOnClickListener(209, 50, getApplicationContext(),
                                new BaseInterface() {
                                    @Override
                                    public void onClick(int data) {
                                        // Leaves both this activity and the auth page open; the QQ
                                        // result returns as EventBus message 89 while this
                                        // activity is still registered.
                                        startActivity(new Intent(LoginFirstActivity.this, QqTampActivity.class));
                                    }
                                }));

                        textView.setOnClickListener(new BaseOnClickListener(209, 50, getApplicationContext(),
                                new BaseInterface() {
                                    @Override
                                    public void onClick(int data) {
                                        // Finishing here matters because onDestroy then quits the
                                        // auth page and destroys the helper, leaving only the
                                        // phone login screen.
                                        startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                                        finish();
                                    }
                                }));
                    }
                }).build());

        // Called after the UI config is set, so the page is already styled when the token request
        // opens it.
        getAccessToken();
    }


    /**
     * Shows the no_wechat message and stops when WeChat is not installed; otherwise sends a
     * SendAuth request asking for the snsapi_userinfo scope, whose reply is delivered elsewhere
     * and reaches this activity as bus message 34.
     */
    private void wechatLogin() {
        if (!api.isWXAppInstalled()) {
            SnackBarUtils.showSuccess(LoginFirstActivity.this, R.string.no_wechat);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * State 0 is the only success case; any other state, a failed environment check or a request
     * failure all open NewLoginPhoneActivity and finish this activity.
     */
    private void getAccessToken() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getLoginKey("android"), new HttpCallBack<AccessTokenAli>(getApplicationContext()) {
            @Override
            protected void onSuccess(BaseResult<AccessTokenAli> t) {
                if (t.getState() == 0) {
                    accessKeySecret = t.getData().getAccessKeySecret();
                    // The secret is applied before checkEnvAvailable and getLoginToken, which both
                    // follow in this order.
                    authHelper.setAuthSDKInfo(accessKeySecret);
                    boolean checkEnvAvailable = authHelper.checkEnvAvailable();
                    if (checkEnvAvailable) {
                        // Requests the token with a 3000 ms timeout; the result arrives through
                        // onTokenSuccess or onTokenFailed.
                        authHelper.getLoginToken(LoginFirstActivity.this, 3000);
                        authHelper.hideLoginLoading();
                        // The WeChat API object is created only on this path, so WeChat login is
                        // available only once the one-tap page can be shown.
                        api = WXAPIFactory.createWXAPI(LoginFirstActivity.this, "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    } else {
                        startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                        finish();
                    }

                } else {
                    startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                    finish();
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<AccessTokenAli> data) {
                // Any network or server failure also falls back to phone-number login, so the user
                // is never left on a blank screen.
                startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                finish();
            }
        });
    }


    /**
     * MAIN_ORDERED delivers on the main thread and queues the event even when posted from the main
     * thread; registration happens in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMainThread(BusMessage busMessage) {
        if (busMessage != null) {
            // Id 34 carries the WeChat result as the message object, passed as openid with type 4
            // and an empty nickname; ids 87 and 88 are consumed without action.
            if (busMessage.getId() == 34) {
                // WeChat
                ThirdLogin(busMessage.getMsg().toString(), 4, "");
            } else if (busMessage.getId() == 87 || busMessage.getId() == 88) {
                // nothing to do for these messages
            } else if (busMessage.getId() == 89) {
                //QQ
                QqResultData data = (QqResultData) busMessage.getMsg();
                // The message object must be a QqResultData; its openid and nickname are sent with
                // type 5.
                ThirdLogin(data.getOpenid(), 5, data.getNickname());
            } else if (busMessage.getId() == 77) {
                // Id 77 closes this activity, the SDK auth page and any open NewLoginPhoneActivity
                // together.
                finish();
                if (authHelper != null) {
                    authHelper.quitLoginPage();
                }
                FinishActivityManager.getManager().finishActivity(NewLoginPhoneActivity.class);
            }
        }
    }

    /**
     * Sends the third-party id to userAuthLogin along with type, nickname, the stored level
     * divided by ten and truncated (level 30 gives "3", level 0 gives "0") and the invite user id.
     */
    private void ThirdLogin(String openid, int type, String nickName) {
        int userLevel = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAuthLogin(String.valueOf(type),
                openid, nickName, String.valueOf(userLevel), PublicResource.getInstance().getInviteUserId()), new HttpCallBack<LoginOrReginBean>(this) {
            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> t) {
                if (t.getState() == 0) {
                    LoginOrReginBean bean = t.getData();
                    // Stores the new profile first, so the following getUserId calls read the id
                    // just returned by the server.
                    setUserInfoText(bean);
                    // The crash reporter gets the user id only when it is non-empty.
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        CrashReport.setUserId(PublicResource.getInstance().getUserId());
                    }

                    // Reset runs after setUserInfoText has stored the new session key and token.
                    RetrofitClient.getInstance(LoginFirstActivity.this).resetRetrofitClient();

                    // Fire-and-forget; its response is ignored.
                    postVideoMessage(PublicResource.getInstance().getUserId());

                    // Probe type maps login method: type 4 gives 2, any other type gives 3, e.g.
                    // QQ (5) reports 3; a new registration reports only the register event, not a
                    // login event.
                    if (t.getData().getIs_register() == 1) {
                        MobclickAgent.onEvent(getApplicationContext(), "register");
                        placeProbe("register", (type == 4) ? 2 : 3);
                    } else {
                        placeProbe("login", (type == 4) ? 2 : 3);
                    }

                    // The dialog flag is true only when the account is newly registered and
                    // is_receive is 1.
                    boolean showDialog = false;
                    if (bean.getIs_register() == 1 && bean.getIs_receive() == 1) {
                        showDialog = true;
                    }

                    startActivity(new Intent(LoginFirstActivity.this, NewMainActivity.class).putExtra("show_dialog", showDialog));
                    finish();

                    // The SDK auth page is a separate screen above this one, so it is closed
                    // explicitly after finish.
                    if (authHelper != null) {
                        authHelper.quitLoginPage();
                    }
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<LoginOrReginBean> data) {
                // A null data result shows nothing; states 10006 and 10053 get their own messages,
                // all others show login_error, and the user stays on the auth page.
                if (data != null) {
                    if (data.getState() == 10006) {
                        SnackBarUtils.showError(LoginFirstActivity.this, R.string.code_error);
                    } else if (data.getState() == 10053) {
                        SnackBarUtils.showError(LoginFirstActivity.this, R.string.support_can_not_error);
                    } else {
                        SnackBarUtils.showError(LoginFirstActivity.this, R.string.login_error);
                    }
                }
            }
        });
    }

    /**
     * Any action other than "login" is recorded with a register_type key; a JSONException is only
     * printed and the event is still sent with whatever was put.
     */
    private void placeProbe(String action, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (action.equals("login")) {
                jsonObject.put("login_type", type);
            } else {
                jsonObject.put("register_type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(action, jsonObject);
    }

    /**
     * Copies the server profile into the PublicResource singleton; several optional strings
     * default to "" when null, and the target duration is raised to at least 900 seconds.
     */
    private void setUserInfoText(LoginOrReginBean bean) {
        PublicResource.getInstance().setUserId(bean.getUser_id());
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            AppLog.setUserUniqueID(PublicResource.getInstance().getUserId());
        }
        PublicResource.getInstance().setSessionKey(bean.getSession_key());
        PublicResource.getInstance().setToken(bean.getAccess_token());
        PublicResource.getInstance().setUserNickName(bean.getUser_nikename());
        PublicResource.getInstance().setUserName((bean.getUser_name() == null) ? "" : bean.getUser_name());
        PublicResource.getInstance().setUserRealName((bean.getUser_realname() == null) ? "" : bean.getUser_realname());
        PublicResource.getInstance().setUserSign((bean.getUser_autograph() == null) ? "" : bean.getUser_autograph());
        PublicResource.getInstance().setUserAgent((bean.getUser_agent() == null) ? "" : bean.getUser_agent());
        PublicResource.getInstance().setUserAge((bean.getUser_age() == null) ? "" : bean.getUser_age());
        PublicResource.getInstance().setUserLocation((bean.getUser_host_country() == null) ? "" : bean.getUser_host_country());
        PublicResource.getInstance().setUserImage((bean.getUser_image() != null) ? bean.getUser_image() : "");
        PublicResource.getInstance().setUserIsQuestion(bean.getIs_question());
        PublicResource.getInstance().setUserType(bean.getUser_type());
        PublicResource.getInstance().setUserLearnTotalDay(bean.getTotal_num());
        PublicResource.getInstance().setUserVersion(bean.getIs_v2_user());
        PublicResource.getInstance().setUserPlaybackMode(bean.getPlayback_mode());
        PublicResource.getInstance().setUserContributor(bean.getUser_contributor());
        // target duration is at least 15 minutes
        PublicResource.getInstance().setUserTargetDuration(bean.getUser_target_duration() >= 15 * 60 ? bean.getUser_target_duration() : 15 * 60);
        // Difficulty exactly 1 to 4 maps to level 10 to 40, anything else to 0; ThirdLogin and
        // oneKeyLogin divide this by ten to send 1 to 4 back to the server.
        if (bean.getDifficulty() == 1.0f) {
            PublicResource.getInstance().setUserLevel(10);
        } else if (bean.getDifficulty() == 2.0f) {
            PublicResource.getInstance().setUserLevel(20);
        } else if (bean.getDifficulty() == 3.0f) {
            PublicResource.getInstance().setUserLevel(30);
        } else if (bean.getDifficulty() == 4.0f) {
            PublicResource.getInstance().setUserLevel(40);
        } else {
            PublicResource.getInstance().setUserLevel(0);
        }

        // A contributor value of exactly "en" selects the _en_2 message timestamps; any other
        // value selects the _zh_2 ones.
        if (PublicResource.getInstance().getUserContributor().equals("en")) {
            PublicResource.getInstance().setLookSystemNewstime(bean.getNews_time_en_2());
            PublicResource.getInstance().setLookOhterNewstime(bean.getAssistant_time_en_2());
            PublicResource.getInstance().setLookCommentNewsTime(bean.getComment_remind_en_2());
            PublicResource.getInstance().setLookLikeNewsTime(bean.getLike_remind_en_2());
            PublicResource.getInstance().setLookFansNewsTime(bean.getFollow_remind_en_2());
        } else {
            PublicResource.getInstance().setLookSystemNewstime(bean.getNews_time_zh_2());
            PublicResource.getInstance().setLookOhterNewstime(bean.getAssistant_time_zh_2());
            PublicResource.getInstance().setLookCommentNewsTime(bean.getComment_remind_zh_2());
            PublicResource.getInstance().setLookLikeNewsTime(bean.getLike_remind_zh_2());
            PublicResource.getInstance().setLookFansNewsTime(bean.getFollow_remind_zh_2());
        }
    }

    /**
     * Posts the user id to setPushVideoIds; both callbacks are empty, so its outcome never affects
     * the login flow.
     */
    private void postVideoMessage(String user_id) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.setPushVideoIds(user_id), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult t) {

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult data) {

            }
        });
    }

    /**
     * onStart can run several times while the activity lives, and EventBus throws on a second
     * register, so the isRegistered check is needed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the activity receiving WeChat and QQ results while other
        // screens are in front of it.
        EventBus.getDefault().unregister(this);
        // Closes the auth page and releases the helper, unless onCreate returned before creating
        // it.
        if (authHelper != null) {
            authHelper.quitLoginPage();
            authHelper.onDestroy();
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onTokenSuccess(String s) {
        Logs.e("xxxxxx:onTokenSuccess");
        // Work is posted to the UI thread before parsing and starting the login request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TokenRet ret = JSON.parseObject(s, TokenRet.class);
                if (ret != null) {
                    // Only code 600000 leads to oneKeyLogin; any other code that reaches this
                    // callback is ignored.
                    if (ret.getCode().equals("600000")) {
                        String token = ret.getToken();
                        oneKeyLogin(token);
                    }
                }
            }
        });

    }

    @Override
    public void onTokenFailed(String s) {
        Logs.e("xxxxxx:onTokenFailed" + s);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TokenRet ret = JSON.parseObject(s, TokenRet.class);
                // Code 700000 only finishes this activity; any other code also closes the auth
                // page and opens NewLoginPhoneActivity.
                if (ret.getCode().equals("700000")) {
                    FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                } else {
                    FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                    authHelper.quitLoginPage();
                    startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                }

            }
        });
    }

    /**
     * Sends the one-tap token to onKeyLogin with the same level and invite values as ThirdLogin; a
     * new registration reports both register and login probes with type 1, otherwise only login.
     */
    private void oneKeyLogin(String token) {
        int userLevel = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.onKeyLogin(token,
                String.valueOf(userLevel), PublicResource.getInstance().getInviteUserId()),
                new HttpCallBack<LoginOrReginBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> t) {
                        if (t.getState() == 0) {
                            LoginOrReginBean bean = t.getData();
                            setUserInfoText(bean);
                            if (!PublicResource.getInstance().getUserId().isEmpty()) {
                                CrashReport.setUserId(PublicResource.getInstance().getUserId());
                            }
                            RetrofitClient.getInstance(LoginFirstActivity.this).resetRetrofitClient();
                            postVideoMessage(PublicResource.getInstance().getUserId());

                            if (t.getData().getIs_register() == 1) {
                                MobclickAgent.onEvent(getApplicationContext(), "register");
                                placeProbe("register", 1);
                            }
                            placeProbe("login", 1);

                            boolean showDialog = false;
                            if (bean.getIs_register() == 1 && bean.getIs_receive() == 1) {
                                showDialog = true;
                            }
                            // This activity is finished through FinishActivityManager before
                            // MainActivity starts, and the auth page is closed last.
                            FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                            startActivity(new Intent(LoginFirstActivity.this, NewMainActivity.class).putExtra("show_dialog", showDialog));
                            authHelper.quitLoginPage();
                        } else {
                            // A non-zero state finishes the activity without showing any message.
                            FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<LoginOrReginBean> data) {
                        // States 10006 and 10053 get their own messages, and any other state or a
                        // null result shows one_key_login_fail.
                        if (data != null) {
                            if (data.getState() == 10006) {
                                SnackBarUtils.showError(LoginFirstActivity.this, R.string.code_error);
                            } else if (data.getState() == 10053) {
                                SnackBarUtils.showError(LoginFirstActivity.this, R.string.support_can_not_error);
                            } else {
                                SnackBarUtils.showError(LoginFirstActivity.this, R.string.one_key_login_fail);
                            }
                        } else {
                            SnackBarUtils.showError(LoginFirstActivity.this, R.string.one_key_login_fail);
                        }
                        // Every failure then falls back to phone-number login and closes the auth
                        // page.
                        startActivity(new Intent(LoginFirstActivity.this, NewLoginPhoneActivity.class));
                        finish();
                        authHelper.quitLoginPage();
                    }
                });
    }
}
