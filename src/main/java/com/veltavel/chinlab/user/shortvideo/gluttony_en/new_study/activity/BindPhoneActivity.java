/*
 * Collects a phone number, checks it on the server and, for the right result state, requests an
 * SMS code and opens NewPhoneCodeActivity with that number. The text watcher makes btnPhone
 * clickable only while the field holds exactly 11 characters. A tap disables the button, shows the
 * progress dialog and calls checkPhone, whose callback may go on to call sendSms. Both network
 * callbacks dismiss the shared alertDialog and make btnPhone clickable again, so every request
 * ends with the button usable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_below)
    TextView tvTitleBelow;
    @BindView(R.id.tv_phone_from)
    TextView tvPhoneFrom;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Progress dialog from showProgressDialog; null until the first tap and replaced by a new
     * dialog on each tap, so callbacks dismiss only the latest one.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        // Opens the keyboard 500 ms after onCreate rather than at once, after the rest of the
        // setup has run.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputTools.showKeyboard(etPhone);
            }
        },500);
        // Tapping rlBack only hides the keyboard and does not close the screen; closing is done by
        // the toolbar navigation.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                InputTools.hideKeyboard(etPhone);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not digits, and does not trim, so "138 0000 00" (11
                // characters with spaces) enables the button while a 12-digit paste disables it.
                if (s.toString().length() != 11 ){
                    btnPhone.setBackgroundResource(R.drawable.login_unclick_back);
                    btnPhone.setTextColor(getResources().getColor(R.color.white80));
                    btnPhone.setClickable(false);
                }else{
                    btnPhone.setBackgroundResource(R.drawable.login_click_back);
                    btnPhone.setTextColor(getResources().getColor(R.color.white));
                    btnPhone.setClickable(true);
                    // When the length reaches 11 the keyboard is closed, leaving the enabled
                    // button in view.
                    InputTools.hideKeyboard(etPhone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Made unclickable before the request so repeated taps cannot start a second check
                // while one is pending; each callback below turns it back on.
                btnPhone.setClickable(false);
                showProgressDialog();
                checkPhone();
            }
        });
        // Starts unclickable (set after the listener, which made it clickable); only a later edit
        // that reaches 11 characters turns it on, so an untouched field keeps it off.
        btnPhone.setClickable(false);

    }

    /**
     * Posts the trimmed number to verifyPhoneRegister and branches on the result state: 0 shows
     * cannot_bind, 10004 goes on to sendSms, 10070 shows support_can_not_bind_error, and any other
     * state only closes the dialog.
     */
    private void checkPhone(){
        RetrofitClient.getInstance(BindPhoneActivity.this.getApplicationContext())
                .HttpPost(RetrofitClient.apiService.verifyPhoneRegister(etPhone.getText().toString().trim()), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (result.getState() != 10004){
                            btnPhone.setClickable(true);
                            if (alertDialog!=null){
                                alertDialog.dismiss();
                            }
                        }
                        if (result.getState() == 0){
                            SnackBarUtils.showSuccess(BindPhoneActivity.this,R.string.cannot_bind);
                        }else if (result.getState() == 10004){
                            sendSms();
                        }else if (result.getState() == 10070){
                            SnackBarUtils.showSuccess(BindPhoneActivity.this,R.string.support_can_not_bind_error);
                        }
                    }

                    // A failure can still carry a BaseResult; when it does, states 10004 and 10070
                    // are handled as in onSuccess, while state 0, other states and a null result
                    // show nothing.
                    @Override
                    protected void onFailure(Throwable t, boolean netWorkError, BaseResult result) {
                        if (alertDialog!=null){
                            alertDialog.dismiss();
                        }
                        btnPhone.setClickable(true);
                        if (result!=null){
                            if (result.getState() == 10004){
                                sendSms();
                            }else if (result.getState() == 10070){
                                SnackBarUtils.showSuccess(BindPhoneActivity.this,R.string.support_can_not_bind_error);
                            }
                        }
                    }
                });
    }

    /**
     * Touching outside the dialog does not close it, but the back key still can; alertDialog is
     * overwritten with this new dialog.
     */
    private void showProgressDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(BindPhoneActivity.this);
        builder.setView(R.layout.login_progress);
        alertDialog=builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Requests an SMS code for the trimmed number. Only state 0 opens NewPhoneCodeActivity with
     * "phone" and "bind" set to true, and this screen stays open beneath it. Any other state or a
     * failure just closes the dialog and re-enables the button.
     */
    private void sendSms() {
        RetrofitClient.getInstance(BindPhoneActivity.this.getApplicationContext())
                .HttpPost(RetrofitClient.apiService.getPhoneCode(etPhone.getText().toString().trim()), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        btnPhone.setClickable(true);
                        if (alertDialog!=null){
                            alertDialog.dismiss();
                        }
                        if (result.getState() == 0){
                            startActivity(new Intent(BindPhoneActivity.this,NewPhoneCodeActivity.class)
                                    .putExtra("phone",etPhone.getText().toString().trim())
                                    .putExtra("bind",true));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWorkError, BaseResult result) {
                        if (alertDialog!=null){
                            alertDialog.dismiss();
                        }
                        btnPhone.setClickable(true);
                    }
                });
    }
}
