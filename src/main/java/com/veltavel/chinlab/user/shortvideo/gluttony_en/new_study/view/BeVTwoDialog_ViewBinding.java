/*
 * Finds the dialog's close and go image views in the given view and stores them in its fields;
 * unbind nulls both fields so the dialog no longer holds its views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds BeVTwoDialog's 2 views by id. Each view must be in the layout, or binding throws.
 */
public class BeVTwoDialog_ViewBinding implements Unbinder {
  private BeVTwoDialog target;

  /**
   * Runs on the UI thread with the inflated dialog layout as source.
   */
  @UiThread
  public BeVTwoDialog_ViewBinding(BeVTwoDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeVTwoDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivGo = null;
  }
}
