/*
 * Runs the SMS code step of phone sign-in, or of binding a phone to the current account when the
 * "bind" extra is set. The phone, the mode flags and the shared progress dialog are read or
 * created here, and the network callbacks use them. A 60 second countdown gates the resend link,
 * and a text watcher enables the confirm button only at six characters. A tap on the button goes
 * either to bindThird, or to checkCode and then to toLogin or toRegister depending on isRegister.
 * A successful login or registration writes the returned profile into the PublicResource
 * singleton, closes the earlier login screens and opens NewMainActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_reget)
    TextView tvReget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_phone_from)
    TextView tvPhoneFrom;
    @BindView(R.id.tv_title_below)
    TextView tvTitleBelow;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Number taken from the "phone" Intent extra; it is sent with every code, login, register and
     * bind request on this screen.
     */
    private String phone;
    /**
     * Holds only the latest progress dialog built by showProgressDialog; the network callbacks
     * dismiss it through this field after checking isShowing.
     */
    private AlertDialog alertDialog;
    /**
     * When true, the button runs bindThird instead of checkCode, and onCreate hides the agreement
     * text and relabels the screen.
     */
    private boolean bind;
    /**
     * Chosen by the previous screen; after a valid code it decides between toRegister and toLogin.
     */
    private boolean isRegister;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone_code);
        ButterKnife.bind(this);
        // Both boolean extras default to false, so an Intent without them runs the plain login
        // path.
        phone = getIntent().getStringExtra("phone");
        bind = getIntent().getBooleanExtra("bind", false);
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        toolbar.setTitle("");
        // The toolbar's navigation icon closes the screen, while rlBack below only hides the
        // keyboard and leaves the screen open.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
        // Half a second after creation this shows the "code sent" toast, opens the keyboard and
        // starts the countdown. No SMS request is made from this screen until the resend link is
        // tapped, so the first toast does not wait on any response.
        btnLogin.postDelayed(new Runnable() {
            @Override
            public void run() {
                String str = String.format(getResources().getString(R.string.has_send_code_to_phone), phone);
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                InputTools.showKeyboard(etCode);
                if (timer != null) {
                    timer.start();
                }
            }
        }, 500);
        // Bind mode replaces the button text and the subtitle with fixed Chinese strings and hides
        // the agreement line, because no account is being created.
        if (bind) {
            tvXieyi.setVisibility(View.GONE);
            btnLogin.setText("确认");
            tvPhoneFrom.setText("为防止帐号丢失及方便找回，请绑定手机号");
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                InputTools.hideKeyboard(etCode);
            }
        });
        // The resend link turns itself off before the request so it cannot be tapped twice. Only
        // the timer's onFinish turns it back on, 60 seconds later.
        tvReget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                tvReget.setClickable(false);
                sendSms();
                if (timer != null) {
                    timer.start();
                }
            }
        });
        // The button is disabled and the progress dialog shown before the request, which blocks
        // double submits. Each callback of the chosen request sets it clickable again.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                showProgressDialog();
                btnLogin.setClickable(false);
                if (bind) {
                    bindThird();
                } else {
                    checkCode();
                }

            }
        });
        // Set after the listeners, which made both clickable again: the resend stays off during
        // the countdown, the login until a code is typed.
        tvReget.setClickable(false);
        btnLogin.setClickable(false);
        initView();
    }

    /**
     * Posts the phone and the trimmed code. State 0 keeps the dialog open and moves on to
     * toRegister or toLogin, which dismiss it themselves. Any other state in onSuccess closes the
     * dialog and shows the code error message.
     */
    private void checkCode() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.inspectPhoneCode(phone,
                etCode.getText().toString().trim()), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                btnLogin.setClickable(true);
                if (baseResult.getState() == 0) {
                    if (isRegister) {
                        toRegister(phone);
                    } else {
                        toLogin(phone);
                    }
                } else {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.code_error);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                btnLogin.setClickable(true);
                // In onFailure only state 10006 gets a message. Other failures just close the
                // dialog and re-enable the button.
                if (baseResult.getState() == 10006) {
                    SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.code_error);
                }
            }
        });
    }


    /**
     * Wires up two parts of the screen: the code field's length check, and the two links in the
     * agreement text.
     */
    private void initView() {
        etCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only an exact length of six enables the button and hides the keyboard. For example
            // "12345" or "1234567" leaves the button grey and not clickable, and "123456" enables
            // it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() != 6) {
                    btnLogin.setBackgroundResource(R.drawable.login_unclick_back);
                    btnLogin.setTextColor(getResources().getColor(R.color.white80));
                    btnLogin.setClickable(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.login_click_back);
                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setClickable(true);
                    InputTools.hideKeyboard(etCode);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // The agreement text comes from the login_tip resource. Both spans use fixed character
        // offsets into it, so changing that string's wording or a translation's length moves or
        // breaks the links.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getResources().getString(R.string.login_tip));

        // Opens WebNewActivity with type 2 and draws its range in color_010101 without an
        // underline, so the link looks like plain dark text.
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(NewPhoneCodeActivity.this, WebNewActivity.class).putExtra("type", 2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_010101));
                ds.setUnderlineText(false);
            }
        };

        // Same as the first span, but passes type 1 and covers the second range.
        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(NewPhoneCodeActivity.this, WebNewActivity.class).putExtra("type", 1));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_010101));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link. The end
        // offset is exclusive, so 13 to 17 covers four characters.
        ssb.setSpan(cs, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(cs2, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(ssb);
        // LinkMovementMethod is what sends taps inside the TextView to the ClickableSpan onClick
        // handlers. Without it the spans only change colour.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(ssb);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Requests a new code for the stored phone. Only state 0 shows the toast and reopens the
     * keyboard. Failures are ignored, and the countdown the caller started keeps running.
     */
    private void sendSms() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getPhoneCode(phone),
                new HttpCallBack(this) {

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (baseResult.getState() == 0) {
                            String str = String.format(getResources().getString(R.string.has_send_code_to_phone), phone);
                            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                            InputTools.showKeyboard(etCode);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
    }

    /**
     * Counts down 60 seconds with one tick per second. Created with the activity, so it already
     * exists when onCreate's delayed task and the resend link start it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder. For example, 42500 ms left shows "42s后重新获取".
            tvReget.setText(millisUntilFinished / 1000 + "s" + "后重新获取");
            tvReget.setTextColor(getResources().getColor(R.color.color_9a9a9a));
        }

        @Override
        public void onFinish() {
            // Only this callback makes the resend link clickable again and restores its label and
            // accent colour.
            tvReget.setClickable(true);
            tvReget.setText(R.string.re_get);
            tvReget.setTextColor(getResources().getColor(R.color.e54525));
        }
    };


    private void showProgressDialog() {
        // A new dialog is built on every call and replaces the field. Outside taps cannot close
        // it, so it stays up until a callback dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(NewPhoneCodeActivity.this);
        builder.setView(R.layout.login_progress);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Logs in with the phone alone, because checkCode has already accepted the code. In onSuccess
     * the button and dialog are reset first, so a non-zero state leaves the user on the screen
     * with no message.
     */
    private void toLogin(String phone) {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.loginNew(phone),
                new HttpCallBack<LoginOrReginBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {
                        btnLogin.setClickable(true);
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (baseResult.getState() == 0) {
                            LoginOrReginBean data = baseResult.getData();
                            // The analytics event is sent before setUserInfoText. The event
                            // therefore does not depend on the profile being stored.
                            placeProbe("login", 5);
                            setUserInfoText(data);
                            // These steps need the user id that setUserInfoText has just stored.
                            // The crash reporter gets an id only when that id is non-empty.
                            if (!PublicResource.getInstance().getUserId().isEmpty()) {
                                CrashReport.setUserId(PublicResource.getInstance().getUserId());
                            }
                            // Runs after the new session key and token have been written to
                            // PublicResource. The push request on the next line is made after the
                            // reset.
                            RetrofitClient.getInstance(getApplicationContext()).resetRetrofitClient();
                            postVideoMessage(PublicResource.getInstance().getUserId());
                            // Closes the earlier login screens by class so that going back from
                            // the main screen does not return to them.
                            FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                            FinishActivityManager.getManager().finishActivity(NewLoginPhoneActivity.class);
                            if (InputTools.keyBoard(etCode)) {
                                InputTools.hideKeyboard(etCode);
                            }
                            SpokenBackend.getInstance().onAccountChanged();
                            startActivity(new Intent(getApplicationContext(), NewMainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        // A response that arrives after the activity is destroyed returns early,
                        // so it does not touch the dialog or the views.
                        if (isDestroyed()) {
                            return;
                        }
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }

                        btnLogin.setClickable(true);
                        // Maps server states to messages: 10006 shows the code error, 10053 shows
                        // support_can_not_error, and any other state shows the generic login
                        // error.
                        if (baseResult.getState() == 10006) {
                            SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.code_error);
                        } else if (baseResult.getState() == 10053) {
                            SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.support_can_not_error);
                        } else {
                            SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.login_error);
                        }

                    }
                });
    }

    /**
     * Sends an analytics event named by type, with one value in a JSON object. The key is
     * login_type for "login" and register_type for any other type. For example,
     * placeProbe("register", 5) sends {"register_type":5} under "register". If put throws, the
     * event is still sent, with whatever the object holds.
     */
    private void placeProbe(String type, int value) {
        JSONObject m = new JSONObject();
        try {
            if (type.equals("login")) {
                m.put("login_type", value);
            } else {
                m.put("register_type", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(type, m);
    }

    /**
     * The token parameter receives the phone from checkCode. The level sent is the level stored
     * before this call, divided by ten and truncated. For example, a stored 30 gives 3.0f and the
     * string "3", and a stored 0 gives "0".
     */
    private void toRegister(String token) {
        float level = PublicResource.getInstance().getUserLevel() / 10.0f;
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.toRegister(token, String.valueOf((int) level)),
                new HttpCallBack<LoginOrReginBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {
                        btnLogin.setClickable(true);
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (baseResult.getState() == 0) {
                            // The register analytics events are sent only when the response flags
                            // is_register as 1.
                            if (baseResult.getData().getIs_register() == 1) {
                                MobclickAgent.onEvent(getApplicationContext(), "register");
                                placeProbe("register", 5);
                            }
                            boolean isShow = false;
                            // show_dialog is true only when is_register and is_receive are both 1;
                            // in every other case NewMainActivity gets false.
                            if (baseResult.getData().getIs_register() == 1 && baseResult.getData().getIs_receive() == 1) {
                                isShow = true;
                            }
                            LoginOrReginBean data = baseResult.getData();
                            setUserInfoText(data);
                            if (!PublicResource.getInstance().getUserId().isEmpty()) {
                                CrashReport.setUserId(PublicResource.getInstance().getUserId());
                            }
                            RetrofitClient.getInstance(getApplicationContext()).resetRetrofitClient();
                            postVideoMessage(PublicResource.getInstance().getUserId());
                            FinishActivityManager.getManager().finishActivity(LoginFirstActivity.class);
                            FinishActivityManager.getManager().finishActivity(NewLoginPhoneActivity.class);
                            if (InputTools.keyBoard(etCode)) {
                                InputTools.hideKeyboard(etCode);
                            }
                            startActivity(new Intent(getApplicationContext(), NewMainActivity.class).putExtra("show_dialog", isShow));
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        btnLogin.setClickable(true);
                        // Only state 10053 has its own message here. Every other failure,
                        // including a wrong code, shows the generic login error.
                        if (baseResult.getState() == 10053) {
                            SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.support_can_not_error);
                        } else {
                            SnackBarUtils.showError(NewPhoneCodeActivity.this, R.string.login_error);
                        }
                    }
                });
    }

    /**
     * 设置用户信息
     */
    private void setUserInfoText(LoginOrReginBean loginOrReginBean) {
        // Copies the login or register response into the PublicResource singleton. The user id is
        // stored first, because the analytics id and the callers' later steps read it back from
        // there. Null strings for name, real name, signature, agent, age, country and image are
        // stored as "", so later readers get a value instead of null.
        PublicResource.getInstance().setUserId(loginOrReginBean.getUser_id());
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            AppLog.setUserUniqueID(PublicResource.getInstance().getUserId());
        }
        PublicResource.getInstance().setSessionKey(loginOrReginBean.getSession_key());
        PublicResource.getInstance().setToken(loginOrReginBean.getAccess_token());
        PublicResource.getInstance().setUserNickName(loginOrReginBean.getUser_nikename());
        PublicResource.getInstance().setUserName(loginOrReginBean.getUser_name() == null ? "" : loginOrReginBean.getUser_name());
        PublicResource.getInstance().setUserRealName(loginOrReginBean.getUser_realname() == null ? "" : loginOrReginBean.getUser_realname());
        PublicResource.getInstance().setUserSign(loginOrReginBean.getUser_autograph() == null ? "" : loginOrReginBean.getUser_autograph());
        PublicResource.getInstance().setUserAgent(loginOrReginBean.getUser_agent() == null ? "" : loginOrReginBean.getUser_agent());
        PublicResource.getInstance().setUserAge(loginOrReginBean.getUser_age() == null ? "" : loginOrReginBean.getUser_age());
        PublicResource.getInstance().setUserLocation(loginOrReginBean.getUser_host_country() == null ? "" : loginOrReginBean.getUser_host_country());
        PublicResource.getInstance().setUserImage(loginOrReginBean.getUser_image() != null ? loginOrReginBean.getUser_image() : "");
        PublicResource.getInstance().setUserIsQuestion(loginOrReginBean.getIs_question());
        PublicResource.getInstance().setUserType(loginOrReginBean.getUser_type());
        PublicResource.getInstance().setUserVersion(loginOrReginBean.getIs_v2_user());
        PublicResource.getInstance().setUserContributor(loginOrReginBean.getUser_contributor());
        PublicResource.getInstance().setUserPlaybackMode(loginOrReginBean.getPlayback_mode());
        PublicResource.getInstance().setUserLearnTotalDay(loginOrReginBean.getTotal_num());
        // The daily target has a floor of 900. A response of 600 is stored as 900, and 1200 is
        // stored unchanged.
        PublicResource.getInstance().setUserTargetDuration(loginOrReginBean.getUser_target_duration() < 900 ? 900 : loginOrReginBean.getUser_target_duration());
        // Difficulty 1 to 4 is stored as level 10, 20, 30 or 40. Any other value, including 0, is
        // stored as 0. toRegister later divides this stored level by ten.
        if (loginOrReginBean.getDifficulty() == 1) {
            PublicResource.getInstance().setUserLevel(10);
        } else if (loginOrReginBean.getDifficulty() == 2) {
            PublicResource.getInstance().setUserLevel(20);
        } else if (loginOrReginBean.getDifficulty() == 3) {
            PublicResource.getInstance().setUserLevel(30);
        } else if (loginOrReginBean.getDifficulty() == 4) {
            PublicResource.getInstance().setUserLevel(40);
        } else {
            PublicResource.getInstance().setUserLevel(0);
        }

        // The contributor value was set a few lines above. "en" selects the _en_2 timestamps, and
        // any other value selects the _zh_2 ones, so exactly one set is copied into the five "last
        // seen" fields.
        if (PublicResource.getInstance().getUserContributor().equals("en")) {
            //英语
            PublicResource.getInstance().setLookSystemNewstime(loginOrReginBean.getNews_time_en_2());//系统
            PublicResource.getInstance().setLookOhterNewstime(loginOrReginBean.getAssistant_time_en_2());//小助手
            PublicResource.getInstance().setLookCommentNewsTime(loginOrReginBean.getComment_remind_en_2());//评论
            PublicResource.getInstance().setLookLikeNewsTime(loginOrReginBean.getLike_remind_en_2());//点赞
            PublicResource.getInstance().setLookFansNewsTime(loginOrReginBean.getFollow_remind_en_2());//粉丝
        } else {
            //中文
            PublicResource.getInstance().setLookSystemNewstime(loginOrReginBean.getNews_time_zh_2());//系统
            PublicResource.getInstance().setLookOhterNewstime(loginOrReginBean.getAssistant_time_zh_2());//小助手
            PublicResource.getInstance().setLookCommentNewsTime(loginOrReginBean.getComment_remind_zh_2());//评论
            PublicResource.getInstance().setLookLikeNewsTime(loginOrReginBean.getLike_remind_zh_2());//点赞
            PublicResource.getInstance().setLookFansNewsTime(loginOrReginBean.getFollow_remind_zh_2());//粉丝
        }

    }

    /**
     * 绑定第三方
     */
    private void bindThird() {
        // Sends the current user id, the phone and the typed code, along with fixed extra
        // arguments. The same state table is checked in both onSuccess and onFailure, so the
        // result shown does not depend on which callback HttpCallBack picks for a given state.
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.bindAuthAccount(
                PublicResource.getInstance().getUserId(),
                phone, "1", "", "", etCode.getText().toString().trim(), "86"
        ), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                btnLogin.setClickable(true);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (baseResult.getState() == 10066) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.has_bind);
                } else if (baseResult.getState() == 10072) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.has_bind_third);
                } else if (baseResult.getState() == 10006) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.code_error);
                } else if (baseResult.getState() == 100000) {
                    // State 100000 completes the bind. It closes BindPhoneActivity, saves the
                    // phone as the user name, posts BusMessage 82 for other screens, hides the
                    // keyboard if open and finishes this screen.
                    FinishActivityManager.getManager().finishActivity(BindPhoneActivity.class);
                    PublicResource.getInstance().setUserName(phone);
                    // Uses the application context because finish() follows right after, and the
                    // message then does not depend on this activity.
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.bind_phone_success);
                    EventBus.getDefault().post(new BusMessage(82, null));
                    if (InputTools.keyBoard(etCode)) {
                        InputTools.hideKeyboard(etCode);
                    }
                    finish();
                } else {
                    // Any unlisted state shows the retry message and leaves the screen open with
                    // the button enabled again.
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.bind_fail_try);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                // Here the button is re-enabled before the destroyed check, so it is reset even
                // when the rest of the callback is skipped.
                btnLogin.setClickable(true);
                if (isDestroyed()) {
                    return;
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (baseResult.getState() == 10066) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.has_bind);
                } else if (baseResult.getState() == 10072) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.has_bind_third);
                } else if (baseResult.getState() == 10006) {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.code_error);
                } else if (baseResult.getState() == 100000) {
                    FinishActivityManager.getManager().finishActivity(BindPhoneActivity.class);
                    PublicResource.getInstance().setUserName(phone);
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.bind_phone_success);
                    EventBus.getDefault().post(new BusMessage(82, null));
                    if (InputTools.keyBoard(etCode)) {
                        InputTools.hideKeyboard(etCode);
                    }
                    finish();
                } else {
                    SnackBarUtils.showSuccess(NewPhoneCodeActivity.this, R.string.bind_fail_try);
                }
            }
        });
    }


    /*----------推送设置--------*/
    private void postVideoMessage(String userId) {
        // Sends the push registration for the new user id and ignores the result. The empty
        // callbacks mean neither success nor failure changes the flow of login or registration.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.setPushVideoIds(userId), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls. The countdown can then no longer
        // update tvReget after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
