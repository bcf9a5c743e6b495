/*
 * Binds GuideOneActivity's button on top of whatever its base class binding sets up. The
 * constructor lets the base bind first, then looks up btn_know. unbind reverses this, clearing the
 * button before delegating to the base unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class GuideOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideOneActivity target;

  @UiThread
  public GuideOneActivity_ViewBinding(GuideOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideOneActivity_ViewBinding(GuideOneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
  }

  @Override
  public void unbind() {
    GuideOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnow = null;

    // Called last so the base fields are cleared after this class's own, and a repeated unbind
    // fails in the check above before reaching it.
    super.unbind();
  }
}
