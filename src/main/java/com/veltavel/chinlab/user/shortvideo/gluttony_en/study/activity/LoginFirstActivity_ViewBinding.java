/*
 * Links LoginFirstActivity's five view fields to views found by ID under a root view, and clears
 * them again on unbind; the base class handles its own bindings. The single-argument constructor
 * uses the window's decor view as the root. unbind may run once, and a second call throws
 * IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class LoginFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginFirstActivity activity;

    @UiThread
    public LoginFirstActivity_ViewBinding(LoginFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginFirstActivity_ViewBinding(LoginFirstActivity target, View source) {
        super(target, source);

        this.activity = target;

        // Each lookup throws if the ID is missing under source or the view is of another type; the
        // quoted text names the field in that error.
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.rlFacebook = Utils.findRequiredViewAsType(source, R.id.rl_facebook, "field 'rlFacebook'", RelativeLayout.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginFirstActivity target = this.activity;
        // activity is set to null just below, so a repeated unbind fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.rlWechat = null;
        target.rlFacebook = null;
        target.rlPhone = null;
        target.iv_back = null;
        target.tvTitle = null;

        // This class's fields are cleared before the base class releases its own.
        super.unbind();
    }
}
