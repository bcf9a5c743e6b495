/*
 * Runs a login screen where the user either enters an 11-character phone number, which the server
 * checks before an SMS code is requested and the code-entry screen opens, or signs in through
 * WeChat or QQ. The phone path runs a button click, then checkPhone, then sendSms, and carries
 * isRegister from the first reply to the next screen. Both third-party paths end in ThirdLogin,
 * which stores the returned profile in the PublicResource singleton, fires analytics and opens
 * MainActivity. WeChat results arrive over EventBus and QQ results through onActivityResult, while
 * alertDialog holds the progress dialog that spans each network round.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfoDetail;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, whose immersionBar field is used in onCreate for status bar styling.
 */
public class NewLoginPhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone_from)
    TextView tvPhoneFrom;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rl_wechat)
    ImageView rlWechat;
    @BindView(R.id.rl_facebook)
    ImageView rlFacebook;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_below)
    TextView tvTitleBelow;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * QQ SDK handle created in onCreate. It starts the login and, in qqLogin, holds the openid and
     * access token before the profile request.
     */
    private Tencent mTencent;
    private AuthInfo authInfo;
    /**
     * WeChat API handle registered in onCreate. wechatLogin checks through it that the app is
     * installed before sending the auth request.
     */
    private IWXAPI api;
    /**
     * Listener from the latest qqLogin call. It stays null until then, and onActivityResult uses
     * that to skip forwarding results to the QQ SDK.
     */
    private IUiListener listener;
    /**
     * Reset to false at each qqLogin and set by the first doComplete, so a second completion for
     * the same attempt is ignored. onActivityResult hands this same listener to two SDK calls.
     */
    private boolean has_callback;
    /**
     * The progress dialog most recently shown. showProgressDialog replaces it on every call, so
     * callbacks dismiss only the latest one. Each dismiss is guarded against null for flows that
     * never showed a dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Set by checkPhone from the server's state code before sendSms runs, then passed to
     * NewPhoneCodeActivity. It must be set first because sendSms reads it only when its own reply
     * arrives.
     */
    private boolean isRegister = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login_phone);
        ButterKnife.bind(NewLoginPhoneActivity.this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        //QQ登录
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", NewLoginPhoneActivity.this);
        //微博登录
        authInfo = new AuthInfo(NewLoginPhoneActivity.this, "YOUR_WEIBO_APP_KEY", "https://app.example/callback.html", "all");
        //微信登录
        api = WXAPIFactory.createWXAPI(NewLoginPhoneActivity.this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Logs out of any earlier QQ session held by the SDK, so each visit starts a fresh QQ
        // login.
        mTencent.logout(NewLoginPhoneActivity.this);


        toolbar.setTitle("");
        // The toolbar arrow closes this screen, while the rl_back area below only hides the
        // keyboard.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        // Waits 500 ms before asking for the keyboard, which gives the just-inflated layout time
        // to attach.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputTools.showKeyboard(etPhone);
            }
        }, 500);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                InputTools.hideKeyboard(etPhone);
            }
        });


        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                InputTools.hideKeyboard(etPhone);
                wechatLogin();
            }
        });


        // rlFacebook starts the QQ login through qqLogin. Like the WeChat button, it hides the
        // keyboard before handing off to the SDK.
        rlFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                InputTools.hideKeyboard(etPhone);
                qqLogin();
            }
        });


        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click disables the button straight away so a second tap cannot start a
                // parallel check. Every reply path in checkPhone and sendSms turns it back on.
                Tracker.onClick(view);
                btnPhone.setClickable(false);
                // The dialog shown here stays up through checkPhone and, when an SMS is requested,
                // through sendSms, which dismisses it.
                showProgressDialog();
                checkPhone();
            }
        });
        // Off until a number is typed; set after the listener, which made it clickable again.
        btnPhone.setClickable(false);
        initView();
    }

    /**
     * Asks the server about the trimmed number and picks the next step from the reply's state.
     * State 0 sends the SMS with isRegister false, 10004 sends it with isRegister true, 10070
     * shows support_can_not_error, and anything else just closes the dialog. For example, a reply
     * with state 10004 runs sendSms with isRegister true whether it arrives through onSuccess or
     * onFailure.
     */
    private void checkPhone() {
        RetrofitClient.getInstance(getApplicationContext()).
                HttpPost(RetrofitClient.apiService.verifyPhoneRegister(etPhone.getText().toString().trim()), new HttpCallBack(NewLoginPhoneActivity.this) {
                    @Override
                    protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                        // Re-enabled before branching, so the user can retry after any outcome,
                        // including a null result.
                        btnPhone.setClickable(true);
                        if (result != null) {
                            // 10004 is treated here as in onSuccess, so the number is sent an SMS
                            // whichever callback carries that state.
                            if (result.getState() == 10004) {
                                isRegister = true;
                                sendSms();
                            } else if (result.getState() == 10070) {
                                SnackBarUtils.showSuccess(NewLoginPhoneActivity.this, R.string.support_can_not_error);
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            } else {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            }
                        } else {
                            // With no result to read, only the dialog is closed and the button
                            // stays usable.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult t) {
                        btnPhone.setClickable(true);
                        // Only states 0 and 10004 lead to an SMS. The dialog stays up for sendSms
                        // to close.
                        if (t.getState() == 0) {
                            isRegister = false;
                            sendSms();
                        } else if (t.getState() == 10004) {
                            isRegister = true;
                            sendSms();
                        } else if (t.getState() == 10070) {
                            SnackBarUtils.showSuccess(NewLoginPhoneActivity.this, R.string.support_can_not_error);
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        } else {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    }
                });
    }

    private void initView() {

        // The watcher enables or disables btnPhone as the number is typed. The agreement text
        // below gets two tappable links.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at exactly 11 characters, so 10 or 12 characters
                // leave it grey and unclickable. Reaching 11 also hides the keyboard.
                if (s.toString().length() != 11) {
                    btnPhone.setBackgroundResource(R.drawable.login_unclick_back);
                    btnPhone.setTextColor(getResources().getColor(R.color.white80));
                    btnPhone.setClickable(false);
                } else {
                    btnPhone.setBackgroundResource(R.drawable.login_click_back);
                    btnPhone.setTextColor(getResources().getColor(R.color.white));
                    btnPhone.setClickable(true);
                    InputTools.hideKeyboard(etPhone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //tv_xieyi
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below index into R.string.login_tip, so that text must be at least 22
        // characters long or setSpan throws. A reworded tip must also move the offsets to keep the
        // links on the right words.
        builder.append(getResources().getString(R.string.login_tip));
        // 创建ClickableSpan对象,并重写onClick方法,设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens WebNewActivity with type 2. The second span opens it with type 1.
                startActivity(new Intent(NewLoginPhoneActivity.this, WebNewActivity.class).putExtra("type", 2));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_010101));
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(NewLoginPhoneActivity.this, WebNewActivity.class).putExtra("type", 1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_010101));
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        //使用构建者模式设置ClickableSpan对象
        builder.setSpan(clickableSpan1, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 13 to 16 and 18 to 21 become the two links. The end index is exclusive, and
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        builder.setSpan(clickableSpan2, 18, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(builder);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the text
        // would only be coloured.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(builder);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /*
     获取手机验证码
    * */
    private void sendSms() {
        // Requests an SMS code for the number, reading the field again when the request is built.
        // Only state 0 opens NewPhoneCodeActivity with the phone and the isRegister flag set by
        // checkPhone. Any other state, or a failure, just closes the dialog and re-enables the
        // button.
        RetrofitClient.getInstance(getApplicationContext()).
                HttpPost(RetrofitClient.apiService.getPhoneCode(etPhone.getText().toString().trim()), new HttpCallBack(NewLoginPhoneActivity.this) {
                    @Override
                    protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                        btnPhone.setClickable(true);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                    }

                    @Override
                    protected void onSuccess(BaseResult t) {
                        btnPhone.setClickable(true);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        if (t.getState() == 0) {
                            startActivity(new Intent(NewLoginPhoneActivity.this, NewPhoneCodeActivity.class).putExtra("phone", etPhone.getText().toString().trim()).putExtra("isRegister", isRegister));
                        }
                    }
                });
    }


    /*
     *微信登录
     * */
    private void wechatLogin() {
        // Without the WeChat app installed, no request is sent and a message is shown instead.
        if (!api.isWXAppInstalled()) {
            SnackBarUtils.showSuccess(NewLoginPhoneActivity.this, R.string.no_wechat);
            return;
        }
        // Sends an auth request with user-info scope. No reply is read here: the follow-up
        // handling is in onEventMainThread, whose message text becomes the openid.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);

    }

    /*QQ登录
     * */
    private void qqLogin() {
        // Starts QQ login with a fresh listener. On completion it parses the token reply into
        // QQUserInfo and stores the openid and token on mTencent. It then fetches the profile and
        // calls ThirdLogin with type 5, the openid and the nickname.
        has_callback = false;
        listener = new BaseUiListener() {
            @Override
            protected void doComplete(JSONObject values) {

                if (has_callback) {
                    return;
                }
                has_callback = true;
                // The dialog opens only once QQ has returned, and ThirdLogin's callbacks close it.
                showProgressDialog();
                Gson gson = new Gson();
                // values is turned back into a JSON string so Gson can map it onto QQUserInfo.
                QQUserInfo userInfo = gson.fromJson(String.valueOf(values), QQUserInfo.class);
                mTencent.setOpenId(userInfo.getOpenid());
                mTencent.setAccessToken(userInfo.getAccess_token(), userInfo.getExpires_in());
                // UserInfo takes the token just stored, so setOpenId and setAccessToken must run
                // before this line.
                UserInfo info = new UserInfo(NewLoginPhoneActivity.this, mTencent.getQQToken());
                info.getUserInfo(new BaseUiListener() {
                    @Override
                    public void doComplete(JSONObject o) {
                        Gson gson = new Gson();
                        QQUserInfoDetail userInfoDetail = gson.fromJson(String.valueOf(o), QQUserInfoDetail.class);
                        String user_nikename = userInfoDetail.getNickname();
                        // The openid comes from the first reply. The profile reply supplies only
                        // the nickname.
                        String openid = userInfo.getOpenid();
                        ThirdLogin(openid, 5, user_nikename);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        super.onError(uiError);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                super.onError(uiError);
                // Errors only show a message. No dialog has been opened yet on this path, so
                // nothing needs dismissing.
                SnackBarUtils.showSuccess(NewLoginPhoneActivity.this, R.string.access_denied);
            }
        };
        mTencent.login(NewLoginPhoneActivity.this, "all", listener);
    }


    /*
        启动加载进度条
       */
    private void showProgressDialog() {
        // Builds a fresh dialog from login_progress on every call. Touches outside do not close
        // it, but setCancelable is left at its default, so the back key still can.
        AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginPhoneActivity.this);
        builder.setView(R.layout.login_progress);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /*
    第三方登录,注册
    * */
    private void ThirdLogin(String openid, int type, String user_nikename) {
        // type_level is the stored user level divided by 10 and truncated, so 20.0 gives 2 and 0.0
        // gives 0. It is sent with the provider type, openid, nickname and invite user id.
        int type_level = (int) (PublicResource.getInstance().getUserLevel() / 10);
        RetrofitClient.getInstance(NewLoginPhoneActivity.this).HttpPost(RetrofitClient.apiService.userAuthLogin(String.valueOf(type), openid, user_nikename, String.valueOf(type_level), PublicResource.getInstance().getInviteUserId()), new HttpCallBack<LoginOrReginBean>(NewLoginPhoneActivity.this) {
            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult<LoginOrReginBean> result) {
                // The dismiss is wrapped in try, so an exception while closing the dialog cannot
                // stop the error message below.
                try {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // States 10006 and 10053 map to their own messages. Any other state, or a null
                // result, falls to the generic login_error.
                if (result != null && result.getState() == 10006) {
                    SnackBarUtils.showError(NewLoginPhoneActivity.this, R.string.code_error);
                } else if (result != null && result.getState() == 10053) {
                    SnackBarUtils.showError(NewLoginPhoneActivity.this, R.string.support_can_not_error);
                } else {
                    SnackBarUtils.showError(NewLoginPhoneActivity.this, R.string.login_error);
                }

            }

            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> t) {

                try {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Everything below runs only for state 0. Other states in onSuccess close the
                // dialog and show nothing.
                if (t.getState() == 0) {
                    LoginOrReginBean bean = t.getData();
                    // The profile must be stored first, because the crash report id and
                    // postVideoMessage both read the user id from PublicResource afterwards.
                    setUserInfoText(bean);
                    if (!PublicResource.getInstance().getUserId().isEmpty()) {
                        CrashReport.setUserId(PublicResource.getInstance().getUserId());
                    }
                    // Called only after the new token and session key are stored.
                    RetrofitClient.getInstance(NewLoginPhoneActivity.this).resetRetrofitClient();
                    postVideoMessage(PublicResource.getInstance().getUserId());
                    //添加用户行为记录
                    try {
                        // Recording the action is best-effort: an exception is printed and login
                        // continues.
                        UserActionBean userActionBean = new UserActionBean();
                        userActionBean.setAction_id("100");
                        UserActionUtils.getInstance(NewLoginPhoneActivity.this).insertAction(userActionBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Provider type 4 (from onEventMainThread) is reported as 2 and type 5 (from
                    // qqLogin) as 3. For example, a new QQ user fires register with register_type
                    // 3. Only new users also send the Umeng register event.
                    if (t.getData().getIs_register() == 1) {
                        MobclickAgent.onEvent(getApplicationContext(), "register");
                        placeProbe("register", type==4?2:3);
                    } else {
                        placeProbe("login", type==4?2:3);
                    }
                    // MainActivity receives show_dialog true only for a newly registered account
                    // whose is_receive is 1.
                    boolean dialog = false;
                    if (bean.getIs_register() == 1 && bean.getIs_receive() == 1) {
                        //  第三方注册的
                        dialog = true;
                    }

                    // This screen is not finished here, so it stays in the back stack under
                    // MainActivity.
                    startActivity(new Intent(getApplicationContext(), NewMainActivity.class).putExtra("show_dialog", dialog));
                }
            }
        });
    }

    /*
探针
* */
    private void placeProbe(String eventName, int type) {
        // Sends one analytics event with a single field holding the provider code passed in. The
        // field is login_type for "login" and register_type for any other event name.
        JSONObject jsonObject = new JSONObject();
        try {
            if (eventName.equals("login")) {
                jsonObject.put("login_type", type);
            } else {
                jsonObject.put("register_type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(eventName, jsonObject);
    }

    private void setUserInfoText(LoginOrReginBean bean) {
        // Copies the login reply into PublicResource and turns null strings into empty ones, so
        // later reads of those fields need no null check.
        PublicResource.getInstance().setUserId(bean.getUser_id());
        // Only a non-empty id is handed to AppLog.
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            AppLog.setUserUniqueID(PublicResource.getInstance().getUserId());
        }
        PublicResource.getInstance().setSessionKey(bean.getSession_key());
        PublicResource.getInstance().setToken(bean.getAccess_token());
        PublicResource.getInstance().setUserNickName(bean.getUser_nikename());
        PublicResource.getInstance().setUserName(bean.getUser_name() == null ? "" : bean.getUser_name());
        PublicResource.getInstance().setUserRealName(bean.getUser_realname() == null ? "" : bean.getUser_realname());
        PublicResource.getInstance().setUserSign(bean.getUser_autograph() == null ? "" : bean.getUser_autograph());
        PublicResource.getInstance().setUserAgent(bean.getUser_agent() == null ? "" : bean.getUser_agent());
        PublicResource.getInstance().setUserAge(bean.getUser_age() == null ? "" : bean.getUser_age());
        PublicResource.getInstance().setUserLocation(bean.getUser_host_country() == null ? "" : bean.getUser_host_country());
        PublicResource.getInstance().setUserImage(bean.getUser_image() == null ? "" : bean.getUser_image());
        PublicResource.getInstance().setUserIsQuestion(bean.getIs_question());
        PublicResource.getInstance().setUserType(bean.getUser_type());
        PublicResource.getInstance().setUserVersion(bean.getIs_v2_user());
        PublicResource.getInstance().setUserPlaybackMode(bean.getPlayback_mode());
        PublicResource.getInstance().setUserContributor(bean.getUser_contributor());
        // The stored target is never below 900: 600 is stored as 900 and 1200 stays 1200.
        PublicResource.getInstance().setUserTargetDuration(bean.getUser_target_duration() >= 900 ? bean.getUser_target_duration() : 900);
        // Difficulty 1 to 4 maps to level 10 to 40 by exact float comparison, and any other value,
        // such as 2.5, stores 0. ThirdLogin later divides this level by 10 for its request.
        if (bean.getDifficulty() == 1.0f) {
            PublicResource.getInstance().setUserLevel(10.0f);
        } else if (bean.getDifficulty() == 2.0f) {
            PublicResource.getInstance().setUserLevel(20.0f);
        } else if (bean.getDifficulty() == 3.0f) {
            PublicResource.getInstance().setUserLevel(30.0f);
        } else if (bean.getDifficulty() == 4.0f) {
            PublicResource.getInstance().setUserLevel(40.0f);
        } else {
            PublicResource.getInstance().setUserLevel(0.0f);
        }

        // The five reminder times come from the _en_2 fields when the contributor just stored is
        // "en", and from the _zh_2 fields otherwise.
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

    //登录时,设置视频推送的id
    private void postVideoMessage(String userID) {
        // Both callbacks are empty, so the outcome of this request never affects the login or the
        // move to MainActivity.
        RetrofitClient.getInstance(NewLoginPhoneActivity.this).HttpPost(RetrofitClient.apiService.setPushVideoIds(userID), new HttpCallBack(NewLoginPhoneActivity.this) {
            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {

            }

            @Override
            protected void onSuccess(BaseResult t) {

            }
        });
    }

    /*
     微信登录回调
    * */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMainThread(BusMessage busMessage) {

        // MAIN_ORDERED queues delivery on the main thread, so the dialog and request always start
        // from the UI thread. Only id 34 is handled: its message text becomes the openid for
        // ThirdLogin, with type 4 and an empty nickname.
        if (busMessage != null) {
            switch (busMessage.getId()) {
                case 34:
                    showProgressDialog();
                    ThirdLogin(busMessage.getMsg().toString(), 4, "");
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps the subscription alive while this
        // screen is stopped, so a message posted then is still received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen. The isRegistered check stops EventBus from
        // throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /*
    QQ登录回调
   * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded to the QQ SDK only after qqLogin has built a listener. Both SDK
        // calls get that same listener, which is why doComplete checks has_callback.
        if (mTencent != null && listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
            Tencent.handleResultData(intent, listener);
        }


        super.onActivityResult(requestCode, resultCode, intent);
    }

}
