/*
 * Links ten view fields of LoginSecondActivity, the screen LoginFirstActivity opens for phone
 * login and binding, to views looked up by ID, and sets them to null on unbind before the base
 * class unbinds. The one-argument constructor binds against the window's decor view. A second
 * unbind throws IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class LoginSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginSecondActivity activity;

    @UiThread
    public LoginSecondActivity_ViewBinding(LoginSecondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSecondActivity_ViewBinding(LoginSecondActivity target, View source) {
        super(target, source);

        this.activity = target;

        // Each lookup throws when its ID is missing or the view type differs, so the layout must
        // hold every ID listed here, with tv_login as a Button and radio_button as a CheckBox.
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", Button.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", CheckBox.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Field names and IDs differ here: etPhone is bound to et_iphone, and ivBack above is
        // bound to iv_back.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etPhone'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.et_iphone_del = Utils.findRequiredViewAsType(source, R.id.et_iphone_del, "field 'et_iphone_del'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginSecondActivity target = this.activity;
        // The binding reference is cleared before the fields, so any unbind after the first fails
        // at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.etSmsCode = null;
        target.tvSmsCode = null;
        target.tvXieyi = null;
        target.tvLogin = null;
        target.ll_bg = null;
        target.radio_button = null;
        target.ivBack = null;
        target.etPhone = null;
        target.tvTitle = null;
        target.et_iphone_del = null;

        super.unbind();
    }
}
