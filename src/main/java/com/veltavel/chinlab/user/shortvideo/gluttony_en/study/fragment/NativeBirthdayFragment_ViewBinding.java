/*
 * Stores the picker container from the inflated view on the fragment and nulls it on unbind. A
 * missing view or one of another type makes the lookup throw, and a second unbind throws because
 * target is already cleared.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NativeBirthdayFragment_ViewBinding implements Unbinder {
  private NativeBirthdayFragment target;

  @UiThread
  public NativeBirthdayFragment_ViewBinding(NativeBirthdayFragment target, View source) {
    this.target = target;

    target.rl_native_seletebirthday = Utils.findRequiredViewAsType(source, R.id.rl_native_seletebirthday, "field 'rl_native_seletebirthday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_native_seletebirthday = null;
  }
}
