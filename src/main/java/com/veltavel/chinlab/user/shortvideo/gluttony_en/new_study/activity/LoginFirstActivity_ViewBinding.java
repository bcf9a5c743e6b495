/*
 * Binds the ProgressBar pb of LoginFirstActivity, looking it up in the window's decor view unless
 * another source view is given, and clears it again on unbind; the superclass handles the
 * BaseActivity bindings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class LoginFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginFirstActivity target;

  @UiThread
  public LoginFirstActivity_ViewBinding(LoginFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFirstActivity_ViewBinding(LoginFirstActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginFirstActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;

    super.unbind();
  }
}
