/*
 * Screen that shows which WeChat, QQ and phone accounts are linked to the current user, and lets
 * the user link or unlink them. onCreate binds an AccountViewModel to the layout and registers
 * this activity as that view model's click listener. It then starts loading the linked accounts
 * with getThirdAccount and prepares the QQ and WeChat SDK handles. Link requests reach bindAccount
 * in two ways: a QQ login listener that also fetches the nickname, and EventBus message 34, whose
 * text is used as the WeChat openId. After a successful unbind, or on EventBus message 82, the
 * list is reloaded and setView rewrites the view model's flags.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityAccountNewBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnViewModelListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.QQUserInfoDetail;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AccountNewActivity extends BaseActivity implements OnViewModelListener {
    private Tencent mTencent;
    /**
     * QQ login listener. It is created anew in each onClickQq call and is also passed to the
     * Tencent result handlers in onActivityResult, so it stays null until a QQ login has started.
     */
    private IUiListener listener;
    private IWXAPI api;
    private ActivityAccountNewBinding binding;
    private AccountViewModel accountViewModel;
    /**
     * Makes the QQ login completion run only once per attempt; it is reset to false before each
     * login.
     */
    private boolean has_callback;
    /**
     * Progress dialog shown while a link request is in flight, and bindAccount dismisses it on
     * either outcome. The unbind and refusal dialogs use their own local variables instead.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_new);
        accountViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AccountViewModel.class);
        // The view model reports clicks back through OnViewModelListener, which is why
        // onClickPhone, onClickWeChat and onClickQq are implemented here.
        accountViewModel.setOnViewModelListener(this);
        binding.setAccount(accountViewModel);
        // A lifecycle owner is needed so that LiveData fields such as b_phone refresh the bound
        // views.
        binding.setLifecycleOwner(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));

        // Starts the first load of linked accounts; the result arrives later, asynchronously,
        // through setView.
        getThirdAccount();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The app must be registered with the WeChat API before sendReq in onClickWeChat can start
        // an authorization.
        api.registerApp("YOUR_WECHAT_APP_ID");

    }


    /**
     * Sends a link request for openId with the given type: 4 for WeChat and 5 for QQ in this file.
     * An empty string and "86" are passed as fixed extra fields. Both callbacks close the progress
     * dialog and choose a message from the state: 100000 gives bind_success, 10066 gives has_bind,
     * 10072 gives has_bind_third, and any other state gives net_error.
     */
    private void bindAccount(String openId, int type, String nickName) {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.bindAuthAccount(PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserName(), String.valueOf(type), openId, nickName, "", "86"), new HttpCallBack(AccountNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult bean) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (bean.getState() == 100000) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.bind_success);
                } else if (bean.getState() == 10066) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.has_bind);
                } else if (bean.getState() == 10072) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.has_bind_third);
                } else {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.net_error);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // On this path, a 100000 state also reloads the account list, so the new link
                // shows up.
                if (result.getState() == 100000) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.bind_success);
                    getThirdAccount();
                } else if (result.getState() == 10066) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.has_bind);

                } else if (result.getState() == 10072) {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.has_bind_third);
                } else {
                    SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.net_error);
                }
            }
        });
    }

    /**
     * Fetches every linked account for the current user id. Only state 0 updates the view; a
     * failure is ignored and leaves the previous display in place.
     */
    private void getThirdAccount() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getUserAuthInfo(PublicResource.getInstance().getUserId()), new HttpCallBack<List<AccountBean>>(AccountNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult<List<AccountBean>> bean) {
                if (bean.getState() == 0) {
                    setView(bean.getData());
                }

            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<List<AccountBean>> result) {

            }
        });
    }

    /**
     * Rebuilds the view model's account state from scratch. First all three slots get empty
     * AccountBean objects and the flags are cleared, so any type missing from data shows as
     * unlinked. register_type 4 fills the WeChat slot, 5 the QQ slot and 1 the phone slot, and
     * when a type repeats the later entry wins. For example, data with types [1, 5] ends with
     * b_wei false, b_qq true and b_phone true.
     */
    private void setView(List<AccountBean> data) {
        accountViewModel.b_wei = false;
        accountViewModel.b_qq = false;
        accountViewModel.setPhoneAccount(new AccountBean());
        accountViewModel.setWeChatAccount(new AccountBean());
        accountViewModel.setQqAccount(new AccountBean());
        boolean b_phone = false;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getRegister_type() == 4) {
                    accountViewModel.setWeChatAccount(data.get(i));
                    accountViewModel.b_wei = true;
                }
                if (data.get(i).getRegister_type() == 5) {
                    accountViewModel.setQqAccount(data.get(i));
                    accountViewModel.b_qq = true;
                }
                if (data.get(i).getRegister_type() == 1) {
                    b_phone = true;
                    accountViewModel.setPhoneAccount(data.get(i));
                }
            }
            // b_phone is LiveData and is set only when data is non-null. With null data it keeps
            // its old value, while b_wei and b_qq have already been cleared.
            accountViewModel.b_phone.setValue(b_phone);

        }
    }

    /**
     * Shown when an unlink is refused because neither of the other account flags is set.
     */
    private void canNotUnbindAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.can_not_unbind);
        builder.setPositiveButton(R.string.btn_confirm, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Stores the dialog in the alertDialog field so the bindAccount callbacks can dismiss it. A
     * touch outside does not close it.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.login_progress);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Confirms an unlink of type 4 or 5. Each button posts a user action whose code depends on the
     * type, but only confirm goes on to unBind.
     */
    private void showAlert(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.unbind_message);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                UserActionPost.getInstance(getApplicationContext()).sendPost(type == 4 ? 201 : 197, 47);
            }
        });
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                UserActionPost.getInstance(getApplicationContext()).sendPost(type == 4 ? 202 : 198, 47);


                dialog.dismiss();
                unBind(type);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks the server to remove the link of the given type. On state 0 the list is reloaded, and
     * for QQ (type 5) the local Tencent session is also logged out. A non-zero state shows
     * nothing, and a request failure shows net_error.
     */
    private void unBind(int type) {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.relieveBind(PublicResource.getInstance().getUserId(), String.valueOf(type)), new HttpCallBack(AccountNewActivity.this) {
            @Override
            protected void onSuccess(BaseResult bean) {
                if (bean.getState() == 0) {
                    getThirdAccount();
                    if (type == 5) {
                        mTencent.logout(AccountNewActivity.this);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.net_error);

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs every time the screen returns, and EventBus throws if the same subscriber
        // registers twice, so the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destruction. It is not removed in
        // onStop, so events also arrive while the screen is in the background.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes QQ login results to the Tencent SDK, which delivers them to the listener created
        // in onClickQq.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        Tencent.handleResultData(data, listener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Message 82 reloads the account list. Message 34 sends a type 4 link that uses the
        // message text as the openId and has no nickname.
        if (event.getId() == 82) {
            if (binding != null) {
                getThirdAccount();
            }
        } else if (event.getId() == 34) {
            showProgressDialog();
            bindAccount(event.getMsg().toString(), 4, "");
        }
    }

    @Override
    public void onClickPhone(boolean b, boolean b_wechat, boolean b_qq) {
        // Opens the phone binding screen only when b is false; otherwise the click does nothing.
        if (!b) {
            startActivity(new Intent(this, BindPhoneActivity.class));
        }
    }

    @Override
    public void onClickWeChat(boolean b, boolean b_wechat, boolean b_qq) {
        // If WeChat is already linked, the click means unlink, which is allowed only when b or
        // b_qq is also set and refused otherwise. If WeChat is not linked, the click starts a
        // WeChat authorization request.
        if (b_wechat) {
            if (b || b_qq) {
                UserActionPost.getInstance(getApplicationContext()).sendPost(200, 47);
                showAlert(4);
            } else {
                canNotUnbindAlert();
            }

        } else {
            UserActionPost.getInstance(getApplicationContext()).sendPost(199, 47);
            // Without the WeChat app, the user gets a message and no request is sent.
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.no_wechat);
                return;
            }

            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for access to the user's profile, and WeChat returns the state
            // value with its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);

        }
    }

    @Override
    public void onClickQq(boolean b, boolean b_weixin, boolean b_qq) {
        // Follows the same rule as WeChat: an already-linked QQ account can be unlinked only when
        // b or b_weixin is also set.
        if (b_qq) {
            if (b || b_weixin) {
                UserActionPost.getInstance(getApplicationContext()).sendPost(196, 47);

                showAlert(5);
            } else {
                canNotUnbindAlert();
            }
        } else {
            UserActionPost.getInstance(getApplicationContext()).sendPost(195, 47);

            // Reset before each login so that the new listener accepts its first completion.
            has_callback = false;
            listener = new BaseUiListener() {
                @Override
                protected void doComplete(JSONObject values) {

                    // onActivityResult passes the same result to both onActivityResultData and
                    // handleResultData, so a second completion would send a duplicate bind. This
                    // flag ignores that second call.
                    if (has_callback) return;
                    has_callback = true;
                    showProgressDialog();
                    Gson gson = new Gson();
                    // The login response's openid and access token are copied into mTencent,
                    // because the UserInfo built below reads the QQToken from it.
                    final QQUserInfo bean1 = gson.fromJson(String.valueOf(values), QQUserInfo.class);
                    mTencent.setOpenId(bean1.getOpenid());
                    mTencent.setAccessToken(bean1.getAccess_token(), bean1.getExpires_in());

                    UserInfo userInfo = new UserInfo(AccountNewActivity.this, mTencent.getQQToken());
                    // Fetches the QQ profile and uses only its nickname, which is sent with the
                    // openid from the login step to bindAccount as type 5.
                    userInfo.getUserInfo(new BaseUiListener() {
                        @Override
                        public void doComplete(final JSONObject values) {
                            String s = new Gson().fromJson(String.valueOf(values), QQUserInfoDetail.class).getNickname();
                            String openid = bean1.getOpenid();
                            bindAccount(openid, 5, s);

                        }

                        @Override
                        public void onError(UiError e) {
                            super.onError(e);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            SnackBarUtils.showSuccess(AccountNewActivity.this, R.string.access_denied);
                        }
                    });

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
            // Starts QQ login with scope "all"; results come back through onActivityResult to this
            // listener.
            mTencent.login(this, "all", listener);
        }
    }

    @Override
    public void onClickLogout() {
        // Logout is handled on the web screen, which is selected by the type extra 21.
        startActivity(new Intent(this, WebNewActivity.class).putExtra("type", 21));
    }
}
