/*
 * Binds ServiceErrorActivity's tv_end_time on top of the bindings done by
 * BaseActivity_ViewBinding. The superclass constructor runs first with the same source view, and
 * unbind clears this class's field before calling super.unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class ServiceErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceErrorActivity target;

  @UiThread
  public ServiceErrorActivity_ViewBinding(ServiceErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceErrorActivity_ViewBinding(ServiceErrorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceErrorActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_end_time = null;

    super.unbind();
  }
}
