/*
 * Shows the first login screen, which offers WeChat, QQ and phone sign-in under a title that fades
 * between three strings in a loop. WeChat login sends an auth request and then waits for an
 * EventBus message with id 34 that carries the code. QQ login authorizes through the Tencent SDK
 * and fetches the nickname. Both paths end in loginThirdParty, which posts the credential to the
 * server. On success saveUserInfo copies the response into the PublicResource singleton, and push
 * binding, user ID upload and news-time sync then read that stored state, so saving must come
 * first. Phone login is handed to LoginSecondActivity with the same close flags.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfoDetail;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginFirstActivity extends BaseActivity {
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_facebook)
    RelativeLayout rlFacebook;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    private IWXAPI wxApi;
    private AuthInfo weiboAuthInfo;
    /**
     * canNotClose hides the back button, closes every other tracked activity and swallows the back
     * key, while canClose only changes where a successful login navigates. Both come from intent
     * extras and are passed on to LoginSecondActivity.
     */
    private boolean canNotClose, canClose;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    // 记录提示文案当前索引
    private int titleIndex;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Titles shown in rotation, picked by titleIndex % 3, so the array must keep exactly three
     * entries or the modulus must change with it.
     */
    private int[] titleIds = {R.string.login_title_1, R.string.login_title_2, R.string.login_title_3};
    /**
     * Replaced on each showProgressDialog call, so the dismiss checks only reach the most recently
     * created dialog.
     */
    private AlertDialog progressDialog;

    private Tencent tencent;
    private IUiListener uiListener;
    /**
     * Reset on every QQ button click and set by the first doComplete, so a repeated completion for
     * the same attempt is ignored.
     */
    private boolean loginHandled;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_first);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        // Both default to false when the extra is absent, which leaves the back button visible and
        // the back key working.
        canNotClose = getIntent().getBooleanExtra("can_not_close", false);
        canClose = getIntent().getBooleanExtra("can_close", false);
        if (canNotClose) {
            iv_back.setVisibility(View.GONE);
            // Closes every other tracked activity, so this screen is the only one left.
            FinishActivityManager.getManager().finishAllActivityExceptOne(LoginFirstActivity.class);
        } else
            iv_back.setVisibility(View.VISIBLE);
        startTitleAnimation();
        // 获取QQ登录实例
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // 微博授权信息
        weiboAuthInfo = new AuthInfo(LoginFirstActivity.this, "YOUR_WEIBO_APP_KEY", "https://m.app.example/callback.html", "all");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the WeChat app is not installed, no auth request is sent and the user only
                // sees a toast.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show(LoginFirstActivity.this, R.string.no_wechat);
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // The result does not come back to this listener. It arrives later as the
                    // EventBus message handled in onEventMainThread.
                    wxApi.sendReq(req);
                }
            }
        });
        // QQ登录
        rlFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh listener is built on each click, so onActivityResult forwards results to
                // the listener of the latest attempt.
                loginHandled = false;
                uiListener = new BaseUiListener() {
                    @Override
                    protected void doComplete(JSONObject response) {
                        if (loginHandled) {
                            return; // 已处理过，忽略重复回调
                        }
                        loginHandled = true; // 标记已处理

                        showProgressDialog();
                        // The first response is the authorization result. Its openid, access token
                        // and expiry must be set on the Tencent object before UserInfo can build a
                        // token for the profile call.
                        QQUserInfo userInfo = new Gson().fromJson(String.valueOf(response), QQUserInfo.class);

                        // 将授权数据更新到tencent对象中，后续获取用户信息才能执行
                        tencent.setOpenId(userInfo.getOpenid());
                        tencent.setAccessToken(userInfo.getAccess_token(), userInfo.getExpires_in());
                        // 获取QQ用户信息
                        UserInfo info = new UserInfo(LoginFirstActivity.this, tencent.getQQToken());
                        info.getUserInfo(new BaseUiListener() {
                            @Override
                            public void doComplete(JSONObject response) {
                                // Only the nickname is taken from the profile. The openid is sent
                                // as the credential with register type 5, while the WeChat path
                                // uses 4.
                                String nicknames = new Gson().fromJson(String.valueOf(response), QQUserInfoDetail.class).getNickname();
                                String openid = userInfo.getOpenid();
                                loginThirdParty(openid, 5, nicknames);
                            }

                            @Override
                            public void onError(UiError uiError) {
                                super.onError(uiError);
                                // On a profile failure only the dialog closes and loginHandled
                                // stays true, so another attempt needs a new click, which resets
                                // the flag.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(UiError uiError) {
                        super.onError(uiError);
                        // Authorization errors show a toast without opening the progress dialog,
                        // which appears only after a completed authorization.
                        ToastUtils.show(LoginFirstActivity.this, R.string.access_denied);
                    }

                    @Override
                    protected void cancel() {// 取消登录
                        Logs.e("cancel");
                    }
                };
                // 调用登录的api，specifyScope=all
                tencent.login(LoginFirstActivity.this, "all", uiListener);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the close flags so the phone login screen applies the same back-key and
                // navigation rules.
                startActivity(new Intent(LoginFirstActivity.this, LoginSecondActivity.class).putExtra("can_not_close", canNotClose).putExtra("can_close", canClose));
            }
        });
        // Logs out the Tencent instance once at creation, after the click listeners are set and
        // before any QQ login can start.
        tencent.logout(this);
    }

    // 标题轮播动画
    private void startTitleAnimation() {
        // 默认初始数据
        tvTitle.setText(titleIds[titleIndex]);
        // One cycle is a 2 s pause, a 500 ms fade to 20% opacity, an index increment, then a 500
        // ms fade back in with the next text, and it repeats. Example: index 0 shows the first
        // title; after the first fade-out the index is 1 and fade-in shows titleIds[1]; after the
        // third fade-out it is 3, and 3 % 3 = 0 shows the first title again.
        fadeOutAnimation = new AlphaAnimation(1, 0.2f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The index only grows; the modulus applied at fade-in start keeps the lookup
                // inside the array.
                titleIndex++;
                tvTitle.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeInAnimation = new AlphaAnimation(0.2f, 1);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setInterpolator(new LinearInterpolator());
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text is swapped while the view is at its dimmest, so the change is masked by
                // the fade.
                tvTitle.setText(titleIds[titleIndex % 3]);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 延时2秒开始滚动
                tvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.startAnimation(fadeOutAnimation);
                    }
                }, 2 * 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 延时2秒开始滚动
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTitle.startAnimation(fadeOutAnimation);
            }
        }, 2 * 1000);
    }

    // 微信
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMainThread(BusMessage event) {
        // Only id 34 is handled. Its message holds the WeChat credential, which is sent as the
        // code with register type 4 and an empty nickname.
        if (event != null && event.getId() == 34) {// 微信登录
            showProgressDialog();
            loginThirdParty(event.getMsg().toString(), 4, "");
        }
    }

    private void loginThirdParty(final String code, final int registerType, final String nikename) {
        // Sends the register type, the credential, the nickname, the constant "2" and the inviter
        // ID from PublicResource. Both callbacks close the progress dialog first, and the
        // try/catch keeps a failed dismiss from stopping the rest of the handler.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAuthLogin(String.valueOf(registerType), code, nikename, "2", PublicResource.getInstance().getInviteUserId()), new HttpCallBack<LoginOrReginBean>(this) {
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<LoginOrReginBean> errorResult) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // State 10068 opens LoginSecondActivity in bind mode with the type, credential and
                // nickname, so this third-party login can be finished there. States 10006 and
                // 10053 each show their own long toast, and any other state shows the generic
                // login error.
                int state = errorResult.getState();
                if (state == 10068) {// 第三方登录后未绑定手机号、需要绑定手机号才能登录
                    startActivity(new Intent(LoginFirstActivity.this, LoginSecondActivity.class).putExtra("register_type", String.valueOf(registerType)).putExtra("code", code).putExtra("auth_user_nikename", nikename).putExtra("bind", true).putExtra("can_not_close", canNotClose).putExtra("can_close", canClose));
                } else if (state == 10006) {
                    ToastUtils.showLong(LoginFirstActivity.this, R.string.code_error);
                } else if (state == 10053) {
                    ToastUtils.showLong(LoginFirstActivity.this, R.string.support_can_not_error);
                } else {// 登录失败
                    ToastUtils.showLong(LoginFirstActivity.this, R.string.login_error);
                }
            }

            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-zero state on the success path only closes the dialog; the screen stays
                // open and no message is shown.
                if (result.getState() == 0) {
                    LoginOrReginBean reginOrLogin = result.getData();
                    // Order matters: saveUserInfo stores the user ID, nickname and news times that
                    // registerXgPush, reportUserId, syncNewsTimes and the nickname checks below
                    // all read.
                    saveUserInfo(reginOrLogin);
                    // 绑定信鸽
                    registerXgPush();
                    // Called only after the session key and token have been stored in
                    // PublicResource.
                    RetrofitClient.getInstance(LoginFirstActivity.this).resetRetrofitClient();
                    //上传用户ID
                    reportUserId(PublicResource.getInstance().getUserId());
                    //同步资讯时间
                    syncNewsTimes();
                    //检查HomeActivity是否已存在
                    boolean homeIsOpen = FinishActivityManager.getManager().hasActivity(HomeActivity.class);
                    // Records action "100" locally. A failure here is only printed and does not
                    // block navigation.
                    try {
                        UserActionBean dbInfo = new UserActionBean();
                        dbInfo.setAction_id("100");
                        UserActionUtils.getInstance(LoginFirstActivity.this).insertAction(dbInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If Home is open and canClose is set, Home is kept and UpdateUserInfoActivity
                    // opens only for an empty nickname. If Home is open without canClose, Home is
                    // closed and restarted. If there is no Home, it is started. In the last two
                    // cases an empty nickname also opens UpdateUserInfoActivity after Home, so it
                    // sits on top.
                    if (homeIsOpen) {
                        if (canClose) {//可关闭
                            if (PublicResource.getInstance().getUserNickName().isEmpty()) {
                                startActivity(new Intent(LoginFirstActivity.this, UpdateUserInfoActivity.class));
                            }
                        } else {
                            //关闭HomeActivity
                            FinishActivityManager.getManager().finishActivity(HomeActivity.class);
                            //启动HomeActivity
                            startActivity(new Intent(LoginFirstActivity.this, HomeActivity.class));
                            if (PublicResource.getInstance().getUserNickName().isEmpty()) {
                                //启动UpdateUserInfoActivity
                                startActivity(new Intent(LoginFirstActivity.this, UpdateUserInfoActivity.class));
                            }
                        }
                    } else {
                        //昵称为空时需要完善用户信息
                        if (PublicResource.getInstance().getUserNickName().isEmpty()) {
                            startActivity(new Intent(LoginFirstActivity.this, HomeActivity.class));
                            startActivity(new Intent(LoginFirstActivity.this, UpdateUserInfoActivity.class));
                        } else {
                            startActivity(new Intent(LoginFirstActivity.this, HomeActivity.class));
                        }
                    }
                    // Ids 22 and 21 are broadcast after every successful login, whichever
                    // navigation branch ran, and then this screen closes.
                    EventBus.getDefault().post(new BusMessage(22, null));
                    EventBus.getDefault().post(new BusMessage(21, null));
                    finish();
                }
            }
        });
    }

    private void registerXgPush() {
        // Push registration is skipped when no user ID was saved. The ID is read again inside the
        // callback when binding the account.
        String mUserId = PublicResource.getInstance().getUserId();
        if (!mUserId.isEmpty()) {
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // Binding and tagging run only after registration succeeds, and failures at
                    // either step are silently ignored.
                    XGPushManager.bindAccount(getApplicationContext(), PublicResource.getInstance().getUserId(), new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            XGPushManager.setTag(getApplicationContext(), "android6");
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                }
            });
        }
    }

    /**
     * 用户登录后需要将用户信息保存
     *
     * @param data 登录返回的用户信息
     */
    static void saveUserInfo(LoginOrReginBean data) {
        // Static and independent of activity state, so other classes in this package can call it
        // with a login response. Null string fields become empty strings, which keeps the later
        // isEmpty() nickname checks from throwing.
        PublicResource.getInstance().setUserId(data.getUser_id());
        PublicResource.getInstance().setSessionKey(data.getSession_key());
        PublicResource.getInstance().setToken(data.getAccess_token());
        //用户昵称
        String userName = data.getUser_nikename() == null ? "" : data.getUser_nikename();
        PublicResource.getInstance().setUserNickName(userName);
        String userRealName = data.getUser_name() == null ? "" : data.getUser_name();
        PublicResource.getInstance().setUserName(userRealName);
        String realName = data.getUser_realname() == null ? "" : data.getUser_realname();
        PublicResource.getInstance().setUserRealName(realName);
        //用户签名
        String userSign = data.getUser_autograph() == null ? "" : data.getUser_autograph();
        PublicResource.getInstance().setUserSign(userSign);
        String userAgent = data.getUser_agent() == null ? "" : data.getUser_agent();
        PublicResource.getInstance().setUserAgent(userAgent);
        //用户年龄
        String userAge = data.getUser_age() == null ? "" : data.getUser_age();
        PublicResource.getInstance().setUserAge(userAge);
        //用户位置
        String userLocation = data.getUser_host_country() == null ? "" : data.getUser_host_country();
        PublicResource.getInstance().setUserLocation(userLocation);
        //用户头像
        String userImage = data.getUser_image() != null ? data.getUser_image() : "";
        PublicResource.getInstance().setUserImage(userImage);
        PublicResource.getInstance().setUserIsQuestion(data.getIs_question());
        PublicResource.getInstance().setUserType(data.getUser_type());
        PublicResource.getInstance().setUserContributor(data.getUser_contributor());
        //难度
        if (data.getDifficulty() == 1) {
            // Difficulty 1 to 4 maps to level 10, 20, 30 or 40; any other value, such as 0 or 5,
            // falls back to 10.
            PublicResource.getInstance().setUserLevel(10);
        } else if (data.getDifficulty() == 2) {
            PublicResource.getInstance().setUserLevel(20);
        } else if (data.getDifficulty() == 3) {
            PublicResource.getInstance().setUserLevel(30);
        } else if (data.getDifficulty() == 4) {
            PublicResource.getInstance().setUserLevel(40);
        } else {
            PublicResource.getInstance().setUserLevel(10);
        }
        //用户已经登录
        PublicResource.getInstance().setIsNoReg(true);

        //同步新资讯
        if (PublicResource.getInstance().getUserContributor().equals("en")) {
            // The contributor value saved above picks the set: exactly "en" stores the English
            // timestamps, and any other value stores the Chinese ones.
            PublicResource.getInstance().setLookSystemNewstime(data.getNews_time_en_2());
            PublicResource.getInstance().setLookOhterNewstime(data.getAssistant_time_en_2());
            PublicResource.getInstance().setLookCommentNewsTime(data.getComment_remind_en_2());
            PublicResource.getInstance().setLookLikeNewsTime(data.getLike_remind_en_2());
            PublicResource.getInstance().setLookFansNewsTime(data.getFollow_remind_en_2());
        } else {
            PublicResource.getInstance().setLookSystemNewstime(data.getNews_time_zh_2());
            PublicResource.getInstance().setLookOhterNewstime(data.getAssistant_time_zh_2());
            PublicResource.getInstance().setLookCommentNewsTime(data.getComment_remind_zh_2());
            PublicResource.getInstance().setLookLikeNewsTime(data.getLike_remind_zh_2());
            PublicResource.getInstance().setLookFansNewsTime(data.getFollow_remind_zh_2());
        }
    }

    /**
     * 上传用户ID
     *
     * @param userId 用户ID
     */
    private void reportUserId(String userId) {
        // Both callbacks are empty, so an upload failure is neither reported nor retried.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.uploadUserId(userId), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult errorResult) {
            }

            @Override
            protected void onSuccess(BaseResult result) {

            }
        });
    }

    /**
     * 同步新资讯
     */
    private void syncNewsTimes() {
        // Sends the five news times that saveUserInfo just stored, along with the fixed arguments
        // "2", "en", "1" and an empty string. The response is ignored.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.prepareUserMsgData(PublicResource.getInstance().getUserId(), PublicResource.getInstance().getLookSystemNewsTime(), PublicResource.getInstance().getLookOthermNewsTime(), PublicResource.getInstance().getLookLikeNewsTime(),
                PublicResource.getInstance().getLookCommentNewsTime(), PublicResource.getInstance().getLookFansNewsTime(), "2", "en", "1", ""), new HttpCallBack(this) {
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult errorResult) {
            }

            @Override
            protected void onSuccess(BaseResult result) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the Tencent SDK so the QQ authorization reaches uiListener, which
        // stays null until the QQ button is clicked. Both calls use the same listener, and
        // loginHandled keeps a second completion from starting another login.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        Tencent.handleResultData(data, uiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is kept across onStop, so this check avoids registering twice when the
        // activity starts again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here instead of in onStop means a WeChat result posted while another
        // screen covers this one still arrives.
        EventBus.getDefault().unregister(this);
        if (tvTitle != null)
            tvTitle.clearAnimation();
        if (fadeOutAnimation != null)
            fadeOutAnimation.cancel();
        if (fadeInAnimation != null)
            fadeInAnimation.cancel();
    }

    //加载中进度弹窗
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.login_progress);
        // Touches outside the dialog do not dismiss it; the login and profile callbacks close it.
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the screen cannot be closed, the back key is consumed so the user cannot leave
        // without logging in.
        if (keyCode == KeyEvent.KEYCODE_BACK && canNotClose) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
