/*
 * Finds the skip button and the WeChat and QQ icons in the activity's view tree and assigns them
 * to its fields, then nulls them again in unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class LoginThirdActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginThirdActivity target;

    @UiThread
    public LoginThirdActivity_ViewBinding(LoginThirdActivity target) {
        // Uses the window's decor view as the search root, so it only finds views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginThirdActivity_ViewBinding(LoginThirdActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginThirdActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSkip = null;
        target.ivWechat = null;
        target.ivQq = null;

        super.unbind();
    }
}
