/*
 * Binds AccountPasswordActivity's two TextViews from the given root and clears them again on
 * unbind, after which BaseActivity_ViewBinding handles the views it owns.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class AccountPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountPasswordActivity target;

  @UiThread
  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountPasswordActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvPhone = null;

    super.unbind();
  }
}
