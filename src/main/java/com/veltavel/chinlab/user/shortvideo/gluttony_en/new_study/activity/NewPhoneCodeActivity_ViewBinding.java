/*
 * Fills a verification-code screen's fields from its layout: a back area, a code entry field,
 * several text views, two buttons and a toolbar. Lookups happen only in the constructor and
 * clearing only in unbind, which also forgets the activity. A binding cannot be reused, because a
 * second unbind throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds NewPhoneCodeActivity's 10 views by id. Each view must be in the layout, or binding throws.
 */
public class NewPhoneCodeActivity_ViewBinding implements Unbinder {
  private NewPhoneCodeActivity target;

  /**
   * Needs the content view in place, since it searches under the decor view.
   */
  @UiThread
  public NewPhoneCodeActivity_ViewBinding(NewPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneCodeActivity_ViewBinding(NewPhoneCodeActivity target, View source) {
    // The target is stored first so unbind can reach it; the lookups below run in order and stop
    // at the first failure.
    this.target = target;

    // The field is rlBack while the id is rl_back; the view with that id must be a RelativeLayout.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvReget = Utils.findRequiredViewAsType(source, R.id.tv_reget, "field 'tvReget'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvPhoneFrom = Utils.findRequiredViewAsType(source, R.id.tv_phone_from, "field 'tvPhoneFrom'", TextView.class);
    target.tvTitleBelow = Utils.findRequiredViewAsType(source, R.id.tv_title_below, "field 'tvTitleBelow'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhoneCodeActivity target = this.target;
    // A second unbind arrives here with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity stops holding the views after unbind.
    target.rlBack = null;
    target.etCode = null;
    target.tvReget = null;
    target.btnLogin = null;
    target.tvPhoneFrom = null;
    target.tvTitleBelow = null;
    target.tvXieyi = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
  }
}
