/*
 * Runs the phone-number sign-in screen. A tap on the code text asks the server to text a code and
 * starts a 60-second countdown; a tap on login checks the terms box, number and code, then has the
 * server verify the code, after which bindAccount or signIn runs. signIn stores the returned user
 * and hands over to openHome. tvSmsCode and tvLogin are made unclickable while their requests run
 * and clickable again on each failure path, so taps during a request do nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录: the phone number gets a text-message code, and phone and code sign the user in.
 * Opened with bind=true after a third-party login whose account has no phone yet; the phone is
 * then bound to that account (register_type, code, auth_user_nikename) first.
 */
public class LoginSecondActivity extends BaseActivity {

    EditText etSmsCode;
    TextView tvSmsCode;
    TextView tvXieyi;
    Button tvLogin;
    LinearLayout ll_bg;
    CheckBox radio_button;
    ImageView ivBack;
    EditText etPhone;
    TextView tvTitle;
    ImageView et_iphone_del;

    /**
     * From can_close: when true and the home screen is already open, openHome leaves it in place.
     */
    private boolean canClose;
    /**
     * From the bind extra; when true, a verified code leads to bindAccount before signIn.
     */
    private boolean bind;
    private String registerType;
    private String code;
    private String authNickname;
    /**
     * Captured when login passes its checks; bindAccount and signIn use this copy, so edits to the
     * field while requests run do not change the number used.
     */
    private String verifiedPhone;

    /**
     * Writes the whole seconds left into tvSmsCode each second; onFinish makes it clickable again
     * with the re-get text. Started only when the server accepts the request, cancelled in
     * onDestroy.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSmsCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvSmsCode.setClickable(true);
            tvSmsCode.setText(R.string.re_get);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_second);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        Intent intent = getIntent();
        canClose = intent.getBooleanExtra("can_close", false);
        bind = intent.getBooleanExtra("bind", false);
        registerType = intent.getStringExtra("register_type");
        code = intent.getStringExtra("code");
        authNickname = intent.getStringExtra("auth_user_nikename");
        // Where the login may not be left, there is no way back.
        ivBack.setVisibility(intent.getBooleanExtra("can_not_close", false) ? View.GONE : View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        tvXieyi.setText(R.string.login_tip);

        // The clear button starts hidden; the watcher shows it only while the phone field holds
        // text.
        et_iphone_del.setVisibility(View.GONE);
        et_iphone_del.setOnClickListener(v -> etPhone.setText(""));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_iphone_del.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        tvSmsCode.setOnClickListener(v -> sendSms());
        tvLogin.setOnClickListener(v -> login());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void sendSms() {
        // The code is only asked for an 11-digit number.
        if (phone().length() != 11) {
            return;
        }
        // Stays unclickable after state 0 until the timer's onFinish; any other state or a failed
        // call re-enables it at once.
        tvSmsCode.setClickable(false);
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getPhoneCode(phone()),
                new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            Toast.makeText(getApplicationContext(), String.format(getResources().getString(R.string.has_send_code_to_phone), phone()),
                                    Toast.LENGTH_SHORT).show();
                            timer.start();
                        } else {
                            tvSmsCode.setClickable(true);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        tvSmsCode.setClickable(true);
                    }
                });
    }

    private void login() {
        String smsCode = etSmsCode.getText().toString().trim();
        // The user must agree to the terms, and phone and code must be filled in.
        if (!radio_button.isChecked()) {
            ToastUtils.show(this, R.string.login_tip);
            return;
        }
        if (phone().length() != 11 || smsCode.isEmpty()) {
            ToastUtils.show(this, R.string.code_error);
            return;
        }
        tvLogin.setClickable(false);
        verifiedPhone = phone();
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.inspectPhoneCode(verifiedPhone, smsCode),
                new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // A non-zero state rejects the code; state 0 leads to binding or straight
                        // to sign-in, chosen by the bind extra.
                        if (baseResult.getState() != 0) {
                            tvLogin.setClickable(true);
                            ToastUtils.show(LoginSecondActivity.this, R.string.code_error);
                        } else if (bind) {
                            // The code is passed on because the bind request sends it again with
                            // the account values.
                            bindAccount(smsCode);
                        } else {
                            signIn();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        tvLogin.setClickable(true);
                        ToastUtils.show(LoginSecondActivity.this, R.string.code_error);
                    }
                });
    }

    /**
     * Binds the phone to the third-party account, then signs in with the phone.
     */
    private void bindAccount(String smsCode) {
        // Sends the current user id, the verified number, the intent's third-party values, the
        // code and a fixed "86"; signIn follows only on state 0.
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.bindAuthAccount(
                PublicResource.getInstance().getUserId(), verifiedPhone, registerType, code, authNickname, smsCode, "86"),
                new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            signIn();
                        } else {
                            tvLogin.setClickable(true);
                            // State 10072 picks has_bind_third; any other non-zero state picks
                            // has_bind.
                            ToastUtils.show(LoginSecondActivity.this, baseResult.getState() == 10072 ? R.string.has_bind_third : R.string.has_bind);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        tvLogin.setClickable(true);
                        ToastUtils.show(LoginSecondActivity.this, R.string.bind_fail_try);
                    }
                });
    }

    private void signIn() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.loginNew(verifiedPhone),
                new HttpCallBack<LoginOrReginBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {
                        // Re-enabled before the state check, so the button is clickable again on
                        // success as well as on error.
                        tvLogin.setClickable(true);
                        if (baseResult.getState() == 0) {
                            LoginFirstActivity.saveUserInfo(baseResult.getData());
                            RetrofitClient.getInstance(getApplicationContext()).resetRetrofitClient();
                            openHome();
                        } else {
                            ToastUtils.show(LoginSecondActivity.this, R.string.login_error);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        tvLogin.setClickable(true);
                        // baseResult is checked for null before its state is read; 10053 selects
                        // support_can_not_error, anything else login_error.
                        ToastUtils.show(LoginSecondActivity.this,
                                baseResult != null && baseResult.getState() == 10053 ? R.string.support_can_not_error : R.string.login_error);
                    }
                });
    }

    /**
     * As after the other logins: a login opened over the home screen just closes; otherwise the
     * home screen opens fresh. A user without a nickname is asked to complete the profile.
     */
    private void openHome() {
        // Home open and canClose true: nothing started. Home open and canClose false: old home
        // finished, a new one started. Home not open: started whatever canClose is.
        boolean homeIsOpen = FinishActivityManager.getManager().hasActivity(HomeActivity.class);
        if (!homeIsOpen || !canClose) {
            if (homeIsOpen) {
                FinishActivityManager.getManager().finishActivity(HomeActivity.class);
            }
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Started after the home screen, so the profile screen opens above it.
        if (PublicResource.getInstance().getUserNickName().isEmpty()) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class));
        }
        // Any first login screen is closed as well, and both bus messages go out before this
        // screen finishes.
        FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
        EventBus.getDefault().post(new BusMessage(22, null));
        EventBus.getDefault().post(new BusMessage(21, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to tvSmsCode once the screen is destroyed.
        timer.cancel();
    }
}
